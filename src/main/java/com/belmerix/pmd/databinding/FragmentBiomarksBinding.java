/*
 * Binds the fragment_biomarks layout to typed view references. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up each of the nine required children by id
 * and builds the holder through the private constructor only when all of them are found. A caller
 * that already has an inflated view can call bind directly and skip inflate. The first id that
 * cannot be found stops the lookups and is reported in a NullPointerException, so bind never
 * returns a holder with a null field.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class FragmentBiomarksBinding implements ViewBinding {
  /**
   * The inflated root that getRoot hands back. bind casts it to ConstraintLayout only after every
   * child lookup has succeeded, so a layout whose root is another view class throws
   * ClassCastException at that late point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintHead;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final RecyclerView recyclerViewData;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLastDate;

  @NonNull
  public final TextView txtLastDate1;

  @NonNull
  public final TextView txtLastDate2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentBiomarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintHead, @NonNull View lineView, @NonNull View lineView1,
      @NonNull View lineView2, @NonNull RecyclerView recyclerViewData, @NonNull TextView txtDate,
      @NonNull TextView txtLastDate, @NonNull TextView txtLastDate1,
      @NonNull TextView txtLastDate2) {
    this.rootView = rootView;
    this.constraintHead = constraintHead;
    this.lineView = lineView;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.recyclerViewData = recyclerViewData;
    this.txtDate = txtDate;
    this.txtLastDate = txtLastDate;
    this.txtLastDate1 = txtLastDate1;
    this.txtLastDate2 = txtLastDate2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiomarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiomarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the inflated root and not the
    // parent, while a non-null parent still supplies layout params. Attaching is then done by hand
    // on the next lines, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_biomarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiomarksBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps out of this block past the return and lands on the error path below, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.constraint_head;
      // findChildViewById searches the root's descendants. The target type is inferred from the
      // variable, so a view of another class under this id raises ClassCastException here.
      ConstraintLayout constraintHead = ViewBindings.findChildViewById(rootView, R.id.constraint_head);
      if (constraintHead == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, R.id.line_view);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view1;
      View lineView1 = ViewBindings.findChildViewById(rootView, R.id.line_view1);
      // Lookups run in this order and stop at the first miss. If line_view1 and line_view2 are
      // both absent, only line_view1 is named in the error.
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = ViewBindings.findChildViewById(rootView, R.id.line_view2);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.recycler_view_data;
      RecyclerView recyclerViewData = ViewBindings.findChildViewById(rootView, R.id.recycler_view_data);
      if (recyclerViewData == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, R.id.txt_date);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_last_date;
      TextView txtLastDate = ViewBindings.findChildViewById(rootView, R.id.txt_last_date);
      if (txtLastDate == null) {
        break missingId;
      }

      id = R.id.txt_last_date1;
      TextView txtLastDate1 = ViewBindings.findChildViewById(rootView, R.id.txt_last_date1);
      if (txtLastDate1 == null) {
        break missingId;
      }

      id = R.id.txt_last_date2;
      TextView txtLastDate2 = ViewBindings.findChildViewById(rootView, R.id.txt_last_date2);
      if (txtLastDate2 == null) {
        break missingId;
      }

      return new FragmentBiomarksBinding((ConstraintLayout) rootView, constraintHead, lineView,
          lineView1, lineView2, recyclerViewData, txtDate, txtLastDate, txtLastDate1, txtLastDate2);
    }
    // getResourceName yields the package:type/entry form, so a missing txt_date gives a message
    // ending in ":id/txt_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
