/*
 * Binds the activity_manual_input_store_code layout, including an included sub-layout that gets
 * its own IncludeScanQrcodeSkipBinding. inflate builds the tree and calls bind. bind takes the
 * root itself as constraintManualInputStoreCodeRootView, then finds each remaining child by ID in
 * order and stops with a NullPointerException naming the first ID not found. The included view is
 * found like the others and passed to IncludeScanQrcodeSkipBinding.bind; the constructor stores
 * the resulting nested binding, not the raw view.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ActivityManualInputStoreCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set to the root view itself, so it and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout constraintManualInputStoreCodeRootView;

  @NonNull
  public final AppCompatEditText editManualInputStoreCodeInputCode;

  @NonNull
  public final AppCompatImageView imgManualInputStoreCodeGoBack;

  @NonNull
  public final AppCompatImageView imgManualInputStoreCodeScan;

  /**
   * Holds a nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final IncludeScanQrcodeSkipBinding includeManualInputStoreCodeSkip;

  @NonNull
  public final AppCompatTextView textManualInputStoreCodeNext;

  @NonNull
  public final AppCompatTextView textManualInputStoreCodeScanCode;

  @NonNull
  public final AppCompatTextView textManualInputStoreCodeTitle;

  private ActivityManualInputStoreCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintManualInputStoreCodeRootView,
      @NonNull AppCompatEditText editManualInputStoreCodeInputCode,
      @NonNull AppCompatImageView imgManualInputStoreCodeGoBack,
      @NonNull AppCompatImageView imgManualInputStoreCodeScan,
      @NonNull IncludeScanQrcodeSkipBinding includeManualInputStoreCodeSkip,
      @NonNull AppCompatTextView textManualInputStoreCodeNext,
      @NonNull AppCompatTextView textManualInputStoreCodeScanCode,
      @NonNull AppCompatTextView textManualInputStoreCodeTitle) {
    this.rootView = rootView;
    this.constraintManualInputStoreCodeRootView = constraintManualInputStoreCodeRootView;
    this.editManualInputStoreCodeInputCode = editManualInputStoreCodeInputCode;
    this.imgManualInputStoreCodeGoBack = imgManualInputStoreCodeGoBack;
    this.imgManualInputStoreCodeScan = imgManualInputStoreCodeScan;
    this.includeManualInputStoreCodeSkip = includeManualInputStoreCodeSkip;
    this.textManualInputStoreCodeNext = textManualInputStoreCodeNext;
    this.textManualInputStoreCodeScanCode = textManualInputStoreCodeScanCode;
    this.textManualInputStoreCodeTitle = textManualInputStoreCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualInputStoreCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualInputStoreCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to the step below, so the view is
    // added at most once.
    View root = inflater.inflate(R.layout.activity_manual_input_store_code, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualInputStoreCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any lookup, and this reference never takes the missing-ID path.
      ConstraintLayout constraintManualInputStoreCodeRootView = (ConstraintLayout) rootView;

      id = R.id.editManualInputStoreCodeInputCode;
      AppCompatEditText editManualInputStoreCodeInputCode = ViewBindings.findChildViewById(rootView, id);
      if (editManualInputStoreCodeInputCode == null) {
        break missingId;
      }

      id = R.id.imgManualInputStoreCodeGoBack;
      AppCompatImageView imgManualInputStoreCodeGoBack = ViewBindings.findChildViewById(rootView, id);
      if (imgManualInputStoreCodeGoBack == null) {
        break missingId;
      }

      id = R.id.imgManualInputStoreCodeScan;
      AppCompatImageView imgManualInputStoreCodeScan = ViewBindings.findChildViewById(rootView, id);
      if (imgManualInputStoreCodeScan == null) {
        break missingId;
      }

      id = R.id.includeManualInputStoreCodeSkip;
      // Found as a plain View because the field stores the nested binding built from it, not the
      // view.
      View includeManualInputStoreCodeSkip = ViewBindings.findChildViewById(rootView, id);
      if (includeManualInputStoreCodeSkip == null) {
        break missingId;
      }
      // Runs only after the include was found; if this call throws, it does so before the three
      // text views below are checked.
      IncludeScanQrcodeSkipBinding binding_includeManualInputStoreCodeSkip = IncludeScanQrcodeSkipBinding.bind(includeManualInputStoreCodeSkip);

      id = R.id.textManualInputStoreCodeNext;
      AppCompatTextView textManualInputStoreCodeNext = ViewBindings.findChildViewById(rootView, id);
      if (textManualInputStoreCodeNext == null) {
        break missingId;
      }

      id = R.id.textManualInputStoreCodeScanCode;
      AppCompatTextView textManualInputStoreCodeScanCode = ViewBindings.findChildViewById(rootView, id);
      if (textManualInputStoreCodeScanCode == null) {
        break missingId;
      }

      id = R.id.textManualInputStoreCodeTitle;
      AppCompatTextView textManualInputStoreCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textManualInputStoreCodeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again here, giving the same
      // object as constraintManualInputStoreCodeRootView.
      return new ActivityManualInputStoreCodeBinding((ConstraintLayout) rootView,
          constraintManualInputStoreCodeRootView, editManualInputStoreCodeInputCode,
          imgManualInputStoreCodeGoBack, imgManualInputStoreCodeScan,
          binding_includeManualInputStoreCodeSkip, textManualInputStoreCodeNext,
          textManualInputStoreCodeScanCode, textManualInputStoreCodeTitle);
    }
    // If the next-step label is absent, the message ends with ":id/textManualInputStoreCodeNext".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
