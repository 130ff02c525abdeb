/*
 * Holds direct references to the views of the item_biomark_column_header layout: a LinearLayout
 * root plus four text views whose names suggest a cannot-edit marker, a date, a time and a year.
 * An inflate overload inflates the layout and passes the root to bind. bind casts the root and
 * then finds the four text views in a fixed order. If one is absent, bind stops and throws a
 * NullPointerException naming that ID; otherwise the private constructor stores every view, so all
 * public fields are non-null.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ItemBiomarkColumnHeaderBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the root cast in bind, so it is the same object as rootView and the value getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout linearItemBiomarkColumnHeaderRoot;

  @NonNull
  public final AppCompatTextView textItemBiomarkColumnCannotEdit;

  @NonNull
  public final AppCompatTextView textItemBiomarkColumnHeaderDate;

  @NonNull
  public final AppCompatTextView textItemBiomarkColumnHeaderTime;

  @NonNull
  public final AppCompatTextView textItemBiomarkColumnHeaderYear;

  private ItemBiomarkColumnHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearItemBiomarkColumnHeaderRoot,
      @NonNull AppCompatTextView textItemBiomarkColumnCannotEdit,
      @NonNull AppCompatTextView textItemBiomarkColumnHeaderDate,
      @NonNull AppCompatTextView textItemBiomarkColumnHeaderTime,
      @NonNull AppCompatTextView textItemBiomarkColumnHeaderYear) {
    this.rootView = rootView;
    this.linearItemBiomarkColumnHeaderRoot = linearItemBiomarkColumnHeaderRoot;
    this.textItemBiomarkColumnCannotEdit = textItemBiomarkColumnCannotEdit;
    this.textItemBiomarkColumnHeaderDate = textItemBiomarkColumnHeaderDate;
    this.textItemBiomarkColumnHeaderTime = textItemBiomarkColumnHeaderTime;
    this.textItemBiomarkColumnHeaderYear = textItemBiomarkColumnHeaderYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiomarkColumnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment give a root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiomarkColumnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the root view is returned rather than the parent.
    // Attachment happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_biomark_column_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiomarkColumnHeaderBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the code after this block, which reads the ID last assigned.
    // That ID is the one that failed, because it is assigned just before its own lookup.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all four text views exist.
      LinearLayout linearItemBiomarkColumnHeaderRoot = (LinearLayout) rootView;

      // The lookup order sets what is reported: if the cannot-edit and year views were both
      // missing, the message would name textItemBiomarkColumnCannotEdit.
      id = R.id.textItemBiomarkColumnCannotEdit;
      AppCompatTextView textItemBiomarkColumnCannotEdit = ViewBindings.findChildViewById(rootView, id);
      if (textItemBiomarkColumnCannotEdit == null) {
        break missingId;
      }

      id = R.id.textItemBiomarkColumnHeaderDate;
      AppCompatTextView textItemBiomarkColumnHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (textItemBiomarkColumnHeaderDate == null) {
        break missingId;
      }

      id = R.id.textItemBiomarkColumnHeaderTime;
      AppCompatTextView textItemBiomarkColumnHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemBiomarkColumnHeaderTime == null) {
        break missingId;
      }

      id = R.id.textItemBiomarkColumnHeaderYear;
      AppCompatTextView textItemBiomarkColumnHeaderYear = ViewBindings.findChildViewById(rootView, id);
      if (textItemBiomarkColumnHeaderYear == null) {
        break missingId;
      }

      return new ItemBiomarkColumnHeaderBinding((LinearLayout) rootView,
          linearItemBiomarkColumnHeaderRoot, textItemBiomarkColumnCannotEdit,
          textItemBiomarkColumnHeaderDate, textItemBiomarkColumnHeaderTime,
          textItemBiomarkColumnHeaderYear);
    }
    // The failing ID becomes its package:type/entry name, for example
    // com.belmerix.pmd:id/textItemBiomarkColumnHeaderTime when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
