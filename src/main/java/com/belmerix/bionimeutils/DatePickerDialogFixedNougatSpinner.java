package com.belmerix.bionimeutils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * Dialog that forces the spinner-style date picker by swapping the picker's internal delegate
 * through reflection, falling back to the default picker when those internals cannot be reached.
 */
public class DatePickerDialogFixedNougatSpinner extends DatePickerDialog{

    public DatePickerDialogFixedNougatSpinner(Context context, int theme, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, theme, listener, year, month, dayOfMonth);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            try {
                // findField can return null; the resulting exception is caught below and the
                // default picker stays.
                DatePicker datePicker = (DatePicker) findField(DatePickerDialog.class, DatePicker.class, "mDatePicker").get(this);
                datePicker.setCalendarViewShown(false);
                Field mDelegateField = findField(DatePicker.class, Class.forName("android.widget.DatePicker$DatePickerDelegate"), "mDelegate");
                Object delegate = mDelegateField.get(datePicker);
                Class<?> spinnerDelegateClass = Class.forName("android.widget.DatePickerSpinnerDelegate");
                // The delegate is replaced only when it is not already the spinner delegate, so
                // spinner-mode devices keep their original picker.
                if(delegate.getClass() != spinnerDelegateClass) {
                    // Create an instance of the Spinner delegate using a constructor with
                    // the right parameter types and arguments.
                    Constructor<?> spinnerDelegateConstructor = spinnerDelegateClass.getDeclaredConstructor(
                            DatePicker.class, Context.class, AttributeSet.class, int.class, int.class);
                    spinnerDelegateConstructor.setAccessible(true);
                    View[] oldViews = new View[datePicker.getChildCount()];
                    for (int i = 0; i < oldViews.length; i++) {
                        oldViews[i] = datePicker.getChildAt(i);
                    }
                    // The old delegate and its views are dropped before the new one is built, and
                    // put back if building it fails.
                    mDelegateField.set(datePicker, null); // throw out the current delegate.
                    datePicker.removeAllViews(); // remove the current views.
                    // The null AttributeSet plus the default datePickerStyle attribute and style
                    // resource 0 give the spinner its default look.
                    Object spinnerDelegate;
                    try {
                        spinnerDelegate = spinnerDelegateConstructor.newInstance(datePicker, context, null, android.R.attr.datePickerStyle, 0);
                    } catch (Exception e) {
                        datePicker.removeAllViews();
                        for (View oldView : oldViews) {
                            datePicker.addView(oldView);
                        }
                        mDelegateField.set(datePicker, delegate);
                        throw e;
                    }
                    mDelegateField.set(datePicker, spinnerDelegate);
                    // init must run after the new delegate is set so the initial date and this
                    // dialog as change listener reach it.
                    datePicker.init(year, month, dayOfMonth, this);
                    datePicker.setCalendarViewShown(false);
                    datePicker.setSpinnersShown(true);
                }
            } catch (Exception e) {
                // Internal APIs differ on this device; keep the default picker.
            }
        } else {
            // Before LOLLIPOP only the calendar view needs to be hidden.
            Field mDatePickerField = findField(DatePickerDialog.class, DatePicker.class, "mDatePicker");
            try {
                DatePicker datePicker = (DatePicker) mDatePickerField.get(this);
                datePicker.setCalendarViewShown(false);
            } catch (Exception e) {
                // Internal APIs differ on this device; keep the default picker.
            }
        }
    }

    /**
     * Looks up the field by its expected name first, then falls back to the first declared field
     * of the given type. Only fields declared on objectClass itself are searched. Returns null
     * when neither match exists.
     */
    private Field findField(Class objectClass, Class fieldClass, String expectedName) {
        try {
            Field field = objectClass.getDeclaredField(expectedName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) { } // ignore
        // search for it if it wasn't found under the expected ivar name
        for(Field searchField : objectClass.getDeclaredFields()) {
            if(searchField.getType() == fieldClass) {
                searchField.setAccessible(true);
                return searchField;
            }
        }
        return null;
    }
}
