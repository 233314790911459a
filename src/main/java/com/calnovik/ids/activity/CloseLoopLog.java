/*
 * Shows a date-ranged list of close-loop logs: pump performance when mode is 0, sump water balance
 * for any other mode. The mode comes from the MODE_CLOSED_LOOP extra and is kept across recreation
 * through the saved state. Two date pickers keep a start and an end Calendar in order and write
 * formatted dates into text views. A search reads those texts, puts the screen into its loading
 * state and enqueues one of two ServiceIDS calls whose callback is given this activity. A sorting
 * bottom sheet marks the current sortOption, and filterPumpLog and filterSumpLog narrow the loaded
 * lists by status text.
 */
package com.calnovik.ids.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calnovik.ids.api.ServiceIDS;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ids.R;
import com.calnovik.onepama.table.ids.tbl_t_dewatering_log_pump_performance_mtbu;
import com.calnovik.onepama.table.ids.tbl_t_dewatering_log_sump_water_balance_mtbu;

import app.auth.account.DateFormatter;
import app.closeloop.adapter.PumpLogAdapter;
import app.closeloop.adapter.SumpLogAdapter;
import app.closeloop.pump.AssignAllClickListener;
import app.closeloop.pump.AssignPlantClickListener;
import app.closeloop.pump.AssignPsvClickListener;
import app.closeloop.pump.CloseClickListener;
import app.closeloop.pump.PumpPerformanceCallback;
import app.closeloop.pump.ShowPerformanceClickListener;
import app.closeloop.pump.SumpWaterBalanceCallback;
import app.closeloop.pump.TakeUpPitServiceClickListener;
import app.closeloop.pump.TakeUpPlantClickListener;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Fields are public, and the listener and callback classes built below are given this whole
 * activity rather than separate values.
 */
public class CloseLoopLog extends AppCompatActivity {
    public SecurePreferences preferences;
    public RelativeLayout loadingLayout, failedLayout, noDataLayout;
    public RecyclerView logList;
    public TextView startDateText, endDateText, actionBarTitle;
    public Calendar startDate, endDate;
    public LinearLayout startDateLayout, endDateLayout;
    public Button searchButton;
    public ImageView searchIcon, sortingIcon;
    /**
     * 0 selects pump logs; any other value selects water-balance logs.
     */
    public int mode = 0;
    public List<tbl_t_dewatering_log_pump_performance_mtbu> pumpLogs = new ArrayList<>();
    public List<tbl_t_dewatering_log_sump_water_balance_mtbu> sumpLogs = new ArrayList<>();
    public View bottomSheetView;
    public BottomSheetBehavior bottomSheet;
    public PumpLogAdapter pumpLogAdapter;
    public SumpLogAdapter sumpLogAdapter;
    public com.google.android.material.bottomsheet.BottomSheetDialog sortDialog;
    /**
     * Index of the sort row shown as checked: 1 to 6 each pick one row, and any other value checks
     * the last, take-up-by-plant row. It starts at 1 and is not changed in this class.
     */
    public int sortOption = 1;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installs SplitCompat on this activity so that code and resources from installed
        // on-demand feature modules can be used; it has to run after the base context is attached.
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_loop_pump_log);
        preferences = new SecurePreferences(this);
        // On a fresh launch the mode comes from the intent, defaulting to 0 (pump); after
        // recreation it comes from the bundle written in onSaveInstanceState.
        if (savedInstanceState == null) {
            mode = getIntent().getIntExtra("MODE_CLOSED_LOOP", 0);
        } else {
            mode = savedInstanceState.getInt("MODE_CLOSED_LOOP");
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The plain title set here is hidden once DISPLAY_SHOW_CUSTOM replaces the display
            // options below, so the visible title is the custom view's text set a few lines later.
            if (mode == 0)
                getSupportActionBar().setTitle("Log Pump");
            else
                getSupportActionBar().setTitle("Log Water Balance");
            // display option: show custom view
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            // setDisplayOptions replaced every display flag, so home-as-up has to be switched back
            // on here.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setCustomView(R.layout.custom_actionbar_close_loop_pump_log);
            getSupportActionBar().setElevation(0.0F);

            // The sort icon and title live in the custom action bar view, so they are only found
            // and wired when there is a support action bar.
            View view = getSupportActionBar().getCustomView();

            sortingIcon = view.findViewById(R.id.iv_sorting);
            actionBarTitle = view.findViewById(R.id.tv_actionbar_title);
            if (mode == 0)
                actionBarTitle.setText("Log Pump");
            else
                actionBarTitle.setText("Log Water Balance");
            sortingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bottomSheet is assigned further down in onCreate; this listener reads it
                    // only at click time, after that assignment has run.
                    if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    View popupView = getLayoutInflater().inflate(R.layout.bottomsheet_close_loop_pump_log_sorting, null);

                    TextView status_waktu = popupView.findViewById(R.id.tv_status_waktu);
                    TextView status_close = popupView.findViewById(R.id.tv_status_close);
                    TextView status_pts = popupView.findViewById(R.id.tv_status_assign_to_psv);
                    TextView status_ptp = popupView.findViewById(R.id.tv_status_assign_to_plant);
                    TextView status_a = popupView.findViewById(R.id.tv_status_assign_to_all);
                    TextView status_tpts = popupView.findViewById(R.id.tv_status_take_up_by_psv);
                    TextView status_tptp = popupView.findViewById(R.id.tv_status_take_up_by_plant);

                    // A fresh view and dialog are built on every tap, so the check mark always
                    // reflects sortOption at that moment; theme 0 takes the default bottom-sheet
                    // dialog theme.
                    sortDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(CloseLoopLog.this, 0);
                    sortDialog.setContentView(popupView);
                    sortDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    sortDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    sortDialog.show();

                    // Only the row matching sortOption gets the check drawable on its right side;
                    // for example sortOption 3 marks the assign-to-PSV row and 7 or 0 mark the
                    // take-up-by-plant row.
                    if (sortOption == 1) {
                        status_waktu.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(com.calnovik.onepama.R.drawable.ic_check_circle_true), null);
                    } else if (sortOption == 2) {
                        status_close.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(com.calnovik.onepama.R.drawable.ic_check_circle_true), null);
                    } else if (sortOption == 3) {
                        status_pts.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(com.calnovik.onepama.R.drawable.ic_check_circle_true), null);
                    } else if (sortOption == 4) {
                        status_ptp.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(com.calnovik.onepama.R.drawable.ic_check_circle_true), null);
                    } else if (sortOption == 5) {
                        status_a.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(com.calnovik.onepama.R.drawable.ic_check_circle_true), null);
                    } else if (sortOption == 6) {
                        status_tpts.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(com.calnovik.onepama.R.drawable.ic_check_circle_true), null);
                    } else {
                        status_tptp.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(com.calnovik.onepama.R.drawable.ic_check_circle_true), null);
                    }
                    // Each row gets its own listener class, built with this activity; those
                    // classes decide what a tap does.
                    status_waktu.setOnClickListener(new ShowPerformanceClickListener(CloseLoopLog.this));
                    status_close.setOnClickListener(new CloseClickListener(CloseLoopLog.this));
                    status_pts.setOnClickListener(new AssignPsvClickListener(CloseLoopLog.this));
                    status_ptp.setOnClickListener(new AssignPlantClickListener(CloseLoopLog.this));
                    status_a.setOnClickListener(new AssignAllClickListener(CloseLoopLog.this));
                    status_tpts.setOnClickListener(new TakeUpPitServiceClickListener(CloseLoopLog.this));
                    status_tptp.setOnClickListener(new TakeUpPlantClickListener(CloseLoopLog.this));

                }
            });
        }

        bottomSheetView = findViewById(R.id.bottom_sheet);
        // BottomSheetBehavior.from throws unless the bottom_sheet view carries a
        // BottomSheetBehavior in its layout params.
        bottomSheet = BottomSheetBehavior.from(bottomSheetView);

        startDateLayout = findViewById(R.id.lnr_tgl_mulai);
        endDateLayout = findViewById(R.id.lnr_tgl_selesai);
        searchButton = findViewById(R.id.btn_search);
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        searchIcon = findViewById(R.id.button_search);

        logList = findViewById(R.id.rv_log_pump);
        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        startDateText = findViewById(R.id.tv_tgl_mulai);
        endDateText = findViewById(R.id.tv_tgl_selesai);
        // Both texts start at today's date, and these strings, not the Calendars, are what the
        // search sends.
        startDateText.setText(DateFormatter.currentDate());
        endDateText.setText(DateFormatter.currentDate());

        // Both Calendars start at the current instant, time of day included, and the ordering
        // checks in the pickers compare full millisecond values.
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();

        startDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR));
        startDate.set(Calendar.MONTH, startDate.get(Calendar.MONTH));
        startDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DATE));

        // The button and the icon start the same search; the first search hides the button and
        // shows the icon in its place.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode == 0)
                    loadPumpLog(CloseLoopLog.this);
                else
                    loadSumpLog(CloseLoopLog.this);
            }
        });
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode == 0)
                    loadPumpLog(CloseLoopLog.this);
                else
                    loadSumpLog(CloseLoopLog.this);
            }
        });
        Calendar.getInstance();
        startDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on startDate's day; DatePickerDialog and Calendar both use
                // 0-based months, so the values pass straight through.
                new DatePickerDialog(CloseLoopLog.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // Example: the end is the 5th and the 10th is picked as start; the start
                        // is now later than the end, so the end Calendar and its text move to the
                        // 10th too.
                        startDate.set(Calendar.YEAR, year);
                        startDate.set(Calendar.MONTH, month);
                        startDate.set(Calendar.DAY_OF_MONTH, day);
                        // When the new start is after the end, the end text moves to match.
                        // endDate follows it, and the search uses the texts.
                        if (startDate.getTimeInMillis() > endDate.getTimeInMillis()) {
                            endDate.setTimeInMillis(startDate.getTimeInMillis());
                            endDateText.setText(DateFormatter.format(startDate.getTime()));
                        }
                        startDateText.setText(DateFormatter.format(startDate.getTime()));
                    }
                }, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE)).show();
            }
        });
        endDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DatePickerDialog(CloseLoopLog.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // Example: the start is the 10th and the 3rd is picked as end; the start
                        // Calendar and text drop back to the 3rd, so the start is never after the
                        // end.
                        endDate.set(Calendar.YEAR, year);
                        endDate.set(Calendar.MONTH, month);
                        endDate.set(Calendar.DAY_OF_MONTH, day);
                        // Mirrors the start picker. An end before the start pulls the start text
                        // back to the end date, and the startDate Calendar follows it.
                        if (startDate.getTimeInMillis() > endDate.getTimeInMillis()) {
                            startDate.setTimeInMillis(endDate.getTimeInMillis());
                            startDateText.setText(DateFormatter.format(endDate.getTime()));
                        }
                        endDateText.setText(DateFormatter.format(endDate.getTime()));
                    }
                }, endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE)).show();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Up (home) closes this screen; the call still falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate and rereads the same value from the bundle, so mode stays what
        // onCreate already took from it.
        mode = savedInstanceState.getInt("MODE_CLOSED_LOOP");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the mode under the same key that onCreate and onRestoreInstanceState read, so a
        // recreated screen keeps pump or water-balance mode.
        outState.putInt("MODE_CLOSED_LOOP", mode);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Android calls this two-argument form only for activities set to persist across reboots;
        // it stores the mode in the persistent bundle.
        outPersistentState.putInt("MODE_CLOSED_LOOP", mode);
    }

    /**
     * Shows the loading view and hides the failure, empty and list views, then enqueues the pump
     * performance request with the stored token and the two date texts. The reply is handled later
     * by PumpPerformanceCallback, which is given the activity. Being static, it takes the activity
     * as a parameter.
     */
    public static void loadPumpLog(final CloseLoopLog activity) {
        activity.searchIcon.setVisibility(View.VISIBLE);
        activity.searchButton.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.failedLayout.setVisibility(View.GONE);
        activity.noDataLayout.setVisibility(View.GONE);
        activity.logList.setVisibility(View.GONE);
        ServiceIDS.getClientIDS().getLogPumpPerformanceMtbu(activity.preferences.getString("token"), activity.startDateText.getText().toString(), activity.endDateText.getText().toString()).enqueue(new PumpPerformanceCallback(activity));
    }

    /**
     * Same steps as loadPumpLog, but for the sump water balance request, with
     * SumpWaterBalanceCallback handling the reply.
     */
    public static void loadSumpLog(final CloseLoopLog activity) {
        activity.searchIcon.setVisibility(View.VISIBLE);
        activity.searchButton.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.failedLayout.setVisibility(View.GONE);
        activity.noDataLayout.setVisibility(View.GONE);
        activity.logList.setVisibility(View.GONE);
        ServiceIDS.getClientIDS().getLogSumpWaterBalanceMtbu(activity.preferences.getString("token"), activity.startDateText.getText().toString(), activity.endDateText.getText().toString()).enqueue(new SumpWaterBalanceCallback(activity));
    }

    /**
     * Keeps rows whose STATUS contains the keyword, ignoring case, so an empty keyword keeps every
     * row. For example, "close" keeps both "CLOSE" and "Closed". pumpLogs itself is left intact
     * and only the adapter's items are replaced, so each call filters from the full set. A null or
     * empty pumpLogs leaves the adapter untouched.
     */
    public void filterPumpLog(String keyword) {
        if (pumpLogs != null && pumpLogs.size() > 0) {
            ArrayList<tbl_t_dewatering_log_pump_performance_mtbu> filterPumpLog = new ArrayList<>();
            for (tbl_t_dewatering_log_pump_performance_mtbu dewatering : pumpLogs) {
                if (dewatering.getSTATUS().toLowerCase().contains(keyword.toLowerCase())) {
                    filterPumpLog.add(dewatering);
                }
            }
            // pumpLogAdapter is never assigned in this class, so it has to be set before pumpLogs
            // holds rows.
            pumpLogAdapter.items = filterPumpLog;
            pumpLogAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Same filter as filterPumpLog, applied to sumpLogs and written to the sump adapter's logs
     * field.
     */
    public void filterSumpLog(String keyword) {
        if (sumpLogs != null && sumpLogs.size() > 0) {
            ArrayList<tbl_t_dewatering_log_sump_water_balance_mtbu> filterSumpLog = new ArrayList<>();
            for (tbl_t_dewatering_log_sump_water_balance_mtbu sumpwb : sumpLogs) {
                if (sumpwb.getSTATUS().toLowerCase().contains(keyword.toLowerCase())) {
                    filterSumpLog.add(sumpwb);
                }
            }
            sumpLogAdapter.logs = filterSumpLog;
            sumpLogAdapter.notifyDataSetChanged();
        }
    }
}
