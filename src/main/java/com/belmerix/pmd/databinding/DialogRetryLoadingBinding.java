/*
 * Holds typed references to the retry-loading dialog layout's root ConstraintLayout and its nine
 * required child views, so callers can reach them without their own id lookups. Either inflate
 * overload builds the tree from R.layout.dialog_retry_loading and hands it to bind, which finds
 * each child by id and passes them all to the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. Every reference is final, so one instance stays tied to
 * the single view tree it was built from.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class DialogRetryLoadingBinding implements ViewBinding {
  /**
   * Root of the layout; it is private and reached through getRoot, unlike the child views, which
   * are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRetryLoadingDialogRetry;

  @NonNull
  public final AppCompatButton btnRetryLoadingDialogSendLog;

  @NonNull
  public final ConstraintLayout constraintRetryLoadingDialog;

  @NonNull
  public final ConstraintLayout constraintRetryLoadingDialogButton;

  @NonNull
  public final AppCompatImageView imgRetryLoadingDialogFail;

  @NonNull
  public final ProgressBar progressRetryLoadingDialog;

  @NonNull
  public final AppCompatTextView textRetryLoadingDialogLogout;

  @NonNull
  public final AppCompatTextView textRetryLoadingDialogMessage;

  @NonNull
  public final AppCompatTextView textRetryLoadingDialogWait;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private DialogRetryLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRetryLoadingDialogRetry,
      @NonNull AppCompatButton btnRetryLoadingDialogSendLog,
      @NonNull ConstraintLayout constraintRetryLoadingDialog,
      @NonNull ConstraintLayout constraintRetryLoadingDialogButton,
      @NonNull AppCompatImageView imgRetryLoadingDialogFail,
      @NonNull ProgressBar progressRetryLoadingDialog,
      @NonNull AppCompatTextView textRetryLoadingDialogLogout,
      @NonNull AppCompatTextView textRetryLoadingDialogMessage,
      @NonNull AppCompatTextView textRetryLoadingDialogWait) {
    this.rootView = rootView;
    this.btnRetryLoadingDialogRetry = btnRetryLoadingDialogRetry;
    this.btnRetryLoadingDialogSendLog = btnRetryLoadingDialogSendLog;
    this.constraintRetryLoadingDialog = constraintRetryLoadingDialog;
    this.constraintRetryLoadingDialogButton = constraintRetryLoadingDialogButton;
    this.imgRetryLoadingDialogFail = imgRetryLoadingDialogFail;
    this.progressRetryLoadingDialog = progressRetryLoadingDialog;
    this.textRetryLoadingDialogLogout = textRetryLoadingDialogLogout;
    this.textRetryLoadingDialogMessage = textRetryLoadingDialogMessage;
    this.textRetryLoadingDialogWait = textRetryLoadingDialogWait;
  }

  /**
   * Satisfies ViewBinding by returning the view passed to bind, typed as ConstraintLayout because
   * bind cast it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DialogRetryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent; parent
    // is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_retry_loading, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order with ViewBindings.findChildViewById, which searches
   * below rootView but not rootView itself, and returns a binding only when all nine are found.
   * For example, if the retry button exists but the send-log button does not, id is left as
   * R.id.btnRetryLoadingDialogSendLog, the remaining seven lookups are skipped and that id is
   * reported.
   */
  @NonNull
  public static DialogRetryLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnRetryLoadingDialogRetry;
      AppCompatButton btnRetryLoadingDialogRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryLoadingDialogRetry == null) {
        break missingId;
      }

      id = R.id.btnRetryLoadingDialogSendLog;
      AppCompatButton btnRetryLoadingDialogSendLog = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryLoadingDialogSendLog == null) {
        break missingId;
      }

      id = R.id.constraintRetryLoadingDialog;
      ConstraintLayout constraintRetryLoadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (constraintRetryLoadingDialog == null) {
        break missingId;
      }

      id = R.id.constraintRetryLoadingDialogButton;
      ConstraintLayout constraintRetryLoadingDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (constraintRetryLoadingDialogButton == null) {
        break missingId;
      }

      id = R.id.imgRetryLoadingDialogFail;
      AppCompatImageView imgRetryLoadingDialogFail = ViewBindings.findChildViewById(rootView, id);
      if (imgRetryLoadingDialogFail == null) {
        break missingId;
      }

      id = R.id.progressRetryLoadingDialog;
      ProgressBar progressRetryLoadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressRetryLoadingDialog == null) {
        break missingId;
      }

      id = R.id.textRetryLoadingDialogLogout;
      AppCompatTextView textRetryLoadingDialogLogout = ViewBindings.findChildViewById(rootView, id);
      if (textRetryLoadingDialogLogout == null) {
        break missingId;
      }

      id = R.id.textRetryLoadingDialogMessage;
      AppCompatTextView textRetryLoadingDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (textRetryLoadingDialogMessage == null) {
        break missingId;
      }

      id = R.id.textRetryLoadingDialogWait;
      AppCompatTextView textRetryLoadingDialogWait = ViewBindings.findChildViewById(rootView, id);
      if (textRetryLoadingDialogWait == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child was found.
      return new DialogRetryLoadingBinding((ConstraintLayout) rootView, btnRetryLoadingDialogRetry,
          btnRetryLoadingDialogSendLog, constraintRetryLoadingDialog,
          constraintRetryLoadingDialogButton, imgRetryLoadingDialogFail, progressRetryLoadingDialog,
          textRetryLoadingDialogLogout, textRetryLoadingDialogMessage, textRetryLoadingDialogWait);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message and throws Resources.NotFoundException for an id that is not in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
