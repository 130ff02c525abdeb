/*
 * Binds the single TextView of the item_ping layout to a field. Both inflate overloads inflate the
 * layout and end in bind, which stops with an error if the text view is missing.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ItemPingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtPingMessage;

  private ItemPingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtPingMessage) {
    this.rootView = rootView;
    this.txtPingMessage = txtPingMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives the layout root; attaching, when asked,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPingBinding bind(@NonNull View rootView) {
    int id = R.id.txt_ping_message;
    TextView txtPingMessage = ViewBindings.findChildViewById(rootView, id);
    // With only one required view, a plain null check replaces the labeled block, and the error
    // names txt_ping_message.
    if (txtPingMessage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs a ConstraintLayout root and throws ClassCastException for any other type.
    return new ItemPingBinding((ConstraintLayout) rootView, txtPingMessage);
  }
}
