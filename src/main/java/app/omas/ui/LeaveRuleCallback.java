/*
 * Handles the leave-rule reply for the permission request form. On a successful reply it stores
 * the rule date on the activity, moves the activity's calendar to that date and sets the day
 * offsets and limits. It then derives one instant from the calendar and startDays, uses it for
 * both the minimum and the maximum date, and reveals the form. A failed call leaves everything
 * unchanged.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.HrgaPermohonanIzinMTBU;
import com.calnovik.onepama.aria.hrga.model.ClsIzinRule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveRuleCallback implements Callback<ClsIzinRule> {

    public final HrgaPermohonanIzinMTBU activity;

    public LeaveRuleCallback(HrgaPermohonanIzinMTBU activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsIzinRule> call, Response<ClsIzinRule> response) {
        if (response.isSuccessful()) {

            try {
                activity.ruleDate = response.body().getDate();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // Parsed as year-month-day with Locale.US; on a ParseException the catch leaves
                // the calendar and offsets untouched, but the code below still runs with their
                // earlier values.
                Date date = sdf.parse(activity.ruleDate);

                activity.calendar.setTime(date);
                activity.startDays = -3;
                activity.endDays = -3;
                activity.startDaysAlt = -3;
                activity.endDaysAlt = -3;
                activity.maxDays = 6;
                activity.maxDaysAlt = 6;

            } catch (ParseException parseException) {

            }

            final Calendar caldr = Calendar.getInstance();
            // A copy is made so that adding the offset does not move activity.calendar; with
            // startDays at -3, the instant falls three days before the rule date.
            caldr.setTimeInMillis(activity.calendar.getTimeInMillis());
            caldr.add(Calendar.DATE, activity.startDays);

            activity.setMinDate(caldr.getTimeInMillis());
            activity.setMaxDate(caldr.getTimeInMillis());

            activity.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ClsIzinRule> call, Throwable t) {

    }
}
