/*
 * Binds the dialog_privacy_policy_message layout, exposing a message text view and two more text
 * views named as links. inflate builds the tree from that layout and hands it to bind. bind
 * verifies the three children in order and wraps them with the LinearLayout root, or throws on the
 * first missing one. The binding holds nothing beyond these final references.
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

public final class DialogPrivacyPolicyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textPrivacyPolicyDialogMessage;

  @NonNull
  public final AppCompatTextView textPrivacyPolicyDialogPrivacyPolicyLink;

  @NonNull
  public final AppCompatTextView textPrivacyPolicyDialogServiceAgreementLink;

  private DialogPrivacyPolicyMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textPrivacyPolicyDialogMessage,
      @NonNull AppCompatTextView textPrivacyPolicyDialogPrivacyPolicyLink,
      @NonNull AppCompatTextView textPrivacyPolicyDialogServiceAgreementLink) {
    this.rootView = rootView;
    this.textPrivacyPolicyDialogMessage = textPrivacyPolicyDialogMessage;
    this.textPrivacyPolicyDialogPrivacyPolicyLink = textPrivacyPolicyDialogPrivacyPolicyLink;
    this.textPrivacyPolicyDialogServiceAgreementLink = textPrivacyPolicyDialogServiceAgreementLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller gets a tree with no parent and must add it
    // somewhere itself, for example by way of getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy_policy_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, when the message and privacy-policy views exist but the service-agreement view
    // is missing, the first two searches succeed. The third sets id to
    // R.id.textPrivacyPolicyDialogServiceAgreementLink and breaks, and the exception names that
    // id.
    missingId: {
      id = R.id.textPrivacyPolicyDialogMessage;
      AppCompatTextView textPrivacyPolicyDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicyDialogMessage == null) {
        break missingId;
      }

      id = R.id.textPrivacyPolicyDialogPrivacyPolicyLink;
      AppCompatTextView textPrivacyPolicyDialogPrivacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicyDialogPrivacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.textPrivacyPolicyDialogServiceAgreementLink;
      AppCompatTextView textPrivacyPolicyDialogServiceAgreementLink = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicyDialogServiceAgreementLink == null) {
        break missingId;
      }

      // The root is cast without a check, so the bound tree must start with a LinearLayout.
      return new DialogPrivacyPolicyMessageBinding((LinearLayout) rootView,
          textPrivacyPolicyDialogMessage, textPrivacyPolicyDialogPrivacyPolicyLink,
          textPrivacyPolicyDialogServiceAgreementLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
