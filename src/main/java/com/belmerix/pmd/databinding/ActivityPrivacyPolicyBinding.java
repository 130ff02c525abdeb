/*
 * Binds the activity_privacy_policy layout, which has a ConstraintLayout root and one required
 * AppCompatTextView child. Both inflate overloads inflate the layout and defer to bind, which
 * finds that child by ID or throws a NullPointerException carrying the child's resource name.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textPrivacyPolicyContent;

  private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textPrivacyPolicyContent) {
    this.rootView = rootView;
    this.textPrivacyPolicyContent = textPrivacyPolicyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and without parent layout params, so the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; the manual attach below needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.textPrivacyPolicyContent;
      // A view under this ID that is not an AppCompatTextView throws ClassCastException on
      // assignment rather than yielding null.
      AppCompatTextView textPrivacyPolicyContent = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicyContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the child lookup has succeeded.
      return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView,
          textPrivacyPolicyContent);
    }
    // The numeric ID is turned into a resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
