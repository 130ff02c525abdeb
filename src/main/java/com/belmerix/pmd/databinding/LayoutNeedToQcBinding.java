/*
 * Binds the layout_need_to_qc layout, which exposes no child views: inflate creates the view tree
 * and bind only wraps its root as a ConstraintLayout, so getRoot is the sole accessor.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belmerix.pmd.R;

public final class LayoutNeedToQcBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutNeedToQcBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNeedToQcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNeedToQcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the new root; a true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_need_to_qc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNeedToQcBinding bind(@NonNull View rootView) {
        // This explicit check turns a null root into a NullPointerException with the message
        // rootView, whatever the @NonNull annotation promises, instead of building a binding with
        // a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutNeedToQcBinding((ConstraintLayout) rootView);
    }
}
