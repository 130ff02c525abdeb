/*
 * Binds the views of the item_readings_table_glucose layout into one object with typed, non-null
 * references to the ConstraintLayout root and five named children. Both inflate overloads inflate
 * the layout and end in bind. bind looks each child up by id and calls the private constructor
 * only when all five are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ItemReadingsTableGlucoseBinding implements ViewBinding {
  /**
   * Same object as constraintItemReadingsTableRoot; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintItemReadingsTableDate;

  @NonNull
  public final ConstraintLayout constraintItemReadingsTableRoot;

  @NonNull
  public final View dividerItemReadingsTable;

  @NonNull
  public final Guideline guideLineItemReadingsTableV080;

  @NonNull
  public final AppCompatTextView textItemReadingsTableDate;

  @NonNull
  public final AppCompatTextView textItemReadingsTableWeekDay;

  private ItemReadingsTableGlucoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintItemReadingsTableDate,
      @NonNull ConstraintLayout constraintItemReadingsTableRoot,
      @NonNull View dividerItemReadingsTable, @NonNull Guideline guideLineItemReadingsTableV080,
      @NonNull AppCompatTextView textItemReadingsTableDate,
      @NonNull AppCompatTextView textItemReadingsTableWeekDay) {
    this.rootView = rootView;
    this.constraintItemReadingsTableDate = constraintItemReadingsTableDate;
    this.constraintItemReadingsTableRoot = constraintItemReadingsTableRoot;
    this.dividerItemReadingsTable = dividerItemReadingsTable;
    this.guideLineItemReadingsTableV080 = guideLineItemReadingsTableV080;
    this.textItemReadingsTableDate = textItemReadingsTableDate;
    this.textItemReadingsTableWeekDay = textItemReadingsTableWeekDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingsTableGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingsTableGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here and attaching happens below by hand; attachToParent true needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_readings_table_glucose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingsTableGlucoseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      // This lookup runs before the root cast, so a root lacking this child reports the missing id
      // even when the root is not a ConstraintLayout.
      id = R.id.constraintItemReadingsTableDate;
      ConstraintLayout constraintItemReadingsTableDate = ViewBindings.findChildViewById(rootView, id);
      if (constraintItemReadingsTableDate == null) {
        break missingId;
      }

      // The root needs no lookup; a root of another type fails here with ClassCastException.
      ConstraintLayout constraintItemReadingsTableRoot = (ConstraintLayout) rootView;

      id = R.id.dividerItemReadingsTable;
      View dividerItemReadingsTable = ViewBindings.findChildViewById(rootView, id);
      if (dividerItemReadingsTable == null) {
        break missingId;
      }

      id = R.id.guideLineItemReadingsTableV080;
      // Guideline is a typed target, so a view of another class under this id fails with
      // ClassCastException instead of being reported missing.
      Guideline guideLineItemReadingsTableV080 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineItemReadingsTableV080 == null) {
        break missingId;
      }

      id = R.id.textItemReadingsTableDate;
      AppCompatTextView textItemReadingsTableDate = ViewBindings.findChildViewById(rootView, id);
      if (textItemReadingsTableDate == null) {
        break missingId;
      }

      id = R.id.textItemReadingsTableWeekDay;
      AppCompatTextView textItemReadingsTableWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (textItemReadingsTableWeekDay == null) {
        break missingId;
      }

      return new ItemReadingsTableGlucoseBinding((ConstraintLayout) rootView,
          constraintItemReadingsTableDate, constraintItemReadingsTableRoot,
          dividerItemReadingsTable, guideLineItemReadingsTableV080, textItemReadingsTableDate,
          textItemReadingsTableWeekDay);
    }
    // id holds the value set just before the failing lookup, so the message names exactly that
    // view; with the divider absent, for example, it ends in id/dividerItemReadingsTable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
