/*
 * Shows one QC record fetched from the NewPoints service and lets the user approve, revise or
 * reject it with a required note. onCreate reads the intent extras, binds the views and wires the
 * clicks, then calls getData. getData fills the detail views and appends the steps and members to
 * two shared lists, which the static popup methods later display. Each decision button passes a
 * type code through validateAndSubmit to submitValidation, which picks the endpoint from the
 * status extra. SubmitCallback handles the reply: it finishes the activity on success, offers a
 * retry that resends the same type on failure, and shows a snackbar when the server refuses.
 */
package com.calnovik.new_points.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.meeting.adapter2.ValidasiLangkahAdapter;
import app.meeting.adapter2.NrpNamaAdapter;
import app.ui.callback.ValidasiPopupCloseListener;
import app.ui.callback.ValidasiPopupDismissListener;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsDetailQC;
import com.calnovik.new_points.model.ClsEmployee;
import com.calnovik.new_points.model.ClsLangkah;
import com.calnovik.new_points.model.ClsSubmitValidasi;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static app.util.ApiContainer.nullToBlank;
import static app.util.ApiContainer.setErrorCode;
import static app.util.ApiContainer.showRetryCallback;
import static app.util.ApiContainer.showSuccessWithCallback;
import static app.util.ApiContainer.showTitledDialog;
import static app.auth.account.DateFormatter.showProgress;

/**
 * Fields are public so that the static popup and submit helpers below, which receive the activity
 * as a parameter, can reach its views and lists.
 */
public class ValidasiActivity extends AppCompatActivity {

    /**
     * Created in onCreate; getData and submitValidation both read the "token" entry from it each
     * time they send a request.
     */
    public SecurePreferences securePrefs;
    public String headerTitle;
    /**
     * Taken from the "no_qc" extra; used both as the key for the detail request and as NO_QC in
     * the submit body.
     */
    public String qcNumber;
    /**
     * Taken from the "status" extra and defaults to 0 when it is absent. A value of 5 reveals the
     * MD note after loading, and a value of 2 routes the submit to PersetujuanMD; every other
     * value goes to PersetujuanManagement.
     */
    public int status;

    // Data lists
    public List<ClsEmployee> memberList = new ArrayList<>();
    /**
     * Filled only by a successful getData and never cleared; the popups read whatever these lists
     * hold at the moment they open.
     */
    public List<ClsLangkah> langkahList = new ArrayList<>();

    // Layouts
    public LinearLayout progressLayout;
    public ScrollView scrollMaster;
    public LinearLayout failedLayout;
    public Button retryButton;
    /**
     * Made visible only when status is 5; nothing in this class hides it again.
     */
    public LinearLayout catatanMdLayout;

    // Text Views
    public TextView failedDescView;
    public TextView failedCodeView;
    public TextView jenisQcView;
    public TextView nomorQcView;
    public TextView namaTimView;
    public TextView distrikView;
    public TextView departemenView;
    public TextView temaView;
    public TextView judulView;
    public TextView leaderView;
    public TextView facilitatorView;
    public TextView mdView;
    public TextView catatanMdView;

    // Input & Buttons
    public EditText catatanEditText;
    public LinearLayout approveLayout;
    public LinearLayout rejectLayout;
    public LinearLayout revisiLayout;
    public Button langkahButton;
    public Button memberButton;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Must run after super.attachBaseContext so this activity can reach code and resources
        // delivered in a Play feature module.
        SplitCompat.install(this);
    }

    /**
     * Puts the screen into its loading state and then requests the detail. Exactly one of three
     * outcomes follows: the content is shown, the failed panel is shown with the server remarks,
     * or the failed panel is shown with an error code. The progress panel is hidden in every case.
     */
    public final void getData() {
        this.progressLayout.setVisibility(View.VISIBLE);
        this.failedLayout.setVisibility(View.GONE);
        this.scrollMaster.setVisibility(View.GONE);
        // Restores the default failure text first, because a previous call that got a refused
        // reply may have replaced it with the server remarks.
        this.failedDescView.setText(getResources().getString(R.string.failed_desc));

        String token = this.securePrefs.getString("token");

        // The call runs asynchronously; its callbacks arrive on the main thread, which is why they
        // can touch the views directly.
        ServiceNewPoints.getClientNewPoints().GetDetailQCC(token, this.qcNumber).enqueue(new Callback<ClsDetailQC.ClsDetailQCR>() {
            @Override
            public void onResponse(Call<ClsDetailQC.ClsDetailQCR> call, Response<ClsDetailQC.ClsDetailQCR> response) {
                if (response.isSuccessful()) {
                    ClsDetailQC.ClsDetailQCR responseBody = response.body();

                    // An HTTP success can still carry a refusal flag; that case goes to the failed
                    // panel rather than the content.
                    if (responseBody.isStatus()) {
                        ClsDetailQC data = responseBody.getData();

                        // Set data to view
                        jenisQcView.setText(nullToBlank(data.getJENIS_QC_CODE()) + " (" + nullToBlank(data.getJENIS_QC_DESC()) + ")");
                        nomorQcView.setText(nullToBlank(data.getNO_QC()));
                        namaTimView.setText(nullToBlank(data.getNAMA_TIM_QC()));
                        distrikView.setText(nullToBlank(data.getDISTRIK()));
                        departemenView.setText(nullToBlank(data.getDEPT()));
                        temaView.setText(nullToBlank(data.getTEMA()));
                        judulView.setText(nullToBlank(data.getJUDUL()));
                        leaderView.setText(nullToBlank(data.getLEADER_NRP()) + " - " + nullToBlank(data.getLEADER_NAMA()));
                        facilitatorView.setText(nullToBlank(data.getFASILITATOR_NRP()) + " - " + nullToBlank(data.getFASILITATOR_NAMA()));
                        mdView.setText(nullToBlank(data.getMD_OFFICER_NRP()) + " - " + nullToBlank(data.getMD_OFFICER_NAMA()));

                        // The lists are appended to rather than replaced, so they are only correct
                        // after a single successful load.
                        langkahList.addAll(responseBody.getLangkah());
                        memberList.addAll(responseBody.getMember());

                        // Show catatan MD if status is 5
                        if (status == 5) {
                            // The MD note is only shown for status 5; for other statuses the
                            // layout keeps whatever visibility the XML gives it.
                            catatanMdView.setText(nullToBlank(data.getCATATAN_MD_OFFICER()));
                            catatanMdLayout.setVisibility(View.VISIBLE);
                        }

                        // The content is revealed only on this path. getData hid it at the start,
                        // so refused replies and failures leave it hidden.
                        scrollMaster.setVisibility(View.VISIBLE);
                    } else {
                        // A refused reply shows the remarks twice, once in a red snackbar and once
                        // in the failed panel. The fixed code 500 is passed to setErrorCode here
                        // because the HTTP status itself was a success.
                        new SnackbarHelper(ValidasiActivity.this, responseBody.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                        failedDescView.setText(nullToBlank(responseBody.getRemarks()));
                        setErrorCode(ValidasiActivity.this, 500, failedCodeView);
                    }
                } else {
                    // For a non-2xx reply, the raw HTTP status code, for example 404, is what goes
                    // to setErrorCode.
                    failedLayout.setVisibility(View.VISIBLE);
                    setErrorCode(ValidasiActivity.this, response.raw().code(), failedCodeView);
                }
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsDetailQC.ClsDetailQCR> call, Throwable t) {
                // A transport failure uses the fixed code 522. The content is hidden explicitly
                // here, as it is not in onResponse.
                scrollMaster.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                setErrorCode(ValidasiActivity.this, 522, failedCodeView);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and the detail view ids come from the feature module's R class, while the
        // shared widgets such as the progress and failed panels come from the app's R.
        setContentView(com.calnovik.onepama.new_points.R.layout.activity_validasi);

        // Initialize secure preferences
        this.securePrefs = new SecurePreferences(this);

        // Get intent extras
        this.headerTitle = getIntent().getStringExtra("header");
        this.qcNumber = getIntent().getStringExtra("no_qc");
        this.status = getIntent().getIntExtra("status", 0);

        // Setup action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(this.headerTitle);
        }

        // Initialize views
        this.progressLayout = findViewById(R.id.lnr_prgs_master);
        this.scrollMaster = findViewById(com.calnovik.onepama.new_points.R.id.sv_master);
        this.failedLayout = findViewById(R.id.lnr_failed_connect);
        this.retryButton = findViewById(R.id.btn_try_again);
        LinearLayout noDataLayout = findViewById(R.id.lnr_no_data);
        this.failedDescView = findViewById(R.id.tv_failed_desc);
        this.failedCodeView = findViewById(R.id.tv_failed_code);

        this.jenisQcView = findViewById(com.calnovik.onepama.new_points.R.id.tv_jenis_qc);
        this.nomorQcView = findViewById(com.calnovik.onepama.new_points.R.id.tv_nomor_qc);
        this.namaTimView = findViewById(com.calnovik.onepama.new_points.R.id.tv_nama_tim);
        this.distrikView = findViewById(com.calnovik.onepama.new_points.R.id.tv_distrik);
        this.departemenView = findViewById(com.calnovik.onepama.new_points.R.id.tv_departemen);
        this.temaView = findViewById(com.calnovik.onepama.new_points.R.id.tv_tema);
        this.judulView = findViewById(com.calnovik.onepama.new_points.R.id.tv_judul);
        this.leaderView = findViewById(com.calnovik.onepama.new_points.R.id.tv_leader);
        this.facilitatorView = findViewById(com.calnovik.onepama.new_points.R.id.tv_facilitator);
        this.mdView = findViewById(com.calnovik.onepama.new_points.R.id.tv_md);
        this.catatanMdView = findViewById(com.calnovik.onepama.new_points.R.id.tv_catatan_md);
        this.catatanMdLayout = findViewById(com.calnovik.onepama.new_points.R.id.lnr_catatan_md);
        this.catatanEditText = findViewById(com.calnovik.onepama.new_points.R.id.edt_catatan);

        this.approveLayout = findViewById(com.calnovik.onepama.new_points.R.id.lnr_approve);
        this.rejectLayout = findViewById(com.calnovik.onepama.new_points.R.id.lnr_reject);
        this.revisiLayout = findViewById(com.calnovik.onepama.new_points.R.id.lnr_revisi);
        this.langkahButton = findViewById(com.calnovik.onepama.new_points.R.id.btn_langkah_kerja);
        this.memberButton = findViewById(com.calnovik.onepama.new_points.R.id.btn_member);

        // Set click listeners
        this.retryButton.setOnClickListener(new View.OnClickListener() {
            // The retry button sits in the failed panel and simply reruns the whole load.
            public void onClick(View v) {
                getData();
            }
        });

        // The three decision layouts send the type codes "1" for approve, "3" for reject and "2"
        // for revise.
        this.approveLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                validateAndSubmit(ValidasiActivity.this, "1");
            }
        });

        this.rejectLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                validateAndSubmit(ValidasiActivity.this, "3");
            }
        });

        this.revisiLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                validateAndSubmit(ValidasiActivity.this, "2");
            }
        });

        this.langkahButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showLangkahDialog(ValidasiActivity.this, "Langkah Kerja");
            }
        });

        this.memberButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showMemberDialog(ValidasiActivity.this, "Data Member");
            }
        });

        // Load initial data
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish() closes the screen, yet super is still called and its result is returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflates the shared list dialog as a full-screen popup titled with the given text and shows
     * the activity's current step list in it. The search controls are hidden and the popup is
     * centred over scrollMaster.
     */
    public static void showLangkahDialog(ValidasiActivity activity, String title) {
        View dialogView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.wnd_dialog_list, null);

        PopupWindow popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView closeButton = dialogView.findViewById(R.id.close);
        // The close icon gets its own listener object, which receives both the activity and this
        // popup.
        closeButton.setOnClickListener(new ValidasiPopupDismissListener(activity, popupWindow));

        EditText searchEditText = dialogView.findViewById(R.id.searchText);
        searchEditText.setVisibility(View.GONE);
        dialogView.findViewById(R.id.search).setVisibility(View.GONE);

        TextView titleTextView = dialogView.findViewById(R.id.txtTitle);
        titleTextView.setText(title);

        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerUser);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin of 16 is in raw pixels, because setMargins does not convert from dp.
        params.setMargins(0, 16, 0, 0);
        recyclerView.setLayoutParams(params);

        ValidasiLangkahAdapter adapter = new ValidasiLangkahAdapter(activity.getApplicationContext(), activity.langkahList);
        recyclerView.setAdapter(adapter);

        titleTextView.setVisibility(View.VISIBLE);
        // Making the popup focusable lets it take key events such as Back. update() applies that
        // before the popup is shown.
        popupWindow.setFocusable(true);
        popupWindow.update();
        // scrollMaster only supplies the window token here. It works while hidden because it is
        // still attached to the window.
        popupWindow.showAtLocation(activity.scrollMaster, Gravity.CENTER, 0, 0);
    }

    /**
     * Same popup as showLangkahDialog, except that it lists memberList through NrpNamaAdapter and
     * uses a different close listener class.
     */
    public static void showMemberDialog(ValidasiActivity activity, String title) {
        View dialogView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.wnd_dialog_list, null);

        PopupWindow popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView closeButton = dialogView.findViewById(R.id.close);
        closeButton.setOnClickListener(new ValidasiPopupCloseListener(activity, popupWindow));

        EditText searchEditText = dialogView.findViewById(R.id.searchText);
        searchEditText.setVisibility(View.GONE);
        dialogView.findViewById(R.id.search).setVisibility(View.GONE);

        TextView titleTextView = dialogView.findViewById(R.id.txtTitle);
        titleTextView.setText(title);

        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerUser);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 16, 0, 0);
        recyclerView.setLayoutParams(params);

        // The adapter receives the live list, so opening this before getData succeeds shows an
        // empty list.
        NrpNamaAdapter adapter = new NrpNamaAdapter(activity.getApplicationContext(), activity.memberList);
        recyclerView.setAdapter(adapter);

        titleTextView.setVisibility(View.VISIBLE);
        popupWindow.setFocusable(true);
        popupWindow.update();
        popupWindow.showAtLocation(activity.scrollMaster, Gravity.CENTER, 0, 0);
    }

    // The note is required before any approve, revise or reject submission
    public static void validateAndSubmit(ValidasiActivity activity, String type) {
        // Only a zero-length note is rejected; a note made only of spaces passes and is submitted.
        if (activity.catatanEditText.getText().toString().isEmpty()) {
            showTitledDialog(activity, "Info", "Mohon isi Catatan !");
        } else {
            activity.submitValidation(type);
        }
    }

    /**
     * Builds the submit body from qcNumber, the type code and the current note text, then shows a
     * progress dialog and sends the request. Because the body is rebuilt on every call, a retry
     * sends whatever the note field contains at that moment.
     */
    public final void submitValidation(String type) {
        ClsSubmitValidasi submitData = new ClsSubmitValidasi();
        submitData.setNO_QC(this.qcNumber);
        submitData.setType(type);
        submitData.setCATATAN_MD_OFFICER(catatanEditText.getText().toString());

        // SubmitCallback later dismisses this through DateFormatter.progressDialog, whether the
        // request succeeds or fails.
        showProgress(this, getResources().getString(R.string.please_wait), "Submit data...");

        String token = this.securePrefs.getString("token");
        Call<ClsReturnValue> call;

        // The endpoint depends only on the status extra. For example, status 2 goes to
        // PersetujuanMD, while status 0 or 5 goes to PersetujuanManagement.
        if (this.status == 2) {
            call = ServiceNewPoints.getClientNewPoints().PersetujuanMD(token, submitData);
        } else {
            call = ServiceNewPoints.getClientNewPoints().PersetujuanManagement(token, submitData);
        }

        // The type is kept in the callback so that either retry path can resend the same decision.
        call.enqueue(new SubmitCallback(this, type));
    }

    // Callback for the submit request
    private static class SubmitCallback implements Callback<ClsReturnValue> {
        /**
         * Holds a strong reference to the activity until the request completes, so its dialogs and
         * retries always target the screen that sent the request.
         */
        private final ValidasiActivity activity;
        private final String type;

        public SubmitCallback(ValidasiActivity activity, String type) {
            this.activity = activity;
            this.type = type;
        }

        @Override
        public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
            if (response.isSuccessful()) {
                ClsReturnValue responseBody = response.body();

                // On success the activity stays open until the user confirms the success dialog,
                // and FinishListener then closes it.
                if (responseBody.isStatus()) {
                    showSuccessWithCallback(this.activity, responseBody.getRemarks(), new FinishListener(this));
                } else {
                    // A refused submit only shows the remarks in a red snackbar. No retry is
                    // offered and the screen stays open so the user can choose again.
                    new SnackbarHelper(this.activity, responseBody.getRemarks(), "merah");
                }
            } else {
                // A non-2xx reply offers a retry, which resubmits with the same type through
                // submitValidation.
                showRetryCallback(this.activity, new RetryListener(this));
            }

            // The dismiss happens after the outcome dialogs have been shown. Any exception from it
            // is swallowed so it cannot break the callback.
            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e) {
                // Ignore
            }
        }

        @Override
        public void onFailure(Call<ClsReturnValue> call, Throwable t) {
            // On failure the progress dialog is dismissed before the retry dialog appears, and any
            // exception is again ignored.
            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e) {
                // Ignore
            }
            // A transport failure offers the same resubmit as the non-2xx path, through a separate
            // listener class.
            showRetryCallback(this.activity, new RetryFailureListener(this));
        }

        /**
         * Closes the activity when the success dialog is confirmed, which returns the user to the
         * previous screen.
         */
        private static class FinishListener implements SweetAlertDialog.OnSweetClickListener {
            private final SubmitCallback submitCallback;

            public FinishListener(SubmitCallback submitCallback) {
                this.submitCallback = submitCallback;
            }

            @Override
            public void onClick(SweetAlertDialog dialog) {
                this.submitCallback.activity.finish();
            }
        }

        /**
         * Resends the decision after a non-2xx reply. It reads the type from the enclosing
         * callback and calls submitValidation again, which rebuilds the body and shows a new
         * progress dialog.
         */
        private static class RetryListener implements SweetAlertDialog.OnSweetClickListener {
            private final SubmitCallback submitCallback;

            public RetryListener(SubmitCallback submitCallback) {
                this.submitCallback = submitCallback;
            }

            @Override
            public void onClick(SweetAlertDialog dialog) {
                this.submitCallback.activity.submitValidation(this.submitCallback.type);
            }
        }

        /**
         * Behaves the same as RetryListener but is attached only after a transport failure.
         */
        private static class RetryFailureListener implements SweetAlertDialog.OnSweetClickListener {
            private final SubmitCallback submitCallback;

            public RetryFailureListener(SubmitCallback submitCallback) {
                this.submitCallback = submitCallback;
            }

            @Override
            public void onClick(SweetAlertDialog dialog) {
                this.submitCallback.activity.submitValidation(this.submitCallback.type);
            }
        }
    }

}
