/*
 * Gives typed access to the seven required children of the include_wheel_picker layout: a
 * Guideline, three text views, two plain Views and a WheelPicker. The inflate overloads create the
 * tree and pass its root to bind. bind checks each id in order and builds the holder only when all
 * seven exist. Otherwise it throws a NullPointerException naming the first id it could not find.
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
import com.example.wheelviewpicker.WheelPicker;

public final class IncludeWheelPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is an invisible positioning helper in ConstraintLayout, yet bind still requires
   * it, like any other child.
   */
  @NonNull
  public final Guideline guidelineWheelPicker35;

  @NonNull
  public final AppCompatTextView textWheelPickerCancel;

  @NonNull
  public final AppCompatTextView textWheelPickerDone;

  @NonNull
  public final AppCompatTextView textWheelPickerTitle;

  @NonNull
  public final View viewWheelPicker;

  @NonNull
  public final View viewWheelPickerGone;

  @NonNull
  public final WheelPicker wheelPicker;

  /**
   * Called only by bind, after all seven views were found under rootView.
   */
  private IncludeWheelPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineWheelPicker35,
      @NonNull AppCompatTextView textWheelPickerCancel,
      @NonNull AppCompatTextView textWheelPickerDone,
      @NonNull AppCompatTextView textWheelPickerTitle, @NonNull View viewWheelPicker,
      @NonNull View viewWheelPickerGone, @NonNull WheelPicker wheelPicker) {
    this.rootView = rootView;
    this.guidelineWheelPicker35 = guidelineWheelPicker35;
    this.textWheelPickerCancel = textWheelPickerCancel;
    this.textWheelPickerDone = textWheelPickerDone;
    this.textWheelPickerTitle = textWheelPickerTitle;
    this.viewWheelPicker = viewWheelPicker;
    this.viewWheelPickerGone = viewWheelPickerGone;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.include_wheel_picker, parent, false);
    // true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWheelPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // wheelPicker is searched last. If it alone is missing, all six earlier lookups run, and the
    // break leaves id at R.id.wheelPicker, so the message names it.
    missingId: {
      id = R.id.guidelineWheelPicker35;
      Guideline guidelineWheelPicker35 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWheelPicker35 == null) {
        break missingId;
      }

      id = R.id.textWheelPickerCancel;
      AppCompatTextView textWheelPickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (textWheelPickerCancel == null) {
        break missingId;
      }

      id = R.id.textWheelPickerDone;
      AppCompatTextView textWheelPickerDone = ViewBindings.findChildViewById(rootView, id);
      if (textWheelPickerDone == null) {
        break missingId;
      }

      id = R.id.textWheelPickerTitle;
      AppCompatTextView textWheelPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWheelPickerTitle == null) {
        break missingId;
      }

      id = R.id.viewWheelPicker;
      View viewWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (viewWheelPicker == null) {
        break missingId;
      }

      id = R.id.viewWheelPickerGone;
      View viewWheelPickerGone = ViewBindings.findChildViewById(rootView, id);
      if (viewWheelPickerGone == null) {
        break missingId;
      }

      id = R.id.wheelPicker;
      WheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all seven lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new IncludeWheelPickerBinding((ConstraintLayout) rootView, guidelineWheelPicker35,
          textWheelPickerCancel, textWheelPickerDone, textWheelPickerTitle, viewWheelPicker,
          viewWheelPickerGone, wheelPicker);
    }
    // getResourceName converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
