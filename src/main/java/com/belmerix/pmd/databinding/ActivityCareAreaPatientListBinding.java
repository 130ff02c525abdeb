/*
 * Wraps the activity_care_area_patient_list layout in typed, final references to its views. Either
 * inflate creates the view tree and passes its root to bind, and bind can also wrap a tree
 * inflated elsewhere. bind looks up each required child by id in a fixed order and hands the two
 * include roots to their own binding classes. It builds the object only if every lookup succeeds,
 * and otherwise throws with the resource name of the first id not found. The root itself is cast
 * rather than searched for, so it fills both rootView and constraintCareAreaPatientListRoot.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.RefreshButtonRecyclerView;

public final class ActivityCareAreaPatientListBinding implements ViewBinding {
  /**
   * Same object as constraintCareAreaPatientListRoot, because bind fills both from the root;
   * getRoot exposes it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout constraintCareAreaPatientListRoot;

  /**
   * Binding of the included layout rather than a view; the included layout's own views are reached
   * through this object.
   */
  @NonNull
  public final IncludeCareAreaPatientBinding includeCareAreaPatient;

  @NonNull
  public final IncludeCareAreaSelectBinding includeCareAreaSelect;

  @NonNull
  public final RecyclerView recyclerCareAreaPatientList;

  @NonNull
  public final RefreshButtonRecyclerView refreshButtonRecyclerCareAreaPatientList;

  /**
   * Private, so bind is the only caller, and every field is non-null once an instance exists.
   */
  private ActivityCareAreaPatientListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout constraintCareAreaPatientListRoot,
      @NonNull IncludeCareAreaPatientBinding includeCareAreaPatient,
      @NonNull IncludeCareAreaSelectBinding includeCareAreaSelect,
      @NonNull RecyclerView recyclerCareAreaPatientList,
      @NonNull RefreshButtonRecyclerView refreshButtonRecyclerCareAreaPatientList) {
    this.rootView = rootView;
    this.constraintCareAreaPatientListRoot = constraintCareAreaPatientListRoot;
    this.includeCareAreaPatient = includeCareAreaPatient;
    this.includeCareAreaSelect = includeCareAreaSelect;
    this.recyclerCareAreaPatientList = recyclerCareAreaPatientList;
    this.refreshButtonRecyclerCareAreaPatientList = refreshButtonRecyclerCareAreaPatientList;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCareAreaPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCareAreaPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs, while
    // parent still supplies layout parameters. The addView below does the attaching, and it needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_care_area_patient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCareAreaPatientListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches only below the given view, never the view itself, so the root
      // is taken by a cast instead. A root that is not a CoordinatorLayout throws
      // ClassCastException here.
      CoordinatorLayout constraintCareAreaPatientListRoot = (CoordinatorLayout) rootView;

      id = R.id.includeCareAreaPatient;
      View includeCareAreaPatient = ViewBindings.findChildViewById(rootView, id);
      if (includeCareAreaPatient == null) {
        break missingId;
      }
      // An exception thrown by the nested bind propagates straight out, so the later ids are never
      // checked.
      IncludeCareAreaPatientBinding binding_includeCareAreaPatient = IncludeCareAreaPatientBinding.bind(includeCareAreaPatient);

      id = R.id.include_care_area_select;
      View includeCareAreaSelect = ViewBindings.findChildViewById(rootView, id);
      if (includeCareAreaSelect == null) {
        break missingId;
      }
      IncludeCareAreaSelectBinding binding_includeCareAreaSelect = IncludeCareAreaSelectBinding.bind(includeCareAreaSelect);

      id = R.id.recycler_care_area_patient_list;
      // The generic result is cast to the declared type on assignment. A view of another type
      // under this id therefore throws ClassCastException instead of leaving the block.
      RecyclerView recyclerCareAreaPatientList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCareAreaPatientList == null) {
        break missingId;
      }

      id = R.id.refresh_button_recycler_care_area_patient_list;
      RefreshButtonRecyclerView refreshButtonRecyclerCareAreaPatientList = ViewBindings.findChildViewById(rootView, id);
      // Example: if this view and the recycler above are both absent, the message names
      // recycler_care_area_patient_list, because it is checked first.
      if (refreshButtonRecyclerCareAreaPatientList == null) {
        break missingId;
      }

      return new ActivityCareAreaPatientListBinding((CoordinatorLayout) rootView,
          constraintCareAreaPatientListRoot, binding_includeCareAreaPatient,
          binding_includeCareAreaSelect, recyclerCareAreaPatientList,
          refreshButtonRecyclerCareAreaPatientList);
    }
    // Gives the name as "package:type/entry", for example
    // "com.belmerix.pmd:id/include_care_area_select".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
