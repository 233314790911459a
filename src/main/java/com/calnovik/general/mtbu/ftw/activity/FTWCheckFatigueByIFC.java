package com.calnovik.general.mtbu.ftw.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.ftw.adapter.AdapterFTWCheckFatigueIFC;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

import app.SessionChecker;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The IFC's fatigue check of today: the operators of the IFC's check (ApiService's GetDataFatigueCheckIFC, the entry's
 * "gl" extra), one row each in AdapterFTWCheckFatigueIFC, whose scan button opens FatigueCheckBarcodeV3; the scanned
 * nrp comes back to insertNRP, is kept with UpdateDataViaBarcodeAzure and the list is reloaded. The rows edited in
 * place are sent with the submit. Written from its callers (V3's instance and insertNRP, the adapter) and its twins
 * FTWCheckFatigue (the GL's check) and FTWCheckFatigueByIFCReview (the IFC check of a past shift, read only).
 */
public class FTWCheckFatigueByIFC extends AppCompatActivity {
    public static FTWCheckFatigueByIFC instance;
    public RecyclerView rv_tunjangan;
    public TextView txt_presentase, txt_statistik, txt_lokasi;
    public AdapterFTWCheckFatigueIFC adapter;
    public EditText edt_search;
    public RelativeLayout failled_connect, prgs_master, no_data;
    public Button btn_try_again, btn_submit, btn_add, txt_barcode_checker;
    public SwipeRefreshLayout swipeRefresh;
    public SharedPreferences pref;
    public SessionChecker getToken;
    public String gl, header;
    public int checked = 0;
    public ClsFTWCheckFatigue data;
    public List<ClsFTWCheckFatigue> iList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_ftw_fatigue_check);
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        gl = getIntent().getStringExtra("gl");
        instance = this;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(header);
        }
        no_data = findViewById(R.id.no_data);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_submit = findViewById(R.id.btn_submit);
        // a unit is added and the id barcode shown on the GL's own check (FTWCheckFatigue), not here
        btn_add = findViewById(R.id.btn_add);
        btn_add.setVisibility(View.GONE);
        txt_barcode_checker = findViewById(R.id.txt_barcode_checker);
        txt_barcode_checker.setVisibility(View.GONE);
        txt_lokasi = findViewById(R.id.txt_lokasi);
        txt_presentase = findViewById(R.id.txt_presentase);
        txt_statistik = findViewById(R.id.txt_statistik);
        adapter = new AdapterFTWCheckFatigueIFC(this, iList);
        rv_tunjangan = findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);
        rv_tunjangan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_tunjangan.setNestedScrollingEnabled(false);
        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int resultCount) {
                        no_data.setVisibility(adapter.items.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("Apakah anda yakin akan menyimpan data ini?");
            }
        });
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFatigueCheck();
            }
        });
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetGLDisposal();
                getFatigueCheck();
            }
        });
        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();
        GetGLDisposal();
        getFatigueCheck();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /** The caller's areas, sent with the submit as FTWCheckFatigue sends them. */
    public void GetGLDisposal() {
        ApiContainer.createAuthService().getGlMultiDisposal(pref.getString("token", "")).enqueue(new Callback<ClsMapingGLDisposal>() {
            @Override
            public void onResponse(Call<ClsMapingGLDisposal> call, Response<ClsMapingGLDisposal> response) {
                if (response.isSuccessful() && response.body() != null) txt_lokasi.setText(response.body().getMultidisposal());
            }

            @Override
            public void onFailure(Call<ClsMapingGLDisposal> call, Throwable t) {
            }
        });
    }

    /** The IFC's operators of today in a new adapter, with the share of those checked. */
    public void getFatigueCheck() {
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().GetDataFatigueCheckIFC(pref.getString("token", ""), gl).enqueue(new Callback<List<ClsFTWCheckFatigue>>() {
            @Override
            public void onResponse(Call<List<ClsFTWCheckFatigue>> call, Response<List<ClsFTWCheckFatigue>> response) {
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                if (!response.isSuccessful() || response.body() == null) {
                    failled_connect.setVisibility(View.VISIBLE);
                    return;
                }
                iList = response.body();
                if (iList.isEmpty()) {
                    no_data.setVisibility(View.VISIBLE);
                    return;
                }
                adapter = new AdapterFTWCheckFatigueIFC(FTWCheckFatigueByIFC.this, iList, null, null, new AdapterFTWCheckFatigueIFC.OnItemClickListener() {
                    @Override
                    public void onItemClick(ClsFTWCheckFatigue item) {
                    }
                });
                rv_tunjangan.setAdapter(adapter);
                showStatistic();
                rv_tunjangan.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<List<ClsFTWCheckFatigue>> call, Throwable t) {
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                failled_connect.setVisibility(View.VISIBLE);
            }
        });
    }

    public void showStatistic() {
        checked = 0;
        for (ClsFTWCheckFatigue row : adapter.items) {
            if (row.isStatus()) checked++;
        }
        txt_statistik.setText(checked + " dari " + adapter.items.size() + " Operator sudah di cek fatigue.");
        txt_presentase.setText((int) (((float) checked / adapter.items.size()) * 100) + "%");
    }

    /** The scanner's answer (FatigueCheckBarcodeV3): the row's check kept when the scanned nrp is its operator's. */
    public void insertNRP(ClsFTWCheckFatigue item, String x) {
        data = item;
        data.setNrpoperator(x);
        if (!data.getOprnrp().toUpperCase().equals(data.getNrpoperator().toUpperCase()) && !data.isAddstatus() && !data.isHujan()) {
            showDialogIfo("NRP atas nama " + data.getOprnama() + " salah, silakan input NRP yang sesuai");
        } else {
            SubmitDataViaBarcode();
        }
    }

    public void SubmitDataViaBarcode() {
        final ProgressDialog progressDialog = progress();
        ApiContainer.createAuthService().updateDataViaBarcode(pref.getString("token", ""), data).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                answered(response.body());
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    /** Sends every row as edited, once each checked row (not added by hand, not rained off) has its operator's nrp. */
    public void Submit() {
        for (ClsFTWCheckFatigue row : adapter.items) {
            if (!row.isAddstatus() && row.isStatus() && !row.isHujan()
                    && (row.getNrpoperator() == null || !row.getNrpoperator().toUpperCase().equals(row.getOprnrp().toUpperCase()))) {
                showDialogIfo("NRP atas nama " + row.getOprnama() + " salah, silakan input NRP yang sesuai");
                return;
            }
        }
        final ProgressDialog progressDialog = progress();
        ApiContainer.createAuthService().UpdateCheckFatigueAzure(pref.getString("token", ""), adapter.items, txt_lokasi.getText().toString()).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                answered(response.body());
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    /** A kept check is shown and the list reloaded; a refusal shows its remark. */
    public void answered(ReturnValue responseData) {
        if (responseData == null) {
            showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else if (responseData.isStatus()) {
            showDialogIfoSuccess("Berhasil Menyimpan Data!");
            getFatigueCheck();
        } else {
            showDialogIfo(responseData.getRemarks());
        }
    }

    public ProgressDialog progress() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        return progressDialog;
    }

    public void showConfirmDialog(String pemberitaan) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(pemberitaan);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Submit();
            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    public void showDialogIfo(String pemberitaan) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(pemberitaan);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    public void showDialogIfoSuccess(String pemberitaan) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(pemberitaan);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
