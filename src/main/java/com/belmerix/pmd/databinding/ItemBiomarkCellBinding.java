/*
 * Holds direct references to the two views of the item_biomark_cell layout: its LinearLayout root
 * and one AppCompatTextView. An inflate overload inflates the layout and passes the root to bind.
 * bind finds the text view and stores it with the root in the private constructor.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ItemBiomarkCellBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by casting the root, not by a lookup, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout linearItemBiomarkCellRoot;

  @NonNull
  public final AppCompatTextView textItemBiomarkCell;

  private ItemBiomarkCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearItemBiomarkCellRoot, @NonNull AppCompatTextView textItemBiomarkCell) {
    this.rootView = rootView;
    this.linearItemBiomarkCellRoot = linearItemBiomarkCellRoot;
    this.textItemBiomarkCell = textItemBiomarkCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiomarkCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiomarkCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; the parent only supplies layout parameters, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_biomark_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiomarkCellBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException before the child lookup
    // runs.
    LinearLayout linearItemBiomarkCellRoot = (LinearLayout) rootView;

    int id = R.id.textItemBiomarkCell;
    AppCompatTextView textItemBiomarkCell = ViewBindings.findChildViewById(rootView, id);
    // With only one view to find, bind throws directly instead of breaking out of a labelled
    // block; the message carries the ID's package:type/entry name.
    if (textItemBiomarkCell == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemBiomarkCellBinding((LinearLayout) rootView, linearItemBiomarkCellRoot,
        textItemBiomarkCell);
  }
}
