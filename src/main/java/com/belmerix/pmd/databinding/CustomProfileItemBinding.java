/*
 * Binds the custom_profile_item layout to one image view and two text views under a
 * ConstraintLayout root. Callers either inflate the layout, optionally adding it to a parent, or
 * hand an existing view to bind; both routes end in bind's ordered lookups. A successful bind
 * returns a holder whose fields are set once, while a failed lookup stops at the first missing
 * child and raises NullPointerException with that child's resource name.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

/**
 * Binding for custom_profile_item. Its three children are looked up under camelCase IDs from
 * R.id.
 */
public final class CustomProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCreatePatientScan;

  @NonNull
  public final TextView textItemName;

  @NonNull
  public final TextView textItemValue;

  private CustomProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCreatePatientScan, @NonNull TextView textItemName,
      @NonNull TextView textItemValue) {
    this.rootView = rootView;
    this.imgCreatePatientScan = imgCreatePatientScan;
    this.textItemName = textItemName;
    this.textItemValue = textItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than through the inflater, so the view handed to bind
    // is the layout's own root.
    View root = inflater.inflate(R.layout.custom_profile_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProfileItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that failed.
    int id;
    missingId: {
      // Lookups run image, name, value; if both the image and a text view are absent, the message
      // names the image, because the first break wins.
      id = R.id.imgCreatePatientScan;
      AppCompatImageView imgCreatePatientScan = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatePatientScan == null) {
        break missingId;
      }

      id = R.id.textItemName;
      TextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.textItemValue;
      TextView textItemValue = ViewBindings.findChildViewById(rootView, id);
      if (textItemValue == null) {
        break missingId;
      }

      return new CustomProfileItemBinding((ConstraintLayout) rootView, imgCreatePatientScan,
          textItemName, textItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
