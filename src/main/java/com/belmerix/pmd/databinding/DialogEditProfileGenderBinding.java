/*
 * Binds the dialog_edit_profile_gender layout: two text views, three plain views and a WheelView.
 * Both inflate overloads end in bind, which resolves all six children by id in a set order. It
 * then either returns the binding wrapping the ConstraintLayout root or throws a
 * NullPointerException naming the first id it could not find. The fields are final and public,
 * apart from the root, which is reached through getRoot.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.qqtheme.framework.widget.WheelView;

import com.belmerix.pmd.R;

public final class DialogEditProfileGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textDone;

  @NonNull
  public final TextView textEditPatientCancel;

  /**
   * Typed only as View, so callers get no subclass methods through this field; the same holds for
   * the two divider fields below.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View viewEditPatientDivider;

  @NonNull
  public final View viewEditPatientDividerFinish;

  /**
   * Found under R.id.wheel_gender_view; unlike the other ids here, that id does not match its
   * field name exactly.
   */
  @NonNull
  public final WheelView wheelGenderView;

  private DialogEditProfileGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textDone, @NonNull TextView textEditPatientCancel, @NonNull View view3,
      @NonNull View viewEditPatientDivider, @NonNull View viewEditPatientDividerFinish,
      @NonNull WheelView wheelGenderView) {
    this.rootView = rootView;
    this.textDone = textDone;
    this.textEditPatientCancel = textEditPatientCancel;
    this.view3 = view3;
    this.viewEditPatientDivider = viewEditPatientDivider;
    this.viewEditPatientDividerFinish = viewEditPatientDividerFinish;
    this.wheelGenderView = wheelGenderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditProfileGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditProfileGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but false for attaching. Attaching, if asked
    // for, is done by addView, so a null parent with attachToParent false works, while a null
    // parent with true fails there.
    View root = inflater.inflate(R.layout.dialog_edit_profile_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditProfileGenderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textDone;
      TextView textDone = ViewBindings.findChildViewById(rootView, id);
      if (textDone == null) {
        break missingId;
      }

      id = R.id.textEditPatientCancel;
      TextView textEditPatientCancel = ViewBindings.findChildViewById(rootView, id);
      if (textEditPatientCancel == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewEditPatientDivider;
      View viewEditPatientDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewEditPatientDivider == null) {
        break missingId;
      }

      id = R.id.viewEditPatientDividerFinish;
      View viewEditPatientDividerFinish = ViewBindings.findChildViewById(rootView, id);
      if (viewEditPatientDividerFinish == null) {
        break missingId;
      }

      // Last of the six checks; if every other view exists but this one does not, the message
      // reports the resource name for wheel_gender_view.
      id = R.id.wheel_gender_view;
      WheelView wheelGenderView = ViewBindings.findChildViewById(rootView, id);
      if (wheelGenderView == null) {
        break missingId;
      }

      return new DialogEditProfileGenderBinding((ConstraintLayout) rootView, textDone,
          textEditPatientCancel, view3, viewEditPatientDivider, viewEditPatientDividerFinish,
          wheelGenderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
