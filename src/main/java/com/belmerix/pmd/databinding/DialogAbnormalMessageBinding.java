/*
 * Holds direct references to the views of the dialog_abnormal_message layout, so callers need no
 * id lookups. An inflate overload inflates the layout and hands the new tree to bind, or a caller
 * can pass an existing tree to bind itself. Either way, getRoot gives the LinearLayout to place in
 * a dialog, and the public field gives the message text view.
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

public final class DialogAbnormalMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textAbnormalDialogMessage;

  private DialogAbnormalMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textAbnormalDialogMessage) {
    this.rootView = rootView;
    this.textAbnormalDialogMessage = textAbnormalDialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbnormalMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbnormalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // left to the explicit addView below, so a null parent is allowed only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.dialog_abnormal_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbnormalMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textAbnormalDialogMessage;
      AppCompatTextView textAbnormalDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (textAbnormalDialogMessage == null) {
        break missingId;
      }

      return new DialogAbnormalMessageBinding((LinearLayout) rootView, textAbnormalDialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
