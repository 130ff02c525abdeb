/*
 * Gives typed access to the eleven required views of the custom_search_bar layout: a done button,
 * the search field, a guideline, two groups, five image views and a description label.
 * Construction flows from either inflate overload into bind, which resolves the IDs one by one and
 * hands them all to the private constructor in a single call. Any absent ID aborts the whole bind,
 * so no partly filled holder is returned. The ConstraintLayout root is kept private and exposed
 * only through getRoot.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class CustomSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSearchDone;

  @NonNull
  public final EditText edtSearch;

  /**
   * The Guideline and the two Group fields are ConstraintLayout helpers, yet bind looks them up by
   * ID exactly like the visible widgets, so each must still be present in the layout.
   */
  @NonNull
  public final Guideline glQrFull;

  @NonNull
  public final Group grpQrFull;

  @NonNull
  public final Group grpQrHalf;

  @NonNull
  public final ImageView imgBgQrFull;

  @NonNull
  public final ImageView imgBgQrHalf;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgQrCodeFull;

  @NonNull
  public final ImageView imgQrCodeHalf;

  @NonNull
  public final TextView txtQrDesc;

  private CustomSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSearchDone, @NonNull EditText edtSearch,
      @NonNull Guideline glQrFull, @NonNull Group grpQrFull, @NonNull Group grpQrHalf,
      @NonNull ImageView imgBgQrFull, @NonNull ImageView imgBgQrHalf, @NonNull ImageView imgClear,
      @NonNull ImageView imgQrCodeFull, @NonNull ImageView imgQrCodeHalf,
      @NonNull TextView txtQrDesc) {
    this.rootView = rootView;
    this.btnSearchDone = btnSearchDone;
    this.edtSearch = edtSearch;
    this.glQrFull = glQrFull;
    this.grpQrFull = grpQrFull;
    this.grpQrHalf = grpQrHalf;
    this.imgBgQrFull = imgBgQrFull;
    this.imgBgQrHalf = imgBgQrHalf;
    this.imgClear = imgClear;
    this.imgQrCodeFull = imgQrCodeFull;
    this.imgQrCodeHalf = imgQrCodeHalf;
    this.txtQrDesc = txtQrDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to the constructor; for a holder built by inflate this is the
    // inflated layout, attached to the parent only if requested.
    return rootView;
  }

  @NonNull
  public static CustomSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards keeps root pointing at the inflated layout,
    // since an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.custom_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchBarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that failed.
    int id;
    // The labelled block gives every lookup one shared exit: each break skips the constructor call
    // and lands on the throw below with id still set.
    missingId: {
      id = R.id.btn_search_done;
      AppCompatButton btnSearchDone = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchDone == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // Example: if gl_qr_full is missing, the first two lookups succeed, id is set to gl_qr_full,
      // the break fires, and the error names that ID while the later IDs are never checked.
      id = R.id.gl_qr_full;
      Guideline glQrFull = ViewBindings.findChildViewById(rootView, id);
      if (glQrFull == null) {
        break missingId;
      }

      id = R.id.grp_qr_full;
      Group grpQrFull = ViewBindings.findChildViewById(rootView, id);
      if (grpQrFull == null) {
        break missingId;
      }

      id = R.id.grp_qr_half;
      Group grpQrHalf = ViewBindings.findChildViewById(rootView, id);
      if (grpQrHalf == null) {
        break missingId;
      }

      id = R.id.img_bg_qr_full;
      ImageView imgBgQrFull = ViewBindings.findChildViewById(rootView, id);
      if (imgBgQrFull == null) {
        break missingId;
      }

      id = R.id.img_bg_qr_half;
      ImageView imgBgQrHalf = ViewBindings.findChildViewById(rootView, id);
      if (imgBgQrHalf == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_qr_code_full;
      ImageView imgQrCodeFull = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCodeFull == null) {
        break missingId;
      }

      id = R.id.img_qr_code_half;
      ImageView imgQrCodeHalf = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCodeHalf == null) {
        break missingId;
      }

      id = R.id.txt_qr_desc;
      TextView txtQrDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtQrDesc == null) {
        break missingId;
      }

      return new CustomSearchBarBinding((ConstraintLayout) rootView, btnSearchDone, edtSearch,
          glQrFull, grpQrFull, grpQrHalf, imgBgQrFull, imgBgQrHalf, imgClear, imgQrCodeFull,
          imgQrCodeHalf, txtQrDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
