/*
 * Shows a workshop IN/OUT screen: the nrp and nama fields are pre-filled from SecurePreferences,
 * the tanggal field with today's date, and the IN/OUT times for that date are fetched over the
 * network and shown. loadWorkshopData reads the token from the "opage" SharedPreferences and the
 * tanggal field's text, and writes only to the five result TextViews. It runs from onResume, so
 * the times are fetched again each time the screen returns to the foreground, including after the
 * OmasBarcodeV3Workshop screen opened by the submit view closes. A static reference to the current
 * instance is kept while it lives.
 */
package com.calnovik.omas.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsWorkshopINOUTOmas;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanOmasWorkshop extends AppCompatActivity {

    public SecurePreferences securePrefs;
    /**
     * Holds the "opage" preferences, read here only for the API token, while securePrefs supplies
     * nrp and name.
     */
    public SharedPreferences sharedPrefs;
    public TextView workshopInView;
    public TextView workshopOutView;
    public TextView officeInView;
    public TextView officeOutView;
    public TextView durasiView;

    public ClsWorkshopINOUTOmas workshopData;

    /**
     * Points at the most recently created instance; it is set in onCreate and cleared in
     * onDestroy.
     */
    public static ScanOmasWorkshop instance;
    public EditText nrpField;
    public EditText namaField;
    public EditText tanggalField;
    public TextView submitView;
    public String lastValue;

    /**
     * The request is asynchronous, so the views change later on the main thread, not when this
     * method returns; the date sent is whatever the tanggal field holds at call time, and a
     * missing token is sent as an empty string.
     */
    public void loadWorkshopData() {
        Call<ClsWorkshopINOUTOmas> call = ServiceMtbu.getClientMtbu().GetWorkshopINOUTByTanggalNRP(
            sharedPrefs.getString("token", ""), tanggalField.getText().toString()
        );

        call.enqueue(new Callback<ClsWorkshopINOUTOmas>() {
            @Override
            public void onResponse(Call<ClsWorkshopINOUTOmas> call, Response<ClsWorkshopINOUTOmas> response) {
                // Only a successful response with a body updates the views; an error response, a
                // null body or a failed call leaves the previous values on screen.
                if (response.isSuccessful()) {
                    ClsWorkshopINOUTOmas data = response.body();
                    if (data != null) {
                        workshopInView.setText(data.getWorkshop_in());
                        workshopOutView.setText(data.getWorkshop_out());
                        officeInView.setText(data.getOffice_in());
                        officeOutView.setText(data.getOffice_out());
                        durasiView.setText(data.getDurasi());
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsWorkshopINOUTOmas> call, Throwable t) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_scan_barcode_workshop);

        securePrefs = new SecurePreferences(this);
        sharedPrefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Workshop IN / OUT");
        }

        // Assigned before the views are looked up, so the reference exists even while onCreate is
        // still running.
        instance = this;
        nrpField  = findViewById(R.id.edt_nrp);
        namaField = findViewById(R.id.edt_nama);
        tanggalField = findViewById(R.id.edt_tanggal);
        submitView = findViewById(R.id.tv_submit);

        workshopInView = findViewById(R.id.txt_ws_in);
        workshopOutView = findViewById(R.id.txt_ws_out);
        officeInView = findViewById(R.id.txt_office_in);
        officeOutView = findViewById(R.id.txt_office_out);
        durasiView = findViewById(R.id.txt_durasi);

        Date today = new Date();
        // The format gives a two-digit day, an abbreviated month name and a four-digit year
        // separated by dashes; this same text is later sent as the date for the lookup.
        String formattedDate = GeneralSetting.formatDate(today, "dd-MMM-yyyy");
        tanggalField.setText(formattedDate);

        // These are editable fields, so the user can change the prefilled values before
        // submitting.
        nrpField.setText(securePrefs.getString("nrp"));
        namaField.setText(securePrefs.getString("name"));

        final Calendar c = Calendar.getInstance();
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //call barcode scanner
                Intent i = new Intent(ScanOmasWorkshop.this, OmasBarcodeV3Workshop.class);
                // The extras carry the current field text, including any edits, not the stored
                // preference values.
                i.putExtra("nrp", nrpField.getText().toString());
                i.putExtra("nama", namaField.getText().toString());
                i.putExtra("tanggal", tanggalField.getText().toString());
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreate and every time the activity resumes, so the shown times always come
        // from a fresh request.
        loadWorkshopData();
    }

    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        // Not cancelable, so a back press or an outside touch does not dismiss the dialog.
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this instance, so a newer
        // instance that registered itself first stays registered.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
