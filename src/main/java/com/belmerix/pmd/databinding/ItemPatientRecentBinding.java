/*
 * Binds the four required views of the item_patient_recent layout, a ConstraintLayout root with a
 * CircleImageView and two TextViews, to final fields. Both inflate overloads inflate the layout
 * and pass the root to bind. bind confirms each child exists before constructing the binding, so a
 * constructed instance never carries a null view.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;

public final class ItemPatientRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintName;

  @NonNull
  public final CircleImageView imgPicture;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtYear;

  private ItemPatientRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintName, @NonNull CircleImageView imgPicture,
      @NonNull TextView txtName, @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.constraintName = constraintName;
    this.imgPicture = imgPicture;
    this.txtName = txtName;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root instead of the parent, and
    // bind runs on that root. When attachToParent is true, the addView call below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_patient_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientRecentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: the first missing id in this sequence is the only one
      // reported.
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

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // Cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemPatientRecentBinding((ConstraintLayout) rootView, constraintName, imgPicture,
          txtName, txtYear);
    }
    // Only a break gets here, so id is the failed lookup. If only txt_year is missing, the message
    // names txt_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
