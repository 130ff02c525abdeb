/*
 * Binds the activity_warranty_info layout to typed fields along an inflate-then-bind path: inflate
 * creates the layout from resources, and bind resolves each child by id and constructs an instance
 * only when all are present. The root is a LinearLayout, and two of the fields use AppCompat view
 * classes, so the views under those ids must be of those classes or the lookups fail with
 * ClassCastException.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ActivityWarrantyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgCloseWarranty;

  @NonNull
  public final LinearLayout linearCloseWarranty;

  @NonNull
  public final TextView textWarrantyDetail;

  @NonNull
  public final TextView textWarrantyExpiredDate;

  @NonNull
  public final TextView textWarrantySubtitle;

  @NonNull
  public final AppCompatTextView textWarrantyTitle;

  private ActivityWarrantyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgCloseWarranty,
      @NonNull LinearLayout linearCloseWarranty, @NonNull TextView textWarrantyDetail,
      @NonNull TextView textWarrantyExpiredDate, @NonNull TextView textWarrantySubtitle,
      @NonNull AppCompatTextView textWarrantyTitle) {
    this.rootView = rootView;
    this.imgCloseWarranty = imgCloseWarranty;
    this.linearCloseWarranty = linearCloseWarranty;
    this.textWarrantyDetail = textWarrantyDetail;
    this.textWarrantyExpiredDate = textWarrantyExpiredDate;
    this.textWarrantySubtitle = textWarrantySubtitle;
    this.textWarrantyTitle = textWarrantyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarrantyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarrantyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the false flag keeps the returned view as the
    // inflated LinearLayout rather than parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_warranty_info, parent, false);
    // A true flag with a null parent makes the addView call throw, so callers that attach must
    // pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all six ids; the lookups run in the order shown, so
   * the first absent one decides which name the exception reports.
   */
  @NonNull
  public static ActivityWarrantyInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup matches
      // only a view whose id equals that integer.
      id = R.id.imgCloseWarranty;
      // The ids here are camelCase, unlike the snake_case ids of the other bindings, so a missing
      // one is reported with its exact name, for instance ending in :id/imgCloseWarranty.
      AppCompatImageView imgCloseWarranty = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseWarranty == null) {
        break missingId;
      }

      id = R.id.linearCloseWarranty;
      LinearLayout linearCloseWarranty = ViewBindings.findChildViewById(rootView, id);
      if (linearCloseWarranty == null) {
        break missingId;
      }

      id = R.id.textWarrantyDetail;
      TextView textWarrantyDetail = ViewBindings.findChildViewById(rootView, id);
      if (textWarrantyDetail == null) {
        break missingId;
      }

      id = R.id.textWarrantyExpiredDate;
      TextView textWarrantyExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (textWarrantyExpiredDate == null) {
        break missingId;
      }

      id = R.id.textWarrantySubtitle;
      TextView textWarrantySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textWarrantySubtitle == null) {
        break missingId;
      }

      id = R.id.textWarrantyTitle;
      AppCompatTextView textWarrantyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWarrantyTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even after every child
      // was found.
      return new ActivityWarrantyInfoBinding((LinearLayout) rootView, imgCloseWarranty,
          linearCloseWarranty, textWarrantyDetail, textWarrantyExpiredDate, textWarrantySubtitle,
          textWarrantyTitle);
    }
    // Converts the int id saved by the last lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
