/*
 * Binds the custom_collect_ble_meter layout, whose root must be a ConstraintLayout, to a holder
 * that exposes its one icon view. Both inflate overloads end in bind, which looks up the icon by
 * id and either returns the holder or throws a NullPointerException naming that id.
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

public final class CustomCollectBleMeterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCollectBleMeterIcon;

  private CustomCollectBleMeterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCollectBleMeterIcon) {
    this.rootView = rootView;
    this.imgCollectBleMeterIcon = imgCollectBleMeterIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCollectBleMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCollectBleMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterward keeps the returned root the layout
    // itself, never the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_collect_ble_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCollectBleMeterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.imgCollectBleMeterIcon;
      ImageView imgCollectBleMeterIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectBleMeterIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new CustomCollectBleMeterBinding((ConstraintLayout) rootView, imgCollectBleMeterIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
