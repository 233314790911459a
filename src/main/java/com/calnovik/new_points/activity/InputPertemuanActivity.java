/*
 * Loads the outstanding-meeting summary for one QC number and shows its counts, step status, last
 * and next meeting, and the list of past meetings. onCreate wires the views and the adapter, then
 * calls getData. getData refills the list the adapter already holds and keeps the whole response
 * in outstandingData. The submit button passes that response to InputPertemuanNextActivity, and
 * this screen closes when that page returns.
 */
package com.calnovik.new_points.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsOutsandingPertemuan;
import com.calnovik.new_points.model.ClsPertemuan;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import com.google.android.play.core.splitcompat.SplitCompat;
import app.util.ApiContainer;
import app.meeting.adapter2.MeetingListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputPertemuanActivity extends AppCompatActivity {
    public SecurePreferences preferences;

    public String header, noQc;

    public LinearLayout progressLayout, failedLayout;
    public Button tryAgainButton;
    public TextView failedDescView, failedCodeView;
    public ScrollView contentScroll;

    public TextView namaTimView, noQcView, totalMeetingView, statusLangkahView, lastMeetingView, nextMeetingView;
    /**
     * The adapter is given this same list instance. getData changes it in place and then notifies
     * the adapter, so it must never be replaced with a new list.
     */
    public List<ClsPertemuan> meetings = new ArrayList<>();
    public RecyclerView meetingList;
    public MeetingListAdapter meetingAdapter;
    /**
     * Set only when a load returns status true, and it stays null until then. The submit button
     * passes it on as the "data" extra.
     */
    public ClsOutsandingPertemuan outstandingData;

    public Button submitButton;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // SplitCompat.install lets this activity reach the split module's layout and view ids in
        // com.calnovik.onepama.new_points.R.
        SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.new_points.R.layout.activity_input_pertemuan);

        preferences = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        noQc = getIntent().getStringExtra("no_qc");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        contentScroll = findViewById(com.calnovik.onepama.new_points.R.id.sv_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        failedDescView = findViewById(R.id.tv_failed_desc);
        failedCodeView = findViewById(R.id.tv_failed_code);

        noQcView = findViewById(com.calnovik.onepama.new_points.R.id.tv_nomor_qc);
        namaTimView = findViewById(com.calnovik.onepama.new_points.R.id.tv_nama_tim);
        totalMeetingView = findViewById(com.calnovik.onepama.new_points.R.id.tv_jumlah_pertemuan);
        statusLangkahView = findViewById(com.calnovik.onepama.new_points.R.id.tv_status_langkah);
        lastMeetingView = findViewById(com.calnovik.onepama.new_points.R.id.tv_pertemuan_terakhir);
        nextMeetingView = findViewById(com.calnovik.onepama.new_points.R.id.tv_next_pertemuan);
        meetingList = findViewById(com.calnovik.onepama.new_points.R.id.rv_pertemuan);

        submitButton = findViewById(com.calnovik.onepama.new_points.R.id.btn_submit);

        meetingList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        meetingAdapter = new MeetingListAdapter(InputPertemuanActivity.this, meetings);
        meetingList.setAdapter(meetingAdapter);

        // Opens the next input page with request code 101. The response object goes along as the
        // "data" extra so that page gets the loaded details.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(InputPertemuanActivity.this, InputPertemuanNextActivity.class);
                nextPage.putExtra("header", "Input Pertemuan");
                nextPage.putExtra("data", outstandingData);
                startActivityForResult(nextPage, 101);
            }
        });

        // Runs the same load again after a failure.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        getData();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the content and shows the progress view, then fetches the detail with the stored
     * token. Status true fills the views. Status false shows the remarks with code 500, an HTTP
     * error shows the response code, and a network failure shows code 522.
     */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentScroll.setVisibility(View.GONE);
        // Restores the default failure text, because an earlier status-false reply may have
        // replaced it with remarks.
        failedDescView.setText(getResources().getString(R.string.failed_desc));

        Call<ClsOutsandingPertemuan> submitData = ServiceNewPoints.getClientNewPoints().GetOutsandingPertemuanDetail(preferences.getString("token"), noQc);
        submitData.enqueue(new Callback<ClsOutsandingPertemuan>() {
            @Override
            public void onResponse(@NonNull Call<ClsOutsandingPertemuan> call, @NonNull Response<ClsOutsandingPertemuan> response) {
                if (response.isSuccessful()) {
                    ClsOutsandingPertemuan validateToken = response.body();
                    if (validateToken.isStatus()) {
                        outstandingData = validateToken;

                        noQcView.setText(ApiContainer.nullToBlank(validateToken.getNo_qc()));
                        namaTimView.setText(ApiContainer.nullToBlank(validateToken.getNama_tim()));
                        // The count and step status are turned into text with String.valueOf
                        // before being shown.
                        totalMeetingView.setText(ApiContainer.nullToBlank(String.valueOf(validateToken.getTotal_pertemuan())));
                        statusLangkahView.setText(ApiContainer.nullToBlank(String.valueOf(validateToken.getStatus_langkah())));
                        lastMeetingView.setText(ApiContainer.nullToBlank(validateToken.getLast_pertemuan()));
                        nextMeetingView.setText(ApiContainer.nullToBlank(validateToken.getNext_pertemuan()));

                        // Clearing first means a retry or reload replaces the rows instead of
                        // adding them after the old ones.
                        meetings.clear();
                        meetings.addAll(validateToken.getData_pertemuan());
                        meetingAdapter.notifyDataSetChanged();

                        contentScroll.setVisibility(View.VISIBLE);
                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                        failedDescView.setText(ApiContainer.nullToBlank(validateToken.getRemarks()));
                        ApiContainer.setErrorCode(InputPertemuanActivity.this, 500, failedCodeView);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(InputPertemuanActivity.this, response.code(), failedCodeView);
                }
                // Runs after both response branches, so the spinner is hidden whatever the result.
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<ClsOutsandingPertemuan> call, @NonNull Throwable t) {
                contentScroll.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                ApiContainer.setErrorCode(InputPertemuanActivity.this, 522, failedCodeView);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Close this page once the next input page returns
        if (requestCode == 101) {
            // resultCode is not checked, so backing out of the next page closes this one too.
            finish();
        }
    }
}
