/*
 * Binds a layout whose root is a single TextView, so no child lookup is needed and bind simply
 * casts the root. The one view fills both the private root and the public text1 field, and inflate
 * feeds bind the same way as in the other bindings.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmerix.pmd.R;

import java.util.Objects;

/**
 * A view binding class for the layout file 'item_device_list_view_item.xml'.
 */
public final class ItemDeviceListViewItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same view as the root, so changes through either reference affect one TextView.
   */
  @NonNull
  public final TextView text1;

  private ItemDeviceListViewItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListViewItemBinding bind(@NonNull View rootView) {
    // The only null check here, since there is no child search to report a missing view; a null
    // root fails with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a TextView throws ClassCastException here; this is the only way bind can
    // fail for a non-null root.
    TextView text1 = (TextView) rootView;

    // Passing text1 twice makes getRoot and text1 return the same object.
    return new ItemDeviceListViewItemBinding(text1, text1);
  }
}
