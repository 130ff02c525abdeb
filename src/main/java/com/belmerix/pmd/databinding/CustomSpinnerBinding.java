/*
 * Maps the custom_spinner layout onto typed fields for its arrow and type images and its choose
 * and type labels, all under a ConstraintLayout root. The inflate overloads create the tree and
 * defer to bind, which resolves the four IDs in order and builds the holder in one constructor
 * call, or throws NullPointerException naming the first missing ID.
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

/**
 * Binding for custom_spinner: two image views and two text views.
 */
public final class CustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgType;

  @NonNull
  public final AppCompatTextView textChoose;

  @NonNull
  public final AppCompatTextView textType;

  /**
   * Private, so a holder can be obtained only through inflate or bind, which check every child
   * argument for null before calling here.
   */
  private CustomSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull AppCompatImageView imgType,
      @NonNull AppCompatTextView textChoose, @NonNull AppCompatTextView textType) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgType = imgType;
    this.textChoose = textChoose;
    this.textType = textType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the custom_spinner view itself; attaching
    // through the inflater would have returned the parent.
    View root = inflater.inflate(R.layout.custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that failed.
    int id;
    missingId: {
      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // Reached only when imgArrow was found; a missing imgType therefore yields an error naming
      // imgType, with the resolved imgArrow discarded.
      id = R.id.imgType;
      AppCompatImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.textChoose;
      AppCompatTextView textChoose = ViewBindings.findChildViewById(rootView, id);
      if (textChoose == null) {
        break missingId;
      }

      id = R.id.textType;
      AppCompatTextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      return new CustomSpinnerBinding((ConstraintLayout) rootView, imgArrow, imgType, textChoose,
          textType);
    }
    // Only the break paths reach here, and each one sets id just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
