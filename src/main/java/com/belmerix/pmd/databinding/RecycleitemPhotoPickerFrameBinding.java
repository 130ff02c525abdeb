/*
 * Binds the photo picker frame list-item layout to typed view fields. inflate loads the layout
 * without attaching it, adds it to the parent by hand when asked, then passes the root to bind.
 * bind looks up each required child by ID and builds the binding, or throws naming the first ID it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.SquareImageView;

public final class RecycleitemPhotoPickerFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelectBack;

  @NonNull
  public final SquareImageView imgSelectFrame;

  @NonNull
  public final SquareImageView imgThumbnail;

  @NonNull
  public final TextView tvSelectCount;

  private RecycleitemPhotoPickerFrameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSelectBack, @NonNull SquareImageView imgSelectFrame,
      @NonNull SquareImageView imgThumbnail, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.imgSelectBack = imgSelectBack;
    this.imgSelectFrame = imgSelectFrame;
    this.imgThumbnail = imgThumbnail;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleitemPhotoPickerFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so its layout params apply, but attaching is left to
   * addView; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static RecycleitemPhotoPickerFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycleitem_photo_picker_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleitemPhotoPickerFrameBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break out of this block leaves id
    // holding the first missing view's ID for the error message below.
    missingId: {
      id = R.id.img_select_back;
      ImageView imgSelectBack = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectBack == null) {
        break missingId;
      }

      id = R.id.img_select_frame;
      SquareImageView imgSelectFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectFrame == null) {
        break missingId;
      }

      id = R.id.img_thumbnail;
      SquareImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new RecycleitemPhotoPickerFrameBinding((LinearLayout) rootView, imgSelectBack,
          imgSelectFrame, imgThumbnail, tvSelectCount);
    }
    // getResourceName gives the full package:type/entry name, so the message says which layout ID
    // was absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
