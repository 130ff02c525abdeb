/*
 * Maps the item_eng_result layout, whose root is a CardView, onto eleven typed child references.
 * inflate creates the view tree and passes its root to bind; bind looks up each child by id in a
 * fixed order, stopping at the first one that is missing, and otherwise builds an immutable
 * instance through the private constructor. The field types must match the layout's view classes,
 * because each found view is assigned to its typed local without a separate check.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;

public final class ItemEngResultBinding implements ViewBinding {
    /**
     * Declared as CardView, so getRoot hands callers card-specific methods without a further cast.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout constraintName;

    /**
     * CircleImageView comes from the app's widget package; the layout's img_picture view must be
     * that class for the assignment in bind to succeed.
     */
    @NonNull
    public final CircleImageView imgPicture;

    @NonNull
    public final TextView txtCsLevel;

    @NonNull
    public final TextView txtCsValue;

    @NonNull
    public final TextView txtCurrentLabel;

    @NonNull
    public final TextView txtCurrentUnit;

    @NonNull
    public final TextView txtCurrentValue;

    @NonNull
    public final TextView txtMeasureTime;

    @NonNull
    public final TextView txtTemperatureLabel;

    @NonNull
    public final TextView txtTemperatureUnit;

    @NonNull
    public final TextView txtTemperatureValue;

    private ItemEngResultBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout constraintName, @NonNull CircleImageView imgPicture,
            @NonNull TextView txtCsLevel, @NonNull TextView txtCsValue,
            @NonNull TextView txtCurrentLabel, @NonNull TextView txtCurrentUnit,
            @NonNull TextView txtCurrentValue, @NonNull TextView txtMeasureTime,
            @NonNull TextView txtTemperatureLabel, @NonNull TextView txtTemperatureUnit,
            @NonNull TextView txtTemperatureValue) {
        this.rootView = rootView;
        this.constraintName = constraintName;
        this.imgPicture = imgPicture;
        this.txtCsLevel = txtCsLevel;
        this.txtCsValue = txtCsValue;
        this.txtCurrentLabel = txtCurrentLabel;
        this.txtCurrentUnit = txtCurrentUnit;
        this.txtCurrentValue = txtCurrentValue;
        this.txtMeasureTime = txtMeasureTime;
        this.txtTemperatureLabel = txtTemperatureLabel;
        this.txtTemperatureUnit = txtTemperatureUnit;
        this.txtTemperatureValue = txtTemperatureValue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEngResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached with no parent; the caller adds getRoot to a container
        // later if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEngResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the card itself, which bind needs; true would
        // return parent, and bind would then search parent and try to cast it to CardView.
        View root = inflater.inflate(R.layout.item_eng_result, parent, false);
        // When true, parent must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEngResultBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; the labeled block lets any failed lookup jump to one
        // shared error path with this id still set.
        int id;
        missingId: {
            // Ids here use the layout's snake_case names while fields use camelCase, so
            // constraint_name is stored as constraintName.
            id = R.id.constraint_name;
            ConstraintLayout constraintName = ViewBindings.findChildViewById(rootView, R.id.constraint_name);
            if (constraintName == null) {
                break missingId;
            }

            id = R.id.img_picture;
            // If img_picture exists but is not a CircleImageView, this assignment throws
            // ClassCastException instead of reaching the null check.
            CircleImageView imgPicture = ViewBindings.findChildViewById(rootView, R.id.img_picture);
            if (imgPicture == null) {
                break missingId;
            }

            id = R.id.txt_cs_level;
            TextView txtCsLevel = ViewBindings.findChildViewById(rootView, R.id.txt_cs_level);
            if (txtCsLevel == null) {
                break missingId;
            }

            id = R.id.txt_cs_value;
            TextView txtCsValue = ViewBindings.findChildViewById(rootView, R.id.txt_cs_value);
            if (txtCsValue == null) {
                break missingId;
            }

            id = R.id.txt_current_label;
            TextView txtCurrentLabel = ViewBindings.findChildViewById(rootView, R.id.txt_current_label);
            if (txtCurrentLabel == null) {
                break missingId;
            }

            id = R.id.txt_current_unit;
            TextView txtCurrentUnit = ViewBindings.findChildViewById(rootView, R.id.txt_current_unit);
            if (txtCurrentUnit == null) {
                break missingId;
            }

            id = R.id.txt_current_value;
            TextView txtCurrentValue = ViewBindings.findChildViewById(rootView, R.id.txt_current_value);
            if (txtCurrentValue == null) {
                break missingId;
            }

            // Getting here means the seven earlier lookups succeeded; a missing txt_measure_time
            // is reported only when all seven of those views exist.
            id = R.id.txt_measure_time;
            TextView txtMeasureTime = ViewBindings.findChildViewById(rootView, R.id.txt_measure_time);
            if (txtMeasureTime == null) {
                break missingId;
            }

            id = R.id.txt_temperature_label;
            TextView txtTemperatureLabel = ViewBindings.findChildViewById(rootView, R.id.txt_temperature_label);
            if (txtTemperatureLabel == null) {
                break missingId;
            }

            id = R.id.txt_temperature_unit;
            TextView txtTemperatureUnit = ViewBindings.findChildViewById(rootView, R.id.txt_temperature_unit);
            if (txtTemperatureUnit == null) {
                break missingId;
            }

            id = R.id.txt_temperature_value;
            TextView txtTemperatureValue = ViewBindings.findChildViewById(rootView, R.id.txt_temperature_value);
            if (txtTemperatureValue == null) {
                break missingId;
            }

            // The cast to CardView throws ClassCastException if the layout root is another class.
            return new ItemEngResultBinding((CardView) rootView, constraintName, imgPicture,
                    txtCsLevel, txtCsValue, txtCurrentLabel, txtCurrentUnit, txtCurrentValue,
                    txtMeasureTime, txtTemperatureLabel, txtTemperatureUnit, txtTemperatureValue);
        }
        // For example "com.belmerix.pmd:id/txt_measure_time" when that view is absent; the reported
        // name uses the XML id, not the field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
