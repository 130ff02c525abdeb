/*
 * Binds the views of the activity_manual_test_result layout to typed, non-null fields, so callers
 * reach each view without repeated lookups. An instance comes from one of the two inflate methods,
 * which inflate the layout and pass its root to bind, or from calling bind on a tree that is
 * already inflated. bind looks up 16 child IDs in a fixed order. It builds the binding only if
 * every one is found, and otherwise throws on the first missing ID. After construction the object
 * holds no state beyond these final references, and getRoot hands back the top ConstraintLayout.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ActivityManualTestResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable view in this binding; every other text entry is an AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText editManualTestResultValue;

  @NonNull
  public final AppCompatImageView imgManualTestResultMeasurementPeriodArrow;

  @NonNull
  public final AppCompatImageView imgManualTestResultMeasuringTimeArrow;

  /**
   * Only the view reference is held here; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView recyclerManualTestResult;

  @NonNull
  public final AppCompatTextView textManualTestResultCancel;

  @NonNull
  public final AppCompatTextView textManualTestResultMakeUp;

  @NonNull
  public final AppCompatTextView textManualTestResultMeasurementPeriod;

  @NonNull
  public final AppCompatTextView textManualTestResultMeasurementPeriodValue;

  @NonNull
  public final AppCompatTextView textManualTestResultMeasuringTime;

  @NonNull
  public final AppCompatTextView textManualTestResultMeasuringTimeValue;

  @NonNull
  public final AppCompatTextView textManualTestResultOrderNumber;

  @NonNull
  public final AppCompatTextView textManualTestResultOrderNumberBg;

  @NonNull
  public final AppCompatTextView textManualTestResultOrderNumberValue;

  @NonNull
  public final AppCompatTextView textManualTestResultPatientName;

  @NonNull
  public final AppCompatTextView textManualTestResultTitle;

  @NonNull
  public final AppCompatTextView textManualTestResultUnit;

  /**
   * Private, so instances come only from bind, which passes views that were all found under the
   * same root.
   */
  private ActivityManualTestResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editManualTestResultValue,
      @NonNull AppCompatImageView imgManualTestResultMeasurementPeriodArrow,
      @NonNull AppCompatImageView imgManualTestResultMeasuringTimeArrow,
      @NonNull RecyclerView recyclerManualTestResult,
      @NonNull AppCompatTextView textManualTestResultCancel,
      @NonNull AppCompatTextView textManualTestResultMakeUp,
      @NonNull AppCompatTextView textManualTestResultMeasurementPeriod,
      @NonNull AppCompatTextView textManualTestResultMeasurementPeriodValue,
      @NonNull AppCompatTextView textManualTestResultMeasuringTime,
      @NonNull AppCompatTextView textManualTestResultMeasuringTimeValue,
      @NonNull AppCompatTextView textManualTestResultOrderNumber,
      @NonNull AppCompatTextView textManualTestResultOrderNumberBg,
      @NonNull AppCompatTextView textManualTestResultOrderNumberValue,
      @NonNull AppCompatTextView textManualTestResultPatientName,
      @NonNull AppCompatTextView textManualTestResultTitle,
      @NonNull AppCompatTextView textManualTestResultUnit) {
    this.rootView = rootView;
    this.editManualTestResultValue = editManualTestResultValue;
    this.imgManualTestResultMeasurementPeriodArrow = imgManualTestResultMeasurementPeriodArrow;
    this.imgManualTestResultMeasuringTimeArrow = imgManualTestResultMeasuringTimeArrow;
    this.recyclerManualTestResult = recyclerManualTestResult;
    this.textManualTestResultCancel = textManualTestResultCancel;
    this.textManualTestResultMakeUp = textManualTestResultMakeUp;
    this.textManualTestResultMeasurementPeriod = textManualTestResultMeasurementPeriod;
    this.textManualTestResultMeasurementPeriodValue = textManualTestResultMeasurementPeriodValue;
    this.textManualTestResultMeasuringTime = textManualTestResultMeasuringTime;
    this.textManualTestResultMeasuringTimeValue = textManualTestResultMeasuringTimeValue;
    this.textManualTestResultOrderNumber = textManualTestResultOrderNumber;
    this.textManualTestResultOrderNumberBg = textManualTestResultOrderNumberBg;
    this.textManualTestResultOrderNumberValue = textManualTestResultOrderNumberValue;
    this.textManualTestResultPatientName = textManualTestResultPatientName;
    this.textManualTestResultTitle = textManualTestResultTitle;
    this.textManualTestResultUnit = textManualTestResultUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a view that will be placed later, such as an activity content view; the
   * root gets no container layout params and is not attached.
   */
  @NonNull
  public static ActivityManualTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attachToRoot is false. This keeps inflate returning the layout's own root rather than the
    // parent, so bind always receives the right tree, and any attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_manual_test_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualTestResultBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; a failed lookup leaves it set to that view's ID,
    // which the code after the block reports.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the throw, so a
    // binding exists only when all 16 lookups succeed.
    missingId: {
      id = R.id.editManualTestResultValue;
      // findChildViewById returns null when no descendant has this ID. Its result is assigned to
      // the declared type with no check, so a view of an unrelated class under this ID fails with
      // ClassCastException instead.
      AppCompatEditText editManualTestResultValue = ViewBindings.findChildViewById(rootView, id);
      if (editManualTestResultValue == null) {
        break missingId;
      }

      id = R.id.imgManualTestResultMeasurementPeriodArrow;
      AppCompatImageView imgManualTestResultMeasurementPeriodArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgManualTestResultMeasurementPeriodArrow == null) {
        break missingId;
      }

      id = R.id.imgManualTestResultMeasuringTimeArrow;
      AppCompatImageView imgManualTestResultMeasuringTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgManualTestResultMeasuringTimeArrow == null) {
        break missingId;
      }

      // Worked case: if the layout lacks this view, the three lookups above succeed, id is set
      // here, the null check breaks out, and the exception names this ID; the twelve text lookups
      // below are never tried.
      id = R.id.recyclerManualTestResult;
      RecyclerView recyclerManualTestResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerManualTestResult == null) {
        break missingId;
      }

      id = R.id.textManualTestResultCancel;
      AppCompatTextView textManualTestResultCancel = ViewBindings.findChildViewById(rootView, id);
      if (textManualTestResultCancel == null) {
        break missingId;
      }

      id = R.id.textManualTestResultMakeUp;
      AppCompatTextView textManualTestResultMakeUp = ViewBindings.findChildViewById(rootView, id);
      if (textManualTestResultMakeUp == null) {
        break missingId;
      }

      id = R.id.textManualTestResultMeasurementPeriod;
      AppCompatTextView textManualTestResultMeasurementPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textManualTestResultMeasurementPeriod == null) {
        break missingId;
      }

      id = R.id.textManualTestResultMeasurementPeriodValue;
      AppCompatTextView textManualTestResultMeasurementPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (textManualTestResultMeasurementPeriodValue == null) {
        break missingId;
      }

      id = R.id.textManualTestResultMeasuringTime;
      AppCompatTextView textManualTestResultMeasuringTime = ViewBindings.findChildViewById(rootView, id);
      if (textManualTestResultMeasuringTime == null) {
        break missingId;
      }

      id = R.id.textManualTestResultMeasuringTimeValue;
      AppCompatTextView textManualTestResultMeasuringTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (textManualTestResultMeasuringTimeValue == null) {
        break missingId;
      }

      id = R.id.textManualTestResultOrderNumber;
      AppCompatTextView textManualTestResultOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textManualTestResultOrderNumber == null) {
        break missingId;
      }

      id = R.id.textManualTestResultOrderNumberBg;
      AppCompatTextView textManualTestResultOrderNumberBg = ViewBindings.findChildViewById(rootView, id);
      if (textManualTestResultOrderNumberBg == null) {
        break missingId;
      }

      id = R.id.textManualTestResultOrderNumberValue;
      AppCompatTextView textManualTestResultOrderNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (textManualTestResultOrderNumberValue == null) {
        break missingId;
      }

      id = R.id.textManualTestResultPatientName;
      AppCompatTextView textManualTestResultPatientName = ViewBindings.findChildViewById(rootView, id);
      if (textManualTestResultPatientName == null) {
        break missingId;
      }

      id = R.id.textManualTestResultTitle;
      AppCompatTextView textManualTestResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (textManualTestResultTitle == null) {
        break missingId;
      }

      id = R.id.textManualTestResultUnit;
      AppCompatTextView textManualTestResultUnit = ViewBindings.findChildViewById(rootView, id);
      if (textManualTestResultUnit == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, and throws ClassCastException if the
      // root handed to bind is not a ConstraintLayout.
      return new ActivityManualTestResultBinding((ConstraintLayout) rootView,
          editManualTestResultValue, imgManualTestResultMeasurementPeriodArrow,
          imgManualTestResultMeasuringTimeArrow, recyclerManualTestResult,
          textManualTestResultCancel, textManualTestResultMakeUp, textManualTestResultMeasurementPeriod,
          textManualTestResultMeasurementPeriodValue, textManualTestResultMeasuringTime,
          textManualTestResultMeasuringTimeValue, textManualTestResultOrderNumber,
          textManualTestResultOrderNumberBg, textManualTestResultOrderNumberValue,
          textManualTestResultPatientName, textManualTestResultTitle, textManualTestResultUnit);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message, and throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
