/*
 * Shows error history records fetched through DateFormatter.getRgdApi with the saved token. The
 * header, unit and type values come from the launching intent. When type is "0" the list loads at
 * once for the given unit; otherwise it waits for the search button, which loads using the search
 * field text as the keyword. A separate unit picker requests the unit list and passes the result
 * to an ErrorHistoryCallback built on this activity. Each load shows a modal progress message and
 * hides the list until a non-empty result arrives.
 */
package com.calnovik.onepama.indo.rgd.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.account.DateFormatter;
import app.auth.account.MessageDialogHelper;
import h.x.w.l1.rgd.adapter.ErrorHistoryAdapter;
import h.x.w.l1.rgd.callback.ErrorHistoryCallback;
import app.util.ApiContainer;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.rgd.model.ClsErrorHistory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RgdErrorHistory extends AppCompatActivity implements View.OnClickListener {

    public ErrorHistoryAdapter adapter;
    public RecyclerView historyList;
    public List<ClsErrorHistory> errorHistories = new ArrayList<>();

    /**
     * Set from the "type" extra; the value "0" starts an immediate load in onCreate.
     */
    public String type;
    public String header;
    public String unit;
    public Button searchButton;
    public RelativeLayout unitPicker;

    public List<String> unitNames = new ArrayList<>();
    public EditText searchEdit;
    public MessageDialogHelper progressDialog;

    public SecurePreferences preferences;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Makes split-module code and resources available to this activity once the base context
        // is attached.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);

    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rgd_error_history);

        type = "" ;
        preferences = new SecurePreferences(this);
        header =  getIntent().getStringExtra("header");
        unit =  getIntent().getStringExtra("unit");
        type =  getIntent().getStringExtra("type");

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            // Shows the Up arrow, which onOptionsItemSelected turns into finish.
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle(header);
        }

        SwipeRefreshLayout swipeRefresh = findViewById(R.id.swipeRefresh);
        LinearLayout noDataLayout = findViewById(R.id.lnr_no_data);
        LinearLayout failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        LinearLayout progressLayout = findViewById(R.id.lnr_prgs_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        searchButton = findViewById(R.id.btn_search);
        RelativeLayout masterLayout = findViewById(R.id.rlt_master);
        
        progressDialog = new MessageDialogHelper(this);
        unitPicker = findViewById(R.id.pickUnit);
        searchEdit = findViewById(R.id.edt_search);

        historyList = findViewById(R.id.rv_unit);
        historyList.setNestedScrollingEnabled(false);
        // setHasFixedSize tells RecyclerView that its own size does not depend on the adapter
        // contents, so item changes don't trigger a relayout of the list itself.
        historyList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        historyList.setLayoutManager(layoutManager);

        unitPicker.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener does not dismiss the dialog itself; progressDialog is public on
                // the activity passed to ErrorHistoryCallback.
                progressDialog.showMessage("Mohon Tunggu", "Mengambil data Unit...");
                String token = preferences.getString("token");
                DateFormatter.getUnitApi().getUnits(token)
                        .enqueue(new ErrorHistoryCallback(RgdErrorHistory.this));

            }
        });



        searchButton.setOnClickListener(this);

        // Needs a non-null type. RgdMenu passes "1", so when opened from there nothing loads until
        // the user searches.
        if (type.equals("0")){
            loadErrorHistory(unit);
        }

    }

    /**
     * Any keyword, including an empty string from a blank search field, is sent unchanged together
     * with the saved token.
     */
    public void loadErrorHistory(String keyword){
        progressDialog.showMessage("Mohon Tunggu", "Mengambil data ...");
        // The list stays hidden until a non-empty response installs a new adapter.
        historyList.setVisibility(View.GONE);
        Call<List<ClsErrorHistory>> results = DateFormatter.getRgdApi().getErrorHistory(preferences.getString("token"), keyword);
        results.enqueue(new Callback<List<ClsErrorHistory>>() {
            @Override
            public void onResponse(Call<List<ClsErrorHistory>> call, Response<List<ClsErrorHistory>> response) {
                // A null body and an empty list both lead to the "Data tidak tersedia !" dialog.
                // For example, a response with 0 items leaves the list hidden.
                if (response.body() != null && response.body().size() > 0) {
                    progressDialog.dismiss();
                    // The field is replaced by the response's list, and each load builds a new
                    // adapter over it.
                    errorHistories = response.body();
                    if (errorHistories.size() > 0) {
                        adapter = new ErrorHistoryAdapter(RgdErrorHistory.this, errorHistories);
                        historyList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        historyList.setVisibility(View.VISIBLE);
                    } else {
                        ApiContainer.showTitledDialog(RgdErrorHistory.this, "Info", "Data tidak tersedia !");
                    }
                } else {
                    ApiContainer.showTitledDialog(RgdErrorHistory.this, "Info", "Data tidak tersedia !");
                }
                // Runs on every response path, so the dialog closes whether or not data arrived.
                progressDialog.dismiss();
            }

            // Network errors and bodies that cannot be converted end up here: the dialog is
            // dismissed, then a connection-failure dialog is shown.
            public void onFailure(Call<List<ClsErrorHistory>> call, Throwable t) {
                progressDialog.dismiss();
                ApiContainer.showTitledDialog(RgdErrorHistory.this, "Info", "Gagal terhubung ke server. Silahkan coba lagi !");
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search: {
                // Reads the field at click time, so the keyword is whatever text is shown then.
                loadErrorHistory(searchEdit.getText().toString());
                return;
            }
            default:
                return;
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
