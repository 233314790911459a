/*
 * Shows one high-risk planning task, passed in through the intent, and lets the user approve or
 * reject it. Approve opens ApprovePlanActivity for a result, and a reported success is passed back
 * to this screen's caller. Reject opens a dialog whose views are stored in this activity's public
 * fields. The dialog loads reject reasons from ServiceHighRisk unless the document status is 600
 * or 700, and submits a ClsHrApproval through ApprovalRejectCallback. The static helpers take the
 * activity as a parameter and work through those fields, so loadAlasan and the picker depend on
 * showRejectDialog having assigned the dialog views first.
 */
package com.calnovik.plan_high_risk.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsTasklistDetail;
import com.calnovik.onepama.plan_high_risk.R;
import com.calnovik.plan_high_risk.api.ServiceHighRisk;
import com.calnovik.plan_high_risk.model.ClsAlasan;
import com.calnovik.plan_high_risk.model.ClsHrApproval;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.google.android.play.core.splitcompat.SplitCompat;
import app.renronia.callbacks.ApprovalRejectCallback;
import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class ApprovalFinalActivity extends AppCompatActivity {

    /**
     * Read from the "data_object" extra in onCreate and dereferenced right away, so the caller
     * must supply it.
     */
    public ClsTasklistDetail.Data taskData;
    /**
     * A new dialog is built on every reject click, and the dialog-view fields below are re-pointed
     * at the newest one.
     */
    public Dialog rejectDialog;
    public String header;
    public SecurePreferences preferences;
    public RelativeLayout alasanLayout;
    public AVLoadingIndicatorView loadingIndicator;
    public EditText alasanEditText;
    public ImageView alasanImage;
    public RelativeLayout pickAlasanLayout;
    /**
     * Reset to "" on every reason pick, and set to the picked text only when "Lainnya" is chosen.
     */
    public String pendingReason;

    /**
     * Links the ApprovePlanActivity launch to the check in onActivityResult.
     */
    private static final int MY_REQUEST_CODE = 101;
    /**
     * Filled by loadAlasan. While it is empty, the reason picker shows a red snackbar instead of a
     * list.
     */
    public List<ClsAlasan> alasanList = new ArrayList<>();
    /**
     * True only when the "readonly" extra is exactly "1". It is forwarded to ApprovePlanActivity
     * as a boolean.
     */
    public boolean readOnly = false;
    public TextView headerText;
    public TextView subHeaderText;
    public TextView bodyText;
    public CircleImageView profileImage;
    public ImageView iconImage;
    public LinearLayout rejectLayout;
    public LinearLayout approvalLayout;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // SplitCompat makes the code and resources of the split that holds this activity reachable
        // from it.
        SplitCompat.install(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a child result that is RESULT_OK with success=true closes this screen, and it hands
        // success=true on to the caller. A cancel or success=false leaves the screen open.
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    if (data.getBooleanExtra("success", false)) {
                        Intent success = new Intent();
                        success.putExtra("success", true);
                        setResult(RESULT_OK, success);
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_final);

        preferences = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        taskData = (ClsTasklistDetail.Data) getIntent().getSerializableExtra("data_object");
        readOnly = ApiContainer.nullToBlank(getIntent().getStringExtra("readonly")).equals("1");

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle(header);
        }

        LinearLayout lnPrgs = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        LinearLayout lnMaster = findViewById(R.id.lnr_master);
        LinearLayout lnFailedConnect = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        Button btnTryAgain = findViewById(com.calnovik.onepama.R.id.btn_try_again);

        headerText = findViewById(R.id.tv_header);
        subHeaderText = findViewById(R.id.tv_sub_header);
        bodyText = findViewById(R.id.tv_body);
        profileImage = findViewById(R.id.cv_profile);
        iconImage = findViewById(R.id.img_icon);
        rejectLayout = findViewById(R.id.lnr_reject);
        approvalLayout = findViewById(R.id.lnr_approval);

        // The header, the sub header and the body are all parsed as HTML, so markup from the
        // server is rendered and not shown as text.
        headerText.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(taskData.getText_header(), "")));

        // A date text X and a main view text Y give the sub header "X - Y".
        String subHeader = ApiContainer.valueOrNotAvailable(taskData.getText_date(), "") + " - " +
                ApiContainer.valueOrNotAvailable(taskData.getText_main_view(),"");
        subHeaderText.setText(Html.fromHtml(subHeader));

        String body = taskData.getText_body();
        body = ApiContainer.valueOrNotAvailable(body,"");

        Spanned spanned;
        // From API 24 the flag-taking overload is used with legacy mode. Older devices only have
        // the one-argument form, which parses the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            spanned = Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(body);
        }


        bodyText.setText(spanned);
        // Links inside the body get the primary color, and LinkMovementMethod makes them tappable.
        bodyText.setLinkTextColor(getResources().getColor(com.calnovik.onepama.R.color.colorPrimary));
        bodyText.setMovementMethod(LinkMovementMethod.getInstance());

        // When a picture URL exists, the round profile image is shown and loaded by Glide: white
        // while loading, the crash circle on error. Otherwise the static icon is shown.
        if (!TextUtils.isEmpty(taskData.getIcon_picture())) {
            profileImage.setVisibility(View.VISIBLE);
            iconImage.setVisibility(View.GONE);

            // This is a process-wide switch for vector drawables loaded from resources, not one
            // limited to this view.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

            Glide
                    .with(this)
                    .load(ApiContainer.nullToBlank(taskData.getIcon_picture()))
                    .placeholder(com.calnovik.onepama.R.color.white)
                    .error(com.calnovik.onepama.R.drawable.bg_circle_crash2)
                    .centerCrop()
                    .into(profileImage);
        } else {
            profileImage.setVisibility(View.GONE);
            iconImage.setVisibility(View.VISIBLE);
        }

        approvalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The task id, notif key, whole task and readOnly flag are sent along. The request
                // code lets onActivityResult recognise the outcome.
                Intent intent = new Intent(ApprovalFinalActivity.this,ApprovePlanActivity.class);
                intent.putExtra("header","Approve Planning Highrisk");
                intent.putExtra("id_task", taskData.getId());
                intent.putExtra("notif_key", taskData.getNotif_key());
                intent.putExtra("data_object", taskData);
                intent.putExtra("readonly", readOnly);
                startActivityForResult(intent, MY_REQUEST_CODE);
            }
        });

        rejectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApprovalFinalActivity.showRejectDialog(ApprovalFinalActivity.this);
            }
        });
    }

    /**
     * The dialog can't be closed by back or an outside touch; only Cancel or the outcome of the
     * submit ends it. Its views are written into the activity fields that loadAlasan and the
     * picker use.
     */
    public static void showRejectDialog(final ApprovalFinalActivity activity) {
        activity.rejectDialog = new Dialog(activity);
        activity.rejectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.rejectDialog.setContentView(R.layout.dialog_planning_reject);
        activity.rejectDialog.setCancelable(false);

        WindowManager.LayoutParams params = ViewUtils.setDialogSize(activity.rejectDialog,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Button ok = activity.rejectDialog.findViewById(R.id.btn_ok);
        Button cancel = activity.rejectDialog.findViewById(R.id.btn_cancel);

        activity.alasanEditText = activity.rejectDialog.findViewById(R.id.edt_alasan);
        activity.alasanLayout = activity.rejectDialog.findViewById(R.id.rlt_alasan);
        activity.loadingIndicator = activity.rejectDialog.findViewById(R.id.prgs_alasan);
        activity.alasanImage = activity.rejectDialog.findViewById(R.id.img_alasan);
        activity.pickAlasanLayout = activity.rejectDialog.findViewById(R.id.pick_alasan);

        activity.pickAlasanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reason texts are listed in alasanList order, so the tapped index maps straight
                // back to the same list entry.
                if (!activity.alasanList.isEmpty()) {
                    String[] alasanDialog = new String[activity.alasanList.size()];

                    for (int i = 0; i < activity.alasanList.size(); i++) {
                        ClsAlasan item = activity.alasanList.get(i);
                        alasanDialog[i] = item.getAlasan();
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setItems(alasanDialog, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int indexSelected) {
                            // "Lainnya" unlocks the text field for free typing and doesn't clear
                            // it. Any other reason is copied into the field and locked, so the
                            // notes sent match that reason.
                            activity.pendingReason = "";
                            String alasan = activity.alasanList.get(indexSelected).getAlasan();
                            if (alasan.equals("Lainnya")) {
                                activity.pendingReason = alasan;
                                activity.alasanEditText.setEnabled(true);
                            } else {
                                activity.alasanEditText.setText(alasan);
                                activity.alasanEditText.setEnabled(false);
                            }

                            activity.alasanLayout.setVisibility(View.VISIBLE);
                            activity.alasanEditText.setVisibility(View.VISIBLE);
                        }
                    });

                    Dialog dialog = builder.create();
                    dialog.show();
                } else {
                    // Shown when no reasons are loaded yet, the load failed, or the server
                    // returned none.
                    new SnackbarHelper(activity, "Alasan is empty.\nPlease check reload.", "merah");
                }
            }
        });

        // Retry loading the reasons after a failed request
        activity.alasanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loading is restarted from this image, which loadAlasan shows only after a failed
                // or rejected request.
                ApprovalFinalActivity.reloadAlasan(activity);
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field's text is sent as is and becomes user_notes in the reject payload.
                String name = activity.alasanEditText.getText().toString();
                ApprovalFinalActivity.submitReject(activity, name);
            }
        });

        activity.rejectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.rejectDialog.dismiss();
            }
        });

        // For status 600 or 700, no reasons are fetched, the reason row is hidden, and the field
        // is left open for free text.
        if (activity.taskData.getStatus_doc().equals("600") || activity.taskData.getStatus_doc().equals("700")) {
            activity.alasanEditText.setEnabled(true);
            activity.alasanLayout.setVisibility(View.GONE);
        } else {
            activity.loadAlasan();
        }

        activity.rejectDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow simply closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static void reloadAlasan(ApprovalFinalActivity activity) {
        activity.loadAlasan();
    }

    /**
     * Moves the reason row through three view states: spinner while loading, picker when the reply
     * has status true, and retry image otherwise. A status-false reply also shows its remarks in a
     * red snackbar. Non-success HTTP codes, an empty body and network failures end on the retry
     * image without a message. The request uses the stored token and the "reject" type.
     */
    public final void loadAlasan() {

        alasanLayout.setVisibility(View.VISIBLE);
        loadingIndicator.setVisibility(View.VISIBLE);
        alasanImage.setVisibility(View.GONE);
        pickAlasanLayout.setVisibility(View.GONE);

        ServiceHighRisk.getClientHighRisk().getAlasanKonfirmasi(preferences.getString("token"), "reject").enqueue(new Callback<ClsAlasan.ClsAlasanR>() {
            @Override
            public void onResponse(Call<ClsAlasan.ClsAlasanR> call, Response<ClsAlasan.ClsAlasanR> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ClsAlasan.ClsAlasanR r = response.body();
                    if (r.isStatus()) {
                        ApprovalFinalActivity.this.alasanList.clear();
                        // The field now refers to the list from the reply; the clear above only
                        // empties the previous list.
                        ApprovalFinalActivity.this.alasanList = r.getData();
                        loadingIndicator.setVisibility(View.GONE);
                        pickAlasanLayout.setVisibility(View.VISIBLE);
                    } else {
                        new SnackbarHelper(ApprovalFinalActivity.this, r.getRemarks(), "merah");
                        loadingIndicator.setVisibility(View.GONE);
                        alasanImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    loadingIndicator.setVisibility(View.GONE);
                    alasanImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsAlasan.ClsAlasanR> call, Throwable t) {
                loadingIndicator.setVisibility(View.GONE);
                alasanImage.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows a progress dialog, then sends the reject with these mappings: notif key to pid, task
     * id to pid_task, extra_field3 to pid_approval, plus status_doc, extra_field2 and the typed
     * notes. ApprovalRejectCallback receives the activity and the notes to handle the reply.
     */
    public static void submitReject(ApprovalFinalActivity activity, String name) {

        DateFormatter.showProgress(activity, activity.getResources().getString(com.calnovik.onepama.R.string.please_wait), "Submit data...");

        ClsHrApproval hre = new ClsHrApproval();
        hre.setPid(activity.taskData.getNotif_key());
        hre.setPid_task(activity.taskData.getId());
        hre.setExtra_field2(activity.taskData.getExtra_field2());
        hre.setStatus_doc(activity.taskData.getStatus_doc());
        hre.setUser_notes(name);
        hre.setPid_approval(activity.taskData.getExtra_field3());

        ServiceHighRisk.getClientHighRisk().RejectKonfirmasi(activity.preferences.getString("token"), hre).enqueue(new ApprovalRejectCallback(activity, name));

    }

    
}
