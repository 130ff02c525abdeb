/*
 * Binds the fragment_overall_status layout to twenty typed child references plus the root. These
 * are eight ConstraintLayout containers, four AppCompatImageView icons, three AppCompatTextView
 * labels, two ViewPager2 pagers, and one each of DayBar, CircleImageView and TitleMoreMenu.
 * inflate creates the tree from that layout and passes its root to bind. bind may also be called
 * on an already inflated view. bind resolves the ids in a fixed order and, only if all are found,
 * casts the root to ConstraintLayout and calls the private constructor. The first id that is not
 * found ends the lookups with a NullPointerException carrying that id's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;
import com.belmerix.pmd.widget.DayBar;
import com.belmerix.pmd.widget.TitleMoreMenu;

public final class FragmentOverallStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the view passed to bind after all twenty children have
   * been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintOverallStatusBack;

  @NonNull
  public final ConstraintLayout constraintOverallStatusMenu;

  /**
   * The Left and Right containers, and the matching image views below, form pairs that bind finds
   * separately. Either one missing fails the whole bind.
   */
  @NonNull
  public final ConstraintLayout constraintOverallStatusTitlePatientInfoLeft;

  @NonNull
  public final ConstraintLayout constraintOverallStatusTitlePatientInfoRight;

  @NonNull
  public final ConstraintLayout constraintOverallStatusToolbar;

  @NonNull
  public final ConstraintLayout constraintTitleOverallStatusInfo;

  /**
   * Typed as DayBar, so the view under day_bar_overall_status must be a DayBar or a subclass, or
   * bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final DayBar dayBarOverallStatus;

  @NonNull
  public final AppCompatImageView imageOverallStatusTitlePatientInfoLeft;

  @NonNull
  public final AppCompatImageView imageOverallStatusTitlePatientInfoRight;

  @NonNull
  public final AppCompatImageView imgOverallStatusBack;

  @NonNull
  public final AppCompatImageView imgOverallStatusMainMenu;

  /**
   * Typed as CircleImageView, so a plain image view under img_overall_status_patient_avatar would
   * fail the lookup with ClassCastException.
   */
  @NonNull
  public final CircleImageView imgOverallStatusPatientAvatar;

  @NonNull
  public final AppCompatTextView textOverallStatusAccount;

  @NonNull
  public final AppCompatTextView textOverallStatusBedId;

  @NonNull
  public final AppCompatTextView textOverallStatusPatientName;

  @NonNull
  public final TitleMoreMenu titleMoreMenuOverallStatus;

  /**
   * Both divider fields are typed ConstraintLayout. The layout must declare them as
   * ConstraintLayout or a subclass, otherwise bind throws ClassCastException at their lookup.
   */
  @NonNull
  public final ConstraintLayout viewOverallStatusTitleDividerDown;

  @NonNull
  public final ConstraintLayout viewOverallStatusTitleDividerUp;

  /**
   * The two pagers are found separately. A missing viewpager2_overall_content is reported even
   * when the other pager exists.
   */
  @NonNull
  public final ViewPager2 viewpager2OverallContent;

  @NonNull
  public final ViewPager2 viewpager2OverallTitlePatientInfo;

  /**
   * Many parameters share a type: eight ConstraintLayout, four AppCompatImageView, three
   * AppCompatTextView and two ViewPager2. The compiler cannot catch two of the same type swapped.
   * bind passes them in the same order as the fields are declared.
   */
  private FragmentOverallStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintOverallStatusBack,
      @NonNull ConstraintLayout constraintOverallStatusMenu,
      @NonNull ConstraintLayout constraintOverallStatusTitlePatientInfoLeft,
      @NonNull ConstraintLayout constraintOverallStatusTitlePatientInfoRight,
      @NonNull ConstraintLayout constraintOverallStatusToolbar,
      @NonNull ConstraintLayout constraintTitleOverallStatusInfo,
      @NonNull DayBar dayBarOverallStatus,
      @NonNull AppCompatImageView imageOverallStatusTitlePatientInfoLeft,
      @NonNull AppCompatImageView imageOverallStatusTitlePatientInfoRight,
      @NonNull AppCompatImageView imgOverallStatusBack,
      @NonNull AppCompatImageView imgOverallStatusMainMenu,
      @NonNull CircleImageView imgOverallStatusPatientAvatar,
      @NonNull AppCompatTextView textOverallStatusAccount,
      @NonNull AppCompatTextView textOverallStatusBedId,
      @NonNull AppCompatTextView textOverallStatusPatientName,
      @NonNull TitleMoreMenu titleMoreMenuOverallStatus,
      @NonNull ConstraintLayout viewOverallStatusTitleDividerDown,
      @NonNull ConstraintLayout viewOverallStatusTitleDividerUp,
      @NonNull ViewPager2 viewpager2OverallContent,
      @NonNull ViewPager2 viewpager2OverallTitlePatientInfo) {
    this.rootView = rootView;
    this.constraintOverallStatusBack = constraintOverallStatusBack;
    this.constraintOverallStatusMenu = constraintOverallStatusMenu;
    this.constraintOverallStatusTitlePatientInfoLeft = constraintOverallStatusTitlePatientInfoLeft;
    this.constraintOverallStatusTitlePatientInfoRight = constraintOverallStatusTitlePatientInfoRight;
    this.constraintOverallStatusToolbar = constraintOverallStatusToolbar;
    this.constraintTitleOverallStatusInfo = constraintTitleOverallStatusInfo;
    this.dayBarOverallStatus = dayBarOverallStatus;
    this.imageOverallStatusTitlePatientInfoLeft = imageOverallStatusTitlePatientInfoLeft;
    this.imageOverallStatusTitlePatientInfoRight = imageOverallStatusTitlePatientInfoRight;
    this.imgOverallStatusBack = imgOverallStatusBack;
    this.imgOverallStatusMainMenu = imgOverallStatusMainMenu;
    this.imgOverallStatusPatientAvatar = imgOverallStatusPatientAvatar;
    this.textOverallStatusAccount = textOverallStatusAccount;
    this.textOverallStatusBedId = textOverallStatusBedId;
    this.textOverallStatusPatientName = textOverallStatusPatientName;
    this.titleMoreMenuOverallStatus = titleMoreMenuOverallStatus;
    this.viewOverallStatusTitleDividerDown = viewOverallStatusTitleDividerDown;
    this.viewOverallStatusTitleDividerUp = viewOverallStatusTitleDividerUp;
    this.viewpager2OverallContent = viewpager2OverallContent;
    this.viewpager2OverallTitlePatientInfo = viewpager2OverallTitlePatientInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type narrows ViewBinding's View to ConstraintLayout, so callers get the root's
    // own type without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentOverallStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root has no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverallStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated root comes back. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_overall_status, parent, false);
    if (attachToParent) {
      // Manual attach. With attachToParent true, parent must be non-null, or addView throws
      // NullPointerException after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverallStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each of the twenty checks below can break out of this block. Control then skips the return
    // and reaches the message code with id set to the failing lookup.
    missingId: {
      id = R.id.constraintOverallStatusBack;
      // findChildViewById searches only the root's descendants, so none of these ids may sit on
      // the root view itself. The inferred ConstraintLayout type also means a view of another
      // class under this id throws ClassCastException on this line.
      ConstraintLayout constraintOverallStatusBack = ViewBindings.findChildViewById(rootView, R.id.constraintOverallStatusBack);
      if (constraintOverallStatusBack == null) {
        break missingId;
      }

      id = R.id.constraintOverallStatusMenu;
      ConstraintLayout constraintOverallStatusMenu = ViewBindings.findChildViewById(rootView, R.id.constraintOverallStatusMenu);
      if (constraintOverallStatusMenu == null) {
        break missingId;
      }

      id = R.id.constraintOverallStatusTitlePatientInfoLeft;
      ConstraintLayout constraintOverallStatusTitlePatientInfoLeft = ViewBindings.findChildViewById(rootView, R.id.constraintOverallStatusTitlePatientInfoLeft);
      if (constraintOverallStatusTitlePatientInfoLeft == null) {
        break missingId;
      }

      id = R.id.constraintOverallStatusTitlePatientInfoRight;
      ConstraintLayout constraintOverallStatusTitlePatientInfoRight = ViewBindings.findChildViewById(rootView, R.id.constraintOverallStatusTitlePatientInfoRight);
      if (constraintOverallStatusTitlePatientInfoRight == null) {
        break missingId;
      }

      id = R.id.constraintOverallStatusToolbar;
      ConstraintLayout constraintOverallStatusToolbar = ViewBindings.findChildViewById(rootView, R.id.constraintOverallStatusToolbar);
      if (constraintOverallStatusToolbar == null) {
        break missingId;
      }

      id = R.id.constraintTitleOverallStatusInfo;
      ConstraintLayout constraintTitleOverallStatusInfo = ViewBindings.findChildViewById(rootView, R.id.constraintTitleOverallStatusInfo);
      if (constraintTitleOverallStatusInfo == null) {
        break missingId;
      }

      id = R.id.day_bar_overall_status;
      // A DayBar lookup. The type check happens on assignment, before the null check runs.
      DayBar dayBarOverallStatus = ViewBindings.findChildViewById(rootView, R.id.day_bar_overall_status);
      if (dayBarOverallStatus == null) {
        break missingId;
      }

      id = R.id.imageOverallStatusTitlePatientInfoLeft;
      AppCompatImageView imageOverallStatusTitlePatientInfoLeft = ViewBindings.findChildViewById(rootView, R.id.imageOverallStatusTitlePatientInfoLeft);
      if (imageOverallStatusTitlePatientInfoLeft == null) {
        break missingId;
      }

      id = R.id.imageOverallStatusTitlePatientInfoRight;
      AppCompatImageView imageOverallStatusTitlePatientInfoRight = ViewBindings.findChildViewById(rootView, R.id.imageOverallStatusTitlePatientInfoRight);
      if (imageOverallStatusTitlePatientInfoRight == null) {
        break missingId;
      }

      id = R.id.imgOverallStatusBack;
      AppCompatImageView imgOverallStatusBack = ViewBindings.findChildViewById(rootView, R.id.imgOverallStatusBack);
      if (imgOverallStatusBack == null) {
        break missingId;
      }

      id = R.id.imgOverallStatusMainMenu;
      AppCompatImageView imgOverallStatusMainMenu = ViewBindings.findChildViewById(rootView, R.id.imgOverallStatusMainMenu);
      if (imgOverallStatusMainMenu == null) {
        break missingId;
      }

      id = R.id.img_overall_status_patient_avatar;
      // The lookup order does not follow field naming. This snake_case id is checked after the
      // camelCase image ids above, so if both are missing, imgOverallStatusMainMenu is reported.
      CircleImageView imgOverallStatusPatientAvatar = ViewBindings.findChildViewById(rootView, R.id.img_overall_status_patient_avatar);
      if (imgOverallStatusPatientAvatar == null) {
        break missingId;
      }

      id = R.id.text_overall_status_account;
      AppCompatTextView textOverallStatusAccount = ViewBindings.findChildViewById(rootView, R.id.text_overall_status_account);
      if (textOverallStatusAccount == null) {
        break missingId;
      }

      id = R.id.text_overall_status_bed_id;
      AppCompatTextView textOverallStatusBedId = ViewBindings.findChildViewById(rootView, R.id.text_overall_status_bed_id);
      if (textOverallStatusBedId == null) {
        break missingId;
      }

      id = R.id.text_overall_status_patient_name;
      AppCompatTextView textOverallStatusPatientName = ViewBindings.findChildViewById(rootView, R.id.text_overall_status_patient_name);
      if (textOverallStatusPatientName == null) {
        break missingId;
      }

      id = R.id.title_more_menu_overall_status;
      // The TitleMoreMenu type is inferred from the variable. A mismatch under
      // title_more_menu_overall_status throws ClassCastException here.
      TitleMoreMenu titleMoreMenuOverallStatus = ViewBindings.findChildViewById(rootView, R.id.title_more_menu_overall_status);
      if (titleMoreMenuOverallStatus == null) {
        break missingId;
      }

      id = R.id.viewOverallStatusTitleDividerDown;
      ConstraintLayout viewOverallStatusTitleDividerDown = ViewBindings.findChildViewById(rootView, R.id.viewOverallStatusTitleDividerDown);
      if (viewOverallStatusTitleDividerDown == null) {
        break missingId;
      }

      id = R.id.viewOverallStatusTitleDividerUp;
      ConstraintLayout viewOverallStatusTitleDividerUp = ViewBindings.findChildViewById(rootView, R.id.viewOverallStatusTitleDividerUp);
      if (viewOverallStatusTitleDividerUp == null) {
        break missingId;
      }

      id = R.id.viewpager2_overall_content;
      // Second-to-last lookup. Only viewpager2_overall_title_patient_info remains after this one.
      ViewPager2 viewpager2OverallContent = ViewBindings.findChildViewById(rootView, R.id.viewpager2_overall_content);
      if (viewpager2OverallContent == null) {
        break missingId;
      }

      id = R.id.viewpager2_overall_title_patient_info;
      ViewPager2 viewpager2OverallTitlePatientInfo = ViewBindings.findChildViewById(rootView, R.id.viewpager2_overall_title_patient_info);
      if (viewpager2OverallTitlePatientInfo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The root cast here then requires
      // the inflated root to be a ConstraintLayout.
      return new FragmentOverallStatusBinding((ConstraintLayout) rootView,
          constraintOverallStatusBack, constraintOverallStatusMenu,
          constraintOverallStatusTitlePatientInfoLeft, constraintOverallStatusTitlePatientInfoRight,
          constraintOverallStatusToolbar, constraintTitleOverallStatusInfo, dayBarOverallStatus,
          imageOverallStatusTitlePatientInfoLeft, imageOverallStatusTitlePatientInfoRight,
          imgOverallStatusBack, imgOverallStatusMainMenu, imgOverallStatusPatientAvatar,
          textOverallStatusAccount, textOverallStatusBedId, textOverallStatusPatientName,
          titleMoreMenuOverallStatus, viewOverallStatusTitleDividerDown,
          viewOverallStatusTitleDividerUp, viewpager2OverallContent,
          viewpager2OverallTitlePatientInfo);
    }
    // getResourceName maps the failing id to its package:type/entry name. For example, a missing
    // title pager appears as ":id/viewpager2_overall_title_patient_info" after the package.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a resource or state exception, so callers that catch by type
    // must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
