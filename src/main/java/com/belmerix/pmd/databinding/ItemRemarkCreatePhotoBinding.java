/*
 * Binds the views of the item_remark_create_photo layout: a ConstraintLayout root plus three
 * children found by id. Either inflate overload ends in bind. bind returns a binding only when all
 * three children exist, and otherwise throws a NullPointerException naming the first absent id.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ItemRemarkCreatePhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root only after the three lookups, so a root of
   * another type that holds all three children fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintRemarkCreatePhotoDelete;

  @NonNull
  public final AppCompatImageView imgRemarkCreatePhoto;

  @NonNull
  public final AppCompatImageView imgRemarkCreatePhotoDelete;

  private ItemRemarkCreatePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRemarkCreatePhotoDelete,
      @NonNull AppCompatImageView imgRemarkCreatePhoto,
      @NonNull AppCompatImageView imgRemarkCreatePhotoDelete) {
    this.rootView = rootView;
    this.constraintRemarkCreatePhotoDelete = constraintRemarkCreatePhotoDelete;
    this.imgRemarkCreatePhoto = imgRemarkCreatePhoto;
    this.imgRemarkCreatePhotoDelete = imgRemarkCreatePhotoDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemarkCreatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemarkCreatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_remark_create_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemarkCreatePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so if two children are missing, only
      // the earlier one here is named.
      id = R.id.constraintRemarkCreatePhotoDelete;
      ConstraintLayout constraintRemarkCreatePhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkCreatePhotoDelete == null) {
        break missingId;
      }

      id = R.id.imgRemarkCreatePhoto;
      AppCompatImageView imgRemarkCreatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkCreatePhoto == null) {
        break missingId;
      }

      id = R.id.imgRemarkCreatePhotoDelete;
      AppCompatImageView imgRemarkCreatePhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkCreatePhotoDelete == null) {
        break missingId;
      }

      return new ItemRemarkCreatePhotoBinding((ConstraintLayout) rootView,
          constraintRemarkCreatePhotoDelete, imgRemarkCreatePhoto, imgRemarkCreatePhotoDelete);
    }
    // Reached only through a break, with id set to the missing child's id; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
