/*
 * Lists MOM headers for one district code and one month period. The spinner supplies distrik from
 * the shared StrategicManagement.instance.dstrctCodes list, and the month picker supplies period
 * as yyyyMM text. A change to either calls GetData, which fetches headers with the stored token
 * and switches between the loading, failed, empty and list panels. Retry, swipe refresh and
 * onResume also call GetData, but onResume does so only once a district has been picked; the add
 * button opens MomForm for the current district.
 */
package com.calnovik.general.jiep.strategic_management.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.strategic_management.model.ClsMomHeader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.text.ViewUtils;
import app.SessionChecker;
import app.main.ui.feature.strategic.adapter.MomHeaderAdapter;
import app.auth.account.DateFormatter;
import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;

import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MomCreate extends AppCompatActivity {

    public SecurePreferences prefs;
    public LinearLayout loadingLayout, failedLayout, noDataLayout, periodLayout;
    public Spinner distrikSpinner;
    public TextView periodText;
    public Button retryButton;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView recyclerView;
    public FloatingActionButton addButton;

    public String header;

    /**
     * Replaced wholesale by the response list on each successful load; never appended to.
     */
    public List<ClsMomHeader> moms = new ArrayList<>();
    public MomHeaderAdapter adapter;
    /**
     * distrik stays null until the spinner reports a selection; period starts as the current month
     * and changes only through the month picker. Both are sent with every GetData call.
     */
    public String distrik, period;
    public ArrayAdapter<String> spinnerAdapter;
    /**
     * Shared by the picker's starting value and its callback, so reopening the picker starts on
     * the last chosen month.
     */
    public Calendar calendar;

    /**
     * Static wrapper the retry button and swipe refresh use to call GetData on the given activity.
     */
    public static void reloadData(MomCreate activity) {
        activity.GetData();
    }

    /**
     * Panels are reset first so only the loading panel shows while the request runs; each callback
     * then hides loading, stops the refresh indicator and shows exactly one of the failed, empty
     * or list views.
     */
    public final void GetData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        ApiClient.getService().GetMOMHeader(prefs.getString("token"), distrik, period).enqueue(new Callback<ClsMomHeader.GetData>() {
            @Override
            public void onFailure(Call<ClsMomHeader.GetData> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                failedLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ClsMomHeader.GetData> call, Response<ClsMomHeader.GetData> response) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                // An HTTP error status shows the failed panel; a reply whose status flag is false
                // also shows it, after building a SnackbarHelper with the server's remarks.
                if (response.isSuccessful()) {
                    ClsMomHeader.GetData data = response.body();
                    if (data.isStatus()) {
                        moms = data.getMom();
                        if (moms.size() > 0) {
                            // A new adapter is built on every load rather than updating the old
                            // one with the new list.
                            adapter = new MomHeaderAdapter(MomCreate.this, moms);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        SnackbarHelper snackbarHelper = new SnackbarHelper(MomCreate.this, data.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mom_create);

        // Must exist before any GetData call, since every request reads the token from it.
        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, header);
        }

        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        periodLayout = findViewById(R.id.lnr_periode);
        distrikSpinner = findViewById(R.id.spn_distrik);
        periodText = findViewById(R.id.tv_periode);
        retryButton = findViewById(R.id.btn_try_again);
        swipeRefresh = findViewById(R.id.csr_master);
        recyclerView = findViewById(R.id.rv_list_data);
        addButton = findViewById(R.id.fab_add);

        LinearLayoutManager lm = ViewUtils.configureLinearLayoutManager(recyclerView, true, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(lm);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData(MomCreate.this);
            }
        });
        ApiContainer.setRefreshColors(swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData(MomCreate.this);
            }
        });

        SessionChecker sc = new SessionChecker(this);
        sc.checkSessionExpired();

        calendar = Calendar.getInstance();
        // Both texts come from the same moment: the label uses month name and year, while period
        // uses the compact yyyyMM form sent to GetMOMHeader.
        periodText.setText(DateFormatter.formatNow("MMMM yyyy"));
        period = DateFormatter.formatNow("yyyyMM");

        periodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MonthPickerDialog.Builder datePicker = new MonthPickerDialog.Builder(MomCreate.this, new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int month, int year) {
                        // The month goes into Calendar.MONTH unchanged, matching the
                        // Calendar.MONTH value the builder was given, so the round trip keeps the
                        // same month index.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        periodText.setText(DateFormatter.format(calendar.getTime(), "MMMM yyyy"));
                        period = DateFormatter.format(calendar.getTime(), "yyyyMM");
                        // Reloads at once so the list matches the newly chosen period.
                        GetData();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));

                // selectable years: two before and two after the current year
                Calendar calendar1 = Calendar.getInstance();
                int min = calendar1.get(Calendar.YEAR) - 2;
                int max = calendar1.get(Calendar.YEAR) + 2;
                datePicker.setMinYear(min);
                datePicker.setMaxYear(max);
                datePicker.build().show();
            }
        });

        // The spinner shows the shared dstrctCodes list directly, so a position from the listener
        // maps back to the same code in that list.
        spinnerAdapter = new ArrayAdapter<>(MomCreate.this, R.layout.temp_item_spinner3, StrategicManagement.instance.dstrctCodes);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        distrikSpinner.setAdapter(spinnerAdapter);
        distrikSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Android also reports the spinner's initial selection through this listener, so
                // the first load of the screen normally starts here with the first code.
                distrik = StrategicManagement.instance.dstrctCodes.get(i);
                GetData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the title, the current district and action 1 to MomForm; this screen's
                // onResume reloads the list when the form closes.
                Intent i = new Intent(MomCreate.this, MomForm.class);
                i.putExtra("header", "Create MOM");
                i.putExtra("distrik", distrik);
                i.putExtra("action", 1);
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up navigation closes the screen; the event still goes to the superclass afterwards.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume distrik is still null because the spinner has not reported yet, so
        // loading waits for the spinner. Later resumes, such as returning from MomForm, reload
        // with the current district and period.
        if (!TextUtils.isEmpty(distrik)) {
            GetData();
        }
    }
}
