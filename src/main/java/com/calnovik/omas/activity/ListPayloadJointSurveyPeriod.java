/*
 * Shows the joint-survey period list: it puts the screen into the loading state, requests the
 * period data with the stored token, and hands the reply to PeriodCallback along with this
 * activity. The request is sent once from onCreate and again from the retry button; onResume does
 * not repeat it. The search box filters whichever adapter the adapter field holds, and the panels,
 * list and adapter are public fields that any code holding the activity can reach.
 */
package com.calnovik.omas.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsPayloadJointSurvey;
import com.calnovik.onepama.omas.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.omas.ui.PeriodCallback;
import app.omas.ui.PayloadSurveyAdapter;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ListPayloadJointSurveyPeriod extends AppCompatActivity {
    public RelativeLayout noDataLayout, failedLayout, loadingLayout;
    /**
     * Created over the empty items list and not attached to the list here; the search watcher
     * filters whatever this field holds when text changes.
     */
    public PayloadSurveyAdapter adapter;
    public EditText searchInput;
    public ArrayAdapter<String> spinnerAdapter;
    public SharedPreferences prefs;
    public List<ClsPayloadJointSurvey> items = new ArrayList<>();
    public RecyclerView problemList;
;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_payload_joint_survey_period);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String title = getIntent().getStringExtra("header");
        String aktivitas = getIntent().getStringExtra("aktivitas");

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Joint Survey Period");
        }

        Calendar calendar = Calendar.getInstance();
        noDataLayout = findViewById(R.id.no_data);
        TextView txt_opt = findViewById(R.id.txt_opt);
        TextView txt_staff = findViewById(R.id.txt_staff);
        TextView txt_trans = findViewById(R.id.txt_trans);
        TextView txt_total = findViewById(R.id.txt_total);
        failedLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        Button btnReconnect = findViewById(R.id.btn_try_again);
        // Retry repeats inline the loading-state steps from the end of onCreate before resending,
        // so a rerun starts from the same panel state as the first load.
        btnReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noDataLayout.setVisibility(View.GONE);
                problemList.setVisibility(View.GONE);
                failedLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                // A new PeriodCallback is built for each request, each bound to this activity.
                ServiceMtbu.getClientMtbu().GetPayloadJointSurveyPeriod(prefs.getString("token", "")).enqueue(new PeriodCallback(ListPayloadJointSurveyPeriod.this));
            }
        });
        adapter = new PayloadSurveyAdapter(ListPayloadJointSurveyPeriod.this, items);

        problemList = findViewById(R.id.rv_pkh);
        problemList.setHasFixedSize(true);
        problemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        problemList.setNestedScrollingEnabled(false);

        List<String> objects = new ArrayList<>();
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, objects);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

        searchInput = findViewById(R.id.edt_search);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Toggles the empty placeholder from the adapter's item count once the filter has
                // published its result.
                adapter.getFilter().filter(s, count -> {
                    // Reads the field again on completion, so the check uses the adapter that is
                    // current when filtering finishes.
                    if (adapter.items.size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The list, placeholder and error panel are hidden and loading shown before the request,
        // so only the loading panel is visible once onCreate returns.
        noDataLayout.setVisibility(View.GONE);
        problemList.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        // A missing token is sent as an empty string; this is the only load at creation, since
        // onResume does not fetch.
        Call<List<ClsPayloadJointSurvey>> call = ServiceMtbu.getClientMtbu().GetPayloadJointSurveyPeriod(prefs.getString("token", ""));
        call.enqueue(new PeriodCallback(ListPayloadJointSurveyPeriod.this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
