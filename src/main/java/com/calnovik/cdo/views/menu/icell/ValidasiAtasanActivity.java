package com.calnovik.cdo.views.menu.icell;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.qr.Qr;
import com.calnovik.onepama.cdo.R;

import app.adapter2.ApproveQrAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The superior's list of ICELLs (GetListHistoryICell: the ICELLs the caller is agent, superior or validator of, searched
 * on each change of the text) through ApproveQrAdapter in its ICELL mode, whose row (ApproveItemClickListener) opens the
 * ICELL read only in ValidasiAtasanDetailActivity for request code 14; the list reloads when that screen returns.
 */
public class ValidasiAtasanActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ApproveQrAdapter adapter;
    public List<Qr.Data> icellList = new ArrayList<>();
    public SharedPreferences preferences;
    public TextView totalText;
    public EditText searchInput;
    public LinearLayout loadingLayout, failedLayout, noDataLayout, contentLayout;
    public int refreshCode = 14;
    private Call<Qr> currentCall;

    public void loadData(String keyword) {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        icellList.clear();
        adapter.notifyDataSetChanged();
        currentCall = ApiCDO.getClient().GetListHistoryICell(preferences.getString("token", ""), preferences.getInt("profileCDO", 0), keyword);
        currentCall.enqueue(new Callback<Qr>() {
            @Override
            public void onResponse(Call<Qr> call, Response<Qr> response) {
                if (call != currentCall) {
                    return;
                }
                if (response.isSuccessful() && response.body().isStatus()) {
                    totalText.setText(String.valueOf(response.body().getTotal_data()));
                    icellList.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                    contentLayout.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Qr> call, Throwable t) {
                if (call != currentCall) {
                    return;
                }
                Log.d("Error", t.toString());
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == refreshCode) {
            loadData(searchInput.getText().toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validasi_she);
        preferences = getSharedPreferences("opage", Context.MODE_PRIVATE);
        searchInput = findViewById(R.id.edtSearch);
        totalText = findViewById(R.id.tvJumlahSel);
        contentLayout = findViewById(R.id.lView);
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        recyclerView = findViewById(R.id.rvData);
        adapter = new ApproveQrAdapter(this, icellList, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTittle = findViewById(R.id.tvTittle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_white_cdo));
        tvTittle.setText("Validasi Atasan ICELL");
        loadData("");

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                loadData(s.toString());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
