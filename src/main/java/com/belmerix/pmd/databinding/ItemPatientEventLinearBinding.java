/*
 * Maps the six required views of item_patient_event_linear onto final fields, including a
 * CircleImageView from the app's own widget package. Inflating goes through the two-argument
 * inflate overload into bind. bind can also be handed a root that was inflated elsewhere. bind
 * resolves every child in a fixed order before the private constructor stores them, and stops with
 * a NullPointerException naming the first missing view, so a built instance has no null fields.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;

public final class ItemPatientEventLinearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintName;

  /**
   * Declared as the app's CircleImageView, so the view at img_picture must be that class;
   * otherwise the assignment in bind throws ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final CircleImageView imgPicture;

  @NonNull
  public final ImageView imgPictureBorder;

  @NonNull
  public final TextView txtBedNo;

  @NonNull
  public final TextView txtIc;

  @NonNull
  public final TextView txtName;

  private ItemPatientEventLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintName, @NonNull CircleImageView imgPicture,
      @NonNull ImageView imgPictureBorder, @NonNull TextView txtBedNo, @NonNull TextView txtIc,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.constraintName = constraintName;
    this.imgPicture = imgPicture;
    this.imgPictureBorder = imgPictureBorder;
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
  public static ItemPatientEventLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientEventLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which is what bind must
    // search; the parent only contributes layout parameters here.
    View root = inflater.inflate(R.layout.item_patient_event_linear, parent, false);
    if (attachToParent) {
      // Precondition: requesting attachment with a null parent throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientEventLinearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which id is reported. If img_picture and txt_ic are both missing,
      // the search stops at img_picture and only that id is named.
      id = R.id.constraint_name;
      ConstraintLayout constraintName = ViewBindings.findChildViewById(rootView, id);
      if (constraintName == null) {
        break missingId;
      }

      id = R.id.img_picture;
      CircleImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.img_picture_border;
      ImageView imgPictureBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureBorder == null) {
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

      // The root must be a ConstraintLayout; another root type throws ClassCastException at this
      // cast.
      return new ItemPatientEventLinearBinding((ConstraintLayout) rootView, constraintName,
          imgPicture, imgPictureBorder, txtBedNo, txtIc, txtName);
    }
    // Reached only after a break, so id is the first view not found. For example, if only txt_name
    // is absent, the first five lookups pass and the message names txt_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
