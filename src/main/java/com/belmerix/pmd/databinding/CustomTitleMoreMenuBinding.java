/*
 * Binds the custom_title_more_menu layout to typed final fields: a background container, the root
 * window container, four image and text pairs, and a mask view. inflate builds the layout and
 * hands its root to bind. bind resolves the children in a fixed order and throws
 * NullPointerException naming the first ID it cannot find. The root must be a ConstraintLayout,
 * because bind casts it twice.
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

/**
 * Instances are created only by bind through the private constructor, and bind checks every
 * looked-up view for null first, so a binding never holds a null child.
 */
public final class CustomTitleMoreMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as constraintTitleMoreMenuWindow.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID inside the root, unlike the window container, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintTitleMoreMenuBackground;

  @NonNull
  public final ConstraintLayout constraintTitleMoreMenuWindow;

  @NonNull
  public final AppCompatImageView imgTitleMoreMenuAboutPatient;

  @NonNull
  public final AppCompatImageView imgTitleMoreMenuAddBiomark;

  @NonNull
  public final AppCompatImageView imgTitleMoreMenuCollectReadings;

  @NonNull
  public final AppCompatImageView imgTitleMoreMenuManualGlucose;

  @NonNull
  public final AppCompatTextView textTitleMoreMenuAboutPatient;

  @NonNull
  public final AppCompatTextView textTitleMoreMenuAddBiomark;

  @NonNull
  public final AppCompatTextView textTitleMoreMenuCollectReadings;

  @NonNull
  public final AppCompatTextView textTitleMoreMenuManualGlucose;

  /**
   * Typed as View, so bind accepts whatever widget carries this ID, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View viewTitleMoreMenuMask;

  /**
   * Takes the views in the order bind resolves them. The root arrives twice, as rootView and as
   * constraintTitleMoreMenuWindow.
   */
  private CustomTitleMoreMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTitleMoreMenuBackground,
      @NonNull ConstraintLayout constraintTitleMoreMenuWindow,
      @NonNull AppCompatImageView imgTitleMoreMenuAboutPatient,
      @NonNull AppCompatImageView imgTitleMoreMenuAddBiomark,
      @NonNull AppCompatImageView imgTitleMoreMenuCollectReadings,
      @NonNull AppCompatImageView imgTitleMoreMenuManualGlucose,
      @NonNull AppCompatTextView textTitleMoreMenuAboutPatient,
      @NonNull AppCompatTextView textTitleMoreMenuAddBiomark,
      @NonNull AppCompatTextView textTitleMoreMenuCollectReadings,
      @NonNull AppCompatTextView textTitleMoreMenuManualGlucose,
      @NonNull View viewTitleMoreMenuMask) {
    this.rootView = rootView;
    this.constraintTitleMoreMenuBackground = constraintTitleMoreMenuBackground;
    this.constraintTitleMoreMenuWindow = constraintTitleMoreMenuWindow;
    this.imgTitleMoreMenuAboutPatient = imgTitleMoreMenuAboutPatient;
    this.imgTitleMoreMenuAddBiomark = imgTitleMoreMenuAddBiomark;
    this.imgTitleMoreMenuCollectReadings = imgTitleMoreMenuCollectReadings;
    this.imgTitleMoreMenuManualGlucose = imgTitleMoreMenuManualGlucose;
    this.textTitleMoreMenuAboutPatient = textTitleMoreMenuAboutPatient;
    this.textTitleMoreMenuAddBiomark = textTitleMoreMenuAddBiomark;
    this.textTitleMoreMenuCollectReadings = textTitleMoreMenuCollectReadings;
    this.textTitleMoreMenuManualGlucose = textTitleMoreMenuManualGlucose;
    this.viewTitleMoreMenuMask = viewTitleMoreMenuMask;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers need no cast.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller places getRoot() into a hierarchy
   * itself.
   */
  @NonNull
  public static CustomTitleMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTitleMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters and false keeps the inflated root as the
    // return value; attachToParent adds it by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_title_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTitleMoreMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Example: if imgTitleMoreMenuAddBiomark is absent, the lookups before it succeed, id is left
    // at R.id.imgTitleMoreMenuAddBiomark, and the break skips every later lookup. The message
    // therefore names that ID even when later views are also missing.
    missingId: {
      id = R.id.constraintTitleMoreMenuBackground;
      ConstraintLayout constraintTitleMoreMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitleMoreMenuBackground == null) {
        break missingId;
      }

      // No lookup happens here, so this step records no ID and cannot trigger the missing-view
      // message; a root of another type fails with ClassCastException instead.
      ConstraintLayout constraintTitleMoreMenuWindow = (ConstraintLayout) rootView;

      id = R.id.imgTitleMoreMenuAboutPatient;
      AppCompatImageView imgTitleMoreMenuAboutPatient = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleMoreMenuAboutPatient == null) {
        break missingId;
      }

      id = R.id.imgTitleMoreMenuAddBiomark;
      AppCompatImageView imgTitleMoreMenuAddBiomark = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleMoreMenuAddBiomark == null) {
        break missingId;
      }

      id = R.id.imgTitleMoreMenuCollectReadings;
      AppCompatImageView imgTitleMoreMenuCollectReadings = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleMoreMenuCollectReadings == null) {
        break missingId;
      }

      id = R.id.imgTitleMoreMenuManualGlucose;
      AppCompatImageView imgTitleMoreMenuManualGlucose = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleMoreMenuManualGlucose == null) {
        break missingId;
      }

      id = R.id.textTitleMoreMenuAboutPatient;
      AppCompatTextView textTitleMoreMenuAboutPatient = ViewBindings.findChildViewById(rootView, id);
      if (textTitleMoreMenuAboutPatient == null) {
        break missingId;
      }

      id = R.id.textTitleMoreMenuAddBiomark;
      AppCompatTextView textTitleMoreMenuAddBiomark = ViewBindings.findChildViewById(rootView, id);
      if (textTitleMoreMenuAddBiomark == null) {
        break missingId;
      }

      id = R.id.textTitleMoreMenuCollectReadings;
      AppCompatTextView textTitleMoreMenuCollectReadings = ViewBindings.findChildViewById(rootView, id);
      if (textTitleMoreMenuCollectReadings == null) {
        break missingId;
      }

      id = R.id.textTitleMoreMenuManualGlucose;
      AppCompatTextView textTitleMoreMenuManualGlucose = ViewBindings.findChildViewById(rootView, id);
      if (textTitleMoreMenuManualGlucose == null) {
        break missingId;
      }

      // Looked up as a plain View, so any widget type with this ID satisfies the check.
      id = R.id.viewTitleMoreMenuMask;
      View viewTitleMoreMenuMask = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleMoreMenuMask == null) {
        break missingId;
      }

      return new CustomTitleMoreMenuBinding((ConstraintLayout) rootView,
          constraintTitleMoreMenuBackground, constraintTitleMoreMenuWindow,
          imgTitleMoreMenuAboutPatient, imgTitleMoreMenuAddBiomark, imgTitleMoreMenuCollectReadings,
          imgTitleMoreMenuManualGlucose, textTitleMoreMenuAboutPatient,
          textTitleMoreMenuAddBiomark, textTitleMoreMenuCollectReadings,
          textTitleMoreMenuManualGlucose, viewTitleMoreMenuMask);
    }
    // Turns the recorded int ID into its full resource name, such as
    // package:id/viewTitleMoreMenuMask, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
