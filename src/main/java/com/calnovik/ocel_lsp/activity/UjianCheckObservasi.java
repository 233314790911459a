/*
 * Shows one observation checklist record for the proposal id passed in the intent. The user either
 * submits a verdict or, under profile 2, agrees or disagrees with it. onCreate reads the token and
 * profile from SecurePreferences, wires the buttons and starts loadData, which hands the reply to
 * ObservasiLoadCallback. Submit builds one post with the overall result, the remarks text and one
 * entry per attached list row, reading friaData by row position, so it relies on friaData being
 * filled before the button is pressed. The agree and disagree buttons both go through
 * submitFeedback, which closes the screen after a successful reply.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_fria01;
import com.calnovik.ocel_lsp.model.ClsGet_fria01_content;
import com.calnovik.ocel_lsp.model.ClsPost_feedbackasesi_fria01;
import com.calnovik.ocel_lsp.model.ClsPost_submit_fria01;
import com.calnovik.ocel_lsp.model.ClsPost_submit_fria01_data;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.ocel_lsp.R;

import app.assessment.callbacks.ObservasiLoadCallback;
import app.assessment.callbacks.ObservasiSubmitCallback;
import app.auth.account.DateFormatter;
import app.lsp.adapter.KukElemenAdapter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UjianCheckObservasi extends AppCompatActivity {

    /**
     * These view fields are public so that code holding this activity can reach them, such as the
     * static loadData, which works through its parameter rather than this.
     */
    public TextView tvSkema, tvNomor, tvTuk, tvNamaAsesi, tvNamaAsesor, tvTanggal, tvMetode, tvStatusKompetensiAsesi;
    public RadioButton rbKompeten, rbBelumKompeten;
    public RecyclerView rvElemenKuk;
    public EditText edtCatatanAsesi;
    public Button btnSubmit, btnTryAgain, btnSetuju, btnTidakSetuju;
    public RelativeLayout prgsMaster, failedConnect, noData;
    public NestedScrollView scrollView;
    public LinearLayout lnrRadioButton, lnrBtnSetuju;

    public SecurePreferences securePreferences;
    public String token, header, pidUsulan;
    /**
     * Parsed from the stored "lsp_profile" string; the value 2 switches the screen to
     * agree/disagree mode at the end of onCreate.
     */
    public int lspProfile;
    public KukElemenAdapter adapter;
    /**
     * Submit reads getContent().get(s) for list row s, so the order of the content list must match
     * the order of the rows on screen.
     */
    public ClsGet_fria01 friaData;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Set in onCreate to the most recently created instance of this activity.
     */
    public static UjianCheckObservasi instance;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ujian_check_observasi);
        instance = this;

        securePreferences = new SecurePreferences(this);
        token = securePreferences.getString("token");
        securePreferences.getString("lsp_profile");
        // Integer.valueOf throws NumberFormatException if the stored value is null or not a
        // number, which ends onCreate at this line.
        lspProfile = Integer.valueOf(securePreferences.getString("lsp_profile"));

        header = getIntent().getStringExtra("header");
        pidUsulan = getIntent().getStringExtra("pid_usulan");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        scrollView = findViewById(R.id.scrollView);
        prgsMaster = findViewById(R.id.prgs_master);
        failedConnect = findViewById(R.id.failled_connect);
        noData = findViewById(R.id.no_data);
        tvSkema = findViewById(R.id.tv_skema);
        tvNomor = findViewById(R.id.tv_nomor);
        tvTuk = findViewById(R.id.tv_tuk);
        tvNamaAsesi = findViewById(R.id.tv_nama_asesi);
        tvNamaAsesor = findViewById(R.id.tv_nama_asesor);
        tvTanggal = findViewById(R.id.tv_tanggal);
        tvMetode = findViewById(R.id.tv_metode);
        rbBelumKompeten = findViewById(R.id.rb_belum_kompeten);
        rbKompeten = findViewById(R.id.rb_kompeten);
        rvElemenKuk = findViewById(R.id.rv_elemen_kuk);
        edtCatatanAsesi = findViewById(R.id.edt_catatan_asesi);
        btnTryAgain = findViewById(R.id.btn_try_again);
        btnSubmit = findViewById(R.id.btn_submit);
        lnrRadioButton = findViewById(R.id.lnr_radio_button);
        lnrBtnSetuju = findViewById(R.id.lnr_btn_setuju);
        btnSetuju = findViewById(R.id.btn_setuju);
        btnTidakSetuju = findViewById(R.id.btn_tidak_setuju);
        tvStatusKompetensiAsesi = findViewById(R.id.tv_status_kompetensi_asesi);

        // The list sits inside a NestedScrollView, so nested scrolling is turned off and the outer
        // view scrolls the rows together with the rest of the page.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        rvElemenKuk.setLayoutManager(layoutManager);
        rvElemenKuk.setHasFixedSize(true);
        rvElemenKuk.setNestedScrollingEnabled(false);

        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(UjianCheckObservasi.this);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateFormatter.showProgress(UjianCheckObservasi.this, "Submit Data...");
                ServiceLSP.InterfaceLSP service = ServiceLSP.getClientLSP();

                ClsPost_submit_fria01 modelPost = new ClsPost_submit_fria01();
                ArrayList<ClsPost_submit_fria01_data> listPost = new ArrayList<>();

                modelPost.setPid_usulan(pidUsulan);
                // Only a checked Kompeten radio sends true; Belum Kompeten checked or neither
                // checked both send false.
                if (rbKompeten.isChecked()){
                    modelPost.setResult(true);
                }
                else {
                    modelPost.setResult(false);
                }
                modelPost.setRemarks(edtCatatanAsesi.getText().toString());
                // Walks the RecyclerView's attached child views rather than the adapter, so the
                // number of entries equals the number of attached rows. Row s is paired with
                // content item s: for example, the third row's spinner gives the verdict for
                // content.get(2).getPid().
                for (int s = 0; s < rvElemenKuk.getChildCount(); s++){
                    View ss = rvElemenKuk.getChildAt(s);
                    Spinner clsID = ss.findViewById(R.id.spn_kompeten);
                    ClsPost_submit_fria01_data mm = new ClsPost_submit_fria01_data();
                    // A spinner matching "bk" according to ViewUtils.spinnerLowerEquals marks the
                    // element as not competent; any other selection is sent as competent.
                    if (ViewUtils.spinnerLowerEquals(clsID, "bk")) {
                        mm.setIs_kompeten(false);
                    }
                    else {
                        mm.setIs_kompeten(true);
                    }
                    mm.setPid(friaData.getContent().get(s).getPid());
                    listPost.add(mm);
                }

                modelPost.setData(listPost);
                // The reply is handled by ObservasiSubmitCallback, which receives this activity.
                service.post_submit_fria01(token, modelPost).enqueue(new ObservasiSubmitCallback(UjianCheckObservasi.this));
            }
        });

        btnSetuju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback(true);
            }
        });
        btnTidakSetuju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback(false);
            }
        });

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                loadData(UjianCheckObservasi.this);
            }
        });

        // Profile 2 only sees the result and answers with the agree / disagree buttons
        if (lspProfile == 2){
            lnrRadioButton.setVisibility(View.GONE);
            tvStatusKompetensiAsesi.setVisibility(View.VISIBLE);
            lnrBtnSetuju.setVisibility(View.VISIBLE);
            edtCatatanAsesi.setEnabled(false);
            btnSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the progress view, then requests the record for the stored proposal id. The
     * result handling lives in ObservasiLoadCallback.
     */
    public static void loadData(final UjianCheckObservasi content){
        content.failedConnect.setVisibility(View.GONE);
        content.prgsMaster.setVisibility(View.VISIBLE);
        content.noData.setVisibility(View.GONE);
        content.scrollView.setVisibility(View.GONE);

        ServiceLSP.InterfaceLSP service = ServiceLSP.getClientLSP();
        // Uses the token and pidUsulan read in onCreate, so every reload asks for the same record.
        service.get_fria01(content.token, content.pidUsulan).enqueue(new ObservasiLoadCallback(content));
    }

    /**
     * Posts only the proposal id and the agree flag; the list rows and remarks are not sent. On a
     * status-true reply it shows the server remarks and finishes the activity when the user taps
     * the dialog. A false status shows the server remarks as an error, and a non-success HTTP code
     * or an empty body shows a fixed failure text, leaving the screen open.
     */
    public void submitFeedback(final boolean approve){
        ClsPost_feedbackasesi_fria01 modelPost = new ClsPost_feedbackasesi_fria01();
        modelPost.setPid_usulan(pidUsulan);
        modelPost.setIs_setuju(approve);

        DateFormatter.showProgress(UjianCheckObservasi.this, "Submit Data...");
        ServiceLSP.InterfaceLSP service = ServiceLSP.getClientLSP();
        Call<ReturnValue> call = service.post_feedbackasesi_fria01(token, modelPost);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()){
                    if (response.body() != null){
                        if (response.body().isStatus()){
                            ApiContainer.showMessageWithCallback(UjianCheckObservasi.this, "Submit Data Sukses", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    finish();
                                }
                            });
                        }
                        else {
                            ApiContainer.showErrorDialog(UjianCheckObservasi.this, response.body().getRemarks());
                        }
                    }
                    else {
                        ApiContainer.showErrorDialog(UjianCheckObservasi.this, "Gagal submit data");
                    }
                }
                else {
                    ApiContainer.showErrorDialog(UjianCheckObservasi.this, "Gagal submit data");
                }
                // Runs after every onResponse branch, so the dialog opened at the start goes away
                // whatever the outcome; any exception from dismiss is ignored.
                try {
                    DateFormatter.progressDialog.dismiss();
                }
                catch (Exception e){
                    //do nothing
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // Network or conversion failures end here: the stack trace is printed, a generic
                // error is shown, and the screen stays open for another try.
                t.printStackTrace();
                ApiContainer.showErrorDialog(UjianCheckObservasi.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
                try {
                    DateFormatter.progressDialog.dismiss();
                }
                catch (Exception e){
                    //do nothing
                }
            }
        });
    }
}
