/*
 * Binds the activity_remark_overall layout to typed references: its root ConstraintLayout and
 * twenty-five descendant views, so callers reach each view through a field instead of repeated id
 * lookups. Both inflate overloads end in bind. Bind resolves every required id in a fixed order
 * and hands the results to the private constructor. A single missing view stops the whole binding
 * with an exception naming that id. Every reference is final, so a built binding always points at
 * the same view objects.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;
import com.belmerix.pmd.widget.NoDataView;
import com.belmerix.pmd.widget.TitleMoreMenu;

/**
 * Every public field is non-null once an instance exists, because bind reaches the constructor
 * only after every lookup has returned a view.
 */
public final class ActivityRemarkOverallBinding implements ViewBinding {
  /**
   * The inflated layout root, reached through getRoot; bind casts it to ConstraintLayout without a
   * check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintRemarkOverallBack;

  @NonNull
  public final ConstraintLayout constraintRemarkOverallEditHeader;

  @NonNull
  public final ConstraintLayout constraintRemarkOverallEditHeaderEdit;

  @NonNull
  public final ConstraintLayout constraintRemarkOverallEditHeaderRange;

  @NonNull
  public final ConstraintLayout constraintRemarkOverallMenu;

  @NonNull
  public final ConstraintLayout constraintRemarkOverallToolbar;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views, so changing its position
   * at runtime moves every view constrained to it.
   */
  @NonNull
  public final Guideline guideLineRemarkOverall;

  @NonNull
  public final AppCompatImageView imgRemarkOverallBack;

  @NonNull
  public final AppCompatImageView imgRemarkOverallEditHeaderAc;

  @NonNull
  public final AppCompatImageView imgRemarkOverallEditHeaderBedTime;

  @NonNull
  public final AppCompatImageView imgRemarkOverallEditHeaderEdit;

  @NonNull
  public final AppCompatImageView imgRemarkOverallEditHeaderPc;

  @NonNull
  public final AppCompatImageView imgRemarkOverallMainMenu;

  @NonNull
  public final CircleImageView imgRemarkOverallPatientAvatar;

  @NonNull
  public final NoDataView noDataRemarkOverall;

  @NonNull
  public final RecyclerView recyclerRemarkOverall;

  @NonNull
  public final AppCompatTextView textRemarkOverallBedId;

  @NonNull
  public final AppCompatTextView textRemarkOverallEditHeaderAc;

  @NonNull
  public final AppCompatTextView textRemarkOverallEditHeaderBedTime;

  @NonNull
  public final AppCompatTextView textRemarkOverallEditHeaderPc;

  @NonNull
  public final AppCompatTextView textRemarkOverallPatientName;

  @NonNull
  public final AppCompatTextView textRemarkOverallPhone;

  @NonNull
  public final TitleMoreMenu titleMoreMenuRemarkOverall;

  @NonNull
  public final View viewRemarkOverallEditHeaderFirst;

  @NonNull
  public final View viewRemarkOverallEditHeaderSecond;

  /**
   * Private so that instances come only from bind, which has already proved each argument
   * non-null; the constructor just stores the references and checks nothing itself.
   */
  private ActivityRemarkOverallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRemarkOverallBack,
      @NonNull ConstraintLayout constraintRemarkOverallEditHeader,
      @NonNull ConstraintLayout constraintRemarkOverallEditHeaderEdit,
      @NonNull ConstraintLayout constraintRemarkOverallEditHeaderRange,
      @NonNull ConstraintLayout constraintRemarkOverallMenu,
      @NonNull ConstraintLayout constraintRemarkOverallToolbar,
      @NonNull Guideline guideLineRemarkOverall, @NonNull AppCompatImageView imgRemarkOverallBack,
      @NonNull AppCompatImageView imgRemarkOverallEditHeaderAc,
      @NonNull AppCompatImageView imgRemarkOverallEditHeaderBedTime,
      @NonNull AppCompatImageView imgRemarkOverallEditHeaderEdit,
      @NonNull AppCompatImageView imgRemarkOverallEditHeaderPc,
      @NonNull AppCompatImageView imgRemarkOverallMainMenu,
      @NonNull CircleImageView imgRemarkOverallPatientAvatar,
      @NonNull NoDataView noDataRemarkOverall,
      @NonNull RecyclerView recyclerRemarkOverall,
      @NonNull AppCompatTextView textRemarkOverallBedId,
      @NonNull AppCompatTextView textRemarkOverallEditHeaderAc,
      @NonNull AppCompatTextView textRemarkOverallEditHeaderBedTime,
      @NonNull AppCompatTextView textRemarkOverallEditHeaderPc,
      @NonNull AppCompatTextView textRemarkOverallPatientName,
      @NonNull AppCompatTextView textRemarkOverallPhone,
      @NonNull TitleMoreMenu titleMoreMenuRemarkOverall,
      @NonNull View viewRemarkOverallEditHeaderFirst,
      @NonNull View viewRemarkOverallEditHeaderSecond) {
    this.rootView = rootView;
    this.constraintRemarkOverallBack = constraintRemarkOverallBack;
    this.constraintRemarkOverallEditHeader = constraintRemarkOverallEditHeader;
    this.constraintRemarkOverallEditHeaderEdit = constraintRemarkOverallEditHeaderEdit;
    this.constraintRemarkOverallEditHeaderRange = constraintRemarkOverallEditHeaderRange;
    this.constraintRemarkOverallMenu = constraintRemarkOverallMenu;
    this.constraintRemarkOverallToolbar = constraintRemarkOverallToolbar;
    this.guideLineRemarkOverall = guideLineRemarkOverall;
    this.imgRemarkOverallBack = imgRemarkOverallBack;
    this.imgRemarkOverallEditHeaderAc = imgRemarkOverallEditHeaderAc;
    this.imgRemarkOverallEditHeaderBedTime = imgRemarkOverallEditHeaderBedTime;
    this.imgRemarkOverallEditHeaderEdit = imgRemarkOverallEditHeaderEdit;
    this.imgRemarkOverallEditHeaderPc = imgRemarkOverallEditHeaderPc;
    this.imgRemarkOverallMainMenu = imgRemarkOverallMainMenu;
    this.imgRemarkOverallPatientAvatar = imgRemarkOverallPatientAvatar;
    this.noDataRemarkOverall = noDataRemarkOverall;
    this.recyclerRemarkOverall = recyclerRemarkOverall;
    this.textRemarkOverallBedId = textRemarkOverallBedId;
    this.textRemarkOverallEditHeaderAc = textRemarkOverallEditHeaderAc;
    this.textRemarkOverallEditHeaderBedTime = textRemarkOverallEditHeaderBedTime;
    this.textRemarkOverallEditHeaderPc = textRemarkOverallEditHeaderPc;
    this.textRemarkOverallPatientName = textRemarkOverallPatientName;
    this.textRemarkOverallPhone = textRemarkOverallPhone;
    this.titleMoreMenuRemarkOverall = titleMoreMenuRemarkOverall;
    this.viewRemarkOverallEditHeaderFirst = viewRemarkOverallEditHeaderFirst;
    this.viewRemarkOverallEditHeaderSecond = viewRemarkOverallEditHeaderSecond;
  }

  /**
   * Returns the same object bind received, which is the view to pass to setContentView or to add
   * to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it.
   */
  @NonNull
  public static ActivityRemarkOverallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, even when attaching. It still uses
   * parent to build the root's layout params, but it returns the layout root rather than parent,
   * which is what bind needs. Attaching is then done by hand.
   */
  @NonNull
  public static ActivityRemarkOverallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remark_overall, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload never takes
    // this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required descendant by id and builds the binding, or throws NullPointerException
   * naming the first absent id. rootView must be this layout's ConstraintLayout root: it is cast
   * only at the final return, so a root of another class fails with ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  public static ActivityRemarkOverallBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // A break leaves this labeled block and skips the return, landing on the shared error code
    // below, so there is one failure path instead of one throw per view.
    missingId: {
      id = R.id.constraintRemarkOverallBack;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id. If the view found there has a class other than the declared local type, the assignment
      // fails here with ClassCastException rather than returning null.
      ConstraintLayout constraintRemarkOverallBack = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkOverallBack == null) {
        // Stops at the first missing view and looks up none of the later ones, so the error
        // reports one id even when several are absent.
        break missingId;
      }

      id = R.id.constraintRemarkOverallEditHeader;
      ConstraintLayout constraintRemarkOverallEditHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkOverallEditHeader == null) {
        break missingId;
      }

      id = R.id.constraintRemarkOverallEditHeaderEdit;
      ConstraintLayout constraintRemarkOverallEditHeaderEdit = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkOverallEditHeaderEdit == null) {
        break missingId;
      }

      id = R.id.constraintRemarkOverallEditHeaderRange;
      ConstraintLayout constraintRemarkOverallEditHeaderRange = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkOverallEditHeaderRange == null) {
        break missingId;
      }

      id = R.id.constraintRemarkOverallMenu;
      ConstraintLayout constraintRemarkOverallMenu = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkOverallMenu == null) {
        break missingId;
      }

      id = R.id.constraintRemarkOverallToolbar;
      ConstraintLayout constraintRemarkOverallToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintRemarkOverallToolbar == null) {
        break missingId;
      }

      id = R.id.guideLineRemarkOverall;
      Guideline guideLineRemarkOverall = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRemarkOverall == null) {
        break missingId;
      }

      id = R.id.imgRemarkOverallBack;
      AppCompatImageView imgRemarkOverallBack = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkOverallBack == null) {
        break missingId;
      }

      id = R.id.imgRemarkOverallEditHeaderAc;
      AppCompatImageView imgRemarkOverallEditHeaderAc = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkOverallEditHeaderAc == null) {
        break missingId;
      }

      id = R.id.imgRemarkOverallEditHeaderBedTime;
      AppCompatImageView imgRemarkOverallEditHeaderBedTime = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkOverallEditHeaderBedTime == null) {
        break missingId;
      }

      id = R.id.imgRemarkOverallEditHeaderEdit;
      AppCompatImageView imgRemarkOverallEditHeaderEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkOverallEditHeaderEdit == null) {
        break missingId;
      }

      id = R.id.imgRemarkOverallEditHeaderPc;
      AppCompatImageView imgRemarkOverallEditHeaderPc = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkOverallEditHeaderPc == null) {
        break missingId;
      }

      id = R.id.imgRemarkOverallMainMenu;
      AppCompatImageView imgRemarkOverallMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkOverallMainMenu == null) {
        break missingId;
      }

      id = R.id.imgRemarkOverallPatientAvatar;
      CircleImageView imgRemarkOverallPatientAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkOverallPatientAvatar == null) {
        break missingId;
      }

      id = R.id.noDataRemarkOverall;
      NoDataView noDataRemarkOverall = ViewBindings.findChildViewById(rootView, id);
      if (noDataRemarkOverall == null) {
        break missingId;
      }

      id = R.id.recyclerRemarkOverall;
      RecyclerView recyclerRemarkOverall = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRemarkOverall == null) {
        break missingId;
      }

      id = R.id.textRemarkOverallBedId;
      AppCompatTextView textRemarkOverallBedId = ViewBindings.findChildViewById(rootView, id);
      if (textRemarkOverallBedId == null) {
        break missingId;
      }

      id = R.id.textRemarkOverallEditHeaderAc;
      AppCompatTextView textRemarkOverallEditHeaderAc = ViewBindings.findChildViewById(rootView, id);
      if (textRemarkOverallEditHeaderAc == null) {
        break missingId;
      }

      id = R.id.textRemarkOverallEditHeaderBedTime;
      AppCompatTextView textRemarkOverallEditHeaderBedTime = ViewBindings.findChildViewById(rootView, id);
      if (textRemarkOverallEditHeaderBedTime == null) {
        break missingId;
      }

      id = R.id.textRemarkOverallEditHeaderPc;
      AppCompatTextView textRemarkOverallEditHeaderPc = ViewBindings.findChildViewById(rootView, id);
      if (textRemarkOverallEditHeaderPc == null) {
        break missingId;
      }

      id = R.id.textRemarkOverallPatientName;
      AppCompatTextView textRemarkOverallPatientName = ViewBindings.findChildViewById(rootView, id);
      if (textRemarkOverallPatientName == null) {
        break missingId;
      }

      id = R.id.textRemarkOverallPhone;
      AppCompatTextView textRemarkOverallPhone = ViewBindings.findChildViewById(rootView, id);
      if (textRemarkOverallPhone == null) {
        break missingId;
      }

      id = R.id.titleMoreMenuRemarkOverall;
      TitleMoreMenu titleMoreMenuRemarkOverall = ViewBindings.findChildViewById(rootView, id);
      if (titleMoreMenuRemarkOverall == null) {
        break missingId;
      }

      id = R.id.viewRemarkOverallEditHeaderFirst;
      View viewRemarkOverallEditHeaderFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewRemarkOverallEditHeaderFirst == null) {
        break missingId;
      }

      id = R.id.viewRemarkOverallEditHeaderSecond;
      View viewRemarkOverallEditHeaderSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewRemarkOverallEditHeaderSecond == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. Many parameters share a type (six
      // ConstraintLayouts, six AppCompatTextViews, six AppCompatImageViews), so arguments swapped
      // within a type would still compile while binding the wrong views to fields; the order must
      // match the constructor's.
      return new ActivityRemarkOverallBinding((ConstraintLayout) rootView,
          constraintRemarkOverallBack, constraintRemarkOverallEditHeader,
          constraintRemarkOverallEditHeaderEdit, constraintRemarkOverallEditHeaderRange,
          constraintRemarkOverallMenu, constraintRemarkOverallToolbar, guideLineRemarkOverall,
          imgRemarkOverallBack, imgRemarkOverallEditHeaderAc, imgRemarkOverallEditHeaderBedTime,
          imgRemarkOverallEditHeaderEdit, imgRemarkOverallEditHeaderPc, imgRemarkOverallMainMenu,
          imgRemarkOverallPatientAvatar, noDataRemarkOverall, recyclerRemarkOverall,
          textRemarkOverallBedId, textRemarkOverallEditHeaderAc, textRemarkOverallEditHeaderBedTime,
          textRemarkOverallEditHeaderPc, textRemarkOverallPatientName, textRemarkOverallPhone,
          titleMoreMenuRemarkOverall, viewRemarkOverallEditHeaderFirst,
          viewRemarkOverallEditHeaderSecond);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name, for example com.belmerix.pmd:id/recyclerRemarkOverall when the recycler is absent. The
    // local may reuse the label's name because labels and variables are separate namespaces in
    // Java.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; any views found before the missing one are simply dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
