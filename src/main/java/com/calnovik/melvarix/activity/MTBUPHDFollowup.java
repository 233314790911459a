/*
 * Shows the PHD follow-up records for one chosen day, fetched from a remote service. onCreate sets
 * up the views, fills the date field with today's date as yyyyMMdd, and registers retry,
 * date-picker and pull-to-refresh handlers that each call loadPhdFollowup. loadPhdFollowup sends
 * the stored token and the date field's text, then shows the progress, list, no-data or
 * failed-connection panel depending on the outcome. onResume also loads, so opening the screen
 * sends one request from onCreate and a second one from onResume. A static field points at the
 * live screen, and onDestroy clears it only if it still refers to this instance.
 */
package com.calnovik.melvarix.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsFTWFollowup;

import app.melvarix.ui.FollowupAdapter;

import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MTBUPHDFollowup extends AppCompatActivity {

    public RecyclerView recyclerView;
    public EditText dateEditText;
    public Calendar calendar;
    public RelativeLayout datePickerLayout, progressLayout, noDataLayout, failedConnectLayout;
    public LinearLayout listContainerLayout;
    public FollowupAdapter adapter;
    /**
     * Read once in onCreate and handed to each new follow-up adapter.
     */
    public String nrp;
    /**
     * Created in onCreate with this activity; supplies both nrp and the request token.
     */
    public SecurePreferences preferences;
    /**
     * Pull-to-refresh container; loadPhdFollowup stops its spinner.
     */
    public SwipeRefreshLayout swipeRefresh;
    public static MTBUPHDFollowup instance;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            case android.R.id.home:

                finish();
                break;

        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_opa_followup_phd);

        // Must be found before the first load, because loadPhdFollowup calls setRefreshing on it
        // straight away.
        swipeRefresh = findViewById(R.id.swipeRefresh);

        // A static reference to the current screen is kept so other code can reach it; it is
        // overwritten each time this screen is created and cleared when it is destroyed.
        instance = this;

        preferences = new SecurePreferences(this);
        nrp = preferences.getString("nrp");

        String headerTitle = getIntent().getStringExtra("header");

        final ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){

            ViewUtils.configureActionBarWithTitle(actionBar, true,true, "Data Followup" +
                    " PHD");

        }

        noDataLayout = findViewById(R.id.no_data);

        Spinner companySpn = findViewById(R.id.spn_company);

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgain = findViewById(R.id.btn_try_again);
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadPhdFollowup();

            }
        });

        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        calendar = Calendar.getInstance();

        datePickerLayout = findViewById(R.id.pickTglAwal);

        dateEditText = findViewById(R.id.edt_tgl_awal);

        // Gives eight digits with no separators: a four-digit year, then a two-digit month and
        // day. Locale.US keeps them ASCII digits, which is the text the request sends.
        String dateFormat = "yyyyMMdd";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);

        dateEditText.setText(sdf.format(calendar.getTime()));

        // This first load runs only after the date field is filled, since the request reads the
        // day from it.
        loadPhdFollowup();

        EditText searchEdt = findViewById(R.id.edt_search);

        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens on the calendar's current year, month and day.
                final DatePickerDialog picker =  new DatePickerDialog(MTBUPHDFollowup.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        // Each field is set on its own, so the time of day is left as it was; the
                        // month from the picker is zero-based, like Calendar.MONTH.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String dateFormat = "yyyyMMdd";
                        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);

                        ViewUtils.setFormattedDate(calendar, sdf, dateEditText);

                        // Reloads after the field is updated, so the request carries the newly
                        // picked day.
                        loadPhdFollowup();

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                picker.show();

            }
        });

        // A pull-down gesture reloads with the day currently in the date field.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                loadPhdFollowup();

            }
        });

    }

    public void loadPhdFollowup(){

        // The pull-to-refresh spinner stops as soon as a load starts; while the request is in
        // flight, the progress panel shows the wait instead.
        swipeRefresh.setRefreshing(false);

        // Every result panel is hidden before the call, so no earlier result stays visible during
        // the request.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // The call is queued and returns at once, and one of the two callbacks runs when it
        // completes.
        ServiceMtbu.getClientMtbu()
                .GetPHDFollowup(preferences.getString("token"), dateEditText.getText().toString())
                .enqueue(new Callback<List<ClsFTWFollowup>>() {
                    @Override
                    public void onResponse(Call<List<ClsFTWFollowup>> call, Response<List<ClsFTWFollowup>> response) {

                        // isSuccessful is true only for HTTP 2xx codes.
                        if (response.isSuccessful()){

                            List<ClsFTWFollowup> list = response.body();

                            if (list.size() > 0){

                                if(list.size() > 0){

                                    // Each successful, non-empty load builds a new adapter that
                                    // replaces the previous one; item clicks go to a listener that
                                    // does nothing.
                                    adapter = new FollowupAdapter(MTBUPHDFollowup.this, list, nrp, new FollowupAdapter.FollowupListener() {
                                        @Override
                                        public void onFollowupClicked(ClsFTWFollowup wfw) {

                                            // Item clicks need no action on this screen.

                                        }

                                    });

                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    recyclerView.setVisibility(View.VISIBLE);

                                } else {

                                    noDataLayout.setVisibility(View.VISIBLE);
                                    listContainerLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);

                                }

                            } else {

                                // A successful response with an empty list shows the no-data
                                // panel.
                                noDataLayout.setVisibility(View.VISIBLE);

                            }

                            // The progress panel is hidden in both the list and the empty case.
                            progressLayout.setVisibility(View.GONE);

                        } else {

                            // A non-2xx reply shows the no-data panel, not the connection error,
                            // and the failed-connection panel stays hidden.
                            noDataLayout.setVisibility(View.VISIBLE);
                            failedConnectLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);

                        }

                    }

                    @Override
                    public void onFailure(Call<List<ClsFTWFollowup>> call, Throwable t) {

                        // A network error or exception shows the failed-connection panel, whose
                        // button retries the load.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);

                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads every time the screen returns to the foreground, for example after another
        // screen closes, so the list reflects current server data.
        loadPhdFollowup();

    }

    @Override
    protected void onDestroy() {
        // The check stops this instance from clearing the field when a newer instance has already
        // replaced it in onCreate.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
