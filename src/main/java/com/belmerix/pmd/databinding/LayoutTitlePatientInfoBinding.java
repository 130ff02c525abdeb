/*
 * Holds the layout_title_patient_info root and its title text view. Unlike the other holders, bind
 * performs a single lookup and throws directly, and constraintStripItem is the root itself rather
 * than a child found by ID.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class LayoutTitlePatientInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, since bind takes both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout constraintStripItem;

  @NonNull
  public final AppCompatTextView textTitlePatientInfo;

  private LayoutTitlePatientInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintStripItem,
      @NonNull AppCompatTextView textTitlePatientInfo) {
    this.rootView = rootView;
    this.constraintStripItem = constraintStripItem;
    this.textTitlePatientInfo = textTitlePatientInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlePatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlePatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_patient_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlePatientInfoBinding bind(@NonNull View rootView) {
    int id;
    // Taken from the root cast instead of a lookup, because findChildViewById searches only the
    // root's descendants and would not return the root. This fails with ClassCastException if the
    // root is not a ConstraintLayout.
    ConstraintLayout constraintStripItem = (ConstraintLayout) rootView;

    id = R.id.textTitlePatientInfo;
    AppCompatTextView textTitlePatientInfo = ViewBindings.findChildViewById(rootView, id);
    if (textTitlePatientInfo == null) {
      // With only one lookup there is no labelled block, and the message always names
      // textTitlePatientInfo.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutTitlePatientInfoBinding((ConstraintLayout) rootView, constraintStripItem,
        textTitlePatientInfo);
  }
}
