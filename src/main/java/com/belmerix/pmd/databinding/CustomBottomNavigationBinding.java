/*
 * Wraps the custom_bottom_navigation layout so callers reach its twelve child views through final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes it
 * to bind, which resolves every child by id in a fixed order and creates the holder through the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. The root
 * must be a LinearLayoutCompat, and an absent child stops binding with a NullPointerException that
 * names its id.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class CustomBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public view field is assigned once by the constructor and is never null afterward,
   * because bind does not build the holder until every lookup has returned a view.
   */
  @NonNull
  public final AppCompatImageView imgBottomNavigationBiomark;

  @NonNull
  public final AppCompatImageView imgBottomNavigationOverall;

  @NonNull
  public final AppCompatImageView imgBottomNavigationReadings;

  @NonNull
  public final AppCompatImageView imgBottomNavigationRemark;

  @NonNull
  public final LinearLayoutCompat linearBottomNavigationTabFour;

  @NonNull
  public final LinearLayoutCompat linearBottomNavigationTabOne;

  @NonNull
  public final LinearLayoutCompat linearBottomNavigationTabThree;

  @NonNull
  public final LinearLayoutCompat linearBottomNavigationTabTwo;

  @NonNull
  public final AppCompatTextView textBottomNavigationBiomark;

  @NonNull
  public final AppCompatTextView textBottomNavigationOverall;

  @NonNull
  public final AppCompatTextView textBottomNavigationReadings;

  @NonNull
  public final AppCompatTextView textBottomNavigationRemark;

  /**
   * Private, so instances come only from bind, which has already found all twelve views. Several
   * parameters share a type, so a swapped argument would still compile, and the order here must
   * match bind's return statement.
   */
  private CustomBottomNavigationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgBottomNavigationBiomark,
      @NonNull AppCompatImageView imgBottomNavigationOverall,
      @NonNull AppCompatImageView imgBottomNavigationReadings,
      @NonNull AppCompatImageView imgBottomNavigationRemark,
      @NonNull LinearLayoutCompat linearBottomNavigationTabFour,
      @NonNull LinearLayoutCompat linearBottomNavigationTabOne,
      @NonNull LinearLayoutCompat linearBottomNavigationTabThree,
      @NonNull LinearLayoutCompat linearBottomNavigationTabTwo,
      @NonNull AppCompatTextView textBottomNavigationBiomark,
      @NonNull AppCompatTextView textBottomNavigationOverall,
      @NonNull AppCompatTextView textBottomNavigationReadings,
      @NonNull AppCompatTextView textBottomNavigationRemark) {
    this.rootView = rootView;
    this.imgBottomNavigationBiomark = imgBottomNavigationBiomark;
    this.imgBottomNavigationOverall = imgBottomNavigationOverall;
    this.imgBottomNavigationReadings = imgBottomNavigationReadings;
    this.imgBottomNavigationRemark = imgBottomNavigationRemark;
    this.linearBottomNavigationTabFour = linearBottomNavigationTabFour;
    this.linearBottomNavigationTabOne = linearBottomNavigationTabOne;
    this.linearBottomNavigationTabThree = linearBottomNavigationTabThree;
    this.linearBottomNavigationTabTwo = linearBottomNavigationTabTwo;
    this.textBottomNavigationBiomark = textBottomNavigationBiomark;
    this.textBottomNavigationOverall = textBottomNavigationOverall;
    this.textBottomNavigationReadings = textBottomNavigationReadings;
    this.textBottomNavigationRemark = textBottomNavigationRemark;
  }

  /**
   * Returns the exact root instance that bind received, typed as LinearLayoutCompat rather than
   * plain View.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the tree is inflated standalone and not attached, so the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CustomBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters. Attaching is
    // done separately below, which keeps the returned view the inflated layout rather than the
    // parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.custom_bottom_navigation, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup throws while the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Resolves children one at a time in the order below. The first one not found breaks out of the
   * labeled block with id still holding its resource id, so only that view is reported even if
   * later ones are also absent.
   */
  @NonNull
  public static CustomBottomNavigationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // The label lets any failed lookup jump straight to the error path; the block can only be left
    // by a break or by the return at its end.
    missingId: {
      id = R.id.imgBottomNavigationBiomark;
      AppCompatImageView imgBottomNavigationBiomark = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomNavigationBiomark == null) {
        break missingId;
      }

      id = R.id.imgBottomNavigationOverall;
      AppCompatImageView imgBottomNavigationOverall = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomNavigationOverall == null) {
        break missingId;
      }

      id = R.id.imgBottomNavigationReadings;
      AppCompatImageView imgBottomNavigationReadings = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomNavigationReadings == null) {
        break missingId;
      }

      id = R.id.imgBottomNavigationRemark;
      AppCompatImageView imgBottomNavigationRemark = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomNavigationRemark == null) {
        break missingId;
      }

      id = R.id.linearBottomNavigationTabFour;
      LinearLayoutCompat linearBottomNavigationTabFour = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomNavigationTabFour == null) {
        break missingId;
      }

      id = R.id.linearBottomNavigationTabOne;
      LinearLayoutCompat linearBottomNavigationTabOne = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomNavigationTabOne == null) {
        break missingId;
      }

      id = R.id.linearBottomNavigationTabThree;
      LinearLayoutCompat linearBottomNavigationTabThree = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomNavigationTabThree == null) {
        break missingId;
      }

      id = R.id.linearBottomNavigationTabTwo;
      LinearLayoutCompat linearBottomNavigationTabTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomNavigationTabTwo == null) {
        break missingId;
      }

      id = R.id.textBottomNavigationBiomark;
      AppCompatTextView textBottomNavigationBiomark = ViewBindings.findChildViewById(rootView, id);
      if (textBottomNavigationBiomark == null) {
        break missingId;
      }

      id = R.id.textBottomNavigationOverall;
      AppCompatTextView textBottomNavigationOverall = ViewBindings.findChildViewById(rootView, id);
      if (textBottomNavigationOverall == null) {
        break missingId;
      }

      id = R.id.textBottomNavigationReadings;
      AppCompatTextView textBottomNavigationReadings = ViewBindings.findChildViewById(rootView, id);
      if (textBottomNavigationReadings == null) {
        break missingId;
      }

      id = R.id.textBottomNavigationRemark;
      AppCompatTextView textBottomNavigationRemark = ViewBindings.findChildViewById(rootView, id);
      if (textBottomNavigationRemark == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast then requires a LinearLayoutCompat
      // root and throws ClassCastException for any other type.
      return new CustomBottomNavigationBinding((LinearLayoutCompat) rootView,
          imgBottomNavigationBiomark, imgBottomNavigationOverall, imgBottomNavigationReadings,
          imgBottomNavigationRemark, linearBottomNavigationTabFour, linearBottomNavigationTabOne,
          linearBottomNavigationTabThree, linearBottomNavigationTabTwo, textBottomNavigationBiomark,
          textBottomNavigationOverall, textBottomNavigationReadings, textBottomNavigationRemark);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing remark text yields a name ending in id/textBottomNavigationRemark instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
