/*
 * Gives typed access to the activity_edit_patient_care_info layout: a ConstraintLayout root and
 * seven child views, among them a RecyclerView and two image buttons. inflate builds the tree, and
 * bind fills the fields. bind checks each child ID in a fixed order and stops at the first one it
 * cannot find, which makes the failure message name a single view. Once built, the binding never
 * changes, because every field is final and set in the private constructor.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ActivityEditPatientCareInfoBinding implements ViewBinding {
  /**
   * Reached through getRoot, which the ViewBinding interface requires; it is what a caller passes
   * to setContentView or adds to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintEditCareInfoMore;

  @NonNull
  public final AppCompatImageView imgEditCareInfoAdd;

  @NonNull
  public final AppCompatImageView imgEditCareInfoBack;

  @NonNull
  public final LinearLayout linearEditCareInfoBack;

  /**
   * This binding only holds the reference; setting any adapter or layout manager is left to the
   * code that owns the binding.
   */
  @NonNull
  public final RecyclerView recyclerEditCareInfo;

  @NonNull
  public final AppCompatTextView textEditCareInfoMore;

  @NonNull
  public final AppCompatTextView textEditCareInfoTitle;

  private ActivityEditPatientCareInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintEditCareInfoMore,
      @NonNull AppCompatImageView imgEditCareInfoAdd,
      @NonNull AppCompatImageView imgEditCareInfoBack,
      @NonNull LinearLayout linearEditCareInfoBack, @NonNull RecyclerView recyclerEditCareInfo,
      @NonNull AppCompatTextView textEditCareInfoMore,
      @NonNull AppCompatTextView textEditCareInfoTitle) {
    this.rootView = rootView;
    this.constraintEditCareInfoMore = constraintEditCareInfoMore;
    this.imgEditCareInfoAdd = imgEditCareInfoAdd;
    this.imgEditCareInfoBack = imgEditCareInfoBack;
    this.linearEditCareInfoBack = linearEditCareInfoBack;
    this.recyclerEditCareInfo = recyclerEditCareInfo;
    this.textEditCareInfoMore = textEditCareInfoMore;
    this.textEditCareInfoTitle = textEditCareInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPatientCareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflated root stays detached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPatientCareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout's root rather than parent, so
    // bind always receives this layout's own tree. A true flag with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.activity_edit_patient_care_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPatientCareInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Each failed lookup jumps out of this block to the throw. For example, if
    // recyclerEditCareInfo is missing, the message names it, and the two text views after it are
    // never looked up.
    missingId: {
      id = R.id.constraintEditCareInfoMore;
      ConstraintLayout constraintEditCareInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (constraintEditCareInfoMore == null) {
        break missingId;
      }

      id = R.id.imgEditCareInfoAdd;
      AppCompatImageView imgEditCareInfoAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgEditCareInfoAdd == null) {
        break missingId;
      }

      id = R.id.imgEditCareInfoBack;
      AppCompatImageView imgEditCareInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (imgEditCareInfoBack == null) {
        break missingId;
      }

      id = R.id.linearEditCareInfoBack;
      LinearLayout linearEditCareInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (linearEditCareInfoBack == null) {
        break missingId;
      }

      id = R.id.recyclerEditCareInfo;
      RecyclerView recyclerEditCareInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEditCareInfo == null) {
        break missingId;
      }

      id = R.id.textEditCareInfoMore;
      AppCompatTextView textEditCareInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (textEditCareInfoMore == null) {
        break missingId;
      }

      id = R.id.textEditCareInfoTitle;
      AppCompatTextView textEditCareInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEditCareInfoTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityEditPatientCareInfoBinding((ConstraintLayout) rootView,
          constraintEditCareInfoMore, imgEditCareInfoAdd, imgEditCareInfoBack,
          linearEditCareInfoBack, recyclerEditCareInfo, textEditCareInfoMore,
          textEditCareInfoTitle);
    }
    // Uses the last ID assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
