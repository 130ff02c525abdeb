/*
 * Binds the dialog_privacy_policy_title layout, whose only required child is a title text view
 * under a LinearLayout root. inflate feeds a freshly inflated tree to bind, which either returns
 * the binding or throws, naming the missing title id.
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

public final class DialogPrivacyPolicyTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textPrivacyPolicyDialogTitle;

  private DialogPrivacyPolicyTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textPrivacyPolicyDialogTitle) {
    this.rootView = rootView;
    this.textPrivacyPolicyDialogTitle = textPrivacyPolicyDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added with addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_policy_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The search covers the views below rootView, not rootView itself, so the root cannot stand
      // in for the title even if it carries the same id.
      id = R.id.textPrivacyPolicyDialogTitle;
      AppCompatTextView textPrivacyPolicyDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicyDialogTitle == null) {
        break missingId;
      }

      return new DialogPrivacyPolicyTitleBinding((LinearLayout) rootView,
          textPrivacyPolicyDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
