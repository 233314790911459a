/*
 * Shows one assessment record, fetched by the pid_usulan id from the intent, and lets the user
 * either submit follow-up and comment text or answer with an agreement choice and a note. Which of
 * these applies depends on the numeric lsp_profile preference. onCreate reads the token and
 * profile, binds views and wires the buttons. It then switches the visible sections for profile 2
 * versus any other value and finally calls loadDetail. loadDetail wraps a Retrofit request in
 * progress and retry views and fills the text views from the reply. Submits post through
 * ServiceLSP behind a process dialog, and separate callback classes handle the reply.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_detail_rekaman_asesmen;
import com.calnovik.ocel_lsp.model.ClsPost_submit_frak02_asesi;
import com.calnovik.ocel_lsp.model.ClsPost_submit_frak02_asesor;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.util.ApiContainer;
import app.assessment.callbacks.RekamAssesmentSubmitCallback;
import app.assessment.callbacks.RekamAssesmentFormCallback;
import app.auth.account.SnackbarHelper;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RekamAssesmentForm extends AppCompatActivity {

    /**
     * token goes with every request from this screen; usulanId identifies both the record loaded
     * and the record submitted.
     */
    public String token,header,usulanId;
    public SecurePreferences preferences;

    /**
     * Parsed from lsp_profile in onCreate. The value 2 selects the agreement section and the hasil
     * field; any other value selects the follow-up/comment section and the paket field.
     */
    public int formType;
    /**
     * Holds the last reply whose status was true; stays null until such a reply arrives.
     */
    public ClsGet_detail_rekaman_asesmen detail;


    public NestedScrollView scrollView;
    public RelativeLayout progressLayout, failedConnectLayout, noDataLayout;
    public Button tryAgainButton,cancelButton,sendButton,cancelFeedbackButton,
    sendFeedbackButton;

    public TextView schemaTitleText,numberText,tukText,asesiNameText,
    asesorNameText,dateText,methodText,unitText,packageText,
    recommendationText,asesiResponseTitle,packageTitle;

    public LinearLayout asesiResponseLayout,sendToAsesiLayout,sendToAsesorLayout;

    public EditText commentEdit,followUpEdit,noteEdit;

    //spinner konfirmasi
    public Spinner agreementSpinner;
    /**
     * Filled only when formType is 2, so for other profiles the spinner never gets an adapter.
     */
    public List<String> options=new ArrayList<>();
    public ArrayAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ujian_rekam_asesmen_form);

        preferences = new SecurePreferences(RekamAssesmentForm.this);
        token = preferences.getString("token");
        preferences.getString("lsp_profile");
        // Integer.valueOf throws NumberFormatException when the stored text is not a decimal
        // integer, and onCreate stops here in that case.
        formType = Integer.valueOf(preferences.getString("lsp_profile"));

        header=getIntent().getStringExtra("header");
        usulanId=getIntent().getStringExtra("pid_usulan");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        scrollView=findViewById(R.id.scrollView);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        noDataLayout = findViewById(R.id.no_data);
        schemaTitleText=findViewById(R.id.tv_skema);
        numberText=findViewById(R.id.tv_nomor);
        tukText=findViewById(R.id.tv_tuk);
        asesiNameText=findViewById(R.id.tv_nama_asesi);
        asesorNameText=findViewById(R.id.tv_nama_asesor);
        dateText=findViewById(R.id.tv_tanggal);
        methodText=findViewById(R.id.tv_metode);
        unitText=findViewById(R.id.tv_unit_kompetensi);
        packageText=findViewById(R.id.tv_paket_ujian);
        recommendationText=findViewById(R.id.tv_rekomendasi);

        asesiResponseTitle=findViewById(R.id.tv_respon_asesi_title);
        packageTitle=findViewById(R.id.tv_paket_ujian_title);

        asesiResponseLayout=findViewById(R.id.lnr_respon_asesi);
        sendToAsesiLayout=findViewById(R.id.lnr_kirim_ke_asesi);
        sendToAsesorLayout=findViewById(R.id.lnr_kirim_ke_asesor);

        agreementSpinner=findViewById(R.id.spn_persetujuan);
        commentEdit=findViewById(R.id.edt_komentar);
        followUpEdit=findViewById(R.id.edt_tindak_lanjut);
        noteEdit=findViewById(R.id.edt_catatan);

        cancelButton=findViewById(R.id.btn_cancel);
        sendButton=findViewById(R.id.btn_kirim);

        cancelFeedbackButton=findViewById(R.id.btn_cancel_feedback);
        sendFeedbackButton=findViewById(R.id.btn_kirim_feedback);

        // Repeats the same detail request after a failed or refused load.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without sending anything; typed text is dropped with the activity.
                RekamAssesmentForm.this.finish();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow-up is checked before comment, so when both are empty only the follow-up
                // message appears.
                if (ViewUtils.textLength(followUpEdit) < 1) {
                    ApiContainer.showErrorDialog(RekamAssesmentForm.this, "Form Tindak Lanjut belum diisi");
                } else if (ViewUtils.textLength(commentEdit) < 1) {
                    ApiContainer.showErrorDialog(RekamAssesmentForm.this, "Form Komentar belum diisi");
                } else {
                    ClsPost_submit_frak02_asesor modelPost = new ClsPost_submit_frak02_asesor();
                    modelPost.setPid_usulan(usulanId);
                    modelPost.setKomentar(commentEdit.getText().toString());
                    modelPost.setTindak_lanjut(followUpEdit.getText().toString());
                    // The dialog opens before enqueue; reacting to the reply is left to
                    // RekamAssesmentSubmitCallback.
                    DateFormatter.showProcessDialog(RekamAssesmentForm.this,"Mohon tunggu","Memproses Submit...");
                    ServiceLSP.getClientLSP().post_submit_frak02_asesor(token, modelPost).enqueue(new RekamAssesmentSubmitCallback(RekamAssesmentForm.this));
                }
            }
        });

        cancelFeedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RekamAssesmentForm.this.finish();
            }
        });

        sendFeedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note may be empty only when the selection matches setuju. With any other
                // selection, such as TIDAK SETUJU, an empty note stops the submit with an error
                // dialog.
                if(ViewUtils.spinnerLowerEquals(agreementSpinner, "setuju")|| ViewUtils.textLength(noteEdit) >= 1){

                    ClsPost_submit_frak02_asesi modelPost=new ClsPost_submit_frak02_asesi();

                    modelPost.setPid_usulan(usulanId);
                    // An empty note is still sent, as an empty string, when the selection matched.
                    modelPost.setCatatan(noteEdit.getText().toString());

                    // Repeats the check above to turn the selection into the boolean flag the
                    // request carries.
                    if(ViewUtils.spinnerLowerEquals(agreementSpinner, "setuju")){
                        modelPost.setSetuju(true);
                    }else{
                        modelPost.setSetuju(false);
                    }

                    DateFormatter.showProcessDialog(RekamAssesmentForm.this,"Mohon tunggu","Memproses Submit...");
                    // This path uses RekamAssesmentFormCallback, not the callback used by the
                    // follow-up submit.
                    ServiceLSP.getClientLSP().post_submit_frak02_asesi(token,modelPost).enqueue(new RekamAssesmentFormCallback(RekamAssesmentForm.this));

                }else{
                    ApiContainer.showErrorDialog(RekamAssesmentForm.this,"Form Catatan belum diisi");
                }
            }
        });

        // Profile 2 sees the follow-up and comment read-only. They are disabled here and filled
        // from the server reply in loadDetail.
        if(formType==2){
            asesiResponseTitle.setVisibility(View.VISIBLE);
            asesiResponseLayout.setVisibility(View.VISIBLE);
            sendToAsesorLayout.setVisibility(View.GONE);
            sendToAsesiLayout.setVisibility(View.VISIBLE);

            followUpEdit.setEnabled(false);
            commentEdit.setEnabled(false);
            packageTitle.setText("Hasil Asesmen");

            //buat spinner konfirmasi
            options.add("TIDAK SETUJU");
            options.add("SETUJU");

            // Item and dropdown layouts come from the com.calnovik.onepama R class, not from the R
            // imported at the top.
            adapter=new ArrayAdapter<String>(RekamAssesmentForm.this, com.calnovik.onepama.R.layout.item_spinner, options);
            adapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
            agreementSpinner.setAdapter(adapter);

        }else{
            asesiResponseTitle.setVisibility(View.GONE);
            asesiResponseLayout.setVisibility(View.GONE);
            sendToAsesorLayout.setVisibility(View.VISIBLE);
            sendToAsesiLayout.setVisibility(View.GONE);

            followUpEdit.setEnabled(true);
            commentEdit.setEnabled(true);
        }

        // Called last so all views, listeners and formType are set before the reply handler
        // touches them.
        loadDetail();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; the super call still runs afterward.
        if(item.getItemId() ==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows only the progress view while the request runs. Each outcome then shows either the
     * content or the retry view.
     */
    public void loadDetail(){
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        // The token and usulanId read in onCreate are reused here, including on retry.
        ServiceLSP.getClientLSP().get_detail_rekaman_asesmen(token,usulanId).enqueue(new Callback<ClsGet_detail_rekaman_asesmen>() {
            @Override
            public void onResponse(Call<ClsGet_detail_rekaman_asesmen> call, final Response<ClsGet_detail_rekaman_asesmen> response) {
                if(response.isSuccessful()){
                    if(response.body() != null){
                        // A false status means the server answered but refused. Its remarks text
                        // goes to a snackbar with the merah style.
                        if(response.body().isStatus()){


                            // Stored in the field before the views are filled; nothing else in
                            // this file reads it.
                            detail = response.body();

                            methodText.setText(detail.getHeader().getMetode_ujian());
                            asesiNameText.setText(detail.getHeader().getNama_asesi());
                            asesorNameText.setText(detail.getHeader().getNama_asesor());
                            numberText.setText(detail.getHeader().getSkema_welneza());
                            dateText.setText(detail.getHeader().getAktual_welneza());
                            tukText.setText(detail.getHeader().getTuk());
                            schemaTitleText.setText(detail.getHeader().getJudul_skema());


                            // Profile 2 shows the hasil HTML in packageText, under the Hasil
                            // Asesmen title set in onCreate; other profiles show the paket HTML.
                            if(formType == 2){
                                followUpEdit.setText(detail.getTindak_lanjut());
                                commentEdit.setText(detail.getKomentar());
                                packageText.setText(Html.fromHtml(detail.getHasil(),Html.FROM_HTML_MODE_LEGACY));
                            }else{
                                packageText.setText(Html.fromHtml(detail.getPaket(),Html.FROM_HTML_MODE_LEGACY));
                            }

                            unitText.setText(Html.fromHtml(detail.getUnit(),Html.FROM_HTML_MODE_LEGACY));
                            recommendationText.setText(detail.getKesimpulan_kompetensi());

                            // noDataLayout is hidden in every branch of this method. Failures use
                            // failedConnectLayout so the retry button stays reachable.
                            failedConnectLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);

                        }else{
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            scrollView.setVisibility(View.GONE);
                            new SnackbarHelper(RekamAssesmentForm.this,response.body().getRemarks(), "merah");

                        }
                    }else{
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        scrollView.setVisibility(View.GONE);
                        new SnackbarHelper(RekamAssesmentForm.this,"Gagal Get Data", "merah");
                    }
                }else{
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    new SnackbarHelper(RekamAssesmentForm.this,"Gagal Get Data", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGet_detail_rekaman_asesmen> call, Throwable t) {
                // Network or conversion failures end here and show the same retry view as a bad
                // HTTP response.
                t.printStackTrace();
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                new SnackbarHelper(RekamAssesmentForm.this,"Gagal Get Data", "merah");
            }
        });
    }


}
