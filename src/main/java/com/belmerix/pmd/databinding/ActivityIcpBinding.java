/*
 * Binds the activity_icp layout's back container, toolbar container, back image, another container
 * and three text views to typed final fields. inflate builds the tree from the layout and passes
 * its root to bind. bind looks up the seven children by ID in field order and throws with the
 * resource name of the first one missing. Otherwise it constructs an instance that exposes the
 * views it found.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ActivityIcpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintIcpBack;

  @NonNull
  public final ConstraintLayout constraintIcpToolbar;

  @NonNull
  public final AppCompatImageView imgIcpBack;

  /**
   * Typed and looked up as a ConstraintLayout, so only ConstraintLayout and View methods are
   * available through this field.
   */
  @NonNull
  public final ConstraintLayout recyclerIcpToolbar;

  @NonNull
  public final AppCompatTextView textIcpCompanyNameTitle;

  @NonNull
  public final AppCompatTextView textIcpIcpNumberTitle;

  @NonNull
  public final AppCompatTextView textIcpUrl;

  private ActivityIcpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintIcpBack,
      @NonNull ConstraintLayout constraintIcpToolbar, @NonNull AppCompatImageView imgIcpBack,
      @NonNull ConstraintLayout recyclerIcpToolbar,
      @NonNull AppCompatTextView textIcpCompanyNameTitle,
      @NonNull AppCompatTextView textIcpIcpNumberTitle, @NonNull AppCompatTextView textIcpUrl) {
    this.rootView = rootView;
    this.constraintIcpBack = constraintIcpBack;
    this.constraintIcpToolbar = constraintIcpToolbar;
    this.imgIcpBack = imgIcpBack;
    this.recyclerIcpToolbar = recyclerIcpToolbar;
    this.textIcpCompanyNameTitle = textIcpCompanyNameTitle;
    this.textIcpIcpNumberTitle = textIcpIcpNumberTitle;
    this.textIcpUrl = textIcpUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIcpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIcpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs the layout params; attaching is done separately below, so it
    // happens at most once.
    View root = inflater.inflate(R.layout.activity_icp, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIcpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the lookup that just failed, and the code after the block turns
    // that ID into a resource name.
    missingId: {
      id = R.id.constraintIcpBack;
      ConstraintLayout constraintIcpBack = ViewBindings.findChildViewById(rootView, id);
      if (constraintIcpBack == null) {
        break missingId;
      }

      id = R.id.constraintIcpToolbar;
      ConstraintLayout constraintIcpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintIcpToolbar == null) {
        break missingId;
      }

      id = R.id.imgIcpBack;
      AppCompatImageView imgIcpBack = ViewBindings.findChildViewById(rootView, id);
      if (imgIcpBack == null) {
        break missingId;
      }

      id = R.id.recyclerIcpToolbar;
      ConstraintLayout recyclerIcpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIcpToolbar == null) {
        break missingId;
      }

      id = R.id.textIcpCompanyNameTitle;
      AppCompatTextView textIcpCompanyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIcpCompanyNameTitle == null) {
        break missingId;
      }

      id = R.id.textIcpIcpNumberTitle;
      AppCompatTextView textIcpIcpNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIcpIcpNumberTitle == null) {
        break missingId;
      }

      id = R.id.textIcpUrl;
      AppCompatTextView textIcpUrl = ViewBindings.findChildViewById(rootView, id);
      if (textIcpUrl == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another type that still has
      // every child fails with ClassCastException instead of the missing-view error.
      return new ActivityIcpBinding((ConstraintLayout) rootView, constraintIcpBack,
          constraintIcpToolbar, imgIcpBack, recyclerIcpToolbar, textIcpCompanyNameTitle,
          textIcpIcpNumberTitle, textIcpUrl);
    }
    // If textIcpUrl is absent, the message ends with ":id/textIcpUrl", the package:type/entry form
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
