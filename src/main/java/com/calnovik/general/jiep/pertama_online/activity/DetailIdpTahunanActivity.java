package com.calnovik.general.jiep.pertama_online.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.jiep.pertama_online.model.ClsIdpNonTeknikal;
import com.calnovik.onepama.general.R;
import com.google.gson.Gson;

/**
 * Written from its callers (no file held it): the yearly IDP of one subordinate, opened from the
 * non-technical IDP list (IdpNonTeknikalClickListener) with the row as JSON in the "data" extra. It
 * shows that row's IDP year, expert, position and skill group. Its competency table (IdpTableAdapter,
 * whose fill button opens FormIDPActivity) is left out with that form (README, Pertama Online).
 */
public class DetailIdpTahunanActivity extends AppCompatActivity {

    public ClsIdpNonTeknikal.Datum subordinate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_idp_tahunan);
        subordinate = new Gson().fromJson(getIntent().getStringExtra("data"), ClsIdpNonTeknikal.Datum.class);
        ((TextView) findViewById(R.id.tv_tahun)).setText("IDP " + subordinate.getIDP_YEAR());
        ((TextView) findViewById(R.id.tv_nama_tenaga)).setText(subordinate.getNAMA());
        ((TextView) findViewById(R.id.tv_posisi)).setText(subordinate.getPOSITION_DESC());
        ((TextView) findViewById(R.id.tv_status)).setText(subordinate.getKELOMPOK_KEAHLIAN());
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
    }
}
