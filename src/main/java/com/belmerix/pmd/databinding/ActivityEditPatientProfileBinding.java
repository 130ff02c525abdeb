/*
 * Binds the activity_edit_patient_profile layout, a ConstraintLayout root holding image views, a
 * cancel row, two text views and four included sections. Each include is found by its tag ID as a
 * plain View and then handed to IncludeEditProfileBinding.bind. That nested binding is stored in
 * the field instead of the raw view. bind walks the eleven child IDs in field order, and the
 * nested binds run in the middle of that walk. If any step fails, no binding is returned, and a
 * missing ID is reported by name through a NullPointerException.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;

public final class ActivityEditPatientProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child whose ID is constraintLayout, separate from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Kept apart from imgEditPatientProfileAvatar, which is a CircleImageView; this one is a plain
   * AppCompatImageView with its own ID.
   */
  @NonNull
  public final AppCompatImageView imgAvatarBorder;

  @NonNull
  public final CircleImageView imgEditPatientProfileAvatar;

  @NonNull
  public final AppCompatImageView imgEditPatientProfileBack;

  /**
   * The birthday, gender, mobile and name fields share one type, because each wraps a separate
   * include of the same layout. Each therefore has its own set of inner views, distinguished only
   * by the include ID it was found under.
   */
  @NonNull
  public final IncludeEditProfileBinding layoutEditPatientProfileBirthday;

  @NonNull
  public final IncludeEditProfileBinding layoutEditPatientProfileGender;

  @NonNull
  public final IncludeEditProfileBinding layoutEditPatientProfileMobile;

  @NonNull
  public final IncludeEditProfileBinding layoutEditPatientProfileName;

  @NonNull
  public final LinearLayout linearEditPatientCancel;

  @NonNull
  public final AppCompatTextView textEditPatientProfileAccount;

  @NonNull
  public final AppCompatTextView textEditPatientProfileTitle;

  /**
   * Receives the four nested bindings already built, so this constructor does no lookups of its
   * own; bind is its only caller.
   */
  private ActivityEditPatientProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView imgAvatarBorder,
      @NonNull CircleImageView imgEditPatientProfileAvatar,
      @NonNull AppCompatImageView imgEditPatientProfileBack,
      @NonNull IncludeEditProfileBinding layoutEditPatientProfileBirthday,
      @NonNull IncludeEditProfileBinding layoutEditPatientProfileGender,
      @NonNull IncludeEditProfileBinding layoutEditPatientProfileMobile,
      @NonNull IncludeEditProfileBinding layoutEditPatientProfileName,
      @NonNull LinearLayout linearEditPatientCancel,
      @NonNull AppCompatTextView textEditPatientProfileAccount,
      @NonNull AppCompatTextView textEditPatientProfileTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imgAvatarBorder = imgAvatarBorder;
    this.imgEditPatientProfileAvatar = imgEditPatientProfileAvatar;
    this.imgEditPatientProfileBack = imgEditPatientProfileBack;
    this.layoutEditPatientProfileBirthday = layoutEditPatientProfileBirthday;
    this.layoutEditPatientProfileGender = layoutEditPatientProfileGender;
    this.layoutEditPatientProfileMobile = layoutEditPatientProfileMobile;
    this.layoutEditPatientProfileName = layoutEditPatientProfileName;
    this.linearEditPatientCancel = linearEditPatientCancel;
    this.textEditPatientProfileAccount = textEditPatientProfileAccount;
    this.textEditPatientProfileTitle = textEditPatientProfileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPatientProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPatientProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller wants attachment, so the returned
    // view is always this layout's root and never parent. Attachment is done separately below, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_patient_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPatientProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and reaches the throw. The label shares its name
    // with the local string declared after the block; they live in separate namespaces, so the two
    // do not clash.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imgAvatarBorder;
      AppCompatImageView imgAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarBorder == null) {
        break missingId;
      }

      id = R.id.imgEditPatientProfileAvatar;
      CircleImageView imgEditPatientProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgEditPatientProfileAvatar == null) {
        break missingId;
      }

      id = R.id.imgEditPatientProfileBack;
      AppCompatImageView imgEditPatientProfileBack = ViewBindings.findChildViewById(rootView, id);
      if (imgEditPatientProfileBack == null) {
        break missingId;
      }

      id = R.id.layoutEditPatientProfileBirthday;
      // Looked up as a plain View, because only its existence is checked here; the typed inner
      // lookups belong to IncludeEditProfileBinding.bind.
      View layoutEditPatientProfileBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditPatientProfileBirthday == null) {
        break missingId;
      }
      // If the include's own bind throws, that exception leaves this method unchanged and the
      // remaining outer lookups are skipped. The outer missing-ID message is produced only for
      // absent include tags.
      IncludeEditProfileBinding binding_layoutEditPatientProfileBirthday = IncludeEditProfileBinding.bind(layoutEditPatientProfileBirthday);

      id = R.id.layoutEditPatientProfileGender;
      View layoutEditPatientProfileGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditPatientProfileGender == null) {
        break missingId;
      }
      // Runs only after the birthday include has fully bound, so a defect in the gender include
      // surfaces second even if both are broken.
      IncludeEditProfileBinding binding_layoutEditPatientProfileGender = IncludeEditProfileBinding.bind(layoutEditPatientProfileGender);

      id = R.id.layoutEditPatientProfileMobile;
      View layoutEditPatientProfileMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditPatientProfileMobile == null) {
        break missingId;
      }
      IncludeEditProfileBinding binding_layoutEditPatientProfileMobile = IncludeEditProfileBinding.bind(layoutEditPatientProfileMobile);

      id = R.id.layoutEditPatientProfileName;
      View layoutEditPatientProfileName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditPatientProfileName == null) {
        break missingId;
      }
      // The name include is bound last of the four, so if all four include tags are missing, the
      // message names layoutEditPatientProfileBirthday.
      IncludeEditProfileBinding binding_layoutEditPatientProfileName = IncludeEditProfileBinding.bind(layoutEditPatientProfileName);

      id = R.id.linearEditPatientCancel;
      LinearLayout linearEditPatientCancel = ViewBindings.findChildViewById(rootView, id);
      if (linearEditPatientCancel == null) {
        break missingId;
      }

      id = R.id.textEditPatientProfileAccount;
      AppCompatTextView textEditPatientProfileAccount = ViewBindings.findChildViewById(rootView, id);
      if (textEditPatientProfileAccount == null) {
        break missingId;
      }

      id = R.id.textEditPatientProfileTitle;
      AppCompatTextView textEditPatientProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEditPatientProfileTitle == null) {
        break missingId;
      }

      // All eleven children and four nested bindings are ready at this point; only the root cast
      // can still fail, with ClassCastException.
      return new ActivityEditPatientProfileBinding((ConstraintLayout) rootView, constraintLayout,
          imgAvatarBorder, imgEditPatientProfileAvatar, imgEditPatientProfileBack,
          binding_layoutEditPatientProfileBirthday, binding_layoutEditPatientProfileGender,
          binding_layoutEditPatientProfileMobile, binding_layoutEditPatientProfileName,
          linearEditPatientCancel, textEditPatientProfileAccount, textEditPatientProfileTitle);
    }
    // id holds the outer ID that was last assigned; failures inside the nested binds never reach
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
