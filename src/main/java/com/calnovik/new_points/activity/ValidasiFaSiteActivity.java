/*
 * Loads the site-level finance-assessment details for one QC number and lets the user send a site
 * verification choice with a note. onCreate reads the intent extras, binds the views, sets the
 * currency format and calls getData. getData fills the amounts and the spinner options from the
 * reply and switches between the progress, failure and content panels. submitFeedback later reads
 * the chosen option by spinner position from the same list, so it relies on a finished load.
 */
package com.calnovik.new_points.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsInputFsfi;
import com.calnovik.new_points.model.ClsValidasiFA;
import com.calnovik.new_points.model.ClsVerifikasi;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.ui.callback.ValidasiFaSiteCallback;
import app.ui.callback.ValidasiFaSiteStatusCallback;
import app.auth.account.SnackbarHelper;
import app.auth.account.DateFormatter;
import app.auth.account.AnswerDialog;
import app.text.ViewUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State lives in public fields so the static reloadData and submitFeedback helpers, and the
 * callbacks handed this activity, can reach it.
 */
public class ValidasiFaSiteActivity extends AppCompatActivity {
    /**
     * Backs the spinner adapter as the same instance, so a spinner position is a direct index into
     * it; each successful load refills it.
     */
    public List<ClsVerifikasi> options = new ArrayList<>();
    /**
     * filePath receives the server path on each successful load and is what the preview dialog
     * opens.
     */
    public String headerTitle, qcNumber, teamName, filePath;
    public LinearLayout progressLayout, failedLayout, filePreviewLayout, contentLayout;
    public TextView failedDescText, qcNumberText, teamNameText, failedCodeText;
    public TextView netQualityIncomeText, benefitPotentialText;
    public TextView projectDevelopmentText, projectEvaluationText, projectRunningText;
    public TextView fileNameText;
    public Spinner facilitatorSpinner;
    public EditText noteInput;
    public Button submitButton, retryButton;
    public SecurePreferences preferences;
    public DecimalFormat currencyFormat;
    public DecimalFormatSymbols formatSymbols;
    /**
     * Replaced by each reply whose status is true.
     */
    public ClsInputFsfi fsfiData;
    /**
     * While false, tapping the preview row does nothing and the label shows a cannot-preview
     * message. It is public and starts false, so it can be changed from outside this class.
     */
    public boolean isPreviewable = false;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing SplitCompat after super lets this activity use code and resources from split
        // APKs delivered on demand.
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.new_points.R.layout.activity_validasi_fa_site);

        preferences = new SecurePreferences(this);
        headerTitle = getIntent().getStringExtra("header");
        // A missing extra arrives as null; this value is sent unchanged in the detail and submit
        // requests.
        qcNumber = getIntent().getStringExtra("no_qc");
        teamName = getIntent().getStringExtra("nama_tim");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        contentLayout = findViewById(com.calnovik.onepama.new_points.R.id.lnr_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        retryButton = findViewById(R.id.btn_try_again);
        failedDescText = findViewById(R.id.tv_failed_desc);
        failedCodeText = findViewById(R.id.tv_failed_code);

        qcNumberText = findViewById(com.calnovik.onepama.new_points.R.id.tv_nomor_qc);
        teamNameText = findViewById(com.calnovik.onepama.new_points.R.id.tv_nama_tim);
        netQualityIncomeText = findViewById(com.calnovik.onepama.new_points.R.id.tv_net_quality_income);
        benefitPotentialText = findViewById(com.calnovik.onepama.new_points.R.id.tv_manfaat_potensi);
        filePreviewLayout = findViewById(com.calnovik.onepama.new_points.R.id.lnr_pre_file_xls);
        fileNameText = findViewById(com.calnovik.onepama.new_points.R.id.tv_nama_file_xls);
        LinearLayout fileView = findViewById(com.calnovik.onepama.new_points.R.id.lnr_file);
        projectDevelopmentText = findViewById(com.calnovik.onepama.new_points.R.id.tv_project_development);
        projectEvaluationText = findViewById(com.calnovik.onepama.new_points.R.id.tv_project_evaluation);
        projectRunningText = findViewById(com.calnovik.onepama.new_points.R.id.tv_project_running);
        facilitatorSpinner = findViewById(com.calnovik.onepama.new_points.R.id.spn_financial_facilitator);
        noteInput = findViewById(com.calnovik.onepama.new_points.R.id.edt_catatan_fa);
        submitButton = findViewById(com.calnovik.onepama.new_points.R.id.btn_submit);

        // The intent values appear before the request finishes; a successful reply rewrites them
        // through nullToBlank.
        qcNumberText.setText(qcNumber);
        teamNameText.setText(teamName);

        retryButton.setOnClickListener(view -> reloadData(ValidasiFaSiteActivity.this));

        filePreviewLayout.setOnClickListener(view -> {
            if (isPreviewable) {
                AnswerDialog dialog = new AnswerDialog();
                dialog.show(ValidasiFaSiteActivity.this, filePath);
            }
        });

        // An empty note shows an info dialog and nothing is sent; otherwise submitFeedback posts
        // the selected option with the note.
        submitButton.setOnClickListener(view -> {
            if (ViewUtils.isEmptyTextD(noteInput)) {
                ApiContainer.showTitledDialog(this, "Info", "Mohon isi Catatan FA !");
            } else {
                submitFeedback(ValidasiFaSiteActivity.this);
            }
        });

        // Rupiah currency format
        currencyFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance();
        // New symbols replace the format's own, setting the Rp. symbol, '.' for grouping and ','
        // for decimals, so 1234567 is written 1.234.567; the pattern still follows the default
        // locale.
        formatSymbols = new DecimalFormatSymbols();
        formatSymbols.setCurrencySymbol("Rp. ");
        formatSymbols.setMonetaryDecimalSeparator(',');
        formatSymbols.setGroupingSeparator('.');
        currencyFormat.setDecimalFormatSymbols(formatSymbols);

        getData();
    }

    /**
     * Used by the retry button; it just calls getData.
     */
    public static void reloadData(ValidasiFaSiteActivity activity) {
        activity.getData();
    }

    /**
     * Every load resets the screen to loading, with both panels hidden. It also restores the
     * default failure text, since a status-false reply may have put server remarks there.
     */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        failedDescText.setText(getResources().getString(R.string.failed_desc));

        // The token and QC number go to the site detail endpoint; Retrofit calls back on the main
        // thread, so views are updated directly.
        ServiceNewPoints.getClientNewPoints()
                .GetDetailValidationFa(preferences.getString("token"), qcNumber)
                .enqueue(new Callback<ClsValidasiFA>() {
                    @Override
                    public void onResponse(Call<ClsValidasiFA> call, Response<ClsValidasiFA> response) {
                        // An HTTP error shows its code, status false shows the remarks with the
                        // fixed code 500, and status true fills the screen. A successful reply
                        // with no body leaves both panels hidden and only removes the progress
                        // panel.
                        if (response.isSuccessful()) {
                            ClsValidasiFA validasiFaResult = response.body();
                            if (validasiFaResult != null) {
                                if (validasiFaResult.isStatus()) {
                                    ClsInputFsfi feedbackData = validasiFaResult.getData();
                                    fsfiData = feedbackData;

                                    qcNumberText.setText(ApiContainer.nullToBlank(qcNumber));
                                    teamNameText.setText(ApiContainer.nullToBlank(teamName));
                                    netQualityIncomeText.setText(currencyFormat.format(feedbackData.getFSFI_NET_QUALITY_INCOME()));
                                    benefitPotentialText.setText(currencyFormat.format(feedbackData.getFSFI_MANFAAT_POTENSI()));

                                    // The decision uses isPreviewable at reply time, before the
                                    // download below is started.
                                    if (!isPreviewable) {
                                        fileNameText.setText("File tidak dapat dilakukan preview karena di input via Web");
                                        fileNameText.setTextColor(getResources().getColor(R.color.merah));
                                    } else {
                                        fileNameText.setText(ApiContainer.nullToBlank(feedbackData.getFSFI_FILENAME()));
                                    }
                                    // Kept for the preview dialog. nullToBlank keeps a null path
                                    // out of the field.
                                    filePath = ApiContainer.nullToBlank(feedbackData.getDNS_FILEPATH());
                                    // An empty path skips the download; otherwise
                                    // ValidasiFaSiteStatusCallback receives the result along with
                                    // this activity.
                                    if (!TextUtils.isEmpty(filePath)) {
                                        ApiContainer.createFileService().downloadFile(filePath).enqueue(new ValidasiFaSiteStatusCallback(ValidasiFaSiteActivity.this));
                                    }
                                    projectDevelopmentText.setText(currencyFormat.format(feedbackData.getFSFI_PROJ_DEVL_IMPL()));
                                    projectEvaluationText.setText(currencyFormat.format(feedbackData.getFSFI_PROJ_EVALUATION()));
                                    projectRunningText.setText(currencyFormat.format(feedbackData.getFSFI_PROJ_RUNNING()));

                                    // The list is refilled in place so that submitFeedback indexes
                                    // the same instance the adapter shows.
                                    options.clear();
                                    options.addAll(validasiFaResult.getOption());

                                    ArrayAdapter<ClsVerifikasi> adapter = new ArrayAdapter<>(
                                            ValidasiFaSiteActivity.this,
                                            android.R.layout.simple_spinner_dropdown_item,
                                            options);
                                    // There is no preselection here, so after each load the
                                    // spinner shows its first option.
                                    facilitatorSpinner.setAdapter(adapter);

                                    contentLayout.setVisibility(View.VISIBLE);

                                } else {
                                    new SnackbarHelper(ValidasiFaSiteActivity.this, validasiFaResult.getRemarks(), "merah");
                                    failedLayout.setVisibility(View.VISIBLE);
                                    failedDescText.setText(ApiContainer.nullToBlank(validasiFaResult.getRemarks()));
                                    // 500 is fixed here: the HTTP call succeeded, but the server
                                    // marked the request as failed.
                                    ApiContainer.showErrorCode(ValidasiFaSiteActivity.this, 500, failedCodeText);
                                }
                            }
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.showErrorCode(ValidasiFaSiteActivity.this, response.raw().code(), failedCodeText);
                        }
                        // Hides progress after any onResponse path.
                        progressLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ClsValidasiFA> call, Throwable t) {
                        contentLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        // Without a reply the screen shows the fixed code 522.
                        ApiContainer.showErrorCode(ValidasiFaSiteActivity.this, 522, failedCodeText);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes the activity, and super is still called.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The selected position indexes options, so a load must have filled it. The description is
     * placed in FSFI_FF_SITE_VERIFIKASI, with the QC number and note, and is sent to
     * PersetujuanFASite; ValidasiFaSiteCallback handles the reply.
     */
    public static void submitFeedback(ValidasiFaSiteActivity activity) {
        ClsValidasiFA.ClsInputFA submitData = new ClsValidasiFA.ClsInputFA();
        submitData.setNO_QC(activity.qcNumber);
        submitData.setFSFI_FF_SITE_VERIFIKASI(activity.options.get(activity.facilitatorSpinner.getSelectedItemPosition()).getVERIFIKASI_DESC());
        submitData.setFSFI_CATATAN(activity.noteInput.getText().toString());

        // The progress indicator opens before the request is queued and is not closed anywhere in
        // this class.
        DateFormatter.showProgress(activity, activity.getResources().getString(R.string.please_wait), "Submit data...");
        ServiceNewPoints.getClientNewPoints()
                .PersetujuanFASite(activity.preferences.getString("token"), submitData)
                .enqueue(new ValidasiFaSiteCallback(activity));
    }
}
