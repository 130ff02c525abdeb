/*
 * Binds the custom_wheel_diabetes_type layout to typed final fields: a done button, a cancel text,
 * title and dot texts, a guideline, a plain view and a WheelView. inflate builds the layout and
 * passes its root to bind. bind checks the seven children by ID in a fixed order and throws
 * NullPointerException with the resource name of the first missing ID. Only after all seven are
 * found does it cast the root to ConstraintLayout and build the binding.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.qqtheme.framework.widget.WheelView;

import com.belmerix.pmd.R;

public final class CustomWheelDiabetesTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDoneDiabetesType;

  /**
   * Bound and checked like the visible views, so a layout without this guideline makes bind fail.
   */
  @NonNull
  public final Guideline guideLineVertical50;

  @NonNull
  public final AppCompatTextView textCancelDiabetesType;

  @NonNull
  public final AppCompatTextView textDot;

  @NonNull
  public final AppCompatTextView textTitleDiabetesType;

  /**
   * Typed as plain View, so bind accepts any widget whose ID is R.id.view.
   */
  @NonNull
  public final View view;

  @NonNull
  public final WheelView wheelTypeDiabetes;

  /**
   * Private, so bind is the only way to get an instance, and every argument it passes has already
   * passed its null check.
   */
  private CustomWheelDiabetesTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDoneDiabetesType, @NonNull Guideline guideLineVertical50,
      @NonNull AppCompatTextView textCancelDiabetesType, @NonNull AppCompatTextView textDot,
      @NonNull AppCompatTextView textTitleDiabetesType, @NonNull View view,
      @NonNull WheelView wheelTypeDiabetes) {
    this.rootView = rootView;
    this.btnDoneDiabetesType = btnDoneDiabetesType;
    this.guideLineVertical50 = guideLineVertical50;
    this.textCancelDiabetesType = textCancelDiabetesType;
    this.textDot = textDot;
    this.textTitleDiabetesType = textTitleDiabetesType;
    this.view = view;
    this.wheelTypeDiabetes = wheelTypeDiabetes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWheelDiabetesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWheelDiabetesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and false keeps the inflated root as the result.
    // When attachToParent is true the root is added by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.custom_wheel_diabetes_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWheelDiabetesTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Example: if every view but textDot exists, the lookups for btnDoneDiabetesType,
    // guide_line_vertical_50 and textCancelDiabetesType succeed. id then becomes R.id.textDot, the
    // lookup returns null, and the break jumps to the message code below with that ID.
    missingId: {
      id = R.id.btnDoneDiabetesType;
      AppCompatButton btnDoneDiabetesType = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneDiabetesType == null) {
        break missingId;
      }

      id = R.id.guide_line_vertical_50;
      Guideline guideLineVertical50 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineVertical50 == null) {
        break missingId;
      }

      id = R.id.textCancelDiabetesType;
      AppCompatTextView textCancelDiabetesType = ViewBindings.findChildViewById(rootView, id);
      if (textCancelDiabetesType == null) {
        break missingId;
      }

      id = R.id.textDot;
      AppCompatTextView textDot = ViewBindings.findChildViewById(rootView, id);
      if (textDot == null) {
        break missingId;
      }

      id = R.id.textTitleDiabetesType;
      AppCompatTextView textTitleDiabetesType = ViewBindings.findChildViewById(rootView, id);
      if (textTitleDiabetesType == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wheel_type_diabetes;
      WheelView wheelTypeDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (wheelTypeDiabetes == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root of the wrong type therefore
      // surfaces as ClassCastException, not as the missing-view message.
      return new CustomWheelDiabetesTypeBinding((ConstraintLayout) rootView, btnDoneDiabetesType,
          guideLineVertical50, textCancelDiabetesType, textDot, textTitleDiabetesType, view,
          wheelTypeDiabetes);
    }
    // getResourceName gives the full name, such as package:id/textDot, for whichever ID was last
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
