/*
 * Loads the leave rule for HrgaPermohonanIzinMTBUReview and prepares its dates. On a successful
 * reply, the server date in yyyy-MM-dd form is stored and parsed into the activity's calendar, and
 * fixed offsets and day limits are written. Both start and end date are then set to that date plus
 * startDayOffset, and the content is made visible. A non-success reply or a failed request changes
 * nothing.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.HrgaPermohonanIzinMTBUReview;
import com.calnovik.onepama.aria.hrga.model.ClsIzinRule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IzinRuleCallback implements Callback<ClsIzinRule> {
    public final HrgaPermohonanIzinMTBUReview activity;

    public IzinRuleCallback(final HrgaPermohonanIzinMTBUReview activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsIzinRule> call, Response<ClsIzinRule> response) {
        if (response.isSuccessful()) {
            try {
                ClsIzinRule result = response.body();

                activity.izinDate = result.getDate();

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Date izinDate = dateFormat.parse(activity.izinDate);
                activity.izinCalendar.setTime(izinDate);

                activity.startDayOffset = -3;
                activity.endDayOffset = -3;

                activity.minOffsetDays = -3;
                activity.maxOffsetDays = -3;

                activity.warningDays = 6;
                activity.limitDays = 6;
            } catch (ParseException e) {

            }

            // A copy is moved so izinCalendar keeps the server date: with an offset of -3, a rule
            // date on the 10th gives the 7th for both start and end. If parsing failed above, the
            // calendar and offsets keep their earlier values.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(activity.izinCalendar.getTimeInMillis());
            calendar.add(Calendar.DATE, activity.startDayOffset);

            activity.updateStartDate(calendar.getTimeInMillis());
            activity.updateEndDate(calendar.getTimeInMillis());

            activity.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ClsIzinRule> call, Throwable t) {

    }
}
