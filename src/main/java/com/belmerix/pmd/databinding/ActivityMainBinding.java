/*
 * Binds the activity_main layout's project-specific BottomNavigationView and two FrameLayouts to
 * final fields. inflate builds the tree and passes its root to bind. bind finds the three children
 * by ID and either stores them with the root or throws, naming the first one missing.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.bottom_navigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the BottomNavigationView class imported from
   * com.belmerix.pmd.widget.bottom_navigation; its layout ID is bottom_navigation_view.
   */
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Field names are camel-case forms of snake_case layout IDs: landscape_frame for this field,
   * main_frame for the next.
   */
  @NonNull
  public final FrameLayout landscapeFrame;

  @NonNull
  public final FrameLayout mainFrame;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayout landscapeFrame,
      @NonNull FrameLayout mainFrame) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.landscapeFrame = landscapeFrame;
    this.mainFrame = mainFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order bottom_navigation_view, landscape_frame, main_frame; if several
    // are absent, only the first one in that order is reported.
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.landscape_frame;
      FrameLayout landscapeFrame = ViewBindings.findChildViewById(rootView, id);
      if (landscapeFrame == null) {
        break missingId;
      }

      id = R.id.main_frame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView,
          landscapeFrame, mainFrame);
    }
    // If main_frame is absent, the message ends with ":id/main_frame".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
