package com.calnovik.general.jiep.zaldara.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.CustomSpinner;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_zaldara_data_emp;
import com.calnovik.onepama.table.general.tbl_zaldara_master_isian_radiorig;
import com.calnovik.onepama.table.general.tbl_zaldara_master_mep;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_mep_assets;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_type;
import com.orm.SugarRecord;

import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;
import app.zaldara.listeners.AssetSelectListener;
import app.zaldara.listeners.PreventiveAddDismissListener;
import app.zaldara.listeners.PreventiveTypeSelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A preventive job added outside the schedule ("Tambah diluar jadwal", from the Scheduled tab's add button): the
 * preventive type from the module's sync (PreventiveTypeSelectListener), for "preventive radio" the radio rig
 * checklist (asset id "1"), for any other type an MEP asset picked in a dialog (AssetSelectListener) with that
 * asset's checklist; the place. Saving keeps the job on the phone as planned today, not started and waiting for the
 * preventive sync (status 2), opened by the job's detail screen; the snackbar's end closes the form
 * (PreventiveAddDismissListener).
 */
public class ZaldaraPreventiveAdd extends AppCompatActivity {

    public static final String DETAIL_CLASS = "module:general#com.calnovik.general.jiep.zaldara.activity.ZaldaraPreventiveDetail";

    public CustomSpinner typeSpinner;
    public LinearLayout assetLayout, itemsLayout;
    public TextView assetText, itemsTitleText;
    public EditText locationEdit;
    public Button saveButton;
    public SecurePreferences prefs;

    public List<tbl_zaldara_preventive_type> types = new ArrayList<>();
    public tbl_zaldara_preventive_type selectedType;
    public tbl_zaldara_preventive_mep_assets selectedAsset;
    public String assetDesc = "";
    /** The asset id whose checklist is loaded ("1" for the radio rig checklist), "" before any. */
    public String selectedAssetId = "";
    /** The checklist items of the type and asset picked, as the job's detail screen will ask them. */
    public List<String> preventiveItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zaldara_preventive_add);
        prefs = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(ApiContainer.nullToBlank(getIntent().getStringExtra("header")));
        }

        typeSpinner = findViewById(R.id.sp_preventive_type);
        assetLayout = findViewById(R.id.lnr_asset);
        assetText = findViewById(R.id.tv_asset);
        itemsLayout = findViewById(R.id.lnr_items);
        itemsTitleText = findViewById(R.id.tv_items_title);
        locationEdit = findViewById(R.id.edt_location);
        saveButton = findViewById(R.id.btn_save);

        assetLayout.setVisibility(View.GONE);
        assetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedType != null) showAssetDialog(ZaldaraPreventiveAdd.this, selectedType.getJns_preventive_code());
            }
        });

        types = SugarRecord.listAll(tbl_zaldara_preventive_type.class);
        List<String> names = new ArrayList<>();
        for (tbl_zaldara_preventive_type type : types) {
            names.add(ApiContainer.valueOrNotAvailable(type.getJns_preventive_desc(), ""));
        }
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
        typeSpinner.setOnClickListener(new PreventiveTypeSelectListener(this, types));

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * The MEP assets of the module's sync in a dialog; the one picked (AssetSelectListener) loads its checklist for
     * the preventive code. With no asset synced, a snackbar says so.
     */
    public static void showAssetDialog(ZaldaraPreventiveAdd add, String preventiveCode) {
        List<tbl_zaldara_preventive_mep_assets> assets = SugarRecord.listAll(tbl_zaldara_preventive_mep_assets.class);
        add.assetLayout.setVisibility(View.VISIBLE);
        add.assetText.setText("Pilih asset");
        add.selectedAssetId = "";
        add.showItems(new ArrayList<String>());
        if (assets.isEmpty()) {
            new SnackbarHelper(add, "Asset MEP belum tersedia, silahkan sinkronisasi master data.", "merah");
            return;
        }
        String[] names = new String[assets.size()];
        for (int i = 0; i < assets.size(); i++) {
            names[i] = ApiContainer.nullToBlank(assets.get(i).getAsset_id()) + " - " + ApiContainer.nullToBlank(assets.get(i).getAsset_desc());
        }
        new AlertDialog.Builder(add)
                .setTitle("Pilih Asset")
                .setItems(names, new AssetSelectListener(add, assets, preventiveCode))
                .show();
    }

    /**
     * The checklist of the asset: asset id "1" takes the radio rig checklist, any other the MEP checklist rows of that
     * asset (those named OTHER... are the technician's own, never the master's).
     */
    public void loadPreventiveItems(String preventiveCode, String assetId) {
        selectedAssetId = ApiContainer.nullToBlank(assetId);
        List<String> found = new ArrayList<>();
        if ("1".equals(selectedAssetId)) {
            for (tbl_zaldara_master_isian_radiorig item : SugarRecord.findWithQuery(tbl_zaldara_master_isian_radiorig.class,
                    "select * from tblzaldaramasterisianradiorig where pid not like 'OTHER%'")) {
                found.add(ApiContainer.nullToBlank(item.getItem_isian()));
            }
        } else {
            for (tbl_zaldara_master_mep item : SugarRecord.findWithQuery(tbl_zaldara_master_mep.class,
                    "select * from tblzaldaramastermep where pid not like 'OTHER%' and assetid = ?", selectedAssetId)) {
                found.add(ApiContainer.nullToBlank(item.getItem_isian()));
            }
        }
        showItems(found);
    }

    /** Lists the checklist items under their count. */
    public void showItems(List<String> items) {
        preventiveItems = items;
        itemsLayout.removeAllViews();
        itemsTitleText.setText("Checklist (" + items.size() + " item)");
        for (int i = 0; i < items.size(); i++) {
            TextView row = new TextView(this);
            row.setText((i + 1) + ". " + items.get(i));
            itemsLayout.addView(row);
        }
    }

    /**
     * Keeps the job: a type, an asset for a type other than the radio's, a checklist and the place are needed. The
     * technician is the module's synced employee (else the signed-in user).
     */
    public void save() {
        if (selectedType == null) {
            new SnackbarHelper(this, "Silahkan pilih jenis preventive.", "merah");
            return;
        }
        boolean radio = "1".equals(selectedAssetId);
        if (!radio && selectedAsset == null) {
            new SnackbarHelper(this, "Silahkan pilih asset.", "merah");
            return;
        }
        if (preventiveItems.isEmpty()) {
            new SnackbarHelper(this, "Checklist asset ini belum tersedia.", "merah");
            return;
        }
        String location = locationEdit.getText().toString().trim();
        if (TextUtils.isEmpty(location)) {
            locationEdit.setError("Lokasi harus diisi");
            new SnackbarHelper(this, "Silahkan isi lokasi.", "merah");
            return;
        }

        List<tbl_zaldara_data_emp> employees = SugarRecord.listAll(tbl_zaldara_data_emp.class);
        tbl_zaldara_data_emp employee = employees.isEmpty() ? null : employees.get(0);
        String nrp = employee != null && !TextUtils.isEmpty(employee.getNrp()) ? employee.getNrp() : prefs.getString("nrp");
        String name = employee != null && !TextUtils.isEmpty(employee.getName()) ? employee.getName() : prefs.getString("name");

        tbl_zaldara_preventive_trans job = new tbl_zaldara_preventive_trans();
        String stamp = ApiContainer.formatNow("yyyyMMddHHmmss");
        job.setPid_job_task("PMA-" + stamp + "-" + UUID.randomUUID().toString().substring(0, 8));
        job.setBreakdown_id("PMB-" + stamp + "-" + UUID.randomUUID().toString().substring(0, 8));
        job.setDstrct_code(employee != null ? employee.getDistrik() : "");
        job.setTechnician_nrpp(nrp);
        job.setTechnician_name(name);
        job.setTransaction_type(selectedType.getJns_preventive_code());
        if (radio) {
            job.setAsset_id("1");
            job.setAssets_number(selectedType.getJns_preventive_desc());
            job.setAsset_desc(selectedType.getJns_preventive_desc());
        } else {
            job.setAsset_id(selectedAsset.getAsset_id());
            job.setAssets_number(selectedAsset.getAsset_id());
            job.setAsset_desc(selectedAsset.getAsset_desc());
        }
        job.setUnit_desc(job.getAsset_desc());
        job.setLocation(location);
        job.setPlan_date(ApiContainer.formatNow("yyyy-MM-dd"));
        job.setPlan_time(ApiContainer.formatNow("HH:mm:ss"));
        job.setBreakdown_date(ApiContainer.currentTimestamp());
        job.setCurrent_status("Open");
        job.setResult_name("");
        job.setProcess_status(1);
        job.setBreakdown_resut_status(0);
        job.setIs_started(0);
        job.setIs_finished(0);
        job.setIs_fromschedule(false);
        job.setStatus(2);
        job.setClass_name(DETAIL_CLASS);
        job.save();

        new SnackbarHelper(this, "Save success", "hijau").listener = new PreventiveAddDismissListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
