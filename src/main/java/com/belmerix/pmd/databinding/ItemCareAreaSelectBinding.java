/*
 * Wraps the care area selection card and gives typed access to its arrow image and its two text
 * views. inflate builds the card and bind looks up the three children by ID in order, creating the
 * binding only when all are found and otherwise throwing a NullPointerException naming the first
 * missing ID.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

/**
 * A view binding class for the layout file 'item_care_area_select.xml'.
 */
public final class ItemCareAreaSelectBinding implements ViewBinding {
  /**
   * The root is a CardView, so bind's final cast fails with ClassCastException if the layout's top
   * element is anything else.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgCareAreaSelectTimeArrow;

  @NonNull
  public final AppCompatTextView textCareAreaSelectTimeTitle;

  @NonNull
  public final AppCompatTextView textCareAreaSelectTimeTxt;

  private ItemCareAreaSelectBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgCareAreaSelectTimeArrow,
      @NonNull AppCompatTextView textCareAreaSelectTimeTitle,
      @NonNull AppCompatTextView textCareAreaSelectTimeTxt) {
    this.rootView = rootView;
    this.imgCareAreaSelectTimeArrow = imgCareAreaSelectTimeArrow;
    this.textCareAreaSelectTimeTitle = textCareAreaSelectTimeTitle;
    this.textCareAreaSelectTimeTxt = textCareAreaSelectTimeTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCareAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the item is added to parent after inflation, so parent must then be
   * non-null.
   */
  @NonNull
  public static ItemCareAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the card the parent's layout parameters
    // while keeping the returned view the card itself.
    View root = inflater.inflate(R.layout.item_care_area_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCareAreaSelectBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break the error names the first absent child; for
    // example, a missing title stops there and the text lookup never runs.
    int id;
    missingId: {
      id = R.id.imgCareAreaSelectTimeArrow;
      AppCompatImageView imgCareAreaSelectTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgCareAreaSelectTimeArrow == null) {
        break missingId;
      }

      id = R.id.textCareAreaSelectTimeTitle;
      AppCompatTextView textCareAreaSelectTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCareAreaSelectTimeTitle == null) {
        break missingId;
      }

      id = R.id.textCareAreaSelectTimeTxt;
      AppCompatTextView textCareAreaSelectTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (textCareAreaSelectTimeTxt == null) {
        break missingId;
      }

      return new ItemCareAreaSelectBinding((CardView) rootView, imgCareAreaSelectTimeArrow,
          textCareAreaSelectTimeTitle, textCareAreaSelectTimeTxt);
    }
    // Turns the failing integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
