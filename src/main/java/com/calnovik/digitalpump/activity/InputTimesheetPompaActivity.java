/*
 * Shows one pump timesheet for a unit, date and shift, and lets the user add standby or breakdown
 * rows and save or send the header. onCreate fills the form from intent extras, starts the
 * delay-list request and calls loadTimesheetDetail, which fetches the detail rows, the HM readings
 * and the duration total. onClick handles every tap: the two date-time pickers, the delay and
 * rootcause pickers, adding a row, and the update and send actions, which run only after
 * validateInput finds no errors. The HM text watcher keeps the WH HM field equal to HM end minus
 * HM start. When the intent marks the sheet as not open, the editable fields are locked, the
 * action buttons are hidden and the validation section is shown.
 */
package com.calnovik.digitalpump.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;
import com.calnovik.digitalpump.api.ServiceAPI;
import com.calnovik.digitalpump.model.ClsDelay;
import com.calnovik.digitalpump.model.ClsRootcause;
import com.calnovik.digitalpump.model.ClsTimesheetPompa;
import com.calnovik.digitalpump.model.ClsTimesheetPompaDetail;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.pompa.callback.TimesheetSaveCallback;
import app.pompa.callback.TimesheetDateListener;
import app.pompa.callback.StartDateChangeListener;
import app.pompa.callback.DelayLoadCallback;
import app.pompa.callback.RootcauseLoadCallback;
import app.pompa.callback.SaveResultCallback;
import app.pompa.callback.ExitAfterSaveCallback;
import app.pompa.callback.ExitReturnCallback;
import app.p2h.adapter.PompaDetailAdapter;
import app.util.ApiContainer;
import app.auth.account.ListDialog;
import app.auth.account.MessageDialogHelper;
import app.auth.account.SnackbarHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import net.cachapa.expandablelayout.ExpandableLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener, HM text watcher and pull-to-refresh listener, so one onClick
 * branches on view id and one afterTextChanged serves both HM fields.
 */
public class InputTimesheetPompaActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher, SwipeRefreshLayout.OnRefreshListener {

    public RelativeLayout addStandbyBreakdownLayout;
    public RelativeLayout startTimeLayout;
    /**
     * Despite its name this is the row that opens the end-time picker; the picker fragment itself
     * is endDateTimeDialog2.
     */
    public RelativeLayout endDateTimeDialog;
    public RelativeLayout delayLayout;
    public RelativeLayout rootcauseLayout;

    public RelativeLayout whInputInfoLayout;
    public RelativeLayout whHmInfoLayout;
    public LinearLayout progressLayout;
    public LinearLayout noDataLayout;
    public LinearLayout failedLayout;
    public LinearLayout buttonLayout;
    public LinearLayout subtotalLayout;
    public LinearLayout validationLayout;

    public CustomSwipeToRefresh swipeRefresh;
    public SharedPreferences prefs;
    /**
     * Both pickers are set up in onCreate with the same options and differ only in their fragment
     * tag and their button listener.
     */
    public SwitchDateTimeDialogFragment startDateTimeDialog, endDateTimeDialog2;
    public MessageDialogHelper waitingDialog;

    /**
     * The picker label lists (delayItems, rootcauseItems) and the model lists (delays, rootcauses)
     * are public so that callbacks holding this activity can reach them; the delay and rootcause
     * pickers show whatever the label lists hold at the moment they open.
     */
    public List<ClsItemGeneral> delayItems = new ArrayList<ClsItemGeneral>();
    public ArrayList<ClsDelay> delays = new ArrayList<>();
    public List<ClsItemGeneral> rootcauseItems = new ArrayList<ClsItemGeneral>();
    public ArrayList<ClsRootcause> rootcauses = new ArrayList<>();
    public TextView durationHourLabel, cnUnitLabel, lokasiLabel;
    public EditText cnUnitEdit, tanggalEdit, shiftEdit, districtEdit, lokasiEdit, sistemPompaEdit, elevasiEdit, planDebitEdit, planPaEdit, planUaEdit;
    public EditText startAtEdit, endAtEdit, delayEdit, rootcauseEdit;
    public EditText hmAwalEdit, hmAkhirEdit, rpmEdit, whHmEdit, whInputEdit, remarksEdit;
    public EditText p2hAchEdit, createdAtEdit, createdByEdit, validationByEdit, validationAtEdit, validationRemarksEdit;
    /**
     * Header values copied from intent extras in onCreate; cnUnit, tanggal, shift and shiftGalrito
     * also key the detail request in loadTimesheetDetail.
     */
    public String token, pid, cnUnit, lokasi, tanggal, shift, shiftGalrito, district, sistemPompa, elevasi, planDebit, planPa, planUa;
    /**
     * startAt and endAt are read when a detail row is saved but are never assigned in this class;
     * they are public so code holding the activity can set them.
     */
    public String delayValue, startAt, endAt;
    public String hmAwal, hmAkhir, rpm, whHm, whInput, remarks, p2hAch, p2hCreatedAt, p2hCreatedBy, validationBy, validationAt, validationRemarks;
    /**
     * Filled from the "blIsOpen" extra in onCreate, where a missing extra yields false and
     * therefore a read-only sheet.
     */
    public Boolean isOpen;

    public ExpandableLayout standbyBreakdownLayout;
    public Button addButton, cancelButton, updateButton, sendButton, tryAgainButton;

    public RecyclerView detailRecyclerView;
    public ArrayList<ClsTimesheetPompaDetail> detailList = new ArrayList<>();
    /**
     * Field initializers run before onCreate, so this first adapter receives isOpen while it is
     * still null; loadTimesheetDetail replaces it with a new adapter built from the fetched list
     * and the intent value.
     */
    public PompaDetailAdapter detailAdapter = new PompaDetailAdapter(detailList, isOpen);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_input_timesheet_pompa);
        // The token read here is used for the delay list and the detail load, while each save call
        // reads it from prefs again.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        token = prefs.getString("token", "");

        final Date now = Calendar.getInstance().getTime();

        // Construct SwitchDateTimePicker
        startDateTimeDialog = (SwitchDateTimeDialogFragment) getSupportFragmentManager()
                .findFragmentByTag("TAG_DATETIME_FRAGMENT");
        // After a configuration change the fragment manager may already hold a picker under this
        // tag, so it is reused instead of creating a second instance.
        if (startDateTimeDialog == null) {
            startDateTimeDialog = SwitchDateTimeDialogFragment.newInstance(
                    getString(R.string.tanggal_dan_waktu),
                    getString(android.R.string.ok),
                    getString(android.R.string.cancel)
            );
        }
        TimeZone startTimeZone = TimeZone.getDefault();
        if (startTimeZone != null) {
            startDateTimeDialog.setTimeZone(startTimeZone);
        }
        // Pickers use 24-hour mode without AM/PM highlighting and open on the current moment
        // captured in now.
        startDateTimeDialog.set24HoursMode(true);
        startDateTimeDialog.setHighlightAMPMSelection(false);
        startDateTimeDialog.setDefaultDateTime(now);
        try {
            startDateTimeDialog.setSimpleDateMonthAndDayFormat(new SimpleDateFormat("MMMM dd", Locale.getDefault()));
        } catch (SwitchDateTimeDialogFragment.SimpleDateMonthAndDayFormatException e) {
            Log.e("TAG", e.getMessage());
        }

        // Set listener
        startDateTimeDialog.setOnButtonClickListener(new TimesheetDateListener(this));

        // The end picker uses a separate tag so that both pickers can be shown and restored
        // independently of each other.
        endDateTimeDialog2 = (SwitchDateTimeDialogFragment) getSupportFragmentManager()
                .findFragmentByTag("TAG_DATETIME_FRAGMENT_END");
        if (endDateTimeDialog2 == null) {
            endDateTimeDialog2 = SwitchDateTimeDialogFragment.newInstance(
                    getString(R.string.tanggal_dan_waktu),
                    getString(android.R.string.ok),
                    getString(android.R.string.cancel)
            );
        }
        TimeZone endTimeZone = TimeZone.getDefault();
        if (endTimeZone != null) {
            endDateTimeDialog2.setTimeZone(endTimeZone);
        }
        endDateTimeDialog2.set24HoursMode(true);
        endDateTimeDialog2.setHighlightAMPMSelection(false);
        endDateTimeDialog2.setDefaultDateTime(now);
        try {
            endDateTimeDialog2.setSimpleDateMonthAndDayFormat(new SimpleDateFormat("MMMM dd", Locale.getDefault()));
        } catch (SwitchDateTimeDialogFragment.SimpleDateMonthAndDayFormatException e) {
            Log.e("TAG", e.getMessage());
        }

        // Set listener
        endDateTimeDialog2.setOnButtonClickListener(new StartDateChangeListener(this));

        // These four views come from the shared library's resource class, not the app's R, because
        // the progress, failure and no-data layouts are defined there.
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        swipeRefresh = findViewById(R.id.csr_master);
        cnUnitLabel = findViewById(R.id.tv_cn_unit);
        lokasiLabel = findViewById(R.id.tv_lokasi);
        cnUnitEdit = findViewById(R.id.edt_cn_unit);
        tanggalEdit = findViewById(R.id.edt_tanggal);
        shiftEdit = findViewById(R.id.edt_shift);
        districtEdit = findViewById(R.id.edt_district);
        lokasiEdit = findViewById(R.id.edt_lokasi);
        sistemPompaEdit = findViewById(R.id.edt_sistem_pompa);
        elevasiEdit = findViewById(R.id.edt_elevasi);
        planDebitEdit = findViewById(R.id.edt_plan_debit);
        planPaEdit = findViewById(R.id.edt_plan_pa);
        planUaEdit = findViewById(R.id.edt_plan_ua);
        startAtEdit = findViewById(R.id.edt_start_at);
        endAtEdit = findViewById(R.id.edt_end_at);
        delayEdit = findViewById(R.id.edt_delay);
        rootcauseEdit = findViewById(R.id.edt_rootcause);
        hmAwalEdit = findViewById(R.id.edt_hm_awal);
        hmAkhirEdit = findViewById(R.id.edt_hm_akhir);
        rpmEdit = findViewById(R.id.edt_rpm);
        whInputEdit = findViewById(R.id.edt_wh_input);
        whHmEdit = findViewById(R.id.edt_wh_hm);
        remarksEdit = findViewById(R.id.edt_remarks);
        p2hAchEdit = findViewById(R.id.edt_p2h_ach);
        createdAtEdit = findViewById(R.id.edt_created_at);
        createdByEdit = findViewById(R.id.edt_created_by);
        durationHourLabel = findViewById(R.id.tv_duration_hour);
        CardView subTotalCard = findViewById(R.id.card_view_sub_total);
        validationByEdit = findViewById(R.id.edt_validation_by);
        validationAtEdit = findViewById(R.id.edt_validation_at);
        validationRemarksEdit = findViewById(R.id.edt_validation_remarks);

        buttonLayout = findViewById(R.id.lnr_button);
        subtotalLayout = findViewById(R.id.lnr_subtotal);
        validationLayout = findViewById(R.id.lnr_validation);
        addStandbyBreakdownLayout = findViewById(R.id.rlt_add_standby_breakdown);
        startTimeLayout = findViewById(R.id.rlt_pick_time_start_at);
        endDateTimeDialog = findViewById(R.id.rlt_pick_time_end_at);
        delayLayout = findViewById(R.id.rlt_pick_delay);
        rootcauseLayout = findViewById(R.id.rlt_pick_rootcause);
        whInputInfoLayout = findViewById(R.id.rlt_info_wh_input);
        whHmInfoLayout = findViewById(R.id.rlt_info_wh_hm);
        addButton = findViewById(R.id.btn_add);
        cancelButton = findViewById(R.id.btn_cancel);
        updateButton = findViewById(R.id.btn_update);
        sendButton = findViewById(R.id.btn_send);
        standbyBreakdownLayout = findViewById(R.id.expn_input_standby_breakdown);
        // The standby/breakdown input form starts collapsed; the add row toggles it, and cancel
        // collapses it again.
        standbyBreakdownLayout.collapse();

        Calendar.getInstance();
        Calendar.getInstance();

        waitingDialog = new MessageDialogHelper(InputTimesheetPompaActivity.this);

        detailRecyclerView = findViewById(R.id.rv_timesheet_pompa_detail);
        detailRecyclerView.setLayoutManager(new LinearLayoutManager(InputTimesheetPompaActivity.this, LinearLayoutManager.VERTICAL, false));
        detailRecyclerView.setAdapter(detailAdapter);

        pid = getIntent().getStringExtra("strPid");
        cnUnit = getIntent().getStringExtra("strCnUnit");
        lokasi = getIntent().getStringExtra("strLokasi");
        tanggal = getIntent().getStringExtra("strTanggal");
        shift = getIntent().getStringExtra("strShift");
        district = getIntent().getStringExtra("strDistrict");
        sistemPompa = getIntent().getStringExtra("strSistemPompa");
        elevasi = getIntent().getStringExtra("strElevasi");
        planDebit = getIntent().getStringExtra("strPlanDebit");
        planPa = getIntent().getStringExtra("strPlanPa");
        planUa = getIntent().getStringExtra("strPlanUa");
        hmAwal = getIntent().getStringExtra("strHmAwal");
        hmAkhir = getIntent().getStringExtra("strHmAkhir");
        rpm = getIntent().getStringExtra("strRpm");
        whHm = getIntent().getStringExtra("strWhHm");
        whInput = getIntent().getStringExtra("strWhInput");
        remarks = getIntent().getStringExtra("strRemarks");
        p2hAch = getIntent().getStringExtra("strP2hAch");
        p2hCreatedAt = getIntent().getStringExtra("strP2HCreatedAt");
        p2hCreatedBy = getIntent().getStringExtra("strP2HCreatedBy");
        // isOpen gates editing for the whole screen: it decides below which fields are locked, and
        // it is passed to every detail adapter.
        isOpen = getIntent().getBooleanExtra("blIsOpen", false);
        validationBy = getIntent().getStringExtra("strValidationBy");
        validationAt = getIntent().getStringExtra("strValidationAt");
        validationRemarks = getIntent().getStringExtra("strValidationRemarks");
        shiftGalrito = getIntent().getStringExtra("shiftGalrito");

        // A WH input that is missing, empty or the text "null" is shown as 0.0 until
        // loadTimesheetDetail replaces it with the computed value.
        if (whInput == null || whInput.isEmpty() || whInput.equals("") || whInput.equals("null") || whInput.equals(null)) {
            whInput = "0.0";
        }

        // Text watchers are attached only further down, so filling hmAwalEdit and hmAkhirEdit here
        // does not recompute WH HM; the intent's whHm is shown as given.
        cnUnitLabel.setText(cnUnit);
        lokasiLabel.setText(lokasi);
        cnUnitEdit.setText(cnUnit);
        tanggalEdit.setText(tanggal);
        // The galriTo shift is shown when present; otherwise the plain shift is shown.
        shiftEdit.setText(TextUtils.isEmpty(shiftGalrito)? shift: shiftGalrito);
        districtEdit.setText(district);
        lokasiEdit.setText(lokasi);
        sistemPompaEdit.setText(sistemPompa);
        elevasiEdit.setText(elevasi);
        planDebitEdit.setText(planDebit);
        planPaEdit.setText(planPa);
        planUaEdit.setText(planUa);
        hmAwalEdit.setText(hmAwal);
        hmAkhirEdit.setText(hmAkhir);
        rpmEdit.setText(rpm);
        whHmEdit.setText(whHm);
        whInputEdit.setText(whInput);
        remarksEdit.setText(remarks);
        p2hAchEdit.setText(p2hAch);
        createdAtEdit.setText(p2hCreatedAt);
        createdByEdit.setText(p2hCreatedBy);
        validationByEdit.setText(validationBy);
        validationAtEdit.setText(validationAt);
        validationRemarksEdit.setText(validationRemarks);

        // Action Bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(cnUnit);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The delay list is requested once per onCreate; DelayLoadCallback receives this activity,
        // and the delay picker reads delayItems when it is opened.
        ServiceAPI.getClient().GetDelayPompa(token).enqueue(new DelayLoadCallback(this));

        // Closed sheet: HM start, HM end, remarks and RPM are made fully non-interactive and
        // tinted as disabled, the add-row trigger and the action buttons are hidden, and the
        // validation fields become visible.
        if (isOpen == false) {
            addStandbyBreakdownLayout.setVisibility(View.GONE);
            hmAwalEdit.setEnabled(false);
            hmAwalEdit.setClickable(false);
            hmAwalEdit.setCursorVisible(false);
            hmAwalEdit.setFocusable(false);
            hmAwalEdit.setFocusableInTouchMode(false);
            hmAwalEdit.getBackground().setTint(ContextCompat.getColor(this, R.color.colorLine));
            hmAkhirEdit.setEnabled(false);
            hmAkhirEdit.setClickable(false);
            hmAkhirEdit.setCursorVisible(false);
            hmAkhirEdit.setFocusable(false);
            hmAkhirEdit.setFocusableInTouchMode(false);
            hmAkhirEdit.getBackground().setTint(ContextCompat.getColor(this, R.color.colorLine));
            remarksEdit.setEnabled(false);
            remarksEdit.setClickable(false);
            remarksEdit.setCursorVisible(false);
            remarksEdit.setFocusable(false);
            remarksEdit.setFocusableInTouchMode(false);
            remarksEdit.getBackground().setTint(ContextCompat.getColor(this, R.color.colorLine));
            rpmEdit.setEnabled(false);
            rpmEdit.setClickable(false);
            rpmEdit.setCursorVisible(false);
            rpmEdit.setFocusable(false);
            rpmEdit.setFocusableInTouchMode(false);
            rpmEdit.getBackground().setTint(ContextCompat.getColor(this, R.color.colorLine));
            validationLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
        } else {
            validationLayout.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.VISIBLE);
        }

        // onResume also calls loadTimesheetDetail, so on first launch the details are requested
        // twice in a row.
        loadTimesheetDetail();

        // OnClick Listener
        addStandbyBreakdownLayout.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        endDateTimeDialog.setOnClickListener(this);
        delayLayout.setOnClickListener(this);
        rootcauseLayout.setOnClickListener(this);
        whInputInfoLayout.setOnClickListener(this);
        whHmInfoLayout.setOnClickListener(this);
        addButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // The retry button uses its own listener, so its taps never pass through the id checks in
        // onClick.
        tryAgainButton.setOnClickListener(retryClickListener);
        startAtEdit.setOnClickListener(this);
        endAtEdit.setOnClickListener(this);
        delayEdit.setOnClickListener(this);
        rootcauseEdit.setOnClickListener(this);

        // Only the two HM fields are watched; any change to either one, including setText from the
        // detail load, recomputes WH HM in afterTextChanged.
        hmAwalEdit.addTextChangedListener(this);
        hmAkhirEdit.addTextChangedListener(this);

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        // The branches below are independent if blocks, each matched by view id, and a tap
        // triggers at most one of them because the ids differ.
        if (v.getId() == R.id.rlt_add_standby_breakdown) {
            if (standbyBreakdownLayout.isExpanded()) {
                standbyBreakdownLayout.collapse();
            } else {
                standbyBreakdownLayout.setExpanded(true, true);
            }
        }

        if (v.getId() == R.id.rlt_pick_time_start_at || v.getId() == R.id.edt_start_at) {
            // startAtCalendarView makes the picker open on its calendar page each time it is
            // shown, rather than on the page left from the previous use.
            startDateTimeDialog.startAtCalendarView();
            startDateTimeDialog.show(getSupportFragmentManager(), "TAG_DATETIME_FRAGMENT");
        }

        if (v.getId() == R.id.rlt_pick_time_end_at || v.getId() == R.id.edt_end_at) {
            endDateTimeDialog2.startAtCalendarView();
            endDateTimeDialog2.show(getSupportFragmentManager(), "TAG_DATETIME_FRAGMENT_END");
        }

        // The label text goes into the delay field and the item value into delayValue, which then
        // keys the rootcause request.
        if (v.getId() == R.id.rlt_pick_delay || v.getId() == R.id.edt_delay) {
            ListDialog dialogUA = new ListDialog(this, delayItems);
            dialogUA.selectListener = (item, dialog) -> {
                String fCode = dialog.getText();
                delayEdit.setText(fCode);
                delayValue = dialog.getValue();
                // The rootcause depends on the chosen delay, so any earlier rootcause is cleared
                // before the new rootcause list is requested.
                rootcauseEdit.getText().clear();
                ServiceAPI.getClient().GetDelayRootcause(token, delayValue)
                        .enqueue(new RootcauseLoadCallback(InputTimesheetPompaActivity.this));
                item.popupWindow.dismiss();
            };
            dialogUA.show("Pilih Delay", R.drawable.temp_ic_add);
        }

        // The rootcause picker shows rootcauseItems as they stand when it opens; if the request
        // for the chosen delay has not returned yet, the list is still the previous one.
        if (v.getId() == R.id.rlt_pick_rootcause || v.getId() == R.id.edt_rootcause) {
            ListDialog dialogUA = new ListDialog(this, rootcauseItems);
            dialogUA.selectListener = (item, dialog) -> {
                String fCode = dialog.getText();
                // Only the label text of the rootcause is kept; the item value is read and
                // discarded.
                dialog.getValue();
                rootcauseEdit.setText(fCode);
                item.popupWindow.dismiss();
            };
            dialogUA.show("Pilih Rootcause", R.drawable.temp_ic_add);
        }

        // The two info rows only show a yellow snackbar explaining the WH input or WH HM field; no
        // data changes.
        if (v.getId() == R.id.rlt_info_wh_input) {
            new SnackbarHelper(InputTimesheetPompaActivity.this, getString(R.string.wh_input_desc), "kuning");
        }

        if (v.getId() == R.id.rlt_info_wh_hm) {
            new SnackbarHelper(InputTimesheetPompaActivity.this, getString(R.string.wh_hm_desc), "kuning");
        }

        // Every empty field among start, end, delay and rootcause gets its error at once, because
        // no check returns early.
        if (v.getId() == R.id.btn_add) {
            String txtStartAt = startAtEdit.getText().toString().trim();
            String txtEndAt = endAtEdit.getText().toString().trim();
            String txtDelay = delayEdit.getText().toString().trim();
            String txtRootcause = rootcauseEdit.getText().toString().trim();

            Boolean cancel = false;

            if (TextUtils.isEmpty(txtStartAt)) {
                startAtEdit.setError(getString(R.string.is_required));
                cancel = true;
            }

            if (TextUtils.isEmpty(txtEndAt)) {
                endAtEdit.setError(getString(R.string.is_required));
                cancel = true;
            }

            if (TextUtils.isEmpty(txtDelay)) {
                delayEdit.setError(getString(R.string.is_required));
                cancel = true;
            }

            if (TextUtils.isEmpty(txtRootcause)) {
                rootcauseEdit.setError(getString(R.string.is_required));
                cancel = true;
            }

            if (!cancel) {
                // The row is saved only after the user confirms; the waiting dialog is shown first
                // and stays up until SaveResultCallback handles the result.
                ApiContainer.showYesNoDialog(
                        InputTimesheetPompaActivity.this,
                        getString(R.string.confirmation),
                        getString(R.string.is_correct),
                        dialog -> {
                            waitingDialog.showMessage(getString(R.string.mohon_tunggu), getString(R.string.menyimpan_data));

                            ClsTimesheetPompaDetail clsTimesheetPompaDetail = new ClsTimesheetPompaDetail();
                            clsTimesheetPompaDetail.setTanggal(String.valueOf(tanggalEdit.getText()));
                            clsTimesheetPompaDetail.setShift(shift);
                            clsTimesheetPompaDetail.setShift_galrito(shiftGalrito);
                            clsTimesheetPompaDetail.setCn_unit(String.valueOf(cnUnitEdit.getText()));
                            // start_at and end_at come from the startAt and endAt fields, not from
                            // the edit text; String.valueOf turns an unset field into the text
                            // "null".
                            clsTimesheetPompaDetail.setStart_at(String.valueOf(startAt));
                            clsTimesheetPompaDetail.setEnd_at(String.valueOf(endAt));
                            // The delay code is the first three characters of the shown delay
                            // label; a label shorter than three characters would throw
                            // StringIndexOutOfBoundsException inside the confirm handler.
                            clsTimesheetPompaDetail.setDelay_pompa_kode(String.valueOf(delayEdit.getText()).substring(0,3));
                            clsTimesheetPompaDetail.setDelay_rootcause(String.valueOf(rootcauseEdit.getText()));

                            ServiceAPI.getClient().CreateTimesheetPompaDetail(prefs.getString("token", ""), clsTimesheetPompaDetail)
                                    .enqueue(new SaveResultCallback(InputTimesheetPompaActivity.this));
                        }
                );
            }
        }

        // Cancel clears the four standby/breakdown inputs and collapses the form; delayValue and
        // the loaded rootcause list are kept.
        if (v.getId() == R.id.btn_cancel) {
            startAtEdit.getText().clear();
            endAtEdit.getText().clear();
            delayEdit.getText().clear();
            rootcauseEdit.getText().clear();
            standbyBreakdownLayout.collapse();
        }

        // Update saves the header and then leaves through ExitAfterSaveCallback; unlike send, it
        // does not include shiftGalrito.
        if (v.getId() == R.id.btn_update) {
            // validateInput returns true when something is wrong, so the negation lets the save go
            // ahead only when every check passes.
            if (!validateInput())
            {
                ApiContainer.showYesNoDialog(
                        InputTimesheetPompaActivity.this,
                        getString(R.string.confirmation),
                        getString(R.string.is_correct),
                        dialog -> {
                            waitingDialog.showMessage(getString(R.string.mohon_tunggu), getString(R.string.menyimpan_data));

                            ClsTimesheetPompa clsTimesheetPompa = new ClsTimesheetPompa();
                            clsTimesheetPompa.setPid(pid);
                            // The header keys (pid, date, shift, unit) come from the intent
                            // values, while HM, RPM and remarks come from the current field
                            // contents.
                            clsTimesheetPompa.setTanggal(tanggal);
                            clsTimesheetPompa.setShift(shift);
                            clsTimesheetPompa.setCn_unit(cnUnit);
                            clsTimesheetPompa.setHm_awal(String.valueOf(hmAwalEdit.getText()));
                            clsTimesheetPompa.setHm_akhir(String.valueOf(hmAkhirEdit.getText()));
                            clsTimesheetPompa.setRpm(String.valueOf(rpmEdit.getText()));
                            clsTimesheetPompa.setRemarks(String.valueOf(remarksEdit.getText()));

                            Log.d("wkwkw", "TULUUUUUUUUUT");

                            ServiceAPI.getClient().CreateTimesheetPompa(prefs.getString("token", ""), clsTimesheetPompa)
                                    .enqueue(new ExitAfterSaveCallback(InputTimesheetPompaActivity.this));
                        }
                );
            }
        }

        // Send takes one of two paths: with no pid the header is created and flagged for sending
        // in one call; with a pid only the id goes to the send endpoint.
        if (v.getId() == R.id.btn_send) {
            if (!validateInput())
            {
                ApiContainer.showYesNoDialog(
                        InputTimesheetPompaActivity.this,
                        getString(R.string.confirmation),
                        getString(R.string.is_correct),
                        dialog -> {
                            waitingDialog.showMessage(getString(R.string.mohon_tunggu), getString(R.string.menyimpan_data));

                            // TextUtils.isEmpty is true for both null and empty, so a missing
                            // "strPid" extra takes the create path.
                            if (TextUtils.isEmpty(pid)) {
                                ClsTimesheetPompa clsTimesheetPompa = new ClsTimesheetPompa();
                                clsTimesheetPompa.setPid(pid);
                                clsTimesheetPompa.setTanggal(tanggal);
                                clsTimesheetPompa.setShift(shift);
                                clsTimesheetPompa.setShiftGalrito(shiftGalrito);
                                clsTimesheetPompa.setCn_unit(cnUnit);
                                clsTimesheetPompa.setHm_awal(String.valueOf(hmAwalEdit.getText()));
                                clsTimesheetPompa.setHm_akhir(String.valueOf(hmAkhirEdit.getText()));
                                clsTimesheetPompa.setRpm(String.valueOf(rpmEdit.getText()));
                                clsTimesheetPompa.setRemarks(String.valueOf(remarksEdit.getText()));
                                // The send flag "1" makes this create call also act as the send,
                                // and ExitReturnCallback handles the result.
                                clsTimesheetPompa.setSend_gl_status("1");

                                ServiceAPI.getClient().CreateTimesheetPompa(prefs.getString("token", ""), clsTimesheetPompa)
                                        .enqueue(new ExitReturnCallback(InputTimesheetPompaActivity.this));
                            } else {
                                ClsTimesheetPompa clsTimesheetPompa = new ClsTimesheetPompa();
                                clsTimesheetPompa.setPid(pid);

                                ServiceAPI.getClient().SendGLTimesheetPompa(prefs.getString("token", ""), clsTimesheetPompa)
                                        .enqueue(new TimesheetSaveCallback(InputTimesheetPompaActivity.this));
                            }
                        }
                );
            }
        }
    }

    /**
     * Runs only for the retry button, which appears when a detail load fails or reports a false
     * status.
     */
    public final View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (tryAgainButton.equals(v)) {
                loadTimesheetDetail();
            }
        }
    };

    public final void loadTimesheetDetail() {
        // Each load resets the screen to its loading state: only the progress view is visible
        // until a callback decides between the list, no-data and failure views.
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        detailRecyclerView.setVisibility(View.GONE);
        subtotalLayout.setVisibility(View.GONE);

        // Details are requested by unit, date, shift and shiftGalrito, so the same unit and date
        // with a different galrito shift give a different result.
        Call<ClsTimesheetPompaDetail.Return> call = ServiceAPI.getClient().GetTimesheetPompaDetail(token, cnUnit, tanggal, shift, shiftGalrito);

        call.enqueue(new Callback<ClsTimesheetPompaDetail.Return>() {
            @Override
            public void onFailure(Call<ClsTimesheetPompaDetail.Return> call, Throwable t) {

                // On a network failure the failure view replaces the progress view, and the
                // refresh spinner stops so that a new pull can start another load.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onResponse(Call<ClsTimesheetPompaDetail.Return> call, Response<ClsTimesheetPompaDetail.Return> response) {
                if (response.isSuccessful()) {
                    ClsTimesheetPompaDetail.Return details = response.body();
                    // A successful HTTP response with a false status still counts as a failure;
                    // the progress view and the spinner are cleared after either outcome.
                    if (details.getStatus()) {
                        detailList = details.getData();

                        // If this shift's header already exists, its HM values are shown and HM
                        // start is locked; otherwise the previous shift's HM end becomes this
                        // shift's HM start and is locked. With neither, HM start stays editable.
                        // Each setText here fires afterTextChanged and refreshes WH HM.
                        if (details.getTimesheet_pompa() != null)
                        {
                            hmAwalEdit.setText(details.getTimesheet_pompa().getHm_awal());
                            hmAwalEdit.setEnabled(false);
                            hmAwalEdit.setClickable(false);
                            hmAwalEdit.setCursorVisible(false);
                            hmAwalEdit.setFocusable(false);
                            hmAwalEdit.setFocusableInTouchMode(false);
                            hmAwalEdit.getBackground().setTint(ContextCompat.getColor(InputTimesheetPompaActivity.this, R.color.colorLine));
                            hmAkhirEdit.setText(details.getTimesheet_pompa().getHm_akhir());
                        } else if (details.getTimesheet_pompa_sebelum() != null) {
                            hmAwalEdit.setEnabled(false);
                            hmAwalEdit.setClickable(false);
                            hmAwalEdit.setCursorVisible(false);
                            hmAwalEdit.setFocusable(false);
                            hmAwalEdit.setFocusableInTouchMode(false);
                            hmAwalEdit.getBackground().setTint(ContextCompat.getColor(InputTimesheetPompaActivity.this, R.color.colorLine));
                            hmAwalEdit.setText(details.getTimesheet_pompa_sebelum().getHm_akhir());
                        }

                        if (details.getTimesheet_pompa_detail_total() != null) {
                            durationHourLabel.setText(details.getTimesheet_pompa_detail_total().getTotal_duration_hour());
                            // WH input is the 12-hour shift minus the recorded standby/breakdown
                            // hours, for example a total of "3.5" gives 8.5; a total that is not a
                            // number throws NumberFormatException here.
                            float whInputVal = 12 - Float.parseFloat(details.getTimesheet_pompa_detail_total().getTotal_duration_hour());
                            whInputEdit.setText(String.valueOf(whInputVal));
                            subtotalLayout.setVisibility(View.VISIBLE);
                        } else {
                            subtotalLayout.setVisibility(View.GONE);
                        }

                        // A new adapter is set on every load instead of updating the old one,
                        // because detailList is reassigned to the list from the response.
                        detailAdapter = new PompaDetailAdapter(detailList, isOpen);
                        detailRecyclerView.setAdapter(detailAdapter);
                        detailAdapter.notifyDataSetChanged();
                        // The empty state is chosen by list size, so a successful load with zero
                        // rows shows the no-data view instead of the list.
                        if (detailList.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                            detailRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            detailRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // The views are looked up by id rather than read from the fields, but they are the same HM
        // and WH HM views; whHmEdit is reassigned to the view it already held.
        EditText hmAwal = findViewById(R.id.edt_hm_awal);
        EditText hmAkhir = findViewById(R.id.edt_hm_akhir);
        whHmEdit = findViewById(R.id.edt_wh_hm);

        try {
            // WH from HM: end minus start, rounded to two decimals
            double calcWh = Float.parseFloat(String.valueOf(hmAkhir.getText())) - Float.parseFloat(String.valueOf(hmAwal.getText()));
            // Rounding to two decimals removes float noise: HM end "105.3" minus HM start "100"
            // gives about 5.300003 as a float, which times 100 rounds to 530, giving 5.3.
            calcWh = Math.round(calcWh * 100.0) / 100.0;

            // When either HM field is empty or not a number, parseFloat throws before this line
            // and WH HM keeps its previous value.
            whHmEdit.setText(String.valueOf(calcWh));
        } catch (NumberFormatException e) {
            // Incomplete or non-numeric HM input is ignored
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes the screen without saving; super still gets the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the same load; the spinner is stopped in each callback branch.
        loadTimesheetDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume makes the list reflect rows added, changed or removed while another
        // screen was in front.
        loadTimesheetDetail();
    }

    // Returns true when the input is invalid
    public final Boolean validateInput()
    {
        // Every check runs even after an earlier one fails, so all errors are marked in one pass
        // and more than one dialog can appear.
        String txtHmAwal = hmAwalEdit.getText().toString().trim();
        String txtHmAkhir = hmAkhirEdit.getText().toString().trim();
        String txtRpm = rpmEdit.getText().toString().trim();
        String txtWhInput = whInputEdit.getText().toString().trim();
        String txtWhHm = whHmEdit.getText().toString().trim();

        Boolean cancel = false;

        if (TextUtils.isEmpty(txtHmAwal)) {
            hmAwalEdit.setError(getString(R.string.is_required));
            cancel = true;
        }

        if (TextUtils.isEmpty(txtHmAkhir)) {
            hmAkhirEdit.setError(getString(R.string.is_required));
            cancel = true;
        }

        if (TextUtils.isEmpty(txtRpm)) {
            rpmEdit.setError(getString(R.string.is_required));
            cancel = true;
        }

        // An empty WH HM is marked required; otherwise both WH fields must hold numbers here, and
        // a non-numeric value (or an empty WH input) throws NumberFormatException. A value of
        // exactly 12 passes; only values above 12 are rejected.
        if (TextUtils.isEmpty(txtWhHm)) {
            whHmEdit.setError(getString(R.string.is_required));
            cancel = true;
        } else if (Float.parseFloat(txtWhHm) > 12) {
            whHmEdit.setError(getString(R.string.wh_tidak_lebih_12_jam));
            ApiContainer.showTitledDialog(this, getString(R.string.oops), getString(R.string.wh_tidak_lebih_12_jam));
            cancel = true;
        }

        // whInputEdit normally holds 12 minus the total duration from the last load, or 0.0 from
        // onCreate, so it goes above 12 only when that total is negative.
        if (Float.parseFloat(txtWhInput) > 12) {
            whInputEdit.setError(getString(R.string.wh_tidak_lebih_12_jam));
            cancel = true;
            ApiContainer.showTitledDialog(this, getString(R.string.oops), getString(R.string.wh_tidak_lebih_12_jam));
        }

        // Callers treat true as "do not save"; update and send both proceed only on false.
        return cancel;
    }
}
