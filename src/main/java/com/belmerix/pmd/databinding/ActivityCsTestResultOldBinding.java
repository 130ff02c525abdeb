/*
 * Ties the views of the activity_cs_test_result_old layout to typed final fields so callers can
 * reach them without their own id lookups. A caller either inflates the layout with one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up every required id below the root in a fixed order. Only when all are found does it
 * call the private constructor, which stores each view once, and the object is read-only after
 * that. If any id is absent, no binding is made and bind throws a NullPointerException naming the
 * first missing id.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

/**
 * Holds the root plus one reference per looked-up view; every field is final and set only in the
 * constructor, so an instance stays tied to the one view tree it was bound from.
 */
public final class ActivityCsTestResultOldBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot as the ViewBinding contract requires; its static type
   * is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ConstraintLayout constraintCsValue;

  @NonNull
  public final ConstraintLayout constraintNotesTab;

  @NonNull
  public final ConstraintLayout constraintRangesTab;

  @NonNull
  public final ConstraintLayout constraintSelectNotesBtn;

  @NonNull
  public final ConstraintLayout constraintTitle;

  /**
   * Bound as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View detailLine;

  @NonNull
  public final View detailTabLine;

  /**
   * A ConstraintLayout Group: a visibility change on it applies to each view it references, so
   * those views can be shown or hidden together.
   */
  @NonNull
  public final Group groupCsValue;

  /**
   * Also a Group, so it holds no children of its own and only affects the views it references.
   */
  @NonNull
  public final Group groupErrorCode;

  /**
   * Typed as a ConstraintLayout, not a Group, so unlike the two fields above it is a real
   * container with its own children.
   */
  @NonNull
  public final ConstraintLayout groupNotes;

  @NonNull
  public final LinearLayout linearComments;

  @NonNull
  public final LinearLayout linearDetailTab;

  @NonNull
  public final TableLayout tblRanges;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView txtCsHighMax;

  @NonNull
  public final TextView txtCsHighMin;

  @NonNull
  public final TextView txtCsHighRangeLabel;

  @NonNull
  public final TextView txtCsLowMax;

  @NonNull
  public final TextView txtCsLowMin;

  @NonNull
  public final TextView txtCsLowRangeLabel;

  @NonNull
  public final TextView txtCsName;

  @NonNull
  public final TextView txtCsNormalMax;

  @NonNull
  public final TextView txtCsNormalMin;

  @NonNull
  public final TextView txtCsNormalRangeLabel;

  @NonNull
  public final TextView txtCsResult;

  @NonNull
  public final TextView txtCsValue;

  @NonNull
  public final TextView txtErrorCode;

  @NonNull
  public final TextView txtErrorTitle;

  @NonNull
  public final TextView txtMeasureTime;

  @NonNull
  public final TextView txtNotesTab;

  @NonNull
  public final TextView txtPatientBedNo;

  @NonNull
  public final TextView txtRangesTab;

  @NonNull
  public final TextView txtReagentNo;

  @NonNull
  public final TextView txtSelectNote;

  @NonNull
  public final TextView txtUnit;

  /**
   * Private so instances come only from bind, after each view has been checked non-null. The
   * argument order must match the call in bind, because many parameters share a type and a swap
   * would still compile but wire the wrong view to a field.
   */
  private ActivityCsTestResultOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDone, @NonNull ConstraintLayout constraintCsValue,
      @NonNull ConstraintLayout constraintNotesTab, @NonNull ConstraintLayout constraintRangesTab,
      @NonNull ConstraintLayout constraintSelectNotesBtn, @NonNull ConstraintLayout constraintTitle,
      @NonNull View detailLine, @NonNull View detailTabLine, @NonNull Group groupCsValue,
      @NonNull Group groupErrorCode, @NonNull ConstraintLayout groupNotes,
      @NonNull LinearLayout linearComments, @NonNull LinearLayout linearDetailTab,
      @NonNull TableLayout tblRanges, @NonNull View titleLine, @NonNull TextView txtCsHighMax,
      @NonNull TextView txtCsHighMin, @NonNull TextView txtCsHighRangeLabel,
      @NonNull TextView txtCsLowMax, @NonNull TextView txtCsLowMin,
      @NonNull TextView txtCsLowRangeLabel, @NonNull TextView txtCsName,
      @NonNull TextView txtCsNormalMax, @NonNull TextView txtCsNormalMin,
      @NonNull TextView txtCsNormalRangeLabel, @NonNull TextView txtCsResult,
      @NonNull TextView txtCsValue, @NonNull TextView txtErrorCode, @NonNull TextView txtErrorTitle,
      @NonNull TextView txtMeasureTime, @NonNull TextView txtNotesTab,
      @NonNull TextView txtPatientBedNo, @NonNull TextView txtRangesTab,
      @NonNull TextView txtReagentNo, @NonNull TextView txtSelectNote, @NonNull TextView txtUnit) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.constraintCsValue = constraintCsValue;
    this.constraintNotesTab = constraintNotesTab;
    this.constraintRangesTab = constraintRangesTab;
    this.constraintSelectNotesBtn = constraintSelectNotesBtn;
    this.constraintTitle = constraintTitle;
    this.detailLine = detailLine;
    this.detailTabLine = detailTabLine;
    this.groupCsValue = groupCsValue;
    this.groupErrorCode = groupErrorCode;
    this.groupNotes = groupNotes;
    this.linearComments = linearComments;
    this.linearDetailTab = linearDetailTab;
    this.tblRanges = tblRanges;
    this.titleLine = titleLine;
    this.txtCsHighMax = txtCsHighMax;
    this.txtCsHighMin = txtCsHighMin;
    this.txtCsHighRangeLabel = txtCsHighRangeLabel;
    this.txtCsLowMax = txtCsLowMax;
    this.txtCsLowMin = txtCsLowMin;
    this.txtCsLowRangeLabel = txtCsLowRangeLabel;
    this.txtCsName = txtCsName;
    this.txtCsNormalMax = txtCsNormalMax;
    this.txtCsNormalMin = txtCsNormalMin;
    this.txtCsNormalRangeLabel = txtCsNormalRangeLabel;
    this.txtCsResult = txtCsResult;
    this.txtCsValue = txtCsValue;
    this.txtErrorCode = txtErrorCode;
    this.txtErrorTitle = txtErrorTitle;
    this.txtMeasureTime = txtMeasureTime;
    this.txtNotesTab = txtNotesTab;
    this.txtPatientBedNo = txtPatientBedNo;
    this.txtRangesTab = txtRangesTab;
    this.txtReagentNo = txtReagentNo;
    this.txtSelectNote = txtSelectNote;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, which is the top of the inflated layout and never the parent
    // passed to inflate.
    return rootView;
  }

  @NonNull
  public static ActivityCsTestResultOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params from the XML are not resolved against a container
    // and the view is not attached anywhere, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCsTestResultOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root instead of the parent, which is the view
    // bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_cs_test_result_old, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it here
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first means a missing id throws only after the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCsTestResultOldBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each break leaves the block only after an assignment to id, which satisfies Java's
      // definite-assignment rule for reading id after the block.
      id = R.id.btn_done;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent, which is the only case that triggers a break.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.constraint_cs_value;
      ConstraintLayout constraintCsValue = ViewBindings.findChildViewById(rootView, id);
      if (constraintCsValue == null) {
        break missingId;
      }

      id = R.id.constraint_notes_tab;
      ConstraintLayout constraintNotesTab = ViewBindings.findChildViewById(rootView, id);
      if (constraintNotesTab == null) {
        break missingId;
      }

      id = R.id.constraint_ranges_tab;
      ConstraintLayout constraintRangesTab = ViewBindings.findChildViewById(rootView, id);
      if (constraintRangesTab == null) {
        break missingId;
      }

      id = R.id.constraint_select_notes_btn;
      ConstraintLayout constraintSelectNotesBtn = ViewBindings.findChildViewById(rootView, id);
      if (constraintSelectNotesBtn == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.detail_line;
      View detailLine = ViewBindings.findChildViewById(rootView, id);
      if (detailLine == null) {
        break missingId;
      }

      id = R.id.detail_tab_line;
      View detailTabLine = ViewBindings.findChildViewById(rootView, id);
      if (detailTabLine == null) {
        break missingId;
      }

      id = R.id.group_cs_value;
      // The lookup is generic, so if the view with this id has another type, the assignment fails
      // with ClassCastException instead of returning null and never reaches the break.
      Group groupCsValue = ViewBindings.findChildViewById(rootView, id);
      if (groupCsValue == null) {
        break missingId;
      }

      id = R.id.group_error_code;
      Group groupErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (groupErrorCode == null) {
        break missingId;
      }

      id = R.id.group_notes;
      ConstraintLayout groupNotes = ViewBindings.findChildViewById(rootView, id);
      if (groupNotes == null) {
        break missingId;
      }

      id = R.id.linear_comments;
      LinearLayout linearComments = ViewBindings.findChildViewById(rootView, id);
      if (linearComments == null) {
        break missingId;
      }

      id = R.id.linear_detail_tab;
      LinearLayout linearDetailTab = ViewBindings.findChildViewById(rootView, id);
      if (linearDetailTab == null) {
        break missingId;
      }

      id = R.id.tbl_ranges;
      TableLayout tblRanges = ViewBindings.findChildViewById(rootView, id);
      if (tblRanges == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.txt_cs_high_max;
      TextView txtCsHighMax = ViewBindings.findChildViewById(rootView, id);
      if (txtCsHighMax == null) {
        break missingId;
      }

      id = R.id.txt_cs_high_min;
      TextView txtCsHighMin = ViewBindings.findChildViewById(rootView, id);
      if (txtCsHighMin == null) {
        break missingId;
      }

      id = R.id.txt_cs_high_range_label;
      TextView txtCsHighRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCsHighRangeLabel == null) {
        break missingId;
      }

      id = R.id.txt_cs_low_max;
      TextView txtCsLowMax = ViewBindings.findChildViewById(rootView, id);
      if (txtCsLowMax == null) {
        break missingId;
      }

      id = R.id.txt_cs_low_min;
      TextView txtCsLowMin = ViewBindings.findChildViewById(rootView, id);
      if (txtCsLowMin == null) {
        break missingId;
      }

      id = R.id.txt_cs_low_range_label;
      TextView txtCsLowRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCsLowRangeLabel == null) {
        break missingId;
      }

      id = R.id.txt_cs_name;
      TextView txtCsName = ViewBindings.findChildViewById(rootView, id);
      if (txtCsName == null) {
        break missingId;
      }

      id = R.id.txt_cs_normal_max;
      TextView txtCsNormalMax = ViewBindings.findChildViewById(rootView, id);
      if (txtCsNormalMax == null) {
        break missingId;
      }

      id = R.id.txt_cs_normal_min;
      TextView txtCsNormalMin = ViewBindings.findChildViewById(rootView, id);
      if (txtCsNormalMin == null) {
        break missingId;
      }

      id = R.id.txt_cs_normal_range_label;
      TextView txtCsNormalRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCsNormalRangeLabel == null) {
        break missingId;
      }

      id = R.id.txt_cs_result;
      TextView txtCsResult = ViewBindings.findChildViewById(rootView, id);
      if (txtCsResult == null) {
        break missingId;
      }

      id = R.id.txt_cs_value;
      TextView txtCsValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCsValue == null) {
        break missingId;
      }

      id = R.id.txt_error_code;
      TextView txtErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorCode == null) {
        break missingId;
      }

      id = R.id.txt_error_title;
      TextView txtErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorTitle == null) {
        break missingId;
      }

      id = R.id.txt_measure_time;
      TextView txtMeasureTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMeasureTime == null) {
        break missingId;
      }

      id = R.id.txt_notes_tab;
      TextView txtNotesTab = ViewBindings.findChildViewById(rootView, id);
      if (txtNotesTab == null) {
        break missingId;
      }

      id = R.id.txt_patient_bed_no;
      TextView txtPatientBedNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientBedNo == null) {
        break missingId;
      }

      id = R.id.txt_ranges_tab;
      TextView txtRangesTab = ViewBindings.findChildViewById(rootView, id);
      if (txtRangesTab == null) {
        break missingId;
      }

      id = R.id.txt_reagent_no;
      TextView txtReagentNo = ViewBindings.findChildViewById(rootView, id);
      if (txtReagentNo == null) {
        break missingId;
      }

      id = R.id.txt_select_note;
      TextView txtSelectNote = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectNote == null) {
        break missingId;
      }

      // Last check; past this point all thirty-six locals are non-null.
      id = R.id.txt_unit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityCsTestResultOldBinding((ConstraintLayout) rootView, btnDone,
          constraintCsValue, constraintNotesTab, constraintRangesTab, constraintSelectNotesBtn,
          constraintTitle, detailLine, detailTabLine, groupCsValue, groupErrorCode, groupNotes,
          linearComments, linearDetailTab, tblRanges, titleLine, txtCsHighMax, txtCsHighMin,
          txtCsHighRangeLabel, txtCsLowMax, txtCsLowMin, txtCsLowRangeLabel, txtCsName,
          txtCsNormalMax, txtCsNormalMin, txtCsNormalRangeLabel, txtCsResult, txtCsValue,
          txtErrorCode, txtErrorTitle, txtMeasureTime, txtNotesTab, txtPatientBedNo, txtRangesTab,
          txtReagentNo, txtSelectNote, txtUnit);
    }
    // getResourceName gives the full resource name, so a missing btn_done would give the message
    // Missing required view with ID: com.belmerix.pmd:id/btn_done.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with an absent
    // field, which keeps the @NonNull promise on each field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
