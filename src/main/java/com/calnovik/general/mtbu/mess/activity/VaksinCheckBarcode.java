/*
 * Lets the user choose a vaccine type and a location from two spinners, then opens VaksinBarcodeV3
 * with both choices attached as intent extras. onCreate reads the token from the "opage" shared
 * preferences and sends two asynchronous requests, one for each spinner list, passing this
 * activity to each callback. It also stores itself in the static instance field. The submit text
 * will not go on while either spinner still shows the "-PILIH-" placeholder. showDialogIfo shows
 * an info dialog that cannot be cancelled, with a message supplied by the caller.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.mtbu.mess.model.ClsVaksin;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.mess.callback.VaksinBarcodeClickListener;
import app.mess.callback.VaksinCheckBarcodeLocationCallback;
import app.mess.callback.VaksinSpinnerCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.Calendar;
import java.util.Date;

public class VaksinCheckBarcode extends AppCompatActivity{
    public LinearLayout historyLayout;
    public Spinner vaksinSpinner,spinner;
    public TextView submitText;
    /**
     * Each onCreate sets this to the screen created most recently, and nothing in this class
     * resets it.
     */
    public static VaksinCheckBarcode instance;
    public SharedPreferences preferences;

    public ArrayAdapter<String> spinnerAdapter,adapter;
    public ClsVaksin vaksin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaksin_scan_barcode);

        SecurePreferences prefs = new SecurePreferences(this);
        // A missing token is read as an empty string, and that empty value is what both requests
        // below send.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(
                    actionBar,
                    true,true,
                    "Form Vaksin Check Barcode");

        }

        instance = this;

        historyLayout = findViewById(R.id.lnr_history);
        spinner = findViewById(R.id.spn_lokasi);
        vaksinSpinner = findViewById(R.id.spn_sesi_makan);
        submitText = findViewById(R.id.tv_submit);

        String startdate = DateFormatter.format(new Date(), "dd-MMM-yyyy");

        Calendar heute = Calendar.getInstance();
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries over month and year ends, so adding a day to the last day of a
        // month gives the first day of the next month, and in December the first day of the next
        // year.
        calendar.add(Calendar.DATE, 1); // adds one day
        date = calendar.getTime();

        // This replaces the today-based value from above, so from here on startdate and
        // compactstartdate both describe tomorrow, as display text and as digits only.
        startdate = DateFormatter.format(date, "dd-MMM-yyyy");
        String compactstartdate = DateFormatter.format(date, "yyyyMMdd");

        // enqueue returns at once and the reply arrives later through the callback, so onCreate
        // finishes while both lists may still be loading.
        ApiContainer.createAuthService()
                .getSpinnervaksinJenis(preferences.getString("token",""))
                .enqueue(new VaksinSpinnerCallback(this));
        ApiContainer.createAuthService()
                .getSpinnervaksinLokasi(preferences.getString("token",""))
             .enqueue(new VaksinCheckBarcodeLocationCallback(this));

        Calendar now = Calendar.getInstance();

        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form stops here if either spinner still shows the placeholder text, so the
                // next screen never opens with a placeholder value.
                if (ViewUtils.spinnerTextEquals(vaksinSpinner, "-PILIH-")|| ViewUtils.spinnerTextEquals(spinner, "-PILIH-"))
                {
                    ApiContainer.showAlert(VaksinCheckBarcode.this, "Info", "Pastikan anda semua kolom dipilih!",com.calnovik.onepama.R.drawable.ic_info);
                }
                else {
                    Intent intent = new Intent(VaksinCheckBarcode.this, VaksinBarcodeV3.class);
                    // Changing the "sesimakan" or "lokasi" keys changes which extras
                    // VaksinBarcodeV3 receives.
                    ViewUtils.putSpinnerExtra(vaksinSpinner, intent, "sesimakan");
                    ViewUtils.putSpinnerExtra(spinner, intent, "lokasi");

                    startActivity(intent);
                }
            }
        });

        // The history link does nothing (VaksinBarcodeClickListener, the decompiler's named copy of this listener).
        historyLayout.setOnClickListener(new VaksinBarcodeClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case has no break, so after finish() it falls through to the super call, and
        // the result of that call is returned. Other items go straight to super.
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return(super.onOptionsItemSelected(item));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showDialogIfo(String message){
        // The horizontal button layout and setCancelable(false) below mean the dialog closes only
        // through its Ok button, not by pressing back or tapping outside.
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(VaksinCheckBarcode.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        // title and message views are filled directly
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        // With a null listener, pressing Ok runs no code of this class.
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }
}
