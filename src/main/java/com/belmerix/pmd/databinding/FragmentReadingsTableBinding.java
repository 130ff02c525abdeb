/*
 * Binds the views of the fragment_readings_table layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind casts the root to ConstraintLayout, then looks up thirteen child views by ID in a
 * fixed order. Only when every lookup succeeds does bind call the private constructor; otherwise
 * it throws a NullPointerException naming the first ID not found. All fields are final and set
 * once, so a binding never changes which views it refers to.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.NestedSwipeRefreshLayout;
import com.belmerix.pmd.widget.NoDataView;
import com.belmerix.pmd.widget.RecyclerViewAtViewPager2;

/**
 * Holds one reference per required view. The constructor is private and only bind calls it, after
 * every lookup has succeeded, so no field of an existing instance is null.
 */
public final class FragmentReadingsTableBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind stores the same object in
     * constraintLandscapeRoot as well.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not found by ID: bind assigns the root view itself here, so this field and getRoot() are one
     * object, and no missing-ID error can come from it.
     */
    @NonNull
    public final ConstraintLayout constraintLandscapeRoot;

    @NonNull
    public final ConstraintLayout constraintReadingsTableBackToTop;

    @NonNull
    public final ConstraintLayout constraintReadingsTablePeriodTitle;

    @NonNull
    public final ConstraintLayout constraintReadingsTableTitle;

    /**
     * Looked up like the visible views; although a Guideline draws nothing, a layout without it
     * still makes bind fail.
     */
    @NonNull
    public final Guideline guideLineReadingsTableV080;

    @NonNull
    public final AppCompatImageView imgReadingsTableBackToTop;

    @NonNull
    public final LinearLayout linearReadingsTableYears;

    @NonNull
    public final NoDataView noDataReadingsTable;

    @NonNull
    public final RecyclerViewAtViewPager2 recyclerReadingsTable;

    @NonNull
    public final NestedSwipeRefreshLayout swipeReadingsTableList;

    @NonNull
    public final SwipeRefreshLayout swipeReadingsTableNoData;

    @NonNull
    public final AppCompatTextView textReadingsTableBackToTop;

    @NonNull
    public final AppCompatTextView textReadingsTableMonth;

    @NonNull
    public final AppCompatTextView textReadingsTableYear;

    /**
     * Stores the views as given with no checks of its own; bind does the null checks beforehand.
     */
    private FragmentReadingsTableBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLandscapeRoot,
            @NonNull ConstraintLayout constraintReadingsTableBackToTop,
            @NonNull ConstraintLayout constraintReadingsTablePeriodTitle,
            @NonNull ConstraintLayout constraintReadingsTableTitle,
            @NonNull Guideline guideLineReadingsTableV080,
            @NonNull AppCompatImageView imgReadingsTableBackToTop,
            @NonNull LinearLayout linearReadingsTableYears, @NonNull NoDataView noDataReadingsTable,
            @NonNull RecyclerViewAtViewPager2 recyclerReadingsTable,
            @NonNull NestedSwipeRefreshLayout swipeReadingsTableList,
            @NonNull SwipeRefreshLayout swipeReadingsTableNoData,
            @NonNull AppCompatTextView textReadingsTableBackToTop,
            @NonNull AppCompatTextView textReadingsTableMonth,
            @NonNull AppCompatTextView textReadingsTableYear) {
        this.rootView = rootView;
        this.constraintLandscapeRoot = constraintLandscapeRoot;
        this.constraintReadingsTableBackToTop = constraintReadingsTableBackToTop;
        this.constraintReadingsTablePeriodTitle = constraintReadingsTablePeriodTitle;
        this.constraintReadingsTableTitle = constraintReadingsTableTitle;
        this.guideLineReadingsTableV080 = guideLineReadingsTableV080;
        this.imgReadingsTableBackToTop = imgReadingsTableBackToTop;
        this.linearReadingsTableYears = linearReadingsTableYears;
        this.noDataReadingsTable = noDataReadingsTable;
        this.recyclerReadingsTable = recyclerReadingsTable;
        this.swipeReadingsTableList = swipeReadingsTableList;
        this.swipeReadingsTableNoData = swipeReadingsTableNoData;
        this.textReadingsTableBackToTop = textReadingsTableBackToTop;
        this.textReadingsTableMonth = textReadingsTableMonth;
        this.textReadingsTableYear = textReadingsTableYear;
    }

    /**
     * Returns the root stored at construction, typed as the ConstraintLayout that bind cast it to.
     */
    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout params from the XML are
     * not applied and the caller must add the view to a container.
     */
    @NonNull
    public static FragmentReadingsTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReadingsTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the root's layout params are built for it, always with attach
        // false; attaching, if asked, is done separately below.
        View root = inflater.inflate(R.layout.fragment_readings_table, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view already inflated from this layout; rootView must be a ConstraintLayout, or
     * the cast in the first step throws ClassCastException.
     */
    @NonNull
    public static FragmentReadingsTableBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block lets each failed lookup break out with id still set to the ID just
        // searched. The return inside is reached only when all thirteen lookups succeed, so
        // leaving the block always means a missing view.
        missingId: {
            // No ID is recorded for this step, and a root of the wrong type fails here before any
            // child lookup.
            ConstraintLayout constraintLandscapeRoot = (ConstraintLayout) rootView;

            // Lookup order decides which ID the error names: if this view and later ones are all
            // absent, only this one is reported.
            id = R.id.constraintReadingsTableBackToTop;
            ConstraintLayout constraintReadingsTableBackToTop = ViewBindings.findChildViewById(rootView, id);
            if (constraintReadingsTableBackToTop == null) {
                break missingId;
            }

            id = R.id.constraintReadingsTablePeriodTitle;
            ConstraintLayout constraintReadingsTablePeriodTitle = ViewBindings.findChildViewById(rootView, id);
            if (constraintReadingsTablePeriodTitle == null) {
                break missingId;
            }

            id = R.id.constraintReadingsTableTitle;
            ConstraintLayout constraintReadingsTableTitle = ViewBindings.findChildViewById(rootView, id);
            if (constraintReadingsTableTitle == null) {
                break missingId;
            }

            id = R.id.guideLineReadingsTableV080;
            Guideline guideLineReadingsTableV080 = ViewBindings.findChildViewById(rootView, id);
            if (guideLineReadingsTableV080 == null) {
                break missingId;
            }

            id = R.id.imgReadingsTableBackToTop;
            AppCompatImageView imgReadingsTableBackToTop = ViewBindings.findChildViewById(rootView, id);
            if (imgReadingsTableBackToTop == null) {
                break missingId;
            }

            id = R.id.linearReadingsTableYears;
            LinearLayout linearReadingsTableYears = ViewBindings.findChildViewById(rootView, id);
            if (linearReadingsTableYears == null) {
                break missingId;
            }

            id = R.id.noDataReadingsTable;
            NoDataView noDataReadingsTable = ViewBindings.findChildViewById(rootView, id);
            if (noDataReadingsTable == null) {
                break missingId;
            }

            id = R.id.recyclerReadingsTable;
            RecyclerViewAtViewPager2 recyclerReadingsTable = ViewBindings.findChildViewById(rootView, id);
            if (recyclerReadingsTable == null) {
                break missingId;
            }

            id = R.id.swipeReadingsTableList;
            NestedSwipeRefreshLayout swipeReadingsTableList = ViewBindings.findChildViewById(rootView, id);
            if (swipeReadingsTableList == null) {
                break missingId;
            }

            id = R.id.swipeReadingsTableNoData;
            SwipeRefreshLayout swipeReadingsTableNoData = ViewBindings.findChildViewById(rootView, id);
            if (swipeReadingsTableNoData == null) {
                break missingId;
            }

            id = R.id.textReadingsTableBackToTop;
            AppCompatTextView textReadingsTableBackToTop = ViewBindings.findChildViewById(rootView, id);
            if (textReadingsTableBackToTop == null) {
                break missingId;
            }

            id = R.id.textReadingsTableMonth;
            AppCompatTextView textReadingsTableMonth = ViewBindings.findChildViewById(rootView, id);
            if (textReadingsTableMonth == null) {
                break missingId;
            }

            id = R.id.textReadingsTableYear;
            AppCompatTextView textReadingsTableYear = ViewBindings.findChildViewById(rootView, id);
            if (textReadingsTableYear == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as constraintLandscapeRoot.
            return new FragmentReadingsTableBinding((ConstraintLayout) rootView,
                                    constraintLandscapeRoot, constraintReadingsTableBackToTop,
                                    constraintReadingsTablePeriodTitle,
                                    constraintReadingsTableTitle, guideLineReadingsTableV080,
                                    imgReadingsTableBackToTop, linearReadingsTableYears,
                                    noDataReadingsTable, recyclerReadingsTable,
                                    swipeReadingsTableList, swipeReadingsTableNoData,
                                    textReadingsTableBackToTop, textReadingsTableMonth,
                                    textReadingsTableYear);
        }
        // Reached only through a break, so id holds the failed lookup's ID. For example, if
        // recyclerReadingsTable is absent, the seven lookups before it pass and id is left at
        // R.id.recyclerReadingsTable. getResourceName then yields a name of the form
        // package:id/recyclerReadingsTable for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked exception, so callers need no throws clause and a layout lacking
        // a view fails at bind time rather than at first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
