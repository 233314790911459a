/*
 * Shows a form that is first fitted to the user's access level and then posted to the server.
 * loadAccess fetches the access record with the saved token and fills the district, user and
 * access labels. checkRule then shows or hides three optional sections, or blocks the screen with
 * a dialog. On submit, the required fields are checked in order, a confirmation dialog appears,
 * and the static submitForm reads the fields from this instance and sends them.
 * ZaldaNoResultCallback receives the reply together with the progress dialog. ErrorDialog offers
 * to resend the same form.
 */
package com.calnovik.general.adro.elvavik.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;
import app.util.ApiClient;
import app.elvavik.callback.ZaldaNoCloseListener;
import app.elvavik.callback.ZaldaNoResultCallback;

import com.calnovik.general.adro.elvavik.model.ClsTrnAkses;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZaldaNo extends AppCompatActivity {

    /**
     * masterLayout, adjustLayout and adjustNoteLayout are the optional sections whose visibility
     * checkRule sets. masterListLayout is the whole form, shown once access has loaded.
     */
    public LinearLayout masterListLayout, masterLayout, adjustLayout, adjustNoteLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout connectFailedLayout;
    public TextView nrpText, districtText, aksesText;
    public CheckBox saranaCheckBox, driverCheckBox, masterCheckBox;
    public EditText pengawasInput, masterInput, lambungInput, kmInput, adjustInput, keteranganInput;
    public Button cancelButton, submitButton, tryAgainButton;

    public SharedPreferences preferences;
    public String header;

    /**
     * Try Again resends the whole form through submitForm, using the fields' current values.
     * Cancel only closes the dialog.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm(ZaldaNo.this);
            }
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    /**
     * Hides the form and shows the spinner until the access reply arrives. The request carries the
     * token and a fixed second argument of 1.
     */
    public final void loadAccess(){
        progressLayout.setVisibility(View.VISIBLE);
        connectFailedLayout.setVisibility(View.GONE);
        masterListLayout.setVisibility(View.GONE);
        Call<ClsTrnAkses> call = ApiClient.createService().getTrnAkses(
                preferences.getString("token",""),
                1
        );
        call.enqueue(new Callback<ClsTrnAkses>() {
            @Override
            public void onResponse(Call<ClsTrnAkses> call, Response<ClsTrnAkses> response) {
                if (response.isSuccessful()) {
                    final ClsTrnAkses data = response.body();
                    // A successful reply with no body shows an info dialog whose Ok button
                    // finishes the activity, so the form never appears.
                    if(data != null) {
                        districtText.setText(data.getDistrict());
                        // The user label comes from the stored "username" preference, defaulting
                        // to "", and not from the reply.
                        ViewUtils.setPreferenceText(preferences, "username", "", nrpText);
                        aksesText.setText(data.getAkses());

                        progressLayout.setVisibility(View.GONE);
                        masterListLayout.setVisibility(View.VISIBLE);
                        // Runs after the form is made visible and then trims its sections to the
                        // access string in the reply.
                        checkRule(data.getAkses());
                    } else{
                        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(ZaldaNo.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        dialog.setTopColorRes(R.color.rejected);
                        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                        dialog.setTitle("Info");
                        dialog.setMessage("Anda tidak memiliki akses");
                        dialog.setPositiveButton("Ok", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                        dialog.show();
                    }
                } else {
                    progressLayout.setVisibility(View.GONE);
                    connectFailedLayout.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<ClsTrnAkses> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                connectFailedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Matches the access string exactly and case-sensitively. ADMIN hides all three optional
     * sections, GL shows only masterLayout, and FULL shows all three. Any other value, such as
     * "gl", opens an info dialog whose Ok goes to ZaldaNoCloseListener. Hiding a section does not
     * clear its fields, and submitForm reads them all.
     */
    private void checkRule(String akses){
        if(akses.equals("ADMIN")){
            masterLayout.setVisibility(View.GONE);
            adjustLayout.setVisibility(View.GONE);
            adjustNoteLayout.setVisibility(View.GONE);
        } else if(akses.equals("GL")) {
            masterLayout.setVisibility(View.VISIBLE);
            adjustLayout.setVisibility(View.GONE);
            adjustNoteLayout.setVisibility(View.GONE);
        } else if(akses.equals("FULL")) {
            masterLayout.setVisibility(View.VISIBLE);
            adjustLayout.setVisibility(View.VISIBLE);
            adjustNoteLayout.setVisibility(View.VISIBLE);
        } else{
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.rejected);
            dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
            dialog.setTitle("Info");
            dialog.setMessage("Anda tidak memiliki akses");
            dialog.setPositiveButton("Ok", new ZaldaNoCloseListener(this));
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_request);

        // The "header" extra from the starting intent becomes the action bar title.
        header = getIntent().getStringExtra("header");
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        nrpText = findViewById(R.id.nrp);
        districtText = findViewById(R.id.district);
        aksesText = findViewById(R.id.akses);
        saranaCheckBox = findViewById(R.id.cb_sarana);
        driverCheckBox = findViewById(R.id.cb_driver);
        masterCheckBox = findViewById(R.id.cb_master);
        pengawasInput = findViewById(R.id.edt_pengawas);
        masterInput = findViewById(R.id.edt_master);
        lambungInput = findViewById(R.id.edt_lambung);
        kmInput = findViewById(R.id.edt_km);
        adjustInput = findViewById(R.id.edt_adjust);
        keteranganInput = findViewById(R.id.edt_keterangan);
        cancelButton = findViewById(R.id.btn_cancel);
        submitButton = findViewById(R.id.btn_submit);
        tryAgainButton = findViewById(R.id.btn_try_again);
        masterListLayout = findViewById(R.id.lnr_master);
        connectFailedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        masterLayout = findViewById(R.id.ln_master);
        adjustLayout = findViewById(R.id.ln_adjust);
        adjustNoteLayout = findViewById(R.id.ln_ketadjust);

        ActionBar menubar = getSupportActionBar();
        if (menubar != null) {
            menubar.setDisplayHomeAsUpEnabled(true);
            menubar.setHomeButtonEnabled(true);
            menubar.setTitle(header);
        }

        // Called only after every view is bound, because the callback fills labels and switches
        // panels.
        loadAccess();

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAccess();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Checks run in order and stop at the first gap. With Pengawas filled but No
                // Lambung and KM both empty, only "Please enter No Lambung" is shown. The master
                // card is required only while masterCheckBox is ticked.
                String message = "";

                if(ViewUtils.isEditTextEmpty(pengawasInput)) {
                    message = "Please enter Pengawas";
                } else if(ViewUtils.isEditTextEmpty(lambungInput)){
                    message = "Please enter No Lambung";
                } else if(ViewUtils.isEditTextEmpty(kmInput)) {
                    message = "Please enter KM Sekarang";
                } else if(masterCheckBox.isChecked() && (ViewUtils.isEditTextEmpty(masterInput))){
                    message = "Please enter Kartu Master";
                }

                // Any message ends the click here, before the confirmation dialog, so nothing is
                // sent.
                if(!TextUtils.isEmpty(message)) {
                    showDialogIfo(message);
                    return;
                }

                // Nothing is sent until Yes is pressed. No just closes the dialog and leaves the
                // form as it is.
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(ZaldaNo.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setButtonsColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirm");
                dialog.setMessage("Are you sure the data is correct?");
                dialog.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitForm(ZaldaNo.this);
                    }
                });
                dialog.setNegativeButton("No", null);
                dialog.show();

            }
        });

        masterCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking makes masterInput editable and focuses it. Unticking makes it
                // non-focusable but keeps its text, which submitForm still sends.
                if(isChecked){
                    masterInput.setClickable(true);
                    masterInput.setFocusable(true);
                    masterInput.setCursorVisible(true);
                    masterInput.setFocusableInTouchMode(true);
                    masterInput.requestFocus();
                } else {
                    masterInput.setClickable(false);
                    masterInput.setFocusable(false);
                    masterInput.setCursorVisible(false);
                    masterInput.setFocusableInTouchMode(false);
                }
            }
        });

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showDialogIfo(String txtMessage) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(txtMessage);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Static and handed the activity, so the confirm button and ErrorDialog's retry share one path
     * that reads the form straight from the instance's public fields. A ticked checkbox becomes
     * "1" and an unticked one "0".
     */
    public static void submitForm(ZaldaNo request){
        String saranaFlag = "0";
        if(request.saranaCheckBox.isChecked()) saranaFlag = "1";
        String driverFlag = "0";
        if(request.driverCheckBox.isChecked()) driverFlag = "1";

        // The spinner view is looked up only after show(), once the dialog has built its layout,
        // and is then tinted with a fixed color.
        final ProgressDialog progressDialog = new ProgressDialog(request);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle (ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ((ProgressBar) progressDialog.findViewById(android.R.id.progress))
                .getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // Arguments follow this fixed order, with the driver flag before the sarana flag and the
        // constant "OK" last. ZaldaNoResultCallback receives the reply along with the progress
        // dialog.
        ApiClient.createService().insertFuel(
                request.preferences.getString("token",""),
                request.masterInput.getText().toString(),
                request.lambungInput.getText().toString(),
                request.kmInput.getText().toString(),
                request.adjustInput.getText().toString(),
                request.keteranganInput.getText().toString(),
                driverFlag,
                saranaFlag,
                request.pengawasInput.getText().toString(),
                "OK"
        ).enqueue(new ZaldaNoResultCallback(request, progressDialog));
    }
}
