/*
 * Holds typed references to the views of the activity_patient_ble layout, so callers can reach
 * each one without calling findViewById themselves. Both inflate overloads build the view tree
 * from that layout and hand its root to bind. bind looks up each required child id in a fixed
 * order and, only when every lookup succeeds, passes the views to the private constructor, which
 * fills the final fields. The first lookup that returns null stops bind, which then throws a
 * NullPointerException naming that id, so any binding it returns has every field set. The root
 * must be a ConstraintLayout, and it is reachable both through getRoot and as
 * constraintPatientBLERoot.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;
import com.belmerix.pmd.widget.CollectIndicatorView;

/**
 * Implements ViewBinding, so code that works on the ViewBinding type can get the layout's top view
 * through getRoot. After construction every field is final and no method reassigns one, so a
 * binding keeps pointing at the same views for its whole life.
 */
public final class ActivityPatientBleBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, which getRoot returns. bind casts the view it is given to
   * ConstraintLayout before storing it, so a root of any other type fails with a
   * ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and marked NonNull, and bind only builds a binding after its
   * lookup for every one of them has returned a non-null view. Callers may therefore use any of
   * them without a null check, as long as the layout keeps each id.
   */
  @NonNull
  public final Button btnPatientBLE;

  @NonNull
  public final AppCompatButton btnPatientBLECheckPermit;

  /**
   * The type is the custom widget class from com.belmerix.pmd.widget. bind stores whatever view
   * carries this id under that type, so if the layout uses a different class for the id, the
   * assignment fails with a ClassCastException.
   */
  @NonNull
  public final CollectIndicatorView collectIndicatorPatientBLE;

  /**
   * Unlike its neighbours, this field's id in the layout is written in snake case, as
   * constraint_collect_ble_press_main_key. If that id is renamed, the lookup for this field in
   * bind must be changed to match.
   */
  @NonNull
  public final ConstraintLayout constraintCollectBlePressMainKey;

  @NonNull
  public final ConstraintLayout constraintPatientBLECenter;

  @NonNull
  public final ConstraintLayout constraintPatientBLECheckPermit;

  @NonNull
  public final ConstraintLayout constraintPatientBLENoNewResult;

  @NonNull
  public final ConstraintLayout constraintPatientBLEPercent;

  @NonNull
  public final ConstraintLayout constraintPatientBLEReadings;

  @NonNull
  public final ConstraintLayout constraintPatientBLEResult;

  /**
   * This is the same object as rootView. bind assigns it straight from the root view instead of
   * searching for it, so it is not an extra child and getRoot returns the identical reference.
   */
  @NonNull
  public final ConstraintLayout constraintPatientBLERoot;

  @NonNull
  public final ConstraintLayout constraintPatientBLESearch;

  /**
   * A ConstraintLayout Group does not draw anything itself. It acts on the views its XML lists by
   * id, so changing its visibility changes the visibility of all of them together.
   */
  @NonNull
  public final Group groupPatientBLETitle;

  /**
   * A Guideline is an invisible positioning helper inside a ConstraintLayout. Other views attach
   * their constraints to it, so moving it at runtime shifts every view anchored to it.
   */
  @NonNull
  public final Guideline guidelinePatientBLENoNewResult;

  /**
   * This guideline and the next are bound together, and either one can serve as a constraint
   * anchor for views in the layout. Their actual positions are set in the layout XML, not in this
   * class.
   */
  @NonNull
  public final Guideline guidelineVerticalPercent5;

  @NonNull
  public final Guideline guidelineVerticalPercent95;

  /**
   * Like collectIndicatorPatientBLE, this field is typed as a custom class from
   * com.belmerix.pmd.widget, and the view with this id must be an instance of that class for bind
   * to succeed.
   */
  @NonNull
  public final CircleImageView imgPatientBLEAvatar;

  @NonNull
  public final ImageView imgPatientBLEBack;

  @NonNull
  public final ImageView imgPatientBLEBloodIcon;

  @NonNull
  public final ImageView imgPatientBLECancel;

  @NonNull
  public final ImageView imgPatientBLECurrentMeter;

  @NonNull
  public final ImageView imgPatientBLEIndicate;

  @NonNull
  public final ImageView imgPatientBLEMeterIcon;

  @NonNull
  public final ImageView imgPatientBLENoMeterFound;

  @NonNull
  public final ImageView imgPatientBLEPressMeter;

  @NonNull
  public final ImageView imgPatientBLEResearch;

  @NonNull
  public final ImageView imgPatientBLESearchMeter;

  /**
   * This is the androidx LinearLayoutCompat, while the other linear fields are plain
   * android.widget.LinearLayout. Each field's type follows the class used for that id in the
   * layout, so changing the class in the XML means changing the field type here too.
   */
  @NonNull
  public final LinearLayoutCompat linearCheckOut;

  @NonNull
  public final LinearLayout linearPatientBLEBack;

  @NonNull
  public final LinearLayout linearPatientBLECancel;

  @NonNull
  public final LinearLayout linearPatientBLEResearch;

  @NonNull
  public final ProgressBar progressPatientBLESearch;

  /**
   * The binding only provides the RecyclerView. Anything that fills the list, such as an adapter,
   * has to be attached to it separately.
   */
  @NonNull
  public final RecyclerView recyclerPatientBLEMeterList;

  @NonNull
  public final AppCompatTextView textCheckOut;

  @NonNull
  public final AppCompatTextView textPatientBLECheckPermit;

  @NonNull
  public final TextView textPatientBLEMeterOrAdd;

  @NonNull
  public final AppCompatTextView textPatientBLENext;

  @NonNull
  public final TextView textPatientBLENoMeterFound;

  @NonNull
  public final AppCompatTextView textPatientBLENoMeterFoundDescription;

  @NonNull
  public final AppCompatTextView textPatientBLENoNewData;

  @NonNull
  public final AppCompatTextView textPatientBLENoNewDataResultDay;

  @NonNull
  public final AppCompatTextView textPatientBLENoNewDataResultLastDate;

  @NonNull
  public final TextView textPatientBLENotNow;

  @NonNull
  public final TextView textPatientBLEPatientNameOrAdd;

  @NonNull
  public final TextView textPatientBLEResultCounts;

  @NonNull
  public final TextView textPatientBLEResultCountsDate;

  @NonNull
  public final TextView textPatientBLEResultHyperNumber;

  @NonNull
  public final TextView textPatientBLEResultHyperPercent;

  @NonNull
  public final TextView textPatientBLEResultHypoNumber;

  @NonNull
  public final TextView textPatientBLEResultHypoPercent;

  @NonNull
  public final TextView textPatientBLEResultInDay;

  @NonNull
  public final TextView textPatientBLESearch;

  @NonNull
  public final TextView textPatientBLESelectMeter;

  @NonNull
  public final AppCompatTextView textPatientBLEStartCollect;

  /**
   * Typed as plain View, since any view class satisfies this lookup. That means bind's type check
   * cannot fail for this id; only an absent id can stop it.
   */
  @NonNull
  public final View viewPatientBLEResultSeparator;

  @NonNull
  public final View viewSelect;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after every
   * lookup has returned a view. The arguments must come in the same order as the fields. Two
   * parameters of the same type that are swapped would still compile, but they would silently bind
   * the wrong views.
   */
  private ActivityPatientBleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPatientBLE,
      @NonNull AppCompatButton btnPatientBLECheckPermit,
      @NonNull CollectIndicatorView collectIndicatorPatientBLE,
      @NonNull ConstraintLayout constraintCollectBlePressMainKey,
      @NonNull ConstraintLayout constraintPatientBLECenter,
      @NonNull ConstraintLayout constraintPatientBLECheckPermit,
      @NonNull ConstraintLayout constraintPatientBLENoNewResult,
      @NonNull ConstraintLayout constraintPatientBLEPercent,
      @NonNull ConstraintLayout constraintPatientBLEReadings,
      @NonNull ConstraintLayout constraintPatientBLEResult,
      @NonNull ConstraintLayout constraintPatientBLERoot,
      @NonNull ConstraintLayout constraintPatientBLESearch, @NonNull Group groupPatientBLETitle,
      @NonNull Guideline guidelinePatientBLENoNewResult,
      @NonNull Guideline guidelineVerticalPercent5,
      @NonNull Guideline guidelineVerticalPercent95, @NonNull CircleImageView imgPatientBLEAvatar,
      @NonNull ImageView imgPatientBLEBack, @NonNull ImageView imgPatientBLEBloodIcon,
      @NonNull ImageView imgPatientBLECancel, @NonNull ImageView imgPatientBLECurrentMeter,
      @NonNull ImageView imgPatientBLEIndicate, @NonNull ImageView imgPatientBLEMeterIcon,
      @NonNull ImageView imgPatientBLENoMeterFound,
      @NonNull ImageView imgPatientBLEPressMeter, @NonNull ImageView imgPatientBLEResearch,
      @NonNull ImageView imgPatientBLESearchMeter, @NonNull LinearLayoutCompat linearCheckOut,
      @NonNull LinearLayout linearPatientBLEBack, @NonNull LinearLayout linearPatientBLECancel,
      @NonNull LinearLayout linearPatientBLEResearch,
      @NonNull ProgressBar progressPatientBLESearch,
      @NonNull RecyclerView recyclerPatientBLEMeterList, @NonNull AppCompatTextView textCheckOut,
      @NonNull AppCompatTextView textPatientBLECheckPermit,
      @NonNull TextView textPatientBLEMeterOrAdd, @NonNull AppCompatTextView textPatientBLENext,
      @NonNull TextView textPatientBLENoMeterFound,
      @NonNull AppCompatTextView textPatientBLENoMeterFoundDescription,
      @NonNull AppCompatTextView textPatientBLENoNewData,
      @NonNull AppCompatTextView textPatientBLENoNewDataResultDay,
      @NonNull AppCompatTextView textPatientBLENoNewDataResultLastDate,
      @NonNull TextView textPatientBLENotNow, @NonNull TextView textPatientBLEPatientNameOrAdd,
      @NonNull TextView textPatientBLEResultCounts,
      @NonNull TextView textPatientBLEResultCountsDate,
      @NonNull TextView textPatientBLEResultHyperNumber,
      @NonNull TextView textPatientBLEResultHyperPercent,
      @NonNull TextView textPatientBLEResultHypoNumber,
      @NonNull TextView textPatientBLEResultHypoPercent,
      @NonNull TextView textPatientBLEResultInDay, @NonNull TextView textPatientBLESearch,
      @NonNull TextView textPatientBLESelectMeter,
      @NonNull AppCompatTextView textPatientBLEStartCollect,
      @NonNull View viewPatientBLEResultSeparator, @NonNull View viewSelect) {
    // Plain assignments with no checks, because bind has already guaranteed that each argument is
    // non-null and of the right type.
    this.rootView = rootView;
    this.btnPatientBLE = btnPatientBLE;
    this.btnPatientBLECheckPermit = btnPatientBLECheckPermit;
    this.collectIndicatorPatientBLE = collectIndicatorPatientBLE;
    this.constraintCollectBlePressMainKey = constraintCollectBlePressMainKey;
    this.constraintPatientBLECenter = constraintPatientBLECenter;
    this.constraintPatientBLECheckPermit = constraintPatientBLECheckPermit;
    this.constraintPatientBLENoNewResult = constraintPatientBLENoNewResult;
    this.constraintPatientBLEPercent = constraintPatientBLEPercent;
    this.constraintPatientBLEReadings = constraintPatientBLEReadings;
    this.constraintPatientBLEResult = constraintPatientBLEResult;
    this.constraintPatientBLERoot = constraintPatientBLERoot;
    this.constraintPatientBLESearch = constraintPatientBLESearch;
    this.groupPatientBLETitle = groupPatientBLETitle;
    this.guidelinePatientBLENoNewResult = guidelinePatientBLENoNewResult;
    this.guidelineVerticalPercent5 = guidelineVerticalPercent5;
    this.guidelineVerticalPercent95 = guidelineVerticalPercent95;
    this.imgPatientBLEAvatar = imgPatientBLEAvatar;
    this.imgPatientBLEBack = imgPatientBLEBack;
    this.imgPatientBLEBloodIcon = imgPatientBLEBloodIcon;
    this.imgPatientBLECancel = imgPatientBLECancel;
    this.imgPatientBLECurrentMeter = imgPatientBLECurrentMeter;
    this.imgPatientBLEIndicate = imgPatientBLEIndicate;
    this.imgPatientBLEMeterIcon = imgPatientBLEMeterIcon;
    this.imgPatientBLENoMeterFound = imgPatientBLENoMeterFound;
    this.imgPatientBLEPressMeter = imgPatientBLEPressMeter;
    this.imgPatientBLEResearch = imgPatientBLEResearch;
    this.imgPatientBLESearchMeter = imgPatientBLESearchMeter;
    this.linearCheckOut = linearCheckOut;
    this.linearPatientBLEBack = linearPatientBLEBack;
    this.linearPatientBLECancel = linearPatientBLECancel;
    this.linearPatientBLEResearch = linearPatientBLEResearch;
    this.progressPatientBLESearch = progressPatientBLESearch;
    this.recyclerPatientBLEMeterList = recyclerPatientBLEMeterList;
    this.textCheckOut = textCheckOut;
    this.textPatientBLECheckPermit = textPatientBLECheckPermit;
    this.textPatientBLEMeterOrAdd = textPatientBLEMeterOrAdd;
    this.textPatientBLENext = textPatientBLENext;
    this.textPatientBLENoMeterFound = textPatientBLENoMeterFound;
    this.textPatientBLENoMeterFoundDescription = textPatientBLENoMeterFoundDescription;
    this.textPatientBLENoNewData = textPatientBLENoNewData;
    this.textPatientBLENoNewDataResultDay = textPatientBLENoNewDataResultDay;
    this.textPatientBLENoNewDataResultLastDate = textPatientBLENoNewDataResultLastDate;
    this.textPatientBLENotNow = textPatientBLENotNow;
    this.textPatientBLEPatientNameOrAdd = textPatientBLEPatientNameOrAdd;
    this.textPatientBLEResultCounts = textPatientBLEResultCounts;
    this.textPatientBLEResultCountsDate = textPatientBLEResultCountsDate;
    this.textPatientBLEResultHyperNumber = textPatientBLEResultHyperNumber;
    this.textPatientBLEResultHyperPercent = textPatientBLEResultHyperPercent;
    this.textPatientBLEResultHypoNumber = textPatientBLEResultHypoNumber;
    this.textPatientBLEResultHypoPercent = textPatientBLEResultHypoPercent;
    this.textPatientBLEResultInDay = textPatientBLEResultInDay;
    this.textPatientBLESearch = textPatientBLESearch;
    this.textPatientBLESelectMeter = textPatientBLESelectMeter;
    this.textPatientBLEStartCollect = textPatientBLEStartCollect;
    this.viewPatientBLEResultSeparator = viewPatientBLEResultSeparator;
    this.viewSelect = viewSelect;
  }

  /**
   * Returns the stored root as a ConstraintLayout, which is narrower than the View that
   * ViewBinding declares. This is the view an Activity would pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut for the three-argument form with no parent and no attaching. The layout is inflated
   * without any parent layout params, and the resulting root is not added to any view.
   */
  @NonNull
  public static ActivityPatientBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. When
   * attachToParent is false, parent may be null. If a parent is given, it is still passed to the
   * inflater, which can then use it to build layout params for the root even though it does not
   * attach it.
   */
  @NonNull
  public static ActivityPatientBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, so the inflater returns the layout's own root
    // rather than the parent. bind needs that root: given the parent instead, the cast to
    // ConstraintLayout and the child lookups would run against the wrong view.
    View root = inflater.inflate(R.layout.activity_patient_ble, parent, false);
    // Attaching happens here by hand, after inflation. The root is added as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated view goes through the same checks as a view passed to bind directly. So a
    // layout that lacks an id fails at inflate time, not on first use.
    return bind(root);
  }

  /**
   * Accepts an already inflated view, for example one inflated elsewhere from
   * activity_patient_ble. The view must be a ConstraintLayout whose descendants carry every id
   * looked up below, otherwise bind throws.
   */
  @NonNull
  public static ActivityPatientBleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it is still in scope after a break. Before each
    // lookup it is set to the id about to be searched, so it always holds the id that was being
    // looked for when the lookup failed.
    int id;
    // A labeled block rather than a loop. Each failed check uses break to jump past the return to
    // the error path, which avoids nested ifs and a separate error branch for each view.
    missingId: {
      // The lookups run in this fixed order, and the first one that returns null ends bind. If
      // several ids are absent, only the earliest in this order is reported, so fixing that one
      // may reveal the next on a later run.
      id = R.id.btnPatientBLE;
      // findChildViewById searches the views below rootView and returns its result as the declared
      // type. A view that has the id but is a different class therefore fails with a
      // ClassCastException here, not with the NullPointerException below.
      Button btnPatientBLE = ViewBindings.findChildViewById(rootView, id);
      // The same null check and break follow every lookup, so no local that is still unassigned is
      // ever reached after a missing view.
      if (btnPatientBLE == null) {
        break missingId;
      }

      id = R.id.btnPatientBLECheckPermit;
      AppCompatButton btnPatientBLECheckPermit = ViewBindings.findChildViewById(rootView, id);
      if (btnPatientBLECheckPermit == null) {
        break missingId;
      }

      id = R.id.collectIndicatorPatientBLE;
      CollectIndicatorView collectIndicatorPatientBLE = ViewBindings.findChildViewById(rootView, id);
      if (collectIndicatorPatientBLE == null) {
        break missingId;
      }

      // This is the only lookup here that uses a snake_case id, as noted on the field.
      id = R.id.constraint_collect_ble_press_main_key;
      ConstraintLayout constraintCollectBlePressMainKey = ViewBindings.findChildViewById(rootView, id);
      if (constraintCollectBlePressMainKey == null) {
        break missingId;
      }

      id = R.id.constraintPatientBLECenter;
      ConstraintLayout constraintPatientBLECenter = ViewBindings.findChildViewById(rootView, id);
      if (constraintPatientBLECenter == null) {
        break missingId;
      }

      id = R.id.constraintPatientBLECheckPermit;
      ConstraintLayout constraintPatientBLECheckPermit = ViewBindings.findChildViewById(rootView, id);
      if (constraintPatientBLECheckPermit == null) {
        break missingId;
      }

      id = R.id.constraintPatientBLENoNewResult;
      ConstraintLayout constraintPatientBLENoNewResult = ViewBindings.findChildViewById(rootView, id);
      if (constraintPatientBLENoNewResult == null) {
        break missingId;
      }

      id = R.id.constraintPatientBLEPercent;
      ConstraintLayout constraintPatientBLEPercent = ViewBindings.findChildViewById(rootView, id);
      if (constraintPatientBLEPercent == null) {
        break missingId;
      }

      id = R.id.constraintPatientBLEReadings;
      ConstraintLayout constraintPatientBLEReadings = ViewBindings.findChildViewById(rootView, id);
      if (constraintPatientBLEReadings == null) {
        break missingId;
      }

      id = R.id.constraintPatientBLEResult;
      ConstraintLayout constraintPatientBLEResult = ViewBindings.findChildViewById(rootView, id);
      if (constraintPatientBLEResult == null) {
        break missingId;
      }

      // No lookup and no null check, because this is the root that was passed in. The cast throws
      // a ClassCastException if the root is not a ConstraintLayout, before any of the later
      // lookups run.
      ConstraintLayout constraintPatientBLERoot = (ConstraintLayout) rootView;

      // The lookups go on after the root is assigned. Assigning the root does not change id, so
      // the missing-id path never reports the root itself.
      id = R.id.constraintPatientBLESearch;
      ConstraintLayout constraintPatientBLESearch = ViewBindings.findChildViewById(rootView, id);
      if (constraintPatientBLESearch == null) {
        break missingId;
      }

      id = R.id.groupPatientBLETitle;
      Group groupPatientBLETitle = ViewBindings.findChildViewById(rootView, id);
      if (groupPatientBLETitle == null) {
        break missingId;
      }

      id = R.id.guidelinePatientBLENoNewResult;
      Guideline guidelinePatientBLENoNewResult = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePatientBLENoNewResult == null) {
        break missingId;
      }

      id = R.id.guidelineVerticalPercent5;
      Guideline guidelineVerticalPercent5 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalPercent5 == null) {
        break missingId;
      }

      id = R.id.guidelineVerticalPercent95;
      Guideline guidelineVerticalPercent95 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalPercent95 == null) {
        break missingId;
      }

      // The declared type CircleImageView decides the cast, so this lookup only works if the
      // layout uses that widget class for this id.
      id = R.id.imgPatientBLEAvatar;
      CircleImageView imgPatientBLEAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientBLEAvatar == null) {
        break missingId;
      }

      id = R.id.imgPatientBLEBack;
      ImageView imgPatientBLEBack = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientBLEBack == null) {
        break missingId;
      }

      id = R.id.imgPatientBLEBloodIcon;
      ImageView imgPatientBLEBloodIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientBLEBloodIcon == null) {
        break missingId;
      }

      id = R.id.imgPatientBLECancel;
      ImageView imgPatientBLECancel = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientBLECancel == null) {
        break missingId;
      }

      id = R.id.imgPatientBLECurrentMeter;
      ImageView imgPatientBLECurrentMeter = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientBLECurrentMeter == null) {
        break missingId;
      }

      id = R.id.imgPatientBLEIndicate;
      ImageView imgPatientBLEIndicate = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientBLEIndicate == null) {
        break missingId;
      }

      id = R.id.imgPatientBLEMeterIcon;
      ImageView imgPatientBLEMeterIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientBLEMeterIcon == null) {
        break missingId;
      }

      id = R.id.imgPatientBLENoMeterFound;
      ImageView imgPatientBLENoMeterFound = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientBLENoMeterFound == null) {
        break missingId;
      }

      id = R.id.imgPatientBLEPressMeter;
      ImageView imgPatientBLEPressMeter = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientBLEPressMeter == null) {
        break missingId;
      }

      id = R.id.imgPatientBLEResearch;
      ImageView imgPatientBLEResearch = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientBLEResearch == null) {
        break missingId;
      }

      id = R.id.imgPatientBLESearchMeter;
      ImageView imgPatientBLESearchMeter = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientBLESearchMeter == null) {
        break missingId;
      }

      // The declared type is LinearLayoutCompat, so this lookup needs the layout to use that
      // class, or one extending it, for this id.
      id = R.id.linearCheckOut;
      LinearLayoutCompat linearCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (linearCheckOut == null) {
        break missingId;
      }

      id = R.id.linearPatientBLEBack;
      LinearLayout linearPatientBLEBack = ViewBindings.findChildViewById(rootView, id);
      if (linearPatientBLEBack == null) {
        break missingId;
      }

      id = R.id.linearPatientBLECancel;
      LinearLayout linearPatientBLECancel = ViewBindings.findChildViewById(rootView, id);
      if (linearPatientBLECancel == null) {
        break missingId;
      }

      id = R.id.linearPatientBLEResearch;
      LinearLayout linearPatientBLEResearch = ViewBindings.findChildViewById(rootView, id);
      if (linearPatientBLEResearch == null) {
        break missingId;
      }

      id = R.id.progressPatientBLESearch;
      ProgressBar progressPatientBLESearch = ViewBindings.findChildViewById(rootView, id);
      if (progressPatientBLESearch == null) {
        break missingId;
      }

      // Any RecyclerView with this id passes the check, and its adapter and items play no part in
      // binding.
      id = R.id.recyclerPatientBLEMeterList;
      RecyclerView recyclerPatientBLEMeterList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPatientBLEMeterList == null) {
        break missingId;
      }

      id = R.id.textCheckOut;
      AppCompatTextView textCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (textCheckOut == null) {
        break missingId;
      }

      id = R.id.textPatientBLECheckPermit;
      AppCompatTextView textPatientBLECheckPermit = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLECheckPermit == null) {
        break missingId;
      }

      id = R.id.textPatientBLEMeterOrAdd;
      TextView textPatientBLEMeterOrAdd = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLEMeterOrAdd == null) {
        break missingId;
      }

      id = R.id.textPatientBLENext;
      AppCompatTextView textPatientBLENext = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLENext == null) {
        break missingId;
      }

      id = R.id.textPatientBLENoMeterFound;
      TextView textPatientBLENoMeterFound = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLENoMeterFound == null) {
        break missingId;
      }

      id = R.id.textPatientBLENoMeterFoundDescription;
      AppCompatTextView textPatientBLENoMeterFoundDescription = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLENoMeterFoundDescription == null) {
        break missingId;
      }

      id = R.id.textPatientBLENoNewData;
      AppCompatTextView textPatientBLENoNewData = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLENoNewData == null) {
        break missingId;
      }

      id = R.id.textPatientBLENoNewDataResultDay;
      AppCompatTextView textPatientBLENoNewDataResultDay = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLENoNewDataResultDay == null) {
        break missingId;
      }

      id = R.id.textPatientBLENoNewDataResultLastDate;
      AppCompatTextView textPatientBLENoNewDataResultLastDate = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLENoNewDataResultLastDate == null) {
        break missingId;
      }

      id = R.id.textPatientBLENotNow;
      TextView textPatientBLENotNow = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLENotNow == null) {
        break missingId;
      }

      id = R.id.textPatientBLEPatientNameOrAdd;
      TextView textPatientBLEPatientNameOrAdd = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLEPatientNameOrAdd == null) {
        break missingId;
      }

      id = R.id.textPatientBLEResultCounts;
      TextView textPatientBLEResultCounts = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLEResultCounts == null) {
        break missingId;
      }

      id = R.id.textPatientBLEResultCountsDate;
      TextView textPatientBLEResultCountsDate = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLEResultCountsDate == null) {
        break missingId;
      }

      id = R.id.textPatientBLEResultHyperNumber;
      TextView textPatientBLEResultHyperNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLEResultHyperNumber == null) {
        break missingId;
      }

      id = R.id.textPatientBLEResultHyperPercent;
      TextView textPatientBLEResultHyperPercent = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLEResultHyperPercent == null) {
        break missingId;
      }

      id = R.id.textPatientBLEResultHypoNumber;
      TextView textPatientBLEResultHypoNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLEResultHypoNumber == null) {
        break missingId;
      }

      id = R.id.textPatientBLEResultHypoPercent;
      TextView textPatientBLEResultHypoPercent = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLEResultHypoPercent == null) {
        break missingId;
      }

      id = R.id.textPatientBLEResultInDay;
      TextView textPatientBLEResultInDay = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLEResultInDay == null) {
        break missingId;
      }

      id = R.id.textPatientBLESearch;
      TextView textPatientBLESearch = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLESearch == null) {
        break missingId;
      }

      id = R.id.textPatientBLESelectMeter;
      TextView textPatientBLESelectMeter = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLESelectMeter == null) {
        break missingId;
      }

      id = R.id.textPatientBLEStartCollect;
      AppCompatTextView textPatientBLEStartCollect = ViewBindings.findChildViewById(rootView, id);
      if (textPatientBLEStartCollect == null) {
        break missingId;
      }

      id = R.id.viewPatientBLEResultSeparator;
      View viewPatientBLEResultSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewPatientBLEResultSeparator == null) {
        break missingId;
      }

      // This is the last required lookup. Once it passes, every local has been assigned a non-null
      // view, which is the condition the constructor call relies on.
      id = R.id.viewSelect;
      View viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      // rootView is cast again here instead of reusing constraintPatientBLERoot. Both casts refer
      // to the same object, so the rootView field and constraintPatientBLERoot end up as the same
      // reference.
      return new ActivityPatientBleBinding((ConstraintLayout) rootView, btnPatientBLE,
          btnPatientBLECheckPermit, collectIndicatorPatientBLE, constraintCollectBlePressMainKey,
          constraintPatientBLECenter, constraintPatientBLECheckPermit,
          constraintPatientBLENoNewResult, constraintPatientBLEPercent,
          constraintPatientBLEReadings, constraintPatientBLEResult, constraintPatientBLERoot,
          constraintPatientBLESearch, groupPatientBLETitle, guidelinePatientBLENoNewResult,
          guidelineVerticalPercent5, guidelineVerticalPercent95, imgPatientBLEAvatar,
          imgPatientBLEBack, imgPatientBLEBloodIcon, imgPatientBLECancel,
          imgPatientBLECurrentMeter, imgPatientBLEIndicate, imgPatientBLEMeterIcon,
          imgPatientBLENoMeterFound, imgPatientBLEPressMeter, imgPatientBLEResearch,
          imgPatientBLESearchMeter, linearCheckOut, linearPatientBLEBack, linearPatientBLECancel,
          linearPatientBLEResearch, progressPatientBLESearch, recyclerPatientBLEMeterList,
          textCheckOut, textPatientBLECheckPermit, textPatientBLEMeterOrAdd, textPatientBLENext,
          textPatientBLENoMeterFound, textPatientBLENoMeterFoundDescription, textPatientBLENoNewData,
          textPatientBLENoNewDataResultDay, textPatientBLENoNewDataResultLastDate,
          textPatientBLENotNow, textPatientBLEPatientNameOrAdd, textPatientBLEResultCounts,
          textPatientBLEResultCountsDate, textPatientBLEResultHyperNumber,
          textPatientBLEResultHyperPercent, textPatientBLEResultHypoNumber,
          textPatientBLEResultHypoPercent, textPatientBLEResultInDay, textPatientBLESearch,
          textPatientBLESelectMeter, textPatientBLEStartCollect, viewPatientBLEResultSeparator,
          viewSelect);
    }
    // This line is reached only by a break, with id set to the first view that was not found.
    // getResourceName gives the fully qualified name, for example "com.belmerix.pmd:id/viewSelect",
    // so the message points straight at the entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a resource exception, signals the missing view. Callers that
    // want to survive a layout without some id must catch it around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
