/*
 * Binds the dialog_region_select layout, exposing a button, a RadioGroup and a title text view
 * under a ConstraintLayout root. The inflate overloads create that tree and pass it to bind. bind
 * checks the three children in the order button, radio group, title, and either builds the binding
 * or throws, naming the first one it failed to find. Any children of the RadioGroup get no fields
 * of their own, so callers reach them through radioGroupDialogRegionSelect.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class DialogRegionSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogRegionSelect;

  @NonNull
  public final RadioGroup radioGroupDialogRegionSelect;

  @NonNull
  public final AppCompatTextView textDialogRegionSelectTitle;

  private DialogRegionSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDialogRegionSelect,
      @NonNull RadioGroup radioGroupDialogRegionSelect,
      @NonNull AppCompatTextView textDialogRegionSelectTitle) {
    this.rootView = rootView;
    this.btnDialogRegionSelect = btnDialogRegionSelect;
    this.radioGroupDialogRegionSelect = radioGroupDialogRegionSelect;
    this.textDialogRegionSelectTitle = textDialogRegionSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container and must be added by the caller through
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, lets the inflater build matching layout params, while the false
    // flag leaves attaching to the addView call. A null parent with attachToParent true fails at
    // that call.
    View root = inflater.inflate(R.layout.dialog_region_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegionSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDialogRegionSelect;
      AppCompatButton btnDialogRegionSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogRegionSelect == null) {
        break missingId;
      }

      id = R.id.radioGroupDialogRegionSelect;
      RadioGroup radioGroupDialogRegionSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDialogRegionSelect == null) {
        break missingId;
      }

      id = R.id.textDialogRegionSelectTitle;
      AppCompatTextView textDialogRegionSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogRegionSelectTitle == null) {
        break missingId;
      }

      // Reached only once all three views are found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new DialogRegionSelectBinding((ConstraintLayout) rootView, btnDialogRegionSelect,
          radioGroupDialogRegionSelect, textDialogRegionSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
