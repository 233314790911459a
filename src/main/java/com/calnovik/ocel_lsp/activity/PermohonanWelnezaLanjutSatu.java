/*
 * Screen where an assessor reviews the requirement lists of one proposal and submits a
 * recommendation on it. onCreate takes the header title and the proposal id from the launching
 * Intent. initializeUI then binds the views, reads the saved token, shows today's date and wires
 * the buttons, and only after that does loadRequirements ask the server for the requirements. The
 * token and pidUsulan fields are shared by the load request and the submit request, so
 * initializeUI must run before either one. loadRequirements switches between progress, failure,
 * no-data and content layouts to match each outcome, and the retry button calls it again with the
 * same id.
 */
package com.calnovik.ocel_lsp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_syarat_welnezaReturn;
import com.calnovik.ocel_lsp.model.ClsSyaratKompetensi;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.assessment.callbacks.PermohonanSatuSubmitCallback;
import app.lsp.adapter.BasicRequirementAdapter;
import app.auth.account.SnackbarHelper;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PermohonanWelnezaLanjutSatu extends AppCompatActivity {

    /**
     * Session token, read from the SecurePreferences key "token" in initializeUI and sent with
     * both the load request and the submit request.
     */
    public String token;

    public SecurePreferences preferences;

    public String headerTitle;

    public RecyclerView basicRequirementsList, otherRequirementsList;

    public RelativeLayout progressLayout, failedLayout, noDataLayout, noDataOtherLayout, otherRequirementsLayout;

    /**
     * These hold the last lists returned by the server. A status-true load replaces each of them
     * even when its reported count is zero, so they are empty lists only until the first such
     * response.
     */
    public List<ClsSyaratKompetensi> basicRequirements = new ArrayList<>(), otherRequirements = new ArrayList<>();

    /**
     * Both lists use the same adapter class: the basic list is built with the arguments 0,1 and
     * the other list with 1,1.
     */
    public BasicRequirementAdapter basicAdapter, otherAdapter;

    public TextView dateText;

    /**
     * pidUsulan comes from the Intent extra "pid_usulan" and stays fixed for the life of the
     * screen. recommendation is set to "1" or "0" only when a submit passes validation.
     */
    public String pidUsulan, recommendation;

    public NestedScrollView scrollView;

    public AppCompatButton submitButton;

    public EditText recommendationInput;

    public AppCompatRadioButton radioAccepted, radioNotAccepted;

    public Button tryAgainButton;

    // Constants for resource lookups
    private static final class R_ids {
        /**
         * Each constant maps a view role to its layout id, and initializeUI looks up every view
         * through these names.
         */
        static final int FailedLayout = R.id.failled_connect;
        static final int ProgressLayout = R.id.prgs_master;
        static final int NoDataLayout = R.id.no_data;
        static final int NoDataOtherLayout = R.id.no_data_lain;
        static final int ScrollView = R.id.scrollView;
        static final int BasicList = R.id.rv_persyaratan_dasar;
        static final int OtherList = R.id.rv_persyaratan_lain;
        static final int DateText = R.id.tv_tanggal;
        static final int SubmitButton = R.id.btn_submit;
        static final int RecommendationInput = R.id.edt_rekomendasi_lsp;
        static final int RadioAccepted = R.id.radio_diterima;
        static final int RadioNotAccepted = R.id.radio_tidak_diterima;
        static final int TryAgainButton = R.id.btn_try_again;
        static final int OtherReqLayout = R.id.rl_peryaratan_lain;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permohanan_serfitikasi_lanjut_satu);

        Intent intent = getIntent();
        // getStringExtra gives null when an extra is absent. In that case the title is null and
        // both requests carry a null proposal id.
        headerTitle = intent.getStringExtra("header");

        pidUsulan = intent.getStringExtra("pid_usulan");

        // Initialize UI
        initializeUI();

        // Load data
        loadRequirements(pidUsulan);
    }

    private void initializeUI() {
        // Setup action bar
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the up arrow and
        // title are set only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        // Initialize preferences
        preferences = new SecurePreferences(this);
        token = preferences.getString("token");

        // Initialize views
        basicRequirementsList = findViewById(R_ids.BasicList);
        otherRequirementsList = findViewById(R_ids.OtherList);
        progressLayout = findViewById(R_ids.ProgressLayout);
        failedLayout = findViewById(R_ids.FailedLayout);
        noDataLayout = findViewById(R_ids.NoDataLayout);
        noDataOtherLayout = findViewById(R_ids.NoDataOtherLayout);
        scrollView = findViewById(R_ids.ScrollView);
        dateText = findViewById(R_ids.DateText);
        submitButton = findViewById(R_ids.SubmitButton);
        recommendationInput = findViewById(R_ids.RecommendationInput);
        radioAccepted = findViewById(R_ids.RadioAccepted);
        radioNotAccepted = findViewById(R_ids.RadioNotAccepted);
        tryAgainButton = findViewById(R_ids.TryAgainButton);
        otherRequirementsLayout = findViewById(R_ids.OtherReqLayout);

        // Configure RecyclerViews
        basicRequirementsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        otherRequirementsList.setLayoutManager(
                ViewUtils.configureLinearLayoutManager(basicRequirementsList, true, RecyclerView.VERTICAL, false));
        otherRequirementsList.setHasFixedSize(true);

        // Set current date
        String day = DateFormatter.formatDate(new Date(), "dd");
        String year = ViewUtils.formatNowDefault("yyyy");
        // The date label is the prefix built here, followed by the month name and the year. It is
        // computed once, when the screen is created, and dateText is not set anywhere else.
        StringBuilder dateBuilder = ViewUtils.buildThreeStrings("Jakarta, ", day, " ");

        // Indonesian month name for the current month
        String month;
        // The two-digit month selects the Indonesian month name; for example a date in March gives
        // "03" and so "Maret". December has no case of its own and falls to default, which also
        // catches any value not listed.
        switch ((String) DateFormat.format("MM", new Date())) {
            case "01":
                month = "Januari";
                break;
            case "02":
                month = "Februari";
                break;
            case "03":
                month = "Maret";
                break;
            case "04":
                month = "April";
                break;
            case "05":
                month = "Mei";
                break;
            case "06":
                month = "Juni";
                break;
            case "07":
                month = "Juli";
                break;
            case "08":
                month = "Agustus";
                break;
            case "09":
                month = "September";
                break;
            case "10":
                month = "Oktober";
                break;
            case "11":
                month = "November";
                break;
            default:
                month = "Desember";
                break;
        }

        dateText.setText(dateBuilder
                .append(month)
                .append(" ")
                .append(year)
                .toString());

        // Setup event handlers
        setupEventHandlers();
    }

    /**
     * Called at the end of initializeUI, after every view field it reads has been bound.
     */
    private void setupEventHandlers() {
        // Submit button handler
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation order: the recommendation text must be non-empty first, and then one
                // of the two radio buttons must be checked. Each failure shows its own error
                // dialog and sends nothing.
                if (ViewUtils.textLength(recommendationInput) > 0) {
                    if (radioAccepted.isChecked() || radioNotAccepted.isChecked()) {
                        if (radioNotAccepted.isChecked() && ViewUtils.textLength(recommendationInput) < 1) {
                            ApiContainer.showErrorDialog(PermohonanWelnezaLanjutSatu.this,
                                    "Silahkan Isi Rekomendasi LSP terlebih dahulu");
                        } else {
                            // Accepted maps to "1" and every other case reaching here maps to "0".
                            // Because the outer check requires a checked radio button, "0" means
                            // not accepted.
                            if (radioAccepted.isChecked()) {
                                recommendation = "1";
                            } else {
                                recommendation = "0";
                            }
                            String recommendationText = recommendationInput.getText().toString();
                            // The progress dialog opens before the request is queued. Handling the
                            // result is left to PermohonanSatuSubmitCallback, which receives this
                            // activity.
                            DateFormatter.showProgressDialog(PermohonanWelnezaLanjutSatu.this,
                                    "Mohon tunggu", "Memproses Submit...");
                            // Sends the token, the proposal id, the free-text recommendation and
                            // the "1"/"0" flag. enqueue runs the call asynchronously, so onClick
                            // returns at once.
                            ServiceLSP.getClientLSP().SubmitValidasiAsesor(
                                    token,
                                    pidUsulan,
                                    recommendationText,
                                    recommendation).enqueue(new PermohonanSatuSubmitCallback(PermohonanWelnezaLanjutSatu.this));
                        }
                    } else {
                        ApiContainer.showErrorDialog(PermohonanWelnezaLanjutSatu.this,
                                "Silahkan Pilih Rekomendasi terlebih dahulu");
                    }
                } else {
                    ApiContainer.showErrorDialog(PermohonanWelnezaLanjutSatu.this,
                            "Rekomendasi LSP harus diisi");
                }
            }
        });

        // Try again button handler
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the same pidUsulan that was read in onCreate.
                loadRequirements(pidUsulan);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes this screen. super is still called for every item, including home.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides every content and status layout and shows only the progress layout before the request,
     * so lists from an earlier load stay out of view while the new one runs.
     */
    public void loadRequirements(String pidUsulan) {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        basicRequirementsList.setVisibility(View.GONE);
        otherRequirementsList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        noDataOtherLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);

        // The request is asynchronous, and Retrofit on Android delivers onResponse and onFailure
        // on the main thread, which lets the callbacks change views directly.
        ServiceLSP.getClientLSP().get_syarat_welneza(token,pidUsulan).enqueue(new Callback<ClsGet_syarat_welnezaReturn>() {
            @Override
            public void onResponse(Call<ClsGet_syarat_welnezaReturn> call, Response<ClsGet_syarat_welnezaReturn> response) {
                // Four outcomes end in the same failure layout: an HTTP error, an empty body,
                // status false and a transport failure. Only the status-false case shows the
                // server's remarks in the red snackbar; the others show a fixed message.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        ClsGet_syarat_welnezaReturn returndata = response.body();
                        if (returndata.isStatus()) {
                            // Visibility is chosen from the server's count field, not from the
                            // list size. With a count of 0 the list field is still replaced but no
                            // new adapter is set, so any earlier adapter stays attached to the
                            // hidden list.
                            if (response.body().getSyarat_dasar_count() > 0) {
                                basicRequirements = response.body().getSyarat_dasar();
                                basicAdapter = new BasicRequirementAdapter(PermohonanWelnezaLanjutSatu.this,basicRequirements,0,1);
                                basicRequirementsList.setAdapter(basicAdapter);
                                basicAdapter.notifyDataSetChanged();
                                noDataLayout.setVisibility(View.GONE);
                                basicRequirementsList.setVisibility(View.VISIBLE);
                            } else {
                                basicRequirements = response.body().getSyarat_dasar();
                                noDataLayout.setVisibility(View.VISIBLE);
                                basicRequirementsList.setVisibility(View.GONE);
                            }

                            // Three cases apply to the other requirements. A count above 0 with
                            // need_syarat_lain true shows the list and its section. A count above
                            // 0 without that flag hides the section and shows the no-data view. A
                            // count of 0 shows the no-data view and leaves otherRequirementsLayout
                            // at whatever visibility it already had.
                            if (response.body().getSyarat_lain_count() > 0) {
                                if(response.body().isNeed_syarat_lain()){
                                    otherRequirements = response.body().getSyarat_lain();
                                    otherAdapter = new BasicRequirementAdapter(PermohonanWelnezaLanjutSatu.this,otherRequirements,1,1);
                                    otherRequirementsList.setAdapter(otherAdapter);
                                    otherAdapter.notifyDataSetChanged();
                                    noDataOtherLayout.setVisibility(View.GONE);
                                    otherRequirementsList.setVisibility(View.VISIBLE);
                                    otherRequirementsLayout.setVisibility(View.VISIBLE);
                                }else{
                                    otherRequirementsLayout.setVisibility(View.GONE);
                                    noDataOtherLayout.setVisibility(View.VISIBLE);
                                    otherRequirementsList.setVisibility(View.GONE);
                                }

                            } else {
                                otherRequirements = response.body().getSyarat_lain();
                                noDataOtherLayout.setVisibility(View.VISIBLE);
                                otherRequirementsList.setVisibility(View.GONE);
                            }
                            // Only a true status reaches this point, so the scroll view appears
                            // only after a successful response.
                            failedLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            noDataOtherLayout.setVisibility(View.GONE);
                            scrollView.setVisibility(View.GONE);
                            new SnackbarHelper(PermohonanWelnezaLanjutSatu.this,response.body().getRemarks(),"merah");
                        }
                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        noDataOtherLayout.setVisibility(View.GONE);
                        scrollView.setVisibility(View.GONE);
                        new SnackbarHelper(PermohonanWelnezaLanjutSatu.this,"Gagal Get Syarat Welneza","merah");
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    noDataOtherLayout.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    new SnackbarHelper(PermohonanWelnezaLanjutSatu.this,"Gagal Get Syarat Welneza","merah");
                }

            }

            @Override
            public void onFailure(Call<ClsGet_syarat_welnezaReturn> call, Throwable t) {
                // Network and conversion errors end here. The stack trace is printed and the same
                // failure layout used for response errors is shown.
                t.printStackTrace();
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                noDataOtherLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                new SnackbarHelper(PermohonanWelnezaLanjutSatu.this,"Gagal Get Syarat Welneza","merah");
            }
        });
    }

}
