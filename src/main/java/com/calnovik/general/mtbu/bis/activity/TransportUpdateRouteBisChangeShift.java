/*
 * Lets the user set a change shift for a route shown with its fleet and current shift. Intent
 * extras give the fleet, shift and route id; fleet and shift are shown as text, and an
 * asynchronous request loads the selectable shifts through a callback that receives this activity.
 * Submit goes through validateShift to a Yes/No confirmation whose listener gets the activity.
 * submitShiftChange then builds a ClsTransportRouteChangeShift from the shown text, the route id
 * and the spinner choice, and posts it with doUpdateAntarJemput, showing a progress dialog that it
 * passes to the save callback.
 */
package com.calnovik.general.mtbu.bis.activity;

import android.app.ProgressDialog;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.transport.callback2.ChangeShiftClickListener;
import app.transport.callback2.ChangeShiftListCallback;
import app.transport.callback2.ChangeShiftSaveCallback;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.bis.model.ClsTransportRouteChangeShift;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TransportUpdateRouteBisChangeShift extends AppCompatActivity {
    // UI elements
    public TextView shiftText;
    public TextView fleetText;
    public Spinner changeShiftSpinner;
    public RelativeLayout noDataLayout;
    public RelativeLayout failedConnectLayout;
    public RelativeLayout progressLayout;
    public Button submitButton;


    /**
     * From the "fleet" extra and shown in fleetText; the update reads it back from that view.
     */
    public String fleet;
    public SharedPreferences preferences;

    public String shift;
    /**
     * From the "pid_route" extra; sent as the pid of the update.
     */
    public String routeId;

    public final List<String> items = new ArrayList<>();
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
        setContentView(R.layout.activity_transport_update_route_bis_change_shift);

        getIntent().getStringExtra("updateat");
        // A missing extra gives null; the text views show it as empty, and a null routeId is sent
        // as the pid.
        shift = getIntent().getStringExtra("shift");
        routeId = getIntent().getStringExtra("pid_route");
        getIntent().getStringExtra("changeshift");
        fleet = getIntent().getStringExtra("fleet");
        //init layouts
        fleetText = findViewById(R.id.txt_fleet);
        shiftText = findViewById(R.id.txt_shift);
        changeShiftSpinner = findViewById(R.id.spn_change_shift);
        // Holds the token sent with the shift-list request and the update.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        fleetText.setText(fleet);
        shiftText.setText(shift);

        noDataLayout = findViewById(R.id.no_data);

        //configure action bar
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, "Update Detail Change Shift");
        }

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        submitButton = findViewById(R.id.btn_submit);
        Calendar.getInstance();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateShift returns true for any state, so the confirmation always appears; an
                // empty spinner is handled in submitShiftChange.
                if (validateShift(TransportUpdateRouteBisChangeShift.this)) {
                    // ask for confirmation before saving
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TransportUpdateRouteBisChangeShift.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Edit detail route bis change?");
                    dialog.setPositiveButton("Yes", new ChangeShiftClickListener(TransportUpdateRouteBisChangeShift.this));
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });


        // Loads the shift choices asynchronously, so the screen can be used before they arrive.
        ApiContainer.createAuthService().spinChangeShift(preferences.getString("token", ""))
                .enqueue(new ChangeShiftListCallback(TransportUpdateRouteBisChangeShift.this));

    }


    /**
     * Called before the confirmation dialog; returns true for every activity passed in.
     */
    public static boolean validateShift(TransportUpdateRouteBisChangeShift activity) {
        boolean valid = true;
        return valid;
    }

    /**
     * Reads fleet and shift from the views rather than the intent fields, so the update matches
     * what the user sees.
     */
    public static void submitShiftChange(TransportUpdateRouteBisChangeShift activity) {
        ClsTransportRouteChangeShift changeShift = new ClsTransportRouteChangeShift();
        changeShift.setPid(activity.routeId);
        changeShift.setFleet(activity.fleetText.getText().toString());
        changeShift.setShift(activity.shiftText.getText().toString());
        // Stops with a message if the shift list has not arrived yet or is empty, because getSelectedItem is null.
        Object selectedShift = activity.changeShiftSpinner.getSelectedItem();
        if (selectedShift == null) {
            activity.showDialogIfo("Please select a change shift first.");
            return;
        }
        // The selected item's toString becomes the requested change shift.
        changeShift.setChangeshift(selectedShift.toString());

        ProgressDialog progDailog = new ProgressDialog(activity);
        progDailog.setMessage("Loading...");
        progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDailog.show();
        // Must run after show(); before it, the dialog's progress view does not exist yet.
        ProgressBar progressBar = progDailog.findViewById(android.R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        // SRC_IN replaces the spinner's color while keeping its shape.
        drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The progress dialog is passed to the save callback; this method leaves it open.
        ApiContainer.createAuthService().doUpdateAntarJemput(activity.preferences.getString("token", ""), changeShift)
                .enqueue(new ChangeShiftSaveCallback(activity, progDailog));

    }


    /**
     * Error-styled info dialog that back presses and outside taps cannot close, because
     * setCancelable(false) is set.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);

        // The cast reaches the standard dialog's setters; it holds because the object was created
        // as a LovelyStandardDialog.
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog;
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemID = item.getItemId();
        // The up arrow closes the screen; the call still falls through to super.
        if (itemID == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
