/*
 * Binds the views of the activity_medical_login layout, including a SearchBarView from the app's
 * own widget package, to typed fields. The inflate methods inflate that layout and pass its root
 * to bind. bind checks ten child IDs in order and throws on the first one that is absent, naming
 * it in the message. The field constraintMedicalLogin is the root itself, so it and getRoot return
 * the same object.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.SearchBarView;

public final class ActivityMedicalLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object for this and for constraintMedicalLogin.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root layout, not a child, so it needs no lookup and cannot be reported as missing.
   */
  @NonNull
  public final ConstraintLayout constraintMedicalLogin;

  @NonNull
  public final ConstraintLayout constraintMedicalLoginRegion;

  @NonNull
  public final SearchBarView customMedicalLoginSearchBar;

  @NonNull
  public final AppCompatImageView imgMedicalLoginRegion;

  @NonNull
  public final AppCompatImageView imgMedicalLoginTitle;

  @NonNull
  public final LinearLayout linearMedicalLoginStartVerify;

  @NonNull
  public final AppCompatTextView textMedicalLoginAppVersion;

  @NonNull
  public final AppCompatTextView textMedicalLoginRegion;

  @NonNull
  public final AppCompatTextView textMedicalLoginTitleDesc;

  @NonNull
  public final AppCompatTextView textMedicalLoginUnitId;

  @NonNull
  public final AppCompatTextView textVerifyAndStart;

  private ActivityMedicalLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMedicalLogin,
      @NonNull ConstraintLayout constraintMedicalLoginRegion,
      @NonNull SearchBarView customMedicalLoginSearchBar,
      @NonNull AppCompatImageView imgMedicalLoginRegion,
      @NonNull AppCompatImageView imgMedicalLoginTitle,
      @NonNull LinearLayout linearMedicalLoginStartVerify,
      @NonNull AppCompatTextView textMedicalLoginAppVersion,
      @NonNull AppCompatTextView textMedicalLoginRegion,
      @NonNull AppCompatTextView textMedicalLoginTitleDesc,
      @NonNull AppCompatTextView textMedicalLoginUnitId,
      @NonNull AppCompatTextView textVerifyAndStart) {
    this.rootView = rootView;
    this.constraintMedicalLogin = constraintMedicalLogin;
    this.constraintMedicalLoginRegion = constraintMedicalLoginRegion;
    this.customMedicalLoginSearchBar = customMedicalLoginSearchBar;
    this.imgMedicalLoginRegion = imgMedicalLoginRegion;
    this.imgMedicalLoginTitle = imgMedicalLoginTitle;
    this.linearMedicalLoginStartVerify = linearMedicalLoginStartVerify;
    this.textMedicalLoginAppVersion = textMedicalLoginAppVersion;
    this.textMedicalLoginRegion = textMedicalLoginRegion;
    this.textMedicalLoginTitleDesc = textMedicalLoginTitleDesc;
    this.textMedicalLoginUnitId = textMedicalLoginUnitId;
    this.textVerifyAndStart = textVerifyAndStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout params and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs; the
    // parent is passed only so the inflater can derive layout params from it.
    View root = inflater.inflate(R.layout.activity_medical_login, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalLoginBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so that after a break it still names the view that was not
    // found.
    int id;
    // Any break leaves this block and reaches the throw below; the constructor call at the end
    // runs only when all ten lookups succeed.
    missingId: {
      // Taken by cast rather than lookup, because findChildViewById searches only the root's
      // descendants. A root that is not a ConstraintLayout throws ClassCastException here, before
      // any child is checked.
      ConstraintLayout constraintMedicalLogin = (ConstraintLayout) rootView;

      // Order matters for errors: if both this view and the search bar are absent, only this ID is
      // reported, since the first break ends the search.
      id = R.id.constraintMedicalLoginRegion;
      ConstraintLayout constraintMedicalLoginRegion = ViewBindings.findChildViewById(rootView, id);
      if (constraintMedicalLoginRegion == null) {
        break missingId;
      }

      id = R.id.customMedicalLoginSearchBar;
      // Assigned as SearchBarView, so the view under this ID must be that class or a subclass, or
      // the assignment throws ClassCastException.
      SearchBarView customMedicalLoginSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (customMedicalLoginSearchBar == null) {
        break missingId;
      }

      id = R.id.imgMedicalLoginRegion;
      AppCompatImageView imgMedicalLoginRegion = ViewBindings.findChildViewById(rootView, id);
      if (imgMedicalLoginRegion == null) {
        break missingId;
      }

      id = R.id.imgMedicalLoginTitle;
      AppCompatImageView imgMedicalLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgMedicalLoginTitle == null) {
        break missingId;
      }

      id = R.id.linearMedicalLoginStartVerify;
      LinearLayout linearMedicalLoginStartVerify = ViewBindings.findChildViewById(rootView, id);
      if (linearMedicalLoginStartVerify == null) {
        break missingId;
      }

      id = R.id.textMedicalLoginAppVersion;
      AppCompatTextView textMedicalLoginAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textMedicalLoginAppVersion == null) {
        break missingId;
      }

      id = R.id.textMedicalLoginRegion;
      AppCompatTextView textMedicalLoginRegion = ViewBindings.findChildViewById(rootView, id);
      if (textMedicalLoginRegion == null) {
        break missingId;
      }

      id = R.id.textMedicalLoginTitleDesc;
      AppCompatTextView textMedicalLoginTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (textMedicalLoginTitleDesc == null) {
        break missingId;
      }

      id = R.id.textMedicalLoginUnitId;
      AppCompatTextView textMedicalLoginUnitId = ViewBindings.findChildViewById(rootView, id);
      if (textMedicalLoginUnitId == null) {
        break missingId;
      }

      id = R.id.textVerifyAndStart;
      AppCompatTextView textVerifyAndStart = ViewBindings.findChildViewById(rootView, id);
      if (textVerifyAndStart == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in constraintMedicalLogin.
      return new ActivityMedicalLoginBinding((ConstraintLayout) rootView, constraintMedicalLogin,
          constraintMedicalLoginRegion, customMedicalLoginSearchBar, imgMedicalLoginRegion,
          imgMedicalLoginTitle, linearMedicalLoginStartVerify, textMedicalLoginAppVersion,
          textMedicalLoginRegion, textMedicalLoginTitleDesc, textMedicalLoginUnitId,
          textVerifyAndStart);
    }
    // Converts the failing numeric ID into its resource name for the message; an ID unknown to the
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
