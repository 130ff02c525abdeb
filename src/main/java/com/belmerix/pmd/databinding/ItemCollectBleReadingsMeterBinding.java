/*
 * Binds the meter row of the item_collect_ble_readings_meter layout, pairing a plain ImageView
 * with a plain TextView. Both inflate overloads end in bind, which finds the two children by ID in
 * order and throws a NullPointerException naming the first one absent; the root passed in is what
 * getRoot returns.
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

/**
 * A view binding class for the layout file 'item_collect_ble_readings_meter.xml'.
 */
public final class ItemCollectBleReadingsMeterBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; a differently rooted
   * layout fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collectBleReadingsMeterImg;

  @NonNull
  public final TextView collectBleReadingsMeterTitle;

  private ItemCollectBleReadingsMeterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collectBleReadingsMeterImg,
      @NonNull TextView collectBleReadingsMeterTitle) {
    this.rootView = rootView;
    this.collectBleReadingsMeterImg = collectBleReadingsMeterImg;
    this.collectBleReadingsMeterTitle = collectBleReadingsMeterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectBleReadingsMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the row is appended to parent, which must then be non-null; when
   * false the caller is left to attach it.
   */
  @NonNull
  public static ItemCollectBleReadingsMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collect_ble_readings_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectBleReadingsMeterBinding bind(@NonNull View rootView) {
    // Survives the labeled block so the break path can report which ID failed; if the image is
    // missing, the title is never looked up.
    int id;
    missingId: {
      id = R.id.collect_ble_readings_meter_img;
      ImageView collectBleReadingsMeterImg = ViewBindings.findChildViewById(rootView, id);
      if (collectBleReadingsMeterImg == null) {
        break missingId;
      }

      id = R.id.collect_ble_readings_meter_title;
      TextView collectBleReadingsMeterTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectBleReadingsMeterTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned views, so neither field is ever null.
      return new ItemCollectBleReadingsMeterBinding((ConstraintLayout) rootView,
          collectBleReadingsMeterImg, collectBleReadingsMeterTitle);
    }
    // id here is the first missing child's ID, converted to a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
