/*
 * Binds the item_remark_header layout. inflate inflates it, using the given parent only for layout
 * params, and then calls bind, which finds the single text view under the LinearLayout root or
 * throws naming its id.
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

public final class ItemRemarkHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textItemRemarkHeader;

  private ItemRemarkHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textItemRemarkHeader) {
    this.rootView = rootView;
    this.textItemRemarkHeader = textItemRemarkHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemarkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemarkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_remark_header, parent, false);
    // The root is attached by hand after inflation, and a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemarkHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textItemRemarkHeader;
      // The lookup covers only the descendants of rootView, so a root that is itself the text view
      // does not match.
      AppCompatTextView textItemRemarkHeader = ViewBindings.findChildViewById(rootView, id);
      if (textItemRemarkHeader == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ItemRemarkHeaderBinding((LinearLayout) rootView, textItemRemarkHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
