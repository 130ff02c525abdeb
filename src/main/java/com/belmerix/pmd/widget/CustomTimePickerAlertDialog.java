/*
 * Shows a 24-hour time picker in an alert dialog with OK and Cancel buttons, and reports the
 * chosen hour and minute to an optional listener. The constructor inflates the picker layout, sets
 * the ranges of both pickers, then applies the starting time. The dialog handles both buttons
 * itself in onClick.
 */
package com.belmerix.pmd.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmerix.pmd.R;

public class CustomTimePickerAlertDialog extends AlertDialog implements DialogInterface.OnClickListener
{
    private final OnCustomTimeSetListener mCustomTimeSetListener;
    private NumberPicker numberPickerHour;
    private NumberPicker numberPickerMin;

    public CustomTimePickerAlertDialog(@NonNull Context context, @Nullable OnCustomTimeSetListener customTimeSetListener, int hour, int min)
    {
        super(context);

        mCustomTimeSetListener = customTimeSetListener;

        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.custome_time_picker_component, null, false);

        setView(view);

        setButton(BUTTON_POSITIVE, context.getString(R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), this);

        // setPickerData must run first. It finds both pickers, which are null before it, and sets
        // their ranges, which the starting values must fit.
        setPickerData(view);

        numberPickerHour.setValue(hour);
        numberPickerMin.setValue(min);
    }


    private void setPickerData(View view)
    {
        NumberPicker numberPickerAmPm;
        numberPickerHour = view.findViewById(R.id.np_hour);
        numberPickerMin = view.findViewById(R.id.np_min);
        numberPickerAmPm = view.findViewById(R.id.np_ampm);

        // The hour picker runs from 0 to 23, so no AM/PM column is needed.
        numberPickerAmPm.setVisibility(View.GONE);

        numberPickerHour.setMinValue(0);
        numberPickerHour.setMaxValue(23);
        numberPickerHour.setWrapSelectorWheel(true);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are chosen by scrolling rather than typing.
        numberPickerHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        numberPickerMin.setMinValue(0);
        numberPickerMin.setMaxValue(59);
        numberPickerMin.setDisplayedValues(getMinDisplayedValues());
        numberPickerMin.setWrapSelectorWheel(true);
        numberPickerMin.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    private String[] getMinDisplayedValues()
    {
        String[] min = new String[60];

        for (int i = 0; i < 60; i++)
        {
            // Pads single digits, so minute 5 shows as 05. The array holds one label for each of
            // the 60 values 0 to 59.
            min[i] = (i >= 10) ? String.valueOf(i) : "0" + i;
        }

        return min;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if (which == BUTTON_POSITIVE)
        {
            //此處跑這行代表他按下OK
            int hour = numberPickerHour.getValue();
            int min = numberPickerMin.getValue();

            // With no listener, OK just closes the dialog.
            if (mCustomTimeSetListener != null)
            {
                mCustomTimeSetListener.onTimeSet(hour, min);
            }

            dismiss();
        }
        else
        {
            //此處代表他按下取消
            cancel();
        }
    }

    public interface OnCustomTimeSetListener
    {
        void onTimeSet(int hour, int min);
    }
}
