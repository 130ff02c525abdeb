/*
 * Binds the activity_edit_profile_name layout to typed, final references, so callers can reach its
 * button, text fields, labels, groups, guideline and dividers without looking them up. A caller
 * either uses inflate, which builds the view tree from the layout resource and hands its root to
 * bind, or calls bind directly on a tree already built from that layout. bind looks up each
 * required child by resource ID in a fixed order and stops at the first one that is absent,
 * throwing an exception that names it. When every child is found, the private constructor stores
 * each reference once, and the instance is read-only from then on.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ActivityEditProfileNameBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEditPatientDone;

  @NonNull
  public final ConstraintLayout constraintEditPatientTitle;

  /**
   * Not looked up by ID: bind stores the root view itself here, so this field and getRoot() refer
   * to the same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutMain;

  @NonNull
  public final AppCompatEditText editEditPatientFirstName;

  @NonNull
  public final AppCompatEditText editEditPatientFullName;

  @NonNull
  public final AppCompatEditText editEditPatientLastName;

  /**
   * Setting a ConstraintLayout Group's visibility applies that visibility to all the views the
   * layout references from the group, in one call; the same holds for the split-name group below.
   */
  @NonNull
  public final Group groupEditPatientFullName;

  @NonNull
  public final Group groupEditPatientSplitName;

  /**
   * A positioning anchor that other views constrain against; ConstraintLayout does not draw it.
   */
  @NonNull
  public final Guideline guideLineEditPatientH11;

  @NonNull
  public final AppCompatTextView textEditPatientCancel;

  @NonNull
  public final AppCompatTextView textEditPatientFirstName;

  @NonNull
  public final AppCompatTextView textEditPatientFullName;

  @NonNull
  public final AppCompatTextView textEditPatientLastName;

  @NonNull
  public final AppCompatTextView textEditPatientNameTitle;

  @NonNull
  public final AppCompatTextView textEditPatientSubtitle;

  @NonNull
  public final View viewEditPatientDivider;

  @NonNull
  public final View viewEditPatientDividerFinish;

  private ActivityEditProfileNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEditPatientDone,
      @NonNull ConstraintLayout constraintEditPatientTitle,
      @NonNull ConstraintLayout constraintLayoutMain,
      @NonNull AppCompatEditText editEditPatientFirstName,
      @NonNull AppCompatEditText editEditPatientFullName,
      @NonNull AppCompatEditText editEditPatientLastName,
      @NonNull Group groupEditPatientFullName, @NonNull Group groupEditPatientSplitName,
      @NonNull Guideline guideLineEditPatientH11,
      @NonNull AppCompatTextView textEditPatientCancel,
      @NonNull AppCompatTextView textEditPatientFirstName,
      @NonNull AppCompatTextView textEditPatientFullName,
      @NonNull AppCompatTextView textEditPatientLastName,
      @NonNull AppCompatTextView textEditPatientNameTitle,
      @NonNull AppCompatTextView textEditPatientSubtitle, @NonNull View viewEditPatientDivider,
      @NonNull View viewEditPatientDividerFinish) {
    this.rootView = rootView;
    this.btnEditPatientDone = btnEditPatientDone;
    this.constraintEditPatientTitle = constraintEditPatientTitle;
    this.constraintLayoutMain = constraintLayoutMain;
    this.editEditPatientFirstName = editEditPatientFirstName;
    this.editEditPatientFullName = editEditPatientFullName;
    this.editEditPatientLastName = editEditPatientLastName;
    this.groupEditPatientFullName = groupEditPatientFullName;
    this.groupEditPatientSplitName = groupEditPatientSplitName;
    this.guideLineEditPatientH11 = guideLineEditPatientH11;
    this.textEditPatientCancel = textEditPatientCancel;
    this.textEditPatientFirstName = textEditPatientFirstName;
    this.textEditPatientFullName = textEditPatientFullName;
    this.textEditPatientLastName = textEditPatientLastName;
    this.textEditPatientNameTitle = textEditPatientNameTitle;
    this.textEditPatientSubtitle = textEditPatientSubtitle;
    this.viewEditPatientDivider = viewEditPatientDivider;
    this.viewEditPatientDividerFinish = viewEditPatientDividerFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a parent and stays unattached
   * until the caller places it.
   */
  @NonNull
  public static ActivityEditProfileNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attach to false lets the inflater derive layout params from
    // parent without adding the view, so the view is added at most once, by the step below.
    View root = inflater.inflate(R.layout.activity_edit_profile_name, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a tree built from activity_edit_profile_name; a root that is not
   * a ConstraintLayout fails with ClassCastException at the casts, and an absent child ends in
   * NullPointerException.
   */
  @NonNull
  public static ActivityEditProfileNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID that was looked up last, so a break carries the first absent view's
    // ID to the code after the block; lookups run in field order, so if several views are missing,
    // the earliest one is reported.
    missingId: {
      id = R.id.btnEditPatientDone;
      AppCompatButton btnEditPatientDone = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPatientDone == null) {
        break missingId;
      }

      id = R.id.constraintEditPatientTitle;
      ConstraintLayout constraintEditPatientTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintEditPatientTitle == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it never takes the missing-ID path; only the two lookups
      // above it have already been checked when it runs.
      ConstraintLayout constraintLayoutMain = (ConstraintLayout) rootView;

      id = R.id.editEditPatientFirstName;
      AppCompatEditText editEditPatientFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editEditPatientFirstName == null) {
        break missingId;
      }

      id = R.id.editEditPatientFullName;
      AppCompatEditText editEditPatientFullName = ViewBindings.findChildViewById(rootView, id);
      if (editEditPatientFullName == null) {
        break missingId;
      }

      id = R.id.editEditPatientLastName;
      AppCompatEditText editEditPatientLastName = ViewBindings.findChildViewById(rootView, id);
      if (editEditPatientLastName == null) {
        break missingId;
      }

      id = R.id.groupEditPatientFullName;
      Group groupEditPatientFullName = ViewBindings.findChildViewById(rootView, id);
      if (groupEditPatientFullName == null) {
        break missingId;
      }

      id = R.id.groupEditPatientSplitName;
      Group groupEditPatientSplitName = ViewBindings.findChildViewById(rootView, id);
      if (groupEditPatientSplitName == null) {
        break missingId;
      }

      id = R.id.guideLineEditPatientH11;
      Guideline guideLineEditPatientH11 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEditPatientH11 == null) {
        break missingId;
      }

      id = R.id.textEditPatientCancel;
      AppCompatTextView textEditPatientCancel = ViewBindings.findChildViewById(rootView, id);
      if (textEditPatientCancel == null) {
        break missingId;
      }

      id = R.id.textEditPatientFirstName;
      AppCompatTextView textEditPatientFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textEditPatientFirstName == null) {
        break missingId;
      }

      id = R.id.textEditPatientFullName;
      AppCompatTextView textEditPatientFullName = ViewBindings.findChildViewById(rootView, id);
      if (textEditPatientFullName == null) {
        break missingId;
      }

      id = R.id.textEditPatientLastName;
      AppCompatTextView textEditPatientLastName = ViewBindings.findChildViewById(rootView, id);
      if (textEditPatientLastName == null) {
        break missingId;
      }

      id = R.id.textEditPatientNameTitle;
      AppCompatTextView textEditPatientNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEditPatientNameTitle == null) {
        break missingId;
      }

      id = R.id.textEditPatientSubtitle;
      AppCompatTextView textEditPatientSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textEditPatientSubtitle == null) {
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

      // Reached only when every lookup succeeded; the root is cast again for the rootView argument
      // and is the same object already held in constraintLayoutMain.
      return new ActivityEditProfileNameBinding((ConstraintLayout) rootView, btnEditPatientDone,
          constraintEditPatientTitle, constraintLayoutMain, editEditPatientFirstName,
          editEditPatientFullName, editEditPatientLastName, groupEditPatientFullName,
          groupEditPatientSplitName, guideLineEditPatientH11, textEditPatientCancel,
          textEditPatientFirstName, textEditPatientFullName, textEditPatientLastName,
          textEditPatientNameTitle, textEditPatientSubtitle, viewEditPatientDivider,
          viewEditPatientDividerFinish);
    }
    // getResourceName returns the package:type/entry form, so a missing done button gives a name
    // ending in ":id/btnEditPatientDone".
    String missingId = rootView.getResources().getResourceName(id);
    // The broken layout surfaces at bind time, so no instance exists with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
