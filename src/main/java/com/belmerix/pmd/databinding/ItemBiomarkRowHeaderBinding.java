/*
 * Holds direct references to the views of the item_biomark_row_header layout: a LinearLayout root,
 * an image named for a "more" action and a header text view. An inflate overload inflates the
 * layout and passes the root to bind. bind finds the image, casts the root, then finds the text
 * view. The first of the two that is absent ends bind with a NullPointerException naming its ID.
 * On success all three views reach the private constructor.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ItemBiomarkRowHeaderBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgItemBiomarkRowHeaderMore;

  /**
   * Filled from the root cast in bind, so it is the same object as rootView and the value getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout linearItemBiomarkRowHeaderRoot;

  @NonNull
  public final AppCompatTextView textItemBiomarkRowHeader;

  private ItemBiomarkRowHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgItemBiomarkRowHeaderMore,
      @NonNull LinearLayout linearItemBiomarkRowHeaderRoot,
      @NonNull AppCompatTextView textItemBiomarkRowHeader) {
    this.rootView = rootView;
    this.imgItemBiomarkRowHeaderMore = imgItemBiomarkRowHeaderMore;
    this.linearItemBiomarkRowHeaderRoot = linearItemBiomarkRowHeaderRoot;
    this.textItemBiomarkRowHeader = textItemBiomarkRowHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiomarkRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiomarkRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; the parent, if any, only supplies layout parameters.
    // With attachToParent true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_biomark_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiomarkRowHeaderBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The image is looked up before anything else, so if both children are missing the message
      // names imgItemBiomarkRowHeaderMore.
      id = R.id.imgItemBiomarkRowHeaderMore;
      AppCompatImageView imgItemBiomarkRowHeaderMore = ViewBindings.findChildViewById(rootView, id);
      if (imgItemBiomarkRowHeaderMore == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A root that is not a LinearLayout therefore fails
      // with ClassCastException only after the image lookup has succeeded.
      LinearLayout linearItemBiomarkRowHeaderRoot = (LinearLayout) rootView;

      id = R.id.textItemBiomarkRowHeader;
      AppCompatTextView textItemBiomarkRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (textItemBiomarkRowHeader == null) {
        break missingId;
      }

      return new ItemBiomarkRowHeaderBinding((LinearLayout) rootView, imgItemBiomarkRowHeaderMore,
          linearItemBiomarkRowHeaderRoot, textItemBiomarkRowHeader);
    }
    // The ID still holds the value of the lookup that failed and becomes its package:type/entry
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
