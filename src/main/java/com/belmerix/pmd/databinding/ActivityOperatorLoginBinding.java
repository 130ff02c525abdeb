/*
 * Connects the activity_operator_login layout to typed view references. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind finds each required child by id
 * and hands them all to the private constructor. A finished binding holds a non-null reference for
 * every listed view, and getRoot returns the ConstraintLayout at the top of the tree. If a child
 * is absent, bind throws instead of returning a partial binding, so callers get either every view
 * or an exception naming the first absent id.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;

/**
 * Holds one final reference per view, assigned only in the constructor, so none of the fields
 * change after bind returns.
 */
public final class ActivityOperatorLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxOperatorLoginKeepLogin;

  @NonNull
  public final AppCompatEditText editOperatorLoginPassword;

  @NonNull
  public final Guideline guideLineOperatorLoginBtn;

  @NonNull
  public final Guideline guideLineOperatorLoginHorizontalCentral;

  @NonNull
  public final Guideline guideLineOperatorLoginUnit;

  @NonNull
  public final AppCompatImageView imgOperatorLoginBack;

  @NonNull
  public final CircleImageView imgOperatorLoginOperatorAvatar;

  @NonNull
  public final LinearLayout linearOperatorLoginBtnContinue;

  @NonNull
  public final AppCompatTextView textOperatorLoginEnterPasswordLabel;

  @NonNull
  public final AppCompatTextView textOperatorLoginIdentityInfo;

  @NonNull
  public final AppCompatTextView textOperatorLoginOperatorName;

  /**
   * Private, so bind is the only way to build an instance, and the null checks there cover every
   * argument passed here.
   */
  private ActivityOperatorLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkboxOperatorLoginKeepLogin,
      @NonNull AppCompatEditText editOperatorLoginPassword,
      @NonNull Guideline guideLineOperatorLoginBtn,
      @NonNull Guideline guideLineOperatorLoginHorizontalCentral,
      @NonNull Guideline guideLineOperatorLoginUnit, @NonNull AppCompatImageView imgOperatorLoginBack,
      @NonNull CircleImageView imgOperatorLoginOperatorAvatar,
      @NonNull LinearLayout linearOperatorLoginBtnContinue,
      @NonNull AppCompatTextView textOperatorLoginEnterPasswordLabel,
      @NonNull AppCompatTextView textOperatorLoginIdentityInfo,
      @NonNull AppCompatTextView textOperatorLoginOperatorName) {
    this.rootView = rootView;
    this.checkboxOperatorLoginKeepLogin = checkboxOperatorLoginKeepLogin;
    this.editOperatorLoginPassword = editOperatorLoginPassword;
    this.guideLineOperatorLoginBtn = guideLineOperatorLoginBtn;
    this.guideLineOperatorLoginHorizontalCentral = guideLineOperatorLoginHorizontalCentral;
    this.guideLineOperatorLoginUnit = guideLineOperatorLoginUnit;
    this.imgOperatorLoginBack = imgOperatorLoginBack;
    this.imgOperatorLoginOperatorAvatar = imgOperatorLoginOperatorAvatar;
    this.linearOperatorLoginBtnContinue = linearOperatorLoginBtnContinue;
    this.textOperatorLoginEnterPasswordLabel = textOperatorLoginEnterPasswordLabel;
    this.textOperatorLoginIdentityInfo = textOperatorLoginIdentityInfo;
    this.textOperatorLoginOperatorName = textOperatorLoginOperatorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperatorLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperatorLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build matching layout params, but attaching
    // is done by hand below. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_operator_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOperatorLoginBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // The label lets each failed lookup jump past the return to the error code with id still set
    // to the view that was absent. For example, if the checkbox is found but the password field is
    // not, id holds R.id.edit_operator_login_password when the block exits.
    missingId: {
      id = R.id.checkbox_operator_login_keep_login;
      // Each lookup yields null when no view with that id is found. The checks run in this fixed
      // order, so only the first gap is reported even if several views are absent.
      AppCompatCheckBox checkboxOperatorLoginKeepLogin = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOperatorLoginKeepLogin == null) {
        break missingId;
      }

      id = R.id.edit_operator_login_password;
      AppCompatEditText editOperatorLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (editOperatorLoginPassword == null) {
        break missingId;
      }

      // A miss is still reported through getResourceName, so the value must name a real resource.
      id = R.id.guideLineOperatorLoginBtn;
      Guideline guideLineOperatorLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideLineOperatorLoginBtn == null) {
        break missingId;
      }

      id = R.id.guideLineOperatorLoginHorizontalCentral;
      Guideline guideLineOperatorLoginHorizontalCentral = ViewBindings.findChildViewById(rootView, id);
      if (guideLineOperatorLoginHorizontalCentral == null) {
        break missingId;
      }

      id = R.id.guideLineOperatorLoginUnit;
      Guideline guideLineOperatorLoginUnit = ViewBindings.findChildViewById(rootView, id);
      if (guideLineOperatorLoginUnit == null) {
        break missingId;
      }

      id = R.id.imgOperatorLoginBack;
      AppCompatImageView imgOperatorLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (imgOperatorLoginBack == null) {
        break missingId;
      }

      id = R.id.img_operator_login_operator_avatar;
      // The lookup casts whatever view carries this id to CircleImageView, so a view of another
      // class there fails with ClassCastException rather than the missing-view message.
      CircleImageView imgOperatorLoginOperatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgOperatorLoginOperatorAvatar == null) {
        break missingId;
      }

      id = R.id.linearOperatorLoginBtnContinue;
      LinearLayout linearOperatorLoginBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (linearOperatorLoginBtnContinue == null) {
        break missingId;
      }

      id = R.id.textOperatorLoginEnterPasswordLabel;
      AppCompatTextView textOperatorLoginEnterPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (textOperatorLoginEnterPasswordLabel == null) {
        break missingId;
      }

      id = R.id.text_operator_login_identity_info;
      AppCompatTextView textOperatorLoginIdentityInfo = ViewBindings.findChildViewById(rootView, id);
      if (textOperatorLoginIdentityInfo == null) {
        break missingId;
      }

      id = R.id.text_operator_login_operator_name;
      AppCompatTextView textOperatorLoginOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (textOperatorLoginOperatorName == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the layout's top view is not a
      // ConstraintLayout, even after every child was found.
      return new ActivityOperatorLoginBinding((ConstraintLayout) rootView,
          checkboxOperatorLoginKeepLogin, editOperatorLoginPassword, guideLineOperatorLoginBtn,
          guideLineOperatorLoginHorizontalCentral, guideLineOperatorLoginUnit,
          imgOperatorLoginBack, imgOperatorLoginOperatorAvatar, linearOperatorLoginBtnContinue,
          textOperatorLoginEnterPasswordLabel, textOperatorLoginIdentityInfo,
          textOperatorLoginOperatorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message is the fixed prefix followed by the full
    // resource name returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
