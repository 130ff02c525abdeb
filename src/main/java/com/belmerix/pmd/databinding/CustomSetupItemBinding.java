/*
 * Resolves the custom_setup_item layout into a holder with one image view and three AppCompat text
 * views under a ConstraintLayout root. inflate builds the view tree and passes it to bind; bind
 * can also be given a tree inflated by other means, provided it holds all four IDs and its root is
 * a ConstraintLayout.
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
 * Binding for custom_setup_item: the chevron and three text views.
 */
public final class CustomSetupItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which is typed as ConstraintLayout rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgMeterSetupItemChevron;

  @NonNull
  public final AppCompatTextView textMeterSetupItemDesc;

  @NonNull
  public final AppCompatTextView textMeterSetupItemQcNumber;

  @NonNull
  public final AppCompatTextView textMeterSetupItemTitle;

  private CustomSetupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgMeterSetupItemChevron,
      @NonNull AppCompatTextView textMeterSetupItemDesc,
      @NonNull AppCompatTextView textMeterSetupItemQcNumber,
      @NonNull AppCompatTextView textMeterSetupItemTitle) {
    this.rootView = rootView;
    this.imgMeterSetupItemChevron = imgMeterSetupItemChevron;
    this.textMeterSetupItemDesc = textMeterSetupItemDesc;
    this.textMeterSetupItemQcNumber = textMeterSetupItemQcNumber;
    this.textMeterSetupItemTitle = textMeterSetupItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSetupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root, so its layout_width
    // and layout_height attributes are not applied at this stage.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSetupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_setup_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSetupItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that failed.
    int id;
    // id keeps the value that failed, and
    // getResourceName below names it.
    missingId: {
      // Lookup order affects only which ID the error reports when several are missing; it has no
      // bearing on layout or on the constructor's argument order.
      id = R.id.imgMeterSetupItemChevron;
      AppCompatImageView imgMeterSetupItemChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgMeterSetupItemChevron == null) {
        break missingId;
      }

      id = R.id.textMeterSetupItemDesc;
      AppCompatTextView textMeterSetupItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (textMeterSetupItemDesc == null) {
        break missingId;
      }

      id = R.id.textMeterSetupItemQcNumber;
      AppCompatTextView textMeterSetupItemQcNumber = ViewBindings.findChildViewById(rootView, id);
      if (textMeterSetupItemQcNumber == null) {
        break missingId;
      }

      id = R.id.textMeterSetupItemTitle;
      AppCompatTextView textMeterSetupItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMeterSetupItemTitle == null) {
        break missingId;
      }

      // Every lookup passed; the cast to ConstraintLayout throws ClassCastException if the root is
      // some other view type.
      return new CustomSetupItemBinding((ConstraintLayout) rootView, imgMeterSetupItemChevron,
          textMeterSetupItemDesc, textMeterSetupItemQcNumber, textMeterSetupItemTitle);
    }
    // getResourceName yields the package-qualified name in the form package:id/entry, so the
    // message says which child is absent instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
