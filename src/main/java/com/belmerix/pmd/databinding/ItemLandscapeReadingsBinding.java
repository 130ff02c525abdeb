/*
 * Binds the item_landscape_readings layout, a ConstraintLayout holding a date and a weekday text
 * view, nine LinearLayout slots, three divider views and six guidelines. inflate creates the view
 * tree and passes its root to bind, which looks up all twenty children by id in field order and
 * builds an immutable instance only if every one is found; otherwise it throws a
 * NullPointerException naming the missing id. Callers reach each child through the public final
 * fields and the root through getRoot.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;

public final class ItemLandscapeReadingsBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; getRoot returns it, and every field below
     * points to a view inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so only base View methods are available, and any view class carrying
     * this id in the layout satisfies bind.
     */
    @NonNull
    public final View dividerItemLandscapeBreakfast;

    @NonNull
    public final View dividerItemLandscapeDinner;

    @NonNull
    public final View dividerItemLandscapeLunch;

    /**
     * Guideline fields are named by their suffixes as they stand; bind requires each of the six to
     * be present like any other child.
     */
    @NonNull
    public final Guideline guideLineItemLandscapeV080;

    @NonNull
    public final Guideline guideLineItemLandscapeV202;

    @NonNull
    public final Guideline guideLineItemLandscapeV325;

    @NonNull
    public final Guideline guideLineItemLandscapeV509;

    @NonNull
    public final Guideline guideLineItemLandscapeV693;

    @NonNull
    public final Guideline guideLineItemLandscapeV877;

    /**
     * The nine slots are listed alphabetically by field name, the same order bind looks them up
     * in.
     */
    @NonNull
    public final LinearLayout linearItemLandscapeBedTime;

    @NonNull
    public final LinearLayout linearItemLandscapeBreakfastAC;

    @NonNull
    public final LinearLayout linearItemLandscapeBreakfastPC;

    @NonNull
    public final LinearLayout linearItemLandscapeDinnerAC;

    @NonNull
    public final LinearLayout linearItemLandscapeDinnerPC;

    @NonNull
    public final LinearLayout linearItemLandscapeLunchAC;

    @NonNull
    public final LinearLayout linearItemLandscapeLunchPC;

    @NonNull
    public final LinearLayout linearItemLandscapeMidnight;

    @NonNull
    public final LinearLayout linearItemLandscapeWake;

    /**
     * The two text views close the field list; bind checks them last, so either is reported
     * missing only when all eighteen views before them exist.
     */
    @NonNull
    public final AppCompatTextView textItemLandscapeDate;

    @NonNull
    public final AppCompatTextView textItemLandscapeWeekDay;

    /**
     * Twenty child arguments plus the root; the argument order must match the call at the end of
     * bind, since many share a type and a swap would compile yet store the wrong view in a field.
     */
    private ItemLandscapeReadingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull View dividerItemLandscapeBreakfast, @NonNull View dividerItemLandscapeDinner,
            @NonNull View dividerItemLandscapeLunch, @NonNull Guideline guideLineItemLandscapeV080,
            @NonNull Guideline guideLineItemLandscapeV202,
            @NonNull Guideline guideLineItemLandscapeV325,
            @NonNull Guideline guideLineItemLandscapeV509,
            @NonNull Guideline guideLineItemLandscapeV693,
            @NonNull Guideline guideLineItemLandscapeV877,
            @NonNull LinearLayout linearItemLandscapeBedTime,
            @NonNull LinearLayout linearItemLandscapeBreakfastAC,
            @NonNull LinearLayout linearItemLandscapeBreakfastPC,
            @NonNull LinearLayout linearItemLandscapeDinnerAC,
            @NonNull LinearLayout linearItemLandscapeDinnerPC,
            @NonNull LinearLayout linearItemLandscapeLunchAC,
            @NonNull LinearLayout linearItemLandscapeLunchPC,
            @NonNull LinearLayout linearItemLandscapeMidnight,
            @NonNull LinearLayout linearItemLandscapeWake,
            @NonNull AppCompatTextView textItemLandscapeDate,
            @NonNull AppCompatTextView textItemLandscapeWeekDay) {
        this.rootView = rootView;
        this.dividerItemLandscapeBreakfast = dividerItemLandscapeBreakfast;
        this.dividerItemLandscapeDinner = dividerItemLandscapeDinner;
        this.dividerItemLandscapeLunch = dividerItemLandscapeLunch;
        // Fields are final and assigned once here, so a binding always refers to the views found
        // when bind ran; a fresh inflate needs a fresh binding.
        this.guideLineItemLandscapeV080 = guideLineItemLandscapeV080;
        this.guideLineItemLandscapeV202 = guideLineItemLandscapeV202;
        this.guideLineItemLandscapeV325 = guideLineItemLandscapeV325;
        this.guideLineItemLandscapeV509 = guideLineItemLandscapeV509;
        this.guideLineItemLandscapeV693 = guideLineItemLandscapeV693;
        this.guideLineItemLandscapeV877 = guideLineItemLandscapeV877;
        this.linearItemLandscapeBedTime = linearItemLandscapeBedTime;
        this.linearItemLandscapeBreakfastAC = linearItemLandscapeBreakfastAC;
        this.linearItemLandscapeBreakfastPC = linearItemLandscapeBreakfastPC;
        this.linearItemLandscapeDinnerAC = linearItemLandscapeDinnerAC;
        this.linearItemLandscapeDinnerPC = linearItemLandscapeDinnerPC;
        this.linearItemLandscapeLunchAC = linearItemLandscapeLunchAC;
        this.linearItemLandscapeLunchPC = linearItemLandscapeLunchPC;
        this.linearItemLandscapeMidnight = linearItemLandscapeMidnight;
        this.linearItemLandscapeWake = linearItemLandscapeWake;
        this.textItemLandscapeDate = textItemLandscapeDate;
        this.textItemLandscapeWeekDay = textItemLandscapeWeekDay;
    }

    /**
     * Returns the same ConstraintLayout instance on every call; it is the view callers place in a
     * container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLandscapeReadingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the row has no layout params until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLandscapeReadingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false keeps the returned view as the row root, so bind
        // can search it and cast it to ConstraintLayout; passing true would return parent instead.
        View root = inflater.inflate(R.layout.item_landscape_readings, parent, false);
        // A true flag needs a non-null parent; addView on null throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLandscapeReadingsBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after any break it holds the id of the view that was not
        // found.
        int id;
        missingId: {
            // Lookups run dividers first, then guidelines, then slots, then text views, matching
            // the field order.
            id = R.id.dividerItemLandscapeBreakfast;
            // A view found with the wrong class for its local type throws ClassCastException at
            // this assignment instead of reaching the null check.
            View dividerItemLandscapeBreakfast = ViewBindings.findChildViewById(rootView, R.id.dividerItemLandscapeBreakfast);
            if (dividerItemLandscapeBreakfast == null) {
                break missingId;
            }

            id = R.id.dividerItemLandscapeDinner;
            View dividerItemLandscapeDinner = ViewBindings.findChildViewById(rootView, R.id.dividerItemLandscapeDinner);
            if (dividerItemLandscapeDinner == null) {
                break missingId;
            }

            id = R.id.dividerItemLandscapeLunch;
            View dividerItemLandscapeLunch = ViewBindings.findChildViewById(rootView, R.id.dividerItemLandscapeLunch);
            if (dividerItemLandscapeLunch == null) {
                break missingId;
            }

            // For example, if guideLineItemLandscapeV080 is absent, the three dividers before it
            // were found and the error names this guideline.
            id = R.id.guideLineItemLandscapeV080;
            Guideline guideLineItemLandscapeV080 = ViewBindings.findChildViewById(rootView, R.id.guideLineItemLandscapeV080);
            if (guideLineItemLandscapeV080 == null) {
                break missingId;
            }

            id = R.id.guideLineItemLandscapeV202;
            Guideline guideLineItemLandscapeV202 = ViewBindings.findChildViewById(rootView, R.id.guideLineItemLandscapeV202);
            if (guideLineItemLandscapeV202 == null) {
                break missingId;
            }

            id = R.id.guideLineItemLandscapeV325;
            Guideline guideLineItemLandscapeV325 = ViewBindings.findChildViewById(rootView, R.id.guideLineItemLandscapeV325);
            if (guideLineItemLandscapeV325 == null) {
                break missingId;
            }

            id = R.id.guideLineItemLandscapeV509;
            Guideline guideLineItemLandscapeV509 = ViewBindings.findChildViewById(rootView, R.id.guideLineItemLandscapeV509);
            if (guideLineItemLandscapeV509 == null) {
                break missingId;
            }

            id = R.id.guideLineItemLandscapeV693;
            Guideline guideLineItemLandscapeV693 = ViewBindings.findChildViewById(rootView, R.id.guideLineItemLandscapeV693);
            if (guideLineItemLandscapeV693 == null) {
                break missingId;
            }

            id = R.id.guideLineItemLandscapeV877;
            Guideline guideLineItemLandscapeV877 = ViewBindings.findChildViewById(rootView, R.id.guideLineItemLandscapeV877);
            if (guideLineItemLandscapeV877 == null) {
                break missingId;
            }

            // The nine slot lookups repeat the same pattern; adding a slot needs a field, a
            // constructor parameter and assignment, a lookup here and an argument in the final
            // constructor call.
            id = R.id.linearItemLandscapeBedTime;
            LinearLayout linearItemLandscapeBedTime = ViewBindings.findChildViewById(rootView, R.id.linearItemLandscapeBedTime);
            if (linearItemLandscapeBedTime == null) {
                break missingId;
            }

            // The AC and PC suffixes are used as they stand; bind treats each such pair as two
            // separate required views.
            id = R.id.linearItemLandscapeBreakfastAC;
            LinearLayout linearItemLandscapeBreakfastAC = ViewBindings.findChildViewById(rootView, R.id.linearItemLandscapeBreakfastAC);
            if (linearItemLandscapeBreakfastAC == null) {
                break missingId;
            }

            id = R.id.linearItemLandscapeBreakfastPC;
            LinearLayout linearItemLandscapeBreakfastPC = ViewBindings.findChildViewById(rootView, R.id.linearItemLandscapeBreakfastPC);
            if (linearItemLandscapeBreakfastPC == null) {
                break missingId;
            }

            id = R.id.linearItemLandscapeDinnerAC;
            LinearLayout linearItemLandscapeDinnerAC = ViewBindings.findChildViewById(rootView, R.id.linearItemLandscapeDinnerAC);
            if (linearItemLandscapeDinnerAC == null) {
                break missingId;
            }

            id = R.id.linearItemLandscapeDinnerPC;
            LinearLayout linearItemLandscapeDinnerPC = ViewBindings.findChildViewById(rootView, R.id.linearItemLandscapeDinnerPC);
            if (linearItemLandscapeDinnerPC == null) {
                break missingId;
            }

            id = R.id.linearItemLandscapeLunchAC;
            LinearLayout linearItemLandscapeLunchAC = ViewBindings.findChildViewById(rootView, R.id.linearItemLandscapeLunchAC);
            if (linearItemLandscapeLunchAC == null) {
                break missingId;
            }

            id = R.id.linearItemLandscapeLunchPC;
            LinearLayout linearItemLandscapeLunchPC = ViewBindings.findChildViewById(rootView, R.id.linearItemLandscapeLunchPC);
            if (linearItemLandscapeLunchPC == null) {
                break missingId;
            }

            // Reaching this lookup means sixteen views were found: three dividers, six guidelines
            // and seven slots.
            id = R.id.linearItemLandscapeMidnight;
            LinearLayout linearItemLandscapeMidnight = ViewBindings.findChildViewById(rootView, R.id.linearItemLandscapeMidnight);
            if (linearItemLandscapeMidnight == null) {
                break missingId;
            }

            id = R.id.linearItemLandscapeWake;
            LinearLayout linearItemLandscapeWake = ViewBindings.findChildViewById(rootView, R.id.linearItemLandscapeWake);
            if (linearItemLandscapeWake == null) {
                break missingId;
            }

            id = R.id.textItemLandscapeDate;
            AppCompatTextView textItemLandscapeDate = ViewBindings.findChildViewById(rootView, R.id.textItemLandscapeDate);
            if (textItemLandscapeDate == null) {
                break missingId;
            }

            // Last lookup; a null here means nineteen views were found and only
            // textItemLandscapeWeekDay is missing.
            id = R.id.textItemLandscapeWeekDay;
            AppCompatTextView textItemLandscapeWeekDay = ViewBindings.findChildViewById(rootView, R.id.textItemLandscapeWeekDay);
            if (textItemLandscapeWeekDay == null) {
                break missingId;
            }

            // Arguments follow constructor parameter order; the cast requires the layout root to
            // be a ConstraintLayout and throws ClassCastException otherwise.
            return new ItemLandscapeReadingsBinding((ConstraintLayout) rootView,
                    dividerItemLandscapeBreakfast, dividerItemLandscapeDinner, dividerItemLandscapeLunch,
                    guideLineItemLandscapeV080, guideLineItemLandscapeV202, guideLineItemLandscapeV325,
                    guideLineItemLandscapeV509, guideLineItemLandscapeV693, guideLineItemLandscapeV877,
                    linearItemLandscapeBedTime, linearItemLandscapeBreakfastAC, linearItemLandscapeBreakfastPC,
                    linearItemLandscapeDinnerAC, linearItemLandscapeDinnerPC, linearItemLandscapeLunchAC,
                    linearItemLandscapeLunchPC, linearItemLandscapeMidnight, linearItemLandscapeWake,
                    textItemLandscapeDate, textItemLandscapeWeekDay);
        }
        // Example message: "Missing required view with ID:
        // com.belmerix.pmd:id/linearItemLandscapeWake". Only the first missing view is named.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown from bind, so both inflate overloads pass it on to their callers unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
