/*
 * Gives typed access to the five required views of the item_qc_history_detail layout, an
 * AppCompatImageView and four AppCompatTextViews under a ConstraintLayout root. Either inflate
 * overload inflates the layout and passes its root to bind. bind can also be called directly on a
 * root inflated elsewhere. bind resolves each child in a fixed order, building the object only
 * when all are present and otherwise throwing a NullPointerException that names the first missing
 * view.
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

public final class ItemQcHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgQCTestHistoryDetailIcon;

  @NonNull
  public final AppCompatTextView textQCTestHistoryDetailConcentrationCode;

  @NonNull
  public final AppCompatTextView textQCTestHistoryDetailConcentrationType;

  @NonNull
  public final AppCompatTextView textQCTestHistoryDetailStripCode;

  @NonNull
  public final AppCompatTextView textQCTestHistoryDetailTime;

  private ItemQcHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgQCTestHistoryDetailIcon,
      @NonNull AppCompatTextView textQCTestHistoryDetailConcentrationCode,
      @NonNull AppCompatTextView textQCTestHistoryDetailConcentrationType,
      @NonNull AppCompatTextView textQCTestHistoryDetailStripCode,
      @NonNull AppCompatTextView textQCTestHistoryDetailTime) {
    this.rootView = rootView;
    this.imgQCTestHistoryDetailIcon = imgQCTestHistoryDetailIcon;
    this.textQCTestHistoryDetailConcentrationCode = textQCTestHistoryDetailConcentrationCode;
    this.textQCTestHistoryDetailConcentrationType = textQCTestHistoryDetailConcentrationType;
    this.textQCTestHistoryDetailStripCode = textQCTestHistoryDetailStripCode;
    this.textQCTestHistoryDetailTime = textQCTestHistoryDetailTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQcHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, so the caller attaches the root later if at all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQcHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of the parent, which is
    // the view bind must search; any parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_qc_history_detail, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQcHistoryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgQCTestHistoryDetailIcon;
      // The result is cast to AppCompatImageView on assignment, so a view of another class at this
      // id throws ClassCastException instead of being reported as missing.
      AppCompatImageView imgQCTestHistoryDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgQCTestHistoryDetailIcon == null) {
        break missingId;
      }

      // The search order decides which view is named on failure. With the concentration code and
      // strip code views both missing, only textQCTestHistoryDetailConcentrationCode is reported.
      id = R.id.textQCTestHistoryDetailConcentrationCode;
      AppCompatTextView textQCTestHistoryDetailConcentrationCode = ViewBindings.findChildViewById(rootView, id);
      if (textQCTestHistoryDetailConcentrationCode == null) {
        break missingId;
      }

      id = R.id.textQCTestHistoryDetailConcentrationType;
      AppCompatTextView textQCTestHistoryDetailConcentrationType = ViewBindings.findChildViewById(rootView, id);
      if (textQCTestHistoryDetailConcentrationType == null) {
        break missingId;
      }

      id = R.id.textQCTestHistoryDetailStripCode;
      AppCompatTextView textQCTestHistoryDetailStripCode = ViewBindings.findChildViewById(rootView, id);
      if (textQCTestHistoryDetailStripCode == null) {
        break missingId;
      }

      id = R.id.textQCTestHistoryDetailTime;
      AppCompatTextView textQCTestHistoryDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (textQCTestHistoryDetailTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemQcHistoryDetailBinding((ConstraintLayout) rootView,
          imgQCTestHistoryDetailIcon, textQCTestHistoryDetailConcentrationCode,
          textQCTestHistoryDetailConcentrationType, textQCTestHistoryDetailStripCode,
          textQCTestHistoryDetailTime);
    }
    // Reached only by a break, so id is the first view not found. For example, if only
    // textQCTestHistoryDetailTime is missing, the four earlier lookups succeed and the message
    // names that id as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
