package com.calnovik.onepama.jiep.distro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.distro.model.ClsInspection;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.distro.adapter2.InspectionAdapter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The tyre inspections of the caller's district (ServiceDistro/getInspectionList) in InspectionAdapter's rows:
 * a row's edit opens InspectionCreateActivity in edit mode (EditInspectionListener), its delete asks first and
 * then sends ServiceDistro/deleteInspection (DeleteInspectionListener calls {@link #deleteData}); the add button
 * opens the create form. The list is read again each time the screen comes back.
 */
public class InspectionActivity extends AppCompatActivity {
    /** The open list, which the rows' delete reaches. */
    public static InspectionActivity instance;

    public LinearLayout lnr_prgs_master, lnr_failed_connect, lnr_no_data, lnr_master;
    public Button btn_try_again, btn_add;
    public TextView tv_failed_desc, tv_failed_code;
    public RecyclerView rv_item;
    public List<ClsInspection> itemInspection = new ArrayList<>();
    public InspectionAdapter adapter;
    public String header;
    public SecurePreferences pref;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyre_inspection_list);
        instance = this;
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
        btn_add = findViewById(R.id.btn_add);
        rv_item = findViewById(R.id.rv_item);
        rv_item.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new InspectionAdapter(this, itemInspection);
        rv_item.setAdapter(adapter);

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InspectionActivity.this, InspectionCreateActivity.class);
                intent.putExtra("header", "Create Inspection");
                intent.putExtra("flag", "create");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        getData();
    }

    public void getData() {
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_no_data.setVisibility(View.GONE);
        lnr_master.setVisibility(View.GONE);
        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));
        Call<ClsInspection.ClsListInspectionR> call = DateFormatter.getService().getInspectionList(pref.getString("token"));
        call.enqueue(new Callback<ClsInspection.ClsListInspectionR>() {
            @Override
            public void onResponse(Call<ClsInspection.ClsListInspectionR> call, Response<ClsInspection.ClsListInspectionR> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ClsInspection.ClsListInspectionR c = response.body();
                    if (c.isStatus()) {
                        itemInspection.clear();
                        if (c.getData() != null) itemInspection.addAll(c.getData());
                        adapter.notifyDataSetChanged();
                        lnr_master.setVisibility(View.VISIBLE);
                        lnr_no_data.setVisibility(itemInspection.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        new SnackbarHelper(InspectionActivity.this, c.getRemarks(), "merah");
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        tv_failed_desc.setText(ApiContainer.formatRemarks(c.getRemarks()));
                        ApiContainer.showErrorCode(InspectionActivity.this, 500, tv_failed_code);
                    }
                } else {
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    ApiContainer.showErrorCode(InspectionActivity.this, response.code(), tv_failed_code);
                }
                lnr_prgs_master.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsInspection.ClsListInspectionR> call, Throwable t) {
                lnr_failed_connect.setVisibility(View.VISIBLE);
                lnr_prgs_master.setVisibility(View.GONE);
                ApiContainer.showErrorCode(InspectionActivity.this, 522, tv_failed_code);
            }
        });
    }

    /** A row's delete: asked first, then the inspection of that number is deleted and the list read again. */
    public void deleteData(final String noIns) {
        ApiContainer.showYesNoDialog(this, "Hapus Inspeksi", "Hapus inspeksi " + noIns + " ?", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
                delete(noIns);
            }
        });
    }

    private void delete(final String noIns) {
        DateFormatter.showProgress(this, getResources().getString(R.string.please_wait), "Delete data...");
        DateFormatter.getService().deleteInspection(pref.getString("token"), noIns).enqueue(new Callback<ClsReturnValue>() {
            @Override
            public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {}
                if (response.isSuccessful() && response.body() != null) {
                    ClsReturnValue c = response.body();
                    new SnackbarHelper(InspectionActivity.this, c.getRemarks(), c.isStatus() ? "hijau" : "merah");
                    if (c.isStatus()) getData();
                } else {
                    retry(noIns);
                }
            }

            @Override
            public void onFailure(Call<ClsReturnValue> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {}
                retry(noIns);
            }
        });
    }

    private void retry(final String noIns) {
        ApiContainer.showRetryCallback(this, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
                delete(noIns);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    public void setupActionBar() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
    }
}
