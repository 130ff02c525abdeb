/*
 * Binds one row of the item_date_of_plan layout, exposing its root, a selection image, date and
 * weekday texts and a divider. bind uses the root view itself for the root field and looks up the
 * other four children by ID in order, building the binding only when all exist. The first missing
 * one ends the lookups with a NullPointerException naming its resource.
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
 * A view binding class for the layout file 'item_date_of_plan.xml'.
 */
public final class ItemDateOfPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private rootView; bind assigns the root view to both.
   */
  @NonNull
  public final ConstraintLayout constraintSelectDispatchPeriodRoot;

  @NonNull
  public final AppCompatImageView imgSelectDispatchPeriodItemSelect;

  @NonNull
  public final AppCompatTextView textSelectDispatchPeriodDate;

  @NonNull
  public final AppCompatTextView textSelectDispatchPeriodWeekday;

  /**
   * Typed as plain View, so bind accepts any view type under this ID, unlike the other fields
   * whose lookups must match a specific widget class.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; instances come only from bind after all children have been found.
   */
  private ItemDateOfPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSelectDispatchPeriodRoot,
      @NonNull AppCompatImageView imgSelectDispatchPeriodItemSelect,
      @NonNull AppCompatTextView textSelectDispatchPeriodDate,
      @NonNull AppCompatTextView textSelectDispatchPeriodWeekday, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.constraintSelectDispatchPeriodRoot = constraintSelectDispatchPeriodRoot;
    this.imgSelectDispatchPeriodItemSelect = imgSelectDispatchPeriodItemSelect;
    this.textSelectDispatchPeriodDate = textSelectDispatchPeriodDate;
    this.textSelectDispatchPeriodWeekday = textSelectDispatchPeriodWeekday;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateOfPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateOfPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so the returned view is this row's root,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.item_date_of_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateOfPlanBinding bind(@NonNull View rootView) {
    // After a break, id holds the lookup that failed; for example, a missing divider leaves id as
    // R.id.viewDivider after the three earlier lookups passed.
    int id;
    missingId: {
      // Taken from the root rather than looked up, so it is never missing; the cast throws
      // ClassCastException at once if the root is not a ConstraintLayout.
      ConstraintLayout constraintSelectDispatchPeriodRoot = (ConstraintLayout) rootView;

      id = R.id.imgSelectDispatchPeriodItemSelect;
      AppCompatImageView imgSelectDispatchPeriodItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectDispatchPeriodItemSelect == null) {
        break missingId;
      }

      id = R.id.textSelectDispatchPeriodDate;
      AppCompatTextView textSelectDispatchPeriodDate = ViewBindings.findChildViewById(rootView, id);
      if (textSelectDispatchPeriodDate == null) {
        break missingId;
      }

      id = R.id.textSelectDispatchPeriodWeekday;
      AppCompatTextView textSelectDispatchPeriodWeekday = ViewBindings.findChildViewById(rootView, id);
      if (textSelectDispatchPeriodWeekday == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast again for the private field, so getRoot and
      // constraintSelectDispatchPeriodRoot return the same view.
      return new ItemDateOfPlanBinding((ConstraintLayout) rootView,
          constraintSelectDispatchPeriodRoot, imgSelectDispatchPeriodItemSelect,
          textSelectDispatchPeriodDate, textSelectDispatchPeriodWeekday, viewDivider);
    }
    // Only reached by a break from the block above; the message carries the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
