/*
 * Gives typed, non-null handles to the views of the activity_test_result layout, so callers read
 * fields instead of searching by id. The two inflate overloads build the layout and pass its root
 * to bind, and a caller that already has the root view can call bind directly. bind looks up each
 * child id in a fixed order and calls the private constructor only after all of them are found, so
 * an instance never holds a null field. When any lookup fails, bind throws a NullPointerException
 * naming the first missing id, and no instance is returned.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * Instances are immutable: every field is final and set once by the private constructor, and bind
 * is the only caller of that constructor, so the view references stay tied to the one root they
 * were found under.
 */
public final class ActivityTestResultBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot for the ViewBinding contract; its static type is
   * ConstraintLayout because bind casts the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ConstraintLayout constraintGlucoseRecordPeriod;

  @NonNull
  public final ConstraintLayout constraintNotesTab;

  @NonNull
  public final ConstraintLayout constraintRangesTab;

  @NonNull
  public final ConstraintLayout constraintSelectNotesBtn;

  @NonNull
  public final ConstraintLayout constraintTitle;

  /**
   * detailLine, detailTabLine and titleLine are typed only as View, so just the base View API is
   * reachable through them without a further cast.
   */
  @NonNull
  public final View detailLine;

  @NonNull
  public final View detailTabLine;

  /**
   * A ConstraintLayout Group holds no children of its own; changing its visibility applies to the
   * views it references in the layout, so one call shows or hides all of them together.
   */
  @NonNull
  public final Group groupCsValue;

  @NonNull
  public final Group groupErrorCode;

  /**
   * Unlike groupCsValue and groupErrorCode, groupNotes is typed as a ConstraintLayout, so it is a
   * real container: hiding it hides its own children, and it has no list of referenced ids.
   */
  @NonNull
  public final ConstraintLayout groupNotes;

  @NonNull
  public final ImageView imgPeriod;

  @NonNull
  public final LinearLayout linearComments;

  @NonNull
  public final LinearLayout linearDetailTab;

  @NonNull
  public final TableLayout tblRanges;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView txtCriticalHigh;

  @NonNull
  public final TextView txtCriticalLow;

  @NonNull
  public final TextView txtCriticalRangeLabel;

  @NonNull
  public final TextView txtCsValue;

  @NonNull
  public final TextView txtErrorCode;

  @NonNull
  public final TextView txtErrorTitle;

  @NonNull
  public final TextView txtGlucoseStatus;

  @NonNull
  public final TextView txtMeasureTime;

  @NonNull
  public final TextView txtNormalHigh;

  @NonNull
  public final TextView txtNormalLow;

  @NonNull
  public final TextView txtNormalRangeLabel;

  @NonNull
  public final TextView txtNotesTab;

  @NonNull
  public final TextView txtPatientBedNo;

  @NonNull
  public final TextView txtPatientName;

  @NonNull
  public final TextView txtPatientNo;

  @NonNull
  public final TextView txtPeriod;

  @NonNull
  public final TextView txtRangesTab;

  @NonNull
  public final TextView txtReportableHigh;

  @NonNull
  public final TextView txtReportableLow;

  @NonNull
  public final TextView txtReportableRangeLabel;

  @NonNull
  public final TextView txtSelectNote;

  @NonNull
  public final TextView txtUnit;

  /**
   * Performs no checks and only stores the references; it is private so instances come only from
   * bind, which calls it after every lookup has returned a view.
   */
  private ActivityTestResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull ConstraintLayout constraintGlucoseRecordPeriod,
      @NonNull ConstraintLayout constraintNotesTab,
      @NonNull ConstraintLayout constraintRangesTab,
      @NonNull ConstraintLayout constraintSelectNotesBtn,
      @NonNull ConstraintLayout constraintTitle, @NonNull View detailLine,
      @NonNull View detailTabLine, @NonNull Group groupCsValue, @NonNull Group groupErrorCode,
      @NonNull ConstraintLayout groupNotes, @NonNull ImageView imgPeriod,
      @NonNull LinearLayout linearComments, @NonNull LinearLayout linearDetailTab,
      @NonNull TableLayout tblRanges, @NonNull View titleLine, @NonNull TextView txtCriticalHigh,
      @NonNull TextView txtCriticalLow, @NonNull TextView txtCriticalRangeLabel,
      @NonNull TextView txtCsValue, @NonNull TextView txtErrorCode, @NonNull TextView txtErrorTitle,
      @NonNull TextView txtGlucoseStatus, @NonNull TextView txtMeasureTime,
      @NonNull TextView txtNormalHigh, @NonNull TextView txtNormalLow,
      @NonNull TextView txtNormalRangeLabel, @NonNull TextView txtNotesTab,
      @NonNull TextView txtPatientBedNo, @NonNull TextView txtPatientName,
      @NonNull TextView txtPatientNo, @NonNull TextView txtPeriod, @NonNull TextView txtRangesTab,
      @NonNull TextView txtReportableHigh, @NonNull TextView txtReportableLow,
      @NonNull TextView txtReportableRangeLabel, @NonNull TextView txtSelectNote,
      @NonNull TextView txtUnit) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.constraintGlucoseRecordPeriod = constraintGlucoseRecordPeriod;
    this.constraintNotesTab = constraintNotesTab;
    this.constraintRangesTab = constraintRangesTab;
    this.constraintSelectNotesBtn = constraintSelectNotesBtn;
    this.constraintTitle = constraintTitle;
    this.detailLine = detailLine;
    this.detailTabLine = detailTabLine;
    this.groupCsValue = groupCsValue;
    this.groupErrorCode = groupErrorCode;
    this.groupNotes = groupNotes;
    this.imgPeriod = imgPeriod;
    this.linearComments = linearComments;
    this.linearDetailTab = linearDetailTab;
    this.tblRanges = tblRanges;
    this.titleLine = titleLine;
    this.txtCriticalHigh = txtCriticalHigh;
    this.txtCriticalLow = txtCriticalLow;
    this.txtCriticalRangeLabel = txtCriticalRangeLabel;
    this.txtCsValue = txtCsValue;
    this.txtErrorCode = txtErrorCode;
    this.txtErrorTitle = txtErrorTitle;
    this.txtGlucoseStatus = txtGlucoseStatus;
    this.txtMeasureTime = txtMeasureTime;
    this.txtNormalHigh = txtNormalHigh;
    this.txtNormalLow = txtNormalLow;
    this.txtNormalRangeLabel = txtNormalRangeLabel;
    this.txtNotesTab = txtNotesTab;
    this.txtPatientBedNo = txtPatientBedNo;
    this.txtPatientName = txtPatientName;
    this.txtPatientNo = txtPatientNo;
    this.txtPeriod = txtPeriod;
    this.txtRangesTab = txtRangesTab;
    this.txtReportableHigh = txtReportableHigh;
    this.txtReportableLow = txtReportableLow;
    this.txtReportableRangeLabel = txtReportableRangeLabel;
    this.txtSelectNote = txtSelectNote;
    this.txtUnit = txtUnit;
  }

  /**
   * Returns the same root object that was given to bind, whether it came from inflate or straight
   * from the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout attributes get no container to produce
   * layout parameters and the view is attached nowhere; the caller has to attach it, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root that suit that
    // container, while the false flag stops it from attaching; with true, LayoutInflater would
    // return parent instead of the layout root, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_test_result, parent, false);
    // Attachment is done here by hand so the returned root stays the inflated view; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws only once the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing a view for each id below; a missing view throws
   * before the cast is reached, while a root of another class passes every lookup and then fails
   * the cast with ClassCastException.
   */
  @NonNull
  public static ActivityTestResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block acts as a single failure exit: each failed lookup breaks out of it with
    // id still holding the id that was not found, and the only normal way out is the return at its
    // end.
    missingId: {
      id = R.id.btn_done;
      // findChildViewById returns null rather than throwing when no matching view is found, which
      // is what lets each step test for null and break out.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.constraint_glucose_record_period;
      ConstraintLayout constraintGlucoseRecordPeriod = ViewBindings.findChildViewById(rootView, id);
      if (constraintGlucoseRecordPeriod == null) {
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
      // The local types come from the layout; if the view under an id has a different class, the
      // assignment fails with ClassCastException instead of breaking out, since only null is
      // checked.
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

      id = R.id.img_period;
      ImageView imgPeriod = ViewBindings.findChildViewById(rootView, id);
      if (imgPeriod == null) {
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

      id = R.id.txt_critical_high;
      TextView txtCriticalHigh = ViewBindings.findChildViewById(rootView, id);
      if (txtCriticalHigh == null) {
        break missingId;
      }

      id = R.id.txt_critical_low;
      TextView txtCriticalLow = ViewBindings.findChildViewById(rootView, id);
      if (txtCriticalLow == null) {
        break missingId;
      }

      id = R.id.txt_critical_range_label;
      TextView txtCriticalRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCriticalRangeLabel == null) {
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

      id = R.id.txt_glucose_status;
      TextView txtGlucoseStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGlucoseStatus == null) {
        break missingId;
      }

      id = R.id.txt_measure_time;
      TextView txtMeasureTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMeasureTime == null) {
        break missingId;
      }

      id = R.id.txt_normal_high;
      TextView txtNormalHigh = ViewBindings.findChildViewById(rootView, id);
      if (txtNormalHigh == null) {
        break missingId;
      }

      id = R.id.txt_normal_low;
      TextView txtNormalLow = ViewBindings.findChildViewById(rootView, id);
      if (txtNormalLow == null) {
        break missingId;
      }

      id = R.id.txt_normal_range_label;
      TextView txtNormalRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtNormalRangeLabel == null) {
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

      id = R.id.txt_patient_name;
      TextView txtPatientName = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientName == null) {
        break missingId;
      }

      id = R.id.txt_patient_no;
      TextView txtPatientNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientNo == null) {
        break missingId;
      }

      id = R.id.txt_period;
      TextView txtPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriod == null) {
        break missingId;
      }

      id = R.id.txt_ranges_tab;
      TextView txtRangesTab = ViewBindings.findChildViewById(rootView, id);
      if (txtRangesTab == null) {
        break missingId;
      }

      id = R.id.txt_reportable_high;
      TextView txtReportableHigh = ViewBindings.findChildViewById(rootView, id);
      if (txtReportableHigh == null) {
        break missingId;
      }

      id = R.id.txt_reportable_low;
      TextView txtReportableLow = ViewBindings.findChildViewById(rootView, id);
      if (txtReportableLow == null) {
        break missingId;
      }

      id = R.id.txt_reportable_range_label;
      TextView txtReportableRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtReportableRangeLabel == null) {
        break missingId;
      }

      id = R.id.txt_select_note;
      TextView txtSelectNote = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectNote == null) {
        break missingId;
      }

      id = R.id.txt_unit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null; the cast to ConstraintLayout is
      // the one type check made on the root itself.
      return new ActivityTestResultBinding((ConstraintLayout) rootView, btnDone,
          constraintGlucoseRecordPeriod, constraintNotesTab, constraintRangesTab,
          constraintSelectNotesBtn, constraintTitle, detailLine, detailTabLine, groupCsValue,
          groupErrorCode, groupNotes, imgPeriod, linearComments, linearDetailTab, tblRanges,
          titleLine, txtCriticalHigh, txtCriticalLow, txtCriticalRangeLabel, txtCsValue,
          txtErrorCode, txtErrorTitle, txtGlucoseStatus, txtMeasureTime, txtNormalHigh, txtNormalLow,
          txtNormalRangeLabel, txtNotesTab, txtPatientBedNo, txtPatientName, txtPatientNo,
          txtPeriod, txtRangesTab, txtReportableHigh, txtReportableLow, txtReportableRangeLabel,
          txtSelectNote, txtUnit);
    }
    // getResourceName turns the stored integer back into a full resource name; if txt_unit were
    // the first absent view, the message would end with :id/txt_unit. Because the lookups run in
    // the order written, only the first missing id is named even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers get no compile-time prompt to handle a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
