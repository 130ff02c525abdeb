/*
 * Binds the item_info_menu layout: inflate builds it and bind finds its one TextView by id,
 * returning an instance that exposes that view and the ConstraintLayout root, or throwing a
 * NullPointerException naming the id if the view is missing.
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

public final class ItemInfoMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textItemInfoMenu;

    private ItemInfoMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textItemInfoMenu) {
        this.rootView = rootView;
        this.textItemInfoMenu = textItemInfoMenu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfoMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the returned view is the layout root, which
        // bind then searches and casts.
        View root = inflater.inflate(R.layout.item_info_menu, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textItemInfoMenu;
            TextView textItemInfoMenu = ViewBindings.findChildViewById(rootView, R.id.textItemInfoMenu);
            if (textItemInfoMenu == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of item_info_menu is not a ConstraintLayout.
            return new ItemInfoMenuBinding((ConstraintLayout) rootView, textItemInfoMenu);
        }
        // For example, a missing textItemInfoMenu yields "com.belmerix.pmd:id/textItemInfoMenu" in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
