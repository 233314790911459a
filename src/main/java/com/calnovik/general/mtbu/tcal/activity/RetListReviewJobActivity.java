/*
 * Sets up a list screen. It reads the stored token, hides the top block, builds two arrays of
 * yyyyMM month strings counting back from the current month, and puts the views into a loading
 * state. It then enqueues getListRetAlat. The response is handled by ReviewJobListCallback, which
 * is given this activity. There is no onResume here, so the list reflects only the request sent
 * from onCreate.
 */
package com.calnovik.general.mtbu.tcal.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.tcal.model.ClsRetListAlat;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.tcal.callback.ReviewJobListCallback;
import app.tcal.adapter.RetListAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

public class RetListReviewJobActivity extends AppCompatActivity {

    public SharedPreferences prefs;
    /**
     * Three yyyyMM strings for the months before the current one, newest first.
     */
    public String[] previousPeriods;
    /**
     * Four yyyyMM strings: the current month first, then the three before it.
     */
    public String[] currentPeriods;

    public RecyclerView menuList;
    public RetListAdapter menuAdapter;

    public RelativeLayout failedLayout, progressLayout, noDataLayout, topLayout;

    public TextView nrpText, nameText;

    public Calendar calendar, periodCalendar;

    /**
     * Initial content of menuAdapter, used until the response arrives.
     */
    public List<ClsRetListAlat> menuItems = ViewUtils.emptyList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retmyjob);

        setTitle("FTW Online");
        prefs = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);
        final String token = prefs.getString("token","");
        String district = prefs.getString("district","");
        String nrp = prefs.getString("pid_user","");

        failedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        LinearLayout publicLayout = findViewById(R.id.kontenLayout);

        menuList = findViewById(R.id.menuftw);
        menuAdapter = new RetListAdapter(this, menuItems);
        LinearLayoutManager menuLayoutManager = new LinearLayoutManager(getApplicationContext());
        LinearLayoutManager menuLayoutManagerNew = ViewUtils.configureLinearLayoutManager(menuList, true, RecyclerView.VERTICAL, false);
        menuList.setLayoutManager(menuLayoutManagerNew);
        menuList.setNestedScrollingEnabled(true);

        nameText = findViewById(R.id.txt_r_nama);
        nrpText = findViewById(R.id.txt_r_nrp);
        TextView lokasiText = findViewById(R.id.txtLokasi);
        TextView fleetText = findViewById(R.id.txtFleet);
        TextView unitText = findViewById(R.id.txtUnit);
        TextView statusFtgText = findViewById(R.id.txtStatusFtg);
        TextView jamFtgText = findViewById(R.id.txtJamFtg);

        noDataLayout = findViewById(R.id.no_data);

        // Two separate calendars, because each is moved backwards with Calendar.add. Sharing one
        // would shift the second series back by the three months already taken by the first.
        calendar = Calendar.getInstance();
        periodCalendar = Calendar.getInstance();

        TextView lblLokasi = findViewById(R.id.txt_lokasi);
        TextView lblFleet = findViewById(R.id.txt_fleet);
        TextView lblUnit = findViewById(R.id.txt_unit);

        topLayout = findViewById(R.id.atas);

        topLayout.setVisibility(View.GONE);

        // Both formats give a four-digit year followed by a two-digit month. Locale.US keeps the
        // digits ASCII whatever the device locale.
        SimpleDateFormat ftgDateFormat = new SimpleDateFormat("yyyyMM", Locale.US);
        SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyyMM", Locale.US);
        String date = ftgDateFormat.format(calendar.getTime());

        // The three months before the current one
        previousPeriods = new String[3];
        // Calendar.add carries into the year: from January this step gives December of the
        // previous year, so the strings stay correct across a year boundary.
        calendar.add(Calendar.MONTH, -1);
        previousPeriods[0] = ViewUtils.formatCalendar(calendar, ftgDateFormat);
        calendar.add(Calendar.MONTH, -1);
        previousPeriods[1] = ViewUtils.formatCalendar(calendar, ftgDateFormat);
        calendar.add(Calendar.MONTH, -1);
        previousPeriods[2] = ViewUtils.formatCalendar(calendar, ftgDateFormat);

        date = apiDateFormat.format(periodCalendar.getTime());

        // The current month and the three before it
        currentPeriods = new String[4];
        // Adding zero months leaves the current month, so index 0 is the same month as the date
        // formatted just above.
        periodCalendar.add(Calendar.MONTH, 0);
        currentPeriods[0] = ViewUtils.formatCalendar(periodCalendar, apiDateFormat);
        periodCalendar.add(Calendar.MONTH, -1);
        currentPeriods[1] = ViewUtils.formatCalendar(periodCalendar, apiDateFormat);
        periodCalendar.add(Calendar.MONTH, -1);
        currentPeriods[2] = ViewUtils.formatCalendar(periodCalendar, apiDateFormat);
        periodCalendar.add(Calendar.MONTH, -1);
        currentPeriods[3] = ViewUtils.formatCalendar(periodCalendar, apiDateFormat);

        nameText.setText("Budi Santoso");
        nrpText.setText("12345678");
        // Loading state: only the progress view is visible. Nothing else in this method changes
        // these views after the request is enqueued.
        noDataLayout.setVisibility(View.GONE);
        menuList.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        Call<List<ClsRetListAlat>> call = ApiContainer.createAuthService().getListRetAlat(token);
        // Receives this activity, whose public views, adapter and period arrays the callback can
        // reach.
        call.enqueue(new ReviewJobListCallback(RetListReviewJobActivity.this));
    }

}
