/*
 * Binds the custom_dot_layout layout, whose root must be a RelativeLayout, to a holder with one
 * image and one text view. inflate hands the tree to bind, which looks up img_dot, then
 * text_count, and throws a NullPointerException naming the first id it cannot find.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class CustomDotLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final TextView textCount;

  private CustomDotLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDot,
      @NonNull TextView textCount) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. A true attachToParent with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.custom_dot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDotLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.img_dot;
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point. The cast then requires a RelativeLayout root
      // and throws ClassCastException otherwise.
      return new CustomDotLayoutBinding((RelativeLayout) rootView, imgDot, textCount);
    }
    // If img_dot is absent, the message names img_dot even when text_count is also absent, because
    // the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
