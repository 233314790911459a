package com.calnovik.digitalpump.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.digitalpump.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

/**
 * First half of the pump P2H check: the items checked before the pump starts. Each item is OK
 * when ticked; an item left unticked needs a remark. The answers travel on to
 * InputP2HPompaAfterActivity, which submits both halves together.
 */
public class InputP2HPompaBeforeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Extra key (as InputP2HPompaAfterActivity reads it) and label of each before-start item, in
     * the order shown and in the order the remarks are joined.
     */
    public static final String[] ITEM_KEYS = {
            "level_oli_mesin_bfr", "level_air_radiator_bfr", "level_air_baterai_bfr", "oli_transmisi_bfr",
            "level_solar_bfr", "rubber_coupling_bfr", "oli_compressor_bfr", "vbelt_bfr", "guard_fan_bfr",
            "rubber_mesin_bfr", "rubber_compressor_bfr", "radiator_bfr", "air_cleaner_bfr", "muffler_bolt_bfr",
            "throttle_gas_bfr", "bolt_nut_bfr", "circuit_breaker_bfr", "kebocoran_bfr", "greasing", "tension",
            "level_oil_bearing", "kondisi_pontoon", "mainhole_pontoon", "kebersihan_pontoon"};
    public static final int[] ITEM_LABELS = {
            R.string.level_oli_mesin, R.string.level_air_radiator, R.string.level_air_battery_cable_battery,
            R.string.oli_transmisi, R.string.level_solar, R.string.rubber_coupling_mesin, R.string.cek_oli_compressor,
            R.string.kekencangan_v_belt, R.string.kondisi_guard_fan, R.string.rubber_mounting_mesin,
            R.string.rubber_mounting_compressor, R.string.radiator_hose_radiator, R.string.air_cleaner_bracket,
            R.string.muffler_bolt_mounting, R.string.cek_adjustment_throttle_gas_engine, R.string.kekencangan_bolt_nut,
            R.string.main_circuit_breaker_cable, R.string.cek_kebocoran_solar_air, R.string.p2h_greasing,
            R.string.p2h_tension, R.string.p2h_level_oil_bearing, R.string.p2h_kondisi_pontoon,
            R.string.p2h_mainhole_pontoon, R.string.p2h_kebersihan_pontoon};

    public String tanggal, shift, shiftGalrito, cnUnit, lokasi, easting, northing, strKategoriUser, remarksBfr;
    public boolean blInputP2HPompa, blFromTimesheet;

    public LinearLayout checklistLayout;
    public CheckBox[] itemChecks = new CheckBox[ITEM_KEYS.length];
    public EditText[] itemRemarks = new EditText[ITEM_KEYS.length];
    public Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_p2h_pompa_before);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.cek_sebelum_pompa_start);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        tanggal = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        shiftGalrito = getIntent().getStringExtra("shiftGalrito");
        cnUnit = getIntent().getStringExtra("cnUnit");
        lokasi = getIntent().getStringExtra("lokasi");
        easting = getIntent().getStringExtra("easting");
        northing = getIntent().getStringExtra("northing");
        strKategoriUser = getIntent().getStringExtra("strKategoriUser");
        blInputP2HPompa = getIntent().getBooleanExtra("blInputP2HPompa", false);
        blFromTimesheet = getIntent().getBooleanExtra("blFromTimesheet", false);

        checklistLayout = findViewById(R.id.lnr_checklist);
        nextButton = findViewById(R.id.btn_next);

        for (int i = 0; i < ITEM_KEYS.length; i++) {
            CheckBox check = new CheckBox(this);
            check.setText(ITEM_LABELS[i]);
            check.setChecked(true);
            EditText remarks = new EditText(this);
            remarks.setHint(R.string.p2h_remarks_hint);
            remarks.setVisibility(View.GONE);
            // An unticked item shows its remarks field.
            check.setOnCheckedChangeListener((button, checked) -> remarks.setVisibility(checked ? View.GONE : View.VISIBLE));
            checklistLayout.addView(check);
            checklistLayout.addView(remarks);
            itemChecks[i] = check;
            itemRemarks[i] = remarks;
        }

        if (savedInstanceState != null) {
            boolean[] savedChecks = savedInstanceState.getBooleanArray("itemChecks");
            String[] savedRemarks = savedInstanceState.getStringArray("itemRemarks");
            if (savedChecks != null && savedRemarks != null) {
                for (int i = 0; i < ITEM_KEYS.length; i++) {
                    itemChecks[i].setChecked(savedChecks[i]);
                    itemRemarks[i].setText(savedRemarks[i]);
                }
            }
        }

        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_next) {
            // Rebuilt on every attempt: "label = remark#" for each unticked item, in list order.
            remarksBfr = "";
            boolean bError = false;
            for (int i = 0; i < ITEM_KEYS.length; i++) {
                if (!itemChecks[i].isChecked()) {
                    if (TextUtils.isEmpty(itemRemarks[i].getText())) {
                        itemRemarks[i].setError(getString(R.string.is_required));
                        bError = true;
                    } else {
                        StringBuilder remarksBuilder = new StringBuilder();
                        ViewUtils.appendActivityStringBefore(remarksBuilder, remarksBfr, this, ITEM_LABELS[i], " = ");
                        remarksBfr = ViewUtils.appendEditTextObject(itemRemarks[i], remarksBuilder, "#");
                    }
                }
            }

            if (bError) {
                ApiContainer.showTitledDialog(this, getString(R.string.oops), getString(R.string.deviasi_terisi));
                return;
            }

            Intent intent = new Intent(this, InputP2HPompaAfterActivity.class);
            intent.putExtra("tanggal", tanggal);
            intent.putExtra("shift", shift);
            intent.putExtra("shiftGalrito", shiftGalrito);
            intent.putExtra("cnUnit", cnUnit);
            intent.putExtra("lokasi", lokasi);
            intent.putExtra("easting", easting);
            intent.putExtra("northing", northing);
            intent.putExtra("strKategoriUser", strKategoriUser);
            intent.putExtra("blInputP2HPompa", blInputP2HPompa);
            intent.putExtra("blFromTimesheet", blFromTimesheet);
            for (int i = 0; i < ITEM_KEYS.length; i++) {
                intent.putExtra(ITEM_KEYS[i], itemChecks[i].isChecked());
            }
            intent.putExtra("remarks_bfr", remarksBfr);
            startActivity(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        boolean[] savedChecks = new boolean[ITEM_KEYS.length];
        String[] savedRemarks = new String[ITEM_KEYS.length];
        for (int i = 0; i < ITEM_KEYS.length; i++) {
            savedChecks[i] = itemChecks[i].isChecked();
            savedRemarks[i] = itemRemarks[i].getText().toString();
        }
        outState.putBooleanArray("itemChecks", savedChecks);
        outState.putStringArray("itemRemarks", savedRemarks);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
