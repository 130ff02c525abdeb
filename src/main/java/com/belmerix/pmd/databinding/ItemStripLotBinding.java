/*
 * Binds the item_strip_lot layout, whose root ConstraintLayout also serves as constraintStripItem.
 * inflate inflates the layout and passes the root to bind. bind looks up the date text, the lot
 * number text and the decoration view by id, in that order, and throws with the resource name of
 * the first one absent.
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

public final class ItemStripLotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind sets both from one argument.
   */
  @NonNull
  public final ConstraintLayout constraintStripItem;

  @NonNull
  public final TextView txtStripDate;

  @NonNull
  public final TextView txtStripLotNumber;

  @NonNull
  public final View viewDecoration;

  private ItemStripLotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintStripItem, @NonNull TextView txtStripDate,
      @NonNull TextView txtStripLotNumber, @NonNull View viewDecoration) {
    this.rootView = rootView;
    this.constraintStripItem = constraintStripItem;
    this.txtStripDate = txtStripDate;
    this.txtStripLotNumber = txtStripLotNumber;
    this.viewDecoration = viewDecoration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStripLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStripLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_strip_lot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStripLotBinding bind(@NonNull View rootView) {
    // The root fills this field without a lookup. Because the cast runs before any id check, a
    // root that is not a ConstraintLayout throws ClassCastException even when all three children
    // exist.
    ConstraintLayout constraintStripItem = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.txt_strip_date;
      TextView txtStripDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStripDate == null) {
        break missingId;
      }

      id = R.id.txt_strip_lot_number;
      TextView txtStripLotNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtStripLotNumber == null) {
        break missingId;
      }

      id = R.id.viewDecoration;
      // Example: if txt_strip_date and txt_strip_lot_number are found but viewDecoration is not,
      // id is R.id.viewDecoration when the break jumps out, so the message names that id.
      View viewDecoration = ViewBindings.findChildViewById(rootView, id);
      if (viewDecoration == null) {
        break missingId;
      }

      return new ItemStripLotBinding((ConstraintLayout) rootView, constraintStripItem, txtStripDate,
          txtStripLotNumber, viewDecoration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
