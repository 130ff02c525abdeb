/*
 * Binds the views of layout_item_patient_ble to typed fields. inflate creates the view tree and
 * passes its root to bind. bind takes the root itself as ConstraintItemData and then looks up four
 * child views by id, in order. The first missing one stops the search and raises a
 * NullPointerException naming its id.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.CircleImageView;

public final class LayoutItemPatientBleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind assigns the root here rather than looking it up by id.
     */
    @NonNull
    public final ConstraintLayout ConstraintItemData;

    @NonNull
    public final ConstraintLayout constraintName;

    @NonNull
    public final CircleImageView imgPicture;

    @NonNull
    public final TextView textMeter;

    @NonNull
    public final TextView textName;

    private LayoutItemPatientBleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ConstraintItemData,
            @NonNull ConstraintLayout constraintName, @NonNull CircleImageView imgPicture,
            @NonNull TextView textMeter, @NonNull TextView textName) {
        this.rootView = rootView;
        this.ConstraintItemData = ConstraintItemData;
        this.constraintName = constraintName;
        this.imgPicture = imgPicture;
        this.textMeter = textMeter;
        this.textName = textName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemPatientBleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent, and no attachment takes
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemPatientBleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the new root rather than the
        // parent; attaching happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_item_patient_ble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemPatientBleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block with id set to the missing id; only
        // full success returns from inside it.
        missingId: {
            // The root doubles as this field, so it needs no lookup and is never reported missing;
            // the cast fails with ClassCastException for a root that is not a ConstraintLayout.
            ConstraintLayout ConstraintItemData = (ConstraintLayout) rootView;

            id = R.id.constraintName;
            ConstraintLayout constraintName = ViewBindings.findChildViewById(rootView, id);
            if (constraintName == null) {
                break missingId;
            }

            id = R.id.imgPicture;
            CircleImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
            if (imgPicture == null) {
                break missingId;
            }

            id = R.id.textMeter;
            TextView textMeter = ViewBindings.findChildViewById(rootView, id);
            if (textMeter == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            return new LayoutItemPatientBleBinding((ConstraintLayout) rootView,
                    ConstraintItemData, constraintName, imgPicture, textMeter, textName);
        }
        // Example: if imgPicture is absent, constraintName is found first, id then holds
        // R.id.imgPicture, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
