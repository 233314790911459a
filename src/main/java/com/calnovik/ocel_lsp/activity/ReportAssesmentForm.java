/*
 * Shows a read-only summary of an assessment record passed in through the intent and collects two
 * required text fields to submit for the pid_usulan also passed in. onCreate reads the token and
 * profile from SecurePreferences, then the title, pid_usulan and the serialized record from the
 * intent, and fills the views. The save button runs buildSubmitData, which validates the form and
 * returns null after showing an error dialog. Only a non-null result leads to
 * DateFormatter.showProgress and the submit request, whose response goes to ReportFormCallback
 * with this activity.
 */
package com.calnovik.ocel_lsp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_fr_ak05;
import com.calnovik.ocel_lsp.model.ClsSubmit_frak05_input;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.auth.account.DateFormatter;
import app.assessment.callbacks.ReportFormCallback;
import app.util.ApiContainer;

public class ReportAssesmentForm extends AppCompatActivity {

    public String token, pidUsulan, header;

    public TextView tv_skema,
            tv_tuk,
            tv_asesor,
            tv_metode,
            tv_tanggal,
            tv_nama_asesi,
            tv_kesimpulan;

    public EditText edt_aspek,
            edt_catatan,
            edt_saran;


    public Button btn_save;

    public SecurePreferences spref;
    public ClsGet_fr_ak05 resultGetDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_assesment_form);

        spref = new SecurePreferences(this);
        token = spref.getString("token");
        spref.getString("lsp_profile");
        // Parses the stored profile as a decimal integer; a value that does not parse throws
        // NumberFormatException here, before any view is bound.
        int type = Integer.valueOf(spref.getString("lsp_profile"));


        Intent intent = getIntent();
        header = intent.getStringExtra("header");
        pidUsulan = intent.getStringExtra("pid_usulan");

        // The caller must put a ClsGet_fr_ak05 under the data extra; the setText calls below read
        // from it without a null check.
        resultGetDetail =(ClsGet_fr_ak05) intent.getSerializableExtra("data");

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        tv_skema = findViewById(R.id.tv_skema);
        tv_tuk = findViewById(R.id.tv_tuk);
        tv_asesor = findViewById(R.id.tv_asesor);
        tv_metode = findViewById(R.id.tv_metode);
        tv_tanggal = findViewById(R.id.tv_tanggal);
        tv_nama_asesi = findViewById(R.id.tv_nama_asesi);
        tv_kesimpulan = findViewById(R.id.tv_kesimpulan);

        edt_aspek = findViewById(R.id.edt_aspek_positif_negatif);
        edt_catatan = findViewById(R.id.edt_catatan_penolakan);
        edt_saran = findViewById(R.id.edt_saran_perbaikan);

        btn_save = findViewById(R.id.btn_simpan);



        tv_skema.setText(resultGetDetail.getJudul_skema());
        tv_tuk.setText(resultGetDetail.getTuk());
        tv_asesor.setText(resultGetDetail.getAsesor());
        tv_metode.setText(resultGetDetail.getMetode_ujian_desc());
        tv_tanggal.setText(resultGetDetail.getAktual_welneza());
        tv_nama_asesi.setText(resultGetDetail.getNama());
        tv_kesimpulan.setText(resultGetDetail.getKesimpulan());

        // The rejection note is the only editable field prefilled here; buildSubmitData reads the
        // other two fields and not this one.
        edt_catatan.setText(resultGetDetail.getCatatan_penolakan_result());

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a valid form buildSubmitData runs twice, once as the check and again to build
                // the request body, each time reading the current field text into a new object; on
                // an invalid form the first call shows the dialog and nothing is sent.
                if(buildSubmitData() != null) {
                    DateFormatter.showProgress(ReportAssesmentForm.this, "Submit Data...");
                    ServiceLSP.getClientLSP().submit_frak05(
                            token,
                            buildSubmitData()
                    ).enqueue(new ReportFormCallback(ReportAssesmentForm.this));
                }
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        /*
        * Menghandle Back Button Toolbar Menu
        * */

        switch (item.getItemId()) {
            // The toolbar up arrow closes this screen, and the item is still passed on to super
            // afterwards.
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }



    public ClsSubmit_frak05_input buildSubmitData() {
        ClsSubmit_frak05_input ret = new ClsSubmit_frak05_input();

        ret.setPid_usulan(pidUsulan);

        // Checks run in the order aspek then saran and stop at the first empty one, so at most one
        // dialog appears; any length of one or more passes, so whitespace alone counts as filled.
        if(edt_aspek.getText().toString().length() < 1) {
            ApiContainer.showErrorDialog(this, "Form Aspek Positif dan Negatif belum diisi");
            return null;
        }

        if(edt_saran.getText().toString().length() < 1) {
            ApiContainer.showErrorDialog(this, "Form Saran Perbaikan belum diisi");
            return null;
        }

        ret.setAspek(edt_aspek.getText().toString());
        ret.setSaran(edt_saran.getText().toString());

        return ret;
    }



}
