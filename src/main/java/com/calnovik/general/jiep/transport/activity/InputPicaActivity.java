package com.calnovik.general.jiep.transport.activity;

import android.content.Context;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.calnovik.general.jiep.transport.model.ClsReturnPostFuelMonitoring;
import com.calnovik.onepama.general.R;

import android.content.SharedPreferences;

import app.text.ViewUtils;
import app.transport.callback.InputPicaResponseCallback;
import app.transport.callback.PicaCallback;
import app.transport.callback.PopupDismissClickListener;
import app.transport.callback.RejectPicaClickListener;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;

/**
 * The PICA (problem and corrective action) of a fuel deviation record, passed in as JSON under "detailData".
 * The "iputPica" extra picks the mode: 1 (as DetailListMonitoringActivity sends it) the site writes the PICA and
 * submits it; 2 the PICA sent is approved with the submit button or rejected with a reason in the reject popup.
 */
public class InputPicaActivity extends AppCompatActivity {
    public SharedPreferences preferences;
    public ClsReturnPostFuelMonitoring.Datum picaDetail;
    public int inputPica;
    public LinearLayout progressLayout, contentLayout;
    public EditText noLambungInput, unitTypeInput, problemInput, actionInput;
    public Button submitButton, rejectButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_pica);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        inputPica = getIntent().getIntExtra("iputPica", 1);
        picaDetail = new Gson().fromJson(getIntent().getStringExtra("detailData"), ClsReturnPostFuelMonitoring.Datum.class);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, inputPica == 2 ? "Approval PICA" : "Input PICA");
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        contentLayout = findViewById(R.id.ll_master);
        noLambungInput = findViewById(R.id.edt_no_lambung);
        unitTypeInput = findViewById(R.id.edt_jenis_unit);
        problemInput = findViewById(R.id.edt_problem);
        actionInput = findViewById(R.id.edt_action);
        submitButton = findViewById(R.id.btn_submit);
        rejectButton = findViewById(R.id.btn_reject);

        noLambungInput.setText(ApiContainer.nullToBlank(picaDetail.getEquipment_number()));
        unitTypeInput.setText(ApiContainer.nullToBlank(picaDetail.getEquip_type()));
        problemInput.setText(ApiContainer.nullToBlank(picaDetail.getPica_problem()));
        actionInput.setText(ApiContainer.nullToBlank(picaDetail.getPica_action()));

        boolean approval = inputPica == 2;
        problemInput.setEnabled(!approval);
        actionInput.setEnabled(!approval);
        rejectButton.setVisibility(approval ? View.VISIBLE : View.GONE);
        submitButton.setText(approval ? "Approve" : "Submit");

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!approval && (ViewUtils.isEmptyE(problemInput) || ViewUtils.isEmptyE(actionInput))) {
                    ApiContainer.showErrorDialog(InputPicaActivity.this, "Problem dan Action harus diisi");
                    return;
                }
                ApiContainer.showConfirmWithCancel(InputPicaActivity.this, "Konfirmasi",
                        approval ? "Apakah Anda yakin untuk Approve PICA ini ?" : "Apakah Anda yakin untuk submit PICA ini ?",
                        "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                dialog.dismissWithAnimation();
                                submitPica(InputPicaActivity.this);
                            }
                        }, null);
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRejectPopup(InputPicaActivity.this);
            }
        });
    }

    /** Sends the PICA (mode 1) or its approval (mode 2); the form is hidden until the callback answers. */
    public static void submitPica(InputPicaActivity activity) {
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.contentLayout.setVisibility(View.GONE);
        activity.submitButton.setVisibility(View.GONE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("bulk_mat_usage_sht_id", activity.picaDetail.getBulk_mat_usage_sht_id());
        params.put("equipment_number", activity.picaDetail.getEquipment_number());
        String token = activity.preferences.getString("token", "");
        if (activity.inputPica == 2) {
            params.put("is_approve", true);
            params.put("last_reject_reason", "");
            ApiContainer.createTransmanService().approvePica(token, params).enqueue(new PicaCallback(activity));
        } else {
            params.put("pica_problem", activity.problemInput.getText().toString());
            params.put("pica_action", activity.actionInput.getText().toString());
            ApiContainer.createTransmanService().submitPicaFuelTask(token, params).enqueue(new InputPicaResponseCallback(activity));
        }
    }

    /** The reject popup: a reason, sent by RejectPicaClickListener; the close button dismisses it. */
    public static void showRejectPopup(InputPicaActivity activity) {
        View popupView = LayoutInflater.from(activity).inflate(R.layout.reject_pica_ho, null);
        PopupWindow popup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setFocusable(true);
        ((TextView) popupView.findViewById(R.id.txtTitle)).setText("Reason Reject");
        EditText reason = popupView.findViewById(R.id.edt_problem);
        ((ImageView) popupView.findViewById(R.id.close)).setOnClickListener(new PopupDismissClickListener(activity, popup));
        ((Button) popupView.findViewById(R.id.btn_submit)).setOnClickListener(new RejectPicaClickListener(activity, reason, popup));
        popup.showAtLocation(activity.contentLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
