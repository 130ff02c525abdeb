/*
 * Binds the views of the item_patient_event layout, a RelativeLayout root holding one plain View
 * and three TextViews, into final fields. Both inflate overloads pass the inflated root to bind.
 * bind looks up each view in a fixed order and throws on the first one absent, so a built instance
 * never holds a null field.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ItemPatientEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only base View methods are reachable here without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView txtEventName;

  @NonNull
  public final TextView txtEventNumber;

  @NonNull
  public final TextView txtRecentDay;

  private ItemPatientEventBinding(@NonNull RelativeLayout rootView, @NonNull View lineView,
      @NonNull TextView txtEventName, @NonNull TextView txtEventNumber,
      @NonNull TextView txtRecentDay) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.txtEventName = txtEventName;
    this.txtEventNumber = txtEventNumber;
    this.txtRecentDay = txtRecentDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root itself, which bind needs; the
    // parent only supplies layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.item_patient_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, and the order decides which id is reported when several are
      // missing. With both line_view and txt_recent_day absent, only line_view is named.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.txt_event_name;
      TextView txtEventName = ViewBindings.findChildViewById(rootView, id);
      if (txtEventName == null) {
        break missingId;
      }

      id = R.id.txt_event_number;
      TextView txtEventNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtEventNumber == null) {
        break missingId;
      }

      id = R.id.txt_recent_day;
      TextView txtRecentDay = ViewBindings.findChildViewById(rootView, id);
      if (txtRecentDay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast fails with ClassCastException for any other
      // root type.
      return new ItemPatientEventBinding((RelativeLayout) rootView, lineView, txtEventName,
          txtEventNumber, txtRecentDay);
    }
    // Only a break reaches this line, so id is the first failed lookup, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
