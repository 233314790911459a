package com.calnovik.cdo.views.menu.registrasi;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.registrasi.QIResponse;
import com.calnovik.cdo.model.registrasi.QI_Correlation;
import com.calnovik.onepama.cdo.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.CorrelationAdapter;
import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.sheet.EndlessScrollListener;

/**
 * The QI team picker that RegistrasiSel's team field opens (request 14): the QI teams of the caller's profile
 * (GetListBIQI), searched by the Enter key and paged on scrolling; a tapped team (CorrelationClickListener) goes back as
 * namaTim and judulTim with result code 14, the code RegistrasiSel reads as this picker's.
 */
public class QICorrelationActivity extends AppCompatActivity {
    public int resultCode = 14;
    public Toolbar toolbar;
    public TextView tvTittle, tvNoData;
    public EditText edtSearch;
    public ProgressBar progressBar;
    public RecyclerView rvQI;
    public List<QI_Correlation> items = new ArrayList<>();
    public CorrelationAdapter adapter;
    public SharedPreferences preferences;
    private int searchGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrasi_picker);
        toolbar = findViewById(R.id.toolbar);
        tvTittle = findViewById(R.id.tvTittle);
        tvNoData = findViewById(R.id.tvNoData);
        edtSearch = findViewById(R.id.edtSearch);
        progressBar = findViewById(R.id.progressBar);
        rvQI = findViewById(R.id.rvPicker);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getWindow().setStatusBarColor(Color.parseColor("#4472c4"));
        tvTittle.setText("Pilih Tim QI");
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new CorrelationAdapter(this, items);
        rvQI.setLayoutManager(layoutManager);
        rvQI.setAdapter(adapter);
        rvQI.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                load(true);
            }
        });
        edtSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                load(false);
                return true;
            }
            return false;
        });
        load(false);
    }

    /** A new search (more false) starts from the first team; more appends the next page after the teams shown. */
    public void load(final boolean more) {
        if (!more) {
            searchGeneration++;
            items.clear();
            adapter.notifyDataSetChanged();
        }
        final int generation = searchGeneration;
        progressBar.setVisibility(View.VISIBLE);
        ApiCDO.getClient().getQI(preferences.getString("token", ""), items.size(), preferences.getInt("profileCDO", 0),
                edtSearch.getText().toString()).enqueue(new Callback<QIResponse>() {
            @Override
            public void onFailure(Call<QIResponse> call, Throwable t) {
                if (generation != searchGeneration) return;
                progressBar.setVisibility(View.GONE);
                ViewUtils.appendThrowable(t, ViewUtils.newBuilder("error = "), "QICorrelation");
                tvNoData.setText("Gagal memuat data");
                tvNoData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponse(Call<QIResponse> call, Response<QIResponse> response) {
                if (generation != searchGeneration) return;
                progressBar.setVisibility(View.GONE);
                QIResponse body = response.body();
                if (body != null && body.getData() != null) items.addAll(body.getData());
                adapter.notifyDataSetChanged();
                tvNoData.setText(body == null || body.getRemarks() == null || body.getRemarks().isEmpty() ? "Data tidak ditemukan" : body.getRemarks());
                tvNoData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return true;
    }
}
