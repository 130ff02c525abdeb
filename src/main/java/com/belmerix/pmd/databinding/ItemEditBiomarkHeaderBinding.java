/*
 * Wraps the item_edit_biomark_header layout: inflate builds the view tree and bind finds its
 * single header text view by id, returning an instance that holds it and the ConstraintLayout
 * root, or throwing when the view is absent.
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

public final class ItemEditBiomarkHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView textItemEditBiomarkHeader;

    private ItemEditBiomarkHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView textItemEditBiomarkHeader) {
        this.rootView = rootView;
        this.textItemEditBiomarkHeader = textItemEditBiomarkHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditBiomarkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditBiomarkHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the returned view is the layout root that
        // bind expects rather than parent; attaching happens in the next step only when asked, and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_edit_biomark_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditBiomarkHeaderBinding bind(@NonNull View rootView) {
        // Set before the lookup so that the error path after the labeled block can report which id
        // failed.
        int id;
        missingId: {
            id = R.id.textItemEditBiomarkHeader;
            AppCompatTextView textItemEditBiomarkHeader = ViewBindings.findChildViewById(rootView, R.id.textItemEditBiomarkHeader);
            if (textItemEditBiomarkHeader == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ItemEditBiomarkHeaderBinding((ConstraintLayout) rootView, textItemEditBiomarkHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
