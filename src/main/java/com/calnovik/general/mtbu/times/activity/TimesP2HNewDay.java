/*
 * Shows a daily pre-use checklist for one equipment unit, lets the operator mark each component,
 * and saves the result to a local table and to a remote service. onCreate wires the views and
 * starts the shift-list and unit-list requests. When the caller passes a date and unit, it calls
 * readData to fetch the report already stored for that user, date, shift and unit. The Binder
 * inner classes turn the fetched letter strings into ticked, locked radio pairs, and the derived
 * shiftPhase decides which status menu may open. Saving goes back through the Encoder inner
 * classes, which turn the current radio states into the same letter strings.
 */
package com.calnovik.general.mtbu.times.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.general.mtbu.times.model.ClsTimesRUnit;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_p2h;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.auth.account.MessageDialogHelper;
import app.times.adapter.UnitAdapter;
import app.times.listener.P2hEditToggleListener;
import app.times.listener.P2hNewDayCancelListener;
import app.times.listener.P2hNewDayDismissListener;
import app.times.listener.RShiftLoadCallback;
import app.times.listener.SaveConfirmListener;
import app.times.listener.SaveReportCallback;
import app.times.listener.UnitFilterWatcher;
import app.times.listener.UnitListCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every widget is a public field so the inner Encoder and Binder classes can read and set them
 * directly, and so can the listener and callback classes that are handed this activity. Each
 * checklist component has a pair named checkT… and checkN…. The Encoders read only the T side, and
 * the Binders always set the two sides of a pair to opposite states.
 */
public class TimesP2HNewDay extends AppCompatActivity implements View.OnClickListener {
    /**
     * Report date in yyyyMMdd form. It starts as today and is replaced by a passed date or by each
     * date-picker choice. readData uses it as the query date and saveReport as the record date.
     */
    public String selectedDate;
    /**
     * Read from the "shift" intent extra and null if the caller sent none; the shift that is
     * actually saved and queried comes from shiftSpinner's selected item.
     */
    public String shift;

    /**
     * Copy of the local table that saveReport reloads after it rewrites the table.
     */
    public List<tbl_times_p2h> savedRecords = new ArrayList<>();

    public RelativeLayout masterLayout;
    public RelativeLayout pickUnitLayout;
    public PopupWindow unitPopup;
    /**
     * Units offered in the pick-unit popup; each popup's adapter is built over whatever this list
     * holds at the moment the popup opens.
     */
    public List<ClsTimesRUnit> unitList = ViewUtils.<ClsTimesRUnit>emptyList();
    /**
     * "1" while the unit popup has been opened and "0" otherwise. onBackPressed calls equals on
     * it, so it must be non-null before back can be pressed; onCreate sets "0" for that reason.
     */
    public String popupOpenFlag;

    public Spinner shiftSpinner;
    public LinearLayout awalMenuLayout, istirahatMenuLayout, selesaiMenuLayout;

    public EditText equipNoEdit, dateEdit, nrpEdit, namaEdit;
    public Spinner statusSpinner;
    public Button saveButton;

    public View datePickView;
    /**
     * Date last chosen in the picker. It seeds the next picker dialog, so the dialog reopens on
     * the previous choice.
     */
    public Calendar calendar;

    public SharedPreferences prefs;
    /**
     * Points at the live instance from onCreate until onDestroy clears it, so code outside the
     * activity can reach the current screen.
     */
    public static TimesP2HNewDay activeInstance;

    public ArrayAdapter<String> spinnerAdapter;
    public ArrayAdapter<String> statusAdapter;

    public LinearLayout unit11Layout;

    /**
     * Pairs for item 1. Items 1 and 5 to 11 are stored as a string holding one letter for each
     * component whose T button is checked. Items 2 to 4 have one pair each and are stored as "x"
     * or "-".
     */
    public RadioButton checkT1Wheel, checkN1Wheel;
    public RadioButton checkT1Dolly, checkN1Dolly;
    public RadioButton checkT1Brake, checkN1Brake;
    public RadioButton checkT1Steering, checkN1Steering;
    public RadioButton checkT1Power, checkN1Power;
    public RadioButton checkT1Engine, checkN1Engine;
    public RadioButton checkT1Electrics, checkN1Electrics;
    public RadioButton checkT1Instrument, checkN1Instrument;

    public RadioButton checkT2Kelengkapan, checkN2Kelengkapan;

    public RadioButton checkT3Tyre, checkN3Tyre;

    public RadioButton checkT4Traffic, checkN4Traffic;

    public RadioButton checkT5Work, checkN5Work;
    public RadioButton checkT5Undercarriages, checkN5Undercarriages;
    public RadioButton checkT5Wheel, checkN5Wheel;
    public RadioButton checkT5Suspension, checkN5Suspension;
    public RadioButton checkT5Dolly, checkN5Dolly;
    public RadioButton checkT5Swing, checkN5Swing;
    public RadioButton checkT5Engine, checkN5Engine;
    public RadioButton checkT5Electrics, checkN5Electrics;
    public RadioButton checkT5Cabin, checkN5Cabin;
    public RadioButton checkT5Apar, checkN5Apar;
    public RadioButton checkT5Fatigue, checkN5Fatigue;

    public RadioButton checkT6Brake, checkN6Brake;
    public RadioButton checkT6Steering, checkN6Steering;
    public RadioButton checkT6Power, checkN6Power;
    public RadioButton checkT6Swing, checkN6Swing;
    public RadioButton checkT6Engine, checkN6Engine;
    public RadioButton checkT6Cabin, checkN6Cabin;

    public RadioButton checkT7Hyd, checkN7Hyd;
    public RadioButton checkT7Instrument, checkN7Instrument;

    public RadioButton checkT8Wheel, checkN8Wheel;
    public RadioButton checkT8Brake, checkN8Brake;
    public RadioButton checkT8Steering, checkN8Steering;
    public RadioButton checkT8Power, checkN8Power;
    public RadioButton checkT8Swing, checkN8Swing;
    public RadioButton checkT8Engine, checkN8Engine;

    public RadioButton checkT9Hyd, checkN9Hyd;
    public RadioButton checkT9Engine, checkN9Engine;

    public RadioButton checkT10Work, checkN10Work;
    public RadioButton checkT10Brake, checkN10Brake;
    public RadioButton checkT10Steering, checkN10Steering;
    public RadioButton checkT10Fatigue, checkN10Fatigue;
    public RadioButton checkT10Instrument, checkN10Instrument;

    public RadioButton checkT11Work, checkN11Work;
    public RadioButton checkT11Swing, checkN11Swing;
    public RadioButton checkT11Engine, checkN11Engine;
    public RadioButton checkT11Electrics, checkN11Electrics;
    public RadioButton checkT11Cabin, checkN11Cabin;

    /**
     * Last body returned by readData's request; it is null when the server answers successfully
     * with an empty body.
     */
    public ClsTimesP2H currentReport;

    /**
     * Holds "awal", "tengah", "akhir" or "". readData sets it from the fetched report, and the
     * status spinner reads it to decide whether a status may be shown yet. It stays "" until a
     * fetch completes, and an unsuccessful HTTP response leaves it unchanged.
     */
    public String shiftPhase = "";


    /**
     * Saves the form twice: first as a local tbl_times_p2h row, then as a ClsTimesP2H sent to
     * InsertP2H. Both copies take the shift from shiftSpinner's selected item, the unit from
     * equipNoEdit, and NRP and name from the "username" and "name" preference keys. The spinner
     * must therefore hold a selected item, or toString on a null selection throws. Each copy gets
     * its own random UUID, so the local row id and the uploaded pid differ.
     */
    public static void saveReport(TimesP2HNewDay day) {

        // These inner instances are bound to day, so their encode methods read that activity's
        // radio buttons at call time. They are called again for the upload below and give the same
        // strings as long as no button changes in between.
        Item1Encoder item1Encoder = day.new Item1Encoder();
        Item5To10Encoder item5To10Encoder = day.new Item5To10Encoder();
        Item11Encoder item11Encoder = day.new Item11Encoder();



        // Constructor order: id, report date, three timestamps taken now, shift, unit, NRP, name,
        // items 1 to 11, and a last field fixed to "-". Items 2 to 4 become "x" when their T
        // button is checked and "-" otherwise. Example: with only Tyre's T checked, item 2 is "-",
        // item 3 is "x" and item 4 is "-".
        tbl_times_p2h data = new tbl_times_p2h(UUID.randomUUID().toString(),
                day.selectedDate,
                new Date(),
                new Date(),
                new Date(),
                day.shiftSpinner.getSelectedItem().toString(),
                day.equipNoEdit.getText().toString(),
                day.prefs.getString("username", ""),
                day.prefs.getString("name", ""),
                item1Encoder.encodeItem1(),
                day.checkT2Kelengkapan.isChecked() ? "x" : "-",
                day.checkT3Tyre.isChecked() ? "x" : "-",
                day.checkT4Traffic.isChecked() ? "x" : "-",
                item5To10Encoder.encodeItem5(),
                item5To10Encoder.encodeItem6(),
                item5To10Encoder.encodeItem7(),
                item5To10Encoder.encodeItem8(),
                item5To10Encoder.encodeItem9(),
                item5To10Encoder.encodeItem10(),
                item11Encoder.encodeItem11(),
                "-");
        // Writes the new row before the table is read back below.
        data.save();

        // Rewrites the table. Every stored row is read into a list and the in-memory record is
        // appended to it. The table is then cleared, and the whole list is saved in one
        // transaction.
        day.savedRecords = tbl_times_p2h.listAll(tbl_times_p2h.class);
        day.savedRecords.add(data);
        // Clearing has to follow the read above, because the list read there is the only copy of
        // the previous rows that gets written back.
        tbl_times_p2h.deleteAll(tbl_times_p2h.class);

        tbl_times_p2h.saveInTx(day.savedRecords);
        // Reloads after the transaction so savedRecords mirrors what the table now holds rather
        // than the in-memory list.
        day.savedRecords = tbl_times_p2h.listAll(tbl_times_p2h.class);

        // Built field by field from the same sources as the local row, with a fresh UUID as pid
        // and new timestamps taken at this point.
        ClsTimesP2H uploadReport = new ClsTimesP2H();
        uploadReport.setPid(UUID.randomUUID().toString());
        uploadReport.setTanggal(day.selectedDate);
        uploadReport.setCreated_at(new Date());
        uploadReport.setUpdate_at(new Date());
        uploadReport.setReporttime(new Date());
        uploadReport.setOprShift(day.shiftSpinner.getSelectedItem().toString());
        uploadReport.setEquipno(day.equipNoEdit.getText().toString());
        uploadReport.setNrp(day.prefs.getString("username", ""));
        uploadReport.setNama(day.prefs.getString("name", ""));
        uploadReport.setItem_1(item1Encoder.encodeItem1());
        uploadReport.setItem_2(day.checkT2Kelengkapan.isChecked() ? "x" : "-");
        uploadReport.setItem_3(day.checkT3Tyre.isChecked() ? "x" : "-");
        uploadReport.setItem_4(day.checkT4Traffic.isChecked() ? "x" : "-");
        uploadReport.setItem_5(item5To10Encoder.encodeItem5());
        uploadReport.setItem_6(item5To10Encoder.encodeItem6());
        uploadReport.setItem_7(item5To10Encoder.encodeItem7());
        uploadReport.setItem_8(item5To10Encoder.encodeItem8());
        uploadReport.setItem_9(item5To10Encoder.encodeItem9());
        uploadReport.setItem_10(item5To10Encoder.encodeItem10());
        uploadReport.setItem_11(item11Encoder.encodeItem11());

        // The dialog is created for day, shown with a spinner and "Loading...", and later handed
        // to SaveReportCallback. That callback therefore holds the dialog that stays visible while
        // the request runs.
        final ProgressDialog progressDialog = new ProgressDialog(day);
        ProgressBar progressBar = (ProgressBar) ViewUtils.showProgressDialogWithMessage(progressDialog,
                "Loading...",
                ProgressDialog.STYLE_SPINNER,
                android.R.id.progress);
        // Tints the progress bar's indeterminate drawable with the given colour; SRC_IN keeps the
        // drawable's shape and replaces only its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // Token comes from the same preference file; an empty string is sent when none is stored.
        String token = day.prefs.getString("token", "");
        ApiContainer.createAuthService().InsertP2H(
                token,
                uploadReport
        ).enqueue(new SaveReportCallback(day, progressDialog));
    }

    /**
     * Unlocks every pair, then asks the server for the report stored for the current user (the
     * "username" preference), selectedDate, the selected shift and the unit typed in equipNoEdit.
     * The callback resets every pair to N and replays the fetched items through the Binders, which
     * lock each pair they set; items the report lacks stay editable. It reads every radio button,
     * shiftSpinner and equipNoEdit, so it must run only after onCreate has looked them all up.
     */
    public final void readData() {
        // Clickability is restored first because Binder calls from an earlier fetch leave pairs
        // locked. Without this step, picking another date would keep old locks on items the new
        // report lacks.
        checkT1Wheel.setClickable(true);
        checkN1Wheel.setClickable(true);
        checkT1Dolly.setClickable(true);
        checkN1Dolly.setClickable(true);
        checkT1Brake.setClickable(true);
        checkN1Brake.setClickable(true);
        checkT1Steering.setClickable(true);
        checkN1Steering.setClickable(true);
        checkT1Power.setClickable(true);
        checkN1Power.setClickable(true);
        checkT1Engine.setClickable(true);
        checkN1Engine.setClickable(true);
        checkT1Electrics.setClickable(true);
        checkN1Electrics.setClickable(true);
        checkT1Instrument.setClickable(true);
        checkN1Instrument.setClickable(true);

        checkT2Kelengkapan.setClickable(true);
        checkN2Kelengkapan.setClickable(true);

        checkT3Tyre.setClickable(true);
        checkN3Tyre.setClickable(true);

        checkT4Traffic.setClickable(true);
        checkN4Traffic.setClickable(true);

        checkT5Work.setClickable(true);
        checkN5Work.setClickable(true);
        checkT5Undercarriages.setClickable(true);
        checkN5Undercarriages.setClickable(true);
        checkT5Wheel.setClickable(true);
        checkN5Wheel.setClickable(true);
        checkT5Suspension.setClickable(true);
        checkN5Suspension.setClickable(true);
        checkT5Dolly.setClickable(true);
        checkN5Dolly.setClickable(true);
        checkT5Swing.setClickable(true);
        checkN5Swing.setClickable(true);
        checkT5Engine.setClickable(true);
        checkN5Engine.setClickable(true);
        checkT5Electrics.setClickable(true);
        checkN5Electrics.setClickable(true);
        checkT5Cabin.setClickable(true);
        checkN5Cabin.setClickable(true);
        checkT5Apar.setClickable(true);
        checkN5Apar.setClickable(true);
        checkT5Fatigue.setClickable(true);
        checkN5Fatigue.setClickable(true);

        checkT6Brake.setClickable(true);
        checkN6Brake.setClickable(true);
        checkT6Steering.setClickable(true);
        checkN6Steering.setClickable(true);
        checkT6Power.setClickable(true);
        checkN6Power.setClickable(true);
        checkT6Swing.setClickable(true);
        checkN6Swing.setClickable(true);
        checkT6Engine.setClickable(true);
        checkN6Engine.setClickable(true);
        checkT6Cabin.setClickable(true);
        checkN6Cabin.setClickable(true);

        checkT7Hyd.setClickable(true);
        checkN7Hyd.setClickable(true);
        checkT7Instrument.setClickable(true);
        checkN7Instrument.setClickable(true);

        checkT8Wheel.setClickable(true);
        checkN8Wheel.setClickable(true);
        checkT8Brake.setClickable(true);
        checkN8Brake.setClickable(true);
        checkT8Steering.setClickable(true);
        checkN8Steering.setClickable(true);
        checkT8Power.setClickable(true);
        checkN8Power.setClickable(true);
        checkT8Swing.setClickable(true);
        checkN8Swing.setClickable(true);
        checkT8Engine.setClickable(true);
        checkN8Engine.setClickable(true);

        checkT9Hyd.setClickable(true);
        checkN9Hyd.setClickable(true);
        checkT9Engine.setClickable(true);

        checkN9Engine.setClickable(true);

        checkT10Work.setClickable(true);
        checkN10Work.setClickable(true);
        checkT10Brake.setClickable(true);
        checkN10Brake.setClickable(true);
        checkT10Steering.setClickable(true);
        checkN10Steering.setClickable(true);
        checkT10Fatigue.setClickable(true);
        checkN10Fatigue.setClickable(true);
        checkT10Instrument.setClickable(true);
        checkN10Instrument.setClickable(true);

        checkT11Work.setClickable(true);
        checkN11Work.setClickable(true);
        checkT11Swing.setClickable(true);
        checkN11Swing.setClickable(true);
        checkT11Engine.setClickable(true);
        checkN11Engine.setClickable(true);
        checkT11Electrics.setClickable(true);
        checkN11Electrics.setClickable(true);
        checkT11Cabin.setClickable(true);
        checkN11Cabin.setClickable(true);

        // The Binders are created outside the callback, and the anonymous callback captures them
        // as final locals.
        final Item1To4Binder item1To4Binder = new Item1To4Binder();
        final Item5To10Binder item5to10Binder = new Item5To10Binder();
        final Item11Binder item11Binder = new Item11Binder();

        // The request is asynchronous, so the callbacks below run after readData has already
        // returned.
        ApiContainer.createAuthService().GetTimesP2HCheckListTodayByNRPAsRemarksAzure(prefs.getString("token", ""),
                prefs.getString("username", ""),
                selectedDate,
                shiftSpinner.getSelectedItem().toString(),
                equipNoEdit.getText().toString()
        ).enqueue(new Callback<ClsTimesP2H>() {
            @Override
            public void onResponse(final Call<ClsTimesP2H> call, final Response<ClsTimesP2H> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body may be null. The item checks below then throw inside the inner
                        // try, and the null test further down still sets shiftPhase to "awal".
                        currentReport = response.body();
                        // Every N button is checked first so each pair starts from N. The Binders
                        // then overwrite only the items present in the report.
                        checkN1Wheel.setChecked(true);
                        checkN1Dolly.setChecked(true);
                        checkN1Brake.setChecked(true);
                        checkN1Steering.setChecked(true);
                        checkN1Power.setChecked(true);
                        checkN1Engine.setChecked(true);
                        checkN1Electrics.setChecked(true);
                        checkN1Instrument.setChecked(true);
                        checkN2Kelengkapan.setChecked(true);
                        checkN3Tyre.setChecked(true);
                        checkN4Traffic.setChecked(true);
                        checkN5Work.setChecked(true);
                        checkN5Undercarriages.setChecked(true);
                        checkN5Wheel.setChecked(true);
                        checkN5Suspension.setChecked(true);
                        checkN5Dolly.setChecked(true);
                        checkN5Swing.setChecked(true);
                        checkN5Engine.setChecked(true);
                        checkN5Electrics.setChecked(true);
                        checkN5Cabin.setChecked(true);
                        checkN5Apar.setChecked(true);
                        checkN5Fatigue.setChecked(true);
                        checkN6Brake.setChecked(true);
                        checkN6Steering.setChecked(true);
                        checkN6Power.setChecked(true);
                        checkN6Swing.setChecked(true);
                        checkN6Engine.setChecked(true);
                        checkN6Cabin.setChecked(true);
                        checkN7Hyd.setChecked(true);
                        checkN7Instrument.setChecked(true);
                        checkN8Wheel.setChecked(true);
                        checkN8Brake.setChecked(true);
                        checkN8Steering.setChecked(true);
                        checkN8Power.setChecked(true);
                        checkN8Swing.setChecked(true);
                        checkN8Engine.setChecked(true);
                        checkN9Hyd.setChecked(true);
                        checkN9Engine.setChecked(true);
                        checkN10Work.setChecked(true);
                        checkN10Brake.setChecked(true);
                        checkN10Steering.setChecked(true);
                        checkN10Fatigue.setChecked(true);
                        checkN10Instrument.setChecked(true);
                        checkN11Work.setChecked(true);
                        checkN11Swing.setChecked(true);
                        checkN11Engine.setChecked(true);
                        checkN11Electrics.setChecked(true);
                        checkN11Cabin.setChecked(true);

                        try {
                            // A non-null item_4 is taken as proof that the first-stage items
                            // exist. The name and NRP fields are filled from the report and items
                            // 1 to 4 are replayed and locked.
                            if (currentReport.getItem_4() != null) {
                                namaEdit.setText(currentReport.getNama());
                                nrpEdit.setText(currentReport.getNrp());

                                item1To4Binder.applyItem1(currentReport);
                                item1To4Binder.applyItem2(currentReport);
                                item1To4Binder.applyItem3(currentReport);
                                item1To4Binder.applyItem4(currentReport);
                            }
                            // A value of "--" in item_5 means no second-stage data, and items 5 to
                            // 10 are left editable. encodeItem5 emits only the letters a to o, so
                            // that value can only come from the server. Example: item_5 "ak"
                            // checks and locks T for work and engine, and N for the other nine
                            // pairs of item 5.
                            if (!currentReport.getItem_5().equals("--")) {
                                item5to10Binder.applyItem5(currentReport);
                                item5to10Binder.applyItem6(currentReport);
                                item5to10Binder.applyItem7(currentReport);
                                item5to10Binder.applyItem8(currentReport);
                                item5to10Binder.applyItem9(currentReport);
                                item5to10Binder.applyItem10(currentReport);
                            }
                            // An item_11 of "-" skips the last item; any other value replays and
                            // locks it.
                            if (!currentReport.getItem_11().equals("-")) {
                                item11Binder.applyItem11(currentReport);
                            }
                        } catch (Exception ex) {
                            // The exception is dropped so that the phase decision below still
                            // runs; any replays after the failing check are skipped.
                            ex.toString();
                        }


                        // The phase comes from the fetched report: null gives "awal", an item_5 of
                        // "--" gives "tengah", and anything else gives "akhir". Example: item_4
                        // "x", item_5 "--" and item_11 "-" replays items 1 to 4, leaves 5 to 11
                        // editable and sets "tengah". A null item_5 makes equals throw; the outer
                        // catch logs it and shiftPhase keeps its previous value.
                        if (currentReport == null) {
                            shiftPhase = "awal";
                        } else {
                            if (currentReport.getItem_5().equals("--")) {
                                shiftPhase = "tengah";
                            }
                            else {
                                shiftPhase = "akhir";
                            }
                        }

                    } catch (Exception ex) {
                        ViewUtils.logDebugException(ex, "eer");
                    }
                } else {
                    // On an unsuccessful HTTP status neither the form nor the phase changes. Only
                    // the first locally stored row, if one exists, is logged.
                    List<tbl_times_p2h> localRecords = tbl_times_p2h.listAll(tbl_times_p2h.class);
                    if (localRecords.size() > 0) {
                        Log.e("readDataLocal: ", "" + localRecords.get(0));
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsTimesP2H> call, Throwable t) {
                // On a network or conversion failure, shiftPhase is cleared to "" and every pair
                // is reset to N. Nothing is locked, so every pair stays editable after readData's
                // unlock.
                ViewUtils.logThrowable(t, "eer");
                shiftPhase = "";
                checkN1Wheel.setChecked(true);
                checkN1Dolly.setChecked(true);
                checkN1Brake.setChecked(true);
                checkN1Steering.setChecked(true);
                checkN1Power.setChecked(true);
                checkN1Engine.setChecked(true);
                checkN1Electrics.setChecked(true);
                checkN1Instrument.setChecked(true);
                checkN2Kelengkapan.setChecked(true);
                checkN3Tyre.setChecked(true);
                checkN4Traffic.setChecked(true);
                checkN5Work.setChecked(true);
                checkN5Undercarriages.setChecked(true);
                checkN5Wheel.setChecked(true);
                checkN5Suspension.setChecked(true);
                checkN5Dolly.setChecked(true);
                checkN5Swing.setChecked(true);
                checkN5Engine.setChecked(true);
                checkN5Electrics.setChecked(true);
                checkN5Cabin.setChecked(true);
                checkN5Apar.setChecked(true);
                checkN5Fatigue.setChecked(true);
                checkN6Brake.setChecked(true);
                checkN6Steering.setChecked(true);
                checkN6Power.setChecked(true);
                checkN6Swing.setChecked(true);
                checkN6Engine.setChecked(true);
                checkN6Cabin.setChecked(true);
                checkN7Hyd.setChecked(true);
                checkN7Instrument.setChecked(true);
                checkN8Wheel.setChecked(true);
                checkN8Brake.setChecked(true);
                checkN8Steering.setChecked(true);
                checkN8Power.setChecked(true);
                checkN8Swing.setChecked(true);
                checkN8Engine.setChecked(true);
                checkN9Hyd.setChecked(true);
                checkN9Engine.setChecked(true);
                checkN10Work.setChecked(true);
                checkN10Brake.setChecked(true);
                checkN10Steering.setChecked(true);
                checkN10Fatigue.setChecked(true);
                checkN10Instrument.setChecked(true);
                checkN11Work.setChecked(true);
                checkN11Swing.setChecked(true);
                checkN11Engine.setChecked(true);
                checkN11Electrics.setChecked(true);
                checkN11Cabin.setChecked(true);
            }
        });
    }

    /**
     * Shows text in a non-cancelable info dialog with a single Ok button that has no listener
     * attached.
     */
    public void showDialogIfo(String text) {

        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(text);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Every view id falls to the default branch, so a click routed to the activity itself does
     * nothing. The buttons set up in onCreate use their own listeners.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    /**
     * Back first closes the unit popup when popupOpenFlag is "1" and resets the flag, so a second
     * press leaves the screen. Otherwise the normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (popupOpenFlag.equals("1")) {
            unitPopup.dismiss();
            popupOpenFlag = "0";
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets up the screen in a fixed order. Views and defaults come first, then the save button,
     * the unit popup, the remote shift and unit lists, the status spinner, an optional preload
     * from intent extras, and finally the date picker.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imtimes_p2h);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        ab.setTitle("P2H Timesheet");
        // Keeps this activity in a static field until it is destroyed, so code outside it can
        // reach the current screen.
        activeInstance = this;
        // The default report date is today in yyyyMMdd, the same format the date picker writes and
        // reformatDate reads.
        selectedDate = ViewUtils.formatNowString("yyyyMMdd");
        Intent intent = getIntent();

        shift = intent.getStringExtra("shift");

        // The "opage" preference file supplies the username, name and token used throughout; the
        // username also prefills the NRP field.
        prefs = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        nrpEdit = findViewById(R.id.edtnrp);
        namaEdit = findViewById(R.id.edtnama);
        nrpEdit.setText(prefs.getString("username", ""));


        // Must be set before any back press, because onBackPressed dereferences it.
        popupOpenFlag = "0";
        unit11Layout = findViewById(R.id.lnr_11_1);

        // Each lookup has to happen before readData, a Binder or an Encoder runs, since all of
        // them touch their pairs directly. A missing id in the layout would leave its field null.
        checkT1Wheel = findViewById(R.id.rb_1_t_wheel);
        checkT1Dolly = findViewById(R.id.rb_1_t_dolly);
        checkT1Brake = findViewById(R.id.rb_1_t_brake);
        checkT1Steering = findViewById(R.id.rb_1_t_steering);
        checkT1Power = findViewById(R.id.rb_1_t_power);
        checkT1Engine = findViewById(R.id.rb_1_t_engine);
        checkT1Electrics = findViewById(R.id.rb_1_t_electrics);
        checkT1Instrument = findViewById(R.id.rb_1_t_instrument);

        checkT2Kelengkapan = findViewById(R.id.rb_2_t_kelengkapan);

        checkT3Tyre = findViewById(R.id.rb_3_t_tyre);

        checkT4Traffic = findViewById(R.id.rb_4_t_traffic);
        checkT4Traffic.setChecked(true);
        checkT5Work = findViewById(R.id.rb_5_t_work);
        checkT5Undercarriages = findViewById(R.id.rb_5_t_undercarriages);
        checkT5Wheel = findViewById(R.id.rb_5_t_wheel);
        checkT5Suspension = findViewById(R.id.rb_5_t_suspension);
        checkT5Dolly = findViewById(R.id.rb_5_t_dolly);
        checkT5Swing = findViewById(R.id.rb_5_t_swing);
        checkT5Engine = findViewById(R.id.rb_5_t_engine);
        checkT5Electrics = findViewById(R.id.rb_5_t_electrics);
        checkT5Cabin = findViewById(R.id.rb_5_t_cabin);
        checkT5Apar = findViewById(R.id.rb_5_t_apar);
        checkT5Fatigue = findViewById(R.id.rb_5_t_fatigue);

        checkT6Brake = findViewById(R.id.rb_6_t_brake);
        checkT6Steering = findViewById(R.id.rb_6_t_steering);
        checkT6Power = findViewById(R.id.rb_6_t_power);
        checkT6Swing = findViewById(R.id.rb_6_t_swing);
        checkT6Engine = findViewById(R.id.rb_6_t_engine);
        checkT6Cabin = findViewById(R.id.rb_6_t_cabin);

        checkT7Hyd = findViewById(R.id.rb_7_t_hyd);
        checkT7Instrument = findViewById(R.id.rb_7_t_instrument);

        checkT8Wheel = findViewById(R.id.rb_8_t_wheel);
        checkT8Brake = findViewById(R.id.rb_8_t_brake);
        checkT8Steering = findViewById(R.id.rb_8_t_steering);
        checkT8Power = findViewById(R.id.rb_8_t_power);
        checkT8Swing = findViewById(R.id.rb_8_t_swing);
        checkT8Engine = findViewById(R.id.rb_8_t_engine);

        checkT9Hyd = findViewById(R.id.rb_9_t_hyd);
        checkT9Engine = findViewById(R.id.rb_9_t_engine);

        checkT10Work = findViewById(R.id.rb_10_t_work);
        checkT10Brake = findViewById(R.id.rb_10_t_brake);
        checkT10Steering = findViewById(R.id.rb_10_t_steering);
        checkT10Fatigue = findViewById(R.id.rb_10_t_fatigue);
        checkT10Instrument = findViewById(R.id.rb_10_t_instrument);

        checkT11Work = findViewById(R.id.rb_11_t_work);
        checkT11Swing = findViewById(R.id.rb_11_t_swing);
        checkT11Engine = findViewById(R.id.rb_11_t_engine);
        checkT11Electrics = findViewById(R.id.rb_11_t_electrics);
        checkT11Cabin = findViewById(R.id.rb_11_t_cabin);

        checkN1Wheel = findViewById(R.id.rb_1_n_wheel);
        checkN1Dolly = findViewById(R.id.rb_1_n_dolly);
        checkN1Brake = findViewById(R.id.rb_1_n_brake);
        checkN1Steering = findViewById(R.id.rb_1_n_steering);
        checkN1Power = findViewById(R.id.rb_1_n_power);
        checkN1Engine = findViewById(R.id.rb_1_n_engine);
        checkN1Electrics = findViewById(R.id.rb_1_n_electrics);
        checkN1Instrument = findViewById(R.id.rb_1_n_instrument);

        checkN2Kelengkapan = findViewById(R.id.rb_2_n_kelengkapan);

        checkN3Tyre = findViewById(R.id.rb_3_n_tyre);

        checkN4Traffic = findViewById(R.id.rb_4_n_traffic);

        checkN5Work = findViewById(R.id.rb_5_n_work);
        checkN5Undercarriages = findViewById(R.id.rb_5_n_undercarriages);
        checkN5Wheel = findViewById(R.id.rb_5_n_wheel);
        checkN5Suspension = findViewById(R.id.rb_5_n_suspension);
        checkN5Dolly = findViewById(R.id.rb_5_n_dolly);
        checkN5Swing = findViewById(R.id.rb_5_n_swing);
        checkN5Engine = findViewById(R.id.rb_5_n_engine);
        checkN5Electrics = findViewById(R.id.rb_5_n_electrics);
        checkN5Cabin = findViewById(R.id.rb_5_n_cabin);
        checkN5Apar = findViewById(R.id.rb_5_n_apar);
        checkN5Fatigue = findViewById(R.id.rb_5_n_fatigue);

        checkN6Brake = findViewById(R.id.rb_6_n_brake);
        checkN6Steering = findViewById(R.id.rb_6_n_steering);
        checkN6Power = findViewById(R.id.rb_6_n_power);
        checkN6Swing = findViewById(R.id.rb_6_n_swing);
        checkN6Engine = findViewById(R.id.rb_6_n_engine);
        checkN6Cabin = findViewById(R.id.rb_6_n_cabin);

        checkN7Hyd = findViewById(R.id.rb_7_n_hyd);
        checkN7Instrument = findViewById(R.id.rb_7_n_instrument);

        checkN8Wheel = findViewById(R.id.rb_8_n_wheel);
        checkN8Brake = findViewById(R.id.rb_8_n_brake);
        checkN8Steering = findViewById(R.id.rb_8_n_steering);
        checkN8Power = findViewById(R.id.rb_8_n_power);
        checkN8Swing = findViewById(R.id.rb_8_n_swing);
        checkN8Engine = findViewById(R.id.rb_8_n_engine);

        checkN9Hyd = findViewById(R.id.rb_9_n_hyd);
        checkN9Engine = findViewById(R.id.rb_9_n_engine);

        checkN10Work = findViewById(R.id.rb_10_n_work);
        checkN10Brake = findViewById(R.id.rb_10_n_brake);
        checkN10Steering = findViewById(R.id.rb_10_n_steering);
        checkN10Fatigue = findViewById(R.id.rb_10_n_fatigue);
        checkN10Instrument = findViewById(R.id.rb_10_n_instrument);

        checkN11Work = findViewById(R.id.rb_11_n_work);
        checkN11Swing = findViewById(R.id.rb_11_n_swing);
        checkN11Engine = findViewById(R.id.rb_11_n_engine);
        checkN11Electrics = findViewById(R.id.rb_11_n_electrics);
        checkN11Cabin = findViewById(R.id.rb_11_n_cabin);

        // Every pair starts on N before any report is fetched; readData repeats the same resets on
        // each response.
        checkN1Wheel.setChecked(true);
        checkN1Dolly.setChecked(true);
        checkN1Brake.setChecked(true);
        checkN1Steering.setChecked(true);
        checkN1Power.setChecked(true);
        checkN1Engine.setChecked(true);
        checkN1Electrics.setChecked(true);
        checkN1Instrument.setChecked(true);
        checkN2Kelengkapan.setChecked(true);
        checkN3Tyre.setChecked(true);
        checkN4Traffic.setChecked(true);
        checkN5Work.setChecked(true);
        checkN5Undercarriages.setChecked(true);
        checkN5Wheel.setChecked(true);
        checkN5Suspension.setChecked(true);
        checkN5Dolly.setChecked(true);
        checkN5Swing.setChecked(true);
        checkN5Engine.setChecked(true);
        checkN5Electrics.setChecked(true);
        checkN5Cabin.setChecked(true);
        checkN5Apar.setChecked(true);
        checkN5Fatigue.setChecked(true);
        checkN6Brake.setChecked(true);
        checkN6Steering.setChecked(true);
        checkN6Power.setChecked(true);
        checkN6Swing.setChecked(true);
        checkN6Engine.setChecked(true);
        checkN6Cabin.setChecked(true);
        checkN7Hyd.setChecked(true);
        checkN7Instrument.setChecked(true);
        checkN8Wheel.setChecked(true);
        checkN8Brake.setChecked(true);
        checkN8Steering.setChecked(true);
        checkN8Power.setChecked(true);
        checkN8Swing.setChecked(true);
        checkN8Engine.setChecked(true);
        checkN9Hyd.setChecked(true);
        checkN9Engine.setChecked(true);
        checkN10Work.setChecked(true);
        checkN10Brake.setChecked(true);
        checkN10Steering.setChecked(true);
        checkN10Fatigue.setChecked(true);
        checkN10Instrument.setChecked(true);
        checkN11Work.setChecked(true);
        checkN11Swing.setChecked(true);
        checkN11Engine.setChecked(true);
        checkN11Electrics.setChecked(true);
        checkN11Cabin.setChecked(true);

        awalMenuLayout = findViewById(R.id.lnr_menu_awal);
        istirahatMenuLayout = findViewById(R.id.lnr_menu_istirahat);
        selesaiMenuLayout = findViewById(R.id.lnr_menu_selesai);
        // Only the layout itself is disabled here; in Android, setEnabled on a layout does not
        // pass the state down to its children.
        unit11Layout.setClickable(false);
        unit11Layout.setEnabled(false);

        saveButton = findViewById(R.id.btnsimpan);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Only the unit field is checked before saving; when it is empty a warning appears
                // and the method returns without saving. equipNoEdit is assigned later in
                // onCreate, which is fine because this code runs only on a click.
                if(ViewUtils.textEquals(equipNoEdit, "")){
                    ApiContainer.showAlertPlain(TimesP2HNewDay.this,
                        "Warning",
                        "Pastikan semua kolom diisi!",
                        com.calnovik.onepama.R.drawable.ic_info);
                  return;
                }else{
                    TimesP2HNewDay activity = TimesP2HNewDay.this;
                    com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(R.color.colorPrimary);
                    confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    confirmDialog.setTitle("Confirmation");
                    confirmDialog.setMessage("Apakah anda yakin dengan data ini");
                    // Otherwise a Yes/No confirmation is shown; SaveConfirmListener receives the
                    // activity and handles Yes, and No has no listener.
                    confirmDialog.setPositiveButton("Yes", new SaveConfirmListener(activity));
                    confirmDialog.setNegativeButton("No", null);
                    confirmDialog.show();
                }
            }
        });

        masterLayout = findViewById(R.id.rlt_master);
        pickUnitLayout = findViewById(R.id.pick_unit);
        pickUnitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inflates a new full-screen popup and a new UnitAdapter over the current
                // unitList. The new popup replaces the old one in unitPopup, so back dismisses
                // only the latest one.
                popupOpenFlag = "1";
                LayoutInflater inflater = (LayoutInflater) TimesP2HNewDay.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupUnitView = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);

                unitPopup = new PopupWindow(popupUnitView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                ImageView closePopup = popupUnitView.findViewById(R.id.close);
                closePopup.setOnClickListener(new P2hNewDayDismissListener(TimesP2HNewDay.this));

                ImageView search = popupUnitView.findViewById(R.id.search);
                EditText searchText = popupUnitView.findViewById(R.id.searchText);
                ImageView check = popupUnitView.findViewById(R.id.check);
                TextView title = popupUnitView.findViewById(R.id.txtTitle);
                title.setText("Pilih Unit");



                RecyclerView rv = popupUnitView.findViewById(R.id.rv_gl);
                rv.setLayoutManager(new LinearLayoutManager(TimesP2HNewDay.this, LinearLayoutManager.VERTICAL, false));
                UnitAdapter adapter = new UnitAdapter(TimesP2HNewDay.this, unitList);
                rv.setAdapter(adapter);

                // The search icon, the check icon and the text watcher each receive the activity.
                // The watcher also receives this popup's adapter, so typed text acts on this
                // popup's list.
                search.setOnClickListener(new P2hEditToggleListener(TimesP2HNewDay.this, title, searchText));
                check.setOnClickListener(new P2hNewDayCancelListener(TimesP2HNewDay.this));
                searchText.addTextChangedListener(new UnitFilterWatcher(TimesP2HNewDay.this, adapter));
                // masterLayout is the anchor that supplies the window, and Gravity.CENTER with
                // zero offsets centres the full-screen popup over it.
                unitPopup.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
            }
        });

        // Both extras are optional; a non-null "tanggal" switches the screen into preload mode
        // further down.
        String passedDate = getIntent().getStringExtra("tanggal");
        String passedEquipNo = getIntent().getStringExtra("equipno");

        equipNoEdit = findViewById(R.id.edt_unit);
        dateEdit = findViewById(R.id.edttglawal);

        shiftSpinner = findViewById(R.id.spn_shift);

        String apiShiftToken = prefs.getString("token", "");
        // The shift list loads asynchronously, and RShiftLoadCallback receives the activity.
        // shiftSpinner has no item until that response is handled, so reading its selection
        // earlier yields null.
        ApiContainer.createAuthService().getShiftList(apiShiftToken).enqueue(new RShiftLoadCallback(this));

        MessageDialogHelper dialogHelper = new MessageDialogHelper(this);

        // The loading message is shown before the unit request starts, and the same helper is
        // passed to UnitListCallback along with the activity.
        dialogHelper.showMessage("Proses", "Loading Data");
        ApiContainer.createAuthService().getUnitList(prefs.getString("token", ""))
                .enqueue(new UnitListCallback(this, dialogHelper));


        statusSpinner = findViewById(R.id.spn_status);
        // Labels in this list are matched verbatim by the selection listener below, so renaming
        // one here also means changing the comparisons there.
        List<String> statusList = ViewUtils.listOfThree("Awal Shift", "Istirahat", "Selesai Operasi");
        statusAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, statusList);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setSelection(0);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Phase checks come before the plain per-status branches so they can block a
                // status. A warning branch leaves whatever menu was visible. Example: with "awal",
                // choosing Istirahat shows "Input Data Awal Shift Terlebih Dahulu!", while with
                // "tengah" it reaches the Istirahat branch and shows that menu. With "" (nothing
                // fetched), Selesai Operasi matches no phase check and the final else shows the
                // selesai menu.
                if (ViewUtils.spinnerTextEquals(statusSpinner, "Selesai Operasi") && shiftPhase.equals("akhir")) {
                    awalMenuLayout.setVisibility(View.GONE);
                    istirahatMenuLayout.setVisibility(View.GONE);
                    selesaiMenuLayout.setVisibility(View.VISIBLE);
                } else if (ViewUtils.spinnerTextEquals(statusSpinner, "Selesai Operasi") && shiftPhase.equals("awal")) {
                    ApiContainer.showAlertPlain(TimesP2HNewDay.this,
                        "Warning",
                        "Input Data Istirahat Terlebih Dahulu!",
                        com.calnovik.onepama.R.drawable.ic_info);
                } else if (ViewUtils.spinnerTextEquals(statusSpinner, "Selesai Operasi") && shiftPhase.equals("tengah")) {
                    ApiContainer.showAlertPlain(TimesP2HNewDay.this,
                            "Warning",
                            "Input Data Istirahat Terlebih Dahulu!",
                            com.calnovik.onepama.R.drawable.ic_info);
                } else if (ViewUtils.spinnerTextEquals(statusSpinner, "Istirahat") && shiftPhase.equals("awal")) {
                    ApiContainer.showAlertPlain(TimesP2HNewDay.this,
                        "Warning",
                        "Input Data Awal Shift Terlebih Dahulu!",
                        com.calnovik.onepama.R.drawable.ic_info);
                } else if (ViewUtils.spinnerTextEquals(statusSpinner, "Awal Shift")) {
                    awalMenuLayout.setVisibility(View.VISIBLE);
                    istirahatMenuLayout.setVisibility(View.GONE);
                    selesaiMenuLayout.setVisibility(View.GONE);
                } else if (ViewUtils.spinnerTextEquals(statusSpinner, "Istirahat")) {
                    awalMenuLayout.setVisibility(View.GONE);
                    istirahatMenuLayout.setVisibility(View.VISIBLE);
                    selesaiMenuLayout.setVisibility(View.GONE);
                } else {
                    awalMenuLayout.setVisibility(View.GONE);
                    istirahatMenuLayout.setVisibility(View.GONE);
                    selesaiMenuLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Without a passed date the field shows today as dd-MMM-yyyy and selectedDate stays at
        // today. With one, the yyyyMMdd extra is reformatted for display and adopted as
        // selectedDate along with the passed unit, then readData fetches that day's report. An
        // exception from either step is dropped, and the fields keep what was set before it.
        if (passedDate == null) {
            String now = ViewUtils.formatNowString("dd-MMM-yyyy");

            dateEdit.setText(now);
        } else {
            try {
                String disp =
                        ApiContainer.reformatDate("yyyyMMdd", "dd-MMM-yyyy", passedDate);
                dateEdit.setText(disp);
                selectedDate = passedDate;
                equipNoEdit.setText(passedEquipNo);
                readData();


            } catch (Exception e) {
            }


        }
        // The calendar starts at the current time, not at a passed date, so the picker first opens
        // on today.
        calendar = Calendar.getInstance();
        datePickView = findViewById(R.id.datePick1);
        datePickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker reports a zero-based month, the same convention as
                        // Calendar.MONTH, so the value is stored unchanged.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        updateLabel();

                        // selectedDate is set again with the same format as in updateLabel.
                        // readData then refetches for the new day using the current shift
                        // selection and unit text.
                        selectedDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
                        readData();
                    }

                };
                // The dialog opens on the calendar's stored fields, which after a pick hold the
                // day last chosen.
                DatePickerDialog dpd = new DatePickerDialog(TimesP2HNewDay.this,
                        R.style.DatePickerTheme, ondate,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dpd.show();
            }

        });

        LinearLayout dailylayout = findViewById(R.id.lnr_tombol);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the activity; the item is still passed to super and its result
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    // Shows the picked date and keeps it as the report date.
    private void updateLabel() {
        // Locale.US keeps the month abbreviation in English whatever the device locale is, so the
        // field's text does not vary with system language.
        String dateFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        dateEdit.setText(sdf.format(calendar.getTime()));
        selectedDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
    }

    // Each checked component adds its letter code to the item answer.
    public class Item1Encoder {
        /**
         * Letters for item 1 are wheel d, dolly f, brake g, steering h, power i, engine k,
         * electrics l and instrument p. They are appended in that fixed order with no separator.
         * Example: with concatTwo joining its two arguments, wheel and engine checked give "dk",
         * and no T checked gives "". applyItem1 decodes the same letters, so a letter changed here
         * must be changed there too.
         */
        public String encodeItem1() {
            String itemAnswer = "";
            if (checkT1Wheel.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "d");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT1Dolly.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "f");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT1Brake.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "g");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT1Steering.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "h");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT1Power.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "i");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT1Engine.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "k");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT1Electrics.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "l");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT1Instrument.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "p");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            return itemAnswer;
        }
    }

    /**
     * One method per item from 5 to 10, each built like encodeItem1. A component keeps its letter
     * across items; for example, engine is k in items 1, 5, 6, 8, 9 and 11, and brake is g in
     * items 1, 6, 8 and 10.
     */
    public class Item5To10Encoder {
        /**
         * Letters are work a, undercarriages c, wheel d, suspension e, dolly f, swing j, engine k,
         * electrics l, cabin m, apar n and fatigue o. All eleven checked give "acdefjklmno". None
         * checked give "", which is never the "--" that readData treats as absent.
         */
        public String encodeItem5() {
            String itemAnswer = "";
            if (checkT5Work.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "a");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT5Undercarriages.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "c");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT5Wheel.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "d");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT5Suspension.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "e");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT5Dolly.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "f");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT5Swing.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "j");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT5Engine.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "k");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT5Electrics.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "l");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT5Cabin.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "m");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT5Apar.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "n");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT5Fatigue.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "o");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            return itemAnswer;
        }

        /**
         * Letters are brake g, steering h, power i, swing j, engine k and cabin m. Example: brake
         * and cabin checked give "gm".
         */
        public String encodeItem6() {
            String itemAnswer = "";
            if (checkT6Brake.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "g");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT6Steering.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "h");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT6Power.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "i");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT6Swing.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "j");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT6Engine.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "k");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT6Cabin.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "m");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            return itemAnswer;
        }

        /**
         * Letters are hyd b and instrument p, so the possible results are "", "b", "p" and "bp".
         */
        public String encodeItem7() {
            String itemAnswer = "";
            if (checkT7Hyd.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "b");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT7Instrument.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "p");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            return itemAnswer;
        }

        /**
         * Letters are wheel d, brake g, steering h, power i, swing j and engine k. Example:
         * steering and swing give "hj".
         */
        public String encodeItem8() {
            String itemAnswer = "";
            if (checkT8Wheel.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "d");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT8Brake.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "g");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT8Steering.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "h");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT8Power.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "i");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT8Swing.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "j");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT8Engine.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "k");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            return itemAnswer;
        }

        /**
         * Letters are hyd b and engine k. Example: only engine checked gives "k".
         */
        public String encodeItem9() {
            String itemAnswer = "";
            if (checkT9Hyd.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "b");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT9Engine.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "k");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            return itemAnswer;
        }

        /**
         * Letters are work a, brake g, steering h, fatigue o and instrument p. Example: work and
         * instrument give "ap".
         */
        public String encodeItem10() {
            String itemAnswer = "";
            if (checkT10Work.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "a");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT10Brake.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "g");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT10Steering.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "h");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT10Fatigue.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "o");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT10Instrument.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "p");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            return itemAnswer;
        }
    }

    /**
     * Reverse of the encoders. For each letter the item string contains, T is checked and N
     * cleared, and otherwise the opposite. Both buttons of every pair visited become unclickable,
     * so a stored answer cannot be edited until readData unlocks it. A null item string makes
     * contains throw, and readData catches that.
     */
    public class Item1To4Binder {
        /**
         * Presence is tested with contains, so order doesn't matter: "pd" and "dp" both set wheel
         * and instrument to T and the other six pairs to N. Each letter appears only once within
         * item 1, so no check can match another component's letter.
         */
        public void applyItem1(ClsTimesP2H currentReport){
            if (currentReport.getItem_1().contains("d")) {
                checkT1Wheel.setChecked(true);
                checkN1Wheel.setChecked(false);
                checkT1Wheel.setClickable(false);
                checkN1Wheel.setClickable(false);
            } else {
                checkT1Wheel.setChecked(false);
                checkN1Wheel.setChecked(true);
                checkT1Wheel.setClickable(false);
                checkN1Wheel.setClickable(false);
            }
            if (currentReport.getItem_1().contains("f")) {
                checkT1Dolly.setChecked(true);
                checkN1Dolly.setChecked(false);
                checkT1Dolly.setClickable(false);
                checkN1Dolly.setClickable(false);
            } else {
                checkT1Dolly.setChecked(false);
                checkN1Dolly.setChecked(true);
                checkT1Dolly.setClickable(false);
                checkN1Dolly.setClickable(false);
            }
            if (currentReport.getItem_1().contains("g")) {
                checkT1Brake.setChecked(true);
                checkN1Brake.setChecked(false);
                checkT1Brake.setClickable(false);
                checkN1Brake.setClickable(false);
            } else {
                checkT1Brake.setChecked(false);
                checkN1Brake.setChecked(true);
                checkT1Brake.setClickable(false);
                checkN1Brake.setClickable(false);
            }
            if (currentReport.getItem_1().contains("h")) {
                checkT1Steering.setChecked(true);
                checkN1Steering.setChecked(false);
                checkT1Steering.setClickable(false);
                checkN1Steering.setClickable(false);
            } else {
                checkT1Steering.setChecked(false);
                checkN1Steering.setChecked(true);
                checkT1Steering.setClickable(false);
                checkN1Steering.setClickable(false);
            }
            if (currentReport.getItem_1().contains("i")) {
                checkT1Power.setChecked(true);
                checkN1Power.setChecked(false);
                checkT1Power.setClickable(false);
                checkN1Power.setClickable(false);
            } else {
                checkT1Power.setChecked(false);
                checkN1Power.setChecked(true);
                checkT1Power.setClickable(false);
                checkN1Power.setClickable(false);
            }
            if (currentReport.getItem_1().contains("k")) {
                checkT1Engine.setChecked(true);
                checkN1Engine.setChecked(false);
                checkT1Engine.setClickable(false);
                checkN1Engine.setClickable(false);
            } else {
                checkT1Engine.setChecked(false);
                checkN1Engine.setChecked(true);
                checkT1Engine.setClickable(false);
                checkN1Engine.setClickable(false);
            }
            if (currentReport.getItem_1().contains("l")) {
                checkT1Electrics.setChecked(true);
                checkN1Electrics.setChecked(false);
                checkT1Electrics.setClickable(false);
                checkN1Electrics.setClickable(false);
            } else {
                checkT1Electrics.setChecked(false);
                checkN1Electrics.setChecked(true);
                checkT1Electrics.setClickable(false);
                checkN1Electrics.setClickable(false);
            }
            if (currentReport.getItem_1().contains("p")) {
                checkT1Instrument.setChecked(true);
                checkN1Instrument.setChecked(false);
                checkT1Instrument.setClickable(false);
                checkN1Instrument.setClickable(false);
            } else {
                checkT1Instrument.setChecked(false);
                checkN1Instrument.setChecked(true);
                checkT1Instrument.setClickable(false);
                checkN1Instrument.setClickable(false);
            }
        }
        /**
         * Items 2 to 4 are decoded by looking for "x": "-", or any string without "x", gives N.
         * The pair is locked either way.
         */
        public void applyItem2(ClsTimesP2H currentReport){
            if (currentReport.getItem_2().contains("x")) {
                checkT2Kelengkapan.setChecked(true);
                checkN2Kelengkapan.setChecked(false);
                checkT2Kelengkapan.setClickable(false);
                checkN2Kelengkapan.setClickable(false);
            } else {
                checkT2Kelengkapan.setChecked(false);
                checkN2Kelengkapan.setChecked(true);
                checkT2Kelengkapan.setClickable(false);
                checkN2Kelengkapan.setClickable(false);
            }
        }
        public void applyItem3(ClsTimesP2H currentReport){
            if (currentReport.getItem_3().contains("x")) {
                checkT3Tyre.setChecked(true);
                checkN3Tyre.setChecked(false);
                checkT3Tyre.setClickable(false);
                checkN3Tyre.setClickable(false);
            } else {
                checkT3Tyre.setChecked(false);
                checkN3Tyre.setChecked(true);
                checkT3Tyre.setClickable(false);
                checkN3Tyre.setClickable(false);
            }
        }
        public void applyItem4(ClsTimesP2H currentReport){
            if (currentReport.getItem_4().contains("x")) {
                checkT4Traffic.setChecked(true);
                checkN4Traffic.setChecked(false);
                checkT4Traffic.setClickable(false);
                checkN4Traffic.setClickable(false);
            } else {
                checkT4Traffic.setChecked(false);
                checkN4Traffic.setChecked(true);
                checkT4Traffic.setClickable(false);
                checkN4Traffic.setClickable(false);
            }
        }
    }

    /**
     * Decodes items 5 to 10 with the same letters their encoders use, setting and locking each
     * pair in the same way as Item1To4Binder.
     */
    public class Item5To10Binder {
        /**
         * Example: "acdefjklmno" sets all eleven pairs of item 5 to T, while "" or "--" sets all
         * eleven to N. readData skips this call when the value is "--".
         */
        public void applyItem5(ClsTimesP2H currentReport){
            if (currentReport.getItem_5().contains("a")) {
                checkT5Work.setChecked(true);
                checkN5Work.setChecked(false);
                checkT5Work.setClickable(false);
                checkN5Work.setClickable(false);
            } else {
                checkT5Work.setChecked(false);
                checkN5Work.setChecked(true);
                checkT5Work.setClickable(false);
                checkN5Work.setClickable(false);
            }

            if (currentReport.getItem_5().contains("c")) {
                checkT5Undercarriages.setChecked(true);
                checkN5Undercarriages.setChecked(false);
                checkT5Undercarriages.setClickable(false);
                checkN5Undercarriages.setClickable(false);
            } else {
                checkT5Undercarriages.setChecked(false);
                checkN5Undercarriages.setChecked(true);
                checkT5Undercarriages.setClickable(false);
                checkN5Undercarriages.setClickable(false);
            }

            if (currentReport.getItem_5().contains("d")) {
                checkT5Wheel.setChecked(true);
                checkN5Wheel.setChecked(false);
                checkT5Wheel.setClickable(false);
                checkN5Wheel.setClickable(false);
            } else {
                checkT5Wheel.setChecked(false);
                checkN5Wheel.setChecked(true);
                checkT5Wheel.setClickable(false);
                checkN5Wheel.setClickable(false);
            }

            if (currentReport.getItem_5().contains("e")) {
                checkT5Suspension.setChecked(true);
                checkN5Suspension.setChecked(false);
                checkT5Suspension.setClickable(false);
                checkN5Suspension.setClickable(false);
            } else {
                checkT5Suspension.setChecked(false);
                checkN5Suspension.setChecked(true);
                checkT5Suspension.setClickable(false);
                checkN5Suspension.setClickable(false);
            }

            if (currentReport.getItem_5().contains("f")) {
                checkT5Dolly.setChecked(true);
                checkN5Dolly.setChecked(false);
                checkT5Dolly.setClickable(false);
                checkN5Dolly.setClickable(false);
            } else {
                checkT5Dolly.setChecked(false);
                checkN5Dolly.setChecked(true);
                checkT5Dolly.setClickable(false);
                checkN5Dolly.setClickable(false);
            }

            if (currentReport.getItem_5().contains("j")) {
                checkT5Swing.setChecked(true);
                checkN5Swing.setChecked(false);
                checkT5Swing.setClickable(false);
                checkN5Swing.setClickable(false);
            } else {
                checkT5Swing.setChecked(false);
                checkN5Swing.setChecked(true);
                checkT5Swing.setClickable(false);
                checkN5Swing.setClickable(false);
            }

            if (currentReport.getItem_5().contains("k")) {
                checkT5Engine.setChecked(true);
                checkN5Engine.setChecked(false);
                checkT5Engine.setClickable(false);
                checkN5Engine.setClickable(false);
            } else {
                checkT5Engine.setChecked(false);
                checkN5Engine.setChecked(true);
                checkT5Engine.setClickable(false);
                checkN5Engine.setClickable(false);
            }

            if (currentReport.getItem_5().contains("l")) {
                checkT5Electrics.setChecked(true);
                checkN5Electrics.setChecked(false);
                checkT5Electrics.setClickable(false);
                checkN5Electrics.setClickable(false);
            } else {
                checkT5Electrics.setChecked(false);
                checkN5Electrics.setChecked(true);
                checkT5Electrics.setClickable(false);
                checkN5Electrics.setClickable(false);
            }

            if (currentReport.getItem_5().contains("m")) {
                checkT5Cabin.setChecked(true);
                checkN5Cabin.setChecked(false);
                checkT5Cabin.setClickable(false);
                checkN5Cabin.setClickable(false);
            } else {
                checkT5Cabin.setChecked(false);
                checkN5Cabin.setChecked(true);
                checkT5Cabin.setClickable(false);
                checkN5Cabin.setClickable(false);
            }

            if (currentReport.getItem_5().contains("n")) {
                checkT5Apar.setChecked(true);
                checkN5Apar.setChecked(false);
                checkT5Apar.setClickable(false);
                checkN5Apar.setClickable(false);
            } else {
                checkT5Apar.setChecked(false);
                checkN5Apar.setChecked(true);
                checkT5Apar.setClickable(false);
                checkN5Apar.setClickable(false);
            }

            if (currentReport.getItem_5().contains("o")) {
                checkT5Fatigue.setChecked(true);
                checkN5Fatigue.setChecked(false);
                checkT5Fatigue.setClickable(false);
                checkN5Fatigue.setClickable(false);
            } else {
                checkT5Fatigue.setChecked(false);
                checkN5Fatigue.setChecked(true);
                checkT5Fatigue.setClickable(false);
                checkN5Fatigue.setClickable(false);
            }
        }
        /**
         * Same letters as encodeItem6. Example: "gm" sets brake and cabin to T and steering,
         * power, swing and engine to N.
         */
        public void applyItem6(ClsTimesP2H currentReport){
            if (currentReport.getItem_6().contains("g")) {
                checkT6Brake.setChecked(true);
                checkN6Brake.setChecked(false);
                checkT6Brake.setClickable(false);
                checkN6Brake.setClickable(false);
            } else {
                checkT6Brake.setChecked(false);
                checkN6Brake.setChecked(true);
                checkT6Brake.setClickable(false);
                checkN6Brake.setClickable(false);
            }

            if (currentReport.getItem_6().contains("h")) {
                checkT6Steering.setChecked(true);
                checkN6Steering.setChecked(false);
                checkT6Steering.setClickable(false);
                checkN6Steering.setClickable(false);
            } else {
                checkT6Steering.setChecked(false);
                checkN6Steering.setChecked(true);
                checkT6Steering.setClickable(false);
                checkN6Steering.setClickable(false);
            }

            if (currentReport.getItem_6().contains("i")) {
                checkT6Power.setChecked(true);
                checkN6Power.setChecked(false);
                checkT6Power.setClickable(false);
                checkN6Power.setClickable(false);
            } else {
                checkT6Power.setChecked(false);
                checkN6Power.setChecked(true);
                checkT6Power.setClickable(false);
                checkN6Power.setClickable(false);
            }

            if (currentReport.getItem_6().contains("j")) {
                checkT6Swing.setChecked(true);
                checkN6Swing.setChecked(false);
                checkT6Swing.setClickable(false);
                checkN6Swing.setClickable(false);
            } else {
                checkT6Swing.setChecked(false);
                checkN6Swing.setChecked(true);
                checkT6Swing.setClickable(false);
                checkN6Swing.setClickable(false);
            }

            if (currentReport.getItem_6().contains("k")) {
                checkT6Engine.setChecked(true);
                checkN6Engine.setChecked(false);
                checkT6Engine.setClickable(false);
                checkN6Engine.setClickable(false);
            } else {
                checkT6Engine.setChecked(false);
                checkN6Engine.setChecked(true);
                checkT6Engine.setClickable(false);
                checkN6Engine.setClickable(false);
            }

            if (currentReport.getItem_6().contains("m")) {
                checkT6Cabin.setChecked(true);
                checkN6Cabin.setChecked(false);
                checkT6Cabin.setClickable(false);
                checkN6Cabin.setClickable(false);
            } else {
                checkT6Cabin.setChecked(false);
                checkN6Cabin.setChecked(true);
                checkT6Cabin.setClickable(false);
                checkN6Cabin.setClickable(false);
            }
        }
        /**
         * Same letters as encodeItem7. Example: "b" sets hyd to T and instrument to N.
         */
        public void applyItem7(ClsTimesP2H currentReport){
            if (currentReport.getItem_7().contains("b")) {
                checkT7Hyd.setChecked(true);
                checkN7Hyd.setChecked(false);
                checkT7Hyd.setClickable(false);
                checkN7Hyd.setClickable(false);
            } else {
                checkT7Hyd.setChecked(false);
                checkN7Hyd.setChecked(true);
                checkT7Hyd.setClickable(false);
                checkN7Hyd.setClickable(false);
            }

            if (currentReport.getItem_7().contains("p")) {
                checkT7Instrument.setChecked(true);
                checkN7Instrument.setChecked(false);
                checkT7Instrument.setClickable(false);
                checkN7Instrument.setClickable(false);
            } else {
                checkT7Instrument.setChecked(false);
                checkN7Instrument.setChecked(true);
                checkT7Instrument.setClickable(false);
                checkN7Instrument.setClickable(false);
            }
        }
        /**
         * Same letters as encodeItem8. Example: "hj" sets steering and swing to T and the other
         * four pairs to N.
         */
        public void applyItem8(ClsTimesP2H currentReport){
            if (currentReport.getItem_8().contains("d")) {
                checkT8Wheel.setChecked(true);
                checkN8Wheel.setChecked(false);
                checkT8Wheel.setClickable(false);
                checkN8Wheel.setClickable(false);
            } else {
                checkT8Wheel.setChecked(false);
                checkN8Wheel.setChecked(true);
                checkT8Wheel.setClickable(false);
                checkN8Wheel.setClickable(false);
            }

            if (currentReport.getItem_8().contains("g")) {
                checkT8Brake.setChecked(true);
                checkN8Brake.setChecked(false);
                checkT8Brake.setClickable(false);
                checkN8Brake.setClickable(false);
            } else {
                checkT8Brake.setChecked(false);
                checkN8Brake.setChecked(true);
                checkT8Brake.setClickable(false);
                checkN8Brake.setClickable(false);
            }

            if (currentReport.getItem_8().contains("h")) {
                checkT8Steering.setChecked(true);
                checkN8Steering.setChecked(false);
                checkT8Steering.setClickable(false);
                checkN8Steering.setClickable(false);
            } else {
                checkT8Steering.setChecked(false);
                checkN8Steering.setChecked(true);
                checkT8Steering.setClickable(false);
                checkN8Steering.setClickable(false);
            }

            if (currentReport.getItem_8().contains("i")) {
                checkT8Power.setChecked(true);
                checkN8Power.setChecked(false);
                checkT8Power.setClickable(false);
                checkN8Power.setClickable(false);
            } else {
                checkT8Power.setChecked(false);
                checkN8Power.setChecked(true);
                checkT8Power.setClickable(false);
                checkN8Power.setClickable(false);
            }

            if (currentReport.getItem_8().contains("j")) {
                checkT8Swing.setChecked(true);
                checkN8Swing.setChecked(false);
                checkT8Swing.setClickable(false);
                checkN8Swing.setClickable(false);
            } else {
                checkT8Swing.setChecked(false);
                checkN8Swing.setChecked(true);
                checkT8Swing.setClickable(false);
                checkN8Swing.setClickable(false);
            }

            if (currentReport.getItem_8().contains("k")) {
                checkT8Engine.setChecked(true);
                checkN8Engine.setChecked(false);
                checkT8Engine.setClickable(false);
                checkN8Engine.setClickable(false);
            } else {
                checkT8Engine.setChecked(false);
                checkN8Engine.setChecked(true);
                checkT8Engine.setClickable(false);
                checkN8Engine.setClickable(false);
            }
        }
        /**
         * Same letters as encodeItem9. Example: "k" sets engine to T and hyd to N.
         */
        public void applyItem9(ClsTimesP2H currentReport){
            if (currentReport.getItem_9().contains("b")) {
                checkT9Hyd.setChecked(true);
                checkN9Hyd.setChecked(false);
                checkT9Hyd.setClickable(false);
                checkN9Hyd.setClickable(false);
            } else {
                checkT9Hyd.setChecked(false);
                checkN9Hyd.setChecked(true);
                checkT9Hyd.setClickable(false);
                checkN9Hyd.setClickable(false);
            }

            if (currentReport.getItem_9().contains("k")) {
                checkT9Engine.setChecked(true);
                checkN9Engine.setChecked(false);
                checkT9Engine.setClickable(false);
                checkN9Engine.setClickable(false);
            } else {
                checkT9Engine.setChecked(false);
                checkN9Engine.setChecked(true);
                checkT9Engine.setClickable(false);
                checkN9Engine.setClickable(false);
            }
        }
        /**
         * Same letters as encodeItem10. Example: "ap" sets work and instrument to T, and brake,
         * steering and fatigue to N.
         */
        public void applyItem10(ClsTimesP2H currentReport){
            if (currentReport.getItem_10().contains("a")) {
                checkT10Work.setChecked(true);
                checkN10Work.setChecked(false);
                checkT10Work.setClickable(false);
                checkN10Work.setClickable(false);
            } else {
                checkT10Work.setChecked(false);
                checkN10Work.setChecked(true);
                checkT10Work.setClickable(false);
                checkN10Work.setClickable(false);
            }

            if (currentReport.getItem_10().contains("g")) {
                checkT10Brake.setChecked(true);
                checkN10Brake.setChecked(false);
                checkT10Brake.setClickable(false);
                checkN10Brake.setClickable(false);
            } else {
                checkT10Brake.setChecked(false);
                checkN10Brake.setChecked(true);
                checkT10Brake.setClickable(false);
                checkN10Brake.setClickable(false);
            }

            if (currentReport.getItem_10().contains("h")) {
                checkT10Steering.setChecked(true);
                checkN10Steering.setChecked(false);
                checkT10Steering.setClickable(false);
                checkN10Steering.setClickable(false);
            } else {
                checkT10Steering.setChecked(false);
                checkN10Steering.setChecked(true);
                checkT10Steering.setClickable(false);
                checkN10Steering.setClickable(false);
            }

            if (currentReport.getItem_10().contains("o")) {
                checkT10Fatigue.setChecked(true);
                checkN10Fatigue.setChecked(false);
                checkT10Fatigue.setClickable(false);
                checkN10Fatigue.setClickable(false);
            } else {
                checkT10Fatigue.setChecked(false);
                checkN10Fatigue.setChecked(true);
                checkT10Fatigue.setClickable(false);
                checkN10Fatigue.setClickable(false);
            }

            if (currentReport.getItem_10().contains("p")) {
                checkT10Instrument.setChecked(true);
                checkN10Instrument.setChecked(false);
                checkT10Instrument.setClickable(false);
                checkN10Instrument.setClickable(false);
            } else {
                checkT10Instrument.setChecked(false);
                checkN10Instrument.setChecked(true);
                checkT10Instrument.setClickable(false);
                checkN10Instrument.setClickable(false);
            }
        }

    }

    /**
     * Decodes item 11 with the letters work a, swing j, engine k, electrics l and cabin m.
     * readData calls it only when item_11 is not "-".
     */
    public class Item11Binder{
        /**
         * Example: "kl" sets engine and electrics to T and work, swing and cabin to N, with all
         * five pairs locked afterwards.
         */
        public void applyItem11(ClsTimesP2H currentReport){


            if (currentReport.getItem_11().contains("a")) {
                checkT11Work.setChecked(true);
                checkN11Work.setChecked(false);
                checkT11Work.setClickable(false);
                checkN11Work.setClickable(false);
            } else {
                checkT11Work.setChecked(false);
                checkN11Work.setChecked(true);
                checkT11Work.setClickable(false);
                checkN11Work.setClickable(false);
            }

            if (currentReport.getItem_11().contains("j")) {
                checkT11Swing.setChecked(true);
                checkN11Swing.setChecked(false);
                checkT11Swing.setClickable(false);
                checkN11Swing.setClickable(false);
            } else {
                checkT11Swing.setChecked(false);
                checkN11Swing.setChecked(true);
                checkT11Swing.setClickable(false);
                checkN11Swing.setClickable(false);
            }

            if (currentReport.getItem_11().contains("k")) {
                checkT11Engine.setChecked(true);
                checkN11Engine.setChecked(false);
                checkT11Engine.setClickable(false);
                checkN11Engine.setClickable(false);
            } else {
                checkT11Engine.setChecked(false);
                checkN11Engine.setChecked(true);
                checkT11Engine.setClickable(false);
                checkN11Engine.setClickable(false);
            }

            if (currentReport.getItem_11().contains("l")) {
                checkT11Electrics.setChecked(true);
                checkN11Electrics.setChecked(false);
                checkT11Electrics.setClickable(false);
                checkN11Electrics.setClickable(false);
            } else {
                checkT11Electrics.setChecked(false);
                checkN11Electrics.setChecked(true);
                checkT11Electrics.setClickable(false);
                checkN11Electrics.setClickable(false);
            }

            if (currentReport.getItem_11().contains("m")) {
                checkT11Cabin.setChecked(true);
                checkN11Cabin.setChecked(false);
                checkT11Cabin.setClickable(false);
                checkN11Cabin.setClickable(false);
            } else {
                checkT11Cabin.setChecked(false);
                checkN11Cabin.setChecked(true);
                checkT11Cabin.setClickable(false);
                checkN11Cabin.setClickable(false);
            }
        }
    }
    /**
     * Encodes item 11 with the same fixed-order letter scheme as the other encoders, using work a,
     * swing j, engine k, electrics l and cabin m.
     */
    public class Item11Encoder {

        /**
         * Example: with concatTwo joining its arguments, work and cabin checked give "am", and
         * none checked gives "" rather than the "-" that readData reads as absent.
         */
        public String encodeItem11() {
            String itemAnswer = "";
            if (checkT11Work.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "a");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT11Swing.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "j");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT11Engine.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "k");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT11Electrics.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "l");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            if (checkT11Cabin.isChecked()) {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "m");
            } else {
                itemAnswer = ViewUtils.concatTwo(itemAnswer, "");
            }
            return itemAnswer;
        }
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still refers to this instance, so a newer instance
        // created before this one is destroyed stays reachable.
        if (activeInstance == this) {
            activeInstance = null;
        }
        super.onDestroy();
    }
}
