/*
 * Gives typed access to the nine required child views of the include_meter_register_done layout,
 * so callers avoid searching for each one. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by id and calls the private constructor only when all nine
 * are present. A missing child stops construction with a NullPointerException naming that id. The
 * object only holds references to views of the one tree it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

/**
 * Instances come only from bind, directly or through inflate, so every field is non-null once an
 * instance exists.
 */
public final class IncludeMeterRegisterDoneBinding implements ViewBinding {
  /**
   * Outermost layout of the tree, reached through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility changes to the views it references, so setting
   * this one's visibility affects several views at once.
   */
  @NonNull
  public final Group groupMeterRegisterDoneProduct;

  @NonNull
  public final AppCompatImageView imgMeterRegisterDoneCancel;

  @NonNull
  public final RecyclerView recyclerMeterRegisterDone;

  @NonNull
  public final AppCompatTextView textMeterRegisterDoneProductDate;

  @NonNull
  public final AppCompatTextView textMeterRegisterDoneProductTitle;

  @NonNull
  public final AppCompatTextView textMeterRegisterDoneProductTxt;

  @NonNull
  public final AppCompatTextView textMeterRegisterDoneTitle;

  @NonNull
  public final AppCompatTextView textMeterRegisterDoneWarranty;

  @NonNull
  public final View viewMeterRegisterDoneTitle;

  private IncludeMeterRegisterDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupMeterRegisterDoneProduct,
      @NonNull AppCompatImageView imgMeterRegisterDoneCancel,
      @NonNull RecyclerView recyclerMeterRegisterDone,
      @NonNull AppCompatTextView textMeterRegisterDoneProductDate,
      @NonNull AppCompatTextView textMeterRegisterDoneProductTitle,
      @NonNull AppCompatTextView textMeterRegisterDoneProductTxt,
      @NonNull AppCompatTextView textMeterRegisterDoneTitle,
      @NonNull AppCompatTextView textMeterRegisterDoneWarranty,
      @NonNull View viewMeterRegisterDoneTitle) {
    this.rootView = rootView;
    this.groupMeterRegisterDoneProduct = groupMeterRegisterDoneProduct;
    this.imgMeterRegisterDoneCancel = imgMeterRegisterDoneCancel;
    this.recyclerMeterRegisterDone = recyclerMeterRegisterDone;
    this.textMeterRegisterDoneProductDate = textMeterRegisterDoneProductDate;
    this.textMeterRegisterDoneProductTitle = textMeterRegisterDoneProductTitle;
    this.textMeterRegisterDoneProductTxt = textMeterRegisterDoneProductTxt;
    this.textMeterRegisterDoneTitle = textMeterRegisterDoneTitle;
    this.textMeterRegisterDoneWarranty = textMeterRegisterDoneWarranty;
    this.viewMeterRegisterDoneTitle = viewMeterRegisterDoneTitle;
  }

  /**
   * Returns the same object bind received as rootView, which is the view to place in a window or
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMeterRegisterDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout
    // attributes on the root element take effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMeterRegisterDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The inflater still uses parent to build layout
    // params, but it returns the layout's own root rather than parent, and the attach is done
    // explicitly below.
    View root = inflater.inflate(R.layout.include_meter_register_done, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static IncludeMeterRegisterDoneBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id just
    // searched. For example, if recyclerMeterRegisterDone is absent, id equals
    // R.id.recyclerMeterRegisterDone and the five later lookups never run.
    missingId: {
      id = R.id.groupMeterRegisterDoneProduct;
      Group groupMeterRegisterDoneProduct = ViewBindings.findChildViewById(rootView, id);
      if (groupMeterRegisterDoneProduct == null) {
        break missingId;
      }

      id = R.id.imgMeterRegisterDoneCancel;
      AppCompatImageView imgMeterRegisterDoneCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgMeterRegisterDoneCancel == null) {
        break missingId;
      }

      id = R.id.recyclerMeterRegisterDone;
      RecyclerView recyclerMeterRegisterDone = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMeterRegisterDone == null) {
        break missingId;
      }

      id = R.id.textMeterRegisterDoneProductDate;
      AppCompatTextView textMeterRegisterDoneProductDate = ViewBindings.findChildViewById(rootView, id);
      if (textMeterRegisterDoneProductDate == null) {
        break missingId;
      }

      id = R.id.textMeterRegisterDoneProductTitle;
      AppCompatTextView textMeterRegisterDoneProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMeterRegisterDoneProductTitle == null) {
        break missingId;
      }

      id = R.id.textMeterRegisterDoneProductTxt;
      AppCompatTextView textMeterRegisterDoneProductTxt = ViewBindings.findChildViewById(rootView, id);
      if (textMeterRegisterDoneProductTxt == null) {
        break missingId;
      }

      id = R.id.textMeterRegisterDoneTitle;
      AppCompatTextView textMeterRegisterDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMeterRegisterDoneTitle == null) {
        break missingId;
      }

      id = R.id.textMeterRegisterDoneWarranty;
      AppCompatTextView textMeterRegisterDoneWarranty = ViewBindings.findChildViewById(rootView, id);
      if (textMeterRegisterDoneWarranty == null) {
        break missingId;
      }

      id = R.id.viewMeterRegisterDoneTitle;
      View viewMeterRegisterDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterRegisterDoneTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all nine lookups succeed, so a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new IncludeMeterRegisterDoneBinding((ConstraintLayout) rootView,
          groupMeterRegisterDoneProduct, imgMeterRegisterDoneCancel, recyclerMeterRegisterDone,
          textMeterRegisterDoneProductDate, textMeterRegisterDoneProductTitle,
          textMeterRegisterDoneProductTxt, textMeterRegisterDoneTitle, textMeterRegisterDoneWarranty,
          viewMeterRegisterDoneTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
