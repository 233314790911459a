/*
 * Shows one pump timesheet for validation: header values arrive as intent extras and fill
 * EditTexts, while the standby and breakdown rows for the same unit, date, shift and GALRITO shift
 * are fetched through ServiceAPI and listed in a RecyclerView. The activity is the click listener
 * for the buttons and pickers, and it is the text watcher that turns the HM start and end readings
 * into WH HM. The user can add a row after choosing start and end times, a delay and a root cause,
 * reset the rows, or submit the HM values, remarks and RPM. Each of these first asks for
 * confirmation, then shows a loading dialog and hands the response to a callback object that
 * receives this activity. Most state sits in public fields such as token, the shifts, delayValue,
 * startAt and endAt, so any code holding the activity can reach it.
 */
package com.calnovik.digitalpump.activity;

import android.content.Context;
import android.content.Intent;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;
import com.calnovik.digitalpump.api.ServiceAPI;
import com.calnovik.digitalpump.model.ClsDelay;
import com.calnovik.digitalpump.model.ClsRootcause;
import com.calnovik.digitalpump.model.ClsTimesheetPompa;
import com.calnovik.digitalpump.model.ClsTimesheetPompaDetail;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.pompa.callback.ValidasiDelayCallback;
import app.pompa.callback.ValidasiRootcauseCallback;
import app.pompa.callback.ValidasiSubmitCallback;
import app.pompa.callback.ValidasiDetailCallback;
import app.pompa.callback.ValidasiStartDateListener;
import app.pompa.callback.ValidasiEndDateListener;
import app.pompa.callback.ValidasiResetCallback;
import app.p2h.adapter.PompaDetailAdapter;
import app.util.ApiContainer;
import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;
import app.auth.account.MessageDialogHelper;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;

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
 * Implements View.OnClickListener for the buttons, info rows and pickers. It implements
 * TextWatcher only for the HM end field, so the branches in onClick and the recalculation in
 * afterTextChanged are the activity's own callbacks.
 */
public class DetailValidasiTimesheetPompaActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher{
    public LinearLayout progressLayout, failedConnectLayout, noDataLayout, subtotalLayout;

    public CustomSwipeToRefresh refreshLayout;

    public TextView cnUnitLabel, lokasiLabel, durationHourText;

    /**
     * These inputs are filled once in onCreate from intent extras. Submit reads back the HM pair,
     * WH HM, WH input, validation remarks and RPM. Add and reset read the date and unit inputs,
     * and Add also reads the start, end, delay and root cause inputs.
     */
    public EditText cnUnitInput, tanggalInput, shiftInput, districtInput, lokasiInput, sistemPompaInput, elevasiInput, planDebitInput, planPaInput, planUaInput, p2hAchInput,
            hmAwalInput, hmAkhirInput, whInputField, whHmInput, remarksInput,
            p2hCreatedAtInput, p2hCreatedByInput,
            timesheetCreatedAtInput, timesheetCreatedByInput, validationRemarksInput,
            startAtInput, endAtInput, delayInput, rootcauseInput, rpmInput;

    public Button tryAgainButton, addButton, cancelButton, submitButton, resetButton;

    public ExpandableLayout standbyBreakdownLayout;

    public RecyclerView timesheetDetailList;

    /**
     * Holds the rows shown in the list. Each successful load replaces both this list and the
     * adapter with new ones, so the initial pair only shows an empty list until the first response
     * arrives.
     */
    public ArrayList<ClsTimesheetPompaDetail> details = new ArrayList<>();
    public PompaDetailAdapter detailAdapter = new PompaDetailAdapter(details, true);

    public SharedPreferences prefs;
    /**
     * String values copied from the intent extras. cnUnit, date, shift and shiftGalrito key the
     * detail load, and shift and shiftGalrito are also sent by add and reset. token is read once
     * from preferences in onCreate, while the three posts read it again at send time.
     */
    public String token, pid, cnUnit, location, date, shift, shiftGalrito, district, sistemPompa, elevasi, planDebit, planPa, planUa, hmAwal, hmAkhir, whHm, whInput,
            remarks, p2hCreatedAt, p2hCreatedBy, p2hAch, timesheetCreatedAt, timesheetCreatedBy, rpm;

    public RelativeLayout addStandbyLayout, whInputInfoLayout, whHmInfoLayout, pickDelayLayout, pickRootcauseLayout;

    public MessageDialogHelper loadingDialog;

    /**
     * startAt and endAt are what Add sends as the row's start and end. delayValue holds the value
     * of the chosen delay item and keys the root cause request.
     */
    public String startAt, endAt, delayValue;

    /**
     * Passed to a new ListDialog each time the delay or root cause picker is opened.
     */
    public List<ClsItemGeneral> delayItems = new ArrayList<>(), rootcauseItems = new ArrayList<>();

    public ArrayList<ClsDelay> delays = new ArrayList<>();
    public ArrayList<ClsRootcause> rootcauses = new ArrayList<>();

    /**
     * Two date-time dialogs, one for each end of a standby or breakdown row. Each dialog carries
     * its own listener object, and that object receives this activity.
     */
    public SwitchDateTimeDialogFragment startDateTimePicker, endDateTimePicker;

    /**
     * Kept apart from onClick so that the retry button only reloads the detail list. The equals
     * check makes it do nothing if it is attached to any other view.
     */
    public final View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(tryAgainButton.equals(v)){
                loadTimesheetPompaDetail();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_validasi_timesheet_pompa);

        // The token comes from the private "opage" preferences. If the key is absent, an empty
        // string is used and still passed to every request.
        prefs   =   getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        token   =   prefs.getString("token", "");

        // One timestamp is taken so that both pickers default to the same date and time.
        Date currentDateAndTime = Calendar.getInstance().getTime();

        // startDateTimePicker
        final String TAG_START_DATETIME_FRAGMENT = "TAG_DATETIME_FRAGMENT";
        // An existing picker is reused by tag, for example after the activity is recreated.
        // Otherwise a new one is built. Each picker uses its own tag string.
        startDateTimePicker = (SwitchDateTimeDialogFragment) getSupportFragmentManager().findFragmentByTag(TAG_START_DATETIME_FRAGMENT);

        if (startDateTimePicker == null) {
            startDateTimePicker = SwitchDateTimeDialogFragment.newInstance(
                    getString(R.string.tanggal_dan_waktu),
                    getString(android.R.string.ok),
                    getString(android.R.string.cancel)
            );
        }

        // picker defaults: time zone and current date
        TimeZone startTimeZone = TimeZone.getDefault();
        if (startTimeZone != null) {
            startDateTimePicker.setTimeZone(startTimeZone);
        }
        startDateTimePicker.set24HoursMode(true);
        startDateTimePicker.setHighlightAMPMSelection(false);
        startDateTimePicker.setDefaultDateTime(currentDateAndTime);

        // The month-and-day format setter can throw the library's own checked exception. The
        // exception is only logged, and setup continues.
        try {
            startDateTimePicker.setSimpleDateMonthAndDayFormat(new SimpleDateFormat("MMMM dd", Locale.getDefault()));
        } catch (SwitchDateTimeDialogFragment.SimpleDateMonthAndDayFormatException e) {
            Log.e("TAG", e.getMessage());
        }

        // The listener receives this activity and acts on it when a dialog button is pressed.
        startDateTimePicker.setOnButtonClickListener(new ValidasiStartDateListener(this));

        // endDateTimePicker
        final String TAG_END_DATETIME_FRAGMENT = "TAG_END_DATETIME_FRAGMENT";
        // Its tag differs from the start picker's tag, so findFragmentByTag returns each picker's
        // own instance. onClick shows each picker under the same tag it is looked up by.
        endDateTimePicker = (SwitchDateTimeDialogFragment) getSupportFragmentManager().findFragmentByTag(TAG_END_DATETIME_FRAGMENT);

        if (endDateTimePicker == null) {
            endDateTimePicker = SwitchDateTimeDialogFragment.newInstance(
                    getString(R.string.tanggal_dan_waktu),
                    getString(android.R.string.ok),
                    getString(android.R.string.cancel)
            );
        }

        // picker defaults: time zone and current date
        TimeZone endTimeZone = TimeZone.getDefault();
        if (endTimeZone != null) {
            endDateTimePicker.setTimeZone(endTimeZone);
        }
        endDateTimePicker.set24HoursMode(true);
        endDateTimePicker.setHighlightAMPMSelection(false);
        endDateTimePicker.setDefaultDateTime(currentDateAndTime);

        try {
            endDateTimePicker.setSimpleDateMonthAndDayFormat(new SimpleDateFormat("MMMM dd", Locale.getDefault()));
        } catch (SwitchDateTimeDialogFragment.SimpleDateMonthAndDayFormatException e) {
            Log.e("TAG", e.getMessage());
        }

        endDateTimePicker.setOnButtonClickListener(new ValidasiEndDateListener(this));

        // The progress, failed, no-data and retry views use the com.calnovik.onepama R class. The
        // remaining views use this module's R.
        progressLayout      =   findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout =   findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout        =   findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        tryAgainButton      =   findViewById(com.calnovik.onepama.R.id.btn_try_again);
        refreshLayout       =   findViewById(R.id.csr_master);
        cnUnitLabel         =   findViewById(R.id.tv_cn_unit);
        lokasiLabel         =   findViewById(R.id.tv_lokasi);
        cnUnitInput         =   findViewById(R.id.edt_cn_unit);
        tanggalInput        =   findViewById(R.id.edt_tanggal);
        shiftInput          =   findViewById(R.id.edt_shift);
        districtInput       =   findViewById(R.id.edt_district);
        lokasiInput         =   findViewById(R.id.edt_lokasi);
        sistemPompaInput    =   findViewById(R.id.edt_sistem_pompa);
        elevasiInput        =   findViewById(R.id.edt_elevasi);
        planDebitInput      =   findViewById(R.id.edt_plan_debit);
        planPaInput         =   findViewById(R.id.edt_plan_pa);
        planUaInput         =   findViewById(R.id.edt_plan_ua);
        hmAwalInput         =   findViewById(R.id.edt_hm_awal);
        hmAkhirInput        =   findViewById(R.id.edt_hm_akhir);
        whInputField        =   findViewById(R.id.edt_wh_input);
        whHmInput           =   findViewById(R.id.edt_wh_hm);
        remarksInput        =   findViewById(R.id.edt_remarks);
        p2hAchInput         =   findViewById(R.id.edt_p2h_ach);
        p2hCreatedAtInput   =   findViewById(R.id.edt_created_at);
        p2hCreatedByInput   =   findViewById(R.id.edt_created_by);
        durationHourText    =   findViewById(R.id.tv_duration_hour);
        CardView subTotalCard   =   findViewById(R.id.card_view_sub_total);
        subtotalLayout      =   findViewById(R.id.lnr_subtotal);

        timesheetCreatedAtInput     =   findViewById(R.id.edt_timesheet_created_at);
        timesheetCreatedByInput     =   findViewById(R.id.edt_timesheet_created_by);
        validationRemarksInput      =   findViewById(R.id.edt_validation_remarks);

        startAtInput        =   findViewById(R.id.edt_start_at);
        endAtInput          =   findViewById(R.id.edt_end_at);
        delayInput          =   findViewById(R.id.edt_delay);
        rootcauseInput      =   findViewById(R.id.edt_rootcause);
        addButton           =   findViewById(R.id.btn_add);
        cancelButton        =   findViewById(R.id.btn_cancel);

        standbyBreakdownLayout  =   findViewById(R.id.expn_input_standby_breakdown);
        // The form starts collapsed. It opens only through the add standby toggle, and Cancel
        // collapses it again.
        standbyBreakdownLayout.collapse();

        addStandbyLayout    =   findViewById(R.id.rlt_add_standby_breakdown);
        pickDelayLayout     =   findViewById(R.id.rlt_pick_delay);
        pickRootcauseLayout =   findViewById(R.id.rlt_pick_rootcause);

        whInputInfoLayout   =   findViewById(R.id.rlt_info_wh_input);
        whHmInfoLayout      =   findViewById(R.id.rlt_info_wh_hm);
        submitButton        =   findViewById(R.id.btn_submit);
        resetButton         =   findViewById(R.id.btn_reset);

        rpmInput            =   findViewById(R.id.edt_rpm);

        loadingDialog       =   new MessageDialogHelper(this);

        timesheetDetailList         =   findViewById(R.id.rv_timesheet_pompa_detail);
        timesheetDetailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Binds the initially empty adapter; a successful load swaps in a new one.
        timesheetDetailList.setAdapter(detailAdapter);

        Intent intent = getIntent();

        // An extra that is missing from the intent comes back as null, and setText with null shows
        // an empty field.
        pid             =   intent.getStringExtra("strPid");
        cnUnit          =   intent.getStringExtra("strCnUnit");
        location        =   intent.getStringExtra("strLokasi");
        date            =   intent.getStringExtra("strTanggal");
        shift           =   intent.getStringExtra("strShift");
        district        =   intent.getStringExtra("strDistrict");
        sistemPompa     =   intent.getStringExtra("strSistemPompa");
        elevasi         =   intent.getStringExtra("strElevasi");
        planDebit       =   intent.getStringExtra("strPlanDebit");
        planPa          =   intent.getStringExtra("strPlanPa");
        planUa          =   intent.getStringExtra("strPlanUa");
        hmAwal          =   intent.getStringExtra("strHmAwal");
        hmAkhir         =   intent.getStringExtra("strHmAkhir");
        whHm            =   intent.getStringExtra("strWhHm");
        whInput         =   intent.getStringExtra("strWhInput");
        remarks         =   intent.getStringExtra("strRemarks");
        p2hAch          =   intent.getStringExtra("strP2hAch");
        p2hCreatedAt    =   intent.getStringExtra("strP2HCreatedAt");
        p2hCreatedBy    =   intent.getStringExtra("strP2HCreatedBy");
        timesheetCreatedAt  =   intent.getStringExtra("strTimesheetCreatedAt");
        timesheetCreatedBy  =   intent.getStringExtra("strTimesheetCreatedBy");
        rpm             =   intent.getStringExtra("rpm");
        shiftGalrito      =   intent.getStringExtra("strShiftGalrito");

        // A missing or empty extra, or the text "null", becomes "0.0". This gives the WH input
        // field a parseable number before any load overwrites it.
        if(whInput == null || whInput.isEmpty() || whInput.equals("") || whInput.equals("null") || whInput.equals(null)) {
            whInput =  "0.0";
        }

        // Set value
        cnUnitLabel.setText(cnUnit);
        lokasiLabel.setText(location);
        cnUnitInput.setText(cnUnit);
        tanggalInput.setText(date);
        // The GALRITO shift is shown when it is present, and the plain shift otherwise. The load and
        // the posts still send both values.
        shiftInput.setText(TextUtils.isEmpty(shiftGalrito) ? shift : shiftGalrito);
        districtInput.setText(district);
        lokasiInput.setText(location);
        sistemPompaInput.setText(sistemPompa);
        elevasiInput.setText(elevasi);
        planDebitInput.setText(planDebit);
        planPaInput.setText(planPa);
        planUaInput.setText(planUa);
        p2hAchInput.setText(p2hAch);
        hmAwalInput.setText(hmAwal);
        hmAkhirInput.setText(hmAkhir);
        whHmInput.setText(whHm);
        whInputField.setText(whInput);
        remarksInput.setText(remarks);
        p2hCreatedAtInput.setText(p2hCreatedAt);
        p2hCreatedByInput.setText(p2hCreatedBy);
        timesheetCreatedAtInput.setText(timesheetCreatedAt);
        timesheetCreatedByInput.setText(timesheetCreatedBy);
        rpmInput.setText(rpm);

        // The title is the unit code. The up arrow is handled in onOptionsItemSelected.
        ActionBar actionBar =   getSupportActionBar();

        if(actionBar !=   null) {
            actionBar.setTitle(cnUnit);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Requests the delay list once per creation. The ValidasiDelayCallback handler receives
        // this activity, which holds delayItems for the delay picker.
        ServiceAPI.getClient().GetDelayPompa(token).enqueue(new ValidasiDelayCallback(DetailValidasiTimesheetPompaActivity.this));

        // Loads the rows immediately, and onResume loads them again.
        loadTimesheetPompaDetail();

        whInputInfoLayout.setOnClickListener(this);
        whHmInfoLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        startAtInput.setOnClickListener(this);
        endAtInput.setOnClickListener(this);
        delayInput.setOnClickListener(this);

        addButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        tryAgainButton.setOnClickListener(retryClickListener);

        // Only the HM end field is watched. WH HM is therefore recomputed when HM akhir changes,
        // but not when HM awal changes.
        hmAkhirInput.addTextChangedListener(this);

        addStandbyLayout.setOnClickListener(this);
        pickDelayLayout.setOnClickListener(this);
        pickRootcauseLayout.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemId  =   item.getItemId();

        // The up arrow closes this screen. Every item, including this one, is then passed to the
        // superclass.
        if(menuItemId == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground refetches the rows, including the first resume right after
        // onCreate.
        loadTimesheetPompaDetail();
    }

    /**
     * Hides every result view and shows progress, then fetches the rows for this unit, date, shift
     * and GALRITO shift. On a successful status, either the list or the no-data view becomes
     * visible. A false status, a non-2xx response or a network failure shows the failed-connection
     * view instead. Each of these outcomes hides progress and stops the refresh spinner.
     */
    public final void loadTimesheetPompaDetail() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        timesheetDetailList.setVisibility(View.GONE);
        subtotalLayout.setVisibility(View.GONE);

        Call<ClsTimesheetPompaDetail.Return>    call    =   ServiceAPI.getClient().GetTimesheetPompaDetail(token, cnUnit, date, shift, shiftGalrito);

        call.enqueue(new Callback<ClsTimesheetPompaDetail.Return>() {
            @Override
            public void onResponse(Call<ClsTimesheetPompaDetail.Return> call, Response<ClsTimesheetPompaDetail.Return> response) {
                // A non-2xx response is treated the same way as a network failure.
                if(response.isSuccessful()) {
                    ClsTimesheetPompaDetail.Return res  =   response.body();

                    // A false status from the server shows the failed-connection view, not the
                    // no-data view.
                    if(res.getStatus()) {
                        details =   res.getData();

                        // The add standby toggle is shown only while the timesheet has no rows.
                        if (details.size() == 0) {
                            addStandbyLayout.setVisibility(View.VISIBLE);

                        } else {
                            addStandbyLayout.setVisibility(View.GONE);
                        }


                        // Without a total, the subtotal card stays hidden and the WH input keeps
                        // its earlier text.
                        if(res.getTimesheet_pompa_detail_total() != null) {
                            durationHourText.setText(res.getTimesheet_pompa_detail_total().getTotal_duration_hour());

                            // The WH input becomes 12 minus the summed row duration. For example,
                            // a total_duration_hour of "3.5" gives 12 - 3.5 = 8.5, which is shown
                            // as "8.5". This overwrites the intent value on each load, and a
                            // non-numeric total throws NumberFormatException from this callback.
                            Float remainingWh = 12 - Float.parseFloat(res.getTimesheet_pompa_detail_total().getTotal_duration_hour());
                            whInputField.setText(String.valueOf(remainingWh));

                            subtotalLayout.setVisibility(View.VISIBLE);
                        } else {
                            subtotalLayout.setVisibility(View.GONE);
                        }

                        // A new adapter over the freshly loaded list replaces the old one, so the
                        // field and the list now point at the server's data.
                        detailAdapter   =   new PompaDetailAdapter(details, true);
                        timesheetDetailList.setAdapter(detailAdapter);

                        detailAdapter.notifyDataSetChanged();

                        if(details.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                            timesheetDetailList.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            timesheetDetailList.setVisibility(View.GONE);
                        }
                    } else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }

                    progressLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ClsTimesheetPompaDetail.Return> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Dispatches on the view id through separate if statements. Each branch compares different
     * ids, so at most one branch runs for a given view.
     */
    @Override
    public void onClick(View v) {
        // The info rows show their description as a snackbar, using the "kuning" style argument.
        if(v.getId() == R.id.rlt_info_wh_input) {
            new SnackbarHelper(DetailValidasiTimesheetPompaActivity.this, getString(R.string.wh_input_desc), "kuning");
        }

        if(v.getId() == R.id.rlt_info_wh_hm) {
            new SnackbarHelper(DetailValidasiTimesheetPompaActivity.this, getString(R.string.wh_hm_desc), "kuning");
        }

        if(v.getId() == R.id.btn_submit) {
            // The checks use trimmed text, but the request body built below sends the untrimmed HM
            // text.
            String  hmAwal  =   ViewUtils.trimText(hmAwalInput);
            String hmAkhir  =   ViewUtils.trimText(hmAkhirInput);
            String whHm     =   ViewUtils.trimText(whHmInput);
            String whInput  =   ViewUtils.trimText(whInputField);

            Boolean error   =   false;

            // All checks run before deciding, so every empty field gets its error mark at the same
            // time.
            if (TextUtils.isEmpty(hmAwal)) {
                error   =   true;
                hmAwalInput.setError(getString(R.string.is_required));
            }

            if (TextUtils.isEmpty(hmAkhir)) {
                error   =   true;
                hmAkhirInput.setError(getString(R.string.is_required));
            }

            if (TextUtils.isEmpty(whHm)) {
                error   =   true;
                whHmInput.setError(getString(R.string.is_required));
            } else if(Float.parseFloat(whHm) != Float.parseFloat(whInput)) {
                error   =   true;
                whHmInput.setError(getString(R.string.jumlah_wh_hm_harus_sama));
                whInputField.setError(getString(R.string.jumlah_wh_input_harus_sama));
                ApiContainer.showTitledDialog(this, getString(R.string.oops), getString(R.string.jumlah_wh_harus_sama));
            }

            if(!error) {
                // Nothing is sent until the user confirms. The loading dialog is shown before the
                // call, and the response goes to ValidasiSubmitCallback together with this
                // activity.
                ApiContainer.showConfirmDialog(DetailValidasiTimesheetPompaActivity.this, getString(R.string.confirmation), getString(R.string.is_correct), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        loadingDialog.showMessage(getString(R.string.mohon_tunggu), getString(R.string.menyimpan_data));

                        // The body sets only the pid, the HM pair, the validation remarks and the
                        // RPM; no other setter is called.
                        ClsTimesheetPompa   timesheetPompa  =   new ClsTimesheetPompa();
                        timesheetPompa.setPid(pid);
                        timesheetPompa.setHm_awal(String.valueOf(hmAwalInput.getText()));
                        timesheetPompa.setHm_akhir(String.valueOf(hmAkhirInput.getText()));
                        timesheetPompa.setValidation_remarks(String.valueOf(validationRemarksInput.getText()));
                        timesheetPompa.setRpm(rpmInput.getText().toString());

                        // The token is read again from preferences here, instead of using the
                        // token field.
                        ServiceAPI.getClient().ValidateTimesheetPompa(prefs.getString("token", ""), timesheetPompa).enqueue(new ValidasiSubmitCallback(DetailValidasiTimesheetPompaActivity.this));
                    }
                });
            }
        }

        // The delay picker opens from its row or from the field itself and lists delayItems.
        // Choosing an item shows its text, stores its value in delayValue and requests the root
        // causes for that delay.
        if(v.getId() == R.id.rlt_pick_delay || v.getId() == R.id.edt_delay) {
            ListDialog listDialog =   new ListDialog(this, delayItems);

            listDialog.selectListener = new ItemClickListener() {
                @Override
                public void onItemClick(ListDialog dialog, ClsItemGeneral data) {
                    String delay    =   data.getText();
                    delayInput.setText(delay);

                    delayValue  =   data.getValue();

                    // The old root cause is cleared when the delay changes. Add's required check
                    // then forces a new root cause choice for the new delay.
                    rootcauseInput.getText().clear();

                    ServiceAPI.getClient().GetDelayRootcause(token, delayValue).enqueue(new ValidasiRootcauseCallback(DetailValidasiTimesheetPompaActivity.this));

                    dialog.popupWindow.dismiss();
                }
            };

            listDialog.show("Pilih Delay", R.drawable.temp_ic_add);
        }

        // The root cause picker lists rootcauseItems. Only the chosen item's display text reaches
        // the input, and Add sends that text as delay_rootcause.
        if(v.getId() == R.id.rlt_pick_rootcause || v.getId() == R.id.edt_rootcause) {
            ListDialog listDialog =   new ListDialog(this, rootcauseItems);

            listDialog.selectListener = new ItemClickListener() {
                @Override
                public void onItemClick(ListDialog dialog, ClsItemGeneral data) {
                    String rootcause    =   data.getText();
                    rootcauseInput.setText(rootcause);

                    String rootcauseValue   =   data.getValue();

                    dialog.popupWindow.dismiss();
                }
            };

            listDialog.show("Pilih Rootcause", R.drawable.temp_ic_add);
        }

        if(v.getId() == R.id.btn_add) {
            // These trimmed strings only drive the required checks. The confirm handler reads the
            // inputs and activity fields again when it builds the request.
            String startAt  =   ViewUtils.trimText(startAtInput);
            String endAt    =   ViewUtils.trimText(endAtInput);
            String delay    =   ViewUtils.trimText(delayInput);
            String rootcause    =   ViewUtils.trimText(rootcauseInput);

            Boolean error   =   false;

            if (TextUtils.isEmpty(startAt)) {
                error   =   true;
                startAtInput.setError(getString(R.string.is_required));
            }

            if (TextUtils.isEmpty(endAt)) {
                error   =   true;
                endAtInput.setError(getString(R.string.is_required));
            }

            if (TextUtils.isEmpty(delay)) {
                error   =   true;
                delayInput.setError(getString(R.string.is_required));
            }

            if (TextUtils.isEmpty(rootcause)) {
                error   =   true;
                rootcauseInput.setError(getString(R.string.is_required));
            }

            if(!error) {
                ApiContainer.showConfirmDialog(DetailValidasiTimesheetPompaActivity.this, getString(R.string.confirmation), getString(R.string.is_correct), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        loadingDialog.showMessage(getString(R.string.mohon_tunggu), getString(R.string.menyimpan_data));

                        ClsTimesheetPompaDetail timesheetPompaDetail    =   new ClsTimesheetPompaDetail();
                        timesheetPompaDetail.setTanggal(String.valueOf(tanggalInput.getText()));
                        timesheetPompaDetail.setShift(shift);
                        timesheetPompaDetail.setShift_galrito(shiftGalrito);
                        timesheetPompaDetail.setCn_unit(String.valueOf(cnUnitInput.getText()));
                        // Start and end come from the activity fields startAt and endAt, not from
                        // the local strings checked above.
                        timesheetPompaDetail.setStart_at(String.valueOf(DetailValidasiTimesheetPompaActivity.this.startAt));
                        timesheetPompaDetail.setEnd_at(String.valueOf(DetailValidasiTimesheetPompaActivity.this.endAt));
                        // The delay code is the first three characters of the delay text. The text
                        // must therefore be at least three characters long, or substring throws
                        // StringIndexOutOfBoundsException.
                        timesheetPompaDetail.setDelay_pompa_kode(String.valueOf(delayInput.getText()).substring(0,3));
                        timesheetPompaDetail.setDelay_rootcause(String.valueOf(rootcauseInput.getText()));

                        // ValidasiResetCallback handles the create response and receives this
                        // activity.
                        ServiceAPI.getClient().CreateTimesheetPompaDetail(prefs.getString("token", ""), timesheetPompaDetail).enqueue(new ValidasiResetCallback(DetailValidasiTimesheetPompaActivity.this));
                    }
                });
            }
        }

        // The add standby row toggles the input form: it opens it with animation or collapses it.
        if(v.getId() == R.id.rlt_add_standby_breakdown) {
            if(standbyBreakdownLayout.isExpanded()) {
                standbyBreakdownLayout.collapse();
            } else {
                standbyBreakdownLayout.setExpanded(true, true);
            }
        }

        // Cancel empties the four row inputs and closes the form. startAt, endAt and delayValue
        // keep their last values.
        if(v.getId() == R.id.btn_cancel) {
            startAtInput.getText().clear();
            endAtInput.getText().clear();
            delayInput.getText().clear();
            rootcauseInput.getText().clear();

            standbyBreakdownLayout.collapse();
        }

        // startAtCalendarView makes the dialog open on its date page every time. The show tag
        // matches the lookup tag in onCreate, so a recreated activity finds this same instance.
        if(v.getId() == R.id.rlt_pick_time_start_at || v.getId() == R.id.edt_start_at) {
            startDateTimePicker.startAtCalendarView();

            startDateTimePicker.show(getSupportFragmentManager(), "TAG_DATETIME_FRAGMENT");
        }

        // The end picker behaves the same way under its own tag.
        if(v.getId() == R.id.rlt_pick_time_end_at || v.getId() == R.id.edt_end_at) {
            endDateTimePicker.startAtCalendarView();

            endDateTimePicker.show(getSupportFragmentManager(), "TAG_END_DATETIME_FRAGMENT");
        }

        // Reset identifies the rows to clear only by date, shift, GALRITO shift and unit. No start,
        // end or delay is set.
        if(v.getId() == R.id.btn_reset) {
            // Uses the reset confirmation message, and the response goes to
            // ValidasiDetailCallback.
            ApiContainer.showConfirmDialog(DetailValidasiTimesheetPompaActivity.this, getString(R.string.confirmation), getString(R.string.reset_confirmation), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    loadingDialog.showMessage(getString(R.string.mohon_tunggu), getString(R.string.menyimpan_data));

                    ClsTimesheetPompaDetail timesheetPompaDetail    =   new ClsTimesheetPompaDetail();
                    timesheetPompaDetail.setTanggal(String.valueOf(tanggalInput.getText()));
                    timesheetPompaDetail.setShift(shift);
                    timesheetPompaDetail.setShift_galrito(shiftGalrito);
                    timesheetPompaDetail.setCn_unit(String.valueOf(cnUnitInput.getText()));

                    ServiceAPI.getClient().setReset(prefs.getString("token", ""), timesheetPompaDetail).enqueue(new ValidasiDetailCallback(DetailValidasiTimesheetPompaActivity.this));
                }
            });
        }
    }

    /**
     * Only afterTextChanged does any work; the other two TextWatcher hooks stay empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Recomputes WH HM as HM akhir minus HM awal, and runs every time HM akhir changes.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        final EditText hmAwal   =   findViewById(R.id.edt_hm_awal);
        final EditText hmAkhir  =   findViewById(R.id.edt_hm_akhir);

        // Looks up the WH HM view again and stores it back in the same field.
        whHmInput = findViewById(R.id.edt_wh_hm);

        // Example: akhir 1008.456 and awal 1000 give about 8.456; times 100 is about 845.6,
        // Math.round gives 846, and dividing by 100.0 gives 8.46. If either field is empty or
        // non-numeric, the empty catch leaves WH HM unchanged.
        try {
            // difference rounded to two decimals
            Double whHm_result = Math.round((Float.parseFloat(String.valueOf(hmAkhir.getText())) - Float.parseFloat(String.valueOf(hmAwal.getText()))) * 100.0) / 100.0;
            whHmInput.setText(String.valueOf(whHm_result));
        }
        catch(NumberFormatException nfe) {
        }
    }
}
