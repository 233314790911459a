/*
 * Shows a searchable list of group activities for one measurement, fetched from the PPM API with
 * the stored token. onCreate reads the intent extras, binds the views and builds the adapter over
 * the items list. onStart then calls loadData while the static MeasurementFlags.submitEnabled is
 * true, and onCreate sets it true so a fresh screen always loads. A successful load clears the
 * flag, so returning to this screen keeps the current rows unless other code sets the flag again.
 * loadData moves the screen among the progress, list, no-data and failed layouts, and typing in
 * the search box passes the text to the adapter's filter.
 */
package com.calnovik.onepama.jiep.measurement.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsDetailMeasurement;
import com.calnovik.onepama.model.ClsResponseMeasurement;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.ppm.MeasurementFlags;
import app.measurement.list.DetailMeasurementAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class DetailListMeasurementActivity extends AppCompatActivity {
    public ActionBar actionBar;
    public RecyclerView recyclerView;
    public List<ClsDetailMeasurement> items = new ArrayList<>();
    public DetailMeasurementAdapter adapter;

    public String measurementId, unit, subTitle;
    public SecurePreferences preferences;
    public LinearLayout progressLayout, failedConnectLayout, masterLayout, noDataLayout;
    public Button tryAgainButton;
    public TextView failedCodeText, titleText, subTitleText;
    public Toolbar toolbar;
    public EditText searchEdit;

    /**
     * Boxed, but always assigned from getBooleanExtra, which yields false when the is_checked
     * extra is absent; it is handed to the adapter.
     */
    public Boolean isChecked;

    /**
     * Hides everything except the progress layout, then enqueues the request; Retrofit on Android
     * runs the callback on the main thread, so the callback can touch the views directly.
     */
    public final void loadData() {
        failedConnectLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);

        DateFormatter.getPpmApi().getGroupActivity(
                preferences.getString("token"),
                measurementId
        ).enqueue(new Callback<ClsResponseMeasurement>() {
            @Override
            public void onResponse(
                    Call<ClsResponseMeasurement> call,
                    Response<ClsResponseMeasurement> response
            ) {
                // Retrofit leaves body() null for an unsuccessful HTTP response, so in that branch
                // the real status code goes to the error text.
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        // Cleared on both the rows branch and the empty branch but not on any
                        // error path, so after a failure the next onStart tries again.
                        MeasurementFlags.submitEnabled = false;
                        // An empty list still shows the master layout, with the no-data layout
                        // made visible as well.
                        if (response.body().getGroupActivity().size() > 0) {
                            failedConnectLayout.setVisibility(View.GONE);
                            masterLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);

                            // Refilled in place, not reassigned, because this list instance is the
                            // one given to the adapter in onCreate.
                            items.clear();
                            items.addAll(response.body().getGroupActivity());
                            adapter.notifyDataSetChanged();
                        } else {
                            failedConnectLayout.setVisibility(View.GONE);
                            masterLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        masterLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        // A body that parses but reports status false is shown as a fixed 500,
                        // whatever the HTTP code was.
                        ApiContainer.setErrorCode(
                                DetailListMeasurementActivity.this,
                                500,
                                failedCodeText
                        );
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    masterLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(
                            DetailListMeasurementActivity.this,
                            response.code(),
                            failedCodeText
                    );
                }
            }

            @Override
            public void onFailure(Call<ClsResponseMeasurement> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                masterLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                // Transport failures such as no connection get the fixed code 522, kept apart from
                // real HTTP codes.
                ApiContainer.setErrorCode(
                        DetailListMeasurementActivity.this,
                        522,
                        failedCodeText
                );
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_list_measurement);

        // Set before onStart runs, so the first display of this screen always loads.
        MeasurementFlags.submitEnabled = true;
        getIntent().getStringExtra("header");
        unit = getIntent().getStringExtra("unit");
        subTitle = getIntent().getStringExtra("");
        measurementId = getIntent().getStringExtra("");
        isChecked = getIntent().getBooleanExtra("is_checked", false);

        preferences = new SecurePreferences(this);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        tryAgainButton = findViewById(R.id.btn_try_again);
        // Retry reruns the whole load, including the progress layout.
        tryAgainButton.setOnClickListener(v -> loadData());
        failedCodeText = findViewById(R.id.tv_failed_code);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rv_detail_measurement);

        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Detail Activity");
        }

        titleText = findViewById(R.id.text_title);
        subTitleText = findViewById(R.id.text_sub_title);
        titleText.setText(unit);
        // Concatenation makes a String of subTitle, so a missing extra shows as the word null.
        subTitleText.setText("" + subTitle);


        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke. The adapter must already exist by then, which holds
                // because it is created later in this same onCreate, before any user input.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Reads the title back from titleText, so it gets the unit set above; moving this before
        // setText would pass an empty title.
        adapter = new DetailMeasurementAdapter(this, items, titleText.getText().toString(), isChecked);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
        );
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * onStart follows onCreate and also runs whenever the screen comes back into view, so this is
     * where the refresh flag decides whether to refetch.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Reload only while the list is flagged for refresh
        if(MeasurementFlags.submitEnabled) {
            loadData();
        }
    }
}
