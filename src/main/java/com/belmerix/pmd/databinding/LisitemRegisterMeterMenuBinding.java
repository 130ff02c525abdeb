/*
 * Binds the lisitem_register_meter_menu layout to a holder exposing an inner ConstraintLayout, a
 * Guideline and three text views. bind locates all five children by ID in declaration order and
 * exits to one shared throw on the first missing one. Otherwise it returns a holder whose root is
 * the outer ConstraintLayout. Both inflate overloads end in bind, so the same checks apply whether
 * the caller inflates or binds an existing view.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class LisitemRegisterMeterMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID among the root's descendants, so unlike getRoot() it is a nested layout and not
   * the root.
   */
  @NonNull
  public final ConstraintLayout constraintRegisterMeterMenu;

  /**
   * The Guideline is required like any other child, so dropping it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideLineRegisterMeterMenu;

  @NonNull
  public final AppCompatTextView textRegisterMeterMenuMessage;

  @NonNull
  public final AppCompatTextView textRegisterMeterMenuSemicolon;

  @NonNull
  public final AppCompatTextView textRegisterMeterMenuTitle;

  private LisitemRegisterMeterMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRegisterMeterMenu,
      @NonNull Guideline guideLineRegisterMeterMenu,
      @NonNull AppCompatTextView textRegisterMeterMenuMessage,
      @NonNull AppCompatTextView textRegisterMeterMenuSemicolon,
      @NonNull AppCompatTextView textRegisterMeterMenuTitle) {
    this.rootView = rootView;
    this.constraintRegisterMeterMenu = constraintRegisterMeterMenu;
    this.guideLineRegisterMeterMenu = guideLineRegisterMeterMenu;
    this.textRegisterMeterMenuMessage = textRegisterMeterMenuMessage;
    this.textRegisterMeterMenuSemicolon = textRegisterMeterMenuSemicolon;
    this.textRegisterMeterMenuTitle = textRegisterMeterMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LisitemRegisterMeterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LisitemRegisterMeterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; a true flag with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.lisitem_register_meter_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LisitemRegisterMeterMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The nested layout is checked first, so a missing constraintRegisterMeterMenu is reported
      // even if every text view is also absent.
      id = R.id.constraintRegisterMeterMenu;
      ConstraintLayout constraintRegisterMeterMenu = ViewBindings.findChildViewById(rootView, id);
      if (constraintRegisterMeterMenu == null) {
        break missingId;
      }

      id = R.id.guideLineRegisterMeterMenu;
      Guideline guideLineRegisterMeterMenu = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRegisterMeterMenu == null) {
        break missingId;
      }

      id = R.id.textRegisterMeterMenuMessage;
      AppCompatTextView textRegisterMeterMenuMessage = ViewBindings.findChildViewById(rootView, id);
      if (textRegisterMeterMenuMessage == null) {
        break missingId;
      }

      // All three text views share the AppCompatTextView type, so only their IDs tell them apart;
      // swapping two constants would attach the wrong view to each field without any error.
      id = R.id.textRegisterMeterMenuSemicolon;
      AppCompatTextView textRegisterMeterMenuSemicolon = ViewBindings.findChildViewById(rootView, id);
      if (textRegisterMeterMenuSemicolon == null) {
        break missingId;
      }

      id = R.id.textRegisterMeterMenuTitle;
      AppCompatTextView textRegisterMeterMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRegisterMeterMenuTitle == null) {
        break missingId;
      }

      // The outer root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException only after all five children were found.
      return new LisitemRegisterMeterMenuBinding((ConstraintLayout) rootView,
          constraintRegisterMeterMenu, guideLineRegisterMeterMenu, textRegisterMeterMenuMessage,
          textRegisterMeterMenuSemicolon, textRegisterMeterMenuTitle);
    }
    // Resolves the failed constant to its resource name, for example one ending in
    // id/guideLineRegisterMeterMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
