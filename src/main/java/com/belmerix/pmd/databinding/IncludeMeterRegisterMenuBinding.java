/*
 * Gives typed access to the six required child views of the include_meter_register_menu layout.
 * The inflate overloads create the tree and pass its root to bind. bind resolves the children in a
 * fixed order, and only after every one is found does it call the private constructor. If a child
 * is absent, the loop of checks ends early and a NullPointerException names the id that failed.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class IncludeMeterRegisterMenuBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the object the caller passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIncludeMeterRegisterMenuMeterIcon;

  @NonNull
  public final RecyclerView recyclerIncludeMeterRegisterMenu;

  @NonNull
  public final AppCompatTextView textIncludeMeterRegisterMenuBtn;

  @NonNull
  public final AppCompatTextView textIncludeMeterRegisterMenuCancel;

  @NonNull
  public final AppCompatTextView textIncludeMeterRegisterMenuTitle;

  @NonNull
  public final View viewIncludeMeterRegisterMenuTitle;

  /**
   * Only bind calls this, after checking every argument, so the final fields cannot hold null.
   */
  private IncludeMeterRegisterMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIncludeMeterRegisterMenuMeterIcon,
      @NonNull RecyclerView recyclerIncludeMeterRegisterMenu,
      @NonNull AppCompatTextView textIncludeMeterRegisterMenuBtn,
      @NonNull AppCompatTextView textIncludeMeterRegisterMenuCancel,
      @NonNull AppCompatTextView textIncludeMeterRegisterMenuTitle,
      @NonNull View viewIncludeMeterRegisterMenuTitle) {
    this.rootView = rootView;
    this.imgIncludeMeterRegisterMenuMeterIcon = imgIncludeMeterRegisterMenuMeterIcon;
    this.recyclerIncludeMeterRegisterMenu = recyclerIncludeMeterRegisterMenu;
    this.textIncludeMeterRegisterMenuBtn = textIncludeMeterRegisterMenuBtn;
    this.textIncludeMeterRegisterMenuCancel = textIncludeMeterRegisterMenuCancel;
    this.textIncludeMeterRegisterMenuTitle = textIncludeMeterRegisterMenuTitle;
    this.viewIncludeMeterRegisterMenuTitle = viewIncludeMeterRegisterMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMeterRegisterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the root's layout params then come only
    // from whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMeterRegisterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // returned view the layout root itself.
    View root = inflater.inflate(R.layout.include_meter_register_menu, parent, false);
    // When this is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMeterRegisterMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Example: if imgIncludeMeterRegisterMenuMeterIcon is found but
    // textIncludeMeterRegisterMenuBtn is not, the break leaves id at
    // R.id.textIncludeMeterRegisterMenuBtn. The cancel, title and view lookups are skipped.
    missingId: {
      id = R.id.imgIncludeMeterRegisterMenuMeterIcon;
      AppCompatImageView imgIncludeMeterRegisterMenuMeterIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIncludeMeterRegisterMenuMeterIcon == null) {
        break missingId;
      }

      id = R.id.recyclerIncludeMeterRegisterMenu;
      RecyclerView recyclerIncludeMeterRegisterMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIncludeMeterRegisterMenu == null) {
        break missingId;
      }

      id = R.id.textIncludeMeterRegisterMenuBtn;
      AppCompatTextView textIncludeMeterRegisterMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (textIncludeMeterRegisterMenuBtn == null) {
        break missingId;
      }

      id = R.id.textIncludeMeterRegisterMenuCancel;
      AppCompatTextView textIncludeMeterRegisterMenuCancel = ViewBindings.findChildViewById(rootView, id);
      if (textIncludeMeterRegisterMenuCancel == null) {
        break missingId;
      }

      id = R.id.textIncludeMeterRegisterMenuTitle;
      AppCompatTextView textIncludeMeterRegisterMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIncludeMeterRegisterMenuTitle == null) {
        break missingId;
      }

      id = R.id.viewIncludeMeterRegisterMenuTitle;
      View viewIncludeMeterRegisterMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewIncludeMeterRegisterMenuTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all six children are found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException, not the missing-view message.
      return new IncludeMeterRegisterMenuBinding((ConstraintLayout) rootView,
          imgIncludeMeterRegisterMenuMeterIcon, recyclerIncludeMeterRegisterMenu,
          textIncludeMeterRegisterMenuBtn, textIncludeMeterRegisterMenuCancel,
          textIncludeMeterRegisterMenuTitle, viewIncludeMeterRegisterMenuTitle);
    }
    // Runs only when the labelled block was left by a break. The message is "Missing required view
    // with ID: " followed by the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
