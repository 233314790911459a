/*
 * Creates or edits a standby unit record from a form and posts it to the server. onCreate reads
 * the launching intent and prefills the fields only when isEdit is "1". It also wires the submit
 * button, which checks the required fields in a fixed order before asking for confirmation.
 * submitMasterUnit then reads every field at that moment, parses the numeric ones and sends the
 * record with the stored token. On a true status, an info banner's action opens GartaVexActivity
 * and closes this screen; other outcomes show the server remarks or a retry dialog that calls
 * submitMasterUnit again.
 */
package com.calnovik.general.jiep.mon_unit_standby.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;

import com.calnovik.general.jiep.mon_unit_standby.model.ClsListUnitStandby;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateMasterUnit extends AppCompatActivity {
    public SecurePreferences preferences;

    public String headerTitle;
    /**
     * These values come from the caller for editing and only prefill the fields. Submission always
     * reads the fields instead.
     */
    public String unitParam, siteParam, egiParam, equipStatusParam, remarksParam;
    public int hmParam;
    public float umurParam;
    public EditText unitField, siteField, egiField, equipStatusField, hmField, umurField, remarksField;

    public Button submitButton;
    /**
     * This is compared as a string: only "1" prefills the form, and onCreate needs the extra to be
     * present in order to call equals.
     */
    public String isEdit;

    /**
     * getCurrentFocus() can be null even while the input method is accepting text. In that case
     * the window's decor view token is used instead.
     */
    public static void hideKeyboard(CreateMasterUnit createMasterUnit) {
        InputMethodManager imm = (InputMethodManager) createMasterUnit.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Nothing is hidden when the input method is not currently accepting text.
        if (imm.isAcceptingText()) {
            View focus = createMasterUnit.getCurrentFocus();
            if (focus == null) {
                focus = createMasterUnit.getWindow().getDecorView();
            }
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void submitMasterUnit() {
        ClsListUnitStandby clsListUnitStandby = new ClsListUnitStandby();
        // The progress dialog appears before the fields are parsed.
        ApiContainer.showMainProgress(this, "Please wait...");
        clsListUnitStandby.setCn_unit(unitField.getText().toString());
        clsListUnitStandby.setDstrct_code(siteField.getText().toString());
        clsListUnitStandby.setEgi(egiField.getText().toString());
        clsListUnitStandby.setEquip_status(equipStatusField.getText().toString());
        // parseInt accepts only a sign and digits, so "1250" gives 1250, while "1250.5" or "1,250"
        // throws NumberFormatException. The form only checks that HM is non-empty.
        clsListUnitStandby.setHm(Integer.parseInt(hmField.getText().toString()));
        // parseFloat accepts decimals, so "3.5" gives 3.5f. Remarks may be empty, since validation
        // skips that field.
        clsListUnitStandby.setUmur(Float.parseFloat(umurField.getText().toString()));
        clsListUnitStandby.setRemarks(remarksField.getText().toString());

        Call<ReturnValue> callSaveMasterUnit = ApiClient.getService().submitCnUnit(
                preferences.getString("token"), clsListUnitStandby);
        callSaveMasterUnit.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    try {
                        // The dialog is dismissed before the result is shown. The dismissal at the
                        // end of onResponse runs again, and any exception from it is swallowed.
                        ApiContainer.loadingDialog.dismiss();
                    } catch (Exception e) {
                    }
                    ReturnValue returnValue = response.body();
                    hideKeyboard(CreateMasterUnit.this);
                    if (returnValue.isStatus()) {
                        Log.d("SAVE MASTER UNIT", "Good, status true");
                        // The server remarks are shown with an action. Navigation happens only
                        // when the user triggers that action, not when the response arrives.
                        ApiContainer.showInfoBannerWithAction(CreateMasterUnit.this, "Info", response.body().getRemarks(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the checklist screen, no task flags are set here.
                                // finish() removes this form from the back stack.
                                Intent intent = new Intent(CreateMasterUnit.this, GartaVexActivity.class);
                                intent.putExtra("header", "Unit Standby");
                                startActivity(intent);
                                finish();
                            }
                        });
                    } else {
                        Log.d("SAVE MASTER UNIT", "Good, status false");
                        SnackbarHelper snackbarHelper = new SnackbarHelper(CreateMasterUnit.this,
                                returnValue.getRemarks(), "merah");
                    }
                } else {
                    Log.d("SAVE MASTER UNIT", "ERROR");
                    // Non-2xx responses offer a retry that re-reads the fields and sends the
                    // record again.
                    ApiContainer.showRetryDialog(CreateMasterUnit.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitMasterUnit();
                        }
                    });
                }
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                Log.d("ERROR SAVE", String.valueOf(t.getMessage()));
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                // Transport failures are logged with the throwable's message, then offer the same
                // retry.
                ApiContainer.showRetryDialog(CreateMasterUnit.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitMasterUnit();
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mon_unit_standby_masterunit);

        preferences = new SecurePreferences(this);
        headerTitle = getIntent().getStringExtra("header");
        unitParam = getIntent().getStringExtra("param_cn_unit");
        siteParam = getIntent().getStringExtra("param_dstrct_code");
        egiParam = getIntent().getStringExtra("param_egi");
        equipStatusParam = getIntent().getStringExtra("param_equip_status");
        remarksParam = getIntent().getStringExtra("param_remarks");
        // Missing extras fall back to 0 and 0f, which prefill as "0" and "0.0".
        hmParam = getIntent().getIntExtra("param_hm", 0);
        umurParam = getIntent().getFloatExtra("param_umur", 0f);
        isEdit = getIntent().getStringExtra("isEdit");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        RelativeLayout rtlMaster = findViewById(R.id.rtl_master);
        RelativeLayout loading = findViewById(R.id.prgs_master);
        RelativeLayout failledConnect = findViewById(R.id.failled_connect);
        unitField = findViewById(R.id.edt_cn_unit);
        siteField = findViewById(R.id.edt_dstrct_code);
        egiField = findViewById(R.id.edt_egi);
        equipStatusField = findViewById(R.id.edt_equip_status);
        hmField = findViewById(R.id.edt_hm);
        umurField = findViewById(R.id.edt_umur);
        remarksField = findViewById(R.id.edt_remarks);
        submitButton = findViewById(R.id.btn_submit);
        Button tryAgainButton = findViewById(R.id.btn_try_again);

        // Any value other than "1" leaves the fields as the layout provides them.
        if (isEdit.equals("1")) {
            unitField.setText(unitParam);
            siteField.setText(siteParam);
            egiField.setText(egiParam);
            equipStatusField.setText(equipStatusParam);
            hmField.setText(String.valueOf(hmParam));
            umurField.setText(String.valueOf(umurParam));
            remarksField.setText(remarksParam);
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String result = "";
                // The chain stops at the first empty field. If EGI and HM are both empty, only
                // "Please enter EGI" is reported, and remarks is never checked.
                if (ViewUtils.isEditTextEmpty(unitField) == true) {
                    result = "Please enter UNIT";
                } else if (ViewUtils.isEditTextEmpty(siteField) == true) {
                    result = "Please enter SITE";
                } else if (ViewUtils.isEditTextEmpty(egiField) == true) {
                    result = "Please enter EGI";
                } else if (ViewUtils.isEditTextEmpty(equipStatusField) == true) {
                    result = "Please enter EQUIP STATUS";
                } else if (ViewUtils.isEditTextEmpty(hmField) == true) {
                    result = "Please enter HM";
                } else if (ViewUtils.isEditTextEmpty(umurField) == true) {
                    result = "Please enter UMUR";
                }

                // An empty result means every required field has text. Submission still waits for
                // the confirm dialog.
                if (!TextUtils.isEmpty(result)) {
                    SnackbarHelper snack = new SnackbarHelper(CreateMasterUnit.this, result, "merah");
                } else {
                    ApiContainer.showConfirmDialog(CreateMasterUnit.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitMasterUnit();
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the form without saving, and the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
