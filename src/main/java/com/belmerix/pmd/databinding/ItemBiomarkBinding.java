/*
 * Holds direct references to the views of the item_biomark layout: three ConstraintLayout
 * containers, a status image and four text views. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each child by ID in a fixed order and throws at the first one
 * that is absent. On success every view goes to the private constructor, so each public field is
 * set once and is non-null from then on.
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
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ItemBiomarkBinding implements androidx.viewbinding.ViewBinding {

  /**
   * The layout's top-level view, cast from the View given to bind; getRoot returns it, and callers
   * attach it to a parent or use it as content.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintData;

  @NonNull
  public final ConstraintLayout constraintData1;

  @NonNull
  public final ConstraintLayout constraintData2;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtData;

  @NonNull
  public final TextView txtData1;

  @NonNull
  public final TextView txtData2;

  @NonNull
  public final TextView txtType;

  private ItemBiomarkBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintData, @NonNull ConstraintLayout constraintData1,
      @NonNull ConstraintLayout constraintData2, @NonNull ImageView imgStatus,
      @NonNull TextView txtData, @NonNull TextView txtData1, @NonNull TextView txtData2,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.constraintData = constraintData;
    this.constraintData1 = constraintData1;
    this.constraintData2 = constraintData2;
    this.imgStatus = imgStatus;
    this.txtData = txtData;
    this.txtData1 = txtData1;
    this.txtData2 = txtData2;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiomarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiomarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment so that the root view itself comes back; a
    // given parent only supplies layout parameters. When attachToParent is true, parent must be
    // non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.item_biomark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiomarkBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return to the throw below, so only the first absent view is
    // reported: if txt_data and txt_type were both missing, the message would name txt_data, which
    // is searched earlier.
    missingId: {
      id = R.id.constraint_data;
      ConstraintLayout constraintData = ViewBindings.findChildViewById(rootView, id);
      if (constraintData == null) {
        break missingId;
      }

      id = R.id.constraint_data1;
      ConstraintLayout constraintData1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintData1 == null) {
        break missingId;
      }

      id = R.id.constraint_data2;
      ConstraintLayout constraintData2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintData2 == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.txt_data;
      TextView txtData = ViewBindings.findChildViewById(rootView, id);
      if (txtData == null) {
        break missingId;
      }

      id = R.id.txt_data_1;
      TextView txtData1 = ViewBindings.findChildViewById(rootView, id);
      if (txtData1 == null) {
        break missingId;
      }

      id = R.id.txt_data_2;
      TextView txtData2 = ViewBindings.findChildViewById(rootView, id);
      if (txtData2 == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // type fails here with a ClassCastException.
      return new ItemBiomarkBinding((ConstraintLayout) rootView, constraintData, constraintData1,
          constraintData2, imgStatus, txtData, txtData1, txtData2, txtType);
    }
    // getResourceName gives the package:type/entry form, so a missing txt_type produces a message
    // ending in com.belmerix.pmd:id/txt_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
