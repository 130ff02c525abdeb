/*
 * Binds the layout_date_recycler layout and exposes its RecyclerView under a LinearLayout root.
 * inflate inflates the layout and optionally attaches the root. bind then looks up the
 * RecyclerView by id and builds the binding, or throws naming the id when no descendant has it.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class LayoutDateRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerDatePlan;

  private LayoutDateRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerDatePlan) {
    this.rootView = rootView;
    this.recyclerDatePlan = recyclerDatePlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_date_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerDatePlan;
      // The match must be a RecyclerView or a subclass of it; a descendant with this id of another
      // class throws ClassCastException here.
      RecyclerView recyclerDatePlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDatePlan == null) {
        break missingId;
      }

      return new LayoutDateRecyclerBinding((LinearLayout) rootView, recyclerDatePlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
