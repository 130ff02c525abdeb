/*
 * Binds the fragment_landscape_readings layout to typed references: a button, a title
 * LinearLayout, a RecyclerView, two TextView labels, a divider View and a NoDataView. inflate
 * creates the tree and passes the root to bind. bind can also be called with a view that is
 * already inflated. bind finds the seven children by id in a fixed order and fails with a
 * NullPointerException naming the first one missing. constraintLandscapeRoot is not looked up. It
 * is the root view itself, so that field and getRoot return the same object.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.NoDataView;

public final class FragmentLandscapeReadingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLandscapeReadingsChangeMealMode;

  /**
   * Same object as rootView. It is set by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLandscapeRoot;

  @NonNull
  public final LinearLayout linearLandscapeReadingsTitle;

  @NonNull
  public final RecyclerView recyclerLandscapeReadings;

  @NonNull
  public final TextView textLandscapeReadingsMonth;

  @NonNull
  public final TextView textLandscapeReadingsYear;

  @NonNull
  public final View viewLandscapeReadingsDivider;

  /**
   * Typed as NoDataView, so the view under view_landscape_readings_no_data must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final NoDataView viewLandscapeReadingsNoData;

  /**
   * Private, so bind is the only way to build an instance. It passes the root twice, as rootView
   * and as constraintLandscapeRoot.
   */
  private FragmentLandscapeReadingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLandscapeReadingsChangeMealMode,
      @NonNull ConstraintLayout constraintLandscapeRoot,
      @NonNull LinearLayout linearLandscapeReadingsTitle,
      @NonNull RecyclerView recyclerLandscapeReadings, @NonNull TextView textLandscapeReadingsMonth,
      @NonNull TextView textLandscapeReadingsYear, @NonNull View viewLandscapeReadingsDivider,
      @NonNull NoDataView viewLandscapeReadingsNoData) {
    this.rootView = rootView;
    this.btnLandscapeReadingsChangeMealMode = btnLandscapeReadingsChangeMealMode;
    this.constraintLandscapeRoot = constraintLandscapeRoot;
    this.linearLandscapeReadingsTitle = linearLandscapeReadingsTitle;
    this.recyclerLandscapeReadings = recyclerLandscapeReadings;
    this.textLandscapeReadingsMonth = textLandscapeReadingsMonth;
    this.textLandscapeReadingsYear = textLandscapeReadingsYear;
    this.viewLandscapeReadingsDivider = viewLandscapeReadingsDivider;
    this.viewLandscapeReadingsNoData = viewLandscapeReadingsNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandscapeReadingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandscapeReadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the inflated root is returned. A non-null parent still
    // shapes its layout params, and the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_landscape_readings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandscapeReadingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break here skips the return and reaches the error path with id naming the view that was
    // not found.
    missingId: {
      id = R.id.btnLandscapeReadingsChangeMealMode;
      // First lookup. If the button is missing, bind fails here before the root is ever cast.
      AppCompatButton btnLandscapeReadingsChangeMealMode = ViewBindings.findChildViewById(rootView, R.id.btnLandscapeReadingsChangeMealMode);
      if (btnLandscapeReadingsChangeMealMode == null) {
        break missingId;
      }

      // No lookup is made here, because findChildViewById searches only below the root. The root
      // is cast instead, and id is left unchanged. This cast runs after the button lookup, so a
      // root that is not a ConstraintLayout throws ClassCastException here, but only once the
      // button has been found.
      ConstraintLayout constraintLandscapeRoot = (ConstraintLayout) rootView;

      id = R.id.linearLandscapeReadingsTitle;
      LinearLayout linearLandscapeReadingsTitle = ViewBindings.findChildViewById(rootView, R.id.linearLandscapeReadingsTitle);
      if (linearLandscapeReadingsTitle == null) {
        break missingId;
      }

      id = R.id.recycler_landscape_readings;
      // The ids in this layout mix camelCase and snake_case, and each lookup uses the id exactly
      // as written in the layout, not the field name.
      RecyclerView recyclerLandscapeReadings = ViewBindings.findChildViewById(rootView, R.id.recycler_landscape_readings);
      if (recyclerLandscapeReadings == null) {
        break missingId;
      }

      id = R.id.text_landscape_readings_month;
      TextView textLandscapeReadingsMonth = ViewBindings.findChildViewById(rootView, R.id.text_landscape_readings_month);
      if (textLandscapeReadingsMonth == null) {
        break missingId;
      }

      id = R.id.text_landscape_readings_year;
      TextView textLandscapeReadingsYear = ViewBindings.findChildViewById(rootView, R.id.text_landscape_readings_year);
      if (textLandscapeReadingsYear == null) {
        break missingId;
      }

      id = R.id.viewLandscapeReadingsDivider;
      View viewLandscapeReadingsDivider = ViewBindings.findChildViewById(rootView, R.id.viewLandscapeReadingsDivider);
      if (viewLandscapeReadingsDivider == null) {
        break missingId;
      }

      id = R.id.view_landscape_readings_no_data;
      NoDataView viewLandscapeReadingsNoData = ViewBindings.findChildViewById(rootView, R.id.view_landscape_readings_no_data);
      if (viewLandscapeReadingsNoData == null) {
        break missingId;
      }

      // The first two arguments are the same root object, once as the private rootView and once as
      // the public constraintLandscapeRoot.
      return new FragmentLandscapeReadingsBinding((ConstraintLayout) rootView,
          btnLandscapeReadingsChangeMealMode, constraintLandscapeRoot, linearLandscapeReadingsTitle,
          recyclerLandscapeReadings, textLandscapeReadingsMonth, textLandscapeReadingsYear,
          viewLandscapeReadingsDivider, viewLandscapeReadingsNoData);
    }
    // Builds the message from the last id assigned. For example, a missing divider is reported
    // with an entry of viewLandscapeReadingsDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
