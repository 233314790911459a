/*
 * Shows one pending request for approval or rejection and sends the user's decision to the server.
 * onCreate copies the request identifiers from the launching intent, checks the session, shows the
 * loading view and asks the service for the request's details, handing this activity to
 * ApproveDetailCallback. The accept and reject areas first require a non-empty note, then record
 * an action code and open a confirmation dialog whose Yes button goes to ApproveConfirmClick or
 * RejectConfirmClick. submitApproval and submitRejection both build a ClsAproveQuanenia from the
 * shared intent fields and the note, post it to the same approveQuanenia endpoint and report the
 * result in a dialog, with retry dialogs for failed calls.
 */
package com.calnovik.general.brcb.quanenia.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnovik.general.brcb.quanenia.model.ClsAproveQuanenia;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.text.ViewUtils;
import app.ui.main.apd.online.listener.ApproveConfirmClick;
import quanenia.transaksi.callback.ApproveDetailCallback;
import quanenia.transaksi.callback.BackClick;
import quanenia.transaksi.callback.CloseClick;
import app.ui.main.apd.online.listener.RejectConfirmClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApproveSafetyLeader extends AppCompatActivity {

    /**
     * Copied from the launching intent in onCreate and sent unchanged in every approval or
     * rejection body; an extra missing from the intent leaves its field null.
     */
    public String header, appId, taskId, notifKey, statusDoc;
    public String subject;
    /**
     * Action code from the last button press that passed validation: 1 for accept, 3 for reject.
     * It stays 0 until then and is set before the confirmation, so it keeps its value even when
     * the user answers No.
     */
    public int userAction;
    public SessionChecker progressHelper;
    public LinearLayout acceptLayout, rejectLayout;
    public RelativeLayout contentLayout, loadingLayout, connectFailedLayout;
    /**
     * The private preferences file opage; its token entry is read on each request and sent as the
     * first argument of every service call here.
     */
    public SharedPreferences preferences;
    /**
     * The note field; both buttons refuse to continue while it is empty, and its text is sent as
     * user_notes in both submit methods.
     */
    public EditText notesInput;
    /**
     * Public shimmer and image views for the photos; onCreate only looks them up, and this class
     * does not load or change them.
     */
    public ShimmerFrameLayout photoShimmer1, photoShimmer2, photoShimmer3, photoShimmer4;
    public TextView nrpText, nameText;
    public TextView dateText, departmentText, typeText, sizeText, colorText;
    public ImageView photo1, photo2, photo3, photo4;
    public RecyclerView photoList;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_safety_leader);
        // Read from the application context, so the activity and the services share one
        // preferences file.
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        // Each extra is read once here; the later submit methods use these copies, not the intent.
        header = getIntent().getStringExtra("header");
        appId = getIntent().getStringExtra("appid");
        taskId = getIntent().getStringExtra("id_task");
        notifKey = getIntent().getStringExtra("notifKey");
        statusDoc = getIntent().getStringExtra("status_doc");
        getIntent().getStringExtra("id_doc");
        subject = getIntent().getStringExtra("subject");
        progressHelper = new SessionChecker(this);
        // Runs the session check before any view is bound or any request is queued.
        progressHelper.checkSessionExpired();
        // Configure the ActionBar
        ActionBar actionbar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the title and up
        // arrow are only set when one exists.
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle(header);
        }

        /*-----------------------------------------------------------
        Shimmer information
        * -----------------------------------------------------------*/
        photoShimmer1 = findViewById(R.id.shmrf_foto);
        photoShimmer2 = findViewById(R.id.shmrf_foto2);
        photoShimmer3 = findViewById(R.id.shmrf_foto3);
        photoShimmer4 = findViewById(R.id.shmrf_foto4);

        /*-----------------------------------------------------------
        Id content
        * -----------------------------------------------------------*/
        nrpText = findViewById(R.id.txt_nrp);
        nameText = findViewById(R.id.txt_nama);
        dateText = findViewById(R.id.txt_tanggal);
        departmentText = findViewById(R.id.txt_departemen);
        typeText = findViewById(R.id.txt_jenis);
        sizeText = findViewById(R.id.txt_ukuran);
        colorText = findViewById(R.id.txt_warna);
        TextView submissionText = findViewById(R.id.txt_pengajuan);
        photoList = findViewById(R.id.rv_foto);

        // Failed Layout
        connectFailedLayout = findViewById(R.id.failled_connect);

        // Loading
        loadingLayout = findViewById(R.id.prgs_master);

        // Content Layout
        contentLayout = findViewById(R.id.rlt_master);

        /*-----------------------------------------------------------
        Id button layout
        * -----------------------------------------------------------*/
        acceptLayout = findViewById(R.id.lnr_accept);
        rejectLayout = findViewById(R.id.lnr_reject);

        TextView photoName = findViewById(R.id.nama_file);
        notesInput = findViewById(R.id.edt_alasan);
        LinearLayout safetyResponseLayout = findViewById(R.id.rlt_no);

        /*-----------------------------------------------------------
        Set image
        * -----------------------------------------------------------*/
        photo1 = findViewById(R.id.img1);
        photo2 = findViewById(R.id.img2);
        photo3 = findViewById(R.id.img3);
        photo4 = findViewById(R.id.img4);

        // Action LinearLayout Click -> button accept or reject
        acceptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateNotes returns an empty string when the note is filled, so any non-empty
                // result means the note is missing and the dialog is skipped.
                String errorMessages = validateNotes(ApproveSafetyLeader.this);

                if (!TextUtils.isEmpty(errorMessages)) {
                    // A blank note shows the validation message and leaves userAction unchanged.
                    Dialog(errorMessages);
                } else {
                    // Set before the dialog opens, so userAction reads 1 even if the confirmation
                    // is later declined.
                    userAction = 1;
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(ApproveSafetyLeader.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    ViewUtils.setDialogColors(dialog, R.color.colorPrimary,
                            R.color.colorPrimary, com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirm");
                    dialog.setMessage("Are you sure you want to Approve?");
                    // The confirm listener receives this activity and the description Approve;
                    // what happens on Yes is decided there.
                    dialog.setPositiveButton("Yes", new ApproveConfirmClick(ApproveSafetyLeader.this, "Approve"));
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });

        rejectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String errorMessages = validateNotes(ApproveSafetyLeader.this);

                if (!TextUtils.isEmpty(errorMessages)) {
                    Dialog(errorMessages);
                } else {
                    // Reject uses code 3, the same value rejectErrorDialog passes when it retries.
                    userAction = 3;

                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(ApproveSafetyLeader.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    // Same dialog as accept except for the top colour, so the two confirmations
                    // look different.
                    ViewUtils.setDialogColors(dialog, R.color.color_kuning,
                            R.color.colorPrimary, com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirm");
                    dialog.setMessage("Are you sure you want to Reject?");
                    dialog.setPositiveButton("Yes", new RejectConfirmClick(ApproveSafetyLeader.this, "Reject"));
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });

        // Only the loading view is visible when the detail request is queued, so the user never
        // sees empty content or a stale failure message.
        connectFailedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        // The request is asynchronous and identified by notifKey; the token and notifKey are read
        // at this moment, so later changes to either do not affect it.
        ApiClient.getQuaneniaService().getApproveDetailQuanenia(preferences.getString("token", ""), notifKey).enqueue(new ApproveDetailCallback(this));

        /*-----------------------------------------------------------
        Setup of RecyclerView Attribute
        * -----------------------------------------------------------*/
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(photoList, true, LinearLayoutManager.VERTICAL, false);
        photoList.setLayoutManager(layoutManager);
    }

    /**
     * Static and takes the activity as a parameter, so it reads that activity's notesInput
     * directly. For example, a blank note yields "Harap isi catatan" and a typed note yields an
     * empty string.
     */
    public static String validateNotes(ApproveSafetyLeader approveSafetyLeader) {
        String errorMessages = "";
        if (ViewUtils.isTextEmpty(approveSafetyLeader.notesInput)) {
            errorMessages = "Harap isi catatan";
        }
        return errorMessages;
    }

    /**
     * A one-button info dialog, used for validation messages and for server remarks when the
     * reply's status is false; it takes no further action.
     */
    public void Dialog(String msg) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Shown when an approval call fails or returns a non-success HTTP code. Try Again always
     * resends with code 1 and the description Approve, whatever userAction holds.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle(R.string.failed_connect);
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitApproval(1, "Approve");
            }
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    /**
     * The rejection counterpart of ErrorDialog: Try Again always resends with code 3 and the
     * description Reject.
     */
    public void rejectErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle(R.string.failed_connect);
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRejection(3, "Reject");
            }
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    /**
     * Sends one approval. The spinner dialog is shown first and dismissed on every outcome path.
     * us becomes user_action and desc becomes user_action_desc, while subject fills both user_by
     * and nrp_she_leader. For example, a retry from ErrorDialog sends user_action 1 with the
     * description Approve.
     */
    public void submitApproval(int us, String desc) {
        // Show loading to user while submitting
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // Looked up after show(), because the dialog's spinner view is only built once it is
        // shown.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        // Tints the spinner with a fixed colour; this affects the look only.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ClsAproveQuanenia ucapan = new ClsAproveQuanenia();
        ucapan.setId(taskId);
        ucapan.setNotif_key(notifKey);
        ucapan.setApp_id(appId);
        ucapan.setStatus_doc(statusDoc);
        ucapan.setUser_action(us);
        ucapan.setUser_notes(notesInput.getText().toString());
        ucapan.setUser_by(subject);
        ucapan.setUser_action_desc(desc);
        ucapan.setNrp_she_leader(subject);

        // Outcomes: an HTTP success with status true shows the server remarks with Ok leading to
        // BackClick; status false shows the remarks in the plain info dialog; a non-success code
        // or a network failure shows ErrorDialog.
        ApiClient.getQuaneniaService().approveQuanenia(preferences.getString("token", ""), ucapan).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue returnValue = response.body();
                    if (returnValue.isStatus()){
                        String remarks = returnValue.getRemarks();
                        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(ApproveSafetyLeader.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        dialog.setTopColorRes(R.color.approved);
                        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
                        dialog.setTitle("Info");
                        // The dialog cannot be cancelled, so the only way out is Ok, which passes
                        // through BackClick.
                        dialog.setCancelable(false);
                        dialog.setMessage(remarks);
                        dialog.setPositiveButton("Ok", new BackClick(ApproveSafetyLeader.this));
                        dialog.show();
                    } else {
                        Dialog(returnValue.getRemarks());
                    }
                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();
                    ErrorDialog();
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                ErrorDialog();
            }
        });
    }

    /**
     * Same request body and endpoint as submitApproval. Only the action code and description the
     * caller passes, the fixed "Success Reject" text, the yellow colour, CloseClick on Ok and
     * rejectErrorDialog on failure differ.
     */
    public void submitRejection(int us, String desc) {
        // Show loading to user while submitting
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ClsAproveQuanenia rejection = new ClsAproveQuanenia();
        rejection.setId(taskId);
        rejection.setNotif_key(notifKey);
        rejection.setApp_id(appId);
        rejection.setStatus_doc(statusDoc);
        rejection.setUser_action(us);
        rejection.setUser_notes(notesInput.getText().toString());
        rejection.setUser_by(subject);
        rejection.setUser_action_desc(desc);
        rejection.setNrp_she_leader(subject);

        // Rejections go to the same approveQuanenia endpoint as approvals; only user_action and
        // user_action_desc tell them apart in the body.
        ApiClient.getQuaneniaService().approveQuanenia(preferences.getString("token", ""), rejection).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue returnValue = response.body();
                    if (returnValue.isStatus()){
                        returnValue.getRemarks();
                        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(ApproveSafetyLeader.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        dialog.setTopColorRes(R.color.color_kuning);
                        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
                        dialog.setTitle("Info");
                        dialog.setCancelable(false);
                        dialog.setMessage("Success Reject");
                        dialog.setPositiveButton("Ok", new CloseClick(ApproveSafetyLeader.this));
                        dialog.show();
                    }else {
                        Dialog(returnValue.getRemarks());
                    }
                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();
                    rejectErrorDialog();
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                rejectErrorDialog();
            }
        });
    }
}
