/*
 * Gives typed access to the two children of the layout_strip_verify layout, an image view and a
 * text view, through a holder whose root is the layout's ConstraintLayout. Both inflate overloads
 * delegate to bind, which fails fast with a NullPointerException naming whichever required ID is
 * absent.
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

public final class LayoutStripVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgMeterInsert;

  @NonNull
  public final AppCompatTextView textStripVerifying;

  private LayoutStripVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgMeterInsert,
      @NonNull AppCompatTextView textStripVerifying) {
    this.rootView = rootView;
    this.imgMeterInsert = imgMeterInsert;
    this.textStripVerifying = textStripVerifying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStripVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStripVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_strip_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStripVerifyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgMeterInsert;
      AppCompatImageView imgMeterInsert = ViewBindings.findChildViewById(rootView, id);
      if (imgMeterInsert == null) {
        break missingId;
      }

      // Reached only if imgMeterInsert was found, so when both views are missing the message names
      // imgMeterInsert.
      id = R.id.textStripVerifying;
      AppCompatTextView textStripVerifying = ViewBindings.findChildViewById(rootView, id);
      if (textStripVerifying == null) {
        break missingId;
      }

      return new LayoutStripVerifyBinding((ConstraintLayout) rootView, imgMeterInsert,
          textStripVerifying);
    }
    // id still holds the constant of the failed lookup, so the resource name ends in
    // id/textStripVerifying when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
