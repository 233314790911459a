package com.calnovik.onepama.jiep.lpi.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.util.ApiContainer;

/**
 * Date picker handler that writes the picked date into the page calendar and the date and weekday
 * fields.
 */
public class LPIPage1$1 implements DatePickerDialog.OnDateSetListener {

    public final LPIPage1 page;

    public LPIPage1$1(LPIPage1 page) {
        this.page = page;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Calendar field 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH. The picker's month is
        // already 0-based, matching Calendar.
        page.calendar.set(1, year);
        page.calendar.set(2, monthOfYear);
        page.calendar.set(5, dayOfMonth);
        String myFormat = "yyyy-MM-dd";
        page.edt_tgl.setText(ApiContainer.formatDate(page.calendar.getTime(), myFormat));
        // DAY_OF_WEEK runs 1 for Sunday to 7, so arrHari needs 7 entries starting at Sunday. For
        // example, a Monday gives 2 - 1 = 1.
        page.edt_hari.setText(page.arrHari[page.calendar.get(7) - 1]);
    }
}
