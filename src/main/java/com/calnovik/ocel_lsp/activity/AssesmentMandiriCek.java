/*
 * Shows one self-assessment record and submits a recommendation on it. onCreate reads the session
 * token and lsp_profile from SecurePreferences and pid_usulan from the intent, binds the views,
 * then calls loadAssesmentMandiri. That method fetches the scheme title, competency list, assessor
 * name and preset exam method, and switches between the progress, content, no-data and failed
 * layouts. The save button checks the radio choices and the note, then calls submitRekomendasi,
 * which sends the choice and closes the activity once the server reports success. token, pidUsulan
 * and lspProfile are set once in onCreate and reused by both requests.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.lsp.adapter.KompetensiAdapter;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsAssesment1_Kompetensi;
import com.calnovik.ocel_lsp.model.ClsAssesment_Master_Evidence;
import com.calnovik.ocel_lsp.model.ClsGet_assesment_mandiriReturn;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.ocel_lsp.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class AssesmentMandiriCek extends AppCompatActivity {

    public SecurePreferences prefs;
    /**
     * Both network calls pass token and pidUsulan unchanged, so these must be set before either
     * request runs.
     */
    public String token;
    public String pidUsulan;

    public RecyclerView kompetensiRecyclerView;
    /**
     * Each successful load replaces this list rather than clearing it, and the adapter built in
     * that load holds the list assigned at that time.
     */
    public List<ClsAssesment1_Kompetensi> kompetensiItems = new ArrayList<>();

    public KompetensiAdapter kompetensiAdapter;
    public LinearLayout contentLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout failedConnectLayout;
    public RelativeLayout noDataLayout;
    public Button btn_try_again;

    public TextView kodeSkemaText;
    public TextView judulSkemaText;

    public LinearLayout ditinjauLayout;
    public TextView namaAsesorText;

    public RadioButton radioLanjut;
    public RadioButton radioRevisi;
    public RadioButton radioJarakJauh;
    public RadioButton radioTatapMuka;
    public EditText catatanLainEdit;
    public Button btnCancel;
    public Button btnSimpan;

    /**
     * Parsed from the stored lsp_profile string. It is sent with the load request and passed to
     * the adapter, and a value of 2 hides the section holding the assessor name.
     */
    public int lspProfile;
    /**
     * Written only by the save handler just before validation, so it holds the last attempted
     * choice rather than the value loaded from the server.
     */
    public int metodeUjian;

    public List<ClsAssesment_Master_Evidence> masterEvidence;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assesment_mandiri_cek);

        prefs = new SecurePreferences(this);
        token = prefs.getString("token");
        String header = getIntent().getStringExtra("header");
        pidUsulan = getIntent().getStringExtra("pid_usulan");
        String value = prefs.getString("lsp_profile");
        // Integer.valueOf throws NumberFormatException when the stored string is null or not a
        // whole number, and onCreate then stops before any view is bound.
        lspProfile = Integer.valueOf(value);

        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle("Cek Assesmen Mandiri");
        }

        this.contentLayout = this.findViewById(R.id.lnr_content);
        this.kompetensiRecyclerView = findViewById(R.id.rv_list_kompetensi);
        this.progressLayout = this.findViewById(R.id.prgs_master);
        this.failedConnectLayout  = this.findViewById(R.id.failled_connect);
        this.noDataLayout  = this.findViewById(R.id.no_data);
        this.kodeSkemaText = this.findViewById(R.id.tv_kode_skema);
        this.judulSkemaText = this.findViewById(R.id.tv_judul_skema);
        Button btnSubmit = this.findViewById(R.id.btn_submit);

        this.ditinjauLayout = this.findViewById(R.id.lnr_ditinjau_oleh);
        this.namaAsesorText = this.findViewById(R.id.tv_nama_asesor);
        this.radioLanjut = this.findViewById(R.id.radio_lanjut);
        this.radioRevisi = this.findViewById(R.id.radio_revisi);
        this.radioJarakJauh = this.findViewById(R.id.radio_jarak_jauh);
        this.radioTatapMuka = this.findViewById(R.id.radio_tatap_muka);
        this.catatanLainEdit = this.findViewById(R.id.edt_catatan_lain);
        this.btnCancel = this.findViewById(R.id.btn_cancel);
        this.btnSimpan = this.findViewById(R.id.btn_simpan);
        this.btn_try_again = this.findViewById(R.id.btn_try_again);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        this.kompetensiRecyclerView.setLayoutManager(layoutManager);
        this.kompetensiRecyclerView.setHasFixedSize(true);
        // With nested scrolling disabled, the list moves with its parent container instead of
        // scrolling on its own. setHasFixedSize tells the RecyclerView that adapter changes do not
        // change its own size.
        this.kompetensiRecyclerView.setNestedScrollingEnabled(false);

        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 1 = jarak jauh, 2 = tatap muka
                if (radioJarakJauh.isChecked()) {
                    metodeUjian = 1;
                }else {
                    // Every state other than jarak jauh being checked yields 2, including the case
                    // where neither method is checked. The method check below rejects that case
                    // before 2 is sent.
                    metodeUjian = 2;
                }

                // Checks run in a fixed order: a recommendation must be chosen first, then an exam
                // method, and only a revision also requires a note. Example: lanjut, tatap muka
                // and an empty note call submitRekomendasi(true, "", 2). Revisi with an empty note
                // shows an error and sends nothing.
                if (radioLanjut.isChecked() || radioRevisi.isChecked()) {
                    if (radioJarakJauh.isChecked() || radioTatapMuka.isChecked()) {
                        // If both recommendation buttons report checked, this branch wins and the
                        // status sent is false.
                        if (radioRevisi.isChecked()) {
                            if (catatanLainEdit.getText().toString().length() < 1) {
                                ApiContainer.showErrorDialog(AssesmentMandiriCek.this, "Silahkan Isi Catatan Lain terlebih dahulu");
                            }else {
                                submitRekomendasi(false,catatanLainEdit.getText().toString(),metodeUjian);
                            }
                        }else {
                            // For lanjut the note is optional. Both branches send the note text,
                            // which is the empty string when nothing was typed.
                            if (catatanLainEdit.getText().toString().length() < 1) {
                                submitRekomendasi(true,"",metodeUjian);
                            }else {
                                submitRekomendasi(true,catatanLainEdit.getText().toString(),metodeUjian);
                            }
                        }
                    }else {
                        ApiContainer.showErrorDialog(AssesmentMandiriCek.this, "Silahkan Pilih Metode Ujian terlebih dahulu");
                    }
                }else {
                    ApiContainer.showErrorDialog(AssesmentMandiriCek.this, "Silahkan Pilih Rekomendasi terlebih dahulu");
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the whole load, which first resets the layouts to the progress
                // state.
                loadAssesmentMandiri();
            }
        });

        // The request is asynchronous, so the visibility set just below is applied before any
        // response is handled.
        loadAssesmentMandiri();

        // A profile value of 2 hides the section with the assessor name; every other value shows
        // it.
        if (lspProfile == 2) {
            ditinjauLayout.setVisibility(View.GONE);
        }else {
            ditinjauLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * status is true for lanjut and false for revisi, as chosen by the save handler. The progress
     * dialog shown here is held in the static DateFormatter.progressDialog, and both callbacks
     * dismiss it.
     */
    public void submitRekomendasi(boolean status,String remarks,int metode_ujian){
        DateFormatter.showProgress(this, "Submitting...");
        Call<ReturnValue> crSubmitRekomendasi = ServiceLSP.getClientLSP().SetRekomendasi(token,pidUsulan,status,remarks,metode_ujian);
        crSubmitRekomendasi.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    if (response.body()!=null) {
                        ReturnValue returnValue = response.body();
                        // Only a true status flag in the body closes the screen, and only after
                        // the user confirms the message dialog. A false flag shows the server
                        // remarks and keeps the form open for another attempt.
                        if (returnValue.isStatus()) {
                            ApiContainer.showMessageWithCallback(AssesmentMandiriCek.this, "Set Rekomendasi", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    finish();
                                }
                            });
                        }else {
                            ApiContainer.showErrorDialog(AssesmentMandiriCek.this, response.body().getRemarks());
                        }
                    }else {
                        ApiContainer.showErrorDialog(AssesmentMandiriCek.this, "Gagal Set Rekomendasi");
                    }
                }else {
                    ApiContainer.showErrorDialog(AssesmentMandiriCek.this, "Gagal Set Rekomendasi");
                }

                // Dismissal runs after whichever message dialog was shown, on every response path.
                // Any exception thrown by dismiss is swallowed.
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                t.printStackTrace();

                ApiContainer.showErrorDialog(AssesmentMandiriCek.this, "Gagal Set Rekomendasi");

                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Resets the screen to the progress layout, then fetches the record for pidUsulan and
     * lspProfile. Every outcome sets all four layouts, so exactly one of them is visible
     * afterwards.
     */
    public void loadAssesmentMandiri(){
        this.failedConnectLayout.setVisibility(View.GONE);
        this.progressLayout.setVisibility(View.VISIBLE);
        this.noDataLayout.setVisibility(View.GONE);
        this.contentLayout.setVisibility(View.GONE);

        Call<ClsGet_assesment_mandiriReturn> crGet_assesment_mandiri = ServiceLSP.getClientLSP().get_assesment_mandiri(token, pidUsulan, lspProfile);
        crGet_assesment_mandiri.enqueue(new Callback<ClsGet_assesment_mandiriReturn>() {
            @Override
            public void onResponse(Call<ClsGet_assesment_mandiriReturn> call, Response<ClsGet_assesment_mandiriReturn> response) {
                if (response.isSuccessful()) {

                    if (response.body()!=null) {
                        ClsGet_assesment_mandiriReturn getReturn = response.body();
                        if (getReturn.isStatus()) {

                            masterEvidence = response.body().getMaster_evident();

                            // The assessor name and exam method are filled in before the list size
                            // is checked, so they are set even when the no-data layout ends up
                            // shown.
                            namaAsesorText.setText(response.body().getNama_pemeriksa());

                            // Preselects the method stored on the server: 2 checks tatap muka and
                            // 1 checks jarak jauh. Any other value clears both, so the user must
                            // pick one before saving.
                            if (response.body().getMetode_ujian() == 2){
                                radioTatapMuka.setChecked(true);
                                radioJarakJauh.setChecked(false);
                            }else if (response.body().getMetode_ujian() == 1) {
                                radioJarakJauh.setChecked(true);
                                radioTatapMuka.setChecked(false);
                            }else {
                                radioJarakJauh.setChecked(false);
                                radioTatapMuka.setChecked(false);
                            }

                            // An empty competency list counts as no data even though the status
                            // flag was true.
                            if (response.body().getList_kompetensi().size() > 0) {
                                judulSkemaText.setText(response.body().getJudul_skema());
                                kodeSkemaText.setText(response.body().getKode_skema());
                                kompetensiItems = response.body().getList_kompetensi();

                                // A new adapter is built on every successful load with the freshly
                                // received list. The last two arguments are the constant 1 and the
                                // needsyarat_lain flag from the response.
                                kompetensiAdapter = new KompetensiAdapter(AssesmentMandiriCek.this, kompetensiItems ,lspProfile, 1,response.body().isNeedsyarat_lain());
                                kompetensiRecyclerView.setAdapter(kompetensiAdapter);
                                kompetensiAdapter.notifyDataSetChanged();

                                failedConnectLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.VISIBLE);
                            }else {
                                failedConnectLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.GONE);
                            }
                        }else {
                            // A false status flag is the only server answer that shows the failed
                            // layout, together with the server remarks. A null body or an HTTP
                            // error code falls to the no-data layout instead.
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.GONE);

                            new SnackbarHelper(AssesmentMandiriCek.this, response.body().getRemarks(), "merah");
                        }
                    }else {
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);

                        new SnackbarHelper(AssesmentMandiriCek.this, "Get Assesment Mandiri Gagal", "merah");
                    }
                }else {
                    failedConnectLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);

                    new SnackbarHelper(AssesmentMandiriCek.this, "Get Assesment Mandiri Gagal", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGet_assesment_mandiriReturn> call, Throwable t) {
                t.printStackTrace();

                // Failures in transport or in converting the response show the failed layout and a
                // generic message. The exception is only printed.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);

                new SnackbarHelper(AssesmentMandiriCek.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the activity. Other items go to the default handling.
        int id = item.getItemId();
        switch(id){
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
