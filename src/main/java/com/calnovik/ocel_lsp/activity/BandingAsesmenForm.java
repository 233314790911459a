/*
 * Shows one participant's assessment details and the appeal questions passed in by the launching
 * screen, and submits the appeal with a written reason and a true/false answer per question. All
 * input comes from the intent extras header, listPertanyaan, asesi and pid_usulan. The submit
 * button first calls buildSubmission only to check the reason field, then asks for confirmation.
 * On confirm it builds the request again from the current views and posts it with the stored
 * token, and BandingFormCallback handles the reply.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_list_banding_Pertanyaan;
import com.calnovik.ocel_lsp.model.ClsGet_list_banding_list_asesi;
import com.calnovik.ocel_lsp.model.ClsPost_submit_banding;
import com.calnovik.ocel_lsp.model.ClsPost_submit_banding_pertanyaan;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.assessment.callbacks.BandingFormCallback;
import app.lsp.adapter.AsesmenPertanyaanAdapter;
import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.util.ArrayList;
import java.util.List;

public class BandingAsesmenForm extends AppCompatActivity {

    public TextView noSkemaView;
    public TextView skemaView;
    public TextView asesiNameView;
    public TextView asesorNameView;
    public TextView methodView;
    public TextView dateView;
    public RecyclerView questionList;
    public EditText reasonField;
    public Button submitButton;

    public AsesmenPertanyaanAdapter questionAdapter;
    public SecurePreferences preferences;
    public String token;
    public String header;
    /**
     * Copied into every submission as pid_usulan; comes from the intent extra of the same name.
     */
    public String pidUsulan;
    public List<ClsGet_list_banding_Pertanyaan> questions = new ArrayList<>();
    /**
     * Replaced by the "asesi" intent extra in onCreate; the default object only holds the field
     * until then.
     */
    public ClsGet_list_banding_list_asesi asesi = new ClsGet_list_banding_list_asesi();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banding_asesmen_form);
        preferences = new SecurePreferences(this);
        token = preferences.getString("token");
        this.header = getIntent().getStringExtra("header");
        // Unchecked cast: the extra must hold a serialized List of ClsGet_list_banding_Pertanyaan.
        this.questions = (List<ClsGet_list_banding_Pertanyaan>) getIntent().getSerializableExtra("listPertanyaan");
        this.asesi = (ClsGet_list_banding_list_asesi) getIntent().getSerializableExtra("asesi");
        this.pidUsulan = getIntent().getStringExtra("pid_usulan");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        noSkemaView      = findViewById(R.id.tv_no_skema);
        skemaView        = findViewById(R.id.tv_skema);
        asesiNameView    = findViewById(R.id.tv_nama_asesi);
        asesorNameView   = findViewById(R.id.tv_nama_asesor);
        methodView       = findViewById(R.id.tv_metode);
        dateView         = findViewById(R.id.tv_tanggal);
        questionList      = findViewById(R.id.rv_pertanyaan);
        reasonField         = findViewById(R.id.edt_banding);
        submitButton         = findViewById(R.id.btn_kirim);

        // The detail fields are filled straight from the asesi extra.
        noSkemaView.setText(asesi.getSkema_welneza());
        skemaView.setText(asesi.getJudul_skema());
        asesiNameView.setText(asesi.getNama());
        asesorNameView.setText(asesi.getAsesor());
        methodView.setText(asesi.getMetode_ujian_desc());
        dateView.setText(asesi.getPlan_jadwal());

        questionList.setLayoutManager(new LinearLayoutManager(BandingAsesmenForm.this, LinearLayoutManager.VERTICAL, false));
        questionList.setHasFixedSize(true);
        // The adapter draws one row per question. buildSubmission later reads each row's spinner
        // and question text back from these row views, not from the questions list.
        questionAdapter = new AsesmenPertanyaanAdapter(BandingAsesmenForm.this,questions);
        questionList.setAdapter(questionAdapter);
        questionAdapter.notifyDataSetChanged();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This first call only validates. A null result means the error dialog has already
                // been shown, so no confirmation appears.
                if (buildSubmission() != null) {
                    ApiContainer.showProblemBanner(BandingAsesmenForm.this, "Konfirmasi Banding Asesmen", "Anda mempunyai hak mengajukan banding jika Anda menilai proses asesmen tidak sesuai SOP dan tidak memenuhi Prinsip Asesmen", "Proses", "Cancel", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            DateFormatter.showProgress(BandingAsesmenForm.this, "Mohon tunggu", "Memproses Submit...");
                            // A second buildSubmission call builds the body that is actually sent;
                            // the reason was already checked before the dialog opened.
                            ServiceLSP.getClientLSP().post_submit_banding(token, buildSubmission()).enqueue(new BandingFormCallback(BandingAsesmenForm.this));
                        }
                    });
                }
            }
        });
    }

    // returns null when the reason field is still empty
    public ClsPost_submit_banding buildSubmission(){
        // pid_usulan is set first, then a non-empty reason is required before any answers are
        // collected.
        ClsPost_submit_banding modelApprove = new ClsPost_submit_banding();
        modelApprove.setPid_usulan(pidUsulan);
        if (ViewUtils.textLength(reasonField) < 1){
            ApiContainer.showErrorDialog(BandingAsesmenForm.this, "Form Alasan Banding belum diisi");
            return null;
        }
        modelApprove.setAlasan_banding(reasonField.getText().toString());
        List<ClsPost_submit_banding_pertanyaan> dataJawaban = new ArrayList<ClsPost_submit_banding_pertanyaan>();
        // One answer per row view currently attached to the RecyclerView, in on-screen order; with
        // three rows attached, three answers are sent.
        for (int i = 0; i < questionList.getChildCount(); i++) {
            ClsPost_submit_banding_pertanyaan temp = new ClsPost_submit_banding_pertanyaan();
            Spinner spinner = questionList.getChildAt(i).findViewById(R.id.spn_jawab);
            TextView pertanyaan = questionList.getChildAt(i).findViewById(R.id.tv_pertanyaan);
            // true only when ViewUtils.spinnerLowerEquals matches "ya" for the row's spinner;
            // every other selection is sent as false.
            if (ViewUtils.spinnerLowerEquals(spinner, "ya")){
                temp.setJawab(true);
            }else{
                temp.setJawab(false);
            }
            // Each answer is tied to its question by the text shown in the row, not by an id.
            temp.setPertanyaan(pertanyaan.getText().toString());
            dataJawaban.add(temp);
        }
        modelApprove.setPertanyaan(dataJawaban);
        return modelApprove;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            BandingAsesmenForm.this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
