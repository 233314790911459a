/*
 * Shows one refueling record fetched by request id and, for an approver, lets it be approved or
 * rejected. onCreate reads the intent extras, binds the views, wires the buttons and then calls
 * loadData, which enqueues a Retrofit call, fills the read-only fields, sets which sections show
 * from the issued status, and keeps the returned record in data. submitDecision depends on that
 * stored record: it stamps the reviewer's nrp, name, note and new status onto it and posts it
 * back. On success it sets RefuelingSaranaList.reloadOnResume so the list refetches, then closes.
 */
package com.calnovik.general.jiep.transport.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;
import app.SessionChecker;
import app.transport.callback.RefuelingSaranaRejectListener;
import app.util.ApiContainer;
import com.ceylonlabs.imageviewpopup.ImagePopup;
import app.auth.account.InputCommentDialog;
import app.auth.account.MessageDialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.calnovik.general.model.ClsRefuelingSarana;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefuelingSaranaDetail extends AppCompatActivity {

    /**
     * Taken from the "pid" extra and sent with every detail request; it is not checked for null
     * before use.
     */
    public String requestId;
    /**
     * fotoEvidence stays null until a successful load fills it, so the photo popup has nothing to
     * show before then.
     */
    public String header, fotoEvidence;
    /**
     * True only when the "approver" extra is exactly "1"; any other value, or no extra, gives
     * read-only mode.
     */
    public boolean isApprover;

    public SessionChecker helper;
    public MessageDialogHelper loadingDialog;
    public SecurePreferences prefs;
    /**
     * Record from the last successful load. submitDecision changes this same object in place and
     * sends it, so it must already be set; the approve and reject buttons are only made visible by
     * a successful load.
     */
    public ClsRefuelingSarana.ClsData data;

    public LinearLayout progressLayout;
    public LinearLayout contentLayout;
    public LinearLayout buttonLayout;
    public LinearLayout approveLayout, rejectLayout;
    public LinearLayout maxFuelLayout, differenceLayout, noteLayout;
    public LinearLayout failedConnectLayout;

    public Button retryButton;

    public EditText nomorLambungInput;
    public EditText nomorPolisiInput;
    public EditText unitInput;
    public EditText supplierInput;
    public EditText odometerCurrentInput;
    public EditText odometerBeforeInput;
    public EditText maxFuelInput;
    public EditText odometerDiffInput;
    public EditText noteInput;

    public Button viewPhotoButton;

    public TextView failedCodeText;

    /**
     * Static forwarder so code holding only a reference to this activity can trigger a submission
     * with a status code and a note.
     */
    public static void submitDecisionFor(RefuelingSaranaDetail detail, int status, String note) {
        detail.submitDecision(status, note);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_refueling_detail);

        helper = new SessionChecker(this);
        // The session check runs before any extras are read or any request is sent.
        helper.checkSessionExpired();

        prefs = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        requestId = getIntent().getStringExtra("pid");
        // The extra is normalised before the comparison, so a missing extra is compared as a value
        // rather than as null.
        String tmp = ApiContainer.nullToBlank(getIntent().getStringExtra("approver"));
        isApprover = tmp.equals("1");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);

        loadingDialog = new MessageDialogHelper(RefuelingSaranaDetail.this);
        failedCodeText = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        contentLayout = findViewById(R.id.lnr_content);
        differenceLayout = findViewById(R.id.lnr_selisih);
        maxFuelLayout = findViewById(R.id.lnr_max_fuel);
        buttonLayout = findViewById(R.id.lnr_button);
        approveLayout = findViewById(R.id.btn_approve);
        rejectLayout = findViewById(R.id.btn_reject);
        nomorLambungInput = findViewById(R.id.edt_no_lambung);
        nomorPolisiInput = findViewById(R.id.edt_no_polisi);
        unitInput = findViewById(R.id.edt_unit);
        supplierInput = findViewById(R.id.edt_supplier);
        odometerCurrentInput = findViewById(R.id.edt_odometer_current);
        odometerBeforeInput = findViewById(R.id.edt_odometer_before);
        maxFuelInput = findViewById(R.id.edt_max_fuel);
        odometerDiffInput = findViewById(R.id.edt_selisih);
        viewPhotoButton = findViewById(R.id.btn_lihat_foto);
        noteLayout = findViewById(R.id.lnr_note);
        noteInput = findViewById(R.id.edt_note);

        retryButton.setOnClickListener(v -> {
            loadData();
        });

        viewPhotoButton.setOnClickListener(v -> {
            ImagePopup dialog = new ImagePopup(RefuelingSaranaDetail.this);
            // The popup is styled full screen, with the close icon kept and tap-to-close on the
            // image enabled.
            dialog.setBackgroundColor(Color.parseColor("#B3000000"));
            dialog.setFullScreen(true);
            dialog.setHideCloseIcon(false);
            dialog.setImageOnClickClose(true);
            // Loads whatever URL or path the last load stored; tapping before the first load
            // completes passes null.
            dialog.initiatePopupWithGlide(fotoEvidence);
            dialog.viewPopup();
        });

        approveLayout.setOnClickListener(v -> {
            // Approval needs a confirmation first; confirming submits status 4 with an empty note,
            // which submitDecision labels "Approved".
            ApiContainer.showProblemBanner(RefuelingSaranaDetail.this, "Konfirmasi",
                    "Apakah anda yakin ingin menyetujui transaksi ini ?", "Ya", "Batal",
                    (SweetAlertDialog.OnSweetClickListener) dialog -> submitDecision(4, ""));
        });

        rejectLayout.setOnClickListener(v -> {
            String buttonText = "Submit";
            InputCommentDialog dialog = new InputCommentDialog(RefuelingSaranaDetail.this);
            dialog.buttonText = buttonText;
            // Inside the lambda, this is still the activity, so the reject listener receives the
            // activity itself and can route the typed comment back to it.
            dialog.onSendListener = new RefuelingSaranaRejectListener(this);
            dialog.show();
        });

        // The first fetch starts as soon as the views are wired; retryButton repeats the same call
        // after a failure.
        loadData();
    }

    /**
     * Resets the screen to the spinner state before each fetch, so a retry always starts from
     * progress rather than from the old error panel.
     */
    public final void loadData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        Call<ClsRefuelingSarana.ClsResponse> call;
        call = ApiContainer.createTransmanService().getRefuelingDetail(prefs.getString("token"), requestId);
        call.enqueue(new Callback<ClsRefuelingSarana.ClsResponse>() {
            @Override
            public void onResponse(@NonNull Call<ClsRefuelingSarana.ClsResponse> c, @NonNull Response<ClsRefuelingSarana.ClsResponse> r) {
                // Dismissed on every response; onFailure below leaves it alone.
                loadingDialog.dismiss();
                if (r.body() != null) {
                    ClsRefuelingSarana.ClsResponse response = r.body();
                    if (response.isStatus()) {
                        data = response.getData();

                        // Buttons appear only when both conditions hold. For example, an approver
                        // opening a record with status 2 sees them; status 3, or a non-approver
                        // opening status 2, does not.
                        if (isApprover && response.getData().getIssued_status() == 2)
                            buttonLayout.setVisibility(View.VISIBLE);
                        else buttonLayout.setVisibility(View.GONE);

                        // Status 1 shows the max-fuel field; every other status shows the odometer
                        // difference instead. The two never show together.
                        if (response.getData().getIssued_status() == 1) {
                            maxFuelLayout.setVisibility(View.VISIBLE);
                            differenceLayout.setVisibility(View.GONE);
                        } else {
                            maxFuelLayout.setVisibility(View.GONE);
                            differenceLayout.setVisibility(View.VISIBLE);
                        }

                        // The reviewer's note section shows only for status 3, although noteInput
                        // is filled for every status.
                        if (response.getData().getIssued_status() == 3) {
                            noteLayout.setVisibility(View.VISIBLE);
                        } else {
                            noteLayout.setVisibility(View.GONE);
                        }

                        nomorLambungInput.setText(response.getData().getNomor_lambung());
                        nomorPolisiInput.setText(response.getData().getNo_polisi());
                        unitInput.setText(response.getData().getJenis_unit());
                        supplierInput.setText(response.getData().getSupplier());
                        // Numeric fields are converted with String.valueOf before display; all
                        // values come straight from the response with no local calculation.
                        odometerCurrentInput.setText(String.valueOf(response.getData().getOdometer_current()));
                        odometerBeforeInput.setText(String.valueOf(response.getData().getOdometer_before()));
                        odometerDiffInput.setText(String.valueOf(response.getData().getOdometer_diff()));
                        maxFuelInput.setText(String.valueOf(response.getData().getMax_fuel_issed()));
                        // This is the only place fotoEvidence is assigned, so each reload replaces
                        // the photo shown by the popup.
                        fotoEvidence = response.getData().getFoto_evidence();
                        noteInput.setText(response.getData().getPengawas_note());

                        progressLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(RefuelingSaranaDetail.this, 500, failedCodeText);
                    }

                } else {
                    progressLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    // With no parsed body, the real HTTP status code is shown instead.
                    ApiContainer.setErrorCode(RefuelingSaranaDetail.this, r.code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsRefuelingSarana.ClsResponse> call, @NonNull Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                // The request never produced a response, such as a network or parse failure; code
                // 522 is shown so this case can be told apart from a server-side failure.
                ApiContainer.setErrorCode(RefuelingSaranaDetail.this, 522, failedCodeText);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Needs data from a successful loadData. The record is changed before the request is sent, so
     * after a failure the in-memory copy already holds the new status and note, and a retry sends
     * it again.
     */
    public final void submitDecision(int status, String note) {
        loadingDialog.showMessage("Submit data...", "");

        // The reviewer's identity comes from the stored preferences of the logged-in user, not
        // from the loaded record.
        data.setPengawas_nrp(prefs.getString("nrp"));
        data.setPengawas_name(prefs.getString("name"));
        data.setPengawas_note(note);
        data.setIssued_status(status);
        // Only status 4 is labelled "Approved"; every other code, including the one sent by a
        // reject, is labelled "Rejected".
        data.setIssued_status_desc(status == 4 ? "Approved" : "Rejected");

        Call<ClsRefuelingSarana.ClsResponse> call;
        call = ApiContainer.createTransmanService().submitRefuelingApproval(prefs.getString("token"), data);
        call.enqueue(new Callback<ClsRefuelingSarana.ClsResponse>() {
            @Override
            public void onResponse(@NonNull Call<ClsRefuelingSarana.ClsResponse> c, @NonNull Response<ClsRefuelingSarana.ClsResponse> r) {
                loadingDialog.dismiss();
                if (r.body() != null) {
                    // On a reported success, the list is flagged to reload and this screen closes
                    // once the success dialog's callback runs, so the user sees the new status
                    // when returning.
                    if (r.body().isStatus()) ApiContainer.showSuccessWithCallback(RefuelingSaranaDetail.this,
                            r.body().getRemarks(), dialog -> {
                                try {
                                    RefuelingSaranaList.reloadOnResume = true;
                                } catch (Exception ignored) {
                                }
                                finish();
                            });
                    else
                        ApiContainer.showErrorDialog(RefuelingSaranaDetail.this, r.body().getRemarks() + "\nError Code: 500");
                } else
                    ApiContainer.showErrorDialog(RefuelingSaranaDetail.this, "Submit gagal. Silahkan coba kembali !\nError Code: " + r.code());
            }

            @Override
            public void onFailure(@NonNull Call<ClsRefuelingSarana.ClsResponse> call, @NonNull Throwable t) {
                loadingDialog.dismiss();
                // The exception message is shown as it is, so it may be null or technical.
                ApiContainer.showErrorDialog(RefuelingSaranaDetail.this, "Submit Gagal. Silahkan coba kembali !\nError: " + t.getMessage());
            }
        });
    }
}
