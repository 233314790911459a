/*
 * Screen where the user approves or rejects one pending request. onCreate reads the request keys
 * from the launching Intent, binds the views, starts a lookup of the record by notifKey, and wires
 * the accept and reject buttons. Each button first requires a note through validateNote. It then
 * stores actionDesc and userAction and asks for confirmation through a separate click class.
 * submitApprove and submitReject send the same ClsAproveVaksin, built from this activity's fields,
 * to approveVaksin and differ only in the dialogs shown afterwards. State is shared through public
 * fields, which the callback and click classes handed this activity can read and set.
 */
package com.calnovik.general.brcb.quanenia.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.brcb.quanenia.model.ClsAproveVaksin;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.text.ViewUtils;

import quanenia.transaksi.callback.AbsenDetailCallback;
import quanenia.transaksi.callback.ApproveSubmitClick;
import quanenia.transaksi.callback.VaksinApproveClick;
import quanenia.transaksi.callback.VaksinBackClick;
import quanenia.transaksi.callback.VaksinCancelClick;

import app.data.remote.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VaksinApprove extends AppCompatActivity {

    /**
     * Opened in onCreate on the "opage" file. Its "token" entry goes with the record lookup and
     * with every submit, and falls back to an empty string when absent.
     */
    public SharedPreferences prefs;
    public SessionChecker networkChecker;
    /**
     * Shown as a group: onCreate leaves only progressLayout visible, with the other two gone,
     * while the record lookup is in flight.
     */
    public RelativeLayout failedConnectLayout, progressLayout, masterLayout;
    public TextView nrpView, dateView, nameView, departmentView, inView, outView, fileNameView;
    /**
     * Its text is checked by validateNote and sent as user_notes by both submit methods.
     */
    public EditText reasonField;
    public LinearLayout attachmentLayout, acceptButton, rejectButton;

    /**
     * All of these except actionDesc are filled from Intent extras in onCreate and stay null if an
     * extra is missing. actionDesc is set by the button handlers.
     */
    public String headerTitle, appId, statusDoc, notifKey, subject, taskId, actionDesc;
    /**
     * Stays 0 until a button passes validation, then becomes 1 for accept or 3 for reject. Both
     * submit methods send whatever value it holds at that moment.
     */
    public int userAction;


    /**
     * Returns an empty string when the note is filled and a message otherwise, so callers test for
     * emptiness rather than a boolean. For example, a blank reasonField yields the message, and
     * the button handler stops at Dialog.
     */
    public static String validateNote(VaksinApprove activity) {
        String result = "";
        if (ViewUtils.isEditTextEmpty(activity.reasonField)) {
            result = "Harap diisi catatan Atasan";
        }
        return  result;
    }

    /**
     * One-button info dialog in the rejected colour. It is used for validation messages and for
     * server remarks when status is false.
     */
    public void Dialog(String alert_message){
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(alert_message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Shown by submitApprove on a non-2xx reply or a transport failure. Try Again reruns
     * submitApprove with the fields as they are then, so an edited note or a changed userAction is
     * what gets resent.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle(R.string.failed_connect);
        messageDialog.setMessage("Please check your internet connection!");

        messageDialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitApprove();
            }
        });

        messageDialog.setNegativeButton("Cancel", null);

        messageDialog.show();
    }

    /**
     * Sends the current decision and note to approveVaksin. The body relies on a button handler
     * having set userAction and actionDesc first; otherwise 0 and null are sent.
     */
    public void submitApprove() {
        //progressDialog
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The spinner is looked up only after show(), because the dialog builds its views when it
        // is shown.
        ProgressBar p = progressDialog.findViewById(android.R.id.progress);
        Drawable drawable = p.getIndeterminateDrawable();
        drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ClsAproveVaksin cls = new ClsAproveVaksin();
        cls.setId(taskId);
        cls.setNotif_key(notifKey);
        cls.setApp_id(appId);
        cls.setStatus_doc(statusDoc);
        cls.setUser_action(userAction);
        cls.setUser_notes(reasonField.getText().toString());
        cls.setUser_by(subject);
        cls.setUser_action_desc(actionDesc);
        // subject fills both user_by and nrphead, so those two always carry the same value.
        cls.setNrphead(subject);

        // The call is enqueued, so the callbacks run later on the main thread. The progress dialog
        // stays up until one of them dismisses it.
        ApiClient.getVaksinService().approveVaksin(prefs.getString("token",""),cls).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // There are three outcomes. A 2xx reply with status true shows the success dialog.
                // A 2xx reply with status false shows the server remarks through Dialog. A non-2xx
                // reply falls to ErrorDialog, and so does a transport failure in onFailure.
                if (response.isSuccessful()) {
                    ReturnValue result = response.body();
                    if (result.isStatus()) {
                        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(VaksinApprove.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        messageDialog.setTopColorRes(R.color.approved);
                        messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
                        messageDialog.setTitle("Info");
                        // Not cancelable, so the only way out is Ok, which hands control to
                        // VaksinCancelClick.
                        messageDialog.setCancelable(false);
                        messageDialog.setMessage(result.getRemarks());
                        messageDialog.setPositiveButton("Ok", new VaksinCancelClick(VaksinApprove.this));
                        messageDialog.show();

                    }
                    else {
                        Dialog(result.getRemarks());
                    }
                    progressDialog.dismiss();
                }
                else {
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
     * Reject counterpart of ErrorDialog: it shows the same text, but Try Again reruns
     * submitReject.
     */
    public void showRejectError() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(VaksinApprove.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle(R.string.failed_connect);
        messageDialog.setMessage("Please check your internet connection!");

        messageDialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReject();
            }
        });

        messageDialog.setNegativeButton("Cancel", null);

        messageDialog.show();
    }

    /**
     * Builds the same body as submitApprove and calls the same approveVaksin endpoint. The server
     * can tell a reject only from userAction and actionDesc, so those must be set before this
     * runs.
     */
    public void submitReject() {
        //progressDialog
        ProgressDialog progressDialog = new ProgressDialog(VaksinApprove.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar p = progressDialog.findViewById(android.R.id.progress);
        Drawable drawable = p.getIndeterminateDrawable();
        drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ClsAproveVaksin cls = new ClsAproveVaksin();
        cls.setId(taskId);
        cls.setNotif_key(notifKey);
        cls.setApp_id(appId);
        cls.setStatus_doc(statusDoc);
        cls.setUser_action(userAction);
        cls.setUser_notes(reasonField.getText().toString());
        cls.setUser_by(subject);
        cls.setUser_action_desc(actionDesc);
        cls.setNrphead(subject);

        ApiClient.getVaksinService().approveVaksin(prefs.getString("token",""),cls).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue result = response.body();
                    if (result.isStatus()) {
                        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(VaksinApprove.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        messageDialog.setTopColorRes(R.color.color_kuning);
                        messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
                        messageDialog.setTitle("Info");
                        messageDialog.setCancelable(false);
                        // Unlike the approve path, success shows fixed text instead of the server
                        // remarks, and it closes through VaksinBackClick.
                        messageDialog.setMessage("Success Reject");
                        messageDialog.setPositiveButton("Ok", new VaksinBackClick(VaksinApprove.this));
                        messageDialog.show();
                    }
                    else {
                        Dialog(result.getRemarks());
                    }
                    progressDialog.dismiss();
                }
                else {
                    progressDialog.dismiss();
                    showRejectError();
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showRejectError();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaksin_approve);

        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // Extras are read once, here. A missing extra leaves its field null, and that null flows
        // into the request body and the lookup call.
        headerTitle = getIntent().getStringExtra("header");
        appId = getIntent().getStringExtra("appid");
        taskId = getIntent().getStringExtra("id_task");
        notifKey = getIntent().getStringExtra("notifKey");
        statusDoc = getIntent().getStringExtra("status_doc");
        String idDoc = getIntent().getStringExtra("id_doc");
        subject = getIntent().getStringExtra("subject");

        // The session check runs before any view is bound or any request is sent.
        networkChecker = new SessionChecker(this);
        networkChecker.checkSessionExpired();

        ActionBar actionBars = getSupportActionBar();
        if (actionBars != null) {
            actionBars.setDisplayHomeAsUpEnabled(true);
            actionBars.setDisplayShowHomeEnabled(true);
            actionBars.setTitle(headerTitle);
        }

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        masterLayout = findViewById(R.id.rlt_master);

        nrpView = findViewById(R.id.txt_nrp);
        dateView = findViewById(R.id.txt_tanggal);
        nameView = findViewById(R.id.txt_nama);
        departmentView = findViewById(R.id.txt_departemen);
        TextView districtView = findViewById(R.id.txt_distrik);
        inView = findViewById(R.id.txt_masuk);
        outView = findViewById(R.id.txt_keluar);
        fileNameView = findViewById(R.id.nama_file);
        reasonField = findViewById(R.id.edt_alasan);
        attachmentLayout = findViewById(R.id.lnr_attachment);
        acceptButton = findViewById(R.id.lnr_accept);
        rejectButton = findViewById(R.id.lnr_reject);

        // Validation runs first. actionDesc and userAction change only when the note is present,
        // so a failed attempt leaves the previous values in place.
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String validation = validateNote(VaksinApprove.this);
                if (!TextUtils.isEmpty(validation)) {
                    Dialog(validation);
                }
                else {
                    actionDesc = "Approve";
                    // 1 marks an approve. Confirming goes to VaksinApproveClick.
                    userAction = 1;

                    com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(VaksinApprove.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    ViewUtils.bindIconRow(messageDialog, R.color.colorPrimary, R.color.colorPrimary, com.calnovik.onepama.R.drawable.ic_problem);
                    messageDialog.setTitle("Confirm");
                    messageDialog.setMessage("Are you sure you want to Approve?");

                    messageDialog.setPositiveButton("Yes", new VaksinApproveClick(VaksinApprove.this));
                    messageDialog.setNegativeButton("No", null);
                    messageDialog.show();
                }
            }
        });

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String validation = validateNote(VaksinApprove.this);
                if (!TextUtils.isEmpty(validation)) {
                    Dialog(validation);
                }
                else {
                    actionDesc = "Reject";
                    // 3 marks a reject. Confirming goes to ApproveSubmitClick rather than to
                    // VaksinApproveClick.
                    userAction = 3;
                    com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(VaksinApprove.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    ViewUtils.bindIconRow(messageDialog, R.color.color_kuning, R.color.colorPrimary, com.calnovik.onepama.R.drawable.ic_problem);
                    messageDialog.setTitle("Confirm");
                    messageDialog.setMessage("Are you sure you want to Reject?");

                    messageDialog.setPositiveButton("Yes", new ApproveSubmitClick(VaksinApprove.this));
                    messageDialog.setNegativeButton("No", null);
                    messageDialog.show();
                }
            }
        });

        // The content and error panels are hidden and the progress panel is shown before the
        // lookup starts.
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);

        // The record is fetched by notifKey with the stored token. AbsenDetailCallback is given
        // this activity so it can reach the public views.
        ApiClient.getVaksinService().getAbsenByPid(prefs.getString("token",""), notifKey).enqueue(new AbsenDetailCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen. super is still called, and its result is returned for
        // every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
