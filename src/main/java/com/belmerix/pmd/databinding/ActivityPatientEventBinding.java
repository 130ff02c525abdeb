/*
 * Binds the activity_patient_event layout to typed view references. inflate creates the tree from
 * the layout resource and passes its root to bind, which resolves each required child by id and
 * hands the results to the private constructor. The root must be a ConstraintLayout; it serves as
 * both the value of getRoot and the constraintRoot field. bind either returns a binding with every
 * field non-null or throws an exception naming the first id it could not find, so callers never
 * see a partly filled binding.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;
import com.belmerix.pmd.widget.PatientMenuView;
import com.belmerix.pmd.widget.SearchBarView;

/**
 * Every public field below is final and non-null, set once by the constructor from the views bind
 * located, so code using the binding can read any of them without checks.
 */
public final class ActivityPatientEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPatientEventCollectOrTest;

  @NonNull
  public final AppCompatButton btnPatientEventScan;

  @NonNull
  public final AppCompatButton btnPatientEventSearchPatient;

  @NonNull
  public final AppCompatCheckBox checkboxScreeningHospitalizedPatients;

  @NonNull
  public final ConstraintLayout constraintPatientEventCancel;

  @NonNull
  public final ConstraintLayout constraintPatientEventLogout;

  @NonNull
  public final ConstraintLayout constraintPatientEventMenu;

  @NonNull
  public final ConstraintLayout constraintPatientEventSwitchList;

  /**
   * Not a separate child: bind sets this to rootView itself, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ConstraintLayout constraintSearchList;

  /**
   * Typed as the app's own PatientMenuView. The lookup in bind casts whatever view carries this id
   * to that class, so a view of another class there fails with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final PatientMenuView customPatientEventMenu;

  /**
   * Group and Guideline entries are layout helpers, yet they are views with ids and go through the
   * same required lookup, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Group groupInitial;

  @NonNull
  public final Group groupSearchList;

  @NonNull
  public final Guideline guidelineHorizontal10;

  @NonNull
  public final Guideline guidelineHorizontal60;

  @NonNull
  public final Guideline guidelineHorizontalCentral;

  @NonNull
  public final CircleImageView imgOperatorAvatar;

  @NonNull
  public final AppCompatImageView imgPatientEventCancel;

  @NonNull
  public final AppCompatImageView imgPatientEventLogout;

  @NonNull
  public final AppCompatImageView imgPatientEventMenu;

  @NonNull
  public final AppCompatImageView imgPatientEventSwitchList;

  @NonNull
  public final Guideline popupGuideLine;

  @NonNull
  public final ProgressBar progressBarPatientEvent;

  @NonNull
  public final RecyclerView recyclerPatientEvent;

  @NonNull
  public final SearchBarView searchBarBelow;

  @NonNull
  public final SearchBarView searchBarPopup;

  @NonNull
  public final SwipeRefreshLayout swipePatientEvent;

  @NonNull
  public final TextView textFilterInfo;

  @NonNull
  public final TextView textIdentityInfo;

  @NonNull
  public final TextView textOperatorName;

  @NonNull
  public final AppCompatTextView textPatientEventPlzWait;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View viewPatientEventMask;

  /**
   * Private, so bind is the only caller. Parameter order must match the argument list in bind's
   * return, since several neighbours share a type and a swap would still compile.
   */
  private ActivityPatientEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPatientEventCollectOrTest,
      @NonNull AppCompatButton btnPatientEventScan,
      @NonNull AppCompatButton btnPatientEventSearchPatient,
      @NonNull AppCompatCheckBox checkboxScreeningHospitalizedPatients,
      @NonNull ConstraintLayout constraintPatientEventCancel,
      @NonNull ConstraintLayout constraintPatientEventLogout,
      @NonNull ConstraintLayout constraintPatientEventMenu,
      @NonNull ConstraintLayout constraintPatientEventSwitchList,
      @NonNull ConstraintLayout constraintRoot,
      @NonNull ConstraintLayout constraintSearchList,
      @NonNull PatientMenuView customPatientEventMenu, @NonNull Group groupInitial,
      @NonNull Group groupSearchList, @NonNull Guideline guidelineHorizontal10,
      @NonNull Guideline guidelineHorizontal60, @NonNull Guideline guidelineHorizontalCentral,
      @NonNull CircleImageView imgOperatorAvatar,
      @NonNull AppCompatImageView imgPatientEventCancel,
      @NonNull AppCompatImageView imgPatientEventLogout,
      @NonNull AppCompatImageView imgPatientEventMenu,
      @NonNull AppCompatImageView imgPatientEventSwitchList,
      @NonNull Guideline popupGuideLine, @NonNull ProgressBar progressBarPatientEvent,
      @NonNull RecyclerView recyclerPatientEvent, @NonNull SearchBarView searchBarBelow,
      @NonNull SearchBarView searchBarPopup, @NonNull SwipeRefreshLayout swipePatientEvent,
      @NonNull TextView textFilterInfo, @NonNull TextView textIdentityInfo,
      @NonNull TextView textOperatorName,
      @NonNull AppCompatTextView textPatientEventPlzWait, @NonNull View viewPatientEventMask) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.btnPatientEventCollectOrTest = btnPatientEventCollectOrTest;
    this.btnPatientEventScan = btnPatientEventScan;
    this.btnPatientEventSearchPatient = btnPatientEventSearchPatient;
    this.checkboxScreeningHospitalizedPatients = checkboxScreeningHospitalizedPatients;
    this.constraintPatientEventCancel = constraintPatientEventCancel;
    this.constraintPatientEventLogout = constraintPatientEventLogout;
    this.constraintPatientEventMenu = constraintPatientEventMenu;
    this.constraintPatientEventSwitchList = constraintPatientEventSwitchList;
    this.constraintRoot = constraintRoot;
    this.constraintSearchList = constraintSearchList;
    this.customPatientEventMenu = customPatientEventMenu;
    this.groupInitial = groupInitial;
    this.groupSearchList = groupSearchList;
    this.guidelineHorizontal10 = guidelineHorizontal10;
    this.guidelineHorizontal60 = guidelineHorizontal60;
    this.guidelineHorizontalCentral = guidelineHorizontalCentral;
    this.imgOperatorAvatar = imgOperatorAvatar;
    this.imgPatientEventCancel = imgPatientEventCancel;
    this.imgPatientEventLogout = imgPatientEventLogout;
    this.imgPatientEventMenu = imgPatientEventMenu;
    this.imgPatientEventSwitchList = imgPatientEventSwitchList;
    this.popupGuideLine = popupGuideLine;
    this.progressBarPatientEvent = progressBarPatientEvent;
    this.recyclerPatientEvent = recyclerPatientEvent;
    this.searchBarBelow = searchBarBelow;
    this.searchBarPopup = searchBarPopup;
    this.swipePatientEvent = swipePatientEvent;
    this.textFilterInfo = textFilterInfo;
    this.textIdentityInfo = textIdentityInfo;
    this.textOperatorName = textOperatorName;
    this.textPatientEventPlzWait = textPatientEventPlzWait;
    this.viewPatientEventMask = viewPatientEventMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent while leaving
    // attachment to the branch below. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_patient_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so when one fails the exception leaves the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPatientEventBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // Every failed check breaks out of this labelled block with id left at the id that failed,
    // skipping the return, so only the statements after the block run. For example, if the three
    // buttons are found but checkbox_screening_hospitalized_patients is not, id equals
    // R.id.checkbox_screening_hospitalized_patients at the break, and that name goes into the
    // exception.
    missingId: {
      id = R.id.btnPatientEventCollectOrTest;
      // findChildViewById returns null when no view with the id is found, and that is the only
      // case these checks treat as missing. Lookups run in this fixed sequence, so when several
      // views are absent only the earliest one is reported.
      AppCompatButton btnPatientEventCollectOrTest = ViewBindings.findChildViewById(rootView, id);
      if (btnPatientEventCollectOrTest == null) {
        break missingId;
      }

      id = R.id.btnPatientEventScan;
      AppCompatButton btnPatientEventScan = ViewBindings.findChildViewById(rootView, id);
      if (btnPatientEventScan == null) {
        break missingId;
      }

      id = R.id.btnPatientEventSearchPatient;
      AppCompatButton btnPatientEventSearchPatient = ViewBindings.findChildViewById(rootView, id);
      if (btnPatientEventSearchPatient == null) {
        break missingId;
      }

      id = R.id.checkbox_screening_hospitalized_patients;
      AppCompatCheckBox checkboxScreeningHospitalizedPatients = ViewBindings.findChildViewById(rootView, id);
      if (checkboxScreeningHospitalizedPatients == null) {
        break missingId;
      }

      id = R.id.constraintPatientEventCancel;
      ConstraintLayout constraintPatientEventCancel = ViewBindings.findChildViewById(rootView, id);
      if (constraintPatientEventCancel == null) {
        break missingId;
      }

      id = R.id.constraintPatientEventLogout;
      ConstraintLayout constraintPatientEventLogout = ViewBindings.findChildViewById(rootView, id);
      if (constraintPatientEventLogout == null) {
        break missingId;
      }

      id = R.id.constraintPatientEventMenu;
      ConstraintLayout constraintPatientEventMenu = ViewBindings.findChildViewById(rootView, id);
      if (constraintPatientEventMenu == null) {
        break missingId;
      }

      id = R.id.constraintPatientEventSwitchList;
      ConstraintLayout constraintPatientEventSwitchList = ViewBindings.findChildViewById(rootView, id);
      if (constraintPatientEventSwitchList == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, so it is never reported missing and id is
      // not changed here. The cast throws ClassCastException if the root is some other layout,
      // before the remaining lookups run.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.constraintSearchList;
      ConstraintLayout constraintSearchList = ViewBindings.findChildViewById(rootView, id);
      if (constraintSearchList == null) {
        break missingId;
      }

      id = R.id.custom_patient_event_menu;
      PatientMenuView customPatientEventMenu = ViewBindings.findChildViewById(rootView, id);
      if (customPatientEventMenu == null) {
        break missingId;
      }

      id = R.id.group_initial;
      Group groupInitial = ViewBindings.findChildViewById(rootView, id);
      if (groupInitial == null) {
        break missingId;
      }

      id = R.id.group_search_list;
      Group groupSearchList = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchList == null) {
        break missingId;
      }

      // A miss is still reported through getResourceName, so the value must name a real resource.
      id = R.id.guidelineHorizontal10;
      Guideline guidelineHorizontal10 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal10 == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal60;
      Guideline guidelineHorizontal60 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal60 == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontalCentral;
      Guideline guidelineHorizontalCentral = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalCentral == null) {
        break missingId;
      }

      id = R.id.img_operator_avatar;
      CircleImageView imgOperatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgOperatorAvatar == null) {
        break missingId;
      }

      id = R.id.imgPatientEventCancel;
      AppCompatImageView imgPatientEventCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientEventCancel == null) {
        break missingId;
      }

      id = R.id.imgPatientEventLogout;
      AppCompatImageView imgPatientEventLogout = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientEventLogout == null) {
        break missingId;
      }

      id = R.id.imgPatientEventMenu;
      AppCompatImageView imgPatientEventMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientEventMenu == null) {
        break missingId;
      }

      id = R.id.img_patient_event_switch_list;
      AppCompatImageView imgPatientEventSwitchList = ViewBindings.findChildViewById(rootView, id);
      if (imgPatientEventSwitchList == null) {
        break missingId;
      }

      id = R.id.popupGuideLine;
      Guideline popupGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (popupGuideLine == null) {
        break missingId;
      }

      id = R.id.progress_bar_patient_event;
      ProgressBar progressBarPatientEvent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPatientEvent == null) {
        break missingId;
      }

      id = R.id.recycler_patient_event;
      RecyclerView recyclerPatientEvent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPatientEvent == null) {
        break missingId;
      }

      id = R.id.searchBarBelow;
      SearchBarView searchBarBelow = ViewBindings.findChildViewById(rootView, id);
      if (searchBarBelow == null) {
        break missingId;
      }

      // searchBarBelow and searchBarPopup share the SearchBarView type, so only the id decides
      // which field gets which view. Swapping the two ids still compiles and binds them the other
      // way round.
      id = R.id.search_bar_popup;
      SearchBarView searchBarPopup = ViewBindings.findChildViewById(rootView, id);
      if (searchBarPopup == null) {
        break missingId;
      }

      id = R.id.swipe_patient_event;
      SwipeRefreshLayout swipePatientEvent = ViewBindings.findChildViewById(rootView, id);
      if (swipePatientEvent == null) {
        break missingId;
      }

      id = R.id.text_filter_info;
      TextView textFilterInfo = ViewBindings.findChildViewById(rootView, id);
      if (textFilterInfo == null) {
        break missingId;
      }

      id = R.id.text_identity_info;
      TextView textIdentityInfo = ViewBindings.findChildViewById(rootView, id);
      if (textIdentityInfo == null) {
        break missingId;
      }

      id = R.id.text_operator_name;
      TextView textOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (textOperatorName == null) {
        break missingId;
      }

      id = R.id.text_patient_event_plz_wait;
      AppCompatTextView textPatientEventPlzWait = ViewBindings.findChildViewById(rootView, id);
      if (textPatientEventPlzWait == null) {
        break missingId;
      }

      id = R.id.viewPatientEventMask;
      // Assigned to plain View, so this lookup cannot fail on type; only an absent id stops it.
      View viewPatientEventMask = ViewBindings.findChildViewById(rootView, id);
      if (viewPatientEventMask == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView repeats the one already
      // stored in constraintRoot, so it cannot fail at this point.
      return new ActivityPatientEventBinding((ConstraintLayout) rootView,
          btnPatientEventCollectOrTest, btnPatientEventScan, btnPatientEventSearchPatient,
          checkboxScreeningHospitalizedPatients, constraintPatientEventCancel,
          constraintPatientEventLogout, constraintPatientEventMenu,
          constraintPatientEventSwitchList, constraintRoot, constraintSearchList,
          customPatientEventMenu, groupInitial, groupSearchList, guidelineHorizontal10,
          guidelineHorizontal60, guidelineHorizontalCentral, imgOperatorAvatar,
          imgPatientEventCancel, imgPatientEventLogout, imgPatientEventMenu,
          imgPatientEventSwitchList, popupGuideLine, progressBarPatientEvent, recyclerPatientEvent,
          searchBarBelow, searchBarPopup, swipePatientEvent, textFilterInfo, textIdentityInfo,
          textOperatorName, textPatientEventPlzWait, viewPatientEventMask);
    }
    // getResourceName throws Resources.NotFoundException for an id with no name. That would hide
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the fixed prefix plus the name from
    // getResourceName, so the message shows which layout id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
