/*
 * Entry screen for barcode checks. onCreate sets up the action bar, publishes itself in the static
 * instance, and wires one button to BarcodeTwentyV4 and another to AbsenGeofencing247. It also
 * computes dates for today and tomorrow and looks up the spinners. showDialogIfo gives a simple
 * non-cancelable info dialog for messages.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.AbsenGeofencing247;
import com.calnovik.general.mtbu.mess.model.ClsVaksin;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.util.DateFormatter;

import java.util.Calendar;
import java.util.Date;

public class TwentyBarcode extends AppCompatActivity {
    /**
     * Assigned in onCreate so other classes can reach this activity; it keeps pointing at the most
     * recently created one.
     */
    public static TwentyBarcode instance;
    public TextView submitButton, geofenceButton;
    public ClsVaksin vaksin;
    public SharedPreferences opagePrefs;

    public LinearLayout historyLayout;

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_twenty_scan_barcode);

        SecurePreferences preferences = new SecurePreferences(this);
        opagePrefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar ab = this.getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("Form Check Barcode");
        }
        instance = this;

        historyLayout = findViewById(R.id.lnr_history);

        Spinner spnLokasi = findViewById(R.id.spn_lokasi);
        Spinner spnSesiMakan = findViewById(R.id.spn_sesi_makan);
        submitButton = findViewById(R.id.tv_submit);
        geofenceButton = findViewById(R.id.tv_submit2);
        String dateAdmin = DateFormatter.format(new Date(), "dd-MMM-yyyy");
        Calendar cal = Calendar.getInstance();

        Date dNow = new Date();

        Calendar calNow = Calendar.getInstance();
        calNow.setTime(dNow);
        // Adding one day to DAY_OF_MONTH carries into the next month or year, so the last day of a
        // month becomes the first of the next.
        calNow.add(Calendar.DAY_OF_MONTH, 1);
        dNow = calNow.getTime();

        String datadrop = DateFormatter.format(dNow, "dd-MMM-yyyy");
        String datadrop2 = DateFormatter.format(dNow, "yyyyMMdd");
        Calendar c = Calendar.getInstance();

        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(TwentyBarcode.this, BarcodeTwentyV4.class));
            }
        });

        geofenceButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(TwentyBarcode.this, AbsenGeofencing247.class));
            }
        });

        // The click body is empty, so taps on the history layout have no effect.
        historyLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
    }

    /**
     * Home finishes the activity. With a single case no break is needed, and the result of super
     * is returned either way.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * The dialog can only be closed with the Ok button, which has no listener of its own.
     */
    public void showDialogIfo(String message) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
