/*
 * Connects the views declared in R.layout.activity_biomark_create to typed final fields. The
 * inflate overloads build the tree and hand its root to bind. bind looks up twelve child views by
 * ID in a fixed order, reuses the root itself for a thirteenth field, and only then calls the
 * private constructor. The first missing ID aborts the remaining lookups and is reported in a
 * NullPointerException, so no looked-up field of a returned binding is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;

/**
 * A final holder of view references. getRoot, the one method ViewBinding requires, returns the
 * private root.
 */
public final class ActivityBiomarkCreateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintCreateBiomarkBottom;

    @NonNull
    public final ConstraintLayout constraintCreateBiomarkDelete;

    /**
     * Not filled by an ID lookup: bind stores the root view here, so this field and rootView refer
     * to the same ConstraintLayout object.
     */
    @NonNull
    public final ConstraintLayout constraintCreateBiomarkRoot;

    @NonNull
    public final ConstraintLayout constraintCreateBiomarkToolbar;

    /**
     * Guidelines are looked up and null-checked like any other view, so removing one from the
     * layout makes bind throw.
     */
    @NonNull
    public final Guideline guideLineCreateBiomarkBottomV25;

    @NonNull
    public final Guideline guideLineCreateBiomarkBottomV70;

    @NonNull
    public final AppCompatImageView imgCreateBiomarkDelete;

    @NonNull
    public final CircleImageView imgCreateBiomarkPatientAvatar;

    @NonNull
    public final RecyclerView recyclerCreateBiomark;

    @NonNull
    public final AppCompatTextView textCreateBiomarkCancel;

    @NonNull
    public final AppCompatTextView textCreateBiomarkPatientName;

    @NonNull
    public final AppCompatTextView textCreateBiomarkSave;

    /**
     * Typed as plain View, so the assignment in bind accepts any view class under this ID.
     */
    @NonNull
    public final View viewCreateBiomarkTitleDivider;

    /**
     * Positional parameters with repeated types (four ConstraintLayouts, two Guidelines, three
     * AppCompatTextViews) let a swapped pair compile unnoticed. This order must match the call at
     * the end of bind.
     */
    private ActivityBiomarkCreateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintCreateBiomarkBottom, @NonNull ConstraintLayout constraintCreateBiomarkDelete, @NonNull ConstraintLayout constraintCreateBiomarkRoot, @NonNull ConstraintLayout constraintCreateBiomarkToolbar, @NonNull Guideline guideLineCreateBiomarkBottomV25, @NonNull Guideline guideLineCreateBiomarkBottomV70, @NonNull AppCompatImageView imgCreateBiomarkDelete, @NonNull CircleImageView imgCreateBiomarkPatientAvatar, @NonNull RecyclerView recyclerCreateBiomark, @NonNull AppCompatTextView textCreateBiomarkCancel, @NonNull AppCompatTextView textCreateBiomarkPatientName, @NonNull AppCompatTextView textCreateBiomarkSave, @NonNull View viewCreateBiomarkTitleDivider) {
        this.rootView = rootView;
        this.constraintCreateBiomarkBottom = constraintCreateBiomarkBottom;
        this.constraintCreateBiomarkDelete = constraintCreateBiomarkDelete;
        this.constraintCreateBiomarkRoot = constraintCreateBiomarkRoot;
        this.constraintCreateBiomarkToolbar = constraintCreateBiomarkToolbar;
        this.guideLineCreateBiomarkBottomV25 = guideLineCreateBiomarkBottomV25;
        this.guideLineCreateBiomarkBottomV70 = guideLineCreateBiomarkBottomV70;
        this.imgCreateBiomarkDelete = imgCreateBiomarkDelete;
        this.imgCreateBiomarkPatientAvatar = imgCreateBiomarkPatientAvatar;
        this.recyclerCreateBiomark = recyclerCreateBiomark;
        this.textCreateBiomarkCancel = textCreateBiomarkCancel;
        this.textCreateBiomarkPatientName = textCreateBiomarkPatientName;
        this.textCreateBiomarkSave = textCreateBiomarkSave;
        this.viewCreateBiomarkTitleDivider = viewCreateBiomarkTitleDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent and no attach, the root is inflated without a container's layout params and
     * left detached.
     */
    @NonNull
    public static ActivityBiomarkCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBiomarkCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflater call because the inflater would then return the
        // parent rather than the layout root that bind needs.
        View root = inflater.inflate(R.layout.activity_biomark_create, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true; a null parent makes this call throw
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The given view must be the layout root: its children are searched, and it is cast to
     * ConstraintLayout twice, once for the root field and once for rootView.
     */
    @NonNull
    public static ActivityBiomarkCreateBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // A break from any failed check jumps past the return to the error code. For example, if
        // the bottom and delete containers exist but the toolbar does not, id equals
        // R.id.constraintCreateBiomarkToolbar at the break and the nine later lookups are skipped.
        missingId: {
            id = R.id.constraintCreateBiomarkBottom;
            ConstraintLayout constraintCreateBiomarkBottom = ViewBindings.findChildViewById(rootView, id);
            if (constraintCreateBiomarkBottom == null) {
                break missingId;
            }

            id = R.id.constraintCreateBiomarkDelete;
            ConstraintLayout constraintCreateBiomarkDelete = ViewBindings.findChildViewById(rootView, id);
            if (constraintCreateBiomarkDelete == null) {
                break missingId;
            }

            // This cast, placed before the toolbar lookup, throws ClassCastException at once if
            // the root is not a ConstraintLayout. It leaves id unchanged, so an error reported
            // later still names a child ID.
            ConstraintLayout constraintCreateBiomarkRoot = (ConstraintLayout) rootView;

            id = R.id.constraintCreateBiomarkToolbar;
            ConstraintLayout constraintCreateBiomarkToolbar = ViewBindings.findChildViewById(rootView, id);
            if (constraintCreateBiomarkToolbar == null) {
                break missingId;
            }

            id = R.id.guideLineCreateBiomarkBottomV25;
            Guideline guideLineCreateBiomarkBottomV25 = ViewBindings.findChildViewById(rootView, id);
            if (guideLineCreateBiomarkBottomV25 == null) {
                break missingId;
            }

            id = R.id.guideLineCreateBiomarkBottomV70;
            Guideline guideLineCreateBiomarkBottomV70 = ViewBindings.findChildViewById(rootView, id);
            if (guideLineCreateBiomarkBottomV70 == null) {
                break missingId;
            }

            id = R.id.imgCreateBiomarkDelete;
            AppCompatImageView imgCreateBiomarkDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgCreateBiomarkDelete == null) {
                break missingId;
            }

            id = R.id.imgCreateBiomarkPatientAvatar;
            CircleImageView imgCreateBiomarkPatientAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgCreateBiomarkPatientAvatar == null) {
                break missingId;
            }

            id = R.id.recyclerCreateBiomark;
            RecyclerView recyclerCreateBiomark = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCreateBiomark == null) {
                break missingId;
            }

            id = R.id.textCreateBiomarkCancel;
            AppCompatTextView textCreateBiomarkCancel = ViewBindings.findChildViewById(rootView, id);
            if (textCreateBiomarkCancel == null) {
                break missingId;
            }

            id = R.id.textCreateBiomarkPatientName;
            AppCompatTextView textCreateBiomarkPatientName = ViewBindings.findChildViewById(rootView, id);
            if (textCreateBiomarkPatientName == null) {
                break missingId;
            }

            id = R.id.textCreateBiomarkSave;
            AppCompatTextView textCreateBiomarkSave = ViewBindings.findChildViewById(rootView, id);
            if (textCreateBiomarkSave == null) {
                break missingId;
            }

            id = R.id.viewCreateBiomarkTitleDivider;
            View viewCreateBiomarkTitleDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewCreateBiomarkTitleDivider == null) {
                break missingId;
            }

            // The rootView cast repeats the one made for constraintCreateBiomarkRoot and yields
            // the same object.
            return new ActivityBiomarkCreateBinding((ConstraintLayout) rootView, constraintCreateBiomarkBottom, constraintCreateBiomarkDelete, constraintCreateBiomarkRoot, constraintCreateBiomarkToolbar, guideLineCreateBiomarkBottomV25, guideLineCreateBiomarkBottomV70, imgCreateBiomarkDelete, imgCreateBiomarkPatientAvatar, recyclerCreateBiomark, textCreateBiomarkCancel, textCreateBiomarkPatientName, textCreateBiomarkSave, viewCreateBiomarkTitleDivider);
        }
        // The label and this String share the name missingId, which is legal because labels have
        // their own namespace. id is the first ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name in package:type/entry form, for example ending
        // id/constraintCreateBiomarkToolbar. Further missing views go unreported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
