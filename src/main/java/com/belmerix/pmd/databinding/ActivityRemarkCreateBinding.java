/*
 * Wraps the activity_remark_create layout in one object with a typed, non-null field for each view
 * with an id, so callers skip repeated findViewById calls. Both inflate overloads end in bind,
 * which looks up every required view under the root in a fixed order and builds the binding only
 * if all of them are found. The first lookup that comes back null stops the process, and a
 * NullPointerException is thrown that names that view's resource id. The root itself is not looked
 * up: it is cast to ConstraintLayout and stored twice, as rootView and as
 * constraintRemarkCreateRoot. Every field is final and set once in the private constructor, so a
 * binding never changes after bind returns it.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private; that is how the non-null contract on the fields is kept.
 */
public final class ActivityRemarkCreateBinding implements ViewBinding {
  /**
   * Holds the same object as constraintRemarkCreateRoot, since bind passes the cast root view for
   * both arguments; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintRemarkCreateContent;

  @NonNull
  public final ConstraintLayout constraintRemarkCreateDate;

  @NonNull
  public final ConstraintLayout constraintRemarkCreateDatePicker;

  @NonNull
  public final ConstraintLayout constraintRemarkCreateEdit;

  @NonNull
  public final ConstraintLayout constraintRemarkCreateFile;

  @NonNull
  public final ConstraintLayout constraintRemarkCreateFileContent;

  @NonNull
  public final ConstraintLayout constraintRemarkCreateFileDisplay;

  @NonNull
  public final ConstraintLayout constraintRemarkCreateMorePhoto;

  @NonNull
  public final ConstraintLayout constraintRemarkCreatePhoto;

  @NonNull
  public final ConstraintLayout constraintRemarkCreatePhotoDisplay;

  @NonNull
  public final ConstraintLayout constraintRemarkCreatePhotoEditArea;

  /**
   * Not found by id like the other fields: bind fills it by casting the root view, so it always
   * equals getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintRemarkCreateRoot;

  @NonNull
  public final ConstraintLayout constraintRemarkCreateToolbar;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View dividerRemarkCreatePhotoDisplay;

  /**
   * The editable text field of the screen; its content is read from the widget itself, as the
   * binding keeps no copy.
   */
  @NonNull
  public final AppCompatEditText editRemarkCreateContentEdit;

  @NonNull
  public final AppCompatImageView imgRemarkCreateAddPhoto;

  @NonNull
  public final AppCompatImageView imgRemarkCreateDate;

  @NonNull
  public final AppCompatImageView imgRemarkCreateEdit;

  @NonNull
  public final AppCompatImageView imgRemarkCreateFile;

  @NonNull
  public final AppCompatImageView imgRemarkCreateFileArrow;

  @NonNull
  public final AppCompatImageView imgRemarkCreateFileDelete;

  @NonNull
  public final AppCompatImageView imgRemarkCreateFileIc;

  @NonNull
  public final AppCompatImageView imgRemarkCreatePhotoIcon;

  /**
   * Nothing in this class sets an adapter or layout manager on this list; whoever uses the binding
   * has to attach them before items can show.
   */
  @NonNull
  public final RecyclerView recycleRemarkCreatePhotoDisplay;

  @NonNull
  public final NestedScrollView scrollRemarkCreate;

  @NonNull
  public final AppCompatTextView textRemarkCreateAddPhoto;

  @NonNull
  public final AppCompatTextView textRemarkCreateCancel;

  @NonNull
  public final AppCompatTextView textRemarkCreateContentFile;

  @NonNull
  public final AppCompatTextView textRemarkCreateContentPhoto;

  @NonNull
  public final AppCompatTextView textRemarkCreateDate;

  @NonNull
  public final AppCompatTextView textRemarkCreateFileName;

  @NonNull
  public final AppCompatTextView textRemarkCreatePhotoMore;

  @NonNull
  public final AppCompatTextView textRemarkCreatePost;

  @NonNull
  public final AppCompatTextView textRemarkCreateTitle;

  /**
   * The long run of same-typed parameters means two swapped arguments would still compile, so the
   * order here must match the call in bind one for one.
   */
  private ActivityRemarkCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRemarkCreateContent,
      @NonNull ConstraintLayout constraintRemarkCreateDate,
      @NonNull ConstraintLayout constraintRemarkCreateDatePicker,
      @NonNull ConstraintLayout constraintRemarkCreateEdit,
      @NonNull ConstraintLayout constraintRemarkCreateFile,
      @NonNull ConstraintLayout constraintRemarkCreateFileContent,
      @NonNull ConstraintLayout constraintRemarkCreateFileDisplay,
      @NonNull ConstraintLayout constraintRemarkCreateMorePhoto,
      @NonNull ConstraintLayout constraintRemarkCreatePhoto,
      @NonNull ConstraintLayout constraintRemarkCreatePhotoDisplay,
      @NonNull ConstraintLayout constraintRemarkCreatePhotoEditArea,
      @NonNull ConstraintLayout constraintRemarkCreateRoot,
      @NonNull ConstraintLayout constraintRemarkCreateToolbar,
      @NonNull View dividerRemarkCreatePhotoDisplay,
      @NonNull AppCompatEditText editRemarkCreateContentEdit,
      @NonNull AppCompatImageView imgRemarkCreateAddPhoto,
      @NonNull AppCompatImageView imgRemarkCreateDate,
      @NonNull AppCompatImageView imgRemarkCreateEdit,
      @NonNull AppCompatImageView imgRemarkCreateFile,
      @NonNull AppCompatImageView imgRemarkCreateFileArrow,
      @NonNull AppCompatImageView imgRemarkCreateFileDelete,
      @NonNull AppCompatImageView imgRemarkCreateFileIc,
      @NonNull AppCompatImageView imgRemarkCreatePhotoIcon,
      @NonNull RecyclerView recycleRemarkCreatePhotoDisplay,
      @NonNull NestedScrollView scrollRemarkCreate,
      @NonNull AppCompatTextView textRemarkCreateAddPhoto,
      @NonNull AppCompatTextView textRemarkCreateCancel,
      @NonNull AppCompatTextView textRemarkCreateContentFile,
      @NonNull AppCompatTextView textRemarkCreateContentPhoto,
      @NonNull AppCompatTextView textRemarkCreateDate,
      @NonNull AppCompatTextView textRemarkCreateFileName,
      @NonNull AppCompatTextView textRemarkCreatePhotoMore,
      @NonNull AppCompatTextView textRemarkCreatePost,
      @NonNull AppCompatTextView textRemarkCreateTitle) {
    // No null checks are done here; non-null values are guaranteed only because bind checks each
    // lookup before it calls this constructor.
    this.rootView = rootView;
    this.constraintRemarkCreateContent = constraintRemarkCreateContent;
    this.constraintRemarkCreateDate = constraintRemarkCreateDate;
    this.constraintRemarkCreateDatePicker = constraintRemarkCreateDatePicker;
    this.constraintRemarkCreateEdit = constraintRemarkCreateEdit;
    this.constraintRemarkCreateFile = constraintRemarkCreateFile;
    this.constraintRemarkCreateFileContent = constraintRemarkCreateFileContent;
    this.constraintRemarkCreateFileDisplay = constraintRemarkCreateFileDisplay;
    this.constraintRemarkCreateMorePhoto = constraintRemarkCreateMorePhoto;
    this.constraintRemarkCreatePhoto = constraintRemarkCreatePhoto;
    this.constraintRemarkCreatePhotoDisplay = constraintRemarkCreatePhotoDisplay;
    this.constraintRemarkCreatePhotoEditArea = constraintRemarkCreatePhotoEditArea;
    this.constraintRemarkCreateRoot = constraintRemarkCreateRoot;
    this.constraintRemarkCreateToolbar = constraintRemarkCreateToolbar;
    this.dividerRemarkCreatePhotoDisplay = dividerRemarkCreatePhotoDisplay;
    this.editRemarkCreateContentEdit = editRemarkCreateContentEdit;
    this.imgRemarkCreateAddPhoto = imgRemarkCreateAddPhoto;
    this.imgRemarkCreateDate = imgRemarkCreateDate;
    this.imgRemarkCreateEdit = imgRemarkCreateEdit;
    this.imgRemarkCreateFile = imgRemarkCreateFile;
    this.imgRemarkCreateFileArrow = imgRemarkCreateFileArrow;
    this.imgRemarkCreateFileDelete = imgRemarkCreateFileDelete;
    this.imgRemarkCreateFileIc = imgRemarkCreateFileIc;
    this.imgRemarkCreatePhotoIcon = imgRemarkCreatePhotoIcon;
    this.recycleRemarkCreatePhotoDisplay = recycleRemarkCreatePhotoDisplay;
    this.scrollRemarkCreate = scrollRemarkCreate;
    this.textRemarkCreateAddPhoto = textRemarkCreateAddPhoto;
    this.textRemarkCreateCancel = textRemarkCreateCancel;
    this.textRemarkCreateContentFile = textRemarkCreateContentFile;
    this.textRemarkCreateContentPhoto = textRemarkCreateContentPhoto;
    this.textRemarkCreateDate = textRemarkCreateDate;
    this.textRemarkCreateFileName = textRemarkCreateFileName;
    this.textRemarkCreatePhotoMore = textRemarkCreatePhotoMore;
    this.textRemarkCreatePost = textRemarkCreatePost;
    this.textRemarkCreateTitle = textRemarkCreateTitle;
  }

  /**
   * Returns the top view of the inflated layout, the one to pass to setContentView or to add to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without layout params from a parent;
   * this suits setContentView, which supplies its own.
   */
  @NonNull
  public static ActivityRemarkCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload so all inflation follows one path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemarkCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent, not the
    // layout root, when attaching; the parent is still passed so the root's layout params come
    // from it.
    View root = inflater.inflate(R.layout.activity_remark_create, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching, if asked for, happens before bind, so bind sees the same view tree either way.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its root is a ConstraintLayout and every
   * listed id is present below it.
   */
  @NonNull
  public static ActivityRemarkCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block gives one exit for all failed lookups: a break skips the return and
    // reaches the throw after the block, where id still holds the id that failed.
    missingId: {
      id = R.id.constraintRemarkCreateContent;
      // ViewBindings.findChildViewById searches the root's children rather than the root itself,
      // so an id placed on the root view would not be found here.
      ConstraintLayout constraintRemarkCreateContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkCreateContent == null) {
        break missingId;
      }

      id = R.id.constraintRemarkCreateDate;
      ConstraintLayout constraintRemarkCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkCreateDate == null) {
        break missingId;
      }

      id = R.id.constraintRemarkCreateDatePicker;
      ConstraintLayout constraintRemarkCreateDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkCreateDatePicker == null) {
        break missingId;
      }

      id = R.id.constraintRemarkCreateEdit;
      ConstraintLayout constraintRemarkCreateEdit = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkCreateEdit == null) {
        break missingId;
      }

      id = R.id.constraintRemarkCreateFile;
      ConstraintLayout constraintRemarkCreateFile = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkCreateFile == null) {
        break missingId;
      }

      id = R.id.constraintRemarkCreateFileContent;
      ConstraintLayout constraintRemarkCreateFileContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkCreateFileContent == null) {
        break missingId;
      }

      id = R.id.constraintRemarkCreateFileDisplay;
      ConstraintLayout constraintRemarkCreateFileDisplay = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkCreateFileDisplay == null) {
        break missingId;
      }

      id = R.id.constraintRemarkCreateMorePhoto;
      ConstraintLayout constraintRemarkCreateMorePhoto = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkCreateMorePhoto == null) {
        break missingId;
      }

      id = R.id.constraintRemarkCreatePhoto;
      ConstraintLayout constraintRemarkCreatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkCreatePhoto == null) {
        break missingId;
      }

      id = R.id.constraintRemarkCreatePhotoDisplay;
      ConstraintLayout constraintRemarkCreatePhotoDisplay = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkCreatePhotoDisplay == null) {
        break missingId;
      }

      id = R.id.constraintRemarkCreatePhotoEditArea;
      ConstraintLayout constraintRemarkCreatePhotoEditArea = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkCreatePhotoEditArea == null) {
        break missingId;
      }

      // Placed in the middle of the lookups, the cast runs only after the eleven lookups above
      // have succeeded; for example, if the root is a FrameLayout and all those ids exist, a
      // ClassCastException is thrown here instead of the missing-view exception.
      ConstraintLayout constraintRemarkCreateRoot = (ConstraintLayout) rootView;

      // The lookups after the cast follow the same pattern: set id, look up the view, break out on
      // null.
      id = R.id.constraintRemarkCreateToolbar;
      ConstraintLayout constraintRemarkCreateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkCreateToolbar == null) {
        break missingId;
      }

      // Generic return type: the result type comes from the variable it is assigned to, so here
      // any View is accepted.
      id = R.id.dividerRemarkCreatePhotoDisplay;
      View dividerRemarkCreatePhotoDisplay = ViewBindings.findChildViewById(rootView, id);
      if (dividerRemarkCreatePhotoDisplay == null) {
        break missingId;
      }

      id = R.id.editRemarkCreateContentEdit;
      // When a view with this id exists but is not an AppCompatEditText, the implicit cast on
      // assignment throws ClassCastException instead of returning null, so the missing-view
      // message is not produced.
      AppCompatEditText editRemarkCreateContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (editRemarkCreateContentEdit == null) {
        break missingId;
      }

      id = R.id.imgRemarkCreateAddPhoto;
      AppCompatImageView imgRemarkCreateAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkCreateAddPhoto == null) {
        break missingId;
      }

      id = R.id.imgRemarkCreateDate;
      AppCompatImageView imgRemarkCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkCreateDate == null) {
        break missingId;
      }

      id = R.id.imgRemarkCreateEdit;
      AppCompatImageView imgRemarkCreateEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkCreateEdit == null) {
        break missingId;
      }

      id = R.id.imgRemarkCreateFile;
      AppCompatImageView imgRemarkCreateFile = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkCreateFile == null) {
        break missingId;
      }

      id = R.id.imgRemarkCreateFileArrow;
      AppCompatImageView imgRemarkCreateFileArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkCreateFileArrow == null) {
        break missingId;
      }

      id = R.id.imgRemarkCreateFileDelete;
      AppCompatImageView imgRemarkCreateFileDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkCreateFileDelete == null) {
        break missingId;
      }

      id = R.id.imgRemarkCreateFileIc;
      AppCompatImageView imgRemarkCreateFileIc = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkCreateFileIc == null) {
        break missingId;
      }

      id = R.id.imgRemarkCreatePhotoIcon;
      AppCompatImageView imgRemarkCreatePhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkCreatePhotoIcon == null) {
        break missingId;
      }

      // A view found under this id must be a RecyclerView, or the assignment cast throws as for
      // the other typed lookups.
      id = R.id.recycleRemarkCreatePhotoDisplay;
      RecyclerView recycleRemarkCreatePhotoDisplay = ViewBindings.findChildViewById(rootView, id);
      if (recycleRemarkCreatePhotoDisplay == null) {
        break missingId;
      }

      // The scroll container is looked up like any other child, which means it is not the root and
      // sits inside the root ConstraintLayout.
      id = R.id.scrollRemarkCreate;
      NestedScrollView scrollRemarkCreate = ViewBindings.findChildViewById(rootView, id);
      if (scrollRemarkCreate == null) {
        break missingId;
      }

      id = R.id.textRemarkCreateAddPhoto;
      AppCompatTextView textRemarkCreateAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textRemarkCreateAddPhoto == null) {
        break missingId;
      }

      id = R.id.textRemarkCreateCancel;
      AppCompatTextView textRemarkCreateCancel = ViewBindings.findChildViewById(rootView, id);
      if (textRemarkCreateCancel == null) {
        break missingId;
      }

      id = R.id.textRemarkCreateContentFile;
      AppCompatTextView textRemarkCreateContentFile = ViewBindings.findChildViewById(rootView, id);
      if (textRemarkCreateContentFile == null) {
        break missingId;
      }

      id = R.id.textRemarkCreateContentPhoto;
      AppCompatTextView textRemarkCreateContentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textRemarkCreateContentPhoto == null) {
        break missingId;
      }

      id = R.id.textRemarkCreateDate;
      AppCompatTextView textRemarkCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (textRemarkCreateDate == null) {
        break missingId;
      }

      id = R.id.textRemarkCreateFileName;
      AppCompatTextView textRemarkCreateFileName = ViewBindings.findChildViewById(rootView, id);
      if (textRemarkCreateFileName == null) {
        break missingId;
      }

      id = R.id.textRemarkCreatePhotoMore;
      AppCompatTextView textRemarkCreatePhotoMore = ViewBindings.findChildViewById(rootView, id);
      if (textRemarkCreatePhotoMore == null) {
        break missingId;
      }

      id = R.id.textRemarkCreatePost;
      AppCompatTextView textRemarkCreatePost = ViewBindings.findChildViewById(rootView, id);
      if (textRemarkCreatePost == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every required view was found.
      id = R.id.textRemarkCreateTitle;
      AppCompatTextView textRemarkCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRemarkCreateTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so the same object reaches both rootView
      // and constraintRemarkCreateRoot; the argument order must mirror the constructor's parameter
      // list exactly.
      return new ActivityRemarkCreateBinding((ConstraintLayout) rootView,
          constraintRemarkCreateContent, constraintRemarkCreateDate,
          constraintRemarkCreateDatePicker, constraintRemarkCreateEdit, constraintRemarkCreateFile,
          constraintRemarkCreateFileContent, constraintRemarkCreateFileDisplay,
          constraintRemarkCreateMorePhoto, constraintRemarkCreatePhoto,
          constraintRemarkCreatePhotoDisplay, constraintRemarkCreatePhotoEditArea,
          constraintRemarkCreateRoot, constraintRemarkCreateToolbar, dividerRemarkCreatePhotoDisplay,
          editRemarkCreateContentEdit, imgRemarkCreateAddPhoto, imgRemarkCreateDate,
          imgRemarkCreateEdit, imgRemarkCreateFile, imgRemarkCreateFileArrow,
          imgRemarkCreateFileDelete, imgRemarkCreateFileIc, imgRemarkCreatePhotoIcon,
          recycleRemarkCreatePhotoDisplay, scrollRemarkCreate, textRemarkCreateAddPhoto,
          textRemarkCreateCancel, textRemarkCreateContentFile, textRemarkCreateContentPhoto,
          textRemarkCreateDate, textRemarkCreateFileName, textRemarkCreatePhotoMore,
          textRemarkCreatePost, textRemarkCreateTitle);
    }
    // Reached only by a break, so id is the lookup that failed; getResourceName turns it into a
    // package:type/entry string, for example com.belmerix.pmd:id/textRemarkCreatePost when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout variant that drops any one of these ids fails at bind time,
    // before any caller touches the fields, rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
