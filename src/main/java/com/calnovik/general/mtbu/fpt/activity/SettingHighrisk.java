package com.calnovik.general.mtbu.fpt.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsFPTFleetHighrisk;
import com.calnovik.general.model.ClsMapingUnitBreakdown;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.List;

import app.SessionChecker;
import app.fleet.SettingHighriskCallback;
import app.fleet.SettingHighriskClickListener;
import app.text.ViewUtils;
import app.ui.list.HighriskAdapter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fleets' high-risk setting: the fleets of FPT/GetFleetHighriskByFleet in HighriskAdapter's rows; a row
 * (HighriskClickListener, through ListHandler.ItemSelectListener) fills the form with its unit, location, operator,
 * shift and status; Simpan (SettingHighriskClickListener) sends the unit's status with FPT/UpdateDataHighrisk and
 * SettingHighriskCallback shows the remarks and, on success, the fleets again. Written from those callers.
 */
public class SettingHighrisk extends AppCompatActivity {
    public EditText equipNoInput, locationInput, nrpInput, namaInput, shiftInput;
    public Spinner statusSpinner;
    public Button submitButton;
    public RecyclerView recyclerView;
    public HighriskAdapter adapter;
    public RelativeLayout progressLayout, noDataLayout, connectionFailedLayout;
    public SharedPreferences prefs;

    /** The rows' listener, which knows this screen. */
    public static class ListHandler {
        public final SettingHighrisk activity;

        public ListHandler(SettingHighrisk activity) {
            this.activity = activity;
        }

        public static class ItemSelectListener implements HighriskAdapter.HighriskListener {
            public final ListHandler parent;

            public ItemSelectListener(ListHandler parent) {
                this.parent = parent;
            }
        }
    }

    public void loadData() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        connectionFailedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().GetFleetHighriskByFleet(prefs.getString("token", ""))
                .enqueue(new Callback<List<ClsFPTFleetHighrisk>>() {
            @Override
            public void onResponse(Call<List<ClsFPTFleetHighrisk>> call, Response<List<ClsFPTFleetHighrisk>> response) {
                progressLayout.setVisibility(View.GONE);
                List<ClsFPTFleetHighrisk> fleets = response.body();
                if (response.isSuccessful() && fleets != null && fleets.size() > 0) {
                    adapter = new HighriskAdapter(fleets, new ListHandler.ItemSelectListener(new ListHandler(SettingHighrisk.this)));
                    recyclerView.setAdapter(adapter);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsFPTFleetHighrisk>> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                connectionFailedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Sends the unit's status: "1" for the spinner's Highrisk (entry 0), "0" for Non Highrisk. */
    public static void submit(SettingHighrisk screen) {
        ClsMapingUnitBreakdown setting = new ClsMapingUnitBreakdown();
        setting.setEquip_no(screen.equipNoInput.getText().toString());
        setting.setStatus_high_risk(screen.statusSpinner.getSelectedItemPosition() == 0 ? "1" : "0");
        setting.setDistrict(screen.prefs.getString("district", ""));
        setting.setUpdateby(screen.prefs.getString("username", ""));
        ProgressDialog dialog = new ProgressDialog(screen);
        dialog.setMessage("Loading...");
        dialog.show();
        ApiContainer.createAuthService().updateDataHighrisk(screen.prefs.getString("token", ""), setting)
                .enqueue(new SettingHighriskCallback(screen, dialog));
    }

    public void showDialogIfo(String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_highrisk);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(supportActionBar, true, true, "Setting Highrisk");
        }
        equipNoInput = findViewById(R.id.edt_equip_no);
        locationInput = findViewById(R.id.edt_lokasi);
        nrpInput = findViewById(R.id.edt_nrp);
        namaInput = findViewById(R.id.edt_nama);
        shiftInput = findViewById(R.id.edt_shift);
        statusSpinner = findViewById(R.id.sp_status_highrisk);
        statusSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{"Highrisk", "Non Highrisk"}));
        noDataLayout = findViewById(R.id.no_data);
        connectionFailedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        new SessionChecker(this).checkSessionExpired();
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new SettingHighriskClickListener(this));
        findViewById(R.id.btn_try_again).setOnClickListener(v -> loadData());
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
