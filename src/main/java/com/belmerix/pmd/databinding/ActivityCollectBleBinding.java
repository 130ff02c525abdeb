/*
 * Holds a typed reference to every view in the activity_collect_ble layout, so callers can reach
 * them without repeated id lookups. The static inflate methods build the view tree from that
 * layout and hand its root to bind. bind finds each required child by resource id, checks that it
 * is present, and passes all of them to the private constructor in one call. Because bind is the
 * only way to create an instance, every public field is set once, is never null, and points into
 * the tree that getRoot returns. If any required child is absent, bind stops at the first one and
 * throws a NullPointerException naming that id, rather than returning a partly filled object.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.qqtheme.framework.widget.WheelView;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;
import com.belmerix.pmd.widget.CollectIndicatorView;

/**
 * Implements ViewBinding so the root view can be reached through that interface; the class is
 * final, and its fields are public final, so the set of bound views cannot change after
 * construction.
 */
public final class ActivityCollectBleBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot. bind fills it with
   * the same object it also passes as constraintCollectBleRoot, so the two always refer to one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCollectBle;

  @NonNull
  public final CollectIndicatorView collectIndicatorCollectBle;

  @NonNull
  public final ConstraintLayout constraintCollectBleBack;

  @NonNull
  public final ConstraintLayout constraintCollectBleCenter;

  @NonNull
  public final ConstraintLayout constraintCollectBleCollectPercent;

  @NonNull
  public final ConstraintLayout constraintCollectBleCollectReadings;

  @NonNull
  public final ConstraintLayout constraintCollectBleNoNewResult;

  @NonNull
  public final ConstraintLayout constraintCollectBleNotNow;

  @NonNull
  public final ConstraintLayout constraintCollectBlePressMainKey;

  @NonNull
  public final ConstraintLayout constraintCollectBleReSearch;

  @NonNull
  public final ConstraintLayout constraintCollectBleResult;

  /**
   * Never found by lookup in bind: it is the root view itself cast to ConstraintLayout. It is
   * therefore the same instance that getRoot returns, not a separate container inside the layout.
   */
  @NonNull
  public final ConstraintLayout constraintCollectBleRoot;

  @NonNull
  public final ConstraintLayout constraintCollectBleSearch;

  /**
   * A ConstraintLayout Group is a helper that changes visibility and elevation together for the
   * views it references. It is still a View in the tree, so bind finds it and null-checks it like
   * any other child.
   */
  @NonNull
  public final Group constraintGroupCollectBleTitle;

  /**
   * A ConstraintLayout Guideline is an invisible positioning helper with no drawing of its own. It
   * is still required: if the layout drops it, bind fails with its id just as it would for a
   * visible widget.
   */
  @NonNull
  public final Guideline guidelineCollectBleNoNewResult;

  @NonNull
  public final CircleImageView imgCollectBleAvatar;

  @NonNull
  public final AppCompatImageView imgCollectBleBack;

  @NonNull
  public final AppCompatImageView imgCollectBleBloodIcon;

  @NonNull
  public final AppCompatImageView imgCollectBleCancel;

  @NonNull
  public final AppCompatImageView imgCollectBleMeterIcon;

  @NonNull
  public final AppCompatImageView imgCollectBleNoMeterFound;

  @NonNull
  public final AppCompatImageView imgCollectBlePressKeyButton;

  @NonNull
  public final AppCompatImageView imgCollectBlePressMeter;

  @NonNull
  public final AppCompatImageView imgCollectBlePressMeterFlicker;

  @NonNull
  public final AppCompatImageView imgCollectBleReSearch;

  @NonNull
  public final AppCompatImageView imgCollectBleSearchMeter;

  @NonNull
  public final AppCompatImageView imgPagerLeftArrow;

  @NonNull
  public final AppCompatImageView imgPagerRightArrow;

  @NonNull
  public final LinearLayout linearCollectBleCancel;

  @NonNull
  public final LinearLayoutCompat linearCollectBleIndicate;

  @NonNull
  public final LinearLayout linearPagerLeftArrow;

  @NonNull
  public final LinearLayout linearPagerRightArrow;

  @NonNull
  public final ProgressBar progressCollectBleLoadingData;

  @NonNull
  public final ProgressBar progressCollectBleLoadingDataGreen;

  @NonNull
  public final ProgressBar progressCollectBleSearch;

  @NonNull
  public final AppCompatTextView textCollectBleLoadingData;

  @NonNull
  public final AppCompatTextView textCollectBleMeterOrAdd;

  @NonNull
  public final AppCompatTextView textCollectBleNoMeterFound;

  @NonNull
  public final AppCompatTextView textCollectBleNoMeterFoundDescription;

  @NonNull
  public final AppCompatTextView textCollectBleNoNewData;

  @NonNull
  public final AppCompatTextView textCollectBleNoNewDataResultDay;

  @NonNull
  public final AppCompatTextView textCollectBleNoNewDataResultLastDate;

  @NonNull
  public final AppCompatTextView textCollectBleNotNow;

  @NonNull
  public final AppCompatTextView textCollectBlePatientNameOrAdd;

  @NonNull
  public final AppCompatTextView textCollectBlePressMsg;

  @NonNull
  public final AppCompatTextView textCollectBleResultCounts;

  @NonNull
  public final AppCompatTextView textCollectBleResultCountsDate;

  @NonNull
  public final AppCompatTextView textCollectBleResultHyperNum;

  @NonNull
  public final AppCompatTextView textCollectBleResultHyperPercent;

  @NonNull
  public final AppCompatTextView textCollectBleResultHypoNum;

  @NonNull
  public final AppCompatTextView textCollectBleResultHypoPercent;

  @NonNull
  public final AppCompatTextView textCollectBleResultInDay;

  @NonNull
  public final AppCompatTextView textCollectBleSearch;

  @NonNull
  public final AppCompatTextView textCollectBleSelectMeter;

  /**
   * Typed only as View, so callers get no widget-specific methods here. bind accepts any view
   * class that the layout declares under this id, and fails only when the id is absent.
   */
  @NonNull
  public final View viewCollectBleResultSeparator;

  /**
   * Bound as a plain view reference. bind sets no adapter, so the pager shows no pages until code
   * that holds this binding gives it one.
   */
  @NonNull
  public final ViewPager viewPagerCollectBle;

  /**
   * The type comes from the cn.qqtheme.framework.widget package rather than from the platform or
   * androidx, so its API and behaviour are defined by that library.
   */
  @NonNull
  public final WheelView wheelCollectBleView;

  /**
   * Private, so the only way to get an instance is bind, either called directly or through
   * inflate; that guarantees every argument is a non-null view from one tree. The parameter order
   * must match the argument order in bind's final return. Several parameters share a type (many
   * ConstraintLayout, AppCompatImageView and AppCompatTextView ones), so swapping two of them
   * would still compile but would bind each of those fields to the wrong view.
   */
  private ActivityCollectBleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCollectBle,
      @NonNull CollectIndicatorView collectIndicatorCollectBle,
      @NonNull ConstraintLayout constraintCollectBleBack,
      @NonNull ConstraintLayout constraintCollectBleCenter,
      @NonNull ConstraintLayout constraintCollectBleCollectPercent,
      @NonNull ConstraintLayout constraintCollectBleCollectReadings,
      @NonNull ConstraintLayout constraintCollectBleNoNewResult,
      @NonNull ConstraintLayout constraintCollectBleNotNow,
      @NonNull ConstraintLayout constraintCollectBlePressMainKey,
      @NonNull ConstraintLayout constraintCollectBleReSearch,
      @NonNull ConstraintLayout constraintCollectBleResult,
      @NonNull ConstraintLayout constraintCollectBleRoot,
      @NonNull ConstraintLayout constraintCollectBleSearch,
      @NonNull Group constraintGroupCollectBleTitle,
      @NonNull Guideline guidelineCollectBleNoNewResult, @NonNull CircleImageView imgCollectBleAvatar,
      @NonNull AppCompatImageView imgCollectBleBack,
      @NonNull AppCompatImageView imgCollectBleBloodIcon,
      @NonNull AppCompatImageView imgCollectBleCancel,
      @NonNull AppCompatImageView imgCollectBleMeterIcon,
      @NonNull AppCompatImageView imgCollectBleNoMeterFound,
      @NonNull AppCompatImageView imgCollectBlePressKeyButton,
      @NonNull AppCompatImageView imgCollectBlePressMeter,
      @NonNull AppCompatImageView imgCollectBlePressMeterFlicker,
      @NonNull AppCompatImageView imgCollectBleReSearch,
      @NonNull AppCompatImageView imgCollectBleSearchMeter,
      @NonNull AppCompatImageView imgPagerLeftArrow, @NonNull AppCompatImageView imgPagerRightArrow,
      @NonNull LinearLayout linearCollectBleCancel,
      @NonNull LinearLayoutCompat linearCollectBleIndicate,
      @NonNull LinearLayout linearPagerLeftArrow, @NonNull LinearLayout linearPagerRightArrow,
      @NonNull ProgressBar progressCollectBleLoadingData,
      @NonNull ProgressBar progressCollectBleLoadingDataGreen,
      @NonNull ProgressBar progressCollectBleSearch,
      @NonNull AppCompatTextView textCollectBleLoadingData,
      @NonNull AppCompatTextView textCollectBleMeterOrAdd,
      @NonNull AppCompatTextView textCollectBleNoMeterFound,
      @NonNull AppCompatTextView textCollectBleNoMeterFoundDescription,
      @NonNull AppCompatTextView textCollectBleNoNewData,
      @NonNull AppCompatTextView textCollectBleNoNewDataResultDay,
      @NonNull AppCompatTextView textCollectBleNoNewDataResultLastDate,
      @NonNull AppCompatTextView textCollectBleNotNow,
      @NonNull AppCompatTextView textCollectBlePatientNameOrAdd,
      @NonNull AppCompatTextView textCollectBlePressMsg,
      @NonNull AppCompatTextView textCollectBleResultCounts,
      @NonNull AppCompatTextView textCollectBleResultCountsDate,
      @NonNull AppCompatTextView textCollectBleResultHyperNum,
      @NonNull AppCompatTextView textCollectBleResultHyperPercent,
      @NonNull AppCompatTextView textCollectBleResultHypoNum,
      @NonNull AppCompatTextView textCollectBleResultHypoPercent,
      @NonNull AppCompatTextView textCollectBleResultInDay,
      @NonNull AppCompatTextView textCollectBleSearch,
      @NonNull AppCompatTextView textCollectBleSelectMeter,
      @NonNull View viewCollectBleResultSeparator, @NonNull ViewPager viewPagerCollectBle,
      @NonNull WheelView wheelCollectBleView) {
    // Plain assignments with no checks or copying. The non-null promise of the @NonNull fields
    // rests entirely on bind having null-checked each view before calling this constructor.
    this.rootView = rootView;
    this.btnCollectBle = btnCollectBle;
    this.collectIndicatorCollectBle = collectIndicatorCollectBle;
    this.constraintCollectBleBack = constraintCollectBleBack;
    this.constraintCollectBleCenter = constraintCollectBleCenter;
    this.constraintCollectBleCollectPercent = constraintCollectBleCollectPercent;
    this.constraintCollectBleCollectReadings = constraintCollectBleCollectReadings;
    this.constraintCollectBleNoNewResult = constraintCollectBleNoNewResult;
    this.constraintCollectBleNotNow = constraintCollectBleNotNow;
    this.constraintCollectBlePressMainKey = constraintCollectBlePressMainKey;
    this.constraintCollectBleReSearch = constraintCollectBleReSearch;
    this.constraintCollectBleResult = constraintCollectBleResult;
    // Receives the same object as rootView above, because bind passes the cast root view for both
    // parameters.
    this.constraintCollectBleRoot = constraintCollectBleRoot;
    this.constraintCollectBleSearch = constraintCollectBleSearch;
    this.constraintGroupCollectBleTitle = constraintGroupCollectBleTitle;
    this.guidelineCollectBleNoNewResult = guidelineCollectBleNoNewResult;
    this.imgCollectBleAvatar = imgCollectBleAvatar;
    this.imgCollectBleBack = imgCollectBleBack;
    this.imgCollectBleBloodIcon = imgCollectBleBloodIcon;
    this.imgCollectBleCancel = imgCollectBleCancel;
    this.imgCollectBleMeterIcon = imgCollectBleMeterIcon;
    this.imgCollectBleNoMeterFound = imgCollectBleNoMeterFound;
    this.imgCollectBlePressKeyButton = imgCollectBlePressKeyButton;
    this.imgCollectBlePressMeter = imgCollectBlePressMeter;
    this.imgCollectBlePressMeterFlicker = imgCollectBlePressMeterFlicker;
    this.imgCollectBleReSearch = imgCollectBleReSearch;
    this.imgCollectBleSearchMeter = imgCollectBleSearchMeter;
    this.imgPagerLeftArrow = imgPagerLeftArrow;
    this.imgPagerRightArrow = imgPagerRightArrow;
    this.linearCollectBleCancel = linearCollectBleCancel;
    this.linearCollectBleIndicate = linearCollectBleIndicate;
    this.linearPagerLeftArrow = linearPagerLeftArrow;
    this.linearPagerRightArrow = linearPagerRightArrow;
    this.progressCollectBleLoadingData = progressCollectBleLoadingData;
    this.progressCollectBleLoadingDataGreen = progressCollectBleLoadingDataGreen;
    this.progressCollectBleSearch = progressCollectBleSearch;
    this.textCollectBleLoadingData = textCollectBleLoadingData;
    this.textCollectBleMeterOrAdd = textCollectBleMeterOrAdd;
    this.textCollectBleNoMeterFound = textCollectBleNoMeterFound;
    this.textCollectBleNoMeterFoundDescription = textCollectBleNoMeterFoundDescription;
    this.textCollectBleNoNewData = textCollectBleNoNewData;
    this.textCollectBleNoNewDataResultDay = textCollectBleNoNewDataResultDay;
    this.textCollectBleNoNewDataResultLastDate = textCollectBleNoNewDataResultLastDate;
    this.textCollectBleNotNow = textCollectBleNotNow;
    this.textCollectBlePatientNameOrAdd = textCollectBlePatientNameOrAdd;
    this.textCollectBlePressMsg = textCollectBlePressMsg;
    this.textCollectBleResultCounts = textCollectBleResultCounts;
    this.textCollectBleResultCountsDate = textCollectBleResultCountsDate;
    this.textCollectBleResultHyperNum = textCollectBleResultHyperNum;
    this.textCollectBleResultHyperPercent = textCollectBleResultHyperPercent;
    this.textCollectBleResultHypoNum = textCollectBleResultHypoNum;
    this.textCollectBleResultHypoPercent = textCollectBleResultHypoPercent;
    this.textCollectBleResultInDay = textCollectBleResultInDay;
    this.textCollectBleSearch = textCollectBleSearch;
    this.textCollectBleSelectMeter = textCollectBleSelectMeter;
    this.viewCollectBleResultSeparator = viewCollectBleResultSeparator;
    this.viewPagerCollectBle = viewPagerCollectBle;
    this.wheelCollectBleView = wheelCollectBleView;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout; this is sound only because
   * bind has already cast the root to that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same reference on every call: the view that was passed to bind, not a copy or a
    // fresh inflation.
    return rootView;
  }

  /**
   * Overload for callers with no container. The layout is inflated without a parent, so the
   * inflater has no parent from which to build layout params for the root. The caller must place
   * getRoot() somewhere itself, for example as an activity's content.
   */
  @NonNull
  public static ActivityCollectBleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent together with false is the one combination the three-argument overload handles
    // without touching parent.
    return inflate(inflater, null, false);
  }

  /**
   * Lets a caller supply the container whose layout params the root should get. attachToParent may
   * be true only when parent is non-null, because the attach branch calls parent.addView without a
   * null check.
   */
  @NonNull
  public static ActivityCollectBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants attaching. That makes
    // inflate return the layout's own root rather than the parent, which bind needs, while passing
    // parent still lets the inflater build layout params from it. With true, inflate would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_collect_ble, parent, false);
    // Adding the view here gives the same tree position as inflating attached. Because it happens
    // before bind, a missing view still throws after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any ClassCastException or NullPointerException raised by bind propagates out of inflate
    // unchanged; there is no fallback.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from activity_collect_ble, for example one set up by
   * other means. rootView must itself be a ConstraintLayout, and each child must have the class
   * its variable declares. Lookups run in a fixed order, and the first absent id ends the whole
   * operation.
   */
  @NonNull
  public static ActivityCollectBleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Labeled block: break missingId jumps past the return inside the block to the error path
    // below, with id still holding the lookup that failed. Only a full pass through every check
    // reaches the return. Example: if btnCollectBle is found but collect_indicator_collect_ble is
    // not, id holds R.id.collect_indicator_collect_ble and none of the later lookups run.
    missingId: {
      id = R.id.btnCollectBle;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing carries the id. If rootView is not a ViewGroup,
      // every lookup returns null, so this first id is the one reported. The generic result is
      // cast to the declared type on assignment, so a view of another class under this id throws
      // ClassCastException here and never reaches the null check.
      AppCompatButton btnCollectBle = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant of rootView has this id. Leaving the block at this point
      // keeps id pointing at it for the error message.
      if (btnCollectBle == null) {
        break missingId;
      }

      id = R.id.collect_indicator_collect_ble;
      CollectIndicatorView collectIndicatorCollectBle = ViewBindings.findChildViewById(rootView, id);
      if (collectIndicatorCollectBle == null) {
        break missingId;
      }

      id = R.id.constraintCollectBleBack;
      ConstraintLayout constraintCollectBleBack = ViewBindings.findChildViewById(rootView, id);
      if (constraintCollectBleBack == null) {
        break missingId;
      }

      id = R.id.constraintCollectBleCenter;
      ConstraintLayout constraintCollectBleCenter = ViewBindings.findChildViewById(rootView, id);
      if (constraintCollectBleCenter == null) {
        break missingId;
      }

      id = R.id.constraintCollectBleCollectPercent;
      ConstraintLayout constraintCollectBleCollectPercent = ViewBindings.findChildViewById(rootView, id);
      if (constraintCollectBleCollectPercent == null) {
        break missingId;
      }

      // R.id constants must match the layout's android:id values exactly. Some are snake_case
      // while the Java names are camelCase, so renaming an id in the layout requires changing this
      // constant.
      id = R.id.constraint_collect_ble_collect_readings;
      ConstraintLayout constraintCollectBleCollectReadings = ViewBindings.findChildViewById(rootView, id);
      if (constraintCollectBleCollectReadings == null) {
        break missingId;
      }

      id = R.id.constraint_collect_ble_no_new_result;
      ConstraintLayout constraintCollectBleNoNewResult = ViewBindings.findChildViewById(rootView, id);
      if (constraintCollectBleNoNewResult == null) {
        break missingId;
      }

      id = R.id.constraintCollectBleNotNow;
      ConstraintLayout constraintCollectBleNotNow = ViewBindings.findChildViewById(rootView, id);
      if (constraintCollectBleNotNow == null) {
        break missingId;
      }

      id = R.id.constraint_collect_ble_press_main_key;
      ConstraintLayout constraintCollectBlePressMainKey = ViewBindings.findChildViewById(rootView, id);
      if (constraintCollectBlePressMainKey == null) {
        break missingId;
      }

      id = R.id.constraintCollectBleReSearch;
      ConstraintLayout constraintCollectBleReSearch = ViewBindings.findChildViewById(rootView, id);
      if (constraintCollectBleReSearch == null) {
        break missingId;
      }

      id = R.id.constraint_collect_ble_result;
      ConstraintLayout constraintCollectBleResult = ViewBindings.findChildViewById(rootView, id);
      if (constraintCollectBleResult == null) {
        break missingId;
      }

      // The only step without a lookup or an id assignment, because findChildViewById never
      // returns the root itself. A root that is not a ConstraintLayout throws ClassCastException
      // here, before the remaining lookups, instead of producing the missing-view message.
      ConstraintLayout constraintCollectBleRoot = (ConstraintLayout) rootView;

      id = R.id.constraint_collect_ble_search;
      ConstraintLayout constraintCollectBleSearch = ViewBindings.findChildViewById(rootView, id);
      if (constraintCollectBleSearch == null) {
        break missingId;
      }

      // Found the same way as ordinary widgets, because a Group sits in the view hierarchy even
      // though it draws nothing.
      id = R.id.constraintGroupCollectBleTitle;
      Group constraintGroupCollectBleTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintGroupCollectBleTitle == null) {
        break missingId;
      }

      id = R.id.guidelineCollectBleNoNewResult;
      Guideline guidelineCollectBleNoNewResult = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCollectBleNoNewResult == null) {
        break missingId;
      }

      // Requires the layout to declare this app-specific image class or a subclass under this id;
      // a plain ImageView there would fail the cast on this line.
      id = R.id.img_collect_ble_avatar;
      CircleImageView imgCollectBleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectBleAvatar == null) {
        break missingId;
      }

      id = R.id.imgCollectBleBack;
      AppCompatImageView imgCollectBleBack = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectBleBack == null) {
        break missingId;
      }

      id = R.id.imgCollectBleBloodIcon;
      AppCompatImageView imgCollectBleBloodIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectBleBloodIcon == null) {
        break missingId;
      }

      id = R.id.img_collect_ble_cancel;
      AppCompatImageView imgCollectBleCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectBleCancel == null) {
        break missingId;
      }

      id = R.id.imgCollectBleMeterIcon;
      AppCompatImageView imgCollectBleMeterIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectBleMeterIcon == null) {
        break missingId;
      }

      id = R.id.img_collect_ble_no_meter_found;
      AppCompatImageView imgCollectBleNoMeterFound = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectBleNoMeterFound == null) {
        break missingId;
      }

      id = R.id.img_collect_ble_press_key_button;
      AppCompatImageView imgCollectBlePressKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectBlePressKeyButton == null) {
        break missingId;
      }

      id = R.id.imgCollectBlePressMeter;
      AppCompatImageView imgCollectBlePressMeter = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectBlePressMeter == null) {
        break missingId;
      }

      id = R.id.imgCollectBlePressMeterFlicker;
      AppCompatImageView imgCollectBlePressMeterFlicker = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectBlePressMeterFlicker == null) {
        break missingId;
      }

      id = R.id.imgCollectBleReSearch;
      AppCompatImageView imgCollectBleReSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectBleReSearch == null) {
        break missingId;
      }

      id = R.id.imgCollectBleSearchMeter;
      AppCompatImageView imgCollectBleSearchMeter = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectBleSearchMeter == null) {
        break missingId;
      }

      id = R.id.imgPagerLeftArrow;
      AppCompatImageView imgPagerLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgPagerLeftArrow == null) {
        break missingId;
      }

      id = R.id.imgPagerRightArrow;
      AppCompatImageView imgPagerRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgPagerRightArrow == null) {
        break missingId;
      }

      id = R.id.linearCollectBleCancel;
      LinearLayout linearCollectBleCancel = ViewBindings.findChildViewById(rootView, id);
      if (linearCollectBleCancel == null) {
        break missingId;
      }

      id = R.id.linear_collect_ble_indicate;
      LinearLayoutCompat linearCollectBleIndicate = ViewBindings.findChildViewById(rootView, id);
      if (linearCollectBleIndicate == null) {
        break missingId;
      }

      id = R.id.linearPagerLeftArrow;
      LinearLayout linearPagerLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (linearPagerLeftArrow == null) {
        break missingId;
      }

      id = R.id.linearPagerRightArrow;
      LinearLayout linearPagerRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (linearPagerRightArrow == null) {
        break missingId;
      }

      id = R.id.progressCollectBleLoadingData;
      ProgressBar progressCollectBleLoadingData = ViewBindings.findChildViewById(rootView, id);
      if (progressCollectBleLoadingData == null) {
        break missingId;
      }

      id = R.id.progressCollectBleLoadingDataGreen;
      ProgressBar progressCollectBleLoadingDataGreen = ViewBindings.findChildViewById(rootView, id);
      if (progressCollectBleLoadingDataGreen == null) {
        break missingId;
      }

      id = R.id.progressCollectBleSearch;
      ProgressBar progressCollectBleSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressCollectBleSearch == null) {
        break missingId;
      }

      id = R.id.text_collect_ble_loading_data;
      AppCompatTextView textCollectBleLoadingData = ViewBindings.findChildViewById(rootView, id);
      if (textCollectBleLoadingData == null) {
        break missingId;
      }

      id = R.id.text_collect_ble_meter_or_add;
      AppCompatTextView textCollectBleMeterOrAdd = ViewBindings.findChildViewById(rootView, id);
      if (textCollectBleMeterOrAdd == null) {
        break missingId;
      }

      id = R.id.text_collect_ble_no_meter_found;
      AppCompatTextView textCollectBleNoMeterFound = ViewBindings.findChildViewById(rootView, id);
      if (textCollectBleNoMeterFound == null) {
        break missingId;
      }

      id = R.id.text_collect_ble_no_meter_found_description;
      AppCompatTextView textCollectBleNoMeterFoundDescription = ViewBindings.findChildViewById(rootView, id);
      if (textCollectBleNoMeterFoundDescription == null) {
        break missingId;
      }

      id = R.id.textCollectBleNoNewData;
      AppCompatTextView textCollectBleNoNewData = ViewBindings.findChildViewById(rootView, id);
      if (textCollectBleNoNewData == null) {
        break missingId;
      }

      id = R.id.text_collect_ble_no_new_data_result_day;
      AppCompatTextView textCollectBleNoNewDataResultDay = ViewBindings.findChildViewById(rootView, id);
      if (textCollectBleNoNewDataResultDay == null) {
        break missingId;
      }

      id = R.id.text_collect_ble_no_new_data_result_last_date;
      AppCompatTextView textCollectBleNoNewDataResultLastDate = ViewBindings.findChildViewById(rootView, id);
      if (textCollectBleNoNewDataResultLastDate == null) {
        break missingId;
      }

      id = R.id.text_collect_ble_not_now;
      AppCompatTextView textCollectBleNotNow = ViewBindings.findChildViewById(rootView, id);
      if (textCollectBleNotNow == null) {
        break missingId;
      }

      id = R.id.text_collect_ble_patient_name_or_add;
      AppCompatTextView textCollectBlePatientNameOrAdd = ViewBindings.findChildViewById(rootView, id);
      if (textCollectBlePatientNameOrAdd == null) {
        break missingId;
      }

      id = R.id.textCollectBlePressMsg;
      AppCompatTextView textCollectBlePressMsg = ViewBindings.findChildViewById(rootView, id);
      if (textCollectBlePressMsg == null) {
        break missingId;
      }

      id = R.id.text_collect_ble_result_counts;
      AppCompatTextView textCollectBleResultCounts = ViewBindings.findChildViewById(rootView, id);
      if (textCollectBleResultCounts == null) {
        break missingId;
      }

      id = R.id.text_collect_ble_result_counts_date;
      AppCompatTextView textCollectBleResultCountsDate = ViewBindings.findChildViewById(rootView, id);
      if (textCollectBleResultCountsDate == null) {
        break missingId;
      }

      id = R.id.text_collect_ble_result_hyper_num;
      AppCompatTextView textCollectBleResultHyperNum = ViewBindings.findChildViewById(rootView, id);
      if (textCollectBleResultHyperNum == null) {
        break missingId;
      }

      id = R.id.text_collect_ble_result_hyper_percent;
      AppCompatTextView textCollectBleResultHyperPercent = ViewBindings.findChildViewById(rootView, id);
      if (textCollectBleResultHyperPercent == null) {
        break missingId;
      }

      id = R.id.text_collect_ble_result_hypo_num;
      AppCompatTextView textCollectBleResultHypoNum = ViewBindings.findChildViewById(rootView, id);
      if (textCollectBleResultHypoNum == null) {
        break missingId;
      }

      id = R.id.text_collect_ble_result_hypo_percent;
      AppCompatTextView textCollectBleResultHypoPercent = ViewBindings.findChildViewById(rootView, id);
      if (textCollectBleResultHypoPercent == null) {
        break missingId;
      }

      id = R.id.text_collect_ble_result_in_day;
      AppCompatTextView textCollectBleResultInDay = ViewBindings.findChildViewById(rootView, id);
      if (textCollectBleResultInDay == null) {
        break missingId;
      }

      id = R.id.textCollectBleSearch;
      AppCompatTextView textCollectBleSearch = ViewBindings.findChildViewById(rootView, id);
      if (textCollectBleSearch == null) {
        break missingId;
      }

      id = R.id.textCollectBleSelectMeter;
      AppCompatTextView textCollectBleSelectMeter = ViewBindings.findChildViewById(rootView, id);
      if (textCollectBleSelectMeter == null) {
        break missingId;
      }

      // Declared as plain View, so this check can fail only when the id is missing, never because
      // of the view's class.
      id = R.id.view_collect_ble_result_separator;
      View viewCollectBleResultSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewCollectBleResultSeparator == null) {
        break missingId;
      }

      id = R.id.view_pager_collect_ble;
      ViewPager viewPagerCollectBle = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCollectBle == null) {
        break missingId;
      }

      // Last lookup. Passing its null check means every id was found, so the return below runs
      // only on a call where all checks passed.
      id = R.id.wheel_collect_ble_view;
      WheelView wheelCollectBleView = ViewBindings.findChildViewById(rootView, id);
      if (wheelCollectBleView == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list. The root is cast again here
      // and also passed as constraintCollectBleRoot, so both fields point to one object.
      return new ActivityCollectBleBinding((ConstraintLayout) rootView, btnCollectBle,
          collectIndicatorCollectBle, constraintCollectBleBack, constraintCollectBleCenter,
          constraintCollectBleCollectPercent, constraintCollectBleCollectReadings,
          constraintCollectBleNoNewResult, constraintCollectBleNotNow,
          constraintCollectBlePressMainKey, constraintCollectBleReSearch,
          constraintCollectBleResult, constraintCollectBleRoot, constraintCollectBleSearch,
          constraintGroupCollectBleTitle, guidelineCollectBleNoNewResult, imgCollectBleAvatar,
          imgCollectBleBack, imgCollectBleBloodIcon, imgCollectBleCancel, imgCollectBleMeterIcon,
          imgCollectBleNoMeterFound, imgCollectBlePressKeyButton, imgCollectBlePressMeter,
          imgCollectBlePressMeterFlicker, imgCollectBleReSearch, imgCollectBleSearchMeter,
          imgPagerLeftArrow, imgPagerRightArrow, linearCollectBleCancel,
          linearCollectBleIndicate, linearPagerLeftArrow, linearPagerRightArrow,
          progressCollectBleLoadingData, progressCollectBleLoadingDataGreen,
          progressCollectBleSearch, textCollectBleLoadingData, textCollectBleMeterOrAdd,
          textCollectBleNoMeterFound, textCollectBleNoMeterFoundDescription,
          textCollectBleNoNewData, textCollectBleNoNewDataResultDay,
          textCollectBleNoNewDataResultLastDate, textCollectBleNotNow,
          textCollectBlePatientNameOrAdd, textCollectBlePressMsg, textCollectBleResultCounts,
          textCollectBleResultCountsDate, textCollectBleResultHyperNum,
          textCollectBleResultHyperPercent, textCollectBleResultHypoNum,
          textCollectBleResultHypoPercent, textCollectBleResultInDay, textCollectBleSearch,
          textCollectBleSelectMeter, viewCollectBleResultSeparator, viewPagerCollectBle,
          wheelCollectBleView);
    }
    // Reached only through a break; id is the last value assigned, which is the first view that
    // was not found. getResourceName turns it into a package:type/entry string such as
    // com.belmerix.pmd:id/btnCollectBle, so the message names the layout id instead of a bare
    // integer. It throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and of both inflate methods never
    // receive a binding with a missing view, so the @NonNull return annotation holds on every path
    // that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
