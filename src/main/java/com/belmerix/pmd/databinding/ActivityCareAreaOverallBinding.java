/*
 * Connects the views declared in R.layout.activity_care_area_overall to typed final fields. Each
 * inflate overload builds the tree and passes its root to bind. bind looks up all twelve public
 * fields by ID, in declaration order, before calling the private constructor. A missing ID stops
 * the search and surfaces as a NullPointerException naming that resource, so every public field of
 * a returned binding is non-null. getRoot exposes the root, which has to be a ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;
import com.belmerix.pmd.widget.PatientMenuView;

/**
 * Stores view references and nothing else. ViewBinding asks only for getRoot, which is backed by
 * the private root field.
 */
public final class ActivityCareAreaOverallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintCareAreaOverallLogout;

    @NonNull
    public final ConstraintLayout constraintCareAreaOverallMenu;

    @NonNull
    public final ConstraintLayout constraintCareAreaOverallToolbar;

    /**
     * PatientMenuView and CircleImageView are project classes. bind only requires the view under
     * each ID to be assignable to them; a mismatch throws ClassCastException at the assignment.
     */
    @NonNull
    public final PatientMenuView customCareAreaOverMenu;

    @NonNull
    public final Guideline guideLineCareAreaOverall;

    @NonNull
    public final AppCompatImageView imgCareAreaOverallLogout;

    @NonNull
    public final AppCompatImageView imgCareAreaOverallMenu;

    @NonNull
    public final CircleImageView imgCareAreaOverallOperatorAvatar;

    @NonNull
    public final RecyclerView recyclerCareAreaOverall;

    /**
     * Looked up as a child like the others; the root itself must be a ConstraintLayout, not this
     * SwipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeCareAreaOverall;

    @NonNull
    public final AppCompatTextView textCareAreaOverallOperatorName;

    @NonNull
    public final View viewCareAreaOverMask;

    /**
     * Positional arguments with repeated types, such as three ConstraintLayouts and two
     * AppCompatImageViews, still compile when two are swapped. Keep this order matched to the call
     * that bind returns.
     */
    private ActivityCareAreaOverallBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintCareAreaOverallLogout,
            @NonNull ConstraintLayout constraintCareAreaOverallMenu,
            @NonNull ConstraintLayout constraintCareAreaOverallToolbar,
            @NonNull PatientMenuView customCareAreaOverMenu, @NonNull Guideline guideLineCareAreaOverall,
            @NonNull AppCompatImageView imgCareAreaOverallLogout,
            @NonNull AppCompatImageView imgCareAreaOverallMenu,
            @NonNull CircleImageView imgCareAreaOverallOperatorAvatar,
            @NonNull RecyclerView recyclerCareAreaOverall,
            @NonNull SwipeRefreshLayout swipeCareAreaOverall,
            @NonNull AppCompatTextView textCareAreaOverallOperatorName, @NonNull View viewCareAreaOverMask) {
        this.rootView = rootView;
        this.constraintCareAreaOverallLogout = constraintCareAreaOverallLogout;
        this.constraintCareAreaOverallMenu = constraintCareAreaOverallMenu;
        this.constraintCareAreaOverallToolbar = constraintCareAreaOverallToolbar;
        this.customCareAreaOverMenu = customCareAreaOverMenu;
        this.guideLineCareAreaOverall = guideLineCareAreaOverall;
        this.imgCareAreaOverallLogout = imgCareAreaOverallLogout;
        this.imgCareAreaOverallMenu = imgCareAreaOverallMenu;
        this.imgCareAreaOverallOperatorAvatar = imgCareAreaOverallOperatorAvatar;
        this.recyclerCareAreaOverall = recyclerCareAreaOverall;
        this.swipeCareAreaOverall = swipeCareAreaOverall;
        this.textCareAreaOverallOperatorName = textCareAreaOverallOperatorName;
        this.viewCareAreaOverMask = viewCareAreaOverMask;
    }

    /**
     * Returns the root stored from bind; no lookup happens here.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent, so the root receives no container layout params and stays
     * detached.
     */
    @NonNull
    public static ActivityCareAreaOverallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a non-null parent and attachToParent false, the parent only supplies layout params for
     * the root.
     */
    @NonNull
    public static ActivityCareAreaOverallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left out of the inflater call, because with it the inflater returns the
        // parent, not the layout root that bind casts and searches.
        View root = inflater.inflate(R.layout.activity_care_area_overall, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here,
            // before any binding.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the children of rootView for each ID and casts rootView itself, so it must be this
     * layout's own root, not its parent.
     */
    @NonNull
    public static ActivityCareAreaOverallBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // Every failed check breaks out of this block to the error code after it, skipping the
        // rest. For example, if only customCareAreaOverMenu is absent, the three containers are
        // found, id holds R.id.customCareAreaOverMenu at the break, and eight lookups never run.
        missingId: {
            id = R.id.constraintCareAreaOverallLogout;
            ConstraintLayout constraintCareAreaOverallLogout = ViewBindings.findChildViewById(rootView, id);
            if (constraintCareAreaOverallLogout == null) {
                break missingId;
            }

            id = R.id.constraintCareAreaOverallMenu;
            ConstraintLayout constraintCareAreaOverallMenu = ViewBindings.findChildViewById(rootView, id);
            if (constraintCareAreaOverallMenu == null) {
                break missingId;
            }

            id = R.id.constraintCareAreaOverallToolbar;
            ConstraintLayout constraintCareAreaOverallToolbar = ViewBindings.findChildViewById(rootView, id);
            if (constraintCareAreaOverallToolbar == null) {
                break missingId;
            }

            id = R.id.customCareAreaOverMenu;
            PatientMenuView customCareAreaOverMenu = ViewBindings.findChildViewById(rootView, id);
            if (customCareAreaOverMenu == null) {
                break missingId;
            }

            id = R.id.guideLineCareAreaOverall;
            Guideline guideLineCareAreaOverall = ViewBindings.findChildViewById(rootView, id);
            if (guideLineCareAreaOverall == null) {
                break missingId;
            }

            id = R.id.imgCareAreaOverallLogout;
            AppCompatImageView imgCareAreaOverallLogout = ViewBindings.findChildViewById(rootView, id);
            if (imgCareAreaOverallLogout == null) {
                break missingId;
            }

            id = R.id.imgCareAreaOverallMenu;
            AppCompatImageView imgCareAreaOverallMenu = ViewBindings.findChildViewById(rootView, id);
            if (imgCareAreaOverallMenu == null) {
                break missingId;
            }

            id = R.id.imgCareAreaOverallOperatorAvatar;
            CircleImageView imgCareAreaOverallOperatorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgCareAreaOverallOperatorAvatar == null) {
                break missingId;
            }

            id = R.id.recyclerCareAreaOverall;
            RecyclerView recyclerCareAreaOverall = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCareAreaOverall == null) {
                break missingId;
            }

            id = R.id.swipeCareAreaOverall;
            SwipeRefreshLayout swipeCareAreaOverall = ViewBindings.findChildViewById(rootView, id);
            if (swipeCareAreaOverall == null) {
                break missingId;
            }

            id = R.id.textCareAreaOverallOperatorName;
            AppCompatTextView textCareAreaOverallOperatorName = ViewBindings.findChildViewById(rootView, id);
            if (textCareAreaOverallOperatorName == null) {
                break missingId;
            }

            // The last check; passing it means all twelve views exist.
            id = R.id.viewCareAreaOverMask;
            View viewCareAreaOverMask = ViewBindings.findChildViewById(rootView, id);
            if (viewCareAreaOverMask == null) {
                break missingId;
            }

            // The root cast comes after every lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException only once all children were found.
            return new ActivityCareAreaOverallBinding((ConstraintLayout) rootView,
                    constraintCareAreaOverallLogout, constraintCareAreaOverallMenu,
                    constraintCareAreaOverallToolbar, customCareAreaOverMenu, guideLineCareAreaOverall,
                    imgCareAreaOverallLogout, imgCareAreaOverallMenu, imgCareAreaOverallOperatorAvatar,
                    recyclerCareAreaOverall, swipeCareAreaOverall, textCareAreaOverallOperatorName,
                    viewCareAreaOverMask);
        }
        // Reusing missingId as a variable name beside the label is legal Java, since labels have a
        // separate namespace. id is the first ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the package:type/entry name, like id/customCareAreaOverMenu. Later
        // missing views are not reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
