/*
 * Binds the activity_edit_patient_target_range layout, a ConstraintLayout root with a back image
 * and row, a title, and five included spinner sections. Each include is found by its tag ID and
 * wrapped by CustomSpinnerBinding.bind, which gives it typed fields of its own. inflate always
 * inflates detached, optionally adds the root to a parent, and then delegates to bind. bind stops
 * at the first absent view, so a successful call means every field is non-null.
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

public final class ActivityEditPatientTargetRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgTargetRangeBack;

  /**
   * The AC, bedtime, diabetes-type, HbA1c and PC fields share the CustomSpinnerBinding type but
   * wrap separate include instances. Views reached through one never alias those of another.
   */
  @NonNull
  public final CustomSpinnerBinding includeTargetRangeAC;

  @NonNull
  public final CustomSpinnerBinding includeTargetRangeBedtime;

  @NonNull
  public final CustomSpinnerBinding includeTargetRangeDiabetesType;

  @NonNull
  public final CustomSpinnerBinding includeTargetRangeHbA1c;

  @NonNull
  public final CustomSpinnerBinding includeTargetRangePC;

  @NonNull
  public final LinearLayout linearTargetRangeBack;

  @NonNull
  public final AppCompatTextView textTargetRangeTitle;

  /**
   * Only bind builds instances, and it does so after each lookup and nested bind has succeeded.
   */
  private ActivityEditPatientTargetRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgTargetRangeBack,
      @NonNull CustomSpinnerBinding includeTargetRangeAC,
      @NonNull CustomSpinnerBinding includeTargetRangeBedtime,
      @NonNull CustomSpinnerBinding includeTargetRangeDiabetesType,
      @NonNull CustomSpinnerBinding includeTargetRangeHbA1c,
      @NonNull CustomSpinnerBinding includeTargetRangePC,
      @NonNull LinearLayout linearTargetRangeBack,
      @NonNull AppCompatTextView textTargetRangeTitle) {
    this.rootView = rootView;
    this.imgTargetRangeBack = imgTargetRangeBack;
    this.includeTargetRangeAC = includeTargetRangeAC;
    this.includeTargetRangeBedtime = includeTargetRangeBedtime;
    this.includeTargetRangeDiabetesType = includeTargetRangeDiabetesType;
    this.includeTargetRangeHbA1c = includeTargetRangeHbA1c;
    this.includeTargetRangePC = includeTargetRangePC;
    this.linearTargetRangeBack = linearTargetRangeBack;
    this.textTargetRangeTitle = textTargetRangeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPatientTargetRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Has the same effect as the three-argument overload with a null parent and attachToParent
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPatientTargetRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the returned view as this layout's root while still creating
    // layout params for parent. A caller who asks to attach must therefore supply a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_patient_target_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPatientTargetRangeBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Lookups proceed in field order and the first null breaks out to the throw. If
    // includeTargetRangeHbA1c is absent, the AC, bedtime and diabetes-type includes have already
    // been bound, but nothing is returned.
    missingId: {
      id = R.id.imgTargetRangeBack;
      AppCompatImageView imgTargetRangeBack = ViewBindings.findChildViewById(rootView, id);
      if (imgTargetRangeBack == null) {
        break missingId;
      }

      id = R.id.includeTargetRangeAC;
      // The include is first checked only as a View; CustomSpinnerBinding.bind then resolves its
      // typed inner views.
      View includeTargetRangeAC = ViewBindings.findChildViewById(rootView, id);
      if (includeTargetRangeAC == null) {
        break missingId;
      }
      // This call is not wrapped in any handler, so an exception from the nested bind escapes this
      // method directly. The later outer IDs are then never checked.
      CustomSpinnerBinding binding_includeTargetRangeAC = CustomSpinnerBinding.bind(includeTargetRangeAC);

      id = R.id.includeTargetRangeBedtime;
      View includeTargetRangeBedtime = ViewBindings.findChildViewById(rootView, id);
      if (includeTargetRangeBedtime == null) {
        break missingId;
      }
      CustomSpinnerBinding binding_includeTargetRangeBedtime = CustomSpinnerBinding.bind(includeTargetRangeBedtime);

      id = R.id.includeTargetRangeDiabetesType;
      View includeTargetRangeDiabetesType = ViewBindings.findChildViewById(rootView, id);
      if (includeTargetRangeDiabetesType == null) {
        break missingId;
      }
      CustomSpinnerBinding binding_includeTargetRangeDiabetesType = CustomSpinnerBinding.bind(includeTargetRangeDiabetesType);

      id = R.id.includeTargetRangeHbA1c;
      View includeTargetRangeHbA1c = ViewBindings.findChildViewById(rootView, id);
      if (includeTargetRangeHbA1c == null) {
        break missingId;
      }
      CustomSpinnerBinding binding_includeTargetRangeHbA1c = CustomSpinnerBinding.bind(includeTargetRangeHbA1c);

      id = R.id.includeTargetRangePC;
      View includeTargetRangePC = ViewBindings.findChildViewById(rootView, id);
      if (includeTargetRangePC == null) {
        break missingId;
      }
      // This local is passed to the constructor's includeTargetRangePC parameter, so the field
      // keeps the include's ID-based name.
      CustomSpinnerBinding binding_includeTargetRangeP_C = CustomSpinnerBinding.bind(includeTargetRangePC);

      id = R.id.linearTargetRangeBack;
      LinearLayout linearTargetRangeBack = ViewBindings.findChildViewById(rootView, id);
      if (linearTargetRangeBack == null) {
        break missingId;
      }

      id = R.id.textTargetRangeTitle;
      AppCompatTextView textTargetRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTargetRangeTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. All five spinner bindings
      // share one type, so swapping two of them would still compile and would bind the wrong
      // section to a field.
      return new ActivityEditPatientTargetRangeBinding((ConstraintLayout) rootView,
          imgTargetRangeBack, binding_includeTargetRangeAC, binding_includeTargetRangeBedtime,
          binding_includeTargetRangeDiabetesType, binding_includeTargetRangeHbA1c,
          binding_includeTargetRangeP_C, linearTargetRangeBack, textTargetRangeTitle);
    }
    // id is the outer ID whose lookup returned null; nested-binding failures leave this method
    // earlier and never reach here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
