/*
 * Binds the custom_title_bar layout to typed fields so callers reach the back image and the title
 * text without repeated lookups. Either inflate overload builds the layout and passes its root to
 * bind, which looks each child up by ID and throws NullPointerException naming the first ID it
 * cannot find. bind can also be called directly on a root that was inflated elsewhere.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class CustomTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root itself instead of looking this view up, so it
   * can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView txtTitle;

  private CustomTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTitle, @NonNull ImageView imgBack,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.constraintTitle = constraintTitle;
    this.imgBack = imgBack;
    this.txtTitle = txtTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout parameters for the root while inflate
    // still returns the inflated root, not parent; attaching is then done by hand, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Only the first missing view is reported. For example, if img_back exists but txt_title does
    // not, id is left at R.id.txt_title when the break runs.
    missingId: {
      ConstraintLayout constraintTitle = (ConstraintLayout) rootView;

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CustomTitleBarBinding((ConstraintLayout) rootView, constraintTitle, imgBack,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
