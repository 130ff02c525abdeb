/*
 * Binds the custome_time_picker_component layout, a LinearLayout root holding three NumberPickers,
 * to typed final fields. inflate builds the layout and passes its root to bind. bind looks up each
 * picker by ID and throws NullPointerException naming the first missing ID. It casts the root to
 * LinearLayout only after all three are found.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class CustomeTimePickerComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker npAmpm;

  @NonNull
  public final NumberPicker npHour;

  @NonNull
  public final NumberPicker npMin;

  /**
   * Private and reached only from bind after all three null checks, so no picker field is ever
   * null.
   */
  private CustomeTimePickerComponentBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker npAmpm, @NonNull NumberPicker npHour, @NonNull NumberPicker npMin) {
    this.rootView = rootView;
    this.npAmpm = npAmpm;
    this.npHour = npHour;
    this.npMin = npMin;
  }

  /**
   * Returns the root as LinearLayout, narrowing the ViewBinding return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeTimePickerComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeTimePickerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only, and false keeps the inflated root as the result.
    // Attaching is then done by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custome_time_picker_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeTimePickerComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run np_ampm, np_hour, np_min. For example, if only np_hour is absent, np_ampm
    // succeeds, id becomes R.id.np_hour, and the break skips np_min, so the message names np_hour.
    missingId: {
      id = R.id.np_ampm;
      NumberPicker npAmpm = ViewBindings.findChildViewById(rootView, id);
      if (npAmpm == null) {
        break missingId;
      }

      id = R.id.np_hour;
      NumberPicker npHour = ViewBindings.findChildViewById(rootView, id);
      if (npHour == null) {
        break missingId;
      }

      id = R.id.np_min;
      NumberPicker npMin = ViewBindings.findChildViewById(rootView, id);
      if (npMin == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view message.
      return new CustomeTimePickerComponentBinding((LinearLayout) rootView, npAmpm, npHour, npMin);
    }
    // Converts the recorded ID to a full resource name, such as package:id/np_hour, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
