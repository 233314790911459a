/*
 * Edits one bus route record. From intent extras it takes the bus name, route id and date, then
 * queues two requests, one for that route's detail and one for the routes listed for the bus and
 * date, each with a callback that receives this activity. The user sets departure and arrival
 * times with two time pickers that share one Calendar, and picks origin and destination in two
 * spinners. On submit, validateRoute requires a selection in both spinners, then a confirmation
 * dialog follows. submitRouteUpdate gathers every field into a ClsTransportRoute and posts it,
 * showing a progress dialog that it hands to the result callback.
 */
package com.calnovik.general.mtbu.bis.activity;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiContainer;
import app.transport.callback2.RouteDetailCallback;
import app.transport.callback2.RouteResultCallback;
import app.transport.callback2.RouteSaveListener;
import app.transport.callback2.TransportRouteListCallback;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.bis.model.ClsTransportRoute;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TransportUpdateRouteBis extends AppCompatActivity {
    // UI elements
    public TextView bisText;
    public TextView departTimeText;
    public TextView arrivalTimeText;
    public Spinner fromSpinner;
    public Spinner toSpinner;
    public EditText driverNrpInput;
    public EditText driverNameInput;
    public RecyclerView pkhList;
    public RelativeLayout startTimeLayout;
    public RelativeLayout endTimeLayout;
    public Button submitButton;
    /**
     * Shared by both time pickers, so each picker opens at the last time set by either one.
     */
    public Calendar calendar;

    public SharedPreferences preferences;
    public String bisName;

    /**
     * From the "tanggal" extra; used both to query the route list and as the date of the update.
     */
    public String date;
    /**
     * From the "pid_route" extra; identifies the route for the detail request and the update.
     */
    public String routeId;

    public String selectDeparture;
    public String selectArrival;
    private final List<String> items = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_update_route_bis);

        // Source of the token for all three requests and of the district sent with the update.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        bisName = getIntent().getStringExtra("bis");
        getIntent().getStringExtra("shift");
        routeId = getIntent().getStringExtra("pid_route");
        date = getIntent().getStringExtra("tanggal");

        RelativeLayout noDataLayout = findViewById(R.id.no_data);

        //configure action bar
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, "Update Detail Route");
        }

        RelativeLayout failedConnectLayout = findViewById(R.id.failled_connect);
        RelativeLayout progressLayout = findViewById(R.id.prgs_master);

        //init layouts
        bisText = findViewById(R.id.txt_bis);

        pkhList = findViewById(R.id.rv_pkh);
        boolean fixedSize = true;
        boolean nestedScrollingEnabled = false;
        // The helper builds the manager from these flags. It is then attached and nested scrolling
        // is turned off, so the list moves with its scrolling parent instead of scrolling on its
        // own.
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(pkhList, fixedSize, RecyclerView.VERTICAL, nestedScrollingEnabled);
        pkhList.setLayoutManager(layoutManager);
        pkhList.setNestedScrollingEnabled(nestedScrollingEnabled);

        departTimeText = findViewById(R.id.txt_jam_berangkat);
        arrivalTimeText = findViewById(R.id.txt_jam_tiba);

        fromSpinner = findViewById(R.id.spn_dari);
        toSpinner = findViewById(R.id.spn_tujuan);
        driverNrpInput = findViewById(R.id.edt_driver_nrp);
        driverNameInput = findViewById(R.id.edt_driver_nama);
        submitButton = findViewById(R.id.btn_submit);
        startTimeLayout = findViewById(R.id.pickStartTime);
        endTimeLayout = findViewById(R.id.pickEndTime);
        calendar = Calendar.getInstance();

        // Loads the detail of the route being edited by its id; the callback gets the activity and
        // can reach its public views.
        ApiContainer.createAuthService().getTransportRouteByPid(preferences.getString("token", ""), routeId)
                .enqueue(new RouteDetailCallback(TransportUpdateRouteBis.this));
        // The list starts hidden; no code in this class makes it visible again.
        pkhList.setVisibility(View.GONE);

        // Lists routes for the same bus and date. It is sent without waiting for the detail
        // request, so the two results come back in no fixed order.
        ApiContainer.createAuthService().ReadListRouteByBisAndTanggal(preferences.getString("token", ""), bisName, date)
                .enqueue(new TransportRouteListCallback(TransportUpdateRouteBis.this));


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateRoute only checks that both spinners have a selection before the
                // confirmation dialog.
                if (validateRoute(TransportUpdateRouteBis.this)) {
                    // ask for confirmation before saving
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TransportUpdateRouteBis.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Edit detail route?");
                    dialog.setPositiveButton("Yes", new RouteSaveListener(TransportUpdateRouteBis.this));
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });

        // Departure time picker; its result is shown in departTimeText.
        startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Writes into the shared calendar, so the arrival picker next opens at
                        // this time. For example, pick 06:45 here and the arrival picker starts at
                        // 06:45.
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);

                        // HH:mm always gives 24-hour text with leading zeros, so 6:05 PM becomes
                        // "18:05" even when the picker shows a 12-hour clock.
                        departTimeText.setText(new SimpleDateFormat("HH:mm").format(calendar.getTime()));
                    }
                };

                // Opens at the calendar's hour and minute, which is the time the activity was
                // created until a picker sets it, and follows the device's 12/24-hour setting.
                TimePickerDialog picker = new TimePickerDialog(TransportUpdateRouteBis.this, R.style.DatePickerTheme, time, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), android.text.format.DateFormat.is24HourFormat(TransportUpdateRouteBis.this));
                picker.show();
            }
        });

        // Arrival time picker; same flow as the departure picker but writes to arrivalTimeText.
        endTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);

                        // Same format as the departure text; submitRouteUpdate sends both strings
                        // exactly as shown.
                        arrivalTimeText.setText(new SimpleDateFormat("HH:mm").format(calendar.getTime()));
                    }
                };

                TimePickerDialog picker = new TimePickerDialog(TransportUpdateRouteBis.this, R.style.DatePickerTheme, time, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), android.text.format.DateFormat.is24HourFormat(TransportUpdateRouteBis.this));
                picker.show();
            }
        });
    }

    /**
     * Returns false and shows a message when either spinner has no selection, as while the
     * spinners are still empty. submitRouteUpdate depends on this check because it calls toString
     * on both selections without testing for null.
     */
    public static boolean validateRoute(TransportUpdateRouteBis activity) {
        boolean valid = activity.fromSpinner.getSelectedItem() != null && activity.toSpinner.getSelectedItem() != null;
        if (!valid) {
            activity.showDialogIfo("Route data is not loaded yet.");
        }
        return valid;
    }

    /**
     * Every value is read at submit time: district from preferences, date and route id from the
     * intent, and the times and driver fields from their current text.
     */
    public static void submitRouteUpdate(TransportUpdateRouteBis activity) {
        ClsTransportRoute updateRoute = new ClsTransportRoute();
        updateRoute.setPid(activity.routeId);
        updateRoute.setDistrict(activity.preferences.getString("district", ""));
        updateRoute.setTanggal(activity.date);
        updateRoute.setBis(activity.bisText.getText().toString());
        // Shift is sent as an empty string; this screen has no shift input.
        updateRoute.setShift("");
        // Relies on validateRoute having found both selections non-null before the confirmation.
        updateRoute.setDari(activity.fromSpinner.getSelectedItem().toString());
        updateRoute.setTujuan(activity.toSpinner.getSelectedItem().toString());
        updateRoute.setJamberangkat(activity.departTimeText.getText().toString());
        updateRoute.setJamtiba(activity.arrivalTimeText.getText().toString());
        updateRoute.setDriver_nrp(activity.driverNrpInput.getText().toString());
        updateRoute.setDriver_nama(activity.driverNameInput.getText().toString());

        ProgressDialog progDailog = new ProgressDialog(activity);
        progDailog.setMessage("Loading...");
        progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDailog.show();
        // Must come after show(), because the dialog's views are created only when it is shown.
        ProgressBar progressBar = progDailog.findViewById(android.R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The progress dialog goes to the result callback; nothing in this method dismisses it.
        ApiContainer.createAuthService().doUpdateRouteBis(activity.preferences.getString("token", ""), updateRoute)
                .enqueue(new RouteResultCallback(activity, progDailog));

    }

    /**
     * Error-styled info dialog; setCancelable(false) stops back presses and outside taps from
     * closing it.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);

        // The cast holds because the object was built as a LovelyStandardDialog, and it exposes
        // that type's setters.
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog;
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemID = item.getItemId();
        if (itemID == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
