/*
 * Shows one QC record's risalah for review, lets a reviewer submit or send it back with a
 * management comment, and posts that choice to the server. onCreate reads the QC number, team name
 * and title from the launching Intent, binds the views, wires the buttons and then calls getData.
 * getData fetches the detail with the stored "token" and fills in the file name, the file path and
 * the improvement-criteria radio button. Both decision buttons go through submitApproval, which
 * sends the QC number, the comment and a type code, and hands the reply to
 * ValidasiRisalahCallback. getData switches three containers (progress, failure, content) so the
 * screen shows loading, failure or content.
 */
package com.calnovik.new_points.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsRisalah;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.util.ApiContainer;
import app.ui.callback.ValidasiRisalahCallback;
import app.auth.account.AnswerDialog;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiRisalahActivity extends AppCompatActivity {

    /**
     * Filled once from the Intent extras "header", "nama_tim" and "no_qc"; noQc is the key for
     * both the detail request and the approval body.
     */
    public String header, teamName, noQc;
    public TextView noQcText, teamNameText, textFileName;
    public RadioButton radioProductivity, radioEfficiency, radioSdm, radioK3lh, radioCsr, radioAdministrasi;
    public EditText commentEditText;
    public Button submitButton, reviseButton, tryAgainButton;

    public LinearLayout layoutProgress, layoutPreFileXls;
    public TextView failedCodeText, failedDescText;
    public RelativeLayout layoutMaster;
    public LinearLayout layoutFailedConnect;
    /**
     * Null or empty until a successful detail load sets it from the response; the file row ignores
     * taps while it is empty.
     */
    public String filePath;
    /**
     * Supplies the value stored under "token", which becomes the Authorization header of every
     * request made here.
     */
    public SecurePreferences securePreferences;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.new_points.R.layout.activity_validasi_risalah);

        securePreferences = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        noQc = getIntent().getStringExtra("no_qc");
        teamName = getIntent().getStringExtra("nama_tim");


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        // The progress and failure views are looked up with the base R IDs while the content views
        // use the module R, so the inflated layout must contain both sets or these fields stay
        // null.
        layoutProgress = findViewById(R.id.lnr_prgs_master);
        layoutMaster = findViewById(com.calnovik.onepama.new_points.R.id.rlt_master);
        layoutFailedConnect = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        failedDescText = findViewById(R.id.tv_failed_desc);
        failedCodeText = findViewById(R.id.tv_failed_code);

        noQcText = findViewById(com.calnovik.onepama.new_points.R.id.tv_nomor_qc);
        teamNameText = findViewById(com.calnovik.onepama.new_points.R.id.tv_nama_tim);
        radioProductivity = findViewById(com.calnovik.onepama.new_points.R.id.rb_peningkatan_produktifitas);
        radioEfficiency = findViewById(com.calnovik.onepama.new_points.R.id.rb_peningkatan_efisiensi);
        radioSdm = findViewById(com.calnovik.onepama.new_points.R.id.rb_peningkatan_sdm);
        radioK3lh = findViewById(com.calnovik.onepama.new_points.R.id.rb_k3lh);
        radioCsr = findViewById(com.calnovik.onepama.new_points.R.id.rb_csr);
        radioAdministrasi = findViewById(com.calnovik.onepama.new_points.R.id.rb_administrasi);
        commentEditText = findViewById(com.calnovik.onepama.new_points.R.id.edt_komentar_management);
        submitButton = findViewById(com.calnovik.onepama.new_points.R.id.btn_submit);
        reviseButton = findViewById(com.calnovik.onepama.new_points.R.id.btn_revisi);
        layoutPreFileXls = findViewById(com.calnovik.onepama.new_points.R.id.lnr_pre_file_xls);
        textFileName = findViewById(com.calnovik.onepama.new_points.R.id.tv_nama_file_xls);
        LinearLayout layoutFile = findViewById(com.calnovik.onepama.new_points.R.id.lnr_file);


        noQcText.setText(noQc);
        teamNameText.setText(teamName);

        // Retry simply reruns getData through reloadData, which resets the view state first.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadData(ValidasiRisalahActivity.this);
            }
        });

        layoutPreFileXls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty covers both null and "", so taps before a load, or after a
                // reply with no path, do nothing.
                if (!TextUtils.isEmpty(filePath)) {
                    AnswerDialog dialog = new AnswerDialog();
                    dialog.show(ValidasiRisalahActivity.this, filePath);
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons require a management comment; when ViewUtils.isEmptyTextD reports
                // the field empty, an info dialog is shown and nothing is sent.
                if (ViewUtils.isEmptyTextD(commentEditText))
                    ApiContainer.showTitledDialog(ValidasiRisalahActivity.this, "Info", "Mohon isi Komentar Management !");
                else {
                    // The submit button sends type "1" and the revise button type "2"; the same
                    // string also goes to ValidasiRisalahCallback, so both places must agree on
                    // these codes.
                    String type = "1";
                    submitApproval(ValidasiRisalahActivity.this, type);
                }
            }
        });

        reviseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtils.isEmptyTextD(commentEditText))
                    ApiContainer.showTitledDialog(ValidasiRisalahActivity.this, "Info", "Mohon isi Komentar Management !");
                else {
                    String type = "2";
                    submitApproval(ValidasiRisalahActivity.this, type);
                }
            }
        });

        // Loading starts only after every view is bound, because getData and its callbacks use
        // those fields.
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; the call still falls through to super, whose result
        // is returned.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static and given the activity explicitly; it reads noQc, the comment text and the token from
     * that instance.
     */
    public static void submitApproval(final ValidasiRisalahActivity activity, String type){
        ClsRisalah param = new ClsRisalah();
        param.setNO_QC(activity.noQc);
        param.setKI_KOMENTAR_MANAGEMENT(activity.commentEditText.getText().toString());
        param.setType(type);

        // The progress dialog is shown before enqueue so it covers the whole request.
        DateFormatter.showProgress(activity, activity.getResources().getString(R.string.please_wait), "Submit data...");
        // enqueue runs the call asynchronously, so this method returns at once; the reply goes to
        // ValidasiRisalahCallback together with the activity and the type.
        ServiceNewPoints.getClientNewPoints().PersetujuanRisalah(activity.securePreferences.getString("token"), param)
                .enqueue(new ValidasiRisalahCallback(activity, type));
    }
    public static void reloadData(ValidasiRisalahActivity activity){
        activity.getData();
    }

    public final void getData(){
        // On a retry the failure panel and content are hidden and the description is reset to the
        // default text, because an earlier status-false reply may have replaced it with server
        // remarks.
        layoutProgress.setVisibility(View.VISIBLE);
        layoutFailedConnect.setVisibility(View.GONE);
        layoutMaster.setVisibility(View.GONE);
        failedDescText.setText(getResources().getString(R.string.failed_desc));

        (ServiceNewPoints.getClientNewPoints().GetDetailRisalah(securePreferences.getString("token"), noQc))
                .enqueue(new Callback<ClsRisalah>() {
                    @Override
                    public void onFailure(Call<ClsRisalah> call, Throwable t) {
                        layoutMaster.setVisibility(View.GONE);
                        layoutFailedConnect.setVisibility(View.VISIBLE);
                        layoutProgress.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(ValidasiRisalahActivity.this, 522, failedCodeText);
                    }

                    @Override
                    public void onResponse(Call<ClsRisalah> call, Response<ClsRisalah> response) {
                        if (response.isSuccessful()) {
                            ClsRisalah res = response.body();
                            // A 2xx reply can still carry status false; the content is revealed
                            // only when status is true.
                            if (res.isStatus()){
                                textFileName.setText(ApiContainer.nullToBlank(res.getKI_UPLOAD_FILENAME()));
                                filePath = ApiContainer.nullToBlank(res.getDNS_FILEPATH());

                                // The criteria value is matched case-insensitively against six
                                // fixed labels: for example "csr" checks radioCsr, while any other
                                // value, blank included, checks no button here.
                                String kriteria = ApiContainer.nullToBlank(res.getKriteriaImproveement());

                                if (kriteria.equalsIgnoreCase("Peningkatan Produktifitas")){
                                    radioProductivity.setChecked(true);
                                }else if (kriteria.equalsIgnoreCase("Peningkatan Efisiensi")){
                                    radioEfficiency.setChecked(true);
                                }else if (kriteria.equalsIgnoreCase("Peningkatan SDM")){
                                    radioSdm.setChecked(true);
                                }else if (kriteria.equalsIgnoreCase("K3LH")){
                                    radioK3lh.setChecked(true);
                                }else if (kriteria.equalsIgnoreCase("CSR")){
                                    radioCsr.setChecked(true);
                                }else if (kriteria.equalsIgnoreCase("Administrasi")){
                                    radioAdministrasi.setChecked(true);
                                }

                                layoutMaster.setVisibility(View.VISIBLE);
                            }else {
                                // With status false, the server remarks appear in a red snackbar
                                // and in the failure panel with code 500, and the content stays
                                // hidden.
                                new SnackbarHelper(ValidasiRisalahActivity.this, res.getRemarks(), "merah");
                                layoutFailedConnect.setVisibility(View.VISIBLE);
                                failedDescText.setText(ApiContainer.nullToBlank(res.getRemarks()));
                                ApiContainer.setErrorCode(ValidasiRisalahActivity.this, 500, failedCodeText);
                            }
                        } else {
                            // A non-2xx reply passes its own HTTP status, such as 401 or 404, to
                            // setErrorCode.
                            layoutFailedConnect.setVisibility(View.VISIBLE);
                            ApiContainer.setErrorCode(ValidasiRisalahActivity.this, response.code(), failedCodeText);
                        }
                        // Progress is hidden after every response branch; onFailure hides it
                        // itself because this line is not reached there.
                        layoutProgress.setVisibility(View.GONE);
                    }
                });
    }


}
