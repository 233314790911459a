/*
 * Shows one flow-meter record whose data arrives entirely through intent extras and, when allowed,
 * lets the user enter its two debit/SG readings and send them. onCreate copies the extras into
 * flowMeter and picks labels by shift. It then locks every reading field when the editable flag is
 * false, or otherwise each pair whose updated-at time is already set. onClick checks that the four
 * reading fields are not empty and asks for confirmation through ApiContainer. After confirmation
 * it copies the field text into flowMeter and posts it with InsertFlowMeter, passing the reply to
 * FlowMeterDetailCallback.
 */
package com.calnovik.digitalpump.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovik.digitalpump.api.ServiceAPI;
import com.calnovik.digitalpump.model.ClsFlowMeter;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.text.ViewUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.MessageDialogHelper;
import app.util.ApiContainer;
import app.pompa.callback.FlowMeterDetailCallback;

public class ManualFlowMeterDetailActivity extends AppCompatActivity implements View.OnClickListener {

    public SharedPreferences opagePrefs;
    public MessageDialogHelper loader;
    public TextView cnUnitText, locationText, shift1Label, shift2Label;
    /**
     * debit1Edit and sg1Edit are bound to the second reading pair (edt_debit_2, edt_sg_2), while
     * debit2Edit and sg2Edit are bound to the two plan-debit views; these names do not follow the
     * view ids.
     */
    public EditText dateEdit, shiftEdit, districtEdit, equipmentIdEdit, debit1Edit, sg1Edit, updatedAt1Edit, updatedAt2Edit, updatedBy1Edit, updatedBy2Edit, debit2Edit, sg2Edit;
    public Button submitButton;
    /**
     * Bound to the first reading pair, edt_debit_1 and edt_sg_1.
     */
    public EditText debit1Field, sg1Field;
    public LinearLayout submitLayout;
    /**
     * Taken from "blInputManualFlowMeter", defaulting to false; false means a read-only screen
     * with no submit area.
     */
    public Boolean isEditable;
    /**
     * Filled from intent extras in onCreate; on submit only its four reading fields are
     * overwritten before it is sent as the request body.
     */
    public ClsFlowMeter flowMeter = new ClsFlowMeter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_flow_meter_detail);
        // The token is read from these preferences at submit time.
        opagePrefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        new SecurePreferences(this);

        // cn_unit is used as the action bar title and is also copied into the model and
        // cnUnitText.
        final String cn_unit = getIntent().getStringExtra("cn_unit");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(cn_unit);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        cnUnitText = findViewById(R.id.tv_cn_unit);
        locationText = findViewById(R.id.tv_lokasi);
        dateEdit = findViewById(R.id.edt_tanggal);
        shiftEdit = findViewById(R.id.edt_shift);
        districtEdit = findViewById(R.id.edt_district);
        equipmentIdEdit = findViewById(R.id.edt_equipment_id);
        debit1Field = findViewById(R.id.edt_debit_1);
        sg1Field = findViewById(R.id.edt_sg_1);
        debit1Edit = findViewById(R.id.edt_debit_2);
        sg1Edit = findViewById(R.id.edt_sg_2);
        shift1Label = findViewById(R.id.tv_waktu_inputan_1);
        shift2Label = findViewById(R.id.tv_waktu_inputan_2);
        updatedAt1Edit = findViewById(R.id.edt_inputan1_updated_at);
        updatedBy1Edit = findViewById(R.id.edt_inputan1_updated_by);
        updatedAt2Edit = findViewById(R.id.edt_inputan2_updated_at);
        updatedBy2Edit = findViewById(R.id.edt_inputan2_updated_by);
        debit2Edit = findViewById(R.id.edt_plan_debit_1);
        sg2Edit = findViewById(R.id.edt_plan_debit_2);
        submitButton = findViewById(R.id.btn_submit);
        submitLayout = findViewById(R.id.lnr_submit);
        loader = new MessageDialogHelper(this);

        // Each value is copied as a string, and getStringExtra returns null for any extra that is
        // absent.
        flowMeter.setPid(getIntent().getStringExtra("pid"));
        flowMeter.setDistrict(getIntent().getStringExtra("district"));
        flowMeter.setTanggal(getIntent().getStringExtra("tanggal"));
        flowMeter.setShift(getIntent().getStringExtra("shift"));
        // Shift "1" selects the shift-1 labels; any other value, including "2", selects the
        // shift-2 labels. The extra has to be present here.
        if(getIntent().getStringExtra("shift").equals("1")) {
            shift1Label.setText(getString(R.string.shift1_inputan1));
            shift2Label.setText(getString(R.string.shift1_inputan2));
        } else {
            shift1Label.setText(getString(R.string.shift2_inputan1));
            shift2Label.setText(getString(R.string.shift2_inputan2));
        }
        flowMeter.setEquipment_id(getIntent().getStringExtra("equipment_id"));
        flowMeter.setCn_unit(getIntent().getStringExtra("cn_unit"));
        flowMeter.setPlan_debit(getIntent().getStringExtra("plan_debit"));
        flowMeter.setDebit_1(getIntent().getStringExtra("debit_1"));
        flowMeter.setSg_1(getIntent().getStringExtra("sg_1"));
        flowMeter.setDebit_2(getIntent().getStringExtra("debit_2"));
        flowMeter.setSg_2(getIntent().getStringExtra("sg_2"));
        flowMeter.setLokasi_pit(getIntent().getStringExtra("lokasi_pit"));
        flowMeter.setNama_sump(getIntent().getStringExtra("nama_sump"));
        flowMeter.setInputan1_updated_at(getIntent().getStringExtra("inputan1_updated_at"));
        flowMeter.setInputan2_updated_at(getIntent().getStringExtra("inputan2_updated_at"));
        flowMeter.setInputan1_updated_by(getIntent().getStringExtra("inputan1_updated_by"));
        flowMeter.setInputan2_updated_by(getIntent().getStringExtra("inputan2_updated_by"));

        this.isEditable = getIntent().getBooleanExtra("blInputManualFlowMeter", false);
        // Read-only mode hides submit and locks all four reading fields. Each field is disabled,
        // made unclickable, shows no cursor and cannot take focus by key or touch, and is tinted
        // colorLine.
        if(!this.isEditable) {
            submitLayout.setVisibility(View.GONE);
            debit1Field.setEnabled(false);
            debit1Field.setClickable(false);
            debit1Field.setCursorVisible(false);
            debit1Field.setFocusable(false);
            debit1Field.setFocusableInTouchMode(false);
            sg1Field.setEnabled(false);
            sg1Field.setClickable(false);
            sg1Field.setCursorVisible(false);
            sg1Field.setFocusable(false);
            sg1Field.setFocusableInTouchMode(false);
            debit1Field.getBackground().setTint(ContextCompat.getColor(this, R.color.colorLine));
            sg1Field.getBackground().setTint(ContextCompat.getColor(this, R.color.colorLine));

            debit1Edit.setEnabled(false);
            debit1Edit.setClickable(false);
            debit1Edit.setCursorVisible(false);
            debit1Edit.setFocusable(false);
            debit1Edit.setFocusableInTouchMode(false);
            sg1Edit.setEnabled(false);
            sg1Edit.setClickable(false);
            sg1Edit.setCursorVisible(false);
            sg1Edit.setFocusable(false);
            sg1Edit.setFocusableInTouchMode(false);
            debit1Edit.getBackground().setTint(ContextCompat.getColor(this, R.color.colorLine));
            sg1Edit.getBackground().setTint(ContextCompat.getColor(this, R.color.colorLine));
        } else {

            // With both updated-at times set there is nothing left to enter, so submit is hidden.
            // If only one is set, submit stays visible and the locked pair is still validated
            // using the values it already holds.
            if(!TextUtils.isEmpty(flowMeter.getInputan1_updated_at()) && !TextUtils.isEmpty(flowMeter.getInputan2_updated_at())) {
                submitLayout.setVisibility(View.GONE);
            }

            // TextUtils.isEmpty treats null and "" the same, so the first pair stays editable
            // whenever inputan1_updated_at is missing or empty, and then gets the rounded editable
            // background.
            if(!TextUtils.isEmpty(flowMeter.getInputan1_updated_at())) {
                debit1Field.setEnabled(false);
                debit1Field.setClickable(false);
                debit1Field.setCursorVisible(false);
                debit1Field.setFocusable(false);
                debit1Field.setFocusableInTouchMode(false);
                sg1Field.setEnabled(false);
                sg1Field.setClickable(false);
                sg1Field.setCursorVisible(false);
                sg1Field.setFocusable(false);
                sg1Field.setFocusableInTouchMode(false);
                debit1Field.getBackground().setTint(ContextCompat.getColor(this, R.color.colorLine));
                sg1Field.getBackground().setTint(ContextCompat.getColor(this, R.color.colorLine));
            } else {
                debit1Field.getBackground().setTint(ContextCompat.getColor(this, R.color.white));
                sg1Field.getBackground().setTint(ContextCompat.getColor(this, R.color.white));
                debit1Field.setBackgroundResource(R.drawable.corner_rounded_editable);
                sg1Field.setBackgroundResource(R.drawable.corner_rounded_editable);
            }

            // The second pair follows the same rule, based on inputan2_updated_at.
            if(!TextUtils.isEmpty(flowMeter.getInputan2_updated_at())) {
                debit1Edit.setEnabled(false);
                debit1Edit.setClickable(false);
                debit1Edit.setCursorVisible(false);
                debit1Edit.setFocusable(false);
                debit1Edit.setFocusableInTouchMode(false);
                sg1Edit.setEnabled(false);
                sg1Edit.setClickable(false);
                sg1Edit.setCursorVisible(false);
                sg1Edit.setFocusable(false);
                sg1Edit.setFocusableInTouchMode(false);
                debit1Edit.getBackground().setTint(ContextCompat.getColor(this, R.color.colorLine));
                sg1Edit.getBackground().setTint(ContextCompat.getColor(this, R.color.colorLine));
            } else {
                debit1Edit.getBackground().setTint(ContextCompat.getColor(this, R.color.white));
                sg1Edit.getBackground().setTint(ContextCompat.getColor(this, R.color.white));
                debit1Edit.setBackgroundResource(R.drawable.corner_rounded_editable);
                sg1Edit.setBackgroundResource(R.drawable.corner_rounded_editable);
            }
        }

        cnUnitText.setText(flowMeter.getCn_unit());
        // Example: lokasi_pit "PIT A" and nama_sump "3" give "PIT A - SUMP 3"; a null part prints
        // as "null".
        locationText.setText(flowMeter.getLokasi_pit()+" - SUMP "+flowMeter.getNama_sump());
        dateEdit.setText(flowMeter.getTanggal());
        shiftEdit.setText(flowMeter.getShift());
        districtEdit.setText(flowMeter.getDistrict());
        equipmentIdEdit.setText(flowMeter.getEquipment_id());
        debit1Field.setText(flowMeter.getDebit_1());
        sg1Field.setText(flowMeter.getSg_1());
        debit1Edit.setText(flowMeter.getDebit_2());
        sg1Edit.setText(flowMeter.getSg_2());
        // Both plan views show the same plan_debit value.
        debit2Edit.setText(flowMeter.getPlan_debit());
        sg2Edit.setText(flowMeter.getPlan_debit());
        updatedBy1Edit.setText(flowMeter.getInputan1_updated_by());
        // The updated-at texts are read straight from the intent, so they match the values stored
        // in flowMeter.
        updatedAt1Edit.setText(getIntent().getStringExtra("inputan1_updated_at"));
        updatedBy2Edit.setText(flowMeter.getInputan2_updated_by());
        updatedAt2Edit.setText(getIntent().getStringExtra("inputan2_updated_at"));
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_submit) {
            // Trimmed values are used only for the emptiness checks below.
            String debit1 = ViewUtils.trimText(this.debit1Field);
            String sg1 = ViewUtils.trimText(this.sg1Field);
            String debit2 = ViewUtils.trimText(this.debit1Edit);
            String sg2 = ViewUtils.trimText(this.sg1Edit);

            boolean cancel = false;

            // All four checks run before the decision, so every empty field shows its error at the
            // same time instead of only the first one.
            if(TextUtils.isEmpty(debit1)) {
                this.debit1Field.setError(getString(R.string.is_required));
                cancel = true;
            }
            if(TextUtils.isEmpty(sg1)) {
                this.sg1Field.setError(getString(R.string.is_required));
                cancel = true;
            }
            if(TextUtils.isEmpty(debit2)) {
                this.debit1Edit.setError(getString(R.string.is_required));
                cancel = true;
            }
            if(TextUtils.isEmpty(sg2)) {
                this.sg1Edit.setError(getString(R.string.is_required));
                cancel = true;
            }

            // Nothing is sent until the user confirms, and the confirm handler does both the copy
            // and the request.
            if(!cancel) {
                ApiContainer.showYesNoDialog(this,
                        getString(R.string.confirmation),
                        getString(R.string.is_correct),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog confirmDialog) {
                                loader.showMessage(getString(R.string.mohon_tunggu), getString(R.string.menyimpan_data));
                                // The model gets the untrimmed field text, so surrounding spaces
                                // that passed validation are sent as typed.
                                flowMeter.setDebit_1(String.valueOf(debit1Field.getText()));
                                flowMeter.setDebit_2(String.valueOf(debit1Edit.getText()));
                                flowMeter.setSg_1(String.valueOf(sg1Field.getText()));
                                flowMeter.setSg_2(String.valueOf(sg1Edit.getText()));
                                // The token is read again here and is empty if missing; the reply
                                // goes to FlowMeterDetailCallback along with this activity.
                                ServiceAPI.getClient().InsertFlowMeter(opagePrefs.getString("token", ""), flowMeter)
                                        .enqueue(new FlowMeterDetailCallback(ManualFlowMeterDetailActivity.this));
                            }
                        });
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow only closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
