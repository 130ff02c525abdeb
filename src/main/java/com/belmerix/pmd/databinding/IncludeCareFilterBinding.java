/*
 * Binds the include_care_filter layout, which holds three CardViews each paired by name with a
 * text view, suffixed All, High and Low. inflate builds the tree and forwards the root to bind.
 * bind looks up all six children by ID, the cards first and then the texts, and throws a
 * NullPointerException naming the first one not found. Only the private rootView holds the root
 * here; no public field refers to it.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

/**
 * Only bind constructs instances, after every lookup has succeeded, so each field is non-null.
 */
public final class IncludeCareFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardViewCareAreaFilterAll;

    @NonNull
    public final CardView cardViewCareAreaFilterHigh;

    @NonNull
    public final CardView cardViewCareAreaFilterLow;

    @NonNull
    public final AppCompatTextView textCareAreaFilterAll;

    @NonNull
    public final AppCompatTextView textCareAreaFilterHigh;

    @NonNull
    public final AppCompatTextView textCareAreaFilterLow;

    /**
     * Stores the views without checks; bind has done the null checks.
     */
    private IncludeCareFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardViewCareAreaFilterAll,
            @NonNull CardView cardViewCareAreaFilterHigh,
            @NonNull CardView cardViewCareAreaFilterLow,
            @NonNull AppCompatTextView textCareAreaFilterAll,
            @NonNull AppCompatTextView textCareAreaFilterHigh,
            @NonNull AppCompatTextView textCareAreaFilterLow) {
        this.rootView = rootView;
        this.cardViewCareAreaFilterAll = cardViewCareAreaFilterAll;
        this.cardViewCareAreaFilterHigh = cardViewCareAreaFilterHigh;
        this.cardViewCareAreaFilterLow = cardViewCareAreaFilterLow;
        this.textCareAreaFilterAll = textCareAreaFilterAll;
        this.textCareAreaFilterHigh = textCareAreaFilterHigh;
        this.textCareAreaFilterLow = textCareAreaFilterLow;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCareFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCareFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params; attaching is handled separately below.
        View root = inflater.inflate(R.layout.include_care_filter, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCareFilterBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its ID.
        int id;
        // Each failed lookup breaks out with id set to the ID just tried, so the code after the
        // block knows which view was absent.
        missingId: {
            id = R.id.cardViewCareAreaFilterAll;
            CardView cardViewCareAreaFilterAll = ViewBindings.findChildViewById(rootView, id);
            if (cardViewCareAreaFilterAll == null) {
                break missingId;
            }

            id = R.id.cardViewCareAreaFilterHigh;
            CardView cardViewCareAreaFilterHigh = ViewBindings.findChildViewById(rootView, id);
            if (cardViewCareAreaFilterHigh == null) {
                break missingId;
            }

            id = R.id.cardViewCareAreaFilterLow;
            CardView cardViewCareAreaFilterLow = ViewBindings.findChildViewById(rootView, id);
            if (cardViewCareAreaFilterLow == null) {
                break missingId;
            }

            // Texts are checked after all three cards, so a missing card is reported before any
            // missing text.
            id = R.id.textCareAreaFilterAll;
            AppCompatTextView textCareAreaFilterAll = ViewBindings.findChildViewById(rootView, id);
            if (textCareAreaFilterAll == null) {
                break missingId;
            }

            id = R.id.textCareAreaFilterHigh;
            AppCompatTextView textCareAreaFilterHigh = ViewBindings.findChildViewById(rootView, id);
            if (textCareAreaFilterHigh == null) {
                break missingId;
            }

            id = R.id.textCareAreaFilterLow;
            AppCompatTextView textCareAreaFilterLow = ViewBindings.findChildViewById(rootView, id);
            if (textCareAreaFilterLow == null) {
                break missingId;
            }

            // The root is cast only here, after all six lookups, so missing children are reported
            // before a wrong root type can raise ClassCastException.
            return new IncludeCareFilterBinding((ConstraintLayout) rootView, cardViewCareAreaFilterAll,
                                    cardViewCareAreaFilterHigh, cardViewCareAreaFilterLow,
                                    textCareAreaFilterAll, textCareAreaFilterHigh, textCareAreaFilterLow);
        }
        // For example, if textCareAreaFilterHigh is missing while the cards and
        // textCareAreaFilterAll exist, the fifth lookup breaks out and the message names
        // textCareAreaFilterHigh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
