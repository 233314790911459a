package com.calnovik.sap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsWOSAP;
import com.calnovik.sap.models.ResponseSAP;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The work orders of one category (the "kategori" extra the WO dashboard's tiles send) in the district that are
 * not given to a GL yet; the ones ticked go to AssignGL as "listWO". The list is read again each time the screen
 * comes back, so work orders just assigned drop out.
 */
public class SAPWO extends AppCompatActivity {

    public String header, kategori;
    public SecurePreferences prefs;
    public View progressView, failedConnectView, noDataView, listDataView;
    public TextView statusCodeText;
    public Button tryAgainButton, assignButton;
    public ListView woList;
    public List<ClsWOSAP> workOrders = new ArrayList<>();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_wo);
        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        kategori = getIntent().getStringExtra("kategori");

        progressView = findViewById(R.id.prgs_master);
        failedConnectView = findViewById(R.id.failled_connect);
        noDataView = findViewById(R.id.no_data);
        listDataView = findViewById(R.id.list_data);
        statusCodeText = findViewById(R.id.tv_status_code);
        tryAgainButton = findViewById(R.id.btn_try_again);
        assignButton = findViewById(R.id.btn_assign);
        woList = findViewById(R.id.list_wo);
        woList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        tryAgainButton.setOnClickListener(v -> loadData());
        assignButton.setOnClickListener(v -> {
            ArrayList<String> picked = new ArrayList<>();
            SparseBooleanArray checked = woList.getCheckedItemPositions();
            for (int i = 0; i < workOrders.size(); i++) {
                if (checked.get(i)) picked.add(workOrders.get(i).getID_WO());
            }
            if (picked.isEmpty()) {
                ApiContainer.showTitledDialog(this, "Info", "Mohon pilih WO terlebih dahulu !");
                return;
            }
            Intent intent = new Intent(this, AssignGL.class);
            intent.putExtra("header", "Assign GL");
            intent.putExtra("kategori", kategori);
            intent.putStringArrayListExtra("listWO", picked);
            startActivity(intent);
        });

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadData() {
        noDataView.setVisibility(View.GONE);
        listDataView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        ServiceSAP.getClientSAP().GetListWO(prefs.getString("token"), kategori, prefs.getString("sap_district_trans"))
                .enqueue(new Callback<ResponseSAP>() {
                    @Override
                    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
                        progressView.setVisibility(View.GONE);
                        if (response.body() == null || !response.body().isStatus()) {
                            failedConnectView.setVisibility(View.VISIBLE);
                            ApiContainer.setErrorCode(SAPWO.this, response.body() == null ? response.code() : 500, statusCodeText);
                            return;
                        }
                        workOrders.clear();
                        if (response.body().getListWO() != null) workOrders.addAll(response.body().getListWO());
                        List<String> rows = new ArrayList<>();
                        for (ClsWOSAP wo : workOrders) {
                            rows.add(wo.getID_WO() + "\n" + wo.getTEMUAN_DESKRIPSI() + " (" + wo.getTEMUAN_KETERANGAN_LOKASI() + ")");
                        }
                        woList.clearChoices();
                        woList.setAdapter(new ArrayAdapter<>(SAPWO.this, android.R.layout.simple_list_item_multiple_choice, rows));
                        if (workOrders.isEmpty()) {
                            noDataView.setVisibility(View.VISIBLE);
                        } else {
                            listDataView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSAP> call, Throwable t) {
                        progressView.setVisibility(View.GONE);
                        failedConnectView.setVisibility(View.VISIBLE);
                        ApiContainer.setErrorCode(SAPWO.this, 522, statusCodeText);
                    }
                });
    }
}
