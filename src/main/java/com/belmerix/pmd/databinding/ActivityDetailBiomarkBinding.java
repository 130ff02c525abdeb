/*
 * Wraps an inflated activity_detail_biomark layout in a holder whose public final fields point at
 * ten named child views. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor. bind looks up every child by ID before it builds the object, so a binding
 * is made whole or not at all. A tree that lacks a required child is rejected with a
 * NullPointerException that names the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;

public final class ActivityDetailBiomarkBinding implements ViewBinding {
  /**
   * The layout's root view, kept private and returned by getRoot; bind casts it to
   * ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ConstraintLayout constraintTitleDate;

  @NonNull
  public final ImageView imgDateDown;

  /**
   * This is the app's CircleImageView type, so the view with this ID must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgPicture;

  @NonNull
  public final LinearLayout linearCancel;

  @NonNull
  public final LinearLayout linearDone;

  @NonNull
  public final LinearLayout linearSection;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTitleBiomarkDate;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field ever holds
   * null.
   */
  private ActivityDetailBiomarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTitle, @NonNull ConstraintLayout constraintTitleDate,
      @NonNull ImageView imgDateDown, @NonNull CircleImageView imgPicture,
      @NonNull LinearLayout linearCancel, @NonNull LinearLayout linearDone,
      @NonNull LinearLayout linearSection, @NonNull TextView txtDate, @NonNull TextView txtName,
      @NonNull TextView txtTitleBiomarkDate) {
    this.rootView = rootView;
    this.constraintTitle = constraintTitle;
    this.constraintTitleDate = constraintTitleDate;
    this.imgDateDown = imgDateDown;
    this.imgPicture = imgPicture;
    this.linearCancel = linearCancel;
    this.linearDone = linearDone;
    this.linearSection = linearSection;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtTitleBiomarkDate = txtTitleBiomarkDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBiomarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBiomarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the layout's own root, which is the view bind expects. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_detail_biomark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBiomarkBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block and falls through to the throw below;
    // only the final return avoids it. Lookups run in field order, so if txt_date and txt_name are
    // both absent, the message names txt_date and txt_name is never checked.
    missingId: {
      id = R.id.constraint_title;
      // findChildViewById searches below rootView, not rootView itself, and the generic result is
      // cast on assignment, so a view of the wrong class throws rather than yielding null.
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.constraint_title_date;
      ConstraintLayout constraintTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitleDate == null) {
        break missingId;
      }

      id = R.id.img_date_down;
      ImageView imgDateDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDateDown == null) {
        break missingId;
      }

      id = R.id.img_picture;
      CircleImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.linear_cancel;
      LinearLayout linearCancel = ViewBindings.findChildViewById(rootView, id);
      if (linearCancel == null) {
        break missingId;
      }

      id = R.id.linear_done;
      LinearLayout linearDone = ViewBindings.findChildViewById(rootView, id);
      if (linearDone == null) {
        break missingId;
      }

      id = R.id.linear_section;
      LinearLayout linearSection = ViewBindings.findChildViewById(rootView, id);
      if (linearSection == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_title_biomark_date;
      TextView txtTitleBiomarkDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBiomarkDate == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityDetailBiomarkBinding((ConstraintLayout) rootView, constraintTitle,
          constraintTitleDate, imgDateDown, imgPicture, linearCancel, linearDone, linearSection,
          txtDate, txtName, txtTitleBiomarkDate);
    }
    // id still holds the ID whose lookup failed, and getResourceName expands it to its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
