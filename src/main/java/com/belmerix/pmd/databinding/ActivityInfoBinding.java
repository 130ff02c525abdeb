/*
 * Binds the activity_info layout's back container, toolbar container, back image and a
 * RecyclerView, each held in a final typed field. inflate creates the tree from the layout and
 * calls bind. bind finds the four children by ID in order and stops at the first one absent with a
 * NullPointerException naming it. When all four are found, it casts the root to ConstraintLayout
 * and stores everything through the private constructor.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintInfoBack;

  @NonNull
  public final ConstraintLayout constraintInfoToolbar;

  @NonNull
  public final AppCompatImageView imgInfoBack;

  /**
   * Typed as RecyclerView, so callers can use list methods on it without casting.
   */
  @NonNull
  public final RecyclerView recyclerInfoToolbar;

  private ActivityInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintInfoBack, @NonNull ConstraintLayout constraintInfoToolbar,
      @NonNull AppCompatImageView imgInfoBack, @NonNull RecyclerView recyclerInfoToolbar) {
    this.rootView = rootView;
    this.constraintInfoBack = constraintInfoBack;
    this.constraintInfoToolbar = constraintInfoToolbar;
    this.imgInfoBack = imgInfoBack;
    this.recyclerInfoToolbar = recyclerInfoToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view manually below keeps parent-derived layout
    // params and avoids adding the view twice.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break always carries the ID of the view that was not
    // found.
    missingId: {
      id = R.id.constraintInfoBack;
      ConstraintLayout constraintInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (constraintInfoBack == null) {
        break missingId;
      }

      id = R.id.constraintInfoToolbar;
      ConstraintLayout constraintInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintInfoToolbar == null) {
        break missingId;
      }

      id = R.id.imgInfoBack;
      AppCompatImageView imgInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoBack == null) {
        break missingId;
      }

      id = R.id.recyclerInfoToolbar;
      RecyclerView recyclerInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInfoToolbar == null) {
        break missingId;
      }

      return new ActivityInfoBinding((ConstraintLayout) rootView, constraintInfoBack,
          constraintInfoToolbar, imgInfoBack, recyclerInfoToolbar);
    }
    // If recyclerInfoToolbar is absent, the message ends with ":id/recyclerInfoToolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
