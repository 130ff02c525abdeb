/*
 * Builds typed, null-checked references to the views of the fragment_bgreadings layout, so callers
 * need not look them up one by one. A caller either inflates the layout with one of the two
 * inflate methods or passes an existing root to bind. Both paths end in bind, which finds each
 * required child by id, stops at the first one that is absent, and otherwise hands them all to the
 * private constructor. The resulting object only holds those references: its fields are final and
 * never reassigned, and getRoot returns the same root that bind received.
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
import com.belmerix.pmd.widget.TitleMoreMenu;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds one public final field per required view plus the root. An instance exists only when every
 * lookup in bind has succeeded, so no field is null after construction.
 */
public final class FragmentBgreadingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintBGReadingsBack;

  @NonNull
  public final ConstraintLayout constraintBGReadingsMenu;

  @NonNull
  public final ConstraintLayout constraintBGReadingsTab;

  @NonNull
  public final ConstraintLayout constraintBGReadingsTitlePatientInfoLeft;

  @NonNull
  public final ConstraintLayout constraintBGReadingsTitlePatientInfoRight;

  @NonNull
  public final ConstraintLayout constraintBGReadingsToolbar;

  @NonNull
  public final ConstraintLayout constraintTitlePatientInfo;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final ConstraintLayout coordinatorBgReadings;

  @NonNull
  public final AppCompatImageView imageBGReadingsTitlePatientInfoLeft;

  @NonNull
  public final AppCompatImageView imageBGReadingsTitlePatientInfoRight;

  @NonNull
  public final AppCompatImageView imgBGReadingsBack;

  @NonNull
  public final AppCompatImageView imgBGReadingsMainMenu;

  @NonNull
  public final CircleImageView imgBGReadingsPatientAvatar;

  @NonNull
  public final TabLayout tabBGReadings;

  @NonNull
  public final AppCompatTextView textBGReadingsBedId;

  @NonNull
  public final AppCompatTextView textBGReadingsPatientName;

  @NonNull
  public final AppCompatTextView textBGReadingsPhone;

  @NonNull
  public final TitleMoreMenu titleMoreMenuBgReadings;

  @NonNull
  public final ConstraintLayout viewBGReadingsTabDivider;

  @NonNull
  public final ConstraintLayout viewBGReadingsTitleDividerUp;

  @NonNull
  public final ViewPager2 viewPager2BGReadings;

  @NonNull
  public final ViewPager2 viewpager2TitlePatientInfo;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument exactly as
   * given.
   */
  private FragmentBgreadingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBGReadingsBack,
      @NonNull ConstraintLayout constraintBGReadingsMenu,
      @NonNull ConstraintLayout constraintBGReadingsTab,
      @NonNull ConstraintLayout constraintBGReadingsTitlePatientInfoLeft,
      @NonNull ConstraintLayout constraintBGReadingsTitlePatientInfoRight,
      @NonNull ConstraintLayout constraintBGReadingsToolbar,
      @NonNull ConstraintLayout constraintTitlePatientInfo,
      @NonNull ConstraintLayout coordinatorBgReadings,
      @NonNull AppCompatImageView imageBGReadingsTitlePatientInfoLeft,
      @NonNull AppCompatImageView imageBGReadingsTitlePatientInfoRight,
      @NonNull AppCompatImageView imgBGReadingsBack,
      @NonNull AppCompatImageView imgBGReadingsMainMenu,
      @NonNull CircleImageView imgBGReadingsPatientAvatar, @NonNull TabLayout tabBGReadings,
      @NonNull AppCompatTextView textBGReadingsBedId,
      @NonNull AppCompatTextView textBGReadingsPatientName,
      @NonNull AppCompatTextView textBGReadingsPhone,
      @NonNull TitleMoreMenu titleMoreMenuBgReadings,
      @NonNull ConstraintLayout viewBGReadingsTabDivider,
      @NonNull ConstraintLayout viewBGReadingsTitleDividerUp,
      @NonNull ViewPager2 viewPager2BGReadings, @NonNull ViewPager2 viewpager2TitlePatientInfo) {
    this.rootView = rootView;
    this.constraintBGReadingsBack = constraintBGReadingsBack;
    this.constraintBGReadingsMenu = constraintBGReadingsMenu;
    this.constraintBGReadingsTab = constraintBGReadingsTab;
    this.constraintBGReadingsTitlePatientInfoLeft = constraintBGReadingsTitlePatientInfoLeft;
    this.constraintBGReadingsTitlePatientInfoRight = constraintBGReadingsTitlePatientInfoRight;
    this.constraintBGReadingsToolbar = constraintBGReadingsToolbar;
    this.constraintTitlePatientInfo = constraintTitlePatientInfo;
    this.coordinatorBgReadings = coordinatorBgReadings;
    this.imageBGReadingsTitlePatientInfoLeft = imageBGReadingsTitlePatientInfoLeft;
    this.imageBGReadingsTitlePatientInfoRight = imageBGReadingsTitlePatientInfoRight;
    this.imgBGReadingsBack = imgBGReadingsBack;
    this.imgBGReadingsMainMenu = imgBGReadingsMainMenu;
    this.imgBGReadingsPatientAvatar = imgBGReadingsPatientAvatar;
    this.tabBGReadings = tabBGReadings;
    this.textBGReadingsBedId = textBGReadingsBedId;
    this.textBGReadingsPatientName = textBGReadingsPatientName;
    this.textBGReadingsPhone = textBGReadingsPhone;
    this.titleMoreMenuBgReadings = titleMoreMenuBgReadings;
    this.viewBGReadingsTabDivider = viewBGReadingsTabDivider;
    this.viewBGReadingsTitleDividerUp = viewBGReadingsTitleDividerUp;
    this.viewPager2BGReadings = viewPager2BGReadings;
    this.viewpager2TitlePatientInfo = viewpager2TitlePatientInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentBgreadingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * then called on it. A null parent with attachToParent false behaves like the one-argument
   * overload.
   */
  @NonNull
  public static FragmentBgreadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. Passing parent still lets the
    // inflater build layout params for the root, and leaving attach off makes inflate return the
    // layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_bgreadings, parent, false);
    // Attaching happens before bind, so a missing child still throws after the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, whether just inflated or taken from an
   * existing hierarchy. rootView must be a ConstraintLayout; otherwise the casts below throw
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static FragmentBgreadingsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception below.
    int id;
    // The labelled block is the single exit for failures: each null result breaks out to the throw
    // after the block, and the return at its end is reached only when all lookups found a view.
    // Lookups run in a fixed order and the first absent id wins. If both constraintBGReadingsMenu
    // and tabBGReadings were missing, only constraintBGReadingsMenu would be reported.
    missingId: {
      id = R.id.constraintBGReadingsBack;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view with this id but another
      // class fails here with ClassCastException rather than taking the null branch.
      ConstraintLayout constraintBGReadingsBack = ViewBindings.findChildViewById(rootView, id);
      if (constraintBGReadingsBack == null) {
        break missingId;
      }

      id = R.id.constraintBGReadingsMenu;
      ConstraintLayout constraintBGReadingsMenu = ViewBindings.findChildViewById(rootView, id);
      if (constraintBGReadingsMenu == null) {
        break missingId;
      }

      id = R.id.constraintBGReadingsTab;
      ConstraintLayout constraintBGReadingsTab = ViewBindings.findChildViewById(rootView, id);
      if (constraintBGReadingsTab == null) {
        break missingId;
      }

      id = R.id.constraintBGReadingsTitlePatientInfoLeft;
      ConstraintLayout constraintBGReadingsTitlePatientInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (constraintBGReadingsTitlePatientInfoLeft == null) {
        break missingId;
      }

      id = R.id.constraintBGReadingsTitlePatientInfoRight;
      ConstraintLayout constraintBGReadingsTitlePatientInfoRight = ViewBindings.findChildViewById(rootView, id);
      if (constraintBGReadingsTitlePatientInfoRight == null) {
        break missingId;
      }

      id = R.id.constraintBGReadingsToolbar;
      ConstraintLayout constraintBGReadingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintBGReadingsToolbar == null) {
        break missingId;
      }

      id = R.id.constraintTitlePatientInfo;
      ConstraintLayout constraintTitlePatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitlePatientInfo == null) {
        break missingId;
      }

      // The root itself fills this field, so it needs no lookup or null check. This cast runs only
      // after the seven lookups above have succeeded.
      ConstraintLayout coordinatorBgReadings = (ConstraintLayout) rootView;

      id = R.id.imageBGReadingsTitlePatientInfoLeft;
      AppCompatImageView imageBGReadingsTitlePatientInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageBGReadingsTitlePatientInfoLeft == null) {
        break missingId;
      }

      id = R.id.imageBGReadingsTitlePatientInfoRight;
      AppCompatImageView imageBGReadingsTitlePatientInfoRight = ViewBindings.findChildViewById(rootView, id);
      if (imageBGReadingsTitlePatientInfoRight == null) {
        break missingId;
      }

      id = R.id.imgBGReadingsBack;
      AppCompatImageView imgBGReadingsBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBGReadingsBack == null) {
        break missingId;
      }

      id = R.id.imgBGReadingsMainMenu;
      AppCompatImageView imgBGReadingsMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgBGReadingsMainMenu == null) {
        break missingId;
      }

      // Custom widget types are found the same way as the AppCompat views; the declared class of
      // each local decides the cast applied to the found view.
      id = R.id.imgBGReadingsPatientAvatar;
      CircleImageView imgBGReadingsPatientAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgBGReadingsPatientAvatar == null) {
        break missingId;
      }

      id = R.id.tabBGReadings;
      TabLayout tabBGReadings = ViewBindings.findChildViewById(rootView, id);
      if (tabBGReadings == null) {
        break missingId;
      }

      id = R.id.textBGReadingsBedId;
      AppCompatTextView textBGReadingsBedId = ViewBindings.findChildViewById(rootView, id);
      if (textBGReadingsBedId == null) {
        break missingId;
      }

      id = R.id.textBGReadingsPatientName;
      AppCompatTextView textBGReadingsPatientName = ViewBindings.findChildViewById(rootView, id);
      if (textBGReadingsPatientName == null) {
        break missingId;
      }

      id = R.id.textBGReadingsPhone;
      AppCompatTextView textBGReadingsPhone = ViewBindings.findChildViewById(rootView, id);
      if (textBGReadingsPhone == null) {
        break missingId;
      }

      id = R.id.titleMoreMenuBgReadings;
      TitleMoreMenu titleMoreMenuBgReadings = ViewBindings.findChildViewById(rootView, id);
      if (titleMoreMenuBgReadings == null) {
        break missingId;
      }

      id = R.id.viewBGReadingsTabDivider;
      ConstraintLayout viewBGReadingsTabDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBGReadingsTabDivider == null) {
        break missingId;
      }

      id = R.id.viewBGReadingsTitleDividerUp;
      ConstraintLayout viewBGReadingsTitleDividerUp = ViewBindings.findChildViewById(rootView, id);
      if (viewBGReadingsTitleDividerUp == null) {
        break missingId;
      }

      id = R.id.viewPager2BGReadings;
      ViewPager2 viewPager2BGReadings = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2BGReadings == null) {
        break missingId;
      }

      // This is the last of the 21 child lookups; passing it means every child field can be bound.
      id = R.id.viewpager2TitlePatientInfo;
      ViewPager2 viewpager2TitlePatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2TitlePatientInfo == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so the binding holds the same object twice,
      // as rootView and as coordinatorBgReadings.
      return new FragmentBgreadingsBinding((ConstraintLayout) rootView, constraintBGReadingsBack,
          constraintBGReadingsMenu, constraintBGReadingsTab,
          constraintBGReadingsTitlePatientInfoLeft, constraintBGReadingsTitlePatientInfoRight,
          constraintBGReadingsToolbar, constraintTitlePatientInfo, coordinatorBgReadings,
          imageBGReadingsTitlePatientInfoLeft, imageBGReadingsTitlePatientInfoRight,
          imgBGReadingsBack, imgBGReadingsMainMenu, imgBGReadingsPatientAvatar, tabBGReadings,
          textBGReadingsBedId, textBGReadingsPatientName, textBGReadingsPhone,
          titleMoreMenuBgReadings, viewBGReadingsTabDivider, viewBGReadingsTitleDividerUp,
          viewPager2BGReadings, viewpager2TitlePatientInfo);
    }
    // Reached only through a break, so id holds the resource that was not found. getResourceName
    // turns it into a package:type/entry name; for example, it ends in id/tabBGReadings when
    // tabBGReadings is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported at bind time with its name, rather than surfacing later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
