package com.calnovik.general.jiep.p2h.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.table.general.tbl_p2h_header;
import com.calnovik.onepama.table.general.tbl_p2h_lokasi;
import com.calnovik.onepama.table.general.tbl_p2h_unit;
import com.orm.SugarRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;
import app.data.remote.api.ApiClient;
import app.p2h.inspection.listener.P2HHeaderCallback;
import app.p2h.inspection.listener.P2HHeaderTextCallback;
import app.util.ApiContainer;

/**
 * The P2H inspection's header form (opened from a P2HMain menu tile with the extras "header" and
 * "jenis"): the unit of that type, its location and hour meter. The stored locations and units are
 * refreshed from the server (P2HHeaderCallback); a picked unit is checked by the server before it is
 * taken (P2HHeaderTextCallback). Lanjut keeps the header row and opens the checks (P2HInputDetail).
 */
public class P2HInputHeader extends AppCompatActivity {
    public SharedPreferences prefs;
    public String headerName, jenisUnit;
    public EditText unitInput, locationInput, hmInput;
    public Button nextButton;
    public final List<ClsItemGeneral> unitItems = new ArrayList<>();
    public final List<ClsItemGeneral> locationItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_p2h_input_header);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        headerName = getIntent().getStringExtra("header");
        jenisUnit = getIntent().getStringExtra("jenis");
        unitInput = findViewById(com.calnovik.onepama.general.R.id.edt_unit);
        locationInput = findViewById(com.calnovik.onepama.general.R.id.edt_lokasi);
        hmInput = findViewById(com.calnovik.onepama.general.R.id.edt_hm);
        nextButton = findViewById(com.calnovik.onepama.general.R.id.btn_next);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(headerName);
        }
        unitInput.setOnClickListener(v -> pick("Pilih Unit", unitItems, true));
        locationInput.setOnClickListener(v -> pick("Pilih Lokasi", locationItems, false));
        nextButton.setOnClickListener(v -> saveHeader());

        ApiContainer.showSecondaryProgress(this, "Mengambil data unit...");
        ApiClient.getService()
                .getP2HMasterData(prefs.getString("token", ""), jenisUnit, prefs.getString("p2h_distrik", ""))
                .enqueue(new P2HHeaderCallback(this));
    }

    /** Fills the pick lists from the stored locations and this type's units. */
    public static void loadItemLists(P2HInputHeader header) {
        header.unitItems.clear();
        for (tbl_p2h_unit unit : SugarRecord.find(tbl_p2h_unit.class, "JENIS = ?", header.jenisUnit)) {
            header.unitItems.add(item(unit.getEQUIP_NO()));
        }
        header.locationItems.clear();
        for (tbl_p2h_lokasi location : SugarRecord.listAll(tbl_p2h_lokasi.class)) {
            header.locationItems.add(item(location.getDESKRIPSI()));
        }
    }

    private static ClsItemGeneral item(String text) {
        ClsItemGeneral item = new ClsItemGeneral();
        item.setText(text);
        item.setValue(text);
        return item;
    }

    private void pick(String title, List<ClsItemGeneral> items, final boolean unit) {
        ListDialog dialog = new ListDialog(this, items);
        dialog.selectListener = new ItemClickListener() {
            @Override
            public void onItemClick(ListDialog caller, ClsItemGeneral selected) {
                caller.popupWindow.dismiss();
                if (!unit) {
                    locationInput.setText(selected.getText());
                    return;
                }
                // The unit is taken only once the server says it may be inspected.
                ApiContainer.showSecondaryProgress(P2HInputHeader.this, "Cek unit...");
                ApiClient.getService()
                        .checkPermissionHelpDesk(prefs.getString("token", ""), selected.getText(), prefs.getString("p2h_distrik", ""))
                        .enqueue(new P2HHeaderTextCallback(P2HInputHeader.this, selected.getText()));
            }
        };
        dialog.show(title, null);
    }

    /** Keeps the header row (not yet submitted) and opens the unit's checks under its PID. */
    public void saveHeader() {
        String unit = unitInput.getText().toString(), location = locationInput.getText().toString(), hm = hmInput.getText().toString().trim();
        if (TextUtils.isEmpty(unit) || TextUtils.isEmpty(location) || TextUtils.isEmpty(hm)) {
            ApiContainer.showAlertPlain(this, "Info", "Mohon lengkapi Unit, Lokasi dan HM Unit", R.drawable.ic_info);
            return;
        }
        Date now = new Date();
        tbl_p2h_header header = new tbl_p2h_header();
        header.setPID_P2H("P2H-" + prefs.getString("pid_user", "") + "-" + unit + "-" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(now));
        header.setEQUIP_NO(unit);
        header.setJENIS_UNIT(jenisUnit);
        header.setDSTRCT_CODE(prefs.getString("p2h_distrik", ""));
        header.setHM_UNIT(hm);
        header.setLOKASI(location);
        header.setTANGGAL(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now));
        header.setJAM(new SimpleDateFormat("HH:mm", Locale.US).format(now));
        header.setCREATED_BY(prefs.getString("p2h_nrp", ""));
        header.save();
        Intent detail = new Intent(this, P2HInputDetail.class);
        detail.putExtra("header", headerName);
        detail.putExtra("jenis", jenisUnit);
        detail.putExtra("pid_header", header.getPID_P2H());
        startActivity(detail);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
