/*
 * Binds the view tree of R.layout.activity_create_patient to typed fields, so callers reach each
 * child view without their own lookups and casts. The inflate overloads build the tree from the
 * layout resource and then call bind. bind can also be used alone on a tree inflated elsewhere.
 * bind searches the root for each required id in a fixed order, stops at the first miss and
 * throws, and passes the views to the private constructor only when all are found. The finished
 * object holds only those final references, and getRoot returns the same root view that bind
 * received.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;
import com.belmerix.pmd.widget.ProfileItem;
import com.belmerix.pmd.widget.VerticalScrollView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so every field has been found before the object exists. The class only stores references. The
 * views it exposes are the same objects that sit in the inflated tree, so a change made through a
 * field shows on that tree.
 */
public final class ActivityCreatePatientBinding implements ViewBinding {
  /**
   * The view passed to bind, already cast to ConstraintLayout there. It is kept private and handed
   * out through getRoot, which is how this type meets the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCareInfoMore;

  @NonNull
  public final ConstraintLayout constraintCreatePatientBirthday;

  @NonNull
  public final ConstraintLayout constraintCreatePatientBirthdayDatePicker;

  @NonNull
  public final ConstraintLayout constraintCreatePatientBirthdayType;

  @NonNull
  public final ConstraintLayout constraintCreatePatientConfirmBtn;

  @NonNull
  public final ConstraintLayout constraintCreatePatientEmergencyPhone;

  @NonNull
  public final ConstraintLayout constraintCreatePatientEmergencyPhoneSelector;

  @NonNull
  public final ConstraintLayout constraintCreatePatientFullName;

  @NonNull
  public final ConstraintLayout constraintCreatePatientNumber;

  @NonNull
  public final ConstraintLayout constraintCreatePatientPhone;

  @NonNull
  public final ConstraintLayout constraintCreatePatientPhoneItem;

  /**
   * Kept apart from rootView. This one is found by an id search under the root, while rootView is
   * the object bind was given, so the two fields need not refer to the same view.
   */
  @NonNull
  public final ConstraintLayout constraintCreatePatientRoot;

  @NonNull
  public final ConstraintLayout constraintCreatePatientSplitName;

  @NonNull
  public final ConstraintLayout constraintCreatePatientTitleBar;

  @NonNull
  public final ConstraintLayout constraintDiagnosed;

  @NonNull
  public final ConstraintLayout constraintDiagnosedDatePicker;

  @NonNull
  public final ConstraintLayout constraintDiagnosedDateSelector;

  @NonNull
  public final ConstraintLayout constraintEmergencyContact;

  /**
   * The divider fields are typed as plain View. bind therefore accepts any view class at these
   * ids, and callers get only View methods, such as visibility changes, without casting.
   */
  @NonNull
  public final View dividerCreatePatientCareInfo;

  @NonNull
  public final View dividerCreatePatientConfirmBtn;

  @NonNull
  public final View dividerCreatePatientDiagnosed;

  @NonNull
  public final View dividerCreatePatientEmergency;

  @NonNull
  public final View dividerCreatePatientPhone;

  /**
   * The edit fields are AppCompatEditText. The layout must hold that class or a subclass at each
   * id, because bind assigns the lookup result to this type. A different class fails at that
   * assignment with ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final AppCompatEditText editCreatePatientAccount;

  @NonNull
  public final AppCompatEditText editCreatePatientDiagnosedYears;

  @NonNull
  public final AppCompatEditText editCreatePatientEmergencyFirstName;

  @NonNull
  public final AppCompatEditText editCreatePatientEmergencyFullName;

  @NonNull
  public final AppCompatEditText editCreatePatientEmergencyLastName;

  @NonNull
  public final AppCompatEditText editCreatePatientFirstName;

  @NonNull
  public final AppCompatEditText editCreatePatientFullName;

  @NonNull
  public final AppCompatEditText editCreatePatientLastName;

  @NonNull
  public final AppCompatEditText editCreatePatientYearsOld;

  @NonNull
  public final AppCompatImageView imgCareInfoCancel;

  /**
   * Typed as the app's own CircleImageView, unlike the AppCompatImageView fields around it, so
   * code using this field gets that widget's methods directly. bind requires the view at this id
   * to be that class or a subclass.
   */
  @NonNull
  public final CircleImageView imgCreatePatientAvatar;

  @NonNull
  public final AppCompatImageView imgCreatePatientAvatarEdit;

  @NonNull
  public final AppCompatImageView imgCreatePatientBirthdayDate;

  @NonNull
  public final AppCompatImageView imgCreatePatientCancel;

  @NonNull
  public final AppCompatImageView imgCreatePatientCareInfoOpen;

  @NonNull
  public final AppCompatImageView imgCreatePatientCountry;

  @NonNull
  public final AppCompatImageView imgCreatePatientDiagnosedDismiss;

  @NonNull
  public final AppCompatImageView imgCreatePatientDiagnosedOpen;

  @NonNull
  public final AppCompatImageView imgCreatePatientEmergencyCountry;

  @NonNull
  public final AppCompatImageView imgCreatePatientEmergencyDismiss;

  @NonNull
  public final AppCompatImageView imgCreatePatientEmergencyOpen;

  @NonNull
  public final AppCompatImageView imgCreatePatientPhoneDismiss;

  @NonNull
  public final AppCompatImageView imgCreatePatientPhoneOpen;

  @NonNull
  public final AppCompatImageView imgCreatePatientScan;

  /**
   * The two LinearLayout fields are exposed as found, and nothing in this class attaches listeners
   * or content to them. That work falls to the code that owns the binding.
   */
  @NonNull
  public final LinearLayout linearCreatePatientCancel;

  @NonNull
  public final LinearLayout linearCreatePatientScan;

  /**
   * ProfileItem is an app widget type. As with the other typed fields, bind returns a binding only
   * if the view found at each of these ids is a ProfileItem or a subclass.
   */
  @NonNull
  public final ProfileItem profileItemCreatePatientGender;

  @NonNull
  public final ProfileItem profileItemCreatePatientTypeOfDiabetes;

  /**
   * Returned exactly as inflated. This class sets no adapter or layout manager on it, so the code
   * using the binding has to supply both before any items can be laid out.
   */
  @NonNull
  public final RecyclerView recyclerCreatePatientCareInfo;

  /**
   * The app's VerticalScrollView, bound by id like the rest. Nothing in this class depends on how
   * it scrolls.
   */
  @NonNull
  public final VerticalScrollView scrollCreatePatientView;

  @NonNull
  public final AppCompatTextView textCreatePatientBirthdayDate;

  @NonNull
  public final AppCompatTextView textCreatePatientBirthdayType;

  @NonNull
  public final AppCompatTextView textCreatePatientCareInfo;

  @NonNull
  public final AppCompatTextView textCreatePatientCareInfoMore;

  @NonNull
  public final AppCompatTextView textCreatePatientDiagnosed;

  @NonNull
  public final AppCompatTextView textCreatePatientDiagnosedDate;

  @NonNull
  public final AppCompatTextView textCreatePatientDiagnosedDateType;

  @NonNull
  public final AppCompatTextView textCreatePatientEmergency;

  @NonNull
  public final AppCompatTextView textCreatePatientEmergencyPhone;

  @NonNull
  public final AppCompatTextView textCreatePatientFullName;

  @NonNull
  public final AppCompatTextView textCreatePatientName;

  @NonNull
  public final AppCompatTextView textCreatePatientNumber;

  @NonNull
  public final AppCompatTextView textCreatePatientPhone;

  @NonNull
  public final AppCompatTextView textCreatePatientPhoneTitle;

  /**
   * The only text field typed as plain TextView. Because AppCompatTextView extends TextView, bind
   * accepts either class at this id, while the text fields above require AppCompatTextView.
   */
  @NonNull
  public final TextView textCreatePatientTitle;

  /**
   * Private and called only from bind, which has already checked every view it passes for null.
   * Parameters are positional and many share a type, so the argument list in bind must follow this
   * exact order. Swapping two ConstraintLayout arguments would still compile but would put the
   * wrong view in each field.
   */
  private ActivityCreatePatientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCareInfoMore,
      @NonNull ConstraintLayout constraintCreatePatientBirthday,
      @NonNull ConstraintLayout constraintCreatePatientBirthdayDatePicker,
      @NonNull ConstraintLayout constraintCreatePatientBirthdayType,
      @NonNull ConstraintLayout constraintCreatePatientConfirmBtn,
      @NonNull ConstraintLayout constraintCreatePatientEmergencyPhone,
      @NonNull ConstraintLayout constraintCreatePatientEmergencyPhoneSelector,
      @NonNull ConstraintLayout constraintCreatePatientFullName,
      @NonNull ConstraintLayout constraintCreatePatientNumber,
      @NonNull ConstraintLayout constraintCreatePatientPhone,
      @NonNull ConstraintLayout constraintCreatePatientPhoneItem,
      @NonNull ConstraintLayout constraintCreatePatientRoot,
      @NonNull ConstraintLayout constraintCreatePatientSplitName,
      @NonNull ConstraintLayout constraintCreatePatientTitleBar,
      @NonNull ConstraintLayout constraintDiagnosed,
      @NonNull ConstraintLayout constraintDiagnosedDatePicker,
      @NonNull ConstraintLayout constraintDiagnosedDateSelector,
      @NonNull ConstraintLayout constraintEmergencyContact,
      @NonNull View dividerCreatePatientCareInfo, @NonNull View dividerCreatePatientConfirmBtn,
      @NonNull View dividerCreatePatientDiagnosed, @NonNull View dividerCreatePatientEmergency,
      @NonNull View dividerCreatePatientPhone, @NonNull AppCompatEditText editCreatePatientAccount,
      @NonNull AppCompatEditText editCreatePatientDiagnosedYears,
      @NonNull AppCompatEditText editCreatePatientEmergencyFirstName,
      @NonNull AppCompatEditText editCreatePatientEmergencyFullName,
      @NonNull AppCompatEditText editCreatePatientEmergencyLastName,
      @NonNull AppCompatEditText editCreatePatientFirstName,
      @NonNull AppCompatEditText editCreatePatientFullName,
      @NonNull AppCompatEditText editCreatePatientLastName,
      @NonNull AppCompatEditText editCreatePatientYearsOld,
      @NonNull AppCompatImageView imgCareInfoCancel,
      @NonNull CircleImageView imgCreatePatientAvatar,
      @NonNull AppCompatImageView imgCreatePatientAvatarEdit,
      @NonNull AppCompatImageView imgCreatePatientBirthdayDate,
      @NonNull AppCompatImageView imgCreatePatientCancel,
      @NonNull AppCompatImageView imgCreatePatientCareInfoOpen,
      @NonNull AppCompatImageView imgCreatePatientCountry,
      @NonNull AppCompatImageView imgCreatePatientDiagnosedDismiss,
      @NonNull AppCompatImageView imgCreatePatientDiagnosedOpen,
      @NonNull AppCompatImageView imgCreatePatientEmergencyCountry,
      @NonNull AppCompatImageView imgCreatePatientEmergencyDismiss,
      @NonNull AppCompatImageView imgCreatePatientEmergencyOpen,
      @NonNull AppCompatImageView imgCreatePatientPhoneDismiss,
      @NonNull AppCompatImageView imgCreatePatientPhoneOpen,
      @NonNull AppCompatImageView imgCreatePatientScan,
      @NonNull LinearLayout linearCreatePatientCancel, @NonNull LinearLayout linearCreatePatientScan,
      @NonNull ProfileItem profileItemCreatePatientGender,
      @NonNull ProfileItem profileItemCreatePatientTypeOfDiabetes,
      @NonNull RecyclerView recyclerCreatePatientCareInfo,
      @NonNull VerticalScrollView scrollCreatePatientView,
      @NonNull AppCompatTextView textCreatePatientBirthdayDate,
      @NonNull AppCompatTextView textCreatePatientBirthdayType,
      @NonNull AppCompatTextView textCreatePatientCareInfo,
      @NonNull AppCompatTextView textCreatePatientCareInfoMore,
      @NonNull AppCompatTextView textCreatePatientDiagnosed,
      @NonNull AppCompatTextView textCreatePatientDiagnosedDate,
      @NonNull AppCompatTextView textCreatePatientDiagnosedDateType,
      @NonNull AppCompatTextView textCreatePatientEmergency,
      @NonNull AppCompatTextView textCreatePatientEmergencyPhone,
      @NonNull AppCompatTextView textCreatePatientFullName,
      @NonNull AppCompatTextView textCreatePatientName,
      @NonNull AppCompatTextView textCreatePatientNumber,
      @NonNull AppCompatTextView textCreatePatientPhone,
      @NonNull AppCompatTextView textCreatePatientPhoneTitle,
      @NonNull TextView textCreatePatientTitle) {
    // Stored unchanged; getRoot hands out this same reference on every call.
    this.rootView = rootView;
    this.constraintCareInfoMore = constraintCareInfoMore;
    this.constraintCreatePatientBirthday = constraintCreatePatientBirthday;
    this.constraintCreatePatientBirthdayDatePicker = constraintCreatePatientBirthdayDatePicker;
    this.constraintCreatePatientBirthdayType = constraintCreatePatientBirthdayType;
    this.constraintCreatePatientConfirmBtn = constraintCreatePatientConfirmBtn;
    this.constraintCreatePatientEmergencyPhone = constraintCreatePatientEmergencyPhone;
    this.constraintCreatePatientEmergencyPhoneSelector = constraintCreatePatientEmergencyPhoneSelector;
    this.constraintCreatePatientFullName = constraintCreatePatientFullName;
    this.constraintCreatePatientNumber = constraintCreatePatientNumber;
    this.constraintCreatePatientPhone = constraintCreatePatientPhone;
    this.constraintCreatePatientPhoneItem = constraintCreatePatientPhoneItem;
    this.constraintCreatePatientRoot = constraintCreatePatientRoot;
    this.constraintCreatePatientSplitName = constraintCreatePatientSplitName;
    this.constraintCreatePatientTitleBar = constraintCreatePatientTitleBar;
    this.constraintDiagnosed = constraintDiagnosed;
    this.constraintDiagnosedDatePicker = constraintDiagnosedDatePicker;
    this.constraintDiagnosedDateSelector = constraintDiagnosedDateSelector;
    this.constraintEmergencyContact = constraintEmergencyContact;
    this.dividerCreatePatientCareInfo = dividerCreatePatientCareInfo;
    this.dividerCreatePatientConfirmBtn = dividerCreatePatientConfirmBtn;
    this.dividerCreatePatientDiagnosed = dividerCreatePatientDiagnosed;
    this.dividerCreatePatientEmergency = dividerCreatePatientEmergency;
    this.dividerCreatePatientPhone = dividerCreatePatientPhone;
    this.editCreatePatientAccount = editCreatePatientAccount;
    this.editCreatePatientDiagnosedYears = editCreatePatientDiagnosedYears;
    this.editCreatePatientEmergencyFirstName = editCreatePatientEmergencyFirstName;
    this.editCreatePatientEmergencyFullName = editCreatePatientEmergencyFullName;
    this.editCreatePatientEmergencyLastName = editCreatePatientEmergencyLastName;
    this.editCreatePatientFirstName = editCreatePatientFirstName;
    this.editCreatePatientFullName = editCreatePatientFullName;
    this.editCreatePatientLastName = editCreatePatientLastName;
    this.editCreatePatientYearsOld = editCreatePatientYearsOld;
    this.imgCareInfoCancel = imgCareInfoCancel;
    this.imgCreatePatientAvatar = imgCreatePatientAvatar;
    this.imgCreatePatientAvatarEdit = imgCreatePatientAvatarEdit;
    this.imgCreatePatientBirthdayDate = imgCreatePatientBirthdayDate;
    this.imgCreatePatientCancel = imgCreatePatientCancel;
    this.imgCreatePatientCareInfoOpen = imgCreatePatientCareInfoOpen;
    this.imgCreatePatientCountry = imgCreatePatientCountry;
    this.imgCreatePatientDiagnosedDismiss = imgCreatePatientDiagnosedDismiss;
    this.imgCreatePatientDiagnosedOpen = imgCreatePatientDiagnosedOpen;
    this.imgCreatePatientEmergencyCountry = imgCreatePatientEmergencyCountry;
    this.imgCreatePatientEmergencyDismiss = imgCreatePatientEmergencyDismiss;
    this.imgCreatePatientEmergencyOpen = imgCreatePatientEmergencyOpen;
    this.imgCreatePatientPhoneDismiss = imgCreatePatientPhoneDismiss;
    this.imgCreatePatientPhoneOpen = imgCreatePatientPhoneOpen;
    this.imgCreatePatientScan = imgCreatePatientScan;
    this.linearCreatePatientCancel = linearCreatePatientCancel;
    this.linearCreatePatientScan = linearCreatePatientScan;
    this.profileItemCreatePatientGender = profileItemCreatePatientGender;
    this.profileItemCreatePatientTypeOfDiabetes = profileItemCreatePatientTypeOfDiabetes;
    this.recyclerCreatePatientCareInfo = recyclerCreatePatientCareInfo;
    this.scrollCreatePatientView = scrollCreatePatientView;
    this.textCreatePatientBirthdayDate = textCreatePatientBirthdayDate;
    this.textCreatePatientBirthdayType = textCreatePatientBirthdayType;
    this.textCreatePatientCareInfo = textCreatePatientCareInfo;
    this.textCreatePatientCareInfoMore = textCreatePatientCareInfoMore;
    this.textCreatePatientDiagnosed = textCreatePatientDiagnosed;
    this.textCreatePatientDiagnosedDate = textCreatePatientDiagnosedDate;
    this.textCreatePatientDiagnosedDateType = textCreatePatientDiagnosedDateType;
    this.textCreatePatientEmergency = textCreatePatientEmergency;
    this.textCreatePatientEmergencyPhone = textCreatePatientEmergencyPhone;
    this.textCreatePatientFullName = textCreatePatientFullName;
    this.textCreatePatientName = textCreatePatientName;
    this.textCreatePatientNumber = textCreatePatientNumber;
    this.textCreatePatientPhone = textCreatePatientPhone;
    this.textCreatePatientPhoneTitle = textCreatePatientPhoneTitle;
    // Each final field gets exactly one assignment here, as Java requires. Adding a view means
    // adding a field, a parameter, an assignment, a lookup in bind, and an argument in the
    // matching position of the return there.
    this.textCreatePatientTitle = textCreatePatientTitle;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers that need
   * layout-specific methods on the root need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored field directly with no null check and no new object, so repeated calls
    // are cheap and always give the same instance.
    return rootView;
  }

  /**
   * Builds a detached tree. With no parent, the inflater has no parent type to build layout params
   * from, so layout_ attributes on the root element are not applied. The caller adds the root to a
   * parent itself.
   */
  @NonNull
  public static ActivityCreatePatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attachToParent keeps the null parent away from the addView call in the
    // overload below.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. With true and a null parent, the
   * addView call below throws NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityCreatePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. With false, inflate returns
    // the layout's own root rather than parent, and that root is the view bind needs. A non-null
    // parent is still used to build layout params for that root. Attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_create_patient, parent, false);
    // Attaching happens before bind. If bind then throws for a missing view, the root is already a
    // child of parent and stays there.
    if (attachToParent) {
      // addView with one argument places the root after parent's existing children and keeps the
      // layout params made during inflation.
      parent.addView(root);
    }
    // All lookups and their failure handling live in bind, so both inflate overloads and direct
    // callers of bind share one set of checks.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding every id below, not only on
   * one built by inflate. It either returns a fully populated binding or throws; it never returns
   * null.
   */
  @NonNull
  public static ActivityCreatePatientBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing aborts binding
    // and its resource name is reported.
    int id;
    // A labeled block lets any failed lookup jump with break straight to the error code after the
    // block. The success path returns from inside the block, so control reaches that error code
    // only on a miss.
    missingId: {
      // Lookups run in declaration order, and that order decides which id is reported when several
      // are missing. For example, if both constraintCareInfoMore and textCreatePatientTitle were
      // absent, the message would name constraintCareInfoMore, because this first check breaks
      // before the last one is tried.
      id = R.id.constraintCareInfoMore;
      // findChildViewById returns null when no view under rootView carries the id. Its result type
      // is taken from the variable, so the cast to ConstraintLayout happens at this assignment.
      ConstraintLayout constraintCareInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (constraintCareInfoMore == null) {
        break missingId;
      }

      id = R.id.constraintCreatePatientBirthday;
      ConstraintLayout constraintCreatePatientBirthday = ViewBindings.findChildViewById(rootView, id);
      if (constraintCreatePatientBirthday == null) {
        break missingId;
      }

      id = R.id.constraintCreatePatientBirthdayDatePicker;
      ConstraintLayout constraintCreatePatientBirthdayDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (constraintCreatePatientBirthdayDatePicker == null) {
        break missingId;
      }

      id = R.id.constraintCreatePatientBirthdayType;
      ConstraintLayout constraintCreatePatientBirthdayType = ViewBindings.findChildViewById(rootView, id);
      if (constraintCreatePatientBirthdayType == null) {
        break missingId;
      }

      id = R.id.constraintCreatePatientConfirmBtn;
      ConstraintLayout constraintCreatePatientConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (constraintCreatePatientConfirmBtn == null) {
        break missingId;
      }

      id = R.id.constraintCreatePatientEmergencyPhone;
      ConstraintLayout constraintCreatePatientEmergencyPhone = ViewBindings.findChildViewById(rootView, id);
      if (constraintCreatePatientEmergencyPhone == null) {
        break missingId;
      }

      id = R.id.constraintCreatePatientEmergencyPhoneSelector;
      ConstraintLayout constraintCreatePatientEmergencyPhoneSelector = ViewBindings.findChildViewById(rootView, id);
      if (constraintCreatePatientEmergencyPhoneSelector == null) {
        break missingId;
      }

      id = R.id.constraintCreatePatientFullName;
      ConstraintLayout constraintCreatePatientFullName = ViewBindings.findChildViewById(rootView, id);
      if (constraintCreatePatientFullName == null) {
        break missingId;
      }

      id = R.id.constraintCreatePatientNumber;
      ConstraintLayout constraintCreatePatientNumber = ViewBindings.findChildViewById(rootView, id);
      if (constraintCreatePatientNumber == null) {
        break missingId;
      }

      id = R.id.constraintCreatePatientPhone;
      ConstraintLayout constraintCreatePatientPhone = ViewBindings.findChildViewById(rootView, id);
      if (constraintCreatePatientPhone == null) {
        break missingId;
      }

      id = R.id.constraintCreatePatientPhoneItem;
      ConstraintLayout constraintCreatePatientPhoneItem = ViewBindings.findChildViewById(rootView, id);
      if (constraintCreatePatientPhoneItem == null) {
        break missingId;
      }

      // Looked up like any other child, so it has to be a view below the root. The view passed in
      // as rootView is handled separately and is cast only at the return.
      id = R.id.constraintCreatePatientRoot;
      ConstraintLayout constraintCreatePatientRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintCreatePatientRoot == null) {
        break missingId;
      }

      id = R.id.constraintCreatePatientSplitName;
      ConstraintLayout constraintCreatePatientSplitName = ViewBindings.findChildViewById(rootView, id);
      if (constraintCreatePatientSplitName == null) {
        break missingId;
      }

      id = R.id.constraintCreatePatientTitleBar;
      ConstraintLayout constraintCreatePatientTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (constraintCreatePatientTitleBar == null) {
        break missingId;
      }

      id = R.id.constraintDiagnosed;
      ConstraintLayout constraintDiagnosed = ViewBindings.findChildViewById(rootView, id);
      if (constraintDiagnosed == null) {
        break missingId;
      }

      id = R.id.constraintDiagnosedDatePicker;
      ConstraintLayout constraintDiagnosedDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (constraintDiagnosedDatePicker == null) {
        break missingId;
      }

      id = R.id.constraintDiagnosedDateSelector;
      ConstraintLayout constraintDiagnosedDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (constraintDiagnosedDateSelector == null) {
        break missingId;
      }

      id = R.id.constraintEmergencyContact;
      ConstraintLayout constraintEmergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (constraintEmergencyContact == null) {
        break missingId;
      }

      // Because this variable is plain View, any class found at the id is accepted. For the
      // dividers, the only possible failure is a missing id.
      id = R.id.dividerCreatePatientCareInfo;
      View dividerCreatePatientCareInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerCreatePatientCareInfo == null) {
        break missingId;
      }

      id = R.id.dividerCreatePatientConfirmBtn;
      View dividerCreatePatientConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (dividerCreatePatientConfirmBtn == null) {
        break missingId;
      }

      id = R.id.dividerCreatePatientDiagnosed;
      View dividerCreatePatientDiagnosed = ViewBindings.findChildViewById(rootView, id);
      if (dividerCreatePatientDiagnosed == null) {
        break missingId;
      }

      id = R.id.dividerCreatePatientEmergency;
      View dividerCreatePatientEmergency = ViewBindings.findChildViewById(rootView, id);
      if (dividerCreatePatientEmergency == null) {
        break missingId;
      }

      id = R.id.dividerCreatePatientPhone;
      View dividerCreatePatientPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerCreatePatientPhone == null) {
        break missingId;
      }

      // A view that exists at this id but is not an AppCompatEditText throws ClassCastException on
      // this assignment. That exception leaves bind directly and skips the missing-view message
      // below.
      id = R.id.editCreatePatientAccount;
      AppCompatEditText editCreatePatientAccount = ViewBindings.findChildViewById(rootView, id);
      if (editCreatePatientAccount == null) {
        break missingId;
      }

      id = R.id.editCreatePatientDiagnosedYears;
      AppCompatEditText editCreatePatientDiagnosedYears = ViewBindings.findChildViewById(rootView, id);
      if (editCreatePatientDiagnosedYears == null) {
        break missingId;
      }

      id = R.id.editCreatePatientEmergencyFirstName;
      AppCompatEditText editCreatePatientEmergencyFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editCreatePatientEmergencyFirstName == null) {
        break missingId;
      }

      id = R.id.editCreatePatientEmergencyFullName;
      AppCompatEditText editCreatePatientEmergencyFullName = ViewBindings.findChildViewById(rootView, id);
      if (editCreatePatientEmergencyFullName == null) {
        break missingId;
      }

      id = R.id.editCreatePatientEmergencyLastName;
      AppCompatEditText editCreatePatientEmergencyLastName = ViewBindings.findChildViewById(rootView, id);
      if (editCreatePatientEmergencyLastName == null) {
        break missingId;
      }

      id = R.id.editCreatePatientFirstName;
      AppCompatEditText editCreatePatientFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editCreatePatientFirstName == null) {
        break missingId;
      }

      id = R.id.editCreatePatientFullName;
      AppCompatEditText editCreatePatientFullName = ViewBindings.findChildViewById(rootView, id);
      if (editCreatePatientFullName == null) {
        break missingId;
      }

      id = R.id.editCreatePatientLastName;
      AppCompatEditText editCreatePatientLastName = ViewBindings.findChildViewById(rootView, id);
      if (editCreatePatientLastName == null) {
        break missingId;
      }

      id = R.id.editCreatePatientYearsOld;
      AppCompatEditText editCreatePatientYearsOld = ViewBindings.findChildViewById(rootView, id);
      if (editCreatePatientYearsOld == null) {
        break missingId;
      }

      // Starts the image lookups. Every one of them casts to AppCompatImageView except
      // imgCreatePatientAvatar, which casts to CircleImageView.
      id = R.id.imgCareInfoCancel;
      AppCompatImageView imgCareInfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCareInfoCancel == null) {
        break missingId;
      }

      // The one lookup cast to CircleImageView. The same type rule applies: a mismatch fails on
      // assignment rather than through break.
      id = R.id.imgCreatePatientAvatar;
      CircleImageView imgCreatePatientAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatePatientAvatar == null) {
        break missingId;
      }

      id = R.id.imgCreatePatientAvatarEdit;
      AppCompatImageView imgCreatePatientAvatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatePatientAvatarEdit == null) {
        break missingId;
      }

      id = R.id.imgCreatePatientBirthdayDate;
      AppCompatImageView imgCreatePatientBirthdayDate = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatePatientBirthdayDate == null) {
        break missingId;
      }

      id = R.id.imgCreatePatientCancel;
      AppCompatImageView imgCreatePatientCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatePatientCancel == null) {
        break missingId;
      }

      id = R.id.imgCreatePatientCareInfoOpen;
      AppCompatImageView imgCreatePatientCareInfoOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatePatientCareInfoOpen == null) {
        break missingId;
      }

      id = R.id.imgCreatePatientCountry;
      AppCompatImageView imgCreatePatientCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatePatientCountry == null) {
        break missingId;
      }

      id = R.id.imgCreatePatientDiagnosedDismiss;
      AppCompatImageView imgCreatePatientDiagnosedDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatePatientDiagnosedDismiss == null) {
        break missingId;
      }

      id = R.id.imgCreatePatientDiagnosedOpen;
      AppCompatImageView imgCreatePatientDiagnosedOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatePatientDiagnosedOpen == null) {
        break missingId;
      }

      id = R.id.imgCreatePatientEmergencyCountry;
      AppCompatImageView imgCreatePatientEmergencyCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatePatientEmergencyCountry == null) {
        break missingId;
      }

      id = R.id.imgCreatePatientEmergencyDismiss;
      AppCompatImageView imgCreatePatientEmergencyDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatePatientEmergencyDismiss == null) {
        break missingId;
      }

      id = R.id.imgCreatePatientEmergencyOpen;
      AppCompatImageView imgCreatePatientEmergencyOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatePatientEmergencyOpen == null) {
        break missingId;
      }

      id = R.id.imgCreatePatientPhoneDismiss;
      AppCompatImageView imgCreatePatientPhoneDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatePatientPhoneDismiss == null) {
        break missingId;
      }

      id = R.id.imgCreatePatientPhoneOpen;
      AppCompatImageView imgCreatePatientPhoneOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatePatientPhoneOpen == null) {
        break missingId;
      }

      id = R.id.imgCreatePatientScan;
      AppCompatImageView imgCreatePatientScan = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatePatientScan == null) {
        break missingId;
      }

      // Any subclass of LinearLayout at these two ids passes the cast, so the layout may use a
      // more specific container without changing this code.
      id = R.id.linearCreatePatientCancel;
      LinearLayout linearCreatePatientCancel = ViewBindings.findChildViewById(rootView, id);
      if (linearCreatePatientCancel == null) {
        break missingId;
      }

      id = R.id.linearCreatePatientScan;
      LinearLayout linearCreatePatientScan = ViewBindings.findChildViewById(rootView, id);
      if (linearCreatePatientScan == null) {
        break missingId;
      }

      // The ProfileItem lookups follow the same pattern: a null result leads to break, and a wrong
      // class leads to ClassCastException.
      id = R.id.profileItemCreatePatientGender;
      ProfileItem profileItemCreatePatientGender = ViewBindings.findChildViewById(rootView, id);
      if (profileItemCreatePatientGender == null) {
        break missingId;
      }

      id = R.id.profileItemCreatePatientTypeOfDiabetes;
      ProfileItem profileItemCreatePatientTypeOfDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (profileItemCreatePatientTypeOfDiabetes == null) {
        break missingId;
      }

      id = R.id.recyclerCreatePatientCareInfo;
      RecyclerView recyclerCreatePatientCareInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCreatePatientCareInfo == null) {
        break missingId;
      }

      // The layout must declare the app's VerticalScrollView or a subclass at this id, or the
      // assignment fails before the null check is reached.
      id = R.id.scrollCreatePatientView;
      VerticalScrollView scrollCreatePatientView = ViewBindings.findChildViewById(rootView, id);
      if (scrollCreatePatientView == null) {
        break missingId;
      }

      // The text lookups from here cast to AppCompatTextView, except the last one, which casts to
      // TextView. A plain TextView placed at one of the earlier ids would therefore fail on
      // assignment.
      id = R.id.textCreatePatientBirthdayDate;
      AppCompatTextView textCreatePatientBirthdayDate = ViewBindings.findChildViewById(rootView, id);
      if (textCreatePatientBirthdayDate == null) {
        break missingId;
      }

      id = R.id.textCreatePatientBirthdayType;
      AppCompatTextView textCreatePatientBirthdayType = ViewBindings.findChildViewById(rootView, id);
      if (textCreatePatientBirthdayType == null) {
        break missingId;
      }

      id = R.id.textCreatePatientCareInfo;
      AppCompatTextView textCreatePatientCareInfo = ViewBindings.findChildViewById(rootView, id);
      if (textCreatePatientCareInfo == null) {
        break missingId;
      }

      id = R.id.textCreatePatientCareInfoMore;
      AppCompatTextView textCreatePatientCareInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (textCreatePatientCareInfoMore == null) {
        break missingId;
      }

      id = R.id.textCreatePatientDiagnosed;
      AppCompatTextView textCreatePatientDiagnosed = ViewBindings.findChildViewById(rootView, id);
      if (textCreatePatientDiagnosed == null) {
        break missingId;
      }

      id = R.id.textCreatePatientDiagnosedDate;
      AppCompatTextView textCreatePatientDiagnosedDate = ViewBindings.findChildViewById(rootView, id);
      if (textCreatePatientDiagnosedDate == null) {
        break missingId;
      }

      id = R.id.textCreatePatientDiagnosedDateType;
      AppCompatTextView textCreatePatientDiagnosedDateType = ViewBindings.findChildViewById(rootView, id);
      if (textCreatePatientDiagnosedDateType == null) {
        break missingId;
      }

      id = R.id.textCreatePatientEmergency;
      AppCompatTextView textCreatePatientEmergency = ViewBindings.findChildViewById(rootView, id);
      if (textCreatePatientEmergency == null) {
        break missingId;
      }

      id = R.id.textCreatePatientEmergencyPhone;
      AppCompatTextView textCreatePatientEmergencyPhone = ViewBindings.findChildViewById(rootView, id);
      if (textCreatePatientEmergencyPhone == null) {
        break missingId;
      }

      id = R.id.textCreatePatientFullName;
      AppCompatTextView textCreatePatientFullName = ViewBindings.findChildViewById(rootView, id);
      if (textCreatePatientFullName == null) {
        break missingId;
      }

      id = R.id.textCreatePatientName;
      AppCompatTextView textCreatePatientName = ViewBindings.findChildViewById(rootView, id);
      if (textCreatePatientName == null) {
        break missingId;
      }

      id = R.id.textCreatePatientNumber;
      AppCompatTextView textCreatePatientNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCreatePatientNumber == null) {
        break missingId;
      }

      id = R.id.textCreatePatientPhone;
      AppCompatTextView textCreatePatientPhone = ViewBindings.findChildViewById(rootView, id);
      if (textCreatePatientPhone == null) {
        break missingId;
      }

      id = R.id.textCreatePatientPhoneTitle;
      AppCompatTextView textCreatePatientPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCreatePatientPhoneTitle == null) {
        break missingId;
      }

      // The last check. Passing it means every required view was found, and only then is the
      // constructor reached.
      id = R.id.textCreatePatientTitle;
      TextView textCreatePatientTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCreatePatientTitle == null) {
        break missingId;
      }

      // The cast of rootView runs only after all lookups succeed. A tree that holds every id but
      // whose root is not a ConstraintLayout therefore fails here with ClassCastException, not
      // with the missing-view message. The arguments follow the constructor's parameter order one
      // for one.
      return new ActivityCreatePatientBinding((ConstraintLayout) rootView, constraintCareInfoMore,
          constraintCreatePatientBirthday, constraintCreatePatientBirthdayDatePicker,
          constraintCreatePatientBirthdayType, constraintCreatePatientConfirmBtn,
          constraintCreatePatientEmergencyPhone, constraintCreatePatientEmergencyPhoneSelector,
          constraintCreatePatientFullName, constraintCreatePatientNumber,
          constraintCreatePatientPhone, constraintCreatePatientPhoneItem,
          constraintCreatePatientRoot, constraintCreatePatientSplitName,
          constraintCreatePatientTitleBar, constraintDiagnosed, constraintDiagnosedDatePicker,
          constraintDiagnosedDateSelector, constraintEmergencyContact,
          dividerCreatePatientCareInfo, dividerCreatePatientConfirmBtn, dividerCreatePatientDiagnosed,
          dividerCreatePatientEmergency, dividerCreatePatientPhone, editCreatePatientAccount,
          editCreatePatientDiagnosedYears, editCreatePatientEmergencyFirstName,
          editCreatePatientEmergencyFullName, editCreatePatientEmergencyLastName,
          editCreatePatientFirstName, editCreatePatientFullName, editCreatePatientLastName,
          editCreatePatientYearsOld, imgCareInfoCancel, imgCreatePatientAvatar,
          imgCreatePatientAvatarEdit, imgCreatePatientBirthdayDate, imgCreatePatientCancel,
          imgCreatePatientCareInfoOpen, imgCreatePatientCountry, imgCreatePatientDiagnosedDismiss,
          imgCreatePatientDiagnosedOpen, imgCreatePatientEmergencyCountry,
          imgCreatePatientEmergencyDismiss, imgCreatePatientEmergencyOpen,
          imgCreatePatientPhoneDismiss, imgCreatePatientPhoneOpen, imgCreatePatientScan,
          linearCreatePatientCancel, linearCreatePatientScan, profileItemCreatePatientGender,
          profileItemCreatePatientTypeOfDiabetes, recyclerCreatePatientCareInfo,
          scrollCreatePatientView, textCreatePatientBirthdayDate, textCreatePatientBirthdayType,
          textCreatePatientCareInfo, textCreatePatientCareInfoMore, textCreatePatientDiagnosed,
          textCreatePatientDiagnosedDate, textCreatePatientDiagnosedDateType,
          textCreatePatientEmergency, textCreatePatientEmergencyPhone, textCreatePatientFullName,
          textCreatePatientName, textCreatePatientNumber, textCreatePatientPhone,
          textCreatePatientPhoneTitle, textCreatePatientTitle);
    }
    // id still holds the value set just before the failed lookup, because each step assigns id
    // before searching. The name returned has the form package:type/entry, for example
    // "com.belmerix.pmd:id/constraintDiagnosed". Only the first missing view is reported; any
    // others stay unreported until that one is present.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix and the resource name, so a miss on constraintDiagnosed
    // reads "Missing required view with ID: com.belmerix.pmd:id/constraintDiagnosed". Every miss
    // throws NullPointerException, so a caller that catches it can tell which view was absent only
    // from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
