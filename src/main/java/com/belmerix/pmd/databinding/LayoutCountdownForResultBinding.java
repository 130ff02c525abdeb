/*
 * Holds references to the views of the layout_countdown_for_result layout: a container, two
 * images, a progress bar and two text views, all under a ConstraintLayout root. Callers get an
 * instance through inflate, which inflates the layout, optionally adds it to a parent and passes
 * the root to bind, or by calling bind on a root they already have. bind checks the six ids in
 * field order. It builds the binding only when all six are present, and otherwise throws with the
 * name of the first absent id.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class LayoutCountdownForResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCountDown;

  @NonNull
  public final AppCompatImageView imgBloodMark;

  @NonNull
  public final AppCompatImageView imgMeterInsert;

  /**
   * Declared as ProgressBar, so the view with this id may be any ProgressBar subclass; a view of
   * another type throws ClassCastException in bind.
   */
  @NonNull
  public final ProgressBar progressbarTimer;

  @NonNull
  public final AppCompatTextView textCountDown;

  @NonNull
  public final AppCompatTextView textGlucoseTest;

  private LayoutCountdownForResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCountDown, @NonNull AppCompatImageView imgBloodMark,
      @NonNull AppCompatImageView imgMeterInsert, @NonNull ProgressBar progressbarTimer,
      @NonNull AppCompatTextView textCountDown, @NonNull AppCompatTextView textGlucoseTest) {
    this.rootView = rootView;
    this.constraintCountDown = constraintCountDown;
    this.imgBloodMark = imgBloodMark;
    this.imgMeterInsert = imgMeterInsert;
    this.progressbarTimer = progressbarTimer;
    this.textCountDown = textCountDown;
    this.textGlucoseTest = textGlucoseTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountdownForResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout params from the XML are not applied until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountdownForResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_countdown_for_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountdownForResultBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error message after the block names the view
    // that stopped the search.
    int id;
    missingId: {
      id = R.id.constraintCountDown;
      ConstraintLayout constraintCountDown = ViewBindings.findChildViewById(rootView, id);
      if (constraintCountDown == null) {
        break missingId;
      }

      id = R.id.imgBloodMark;
      AppCompatImageView imgBloodMark = ViewBindings.findChildViewById(rootView, id);
      if (imgBloodMark == null) {
        break missingId;
      }

      id = R.id.imgMeterInsert;
      AppCompatImageView imgMeterInsert = ViewBindings.findChildViewById(rootView, id);
      if (imgMeterInsert == null) {
        break missingId;
      }

      id = R.id.progressbarTimer;
      // Example: if the first three views exist but progressbarTimer does not, the break leaves id
      // at R.id.progressbarTimer, and textCountDown and textGlucoseTest are never looked up.
      ProgressBar progressbarTimer = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTimer == null) {
        break missingId;
      }

      id = R.id.textCountDown;
      AppCompatTextView textCountDown = ViewBindings.findChildViewById(rootView, id);
      if (textCountDown == null) {
        break missingId;
      }

      id = R.id.textGlucoseTest;
      AppCompatTextView textGlucoseTest = ViewBindings.findChildViewById(rootView, id);
      if (textGlucoseTest == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout or a subclass of it.
      return new LayoutCountdownForResultBinding((ConstraintLayout) rootView, constraintCountDown,
          imgBloodMark, imgMeterInsert, progressbarTimer, textCountDown, textGlucoseTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
