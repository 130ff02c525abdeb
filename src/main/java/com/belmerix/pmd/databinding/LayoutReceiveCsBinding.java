/*
 * Binds the layout_receive_cs view tree to a holder exposing three image views and two text views
 * as public final fields. Callers can inflate through either overload or call bind on a view that
 * is already inflated. bind checks each required ID in turn and throws on the first gap, so a
 * holder is never built partially. getRoot returns the ConstraintLayout root that bind cast.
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

public final class LayoutReceiveCsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBloodInArrow;

  @NonNull
  public final AppCompatImageView imgCSCoverWithBlood;

  @NonNull
  public final AppCompatImageView imgMeterCSBloodIn;

  @NonNull
  public final AppCompatTextView textReceiveCSDesc;

  @NonNull
  public final AppCompatTextView textReceiveCSTitle;

  /**
   * Only bind calls this, after confirming every view exists, which is what keeps the NonNull
   * fields true.
   */
  private LayoutReceiveCsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBloodInArrow,
      @NonNull AppCompatImageView imgCSCoverWithBlood,
      @NonNull AppCompatImageView imgMeterCSBloodIn, @NonNull AppCompatTextView textReceiveCSDesc,
      @NonNull AppCompatTextView textReceiveCSTitle) {
    this.rootView = rootView;
    this.imgBloodInArrow = imgBloodInArrow;
    this.imgCSCoverWithBlood = imgCSCoverWithBlood;
    this.imgMeterCSBloodIn = imgMeterCSBloodIn;
    this.textReceiveCSDesc = textReceiveCSDesc;
    this.textReceiveCSTitle = textReceiveCSTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceiveCsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root gets no parent layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiveCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params to the root without attaching
    // it. The explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_receive_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiveCsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks run from imgBloodInArrow first to textReceiveCSTitle last. Each id assignment comes
    // before its lookup, so a break leaves id naming that view.
    missingId: {
      id = R.id.imgBloodInArrow;
      AppCompatImageView imgBloodInArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBloodInArrow == null) {
        break missingId;
      }

      id = R.id.imgCSCoverWithBlood;
      AppCompatImageView imgCSCoverWithBlood = ViewBindings.findChildViewById(rootView, id);
      if (imgCSCoverWithBlood == null) {
        break missingId;
      }

      id = R.id.imgMeterCSBloodIn;
      AppCompatImageView imgMeterCSBloodIn = ViewBindings.findChildViewById(rootView, id);
      if (imgMeterCSBloodIn == null) {
        break missingId;
      }

      id = R.id.textReceiveCSDesc;
      AppCompatTextView textReceiveCSDesc = ViewBindings.findChildViewById(rootView, id);
      if (textReceiveCSDesc == null) {
        break missingId;
      }

      id = R.id.textReceiveCSTitle;
      AppCompatTextView textReceiveCSTitle = ViewBindings.findChildViewById(rootView, id);
      if (textReceiveCSTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view message.
      return new LayoutReceiveCsBinding((ConstraintLayout) rootView, imgBloodInArrow,
          imgCSCoverWithBlood, imgMeterCSBloodIn, textReceiveCSDesc, textReceiveCSTitle);
    }
    // getResourceName turns the integer into a package:id/name string, for example one ending in
    // id/imgCSCoverWithBlood when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
