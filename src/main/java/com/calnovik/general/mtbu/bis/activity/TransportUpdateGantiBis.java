/*
 * Lets the user pick a new shift for a bus route. Intent extras give the bus name, current shift
 * and route id; the bus and shift are shown as text, and an asynchronous request loads the
 * selectable shifts through a callback that receives this activity. Submitting opens a Yes/No
 * confirmation whose Yes listener gets the activity. submitBisChange then reads the shown text,
 * the route id and the spinner choice, builds a ClsTransportGantiBis and posts it, showing a
 * progress dialog that it hands to the result callback. The validate and submit methods are static
 * and take the activity as a parameter, reaching it only through its public fields.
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
import app.transport.callback2.UpdateBisResultCallback;
import app.transport.callback2.UpdateBisSaveListener;
import app.transport.callback2.UpdateShiftListCallback;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.bis.model.ClsTransportGantiBis;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TransportUpdateGantiBis extends AppCompatActivity {
    // UI elements
    public TextView shiftText;
    public TextView bisText;
    public Spinner changeShiftSpinner;
    public RelativeLayout noDataLayout;
    public RelativeLayout failedConnectLayout;
    public RelativeLayout progressLayout;
    public Button submitButton;


    /**
     * Taken from the "bis" extra and shown in bisText; submitBisChange reads it back from that
     * view.
     */
    public String bisName;
    public SharedPreferences preferences;

    public String shift;
    /**
     * Taken from the "pid_route" extra and sent as the pid of the update.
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
        setContentView(R.layout.activity_transport_update_ganti_bis);

        getIntent().getStringExtra("updateat");
        // A missing extra gives null; TextView shows null as empty text, so the update then
        // carries an empty shift, while a null routeId goes into the update as its pid.
        shift = getIntent().getStringExtra("shift");
        routeId = getIntent().getStringExtra("pid_route");
        getIntent().getStringExtra("changeshift");
        bisName = getIntent().getStringExtra("bis");
        //init layouts
        bisText = findViewById(R.id.txt_bis);
        shiftText = findViewById(R.id.txt_shift);
        changeShiftSpinner = findViewById(R.id.spn_change_shift);
        // Source of the token sent with both the shift-list request and the update.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        bisText.setText(bisName);
        shiftText.setText(shift);

        noDataLayout = findViewById(R.id.no_data);

        //configure action bar
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, "Update Detail Ganti Bis");
        }

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        submitButton = findViewById(R.id.btn_submit);
        Calendar.getInstance();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateBis returns true for any state, so the confirmation always appears; an
                // empty spinner is caught later, in submitBisChange.
                if (validateBis(TransportUpdateGantiBis.this)) {
                    // ask for confirmation before saving
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TransportUpdateGantiBis.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Edit detail route bis change?");
                    dialog.setPositiveButton("Yes", new UpdateBisSaveListener(TransportUpdateGantiBis.this));
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });


        // Fetches the shift choices asynchronously, so the button can be pressed before they
        // arrive; that is the case submitBisChange checks for.
        ApiContainer.createAuthService().spinChangeShift(preferences.getString("token", ""))
                .enqueue(new UpdateShiftListCallback(TransportUpdateGantiBis.this));

    }


    /**
     * Called before the confirmation dialog; returns true for every activity passed in.
     */
    public static boolean validateBis(TransportUpdateGantiBis activity) {
        boolean valid = true;
        return valid;
    }

    /**
     * Builds the update from what is on screen, not from the intent fields, so bis and shift are
     * the displayed text.
     */
    public static void submitBisChange(TransportUpdateGantiBis activity) {
        ClsTransportGantiBis updateBis = new ClsTransportGantiBis();
        updateBis.setPid(activity.routeId);
        updateBis.setBis(activity.bisText.getText().toString());
        updateBis.setShift(activity.shiftText.getText().toString());
        // getSelectedItem returns null while the spinner is empty, so submitting before the shift
        // list arrives stops here with a message.
        Object selectedShift = activity.changeShiftSpinner.getSelectedItem();
        if (selectedShift == null) {
            activity.showDialogIfo("Change shift list is not available yet");
            return;
        }
        // The selected item's toString becomes the new shift value.
        updateBis.setChangeshift(selectedShift.toString());

        ProgressDialog progDailog = new ProgressDialog(activity);
        progDailog.setMessage("Loading...");
        progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDailog.show();
        // The progress view exists only once show() has built the dialog, so this lookup has to
        // come after show().
        ProgressBar progressBar = progDailog.findViewById(android.R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        // SRC_IN keeps the spinner's shape and replaces its color with the given one.
        drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The progress dialog goes to the result callback; nothing in this method dismisses it.
        ApiContainer.createAuthService().doUpdateGantiBis(activity.preferences.getString("token", ""), updateBis)
                .enqueue(new UpdateBisResultCallback(activity, progDailog));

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

        // The cast reaches LovelyStandardDialog's title, message and button setters; it holds
        // because the object was created as that type.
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
