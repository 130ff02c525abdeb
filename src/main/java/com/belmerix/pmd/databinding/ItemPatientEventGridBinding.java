/*
 * Maps the five required views of the item_patient_event_grid layout onto final fields of a
 * ConstraintLayout-rooted binding. A caller gets an instance either through inflate, which
 * inflates the layout and hands the root to bind, or by calling bind on a root it already has.
 * bind verifies each child in turn and throws NullPointerException naming the first one missing,
 * so every field of a built instance is set.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ItemPatientEventGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintName;

  @NonNull
  public final AppCompatImageView imgBorder;

  @NonNull
  public final TextView txtBedNo;

  @NonNull
  public final TextView txtIc;

  @NonNull
  public final TextView txtName;

  private ItemPatientEventGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintName, @NonNull AppCompatImageView imgBorder,
      @NonNull TextView txtBedNo, @NonNull TextView txtIc, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.constraintName = constraintName;
    this.imgBorder = imgBorder;
    this.txtBedNo = txtBedNo;
    this.txtIc = txtIc;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientEventGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientEventGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the result is the layout root and not the parent. An
    // attach request is honoured by the addView call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_patient_event_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientEventGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in this order: constraint_name, img_border, txt_bed_no, txt_ic, txt_name. If
      // img_border and txt_name are both absent, the error names img_border.
      id = R.id.constraint_name;
      ConstraintLayout constraintName = ViewBindings.findChildViewById(rootView, id);
      if (constraintName == null) {
        break missingId;
      }

      id = R.id.img_border;
      AppCompatImageView imgBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgBorder == null) {
        break missingId;
      }

      id = R.id.txt_bed_no;
      TextView txtBedNo = ViewBindings.findChildViewById(rootView, id);
      if (txtBedNo == null) {
        break missingId;
      }

      id = R.id.txt_ic;
      TextView txtIc = ViewBindings.findChildViewById(rootView, id);
      if (txtIc == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemPatientEventGridBinding((ConstraintLayout) rootView, constraintName, imgBorder,
          txtBedNo, txtIc, txtName);
    }
    // The labeled block only falls through to here by break, so id still holds the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
