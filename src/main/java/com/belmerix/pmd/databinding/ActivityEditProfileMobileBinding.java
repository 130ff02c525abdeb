/*
 * Binds the activity_edit_profile_mobile layout: a region spinner, a phone-number input, labels, a
 * done button, a cancel text view and a divider. The inflate overloads create the view tree and
 * pass its root to bind. bind fetches each of the seven children by ID, in field order, and builds
 * the binding only when all are present. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ActivityEditProfileMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain android.widget.Button, unlike the AppCompat types used for the text and edit views;
   * bind's assignment requires the view to be that class or a subclass.
   */
  @NonNull
  public final Button btnEditPatientDone;

  @NonNull
  public final AppCompatEditText editPhoneNumber;

  @NonNull
  public final Spinner spinnerRegion;

  @NonNull
  public final AppCompatTextView textEditPatientCancel;

  @NonNull
  public final AppCompatTextView textPhoneNumber;

  @NonNull
  public final AppCompatTextView textRegion;

  /**
   * Typed as plain View, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View viewEditPatientDividerFinish;

  /**
   * Private, so every instance comes from bind with all seven children verified non-null.
   */
  private ActivityEditProfileMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEditPatientDone, @NonNull AppCompatEditText editPhoneNumber,
      @NonNull Spinner spinnerRegion, @NonNull AppCompatTextView textEditPatientCancel,
      @NonNull AppCompatTextView textPhoneNumber, @NonNull AppCompatTextView textRegion,
      @NonNull View viewEditPatientDividerFinish) {
    this.rootView = rootView;
    this.btnEditPatientDone = btnEditPatientDone;
    this.editPhoneNumber = editPhoneNumber;
    this.spinnerRegion = spinnerRegion;
    this.textEditPatientCancel = textEditPatientCancel;
    this.textPhoneNumber = textPhoneNumber;
    this.textRegion = textRegion;
    this.viewEditPatientDividerFinish = viewEditPatientDividerFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the returned view is always this layout's root.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_edit_profile_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileMobileBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks to the throw after this block. If both spinnerRegion and
    // textRegion are missing, only spinnerRegion is named, because it is checked earlier.
    missingId: {
      id = R.id.btnEditPatientDone;
      Button btnEditPatientDone = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPatientDone == null) {
        break missingId;
      }

      id = R.id.editPhoneNumber;
      AppCompatEditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.spinnerRegion;
      // The generic lookup casts to Spinner on assignment, so a view of another class with this ID
      // throws ClassCastException instead of yielding null.
      Spinner spinnerRegion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegion == null) {
        break missingId;
      }

      id = R.id.textEditPatientCancel;
      AppCompatTextView textEditPatientCancel = ViewBindings.findChildViewById(rootView, id);
      if (textEditPatientCancel == null) {
        break missingId;
      }

      id = R.id.textPhoneNumber;
      AppCompatTextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textRegion;
      AppCompatTextView textRegion = ViewBindings.findChildViewById(rootView, id);
      if (textRegion == null) {
        break missingId;
      }

      id = R.id.viewEditPatientDividerFinish;
      View viewEditPatientDividerFinish = ViewBindings.findChildViewById(rootView, id);
      if (viewEditPatientDividerFinish == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ActivityEditProfileMobileBinding((ConstraintLayout) rootView, btnEditPatientDone,
          editPhoneNumber, spinnerRegion, textEditPatientCancel, textPhoneNumber, textRegion,
          viewEditPatientDividerFinish);
    }
    // id still holds the failed ID, and getResourceName turns it into a readable resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
