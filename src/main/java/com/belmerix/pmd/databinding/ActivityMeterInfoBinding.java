/*
 * Holds typed references to the views of the activity_meter_info layout, so callers reach each
 * widget through a field instead of their own id lookups. An instance comes from one of the two
 * inflate overloads, which inflate the layout and hand its root to bind, or from calling bind
 * directly on a root that is already inflated. bind finds every required id below that root in a
 * fixed order, wraps the three included sub-layouts in their own binding types, and passes
 * everything to the private constructor. If any id is absent, bind stops at the first gap and
 * throws NullPointerException naming it, so a binding only exists when every view lookup
 * succeeded.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.qqtheme.framework.widget.WheelView;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;
import com.belmerix.pmd.widget.CollectIndicatorView;
import com.belmerix.pmd.widget.VerticalScrollView;

/**
 * Implements ViewBinding, whose contract is getRoot. Every field is final and set once in the
 * constructor, so the binding never changes which views it points to. The views themselves stay
 * mutable and remain part of the live hierarchy, so changes made through these fields act on the
 * views in that hierarchy.
 */
public final class ActivityMeterInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It holds the same object as
   * coordinatorMeterInfoRootView, because bind passes the one cast rootView to both constructor
   * parameters.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The first id bind checks. The lookup order only decides which id is named when several are
   * missing. Like the other public fields, callers read it directly but cannot reassign it.
   */
  @NonNull
  public final AppCompatButton btnMeterInfo;

  @NonNull
  public final CollectIndicatorView collectIndicatorMeterInfo;

  /**
   * A ConstraintLayout Group, which itself draws nothing. Field names come from ids by dropping
   * underscores and capitalising the letter that follows, so constraint_group_MeterInfo_Title
   * becomes constraintGroupMeterInfoTitle.
   */
  @NonNull
  public final Group constraintGroupMeterInfoTitle;

  /**
   * The ConstraintLayout fields are stored by type only. The binding keeps no record of how they
   * nest inside each other or inside the root.
   */
  @NonNull
  public final ConstraintLayout constraintMeterInfo;

  @NonNull
  public final ConstraintLayout constraintMeterInfoCenter;

  @NonNull
  public final ConstraintLayout constraintMeterInfoCollectReadings;

  @NonNull
  public final ConstraintLayout constraintMeterInfoNoNewResult;

  @NonNull
  public final ConstraintLayout constraintMeterInfoNotNow;

  @NonNull
  public final ConstraintLayout constraintMeterInfoPressMainKey;

  @NonNull
  public final ConstraintLayout constraintMeterInfoReSearch;

  @NonNull
  public final ConstraintLayout constraintMeterInfoResult;

  @NonNull
  public final ConstraintLayout constraintMeterInfoSearch;

  /**
   * The lower-case c stays because the id is constraintMeterInfocollect_percent. Only the
   * underscore before percent is dropped and followed by a capital.
   */
  @NonNull
  public final ConstraintLayout constraintMeterInfocollectPercent;

  @NonNull
  public final ConstraintLayout constraintProductDetail;

  @NonNull
  public final ConstraintLayout constraintWarrantyInfo;

  /**
   * Never looked up by id. bind fills it by casting the root itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorMeterInfoRootView;

  @NonNull
  public final Guideline guidelineMeterInfoNoNewResult;

  /**
   * Typed AppCompatImageView. The view behind imgDeleteMeter must be assignable to that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgDeleteMeter;

  /**
   * A project widget type, not an AppCompat one. bind only requires that the view at
   * img_MeterInfo_Avatar be assignable to CircleImageView.
   */
  @NonNull
  public final CircleImageView imgMeterInfoAvatar;

  @NonNull
  public final AppCompatImageView imgMeterInfoBack;

  @NonNull
  public final AppCompatImageView imgMeterInfoBloodIcon;

  @NonNull
  public final AppCompatImageView imgMeterInfoCancel;

  @NonNull
  public final AppCompatImageView imgMeterInfoMeterIcon;

  @NonNull
  public final AppCompatImageView imgMeterInfoNoMeterFound;

  @NonNull
  public final AppCompatImageView imgMeterInfoPressKeyButton;

  @NonNull
  public final AppCompatImageView imgMeterInfoPressMeter;

  @NonNull
  public final AppCompatImageView imgMeterInfoPressMeterFlicker;

  @NonNull
  public final AppCompatImageView imgMeterInfoReSearch;

  @NonNull
  public final AppCompatImageView imgMeterInfoSearchMeter;

  @NonNull
  public final AppCompatImageView imgPagerLeftArrow;

  @NonNull
  public final AppCompatImageView imgPagerRightArrow;

  @NonNull
  public final AppCompatImageView imgQCTestPage;

  @NonNull
  public final AppCompatImageView imgWarrantyPage;

  /**
   * Holds a nested binding object rather than a View. bind builds it from the view found at
   * include_MeterInfo_Register_Menu, so the views of the included layout are reached through this
   * object's own fields.
   */
  @NonNull
  public final IncludeMeterRegisterMenuBinding includeMeterInfoRegisterMenu;

  /**
   * Nested binding built from the view at include_MeterInfo_Register_Meter_Done, in the same way
   * as includeMeterInfoRegisterMenu.
   */
  @NonNull
  public final IncludeMeterRegisterDoneBinding includeMeterInfoRegisterMeterDone;

  /**
   * The field name follows the include id include_MeterInfo_StartWarranty, while its type is
   * IncludeRegisterMeterBinding. The two names differ, and bind pairs them exactly as declared
   * here.
   */
  @NonNull
  public final IncludeRegisterMeterBinding includeMeterInfoStartWarranty;

  @NonNull
  public final LinearLayout linearDeleteMeter;

  @NonNull
  public final LinearLayout linearMeterInfoBack;

  /**
   * Typed LinearLayoutCompat, unlike the other linear fields, which are plain LinearLayout. The
   * declared type has to match the view at linearMeterInfoCancel, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat linearMeterInfoCancel;

  @NonNull
  public final LinearLayout linearMeterInfoIndicate;

  @NonNull
  public final LinearLayout linearPagerLeftArrow;

  @NonNull
  public final LinearLayout linearPagerRightArrow;

  @NonNull
  public final LinearLayout linearQCTest;

  /**
   * The three ProgressBar fields are looked up independently. The binding does not coordinate
   * their visibility or progress.
   */
  @NonNull
  public final ProgressBar progressMeterInfoLoadingData;

  @NonNull
  public final ProgressBar progressMeterInfoLoadingDataGreen;

  @NonNull
  public final ProgressBar progressMeterInfoSearch;

  /**
   * Despite its name, this is a descendant found by the id scroll_RootView, not the binding's
   * root. getRoot returns the CoordinatorLayout instead.
   */
  @NonNull
  public final VerticalScrollView scrollRootView;

  @NonNull
  public final AppCompatTextView textFwVersionDetail;

  @NonNull
  public final AppCompatTextView textFwVersionTitle;

  @NonNull
  public final AppCompatTextView textMeterInfoLoadingData;

  @NonNull
  public final AppCompatTextView textMeterInfoMeterOrAdd;

  @NonNull
  public final AppCompatTextView textMeterInfoNoMeterFound;

  @NonNull
  public final AppCompatTextView textMeterInfoNoMeterFoundDescription;

  @NonNull
  public final AppCompatTextView textMeterInfoNoNewData;

  @NonNull
  public final AppCompatTextView textMeterInfoNoNewDataResultDay;

  @NonNull
  public final AppCompatTextView textMeterInfoNoNewDataResultLastDate;

  @NonNull
  public final AppCompatTextView textMeterInfoNotNow;

  @NonNull
  public final AppCompatTextView textMeterInfoPatientNameOrAdd;

  @NonNull
  public final AppCompatTextView textMeterInfoPressMsg;

  @NonNull
  public final AppCompatTextView textMeterInfoResultCounts;

  @NonNull
  public final AppCompatTextView textMeterInfoResultCountsDate;

  @NonNull
  public final AppCompatTextView textMeterInfoResultHyperNum;

  @NonNull
  public final AppCompatTextView textMeterInfoResultHyperPercent;

  @NonNull
  public final AppCompatTextView textMeterInfoResultHypoNum;

  @NonNull
  public final AppCompatTextView textMeterInfoResultHypoPercent;

  @NonNull
  public final AppCompatTextView textMeterInfoResultInDay;

  @NonNull
  public final AppCompatTextView textMeterInfoSearch;

  @NonNull
  public final AppCompatTextView textMeterInfoSelectMeter;

  @NonNull
  public final AppCompatTextView textMeterNameDetail;

  @NonNull
  public final AppCompatTextView textMeterNameTitle;

  @NonNull
  public final AppCompatTextView textProductDetail;

  @NonNull
  public final AppCompatTextView textQCTestDetail;

  @NonNull
  public final AppCompatTextView textQCTestTitle;

  @NonNull
  public final AppCompatTextView textSerialNumberDetail;

  @NonNull
  public final AppCompatTextView textSerialNumberTitle;

  @NonNull
  public final AppCompatTextView textWarrantyDetail;

  @NonNull
  public final AppCompatTextView textWarrantyTitle;

  /**
   * The plain View fields only need to exist under their ids. Any View subclass at those ids
   * satisfies the assignment.
   */
  @NonNull
  public final View viewFwVersionAndWarranty;

  @NonNull
  public final View viewMeterInfoResultSeparator;

  @NonNull
  public final View viewMeterInfoTransparencyBackground;

  @NonNull
  public final View viewNameAndSN;

  /**
   * A ViewPager from androidx. The binding stores it but sets no adapter; whatever populates it
   * must do so after bind returns.
   */
  @NonNull
  public final ViewPager viewPagerMeterInfo;

  @NonNull
  public final View viewSNAndFwVersion;

  @NonNull
  public final View viewWarrantyAndQCTest;

  /**
   * The last id bind checks. A binding with this field set therefore means every earlier lookup
   * also succeeded.
   */
  @NonNull
  public final WheelView wheelMeterInfoView;

  private ActivityMeterInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnMeterInfo, @NonNull CollectIndicatorView collectIndicatorMeterInfo,
      @NonNull Group constraintGroupMeterInfoTitle, @NonNull ConstraintLayout constraintMeterInfo,
      @NonNull ConstraintLayout constraintMeterInfoCenter,
      @NonNull ConstraintLayout constraintMeterInfoCollectReadings,
      @NonNull ConstraintLayout constraintMeterInfoNoNewResult,
      @NonNull ConstraintLayout constraintMeterInfoNotNow,
      @NonNull ConstraintLayout constraintMeterInfoPressMainKey,
      @NonNull ConstraintLayout constraintMeterInfoReSearch,
      @NonNull ConstraintLayout constraintMeterInfoResult,
      @NonNull ConstraintLayout constraintMeterInfoSearch,
      @NonNull ConstraintLayout constraintMeterInfocollectPercent,
      @NonNull ConstraintLayout constraintProductDetail,
      @NonNull ConstraintLayout constraintWarrantyInfo,
      @NonNull CoordinatorLayout coordinatorMeterInfoRootView,
      @NonNull Guideline guidelineMeterInfoNoNewResult,
      @NonNull AppCompatImageView imgDeleteMeter, @NonNull CircleImageView imgMeterInfoAvatar,
      @NonNull AppCompatImageView imgMeterInfoBack,
      @NonNull AppCompatImageView imgMeterInfoBloodIcon,
      @NonNull AppCompatImageView imgMeterInfoCancel,
      @NonNull AppCompatImageView imgMeterInfoMeterIcon,
      @NonNull AppCompatImageView imgMeterInfoNoMeterFound,
      @NonNull AppCompatImageView imgMeterInfoPressKeyButton,
      @NonNull AppCompatImageView imgMeterInfoPressMeter,
      @NonNull AppCompatImageView imgMeterInfoPressMeterFlicker,
      @NonNull AppCompatImageView imgMeterInfoReSearch,
      @NonNull AppCompatImageView imgMeterInfoSearchMeter,
      @NonNull AppCompatImageView imgPagerLeftArrow,
      @NonNull AppCompatImageView imgPagerRightArrow, @NonNull AppCompatImageView imgQCTestPage,
      @NonNull AppCompatImageView imgWarrantyPage,
      @NonNull IncludeMeterRegisterMenuBinding includeMeterInfoRegisterMenu,
      @NonNull IncludeMeterRegisterDoneBinding includeMeterInfoRegisterMeterDone,
      @NonNull IncludeRegisterMeterBinding includeMeterInfoStartWarranty,
      @NonNull LinearLayout linearDeleteMeter, @NonNull LinearLayout linearMeterInfoBack,
      @NonNull LinearLayoutCompat linearMeterInfoCancel,
      @NonNull LinearLayout linearMeterInfoIndicate, @NonNull LinearLayout linearPagerLeftArrow,
      @NonNull LinearLayout linearPagerRightArrow, @NonNull LinearLayout linearQCTest,
      @NonNull ProgressBar progressMeterInfoLoadingData,
      @NonNull ProgressBar progressMeterInfoLoadingDataGreen,
      @NonNull ProgressBar progressMeterInfoSearch, @NonNull VerticalScrollView scrollRootView,
      @NonNull AppCompatTextView textFwVersionDetail,
      @NonNull AppCompatTextView textFwVersionTitle,
      @NonNull AppCompatTextView textMeterInfoLoadingData,
      @NonNull AppCompatTextView textMeterInfoMeterOrAdd,
      @NonNull AppCompatTextView textMeterInfoNoMeterFound,
      @NonNull AppCompatTextView textMeterInfoNoMeterFoundDescription,
      @NonNull AppCompatTextView textMeterInfoNoNewData,
      @NonNull AppCompatTextView textMeterInfoNoNewDataResultDay,
      @NonNull AppCompatTextView textMeterInfoNoNewDataResultLastDate,
      @NonNull AppCompatTextView textMeterInfoNotNow,
      @NonNull AppCompatTextView textMeterInfoPatientNameOrAdd,
      @NonNull AppCompatTextView textMeterInfoPressMsg,
      @NonNull AppCompatTextView textMeterInfoResultCounts,
      @NonNull AppCompatTextView textMeterInfoResultCountsDate,
      @NonNull AppCompatTextView textMeterInfoResultHyperNum,
      @NonNull AppCompatTextView textMeterInfoResultHyperPercent,
      @NonNull AppCompatTextView textMeterInfoResultHypoNum,
      @NonNull AppCompatTextView textMeterInfoResultHypoPercent,
      @NonNull AppCompatTextView textMeterInfoResultInDay, @NonNull AppCompatTextView textMeterInfoSearch,
      @NonNull AppCompatTextView textMeterInfoSelectMeter, @NonNull AppCompatTextView textMeterNameDetail,
      @NonNull AppCompatTextView textMeterNameTitle, @NonNull AppCompatTextView textProductDetail,
      @NonNull AppCompatTextView textQCTestDetail, @NonNull AppCompatTextView textQCTestTitle,
      @NonNull AppCompatTextView textSerialNumberDetail,
      @NonNull AppCompatTextView textSerialNumberTitle,
      @NonNull AppCompatTextView textWarrantyDetail,
      @NonNull AppCompatTextView textWarrantyTitle, @NonNull View viewFwVersionAndWarranty,
      @NonNull View viewMeterInfoResultSeparator,
      @NonNull View viewMeterInfoTransparencyBackground, @NonNull View viewNameAndSN,
      @NonNull ViewPager viewPagerMeterInfo, @NonNull View viewSNAndFwVersion,
      @NonNull View viewWarrantyAndQCTest, @NonNull WheelView wheelMeterInfoView) {
    // Plain field assignments with no side effects. The parameter order must match the argument
    // order in bind, because many parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.btnMeterInfo = btnMeterInfo;
    this.collectIndicatorMeterInfo = collectIndicatorMeterInfo;
    this.constraintGroupMeterInfoTitle = constraintGroupMeterInfoTitle;
    this.constraintMeterInfo = constraintMeterInfo;
    this.constraintMeterInfoCenter = constraintMeterInfoCenter;
    this.constraintMeterInfoCollectReadings = constraintMeterInfoCollectReadings;
    this.constraintMeterInfoNoNewResult = constraintMeterInfoNoNewResult;
    this.constraintMeterInfoNotNow = constraintMeterInfoNotNow;
    this.constraintMeterInfoPressMainKey = constraintMeterInfoPressMainKey;
    this.constraintMeterInfoReSearch = constraintMeterInfoReSearch;
    this.constraintMeterInfoResult = constraintMeterInfoResult;
    this.constraintMeterInfoSearch = constraintMeterInfoSearch;
    this.constraintMeterInfocollectPercent = constraintMeterInfocollectPercent;
    this.constraintProductDetail = constraintProductDetail;
    this.constraintWarrantyInfo = constraintWarrantyInfo;
    // Receives the same CoordinatorLayout as rootView two parameters earlier, so both fields alias
    // one view.
    this.coordinatorMeterInfoRootView = coordinatorMeterInfoRootView;
    this.guidelineMeterInfoNoNewResult = guidelineMeterInfoNoNewResult;
    this.imgDeleteMeter = imgDeleteMeter;
    this.imgMeterInfoAvatar = imgMeterInfoAvatar;
    this.imgMeterInfoBack = imgMeterInfoBack;
    this.imgMeterInfoBloodIcon = imgMeterInfoBloodIcon;
    this.imgMeterInfoCancel = imgMeterInfoCancel;
    this.imgMeterInfoMeterIcon = imgMeterInfoMeterIcon;
    this.imgMeterInfoNoMeterFound = imgMeterInfoNoMeterFound;
    this.imgMeterInfoPressKeyButton = imgMeterInfoPressKeyButton;
    this.imgMeterInfoPressMeter = imgMeterInfoPressMeter;
    this.imgMeterInfoPressMeterFlicker = imgMeterInfoPressMeterFlicker;
    this.imgMeterInfoReSearch = imgMeterInfoReSearch;
    this.imgMeterInfoSearchMeter = imgMeterInfoSearchMeter;
    this.imgPagerLeftArrow = imgPagerLeftArrow;
    this.imgPagerRightArrow = imgPagerRightArrow;
    this.imgQCTestPage = imgQCTestPage;
    this.imgWarrantyPage = imgWarrantyPage;
    // Stores the nested binding objects themselves. Their view fields are read through these
    // references, not copied here.
    this.includeMeterInfoRegisterMenu = includeMeterInfoRegisterMenu;
    this.includeMeterInfoRegisterMeterDone = includeMeterInfoRegisterMeterDone;
    this.includeMeterInfoStartWarranty = includeMeterInfoStartWarranty;
    this.linearDeleteMeter = linearDeleteMeter;
    this.linearMeterInfoBack = linearMeterInfoBack;
    this.linearMeterInfoCancel = linearMeterInfoCancel;
    this.linearMeterInfoIndicate = linearMeterInfoIndicate;
    this.linearPagerLeftArrow = linearPagerLeftArrow;
    this.linearPagerRightArrow = linearPagerRightArrow;
    this.linearQCTest = linearQCTest;
    this.progressMeterInfoLoadingData = progressMeterInfoLoadingData;
    this.progressMeterInfoLoadingDataGreen = progressMeterInfoLoadingDataGreen;
    this.progressMeterInfoSearch = progressMeterInfoSearch;
    this.scrollRootView = scrollRootView;
    this.textFwVersionDetail = textFwVersionDetail;
    this.textFwVersionTitle = textFwVersionTitle;
    this.textMeterInfoLoadingData = textMeterInfoLoadingData;
    this.textMeterInfoMeterOrAdd = textMeterInfoMeterOrAdd;
    this.textMeterInfoNoMeterFound = textMeterInfoNoMeterFound;
    this.textMeterInfoNoMeterFoundDescription = textMeterInfoNoMeterFoundDescription;
    this.textMeterInfoNoNewData = textMeterInfoNoNewData;
    this.textMeterInfoNoNewDataResultDay = textMeterInfoNoNewDataResultDay;
    this.textMeterInfoNoNewDataResultLastDate = textMeterInfoNoNewDataResultLastDate;
    this.textMeterInfoNotNow = textMeterInfoNotNow;
    this.textMeterInfoPatientNameOrAdd = textMeterInfoPatientNameOrAdd;
    this.textMeterInfoPressMsg = textMeterInfoPressMsg;
    this.textMeterInfoResultCounts = textMeterInfoResultCounts;
    this.textMeterInfoResultCountsDate = textMeterInfoResultCountsDate;
    this.textMeterInfoResultHyperNum = textMeterInfoResultHyperNum;
    this.textMeterInfoResultHyperPercent = textMeterInfoResultHyperPercent;
    this.textMeterInfoResultHypoNum = textMeterInfoResultHypoNum;
    this.textMeterInfoResultHypoPercent = textMeterInfoResultHypoPercent;
    this.textMeterInfoResultInDay = textMeterInfoResultInDay;
    this.textMeterInfoSearch = textMeterInfoSearch;
    this.textMeterInfoSelectMeter = textMeterInfoSelectMeter;
    this.textMeterNameDetail = textMeterNameDetail;
    this.textMeterNameTitle = textMeterNameTitle;
    this.textProductDetail = textProductDetail;
    this.textQCTestDetail = textQCTestDetail;
    this.textQCTestTitle = textQCTestTitle;
    this.textSerialNumberDetail = textSerialNumberDetail;
    this.textSerialNumberTitle = textSerialNumberTitle;
    this.textWarrantyDetail = textWarrantyDetail;
    this.textWarrantyTitle = textWarrantyTitle;
    this.viewFwVersionAndWarranty = viewFwVersionAndWarranty;
    this.viewMeterInfoResultSeparator = viewMeterInfoResultSeparator;
    this.viewMeterInfoTransparencyBackground = viewMeterInfoTransparencyBackground;
    this.viewNameAndSN = viewNameAndSN;
    this.viewPagerMeterInfo = viewPagerMeterInfo;
    this.viewSNAndFwVersion = viewSNAndFwVersion;
    this.viewWarrantyAndQCTest = viewWarrantyAndQCTest;
    this.wheelMeterInfoView = wheelMeterInfoView;
  }

  /**
   * Returns the CoordinatorLayout passed to the constructor. It is identical to
   * coordinatorMeterInfoRootView, and also to the view returned by inflation, because inflate
   * passes that very view to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The inflater therefore has no parent to build
   * layout params from, and the root's layout_ attributes in the XML are not applied until the
   * returned root is added somewhere.
   */
  @NonNull
  public static ActivityMeterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; with a null parent, the addView call
   * throws NullPointerException. If attachToParent is false, parent may be null and is used only
   * for layout params.
   */
  @NonNull
  public static ActivityMeterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asked to attach. With false,
    // LayoutInflater returns the inflated layout root itself rather than the parent, and that root
    // is what bind needs.
    View root = inflater.inflate(R.layout.activity_meter_info, parent, false);
    // Attaching here instead of through the inflater keeps root pointing at the layout's own
    // CoordinatorLayout. If the inflater had attached, it would have returned parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, never the parent. When bind fails, the root has already been added
    // to parent if attachment was requested, and the exception propagates after that.
    return bind(root);
  }

  /**
   * Accepts any View, but it must be the CoordinatorLayout root of this layout. A different layout
   * fails on its first missing id with NullPointerException. A root of another class that still
   * contains every id fails later, at the cast to CoordinatorLayout, with ClassCastException.
   */
  @NonNull
  public static ActivityMeterInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so the value set just before a failed lookup is still
    // readable after the break.
    int id;
    // A labelled block used as an early exit. Success returns from inside it, while any break
    // skips the rest and falls through to the exception. The label and the later String local
    // share a name, which Java allows because labels and variables are separate namespaces.
    missingId: {
      // Each step follows the same pattern: set id, look it up, and break if the result is null.
      // Setting id first is what lets the error path name the view that failed.
      id = R.id.btnMeterInfo;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its result is cast to the type of the receiving local, so a view of an
      // incompatible class at this id throws ClassCastException rather than breaking.
      AppCompatButton btnMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMeterInfo == null) {
        // Leaves the block immediately, so no later id is checked. With several ids missing, only
        // the first in this order is reported.
        break missingId;
      }

      id = R.id.collect_indicator_meterInfo;
      CollectIndicatorView collectIndicatorMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (collectIndicatorMeterInfo == null) {
        break missingId;
      }

      id = R.id.constraint_group_MeterInfo_Title;
      Group constraintGroupMeterInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintGroupMeterInfoTitle == null) {
        break missingId;
      }

      id = R.id.constraintMeterInfo;
      ConstraintLayout constraintMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintMeterInfo == null) {
        break missingId;
      }

      id = R.id.constraintMeterInfoCenter;
      ConstraintLayout constraintMeterInfoCenter = ViewBindings.findChildViewById(rootView, id);
      if (constraintMeterInfoCenter == null) {
        break missingId;
      }

      id = R.id.constraint_MeterInfo_Collect_Readings;
      ConstraintLayout constraintMeterInfoCollectReadings = ViewBindings.findChildViewById(rootView, id);
      if (constraintMeterInfoCollectReadings == null) {
        break missingId;
      }

      id = R.id.constraint_MeterInfo_No_New_Result;
      ConstraintLayout constraintMeterInfoNoNewResult = ViewBindings.findChildViewById(rootView, id);
      if (constraintMeterInfoNoNewResult == null) {
        break missingId;
      }

      id = R.id.constraintMeterInfoNotNow;
      ConstraintLayout constraintMeterInfoNotNow = ViewBindings.findChildViewById(rootView, id);
      if (constraintMeterInfoNotNow == null) {
        break missingId;
      }

      id = R.id.constraint_MeterInfo_Press_Main_Key;
      ConstraintLayout constraintMeterInfoPressMainKey = ViewBindings.findChildViewById(rootView, id);
      if (constraintMeterInfoPressMainKey == null) {
        break missingId;
      }

      id = R.id.constraintMeterInfoReSearch;
      ConstraintLayout constraintMeterInfoReSearch = ViewBindings.findChildViewById(rootView, id);
      if (constraintMeterInfoReSearch == null) {
        break missingId;
      }

      id = R.id.constraint_MeterInfo_Result;
      ConstraintLayout constraintMeterInfoResult = ViewBindings.findChildViewById(rootView, id);
      if (constraintMeterInfoResult == null) {
        break missingId;
      }

      id = R.id.constraint_MeterInfo_Search;
      ConstraintLayout constraintMeterInfoSearch = ViewBindings.findChildViewById(rootView, id);
      if (constraintMeterInfoSearch == null) {
        break missingId;
      }

      id = R.id.constraintMeterInfocollect_percent;
      ConstraintLayout constraintMeterInfocollectPercent = ViewBindings.findChildViewById(rootView, id);
      if (constraintMeterInfocollectPercent == null) {
        break missingId;
      }

      id = R.id.constraint_product_detail;
      ConstraintLayout constraintProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (constraintProductDetail == null) {
        break missingId;
      }

      id = R.id.constraintWarrantyInfo;
      ConstraintLayout constraintWarrantyInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintWarrantyInfo == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById does not test the root
      // itself. A non-CoordinatorLayout root throws ClassCastException here, once every earlier
      // lookup has passed.
      CoordinatorLayout coordinatorMeterInfoRootView = (CoordinatorLayout) rootView;

      // Lookups resume after the cast. Everything checked from here on can still break to the
      // error path even though the root cast already succeeded.
      id = R.id.guidelineMeterInfoNoNewResult;
      Guideline guidelineMeterInfoNoNewResult = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMeterInfoNoNewResult == null) {
        break missingId;
      }

      id = R.id.imgDeleteMeter;
      AppCompatImageView imgDeleteMeter = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteMeter == null) {
        break missingId;
      }

      id = R.id.img_MeterInfo_Avatar;
      // The assignment needs only a CircleImageView or a subclass. Any other view type found at
      // this id throws ClassCastException instead of taking the break.
      CircleImageView imgMeterInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgMeterInfoAvatar == null) {
        break missingId;
      }

      id = R.id.img_MeterInfo_Back;
      AppCompatImageView imgMeterInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (imgMeterInfoBack == null) {
        break missingId;
      }

      id = R.id.imgMeterInfoBloodIcon;
      AppCompatImageView imgMeterInfoBloodIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMeterInfoBloodIcon == null) {
        break missingId;
      }

      id = R.id.imgMeterInfoCancel;
      AppCompatImageView imgMeterInfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgMeterInfoCancel == null) {
        break missingId;
      }

      id = R.id.imgMeterInfoMeterIcon;
      AppCompatImageView imgMeterInfoMeterIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMeterInfoMeterIcon == null) {
        break missingId;
      }

      id = R.id.img_MeterInfo_No_Meter_Found;
      AppCompatImageView imgMeterInfoNoMeterFound = ViewBindings.findChildViewById(rootView, id);
      if (imgMeterInfoNoMeterFound == null) {
        break missingId;
      }

      id = R.id.img_MeterInfo_Press_Key_Button;
      AppCompatImageView imgMeterInfoPressKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (imgMeterInfoPressKeyButton == null) {
        break missingId;
      }

      id = R.id.imgMeterInfoPressMeter;
      AppCompatImageView imgMeterInfoPressMeter = ViewBindings.findChildViewById(rootView, id);
      if (imgMeterInfoPressMeter == null) {
        break missingId;
      }

      id = R.id.imgMeterInfoPressMeterFlicker;
      AppCompatImageView imgMeterInfoPressMeterFlicker = ViewBindings.findChildViewById(rootView, id);
      if (imgMeterInfoPressMeterFlicker == null) {
        break missingId;
      }

      id = R.id.imgMeterInfoReSearch;
      AppCompatImageView imgMeterInfoReSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgMeterInfoReSearch == null) {
        break missingId;
      }

      id = R.id.img_Meter_Info_Search_Meter;
      AppCompatImageView imgMeterInfoSearchMeter = ViewBindings.findChildViewById(rootView, id);
      if (imgMeterInfoSearchMeter == null) {
        break missingId;
      }

      id = R.id.imgPagerLeftArrow;
      AppCompatImageView imgPagerLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgPagerLeftArrow == null) {
        break missingId;
      }

      id = R.id.img_PagerRightArrow;
      AppCompatImageView imgPagerRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgPagerRightArrow == null) {
        break missingId;
      }

      id = R.id.imgQCTestPage;
      AppCompatImageView imgQCTestPage = ViewBindings.findChildViewById(rootView, id);
      if (imgQCTestPage == null) {
        break missingId;
      }

      id = R.id.imgWarrantyPage;
      AppCompatImageView imgWarrantyPage = ViewBindings.findChildViewById(rootView, id);
      if (imgWarrantyPage == null) {
        break missingId;
      }

      id = R.id.include_MeterInfo_Register_Menu;
      // Found as a plain View, because what sits at an include id is the root of the included
      // layout, not a widget of a known type.
      View includeMeterInfoRegisterMenu = ViewBindings.findChildViewById(rootView, id);
      if (includeMeterInfoRegisterMenu == null) {
        break missingId;
      }
      // Runs only once the include view is known to be non-null. Any failure inside the nested
      // bind propagates out of this method, not through the missingId break.
      IncludeMeterRegisterMenuBinding binding_includeMeterInfoRegisterMenu = IncludeMeterRegisterMenuBinding.bind(includeMeterInfoRegisterMenu);

      id = R.id.include_MeterInfo_Register_Meter_Done;
      View includeMeterInfoRegisterMeterDone = ViewBindings.findChildViewById(rootView, id);
      if (includeMeterInfoRegisterMeterDone == null) {
        break missingId;
      }
      // Same pattern for the second include: null check first, then the nested bind on the found
      // view.
      IncludeMeterRegisterDoneBinding binding_includeMeterInfoRegisterMeterDone = IncludeMeterRegisterDoneBinding.bind(includeMeterInfoRegisterMeterDone);

      id = R.id.include_MeterInfo_StartWarranty;
      View includeMeterInfoStartWarranty = ViewBindings.findChildViewById(rootView, id);
      if (includeMeterInfoStartWarranty == null) {
        break missingId;
      }
      // Third and last include. After this point, all three nested bindings are ready for the
      // constructor.
      IncludeRegisterMeterBinding binding_includeMeterInfoStartWarranty = IncludeRegisterMeterBinding.bind(includeMeterInfoStartWarranty);

      id = R.id.linearDeleteMeter;
      LinearLayout linearDeleteMeter = ViewBindings.findChildViewById(rootView, id);
      if (linearDeleteMeter == null) {
        break missingId;
      }

      id = R.id.linearMeterInfoBack;
      LinearLayout linearMeterInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (linearMeterInfoBack == null) {
        break missingId;
      }

      id = R.id.linearMeterInfoCancel;
      // The local is typed LinearLayoutCompat to match its field. A plain LinearLayout at this id
      // would throw ClassCastException here.
      LinearLayoutCompat linearMeterInfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (linearMeterInfoCancel == null) {
        break missingId;
      }

      id = R.id.linear_MeterInfo_Indicate;
      LinearLayout linearMeterInfoIndicate = ViewBindings.findChildViewById(rootView, id);
      if (linearMeterInfoIndicate == null) {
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

      id = R.id.linearQCTest;
      LinearLayout linearQCTest = ViewBindings.findChildViewById(rootView, id);
      if (linearQCTest == null) {
        break missingId;
      }

      id = R.id.progress_MeterInfo_Loading_Data;
      ProgressBar progressMeterInfoLoadingData = ViewBindings.findChildViewById(rootView, id);
      if (progressMeterInfoLoadingData == null) {
        break missingId;
      }

      id = R.id.progress_MeterInfo_Loading_Data_green;
      ProgressBar progressMeterInfoLoadingDataGreen = ViewBindings.findChildViewById(rootView, id);
      if (progressMeterInfoLoadingDataGreen == null) {
        break missingId;
      }

      id = R.id.progressMeterInfoSearch;
      ProgressBar progressMeterInfoSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressMeterInfoSearch == null) {
        break missingId;
      }

      id = R.id.scroll_RootView;
      // This is a child of the root found by id. The real root was already taken by the cast
      // earlier.
      VerticalScrollView scrollRootView = ViewBindings.findChildViewById(rootView, id);
      if (scrollRootView == null) {
        break missingId;
      }

      id = R.id.text_fw_version_detail;
      AppCompatTextView textFwVersionDetail = ViewBindings.findChildViewById(rootView, id);
      if (textFwVersionDetail == null) {
        break missingId;
      }

      id = R.id.textFwVersionTitle;
      AppCompatTextView textFwVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFwVersionTitle == null) {
        break missingId;
      }

      id = R.id.text_MeterInfo_Loading_Data;
      AppCompatTextView textMeterInfoLoadingData = ViewBindings.findChildViewById(rootView, id);
      if (textMeterInfoLoadingData == null) {
        break missingId;
      }

      id = R.id.text_MeterInfo_Meter_or_Add;
      AppCompatTextView textMeterInfoMeterOrAdd = ViewBindings.findChildViewById(rootView, id);
      if (textMeterInfoMeterOrAdd == null) {
        break missingId;
      }

      id = R.id.text_MeterInfo_No_Meter_Found;
      AppCompatTextView textMeterInfoNoMeterFound = ViewBindings.findChildViewById(rootView, id);
      if (textMeterInfoNoMeterFound == null) {
        break missingId;
      }

      id = R.id.text_MeterInfo_No_Meter_Found_Description;
      AppCompatTextView textMeterInfoNoMeterFoundDescription = ViewBindings.findChildViewById(rootView, id);
      if (textMeterInfoNoMeterFoundDescription == null) {
        break missingId;
      }

      id = R.id.textMeterInfoNoNewData;
      AppCompatTextView textMeterInfoNoNewData = ViewBindings.findChildViewById(rootView, id);
      if (textMeterInfoNoNewData == null) {
        break missingId;
      }

      id = R.id.text_MeterInfo_No_New_Data_Result_Day;
      AppCompatTextView textMeterInfoNoNewDataResultDay = ViewBindings.findChildViewById(rootView, id);
      if (textMeterInfoNoNewDataResultDay == null) {
        break missingId;
      }

      id = R.id.text_MeterInfo_No_New_Data_Result_LastDate;
      AppCompatTextView textMeterInfoNoNewDataResultLastDate = ViewBindings.findChildViewById(rootView, id);
      if (textMeterInfoNoNewDataResultLastDate == null) {
        break missingId;
      }

      id = R.id.text_MeterInfo_Not_Now;
      AppCompatTextView textMeterInfoNotNow = ViewBindings.findChildViewById(rootView, id);
      if (textMeterInfoNotNow == null) {
        break missingId;
      }

      id = R.id.text_MeterInfo_Patient_Name_or_add;
      AppCompatTextView textMeterInfoPatientNameOrAdd = ViewBindings.findChildViewById(rootView, id);
      if (textMeterInfoPatientNameOrAdd == null) {
        break missingId;
      }

      id = R.id.textMeterInfoPressMsg;
      AppCompatTextView textMeterInfoPressMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMeterInfoPressMsg == null) {
        break missingId;
      }

      id = R.id.text_MeterInfo_Result_Counts;
      AppCompatTextView textMeterInfoResultCounts = ViewBindings.findChildViewById(rootView, id);
      if (textMeterInfoResultCounts == null) {
        break missingId;
      }

      id = R.id.text_MeterInfo_Result_Counts_Date;
      AppCompatTextView textMeterInfoResultCountsDate = ViewBindings.findChildViewById(rootView, id);
      if (textMeterInfoResultCountsDate == null) {
        break missingId;
      }

      id = R.id.text_MeterInfo_Result_HyperNum;
      AppCompatTextView textMeterInfoResultHyperNum = ViewBindings.findChildViewById(rootView, id);
      if (textMeterInfoResultHyperNum == null) {
        break missingId;
      }

      id = R.id.text_MeterInfo_Result_HyperPercent;
      AppCompatTextView textMeterInfoResultHyperPercent = ViewBindings.findChildViewById(rootView, id);
      if (textMeterInfoResultHyperPercent == null) {
        break missingId;
      }

      id = R.id.text_MeterInfo_Result_HypoNum;
      AppCompatTextView textMeterInfoResultHypoNum = ViewBindings.findChildViewById(rootView, id);
      if (textMeterInfoResultHypoNum == null) {
        break missingId;
      }

      id = R.id.text_MeterInfo_Result_HypoPercent;
      AppCompatTextView textMeterInfoResultHypoPercent = ViewBindings.findChildViewById(rootView, id);
      if (textMeterInfoResultHypoPercent == null) {
        break missingId;
      }

      id = R.id.text_MeterInfo_Result_InDay;
      AppCompatTextView textMeterInfoResultInDay = ViewBindings.findChildViewById(rootView, id);
      if (textMeterInfoResultInDay == null) {
        break missingId;
      }

      id = R.id.textMeterInfoSearch;
      AppCompatTextView textMeterInfoSearch = ViewBindings.findChildViewById(rootView, id);
      if (textMeterInfoSearch == null) {
        break missingId;
      }

      id = R.id.text_MeterInfo_Select_Meter;
      AppCompatTextView textMeterInfoSelectMeter = ViewBindings.findChildViewById(rootView, id);
      if (textMeterInfoSelectMeter == null) {
        break missingId;
      }

      id = R.id.text_MeterName_Detail;
      AppCompatTextView textMeterNameDetail = ViewBindings.findChildViewById(rootView, id);
      if (textMeterNameDetail == null) {
        break missingId;
      }

      id = R.id.textMeterNameTitle;
      AppCompatTextView textMeterNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMeterNameTitle == null) {
        break missingId;
      }

      id = R.id.textProductDetail;
      AppCompatTextView textProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (textProductDetail == null) {
        break missingId;
      }

      id = R.id.text_QCTest_Detail;
      AppCompatTextView textQCTestDetail = ViewBindings.findChildViewById(rootView, id);
      if (textQCTestDetail == null) {
        break missingId;
      }

      id = R.id.textQCTestTitle;
      AppCompatTextView textQCTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (textQCTestTitle == null) {
        break missingId;
      }

      id = R.id.text_SerialNumber_Detail;
      AppCompatTextView textSerialNumberDetail = ViewBindings.findChildViewById(rootView, id);
      if (textSerialNumberDetail == null) {
        break missingId;
      }

      id = R.id.textSerialNumberTitle;
      AppCompatTextView textSerialNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSerialNumberTitle == null) {
        break missingId;
      }

      id = R.id.text_warranty_detail;
      AppCompatTextView textWarrantyDetail = ViewBindings.findChildViewById(rootView, id);
      if (textWarrantyDetail == null) {
        break missingId;
      }

      id = R.id.textWarrantyTitle;
      AppCompatTextView textWarrantyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWarrantyTitle == null) {
        break missingId;
      }

      id = R.id.viewFwVersionAndWarranty;
      View viewFwVersionAndWarranty = ViewBindings.findChildViewById(rootView, id);
      if (viewFwVersionAndWarranty == null) {
        break missingId;
      }

      id = R.id.viewMeterInfoResultSeparator;
      View viewMeterInfoResultSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterInfoResultSeparator == null) {
        break missingId;
      }

      id = R.id.viewMeterInfoTransparencyBackground;
      View viewMeterInfoTransparencyBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterInfoTransparencyBackground == null) {
        break missingId;
      }

      id = R.id.viewNameAndSN;
      View viewNameAndSN = ViewBindings.findChildViewById(rootView, id);
      if (viewNameAndSN == null) {
        break missingId;
      }

      id = R.id.view_pager_MeterInfo;
      ViewPager viewPagerMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMeterInfo == null) {
        break missingId;
      }

      id = R.id.viewSNAndFwVersion;
      View viewSNAndFwVersion = ViewBindings.findChildViewById(rootView, id);
      if (viewSNAndFwVersion == null) {
        break missingId;
      }

      id = R.id.viewWarrantyAndQCTest;
      View viewWarrantyAndQCTest = ViewBindings.findChildViewById(rootView, id);
      if (viewWarrantyAndQCTest == null) {
        break missingId;
      }

      id = R.id.wheel_MeterInfo_view;
      // Last lookup. Passing its null check means every required id under rootView was found.
      WheelView wheelMeterInfoView = ViewBindings.findChildViewById(rootView, id);
      if (wheelMeterInfoView == null) {
        break missingId;
      }

      // Reached only when no break fired. rootView is cast a second time here, which succeeds
      // because the earlier cast already passed. The arguments follow the constructor's parameter
      // order exactly, including the same root passed again as coordinatorMeterInfoRootView.
      return new ActivityMeterInfoBinding((CoordinatorLayout) rootView, btnMeterInfo,
          collectIndicatorMeterInfo, constraintGroupMeterInfoTitle, constraintMeterInfo,
          constraintMeterInfoCenter, constraintMeterInfoCollectReadings,
          constraintMeterInfoNoNewResult, constraintMeterInfoNotNow, constraintMeterInfoPressMainKey,
          constraintMeterInfoReSearch, constraintMeterInfoResult, constraintMeterInfoSearch,
          constraintMeterInfocollectPercent, constraintProductDetail, constraintWarrantyInfo,
          coordinatorMeterInfoRootView, guidelineMeterInfoNoNewResult, imgDeleteMeter,
          imgMeterInfoAvatar, imgMeterInfoBack, imgMeterInfoBloodIcon, imgMeterInfoCancel,
          imgMeterInfoMeterIcon, imgMeterInfoNoMeterFound, imgMeterInfoPressKeyButton,
          imgMeterInfoPressMeter, imgMeterInfoPressMeterFlicker, imgMeterInfoReSearch,
          imgMeterInfoSearchMeter, imgPagerLeftArrow, imgPagerRightArrow, imgQCTestPage,
          imgWarrantyPage, binding_includeMeterInfoRegisterMenu,
          binding_includeMeterInfoRegisterMeterDone, binding_includeMeterInfoStartWarranty,
          linearDeleteMeter, linearMeterInfoBack, linearMeterInfoCancel, linearMeterInfoIndicate,
          linearPagerLeftArrow, linearPagerRightArrow, linearQCTest, progressMeterInfoLoadingData,
          progressMeterInfoLoadingDataGreen, progressMeterInfoSearch, scrollRootView,
          textFwVersionDetail, textFwVersionTitle, textMeterInfoLoadingData,
          textMeterInfoMeterOrAdd, textMeterInfoNoMeterFound, textMeterInfoNoMeterFoundDescription,
          textMeterInfoNoNewData, textMeterInfoNoNewDataResultDay,
          textMeterInfoNoNewDataResultLastDate, textMeterInfoNotNow, textMeterInfoPatientNameOrAdd,
          textMeterInfoPressMsg, textMeterInfoResultCounts, textMeterInfoResultCountsDate,
          textMeterInfoResultHyperNum, textMeterInfoResultHyperPercent, textMeterInfoResultHypoNum,
          textMeterInfoResultHypoPercent, textMeterInfoResultInDay, textMeterInfoSearch,
          textMeterInfoSelectMeter, textMeterNameDetail, textMeterNameTitle, textProductDetail,
          textQCTestDetail, textQCTestTitle, textSerialNumberDetail, textSerialNumberTitle,
          textWarrantyDetail, textWarrantyTitle, viewFwVersionAndWarranty,
          viewMeterInfoResultSeparator, viewMeterInfoTransparencyBackground, viewNameAndSN,
          viewPagerMeterInfo, viewSNAndFwVersion, viewWarrantyAndQCTest, wheelMeterInfoView);
    }
    // Each step assigns id before its lookup, so after a break id still holds the identifier that
    // was not found. getResourceName renders it as "package:type/entry"; for example, a missing
    // btnMeterInfo reads "com.belmerix.pmd:id/btnMeterInfo". An id missing from the resources
    // themselves makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only on the break path. The message is the fixed prefix followed by the resource
    // name, so callers see one id, the first missing one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
