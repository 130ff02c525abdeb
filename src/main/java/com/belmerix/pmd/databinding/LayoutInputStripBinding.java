/*
 * Binds the views of the layout_input_strip layout to typed fields. Either inflate overload
 * creates the view tree and hands its root to bind. bind looks up eight views by id under that
 * root, in a fixed order, and stores them with the root in one immutable holder. The first lookup
 * that finds nothing stops the search and raises a NullPointerException naming that id, so a
 * binding never exists with a missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

/**
 * Holds the root ConstraintLayout and its eight child views; every field is final and set once in
 * the constructor, so callers read them without null checks.
 */
public final class LayoutInputStripBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgArrowInsertInto;

    @NonNull
    public final AppCompatImageView imgNewScrip;

    @NonNull
    public final AppCompatImageView imgPoctDevice;

    @NonNull
    public final AppCompatTextView textDateDue;

    @NonNull
    public final AppCompatTextView textDateRemain;

    @NonNull
    public final AppCompatTextView textInputStripTitle;

    @NonNull
    public final AppCompatTextView textStripName;

    @NonNull
    public final Guideline verticalCenterGuideline;

    /**
     * Private so that instances come only from bind, after every view has been found.
     */
    private LayoutInputStripBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgArrowInsertInto, @NonNull AppCompatImageView imgNewScrip,
            @NonNull AppCompatImageView imgPoctDevice, @NonNull AppCompatTextView textDateDue,
            @NonNull AppCompatTextView textDateRemain, @NonNull AppCompatTextView textInputStripTitle,
            @NonNull AppCompatTextView textStripName, @NonNull Guideline verticalCenterGuideline) {
        this.rootView = rootView;
        this.imgArrowInsertInto = imgArrowInsertInto;
        this.imgNewScrip = imgNewScrip;
        this.imgPoctDevice = imgPoctDevice;
        this.textDateDue = textDateDue;
        this.textDateRemain = textDateRemain;
        this.textInputStripTitle = textInputStripTitle;
        this.textStripName = textStripName;
        this.verticalCenterGuideline = verticalCenterGuideline;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInputStripBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent, and attachToParent must
        // stay false because there is nothing to attach to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInputStripBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because inflating with true returns the parent instead
        // of the new root, and bind needs the root; attaching is done by addView below, while a
        // non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.layout_input_strip, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInputStripBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path below with id
        // still holding the id that was not found; reaching the return inside the block skips that
        // path.
        missingId: {
            id = R.id.imgArrowInsertInto;
            AppCompatImageView imgArrowInsertInto = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowInsertInto == null) {
                break missingId;
            }

            id = R.id.imgNewScrip;
            AppCompatImageView imgNewScrip = ViewBindings.findChildViewById(rootView, id);
            if (imgNewScrip == null) {
                break missingId;
            }

            id = R.id.imgPoctDevice;
            AppCompatImageView imgPoctDevice = ViewBindings.findChildViewById(rootView, id);
            if (imgPoctDevice == null) {
                break missingId;
            }

            id = R.id.textDateDue;
            AppCompatTextView textDateDue = ViewBindings.findChildViewById(rootView, id);
            if (textDateDue == null) {
                break missingId;
            }

            id = R.id.textDateRemain;
            AppCompatTextView textDateRemain = ViewBindings.findChildViewById(rootView, id);
            if (textDateRemain == null) {
                break missingId;
            }

            id = R.id.textInputStripTitle;
            AppCompatTextView textInputStripTitle = ViewBindings.findChildViewById(rootView, id);
            if (textInputStripTitle == null) {
                break missingId;
            }

            id = R.id.textStripName;
            AppCompatTextView textStripName = ViewBindings.findChildViewById(rootView, id);
            if (textStripName == null) {
                break missingId;
            }

            // The resource id is vertical_center_guideline in snake case, while the field is
            // verticalCenterGuideline.
            id = R.id.vertical_center_guideline;
            Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
            if (verticalCenterGuideline == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a ConstraintLayout,
            // and it runs only after all eight lookups succeed.
            return new LayoutInputStripBinding((ConstraintLayout) rootView, imgArrowInsertInto,
                    imgNewScrip, imgPoctDevice, textDateDue, textDateRemain, textInputStripTitle,
                    textStripName, verticalCenterGuideline);
        }
        // Example: if textDateDue is missing, the first three lookups succeed, id holds
        // R.id.textDateDue, and the message ends with that id's full resource name from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
