/*
 * Binds the web-view dialog layout to typed references for a toolbar, its back area, a back image,
 * a title text and a WebView. inflate loads R.layout.dialog_webview and passes the result to bind,
 * which looks up the five children in order and builds the binding only when each one exists. bind
 * also works on a tree inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class DialogWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintWebViewToolbar;

  @NonNull
  public final ConstraintLayout constraintWebViewToolbarBack;

  @NonNull
  public final AppCompatImageView imgWebViewToolbarBack;

  @NonNull
  public final AppCompatTextView textWebViewToolbarTitle;

  @NonNull
  public final WebView wbDialogWebView;

  /**
   * Private, so instances come only from bind once all five views were found.
   */
  private DialogWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintWebViewToolbar,
      @NonNull ConstraintLayout constraintWebViewToolbarBack,
      @NonNull AppCompatImageView imgWebViewToolbarBack,
      @NonNull AppCompatTextView textWebViewToolbarTitle, @NonNull WebView wbDialogWebView) {
    this.rootView = rootView;
    this.constraintWebViewToolbar = constraintWebViewToolbar;
    this.constraintWebViewToolbarBack = constraintWebViewToolbarBack;
    this.imgWebViewToolbarBack = imgWebViewToolbarBack;
    this.textWebViewToolbarTitle = textWebViewToolbarTitle;
    this.wbDialogWebView = wbDialogWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is the layout root, not parent;
    // attaching is done below.
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The toolbar containers are looked up first. So if both the toolbar and the WebView are
   * missing, the message names constraintWebViewToolbar.
   */
  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.constraintWebViewToolbar;
      ConstraintLayout constraintWebViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintWebViewToolbar == null) {
        break missingId;
      }

      id = R.id.constraintWebViewToolbarBack;
      ConstraintLayout constraintWebViewToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (constraintWebViewToolbarBack == null) {
        break missingId;
      }

      id = R.id.imgWebViewToolbarBack;
      AppCompatImageView imgWebViewToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (imgWebViewToolbarBack == null) {
        break missingId;
      }

      id = R.id.textWebViewToolbarTitle;
      AppCompatTextView textWebViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWebViewToolbarTitle == null) {
        break missingId;
      }

      // Checked last, so a layout without this WebView fails only after all four toolbar views
      // were found.
      id = R.id.wbDialogWebView;
      WebView wbDialogWebView = ViewBindings.findChildViewById(rootView, id);
      if (wbDialogWebView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout matches the getRoot return type; any other root type throws
      // ClassCastException.
      return new DialogWebviewBinding((ConstraintLayout) rootView, constraintWebViewToolbar,
          constraintWebViewToolbarBack, imgWebViewToolbarBack, textWebViewToolbarTitle,
          wbDialogWebView);
    }
    // The message carries the resource name rather than the number, so the failing view can be
    // matched to its id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
