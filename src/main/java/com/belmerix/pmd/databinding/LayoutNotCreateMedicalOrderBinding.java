/*
 * Binds the layout_not_create_medical_order layout to typed fields. inflate creates the view tree
 * and hands the root to bind. bind uses the root itself as
 * constraintPatientDispatchNotCreateDispatch, then looks up the text view and the line view by id
 * in that order. The first missing one ends in a NullPointerException naming its id.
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

public final class LayoutNotCreateMedicalOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, assigned in bind without a lookup.
     */
    @NonNull
    public final ConstraintLayout constraintPatientDispatchNotCreateDispatch;

    @NonNull
    public final TextView textNotCreateMedicalOrder;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewNotCreateMedicalOrderLine;

    private LayoutNotCreateMedicalOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintPatientDispatchNotCreateDispatch,
            @NonNull TextView textNotCreateMedicalOrder,
            @NonNull View viewNotCreateMedicalOrderLine) {
        this.rootView = rootView;
        this.constraintPatientDispatchNotCreateDispatch = constraintPatientDispatchNotCreateDispatch;
        this.textNotCreateMedicalOrder = textNotCreateMedicalOrder;
        this.viewNotCreateMedicalOrderLine = viewNotCreateMedicalOrderLine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotCreateMedicalOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotCreateMedicalOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the new root; a non-null parent still provides its
        // layout params, and addView below attaches it when asked.
        View root = inflater.inflate(R.layout.layout_not_create_medical_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotCreateMedicalOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // Assigned from the root with no lookup, so this view is never reported missing; a
            // root of another type fails here with ClassCastException.
            ConstraintLayout constraintPatientDispatchNotCreateDispatch = (ConstraintLayout) rootView;

            id = R.id.textNotCreateMedicalOrder;
            TextView textNotCreateMedicalOrder = ViewBindings.findChildViewById(rootView, id);
            if (textNotCreateMedicalOrder == null) {
                break missingId;
            }

            id = R.id.viewNotCreateMedicalOrderLine;
            View viewNotCreateMedicalOrderLine = ViewBindings.findChildViewById(rootView, id);
            if (viewNotCreateMedicalOrderLine == null) {
                break missingId;
            }

            return new LayoutNotCreateMedicalOrderBinding((ConstraintLayout) rootView,
                    constraintPatientDispatchNotCreateDispatch, textNotCreateMedicalOrder,
                    viewNotCreateMedicalOrderLine);
        }
        // Example: if textNotCreateMedicalOrder is found but viewNotCreateMedicalOrderLine is not,
        // id holds R.id.viewNotCreateMedicalOrderLine and the exception message ends with its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
