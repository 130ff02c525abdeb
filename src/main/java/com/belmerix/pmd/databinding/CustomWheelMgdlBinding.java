/*
 * Binds the custom_wheel_mgdl layout to typed final fields: a done button, five text views
 * including dash, dot and unit labels, a guideline, a plain view, and left and right WheelViews.
 * inflate builds the layout and hands its root to bind. bind looks up the ten children in a fixed
 * order and throws NullPointerException with the resource name of the first missing ID. The root
 * is cast to ConstraintLayout only when every child is present.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.qqtheme.framework.widget.WheelView;

import com.belmerix.pmd.R;

public final class CustomWheelMgdlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDoneMgDl;

  @NonNull
  public final Guideline guideLineVertical50;

  @NonNull
  public final TextView textCancelMgDl;

  /**
   * Bound like the other labels, so a layout that lacks R.id.textDash fails in bind even though it
   * is just a text view.
   */
  @NonNull
  public final TextView textDash;

  @NonNull
  public final TextView textDot;

  @NonNull
  public final TextView textMgDl;

  @NonNull
  public final TextView textTitleMgDl;

  /**
   * Typed as View, so bind accepts any widget with ID R.id.view here.
   */
  @NonNull
  public final View view;

  /**
   * Left and right wheels are separate lookups, left first. If both are missing, only
   * wheel_MgDlLeft is named in the exception.
   */
  @NonNull
  public final WheelView wheelMgDlLeft;

  @NonNull
  public final WheelView wheelMgDlRight;

  /**
   * Only bind calls this, after every lookup has passed its null check, so no field is ever null.
   */
  private CustomWheelMgdlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDoneMgDl, @NonNull Guideline guideLineVertical50,
      @NonNull TextView textCancelMgDl, @NonNull TextView textDash, @NonNull TextView textDot,
      @NonNull TextView textMgDl, @NonNull TextView textTitleMgDl, @NonNull View view,
      @NonNull WheelView wheelMgDlLeft, @NonNull WheelView wheelMgDlRight) {
    this.rootView = rootView;
    this.btnDoneMgDl = btnDoneMgDl;
    this.guideLineVertical50 = guideLineVertical50;
    this.textCancelMgDl = textCancelMgDl;
    this.textDash = textDash;
    this.textDot = textDot;
    this.textMgDl = textMgDl;
    this.textTitleMgDl = textTitleMgDl;
    this.view = view;
    this.wheelMgDlLeft = wheelMgDlLeft;
    this.wheelMgDlRight = wheelMgDlRight;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWheelMgdlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWheelMgdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only, and false keeps the inflated root as the result.
    // Attaching is done by hand, so a null parent with attachToParent true cannot be attached.
    View root = inflater.inflate(R.layout.custom_wheel_mgdl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWheelMgdlBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Example: with textDash and textMgDl both missing, the first three lookups succeed, id
    // becomes R.id.textDash, and the break fires. The message names textDash, and textMgDl is
    // never looked up.
    missingId: {
      id = R.id.btnDoneMgDl;
      AppCompatButton btnDoneMgDl = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneMgDl == null) {
        break missingId;
      }

      id = R.id.guide_line_vertical_50;
      Guideline guideLineVertical50 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineVertical50 == null) {
        break missingId;
      }

      id = R.id.textCancelMgDl;
      TextView textCancelMgDl = ViewBindings.findChildViewById(rootView, id);
      if (textCancelMgDl == null) {
        break missingId;
      }

      id = R.id.textDash;
      TextView textDash = ViewBindings.findChildViewById(rootView, id);
      if (textDash == null) {
        break missingId;
      }

      id = R.id.textDot;
      TextView textDot = ViewBindings.findChildViewById(rootView, id);
      if (textDot == null) {
        break missingId;
      }

      id = R.id.textMgDl;
      TextView textMgDl = ViewBindings.findChildViewById(rootView, id);
      if (textMgDl == null) {
        break missingId;
      }

      id = R.id.textTitleMgDl;
      TextView textTitleMgDl = ViewBindings.findChildViewById(rootView, id);
      if (textTitleMgDl == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wheel_MgDlLeft;
      WheelView wheelMgDlLeft = ViewBindings.findChildViewById(rootView, id);
      if (wheelMgDlLeft == null) {
        break missingId;
      }

      id = R.id.wheel_MgDlRight;
      WheelView wheelMgDlRight = ViewBindings.findChildViewById(rootView, id);
      if (wheelMgDlRight == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view message.
      return new CustomWheelMgdlBinding((ConstraintLayout) rootView, btnDoneMgDl, guideLineVertical50,
          textCancelMgDl, textDash, textDot, textMgDl, textTitleMgDl, view, wheelMgDlLeft,
          wheelMgDlRight);
    }
    // getResourceName expands the recorded int ID to a name such as package:id/textDash for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
