package com.calnovik.tangrat.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsListTangrat;

import h.x.l0.list.TangratListAdapter;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * History of the Covid-19 assessments filled in on one day (TangratMenu's "History" tile): the
 * entries of the chosen date (today at first) from getListInputByTanggal, searchable by name or
 * NRP; a row opens TangratListDetail (TangratListAdapter's HistoryClickListener).
 */
public class TangratHistory extends AppCompatActivity {

    public SecurePreferences preferences;
    public RecyclerView recyclerView;
    public EditText searchEditText;
    public TextView dateText;
    public RelativeLayout loadingLayout, failedConnectLayout, noDataLayout;
    public TangratListAdapter adapter;
    /** The date shown, yyyy-MM-dd, as the service's "tanggal" query takes it. */
    public String tanggal;
    private Call<List<ClsListTangrat>> historyCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tangrat_history);
        preferences = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        recyclerView = findViewById(R.id.rv_history);
        searchEditText = findViewById(R.id.edtSearch);
        dateText = findViewById(R.id.txt_tanggal);
        loadingLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        tanggal = DateFormatter.format(Calendar.getInstance().getTime(), "yyyy-MM-dd");
        dateText.setText(tanggal);
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(TangratHistory.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        Calendar chosen = Calendar.getInstance();
                        chosen.set(year, month, day);
                        tanggal = DateFormatter.format(chosen.getTime(), "yyyy-MM-dd");
                        dateText.setText(tanggal);
                        loadHistory();
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        findViewById(R.id.btn_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadHistory();
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        loadHistory();
    }

    /** Loads the entries of {@link #tanggal}; shows the list, "no data" or the failed-connection panel. */
    public void loadHistory() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        if (historyCall != null) historyCall.cancel();
        historyCall = ServiceTangrat.getRetrofit().getListInputByTanggal(preferences.getString("token"), tanggal);
        historyCall.enqueue(new Callback<List<ClsListTangrat>>() {
            @Override
            public void onResponse(Call<List<ClsListTangrat>> call, Response<List<ClsListTangrat>> response) {
                if (call.isCanceled()) return;
                loadingLayout.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                adapter = new TangratListAdapter(TangratHistory.this, response.body());
                recyclerView.setAdapter(adapter);
                if (searchEditText.length() > 0) adapter.getFilter().filter(searchEditText.getText());
                recyclerView.setVisibility(response.body().isEmpty() ? View.GONE : View.VISIBLE);
                noDataLayout.setVisibility(response.body().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<List<ClsListTangrat>> call, Throwable t) {
                if (call.isCanceled()) return;
                loadingLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
