/*
 * Binds the dialog_abnormal_title layout: an inflate overload builds the view tree and feeds it to
 * bind, which finds the title text view and wraps it with the root LinearLayout. Callers read
 * textAbnormalDialogTitle directly and place getRoot into the dialog.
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

public final class DialogAbnormalTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textAbnormalDialogTitle;

  private DialogAbnormalTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textAbnormalDialogTitle) {
    this.rootView = rootView;
    this.textAbnormalDialogTitle = textAbnormalDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbnormalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbnormalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_abnormal_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbnormalTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only one view is required here, so if the title view is absent the break goes straight to
    // the exception below, with id still set to the title's id.
    missingId: {
      id = R.id.textAbnormalDialogTitle;
      AppCompatTextView textAbnormalDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAbnormalDialogTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; binding a tree whose root is
      // another view type fails here with a ClassCastException.
      return new DialogAbnormalTitleBinding((LinearLayout) rootView, textAbnormalDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
