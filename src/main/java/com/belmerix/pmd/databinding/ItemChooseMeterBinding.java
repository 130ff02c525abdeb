/*
 * Binds the one-text meter choice item: inflate creates it and bind finds its single text view by
 * ID, throwing a NullPointerException with the resource name if that view is absent.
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

/**
 * A view binding class for the layout file 'item_choose_meter.xml'.
 */
public final class ItemChooseMeterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseMeterTv;

  private ItemChooseMeterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseMeterTv) {
    this.rootView = rootView;
    this.chooseMeterTv = chooseMeterTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root that bind expects; parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_choose_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseMeterBinding bind(@NonNull View rootView) {
    // With only one view to check, the lookup and the failure path sit inline rather than in a
    // labeled block.
    int id = R.id.choose_meter_tv;
    TextView chooseMeterTv = ViewBindings.findChildViewById(rootView, id);
    // The binding is never built with a null view; the exception message names the missing
    // resource.
    if (chooseMeterTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after the
    // lookup has already succeeded.
    return new ItemChooseMeterBinding((ConstraintLayout) rootView, chooseMeterTv);
  }
}
