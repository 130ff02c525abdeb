/*
 * Binds the custom_loading_window layout, exposing two images, two text views, and the
 * ConstraintLayout root again as relativeLoading. bind checks the four children in order, taking
 * relativeLoading straight from the root between the second and third lookups. It throws a
 * NullPointerException naming the first missing id. Both inflate overloads end in bind.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class CustomLoadingWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLoadRightest;

  @NonNull
  public final AppCompatImageView imgLoadingSpin;

  /**
   * The same object as rootView and getRoot(), typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout relativeLoading;

  @NonNull
  public final AppCompatTextView textLoadDetailInfo;

  @NonNull
  public final AppCompatTextView textLoadMessage;

  private CustomLoadingWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgLoadRightest, @NonNull AppCompatImageView imgLoadingSpin,
      @NonNull ConstraintLayout relativeLoading, @NonNull AppCompatTextView textLoadDetailInfo,
      @NonNull AppCompatTextView textLoadMessage) {
    this.rootView = rootView;
    this.imgLoadRightest = imgLoadRightest;
    this.imgLoadingSpin = imgLoadingSpin;
    this.relativeLoading = relativeLoading;
    this.textLoadDetailInfo = textLoadDetailInfo;
    this.textLoadMessage = textLoadMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoadingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoadingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root. A requested attach
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_loading_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoadingWindowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.imgLoadRightest;
      AppCompatImageView imgLoadRightest = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadRightest == null) {
        break missingId;
      }

      id = R.id.imgLoadingSpin;
      AppCompatImageView imgLoadingSpin = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadingSpin == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot trigger the missing-view path. If
      // the root is not a ConstraintLayout, the cast throws here, after the two image lookups but
      // before the text lookups.
      ConstraintLayout relativeLoading = (ConstraintLayout) rootView;

      id = R.id.textLoadDetailInfo;
      AppCompatTextView textLoadDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (textLoadDetailInfo == null) {
        break missingId;
      }

      id = R.id.textLoadMessage;
      AppCompatTextView textLoadMessage = ViewBindings.findChildViewById(rootView, id);
      if (textLoadMessage == null) {
        break missingId;
      }

      return new CustomLoadingWindowBinding((ConstraintLayout) rootView, imgLoadRightest,
          imgLoadingSpin, relativeLoading, textLoadDetailInfo, textLoadMessage);
    }
    // For example, when both images are found but textLoadDetailInfo is absent, id still holds
    // R.id.textLoadDetailInfo and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
