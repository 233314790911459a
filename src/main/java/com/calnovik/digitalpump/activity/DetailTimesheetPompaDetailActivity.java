package com.calnovik.digitalpump.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.digitalpump.api.ServiceAPI;
import com.calnovik.digitalpump.model.ClsDelay;
import com.calnovik.digitalpump.model.ClsRootcause;
import com.calnovik.digitalpump.model.ClsTimesheetPompaDetail;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.model.ClsItemGeneral;
import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.auth.account.ListDialog;
import app.pompa.callback.DelayListCallback;
import app.pompa.callback.DetailEndDateListener;
import app.pompa.callback.DetailStartDateListener;
import app.pompa.callback.DetailTimesheetSaveCallback;
import app.pompa.callback.DetailTimesheetUpdateCallback;
import app.pompa.callback.RootcauseDetailCallback;
import app.util.ApiContainer;

/**
 * One standby/breakdown row of a pump timesheet, opened from the timesheet's detail list: shows the
 * row and lets the user change its start, end, delay and rootcause. A row without a pid is created,
 * a row with one is updated.
 */
public class DetailTimesheetPompaDetailActivity extends AppCompatActivity implements View.OnClickListener {

    public SharedPreferences prefs;
    public String token, pid, cnUnit, startAt, endAt, delayValue;

    public TextView cnUnitText, durationHourText;
    public EditText startAtInput, endAtInput, delayEdit, rootcauseEdit;
    public Button saveButton;

    public SwitchDateTimeDialogFragment startDateTimeDialog, endDateTimeDialog;

    public List<ClsItemGeneral> delayItems = new ArrayList<>();
    public ArrayList<ClsDelay> delays = new ArrayList<>();
    public List<ClsItemGeneral> rootcauseItems = new ArrayList<>();
    public ArrayList<ClsRootcause> rootcauses = new ArrayList<>();

    /**
     * Shown while the row is sent; the save/update callbacks dismiss it.
     */
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_timesheet_pompa_detail);

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        token = prefs.getString("token", "");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.detail_standby_breakdown);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        pid = getIntent().getStringExtra("strPid");
        cnUnit = getIntent().getStringExtra("strCnUnit");
        startAt = getIntent().getStringExtra("strStartAt");
        endAt = getIntent().getStringExtra("strEndAt");
        delayValue = getIntent().getStringExtra("strDelayPompaKode");

        cnUnitText = findViewById(R.id.tv_cn_unit);
        durationHourText = findViewById(R.id.tv_duration_hour);
        startAtInput = findViewById(R.id.edt_start_at);
        endAtInput = findViewById(R.id.edt_end_at);
        delayEdit = findViewById(R.id.edt_delay);
        rootcauseEdit = findViewById(R.id.edt_rootcause);
        saveButton = findViewById(R.id.btn_save);

        cnUnitText.setText(cnUnit);
        durationHourText.setText(getIntent().getStringExtra("strDurationHour"));
        startAtInput.setText(startAt);
        endAtInput.setText(endAt);
        if (!TextUtils.isEmpty(delayValue)) {
            delayEdit.setText(delayValue + " - " + getIntent().getStringExtra("strDelayPompa"));
        }
        rootcauseEdit.setText(getIntent().getStringExtra("strRootcause"));

        startDateTimeDialog = newDateTimeDialog(startAt);
        startDateTimeDialog.setOnButtonClickListener(new DetailStartDateListener(this));
        endDateTimeDialog = newDateTimeDialog(endAt);
        endDateTimeDialog.setOnButtonClickListener(new DetailEndDateListener(this));

        startAtInput.setOnClickListener(this);
        endAtInput.setOnClickListener(this);
        delayEdit.setOnClickListener(this);
        rootcauseEdit.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        ServiceAPI.getClient().GetDelayPompa(token).enqueue(new DelayListCallback(this));
        // The rootcause choices belong to the row's current delay.
        if (!TextUtils.isEmpty(delayValue)) {
            ServiceAPI.getClient().GetDelayRootcause(token, delayValue).enqueue(new RootcauseDetailCallback(this));
        }
    }

    /**
     * A 24-hour picker in the device time zone that opens on the given "yyyy-MM-dd HH:mm:ss" time,
     * or on now when there is none.
     */
    public SwitchDateTimeDialogFragment newDateTimeDialog(String current) {
        SwitchDateTimeDialogFragment dialog = SwitchDateTimeDialogFragment.newInstance(
                getString(R.string.tanggal_dan_waktu),
                getString(android.R.string.ok),
                getString(android.R.string.cancel));
        dialog.setTimeZone(TimeZone.getDefault());
        dialog.set24HoursMode(true);
        dialog.setHighlightAMPMSelection(false);
        Date date = TextUtils.isEmpty(current) ? null : ApiContainer.parseDate2(current, "yyyy-MM-dd HH:mm:ss");
        dialog.setDefaultDateTime(date != null ? date : new Date());
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edt_start_at) {
            startDateTimeDialog.startAtCalendarView();
            startDateTimeDialog.show(getSupportFragmentManager(), "TAG_DATETIME_START");
        }

        if (v.getId() == R.id.edt_end_at) {
            endDateTimeDialog.startAtCalendarView();
            endDateTimeDialog.show(getSupportFragmentManager(), "TAG_DATETIME_END");
        }

        if (v.getId() == R.id.edt_delay) {
            ListDialog dialogDelay = new ListDialog(this, delayItems);
            dialogDelay.selectListener = (item, dialog) -> {
                delayEdit.setText(dialog.getText());
                delayValue = dialog.getValue();
                // A new delay has its own rootcauses, so the old one is cleared and the list
                // reloaded.
                rootcauseEdit.getText().clear();
                ServiceAPI.getClient().GetDelayRootcause(token, delayValue)
                        .enqueue(new RootcauseDetailCallback(DetailTimesheetPompaDetailActivity.this));
                item.popupWindow.dismiss();
            };
            dialogDelay.show("Pilih Delay", R.drawable.temp_ic_add);
        }

        if (v.getId() == R.id.edt_rootcause) {
            ListDialog dialogRootcause = new ListDialog(this, rootcauseItems);
            dialogRootcause.selectListener = (item, dialog) -> {
                rootcauseEdit.setText(dialog.getText());
                item.popupWindow.dismiss();
            };
            dialogRootcause.show("Pilih Rootcause", R.drawable.temp_ic_add);
        }

        if (v.getId() == R.id.btn_save) {
            boolean cancel = false;
            if (TextUtils.isEmpty(startAtInput.getText())) {
                startAtInput.setError(getString(R.string.is_required));
                cancel = true;
            }
            if (TextUtils.isEmpty(endAtInput.getText())) {
                endAtInput.setError(getString(R.string.is_required));
                cancel = true;
            }
            if (TextUtils.isEmpty(delayValue)) {
                delayEdit.setError(getString(R.string.is_required));
                cancel = true;
            }
            if (TextUtils.isEmpty(rootcauseEdit.getText())) {
                rootcauseEdit.setError(getString(R.string.is_required));
                cancel = true;
            }
            if (!cancel) {
                ApiContainer.showYesNoDialog(this, getString(R.string.confirmation), getString(R.string.is_correct), dialog -> {
                    dialog.dismissWithAnimation();
                    saveDetail();
                });
            }
        }
    }

    public void saveDetail() {
        ClsTimesheetPompaDetail detail = new ClsTimesheetPompaDetail();
        detail.setPid(pid);
        detail.setCn_unit(cnUnit);
        detail.setStart_at(startAt);
        detail.setEnd_at(endAt);
        detail.setDelay_pompa_kode(delayValue);
        detail.setDelay_rootcause(rootcauseEdit.getText().toString());

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.menyimpan_data));
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        if (TextUtils.isEmpty(pid)) {
            ServiceAPI.getClient().CreateTimesheetPompaDetail(token, detail).enqueue(new DetailTimesheetSaveCallback(this));
        } else {
            ServiceAPI.getClient().UpdateTimesheetPompaDetail(token, detail).enqueue(new DetailTimesheetUpdateCallback(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
