/*
 * Binds the two required text views of the include_scan_qrcode_skip layout: inflate creates the
 * tree and passes the root to bind, which builds the holder only if both children are found and
 * otherwise throws a NullPointerException naming the missing id.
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

public final class IncludeScanQrcodeSkipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textIncludeScanQRCodeSkipButton;

  @NonNull
  public final AppCompatTextView textIncludeScanQRCodeSkipTitle;

  /**
   * Reached only from bind, after both text views were found under rootView.
   */
  private IncludeScanQrcodeSkipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textIncludeScanQRCodeSkipButton,
      @NonNull AppCompatTextView textIncludeScanQRCodeSkipTitle) {
    this.rootView = rootView;
    this.textIncludeScanQRCodeSkipButton = textIncludeScanQRCodeSkipButton;
    this.textIncludeScanQRCodeSkipTitle = textIncludeScanQRCodeSkipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeScanQrcodeSkipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeScanQrcodeSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_scan_qrcode_skip, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeScanQrcodeSkipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // If the button view is missing, the title lookup never runs and the message names
    // R.id.textIncludeScanQRCodeSkipButton. If only the title is missing, the message names its id
    // instead.
    missingId: {
      id = R.id.textIncludeScanQRCodeSkipButton;
      AppCompatTextView textIncludeScanQRCodeSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (textIncludeScanQRCodeSkipButton == null) {
        break missingId;
      }

      id = R.id.textIncludeScanQRCodeSkipTitle;
      AppCompatTextView textIncludeScanQRCodeSkipTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIncludeScanQRCodeSkipTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new IncludeScanQrcodeSkipBinding((ConstraintLayout) rootView,
          textIncludeScanQRCodeSkipButton, textIncludeScanQRCodeSkipTitle);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
