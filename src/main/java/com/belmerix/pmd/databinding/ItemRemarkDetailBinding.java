/*
 * Binds the views of the item_remark_detail layout into one object with a typed, non-null field
 * for the ConstraintLayout root and each of sixteen named children: six ConstraintLayouts, three
 * image views and seven text views. Either inflate overload inflates the layout and passes its
 * root to bind, which looks the children up by id in a fixed order. Only when all sixteen are
 * present does bind call the private constructor. The first absent id ends binding with a
 * NullPointerException naming it, so no binding exists with an unset field.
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

public final class ItemRemarkDetailBinding implements ViewBinding {
  /**
   * The cast root passed in by bind; it is reachable only through getRoot, since no public field
   * holds the root in this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintItemRemarkDetailTitle;

  @NonNull
  public final ConstraintLayout constraintItemRemarkFile;

  @NonNull
  public final ConstraintLayout constraintItemRemarkFileContent;

  @NonNull
  public final ConstraintLayout constraintItemRemarkMain;

  @NonNull
  public final ConstraintLayout constraintItemRemarkPicture;

  @NonNull
  public final ConstraintLayout constraintRemarkMore;

  @NonNull
  public final AppCompatImageView imgItemRemarkFileIc;

  @NonNull
  public final AppCompatImageView imgItemRemarkMore;

  @NonNull
  public final AppCompatImageView imgItemRemarkPicture;

  @NonNull
  public final AppCompatTextView textItemRemarkContent;

  @NonNull
  public final AppCompatTextView textItemRemarkContentTag;

  @NonNull
  public final AppCompatTextView textItemRemarkFileName;

  @NonNull
  public final AppCompatTextView textItemRemarkName;

  @NonNull
  public final AppCompatTextView textItemRemarkPictureCount;

  @NonNull
  public final AppCompatTextView textItemRemarkProfessional;

  @NonNull
  public final AppCompatTextView textItemRemarkTime;

  /**
   * Takes the root first and the children in the same order bind finds them; it stores them
   * without checks, which is why only bind calls it.
   */
  private ItemRemarkDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintItemRemarkDetailTitle,
      @NonNull ConstraintLayout constraintItemRemarkFile,
      @NonNull ConstraintLayout constraintItemRemarkFileContent,
      @NonNull ConstraintLayout constraintItemRemarkMain,
      @NonNull ConstraintLayout constraintItemRemarkPicture,
      @NonNull ConstraintLayout constraintRemarkMore, @NonNull AppCompatImageView imgItemRemarkFileIc,
      @NonNull AppCompatImageView imgItemRemarkMore, @NonNull AppCompatImageView imgItemRemarkPicture,
      @NonNull AppCompatTextView textItemRemarkContent,
      @NonNull AppCompatTextView textItemRemarkContentTag,
      @NonNull AppCompatTextView textItemRemarkFileName,
      @NonNull AppCompatTextView textItemRemarkName,
      @NonNull AppCompatTextView textItemRemarkPictureCount,
      @NonNull AppCompatTextView textItemRemarkProfessional,
      @NonNull AppCompatTextView textItemRemarkTime) {
    this.rootView = rootView;
    this.constraintItemRemarkDetailTitle = constraintItemRemarkDetailTitle;
    this.constraintItemRemarkFile = constraintItemRemarkFile;
    this.constraintItemRemarkFileContent = constraintItemRemarkFileContent;
    this.constraintItemRemarkMain = constraintItemRemarkMain;
    this.constraintItemRemarkPicture = constraintItemRemarkPicture;
    this.constraintRemarkMore = constraintRemarkMore;
    this.imgItemRemarkFileIc = imgItemRemarkFileIc;
    this.imgItemRemarkMore = imgItemRemarkMore;
    this.imgItemRemarkPicture = imgItemRemarkPicture;
    this.textItemRemarkContent = textItemRemarkContent;
    this.textItemRemarkContentTag = textItemRemarkContentTag;
    this.textItemRemarkFileName = textItemRemarkFileName;
    this.textItemRemarkName = textItemRemarkName;
    this.textItemRemarkPictureCount = textItemRemarkPictureCount;
    this.textItemRemarkProfessional = textItemRemarkProfessional;
    this.textItemRemarkTime = textItemRemarkTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemarkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no layout params taken from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemarkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done below by hand when asked; passing
    // true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_remark_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout lacking any of the sixteen ids fails here, not
    // later when a field is read.
    return bind(root);
  }

  @NonNull
  public static ItemRemarkDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A break out of this block skips the return and lands on the throw below; the block cannot
    // end normally, because its last statement returns.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it still holds the id of the
      // lookup that failed.
      id = R.id.constraintItemRemarkDetailTitle;
      // findChildViewById returns null for an absent id, which the check below turns into a break;
      // its generic result takes the variable's declared type.
      ConstraintLayout constraintItemRemarkDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintItemRemarkDetailTitle == null) {
        break missingId;
      }

      id = R.id.constraintItemRemarkFile;
      ConstraintLayout constraintItemRemarkFile = ViewBindings.findChildViewById(rootView, id);
      if (constraintItemRemarkFile == null) {
        break missingId;
      }

      id = R.id.constraintItemRemarkFileContent;
      ConstraintLayout constraintItemRemarkFileContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintItemRemarkFileContent == null) {
        break missingId;
      }

      id = R.id.constraintItemRemarkMain;
      ConstraintLayout constraintItemRemarkMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintItemRemarkMain == null) {
        break missingId;
      }

      id = R.id.constraintItemRemarkPicture;
      ConstraintLayout constraintItemRemarkPicture = ViewBindings.findChildViewById(rootView, id);
      if (constraintItemRemarkPicture == null) {
        break missingId;
      }

      id = R.id.constraintRemarkMore;
      ConstraintLayout constraintRemarkMore = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkMore == null) {
        break missingId;
      }

      id = R.id.imgItemRemarkFileIc;
      AppCompatImageView imgItemRemarkFileIc = ViewBindings.findChildViewById(rootView, id);
      if (imgItemRemarkFileIc == null) {
        break missingId;
      }

      id = R.id.imgItemRemarkMore;
      AppCompatImageView imgItemRemarkMore = ViewBindings.findChildViewById(rootView, id);
      if (imgItemRemarkMore == null) {
        break missingId;
      }

      id = R.id.imgItemRemarkPicture;
      AppCompatImageView imgItemRemarkPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgItemRemarkPicture == null) {
        break missingId;
      }

      id = R.id.textItemRemarkContent;
      // A view found under this id that is not an AppCompatTextView fails with ClassCastException
      // at this assignment instead of being reported as missing.
      AppCompatTextView textItemRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (textItemRemarkContent == null) {
        break missingId;
      }

      id = R.id.textItemRemarkContentTag;
      AppCompatTextView textItemRemarkContentTag = ViewBindings.findChildViewById(rootView, id);
      if (textItemRemarkContentTag == null) {
        break missingId;
      }

      id = R.id.textItemRemarkFileName;
      AppCompatTextView textItemRemarkFileName = ViewBindings.findChildViewById(rootView, id);
      if (textItemRemarkFileName == null) {
        break missingId;
      }

      id = R.id.textItemRemarkName;
      AppCompatTextView textItemRemarkName = ViewBindings.findChildViewById(rootView, id);
      if (textItemRemarkName == null) {
        break missingId;
      }

      id = R.id.textItemRemarkPictureCount;
      AppCompatTextView textItemRemarkPictureCount = ViewBindings.findChildViewById(rootView, id);
      if (textItemRemarkPictureCount == null) {
        break missingId;
      }

      id = R.id.textItemRemarkProfessional;
      AppCompatTextView textItemRemarkProfessional = ViewBindings.findChildViewById(rootView, id);
      if (textItemRemarkProfessional == null) {
        break missingId;
      }

      id = R.id.textItemRemarkTime;
      AppCompatTextView textItemRemarkTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemRemarkTime == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that has every child but is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-id error.
      return new ItemRemarkDetailBinding((ConstraintLayout) rootView,
          constraintItemRemarkDetailTitle, constraintItemRemarkFile, constraintItemRemarkFileContent,
          constraintItemRemarkMain, constraintItemRemarkPicture, constraintRemarkMore,
          imgItemRemarkFileIc, imgItemRemarkMore, imgItemRemarkPicture, textItemRemarkContent,
          textItemRemarkContentTag, textItemRemarkFileName, textItemRemarkName,
          textItemRemarkPictureCount, textItemRemarkProfessional, textItemRemarkTime);
    }
    // Example: if textItemRemarkTime alone is absent, fifteen lookups pass, id ends as
    // R.id.textItemRemarkTime, and the message ends in id/textItemRemarkTime.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown directly with a message built by concat, so callers see
    // which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
