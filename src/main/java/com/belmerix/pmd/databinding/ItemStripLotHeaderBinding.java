/*
 * Binds the item_strip_lot_header layout to a single AppCompatTextView field. inflate inflates
 * with attach set to false, adds the root by hand when asked, and then calls bind, which finds
 * textHeader beneath the ConstraintLayout root or throws with the resource name of its id.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ItemStripLotHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textHeader;

  private ItemStripLotHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textHeader) {
    this.rootView = rootView;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStripLotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStripLotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; if attachToParent is true and parent is null,
    // addView below throws.
    View root = inflater.inflate(R.layout.item_strip_lot_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStripLotHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textHeader;
      AppCompatTextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      return new ItemStripLotHeaderBinding((ConstraintLayout) rootView, textHeader);
    }
    // Reached only through the break, when textHeader is absent; id then still holds
    // R.id.textHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
