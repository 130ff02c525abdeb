/*
 * Binds the fragment_content_page layout to typed references for its eight required children: two
 * ConstraintLayout containers, two EditText fields and four TextView labels. inflate creates the
 * tree from that layout and passes the root to bind. bind also accepts an already inflated view.
 * bind resolves each id in turn and stops with a NullPointerException naming the first id it
 * cannot find. Otherwise it builds the holder through the private constructor, so every public
 * field is set exactly once and is never null.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class FragmentContentPageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the view given to bind, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintInput1;

  @NonNull
  public final ConstraintLayout constraintInput2;

  @NonNull
  public final EditText edtInput1;

  @NonNull
  public final EditText edtInput2;

  @NonNull
  public final TextView txtSlash;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitle2;

  @NonNull
  public final TextView txtUnit;

  /**
   * Only bind calls this, after all eight lookups have succeeded.
   */
  private FragmentContentPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintInput1, @NonNull ConstraintLayout constraintInput2,
      @NonNull EditText edtInput1, @NonNull EditText edtInput2, @NonNull TextView txtSlash,
      @NonNull TextView txtTitle, @NonNull TextView txtTitle2, @NonNull TextView txtUnit) {
    this.rootView = rootView;
    this.constraintInput1 = constraintInput1;
    this.constraintInput2 = constraintInput2;
    this.edtInput1 = edtInput1;
    this.edtInput2 = edtInput2;
    this.txtSlash = txtSlash;
    this.txtTitle = txtTitle;
    this.txtTitle2 = txtTitle2;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens on the next lines, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_content_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out to the code after this block, carrying the id set just before
    // it.
    missingId: {
      id = R.id.constraint_input_1;
      ConstraintLayout constraintInput1 = ViewBindings.findChildViewById(rootView, R.id.constraint_input_1);
      if (constraintInput1 == null) {
        break missingId;
      }

      id = R.id.constraint_input_2;
      ConstraintLayout constraintInput2 = ViewBindings.findChildViewById(rootView, R.id.constraint_input_2);
      if (constraintInput2 == null) {
        break missingId;
      }

      id = R.id.edt_input_1;
      // The EditText type is inferred from the assignment. If the layout puts another view class
      // under edt_input_1, this line throws ClassCastException rather than reaching the null
      // check.
      EditText edtInput1 = ViewBindings.findChildViewById(rootView, R.id.edt_input_1);
      if (edtInput1 == null) {
        break missingId;
      }

      id = R.id.edt_input_2;
      EditText edtInput2 = ViewBindings.findChildViewById(rootView, R.id.edt_input_2);
      if (edtInput2 == null) {
        break missingId;
      }

      id = R.id.txt_slash;
      TextView txtSlash = ViewBindings.findChildViewById(rootView, R.id.txt_slash);
      if (txtSlash == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_2;
      TextView txtTitle2 = ViewBindings.findChildViewById(rootView, R.id.txt_title_2);
      if (txtTitle2 == null) {
        break missingId;
      }

      id = R.id.txt_unit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, R.id.txt_unit);
      if (txtUnit == null) {
        break missingId;
      }

      // The root cast runs only after all eight children are found, so a missing child is reported
      // before a root of the wrong type.
      return new FragmentContentPageBinding((ConstraintLayout) rootView, constraintInput1,
          constraintInput2, edtInput1, edtInput2, txtSlash, txtTitle, txtTitle2, txtUnit);
    }
    // Turns the numeric id of the failed lookup back into its resource name for the message. For
    // example, a missing txt_unit is reported as ":id/txt_unit" preceded by the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
