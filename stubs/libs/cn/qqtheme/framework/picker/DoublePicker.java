// Stands in for WheelPicker's cn.qqtheme.framework.picker.DoublePicker (not served): a picker panel with a
// top bar (cancel and submit buttons), a line under it and two labelled wheels side by side.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

/**
 * This stub only builds the panel in root, which nothing here shows, and it puts no click
 * listeners on its buttons. The library shows the panel in a dialog, where cancel closes it and
 * submit closes it and passes the chosen items to its pick listener.
 */
public class DoublePicker {

    protected Activity activity;

    private final LinearLayout root;
    private final RelativeLayout topBar;
    private final View topLine;
    private final TextView cancelButton;
    private final TextView submitButton;
    private final LinearLayout content;
    private final TextView firstPrefix;
    private final TextView firstSuffix;
    private final TextView secondPrefix;
    private final TextView secondSuffix;
    private final WheelView firstWheel;
    private final WheelView secondWheel;

    public DoublePicker(Activity activity, List<String> firstData, List<String> secondData) {
        this.activity = activity;
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        topBar = new RelativeLayout(activity);
        cancelButton = new TextView(activity);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topBar.addView(cancelButton, cancelParams);
        submitButton = new TextView(activity);
        submitButton.setText(android.R.string.ok);
        submitButton.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        submitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topBar.addView(submitButton, submitParams);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        topLine = new View(activity);
        topLine.setBackgroundColor(Color.LTGRAY);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        firstPrefix = label();
        firstWheel = wheel(firstData);
        firstSuffix = label();
        secondPrefix = label();
        secondWheel = wheel(secondData);
        secondSuffix = label();
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    private TextView label() {
        TextView label = new TextView(activity);
        content.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return label;
    }

    private WheelView wheel(List<String> data) {
        WheelView wheel = new WheelView(activity);
        wheel.setItems(data);
        wheel.setCycleDisable(true);
        content.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return wheel;
    }

    /** Texts before and after the first wheel. */
    public void setFirstLabel(String firstPrefixLabel, String firstSuffixLabel) {
        firstPrefix.setText(firstPrefixLabel);
        firstSuffix.setText(firstSuffixLabel);
    }

    /** Texts before and after the second wheel. */
    public void setSecondLabel(String secondPrefixLabel, String secondSuffixLabel) {
        secondPrefix.setText(secondPrefixLabel);
        secondSuffix.setText(secondSuffixLabel);
    }

    /** In sp, for the wheels' items. */
    public void setTextSize(int textSize) {
        firstWheel.setTextSize(textSize);
        secondWheel.setTextSize(textSize);
    }

    public void setDividerVisible(boolean visible) {
        firstWheel.setDividerConfig(new WheelView.DividerConfig().setVisible(visible));
        secondWheel.setDividerConfig(new WheelView.DividerConfig().setVisible(visible));
    }

    public void setUseWeight(boolean useWeight) {
        firstWheel.setUseWeight(useWeight);
        secondWheel.setUseWeight(useWeight);
    }

    /** Height of the whole panel, in px. */
    public void setHeight(int height) {
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /** Height of the top bar, in px. */
    public void setTopHeight(int topHeight) {
        // This takes px here, while the library takes the top bar height in dp and converts it.
        topBar.getLayoutParams().height = topHeight;
        topBar.requestLayout();
    }

    /** Padding around the wheels: left and right, top and bottom, in px. */
    public void setContentPadding(int leftRight, int topBottom) {
        // This takes px here, while the library takes these paddings in dp and converts them.
        content.setPadding(leftRight, topBottom, leftRight, topBottom);
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    public void setSubmitText(CharSequence submitText) {
        submitButton.setText(submitText);
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public TextView getSubmitButton() {
        return submitButton;
    }
}
