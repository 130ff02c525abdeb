/*
 * Wraps one custom_biomark_item layout in typed fields for its image, line view and three text
 * views. inflate builds the layout and passes it to bind, which resolves the five ids in order and
 * returns an instance only when all of them exist; otherwise it throws a NullPointerException
 * naming the first absent id.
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

public final class CustomBiomarkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtItemValue;

  @NonNull
  public final TextView txtItemValueUnit;

  private CustomBiomarkItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgNext,
      @NonNull View lineView, @NonNull TextView txtItemName, @NonNull TextView txtItemValue,
      @NonNull TextView txtItemValueUnit) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.lineView = lineView;
    this.txtItemName = txtItemName;
    this.txtItemValue = txtItemValue;
    this.txtItemValueUnit = txtItemValueUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBiomarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes are not turned into layout parameters, so
    // this overload leaves sizing to whatever container the caller later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBiomarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the real parent lets the inflater keep the root's width and height attributes as
    // layout parameters for that container, while the false flag leaves attaching to the lines
    // below or to the caller.
    View root = inflater.inflate(R.layout.custom_biomark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call creates a new binding; calling bind twice on the same root yields two objects that
   * refer to the same views.
   */
  @NonNull
  public static CustomBiomarkItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.txt_item_name;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txt_item_value;
      TextView txtItemValue = ViewBindings.findChildViewById(rootView, id);
      if (txtItemValue == null) {
        break missingId;
      }

      id = R.id.txt_item_value_unit;
      TextView txtItemValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtItemValueUnit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five child lookups succeed, so a root
      // of another class fails here with ClassCastException.
      return new CustomBiomarkItemBinding((ConstraintLayout) rootView, imgNext, lineView,
          txtItemName, txtItemValue, txtItemValueUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
