/*
 * Binds the listitem_manual_result layout to a holder with an image view, two text views and a
 * plain view under a ConstraintLayout root. Callers inflate through either overload or pass an
 * existing view to bind. bind checks the four IDs in order and throws a NullPointerException
 * naming the first one that is absent; otherwise it returns the holder with every field non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ListitemManualResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgListItemManualResultArrow;

  @NonNull
  public final AppCompatTextView textListItemManualResultTitle;

  @NonNull
  public final AppCompatTextView textListItemManualResultValue;

  /**
   * Declared as plain View, so the lookup accepts any view class with this ID.
   */
  @NonNull
  public final View viewListItemManualResultDivider;

  /**
   * Private; bind is the only way in, and it supplies all four children non-null.
   */
  private ListitemManualResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgListItemManualResultArrow,
      @NonNull AppCompatTextView textListItemManualResultTitle,
      @NonNull AppCompatTextView textListItemManualResultValue,
      @NonNull View viewListItemManualResultDivider) {
    this.rootView = rootView;
    this.imgListItemManualResultArrow = imgListItemManualResultArrow;
    this.textListItemManualResultTitle = textListItemManualResultTitle;
    this.textListItemManualResultValue = textListItemManualResultValue;
    this.viewListItemManualResultDivider = viewListItemManualResultDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemManualResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemManualResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only provides layout params; the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_manual_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemManualResultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgListItemManualResultArrow;
      // A view of another class under this ID fails the typed assignment with ClassCastException
      // rather than breaking out.
      AppCompatImageView imgListItemManualResultArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgListItemManualResultArrow == null) {
        break missingId;
      }

      id = R.id.textListItemManualResultTitle;
      AppCompatTextView textListItemManualResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListItemManualResultTitle == null) {
        break missingId;
      }

      id = R.id.textListItemManualResultValue;
      AppCompatTextView textListItemManualResultValue = ViewBindings.findChildViewById(rootView, id);
      if (textListItemManualResultValue == null) {
        break missingId;
      }

      id = R.id.viewListItemManualResultDivider;
      View viewListItemManualResultDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewListItemManualResultDivider == null) {
        break missingId;
      }

      // The cast succeeds only for a ConstraintLayout root; otherwise ClassCastException is thrown
      // after the four lookups.
      return new ListitemManualResultBinding((ConstraintLayout) rootView,
          imgListItemManualResultArrow, textListItemManualResultTitle, textListItemManualResultValue,
          viewListItemManualResultDivider);
    }
    // If the first two views are found but textListItemManualResultValue is missing, the message
    // ends in id/textListItemManualResultValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
