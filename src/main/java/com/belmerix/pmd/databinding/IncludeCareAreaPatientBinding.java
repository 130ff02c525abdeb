/*
 * Binds the include_care_area_patient layout: a ConstraintLayout root holding a filter view, a
 * constraint Group, two images, a search bar and two text views. inflate creates the tree and
 * hands it to bind. bind looks up seven children by ID, uses the root itself for
 * constraintCareAreaPatientRootView, and only then calls the private constructor. A missing child
 * stops bind at the first gap in lookup order and throws a NullPointerException naming that ID.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CareAreaFilterView;
import com.belmerix.pmd.widget.SearchBarView;

/**
 * Instances come only from bind, which returns only after every lookup succeeded, so each field is
 * non-null.
 */
public final class IncludeCareAreaPatientBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CareAreaFilterView careAreaFilterViewCareAreaPatient;

    /**
     * Same object as rootView; bind assigns the root to it without a lookup.
     */
    @NonNull
    public final ConstraintLayout constraintCareAreaPatientRootView;

    /**
     * A ConstraintLayout Group is looked up like any child and must be present in the layout for
     * bind to succeed.
     */
    @NonNull
    public final Group groupCareAreaPatientListFilter;

    @NonNull
    public final AppCompatImageView imgCareAreaPatientListBack;

    @NonNull
    public final AppCompatImageView imgCareAreaPatientListFilterArrow;

    @NonNull
    public final SearchBarView searchBarCareAreaPatientListBelow;

    @NonNull
    public final AppCompatTextView textCareAreaPatientListCareAreaName;

    @NonNull
    public final AppCompatTextView textCareAreaPatientListFilter;

    /**
     * Stores the views as given; null checks happen in bind before this is called.
     */
    private IncludeCareAreaPatientBinding(@NonNull ConstraintLayout rootView,
            @NonNull CareAreaFilterView careAreaFilterViewCareAreaPatient,
            @NonNull ConstraintLayout constraintCareAreaPatientRootView,
            @NonNull Group groupCareAreaPatientListFilter,
            @NonNull AppCompatImageView imgCareAreaPatientListBack,
            @NonNull AppCompatImageView imgCareAreaPatientListFilterArrow,
            @NonNull SearchBarView searchBarCareAreaPatientListBelow,
            @NonNull AppCompatTextView textCareAreaPatientListCareAreaName,
            @NonNull AppCompatTextView textCareAreaPatientListFilter) {
        this.rootView = rootView;
        this.careAreaFilterViewCareAreaPatient = careAreaFilterViewCareAreaPatient;
        this.constraintCareAreaPatientRootView = constraintCareAreaPatientRootView;
        this.groupCareAreaPatientListFilter = groupCareAreaPatientListFilter;
        this.imgCareAreaPatientListBack = imgCareAreaPatientListBack;
        this.imgCareAreaPatientListFilterArrow = imgCareAreaPatientListFilterArrow;
        this.searchBarCareAreaPatientListBelow = searchBarCareAreaPatientListBelow;
        this.textCareAreaPatientListCareAreaName = textCareAreaPatientListCareAreaName;
        this.textCareAreaPatientListFilter = textCareAreaPatientListFilter;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCareAreaPatientBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's XML layout params are not applied and the view is left detached
        // for the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCareAreaPatientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so layout params are built for it; attaching stays separate and is
        // controlled by attachToParent.
        View root = inflater.inflate(R.layout.include_care_area_patient, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCareAreaPatientBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its ID.
        int id;
        // Each failed lookup breaks out with id holding the ID just tried; falling out of the
        // block therefore always means a child was missing.
        missingId: {
            // Checked first: if it is missing, bind throws the missing-ID error before the root
            // cast at the next step is tried.
            id = R.id.careAreaFilterViewCareAreaPatient;
            CareAreaFilterView careAreaFilterViewCareAreaPatient = ViewBindings.findChildViewById(rootView, id);
            if (careAreaFilterViewCareAreaPatient == null) {
                break missingId;
            }

            // This step records no ID, so a root of the wrong type surfaces as ClassCastException,
            // not as the missing-ID error.
            ConstraintLayout constraintCareAreaPatientRootView = (ConstraintLayout) rootView;

            id = R.id.groupCareAreaPatientListFilter;
            Group groupCareAreaPatientListFilter = ViewBindings.findChildViewById(rootView, id);
            if (groupCareAreaPatientListFilter == null) {
                break missingId;
            }

            id = R.id.imgCareAreaPatientListBack;
            AppCompatImageView imgCareAreaPatientListBack = ViewBindings.findChildViewById(rootView, id);
            if (imgCareAreaPatientListBack == null) {
                break missingId;
            }

            id = R.id.imgCareAreaPatientListFilterArrow;
            AppCompatImageView imgCareAreaPatientListFilterArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgCareAreaPatientListFilterArrow == null) {
                break missingId;
            }

            id = R.id.searchBarCareAreaPatientListBelow;
            SearchBarView searchBarCareAreaPatientListBelow = ViewBindings.findChildViewById(rootView, id);
            if (searchBarCareAreaPatientListBelow == null) {
                break missingId;
            }

            id = R.id.textCareAreaPatientListCareAreaName;
            AppCompatTextView textCareAreaPatientListCareAreaName = ViewBindings.findChildViewById(rootView, id);
            if (textCareAreaPatientListCareAreaName == null) {
                break missingId;
            }

            id = R.id.textCareAreaPatientListFilter;
            AppCompatTextView textCareAreaPatientListFilter = ViewBindings.findChildViewById(rootView, id);
            if (textCareAreaPatientListFilter == null) {
                break missingId;
            }

            // rootView is cast again and passed alongside constraintCareAreaPatientRootView, so
            // both fields hold one object.
            return new IncludeCareAreaPatientBinding((ConstraintLayout) rootView,
                                    careAreaFilterViewCareAreaPatient, constraintCareAreaPatientRootView,
                                    groupCareAreaPatientListFilter, imgCareAreaPatientListBack,
                                    imgCareAreaPatientListFilterArrow, searchBarCareAreaPatientListBelow,
                                    textCareAreaPatientListCareAreaName, textCareAreaPatientListFilter);
        }
        // id holds the ID of the lookup that broke out. For example, if
        // searchBarCareAreaPatientListBelow is absent, the first four lookups succeed and the
        // message names searchBarCareAreaPatientListBelow.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so a layout missing a required view fails at bind time rather than at first
        // use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
