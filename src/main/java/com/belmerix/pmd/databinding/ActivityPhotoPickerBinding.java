/*
 * Binds the activity_photo_picker layout: a ConstraintLayout root holding seven required children,
 * among them a header, an album list and a selection count. Both inflate overloads inflate the
 * layout and route the tree through bind. bind looks each child up by ID in a fixed order and
 * either returns a filled instance or throws a NullPointerException that names the first child it
 * could not find.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ActivityPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintPhotoPickerSelectInfo;

  /**
   * This field is typed as plain View, so bind accepts any view class under this ID, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View headerSeperator;

  @NonNull
  public final AppCompatTextView notePhotoPickCancel;

  @NonNull
  public final AppCompatTextView notePhotoPickDone;

  @NonNull
  public final LinearLayout notePhotoPickerHeader;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final AppCompatTextView tvPhotoSelectCount;

  /**
   * The constructor is private, so every field is set only through bind, after its null checks.
   */
  private ActivityPhotoPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPhotoPickerSelectInfo, @NonNull View headerSeperator,
      @NonNull AppCompatTextView notePhotoPickCancel, @NonNull AppCompatTextView notePhotoPickDone,
      @NonNull LinearLayout notePhotoPickerHeader, @NonNull RecyclerView rvAlbum,
      @NonNull AppCompatTextView tvPhotoSelectCount) {
    this.rootView = rootView;
    this.constraintPhotoPickerSelectInfo = constraintPhotoPickerSelectInfo;
    this.headerSeperator = headerSeperator;
    this.notePhotoPickCancel = notePhotoPickCancel;
    this.notePhotoPickDone = notePhotoPickDone;
    this.notePhotoPickerHeader = notePhotoPickerHeader;
    this.rvAlbum = rvAlbum;
    this.tvPhotoSelectCount = tvPhotoSelectCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that it can generate layout params for the root. Attaching happens
    // separately, and asking for it with a null parent throws on parent.addView.
    View root = inflater.inflate(R.layout.activity_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The label lets any failed lookup skip straight to error reporting while id keeps the ID of
    // the view that was not found.
    missingId: {
      id = R.id.constraintPhotoPickerSelectInfo;
      // findChildViewById searches below rootView, not rootView itself. Its result is cast to
      // ConstraintLayout on assignment, so a differently typed view under this ID throws
      // ClassCastException.
      ConstraintLayout constraintPhotoPickerSelectInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintPhotoPickerSelectInfo == null) {
        break missingId;
      }

      id = R.id.header_seperator;
      View headerSeperator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeperator == null) {
        break missingId;
      }

      id = R.id.note_photo_pick_cancel;
      AppCompatTextView notePhotoPickCancel = ViewBindings.findChildViewById(rootView, id);
      if (notePhotoPickCancel == null) {
        break missingId;
      }

      id = R.id.note_photo_pick_done;
      AppCompatTextView notePhotoPickDone = ViewBindings.findChildViewById(rootView, id);
      if (notePhotoPickDone == null) {
        break missingId;
      }

      id = R.id.note_photo_picker_header;
      LinearLayout notePhotoPickerHeader = ViewBindings.findChildViewById(rootView, id);
      if (notePhotoPickerHeader == null) {
        break missingId;
      }

      id = R.id.rv_album;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_photo_select_count;
      AppCompatTextView tvPhotoSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSelectCount == null) {
        break missingId;
      }

      // The root is cast only here, after all seven children are found, so a root that is not a
      // ConstraintLayout fails last.
      return new ActivityPhotoPickerBinding((ConstraintLayout) rootView,
          constraintPhotoPickerSelectInfo, headerSeperator, notePhotoPickCancel, notePhotoPickDone,
          notePhotoPickerHeader, rvAlbum, tvPhotoSelectCount);
    }
    // The ID becomes a readable resource name before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
