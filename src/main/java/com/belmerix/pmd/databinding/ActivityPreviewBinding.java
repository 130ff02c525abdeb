/*
 * Binds the activity_preview layout, whose only required child is a ViewPager found below a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind, which checks
 * that one child and throws a NullPointerException naming its resource if it is absent.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belmerix.pmd.R;

public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager viewPagePreview;

  private ActivityPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager viewPagePreview) {
    this.rootView = rootView;
    this.viewPagePreview = viewPagePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below on request, and requesting
    // it with a null parent throws on parent.addView.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if missing, it is reported by its ID.
    int id;
    // The labeled block keeps the same failure path as bindings with many children, even though
    // there is only one lookup here.
    missingId: {
      id = R.id.view_page_preview;
      ViewPager viewPagePreview = ViewBindings.findChildViewById(rootView, id);
      if (viewPagePreview == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityPreviewBinding((ConstraintLayout) rootView, viewPagePreview);
    }
    // The ID is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
