/*
 * Keeps direct references to the four required views of the item_patient_care_info layout so
 * callers can reach them without repeated lookups. Both inflate overloads end in bind. Callers can
 * also pass an already inflated root straight to bind. bind checks every required child before
 * calling the private constructor, which only stores what bind found, so no public field of a
 * built instance is null.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ItemPatientCareInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCreatePatientSelectCareInfo;

  @NonNull
  public final AppCompatEditText editCreatePatientBadId;

  @NonNull
  public final AppCompatImageView imgCareInfoCancel;

  @NonNull
  public final AppCompatTextView textCareAreaName;

  private ItemPatientCareInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCreatePatientSelectCareInfo,
      @NonNull AppCompatEditText editCreatePatientBadId,
      @NonNull AppCompatImageView imgCareInfoCancel, @NonNull AppCompatTextView textCareAreaName) {
    this.rootView = rootView;
    this.constraintCreatePatientSelectCareInfo = constraintCreatePatientSelectCareInfo;
    this.editCreatePatientBadId = editCreatePatientBadId;
    this.imgCareInfoCancel = imgCareInfoCancel;
    this.textCareAreaName = textCareAreaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientCareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller decides later where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientCareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, and bind then searches the right view. The parent, when given, only supplies layout
    // parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_patient_care_info, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientCareInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.constraintCreatePatientSelectCareInfo;
      ConstraintLayout constraintCreatePatientSelectCareInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintCreatePatientSelectCareInfo == null) {
        break missingId;
      }

      id = R.id.editCreatePatientBadId;
      AppCompatEditText editCreatePatientBadId = ViewBindings.findChildViewById(rootView, id);
      if (editCreatePatientBadId == null) {
        break missingId;
      }

      id = R.id.imgCareInfoCancel;
      AppCompatImageView imgCareInfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCareInfoCancel == null) {
        break missingId;
      }

      id = R.id.textCareAreaName;
      AppCompatTextView textCareAreaName = ViewBindings.findChildViewById(rootView, id);
      if (textCareAreaName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ItemPatientCareInfoBinding((ConstraintLayout) rootView,
          constraintCreatePatientSelectCareInfo, editCreatePatientBadId, imgCareInfoCancel,
          textCareAreaName);
    }
    // Reached only through a break, so id holds the first missing view. For example, if only
    // textCareAreaName is absent, the first three lookups succeed and the message names
    // R.id.textCareAreaName in its resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
