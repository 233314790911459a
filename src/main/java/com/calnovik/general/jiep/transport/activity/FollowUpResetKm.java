/*
 * Shows one reset-KM record passed in as JSON and lets the user close it or, in review mode,
 * approve or reject it. onCreate parses the detailData extra into resetData, fills the read-only
 * fields from it and picks the button set from the inputPica extra. Close and approve both hide
 * the form behind the progress layout and post bulk_mat_usage_sht_id and equipment_number with the
 * stored token. Reject opens a popup whose submit listener is built with this activity. The public
 * fields are shared with the callback and listener classes, which are each constructed with the
 * activity so they can reach its views and data.
 */
package com.calnovik.general.jiep.transport.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calnovik.general.jiep.transport.model.ClsReturnPostFuelMonitoring;
import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.transport.callback.FollowUpRejectDismissListener;
import app.transport.callback.FollowUpRejectSubmitListener;
import app.transport.callback.FollowUpResetKmSubmitCallback;
import app.transport.callback.FollowUpResetKmApproveCallback;

import java.util.HashMap;

public class FollowUpResetKm extends AppCompatActivity {
    public EditText vehicleNumberField, inputUnit, inputOdoOld, inputOdoActual;
    public LinearLayout masterLayout, progressLayout, rejectLayout;
    public SharedPreferences prefs;
    public ClsReturnPostFuelMonitoring.Datum resetData;
    public Button submitButton, approveButton, rejectButton;
    public ImageView evidenceImage;
    /**
     * Mode taken from the inputPica intent extra, 0 when the extra is absent; only the value 2
     * switches to the approve/reject layout, and every other value shows the submit button.
     */
    public int inputPica = 0;
    /**
     * Raw JSON from the detailData extra, kept alongside the parsed resetData.
     */
    public String detailJson;

    /**
     * Shows the progress layout before the request and also hides submitButton, so the close
     * cannot be sent a second time while the call is pending. The response goes to
     * FollowUpResetKmSubmitCallback, which is built with the activity so it can reach these views.
     */
    public static void closeReset(FollowUpResetKm activity) {
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.masterLayout.setVisibility(View.GONE);
        activity.submitButton.setVisibility(View.GONE);

        HashMap<String, Object> postBody = new HashMap<>();
        postBody.put("bulk_mat_usage_sht_id", activity.resetData.getBulk_mat_usage_sht_id());
        postBody.put("equipment_number", activity.resetData.getEquipment_number());

        // A missing token falls back to an empty string and the call is still made with it.
        String token = activity.prefs.getString("token", "");
        ApiContainer.createTransmanService().closeResetKm(token, postBody)
                .enqueue(new FollowUpResetKmSubmitCallback(activity));
    }

    /**
     * The popup is built with MATCH_PARENT in both directions, so it covers the whole activity
     * window.
     */
    public static void showRejectDialog(FollowUpResetKm activity) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popUpView = layoutInflater.inflate(R.layout.reject_pica_ho, null);
        PopupWindow popupWindow = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final ImageView closeImg = popUpView.findViewById(R.id.close);
        closeImg.setOnClickListener(new FollowUpRejectDismissListener(activity, popupWindow));

        EditText problem = popUpView.findViewById(R.id.edt_problem);
        Button btnSubmit = popUpView.findViewById(R.id.btn_submit);
        TextView textView = popUpView.findViewById(R.id.txtTitle);
        textView.setText("Reason Reject");

        // A PopupWindow is not focusable by default, so the reason field cannot take keyboard
        // input until focus is enabled; update() applies that change to the popup that is already
        // showing.
        problem.setOnClickListener(view -> {
            popupWindow.setFocusable(true);
            popupWindow.update();
        });

        btnSubmit.setOnClickListener(new FollowUpRejectSubmitListener(activity, problem, popupWindow));

        // masterLayout serves as the anchor for the window token; the popup is centred with no
        // offset.
        popupWindow.showAtLocation(activity.masterLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_up_reset_km);

        prefs = getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE);

        inputPica = getIntent().getIntExtra("inputPica", 0);

        // If detailData is absent Gson returns null, and if it is malformed the exception is only
        // printed; either way resetData stays null, and the field fills from the setText calls
        // onward dereference it, so callers must pass valid Datum JSON.
        try {
            detailJson = getIntent().getStringExtra("detailData");
            resetData = new Gson().fromJson(detailJson, ClsReturnPostFuelMonitoring.Datum.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Follow Up Reset KM");
        }

        vehicleNumberField = findViewById(R.id.edt_lambung);
        inputUnit = findViewById(R.id.edt_unit);
        inputOdoOld = findViewById(R.id.edt_odo_lama);
        inputOdoActual = findViewById(R.id.edt_odo_aktual);
        evidenceImage = findViewById(R.id.iv_evidence);
        masterLayout = findViewById(R.id.ll_master);

        // The progress layout is looked up through the shared library's R class rather than this
        // module's.
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);

        rejectLayout = findViewById(R.id.lnr_button_reject);
        submitButton = findViewById(R.id.btn_submit);
        approveButton = findViewById(R.id.btn_approve);
        rejectButton = findViewById(R.id.btn_reject);

        // inputPica 2 shows the approve/reject buttons and the evidence image instead of the submit button
        if(inputPica == 2){
            rejectLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            evidenceImage.setVisibility(View.VISIBLE);
        } else{
            rejectLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            evidenceImage.setVisibility(View.GONE);
        }

        vehicleNumberField.setText(resetData.getEquipment_number());
        inputUnit.setText(resetData.getEquip_type());

        // String.valueOf turns the odometer values into text; passing a bare int to setText would
        // be read as a string resource id instead.
        inputOdoOld.setText(String.valueOf(resetData.getOdometer()));
        inputOdoActual.setText(String.valueOf(resetData.getNew_odometer()));

        // The evidence image is loaded even when it is hidden outside review mode.
        Glide.with(this).load(resetData.getReset_evidence()).into(evidenceImage);

        // A View keeps one click listener, so this one is replaced by the null-checked listener
        // set further down and never runs.
        evidenceImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FollowUpResetKm.this, PreviewImage.class);
                        intent.putExtra("urls", resetData.getReset_evidence());
                        intent.putExtra("header", resetData.getEquipment_number());
                        startActivity(intent);
                    }
                }
        );

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // closeReset runs only when the confirm button is pressed; the cancel listener is
                // null, so cancelling just dismisses the dialog.
                ApiContainer.showConfirmWithCancel(FollowUpResetKm.this, "Konfirmasi", "Apakah Anda yakin untuk closing RESET data ini?", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        closeReset(FollowUpResetKm.this);
                    }
                }, null);
            }
        });

        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiContainer.showConfirmWithCancel(FollowUpResetKm.this, "Konfirmasi", "Apakah Anda yakin untuk Approve ?", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        // Unlike closeReset, approval hides rejectLayout, which holds the approve
                        // and reject buttons, so neither can be pressed again while the request is
                        // pending.
                        progressLayout.setVisibility(View.VISIBLE);
                        masterLayout.setVisibility(View.GONE);
                        rejectLayout.setVisibility(View.GONE);
                        HashMap<String, Object> postBody = new HashMap<>();
                        postBody.put("bulk_mat_usage_sht_id", resetData.getBulk_mat_usage_sht_id());
                        postBody.put("equipment_number", resetData.getEquipment_number());
                        postBody.put("is_approve", true);
                        postBody.put("last_reject_reason", "");

                        String token = prefs.getString("token", "");
                        ApiContainer.createTransmanService().approveResetKm(token, postBody)
                                .enqueue(new FollowUpResetKmApproveCallback(FollowUpResetKm.this));
                    }
                }, null);
            }
        });

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRejectDialog(FollowUpResetKm.this);
            }
        });

        // This listener replaces the earlier one. With a null evidence URL it shows an error
        // dialog instead of opening PreviewImage.
        evidenceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(resetData.getReset_evidence() != null){
                    Intent intent = new Intent(FollowUpResetKm.this, PreviewImage.class);
                    intent.putExtra("urls", resetData.getReset_evidence());
                    intent.putExtra("header", resetData.getEquipment_number());
                    startActivity(intent);
                } else{
                    ApiContainer.showErrorDialog(FollowUpResetKm.this, "Tidak Ada Gambar");
                }

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow finishes the activity, and the item is still passed to the superclass
        // afterwards.
        if (item.getItemId()== android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

}
