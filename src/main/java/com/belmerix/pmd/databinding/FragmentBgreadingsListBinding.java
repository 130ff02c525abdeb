/*
 * Binds the views of the fragment_bgreadings_list layout, whose root is a FrameLayout, to typed
 * final fields. Both inflate overloads end in bind. bind finds the five required children in a
 * fixed order and throws for the first one that is absent, so a built instance never holds a null
 * view.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.NestedSwipeRefreshLayout;
import com.belmerix.pmd.widget.NoDataView;
import com.belmerix.pmd.widget.RecyclerViewAtViewPager2;

public final class FragmentBgreadingsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDataView noDataBgReadings;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerViewReading;

  @NonNull
  public final NestedSwipeRefreshLayout swipeReadingsList;

  @NonNull
  public final SwipeRefreshLayout swipeReadingsListNoData;

  @NonNull
  public final ConstraintLayout viewBGReadingsTitleDividerDown;

  /**
   * Private; reached only from bind after all five lookups succeed.
   */
  private FragmentBgreadingsListBinding(@NonNull FrameLayout rootView,
      @NonNull NoDataView noDataBgReadings,
      @NonNull RecyclerViewAtViewPager2 recyclerViewReading,
      @NonNull NestedSwipeRefreshLayout swipeReadingsList,
      @NonNull SwipeRefreshLayout swipeReadingsListNoData,
      @NonNull ConstraintLayout viewBGReadingsTitleDividerDown) {
    this.rootView = rootView;
    this.noDataBgReadings = noDataBgReadings;
    this.recyclerViewReading = recyclerViewReading;
    this.swipeReadingsList = swipeReadingsList;
    this.swipeReadingsListNoData = swipeReadingsListNoData;
    this.viewBGReadingsTitleDividerDown = viewBGReadingsTitleDividerDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBgreadingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBgreadingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off, so the returned root is the layout's FrameLayout, then adds it to
    // parent by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bgreadings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBgreadingsListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception below.
    int id;
    // Any null lookup breaks to the code after this block, and the return inside is reached only
    // when every child was found. Each typed local casts the found view, so a view of another
    // class with the right id throws ClassCastException here instead.
    missingId: {
      id = R.id.noDataBgReadings;
      NoDataView noDataBgReadings = ViewBindings.findChildViewById(rootView, id);
      if (noDataBgReadings == null) {
        break missingId;
      }

      id = R.id.recyclerViewReading;
      RecyclerViewAtViewPager2 recyclerViewReading = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReading == null) {
        break missingId;
      }

      id = R.id.swipeReadingsList;
      NestedSwipeRefreshLayout swipeReadingsList = ViewBindings.findChildViewById(rootView, id);
      if (swipeReadingsList == null) {
        break missingId;
      }

      id = R.id.swipeReadingsListNoData;
      SwipeRefreshLayout swipeReadingsListNoData = ViewBindings.findChildViewById(rootView, id);
      if (swipeReadingsListNoData == null) {
        break missingId;
      }

      id = R.id.viewBGReadingsTitleDividerDown;
      ConstraintLayout viewBGReadingsTitleDividerDown = ViewBindings.findChildViewById(rootView, id);
      if (viewBGReadingsTitleDividerDown == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast; a root of another type throws
      // ClassCastException even though every child was found.
      return new FragmentBgreadingsListBinding((FrameLayout) rootView, noDataBgReadings,
          recyclerViewReading, swipeReadingsList, swipeReadingsListNoData,
          viewBGReadingsTitleDividerDown);
    }
    // id still holds the first missing resource, and its name goes into the exception message. For
    // example, if noDataBgReadings was found but recyclerViewReading was not, id holds the
    // recyclerViewReading id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
