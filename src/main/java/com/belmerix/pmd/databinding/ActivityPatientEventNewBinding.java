/*
 * Wraps the views of the activity_patient_event_new layout so that callers reach them through
 * typed final fields instead of repeated lookups. Either inflate overload creates the view tree
 * and hands it to bind. bind resolves each required child by ID and builds the instance through
 * the private constructor. bind can also be called on a tree that is already inflated. An instance
 * holds only view references, so it stays meaningful only as long as that tree does.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.SearchBarView;

public final class ActivityPatientEventNewBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. bind casts the view it receives to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same instance as rootView: bind takes it from the root view itself by a cast, not
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final SearchBarView constraintSearch;

  @NonNull
  public final Guideline guidelineHorizontal60;

  @NonNull
  public final Guideline guidelineHorizontalCentral;

  @NonNull
  public final ImageView imgOperatorAvatar;

  @NonNull
  public final RecyclerView recyclerPatientEvent;

  @NonNull
  public final TextView textIdentityInfo;

  @NonNull
  public final TextView textOperatorName;

  @NonNull
  public final TextView txtOnlinePatientNumber;

  @NonNull
  public final TextView txtPatientListInfo;

  @NonNull
  public final TextView txtTotalPatientNumber;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view argument is non-null.
   */
  private ActivityPatientEventNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull SearchBarView constraintSearch,
      @NonNull Guideline guidelineHorizontal60, @NonNull Guideline guidelineHorizontalCentral,
      @NonNull ImageView imgOperatorAvatar, @NonNull RecyclerView recyclerPatientEvent,
      @NonNull TextView textIdentityInfo, @NonNull TextView textOperatorName,
      @NonNull TextView txtOnlinePatientNumber, @NonNull TextView txtPatientListInfo,
      @NonNull TextView txtTotalPatientNumber) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.constraintSearch = constraintSearch;
    this.guidelineHorizontal60 = guidelineHorizontal60;
    this.guidelineHorizontalCentral = guidelineHorizontalCentral;
    this.imgOperatorAvatar = imgOperatorAvatar;
    this.recyclerPatientEvent = recyclerPatientEvent;
    this.textIdentityInfo = textIdentityInfo;
    this.textOperatorName = textOperatorName;
    this.txtOnlinePatientNumber = txtOnlinePatientNumber;
    this.txtPatientListInfo = txtPatientListInfo;
    this.txtTotalPatientNumber = txtTotalPatientNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientEventNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached, so the
    // caller must add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientEventNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params for the root,
    // and the attach is then done by hand below. A true attachToParent requires a non-null parent,
    // because parent.addView is called on it.
    View root = inflater.inflate(R.layout.activity_patient_event_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first required child that is not found, and later ones are not checked.
   * For example, if both textOperatorName and txt_total_patient_number are absent, only
   * textOperatorName is named in the exception.
   */
  @NonNull
  public static ActivityPatientEventNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each break leaves this labeled block with id still holding the ID just looked up, which is
    // how the code after the block knows which view was missing.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // searched.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.constraint_search;
      // findChildViewById searches the descendants of rootView and returns null if none has this
      // ID. Its generic result is cast to SearchBarView on assignment, so a view of another class
      // under this ID fails with ClassCastException rather than null.
      SearchBarView constraintSearch = ViewBindings.findChildViewById(rootView, id);
      if (constraintSearch == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal60;
      Guideline guidelineHorizontal60 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal60 == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontalCentral;
      Guideline guidelineHorizontalCentral = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalCentral == null) {
        break missingId;
      }

      id = R.id.imgOperatorAvatar;
      ImageView imgOperatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgOperatorAvatar == null) {
        break missingId;
      }

      id = R.id.recyclerPatientEvent;
      RecyclerView recyclerPatientEvent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPatientEvent == null) {
        break missingId;
      }

      id = R.id.textIdentityInfo;
      TextView textIdentityInfo = ViewBindings.findChildViewById(rootView, id);
      if (textIdentityInfo == null) {
        break missingId;
      }

      id = R.id.textOperatorName;
      TextView textOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (textOperatorName == null) {
        break missingId;
      }

      id = R.id.txt_online_patient_number;
      TextView txtOnlinePatientNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtOnlinePatientNumber == null) {
        break missingId;
      }

      id = R.id.txt_patient_list_info;
      TextView txtPatientListInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientListInfo == null) {
        break missingId;
      }

      id = R.id.txt_total_patient_number;
      TextView txtTotalPatientNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPatientNumber == null) {
        break missingId;
      }

      // This is reached only when all ten lookups above returned a view.
      return new ActivityPatientEventNewBinding((ConstraintLayout) rootView, constraintRoot,
          constraintSearch, guidelineHorizontal60, guidelineHorizontalCentral, imgOperatorAvatar,
          recyclerPatientEvent, textIdentityInfo, textOperatorName, txtOnlinePatientNumber,
          txtPatientListInfo, txtTotalPatientNumber);
    }
    // The numeric ID is turned into its resource name (package:type/entry) so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
