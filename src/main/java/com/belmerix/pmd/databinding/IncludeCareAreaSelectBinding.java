/*
 * Binds the include_care_area_select layout: the ConstraintLayout root plus a cancel image, a
 * RecyclerView, a title text and a WheelPickerView. inflate builds the tree and passes it to bind.
 * bind casts the root, looks up the four children in order and constructs the binding only when
 * all are present. The first absent child ends bind with a NullPointerException naming its ID.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.WheelPickerView;

/**
 * Only bind creates instances, and only after all lookups succeed, so no field is null.
 */
public final class IncludeCareAreaSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind sets it from the root cast, not from an ID lookup.
     */
    @NonNull
    public final ConstraintLayout constraintCareAreaSelectRootView;

    @NonNull
    public final AppCompatImageView imgCareAreaSelectCancel;

    @NonNull
    public final RecyclerView recyclerCareAreaSelect;

    @NonNull
    public final AppCompatTextView textCareAreaSelectTitle;

    @NonNull
    public final WheelPickerView wheelPickerViewCareAreaPatient;

    /**
     * Assigns the views as given; bind has already checked each for null.
     */
    private IncludeCareAreaSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintCareAreaSelectRootView,
            @NonNull AppCompatImageView imgCareAreaSelectCancel,
            @NonNull RecyclerView recyclerCareAreaSelect,
            @NonNull AppCompatTextView textCareAreaSelectTitle,
            @NonNull WheelPickerView wheelPickerViewCareAreaPatient) {
        this.rootView = rootView;
        this.constraintCareAreaSelectRootView = constraintCareAreaSelectRootView;
        this.imgCareAreaSelectCancel = imgCareAreaSelectCancel;
        this.recyclerCareAreaSelect = recyclerCareAreaSelect;
        this.textCareAreaSelectTitle = textCareAreaSelectTitle;
        this.wheelPickerViewCareAreaPatient = wheelPickerViewCareAreaPatient;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCareAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not applied and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCareAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build the root's layout params; attaching happens separately
        // below when asked.
        View root = inflater.inflate(R.layout.include_care_area_select, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCareAreaSelectBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The cast comes first, so a root of another type fails with ClassCastException before
            // any child is looked up.
            ConstraintLayout constraintCareAreaSelectRootView = (ConstraintLayout) rootView;

            // Lookup order sets which ID is reported when several children are missing: the
            // earliest in this sequence wins.
            id = R.id.imgCareAreaSelectCancel;
            AppCompatImageView imgCareAreaSelectCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCareAreaSelectCancel == null) {
                break missingId;
            }

            id = R.id.recyclerCareAreaSelect;
            RecyclerView recyclerCareAreaSelect = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCareAreaSelect == null) {
                break missingId;
            }

            id = R.id.textCareAreaSelectTitle;
            AppCompatTextView textCareAreaSelectTitle = ViewBindings.findChildViewById(rootView, id);
            if (textCareAreaSelectTitle == null) {
                break missingId;
            }

            id = R.id.wheelPickerViewCareAreaPatient;
            WheelPickerView wheelPickerViewCareAreaPatient = ViewBindings.findChildViewById(rootView, id);
            if (wheelPickerViewCareAreaPatient == null) {
                break missingId;
            }

            // rootView is cast again and passed twice, so rootView and
            // constraintCareAreaSelectRootView are one object.
            return new IncludeCareAreaSelectBinding((ConstraintLayout) rootView,
                                    constraintCareAreaSelectRootView, imgCareAreaSelectCancel,
                                    recyclerCareAreaSelect, textCareAreaSelectTitle,
                                    wheelPickerViewCareAreaPatient);
        }
        // For example, if only wheelPickerViewCareAreaPatient is missing, the three earlier
        // lookups pass, id is left at R.id.wheelPickerViewCareAreaPatient, and its resource name
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
