/*
 * Binds the activity_patient_recent layout to typed fields. The inflate overloads create the tree
 * and pass it to bind, which finds six required children by ID and wraps them together with the
 * ConstraintLayout root. Lookups stop at the first missing child, and that child's resource name
 * goes into a NullPointerException.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.DayBar;

public final class ActivityPatientRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DayBar dayBar;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout linearRecent;

  @NonNull
  public final RecyclerView recyclerViewPatient;

  @NonNull
  public final TextView txtEventName;

  @NonNull
  public final TextView txtEventNumber;

  /**
   * The constructor is private, so only bind creates instances, and it does so only after every
   * lookup has succeeded.
   */
  private ActivityPatientRecentBinding(@NonNull ConstraintLayout rootView, @NonNull DayBar dayBar,
      @NonNull ImageView imgClose, @NonNull LinearLayout linearRecent,
      @NonNull RecyclerView recyclerViewPatient, @NonNull TextView txtEventName,
      @NonNull TextView txtEventNumber) {
    this.rootView = rootView;
    this.dayBar = dayBar;
    this.imgClose = imgClose;
    this.linearRecent = linearRecent;
    this.recyclerViewPatient = recyclerViewPatient;
    this.txtEventName = txtEventName;
    this.txtEventNumber = txtEventNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent: the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but never attached here; attaching is
    // done below only on request. attachToParent set to true with a null parent fails on
    // parent.addView.
    View root = inflater.inflate(R.layout.activity_patient_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientRecentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break jumps past this block with id set to the lookup that failed, and that id feeds the
    // error message below.
    missingId: {
      id = R.id.day_bar;
      // The generic result is cast to DayBar on assignment, so a view of a different class under
      // this ID throws ClassCastException instead of returning null.
      DayBar dayBar = ViewBindings.findChildViewById(rootView, id);
      if (dayBar == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.linear_recent;
      LinearLayout linearRecent = ViewBindings.findChildViewById(rootView, id);
      if (linearRecent == null) {
        break missingId;
      }

      id = R.id.recycler_view_patient;
      RecyclerView recyclerViewPatient = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPatient == null) {
        break missingId;
      }

      id = R.id.txt_event_name;
      TextView txtEventName = ViewBindings.findChildViewById(rootView, id);
      if (txtEventName == null) {
        break missingId;
      }

      id = R.id.txt_event_number;
      TextView txtEventNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtEventNumber == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even when every child was found.
      return new ActivityPatientRecentBinding((ConstraintLayout) rootView, dayBar, imgClose,
          linearRecent, recyclerViewPatient, txtEventName, txtEventNumber);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
