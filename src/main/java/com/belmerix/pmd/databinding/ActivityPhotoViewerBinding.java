/*
 * Binds a layout whose views are inflated straight into a parent supplied by the caller, so the
 * binding's root is that parent rather than a newly created view. inflate adds the layout's views
 * to parent and then runs bind on parent, which finds eight required children by ID among parent's
 * descendants. bind can also be run on any view that already contains those children. No overload
 * works without a parent, and getRoot returns a plain View because the root's class is whatever
 * the caller passed.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.NumericPageIndicator;
import com.belmerix.pmd.widget.PhotoViewPager;

public final class ActivityPhotoViewerBinding implements ViewBinding {
  /**
   * This holds the view given to bind, with no cast applied, so a root of any View class is
   * accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout bgPhotoViewerFunction;

  @NonNull
  public final ImageButton imgPhotoViewerCancel;

  @NonNull
  public final AppCompatImageView imgPhotoViewerDelete;

  @NonNull
  public final AppCompatImageView imgPhotoViewerDownload;

  @NonNull
  public final LinearLayout linearPhotoViewerDeletePhoto;

  @NonNull
  public final NumericPageIndicator pageIndicatorPhotoViewer;

  @NonNull
  public final PhotoViewPager photoViewPager;

  @NonNull
  public final AppCompatImageView textPhotoViewerDeletePhoto;

  /**
   * The constructor is private, so only bind builds instances, and only after all eight lookups
   * succeed.
   */
  private ActivityPhotoViewerBinding(@NonNull View rootView,
      @NonNull RelativeLayout bgPhotoViewerFunction, @NonNull ImageButton imgPhotoViewerCancel,
      @NonNull AppCompatImageView imgPhotoViewerDelete,
      @NonNull AppCompatImageView imgPhotoViewerDownload,
      @NonNull LinearLayout linearPhotoViewerDeletePhoto,
      @NonNull NumericPageIndicator pageIndicatorPhotoViewer,
      @NonNull PhotoViewPager photoViewPager,
      @NonNull AppCompatImageView textPhotoViewerDeletePhoto) {
    this.rootView = rootView;
    this.bgPhotoViewerFunction = bgPhotoViewerFunction;
    this.imgPhotoViewerCancel = imgPhotoViewerCancel;
    this.imgPhotoViewerDelete = imgPhotoViewerDelete;
    this.imgPhotoViewerDownload = imgPhotoViewerDownload;
    this.linearPhotoViewerDeletePhoto = linearPhotoViewerDeletePhoto;
    this.pageIndicatorPhotoViewer = pageIndicatorPhotoViewer;
    this.photoViewPager = photoViewPager;
    this.textPhotoViewerDeletePhoto = textPhotoViewerDeletePhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation. This explicit check makes a null parent from a Java caller
    // fail up front with a NullPointerException naming parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, because a non-null root
    // defaults to attaching.
    inflater.inflate(R.layout.activity_photo_viewer, parent);
    // bind receives parent, not the inflated view, so lookups cover everything under parent. If
    // parent already held a view with one of these IDs, or this method ran twice on the same
    // parent, findChildViewById may return an earlier view instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ActivityPhotoViewerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each break exits here with id naming the lookup that failed.
    missingId: {
      id = R.id.bgPhotoViewerFunction;
      // The generic result is cast to RelativeLayout on assignment, so a view of another class
      // under this ID throws ClassCastException rather than counting as missing.
      RelativeLayout bgPhotoViewerFunction = ViewBindings.findChildViewById(rootView, id);
      if (bgPhotoViewerFunction == null) {
        break missingId;
      }

      id = R.id.imgPhotoViewerCancel;
      ImageButton imgPhotoViewerCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoViewerCancel == null) {
        break missingId;
      }

      id = R.id.imgPhotoViewerDelete;
      AppCompatImageView imgPhotoViewerDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoViewerDelete == null) {
        break missingId;
      }

      id = R.id.imgPhotoViewerDownload;
      AppCompatImageView imgPhotoViewerDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoViewerDownload == null) {
        break missingId;
      }

      id = R.id.linearPhotoViewerDeletePhoto;
      LinearLayout linearPhotoViewerDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (linearPhotoViewerDeletePhoto == null) {
        break missingId;
      }

      id = R.id.pageIndicatorPhotoViewer;
      NumericPageIndicator pageIndicatorPhotoViewer = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorPhotoViewer == null) {
        break missingId;
      }

      id = R.id.photoViewPager;
      PhotoViewPager photoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (photoViewPager == null) {
        break missingId;
      }

      id = R.id.textPhotoViewerDeletePhoto;
      AppCompatImageView textPhotoViewerDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoViewerDeletePhoto == null) {
        break missingId;
      }

      // rootView is passed without a cast, so this root cannot cause a ClassCastException.
      return new ActivityPhotoViewerBinding(rootView, bgPhotoViewerFunction, imgPhotoViewerCancel,
          imgPhotoViewerDelete, imgPhotoViewerDownload, linearPhotoViewerDeletePhoto,
          pageIndicatorPhotoViewer, photoViewPager, textPhotoViewerDeletePhoto);
    }
    // The missing ID is resolved to its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
