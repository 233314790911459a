package com.calnovik.sap.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap_district;
import com.calnovik.onepama.table.sap.tbl_sap_jenis_temuan;
import com.calnovik.onepama.table.sap.tbl_sap_kategori_temuan;
import com.calnovik.onepama.table.sap.tbl_sap_kode_bahaya;
import com.calnovik.onepama.table.sap.tbl_sap_lokasi;
import com.calnovik.onepama.table.sap.tbl_sap_mapping_lokasi;
import com.calnovik.onepama.table.sap.tbl_sap_month;
import com.calnovik.onepama.table.sap.tbl_sap_pic_dep;
import com.calnovik.onepama.table.sap.tbl_sap_year;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ResponseSAP;
import com.orm.SugarRecord;

import java.util.List;

import app.sap.callback.CollectingDataCloseListener;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Collects the SAP master data (SAP/GetAll) into the phone's SAP tables, which the SAP screens read: the months,
 * years and districts of the report filters, the PIC departments (PengalihanTicket), the hazard codes (TasklistFilter),
 * the finding kinds and categories and the locations. A list the answer holds replaces its table; a list it lacks
 * leaves the table as it was. Once kept, a dialog says so and its button closes the screen
 * (CollectingDataCloseListener); a failed or refused call shows the retry panel of activity_collecting_data.
 */
public class CollectingData extends AppCompatActivity {

    public SecurePreferences securePreferences;
    public RelativeLayout progressLayout, failedLayout;
    public TextView failedText;
    public Button retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collecting_data);
        securePreferences = new SecurePreferences(this);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        failedText = findViewById(R.id.tv_failed_collecting);
        retryButton = findViewById(R.id.btn_try_again);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && getIntent().getStringExtra("header") != null) {
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        retryButton.setOnClickListener(v -> loadData());
        loadData();
    }

    public void loadData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        ServiceSAP.getClientSAP().GetSAPMobile(securePreferences.getString("token"), securePreferences.getString("nrp"))
                .enqueue(new Callback<ResponseSAP>() {
                    @Override
                    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
                        if (response.body() == null) {
                            showFailed("Gagal terhubung ke server\nError Code : " + response.code());
                        } else if (!response.body().isStatus()) {
                            showFailed(response.body().getRemarks());
                        } else {
                            keep(response.body());
                            progressLayout.setVisibility(View.GONE);
                            ApiContainer.showSuccessWithCallback(CollectingData.this, "Data SAP berhasil disimpan",
                                    new CollectingDataCloseListener(CollectingData.this));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSAP> call, Throwable t) {
                        showFailed("Gagal terhubung ke server\nError Code : 522");
                    }
                });
    }

    public void showFailed(String message) {
        progressLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.VISIBLE);
        failedText.setText(message);
    }

    /** Each list of the answer replaces its table. */
    public static void keep(ResponseSAP data) {
        replace(tbl_sap_month.class, data.getListBulan());
        replace(tbl_sap_year.class, data.getListTahun());
        replace(tbl_sap_district.class, data.getListDistrict());
        replace(tbl_sap_pic_dep.class, data.getListDepartment());
        replace(tbl_sap_jenis_temuan.class, data.getListJenisTemuan());
        replace(tbl_sap_kategori_temuan.class, data.getListKategoriTemuan());
        replace(tbl_sap_kode_bahaya.class, data.getListKodeBahaya());
        replace(tbl_sap_lokasi.class, data.getListLokasi());
        replace(tbl_sap_mapping_lokasi.class, data.getListMappingLokasi());
    }

    private static <T extends SugarRecord> void replace(Class<T> table, List<T> rows) {
        if (rows == null) return;
        SugarRecord.deleteAll(table);
        for (T row : rows) row.setId(null);
        SugarRecord.saveInTx(rows);
    }
}
