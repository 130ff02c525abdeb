/*
 * Gives typed access to the thirteen required children of the fragment_biomark layout and to its
 * ConstraintLayout root. Callers either inflate the layout with one of the two inflate overloads,
 * which then delegate to bind, or call bind on a root they already have. bind looks the children
 * up in a fixed order and builds the object only when none is absent. After that the object is
 * read-only: every field is final and set once in the private constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;
import com.belmerix.pmd.widget.NoDataView;
import com.belmerix.pmd.widget.TitleMoreMenu;
import com.evrencoskun.tableview.TableView;

/**
 * Every field besides rootView comes from a child lookup; none of them aliases the root.
 */
public final class FragmentBiomarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintBiomarkBack;

  @NonNull
  public final ConstraintLayout constraintBiomarkMenu;

  @NonNull
  public final ConstraintLayout constraintBiomarkToolbar;

  /**
   * Guideline is a ConstraintLayout helper view. It is required like any other child, so a layout
   * without it fails bind.
   */
  @NonNull
  public final Guideline guideLineBiomark;

  @NonNull
  public final AppCompatImageView imgBiomarkBack;

  @NonNull
  public final AppCompatImageView imgBiomarkMainMenu;

  @NonNull
  public final CircleImageView imgBiomarkPatientAvatar;

  @NonNull
  public final NoDataView noDataBiomark;

  @NonNull
  public final TableView tableViewBiomark;

  @NonNull
  public final AppCompatTextView textBiomarkBedId;

  @NonNull
  public final AppCompatTextView textBiomarkPatientName;

  @NonNull
  public final AppCompatTextView textBiomarkPhone;

  @NonNull
  public final TitleMoreMenu titleMoreMenuBiomark;

  /**
   * Private, and called only from bind with arguments already checked for null.
   */
  private FragmentBiomarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBiomarkBack,
      @NonNull ConstraintLayout constraintBiomarkMenu,
      @NonNull ConstraintLayout constraintBiomarkToolbar,
      @NonNull Guideline guideLineBiomark, @NonNull AppCompatImageView imgBiomarkBack,
      @NonNull AppCompatImageView imgBiomarkMainMenu,
      @NonNull CircleImageView imgBiomarkPatientAvatar, @NonNull NoDataView noDataBiomark,
      @NonNull TableView tableViewBiomark, @NonNull AppCompatTextView textBiomarkBedId,
      @NonNull AppCompatTextView textBiomarkPatientName,
      @NonNull AppCompatTextView textBiomarkPhone,
      @NonNull TitleMoreMenu titleMoreMenuBiomark) {
    this.rootView = rootView;
    this.constraintBiomarkBack = constraintBiomarkBack;
    this.constraintBiomarkMenu = constraintBiomarkMenu;
    this.constraintBiomarkToolbar = constraintBiomarkToolbar;
    this.guideLineBiomark = guideLineBiomark;
    this.imgBiomarkBack = imgBiomarkBack;
    this.imgBiomarkMainMenu = imgBiomarkMainMenu;
    this.imgBiomarkPatientAvatar = imgBiomarkPatientAvatar;
    this.noDataBiomark = noDataBiomark;
    this.tableViewBiomark = tableViewBiomark;
    this.textBiomarkBedId = textBiomarkBedId;
    this.textBiomarkPatientName = textBiomarkPatientName;
    this.textBiomarkPhone = textBiomarkPhone;
    this.titleMoreMenuBiomark = titleMoreMenuBiomark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching; the caller must place getRoot in a
   * hierarchy.
   */
  @NonNull
  public static FragmentBiomarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiomarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while inflate still returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_biomark, parent, false);
    // parent must be non-null here. Adding to parent happens before bind, so if a required child
    // is missing, the exception is thrown with the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiomarkBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception below.
    int id;
    // Breaking out of this block is the only route to the throw at the end, and falling through to
    // the return is the only route to success.
    missingId: {
      id = R.id.constraintBiomarkBack;
      ConstraintLayout constraintBiomarkBack = ViewBindings.findChildViewById(rootView, id);
      if (constraintBiomarkBack == null) {
        break missingId;
      }

      id = R.id.constraintBiomarkMenu;
      ConstraintLayout constraintBiomarkMenu = ViewBindings.findChildViewById(rootView, id);
      if (constraintBiomarkMenu == null) {
        break missingId;
      }

      id = R.id.constraintBiomarkToolbar;
      ConstraintLayout constraintBiomarkToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintBiomarkToolbar == null) {
        break missingId;
      }

      // A Guideline is found by id like any other view. findChildViewById searches only below
      // rootView, so none of these ids may sit on the root itself.
      id = R.id.guideLineBiomark;
      Guideline guideLineBiomark = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBiomark == null) {
        break missingId;
      }

      id = R.id.imgBiomarkBack;
      AppCompatImageView imgBiomarkBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBiomarkBack == null) {
        break missingId;
      }

      id = R.id.imgBiomarkMainMenu;
      AppCompatImageView imgBiomarkMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgBiomarkMainMenu == null) {
        break missingId;
      }

      id = R.id.imgBiomarkPatientAvatar;
      CircleImageView imgBiomarkPatientAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgBiomarkPatientAvatar == null) {
        break missingId;
      }

      id = R.id.noDataBiomark;
      NoDataView noDataBiomark = ViewBindings.findChildViewById(rootView, id);
      if (noDataBiomark == null) {
        break missingId;
      }

      // The result is cast to TableView on assignment, so a different view class with this id
      // throws ClassCastException instead of reaching the null check.
      id = R.id.tableViewBiomark;
      TableView tableViewBiomark = ViewBindings.findChildViewById(rootView, id);
      if (tableViewBiomark == null) {
        break missingId;
      }

      id = R.id.textBiomarkBedId;
      AppCompatTextView textBiomarkBedId = ViewBindings.findChildViewById(rootView, id);
      if (textBiomarkBedId == null) {
        break missingId;
      }

      id = R.id.textBiomarkPatientName;
      AppCompatTextView textBiomarkPatientName = ViewBindings.findChildViewById(rootView, id);
      if (textBiomarkPatientName == null) {
        break missingId;
      }

      id = R.id.textBiomarkPhone;
      AppCompatTextView textBiomarkPhone = ViewBindings.findChildViewById(rootView, id);
      if (textBiomarkPhone == null) {
        break missingId;
      }

      id = R.id.titleMoreMenuBiomark;
      TitleMoreMenu titleMoreMenuBiomark = ViewBindings.findChildViewById(rootView, id);
      if (titleMoreMenuBiomark == null) {
        break missingId;
      }

      // Casting rootView requires a ConstraintLayout root; by this point all thirteen children
      // have been found.
      return new FragmentBiomarkBinding((ConstraintLayout) rootView, constraintBiomarkBack,
          constraintBiomarkMenu, constraintBiomarkToolbar, guideLineBiomark, imgBiomarkBack,
          imgBiomarkMainMenu, imgBiomarkPatientAvatar, noDataBiomark, tableViewBiomark,
          textBiomarkBedId, textBiomarkPatientName, textBiomarkPhone, titleMoreMenuBiomark);
    }
    // For example, a layout lacking noDataBiomark arrives here with that id, and the message ends
    // in id/noDataBiomark. That holds unless an earlier child in the order above was also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
