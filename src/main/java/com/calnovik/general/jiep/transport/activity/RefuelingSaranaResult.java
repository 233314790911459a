/*
 * Shows the outcome of a refueling entry passed in through the intent: a boolean "success" and a
 * serialized record under "data". On success it shows the maximum fuel to issue and hides the
 * action buttons. Otherwise it shows the odometer difference and offers two choices. Confirm posts
 * the record through submitFuelConfirmation, with RefuelingSaranaResultCallback handling the
 * reply; cancel just closes the screen. The record's fields are read as soon as the views are
 * bound, so the "data" extra must be present.
 */
package com.calnovik.general.jiep.transport.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.text.ViewUtils;
import app.SessionChecker;
import app.transport.callback.RefuelingSaranaResultCallback;
import app.util.ApiContainer;
import app.auth.account.MessageDialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.calnovik.general.model.ClsRefuelingSarana;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import retrofit2.Call;

public class RefuelingSaranaResult extends AppCompatActivity {

    public SessionChecker helper;
    public SecurePreferences prefs;
    public MessageDialogHelper loadingDialog;

    public ClsRefuelingSarana.ClsData data;

    public LinearLayout statusLayout;
    public LinearLayout buttonLayout;
    public LinearLayout submitButton, cancelButton;
    public ImageView statusImage;
    public TextView nomorLambungText, odometerCurrentText, odometerBeforeText, ratioText;
    public TextView statusText, resultDescText, resultValueText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_refueling_result);

        helper = new SessionChecker(this);
        helper.checkSessionExpired();

        prefs = new SecurePreferences(this);
        loadingDialog = new MessageDialogHelper(RefuelingSaranaResult.this);

        // A missing extra counts as false, so the screen falls back to the mismatch layout with
        // buttons shown.
        boolean success = getIntent().getBooleanExtra("success", false);
        // Read before any view is filled; without a serializable ClsData under "data", the setText
        // calls below fail.
        data = (ClsRefuelingSarana.ClsData) getIntent().getSerializableExtra("data");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Refueling Sarana");

        statusImage = findViewById(R.id.img_status);
        statusText = findViewById(R.id.tv_status);
        nomorLambungText = findViewById(R.id.tv_no_lambung);
        odometerCurrentText = findViewById(R.id.tv_odometer_current);
        odometerBeforeText = findViewById(R.id.tv_odometer_before);
        ratioText = findViewById(R.id.tv_rasio);
        resultDescText = findViewById(R.id.tv_result_desc);
        resultValueText = findViewById(R.id.tv_result_value);
        buttonLayout = findViewById(R.id.lnr_button);
        submitButton = findViewById(R.id.btn_simpan);
        cancelButton = findViewById(R.id.btn_batal);
        statusLayout = findViewById(R.id.lnr_status);

        // These four values show in both outcomes; only the status banner and the result line
        // depend on success.
        nomorLambungText.setText(data.getNomor_lambung());
        odometerBeforeText.setText(String.valueOf(data.getOdometer_before()));
        odometerCurrentText.setText(String.valueOf(data.getOdometer_current()));
        ratioText.setText(String.valueOf(data.getStandart_ratio()));

        // Success hides the buttons, so nothing can be sent from this screen; the user leaves with
        // back or home.
        if (success) {
            buttonLayout.setVisibility(View.GONE);
            statusImage.setImageResource(com.calnovik.onepama.R.drawable.ic_check);
            statusImage.setColorFilter(ContextCompat.getColor(this, R.color.approved),
                    PorterDuff.Mode.SRC_IN);
            statusLayout.setBackgroundResource(com.calnovik.onepama.R.drawable.back_btn_approve);
            statusText.setText("Transaksi Berhasil Disimpan");
            resultDescText.setText("Jumlah Fuel Maksimal yang diisi : ");
            resultValueText.setText(data.getMax_fuel_issed() + " Liter");
        } else {
            // Mismatch shows the buttons, so the user can either send the record for confirmation
            // or cancel it.
            buttonLayout.setVisibility(View.VISIBLE);
            statusImage.setImageResource(R.drawable.temp_ic_warning);
            statusImage.setColorFilter(ContextCompat.getColor(this, R.color.rejected),
                    PorterDuff.Mode.SRC_IN);
            statusLayout.setBackgroundResource(com.calnovik.onepama.R.drawable.back_btn_reject);
            statusText.setText("Transaksi KM Odometer Tidak Sesuai");
            resultDescText.setText("Selisih KM melebihi KM max sebesar : ");
            // In this case the odometer difference is shown, with " KM" appended, as the amount by
            // which the max was exceeded.
            resultValueText.setText(data.getOdometer_diff() + " KM");
        }

        submitButton.setOnClickListener(v -> {
            ApiContainer.showProblemBanner(RefuelingSaranaResult.this, "Konfirmasi",
                    "Apakah anda yakin ingin konfirmasi ke GS ?",
                    "Ya", "Batal", (SweetAlertDialog.OnSweetClickListener) dialog -> {
                        // The loading message is shown before the call is enqueued; closing it is
                        // left to the callback.
                        loadingDialog.showMessage("Submit data...", "");

                        Call<ClsRefuelingSarana.ClsResponse> call;
                        call = ApiContainer.createTransmanService().submitFuelConfirmation(prefs.getString("token"), data);
                        // Inside these lambdas, this still refers to the activity, so the callback
                        // receives the activity itself rather than the dialog.
                        call.enqueue(new RefuelingSaranaResultCallback(this));
                    });
        });

        cancelButton.setOnClickListener(v -> {
            ApiContainer.showProblemBanner(RefuelingSaranaResult.this, "Konfirmasi",
                    "Apakah anda ingin membatalkan transaksi ini ?",
                    "Ya", "Batal", (SweetAlertDialog.OnSweetClickListener) dialog -> {
                        // Cancel only closes the screen after confirmation; no request is sent.
                        finish();
                    });
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
