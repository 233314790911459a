package com.calnovik.general.jiep.pertama_online.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.activity.listener.IdpSaveCallback;
import app.activity.listener.IdpSpinnerIdleListener;
import app.activity.listener.IdpSpinnerNoOpListener;
import app.activity.listener.InsertIdpSpinnerListener;
import app.activity.listener.InsertIdpSpinnerListenerAlt;
import app.activity.listener.InsertIdpSpinnerListenerThird;
import app.auth.account.MessageDialogHelper;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.pertama_online.model.ClsBodyInsertADMP;
import com.calnovik.general.jiep.pertama_online.model.ClsBodyInsertATMP;
import com.calnovik.general.jiep.pertama_online.model.ClsDetailAtmpAdmp;
import com.calnovik.general.jiep.pertama_online.model.ClsReferenceIdp;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Written from its callers (no file held it): the ATMP (flag 0, a training) or ADMP (flag 1, a
 * development activity) entry of one competency of an expert's yearly IDP. FormIDPActivity's add
 * button opens it with "insert" and the competency's pid (under the extra named "") and
 * "pidAhliDetai"; a row's edit button (IdpItemListener) with the entry's "pid", "pidAhli",
 * "pidAhliDetai" and the row as JSON in "data". The choices (trainings, speakers, development
 * types) come from the competency's reference (GetReference); the save goes to insertATMP,
 * UpdateATMP, insertADMP or UpdateADMP, and IdpSaveCallback closes the screen once it is saved.
 */
public class InsertIdpTeknikalActivity extends AppCompatActivity {

    public SecurePreferences preferences;
    public MessageDialogHelper loadingDialog;
    public boolean insert;
    public int flag;
    public String pid, pidAhli, pidAhliDetail, pidKompetensi, teknikal;
    public ClsDetailAtmpAdmp.Datum data;
    public ClsReferenceIdp reference;
    public LinearLayout trainingLayout, pengembanganLayout, kegiatanLayout;
    public CustomSpinner trainingSpinner, pengembanganSpinner, narasumberSpinner, tahunSpinner, bulanSpinner;
    public EditText targetEdit, kegiatanEdit;
    public RelativeLayout submitButton, cancelButton;
    public List<String> tahunList = new ArrayList<>();
    public List<String> bulanList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_idp_teknikal);
        preferences = new SecurePreferences(this);
        insert = getIntent().getBooleanExtra("insert", false);
        flag = getIntent().getIntExtra("flag", 0);
        teknikal = getIntent().getStringExtra("teknikal");
        pidAhliDetail = getIntent().getStringExtra("pidAhliDetai");
        if (insert) {
            pidKompetensi = getIntent().getStringExtra("");
        } else {
            pid = getIntent().getStringExtra("pid");
            pidAhli = getIntent().getStringExtra("pidAhli");
            data = new Gson().fromJson(getIntent().getStringExtra("data"), ClsDetailAtmpAdmp.Datum.class);
            pidKompetensi = data.getpID_KOMPETENSI();
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(flag == 1 ? "ADMP" : "ATMP");
            actionBar.setSubtitle(teknikal);
        }

        trainingLayout = findViewById(R.id.ll_training);
        pengembanganLayout = findViewById(R.id.ll_pengembangan);
        kegiatanLayout = findViewById(R.id.lnr_kegiatan);
        trainingSpinner = findViewById(R.id.spn_training);
        pengembanganSpinner = findViewById(R.id.spn_pengembangan);
        narasumberSpinner = findViewById(R.id.spn_narasumber);
        tahunSpinner = findViewById(R.id.spn_tahun);
        bulanSpinner = findViewById(R.id.spn_bulan);
        targetEdit = findViewById(R.id.edt_target);
        kegiatanEdit = findViewById(R.id.edt_kegiatan);
        submitButton = findViewById(R.id.btn_submit);
        cancelButton = findViewById(R.id.btn_cancel);

        if (flag == 1) {
            trainingLayout.setVisibility(View.GONE);
            pengembanganLayout.setVisibility(View.VISIBLE);
            kegiatanLayout.setVisibility(View.VISIBLE);
        }

        // this year and the next; an entry kept for another year keeps its own
        int year = Calendar.getInstance().get(Calendar.YEAR);
        tahunList.add(String.valueOf(year));
        tahunList.add(String.valueOf(year + 1));
        if (data != null && !tahunList.contains(String.valueOf(data.gettAHUN()))) {
            tahunList.add(0, String.valueOf(data.gettAHUN()));
        }
        for (int i = 1; i < 13; i++) {
            bulanList.add(String.valueOf(i));
        }
        fill(tahunSpinner, tahunList);
        fill(bulanSpinner, bulanList);
        tahunSpinner.setOnClickListener(new IdpSpinnerIdleListener(this));
        bulanSpinner.setOnClickListener(new IdpSpinnerNoOpListener(this));
        trainingSpinner.setOnClickListener(new InsertIdpSpinnerListener(this));
        pengembanganSpinner.setOnClickListener(new InsertIdpSpinnerListenerAlt(this));
        narasumberSpinner.setOnClickListener(new InsertIdpSpinnerListenerThird(this));
        if (data != null) {
            targetEdit.setText(data.gettARGET());
            kegiatanEdit.setText(data.getkEGIATAN_PENGEMBANGAN());
            tahunSpinner.setSelection(tahunList.indexOf(String.valueOf(data.gettAHUN())));
            bulanSpinner.setSelection(Math.max(0, bulanList.indexOf(String.valueOf(data.getbULAN()))));
        }

        submitButton.setOnClickListener(v -> submitData(InsertIdpTeknikalActivity.this, flag, insert));
        cancelButton.setOnClickListener(v -> finish());
        loadReference();
    }

    /** The competency's trainings, speakers and development types; a kept entry's own are chosen. */
    public final void loadReference() {
        loadingDialog = new MessageDialogHelper(this);
        loadingDialog.showMessage("Loading", "Getting Data..");
        ApiClient.getApiService().getReferenceIdp(preferences.getString("token"), pidKompetensi).enqueue(new Callback<ClsReferenceIdp>() {
            @Override
            public void onResponse(Call<ClsReferenceIdp> call, Response<ClsReferenceIdp> response) {
                loadingDialog.dismiss();
                ClsReferenceIdp body = response.body();
                if (!response.isSuccessful() || body == null) {
                    ApiContainer.showErrorDialog(InsertIdpTeknikalActivity.this, response.message(), dialog -> {
                        dialog.dismiss();
                        loadReference();
                    });
                } else if (!body.isStatus()) {
                    ApiContainer.showErrorDialog(InsertIdpTeknikalActivity.this, body.getRemarks());
                } else {
                    reference = body;
                    List<String> trainings = new ArrayList<>();
                    for (ClsReferenceIdp.Training training : body.getTraining()) {
                        trainings.add(training.getdESKRIPSI_TRAINING());
                    }
                    fill(trainingSpinner, trainings);
                    fill(narasumberSpinner, body.getNarasumber());
                    fill(pengembanganSpinner, body.getPengembangan());
                    if (data != null) {
                        for (int i = 0; i < body.getTraining().size(); i++) {
                            if (body.getTraining().get(i).getkODE_TRAINING().equals(data.getkODE_TRAINING())) {
                                trainingSpinner.setSelection(i);
                            }
                        }
                        narasumberSpinner.setSelection(Math.max(0, body.getNarasumber().indexOf(data.getnARASUMBER())));
                        pengembanganSpinner.setSelection(Math.max(0, body.getPengembangan().indexOf(data.gettIPE_PENGEMBANGAN())));
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsReferenceIdp> call, Throwable t) {
                loadingDialog.dismiss();
                ApiContainer.showErrorDialog(InsertIdpTeknikalActivity.this, t.getMessage(), dialog -> {
                    dialog.dismiss();
                    loadReference();
                });
            }
        });
    }

    private void fill(CustomSpinner spinner, List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, items);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        spinner.setAdapter(adapter);
    }

    /** The chosen text of a spinner, or null when it offers nothing. */
    private static String chosen(CustomSpinner spinner) {
        Object item = spinner.getSelectedItem();
        return item == null ? null : item.toString();
    }

    /**
     * Sends the entry: flag 1 an ADMP, any other an ATMP; insert a new one, else the kept one (pid)
     * changed. IdpSaveCallback gets both back to repeat the same submit on retry.
     */
    public static void submitData(InsertIdpTeknikalActivity c, int flag, boolean insert) {
        c.loadingDialog = new MessageDialogHelper(c);
        c.loadingDialog.showMessage("Loading", "Submit Data..");
        String token = c.preferences.getString("token");
        int tahun = Integer.parseInt(chosen(c.tahunSpinner));
        int bulan = Integer.parseInt(chosen(c.bulanSpinner));
        Call<com.calnovik.onepama.model.ClsReturnValue> request;
        if (flag == 1) {
            ClsBodyInsertADMP body = new ClsBodyInsertADMP();
            body.pID_IDP_PENGEMBANGAN = insert ? null : c.pid;
            body.pID_EKI_TENAGA_AHLI_DETAIL = c.pidAhliDetail;
            body.pID_KOMPETENSI = c.pidKompetensi;
            body.tIPE_PENGEMBANGAN = chosen(c.pengembanganSpinner);
            body.kEGIATAN_PENGEMBANGAN = c.kegiatanEdit.getText().toString();
            body.nARASUMBER = chosen(c.narasumberSpinner);
            body.tARGET = c.targetEdit.getText().toString();
            body.tAHUN = tahun;
            body.bULAN = bulan;
            request = insert ? ApiClient.getApiService().insertADMP(token, body) : ApiClient.getApiService().UpdateADMP(token, body);
        } else {
            ClsBodyInsertATMP body = new ClsBodyInsertATMP();
            body.pID_IDP_TRAINING = insert ? null : c.pid;
            body.pID_EKI_TENAGA_AHLI_DETAIL = c.pidAhliDetail;
            body.pID_KOMPETENSI = c.pidKompetensi;
            int position = c.trainingSpinner.getSelectedItemPosition();
            if (c.reference != null && position >= 0 && position < c.reference.getTraining().size()) {
                body.kODE_TRAINING = c.reference.getTraining().get(position).getkODE_TRAINING();
                body.dESKRIPSI_TRAINING = c.reference.getTraining().get(position).getdESKRIPSI_TRAINING();
            }
            body.nARASUMBER = chosen(c.narasumberSpinner);
            body.tARGET = c.targetEdit.getText().toString();
            body.tAHUN = tahun;
            body.bULAN = bulan;
            request = insert ? ApiClient.getApiService().InsertATMP(token, body) : ApiClient.getApiService().UpdateATMP(token, body);
        }
        request.enqueue(new IdpSaveCallback(c, flag, insert));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
