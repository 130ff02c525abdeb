/*
 * Binds the upload-log dialog layout to typed references: one edit text for input and three text
 * views for cancel, title and send. inflate builds the tree from R.layout.dialog_upload_log, and
 * bind resolves all four children by id, so code that uses the binding needs no lookups or null
 * checks of its own.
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

public final class DialogUploadLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding keeps no copy of the entered text; the text is read through this view.
   */
  @NonNull
  public final AppCompatEditText editDialogUploadInputView;

  @NonNull
  public final AppCompatTextView textDialogUploadCancel;

  @NonNull
  public final AppCompatTextView textDialogUploadLogTitle;

  @NonNull
  public final AppCompatTextView textDialogUploadSend;

  /**
   * Only stores the references; every null check already ran in bind.
   */
  private DialogUploadLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editDialogUploadInputView,
      @NonNull AppCompatTextView textDialogUploadCancel,
      @NonNull AppCompatTextView textDialogUploadLogTitle,
      @NonNull AppCompatTextView textDialogUploadSend) {
    this.rootView = rootView;
    this.editDialogUploadInputView = editDialogUploadInputView;
    this.textDialogUploadCancel = textDialogUploadCancel;
    this.textDialogUploadLogTitle = textDialogUploadLogTitle;
    this.textDialogUploadSend = textDialogUploadSend;
  }

  /**
   * Returns the ConstraintLayout root that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false resolves the root's layout attributes against parent
    // without attaching it yet.
    View root = inflater.inflate(R.layout.dialog_upload_log, parent, false);
    // addView is reached only when attachToParent is true, so parent may be null only when that
    // flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first null. For example, with the input view and cancel text present but
    // the title absent, the send text is never looked up and the title's id is reported.
    missingId: {
      id = R.id.editDialogUploadInputView;
      AppCompatEditText editDialogUploadInputView = ViewBindings.findChildViewById(rootView, id);
      if (editDialogUploadInputView == null) {
        break missingId;
      }

      id = R.id.textDialogUploadCancel;
      AppCompatTextView textDialogUploadCancel = ViewBindings.findChildViewById(rootView, id);
      if (textDialogUploadCancel == null) {
        break missingId;
      }

      id = R.id.textDialogUploadLogTitle;
      AppCompatTextView textDialogUploadLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogUploadLogTitle == null) {
        break missingId;
      }

      id = R.id.textDialogUploadSend;
      AppCompatTextView textDialogUploadSend = ViewBindings.findChildViewById(rootView, id);
      if (textDialogUploadSend == null) {
        break missingId;
      }

      return new DialogUploadLogBinding((ConstraintLayout) rootView, editDialogUploadInputView,
          textDialogUploadCancel, textDialogUploadLogTitle, textDialogUploadSend);
    }
    // Reached only through a break, so id is always one of the four ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
