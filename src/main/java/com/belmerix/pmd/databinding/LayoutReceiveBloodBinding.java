/*
 * Wraps an inflated layout_receive_blood view tree in a holder whose public final fields point at
 * four image views and two text views, so callers reach them without their own lookups. Both
 * inflate overloads end in bind. bind finds each child by ID in a fixed order, then either builds
 * the holder or throws a NullPointerException naming the first ID it could not find. The root must
 * be a ConstraintLayout because bind casts it, and getRoot hands back that same root.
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

public final class LayoutReceiveBloodBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgFinger;

  @NonNull
  public final AppCompatImageView imgMeterInsert;

  @NonNull
  public final AppCompatImageView imgReceiveBloodDrop;

  @NonNull
  public final AppCompatImageView imgReceiveBloodMark;

  @NonNull
  public final AppCompatTextView textReceiveBloodDesc;

  @NonNull
  public final AppCompatTextView textReceiveBloodTitle;

  /**
   * Private, so every instance comes from bind, and only after all six lookups returned non-null
   * views.
   */
  private LayoutReceiveBloodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgFinger, @NonNull AppCompatImageView imgMeterInsert,
      @NonNull AppCompatImageView imgReceiveBloodDrop,
      @NonNull AppCompatImageView imgReceiveBloodMark,
      @NonNull AppCompatTextView textReceiveBloodDesc,
      @NonNull AppCompatTextView textReceiveBloodTitle) {
    this.rootView = rootView;
    this.imgFinger = imgFinger;
    this.imgMeterInsert = imgMeterInsert;
    this.imgReceiveBloodDrop = imgReceiveBloodDrop;
    this.imgReceiveBloodMark = imgReceiveBloodMark;
    this.textReceiveBloodDesc = textReceiveBloodDesc;
    this.textReceiveBloodTitle = textReceiveBloodTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceiveBloodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no parent layout params are applied, and the returned root
    // stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiveBloodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params and the attach happens
    // below. A true flag with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_receive_blood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiveBloodBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgFinger;
      AppCompatImageView imgFinger = ViewBindings.findChildViewById(rootView, id);
      if (imgFinger == null) {
        break missingId;
      }

      // Lookups run in declaration order, so if both imgFinger and imgMeterInsert are absent, only
      // imgFinger is reported.
      id = R.id.imgMeterInsert;
      AppCompatImageView imgMeterInsert = ViewBindings.findChildViewById(rootView, id);
      if (imgMeterInsert == null) {
        break missingId;
      }

      id = R.id.imgReceiveBloodDrop;
      AppCompatImageView imgReceiveBloodDrop = ViewBindings.findChildViewById(rootView, id);
      if (imgReceiveBloodDrop == null) {
        break missingId;
      }

      id = R.id.imgReceiveBloodMark;
      AppCompatImageView imgReceiveBloodMark = ViewBindings.findChildViewById(rootView, id);
      if (imgReceiveBloodMark == null) {
        break missingId;
      }

      id = R.id.textReceiveBloodDesc;
      AppCompatTextView textReceiveBloodDesc = ViewBindings.findChildViewById(rootView, id);
      if (textReceiveBloodDesc == null) {
        break missingId;
      }

      id = R.id.textReceiveBloodTitle;
      AppCompatTextView textReceiveBloodTitle = ViewBindings.findChildViewById(rootView, id);
      if (textReceiveBloodTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // six children were found.
      return new LayoutReceiveBloodBinding((ConstraintLayout) rootView, imgFinger,
          imgMeterInsert, imgReceiveBloodDrop, imgReceiveBloodMark, textReceiveBloodDesc,
          textReceiveBloodTitle);
    }
    // Only reached through a break, with id still holding the failed constant; a missing
    // imgMeterInsert yields a message ending in id/imgMeterInsert rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
