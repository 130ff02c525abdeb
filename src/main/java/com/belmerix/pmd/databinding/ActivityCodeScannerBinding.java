/*
 * Wraps the activity_code_scanner layout in typed, final references to sixteen of its views. These
 * include one included layout's binding and a ZXingView from the imported QR-code library. inflate
 * builds the tree and passes its root to bind, and bind can also wrap a tree inflated elsewhere.
 * bind looks up each required child by id in declaration order, hands the include's root to
 * IncludeScanQrcodeSkipBinding.bind, and constructs the object only once all sixteen are found.
 * The first id not found stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.belmerix.pmd.R;

public final class ActivityCodeScannerBinding implements ViewBinding {
  /**
   * Has no public field of its own; the root is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCodeScannerManual;

  /**
   * Guidelines are ConstraintLayout helpers that are not drawn, but bind still requires both of
   * these to be present.
   */
  @NonNull
  public final Guideline guideLineH85;

  @NonNull
  public final Guideline guideLineV50;

  /**
   * Typed as RelativeLayout, so the view under imgCodeScannerCropView must be a RelativeLayout or
   * a subclass, or the lookup's cast fails.
   */
  @NonNull
  public final RelativeLayout imgCodeScannerCropView;

  @NonNull
  public final AppCompatImageView imgCodeScannerDismiss;

  @NonNull
  public final AppCompatImageView imgCodeScannerManual;

  @NonNull
  public final AppCompatImageView imgCodeScannerMaskBottom;

  @NonNull
  public final AppCompatImageView imgCodeScannerMaskLeft;

  @NonNull
  public final AppCompatImageView imgCodeScannerMaskRight;

  @NonNull
  public final AppCompatImageView imgCodeScannerMaskTop;

  /**
   * Binding of the included layout rather than a view; its inner views are reached through this
   * object.
   */
  @NonNull
  public final IncludeScanQrcodeSkipBinding includeScanQRCodeSkip;

  @NonNull
  public final LinearLayout linearCodeScannerDismiss;

  @NonNull
  public final AppCompatTextView textCodeScannerDesc;

  @NonNull
  public final AppCompatTextView textCodeScannerInputTheStoreCode;

  @NonNull
  public final AppCompatTextView textCodeScannerTitle;

  /**
   * bind only stores this view; nothing here starts or configures scanning.
   */
  @NonNull
  public final ZXingView zxingView;

  /**
   * Private, so bind is the only caller, and every parameter is a view it has already found.
   */
  private ActivityCodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCodeScannerManual, @NonNull Guideline guideLineH85,
      @NonNull Guideline guideLineV50, @NonNull RelativeLayout imgCodeScannerCropView,
      @NonNull AppCompatImageView imgCodeScannerDismiss,
      @NonNull AppCompatImageView imgCodeScannerManual,
      @NonNull AppCompatImageView imgCodeScannerMaskBottom,
      @NonNull AppCompatImageView imgCodeScannerMaskLeft,
      @NonNull AppCompatImageView imgCodeScannerMaskRight,
      @NonNull AppCompatImageView imgCodeScannerMaskTop,
      @NonNull IncludeScanQrcodeSkipBinding includeScanQRCodeSkip,
      @NonNull LinearLayout linearCodeScannerDismiss,
      @NonNull AppCompatTextView textCodeScannerDesc,
      @NonNull AppCompatTextView textCodeScannerInputTheStoreCode,
      @NonNull AppCompatTextView textCodeScannerTitle, @NonNull ZXingView zxingView) {
    this.rootView = rootView;
    this.constraintCodeScannerManual = constraintCodeScannerManual;
    this.guideLineH85 = guideLineH85;
    this.guideLineV50 = guideLineV50;
    this.imgCodeScannerCropView = imgCodeScannerCropView;
    this.imgCodeScannerDismiss = imgCodeScannerDismiss;
    this.imgCodeScannerManual = imgCodeScannerManual;
    this.imgCodeScannerMaskBottom = imgCodeScannerMaskBottom;
    this.imgCodeScannerMaskLeft = imgCodeScannerMaskLeft;
    this.imgCodeScannerMaskRight = imgCodeScannerMaskRight;
    this.imgCodeScannerMaskTop = imgCodeScannerMaskTop;
    this.includeScanQRCodeSkip = includeScanQRCodeSkip;
    this.linearCodeScannerDismiss = linearCodeScannerDismiss;
    this.textCodeScannerDesc = textCodeScannerDesc;
    this.textCodeScannerInputTheStoreCode = textCodeScannerInputTheStoreCode;
    this.textCodeScannerTitle = textCodeScannerTitle;
    this.zxingView = zxingView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind, while parent still
    // supplies layout parameters. A true attachToParent needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.constraintCodeScannerManual;
      // If rootView is not a ViewGroup, findChildViewById returns null for every id. This first
      // lookup then fails, and the message names constraintCodeScannerManual.
      ConstraintLayout constraintCodeScannerManual = ViewBindings.findChildViewById(rootView, id);
      if (constraintCodeScannerManual == null) {
        break missingId;
      }

      id = R.id.guideLineH85;
      Guideline guideLineH85 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineH85 == null) {
        break missingId;
      }

      id = R.id.guideLineV50;
      Guideline guideLineV50 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineV50 == null) {
        break missingId;
      }

      id = R.id.imgCodeScannerCropView;
      RelativeLayout imgCodeScannerCropView = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeScannerCropView == null) {
        break missingId;
      }

      id = R.id.imgCodeScannerDismiss;
      // Each assignment casts the generic result to its declared type. A view of another type
      // under the id throws ClassCastException instead of being reported as missing.
      AppCompatImageView imgCodeScannerDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeScannerDismiss == null) {
        break missingId;
      }

      id = R.id.imgCodeScannerManual;
      AppCompatImageView imgCodeScannerManual = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeScannerManual == null) {
        break missingId;
      }

      id = R.id.imgCodeScannerMaskBottom;
      AppCompatImageView imgCodeScannerMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeScannerMaskBottom == null) {
        break missingId;
      }

      id = R.id.imgCodeScannerMaskLeft;
      AppCompatImageView imgCodeScannerMaskLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeScannerMaskLeft == null) {
        break missingId;
      }

      id = R.id.imgCodeScannerMaskRight;
      AppCompatImageView imgCodeScannerMaskRight = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeScannerMaskRight == null) {
        break missingId;
      }

      id = R.id.imgCodeScannerMaskTop;
      AppCompatImageView imgCodeScannerMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeScannerMaskTop == null) {
        break missingId;
      }

      id = R.id.include_scan_QRCode_skip;
      // Looked up as a plain View because the include id marks the root of another layout, whose
      // views are bound in the next step.
      View includeScanQRCodeSkip = ViewBindings.findChildViewById(rootView, id);
      if (includeScanQRCodeSkip == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind propagates unchanged, so the views checked
      // after this point are never reached.
      IncludeScanQrcodeSkipBinding binding_includeScanQRCodeSkip = IncludeScanQrcodeSkipBinding.bind(includeScanQRCodeSkip);

      id = R.id.linearCodeScannerDismiss;
      LinearLayout linearCodeScannerDismiss = ViewBindings.findChildViewById(rootView, id);
      if (linearCodeScannerDismiss == null) {
        break missingId;
      }

      id = R.id.textCodeScannerDesc;
      AppCompatTextView textCodeScannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (textCodeScannerDesc == null) {
        break missingId;
      }

      id = R.id.textCodeScannerInputTheStoreCode;
      AppCompatTextView textCodeScannerInputTheStoreCode = ViewBindings.findChildViewById(rootView, id);
      if (textCodeScannerInputTheStoreCode == null) {
        break missingId;
      }

      id = R.id.textCodeScannerTitle;
      AppCompatTextView textCodeScannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCodeScannerTitle == null) {
        break missingId;
      }

      id = R.id.zxingView;
      // The view under R.id.zxingView must be a ZXingView
      // or a subclass.
      ZXingView zxingView = ViewBindings.findChildViewById(rootView, id);
      if (zxingView == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups pass. A root that is not a
      // ConstraintLayout then throws ClassCastException instead of the missing-view error.
      return new ActivityCodeScannerBinding((ConstraintLayout) rootView,
          constraintCodeScannerManual, guideLineH85, guideLineV50, imgCodeScannerCropView,
          imgCodeScannerDismiss, imgCodeScannerManual, imgCodeScannerMaskBottom,
          imgCodeScannerMaskLeft, imgCodeScannerMaskRight, imgCodeScannerMaskTop,
          binding_includeScanQRCodeSkip, linearCodeScannerDismiss, textCodeScannerDesc,
          textCodeScannerInputTheStoreCode, textCodeScannerTitle, zxingView);
    }
    // Example: if only zxingView is absent, id still holds R.id.zxingView after the fifteen
    // earlier lookups succeed. The message then ends in ":id/zxingView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
