/*
 * Binds the custom_wheel_hba1c layout to typed final fields: a done button, four text views, a
 * guideline, a plain view and two WheelViews, left and right. inflate builds the layout and passes
 * its root to bind. bind looks up the nine children by ID in a fixed order and throws
 * NullPointerException naming the first ID it cannot find. Once every lookup succeeds, the root is
 * cast to ConstraintLayout and the binding is built through the private constructor.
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

public final class CustomWheelHba1cBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDoneHba1c;

  @NonNull
  public final Guideline guideLineVertical50;

  /**
   * Declared as TextView, so bind accepts this view as any TextView subclass; the same holds for
   * the other TextView fields.
   */
  @NonNull
  public final TextView textCancelHbA1c;

  @NonNull
  public final TextView textDot;

  @NonNull
  public final TextView textPercent;

  @NonNull
  public final TextView textTitleHbA1c;

  @NonNull
  public final View view;

  /**
   * The two wheels are looked up independently, left first. If either one is missing the whole
   * bind fails, so a binding always has both.
   */
  @NonNull
  public final WheelView wheelHbA1cLeft;

  @NonNull
  public final WheelView wheelHbA1cRight;

  /**
   * Reached only from bind, after all nine null checks, so every field is non-null once an
   * instance exists.
   */
  private CustomWheelHba1cBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDoneHba1c, @NonNull Guideline guideLineVertical50,
      @NonNull TextView textCancelHbA1c, @NonNull TextView textDot, @NonNull TextView textPercent,
      @NonNull TextView textTitleHbA1c, @NonNull View view, @NonNull WheelView wheelHbA1cLeft,
      @NonNull WheelView wheelHbA1cRight) {
    this.rootView = rootView;
    this.btnDoneHba1c = btnDoneHba1c;
    this.guideLineVertical50 = guideLineVertical50;
    this.textCancelHbA1c = textCancelHbA1c;
    this.textDot = textDot;
    this.textPercent = textPercent;
    this.textTitleHbA1c = textTitleHbA1c;
    this.view = view;
    this.wheelHbA1cLeft = wheelHbA1cLeft;
    this.wheelHbA1cRight = wheelHbA1cRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWheelHba1cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWheelHba1cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, and false makes inflate return the inflated root;
    // attaching happens by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_wheel_hba1c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWheelHba1cBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Example: if wheel_hbA1cRight is the only missing view, the eight lookups before it succeed.
    // id ends at R.id.wheel_hbA1cRight, and the break leads to the message for that ID.
    missingId: {
      id = R.id.btnDoneHba1c;
      AppCompatButton btnDoneHba1c = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneHba1c == null) {
        break missingId;
      }

      id = R.id.guide_line_vertical_50;
      Guideline guideLineVertical50 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineVertical50 == null) {
        break missingId;
      }

      id = R.id.textCancelHbA1c;
      TextView textCancelHbA1c = ViewBindings.findChildViewById(rootView, id);
      if (textCancelHbA1c == null) {
        break missingId;
      }

      id = R.id.textDot;
      TextView textDot = ViewBindings.findChildViewById(rootView, id);
      if (textDot == null) {
        break missingId;
      }

      id = R.id.textPercent;
      TextView textPercent = ViewBindings.findChildViewById(rootView, id);
      if (textPercent == null) {
        break missingId;
      }

      id = R.id.textTitleHbA1c;
      TextView textTitleHbA1c = ViewBindings.findChildViewById(rootView, id);
      if (textTitleHbA1c == null) {
        break missingId;
      }

      // Typed as plain View, so any widget with ID R.id.view passes this check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wheel_hbA1cLeft;
      WheelView wheelHbA1cLeft = ViewBindings.findChildViewById(rootView, id);
      if (wheelHbA1cLeft == null) {
        break missingId;
      }

      id = R.id.wheel_hbA1cRight;
      WheelView wheelHbA1cRight = ViewBindings.findChildViewById(rootView, id);
      if (wheelHbA1cRight == null) {
        break missingId;
      }

      // The root is cast here, after every lookup, so a non-ConstraintLayout root throws
      // ClassCastException instead of the missing-view message.
      return new CustomWheelHba1cBinding((ConstraintLayout) rootView, btnDoneHba1c,
          guideLineVertical50, textCancelHbA1c, textDot, textPercent, textTitleHbA1c, view,
          wheelHbA1cLeft, wheelHbA1cRight);
    }
    // Resolves the last recorded ID to its full resource name, such as
    // package:id/wheel_hbA1cRight, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
