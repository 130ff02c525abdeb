/*
 * Wraps the inflated views of the activity_about_patient layout in one object whose public final
 * fields point at each named child, so callers reach them without repeated findViewById calls. The
 * two inflate overloads create the view tree with a LayoutInflater and hand its root to bind; bind
 * can also be called directly on a tree inflated elsewhere. bind resolves every child ID under the
 * root and casts each result to its widget type. It then either builds the binding through the
 * private constructor or throws a NullPointerException naming the first ID it could not find. Once
 * built, the object holds no other state and its references never change, so it stays tied to the
 * one view tree it was bound to.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;

/**
 * ActivityAboutPatientBinding is a binding class for the layout
 * of the About Patient activity.
 * This class provides direct access to the UI components
 * defined in the associated XML layout file.
 */
public final class ActivityAboutPatientBinding implements ViewBinding {
  /**
   * The view that bind received, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so the layout's top-level element must be a ConstraintLayout or binding ends
   * in a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are grouped by widget type and sorted by name within each group, the same order in
   * which bind resolves them and the constructor takes them; keeping the three in step matters
   * because the constructor is positional and many neighbours share a type, so a swapped argument
   * would still compile.
   */
  @NonNull
  public final ConstraintLayout constraintAboutPatient;

  @NonNull
  public final ConstraintLayout constraintAboutPatientCareArea;

  @NonNull
  public final ConstraintLayout constraintAboutPatientPhone;

  @NonNull
  public final ConstraintLayout constraintAboutPatientProfile;

  @NonNull
  public final ConstraintLayout constraintAboutPatientTargetRange;

  @NonNull
  public final AppCompatImageView imgAboutPatientAddMeter;

  /**
   * Typed as the app's own CircleImageView rather than an AppCompat class, so the layout must
   * declare that widget, or a subclass of it, under this ID for the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView imgAboutPatientAvatar;

  @NonNull
  public final AppCompatImageView imgAboutPatientCountry;

  @NonNull
  public final AppCompatImageView imgAboutPatientDismiss;

  @NonNull
  public final AppCompatImageView imgAboutPatientEditCareArea;

  @NonNull
  public final AppCompatImageView imgAboutPatientEditProfile;

  @NonNull
  public final AppCompatImageView imgAboutPatientEditTargetRange;

  @NonNull
  public final AppCompatImageView imgAboutPatientPhone;

  @NonNull
  public final LinearLayout linearAboutPatientCareArea;

  /**
   * Held only as a reference: nothing in this class adds, removes or reads children of this
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout linearAboutPatientMeterList;

  /**
   * Most text entries come in Title/Desc pairs (AC, BedTime, Birth, DiabetesType, Gender, HbA1c,
   * PC), while others such as Name, Account, PhoneNumber and the section titles stand alone; each
   * one is a separate required ID in bind.
   */
  @NonNull
  public final AppCompatTextView textAboutPatientACDesc;

  @NonNull
  public final AppCompatTextView textAboutPatientACTitle;

  @NonNull
  public final AppCompatTextView textAboutPatientAccount;

  @NonNull
  public final AppCompatTextView textAboutPatientBedTimeDesc;

  @NonNull
  public final AppCompatTextView textAboutPatientBedTimeTitle;

  @NonNull
  public final AppCompatTextView textAboutPatientBirthDesc;

  @NonNull
  public final AppCompatTextView textAboutPatientBirthTitle;

  @NonNull
  public final AppCompatTextView textAboutPatientCareAreaTitle;

  @NonNull
  public final AppCompatTextView textAboutPatientDiabetesTypeDesc;

  @NonNull
  public final AppCompatTextView textAboutPatientDiabetesTypeTitle;

  @NonNull
  public final AppCompatTextView textAboutPatientGenderDesc;

  @NonNull
  public final AppCompatTextView textAboutPatientGenderTitle;

  @NonNull
  public final AppCompatTextView textAboutPatientHbA1cDesc;

  @NonNull
  public final AppCompatTextView textAboutPatientHbA1cTitle;

  @NonNull
  public final AppCompatTextView textAboutPatientMobileTitle;

  @NonNull
  public final AppCompatTextView textAboutPatientName;

  @NonNull
  public final AppCompatTextView textAboutPatientPCDesc;

  @NonNull
  public final AppCompatTextView textAboutPatientPCTitle;

  @NonNull
  public final AppCompatTextView textAboutPatientPhoneNumber;

  @NonNull
  public final AppCompatTextView textAboutPatientProfileTitle;

  @NonNull
  public final AppCompatTextView textAboutPatientTargetRangeTitle;

  /**
   * The six View fields carry no widget type, so bind assigns them without a cast and any View
   * subclass under these IDs binds; like the typed fields, they are still required.
   */
  @NonNull
  public final View viewAboutPatientACAndPC;

  @NonNull
  public final View viewAboutPatientBirthAndGender;

  @NonNull
  public final View viewAboutPatientDiabetesTypeAndHbA1c;

  @NonNull
  public final View viewAboutPatientGenderAndMobile;

  @NonNull
  public final View viewAboutPatientHbA1cAndAC;

  @NonNull
  public final View viewAboutPatientPCAndBedTime;

  /**
   * Private, so bind is the only way to create an instance, and since bind passes each reference
   * only after its null check, every field of an instance is non-null; two same-typed parameters
   * swapped here would compile but bind the wrong widget.
   */
  private ActivityAboutPatientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintAboutPatient,
      @NonNull ConstraintLayout constraintAboutPatientCareArea,
      @NonNull ConstraintLayout constraintAboutPatientPhone,
      @NonNull ConstraintLayout constraintAboutPatientProfile,
      @NonNull ConstraintLayout constraintAboutPatientTargetRange,
      @NonNull AppCompatImageView imgAboutPatientAddMeter,
      @NonNull CircleImageView imgAboutPatientAvatar,
      @NonNull AppCompatImageView imgAboutPatientCountry,
      @NonNull AppCompatImageView imgAboutPatientDismiss,
      @NonNull AppCompatImageView imgAboutPatientEditCareArea,
      @NonNull AppCompatImageView imgAboutPatientEditProfile,
      @NonNull AppCompatImageView imgAboutPatientEditTargetRange,
      @NonNull AppCompatImageView imgAboutPatientPhone, @NonNull LinearLayout linearAboutPatientCareArea,
      @NonNull LinearLayout linearAboutPatientMeterList,
      @NonNull AppCompatTextView textAboutPatientACDesc,
      @NonNull AppCompatTextView textAboutPatientACTitle,
      @NonNull AppCompatTextView textAboutPatientAccount,
      @NonNull AppCompatTextView textAboutPatientBedTimeDesc,
      @NonNull AppCompatTextView textAboutPatientBedTimeTitle,
      @NonNull AppCompatTextView textAboutPatientBirthDesc,
      @NonNull AppCompatTextView textAboutPatientBirthTitle,
      @NonNull AppCompatTextView textAboutPatientCareAreaTitle,
      @NonNull AppCompatTextView textAboutPatientDiabetesTypeDesc,
      @NonNull AppCompatTextView textAboutPatientDiabetesTypeTitle,
      @NonNull AppCompatTextView textAboutPatientGenderDesc,
      @NonNull AppCompatTextView textAboutPatientGenderTitle,
      @NonNull AppCompatTextView textAboutPatientHbA1cDesc,
      @NonNull AppCompatTextView textAboutPatientHbA1cTitle,
      @NonNull AppCompatTextView textAboutPatientMobileTitle,
      @NonNull AppCompatTextView textAboutPatientName,
      @NonNull AppCompatTextView textAboutPatientPCDesc,
      @NonNull AppCompatTextView textAboutPatientPCTitle,
      @NonNull AppCompatTextView textAboutPatientPhoneNumber,
      @NonNull AppCompatTextView textAboutPatientProfileTitle,
      @NonNull AppCompatTextView textAboutPatientTargetRangeTitle,
      @NonNull View viewAboutPatientACAndPC, @NonNull View viewAboutPatientBirthAndGender,
      @NonNull View viewAboutPatientDiabetesTypeAndHbA1c,
      @NonNull View viewAboutPatientGenderAndMobile, @NonNull View viewAboutPatientHbA1cAndAC,
      @NonNull View viewAboutPatientPCAndBedTime) {
    this.rootView = rootView;
    this.constraintAboutPatient = constraintAboutPatient;
    this.constraintAboutPatientCareArea = constraintAboutPatientCareArea;
    this.constraintAboutPatientPhone = constraintAboutPatientPhone;
    this.constraintAboutPatientProfile = constraintAboutPatientProfile;
    this.constraintAboutPatientTargetRange = constraintAboutPatientTargetRange;
    this.imgAboutPatientAddMeter = imgAboutPatientAddMeter;
    this.imgAboutPatientAvatar = imgAboutPatientAvatar;
    this.imgAboutPatientCountry = imgAboutPatientCountry;
    this.imgAboutPatientDismiss = imgAboutPatientDismiss;
    this.imgAboutPatientEditCareArea = imgAboutPatientEditCareArea;
    this.imgAboutPatientEditProfile = imgAboutPatientEditProfile;
    this.imgAboutPatientEditTargetRange = imgAboutPatientEditTargetRange;
    this.imgAboutPatientPhone = imgAboutPatientPhone;
    this.linearAboutPatientCareArea = linearAboutPatientCareArea;
    this.linearAboutPatientMeterList = linearAboutPatientMeterList;
    this.textAboutPatientACDesc = textAboutPatientACDesc;
    this.textAboutPatientACTitle = textAboutPatientACTitle;
    this.textAboutPatientAccount = textAboutPatientAccount;
    this.textAboutPatientBedTimeDesc = textAboutPatientBedTimeDesc;
    this.textAboutPatientBedTimeTitle = textAboutPatientBedTimeTitle;
    this.textAboutPatientBirthDesc = textAboutPatientBirthDesc;
    this.textAboutPatientBirthTitle = textAboutPatientBirthTitle;
    this.textAboutPatientCareAreaTitle = textAboutPatientCareAreaTitle;
    this.textAboutPatientDiabetesTypeDesc = textAboutPatientDiabetesTypeDesc;
    this.textAboutPatientDiabetesTypeTitle = textAboutPatientDiabetesTypeTitle;
    this.textAboutPatientGenderDesc = textAboutPatientGenderDesc;
    this.textAboutPatientGenderTitle = textAboutPatientGenderTitle;
    this.textAboutPatientHbA1cDesc = textAboutPatientHbA1cDesc;
    this.textAboutPatientHbA1cTitle = textAboutPatientHbA1cTitle;
    this.textAboutPatientMobileTitle = textAboutPatientMobileTitle;
    this.textAboutPatientName = textAboutPatientName;
    this.textAboutPatientPCDesc = textAboutPatientPCDesc;
    this.textAboutPatientPCTitle = textAboutPatientPCTitle;
    this.textAboutPatientPhoneNumber = textAboutPatientPhoneNumber;
    this.textAboutPatientProfileTitle = textAboutPatientProfileTitle;
    this.textAboutPatientTargetRangeTitle = textAboutPatientTargetRangeTitle;
    this.viewAboutPatientACAndPC = viewAboutPatientACAndPC;
    this.viewAboutPatientBirthAndGender = viewAboutPatientBirthAndGender;
    this.viewAboutPatientDiabetesTypeAndHbA1c = viewAboutPatientDiabetesTypeAndHbA1c;
    this.viewAboutPatientGenderAndMobile = viewAboutPatientGenderAndMobile;
    this.viewAboutPatientHbA1cAndAC = viewAboutPatientHbA1cAndAC;
    this.viewAboutPatientPCAndBedTime = viewAboutPatientPCAndBedTime;
  }

  /**
   * Meets ViewBinding.getRoot with a covariant return type, so callers get the ConstraintLayout
   * without casting; it is the same object bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when there is no parent: with a null parent LayoutInflater builds no layout
   * params from a container for the root, and nothing is attached.
   */
  @NonNull
  public static ActivityAboutPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static ActivityAboutPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false even when attaching: passing parent still lets
    // LayoutInflater build layout params for the root from the parent's type, and inflate then
    // returns the inflated root itself, which is what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_about_patient, parent, false);
    if (attachToParent) {
      // addView keeps the layout params set during inflation, so the root is added with the sizes
      // declared in the layout file.
      parent.addView(root);
    }
    // A freshly inflated tree also goes through bind, so a layout missing any required ID fails
    // here with the same NullPointerException as a direct bind call.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate; rootView must be a ConstraintLayout and
   * must contain every required ID with a matching widget type, or this method throws.
   */
  @NonNull
  public static ActivityAboutPatientBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block turns each failed lookup into a jump past the return: control leaves the
    // block only through break missingId, so the lines after it run only on failure, with id
    // holding the last ID assigned.
    missingId: {
      // id is assigned before each lookup rather than after, so at a break it names the view just
      // found missing; moving the assignment below the null check would report the wrong ID.
      id = R.id.constraintAboutPatient;
      // findChildViewById searches the views below rootView for the ID and returns null when none
      // matches; the cast is checked only at run time, so a view of another class under this ID
      // throws ClassCastException instead of the missing-view exception.
      ConstraintLayout constraintAboutPatient = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintAboutPatient);
      if (constraintAboutPatient == null) {
        break missingId;
      }

      id = R.id.constraintAboutPatientCareArea;
      ConstraintLayout constraintAboutPatientCareArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintAboutPatientCareArea);
      if (constraintAboutPatientCareArea == null) {
        break missingId;
      }

      // Worked case: if the layout lacks both constraintAboutPatientPhone and
      // textAboutPatientName, the first two lookups succeed, the third breaks with id =
      // R.id.constraintAboutPatientPhone, and textAboutPatientName is never checked, so only the
      // phone container appears in the message.
      id = R.id.constraintAboutPatientPhone;
      ConstraintLayout constraintAboutPatientPhone = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintAboutPatientPhone);
      if (constraintAboutPatientPhone == null) {
        break missingId;
      }

      id = R.id.constraintAboutPatientProfile;
      ConstraintLayout constraintAboutPatientProfile = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintAboutPatientProfile);
      if (constraintAboutPatientProfile == null) {
        break missingId;
      }

      id = R.id.constraintAboutPatientTargetRange;
      ConstraintLayout constraintAboutPatientTargetRange = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintAboutPatientTargetRange);
      if (constraintAboutPatientTargetRange == null) {
        break missingId;
      }

      id = R.id.imgAboutPatientAddMeter;
      AppCompatImageView imgAboutPatientAddMeter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgAboutPatientAddMeter);
      if (imgAboutPatientAddMeter == null) {
        break missingId;
      }

      id = R.id.imgAboutPatientAvatar;
      // The cast targets CircleImageView, so an avatar declared in the layout as a plain ImageView
      // would fail here with ClassCastException rather than being reported as missing.
      CircleImageView imgAboutPatientAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.imgAboutPatientAvatar);
      if (imgAboutPatientAvatar == null) {
        break missingId;
      }

      id = R.id.imgAboutPatientCountry;
      AppCompatImageView imgAboutPatientCountry = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgAboutPatientCountry);
      if (imgAboutPatientCountry == null) {
        break missingId;
      }

      id = R.id.imgAboutPatientDismiss;
      AppCompatImageView imgAboutPatientDismiss = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgAboutPatientDismiss);
      if (imgAboutPatientDismiss == null) {
        break missingId;
      }

      id = R.id.imgAboutPatientEditCareArea;
      AppCompatImageView imgAboutPatientEditCareArea = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgAboutPatientEditCareArea);
      if (imgAboutPatientEditCareArea == null) {
        break missingId;
      }

      id = R.id.imgAboutPatientEditProfile;
      AppCompatImageView imgAboutPatientEditProfile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgAboutPatientEditProfile);
      if (imgAboutPatientEditProfile == null) {
        break missingId;
      }

      id = R.id.imgAboutPatientEditTargetRange;
      AppCompatImageView imgAboutPatientEditTargetRange = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgAboutPatientEditTargetRange);
      if (imgAboutPatientEditTargetRange == null) {
        break missingId;
      }

      id = R.id.imgAboutPatientPhone;
      AppCompatImageView imgAboutPatientPhone = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgAboutPatientPhone);
      if (imgAboutPatientPhone == null) {
        break missingId;
      }

      id = R.id.linearAboutPatientCareArea;
      LinearLayout linearAboutPatientCareArea = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearAboutPatientCareArea);
      if (linearAboutPatientCareArea == null) {
        break missingId;
      }

      id = R.id.linearAboutPatientMeterList;
      LinearLayout linearAboutPatientMeterList = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearAboutPatientMeterList);
      if (linearAboutPatientMeterList == null) {
        break missingId;
      }

      id = R.id.textAboutPatientACDesc;
      AppCompatTextView textAboutPatientACDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientACDesc);
      if (textAboutPatientACDesc == null) {
        break missingId;
      }

      id = R.id.textAboutPatientACTitle;
      AppCompatTextView textAboutPatientACTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientACTitle);
      if (textAboutPatientACTitle == null) {
        break missingId;
      }

      id = R.id.textAboutPatientAccount;
      AppCompatTextView textAboutPatientAccount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientAccount);
      if (textAboutPatientAccount == null) {
        break missingId;
      }

      id = R.id.textAboutPatientBedTimeDesc;
      AppCompatTextView textAboutPatientBedTimeDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientBedTimeDesc);
      if (textAboutPatientBedTimeDesc == null) {
        break missingId;
      }

      id = R.id.textAboutPatientBedTimeTitle;
      AppCompatTextView textAboutPatientBedTimeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientBedTimeTitle);
      if (textAboutPatientBedTimeTitle == null) {
        break missingId;
      }

      id = R.id.textAboutPatientBirthDesc;
      AppCompatTextView textAboutPatientBirthDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientBirthDesc);
      if (textAboutPatientBirthDesc == null) {
        break missingId;
      }

      id = R.id.textAboutPatientBirthTitle;
      AppCompatTextView textAboutPatientBirthTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientBirthTitle);
      if (textAboutPatientBirthTitle == null) {
        break missingId;
      }

      id = R.id.textAboutPatientCareAreaTitle;
      AppCompatTextView textAboutPatientCareAreaTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientCareAreaTitle);
      if (textAboutPatientCareAreaTitle == null) {
        break missingId;
      }

      id = R.id.textAboutPatientDiabetesTypeDesc;
      AppCompatTextView textAboutPatientDiabetesTypeDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientDiabetesTypeDesc);
      if (textAboutPatientDiabetesTypeDesc == null) {
        break missingId;
      }

      id = R.id.textAboutPatientDiabetesTypeTitle;
      AppCompatTextView textAboutPatientDiabetesTypeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientDiabetesTypeTitle);
      if (textAboutPatientDiabetesTypeTitle == null) {
        break missingId;
      }

      id = R.id.textAboutPatientGenderDesc;
      AppCompatTextView textAboutPatientGenderDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientGenderDesc);
      if (textAboutPatientGenderDesc == null) {
        break missingId;
      }

      id = R.id.textAboutPatientGenderTitle;
      AppCompatTextView textAboutPatientGenderTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientGenderTitle);
      if (textAboutPatientGenderTitle == null) {
        break missingId;
      }

      id = R.id.textAboutPatientHbA1cDesc;
      AppCompatTextView textAboutPatientHbA1cDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientHbA1cDesc);
      if (textAboutPatientHbA1cDesc == null) {
        break missingId;
      }

      id = R.id.textAboutPatientHbA1cTitle;
      AppCompatTextView textAboutPatientHbA1cTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientHbA1cTitle);
      if (textAboutPatientHbA1cTitle == null) {
        break missingId;
      }

      id = R.id.textAboutPatientMobileTitle;
      AppCompatTextView textAboutPatientMobileTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientMobileTitle);
      if (textAboutPatientMobileTitle == null) {
        break missingId;
      }

      id = R.id.textAboutPatientName;
      AppCompatTextView textAboutPatientName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientName);
      if (textAboutPatientName == null) {
        break missingId;
      }

      id = R.id.textAboutPatientPCDesc;
      AppCompatTextView textAboutPatientPCDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientPCDesc);
      if (textAboutPatientPCDesc == null) {
        break missingId;
      }

      id = R.id.textAboutPatientPCTitle;
      AppCompatTextView textAboutPatientPCTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientPCTitle);
      if (textAboutPatientPCTitle == null) {
        break missingId;
      }

      id = R.id.textAboutPatientPhoneNumber;
      AppCompatTextView textAboutPatientPhoneNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientPhoneNumber);
      if (textAboutPatientPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textAboutPatientProfileTitle;
      AppCompatTextView textAboutPatientProfileTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientProfileTitle);
      if (textAboutPatientProfileTitle == null) {
        break missingId;
      }

      id = R.id.textAboutPatientTargetRangeTitle;
      AppCompatTextView textAboutPatientTargetRangeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textAboutPatientTargetRangeTitle);
      if (textAboutPatientTargetRangeTitle == null) {
        break missingId;
      }

      id = R.id.viewAboutPatientACAndPC;
      // No cast for the View fields: whatever view is found under these IDs is accepted, so only
      // absence, not type, can fail these six lookups.
      View viewAboutPatientACAndPC = ViewBindings.findChildViewById(rootView, R.id.viewAboutPatientACAndPC);
      if (viewAboutPatientACAndPC == null) {
        break missingId;
      }

      id = R.id.viewAboutPatientBirthAndGender;
      View viewAboutPatientBirthAndGender = ViewBindings.findChildViewById(rootView, R.id.viewAboutPatientBirthAndGender);
      if (viewAboutPatientBirthAndGender == null) {
        break missingId;
      }

      id = R.id.viewAboutPatientDiabetesTypeAndHbA1c;
      View viewAboutPatientDiabetesTypeAndHbA1c = ViewBindings.findChildViewById(rootView, R.id.viewAboutPatientDiabetesTypeAndHbA1c);
      if (viewAboutPatientDiabetesTypeAndHbA1c == null) {
        break missingId;
      }

      id = R.id.viewAboutPatientGenderAndMobile;
      View viewAboutPatientGenderAndMobile = ViewBindings.findChildViewById(rootView, R.id.viewAboutPatientGenderAndMobile);
      if (viewAboutPatientGenderAndMobile == null) {
        break missingId;
      }

      id = R.id.viewAboutPatientHbA1cAndAC;
      View viewAboutPatientHbA1cAndAC = ViewBindings.findChildViewById(rootView, R.id.viewAboutPatientHbA1cAndAC);
      if (viewAboutPatientHbA1cAndAC == null) {
        break missingId;
      }

      // Last check; reaching the return below means all 42 required child views were found.
      id = R.id.viewAboutPatientPCAndBedTime;
      View viewAboutPatientPCAndBedTime = ViewBindings.findChildViewById(rootView, R.id.viewAboutPatientPCAndBedTime);
      if (viewAboutPatientPCAndBedTime == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // still has its children checked first and fails with ClassCastException only once every ID
      // was present.
      return new ActivityAboutPatientBinding((ConstraintLayout) rootView, constraintAboutPatient,
          constraintAboutPatientCareArea, constraintAboutPatientPhone, constraintAboutPatientProfile,
          constraintAboutPatientTargetRange, imgAboutPatientAddMeter, imgAboutPatientAvatar,
          imgAboutPatientCountry, imgAboutPatientDismiss, imgAboutPatientEditCareArea,
          imgAboutPatientEditProfile, imgAboutPatientEditTargetRange, imgAboutPatientPhone,
          linearAboutPatientCareArea, linearAboutPatientMeterList, textAboutPatientACDesc,
          textAboutPatientACTitle, textAboutPatientAccount, textAboutPatientBedTimeDesc,
          textAboutPatientBedTimeTitle, textAboutPatientBirthDesc, textAboutPatientBirthTitle,
          textAboutPatientCareAreaTitle, textAboutPatientDiabetesTypeDesc,
          textAboutPatientDiabetesTypeTitle, textAboutPatientGenderDesc,
          textAboutPatientGenderTitle, textAboutPatientHbA1cDesc, textAboutPatientHbA1cTitle,
          textAboutPatientMobileTitle, textAboutPatientName, textAboutPatientPCDesc,
          textAboutPatientPCTitle, textAboutPatientPhoneNumber, textAboutPatientProfileTitle,
          textAboutPatientTargetRangeTitle, viewAboutPatientACAndPC,
          viewAboutPatientBirthAndGender, viewAboutPatientDiabetesTypeAndHbA1c,
          viewAboutPatientGenderAndMobile, viewAboutPatientHbA1cAndAC,
          viewAboutPatientPCAndBedTime);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, so a missing
    // textAboutPatientName yields a message ending in id/textAboutPatientName instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind true, so callers need
    // no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
