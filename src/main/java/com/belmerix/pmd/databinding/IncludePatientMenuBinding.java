/*
 * Binds the include_patient_menu layout: three child views, a nested CustomMenuBinding for an
 * included menu, and the root itself under a second field name. bind searches for the children in
 * order and builds the nested binding from the view it finds. The holder is created only once all
 * parts resolve; a missing id throws a NullPointerException naming it.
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
import com.belmerix.pmd.widget.CircleImageView;

public final class IncludePatientMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView circleImgPatientMenuAvatar;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout constraintPatientMenuRootView;

  @NonNull
  public final AppCompatImageView imgPatientMenuMenu;

  /**
   * Holds a nested binding rather than a view; the included menu's views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final CustomMenuBinding includePatientMenu;

  @NonNull
  public final AppCompatTextView textPatientMenuClinicName;

  private IncludePatientMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleImgPatientMenuAvatar,
      @NonNull ConstraintLayout constraintPatientMenuRootView,
      @NonNull AppCompatImageView imgPatientMenuMenu,
      @NonNull CustomMenuBinding includePatientMenu,
      @NonNull AppCompatTextView textPatientMenuClinicName) {
    this.rootView = rootView;
    this.circleImgPatientMenuAvatar = circleImgPatientMenuAvatar;
    this.constraintPatientMenuRootView = constraintPatientMenuRootView;
    this.imgPatientMenuMenu = imgPatientMenuMenu;
    this.includePatientMenu = includePatientMenu;
    this.textPatientMenuClinicName = textPatientMenuClinicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePatientMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePatientMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_patient_menu, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePatientMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.circleImgPatientMenuAvatar;
      CircleImageView circleImgPatientMenuAvatar = ViewBindings.findChildViewById(rootView, id);
      if (circleImgPatientMenuAvatar == null) {
        break missingId;
      }

      // No lookup happens here, and id is not changed. The cast runs before the remaining lookups,
      // so a root that is not a ConstraintLayout throws ClassCastException once the avatar is
      // found, before imgPatientMenuMenu is checked.
      ConstraintLayout constraintPatientMenuRootView = (ConstraintLayout) rootView;

      id = R.id.imgPatientMenuMenu;
      AppCompatImageView imgPatientMenuMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientMenuMenu == null) {
        break missingId;
      }

      id = R.id.includePatientMenu;
      View includePatientMenu = ViewBindings.findChildViewById(rootView, id);
      if (includePatientMenu == null) {
        break missingId;
      }
      // Any exception thrown by CustomMenuBinding.bind leaves this method unchanged.
      // textPatientMenuClinicName is looked up only after the nested bind returns.
      CustomMenuBinding binding_includePatientMenu = CustomMenuBinding.bind(includePatientMenu);

      id = R.id.textPatientMenuClinicName;
      AppCompatTextView textPatientMenuClinicName = ViewBindings.findChildViewById(rootView, id);
      if (textPatientMenuClinicName == null) {
        break missingId;
      }

      return new IncludePatientMenuBinding((ConstraintLayout) rootView, circleImgPatientMenuAvatar,
          constraintPatientMenuRootView, imgPatientMenuMenu, binding_includePatientMenu,
          textPatientMenuClinicName);
    }
    // id holds whichever of the four searched ids failed, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
