/*
 * Binds the layout_title_patient_target_range view tree to a holder with three image views, three
 * text views and two plain views; the root also serves as constraintStripItem. bind casts the root
 * first, then looks up the eight children in declaration order. On the first missing ID it jumps
 * to one shared throw that names that ID. Both inflate overloads route through bind, and getRoot
 * returns the cast root, so constraintStripItem and getRoot() refer to the same object.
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

public final class LayoutTitlePatientTargetRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind sets it to the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintStripItem;

  @NonNull
  public final AppCompatImageView imgTitlePatientTargetRangeAc;

  @NonNull
  public final AppCompatImageView imgTitlePatientTargetRangeBedTime;

  @NonNull
  public final AppCompatImageView imgTitlePatientTargetRangePc;

  @NonNull
  public final AppCompatTextView textTitlePatientTargetRangeAc;

  @NonNull
  public final AppCompatTextView textTitlePatientTargetRangeBedTime;

  @NonNull
  public final AppCompatTextView textTitlePatientTargetRangePc;

  /**
   * Typed as View, so any kind of view carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewTitlePatientTargetRangeFirst;

  @NonNull
  public final View viewTitlePatientTargetRangeSecond;

  private LayoutTitlePatientTargetRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintStripItem,
      @NonNull AppCompatImageView imgTitlePatientTargetRangeAc,
      @NonNull AppCompatImageView imgTitlePatientTargetRangeBedTime,
      @NonNull AppCompatImageView imgTitlePatientTargetRangePc,
      @NonNull AppCompatTextView textTitlePatientTargetRangeAc,
      @NonNull AppCompatTextView textTitlePatientTargetRangeBedTime,
      @NonNull AppCompatTextView textTitlePatientTargetRangePc,
      @NonNull View viewTitlePatientTargetRangeFirst,
      @NonNull View viewTitlePatientTargetRangeSecond) {
    this.rootView = rootView;
    this.constraintStripItem = constraintStripItem;
    this.imgTitlePatientTargetRangeAc = imgTitlePatientTargetRangeAc;
    this.imgTitlePatientTargetRangeBedTime = imgTitlePatientTargetRangeBedTime;
    this.imgTitlePatientTargetRangePc = imgTitlePatientTargetRangePc;
    this.textTitlePatientTargetRangeAc = textTitlePatientTargetRangeAc;
    this.textTitlePatientTargetRangeBedTime = textTitlePatientTargetRangeBedTime;
    this.textTitlePatientTargetRangePc = textTitlePatientTargetRangePc;
    this.viewTitlePatientTargetRangeFirst = viewTitlePatientTargetRangeFirst;
    this.viewTitlePatientTargetRangeSecond = viewTitlePatientTargetRangeSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlePatientTargetRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut that leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlePatientTargetRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than here; when it is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.layout_title_patient_target_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlePatientTargetRangeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException and never reaches the missing-view message.
      ConstraintLayout constraintStripItem = (ConstraintLayout) rootView;

      id = R.id.imgTitlePatientTargetRangeAc;
      // The lookup's result is cast to the declared type on assignment, so a view with this ID but
      // another class throws ClassCastException here instead of breaking out.
      AppCompatImageView imgTitlePatientTargetRangeAc = ViewBindings.findChildViewById(rootView, id);
      if (imgTitlePatientTargetRangeAc == null) {
        break missingId;
      }

      id = R.id.imgTitlePatientTargetRangeBedTime;
      AppCompatImageView imgTitlePatientTargetRangeBedTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTitlePatientTargetRangeBedTime == null) {
        break missingId;
      }

      // The three image lookups come before the text ones, so a layout lacking both
      // imgTitlePatientTargetRangePc and textTitlePatientTargetRangeAc reports only the image
      // view.
      id = R.id.imgTitlePatientTargetRangePc;
      AppCompatImageView imgTitlePatientTargetRangePc = ViewBindings.findChildViewById(rootView, id);
      if (imgTitlePatientTargetRangePc == null) {
        break missingId;
      }

      // Each constant must match the ID used in the layout.
      // Otherwise the lookup returns null and bind throws.
      id = R.id.textTitlePatientTargetRangeAc;
      AppCompatTextView textTitlePatientTargetRangeAc = ViewBindings.findChildViewById(rootView, id);
      if (textTitlePatientTargetRangeAc == null) {
        break missingId;
      }

      id = R.id.textTitlePatientTargetRangeBedTime;
      AppCompatTextView textTitlePatientTargetRangeBedTime = ViewBindings.findChildViewById(rootView, id);
      if (textTitlePatientTargetRangeBedTime == null) {
        break missingId;
      }

      id = R.id.textTitlePatientTargetRangePc;
      AppCompatTextView textTitlePatientTargetRangePc = ViewBindings.findChildViewById(rootView, id);
      if (textTitlePatientTargetRangePc == null) {
        break missingId;
      }

      // The two plain View lookups come last; if either is absent, bind still throws even though
      // all six image and text views were found.
      id = R.id.viewTitlePatientTargetRangeFirst;
      View viewTitlePatientTargetRangeFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewTitlePatientTargetRangeFirst == null) {
        break missingId;
      }

      id = R.id.viewTitlePatientTargetRangeSecond;
      View viewTitlePatientTargetRangeSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewTitlePatientTargetRangeSecond == null) {
        break missingId;
      }

      // rootView is passed again here after already being captured as constraintStripItem, giving
      // two fields for one object.
      return new LayoutTitlePatientTargetRangeBinding((ConstraintLayout) rootView,
          constraintStripItem, imgTitlePatientTargetRangeAc, imgTitlePatientTargetRangeBedTime,
          imgTitlePatientTargetRangePc, textTitlePatientTargetRangeAc,
          textTitlePatientTargetRangeBedTime, textTitlePatientTargetRangePc,
          viewTitlePatientTargetRangeFirst, viewTitlePatientTargetRangeSecond);
    }
    // id holds the constant of the lookup that failed, so a missing
    // viewTitlePatientTargetRangeSecond gives a message ending in
    // id/viewTitlePatientTargetRangeSecond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
