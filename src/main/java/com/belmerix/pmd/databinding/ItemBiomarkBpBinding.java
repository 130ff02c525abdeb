/*
 * Holds direct references to the views of the item_biomark_bp layout, which holds paired sbp and
 * dbp groups: a status image, a label and three data text views for each, plus a type container
 * and three LinearLayouts. An inflate overload inflates the layout and passes the root to bind.
 * bind treats the root itself as constraintBp and then makes fourteen child lookups in a fixed
 * order. The first lookup that finds nothing ends the chain with a NullPointerException naming
 * that ID. If all fourteen are found, the private constructor stores them, so every public field
 * is non-null once an instance exists.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ItemBiomarkBpBinding implements androidx.viewbinding.ViewBinding {

  /**
   * The top-level view passed to bind; getRoot returns it, and it is the same object as
   * constraintBp.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Not found by lookup: bind casts the root to fill this field, so changes made through it affect
   * the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintBp;

  @NonNull
  public final ConstraintLayout constraintType;

  @NonNull
  public final ImageView imgDbpStatus;

  @NonNull
  public final ImageView imgSbpStatus;

  @NonNull
  public final LinearLayout linearData;

  @NonNull
  public final LinearLayout linearData1;

  @NonNull
  public final LinearLayout linearData2;

  @NonNull
  public final TextView txtDbp;

  @NonNull
  public final TextView txtDbpData;

  @NonNull
  public final TextView txtDbpData1;

  @NonNull
  public final TextView txtDbpData2;

  @NonNull
  public final TextView txtSbp;

  @NonNull
  public final TextView txtSbpData;

  @NonNull
  public final TextView txtSbpData1;

  @NonNull
  public final TextView txtSbpData2;

  private ItemBiomarkBpBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBp, @NonNull ConstraintLayout constraintType,
      @NonNull ImageView imgDbpStatus, @NonNull ImageView imgSbpStatus,
      @NonNull LinearLayout linearData, @NonNull LinearLayout linearData1,
      @NonNull LinearLayout linearData2, @NonNull TextView txtDbp, @NonNull TextView txtDbpData,
      @NonNull TextView txtDbpData1, @NonNull TextView txtDbpData2, @NonNull TextView txtSbp,
      @NonNull TextView txtSbpData, @NonNull TextView txtSbpData1, @NonNull TextView txtSbpData2) {
    this.rootView = rootView;
    this.constraintBp = constraintBp;
    this.constraintType = constraintType;
    this.imgDbpStatus = imgDbpStatus;
    this.imgSbpStatus = imgSbpStatus;
    this.linearData = linearData;
    this.linearData1 = linearData1;
    this.linearData2 = linearData2;
    this.txtDbp = txtDbp;
    this.txtDbpData = txtDbpData;
    this.txtDbpData1 = txtDbpData1;
    this.txtDbpData2 = txtDbpData2;
    this.txtSbp = txtSbp;
    this.txtSbpData = txtSbpData;
    this.txtSbpData1 = txtSbpData1;
    this.txtSbpData2 = txtSbpData2;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiomarkBpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no container layout
    // parameters and no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiomarkBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; the parent, if any, only supplies layout parameters.
    // Adding it to the parent is a separate step, and that step needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_biomark_bp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the root has already been added to
    // the parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemBiomarkBpBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // The order of the lookups decides which ID is reported when several are absent. For example,
    // if txt_dbp and txt_sbp_data2 were both gone, txt_dbp would be named because it comes
    // earlier.
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child view is present.
      ConstraintLayout constraintBp = (ConstraintLayout) rootView;

      id = R.id.constraint_type;
      ConstraintLayout constraintType = ViewBindings.findChildViewById(rootView, id);
      if (constraintType == null) {
        break missingId;
      }

      id = R.id.img_dbp_status;
      ImageView imgDbpStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgDbpStatus == null) {
        break missingId;
      }

      id = R.id.img_sbp_status;
      ImageView imgSbpStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgSbpStatus == null) {
        break missingId;
      }

      id = R.id.linear_data;
      LinearLayout linearData = ViewBindings.findChildViewById(rootView, id);
      if (linearData == null) {
        break missingId;
      }

      id = R.id.linear_data1;
      LinearLayout linearData1 = ViewBindings.findChildViewById(rootView, id);
      if (linearData1 == null) {
        break missingId;
      }

      id = R.id.linear_data2;
      LinearLayout linearData2 = ViewBindings.findChildViewById(rootView, id);
      if (linearData2 == null) {
        break missingId;
      }

      id = R.id.txt_dbp;
      TextView txtDbp = ViewBindings.findChildViewById(rootView, id);
      if (txtDbp == null) {
        break missingId;
      }

      id = R.id.txt_dbp_data;
      TextView txtDbpData = ViewBindings.findChildViewById(rootView, id);
      if (txtDbpData == null) {
        break missingId;
      }

      id = R.id.txt_dbp_data1;
      TextView txtDbpData1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDbpData1 == null) {
        break missingId;
      }

      id = R.id.txt_dbp_data2;
      TextView txtDbpData2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDbpData2 == null) {
        break missingId;
      }

      id = R.id.txt_sbp;
      TextView txtSbp = ViewBindings.findChildViewById(rootView, id);
      if (txtSbp == null) {
        break missingId;
      }

      id = R.id.txt_sbp_data;
      TextView txtSbpData = ViewBindings.findChildViewById(rootView, id);
      if (txtSbpData == null) {
        break missingId;
      }

      id = R.id.txt_sbp_data1;
      TextView txtSbpData1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSbpData1 == null) {
        break missingId;
      }

      id = R.id.txt_sbp_data2;
      TextView txtSbpData2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSbpData2 == null) {
        break missingId;
      }

      // The root is cast a second time here and passed as both rootView and constraintBp, so the
      // two fields hold the same object.
      return new ItemBiomarkBpBinding((ConstraintLayout) rootView, constraintBp, constraintType,
          imgDbpStatus, imgSbpStatus, linearData, linearData1, linearData2, txtDbp, txtDbpData,
          txtDbpData1, txtDbpData2, txtSbp, txtSbpData, txtSbpData1, txtSbpData2);
    }
    // The integer ID becomes its package:type/entry name, so a missing img_sbp_status produces a
    // message ending in com.belmerix.pmd:id/img_sbp_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
