/*
 * Binds the photo picker header list-item layout, whose one required child is the album header
 * text. inflate loads the layout unattached, optionally adds it to the parent, and hands the root
 * to bind. bind either finds the child and wraps it with the root, or throws naming the missing
 * ID.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class RecycleitemPhotoPickerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlbumHeader;

  private RecycleitemPhotoPickerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAlbumHeader) {
    this.rootView = rootView;
    this.tvAlbumHeader = tvAlbumHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleitemPhotoPickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since the root is added through
   * parent.addView after inflating.
   */
  @NonNull
  public static RecycleitemPhotoPickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycleitem_photo_picker_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleitemPhotoPickerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so a break leaves it pointing at the missing view; the root is
    // then cast to LinearLayout, which the layout's root must be.
    missingId: {
      id = R.id.tv_album_header;
      TextView tvAlbumHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumHeader == null) {
        break missingId;
      }

      return new RecycleitemPhotoPickerHeaderBinding((LinearLayout) rootView, tvAlbumHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
