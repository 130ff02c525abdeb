/*
 * Binds the custom_spinner_item layout, whose ConstraintLayout root doubles as the spinner window
 * field, to a country image view and a country number text view. inflate passes the new tree to
 * bind; bind casts the root first, then looks up the two children by ID and builds the holder,
 * throwing NullPointerException with the missing ID's name if either is absent.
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

public final class CustomSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root layout itself, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout constraintCustomSpinnerWindow;

  @NonNull
  public final AppCompatImageView imgCustomSpinnerPatientCountry;

  @NonNull
  public final AppCompatTextView textCustomSpinnerPatientCountryNumber;

  private CustomSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCustomSpinnerWindow,
      @NonNull AppCompatImageView imgCustomSpinnerPatientCountry,
      @NonNull AppCompatTextView textCustomSpinnerPatientCountryNumber) {
    this.rootView = rootView;
    this.constraintCustomSpinnerWindow = constraintCustomSpinnerWindow;
    this.imgCustomSpinnerPatientCountry = imgCustomSpinnerPatientCountry;
    this.textCustomSpinnerPatientCountryNumber = textCustomSpinnerPatientCountryNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps root as the inflated item view; the parent, if given, supplies layout
    // params only.
    View root = inflater.inflate(R.layout.custom_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerItemBinding bind(@NonNull View rootView) {
    // The root view itself is the spinner window layout.
    ConstraintLayout constraintCustomSpinnerWindow = (ConstraintLayout) rootView;

    // The cast above runs before this block, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any ID is checked, and id records the ID being looked up so the
    // throw below can name it.
    int id;
    missingId: {
      id = R.id.imgCustomSpinnerPatientCountry;
      AppCompatImageView imgCustomSpinnerPatientCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomSpinnerPatientCountry == null) {
        break missingId;
      }

      id = R.id.textCustomSpinnerPatientCountryNumber;
      AppCompatTextView textCustomSpinnerPatientCountryNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCustomSpinnerPatientCountryNumber == null) {
        break missingId;
      }

      // The cast is repeated on the same object, so the root field and
      // constraintCustomSpinnerWindow refer to one view.
      return new CustomSpinnerItemBinding((ConstraintLayout) rootView,
          constraintCustomSpinnerWindow, imgCustomSpinnerPatientCountry,
          textCustomSpinnerPatientCountryNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
