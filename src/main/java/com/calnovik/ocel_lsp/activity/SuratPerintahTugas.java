package com.calnovik.ocel_lsp.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_request_spt;
import com.calnovik.ocel_lsp.model.ClsGet_request_sptReturn;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.auth.account.SnackbarHelper;
import app.lsp.adapter.SuratPerintahAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The assessor's assignment letters (SPT) still to answer (in no file; written from its callers SuratPerintahAdapter,
 * FeedbackConfirmListener, SuratConfirmCallback, SptFeedbackDialogListener and the feedback dialog's DatePickerClickListener,
 * FeedbackSubmitClickListener, DismissTugasDialogClickListener and TugasConfirmCallback): each letter's candidate, scheme,
 * TUK and exam day, searched by NRP, name, district or letter number; a row's Konfirmasi accepts the exam day, its Feedback
 * proposes another day with a reason (the dialog kept as {@link #feedbackDialog}, its date picker on {@link #calendar}).
 */
public class SuratPerintahTugas extends AppCompatActivity {

    // Instance: the rows' listeners and callbacks reach the screen through it
    public static SuratPerintahTugas instance;

    public String header, token;
    public List<ClsGet_request_spt> sptList = new ArrayList<>();
    public SuratPerintahAdapter adapter;

    // Dialog
    public Dialog feedbackDialog;
    public Calendar calendar;
    public DatePickerDialog datePicker;

    // Layout
    public RecyclerView sptRecycler;
    public RelativeLayout progressLayout, failedLayout, noDataLayout;
    public SwipeRefreshLayout refreshLayout;
    public TextView countText;
    public EditText searchField;
    public Button retryButton;

    public void loadData() {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        sptRecycler.setVisibility(View.GONE);
        ServiceLSP.getClientLSP().get_request_spt(token).enqueue(new retrofit2.Callback<ClsGet_request_sptReturn>() {
            @Override
            public void onResponse(retrofit2.Call<ClsGet_request_sptReturn> call, retrofit2.Response<ClsGet_request_sptReturn> response) {
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    sptList = response.body().getData() != null ? response.body().getData() : new ArrayList<>();
                    adapter = new SuratPerintahAdapter(SuratPerintahTugas.this, sptList);
                    sptRecycler.setAdapter(adapter);
                    countText.setText(String.valueOf(sptList.size()));
                    if (searchField.length() > 0) {
                        searchField.setText(searchField.getText().toString());
                        searchField.setSelection(searchField.length());
                    }
                    noDataLayout.setVisibility(sptList.isEmpty() ? View.VISIBLE : View.GONE);
                    sptRecycler.setVisibility(sptList.isEmpty() ? View.GONE : View.VISIBLE);
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    new SnackbarHelper(SuratPerintahTugas.this, response.body() != null ? response.body().getRemarks() : "Gagal Get Surat Perintah Tugas", "merah");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ClsGet_request_sptReturn> call, Throwable t) {
                t.printStackTrace();
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
                new SnackbarHelper(SuratPerintahTugas.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_frak_one);
        instance = this;

        token = new SecurePreferences(this).getString("token");
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        sptRecycler = findViewById(R.id.rv_list_spt);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        searchField = findViewById(R.id.edt_search);
        refreshLayout = findViewById(R.id.swipeRefresh);
        countText = findViewById(R.id.tv_count);
        retryButton = findViewById(R.id.btn_try_again);
        sptRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (adapter == null) return;
                String search = s.toString().toLowerCase();
                List<ClsGet_request_spt> found = new ArrayList<>();
                for (ClsGet_request_spt spt : sptList) {
                    if (String.valueOf(spt.getNrp()).toLowerCase().contains(search) || String.valueOf(spt.getNama()).toLowerCase().contains(search)
                            || String.valueOf(spt.getDstrct_code()).toLowerCase().contains(search) || String.valueOf(spt.getSpt()).toLowerCase().contains(search)) {
                        found.add(spt);
                    }
                }
                adapter.sprList = found;
                adapter.notifyDataSetChanged();
                countText.setText(String.valueOf(found.size()));
            }
        });
        refreshLayout.setOnRefreshListener(this::loadData);
        retryButton.setOnClickListener(v -> loadData());

        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
