/*
 * Binds the views of activity_medical_operator_login to typed fields: a Button, two MyEditTextView
 * fields, a CircleImageView, a plain View, a TextView and the root layout. The inflate methods
 * inflate the layout and call bind, which looks up six children in order and throws, naming the
 * first missing ID. The root ConstraintLayout is held twice: privately in root, which getRoot
 * returns, and publicly in rootView.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;
import com.belmerix.pmd.widget.MyEditTextView;

public final class ActivityMedicalOperatorLoginBinding implements ViewBinding {
  /**
   * Backs getRoot; bind supplies the same object here as for the public rootView field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final MyEditTextView edtAccount;

  @NonNull
  public final MyEditTextView edtPassword;

  @NonNull
  public final CircleImageView imgIcon;

  @NonNull
  public final View lineView;

  /**
   * The same object as root, kept as a separate public field so callers can reach the root layout
   * directly.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTitle;

  private ActivityMedicalOperatorLoginBinding(@NonNull ConstraintLayout root,
      @NonNull Button btnLogin, @NonNull MyEditTextView edtAccount,
      @NonNull MyEditTextView edtPassword, @NonNull CircleImageView imgIcon,
      @NonNull View lineView, @NonNull ConstraintLayout rootView, @NonNull TextView txtTitle) {
    this.root = root;
    this.btnLogin = btnLogin;
    this.edtAccount = edtAccount;
    this.edtPassword = edtPassword;
    this.imgIcon = imgIcon;
    this.lineView = lineView;
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMedicalOperatorLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalOperatorLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root reaches bind; the parent only supplies
    // layout params, and attaching is done below on request.
    View root = inflater.inflate(R.layout.activity_medical_operator_login, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalOperatorLoginBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the constructor and lands on the throw, with id still
    // holding the failing ID.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edt_account;
      MyEditTextView edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.edt_password;
      MyEditTextView edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.img_icon;
      CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Typed as plain View, so any view class under this ID is accepted; only its absence fails.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The trailing underscore avoids clashing with the rootView parameter. The cast comes after
      // five lookups, so a missing view among them is reported before a wrong root type would
      // surface.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityMedicalOperatorLoginBinding((ConstraintLayout) rootView, btnLogin,
          edtAccount, edtPassword, imgIcon, lineView, rootView_, txtTitle);
    }
    // Resolves the failing ID to its package:type/entry resource name so the exception identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
