package com.calnovik.general.mtbu.woi.activity;

import android.os.Bundle;

import com.calnovik.general.mtbu.woi.adapter.AdapterWoiOptionalFotoPerlambatan;
import com.calnovik.general.mtbu.woi.model.ClsWoiSync;

/**
 * The work order a PSSH makes for a slowdown road that has none yet (WoiPerlambatanDataActivity's
 * "Wo belum ada" dialog): the create form with the slowdown's work order class ("woklas") chosen
 * and its road ("jaelan") as the title, sent as a slowdown work order (is_perlambatan 1). Its
 * photo choice is AdapterWoiOptionalFotoPerlambatan.
 */
public class WoiCreateWOPerlambatanActivity extends WoiCreateWOActivity {
    public static WoiCreateWOPerlambatanActivity instance;
    public String woklas, jalan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        woklas = getIntent().getStringExtra("woklas");
        jalan = getIntent().getStringExtra("jaelan");
        presetWoclass = woklas;
        super.onCreate(savedInstanceState);
        instance = this;
        if (jalan != null) {
            edt_title.setText(jalan);
        }
    }

    @Override
    public void showPhotoChoice() {
        AdapterWoiOptionalFotoPerlambatan sheet = new AdapterWoiOptionalFotoPerlambatan();
        sheet.context = this;
        Bundle args = new Bundle();
        args.putInt("type_activity", 1);
        sheet.setArguments(args);
        sheet.show(getSupportFragmentManager(), "foto");
    }

    @Override
    public void fillWorkOrder(ClsWoiSync wo) {
        wo.setIs_perlambatan(1);
        wo.setRoadid(jalan);
    }
}
