/*
 * Gives typed access to the four views of the dialog_download_progress layout: a cancel button, a
 * progress bar and two text views for message and status. The inflate overloads inflate that
 * layout and pass the tree to bind, which can also be called on a tree the caller already has.
 * bind looks each view up in a fixed order and either builds the binding or throws, naming the
 * first view it could not find. All fields are final and set once in the private constructor, so
 * an instance always refers to the same views.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class DialogDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDownloadProgressDialogCancel;

  @NonNull
  public final ProgressBar progressBarDownloadProgressDialogLoading;

  @NonNull
  public final AppCompatTextView textDownloadProgressDialogMessage;

  @NonNull
  public final AppCompatTextView textDownloadProgressDialogStatus;

  private DialogDownloadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDownloadProgressDialogCancel,
      @NonNull ProgressBar progressBarDownloadProgressDialogLoading,
      @NonNull AppCompatTextView textDownloadProgressDialogMessage,
      @NonNull AppCompatTextView textDownloadProgressDialogStatus) {
    this.rootView = rootView;
    this.btnDownloadProgressDialogCancel = btnDownloadProgressDialogCancel;
    this.progressBarDownloadProgressDialogLoading = progressBarDownloadProgressDialogLoading;
    this.textDownloadProgressDialogMessage = textDownloadProgressDialogMessage;
    this.textDownloadProgressDialogStatus = textDownloadProgressDialogStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, and the returned root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true with a null parent reaches addView
      // on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below. For example, if the button is found but the progress bar is
    // not, id still holds R.id.progressBarDownloadProgressDialogLoading at the break, so the
    // exception names that view and the two text views are never searched.
    missingId: {
      id = R.id.btnDownloadProgressDialogCancel;
      AppCompatButton btnDownloadProgressDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadProgressDialogCancel == null) {
        break missingId;
      }

      id = R.id.progressBarDownloadProgressDialogLoading;
      ProgressBar progressBarDownloadProgressDialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownloadProgressDialogLoading == null) {
        break missingId;
      }

      id = R.id.textDownloadProgressDialogMessage;
      AppCompatTextView textDownloadProgressDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadProgressDialogMessage == null) {
        break missingId;
      }

      id = R.id.textDownloadProgressDialogStatus;
      AppCompatTextView textDownloadProgressDialogStatus = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadProgressDialogStatus == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout for the
      // cast to pass.
      return new DialogDownloadProgressBinding((ConstraintLayout) rootView,
          btnDownloadProgressDialogCancel, progressBarDownloadProgressDialogLoading,
          textDownloadProgressDialogMessage, textDownloadProgressDialogStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
