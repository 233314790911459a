package com.calnovik.new_points.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsQCStep5;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.new_points.R;
import com.google.gson.Gson;

import app.auth.account.MessageDialogHelper;
import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;
import app.ui.callback.EditQcStepLimaCallback;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;

import retrofit2.Call;

/**
 * One implemented improvement of a QC sheet's step 5 (written from its callers: QcStep5Fragment's add
 * button sends qc_no with status 1, Step5ClickListener a tapped row's qc_no, status 2 and the row as JSON in
 * data; EditQcStepLimaCallback closes progressDialog and finishes after the success dialog). The before,
 * improvement and after texts are all required; status 1 adds the row (PostNewImplementation), status 2
 * updates the row by its id (PostUpdateImplementation).
 */
public class EditQCStepLimaActivity extends AppCompatActivity {

    public EditText beforeInput, improvementInput, afterInput;
    public Button saveButton, cancelButton;
    public SecurePreferences preferences;
    public String qcNo;
    public int status;
    public ClsQCStep5.Datum item;
    public MessageDialogHelper progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_qcstep_lima);

        preferences = new SecurePreferences(this);
        qcNo = getIntent().getStringExtra("qc_no");
        status = getIntent().getIntExtra("status", 1);

        beforeInput = findViewById(R.id.edt_before);
        improvementInput = findViewById(R.id.edt_improve);
        afterInput = findViewById(R.id.edt_after);
        saveButton = findViewById(R.id.btn_simpan);
        cancelButton = findViewById(R.id.btn_batal);

        // Status 2 edits the row handed over as JSON: its texts fill the form.
        if (status == 2 && getIntent().getStringExtra("data") != null) {
            item = new Gson().fromJson(getIntent().getStringExtra("data"), ClsQCStep5.Datum.class);
            beforeInput.setText(item.getBefore());
            improvementInput.setText(item.getImprovement());
            afterInput.setText(item.getAfter());
        }

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, status == 2 ? "Edit Data" : "Add New Data");
        }

        cancelButton.setOnClickListener(view -> finish());

        saveButton.setOnClickListener(view -> {
            String validationMessage = ViewUtils.isEmptyText(beforeInput) ? "Input Before belum Terisi" :
                    (ViewUtils.isEmptyText(improvementInput) ? "Input Improvement belum Terisi" :
                            (ViewUtils.isEmptyText(afterInput) ? "Input After belum Terisi" : ""));
            if (!TextUtils.isEmpty(validationMessage)) {
                new SnackbarHelper(this, validationMessage, "merah");
            } else {
                ApiContainer.showProblemBanner(this, "Konfirmasi", "Apakah Anda Yakin ingin menyimpan data ini?", "Ya", "Tidak",
                        (SweetAlertDialog confirmDialog) -> submitData());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /** Sends the three texts (and, when editing, the row's id) under qc_no; EditQcStepLimaCallback handles the reply. */
    public void submitData() {
        progressDialog = new MessageDialogHelper(this);
        HashMap<String, Object> parameters = ViewUtils.putIntoMap(progressDialog, "Loading", "Simpan Data..");
        ViewUtils.putEditTextMap(beforeInput, parameters, "before");
        ViewUtils.putEditTextMap(improvementInput, parameters, "improvement");
        ViewUtils.putEditTextMap(afterInput, parameters, "after");
        parameters.put("userNrp", preferences.getString("nrp"));
        Call<ClsReturnValue> call;
        if (status == 2 && item != null) {
            parameters.put("id", item.getId());
            call = ServiceNewPoints.getClientNewPoints().submitQClima(preferences.getString("token"), qcNo, parameters);
        } else {
            call = ServiceNewPoints.getClientNewPoints().submitNewQClima(preferences.getString("token"), qcNo, parameters);
        }
        call.enqueue(new EditQcStepLimaCallback(this));
    }
}
