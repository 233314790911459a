package com.calnovik.general.jiep.transport.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.auth.account.DateFormatter;
import app.auth.account.MessageDialogHelper;
import app.text.ViewUtils;
import app.transport.callback.RefuelingSaranaSubmitCallback;
import app.util.ApiContainer;

import com.calnovik.general.jiep.transport.model.ClsLambungResponse;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A new refueling of a sarana unit (RefuelingSaranaList's add button): the unit is picked by its hull number from
 * the sarana units (TransportApi's getBreakdownUnits), which fills its plate, type and supplier; the current
 * odometer is typed in. The submission (submitRefuelingSarana) is answered by RefuelingSaranaSubmitCallback, which
 * opens RefuelingSaranaResult with the checked record and closes this form.
 */
public class RefuelingSaranaActivity extends AppCompatActivity {

    public SessionChecker helper;
    public SecurePreferences prefs;
    public MessageDialogHelper loadingDialog;

    public List<ClsLambungResponse.Data> units = new ArrayList<>();
    public ClsLambungResponse.Data selectedUnit;

    public LinearLayout progressLayout, failedConnectLayout, contentLayout;
    public TextView failedCodeText;
    public Button retryButton, submitButton;
    public Spinner unitSpinner;
    public EditText nomorPolisiInput, unitInput, supplierInput, odometerCurrentInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_refueling_form);

        helper = new SessionChecker(this);
        helper.checkSessionExpired();
        prefs = new SecurePreferences(this);
        loadingDialog = new MessageDialogHelper(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Refueling Sarana");

        failedCodeText = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        contentLayout = findViewById(R.id.lnr_content);
        unitSpinner = findViewById(R.id.spn_unit);
        nomorPolisiInput = findViewById(R.id.edt_no_polisi);
        unitInput = findViewById(R.id.edt_unit);
        supplierInput = findViewById(R.id.edt_supplier);
        odometerCurrentInput = findViewById(R.id.edt_odometer_current);
        submitButton = findViewById(R.id.btn_submit);

        retryButton.setOnClickListener(v -> loadUnits());

        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the prompt: no unit picked.
                selectedUnit = position == 0 ? null : units.get(position - 1);
                nomorPolisiInput.setText(selectedUnit == null ? "" : selectedUnit.getNopol());
                unitInput.setText(selectedUnit == null ? "" : selectedUnit.getJenis_unit());
                supplierInput.setText(selectedUnit == null ? "" : selectedUnit.getSupplier());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        submitButton.setOnClickListener(v -> submit());

        loadUnits();
    }

    /** The sarana units to pick from; the spinner's first row asks for one. */
    public void loadUnits() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        ApiContainer.createTransmanService().getBreakdownUnits(prefs.getString("token")).enqueue(new Callback<ClsLambungResponse>() {
            @Override
            public void onResponse(@NonNull Call<ClsLambungResponse> call, @NonNull Response<ClsLambungResponse> response) {
                progressLayout.setVisibility(View.GONE);
                ClsLambungResponse body = response.body();
                if (body != null && body.isStatus() && body.getData() != null) {
                    units.clear();
                    units.addAll(body.getData());
                    List<String> names = new ArrayList<>();
                    names.add("Pilih Nomor Lambung");
                    for (ClsLambungResponse.Data unit : units) names.add(unit.getNomer_lambung());
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(RefuelingSaranaActivity.this,
                            com.calnovik.onepama.R.layout.item_spinner, names);
                    adapter.setDropDownViewResource(com.calnovik.onepama.R.layout.item_spinner_dropdown);
                    unitSpinner.setAdapter(adapter);
                    contentLayout.setVisibility(View.VISIBLE);
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(RefuelingSaranaActivity.this, body == null ? response.code() : 500, failedCodeText);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsLambungResponse> call, @NonNull Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                ApiContainer.setErrorCode(RefuelingSaranaActivity.this, 522, failedCodeText);
            }
        });
    }

    /** Sends the picked unit and its current odometer; both are required. */
    public void submit() {
        if (selectedUnit == null) {
            ApiContainer.showErrorDialog(this, "Nomor lambung belum dipilih");
            return;
        }
        String odometer = odometerCurrentInput.getText().toString().trim();
        if (TextUtils.isEmpty(odometer)) {
            ApiContainer.showErrorDialog(this, "KM Odometer tidak boleh kosong");
            return;
        }
        double current;
        try {
            current = Double.parseDouble(odometer);
        } catch (NumberFormatException e) {
            ApiContainer.showErrorDialog(this, "KM Odometer tidak valid");
            return;
        }

        loadingDialog.showMessage("Submit data...", "");
        HashMap<String, Object> body = new HashMap<>();
        body.put("nomor_lambung", selectedUnit.getNomer_lambung());
        body.put("no_polisi", selectedUnit.getNopol());
        body.put("jenis_unit", selectedUnit.getJenis_unit());
        body.put("supplier", selectedUnit.getSupplier());
        body.put("odometer_current", current);
        body.put("tanggal", DateFormatter.format(new Date()));
        body.put("created_by", prefs.getString("nrp"));
        ApiContainer.createTransmanService().submitRefuelingSarana(prefs.getString("token"), body)
                .enqueue(new RefuelingSaranaSubmitCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
