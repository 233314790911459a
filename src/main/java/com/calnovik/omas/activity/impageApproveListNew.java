package com.calnovik.omas.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsImpageApprvOmas;
import com.calnovik.omas.model.ClsPageApprovalOmas;
import com.calnovik.onepama.omas.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

import app.omas.ui.ApproveResponseCallback;
import app.omas.ui.ImpageApprovalAdapter;
import app.omas.ui.KuotaCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The IM Page approvals waiting for the caller (written from its callers: KuotaCallback, ApproveResponseCallback,
 * ApproveListRefreshListener and ImpageApprovalAdapter): the categories (GetListKategoriApprovalAzure) in a spinner
 * with "ALL", the list of the picked one (GetListApprovalByPicAzure) in ImpageApprovalAdapter, searched; the ticked
 * rows approved at once (UpdateApprovalMasalAzure), "Centang Semua" ticks every row; the bus quota of leave above.
 */
public class impageApproveListNew extends AppCompatActivity {
    public String statusText = "";
    public String filterText = "";
    public String categoryText = "";
    public String unusedText = "";

    public TextView hariSebelumCutiView;
    public Spinner categorySpinner;
    public EditText searchInput;
    public RelativeLayout noData, failedConnect, loadingBar;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public Button approveButton, approveAllButton;
    public ImpageApprovalAdapter adapter = new ImpageApprovalAdapter(this, new ArrayList<ClsImpageApprvOmas>());
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list_impage_approve);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("List Need Approve");
        }
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        noData = findViewById(R.id.no_data);
        failedConnect = findViewById(R.id.failled_connect);
        loadingBar = findViewById(R.id.prgs_master);
        approveButton = findViewById(R.id.btn_approve);
        approveAllButton = findViewById(R.id.btn_approve_all);
        categorySpinner = findViewById(R.id.spn_kategori);
        searchInput = findViewById(R.id.edt_search);
        hariSebelumCutiView = findViewById(R.id.tv_req_hari_sebelum_cuti);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Getdata();
            }
        });
        findViewById(R.id.btn_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Getdata();
            }
        });
        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("Apakah anda yakin akan menyimpan data ini?", true);
            }
        });
        approveAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(adapter.selectAll ? "Apakah anda yakin ingin menghilangkan centang semua data yang tampil?"
                        : "Apakah anda yakin ingin mencentang semua data yang tampil?", false);
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            public void afterTextChanged(Editable s) {
            }
        });
        ServiceMtbu.getClientMtbu().GetSummarykuota(prefs.getString("token", "")).enqueue(new KuotaCallback(this));
        ServiceMtbu.getClientMtbu().getListKategoriApprovalAzure(prefs.getString("token", ""))
                .enqueue(new Callback<List<ClsPageApprovalOmas>>() {
                    @Override
                    public void onResponse(Call<List<ClsPageApprovalOmas>> call, Response<List<ClsPageApprovalOmas>> response) {
                        List<String> categories = new ArrayList<>();
                        categories.add("ALL");
                        if (response.isSuccessful() && response.body() != null) {
                            for (ClsPageApprovalOmas item : response.body()) {
                                if (!categories.contains(item.getModul())) categories.add(item.getModul());
                            }
                        }
                        categorySpinner.setAdapter(new ArrayAdapter<>(impageApproveListNew.this, android.R.layout.simple_spinner_dropdown_item, categories));
                        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                Getdata();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<List<ClsPageApprovalOmas>> call, Throwable t) {
                        failedConnect.setVisibility(View.VISIBLE);
                    }
                });
    }

    /** Reads the approvals of the picked category ("ALL" before the categories arrive). */
    public void Getdata() {
        noData.setVisibility(View.GONE);
        failedConnect.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
        Object category = categorySpinner.getSelectedItem();
        ServiceMtbu.getClientMtbu().getListApprAzure(prefs.getString("token", ""), category == null ? "ALL" : category.toString())
                .enqueue(new Callback<List<ClsImpageApprvOmas>>() {
                    @Override
                    public void onResponse(Call<List<ClsImpageApprvOmas>> call, Response<List<ClsImpageApprvOmas>> response) {
                        loadingBar.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        if (!response.isSuccessful() || response.body() == null) {
                            failedConnect.setVisibility(View.VISIBLE);
                            return;
                        }
                        adapter = new ImpageApprovalAdapter(impageApproveListNew.this, new ArrayList<>(response.body()));
                        recyclerView.setAdapter(adapter);
                        approveAllButton.setText("Centang Semua");
                        noData.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<List<ClsImpageApprvOmas>> call, Throwable t) {
                        loadingBar.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        failedConnect.setVisibility(View.VISIBLE);
                    }
                });
    }

    /** Yes on a save sends the ticked rows (UpdateApprovalMasalAzure); on the other button it ticks or unticks all. */
    public void showConfirmDialog(String message, final boolean save) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.colorPrimary)
                .setTitle("Confirmation")
                .setMessage(message)
                .setNegativeButton("No", null)
                .setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (save) {
                            List<ClsImpageApprvOmas> ticked = new ArrayList<>();
                            for (ClsImpageApprvOmas item : adapter.items) {
                                if (item.getApproval() != null && item.getApproval()) ticked.add(item);
                            }
                            ProgressDialog progressDialog = new ProgressDialog(impageApproveListNew.this);
                            progressDialog.setMessage("Loading...");
                            progressDialog.show();
                            ServiceMtbu.getClientMtbu().updateApprovalMasalAzure(prefs.getString("token", ""), ticked)
                                    .enqueue(new ApproveResponseCallback(impageApproveListNew.this, progressDialog));
                        } else {
                            adapter.selectAll = !adapter.selectAll;
                            adapter.notifyDataSetChanged();
                            approveAllButton.setText(adapter.selectAll ? "Hilangkan Centang" : "Centang Semua");
                        }
                    }
                })
                .show();
    }

    public void showDialogIfo(String message) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setCancelable(false)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas)
                .setTitle("Info")
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
