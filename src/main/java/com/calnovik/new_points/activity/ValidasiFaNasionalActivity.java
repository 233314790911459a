/*
 * Loads the finance-assessment details for one QC number from the server and shows them. The user
 * picks a verification result from a spinner, writes a note and sends both back. onCreate reads
 * the header, QC number and team name from the intent, binds the views, sets up the currency
 * format and calls getData. getData switches between the progress, failure and content panels and
 * fills the amounts, the site text and the spinner from the reply. The options list is filled by
 * getData, backs the spinner and is indexed by submitFeedback, so a submit depends on a finished
 * load.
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
import app.ui.callback.ValidasiFaNasionalCallback;
import app.ui.callback.ValidasiFaNasionalStatusCallback;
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
 * Loaded state is kept in public fields so the static helpers reloadData and submitFeedback can
 * reach it through the activity they receive, and so can the callbacks that are given this
 * activity.
 */
public class ValidasiFaNasionalActivity extends AppCompatActivity {
    /**
     * The same list instance backs the spinner adapter, so a spinner position indexes straight
     * into it; each successful load clears and refills it.
     */
    public List<ClsVerifikasi> options = new ArrayList<>();
    /**
     * filePath is set on each successful load from the server path, and the preview dialog opens
     * that path.
     */
    public String headerTitle, qcNumber, teamName, filePath;
    public LinearLayout progressLayout, failedLayout, filePreviewLayout, contentLayout;
    public TextView failedDescText, qcNumberText, teamNameText, failedCodeText;
    public TextView netQualityIncomeText, benefitPotentialText;
    public TextView projectDevelopmentText, projectEvaluationText, projectRunningText;
    public TextView fileNameText, facilitatorSiteText;
    public Spinner facilitatorSpinner;
    public EditText noteInput;
    public Button submitButton, retryButton;
    public SecurePreferences preferences;
    public DecimalFormat currencyFormat;
    public DecimalFormatSymbols formatSymbols;
    /**
     * Record from the last reply whose status was true; each such load replaces it.
     */
    public ClsInputFsfi fsfiData;
    /**
     * Gates the file preview. While it is false, taps on the preview row do nothing and the
     * file-name label shows a cannot-preview message instead of the name. It starts false and is
     * public, so code outside this class can change it.
     */
    public boolean isPreviewable = false;

    @Override
    public void attachBaseContext(Context base) {
        // SplitCompat.install runs after super so that this activity can use code and resources
        // from split APKs installed on demand.
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.new_points.R.layout.activity_validasi_fa_nasional);

        preferences = new SecurePreferences(this);
        // getStringExtra yields null for a missing extra; qcNumber is sent unchanged in both
        // server requests.
        headerTitle = getIntent().getStringExtra("header");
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
        facilitatorSiteText = findViewById(com.calnovik.onepama.new_points.R.id.tv_financial_facilitator_site);
        facilitatorSpinner = findViewById(com.calnovik.onepama.new_points.R.id.spn_financial_facilitator_pama);
        noteInput = findViewById(com.calnovik.onepama.new_points.R.id.edt_catatan_fa);
        submitButton = findViewById(com.calnovik.onepama.new_points.R.id.btn_submit);

        // The intent values are shown at once so they are visible while the detail request runs;
        // the success path sets them again through nullToBlank.
        qcNumberText.setText(qcNumber);
        teamNameText.setText(teamName);

        retryButton.setOnClickListener(view -> reloadData(ValidasiFaNasionalActivity.this));

        filePreviewLayout.setOnClickListener(view -> {
            if (isPreviewable) {
                AnswerDialog dialog = new AnswerDialog();
                dialog.show(ValidasiFaNasionalActivity.this, filePath);
            }
        });

        // A blank note stops the submit with an info dialog. Only a filled note reaches
        // submitFeedback, which sends the spinner choice along with it.
        submitButton.setOnClickListener(view -> {
            if (ViewUtils.isEmptyTextD(noteInput)) {
                ApiContainer.showTitledDialog(this, "Info", "Mohon isi Catatan FA !");
            } else {
                submitFeedback(ValidasiFaNasionalActivity.this);
            }
        });

        // Rupiah currency format
        currencyFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance();
        // A fresh symbols object replaces the format's own. Only the symbol and the two separators
        // are set, so 1234567 groups as 1.234.567, with ',' before any fraction digits, while the
        // pattern itself still comes from the default locale.
        formatSymbols = new DecimalFormatSymbols();
        formatSymbols.setCurrencySymbol("Rp. ");
        formatSymbols.setMonetaryDecimalSeparator(',');
        formatSymbols.setGroupingSeparator('.');
        currencyFormat.setDecimalFormatSymbols(formatSymbols);

        getData();
    }

    /**
     * Static entry used by the retry button; it only forwards to getData.
     */
    public static void reloadData(ValidasiFaNasionalActivity activity) {
        activity.getData();
    }

    /**
     * Each call starts from the loading state: progress shown, both panels hidden, and the failure
     * text reset to the default string, because an earlier status-false reply may have replaced it
     * with server remarks.
     */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        failedDescText.setText(getResources().getString(R.string.failed_desc));

        // The request carries the stored token and the QC number. Retrofit on Android delivers the
        // callback on the main thread, so the views below are set directly.
        ServiceNewPoints.getClientNewPoints()
                .get_detail_fa_ho_task(preferences.getString("token"), qcNumber)
                .enqueue(new Callback<ClsValidasiFA>() {
                    @Override
                    public void onResponse(Call<ClsValidasiFA> call, Response<ClsValidasiFA> response) {
                        // There are three outcomes. An HTTP error shows the failure panel with the
                        // HTTP code, status false shows the server remarks with a fixed code, and
                        // status true fills the content. A successful reply with no body only
                        // hides the progress panel, so both other panels stay hidden.
                        if (response.isSuccessful()) {
                            ClsValidasiFA validasiFaResult = response.body();
                            if (validasiFaResult != null) {
                                if (validasiFaResult.isStatus()) {
                                    ClsInputFsfi feedbackData = validasiFaResult.getData();
                                    fsfiData = feedbackData;

                                    qcNumberText.setText(ApiContainer.nullToBlank(qcNumber));
                                    teamNameText.setText(ApiContainer.nullToBlank(teamName));
                                    // Every amount goes through currencyFormat and is shown with
                                    // the Rp. symbol and dot grouping.
                                    netQualityIncomeText.setText(currencyFormat.format(feedbackData.getFSFI_NET_QUALITY_INCOME()));
                                    benefitPotentialText.setText(currencyFormat.format(feedbackData.getFSFI_MANFAAT_POTENSI()));

                                    // The label uses isPreviewable as it stands when the reply
                                    // arrives, which is before the download below has even
                                    // started.
                                    if (!isPreviewable) {
                                        fileNameText.setText("File tidak dapat dilakukan preview karena di input via Web");
                                        fileNameText.setTextColor(getResources().getColor(R.color.merah));
                                    } else {
                                        fileNameText.setText(ApiContainer.nullToBlank(feedbackData.getFSFI_FILENAME()));
                                    }
                                    // Stored so the preview dialog can open the file later.
                                    // nullToBlank keeps the assignment from passing a null path
                                    // through.
                                    filePath = ApiContainer.nullToBlank(feedbackData.getDNS_FILEPATH());
                                    // The download starts only for a non-empty path; its result
                                    // goes to ValidasiFaNasionalStatusCallback, which is given
                                    // this activity.
                                    if (!TextUtils.isEmpty(filePath)) {
                                        ApiContainer.createFileService().downloadFile(filePath).enqueue(new ValidasiFaNasionalStatusCallback(ValidasiFaNasionalActivity.this));
                                    }
                                    projectDevelopmentText.setText(currencyFormat.format(feedbackData.getFSFI_PROJ_DEVL_IMPL()));
                                    projectEvaluationText.setText(currencyFormat.format(feedbackData.getFSFI_PROJ_EVALUATION()));
                                    projectRunningText.setText(currencyFormat.format(feedbackData.getFSFI_PROJ_RUNNING()));
                                    facilitatorSiteText.setText(ApiContainer.nullToBlank(feedbackData.getFA_SITE()));

                                    // Refilling the list in place, rather than replacing it, keeps
                                    // the instance that submitFeedback indexes by spinner
                                    // position.
                                    options.clear();
                                    options.addAll(validasiFaResult.getOption());

                                    ArrayAdapter<ClsVerifikasi> adapter = new ArrayAdapter<>(
                                            ValidasiFaNasionalActivity.this,
                                            android.R.layout.simple_spinner_dropdown_item,
                                            options);
                                    facilitatorSpinner.setAdapter(adapter);

                                    // Preselects the option the server already recorded for this
                                    // entry. An exact match is selected and ends the loop; until
                                    // one is found, the last item containing the value is used.
                                    if (!ApiContainer.nullToBlank(feedbackData.getFA_PAMA()).equalsIgnoreCase("")) {
                                        String valPGA = feedbackData.getFA_PAMA();
                                        // Example: for a stored value B and labels AB, CB, B,
                                        // contains selects index 0 and then 1, and index 2 matches
                                        // exactly and ends the loop, so 2 stays selected. With
                                        // labels AB and CB only, the selection ends at 1.
                                        for (int i = 0; i < facilitatorSpinner.getAdapter().getCount(); i++) {
                                            String label = facilitatorSpinner.getAdapter().getItem(i).toString();
                                            if (label.equals(valPGA)) {
                                                facilitatorSpinner.setSelection(i);
                                                break;
                                            }
                                            if (label.contains(valPGA)) {
                                                facilitatorSpinner.setSelection(i);
                                            }
                                        }
                                    }

                                    // Content becomes visible only after all fields and the
                                    // spinner are filled.
                                    contentLayout.setVisibility(View.VISIBLE);

                                } else {
                                    new SnackbarHelper(ValidasiFaNasionalActivity.this, validasiFaResult.getRemarks(), "merah");
                                    failedLayout.setVisibility(View.VISIBLE);
                                    failedDescText.setText(ApiContainer.nullToBlank(validasiFaResult.getRemarks()));
                                    // 500 is a fixed code for a reply the server marked as failed;
                                    // the HTTP status itself was a success.
                                    ApiContainer.showErrorCode(ValidasiFaNasionalActivity.this, 500, failedCodeText);
                                }
                            }
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.showErrorCode(ValidasiFaNasionalActivity.this, response.raw().code(), failedCodeText);
                        }
                        // Runs for every onResponse outcome, including the empty-body case.
                        progressLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ClsValidasiFA> call, Throwable t) {
                        // No reply arrived, so the fixed code 522 is shown in place of an HTTP
                        // status.
                        contentLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);

                        ApiContainer.showErrorCode(ValidasiFaNasionalActivity.this, 522, failedCodeText);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen, and super still runs afterwards.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The spinner position is used directly as an index into options, so this needs a load that
     * filled the list with an item selected. The chosen option's description goes into RESULT
     * together with the QC number and the note, and the reply goes to ValidasiFaNasionalCallback.
     */
    public static void submitFeedback(ValidasiFaNasionalActivity activity) {
        ClsValidasiFA.ClsInputFA submitData = new ClsValidasiFA.ClsInputFA();
        submitData.setNO_QC(activity.qcNumber);
        submitData.setRESULT(activity.options.get(activity.facilitatorSpinner.getSelectedItemPosition()).getVERIFIKASI_DESC());
        submitData.setFSFI_CATATAN(activity.noteInput.getText().toString());

        // The progress indicator is shown before the request is queued; nothing in this class
        // hides it again.
        DateFormatter.showProgress(activity, activity.getResources().getString(R.string.please_wait), "Submit data...");
        ServiceNewPoints.getClientNewPoints()
                .FeedbackFinance_HO(activity.preferences.getString("token"), submitData)
                .enqueue(new ValidasiFaNasionalCallback(activity));
    }
}
