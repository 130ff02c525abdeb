/*
 * Wraps the activity_chose_strip layout in typed, final references to eight of its views. inflate
 * builds the tree and passes its root to bind, and bind can also wrap a tree inflated elsewhere.
 * bind looks up each required child by id in declaration order and constructs the object only when
 * all eight are found. Otherwise it throws a NullPointerException naming the first id not found.
 * The root has no public field and is reachable only through getRoot.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ActivityChoseStripBinding implements ViewBinding {
  /**
   * The only reference to the root; bind fills it by a cast, never by a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSearch;

  @NonNull
  public final EditText edtStripLot;

  @NonNull
  public final ImageView imgChooseStripBack;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final LinearLayout linearChooseStripBack;

  @NonNull
  public final RecyclerView recyclerViewStrip;

  @NonNull
  public final TextView txtSelectLotDesc;

  /**
   * Private, so bind is the only caller, and every parameter is a view it has already found.
   */
  private ActivityChoseStripBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSearch, @NonNull EditText edtStripLot,
      @NonNull ImageView imgChooseStripBack, @NonNull ImageView imgClear,
      @NonNull ImageView imgQrCode, @NonNull LinearLayout linearChooseStripBack,
      @NonNull RecyclerView recyclerViewStrip, @NonNull TextView txtSelectLotDesc) {
    this.rootView = rootView;
    this.constraintSearch = constraintSearch;
    this.edtStripLot = edtStripLot;
    this.imgChooseStripBack = imgChooseStripBack;
    this.imgClear = imgClear;
    this.imgQrCode = imgQrCode;
    this.linearChooseStripBack = linearChooseStripBack;
    this.recyclerViewStrip = recyclerViewStrip;
    this.txtSelectLotDesc = txtSelectLotDesc;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoseStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoseStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. The addView below does the attaching and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chose_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoseStripBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.constraint_search;
      // A root that is not a ViewGroup makes findChildViewById return null. The message would then
      // name constraint_search, because it is looked up first.
      ConstraintLayout constraintSearch = ViewBindings.findChildViewById(rootView, id);
      if (constraintSearch == null) {
        break missingId;
      }

      id = R.id.edt_strip_lot;
      // The found view is cast to EditText on assignment. A view of another type under
      // edt_strip_lot throws ClassCastException rather than leaving the block.
      EditText edtStripLot = ViewBindings.findChildViewById(rootView, id);
      if (edtStripLot == null) {
        break missingId;
      }

      id = R.id.img_choose_strip_back;
      ImageView imgChooseStripBack = ViewBindings.findChildViewById(rootView, id);
      if (imgChooseStripBack == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_qrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.linear_choose_strip_back;
      LinearLayout linearChooseStripBack = ViewBindings.findChildViewById(rootView, id);
      if (linearChooseStripBack == null) {
        break missingId;
      }

      id = R.id.recycler_view_strip;
      RecyclerView recyclerViewStrip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStrip == null) {
        break missingId;
      }

      id = R.id.txt_select_lot_desc;
      TextView txtSelectLotDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectLotDesc == null) {
        break missingId;
      }

      // The root cast comes only after all lookups pass. A root of the wrong type is therefore
      // reported by ClassCastException, not by the missing-view message.
      return new ActivityChoseStripBinding((ConstraintLayout) rootView, constraintSearch,
          edtStripLot, imgChooseStripBack, imgClear, imgQrCode, linearChooseStripBack,
          recyclerViewStrip, txtSelectLotDesc);
    }
    // Example: if img_clear is absent but the four views before it are present, id still holds
    // R.id.img_clear here. The message then ends in ":id/img_clear".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
