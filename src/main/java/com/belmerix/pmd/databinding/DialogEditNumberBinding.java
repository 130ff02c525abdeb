/*
 * Binds the dialog_edit_number layout, which holds an editable value field, a title and two text
 * views named for cancel and done actions. inflate creates the tree from that layout and defers to
 * bind. bind checks the four views in turn and returns a binding whose public fields and getRoot
 * stay fixed for its lifetime. Otherwise it throws a NullPointerException whose message carries
 * the resource name of the first missing view.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class DialogEditNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editDialogEditNumberValue;

  @NonNull
  public final AppCompatTextView textDialogEditNumberCancel;

  @NonNull
  public final AppCompatTextView textDialogEditNumberDone;

  @NonNull
  public final AppCompatTextView textDialogEditNumberTitle;

  private DialogEditNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editDialogEditNumberValue,
      @NonNull AppCompatTextView textDialogEditNumberCancel,
      @NonNull AppCompatTextView textDialogEditNumberDone,
      @NonNull AppCompatTextView textDialogEditNumberTitle) {
    this.rootView = rootView;
    this.editDialogEditNumberValue = editDialogEditNumberValue;
    this.textDialogEditNumberCancel = textDialogEditNumberCancel;
    this.textDialogEditNumberDone = textDialogEditNumberDone;
    this.textDialogEditNumberTitle = textDialogEditNumberTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens in the addView call below, and in both
    // cases the root then goes through bind.
    View root = inflater.inflate(R.layout.dialog_edit_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup overwrites id before searching, so whichever search fails leaves its own id in
    // place for the message. With all four views present the block returns, and the code after it
    // never runs.
    missingId: {
      id = R.id.editDialogEditNumberValue;
      AppCompatEditText editDialogEditNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (editDialogEditNumberValue == null) {
        break missingId;
      }

      id = R.id.textDialogEditNumberCancel;
      AppCompatTextView textDialogEditNumberCancel = ViewBindings.findChildViewById(rootView, id);
      if (textDialogEditNumberCancel == null) {
        break missingId;
      }

      id = R.id.textDialogEditNumberDone;
      AppCompatTextView textDialogEditNumberDone = ViewBindings.findChildViewById(rootView, id);
      if (textDialogEditNumberDone == null) {
        break missingId;
      }

      id = R.id.textDialogEditNumberTitle;
      AppCompatTextView textDialogEditNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogEditNumberTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails the cast with a ClassCastException even when
      // every child view is found.
      return new DialogEditNumberBinding((ConstraintLayout) rootView, editDialogEditNumberValue,
          textDialogEditNumberCancel, textDialogEditNumberDone, textDialogEditNumberTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
