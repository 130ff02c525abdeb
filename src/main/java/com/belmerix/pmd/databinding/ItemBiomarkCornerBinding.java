/*
 * Holds a direct reference to the single text view of the item_biomark_corner layout, next to its
 * LinearLayout root. An inflate overload inflates the layout and passes the root to bind. bind
 * finds the text view or throws, naming its ID.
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

public final class ItemBiomarkCornerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textItemBiomarkCorner;

  private ItemBiomarkCornerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textItemBiomarkCorner) {
    this.rootView = rootView;
    this.textItemBiomarkCorner = textItemBiomarkCorner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiomarkCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiomarkCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only by addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_biomark_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiomarkCornerBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // The only way out of this block other than the return is the null case, which falls through
    // to the throw with id still holding textItemBiomarkCorner.
    missingId: {
      id = R.id.textItemBiomarkCorner;
      AppCompatTextView textItemBiomarkCorner = ViewBindings.findChildViewById(rootView, id);
      if (textItemBiomarkCorner == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so a missing text view is reported before a
      // wrong root type would show up.
      return new ItemBiomarkCornerBinding((LinearLayout) rootView, textItemBiomarkCorner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
