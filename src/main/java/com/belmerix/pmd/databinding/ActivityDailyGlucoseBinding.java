/*
 * Binds the views of the activity_daily_glucose layout to typed final fields. inflate creates the
 * tree and hands its root to bind, or a caller passes an existing root to bind directly. bind
 * finds each required id in order and builds the object only when all fourteen are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;

/**
 * All fields are final and assigned once in the private constructor, so the binding reflects the
 * tree it was built from for its whole life.
 */
public final class ActivityDailyGlucoseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPostDiscuss;

  @NonNull
  public final ConstraintLayout constraintDiscuss;

  @NonNull
  public final AppCompatEditText editDailyGlucoseDiscuss;

  /**
   * Typed as the app's own CircleImageView, so the view with this id must be of that class or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgDailyGlucoseAvatar;

  @NonNull
  public final ImageView imgDailyGlucoseBack;

  @NonNull
  public final AppCompatImageView imgDailyGlucoseMenu;

  @NonNull
  public final LinearLayout linearDailyGlucoseBack;

  @NonNull
  public final LinearLayout linearDailyGlucoseMenu;

  @NonNull
  public final AppCompatTextView textDailyGlucoseAccount;

  @NonNull
  public final AppCompatTextView textDailyGlucoseBedNo;

  @NonNull
  public final AppCompatTextView textDailyGlucosePatientName;

  /**
   * The androidx appcompat Toolbar, not the framework one, so the view in the layout must be of
   * that class for the lookup to succeed.
   */
  @NonNull
  public final Toolbar toolbarDailyGlucose;

  @NonNull
  public final View viewDailyGlucoseTitleAndVP;

  @NonNull
  public final ViewPager viewpagerDailyGlucose;

  /**
   * Private so only bind can build an instance; the parameter order must match the call in bind,
   * since several parameters share a type and a swap would not be caught by the compiler.
   */
  private ActivityDailyGlucoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPostDiscuss, @NonNull ConstraintLayout constraintDiscuss,
      @NonNull AppCompatEditText editDailyGlucoseDiscuss,
      @NonNull CircleImageView imgDailyGlucoseAvatar, @NonNull ImageView imgDailyGlucoseBack,
      @NonNull AppCompatImageView imgDailyGlucoseMenu, @NonNull LinearLayout linearDailyGlucoseBack,
      @NonNull LinearLayout linearDailyGlucoseMenu,
      @NonNull AppCompatTextView textDailyGlucoseAccount,
      @NonNull AppCompatTextView textDailyGlucoseBedNo,
      @NonNull AppCompatTextView textDailyGlucosePatientName, @NonNull Toolbar toolbarDailyGlucose,
      @NonNull View viewDailyGlucoseTitleAndVP, @NonNull ViewPager viewpagerDailyGlucose) {
    this.rootView = rootView;
    this.btnPostDiscuss = btnPostDiscuss;
    this.constraintDiscuss = constraintDiscuss;
    this.editDailyGlucoseDiscuss = editDailyGlucoseDiscuss;
    this.imgDailyGlucoseAvatar = imgDailyGlucoseAvatar;
    this.imgDailyGlucoseBack = imgDailyGlucoseBack;
    this.imgDailyGlucoseMenu = imgDailyGlucoseMenu;
    this.linearDailyGlucoseBack = linearDailyGlucoseBack;
    this.linearDailyGlucoseMenu = linearDailyGlucoseMenu;
    this.textDailyGlucoseAccount = textDailyGlucoseAccount;
    this.textDailyGlucoseBedNo = textDailyGlucoseBedNo;
    this.textDailyGlucosePatientName = textDailyGlucosePatientName;
    this.toolbarDailyGlucose = toolbarDailyGlucose;
    this.viewDailyGlucoseTitleAndVP = viewDailyGlucoseTitleAndVP;
    this.viewpagerDailyGlucose = viewpagerDailyGlucose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without layout params from a container, so
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root instead of the parent, which bind needs;
    // the parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_daily_glucose, parent, false);
    // A true attachToParent requires a non-null parent, since the root is added to it before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyGlucoseBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The ids here are camelCase and match the field names, so the same name appears in any
      // missing-view message.
      id = R.id.btnPostDiscuss;
      AppCompatButton btnPostDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (btnPostDiscuss == null) {
        break missingId;
      }

      id = R.id.constraintDiscuss;
      ConstraintLayout constraintDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (constraintDiscuss == null) {
        break missingId;
      }

      id = R.id.editDailyGlucoseDiscuss;
      AppCompatEditText editDailyGlucoseDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (editDailyGlucoseDiscuss == null) {
        break missingId;
      }

      id = R.id.imgDailyGlucoseAvatar;
      CircleImageView imgDailyGlucoseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyGlucoseAvatar == null) {
        break missingId;
      }

      id = R.id.imgDailyGlucoseBack;
      ImageView imgDailyGlucoseBack = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyGlucoseBack == null) {
        break missingId;
      }

      id = R.id.imgDailyGlucoseMenu;
      AppCompatImageView imgDailyGlucoseMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyGlucoseMenu == null) {
        break missingId;
      }

      id = R.id.linearDailyGlucoseBack;
      LinearLayout linearDailyGlucoseBack = ViewBindings.findChildViewById(rootView, id);
      if (linearDailyGlucoseBack == null) {
        break missingId;
      }

      id = R.id.linearDailyGlucoseMenu;
      LinearLayout linearDailyGlucoseMenu = ViewBindings.findChildViewById(rootView, id);
      if (linearDailyGlucoseMenu == null) {
        break missingId;
      }

      id = R.id.textDailyGlucoseAccount;
      AppCompatTextView textDailyGlucoseAccount = ViewBindings.findChildViewById(rootView, id);
      if (textDailyGlucoseAccount == null) {
        break missingId;
      }

      id = R.id.textDailyGlucoseBedNo;
      AppCompatTextView textDailyGlucoseBedNo = ViewBindings.findChildViewById(rootView, id);
      if (textDailyGlucoseBedNo == null) {
        break missingId;
      }

      id = R.id.textDailyGlucosePatientName;
      AppCompatTextView textDailyGlucosePatientName = ViewBindings.findChildViewById(rootView, id);
      if (textDailyGlucosePatientName == null) {
        break missingId;
      }

      id = R.id.toolbarDailyGlucose;
      Toolbar toolbarDailyGlucose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDailyGlucose == null) {
        break missingId;
      }

      id = R.id.viewDailyGlucoseTitleAndVP;
      View viewDailyGlucoseTitleAndVP = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyGlucoseTitleAndVP == null) {
        break missingId;
      }

      id = R.id.viewpagerDailyGlucose;
      ViewPager viewpagerDailyGlucose = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerDailyGlucose == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityDailyGlucoseBinding((ConstraintLayout) rootView, btnPostDiscuss,
          constraintDiscuss, editDailyGlucoseDiscuss, imgDailyGlucoseAvatar, imgDailyGlucoseBack,
          imgDailyGlucoseMenu, linearDailyGlucoseBack, linearDailyGlucoseMenu,
          textDailyGlucoseAccount, textDailyGlucoseBedNo, textDailyGlucosePatientName,
          toolbarDailyGlucose, viewDailyGlucoseTitleAndVP, viewpagerDailyGlucose);
    }
    // For example, a missing btnPostDiscuss gives the message Missing required view with ID:
    // com.belmerix.pmd:id/btnPostDiscuss.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null keeps every @NonNull field truly non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
