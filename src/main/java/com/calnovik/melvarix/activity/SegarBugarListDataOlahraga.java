package com.calnovik.melvarix.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsSegarBugarOlahraga;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.melvarix.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.melvarix.ui.SegarBugarAdapter;
import app.melvarix.ui.SegarBugarDepartemenCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The review card of IM Sehat Bugar (MainSegarBugarMtbu): the exercises recorded on a day (today first, another
 * from the date picker) by the department chosen in the spinner, which SegarBugarDepartemenCallback fills and whose
 * selection loads the list; the search narrows the rows, and a row opens SegarBugarReviewOlahraga.
 */
public class SegarBugarListDataOlahraga extends AppCompatActivity implements SegarBugarAdapter.FilterHost {
    public SecurePreferences session;
    public Spinner companySpinner;
    public EditText dateEdit, searchEdit;
    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public SegarBugarAdapter adapter;
    public final Calendar calendar = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segar_bugar_list_data);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Review Olahraga");
        }
        session = new SecurePreferences(this);
        companySpinner = findViewById(R.id.spn_company);
        dateEdit = findViewById(R.id.edt_tgl_awal);
        searchEdit = findViewById(R.id.edt_search);
        recyclerView = findViewById(R.id.rv_pkh);
        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dateEdit.setText(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(calendar.getTime()));
        findViewById(R.id.pickTglAwal).setOnClickListener(v -> new DatePickerDialog(this, R.style.DatePickerTheme, (view, year, month, day) -> {
            calendar.set(year, month, day);
            dateEdit.setText(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(calendar.getTime()));
            loadListData();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
        searchEdit.addTextChangedListener(new TextWatcher() {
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
        findViewById(R.id.btn_try_again).setOnClickListener(v -> loadListData());
        ServiceMtbu.getClientMtbu().ReadListDepartemenOlahraga(session.getString("token"))
                .enqueue(new SegarBugarDepartemenCallback(this));
    }

    /** The chosen day's exercises of the chosen department. */
    public void loadListData() {
        if (companySpinner.getSelectedItem() == null) return;
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ServiceMtbu.getClientMtbu().ReadListDataOlahragaDaily(session.getString("token"), dateEdit.getText().toString(),
                companySpinner.getSelectedItem().toString()).enqueue(new Callback<List<ClsSegarBugarOlahraga>>() {
            @Override
            public void onResponse(Call<List<ClsSegarBugarOlahraga>> call, Response<List<ClsSegarBugarOlahraga>> response) {
                progressLayout.setVisibility(View.GONE);
                List<ClsSegarBugarOlahraga> rows = response.body();
                if (!response.isSuccessful() || rows == null || rows.isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    return;
                }
                adapter = new SegarBugarAdapter(SegarBugarListDataOlahraga.this, rows, "", SegarBugarListDataOlahraga.this);
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(View.VISIBLE);
                if (searchEdit.getText().length() > 0) adapter.getFilter().filter(searchEdit.getText());
            }

            @Override
            public void onFailure(Call<List<ClsSegarBugarOlahraga>> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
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
