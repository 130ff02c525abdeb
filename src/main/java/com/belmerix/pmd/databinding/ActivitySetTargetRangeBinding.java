/*
 * Binds the activity_set_target_range layout to typed references: its root ConstraintLayout,
 * exposed through two fields, and eleven descendant views found by id. Both inflate overloads end
 * in bind, which checks each required id in order and builds the binding only when all are
 * present; otherwise it throws naming the first missing id.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.ProfileItem;

public final class ActivitySetTargetRangeBinding implements ViewBinding {
  /**
   * Always the same object as constraintCollectBleRoot, because bind passes the root for both;
   * getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSetTargetRangeCreatePatient;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field can never be the
   * missing id.
   */
  @NonNull
  public final ConstraintLayout constraintCollectBleRoot;

  @NonNull
  public final AppCompatImageView imgSetTargetRangeBack;

  @NonNull
  public final AppCompatImageView imgSetTargetRangeCancel;

  @NonNull
  public final LinearLayout linearSetTargetRangeBack;

  @NonNull
  public final LinearLayout linearSetTargetRangeCancel;

  @NonNull
  public final ProfileItem profileItemSetTargetRangeAc;

  @NonNull
  public final ProfileItem profileItemSetTargetRangeBedtime;

  @NonNull
  public final ProfileItem profileItemSetTargetRangeHbA1c;

  @NonNull
  public final ProfileItem profileItemSetTargetRangePc;

  @NonNull
  public final ProfileItem profileItemSetTargetRangeTypeofDiabetes;

  @NonNull
  public final TextView textSetTargetRangeTitle;

  /**
   * Stores the arguments without checks; every one has already been found non-null by bind.
   */
  private ActivitySetTargetRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSetTargetRangeCreatePatient,
      @NonNull ConstraintLayout constraintCollectBleRoot,
      @NonNull AppCompatImageView imgSetTargetRangeBack,
      @NonNull AppCompatImageView imgSetTargetRangeCancel,
      @NonNull LinearLayout linearSetTargetRangeBack,
      @NonNull LinearLayout linearSetTargetRangeCancel,
      @NonNull ProfileItem profileItemSetTargetRangeAc,
      @NonNull ProfileItem profileItemSetTargetRangeBedtime,
      @NonNull ProfileItem profileItemSetTargetRangeHbA1c,
      @NonNull ProfileItem profileItemSetTargetRangePc,
      @NonNull ProfileItem profileItemSetTargetRangeTypeofDiabetes,
      @NonNull TextView textSetTargetRangeTitle) {
    this.rootView = rootView;
    this.btnSetTargetRangeCreatePatient = btnSetTargetRangeCreatePatient;
    this.constraintCollectBleRoot = constraintCollectBleRoot;
    this.imgSetTargetRangeBack = imgSetTargetRangeBack;
    this.imgSetTargetRangeCancel = imgSetTargetRangeCancel;
    this.linearSetTargetRangeBack = linearSetTargetRangeBack;
    this.linearSetTargetRangeCancel = linearSetTargetRangeCancel;
    this.profileItemSetTargetRangeAc = profileItemSetTargetRangeAc;
    this.profileItemSetTargetRangeBedtime = profileItemSetTargetRangeBedtime;
    this.profileItemSetTargetRangeHbA1c = profileItemSetTargetRangeHbA1c;
    this.profileItemSetTargetRangePc = profileItemSetTargetRangePc;
    this.profileItemSetTargetRangeTypeofDiabetes = profileItemSetTargetRangeTypeofDiabetes;
    this.textSetTargetRangeTitle = textSetTargetRangeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetTargetRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout root, not parent, is returned while parent
   * still supplies layout params; attaching is done by hand afterwards.
   */
  @NonNull
  public static ActivitySetTargetRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_target_range, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetTargetRangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before each lookup so that, after a break, it still names the view that failed.
      id = R.id.btnSetTargetRangeCreatePatient;
      Button btnSetTargetRangeCreatePatient = ViewBindings.findChildViewById(rootView, id);
      if (btnSetTargetRangeCreatePatient == null) {
        break missingId;
      }

      // The unchecked cast runs between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining ids are checked.
      ConstraintLayout constraintCollectBleRoot = (ConstraintLayout) rootView;

      id = R.id.imgSetTargetRangeBack;
      AppCompatImageView imgSetTargetRangeBack = ViewBindings.findChildViewById(rootView, id);
      if (imgSetTargetRangeBack == null) {
        break missingId;
      }

      id = R.id.imgSetTargetRangeCancel;
      AppCompatImageView imgSetTargetRangeCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgSetTargetRangeCancel == null) {
        break missingId;
      }

      id = R.id.linearSetTargetRangeBack;
      LinearLayout linearSetTargetRangeBack = ViewBindings.findChildViewById(rootView, id);
      if (linearSetTargetRangeBack == null) {
        break missingId;
      }

      id = R.id.linearSetTargetRangeCancel;
      LinearLayout linearSetTargetRangeCancel = ViewBindings.findChildViewById(rootView, id);
      if (linearSetTargetRangeCancel == null) {
        break missingId;
      }

      id = R.id.profileItemSetTargetRangeAc;
      ProfileItem profileItemSetTargetRangeAc = ViewBindings.findChildViewById(rootView, id);
      if (profileItemSetTargetRangeAc == null) {
        break missingId;
      }

      id = R.id.profileItemSetTargetRangeBedtime;
      ProfileItem profileItemSetTargetRangeBedtime = ViewBindings.findChildViewById(rootView, id);
      if (profileItemSetTargetRangeBedtime == null) {
        break missingId;
      }

      id = R.id.profileItemSetTargetRangeHbA1c;
      ProfileItem profileItemSetTargetRangeHbA1c = ViewBindings.findChildViewById(rootView, id);
      if (profileItemSetTargetRangeHbA1c == null) {
        break missingId;
      }

      id = R.id.profileItemSetTargetRangePc;
      ProfileItem profileItemSetTargetRangePc = ViewBindings.findChildViewById(rootView, id);
      if (profileItemSetTargetRangePc == null) {
        break missingId;
      }

      id = R.id.profileItemSetTargetRangeTypeofDiabetes;
      ProfileItem profileItemSetTargetRangeTypeofDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (profileItemSetTargetRangeTypeofDiabetes == null) {
        break missingId;
      }

      id = R.id.textSetTargetRangeTitle;
      TextView textSetTargetRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSetTargetRangeTitle == null) {
        break missingId;
      }

      // Five ProfileItem arguments and two pairs of image and linear views share types, so a swap
      // within a type would compile silently; the order must match the constructor.
      return new ActivitySetTargetRangeBinding((ConstraintLayout) rootView,
          btnSetTargetRangeCreatePatient, constraintCollectBleRoot, imgSetTargetRangeBack,
          imgSetTargetRangeCancel, linearSetTargetRangeBack, linearSetTargetRangeCancel,
          profileItemSetTargetRangeAc, profileItemSetTargetRangeBedtime,
          profileItemSetTargetRangeHbA1c, profileItemSetTargetRangePc,
          profileItemSetTargetRangeTypeofDiabetes, textSetTargetRangeTitle);
    }
    // Reached only through a break; id holds the first absent view, which getResourceName turns
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
