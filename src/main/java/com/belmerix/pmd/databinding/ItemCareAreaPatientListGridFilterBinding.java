/*
 * Wraps the patient list filter row and exposes its child views, including constraint helpers, as
 * typed final fields. inflate creates the row and passes it to bind, which takes the root as one
 * field and looks up the other ten views by ID under it, stopping at the first one that is absent.
 * A missing view ends in a NullPointerException whose message carries the resource name of that
 * ID, so the binding never exists with a null field.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

/**
 * A view binding class for the layout file 'item_care_area_patient_list_grid_filter.xml'.
 */
public final class ItemCareAreaPatientListGridFilterBinding implements ViewBinding {
  /**
   * Holds the same object as constraintPatientListFilterRootView; bind casts the one root view
   * into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintPatientListFilterRootView;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to the views it references,
   * so toggling it changes every referenced view at once rather than just itself.
   */
  @NonNull
  public final Group groupPatientListFilterRange;

  /**
   * Guidelines are invisible positioning helpers, yet they take part in lookup like any other
   * view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelinePatientListFilterBedNumber;

  @NonNull
  public final Guideline guidelinePatientListFilterPatientName;

  @NonNull
  public final Guideline guidelinePatientListFilterPatientResult;

  @NonNull
  public final AppCompatImageView imgPatientListFilterSwitch;

  @NonNull
  public final AppCompatTextView textPatientListFilterBedNumber;

  @NonNull
  public final AppCompatTextView textPatientListFilterHiRange;

  @NonNull
  public final AppCompatTextView textPatientListFilterLoRange;

  @NonNull
  public final AppCompatTextView textPatientListFilterName;

  @NonNull
  public final AppCompatTextView textPatientListFilterSingleResult;

  /**
   * Private; reached only through bind once every child has been found.
   */
  private ItemCareAreaPatientListGridFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPatientListFilterRootView,
      @NonNull Group groupPatientListFilterRange,
      @NonNull Guideline guidelinePatientListFilterBedNumber,
      @NonNull Guideline guidelinePatientListFilterPatientName,
      @NonNull Guideline guidelinePatientListFilterPatientResult,
      @NonNull AppCompatImageView imgPatientListFilterSwitch,
      @NonNull AppCompatTextView textPatientListFilterBedNumber,
      @NonNull AppCompatTextView textPatientListFilterHiRange,
      @NonNull AppCompatTextView textPatientListFilterLoRange,
      @NonNull AppCompatTextView textPatientListFilterName,
      @NonNull AppCompatTextView textPatientListFilterSingleResult) {
    this.rootView = rootView;
    this.constraintPatientListFilterRootView = constraintPatientListFilterRootView;
    this.groupPatientListFilterRange = groupPatientListFilterRange;
    this.guidelinePatientListFilterBedNumber = guidelinePatientListFilterBedNumber;
    this.guidelinePatientListFilterPatientName = guidelinePatientListFilterPatientName;
    this.guidelinePatientListFilterPatientResult = guidelinePatientListFilterPatientResult;
    this.imgPatientListFilterSwitch = imgPatientListFilterSwitch;
    this.textPatientListFilterBedNumber = textPatientListFilterBedNumber;
    this.textPatientListFilterHiRange = textPatientListFilterHiRange;
    this.textPatientListFilterLoRange = textPatientListFilterLoRange;
    this.textPatientListFilterName = textPatientListFilterName;
    this.textPatientListFilterSingleResult = textPatientListFilterSingleResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCareAreaPatientListGridFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached with the parent's layout parameters, optionally adds the row to parent
   * (which must then be non-null), then binds it.
   */
  @NonNull
  public static ItemCareAreaPatientListGridFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the item root, which bind needs;
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_care_area_patient_list_grid_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; its children are searched by ID in the order
   * written, and the first absent one aborts the bind.
   */
  @NonNull
  public static ItemCareAreaPatientListGridFilterBinding bind(@NonNull View rootView) {
    // Kept outside the block so the ID of the failed lookup survives the break and names the
    // missing view in the message below.
    int id;
    missingId: {
      // The root itself fills this field instead of a child lookup, so the cast runs before any
      // check and a root that is not a ConstraintLayout throws ClassCastException before a missing
      // child could be reported.
      ConstraintLayout constraintPatientListFilterRootView = (ConstraintLayout) rootView;

      id = R.id.groupPatientListFilterRange;
      Group groupPatientListFilterRange = ViewBindings.findChildViewById(rootView, id);
      if (groupPatientListFilterRange == null) {
        break missingId;
      }

      id = R.id.guidelinePatientListFilterBedNumber;
      Guideline guidelinePatientListFilterBedNumber = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePatientListFilterBedNumber == null) {
        break missingId;
      }

      id = R.id.guidelinePatientListFilterPatientName;
      Guideline guidelinePatientListFilterPatientName = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePatientListFilterPatientName == null) {
        break missingId;
      }

      id = R.id.guidelinePatientListFilterPatientResult;
      Guideline guidelinePatientListFilterPatientResult = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePatientListFilterPatientResult == null) {
        break missingId;
      }

      id = R.id.imgPatientListFilterSwitch;
      AppCompatImageView imgPatientListFilterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientListFilterSwitch == null) {
        break missingId;
      }

      id = R.id.textPatientListFilterBedNumber;
      AppCompatTextView textPatientListFilterBedNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPatientListFilterBedNumber == null) {
        break missingId;
      }

      id = R.id.textPatientListFilterHiRange;
      AppCompatTextView textPatientListFilterHiRange = ViewBindings.findChildViewById(rootView, id);
      if (textPatientListFilterHiRange == null) {
        break missingId;
      }

      id = R.id.textPatientListFilterLoRange;
      AppCompatTextView textPatientListFilterLoRange = ViewBindings.findChildViewById(rootView, id);
      if (textPatientListFilterLoRange == null) {
        break missingId;
      }

      id = R.id.textPatientListFilterName;
      AppCompatTextView textPatientListFilterName = ViewBindings.findChildViewById(rootView, id);
      if (textPatientListFilterName == null) {
        break missingId;
      }

      id = R.id.textPatientListFilterSingleResult;
      AppCompatTextView textPatientListFilterSingleResult = ViewBindings.findChildViewById(rootView, id);
      if (textPatientListFilterSingleResult == null) {
        break missingId;
      }

      // rootView is cast a second time here for the private root field, so getRoot and
      // constraintPatientListFilterRootView return one and the same view.
      return new ItemCareAreaPatientListGridFilterBinding((ConstraintLayout) rootView,
          constraintPatientListFilterRootView, groupPatientListFilterRange,
          guidelinePatientListFilterBedNumber, guidelinePatientListFilterPatientName,
          guidelinePatientListFilterPatientResult, imgPatientListFilterSwitch,
          textPatientListFilterBedNumber, textPatientListFilterHiRange, textPatientListFilterLoRange,
          textPatientListFilterName, textPatientListFilterSingleResult);
    }
    // Only reached by a break; id then holds the last ID tried. For instance, if the group view is
    // absent, id is R.id.groupPatientListFilterRange and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
