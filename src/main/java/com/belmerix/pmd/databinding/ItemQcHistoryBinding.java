/*
 * Holds the five required views of the item_qc_history layout, one AppCompatImageView and four
 * AppCompatTextViews, as final fields beneath a ConstraintLayout root. The inflate overloads both
 * finish by handing the inflated root to bind. Callers with a root already inflated can call bind
 * themselves. bind finds every child before the private constructor stores them, and throws a
 * NullPointerException naming the first absent view, so a built instance has all fields set.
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

public final class ItemQcHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgQCTestForward;

  @NonNull
  public final AppCompatTextView textQCTestDate;

  @NonNull
  public final AppCompatTextView textQCTestStripCode;

  @NonNull
  public final AppCompatTextView textQCTestTime;

  @NonNull
  public final AppCompatTextView textQCTestType;

  private ItemQcHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgQCTestForward, @NonNull AppCompatTextView textQCTestDate,
      @NonNull AppCompatTextView textQCTestStripCode, @NonNull AppCompatTextView textQCTestTime,
      @NonNull AppCompatTextView textQCTestType) {
    this.rootView = rootView;
    this.imgQCTestForward = imgQCTestForward;
    this.textQCTestDate = textQCTestDate;
    this.textQCTestStripCode = textQCTestStripCode;
    this.textQCTestTime = textQCTestTime;
    this.textQCTestType = textQCTestType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQcHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQcHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root, not the parent, so bind
    // looks in the right tree. The parent, if given, only provides layout parameters here.
    View root = inflater.inflate(R.layout.item_qc_history, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQcHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow this order: imgQCTestForward, textQCTestDate, textQCTestStripCode,
      // textQCTestTime, textQCTestType. The first failure stops the search, so later missing views
      // go unreported.
      id = R.id.imgQCTestForward;
      AppCompatImageView imgQCTestForward = ViewBindings.findChildViewById(rootView, id);
      if (imgQCTestForward == null) {
        break missingId;
      }

      id = R.id.textQCTestDate;
      AppCompatTextView textQCTestDate = ViewBindings.findChildViewById(rootView, id);
      if (textQCTestDate == null) {
        break missingId;
      }

      id = R.id.textQCTestStripCode;
      AppCompatTextView textQCTestStripCode = ViewBindings.findChildViewById(rootView, id);
      if (textQCTestStripCode == null) {
        break missingId;
      }

      id = R.id.textQCTestTime;
      AppCompatTextView textQCTestTime = ViewBindings.findChildViewById(rootView, id);
      if (textQCTestTime == null) {
        break missingId;
      }

      id = R.id.textQCTestType;
      AppCompatTextView textQCTestType = ViewBindings.findChildViewById(rootView, id);
      if (textQCTestType == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ItemQcHistoryBinding((ConstraintLayout) rootView, imgQCTestForward, textQCTestDate,
          textQCTestStripCode, textQCTestTime, textQCTestType);
    }
    // Reached only through a break. If textQCTestTime alone is missing, the first three lookups
    // pass and the message names textQCTestTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
