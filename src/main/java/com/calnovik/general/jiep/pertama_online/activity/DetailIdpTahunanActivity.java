package com.calnovik.general.jiep.pertama_online.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.subordinate.list.IdpTableAdapter;
import app.util.ApiContainer;
import com.calnovik.general.jiep.pertama_online.model.ClsDetailIdp;
import com.calnovik.general.jiep.pertama_online.model.ClsIdpNonTeknikal;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Written from its callers (no file held it): the yearly IDP of one subordinate, opened from the
 * non-technical IDP list (IdpNonTeknikalClickListener) with the row as JSON in the "data" extra. It
 * shows that row's IDP year, expert, position and skill group, and the IDP's competency table
 * (GetDetail of the expert's nrp and year, IdpTableAdapter), whose fill button opens FormIDPActivity
 * (IdpTahunanClickListener). The table is read again on each return, so a filled row turns green.
 */
public class DetailIdpTahunanActivity extends AppCompatActivity {

    public ClsIdpNonTeknikal.Datum subordinate;
    public SecurePreferences preferences;
    public RecyclerView tableList;
    public TextView noDataText;
    public IdpTableAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_idp_tahunan);
        preferences = new SecurePreferences(this);
        subordinate = new Gson().fromJson(getIntent().getStringExtra("data"), ClsIdpNonTeknikal.Datum.class);
        ((TextView) findViewById(R.id.tv_tahun)).setText("IDP " + subordinate.getIDP_YEAR());
        ((TextView) findViewById(R.id.tv_nama_tenaga)).setText(subordinate.getNAMA());
        ((TextView) findViewById(R.id.tv_posisi)).setText(subordinate.getPOSITION_DESC());
        ((TextView) findViewById(R.id.tv_status)).setText(subordinate.getKELOMPOK_KEAHLIAN());
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        tableList = findViewById(R.id.rv_idp_table);
        noDataText = findViewById(R.id.tv_no_data);
        tableList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadTable();
    }

    public final void loadTable() {
        ApiClient.getApiService().getDetail(preferences.getString("token"), subordinate.getNRP(),
                Integer.parseInt(subordinate.getIDP_YEAR())).enqueue(new Callback<ClsDetailIdp>() {
            @Override
            public void onResponse(Call<ClsDetailIdp> call, Response<ClsDetailIdp> response) {
                ClsDetailIdp body = response.body();
                if (!response.isSuccessful() || body == null) {
                    ApiContainer.showErrorDialog(DetailIdpTahunanActivity.this, response.message());
                } else if (!body.isStatus()) {
                    ApiContainer.showErrorDialog(DetailIdpTahunanActivity.this, body.getRemarks());
                } else {
                    adapter = new IdpTableAdapter(DetailIdpTahunanActivity.this, body.getData());
                    tableList.setAdapter(adapter);
                    noDataText.setVisibility(body.getData().isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsDetailIdp> call, Throwable t) {
                ApiContainer.showErrorDialog(DetailIdpTahunanActivity.this, t.getMessage());
            }
        });
    }
}
