/*
 * Gives typed access to the dialog_progress layout: a progress bar plus message and status text
 * views under a ConstraintLayout root. inflate produces the tree, and bind resolves the three
 * children in order. bind returns a binding with fixed references or throws a NullPointerException
 * that names the first missing id.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor and non-null afterwards, since bind throws before construction
   * when the view is absent.
   */
  @NonNull
  public final ProgressBar progressAlert;

  @NonNull
  public final AppCompatTextView textProgressDialogMessage;

  @NonNull
  public final AppCompatTextView textProgressDialogStatus;

  private DialogProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressAlert, @NonNull AppCompatTextView textProgressDialogMessage,
      @NonNull AppCompatTextView textProgressDialogStatus) {
    this.rootView = rootView;
    this.progressAlert = progressAlert;
    this.textProgressDialogMessage = textProgressDialogMessage;
    this.textProgressDialogStatus = textProgressDialogStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent, if given, only shapes the root's layout
    // params until the addView below runs.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The three ids are checked in field order. For instance, with progressAlert absent the break
    // happens at once with id equal to R.id.progressAlert, and neither text view is searched.
    missingId: {
      id = R.id.progressAlert;
      ProgressBar progressAlert = ViewBindings.findChildViewById(rootView, id);
      if (progressAlert == null) {
        break missingId;
      }

      id = R.id.textProgressDialogMessage;
      AppCompatTextView textProgressDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (textProgressDialogMessage == null) {
        break missingId;
      }

      id = R.id.textProgressDialogStatus;
      AppCompatTextView textProgressDialogStatus = ViewBindings.findChildViewById(rootView, id);
      if (textProgressDialogStatus == null) {
        break missingId;
      }

      return new DialogProgressBinding((ConstraintLayout) rootView, progressAlert,
          textProgressDialogMessage, textProgressDialogStatus);
    }
    // getResourceName turns the int id into its package:type/name form, so the message reads as a
    // resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
