/*
 * Binds the include_edit_profile layout: a ConstraintLayout root with an image and two text views.
 * inflate builds the tree and passes it to bind. bind looks up the three children in order, then
 * casts the root and constructs the binding. The first child not found yields a
 * NullPointerException naming its ID.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

/**
 * Only bind creates instances, after all three lookups succeed, so no field is null.
 */
public final class IncludeEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEditPatientProfileSpinnerDownBlack;

  @NonNull
  public final TextView textEditPatientProfileTitle;

  @NonNull
  public final TextView textEditPatientProfileValue;

  /**
   * Assigns the views as given; null checks happen in bind.
   */
  private IncludeEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEditPatientProfileSpinnerDownBlack,
      @NonNull TextView textEditPatientProfileTitle,
      @NonNull TextView textEditPatientProfileValue) {
    this.rootView = rootView;
    this.imgEditPatientProfileSpinnerDownBlack = imgEditPatientProfileSpinnerDownBlack;
    this.textEditPatientProfileTitle = textEditPatientProfileTitle;
    this.textEditPatientProfileValue = textEditPatientProfileValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout params are not applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching is done below when requested.
    View root = inflater.inflate(R.layout.include_edit_profile, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEditProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id holding the ID just tried, so the code after the block
    // can name it.
    missingId: {
      id = R.id.imgEditPatientProfileSpinnerDownBlack;
      ImageView imgEditPatientProfileSpinnerDownBlack = ViewBindings.findChildViewById(rootView, id);
      if (imgEditPatientProfileSpinnerDownBlack == null) {
        break missingId;
      }

      id = R.id.textEditPatientProfileTitle;
      TextView textEditPatientProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEditPatientProfileTitle == null) {
        break missingId;
      }

      id = R.id.textEditPatientProfileValue;
      TextView textEditPatientProfileValue = ViewBindings.findChildViewById(rootView, id);
      if (textEditPatientProfileValue == null) {
        break missingId;
      }

      // The cast follows the lookups, so a missing child is reported even when the root is not a
      // ConstraintLayout.
      return new IncludeEditProfileBinding((ConstraintLayout) rootView,
          imgEditPatientProfileSpinnerDownBlack, textEditPatientProfileTitle,
          textEditPatientProfileValue);
    }
    // For example, if textEditPatientProfileValue alone is missing, the first two lookups pass and
    // the message names textEditPatientProfileValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
