/*
 * Lists QR entries for SHE validation and reloads them from the CDO API while the user types in
 * the search field. loadData cancels any request still in flight, keeps the new Call in
 * activeCall, and each callback ignores replies whose Call is no longer activeCall, so results for
 * an old keyword never reach the shared qrList. The ValidasiSheQrAdapter created in onCreate holds
 * that same list. onActivityResult reloads with an empty keyword when the request code is 14.
 */
package com.calnovik.cdo.views.menu.qr;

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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.qr.Qr;
import com.calnovik.onepama.cdo.R;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter2.ValidasiSheQrAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiSheActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ValidasiSheQrAdapter adapter;
    public List<Qr.Data> qrList = new ArrayList<>();
    public SharedPreferences preferences;
    public Toolbar toolbar;
    public TextView totalText;
    public EditText searchInput;
    public LinearLayout loadingLayout, failedLayout, noDataLayout, contentLayout;
    /**
     * The one request whose callbacks may change the views. It is replaced on every loadData call,
     * and it stays set after the reply arrives.
     */
    private Call<Qr> activeCall;

    public void loadData(String keyword) {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        // Cleared at once for every keystroke, so the rows empty before the matching reply
        // arrives.
        qrList.clear();

        // Cancelling makes Retrofit call onFailure for the old call. The identity check there then
        // drops it, so a cancel never shows the failed layout.
        if (activeCall != null) {
            activeCall.cancel();
        }
        activeCall = ApiCDO.getClient().GetListTaskListQR(preferences.getString("token", ""), preferences.getInt("profileCDO", 0), keyword);
        activeCall.enqueue(new Callback<Qr>() {
                @Override
                public void onResponse(Call<Qr> call, Response<Qr> response) {
                    // Reference comparison. For example, if a reply for "ab" arrives after "abc"
                    // was sent, it is discarded and cannot overwrite the newer results.
                    if (call != activeCall) {
                        return;
                    }
                    // Only a true status fills the list and shows the content. Otherwise the
                    // no-data layout is shown, or the failed layout when there is no body.
                    if (response.body() == null) {
                        // Leaves the loading layout to the last line of the method. The content
                        // layout stays hidden.
                        failedLayout.setVisibility(View.VISIBLE);
                    } else if (response.body().isStatus()) {
                        totalText.setText(String.valueOf(response.body().getTotal_data()));
                        qrList.addAll(response.body().getData());
                        adapter.notifyDataSetChanged();
                        loadingLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        Log.d("NoData", response.body().getRemarks());
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    // Runs for all three branches, so loading is hidden once the current call has
                    // replied.
                    loadingLayout.setVisibility(View.GONE);
                }

            @Override
            public void onFailure(Call<Qr> call, Throwable t) {
                if (call != activeCall) {
                    return;
                }
                Log.d("Error", t.toString());
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Compared with the request code below, so only screens started with request code 14 trigger a
     * reload here.
     */
    public int refreshCode = 14;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload sends an empty keyword, but the text in searchInput is left as the user typed
        // it.
        if(requestCode == refreshCode){
            loadData("");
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
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rvData);
        adapter = new ValidasiSheQrAdapter(ValidasiSheActivity.this, qrList, false);
        // The orientation 1 is the value of LinearLayoutManager.VERTICAL, so this list scrolls
        // vertically like the others.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);



        TextView tvTittle = findViewById(R.id.tvTittle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_white_cdo));

        tvTittle.setText("Validasi SHE");
        loadData("");

        // A reload fires on every text change, so each keystroke starts a new request. Only the
        // latest request's response fills the shared list.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, including deleting back to an empty field, which reloads
                // the full list. Typing "abc" sends three requests, and only the last one is kept.
                loadData(s.toString());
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
