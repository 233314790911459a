package com.calnovik.general.baya.cheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.baya.cheat.model.ClsCrackItem;
import com.calnovik.general.baya.cheat.model.ClsSpotInspected;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.auth.account.DateFormatter;
import app.cheat.adapter.CrackSpotAdapter;
import app.cheat.callback.InputConditionCallback;
import app.util.ApiContainer;

/**
 * The chassis crack inspection of one unit: the unit is picked in CheatLCnUnit (its rows fill this screen through
 * {@link #instance}), each crack is entered in CheatCrackInput (which saves it under the inspection's unit code and
 * hands it back with result 300) and listed here; submit saves the inspection (ServiceCheat/SaveInspection).
 */
public class CheatInputConditionActivity extends AppCompatActivity {

    /** The open input screen, which the unit list fills when a unit is chosen. */
    public static CheatInputConditionActivity instance;

    public SecurePreferences securePrefs;
    public TextView equipNoText, siteText, egiText, dateText, crackCountText;
    public Button unitButton, addCrackButton, submitButton;
    public RecyclerView crackList;
    public CrackSpotAdapter crackAdapter;
    public List<ClsCrackItem> crackItems = new ArrayList<>();

    /** The inspection's transaction id: the unit's site and the time the unit was chosen. */
    public String unitCode;
    public String nrp;
    public String inspectDate;
    public String inspectTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheat_input_condition);
        instance = this;

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Input Chassis Condition");
        }
        securePrefs = new SecurePreferences(this);
        nrp = getIntent().getStringExtra("nrp");

        Date now = new Date();
        inspectDate = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(now);
        inspectTime = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(now);

        equipNoText = findViewById(R.id.tv_cht_in_unit);
        siteText = findViewById(R.id.tv_cht_in_site);
        egiText = findViewById(R.id.tv_cht_in_egi);
        dateText = findViewById(R.id.tv_cht_in_date);
        crackCountText = findViewById(R.id.tv_cht_in_count);
        unitButton = findViewById(R.id.btn_cht_in_unit);
        addCrackButton = findViewById(R.id.btn_cht_in_add_crack);
        submitButton = findViewById(R.id.btn_cht_in_submit);
        crackList = findViewById(R.id.rv_cht_in_crack);

        dateText.setText(inspectDate + " " + inspectTime);
        crackList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        crackAdapter = new CrackSpotAdapter(this, crackItems);
        crackList.setAdapter(crackAdapter);
        showCount();

        // Enabled by the unit list once a unit is chosen.
        submitButton.setEnabled(false);

        unitButton.setOnClickListener((View v) -> {
            Intent intent = new Intent(this, CheatLCnUnit.class);
            intent.putExtra("header", "Pilih Unit");
            startActivity(intent);
        });

        addCrackButton.setOnClickListener((View v) -> {
            if (unitCode == null) {
                ApiContainer.showErrorDialog(this, "Pilih unit terlebih dahulu.");
                return;
            }
            Intent intent = new Intent(this, CheatCrackInput.class);
            intent.putExtra("mode", "new");
            intent.putExtra("equip_no", String.valueOf(equipNoText.getText()));
            intent.putExtra("egi", String.valueOf(egiText.getText()));
            intent.putExtra("district", String.valueOf(siteText.getText()));
            intent.putExtra("trans_id", unitCode);
            intent.putExtra("date", inspectDate);
            intent.putExtra("time", inspectTime);
            intent.putExtra("username", nrp);
            startActivityForResult(intent, 300);
        });

        submitButton.setOnClickListener((View v) -> submit());
    }

    /** A crack that CheatCrackInput saved comes back with result 300 and is listed. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300 && resultCode == 300 && data != null) {
            ClsCrackItem item = new ClsCrackItem(data.getStringExtra("pid"), data.getStringExtra("spot"),
                    data.getStringExtra("side"), data.getIntExtra("crack", 0), null);
            item.setCrack_percent(data.getDoubleExtra("percent", 0));
            crackItems.add(item);
            crackAdapter.notifyDataSetChanged();
            showCount();
        }
    }

    public final void showCount() {
        crackCountText.setText(crackItems.size() + " Items");
    }

    /** Sends the inspection of the chosen unit with the cracks entered for it. */
    public final void submit() {
        ClsSpotInspected inspection = new ClsSpotInspected();
        inspection.setTransaction_id(unitCode);
        inspection.setEquip_no(String.valueOf(equipNoText.getText()));
        inspection.setEgi(String.valueOf(egiText.getText()));
        inspection.setDistrict(String.valueOf(siteText.getText()));
        inspection.setInspect_date(app.util.DateFormatter.convertDate("dd MMM yyyy", "yyyy-MM-dd", inspectDate));
        inspection.setInspect_time(inspectTime);
        inspection.setInput_by(nrp);
        inspection.setCrack_count(crackItems.size());
        inspection.setSpot_list(crackItems);
        DateFormatter.showProgress(this, "Mohon tunggu", "Menyimpan inspeksi...");
        ApiContainer.createCheatService().saveInspection(securePrefs.getString("token"), new Gson().toJson(inspection))
                .enqueue(new InputConditionCallback(this));
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
