/*
 * Holds typed references into the item_edit_biomark_picker layout. Each inflate overload creates
 * the views and passes the root to bind, which looks up a value container, a value text view and a
 * title text view by id, then keeps them with the root in an immutable instance. A missing id
 * makes bind throw a NullPointerException that names it.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ItemEditBiomarkPickerBinding implements ViewBinding {
    /**
     * The inflated or passed-in root, kept so getRoot can return it; the other fields point to
     * views below it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintItemEditBiomarkPickerValue;

    /**
     * Typed as AppCompatTextView despite its edit prefix, so no EditText methods are available on
     * it.
     */
    @NonNull
    public final AppCompatTextView editItemEditBiomarkPickerValue;

    @NonNull
    public final AppCompatTextView textItemEditBiomarkPickerTitle;

    private ItemEditBiomarkPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintItemEditBiomarkPickerValue,
            @NonNull AppCompatTextView editItemEditBiomarkPickerValue,
            @NonNull AppCompatTextView textItemEditBiomarkPickerTitle) {
        this.rootView = rootView;
        this.constraintItemEditBiomarkPickerValue = constraintItemEditBiomarkPickerValue;
        this.editItemEditBiomarkPickerValue = editItemEditBiomarkPickerValue;
        this.textItemEditBiomarkPickerTitle = textItemEditBiomarkPickerTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditBiomarkPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditBiomarkPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_edit_biomark_picker, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditBiomarkPickerBinding bind(@NonNull View rootView) {
        int id;
        // Each break below leaves id at the view that was not found; the code after the block
        // resolves it to a resource name.
        missingId: {
            id = R.id.constraintItemEditBiomarkPickerValue;
            ConstraintLayout constraintItemEditBiomarkPickerValue = ViewBindings.findChildViewById(rootView, R.id.constraintItemEditBiomarkPickerValue);
            if (constraintItemEditBiomarkPickerValue == null) {
                break missingId;
            }

            id = R.id.editItemEditBiomarkPickerValue;
            AppCompatTextView editItemEditBiomarkPickerValue = ViewBindings.findChildViewById(rootView, R.id.editItemEditBiomarkPickerValue);
            if (editItemEditBiomarkPickerValue == null) {
                break missingId;
            }

            id = R.id.textItemEditBiomarkPickerTitle;
            AppCompatTextView textItemEditBiomarkPickerTitle = ViewBindings.findChildViewById(rootView, R.id.textItemEditBiomarkPickerTitle);
            if (textItemEditBiomarkPickerTitle == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast assumes the layout root is a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new ItemEditBiomarkPickerBinding((ConstraintLayout) rootView,
                    constraintItemEditBiomarkPickerValue, editItemEditBiomarkPickerValue,
                    textItemEditBiomarkPickerTitle);
        }
        // Example message: "Missing required view with ID:
        // com.belmerix.pmd:id/textItemEditBiomarkPickerTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
