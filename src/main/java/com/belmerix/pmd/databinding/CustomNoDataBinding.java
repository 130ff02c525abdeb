/*
 * Wraps the custom_no_data layout, a ConstraintLayout root with a single required image view.
 * inflate delegates to bind, which checks for that one child and builds the holder, or throws
 * NullPointerException naming its ID.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class CustomNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSyncedData;

  private CustomNoDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSyncedData) {
    this.rootView = rootView;
    this.imgSyncedData = imgSyncedData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; the optional parent lends only
    // layout params.
    View root = inflater.inflate(R.layout.custom_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNoDataBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that failed.
    int id;
    missingId: {
      id = R.id.img_synced_data;
      // With one lookup, the only way into the failure path below is this child being absent.
      ImageView imgSyncedData = ViewBindings.findChildViewById(rootView, id);
      if (imgSyncedData == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, else the cast throws ClassCastException after the
      // lookup has already succeeded.
      return new CustomNoDataBinding((ConstraintLayout) rootView, imgSyncedData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
