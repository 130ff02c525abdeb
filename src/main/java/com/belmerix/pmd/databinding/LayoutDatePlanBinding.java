/*
 * Binds the layout_date_plan layout, a LinearLayout root with one AppCompatTextView. It is reached
 * through inflate, which calls bind, or through bind on an existing view, and bind throws if the
 * text view is absent.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class LayoutDatePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textDatePlanDialogTitle;

  private LayoutDatePlanBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textDatePlanDialogTitle) {
    this.rootView = rootView;
    this.textDatePlanDialogTitle = textDatePlanDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_date_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDatePlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textDatePlanDialogTitle;
      AppCompatTextView textDatePlanDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDatePlanDialogTitle == null) {
        break missingId;
      }

      return new LayoutDatePlanBinding((LinearLayout) rootView, textDatePlanDialogTitle);
    }
    // getResourceName gives the full name of R.id.textDatePlanDialogTitle, the only id checked, so
    // this message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
