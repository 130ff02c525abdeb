/*
 * Binds the views of the item_readings_table_empty layout into one object with a typed, non-null
 * field for the ConstraintLayout root and each of nine named children. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks every child up by id and calls the
 * private constructor only when all nine are found. Otherwise it throws a NullPointerException
 * naming the first absent id, so a returned binding never has an unset field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

/**
 * Instances come only from bind, after every lookup has returned a view; all fields are final and
 * never change afterwards.
 */
public final class ItemReadingsTableEmptyBinding implements ViewBinding {
  /**
   * Same object as constraintItemReadingsTableRoot, because bind passes the cast root for both;
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintItemReadingsTableRoot;

  @NonNull
  public final View dividerItemReadingsTableEmpty;

  @NonNull
  public final Guideline guideLineItemReadingsTableEmptyV040;

  @NonNull
  public final Guideline guideLineItemReadingsTableEmptyV080;

  @NonNull
  public final AppCompatImageView imgItemReadingsTableEmptyBottom;

  @NonNull
  public final AppCompatImageView imgItemReadingsTableEmptyTop;

  @NonNull
  public final AppCompatTextView textItemReadingsTableEmptyDays;

  @NonNull
  public final AppCompatTextView textItemReadingsTableEmptyEndDate;

  @NonNull
  public final AppCompatTextView textItemReadingsTableEmptyStartDate;

  @NonNull
  public final View viewItemReadingsTableEmptyTime;

  /**
   * Only stores references; bind has already made every null check, so the constructor does none
   * of its own.
   */
  private ItemReadingsTableEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintItemReadingsTableRoot,
      @NonNull View dividerItemReadingsTableEmpty,
      @NonNull Guideline guideLineItemReadingsTableEmptyV040,
      @NonNull Guideline guideLineItemReadingsTableEmptyV080,
      @NonNull AppCompatImageView imgItemReadingsTableEmptyBottom,
      @NonNull AppCompatImageView imgItemReadingsTableEmptyTop,
      @NonNull AppCompatTextView textItemReadingsTableEmptyDays,
      @NonNull AppCompatTextView textItemReadingsTableEmptyEndDate,
      @NonNull AppCompatTextView textItemReadingsTableEmptyStartDate,
      @NonNull View viewItemReadingsTableEmptyTime) {
    this.rootView = rootView;
    this.constraintItemReadingsTableRoot = constraintItemReadingsTableRoot;
    this.dividerItemReadingsTableEmpty = dividerItemReadingsTableEmpty;
    this.guideLineItemReadingsTableEmptyV040 = guideLineItemReadingsTableEmptyV040;
    this.guideLineItemReadingsTableEmptyV080 = guideLineItemReadingsTableEmptyV080;
    this.imgItemReadingsTableEmptyBottom = imgItemReadingsTableEmptyBottom;
    this.imgItemReadingsTableEmptyTop = imgItemReadingsTableEmptyTop;
    this.textItemReadingsTableEmptyDays = textItemReadingsTableEmptyDays;
    this.textItemReadingsTableEmptyEndDate = textItemReadingsTableEmptyEndDate;
    this.textItemReadingsTableEmptyStartDate = textItemReadingsTableEmptyStartDate;
    this.viewItemReadingsTableEmptyTime = viewItemReadingsTableEmptyTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingsTableEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingsTableEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only: attach is false, so inflate returns the layout's own
    // root rather than parent, and attaching is done below by hand. attachToParent true with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_readings_table_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout lacking any required id fails here, not later
    // when a field is read.
    return bind(root);
  }

  @NonNull
  public static ItemReadingsTableEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      ConstraintLayout constraintItemReadingsTableRoot = (ConstraintLayout) rootView;

      id = R.id.dividerItemReadingsTableEmpty;
      View dividerItemReadingsTableEmpty = ViewBindings.findChildViewById(rootView, id);
      if (dividerItemReadingsTableEmpty == null) {
        // Leaves the labelled block with id still holding this lookup's id; later lookups are
        // skipped, so only the first missing view is reported.
        break missingId;
      }

      id = R.id.guideLineItemReadingsTableEmptyV040;
      // The generic result takes the declared type, so a view of another class under this id fails
      // with ClassCastException here instead of being reported missing.
      Guideline guideLineItemReadingsTableEmptyV040 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineItemReadingsTableEmptyV040 == null) {
        break missingId;
      }

      id = R.id.guideLineItemReadingsTableEmptyV080;
      Guideline guideLineItemReadingsTableEmptyV080 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineItemReadingsTableEmptyV080 == null) {
        break missingId;
      }

      id = R.id.imgItemReadingsTableEmptyBottom;
      AppCompatImageView imgItemReadingsTableEmptyBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgItemReadingsTableEmptyBottom == null) {
        break missingId;
      }

      id = R.id.imgItemReadingsTableEmptyTop;
      AppCompatImageView imgItemReadingsTableEmptyTop = ViewBindings.findChildViewById(rootView, id);
      if (imgItemReadingsTableEmptyTop == null) {
        break missingId;
      }

      id = R.id.textItemReadingsTableEmptyDays;
      AppCompatTextView textItemReadingsTableEmptyDays = ViewBindings.findChildViewById(rootView, id);
      if (textItemReadingsTableEmptyDays == null) {
        break missingId;
      }

      id = R.id.textItemReadingsTableEmptyEndDate;
      AppCompatTextView textItemReadingsTableEmptyEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textItemReadingsTableEmptyEndDate == null) {
        break missingId;
      }

      id = R.id.textItemReadingsTableEmptyStartDate;
      AppCompatTextView textItemReadingsTableEmptyStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textItemReadingsTableEmptyStartDate == null) {
        break missingId;
      }

      id = R.id.viewItemReadingsTableEmptyTime;
      View viewItemReadingsTableEmptyTime = ViewBindings.findChildViewById(rootView, id);
      if (viewItemReadingsTableEmptyTime == null) {
        break missingId;
      }

      return new ItemReadingsTableEmptyBinding((ConstraintLayout) rootView,
          constraintItemReadingsTableRoot, dividerItemReadingsTableEmpty,
          guideLineItemReadingsTableEmptyV040, guideLineItemReadingsTableEmptyV080,
          imgItemReadingsTableEmptyBottom, imgItemReadingsTableEmptyTop,
          textItemReadingsTableEmptyDays, textItemReadingsTableEmptyEndDate,
          textItemReadingsTableEmptyStartDate, viewItemReadingsTableEmptyTime);
    }
    // The label and this local share a name without clashing, since Java keeps labels apart from
    // variables; getResourceName gives the full package:type/entry name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
