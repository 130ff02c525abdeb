/*
 * Binds the views of activity_mesurement to typed fields: a ProgressBar, two nested
 * ConstraintLayouts, a ConstraintLayout Group and seven TextViews. The inflate methods inflate the
 * layout and pass its root to bind. bind looks up all eleven child IDs in order and builds the
 * binding only when each is present. Otherwise it throws a NullPointerException naming the first
 * ID it could not find. getRoot returns the root ConstraintLayout, which bind obtains by casting
 * the view it is given.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ActivityMesurementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar barTimer;

  /**
   * A nested ConstraintLayout found by ID under the root, distinct from the root layout returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintChangeStripBtn;

  @NonNull
  public final ConstraintLayout constraintCountDown;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one field affects several views at once.
   */
  @NonNull
  public final Group groupStripInfo;

  @NonNull
  public final TextView txtBgDesc;

  @NonNull
  public final TextView txtChangeStrip;

  @NonNull
  public final TextView txtLotNum;

  @NonNull
  public final TextView txtStripExpDate;

  @NonNull
  public final TextView txtStripRemainingDay;

  @NonNull
  public final TextView txtTimerNumber;

  @NonNull
  public final TextView txtTitle;

  private ActivityMesurementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar barTimer, @NonNull ConstraintLayout constraintChangeStripBtn,
      @NonNull ConstraintLayout constraintCountDown, @NonNull Group groupStripInfo,
      @NonNull TextView txtBgDesc, @NonNull TextView txtChangeStrip, @NonNull TextView txtLotNum,
      @NonNull TextView txtStripExpDate, @NonNull TextView txtStripRemainingDay,
      @NonNull TextView txtTimerNumber, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.barTimer = barTimer;
    this.constraintChangeStripBtn = constraintChangeStripBtn;
    this.constraintCountDown = constraintCountDown;
    this.groupStripInfo = groupStripInfo;
    this.txtBgDesc = txtBgDesc;
    this.txtChangeStrip = txtChangeStrip;
    this.txtLotNum = txtLotNum;
    this.txtStripExpDate = txtStripExpDate;
    this.txtStripRemainingDay = txtStripRemainingDay;
    this.txtTimerNumber = txtTimerNumber;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot is false so bind gets the layout root,
    // and attaching, if requested, happens below.
    View root = inflater.inflate(R.layout.activity_mesurement, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesurementBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path can name the view that was missing.
    int id;
    // Leaving this block by break skips construction and goes straight to the throw.
    missingId: {
      id = R.id.barTimer;
      ProgressBar barTimer = ViewBindings.findChildViewById(rootView, id);
      if (barTimer == null) {
        break missingId;
      }

      id = R.id.constraint_change_strip_btn;
      ConstraintLayout constraintChangeStripBtn = ViewBindings.findChildViewById(rootView, id);
      if (constraintChangeStripBtn == null) {
        break missingId;
      }

      id = R.id.constraint_count_down;
      ConstraintLayout constraintCountDown = ViewBindings.findChildViewById(rootView, id);
      if (constraintCountDown == null) {
        break missingId;
      }

      id = R.id.group_strip_info;
      // The Group must be present in the tree like any other view; an ID absent from this layout
      // fails here, even though a Group draws nothing itself.
      Group groupStripInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupStripInfo == null) {
        break missingId;
      }

      id = R.id.txt_bg_desc;
      TextView txtBgDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtBgDesc == null) {
        break missingId;
      }

      id = R.id.txt_change_strip;
      TextView txtChangeStrip = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeStrip == null) {
        break missingId;
      }

      id = R.id.txt_lot_num;
      TextView txtLotNum = ViewBindings.findChildViewById(rootView, id);
      if (txtLotNum == null) {
        break missingId;
      }

      id = R.id.txt_strip_exp_date;
      TextView txtStripExpDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStripExpDate == null) {
        break missingId;
      }

      id = R.id.txt_strip_remaining_day;
      TextView txtStripRemainingDay = ViewBindings.findChildViewById(rootView, id);
      if (txtStripRemainingDay == null) {
        break missingId;
      }

      id = R.id.txt_timer_number;
      TextView txtTimerNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerNumber == null) {
        break missingId;
      }

      // Worked case: if every view except this one exists, ten lookups succeed, id ends as this
      // ID, and the exception names it.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityMesurementBinding((ConstraintLayout) rootView, barTimer,
          constraintChangeStripBtn, constraintCountDown, groupStripInfo, txtBgDesc, txtChangeStrip,
          txtLotNum, txtStripExpDate, txtStripRemainingDay, txtTimerNumber, txtTitle);
    }
    // Turns the failing numeric ID into its resource name; an ID unknown to the resources throws
    // Resources.NotFoundException at this call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
