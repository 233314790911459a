package com.calnovik.general.jiep.srgs.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.srgs.model.ClsCreateIndex;
import com.calnovik.general.jiep.srgs.model.ClsListTransaksi;
import com.calnovik.onepama.general.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.auth.account.MessageDialogHelper;
import app.data.remote.api.ApiClient;
import app.srgs.callback.CreateIndexCallback;
import app.srgs.callback.SrgsDstrctSpinnerListener;
import app.srgs.callback.SrgsPeriodeSpinnerListener;
import app.srgs.callback.SrgsPidSpinnerListener;
import app.srgs.callback.TransactionNumberCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates an SRGS index: the user picks the index kind (its periods and next transaction number
 * are then loaded), the district and the period; picking the period asks to create the index,
 * and the created index opens in the checklist form (CreateIndexCallback). A transaction handed
 * in as "data" (JSON of a list row) gives its transaction number.
 */
public class CreateNewSRGS extends AppCompatActivity {
    public CustomSpinner jenisIndexSpinner;
    public CustomSpinner distrikSpinner;
    public CustomSpinner periodeSpinner;
    public TextView noTransaksiView;
    public List<ClsCreateIndex.JenisIndex> jenisIndexList = new ArrayList<>();
    public List<ClsCreateIndex.Distrik> distrikList = new ArrayList<>();
    public List<ClsCreateIndex.Periode> periodeList = new ArrayList<>();
    public String pidKategori;
    public String kodeKategori;
    public String distrikCode;
    public String selectedPeriode;
    public String transactionNo = "";
    public MessageDialogHelper loadingDialog;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_srgs);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(ViewUtils.configureActionBar(actionBar, true, true, "Create Index SRGS"));
        }
        jenisIndexSpinner = findViewById(R.id.sp_jenis_index);
        distrikSpinner = findViewById(R.id.sp_distrik);
        periodeSpinner = findViewById(R.id.sp_periode);
        noTransaksiView = findViewById(R.id.tv_no_transaksi);
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            transactionNo = new Gson().fromJson(data, ClsListTransaksi.Datum.class).getTransaction_no();
            noTransaksiView.setText(transactionNo);
        }
        jenisIndexSpinner.setOnClickListener(new SrgsPidSpinnerListener(this));
        distrikSpinner.setOnClickListener(new SrgsDstrctSpinnerListener(this));
        periodeSpinner.setOnClickListener(new SrgsPeriodeSpinnerListener(this));
        loadingDialog = new MessageDialogHelper(this);
        loadIndexData(1);
    }

    /**
     * 1: the index kinds and the districts; 2: the periods open for the chosen kind, and its next
     * transaction number.
     */
    public void loadIndexData(final int what) {
        String token = prefs.getString("token", "");
        loadingDialog.showMessage("Loading", "Get Data Index");
        ApiClient.getService().getDataCreateIndex(token, what == 1 ? "" : pidKategori).enqueue(new Callback<ClsCreateIndex>() {
            @Override
            public void onResponse(Call<ClsCreateIndex> call, Response<ClsCreateIndex> response) {
                loadingDialog.dismiss();
                ClsCreateIndex body = response.body();
                if (!response.isSuccessful() || body == null) {
                    ApiContainer.showErrorDialog(CreateNewSRGS.this, "Error Code: " + response.code());
                } else if (!body.isStatus()) {
                    ApiContainer.showErrorDialog(CreateNewSRGS.this, body.getRemark());
                } else if (what == 1) {
                    jenisIndexList = body.getJenis_index();
                    distrikList = body.getDistrik();
                    List<String> kinds = new ArrayList<>();
                    for (ClsCreateIndex.JenisIndex kind : jenisIndexList) kinds.add(kind.getNama());
                    List<String> districts = new ArrayList<>();
                    for (ClsCreateIndex.Distrik district : distrikList) districts.add(district.getDstrct_code());
                    jenisIndexSpinner.setAdapter(labels(kinds));
                    distrikSpinner.setAdapter(labels(districts));
                } else {
                    periodeList = body.getPeriode();
                    List<String> periods = new ArrayList<>();
                    for (ClsCreateIndex.Periode periode : periodeList) {
                        periods.add(ApiContainer.reformatDate2("yyyyMM", "MMMM yyyy", periode.getPeriode()));
                    }
                    periodeSpinner.setAdapter(labels(periods));
                }
            }

            @Override
            public void onFailure(Call<ClsCreateIndex> call, Throwable t) {
                loadingDialog.dismiss();
                ApiContainer.showErrorDialog(CreateNewSRGS.this, t.getMessage());
            }
        });
        if (what == 2) {
            ApiClient.getService().getDataChecklistIndex(token, pidKategori, "", "").enqueue(new TransactionNumberCallback(this));
        }
    }

    private ArrayAdapter<String> labels(List<String> labels) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, labels);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        return adapter;
    }

    /** Asks to create the index once kind, district and period are chosen. */
    public static void confirmCreate(final CreateNewSRGS srgs) {
        if (srgs.pidKategori == null || srgs.distrikCode == null || srgs.selectedPeriode == null) {
            ApiContainer.showErrorDialog(srgs, "Pilih Jenis Index, Distrik dan Periode");
            return;
        }
        ApiContainer.showYesNoDialog(srgs, "Konfirmasi", "Buat Index " + srgs.kodeKategori + " distrik " + srgs.distrikCode
                + " periode " + ApiContainer.reformatDate2("yyyyMM", "MMMM yyyy", srgs.selectedPeriode) + "?",
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                        submitCreateIndex(srgs);
                    }
                });
    }

    public static void submitCreateIndex(CreateNewSRGS srgs) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("pid_kategori", srgs.pidKategori);
        body.put("kode_kategori", srgs.kodeKategori);
        body.put("dstrct_code", srgs.distrikCode);
        body.put("periode", srgs.selectedPeriode);
        body.put("transaction_no", srgs.transactionNo);
        srgs.loadingDialog.showMessage("Loading", "Create Index");
        ApiClient.getService().postAddSrgsIndex(srgs.prefs.getString("token", ""), body).enqueue(new CreateIndexCallback(srgs));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
