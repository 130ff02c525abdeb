/*
 * Wraps an inflated care-area patient grid item so callers reach its twelve child views through
 * typed final fields instead of repeated lookups. Both inflate overloads funnel into bind, which
 * looks up each required child under the root by resource ID in a fixed order and builds the
 * instance only when every one is present. The first missing child stops the lookups and ends in a
 * NullPointerException naming its resource, so a layout that drops or renames an ID fails at bind
 * time rather than later when a field is read.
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
 * A view binding class for the layout file 'item_care_area_patient_list_grid.xml'.
 */
public final class ItemCareAreaPatientListGridBinding implements ViewBinding {
  /**
   * The view the layout inflated into; bind casts it to ConstraintLayout, so getRoot hands back
   * the same object the caller passed to bind or got from inflate.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintItemCareAreaPatientGridDate;

  @NonNull
  public final ConstraintLayout constraintItemCareAreaPatientGridName;

  @NonNull
  public final ConstraintLayout constraintItemCareAreaPatientGridPeriodTime;

  @NonNull
  public final ConstraintLayout constraintItemCareAreaPatientGridReading;

  @NonNull
  public final AppCompatImageView imgItemCareAreaPatientGridBorder;

  @NonNull
  public final AppCompatTextView textCareAreaPatientGridNoData;

  @NonNull
  public final AppCompatTextView textItemCareAreaPatientGridBedNo;

  @NonNull
  public final AppCompatTextView textItemCareAreaPatientGridDate;

  @NonNull
  public final AppCompatTextView textItemCareAreaPatientGridPeriod;

  @NonNull
  public final AppCompatTextView textItemCareAreaPatientGridReading;

  @NonNull
  public final AppCompatTextView textItemCareAreaPatientGridTime;

  @NonNull
  public final AppCompatTextView textItemPatientEventGridFinishedName;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ItemCareAreaPatientListGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintItemCareAreaPatientGridDate,
      @NonNull ConstraintLayout constraintItemCareAreaPatientGridName,
      @NonNull ConstraintLayout constraintItemCareAreaPatientGridPeriodTime,
      @NonNull ConstraintLayout constraintItemCareAreaPatientGridReading,
      @NonNull AppCompatImageView imgItemCareAreaPatientGridBorder,
      @NonNull AppCompatTextView textCareAreaPatientGridNoData,
      @NonNull AppCompatTextView textItemCareAreaPatientGridBedNo,
      @NonNull AppCompatTextView textItemCareAreaPatientGridDate,
      @NonNull AppCompatTextView textItemCareAreaPatientGridPeriod,
      @NonNull AppCompatTextView textItemCareAreaPatientGridReading,
      @NonNull AppCompatTextView textItemCareAreaPatientGridTime,
      @NonNull AppCompatTextView textItemPatientEventGridFinishedName) {
    this.rootView = rootView;
    this.constraintItemCareAreaPatientGridDate = constraintItemCareAreaPatientGridDate;
    this.constraintItemCareAreaPatientGridName = constraintItemCareAreaPatientGridName;
    this.constraintItemCareAreaPatientGridPeriodTime = constraintItemCareAreaPatientGridPeriodTime;
    this.constraintItemCareAreaPatientGridReading = constraintItemCareAreaPatientGridReading;
    this.imgItemCareAreaPatientGridBorder = imgItemCareAreaPatientGridBorder;
    this.textCareAreaPatientGridNoData = textCareAreaPatientGridNoData;
    this.textItemCareAreaPatientGridBedNo = textItemCareAreaPatientGridBedNo;
    this.textItemCareAreaPatientGridDate = textItemCareAreaPatientGridDate;
    this.textItemCareAreaPatientGridPeriod = textItemCareAreaPatientGridPeriod;
    this.textItemCareAreaPatientGridReading = textItemCareAreaPatientGridReading;
    this.textItemCareAreaPatientGridTime = textItemCareAreaPatientGridTime;
    this.textItemPatientEventGridFinishedName = textItemPatientEventGridFinishedName;
  }

  /**
   * Returns the top-level view, which the caller adds to a parent itself when it did not attach
   * during inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container; use the three-argument form when the item will sit in a known parent.
   */
  @NonNull
  public static ItemCareAreaPatientListGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCareAreaPatientListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot to false lets the inflater build layout
    // parameters from the parent, yet keeps the root detached so the inflater returns the item
    // itself and not the parent.
    View root = inflater.inflate(R.layout.item_care_area_patient_list_grid, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null, since a null parent makes the addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order of the statements below and returns a binding only after all
   * twelve lookups succeed; it does not inflate anything, so rootView must already hold this
   * layout's hierarchy.
   */
  @NonNull
  public static ItemCareAreaPatientListGridBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the code after the block turns into the error message.
    int id;
    // Any break leaves this block and skips the return, so control reaches the throw below with id
    // set to the missing child. For example, if both the date and time text views are absent, the
    // break happens at the date check first and only the date ID is reported.
    missingId: {
      id = R.id.constraintItemCareAreaPatientGridDate;
      ConstraintLayout constraintItemCareAreaPatientGridDate = ViewBindings.findChildViewById(rootView, id);
      if (constraintItemCareAreaPatientGridDate == null) {
        break missingId;
      }

      id = R.id.constraintItemCareAreaPatientGridName;
      ConstraintLayout constraintItemCareAreaPatientGridName = ViewBindings.findChildViewById(rootView, id);
      if (constraintItemCareAreaPatientGridName == null) {
        break missingId;
      }

      id = R.id.constraintItemCareAreaPatientGridPeriodTime;
      ConstraintLayout constraintItemCareAreaPatientGridPeriodTime = ViewBindings.findChildViewById(rootView, id);
      if (constraintItemCareAreaPatientGridPeriodTime == null) {
        break missingId;
      }

      id = R.id.constraintItemCareAreaPatientGridReading;
      ConstraintLayout constraintItemCareAreaPatientGridReading = ViewBindings.findChildViewById(rootView, id);
      if (constraintItemCareAreaPatientGridReading == null) {
        break missingId;
      }

      id = R.id.imgItemCareAreaPatientGridBorder;
      AppCompatImageView imgItemCareAreaPatientGridBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCareAreaPatientGridBorder == null) {
        break missingId;
      }

      id = R.id.textCareAreaPatientGridNoData;
      AppCompatTextView textCareAreaPatientGridNoData = ViewBindings.findChildViewById(rootView, id);
      if (textCareAreaPatientGridNoData == null) {
        break missingId;
      }

      id = R.id.textItemCareAreaPatientGridBedNo;
      AppCompatTextView textItemCareAreaPatientGridBedNo = ViewBindings.findChildViewById(rootView, id);
      if (textItemCareAreaPatientGridBedNo == null) {
        break missingId;
      }

      id = R.id.textItemCareAreaPatientGridDate;
      AppCompatTextView textItemCareAreaPatientGridDate = ViewBindings.findChildViewById(rootView, id);
      if (textItemCareAreaPatientGridDate == null) {
        break missingId;
      }

      id = R.id.textItemCareAreaPatientGridPeriod;
      AppCompatTextView textItemCareAreaPatientGridPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textItemCareAreaPatientGridPeriod == null) {
        break missingId;
      }

      id = R.id.textItemCareAreaPatientGridReading;
      AppCompatTextView textItemCareAreaPatientGridReading = ViewBindings.findChildViewById(rootView, id);
      if (textItemCareAreaPatientGridReading == null) {
        break missingId;
      }

      id = R.id.textItemCareAreaPatientGridTime;
      AppCompatTextView textItemCareAreaPatientGridTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemCareAreaPatientGridTime == null) {
        break missingId;
      }

      id = R.id.textItemPatientEventGridFinishedName;
      AppCompatTextView textItemPatientEventGridFinishedName = ViewBindings.findChildViewById(rootView, id);
      if (textItemPatientEventGridFinishedName == null) {
        break missingId;
      }

      // The cast assumes the root of this layout is a ConstraintLayout; a root of any other type
      // makes this throw ClassCastException instead of the missing-view error.
      return new ItemCareAreaPatientListGridBinding((ConstraintLayout) rootView,
          constraintItemCareAreaPatientGridDate, constraintItemCareAreaPatientGridName,
          constraintItemCareAreaPatientGridPeriodTime, constraintItemCareAreaPatientGridReading,
          imgItemCareAreaPatientGridBorder, textCareAreaPatientGridNoData,
          textItemCareAreaPatientGridBedNo, textItemCareAreaPatientGridDate,
          textItemCareAreaPatientGridPeriod, textItemCareAreaPatientGridReading,
          textItemCareAreaPatientGridTime, textItemPatientEventGridFinishedName);
    }
    // Produces a name of the form "com.belmerix.pmd:id/textItemCareAreaPatientGridTime", which is
    // more readable in a crash than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller catching it can tell it
    // from other null dereferences only by its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
