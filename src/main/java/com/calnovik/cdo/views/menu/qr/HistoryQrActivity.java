/*
 * Shows a searchable list of QR history records fetched from the CDO API. onCreate binds the
 * views, hands the shared qrList to a QrHistoryAdapter and loads with an empty keyword; later
 * searches come from the Enter key in the search field. loadHistory resets the loading, failed and
 * no-data layouts, empties the list and then refills it from the Retrofit callback. The adapter
 * and the callback work on the same list instance. The views must be bound before loadHistory
 * runs, because it touches them directly.
 */
package com.calnovik.cdo.views.menu.qr;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.qr.Qr;
import com.calnovik.onepama.cdo.R;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter2.QrHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryQrActivity extends AppCompatActivity {
    public SharedPreferences preferences;
    public RecyclerView recyclerView;
    public QrHistoryAdapter adapter;
    /**
     * Shared with the adapter by reference. It is cleared and refilled in place, never replaced,
     * so the adapter always reads the current rows.
     */
    public List<Qr.Data> qrList = new ArrayList<>();
    public Toolbar toolbar;
    public TextView totalText;
    public EditText searchInput;
    public LinearLayout loadingLayout, failedLayout, noDataLayout;

    /**
     * Starts one history request with the stored token, the stored profile id (0 when none is
     * saved) and the keyword. The screen ends with rows listed, the no-data layout shown or the
     * failed layout shown, and the loading layout hidden in every case.
     */
    public void loadHistory(String keyword) {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        // Clearing and notifying before the request removes the old rows at once, so a failed
        // search leaves an empty list rather than the previous results.
        qrList.clear();
        adapter.notifyDataSetChanged();

        ApiCDO.getClient().getHistoryQr(preferences.getString("token", ""), preferences.getInt("profileCDO", 0), keyword).enqueue(new Callback<Qr>() {
            @Override
            public void onResponse(Call<Qr> call, Response<Qr> response) {
                // A missing body, which Retrofit gives for non-2xx replies, is treated as a
                // failure and not as empty data.
                if (response.body() == null) {
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    return;
                }
                if (response.body().isStatus()) {
                    // The count shown is the server's total_data field. It is not computed from
                    // the size of the returned list.
                    totalText.setText(String.valueOf(response.body().getTotal_data()));
                    qrList.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                    loadingLayout.setVisibility(View.GONE);
                    // A true status with zero rows still shows the no-data layout, on top of the
                    // empty list.
                    if (response.body().getData().size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.d("NoData", response.body().getRemarks());
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                // Hides the loading layout for the false-status branch, which does not hide it
                // itself.
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Qr> call, Throwable t) {
                // Network errors and reply-conversion errors end up here, and are shown the same
                // way as a missing body.
                Log.d("Error", t.toString());
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_qr);
        preferences = getSharedPreferences("opage", Context.MODE_PRIVATE);
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        LinearLayout lview = findViewById(R.id.lView);
        recyclerView = findViewById(R.id.rvQr);
        searchInput = findViewById(R.id.edtSearch);
        totalText = findViewById(R.id.tvJumlahSel);
        adapter = new QrHistoryAdapter(HistoryQrActivity.this, qrList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);


        toolbar = findViewById(R.id.toolbar);
        TextView tvTittle = findViewById(R.id.tvTittle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_white_cdo));

        tvTittle.setText("History QR");
        // First load with an empty keyword. It runs after the adapter is attached, so the
        // callback's notify reaches a bound RecyclerView.
        loadHistory("");

        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                // Searching runs only on Enter. Both key down and key up are consumed, but only
                // key down starts a request.
                if (i == KeyEvent.KEYCODE_ENTER) {

                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        loadHistory(searchInput.getText().toString());
                    }

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The Up arrow closes the screen. Every item, Up or not, is reported as handled by
            // returning true.
            finish();
        }
        return true;
    }
}
