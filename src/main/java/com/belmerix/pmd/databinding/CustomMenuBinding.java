/*
 * Binds the custom_menu layout to nine child views: three ConstraintLayout containers, three image
 * views and three text views, grouped under AddPatient, Info and UploadLog names. Either inflate
 * overload inflates the layout and hands it to bind, which looks up the nine ids in a fixed order.
 * It builds the holder only when all nine are present. The first absent child ends binding with a
 * NullPointerException carrying its resource name. A root that is not a ConstraintLayout fails the
 * cast in the return statement.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class CustomMenuBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is the view bind received, not one of the three
   * container fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root, the three container fields are separate children found by id. They are
   * non-null once the holder exists, because bind never constructs it after a failed lookup.
   */
  @NonNull
  public final ConstraintLayout constraintPatientMenuAddPatient;

  @NonNull
  public final ConstraintLayout constraintPatientMenuInfo;

  @NonNull
  public final ConstraintLayout constraintPatientMenuUploadLog;

  @NonNull
  public final AppCompatImageView imgPatientMenuAddPatient;

  @NonNull
  public final AppCompatImageView imgPatientMenuInfo;

  @NonNull
  public final AppCompatImageView imgPatientMenuUploadLog;

  @NonNull
  public final AppCompatTextView textPatientMenuAddPatient;

  @NonNull
  public final AppCompatTextView textPatientMenuInfo;

  @NonNull
  public final AppCompatTextView textPatientMenuUploadLog;

  /**
   * Nine of the ten parameters share three types, so a swapped argument in bind would compile
   * silently. The order here must match bind's return statement.
   */
  private CustomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPatientMenuAddPatient,
      @NonNull ConstraintLayout constraintPatientMenuInfo,
      @NonNull ConstraintLayout constraintPatientMenuUploadLog,
      @NonNull AppCompatImageView imgPatientMenuAddPatient,
      @NonNull AppCompatImageView imgPatientMenuInfo,
      @NonNull AppCompatImageView imgPatientMenuUploadLog,
      @NonNull AppCompatTextView textPatientMenuAddPatient,
      @NonNull AppCompatTextView textPatientMenuInfo,
      @NonNull AppCompatTextView textPatientMenuUploadLog) {
    this.rootView = rootView;
    this.constraintPatientMenuAddPatient = constraintPatientMenuAddPatient;
    this.constraintPatientMenuInfo = constraintPatientMenuInfo;
    this.constraintPatientMenuUploadLog = constraintPatientMenuUploadLog;
    this.imgPatientMenuAddPatient = imgPatientMenuAddPatient;
    this.imgPatientMenuInfo = imgPatientMenuInfo;
    this.imgPatientMenuUploadLog = imgPatientMenuUploadLog;
    this.textPatientMenuAddPatient = textPatientMenuAddPatient;
    this.textPatientMenuInfo = textPatientMenuInfo;
    this.textPatientMenuUploadLog = textPatientMenuUploadLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the tree is inflated detached, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static CustomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. The optional addView below
    // then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // The lookup order decides which id is reported: containers first, then images, then texts. So
    // a layout missing both a container and a text reports the container.
    missingId: {
      id = R.id.constraintPatientMenuAddPatient;
      ConstraintLayout constraintPatientMenuAddPatient = ViewBindings.findChildViewById(rootView, id);
      if (constraintPatientMenuAddPatient == null) {
        break missingId;
      }

      id = R.id.constraintPatientMenuInfo;
      ConstraintLayout constraintPatientMenuInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintPatientMenuInfo == null) {
        break missingId;
      }

      id = R.id.constraintPatientMenuUploadLog;
      ConstraintLayout constraintPatientMenuUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (constraintPatientMenuUploadLog == null) {
        break missingId;
      }

      id = R.id.imgPatientMenuAddPatient;
      AppCompatImageView imgPatientMenuAddPatient = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientMenuAddPatient == null) {
        break missingId;
      }

      id = R.id.imgPatientMenuInfo;
      AppCompatImageView imgPatientMenuInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientMenuInfo == null) {
        break missingId;
      }

      id = R.id.imgPatientMenuUploadLog;
      AppCompatImageView imgPatientMenuUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientMenuUploadLog == null) {
        break missingId;
      }

      id = R.id.textPatientMenuAddPatient;
      AppCompatTextView textPatientMenuAddPatient = ViewBindings.findChildViewById(rootView, id);
      if (textPatientMenuAddPatient == null) {
        break missingId;
      }

      id = R.id.textPatientMenuInfo;
      AppCompatTextView textPatientMenuInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPatientMenuInfo == null) {
        break missingId;
      }

      id = R.id.textPatientMenuUploadLog;
      AppCompatTextView textPatientMenuUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (textPatientMenuUploadLog == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned views. The root cast throws
      // ClassCastException for a non-ConstraintLayout root.
      return new CustomMenuBinding((ConstraintLayout) rootView, constraintPatientMenuAddPatient,
          constraintPatientMenuInfo, constraintPatientMenuUploadLog, imgPatientMenuAddPatient,
          imgPatientMenuInfo, imgPatientMenuUploadLog, textPatientMenuAddPatient,
          textPatientMenuInfo, textPatientMenuUploadLog);
    }
    // Converts the numeric id of the first missing child into its resource name, so the exception
    // message shows the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
