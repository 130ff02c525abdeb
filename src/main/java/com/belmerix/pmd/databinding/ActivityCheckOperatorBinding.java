/*
 * Wraps the activity_check_operator layout in typed, final references to its views. inflate builds
 * the tree and passes its root to bind, and bind can also wrap a tree inflated elsewhere. bind
 * looks up each required child by id, in the order the fields are declared, and constructs the
 * object only when all nine lookups succeed. The first id not found ends the lookups and is
 * reported by resource name in a NullPointerException. The root is cast rather than looked up, so
 * rootView and constraintCheckOperatorRootView are the same ConstraintLayout.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;
import com.belmerix.pmd.widget.SearchBarView;

public final class ActivityCheckOperatorBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCheckOperatorGroupAccount;

  /**
   * Not found by id: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout constraintCheckOperatorRootView;

  @NonNull
  public final ConstraintLayout constraintCheckOperatorUnit;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and is not drawn, yet bind
   * still requires it to be present.
   */
  @NonNull
  public final Guideline guideLineCheckOperatorUnit;

  /**
   * CircleImageView and SearchBarView come from the app's widget package. bind only checks that
   * views exist under their ids and have these types.
   */
  @NonNull
  public final CircleImageView imgCheckOperatorUnitAvatar;

  @NonNull
  public final LinearLayout linearCheckOperatorContinue;

  @NonNull
  public final SearchBarView searchBarCheckOperator;

  @NonNull
  public final AppCompatTextView textCheckOperatorAccountLabel;

  @NonNull
  public final AppCompatTextView textCheckOperatorAppVersion;

  @NonNull
  public final AppCompatTextView textCheckOperatorUnitTitle;

  /**
   * Private, so instances come only from bind, which passes a found view for every parameter.
   */
  private ActivityCheckOperatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCheckOperatorGroupAccount,
      @NonNull ConstraintLayout constraintCheckOperatorRootView,
      @NonNull ConstraintLayout constraintCheckOperatorUnit,
      @NonNull Guideline guideLineCheckOperatorUnit,
      @NonNull CircleImageView imgCheckOperatorUnitAvatar,
      @NonNull LinearLayout linearCheckOperatorContinue,
      @NonNull SearchBarView searchBarCheckOperator,
      @NonNull AppCompatTextView textCheckOperatorAccountLabel,
      @NonNull AppCompatTextView textCheckOperatorAppVersion,
      @NonNull AppCompatTextView textCheckOperatorUnitTitle) {
    this.rootView = rootView;
    this.constraintCheckOperatorGroupAccount = constraintCheckOperatorGroupAccount;
    this.constraintCheckOperatorRootView = constraintCheckOperatorRootView;
    this.constraintCheckOperatorUnit = constraintCheckOperatorUnit;
    this.guideLineCheckOperatorUnit = guideLineCheckOperatorUnit;
    this.imgCheckOperatorUnitAvatar = imgCheckOperatorUnitAvatar;
    this.linearCheckOperatorContinue = linearCheckOperatorContinue;
    this.searchBarCheckOperator = searchBarCheckOperator;
    this.textCheckOperatorAccountLabel = textCheckOperatorAccountLabel;
    this.textCheckOperatorAppVersion = textCheckOperatorAppVersion;
    this.textCheckOperatorUnitTitle = textCheckOperatorUnitTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind. Attaching is
    // done by addView instead, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_check_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckOperatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.constraintCheckOperatorGroupAccount;
      // findChildViewById returns null both when no descendant has the id and when rootView is not
      // a ViewGroup. In the second case this first lookup fails, and the message names
      // constraintCheckOperatorGroupAccount.
      ConstraintLayout constraintCheckOperatorGroupAccount = ViewBindings.findChildViewById(rootView, id);
      if (constraintCheckOperatorGroupAccount == null) {
        break missingId;
      }

      // Placed between lookups to follow field order. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first lookup has already passed.
      ConstraintLayout constraintCheckOperatorRootView = (ConstraintLayout) rootView;

      id = R.id.constraintCheckOperatorUnit;
      ConstraintLayout constraintCheckOperatorUnit = ViewBindings.findChildViewById(rootView, id);
      if (constraintCheckOperatorUnit == null) {
        break missingId;
      }

      id = R.id.guideLineCheckOperatorUnit;
      // Each assignment casts the generic result to its declared type. A view of another type
      // under the id throws ClassCastException instead of being reported as missing.
      Guideline guideLineCheckOperatorUnit = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCheckOperatorUnit == null) {
        break missingId;
      }

      id = R.id.imgCheckOperatorUnitAvatar;
      CircleImageView imgCheckOperatorUnitAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckOperatorUnitAvatar == null) {
        break missingId;
      }

      id = R.id.linearCheckOperatorContinue;
      LinearLayout linearCheckOperatorContinue = ViewBindings.findChildViewById(rootView, id);
      if (linearCheckOperatorContinue == null) {
        break missingId;
      }

      id = R.id.searchBarCheckOperator;
      SearchBarView searchBarCheckOperator = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCheckOperator == null) {
        break missingId;
      }

      id = R.id.textCheckOperatorAccountLabel;
      AppCompatTextView textCheckOperatorAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCheckOperatorAccountLabel == null) {
        break missingId;
      }

      id = R.id.textCheckOperatorAppVersion;
      AppCompatTextView textCheckOperatorAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textCheckOperatorAppVersion == null) {
        break missingId;
      }

      id = R.id.textCheckOperatorUnitTitle;
      AppCompatTextView textCheckOperatorUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCheckOperatorUnitTitle == null) {
        break missingId;
      }

      // The root is cast again for the first parameter. Both casts act on the same object, so
      // rootView and constraintCheckOperatorRootView hold one reference.
      return new ActivityCheckOperatorBinding((ConstraintLayout) rootView,
          constraintCheckOperatorGroupAccount, constraintCheckOperatorRootView,
          constraintCheckOperatorUnit, guideLineCheckOperatorUnit, imgCheckOperatorUnitAvatar,
          linearCheckOperatorContinue, searchBarCheckOperator, textCheckOperatorAccountLabel,
          textCheckOperatorAppVersion, textCheckOperatorUnitTitle);
    }
    // Example: if textCheckOperatorAppVersion is the first view missing, id still holds its value
    // here. The message then ends with ":id/textCheckOperatorAppVersion" after the package part.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
