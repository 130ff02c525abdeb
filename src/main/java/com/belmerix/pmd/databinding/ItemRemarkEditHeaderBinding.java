/*
 * Holds typed references to the views of the item_remark_edit_header layout, so callers reach them
 * without repeated lookups. An instance comes from one of the inflate overloads, which inflate the
 * layout and hand the root to bind, or from calling bind directly on a root that is already
 * inflated. bind looks up twelve child views by id in a fixed order. It builds the object only
 * when all twelve are present, and otherwise throws naming the first absent id. Every reference is
 * final and set once in the private constructor, so an instance stays tied to one view tree.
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

public final class ItemRemarkEditHeaderBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; getRoot exposes it so callers
   * attach or return this view rather than one of its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintItemRemarkEditHeaderEdit;

  @NonNull
  public final ConstraintLayout constraintItemRemarkEditHeaderHeader;

  @NonNull
  public final AppCompatImageView imgItemRemarkEditHeaderAc;

  @NonNull
  public final AppCompatImageView imgItemRemarkEditHeaderBedTime;

  @NonNull
  public final AppCompatImageView imgItemRemarkEditHeaderEdit;

  @NonNull
  public final AppCompatImageView imgItemRemarkEditHeaderPc;

  @NonNull
  public final AppCompatTextView textItemRemarkEditHeaderAc;

  @NonNull
  public final AppCompatTextView textItemRemarkEditHeaderBedTime;

  @NonNull
  public final AppCompatTextView textItemRemarkEditHeaderHint;

  @NonNull
  public final AppCompatTextView textItemRemarkEditHeaderPc;

  @NonNull
  public final View viewItemRemarkEditHeaderFirst;

  @NonNull
  public final View viewItemRemarkEditHeaderSecond;

  /**
   * Private so that instances come only from bind, which checks every argument for null before
   * calling it.
   */
  private ItemRemarkEditHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintItemRemarkEditHeaderEdit,
      @NonNull ConstraintLayout constraintItemRemarkEditHeaderHeader,
      @NonNull AppCompatImageView imgItemRemarkEditHeaderAc,
      @NonNull AppCompatImageView imgItemRemarkEditHeaderBedTime,
      @NonNull AppCompatImageView imgItemRemarkEditHeaderEdit,
      @NonNull AppCompatImageView imgItemRemarkEditHeaderPc,
      @NonNull AppCompatTextView textItemRemarkEditHeaderAc,
      @NonNull AppCompatTextView textItemRemarkEditHeaderBedTime,
      @NonNull AppCompatTextView textItemRemarkEditHeaderHint,
      @NonNull AppCompatTextView textItemRemarkEditHeaderPc,
      @NonNull View viewItemRemarkEditHeaderFirst, @NonNull View viewItemRemarkEditHeaderSecond) {
    this.rootView = rootView;
    this.constraintItemRemarkEditHeaderEdit = constraintItemRemarkEditHeaderEdit;
    this.constraintItemRemarkEditHeaderHeader = constraintItemRemarkEditHeaderHeader;
    this.imgItemRemarkEditHeaderAc = imgItemRemarkEditHeaderAc;
    this.imgItemRemarkEditHeaderBedTime = imgItemRemarkEditHeaderBedTime;
    this.imgItemRemarkEditHeaderEdit = imgItemRemarkEditHeaderEdit;
    this.imgItemRemarkEditHeaderPc = imgItemRemarkEditHeaderPc;
    this.textItemRemarkEditHeaderAc = textItemRemarkEditHeaderAc;
    this.textItemRemarkEditHeaderBedTime = textItemRemarkEditHeaderBedTime;
    this.textItemRemarkEditHeaderHint = textItemRemarkEditHeaderHint;
    this.textItemRemarkEditHeaderPc = textItemRemarkEditHeaderPc;
    this.viewItemRemarkEditHeaderFirst = viewItemRemarkEditHeaderFirst;
    this.viewItemRemarkEditHeaderSecond = viewItemRemarkEditHeaderSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type of the ViewBinding interface to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemRemarkEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so its layout width
    // and height attributes are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemarkEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create layout params matching
    // the parent's type, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_remark_edit_header, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException, so the
      // flag needs a parent.
      parent.addView(root);
    }
    // Attaching first makes no difference to the lookups, because bind searches only below root.
    return bind(root);
  }

  @NonNull
  public static ItemRemarkEditHeaderBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so after a break it names the view that was
    // missing.
    int id;
    // The labeled block lets every failed lookup jump to the same error code below; only a full
    // pass reaches the return inside it.
    missingId: {
      id = R.id.constraintItemRemarkEditHeaderEdit;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when none has the id; a match of another class fails with ClassCastException
      // at this assignment, before the null check.
      ConstraintLayout constraintItemRemarkEditHeaderEdit = ViewBindings.findChildViewById(rootView, id);
      // Checks run in field order and the first missing id stops the search, so any later missing
      // ids go unreported.
      if (constraintItemRemarkEditHeaderEdit == null) {
        break missingId;
      }

      id = R.id.constraintItemRemarkEditHeaderHeader;
      ConstraintLayout constraintItemRemarkEditHeaderHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintItemRemarkEditHeaderHeader == null) {
        break missingId;
      }

      id = R.id.imgItemRemarkEditHeaderAc;
      AppCompatImageView imgItemRemarkEditHeaderAc = ViewBindings.findChildViewById(rootView, id);
      if (imgItemRemarkEditHeaderAc == null) {
        break missingId;
      }

      id = R.id.imgItemRemarkEditHeaderBedTime;
      AppCompatImageView imgItemRemarkEditHeaderBedTime = ViewBindings.findChildViewById(rootView, id);
      if (imgItemRemarkEditHeaderBedTime == null) {
        break missingId;
      }

      id = R.id.imgItemRemarkEditHeaderEdit;
      AppCompatImageView imgItemRemarkEditHeaderEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgItemRemarkEditHeaderEdit == null) {
        break missingId;
      }

      id = R.id.imgItemRemarkEditHeaderPc;
      AppCompatImageView imgItemRemarkEditHeaderPc = ViewBindings.findChildViewById(rootView, id);
      if (imgItemRemarkEditHeaderPc == null) {
        break missingId;
      }

      id = R.id.textItemRemarkEditHeaderAc;
      AppCompatTextView textItemRemarkEditHeaderAc = ViewBindings.findChildViewById(rootView, id);
      if (textItemRemarkEditHeaderAc == null) {
        break missingId;
      }

      id = R.id.textItemRemarkEditHeaderBedTime;
      AppCompatTextView textItemRemarkEditHeaderBedTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemRemarkEditHeaderBedTime == null) {
        break missingId;
      }

      id = R.id.textItemRemarkEditHeaderHint;
      AppCompatTextView textItemRemarkEditHeaderHint = ViewBindings.findChildViewById(rootView, id);
      if (textItemRemarkEditHeaderHint == null) {
        break missingId;
      }

      id = R.id.textItemRemarkEditHeaderPc;
      AppCompatTextView textItemRemarkEditHeaderPc = ViewBindings.findChildViewById(rootView, id);
      if (textItemRemarkEditHeaderPc == null) {
        break missingId;
      }

      id = R.id.viewItemRemarkEditHeaderFirst;
      View viewItemRemarkEditHeaderFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewItemRemarkEditHeaderFirst == null) {
        break missingId;
      }

      id = R.id.viewItemRemarkEditHeaderSecond;
      View viewItemRemarkEditHeaderSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewItemRemarkEditHeaderSecond == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a ConstraintLayout, even when
      // all twelve ids were found, for example when bind is given a root with a LinearLayout from
      // another layout.
      return new ItemRemarkEditHeaderBinding((ConstraintLayout) rootView,
          constraintItemRemarkEditHeaderEdit, constraintItemRemarkEditHeaderHeader,
          imgItemRemarkEditHeaderAc, imgItemRemarkEditHeaderBedTime, imgItemRemarkEditHeaderEdit,
          imgItemRemarkEditHeaderPc, textItemRemarkEditHeaderAc, textItemRemarkEditHeaderBedTime,
          textItemRemarkEditHeaderHint, textItemRemarkEditHeaderPc, viewItemRemarkEditHeaderFirst,
          viewItemRemarkEditHeaderSecond);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, if
    // imgItemRemarkEditHeaderPc is absent, the first five lookups pass and id is
    // R.id.imgItemRemarkEditHeaderPc at the break, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
