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
    private Calendar calendar;
    private Context context;

    public TimePickerHandler(EditText timeField, Button timeButon, Context context) {
        this.timeField = timeField;
        this.timeField.setOnFocusChangeListener(this);
        this.timeButton = timeButon;
        this.timeButton.setOnClickListener(this);
        this.context = context;
        this.calendar = Calendar.getInstance();
    }

    @Override
    public void onClick(View view) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        TimePickerDialog d = new TimePickerDialog(context, TimePickerHandler.this, hour, minute, true);
        d.show();
    }

    @Override
    public void onFocusChange(View view, boolean b) {
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int i, int i1) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        calendar.set(Calendar.HOUR_OF_DAY, i);
        calendar.set(Calendar.MINUTE, i1);
        timeField.setText(timeFormat.format(calendar.getTime()));
    }
}
