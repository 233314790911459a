package com.calnovik.general.baya.daywork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_dw_unit_timesheet;

import java.util.ArrayList;
import java.util.List;

import app.auth.account.SnackbarHelper;
import app.daywork.adapter.UnitTimesheetAdapter;
import app.daywork.siteinstruction.DismissClickListener;
import app.daywork.siteinstruction.ToggleEditPopupListener;
import app.daywork.siteinstruction.UnitSearchWatcher;
import app.daywork.siteinstruction.UnitTimesheetCallback;
import app.data.remote.api.ApiClient;

/**
 * The unit picker of the timesheet form (DayworkCreate's "add unit"): the units come from DayworkService/GetListUnit
 * (UnitTimesheetCallback, kept in tbl_dw_unit_timesheet for when the call fails). The unit field opens a popup with
 * the searchable unit list (UnitTimesheetAdapter; a row fills the unit number and EGI, UnitTimesheetClickListener);
 * then the working hours, hour meters, downtime, loader and remark of the unit's day are filled in and Save hands the
 * unit back to the form (result RESULT_OK with the unit's fields as extras).
 */
public class DayworkAddUnit extends AppCompatActivity {
    public static final String UNIT_NUMBER = "unit_number", EGI = "egi", LOADER_NUMBER = "loader_number",
            LOADER_EGI = "loader_egi", WH_START = "wh_start", WH_END = "wh_end", HM_START = "hm_start", HM_END = "hm_end",
            DOWNTIME = "downtime", REMARK = "remark";

    /** The screen on top, which the unit list's rows fill (UnitTimesheetClickListener). */
    public static DayworkAddUnit activeInstance;

    public SecurePreferences pref;
    public List<tbl_dw_unit_timesheet> unitList = new ArrayList<>();
    public PopupWindow unitPopup;
    public View progressLayout, failedConnectLayout, masterLayout;
    public TextView unitNumberView, egiView;
    public EditText loaderNumberEdit, loaderEgiEdit, whStartEdit, whEndEdit, hmStartEdit, hmEndEdit, downtimeEdit, remarkEdit;
    public Button saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daywork_add_unit);
        activeInstance = this;
        pref = new SecurePreferences(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra("header"));
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        unitNumberView = findViewById(R.id.tv_unit_number);
        egiView = findViewById(R.id.tv_egi);
        loaderNumberEdit = findViewById(R.id.edt_loader_number);
        loaderEgiEdit = findViewById(R.id.edt_loader_egi);
        whStartEdit = findViewById(R.id.edt_wh_start);
        whEndEdit = findViewById(R.id.edt_wh_end);
        hmStartEdit = findViewById(R.id.edt_hm_start);
        hmEndEdit = findViewById(R.id.edt_hm_end);
        downtimeEdit = findViewById(R.id.edt_downtime);
        remarkEdit = findViewById(R.id.edt_remark);
        saveButton = findViewById(R.id.btn_save);

        findViewById(R.id.lnr_unit_number).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitPopup(v);
            }
        });
        findViewById(R.id.btn_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUnits();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        loadUnits();
    }

    public void loadUnits() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        ApiClient.getPhdService().getUnitList(pref.getString("token")).enqueue(new UnitTimesheetCallback(this));
    }

    /** The unit list in a popup: its search label turns into the search field, the close icon shuts it. */
    public void showUnitPopup(View anchor) {
        View content = LayoutInflater.from(this).inflate(R.layout.popup_dw_unit, null);
        TextView searchLabel = content.findViewById(R.id.tv_search);
        EditText searchEdit = content.findViewById(R.id.edt_search);
        ImageView close = content.findViewById(R.id.img_close);
        RecyclerView list = content.findViewById(R.id.rv_unit);

        UnitTimesheetAdapter adapter = new UnitTimesheetAdapter(new ArrayList<>(unitList), this, egiView.getText().toString());
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        unitPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        searchLabel.setOnClickListener(new ToggleEditPopupListener(this, searchLabel, searchEdit));
        searchEdit.addTextChangedListener(new UnitSearchWatcher(this, adapter));
        close.setOnClickListener(new DismissClickListener(this));
        unitPopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /** Hands the unit back to the form once the unit, the working hours and the hour meters hold. */
    public void save() {
        String unit = unitNumberView.getText().toString().trim();
        String whStart = whStartEdit.getText().toString().trim();
        String whEnd = whEndEdit.getText().toString().trim();
        if (unit.isEmpty()) {
            new SnackbarHelper(this, "Pilih unit!", "merah");
            return;
        }
        if (!isTime(whStart) || !isTime(whEnd)) {
            new SnackbarHelper(this, "Isi jam kerja mulai dan selesai (HH:mm)!", "merah");
            return;
        }
        if (whEnd.compareTo(whStart) <= 0) {
            new SnackbarHelper(this, "Jam selesai harus setelah jam mulai!", "merah");
            return;
        }
        double hmStart, hmEnd, downtime;
        try {
            hmStart = Double.parseDouble(hmStartEdit.getText().toString().trim());
            hmEnd = Double.parseDouble(hmEndEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            new SnackbarHelper(this, "Isi HM awal dan HM akhir!", "merah");
            return;
        }
        if (hmEnd < hmStart) {
            new SnackbarHelper(this, "HM akhir tidak boleh kurang dari HM awal!", "merah");
            return;
        }
        String down = downtimeEdit.getText().toString().trim();
        try {
            downtime = down.isEmpty() ? 0 : Double.parseDouble(down);
        } catch (NumberFormatException e) {
            new SnackbarHelper(this, "Downtime harus angka!", "merah");
            return;
        }

        Intent result = new Intent();
        result.putExtra(UNIT_NUMBER, unit);
        result.putExtra(EGI, egiView.getText().toString());
        result.putExtra(LOADER_NUMBER, loaderNumberEdit.getText().toString().trim());
        result.putExtra(LOADER_EGI, loaderEgiEdit.getText().toString().trim());
        result.putExtra(WH_START, whStart);
        result.putExtra(WH_END, whEnd);
        result.putExtra(HM_START, hmStart);
        result.putExtra(HM_END, hmEnd);
        result.putExtra(DOWNTIME, downtime);
        result.putExtra(REMARK, remarkEdit.getText().toString().trim());
        setResult(RESULT_OK, result);
        finish();
    }

    private static boolean isTime(String value) {
        return value.matches("([01]\\d|2[0-3]):[0-5]\\d");
    }

    @Override
    protected void onDestroy() {
        if (unitPopup != null && unitPopup.isShowing()) {
            unitPopup.dismiss();
        }
        if (activeInstance == this) {
            activeInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
