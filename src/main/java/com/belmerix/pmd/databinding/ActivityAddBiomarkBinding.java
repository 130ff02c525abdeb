/*
 * Binds the activity_add_biomark layout: inflate creates the view tree, and bind resolves five
 * required children under its ConstraintLayout root (a title container, two ViewPagers and two
 * LinearLayouts) into public final fields. bind builds the object only when every ID resolves;
 * otherwise it throws a NullPointerException naming the first missing ID, checked in the order
 * constraint_title, content_view_pager, linear_cancel, linear_done, title_view_pager.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belmerix.pmd.R;

/**
 * ActivityAddBiomarkBinding is a binding class for the
 * layout of the add-biomark activity.
 * This class gives direct access to the UI components
 * defined in the associated XML layout file.
 */
public final class ActivityAddBiomarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTitle;

  /**
   * contentViewPager and titleViewPager share a type, so swapping their constructor arguments
   * would compile yet bind each field to the other pager.
   */
  @NonNull
  public final ViewPager contentViewPager;

  @NonNull
  public final LinearLayout linearCancel;

  @NonNull
  public final LinearLayout linearDone;

  @NonNull
  public final ViewPager titleViewPager;

  private ActivityAddBiomarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTitle, @NonNull ViewPager contentViewPager,
      @NonNull LinearLayout linearCancel, @NonNull LinearLayout linearDone,
      @NonNull ViewPager titleViewPager) {
    this.rootView = rootView;
    this.constraintTitle = constraintTitle;
    this.contentViewPager = contentViewPager;
    this.linearCancel = linearCancel;
    this.linearDone = linearDone;
    this.titleViewPager = titleViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBiomarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBiomarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is done by addView
    // afterwards, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_biomark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBiomarkBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Resource IDs here are snake_case while the fields are camelCase; the exception message
      // uses the resource name, for example ending in id/linear_done when that view is missing.
      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraint_title);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.content_view_pager;
      ViewPager contentViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.content_view_pager);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.linear_cancel;
      LinearLayout linearCancel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linear_cancel);
      if (linearCancel == null) {
        break missingId;
      }

      id = R.id.linear_done;
      LinearLayout linearDone = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linear_done);
      if (linearDone == null) {
        break missingId;
      }

      id = R.id.title_view_pager;
      ViewPager titleViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.title_view_pager);
      if (titleViewPager == null) {
        break missingId;
      }

      return new ActivityAddBiomarkBinding((ConstraintLayout) rootView, constraintTitle,
          contentViewPager, linearCancel, linearDone, titleViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
