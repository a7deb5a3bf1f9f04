/*
 * Builds a DatePickerDialog opened on today's date and titled from its arguments, and turns the
 * user's pick into a string for an OnDateSetListener. Bounds and listener are plain fields, read
 * only when the dialog is created or a date is set. They must therefore be set before the dialog
 * is shown to take effect.
 */
package com.belvalin.sgstv2.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker dialog that hands the picked date on as a yyyy-MM-dd string. A date picked in
 * another picker can bound this one through setMinDate and setMaxDate; resetPicker drops both.
 */
public class CusDatePickerDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String ARG_TITLE = "title";
    private static final String FORMAT = "yyyy-MM-dd";

    public interface OnDateSetListener {
        void OnDateSet(String dateString);
    }

    /**
     * May be null, and then a picked date is dropped without notice.
     */
    private OnDateSetListener listener;
    private String minDate;
    private String maxDate;

    public static CusDatePickerDialog newInstance(String title) {
        CusDatePickerDialog fragment = new CusDatePickerDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(getArguments().getString(ARG_TITLE));
        // Each bound is parsed as midnight of that day in the default time zone, and a string not
        // in yyyy-MM-dd form throws IllegalArgumentException here.
        if (minDate != null) dialog.getDatePicker().setMinDate(toMillis(minDate));
        if (maxDate != null) dialog.getDatePicker().setMaxDate(toMillis(maxDate));
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar picked = Calendar.getInstance();
        // DatePicker gives a zero-based month and Calendar.set takes one too, so month 0 stays
        // January. The current time of day stays in the Calendar, but the format drops it.
        picked.set(year, month, dayOfMonth);
        if (listener != null) {
            listener.OnDateSet(new SimpleDateFormat(FORMAT, Locale.CHINA).format(picked.getTime()));
        }
    }

    private static long toMillis(String date) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            // The unparsable string becomes the exception message.
            throw new IllegalArgumentException(date, e);
        }
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    public void setMinDate(String minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }

    public void resetPicker() {
        minDate = null;
        maxDate = null;
    }
}
