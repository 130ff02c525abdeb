/*
 * Gives typed, field-level access to the views of R.layout.layout_overall_statics, so callers
 * never repeat id lookups or casts. Both inflate overloads build the hierarchy, optionally attach
 * it to a parent, and hand the inflated root to bind. bind searches the root for forty child views
 * in a fixed order and passes them, together with the root, to the private constructor. A binding
 * object exists only when every lookup succeeded, so every field is non-null. One missing view
 * makes bind throw instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.StatisticsView;
import com.belmerix.pmd.widget.TotalBarView;

/**
 * Instances come only from bind, because the constructor is private. The ViewBinding contract is
 * met by getRoot alone.
 */
public final class LayoutOverallStaticsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nine ConstraintLayout fields from here through constraintOverallStatusStatistic are
   * containers found under the root. Each is final and set once by the constructor, so the
   * reference never changes, though the view it points to stays mutable.
   */
  @NonNull
  public final ConstraintLayout constraintEHba1cView;

  @NonNull
  public final ConstraintLayout constraintEstimated;

  @NonNull
  public final ConstraintLayout constraintOverallStaticsSlide;

  @NonNull
  public final ConstraintLayout constraintOverallStaticsStartHba1c;

  @NonNull
  public final ConstraintLayout constraintOverallStatusAvg;

  @NonNull
  public final ConstraintLayout constraintOverallStatusAvgValue;

  @NonNull
  public final ConstraintLayout constraintOverallStatusCenterHba1c;

  @NonNull
  public final ConstraintLayout constraintOverallStatusEndHba1c;

  @NonNull
  public final ConstraintLayout constraintOverallStatusStatistic;

  /**
   * The three image-view fields are filled the same way as the containers. They are non-null for
   * the life of the binding.
   */
  @NonNull
  public final AppCompatImageView imgOverallStatusCenterStatus;

  @NonNull
  public final AppCompatImageView imgOverallStatusEndStatus;

  @NonNull
  public final AppCompatImageView imgOverallStatusStartStatus;

  /**
   * The nine StatisticsView fields use a custom widget type. A view carrying one of these ids must
   * be of that class, or bind fails with a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final StatisticsView statisticBedTime;

  @NonNull
  public final StatisticsView statisticBreakfastAfter;

  @NonNull
  public final StatisticsView statisticBreakfastBefore;

  @NonNull
  public final StatisticsView statisticDinnerAfter;

  @NonNull
  public final StatisticsView statisticDinnerBefore;

  @NonNull
  public final StatisticsView statisticLunchAfter;

  @NonNull
  public final StatisticsView statisticLunchBefore;

  @NonNull
  public final StatisticsView statisticMidnight;

  @NonNull
  public final StatisticsView statisticWakeup;

  /**
   * The eighteen AppCompatTextView fields follow. Like every other field, they are guaranteed
   * non-null because bind refuses to construct the binding otherwise.
   */
  @NonNull
  public final AppCompatTextView textOverallStaticsSlide;

  @NonNull
  public final AppCompatTextView textOverallStatusAllInTheTarget;

  @NonNull
  public final AppCompatTextView textOverallStatusAvgUnit;

  @NonNull
  public final AppCompatTextView textOverallStatusGlucoseAvg;

  @NonNull
  public final AppCompatTextView textOverallStatusHa1cCenterDate;

  @NonNull
  public final AppCompatTextView textOverallStatusHa1cCenterNoData;

  @NonNull
  public final AppCompatTextView textOverallStatusHa1cCenterValue;

  @NonNull
  public final AppCompatTextView textOverallStatusHa1cEndDate;

  @NonNull
  public final AppCompatTextView textOverallStatusHa1cEndValue;

  @NonNull
  public final AppCompatTextView textOverallStatusHa1cStartDate;

  @NonNull
  public final AppCompatTextView textOverallStatusHa1cStartValue;

  @NonNull
  public final AppCompatTextView textOverallStatusHyper;

  @NonNull
  public final AppCompatTextView textOverallStatusHyperPercent;

  @NonNull
  public final AppCompatTextView textOverallStatusHyperUnit;

  @NonNull
  public final AppCompatTextView textOverallStatusHypo;

  @NonNull
  public final AppCompatTextView textOverallStatusHypoPercent;

  @NonNull
  public final AppCompatTextView textOverallStatusHypoUnit;

  @NonNull
  public final AppCompatTextView textOverallStatusNoData;

  /**
   * The single TotalBarView is the last view bind looks up.
   */
  @NonNull
  public final TotalBarView totalBarOverallStatus;

  /**
   * Takes the root plus all forty children. Only bind calls this, and only after every lookup
   * returned non-null. Many parameters share a type, so the argument order in bind's return
   * statement must match this list exactly: a swapped pair would still compile but would put views
   * in the wrong fields.
   */
  private LayoutOverallStaticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintEHba1cView,
      @NonNull ConstraintLayout constraintEstimated,
      @NonNull ConstraintLayout constraintOverallStaticsSlide,
      @NonNull ConstraintLayout constraintOverallStaticsStartHba1c,
      @NonNull ConstraintLayout constraintOverallStatusAvg,
      @NonNull ConstraintLayout constraintOverallStatusAvgValue,
      @NonNull ConstraintLayout constraintOverallStatusCenterHba1c,
      @NonNull ConstraintLayout constraintOverallStatusEndHba1c,
      @NonNull ConstraintLayout constraintOverallStatusStatistic,
      @NonNull AppCompatImageView imgOverallStatusCenterStatus,
      @NonNull AppCompatImageView imgOverallStatusEndStatus,
      @NonNull AppCompatImageView imgOverallStatusStartStatus,
      @NonNull StatisticsView statisticBedTime, @NonNull StatisticsView statisticBreakfastAfter,
      @NonNull StatisticsView statisticBreakfastBefore,
      @NonNull StatisticsView statisticDinnerAfter,
      @NonNull StatisticsView statisticDinnerBefore,
      @NonNull StatisticsView statisticLunchAfter,
      @NonNull StatisticsView statisticLunchBefore, @NonNull StatisticsView statisticMidnight,
      @NonNull StatisticsView statisticWakeup,
      @NonNull AppCompatTextView textOverallStaticsSlide,
      @NonNull AppCompatTextView textOverallStatusAllInTheTarget,
      @NonNull AppCompatTextView textOverallStatusAvgUnit,
      @NonNull AppCompatTextView textOverallStatusGlucoseAvg,
      @NonNull AppCompatTextView textOverallStatusHa1cCenterDate,
      @NonNull AppCompatTextView textOverallStatusHa1cCenterNoData,
      @NonNull AppCompatTextView textOverallStatusHa1cCenterValue,
      @NonNull AppCompatTextView textOverallStatusHa1cEndDate,
      @NonNull AppCompatTextView textOverallStatusHa1cEndValue,
      @NonNull AppCompatTextView textOverallStatusHa1cStartDate,
      @NonNull AppCompatTextView textOverallStatusHa1cStartValue,
      @NonNull AppCompatTextView textOverallStatusHyper,
      @NonNull AppCompatTextView textOverallStatusHyperPercent,
      @NonNull AppCompatTextView textOverallStatusHyperUnit,
      @NonNull AppCompatTextView textOverallStatusHypo,
      @NonNull AppCompatTextView textOverallStatusHypoPercent,
      @NonNull AppCompatTextView textOverallStatusHypoUnit,
      @NonNull AppCompatTextView textOverallStatusNoData,
      @NonNull TotalBarView totalBarOverallStatus) {
    // Plain assignments with no checks, since bind has already rejected nulls before calling.
    this.rootView = rootView;
    this.constraintEHba1cView = constraintEHba1cView;
    this.constraintEstimated = constraintEstimated;
    this.constraintOverallStaticsSlide = constraintOverallStaticsSlide;
    this.constraintOverallStaticsStartHba1c = constraintOverallStaticsStartHba1c;
    this.constraintOverallStatusAvg = constraintOverallStatusAvg;
    this.constraintOverallStatusAvgValue = constraintOverallStatusAvgValue;
    this.constraintOverallStatusCenterHba1c = constraintOverallStatusCenterHba1c;
    this.constraintOverallStatusEndHba1c = constraintOverallStatusEndHba1c;
    this.constraintOverallStatusStatistic = constraintOverallStatusStatistic;
    this.imgOverallStatusCenterStatus = imgOverallStatusCenterStatus;
    this.imgOverallStatusEndStatus = imgOverallStatusEndStatus;
    this.imgOverallStatusStartStatus = imgOverallStatusStartStatus;
    this.statisticBedTime = statisticBedTime;
    this.statisticBreakfastAfter = statisticBreakfastAfter;
    this.statisticBreakfastBefore = statisticBreakfastBefore;
    this.statisticDinnerAfter = statisticDinnerAfter;
    this.statisticDinnerBefore = statisticDinnerBefore;
    this.statisticLunchAfter = statisticLunchAfter;
    this.statisticLunchBefore = statisticLunchBefore;
    this.statisticMidnight = statisticMidnight;
    this.statisticWakeup = statisticWakeup;
    this.textOverallStaticsSlide = textOverallStaticsSlide;
    this.textOverallStatusAllInTheTarget = textOverallStatusAllInTheTarget;
    this.textOverallStatusAvgUnit = textOverallStatusAvgUnit;
    this.textOverallStatusGlucoseAvg = textOverallStatusGlucoseAvg;
    this.textOverallStatusHa1cCenterDate = textOverallStatusHa1cCenterDate;
    this.textOverallStatusHa1cCenterNoData = textOverallStatusHa1cCenterNoData;
    this.textOverallStatusHa1cCenterValue = textOverallStatusHa1cCenterValue;
    this.textOverallStatusHa1cEndDate = textOverallStatusHa1cEndDate;
    this.textOverallStatusHa1cEndValue = textOverallStatusHa1cEndValue;
    this.textOverallStatusHa1cStartDate = textOverallStatusHa1cStartDate;
    this.textOverallStatusHa1cStartValue = textOverallStatusHa1cStartValue;
    this.textOverallStatusHyper = textOverallStatusHyper;
    this.textOverallStatusHyperPercent = textOverallStatusHyperPercent;
    this.textOverallStatusHyperUnit = textOverallStatusHyperUnit;
    this.textOverallStatusHypo = textOverallStatusHypo;
    this.textOverallStatusHypoPercent = textOverallStatusHypoPercent;
    this.textOverallStatusHypoUnit = textOverallStatusHypoUnit;
    this.textOverallStatusNoData = textOverallStatusNoData;
    this.totalBarOverallStatus = totalBarOverallStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already cast to ConstraintLayout. It is the node to
    // place on screen; the public fields are views inside it.
    return rootView;
  }

  /**
   * Shortcut with no parent. The inflated root is not attached anywhere, and its XML layout
   * attributes get no parent to resolve against.
   */
  @NonNull
  public static LayoutOverallStaticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attachToParent keeps the null parent from ever reaching addView in the
    // full overload.
    return inflate(inflater, null, false);
  }

  /**
   * The caller decides about attaching. The returned binding's getRoot is the inflated layout root
   * either way, never the parent.
   */
  @NonNull
  public static LayoutOverallStaticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so inflate returns the layout's
    // own root rather than parent. That root is what bind needs to cast and search. parent, when
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_overall_statics, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent above stays attached.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the success path casts it.
   * ViewBindings.findChildViewById searches under rootView and returns null rather than throwing
   * when no view has the id.
   */
  @NonNull
  public static LayoutOverallStaticsBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // Every lookup stores its id before searching. At any break, id therefore holds exactly the id
    // that failed. The block can only be left by break, because its last statement returns.
    missingId: {
      id = 2131362025;
      // The generic result is cast to the local's declared type. A view with this id but a
      // different class throws ClassCastException instead of breaking out to the missing-view
      // message.
      ConstraintLayout constraintEHba1cView = ViewBindings.findChildViewById(rootView, id);
      if (constraintEHba1cView == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields. When several views are missing, only the
      // first in this order is named in the exception.
      id = R.id.constraintEstimated;
      ConstraintLayout constraintEstimated = ViewBindings.findChildViewById(rootView, id);
      if (constraintEstimated == null) {
        break missingId;
      }

      id = R.id.constraintOverallStaticsSlide;
      ConstraintLayout constraintOverallStaticsSlide = ViewBindings.findChildViewById(rootView, id);
      if (constraintOverallStaticsSlide == null) {
        break missingId;
      }

      id = 2131362076;
      ConstraintLayout constraintOverallStaticsStartHba1c = ViewBindings.findChildViewById(rootView, id);
      if (constraintOverallStaticsStartHba1c == null) {
        break missingId;
      }

      // Each further step repeats the set id, find, null-check pattern. Adding a view means adding
      // such a step plus a field, a constructor parameter and an argument in the final call, all
      // in matching positions.
      id = R.id.constraintOverallStatusAvg;
      ConstraintLayout constraintOverallStatusAvg = ViewBindings.findChildViewById(rootView, id);
      if (constraintOverallStatusAvg == null) {
        break missingId;
      }

      id = R.id.constraintOverallStatusAvgValue;
      ConstraintLayout constraintOverallStatusAvgValue = ViewBindings.findChildViewById(rootView, id);
      if (constraintOverallStatusAvgValue == null) {
        break missingId;
      }

      id = 2131362080;
      ConstraintLayout constraintOverallStatusCenterHba1c = ViewBindings.findChildViewById(rootView, id);
      if (constraintOverallStatusCenterHba1c == null) {
        break missingId;
      }

      id = 2131362081;
      ConstraintLayout constraintOverallStatusEndHba1c = ViewBindings.findChildViewById(rootView, id);
      if (constraintOverallStatusEndHba1c == null) {
        break missingId;
      }

      id = R.id.constraintOverallStatusStatistic;
      ConstraintLayout constraintOverallStatusStatistic = ViewBindings.findChildViewById(rootView, id);
      if (constraintOverallStatusStatistic == null) {
        break missingId;
      }

      id = 2131362526;
      AppCompatImageView imgOverallStatusCenterStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgOverallStatusCenterStatus == null) {
        break missingId;
      }

      id = 2131362527;
      AppCompatImageView imgOverallStatusEndStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgOverallStatusEndStatus == null) {
        break missingId;
      }

      id = R.id.imgOverallStatusStartStatus;
      AppCompatImageView imgOverallStatusStartStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgOverallStatusStartStatus == null) {
        break missingId;
      }

      // The nine StatisticsView lookups run back to back. A missing one, for example the first,
      // leaves id set to that step's value for the error path.
      id = 2131362949;
      StatisticsView statisticBedTime = ViewBindings.findChildViewById(rootView, id);
      if (statisticBedTime == null) {
        break missingId;
      }

      id = 2131362950;
      StatisticsView statisticBreakfastAfter = ViewBindings.findChildViewById(rootView, id);
      if (statisticBreakfastAfter == null) {
        break missingId;
      }

      id = 2131362951;
      StatisticsView statisticBreakfastBefore = ViewBindings.findChildViewById(rootView, id);
      if (statisticBreakfastBefore == null) {
        break missingId;
      }

      id = 2131362952;
      StatisticsView statisticDinnerAfter = ViewBindings.findChildViewById(rootView, id);
      if (statisticDinnerAfter == null) {
        break missingId;
      }

      id = 2131362953;
      StatisticsView statisticDinnerBefore = ViewBindings.findChildViewById(rootView, id);
      if (statisticDinnerBefore == null) {
        break missingId;
      }

      id = 2131362954;
      StatisticsView statisticLunchAfter = ViewBindings.findChildViewById(rootView, id);
      if (statisticLunchAfter == null) {
        break missingId;
      }

      id = 2131362955;
      StatisticsView statisticLunchBefore = ViewBindings.findChildViewById(rootView, id);
      if (statisticLunchBefore == null) {
        break missingId;
      }

      id = 2131362956;
      StatisticsView statisticMidnight = ViewBindings.findChildViewById(rootView, id);
      if (statisticMidnight == null) {
        break missingId;
      }

      id = 2131362957;
      StatisticsView statisticWakeup = ViewBindings.findChildViewById(rootView, id);
      if (statisticWakeup == null) {
        break missingId;
      }

      // The eighteen text-view lookups start here and run in field order through
      // textOverallStatusNoData.
      id = R.id.textOverallStaticsSlide;
      AppCompatTextView textOverallStaticsSlide = ViewBindings.findChildViewById(rootView, id);
      if (textOverallStaticsSlide == null) {
        break missingId;
      }

      id = 2131363288;
      AppCompatTextView textOverallStatusAllInTheTarget = ViewBindings.findChildViewById(rootView, id);
      if (textOverallStatusAllInTheTarget == null) {
        break missingId;
      }

      id = 2131363289;
      AppCompatTextView textOverallStatusAvgUnit = ViewBindings.findChildViewById(rootView, id);
      if (textOverallStatusAvgUnit == null) {
        break missingId;
      }

      id = 2131363291;
      AppCompatTextView textOverallStatusGlucoseAvg = ViewBindings.findChildViewById(rootView, id);
      if (textOverallStatusGlucoseAvg == null) {
        break missingId;
      }

      id = 2131363292;
      AppCompatTextView textOverallStatusHa1cCenterDate = ViewBindings.findChildViewById(rootView, id);
      if (textOverallStatusHa1cCenterDate == null) {
        break missingId;
      }

      id = 2131363293;
      AppCompatTextView textOverallStatusHa1cCenterNoData = ViewBindings.findChildViewById(rootView, id);
      if (textOverallStatusHa1cCenterNoData == null) {
        break missingId;
      }

      id = 2131363294;
      AppCompatTextView textOverallStatusHa1cCenterValue = ViewBindings.findChildViewById(rootView, id);
      if (textOverallStatusHa1cCenterValue == null) {
        break missingId;
      }

      id = 2131363295;
      AppCompatTextView textOverallStatusHa1cEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textOverallStatusHa1cEndDate == null) {
        break missingId;
      }

      id = 2131363296;
      AppCompatTextView textOverallStatusHa1cEndValue = ViewBindings.findChildViewById(rootView, id);
      if (textOverallStatusHa1cEndValue == null) {
        break missingId;
      }

      id = R.id.textOverallStatusHa1cStartDate;
      AppCompatTextView textOverallStatusHa1cStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textOverallStatusHa1cStartDate == null) {
        break missingId;
      }

      id = 2131363298;
      AppCompatTextView textOverallStatusHa1cStartValue = ViewBindings.findChildViewById(rootView, id);
      if (textOverallStatusHa1cStartValue == null) {
        break missingId;
      }

      id = 2131363299;
      AppCompatTextView textOverallStatusHyper = ViewBindings.findChildViewById(rootView, id);
      if (textOverallStatusHyper == null) {
        break missingId;
      }

      id = 2131363300;
      AppCompatTextView textOverallStatusHyperPercent = ViewBindings.findChildViewById(rootView, id);
      if (textOverallStatusHyperPercent == null) {
        break missingId;
      }

      id = 2131363301;
      AppCompatTextView textOverallStatusHyperUnit = ViewBindings.findChildViewById(rootView, id);
      if (textOverallStatusHyperUnit == null) {
        break missingId;
      }

      id = 2131363302;
      AppCompatTextView textOverallStatusHypo = ViewBindings.findChildViewById(rootView, id);
      if (textOverallStatusHypo == null) {
        break missingId;
      }

      id = 2131363303;
      AppCompatTextView textOverallStatusHypoPercent = ViewBindings.findChildViewById(rootView, id);
      if (textOverallStatusHypoPercent == null) {
        break missingId;
      }

      id = 2131363304;
      AppCompatTextView textOverallStatusHypoUnit = ViewBindings.findChildViewById(rootView, id);
      if (textOverallStatusHypoUnit == null) {
        break missingId;
      }

      id = 2131363305;
      AppCompatTextView textOverallStatusNoData = ViewBindings.findChildViewById(rootView, id);
      if (textOverallStatusNoData == null) {
        break missingId;
      }

      // Last lookup. Passing this check means all forty child views were found.
      id = 2131363459;
      TotalBarView totalBarOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (totalBarOverallStatus == null) {
        break missingId;
      }

      // Casts rootView itself. A root of another type throws ClassCastException here, only after
      // all forty child lookups have passed.
      return new LayoutOverallStaticsBinding((ConstraintLayout) rootView, constraintEHba1cView,
          constraintEstimated, constraintOverallStaticsSlide, constraintOverallStaticsStartHba1c,
          constraintOverallStatusAvg, constraintOverallStatusAvgValue,
          constraintOverallStatusCenterHba1c, constraintOverallStatusEndHba1c,
          constraintOverallStatusStatistic, imgOverallStatusCenterStatus, imgOverallStatusEndStatus,
          imgOverallStatusStartStatus, statisticBedTime, statisticBreakfastAfter,
          statisticBreakfastBefore, statisticDinnerAfter, statisticDinnerBefore, statisticLunchAfter,
          statisticLunchBefore, statisticMidnight, statisticWakeup, textOverallStaticsSlide,
          textOverallStatusAllInTheTarget, textOverallStatusAvgUnit, textOverallStatusGlucoseAvg,
          textOverallStatusHa1cCenterDate, textOverallStatusHa1cCenterNoData,
          textOverallStatusHa1cCenterValue, textOverallStatusHa1cEndDate, textOverallStatusHa1cEndValue,
          textOverallStatusHa1cStartDate, textOverallStatusHa1cStartValue, textOverallStatusHyper,
          textOverallStatusHyperPercent, textOverallStatusHyperUnit, textOverallStatusHypo,
          textOverallStatusHypoPercent, textOverallStatusHypoUnit, textOverallStatusNoData,
          totalBarOverallStatus);
    }
    // Reached only through a break. getResourceName turns id into the full package:type/entry
    // name, so a missing constraintEstimated is reported by its resource name rather than as a raw
    // integer. An id unknown to the resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
