/*
 * Edits and submits bit details (type, brand and serial number) for a unit chosen in a spinner.
 * The spinner lists only the locally stored units whose name contains "dr", ignoring case.
 * loadDrillDetail fetches the server record for the selected unit and fills the three text fields.
 * Submit copies the spinner choice and the fields into the shared detail object and posts it with
 * the stored token. The response then picks one of two dialogs: a success dialog whose Ok goes to
 * BitRefreshClickListener, or an error dialog built by showDialogIfo.
 */
package com.calnovik.general.mtbu.times.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetailDrilling;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_r_unit;

import app.util.ApiContainer;
import app.times.listener.BitSpinnerListener;
import app.times.listener.BitRefreshClickListener;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimesMonitoringBit extends AppCompatActivity {

    public Spinner unitSpinner;
    public EditText typeField, brandField, snField;
    public Button submitButton;
    public SharedPreferences prefs;

    /**
     * Holds every local unit row, including the ones the spinner leaves out.
     */
    public List<tbl_times_r_unit> unitList = new ArrayList<>();
    /**
     * One object for the activity's lifetime, overwritten on each submit; only unit, type, brand
     * and serial are set here, and any other field keeps its earlier value.
     */
    public ClsTimesTProduksiDetailDrilling detail = new ClsTimesTProduksiDetailDrilling();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_monitoring_bit);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Monitoring BIT");
        }
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        Intent startIntent = getIntent();

        unitSpinner = findViewById(R.id.spn_no_unit_drill);
        typeField = findViewById(R.id.edt_type_dr);
        brandField = findViewById(R.id.edt_brand_dr);
        snField = findViewById(R.id.edt_sn_bit_dr);
        submitButton = findViewById(R.id.btn_submit_dr);

        unitList = SugarRecord.listAll(tbl_times_r_unit.class);
        List<String> unitListString = new ArrayList<>();
        for (tbl_times_r_unit unit : unitList) {
            // A unit whose name is null makes toLowerCase throw; the catch drops that unit and
            // keeps going with the rest.
            try {
                // only drilling units are offered in the spinner
                if (unit.getUnit().toLowerCase().contains("dr")) {
                    unitListString.add(unit.getUnit());
                }
            } catch (Exception e){
            }
        }
        // The spinner shows the matching unit names in the order the local table returned them.
        ArrayAdapter arrayAdapter = new ArrayAdapter(getBaseContext(), R.layout.temp_item_spinner3, unitListString);
        arrayAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        unitSpinner.setAdapter(arrayAdapter);
        // The listener receives this activity, so it can reach loadDrillDetail and the fields.
        unitSpinner.setOnItemSelectedListener(new BitSpinnerListener(this));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no unit matched the filter, the spinner has no selection and submit returns
                // without sending anything.
                if (unitSpinner.getSelectedItem() == null) {
                    return;
                }
                detail.setUnit(unitSpinner.getSelectedItem().toString());
                detail.setDr_type(typeField.getText().toString());
                detail.setDr_brand(brandField.getText().toString());
                detail.setDr_sn(snField.getText().toString());
                final ProgressDialog progressDialog = new ProgressDialog(TimesMonitoringBit.this);
                progressDialog.setMessage("Loading...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                final ProgressBar bar = progressDialog.findViewById(android.R.id.progress);
                bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

                // With no stored token, an empty string is sent as the token.
                Call<ReturnValue> call = ApiContainer.createAuthService().InputDataDrillingUpdate(prefs.getString("token", ""), detail);
                call.enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                        // Retrofit gives a null body for non-2xx responses and for empty bodies,
                        // so the null check below also covers HTTP errors.
                        ReturnValue value = response.body();

                        // The progress dialog is dismissed before branching, so every response
                        // path closes it.
                        progressDialog.dismiss();
                        if (value == null) {
                            showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                            return;
                        }
                        // A true status shows a non-cancellable success dialog whose Ok is handled
                        // by BitRefreshClickListener; a false status shows the server's remarks in
                        // the error dialog.
                        if (value.isStatus()) {
                            com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TimesMonitoringBit.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                            messageDialog.setTopColorRes(R.color.approved);
                            messageDialog.setCancelable(false);
                            messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
                            messageDialog.setTitle("Info");
                            messageDialog.setMessage("Data tersimpan ke server!");
                            messageDialog.setPositiveButton("Ok", new BitRefreshClickListener(TimesMonitoringBit.this));
                            messageDialog.show();
                        } else {
                            showDialogIfo(value.getRemarks());
                        }
                    }

                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        // A network or conversion failure shows the same generic error message as
                        // a null body.
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                        progressDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Calls toString on getSelectedItem directly, so it must only run while the spinner has a
     * selection; with none it throws before any request is made. A non-2xx response leaves the
     * three fields as they were.
     */
    public void loadDrillDetail(){
        Call<ClsTimesTProduksiDetailDrilling> call = ApiContainer.createAuthService().getDrillingUnitData(prefs.getString("token", ""), unitSpinner.getSelectedItem().toString());
        call.enqueue(new Callback<ClsTimesTProduksiDetailDrilling>() {
            @Override
            public void onResponse(Call<ClsTimesTProduksiDetailDrilling> call, Response<ClsTimesTProduksiDetailDrilling> response) {
                if (response.isSuccessful()){
                    // A null body or a failing getter leaves the three fields empty.
                    try {
                        ClsTimesTProduksiDetailDrilling cls = response.body();
                        typeField.setText(cls.getDr_type());
                        brandField.setText(cls.getDr_brand());
                        snField.setText(cls.getDr_sn());
                    } catch (Exception e){
                        typeField.setText("");
                        brandField.setText("");
                        snField.setText("");
                    }
                }
            }

            // A failed request leaves the fields unchanged and shows nothing to the user.
            @Override
            public void onFailure(Call<ClsTimesTProduksiDetailDrilling> call, Throwable t) {

            }
        });
    }

    /**
     * Shows a non-cancellable error-styled dialog with the given text; Ok has no listener and only
     * closes the dialog.
     */
    public void showDialogIfo(String remarks){
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(remarks);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }
}
