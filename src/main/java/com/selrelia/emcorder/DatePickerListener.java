package com.selrelia.emcorder;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Attaches to button and textField
 * User clicks button, DatePicker dialog pops up, user selects the date to apply to
 * the textField.
 */
class DatePickerListener implements View.OnClickListener, View.OnFocusChangeListener, DatePickerDialog.OnDateSetListener {
    private EditText dateField;
    private Button pickButton;
    private Context context;
    private Calendar calendar;

    /**
     * Registers itself on both views. The calendar starts at the current date and keeps the last
     * picked date.
     */
    public DatePickerListener(EditText editText, Button button, Context context) {
        this.dateField = editText;
        this.dateField.setOnFocusChangeListener(this);
        this.pickButton = button;
        this.pickButton.setOnClickListener(this);
        this.context = context;
        this.calendar = Calendar.getInstance();
    }

    /**
     * Opens the DatePicker dialog preset to the currently held date; the chosen
     * date comes back through onDateSet.
     */
    @Override
    public void onClick(View v) {
        // Calendar months are 0-based, as DatePickerDialog expects, so no offset is needed either
        // way.
        new DatePickerDialog(context, this,
                this.calendar.get(Calendar.YEAR),
                this.calendar.get(Calendar.MONTH),
                this.calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Locale.US keeps the digits Western whatever the device locale is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        dateField.setText(dateFormat.format(calendar.getTime()));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
