/*
 * Applies server date rules to the HrgaPermohonanIzin activity. It stores the server date and the
 * start and end offsets for the skd, pkb and ipc cases, then sets both date pickers to the server
 * date plus the skd start offset. HTTP errors and network failures both swap the progress layout
 * for the failed-connection layout.
 */
package app.talrevio.callback;

import android.view.View;

import com.calnovik.onepama.aria.hrga.activity.HrgaPermohonanIzin;
import com.calnovik.onepama.aria.hrga.model.ClsIzinRule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PermissionDateCallback implements Callback<ClsIzinRule> {

    public final HrgaPermohonanIzin izinActivity;

    public PermissionDateCallback(HrgaPermohonanIzin activity) {
        this.izinActivity = activity;
    }

    @Override
    public void onFailure(Call<ClsIzinRule> call, Throwable t) {

        izinActivity.progressLayout.setVisibility(View.GONE);
        izinActivity.failedConnectLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResponse(Call<ClsIzinRule> call, Response<ClsIzinRule> response) {

        if (response.isSuccessful()) {

            try {

                izinActivity.pendingText = response.body().getDate();
                // The date is parsed as yyyy-MM-dd in Locale.US and becomes todayCalendar's time,
                // so the pickers count from the server's day rather than the device clock.
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(izinActivity.pendingText);
                izinActivity.todayCalendar.setTime(date);
                izinActivity.skdDayOffset = response.body().getSkd_startMin();
                izinActivity.skdEndDayOffset = response.body().getSkd_endMin();


                izinActivity.ijinPkbDayOffset = response.body().getPkb_startMin();
                izinActivity.ijinPkbEndDayOffset = response.body().getPkb_endMin();

                izinActivity.cutiDayOffset = response.body().getIpc_startMin();
                izinActivity.cutiEndDayOffset = response.body().getIpc_endMin();

            } catch (ParseException ignored) {

            }

            // Works on a copy of todayCalendar so that adding the offset leaves the stored day
            // unchanged. With skdDayOffset 3 the pickers start three days after the server date,
            // and a negative offset moves them earlier.
            Calendar nowPlusCalendar = Calendar.getInstance();
            nowPlusCalendar.setTimeInMillis(izinActivity.todayCalendar.getTimeInMillis());
            nowPlusCalendar.add(Calendar.DATE, izinActivity.skdDayOffset);

            // Both pickers get the same initial value. The pkb and ipc offsets are only stored
            // here.
            izinActivity.setupStartDatePicker(nowPlusCalendar.getTimeInMillis());
            izinActivity.setupEndDatePicker(nowPlusCalendar.getTimeInMillis());

            izinActivity.progressLayout.setVisibility(View.GONE);
            izinActivity.masterLayout.setVisibility(View.VISIBLE);

        } else {
            izinActivity.progressLayout.setVisibility(View.GONE);
            izinActivity.failedConnectLayout.setVisibility(View.VISIBLE);
        }
    }
}
