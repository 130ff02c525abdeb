/*
 * Connects the views declared in R.layout.activity_api_server_setting to typed final fields. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up fourteen child
 * views by ID in a fixed order and calls the private constructor only after all of them are found.
 * The first ID with no matching view ends the lookups and becomes a NullPointerException naming
 * that resource, so no child field of a returned binding is null. getRoot hands back the layout's
 * root, which must be a ConstraintLayout.
 */
package com.belmerix.pmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmerix.pmd.R;
import com.belmerix.pmd.widget.TitleBar;

/**
 * Holds references only. ViewBinding requires just getRoot, which exposes the private root that
 * bind fills by casting the view it was given rather than by an ID lookup.
 */
public final class ActivityApiServerSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnApiServerSettingSetServer;

    @NonNull
    public final CheckedTextView checkApiServerSettingInfixLabel;

    @NonNull
    public final CheckedTextView checkApiServerSettingSchemeLabel;

    @NonNull
    public final ConstraintLayout constraintApiServerSettingInfix;

    @NonNull
    public final ConstraintLayout constraintApiServerSettingPort;

    @NonNull
    public final ConstraintLayout constraintApiServerSettingScheme;

    @NonNull
    public final ConstraintLayout constraintApiServerSettingServer;

    /**
     * Field types are checked only when bind assigns the generic findChildViewById result, so a
     * layout that declares another class for this ID throws ClassCastException at that assignment.
     */
    @NonNull
    public final EditText editApiServerSettingPort;

    @NonNull
    public final EditText editApiServerSettingServer;

    @NonNull
    public final AppCompatImageView imgApiServerSettingQrCodeScan;

    @NonNull
    public final LinearLayout linearApiServerSetting;

    @NonNull
    public final TextView textApiServerSettingPortLabel;

    @NonNull
    public final TextView textApiServerSettingServerLabel;

    @NonNull
    public final TitleBar titleBarApiServerSetting;

    /**
     * Arguments are positional and several share a type, such as the four ConstraintLayouts, so a
     * swapped pair in bind's final call would still compile. Keep this order matched to that call.
     */
    private ActivityApiServerSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApiServerSettingSetServer, @NonNull CheckedTextView checkApiServerSettingInfixLabel, @NonNull CheckedTextView checkApiServerSettingSchemeLabel, @NonNull ConstraintLayout constraintApiServerSettingInfix, @NonNull ConstraintLayout constraintApiServerSettingPort, @NonNull ConstraintLayout constraintApiServerSettingScheme, @NonNull ConstraintLayout constraintApiServerSettingServer, @NonNull EditText editApiServerSettingPort, @NonNull EditText editApiServerSettingServer, @NonNull AppCompatImageView imgApiServerSettingQrCodeScan, @NonNull LinearLayout linearApiServerSetting, @NonNull TextView textApiServerSettingPortLabel, @NonNull TextView textApiServerSettingServerLabel, @NonNull TitleBar titleBarApiServerSetting) {
        this.rootView = rootView;
        this.btnApiServerSettingSetServer = btnApiServerSettingSetServer;
        this.checkApiServerSettingInfixLabel = checkApiServerSettingInfixLabel;
        this.checkApiServerSettingSchemeLabel = checkApiServerSettingSchemeLabel;
        this.constraintApiServerSettingInfix = constraintApiServerSettingInfix;
        this.constraintApiServerSettingPort = constraintApiServerSettingPort;
        this.constraintApiServerSettingScheme = constraintApiServerSettingScheme;
        this.constraintApiServerSettingServer = constraintApiServerSettingServer;
        this.editApiServerSettingPort = editApiServerSettingPort;
        this.editApiServerSettingServer = editApiServerSettingServer;
        this.imgApiServerSettingQrCodeScan = imgApiServerSettingQrCodeScan;
        this.linearApiServerSetting = linearApiServerSetting;
        this.textApiServerSettingPortLabel = textApiServerSettingPortLabel;
        this.textApiServerSettingServerLabel = textApiServerSettingServerLabel;
        this.titleBarApiServerSetting = titleBarApiServerSetting;
    }

    /**
     * Returns the ConstraintLayout that bind received; no lookup happens here.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root gets no layout params from a container and stays detached.
     */
    @NonNull
    public static ActivityApiServerSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent with attachToParent false lends the root its layout params without adding
     * it.
     */
    @NonNull
    public static ActivityApiServerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is not left to the inflater, because the inflater would then return the parent
        // instead of the layout's root, which bind must cast and search.
        View root = inflater.inflate(R.layout.activity_api_server_setting, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; with null this call throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's own root: its children are searched for each ID and it is
     * itself cast to ConstraintLayout.
     */
    @NonNull
    public static ActivityApiServerSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block to the error code after it, skipping the
        // remaining lookups and the return. For example, if the button is found but
        // checkApiServerSettingInfixLabel is not, id still holds that view's ID and twelve lookups
        // never run.
        missingId: {
            id = R.id.btnApiServerSettingSetServer;
            Button btnApiServerSettingSetServer = ViewBindings.findChildViewById(rootView, id);
            if (btnApiServerSettingSetServer == null) {
                break missingId;
            }

            id = R.id.checkApiServerSettingInfixLabel;
            CheckedTextView checkApiServerSettingInfixLabel = ViewBindings.findChildViewById(rootView, id);
            if (checkApiServerSettingInfixLabel == null) {
                break missingId;
            }

            id = R.id.checkApiServerSettingSchemeLabel;
            CheckedTextView checkApiServerSettingSchemeLabel = ViewBindings.findChildViewById(rootView, id);
            if (checkApiServerSettingSchemeLabel == null) {
                break missingId;
            }

            id = R.id.constraintApiServerSettingInfix;
            ConstraintLayout constraintApiServerSettingInfix = ViewBindings.findChildViewById(rootView, id);
            if (constraintApiServerSettingInfix == null) {
                break missingId;
            }

            id = R.id.constraintApiServerSettingPort;
            ConstraintLayout constraintApiServerSettingPort = ViewBindings.findChildViewById(rootView, id);
            if (constraintApiServerSettingPort == null) {
                break missingId;
            }

            id = R.id.constraintApiServerSettingScheme;
            ConstraintLayout constraintApiServerSettingScheme = ViewBindings.findChildViewById(rootView, id);
            if (constraintApiServerSettingScheme == null) {
                break missingId;
            }

            id = R.id.constraintApiServerSettingServer;
            ConstraintLayout constraintApiServerSettingServer = ViewBindings.findChildViewById(rootView, id);
            if (constraintApiServerSettingServer == null) {
                break missingId;
            }

            id = R.id.editApiServerSettingPort;
            EditText editApiServerSettingPort = ViewBindings.findChildViewById(rootView, id);
            if (editApiServerSettingPort == null) {
                break missingId;
            }

            id = R.id.editApiServerSettingServer;
            EditText editApiServerSettingServer = ViewBindings.findChildViewById(rootView, id);
            if (editApiServerSettingServer == null) {
                break missingId;
            }

            id = R.id.imgApiServerSettingQrCodeScan;
            AppCompatImageView imgApiServerSettingQrCodeScan = ViewBindings.findChildViewById(rootView, id);
            if (imgApiServerSettingQrCodeScan == null) {
                break missingId;
            }

            id = R.id.linearApiServerSetting;
            LinearLayout linearApiServerSetting = ViewBindings.findChildViewById(rootView, id);
            if (linearApiServerSetting == null) {
                break missingId;
            }

            id = R.id.textApiServerSettingPortLabel;
            TextView textApiServerSettingPortLabel = ViewBindings.findChildViewById(rootView, id);
            if (textApiServerSettingPortLabel == null) {
                break missingId;
            }

            id = R.id.textApiServerSettingServerLabel;
            TextView textApiServerSettingServerLabel = ViewBindings.findChildViewById(rootView, id);
            if (textApiServerSettingServerLabel == null) {
                break missingId;
            }

            id = R.id.titleBarApiServerSetting;
            TitleBar titleBarApiServerSetting = ViewBindings.findChildViewById(rootView, id);
            if (titleBarApiServerSetting == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned a view. A root that is not a
            // ConstraintLayout throws ClassCastException here, after every child was already
            // found.
            return new ActivityApiServerSettingBinding((ConstraintLayout) rootView, btnApiServerSettingSetServer, checkApiServerSettingInfixLabel, checkApiServerSettingSchemeLabel, constraintApiServerSettingInfix, constraintApiServerSettingPort, constraintApiServerSettingScheme, constraintApiServerSettingServer, editApiServerSettingPort, editApiServerSettingServer, imgApiServerSettingQrCodeScan, linearApiServerSetting, textApiServerSettingPortLabel, textApiServerSettingServerLabel, titleBarApiServerSetting);
        }
        // The block label and this variable share the name missingId, which Java allows because
        // labels have their own namespace. id here is the first ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName returns the package:type/entry form, so the message ends like
        // id/checkApiServerSettingInfixLabel. Only the first missing view is named, even if
        // several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
