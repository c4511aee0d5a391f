/*
 * Fills a time field from a 24-hour time picker. The constructor registers itself as the button's
 * click listener and the field's focus listener. A click opens the picker at the calendar's
 * current hour and minute, and onTimeSet stores the chosen time in the calendar and writes it to
 * the field as HH:mm:ss.
 */
package com.selrelia.emcorder;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class TimePickerHandler implements View.OnClickListener, View.OnFocusChangeListener, TimePickerDialog.OnTimeSetListener {
    private EditText timeField;
    private Button timeButton;
    /**
     * Starts at construction time and then keeps the last chosen hour and minute, so the picker
     * reopens at the previous choice.
     */
    private Calendar calendar;
    private Context context;

    public TimePickerHandler(EditText timeField, Button timeButton, Context context) {
        this.timeField = timeField;
        this.timeField.setOnFocusChangeListener(this);
        this.timeButton = timeButton;
        this.timeButton.setOnClickListener(this);
        this.context = context;
        this.calendar = Calendar.getInstance();
    }

    @Override
    public void onClick(View view) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        TimePickerDialog dialog = new TimePickerDialog(context, TimePickerHandler.this, hour, minute, true);
        dialog.show();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // The seconds are never reset and come from the moment the calendar was created. Created
        // at 09:15:42 and set to 14:05, the field shows 14:05:42.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        timeField.setText(timeFormat.format(calendar.getTime()));
    }
}
