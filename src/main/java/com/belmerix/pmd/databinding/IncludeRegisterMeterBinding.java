/*
 * Gives typed access to the six required children of the include_register_meter layout: five text
 * views and one plain View. inflate builds the tree, optionally adds it to a parent, and passes
 * the root to bind. bind checks each child by id and creates the holder through the private
 * constructor only when all are found; otherwise it throws a NullPointerException naming the first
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

/**
 * An instance always refers to a complete set of views, since the only path to the constructor is
 * a bind that found all six.
 */
public final class IncludeRegisterMeterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textIncludeRegisterMeterBtn;

  @NonNull
  public final AppCompatTextView textIncludeRegisterMeterLearn;

  @NonNull
  public final AppCompatTextView textIncludeRegisterMeterNotNow;

  @NonNull
  public final AppCompatTextView textIncludeRegisterMeterProduct;

  @NonNull
  public final AppCompatTextView textIncludeRegisterMeterRegister;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View viewIncludeRegisterMeter;

  private IncludeRegisterMeterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textIncludeRegisterMeterBtn,
      @NonNull AppCompatTextView textIncludeRegisterMeterLearn,
      @NonNull AppCompatTextView textIncludeRegisterMeterNotNow,
      @NonNull AppCompatTextView textIncludeRegisterMeterProduct,
      @NonNull AppCompatTextView textIncludeRegisterMeterRegister,
      @NonNull View viewIncludeRegisterMeter) {
    // Only references are stored; the views stay owned by the tree under rootView.
    this.rootView = rootView;
    this.textIncludeRegisterMeterBtn = textIncludeRegisterMeterBtn;
    this.textIncludeRegisterMeterLearn = textIncludeRegisterMeterLearn;
    this.textIncludeRegisterMeterNotNow = textIncludeRegisterMeterNotNow;
    this.textIncludeRegisterMeterProduct = textIncludeRegisterMeterProduct;
    this.textIncludeRegisterMeterRegister = textIncludeRegisterMeterRegister;
    this.viewIncludeRegisterMeter = viewIncludeRegisterMeter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRegisterMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRegisterMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the explicit addView below does that when asked.
    View root = inflater.inflate(R.layout.include_register_meter, parent, false);
    // A null parent combined with true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRegisterMeterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Lookups run in declaration order. If textIncludeRegisterMeterNotNow is absent, the Btn and
    // Learn views have already been found, id is R.id.textIncludeRegisterMeterNotNow at the break,
    // and the Product, Register and view lookups never run.
    missingId: {
      id = R.id.textIncludeRegisterMeterBtn;
      AppCompatTextView textIncludeRegisterMeterBtn = ViewBindings.findChildViewById(rootView, id);
      if (textIncludeRegisterMeterBtn == null) {
        break missingId;
      }

      id = R.id.textIncludeRegisterMeterLearn;
      AppCompatTextView textIncludeRegisterMeterLearn = ViewBindings.findChildViewById(rootView, id);
      if (textIncludeRegisterMeterLearn == null) {
        break missingId;
      }

      id = R.id.textIncludeRegisterMeterNotNow;
      AppCompatTextView textIncludeRegisterMeterNotNow = ViewBindings.findChildViewById(rootView, id);
      if (textIncludeRegisterMeterNotNow == null) {
        break missingId;
      }

      id = R.id.textIncludeRegisterMeterProduct;
      AppCompatTextView textIncludeRegisterMeterProduct = ViewBindings.findChildViewById(rootView, id);
      if (textIncludeRegisterMeterProduct == null) {
        break missingId;
      }

      id = R.id.textIncludeRegisterMeterRegister;
      AppCompatTextView textIncludeRegisterMeterRegister = ViewBindings.findChildViewById(rootView, id);
      if (textIncludeRegisterMeterRegister == null) {
        break missingId;
      }

      id = R.id.viewIncludeRegisterMeter;
      View viewIncludeRegisterMeter = ViewBindings.findChildViewById(rootView, id);
      if (viewIncludeRegisterMeter == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six lookups pass, so a wrong root type
      // throws ClassCastException here.
      return new IncludeRegisterMeterBinding((ConstraintLayout) rootView,
          textIncludeRegisterMeterBtn, textIncludeRegisterMeterLearn, textIncludeRegisterMeterNotNow,
          textIncludeRegisterMeterProduct, textIncludeRegisterMeterRegister,
          viewIncludeRegisterMeter);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
