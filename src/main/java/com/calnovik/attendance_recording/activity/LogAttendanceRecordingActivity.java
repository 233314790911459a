package com.calnovik.attendance_recording.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.attendance_recording.api.ServiceAttRecording;
import com.calnovik.attendance_recording.model.ClsLogAttendanceRecording;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import app.attendance.list.LogAttendanceAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Written from its caller (AttendanceRecording's history button, extra "header"): the user's attendance
 * log (GetLogAttRecord for the signed-in nrp, newest first) in LogAttendanceAdapter, with the search box
 * filtering the rows and swipe or the retry button loading them again.
 */
public class LogAttendanceRecordingActivity extends AppCompatActivity {

    public SecurePreferences securePrefs;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView recyclerView;
    public EditText searchEdit;
    public LinearLayout loadingLayout, failedLayout, noDataLayout;
    public TextView failedCodeText, failedDescText;
    public Button tryAgainButton;
    public List<ClsLogAttendanceRecording> logs = new ArrayList<>();
    public LogAttendanceAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.attendance_recording.R.layout.activity_center_point);
        securePrefs = new SecurePreferences(this);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, getIntent().getStringExtra("header"));
        }

        loadingLayout = findViewById(R.id.lnr_prgs_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        failedDescText = findViewById(R.id.tv_failed_desc);
        failedCodeText = findViewById(R.id.tv_failed_code);
        tryAgainButton = findViewById(R.id.btn_try_again);
        searchEdit = findViewById(R.id.edt_search);
        swipeRefresh = findViewById(com.calnovik.onepama.attendance_recording.R.id.csr_master);
        recyclerView = findViewById(com.calnovik.onepama.attendance_recording.R.id.rv_list_data);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new LogAttendanceAdapter(this, logs);
        recyclerView.setAdapter(adapter);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tryAgainButton.setOnClickListener(v -> getData());
        ApiContainer.setRefreshColors(swipeRefresh);
        swipeRefresh.setOnRefreshListener(this::getData);

        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void getData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ServiceAttRecording.getClientAttRecording().getLogAttRecord(securePrefs.getString("token"), securePrefs.getString("nrp"), null, "desc", null, "attendance_date")
                .enqueue(new Callback<ClsLogAttendanceRecording.ClsLogAttendanceRecordingR>() {
                    @Override
                    public void onResponse(Call<ClsLogAttendanceRecording.ClsLogAttendanceRecordingR> call, Response<ClsLogAttendanceRecording.ClsLogAttendanceRecordingR> response) {
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        ClsLogAttendanceRecording.ClsLogAttendanceRecordingR result = response.body();
                        if (response.isSuccessful() && result != null && result.isStatus()) {
                            logs = result.getData() != null ? result.getData() : new ArrayList<>();
                            adapter = new LogAttendanceAdapter(LogAttendanceRecordingActivity.this, logs);
                            recyclerView.setAdapter(adapter);
                            recyclerView.setVisibility(logs.isEmpty() ? View.GONE : View.VISIBLE);
                            noDataLayout.setVisibility(logs.isEmpty() ? View.VISIBLE : View.GONE);
                            if (searchEdit.getText().length() > 0) adapter.getFilter().filter(searchEdit.getText());
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                            if (result != null) failedDescText.setText(ApiContainer.nullToBlank(result.getRemarks()));
                            ApiContainer.showErrorCode(LogAttendanceRecordingActivity.this, response.isSuccessful() ? 500 : response.code(), failedCodeText);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsLogAttendanceRecording.ClsLogAttendanceRecordingR> call, Throwable t) {
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        failedLayout.setVisibility(View.VISIBLE);
                        ApiContainer.showErrorCode(LogAttendanceRecordingActivity.this, 522, failedCodeText);
                    }
                });
    }
}
