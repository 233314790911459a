/*
 * Lists QR task-list entries from the CDO API and filters them by keyword when the user presses
 * Enter. loadTasklist shows the loading layout, hides the failed, no-data and content layouts,
 * clears the shared qrList and refills it in the Retrofit callback; the QrAdapter built in
 * onCreate holds that same list. When a launched screen returns with result code 14,
 * onActivityResult reloads with an empty keyword, so changes made elsewhere show up on return.
 * onCreate must bind all four layouts before the first load.
 */
package com.calnovik.cdo.views.menu.qr;

import android.content.Context;
import android.content.Intent;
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
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter2.QrAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QrTasklistActivity extends AppCompatActivity {
    public SharedPreferences preferences;
    public RecyclerView recyclerView;
    public QrAdapter adapter;
    public List<Qr.Data> qrList = new ArrayList<>();
    public Toolbar toolbar;
    public TextView totalText;
    public EditText searchInput;
    /**
     * contentLayout wraps the list and the count. It is hidden at the start of every load and is
     * shown again only after a reply with a true status.
     */
    public LinearLayout loadingLayout, failedLayout, noDataLayout, contentLayout;

    public void loadTasklist(String keyword) {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        // The adapter is not notified here. It is notified only in the success branch, and until
        // then contentLayout hides the list.
        qrList.clear();

        ApiCDO.getClient().GetListTaskListQR(preferences.getString("token", ""), preferences.getInt("profileCDO", 0), keyword).enqueue(new Callback<Qr>() {
                @Override
                public void onResponse(Call<Qr> call, Response<Qr> response) {
                    // No body is handled like a network failure: the failed layout is shown and
                    // the content stays hidden.
                    if (response.body() == null) {
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Only a true status reveals the content. An empty data array still shows the
                    // content with its count, because this branch has no zero-row check.
                    if (response.body().isStatus()) {
                        totalText.setText(String.valueOf(response.body().getTotal_data()));
                        qrList.addAll(response.body().getData());
                        adapter.notifyDataSetChanged();
                        loadingLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        Log.d("NoData", response.body().getRemarks());
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    loadingLayout.setVisibility(View.GONE);
                }

            @Override
            public void onFailure(Call<Qr> call, Throwable t) {
                Log.d("Error", t.toString());
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });

    }
    /**
     * Result value that asks this screen to refresh. It is the same 14 that
     * ValidasiSheDetailActivity passes to setResult after a successful approval.
     */
    public int refreshCode = 14;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares the result code, not the request code. Any screen that finishes with 14
        // triggers a reload, whatever request code started it. The reload sends an empty keyword,
        // so any typed filter is not applied.
        if(resultCode== refreshCode){
            loadTasklist("");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_tasklist);
        preferences = getSharedPreferences("opage", Context.MODE_PRIVATE);
        SecurePreferences securePreferences = new SecurePreferences(this);
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        contentLayout = findViewById(R.id.lView);
        recyclerView = findViewById(R.id.rvQr);
        searchInput = findViewById(R.id.edtSearch);
        totalText = findViewById(R.id.tvJumlahSel);
        // The adapter gets qrList itself, so the callback's addAll and notify are enough to update
        // the rows.
        adapter = new QrAdapter(QrTasklistActivity.this, qrList);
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

        tvTittle.setText("Tasklist QR");

        // Unfiltered first load, run after the adapter and layout manager are attached.
        loadTasklist("");

        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                // A reload runs only on the Enter key down, so one press starts one request.
                if (i == KeyEvent.KEYCODE_ENTER) {

                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        loadTasklist(searchInput.getText().toString());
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
            // The Up arrow finishes the screen. Returning true marks every item as handled.
            finish();
        }
        return true;
    }
}
