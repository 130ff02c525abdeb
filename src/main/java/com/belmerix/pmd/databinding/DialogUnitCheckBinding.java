/*
 * Binds the unit-check dialog layout, rooted at a ConstraintLayout, to typed fields for its
 * continue button, a CircleImageView and two text views. Callers either inflate
 * R.layout.dialog_unit_check, which then calls bind, or call bind on an existing tree. bind finds
 * the four children in declaration order and builds the binding only when all of them exist;
 * otherwise it throws and names the first missing id.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;

public final class DialogUnitCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogUnitCheckContinue;

  /**
   * Typed as the app's own CircleImageView, so the layout must declare that class at this id; any
   * other view class there throws ClassCastException at its lookup in bind.
   */
  @NonNull
  public final CircleImageView imgDialogUnitCheckAvatar;

  @NonNull
  public final AppCompatTextView textDialogUnitCheckCancel;

  @NonNull
  public final AppCompatTextView textDialogUnitCheckName;

  private DialogUnitCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDialogUnitCheckContinue,
      @NonNull CircleImageView imgDialogUnitCheckAvatar,
      @NonNull AppCompatTextView textDialogUnitCheckCancel,
      @NonNull AppCompatTextView textDialogUnitCheckName) {
    this.rootView = rootView;
    this.btnDialogUnitCheckContinue = btnDialogUnitCheckContinue;
    this.imgDialogUnitCheckAvatar = imgDialogUnitCheckAvatar;
    this.textDialogUnitCheckCancel = textDialogUnitCheckCancel;
    this.textDialogUnitCheckName = textDialogUnitCheckName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static DialogUnitCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself; the optional attach
    // happens afterward through parent.addView.
    View root = inflater.inflate(R.layout.dialog_unit_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDialogUnitCheckContinue;
      AppCompatButton btnDialogUnitCheckContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogUnitCheckContinue == null) {
        break missingId;
      }

      // If the avatar is missing, id now holds R.id.imgDialogUnitCheckAvatar and the two text
      // lookups are skipped.
      id = R.id.imgDialogUnitCheckAvatar;
      CircleImageView imgDialogUnitCheckAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogUnitCheckAvatar == null) {
        break missingId;
      }

      id = R.id.textDialogUnitCheckCancel;
      AppCompatTextView textDialogUnitCheckCancel = ViewBindings.findChildViewById(rootView, id);
      if (textDialogUnitCheckCancel == null) {
        break missingId;
      }

      id = R.id.textDialogUnitCheckName;
      AppCompatTextView textDialogUnitCheckName = ViewBindings.findChildViewById(rootView, id);
      if (textDialogUnitCheckName == null) {
        break missingId;
      }

      return new DialogUnitCheckBinding((ConstraintLayout) rootView, btnDialogUnitCheckContinue,
          imgDialogUnitCheckAvatar, textDialogUnitCheckCancel, textDialogUnitCheckName);
    }
    // For example, if only the name text is absent, the message carries the full resource name
    // ending in id/textDialogUnitCheckName, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
