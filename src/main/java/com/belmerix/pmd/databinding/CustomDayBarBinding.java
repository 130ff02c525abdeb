/*
 * Binds the custom_day_bar layout to five buttons, with the root typed as plain View. inflate
 * produces the tree, and bind resolves each button in order, throwing a NullPointerException that
 * names the first missing id.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class CustomDayBarBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so bind accepts any root type and performs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnRecentFourteen;

  @NonNull
  public final Button btnRecentNinety;

  @NonNull
  public final Button btnRecentSeven;

  @NonNull
  public final Button btnRecentThirty;

  @NonNull
  public final Button btnRecentThree;

  /**
   * All five parameters are Buttons, so the compiler cannot catch a swapped argument. bind passes
   * them in this same order.
   */
  private CustomDayBarBinding(@NonNull View rootView, @NonNull Button btnRecentFourteen,
      @NonNull Button btnRecentNinety, @NonNull Button btnRecentSeven,
      @NonNull Button btnRecentThirty, @NonNull Button btnRecentThree) {
    this.rootView = rootView;
    this.btnRecentFourteen = btnRecentFourteen;
    this.btnRecentNinety = btnRecentNinety;
    this.btnRecentSeven = btnRecentSeven;
    this.btnRecentThirty = btnRecentThirty;
    this.btnRecentThree = btnRecentThree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDayBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDayBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned value the layout root rather than the parent.
    // Attaching happens below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.custom_day_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDayBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      // The ids use underscore names while the fields use camelCase. Each field pairs with the id
      // of the same words, for example btnRecentFourteen with btn_recent_fourteen.
      id = R.id.btn_recent_fourteen;
      Button btnRecentFourteen = ViewBindings.findChildViewById(rootView, id);
      if (btnRecentFourteen == null) {
        break missingId;
      }

      id = R.id.btn_recent_ninety;
      Button btnRecentNinety = ViewBindings.findChildViewById(rootView, id);
      if (btnRecentNinety == null) {
        break missingId;
      }

      id = R.id.btn_recent_seven;
      Button btnRecentSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnRecentSeven == null) {
        break missingId;
      }

      id = R.id.btn_recent_thirty;
      Button btnRecentThirty = ViewBindings.findChildViewById(rootView, id);
      if (btnRecentThirty == null) {
        break missingId;
      }

      id = R.id.btn_recent_three;
      Button btnRecentThree = ViewBindings.findChildViewById(rootView, id);
      if (btnRecentThree == null) {
        break missingId;
      }

      // rootView is passed through unchanged, so no ClassCastException can arise at this step.
      return new CustomDayBarBinding(rootView, btnRecentFourteen, btnRecentNinety, btnRecentSeven,
          btnRecentThirty, btnRecentThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
