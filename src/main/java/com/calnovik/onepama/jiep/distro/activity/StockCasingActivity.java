/*
 * Shows per-district counts of casings under repair, retread and toptread, plus column totals and
 * a grand total. onCreate binds a StockCasingAdapter to itemStock once and then calls getStock.
 * getStock fetches the data with the stored token, refills itemStock in place with one copy per
 * server row carrying a computed row total, and fills the four summary labels. Progress, failure
 * and content panels are switched so that only one shows, and try-again reruns getStock.
 */
package com.calnovik.onepama.jiep.distro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.general.jiep.distro.model.ClsStockCasing;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.distro.adapter.StockCasingAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StockCasingActivity extends AppCompatActivity {
    public LinearLayout lnr_prgs_master,lnr_failed_connect,lnr_no_data,lnr_master;
    public Button btn_try_again;
    public TextView tv_failed_desc,tv_failed_code;
    public TextView tv_total_repair,tv_total_retread,tv_total_toptread,tv_total;
    public RecyclerView rv_item;
    /**
     * This is the list the adapter was built with. getStock clears and refills this same object
     * rather than replacing it, then notifies the adapter.
     */
    public List<ClsStockCasing> itemStock = new ArrayList<>();
    public String header;
    public StockCasingAdapter adapter;
    public SecurePreferences pref;
    @Override
    public void attachBaseContext (Context base) {
        // Installs split-module support for this activity once the base context is attached.
        super.attachBaseContext (base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_casing);
        pref = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        setupActionBar();
        lnr_prgs_master = findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = findViewById(R.id.lnr_failed_connect);
        btn_try_again = findViewById(R.id.btn_try_again);
        lnr_no_data = findViewById(R.id.lnr_no_data);
        tv_failed_desc = findViewById(R.id.tv_failed_desc);
        tv_failed_code = findViewById(R.id.tv_failed_code);
        lnr_master = findViewById(R.id.lnr_master);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getStock();
            }
        });
        tv_total_repair = findViewById(R.id.tv_total_repair);
        tv_total_retread = findViewById(R.id.tv_total_retread);
        tv_total_toptread = findViewById(R.id.tv_total_toptread);
        tv_total = findViewById(R.id.tv_total);
        rv_item = findViewById(R.id.rv_item);
        LinearLayoutManager lLManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_item.setLayoutManager(lLManager);
        // Tells RecyclerView that its own size does not change with the adapter content.
        rv_item.setHasFixedSize(true);
        // Bound to the still-empty list before the first fetch starts.
        adapter = new StockCasingAdapter(this,itemStock);
        rv_item.setAdapter(adapter);
        getStock();
    }

    /**
     * Hides the content and failure panels while a request is in flight, then shows exactly one of
     * them when the callback runs.
     */
    public void getStock(){
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_master.setVisibility(View.GONE);
        // Resets the failure description so that text from an earlier status-false reply does not
        // linger.
        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));
        Call<ClsStockCasing.ClsStockCasingR> callback = ApiClient.getService().getStockCasing(pref.getString("token"));
        callback.enqueue(new Callback<ClsStockCasing.ClsStockCasingR>() {
            @Override
            public void onResponse(Call<ClsStockCasing.ClsStockCasingR> call, Response<ClsStockCasing.ClsStockCasingR> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ClsStockCasing.ClsStockCasingR resultData = response.body();
                    if (resultData.isStatus()) {
                    List<ClsStockCasing> dataList = resultData.getData();
                    // Cleared before refilling so that a retry or repeated load does not duplicate
                    // rows.
                    itemStock.clear();
                    int total_repair=0,total_retread=0,total_toptread=0;
                    for (ClsStockCasing row : dataList){
                        // Each server row is copied into a new object whose total is repair +
                        // retread + toptread, leaving the server's objects unchanged.
                        ClsStockCasing getSubtotal = new ClsStockCasing();
                        getSubtotal.setDISTRICT(row.getDISTRICT());
                        getSubtotal.setREPAIR(row.getREPAIR());
                        getSubtotal.setRETREAD(row.getRETREAD());
                        getSubtotal.setTOPTREAD(row.getTOPTREAD());
                        getSubtotal.setTotal(row.getREPAIR()+ row.getRETREAD()+row.getTOPTREAD());
                        itemStock.add(getSubtotal);
                        // Example: rows (2,1,0) and (3,0,4) give row totals 3 and 7, column totals
                        // 5, 1 and 4, and a grand total of 10.
                        total_repair += row.getREPAIR();
                        total_retread += row.getRETREAD();
                        total_toptread += row.getTOPTREAD();
                    }
                    adapter.notifyDataSetChanged();
                    tv_total_repair.setText(String.valueOf(total_repair));
                    tv_total_retread.setText(String.valueOf(total_retread));
                    tv_total_toptread.setText(String.valueOf(total_toptread));
                    // The grand total is the sum of the three column totals, which equals the sum
                    // of the row totals.
                    tv_total.setText(String.valueOf(total_repair + total_retread + total_toptread));
                    lnr_master.setVisibility(View.VISIBLE);
                    } else {
                        // A status-false reply is shown as a snackbar and as the failure text,
                        // tagged with code 500.
                        new SnackbarHelper(StockCasingActivity.this, resultData.getRemarks(), "merah");
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        tv_failed_desc.setText(ApiContainer.formatRemarks(resultData.getRemarks()));
                        ApiContainer.showErrorCode(StockCasingActivity.this,500, tv_failed_code);
                    }
                } else {
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    // A non-2xx reply or an empty body shows the failure panel with the real HTTP
                    // code.
                    ApiContainer.showErrorCode(StockCasingActivity.this, response.code(), tv_failed_code);
                }
                // Runs after every branch so the progress panel always clears once a reply
                // arrives.
                lnr_prgs_master.setVisibility(View.GONE);
            }
            @Override
            public void onFailure(Call<ClsStockCasing.ClsStockCasingR> call, Throwable t) {
                lnr_failed_connect.setVisibility(View.VISIBLE);
                lnr_prgs_master.setVisibility(View.GONE);
                // With no reply at all, the failure panel is shown with code 522.
                ApiContainer.showErrorCode(StockCasingActivity.this, 522, tv_failed_code);
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the activity; super still receives the item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Uses the header extra read in onCreate as the title; skipped when there is no action bar.
     */
    public void setupActionBar() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
    }
}
