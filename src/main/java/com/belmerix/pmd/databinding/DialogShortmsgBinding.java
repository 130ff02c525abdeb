/*
 * Binds the short-message dialog layout, whose root is a LinearLayout, to typed references for its
 * confirm button and its text view. inflate builds the tree from R.layout.dialog_shortmsg and
 * passes it to bind, which finds both children by id before calling the private constructor, so a
 * returned instance never holds a null view.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class DialogShortmsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShortMsgDialogConfirm;

  @NonNull
  public final TextView textShortMsgDialogText;

  private DialogShortmsgBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShortMsgDialogConfirm, @NonNull TextView textShortMsgDialogText) {
    this.rootView = rootView;
    this.btnShortMsgDialogConfirm = btnShortMsgDialogConfirm;
    this.textShortMsgDialogText = textShortMsgDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortmsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortmsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; any attaching is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shortmsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two lookups are made. If both views are missing, the confirm button is reported, because
   * id keeps the first value that failed.
   */
  @NonNull
  public static DialogShortmsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnShortMsgDialogConfirm;
      Button btnShortMsgDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnShortMsgDialogConfirm == null) {
        break missingId;
      }

      id = R.id.textShortMsgDialogText;
      TextView textShortMsgDialogText = ViewBindings.findChildViewById(rootView, id);
      if (textShortMsgDialogText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException after both
      // lookups succeed.
      return new DialogShortmsgBinding((LinearLayout) rootView, btnShortMsgDialogConfirm,
          textShortMsgDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
