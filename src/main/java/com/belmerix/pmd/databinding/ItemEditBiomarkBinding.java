/*
 * Binds the item_edit_biomark layout to typed references. Either inflate overload creates the view
 * tree and hands its root to bind, which looks up four child views by id and stores them with the
 * root in an immutable instance. Callers then read the public final fields instead of searching
 * the tree themselves. bind needs the layout root to be a ConstraintLayout and every listed id to
 * be present, and throws otherwise.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ItemEditBiomarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintItemEditBiomarkValue;

    @NonNull
    public final AppCompatEditText editItemEditBiomarkValue;

    @NonNull
    public final AppCompatTextView textItemEditBiomarkTitle;

    @NonNull
    public final AppCompatTextView textItemEditBiomarkUnit;

    /**
     * Private so instances come only from bind, which has already checked that none of the child
     * views is null.
     */
    private ItemEditBiomarkBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintItemEditBiomarkValue,
            @NonNull AppCompatEditText editItemEditBiomarkValue,
            @NonNull AppCompatTextView textItemEditBiomarkTitle,
            @NonNull AppCompatTextView textItemEditBiomarkUnit) {
        this.rootView = rootView;
        this.constraintItemEditBiomarkValue = constraintItemEditBiomarkValue;
        this.editItemEditBiomarkValue = editItemEditBiomarkValue;
        this.textItemEditBiomarkTitle = textItemEditBiomarkTitle;
        this.textItemEditBiomarkUnit = textItemEditBiomarkUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditBiomarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditBiomarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while still returning the inflated root itself; with true it would return parent, and
        // bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.item_edit_biomark, parent, false);
        // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditBiomarkBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress, so after a break it holds the id of the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.constraintItemEditBiomarkValue;
            // Lookups run in field order; the first null exits the labeled block and skips the
            // constructor.
            ConstraintLayout constraintItemEditBiomarkValue = ViewBindings.findChildViewById(rootView, R.id.constraintItemEditBiomarkValue);
            if (constraintItemEditBiomarkValue == null) {
                break missingId;
            }

            id = R.id.editItemEditBiomarkValue;
            AppCompatEditText editItemEditBiomarkValue = ViewBindings.findChildViewById(rootView, R.id.editItemEditBiomarkValue);
            if (editItemEditBiomarkValue == null) {
                break missingId;
            }

            id = R.id.textItemEditBiomarkTitle;
            AppCompatTextView textItemEditBiomarkTitle = ViewBindings.findChildViewById(rootView, R.id.textItemEditBiomarkTitle);
            if (textItemEditBiomarkTitle == null) {
                break missingId;
            }

            id = R.id.textItemEditBiomarkUnit;
            AppCompatTextView textItemEditBiomarkUnit = ViewBindings.findChildViewById(rootView, R.id.textItemEditBiomarkUnit);
            if (textItemEditBiomarkUnit == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemEditBiomarkBinding((ConstraintLayout) rootView, constraintItemEditBiomarkValue,
                    editItemEditBiomarkValue, textItemEditBiomarkTitle, textItemEditBiomarkUnit);
        }
        // getResourceName gives the full "package:type/entry" form, for example
        // "com.belmerix.pmd:id/textItemEditBiomarkUnit".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
