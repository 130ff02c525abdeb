/*
 * Holds direct references to the views of the item_care_area_filter layout: a ConstraintLayout
 * root, an image and two text views, named for a patient-list range and its index. An inflate
 * overload inflates the layout and passes the root to bind. bind finds the three children in a
 * fixed order and throws a NullPointerException naming the first one that is absent. If all are
 * found, the private constructor stores them, so every public field is non-null.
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

public final class ItemCareAreaFilterBinding implements ViewBinding {

  /**
   * The top-level view given to bind; getRoot returns it, and a caller attaches it or sets it as
   * content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCareAreaPatientListRange;

  @NonNull
  public final AppCompatTextView textCareAreaPatientListRange;

  @NonNull
  public final AppCompatTextView textCareAreaPatientListRangeIndex;

  private ItemCareAreaFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCareAreaPatientListRange,
      @NonNull AppCompatTextView textCareAreaPatientListRange,
      @NonNull AppCompatTextView textCareAreaPatientListRangeIndex) {
    this.rootView = rootView;
    this.imgCareAreaPatientListRange = imgCareAreaPatientListRange;
    this.textCareAreaPatientListRange = textCareAreaPatientListRange;
    this.textCareAreaPatientListRangeIndex = textCareAreaPatientListRangeIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCareAreaFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCareAreaFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; attachment happens only through addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_care_area_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCareAreaFilterBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Each null result jumps straight to the throw after this block, so the lookups after it are
    // skipped. If both text views were absent, textCareAreaPatientListRange would be reported
    // because it is searched first.
    missingId: {
      id = R.id.imgCareAreaPatientListRange;
      AppCompatImageView imgCareAreaPatientListRange = ViewBindings.findChildViewById(rootView, id);
      if (imgCareAreaPatientListRange == null) {
        break missingId;
      }

      id = R.id.textCareAreaPatientListRange;
      AppCompatTextView textCareAreaPatientListRange = ViewBindings.findChildViewById(rootView, id);
      if (textCareAreaPatientListRange == null) {
        break missingId;
      }

      id = R.id.textCareAreaPatientListRangeIndex;
      AppCompatTextView textCareAreaPatientListRangeIndex = ViewBindings.findChildViewById(rootView, id);
      if (textCareAreaPatientListRangeIndex == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException and not with the missing-view error.
      return new ItemCareAreaFilterBinding((ConstraintLayout) rootView, imgCareAreaPatientListRange,
          textCareAreaPatientListRange, textCareAreaPatientListRangeIndex);
    }
    // The failing ID becomes its package:type/entry name, for example
    // com.belmerix.pmd:id/textCareAreaPatientListRangeIndex when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
