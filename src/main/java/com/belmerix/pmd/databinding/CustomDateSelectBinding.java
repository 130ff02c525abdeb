/*
 * Binds the custom_date_select layout, exposing an icon, a date text and a weekday text, plus the
 * ConstraintLayout root under a second name. Inflation goes through bind, which checks the three
 * children in order. It stops at the first absent one with a NullPointerException naming its id;
 * otherwise it builds the holder through the private constructor.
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

public final class CustomDateSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than from
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout constraintDateSelect;

  @NonNull
  public final AppCompatImageView imgDateSelectIcon;

  @NonNull
  public final AppCompatTextView textDateSelectDate;

  @NonNull
  public final AppCompatTextView textDateSelectWeekDay;

  private CustomDateSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintDateSelect,
      @NonNull AppCompatImageView imgDateSelectIcon,
      @NonNull AppCompatTextView textDateSelectDate,
      @NonNull AppCompatTextView textDateSelectWeekDay) {
    this.rootView = rootView;
    this.constraintDateSelect = constraintDateSelect;
    this.imgDateSelectIcon = imgDateSelectIcon;
    this.textDateSelectDate = textDateSelectDate;
    this.textDateSelectWeekDay = textDateSelectWeekDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. Attaching, if requested, happens next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDateSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      // The root itself serves as constraintDateSelect and is not searched for, so this step
      // cannot reach the missing-view path. The cast still throws ClassCastException for a
      // non-ConstraintLayout root, before any child is checked.
      ConstraintLayout constraintDateSelect = (ConstraintLayout) rootView;

      id = R.id.imgDateSelectIcon;
      AppCompatImageView imgDateSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDateSelectIcon == null) {
        break missingId;
      }

      id = R.id.textDateSelectDate;
      AppCompatTextView textDateSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (textDateSelectDate == null) {
        break missingId;
      }

      id = R.id.textDateSelectWeekDay;
      AppCompatTextView textDateSelectWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (textDateSelectWeekDay == null) {
        break missingId;
      }

      return new CustomDateSelectBinding((ConstraintLayout) rootView, constraintDateSelect,
          imgDateSelectIcon, textDateSelectDate, textDateSelectWeekDay);
    }
    // id is the first of the three child ids that was not found. For example, it is
    // textDateSelectDate when the icon was found but the date text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
