/*
 * Shows one approval task and lets the user approve, reject or send it back for revision, after
 * picking a person and entering NRP, name and an optional comment. onCreate reads the task
 * identifiers from the Intent, reveals the button matching the incoming action code and starts
 * loadPeople, which fetches the list of people for the popup picker into glList. A button press
 * validates the two text fields, then confirmAction stores the chosen action code and label in
 * fields and asks for confirmation. submitTask builds a ClsDetailTask from those fields plus the
 * stored token and username, posts it through ApiClient and reports the outcome in a dialog,
 * offering a retry after a network or HTTP failure.
 */
package com.calnovik.general;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.data.remote.api.ApiClient;
import app.shared.ui.CloseClickListener;
import app.shared.ui.ConfirmYesListener;
import app.shared.ui.OkListener;
import app.shared.ui.SearchClickListener;
import app.shared.ui.SearchTextWatcher;
import app.SessionChecker;
import app.ui.list.PersonalAdapter;

import com.calnovik.general.model.ClsDetailTask;
import com.calnovik.general.model.ClsPersonal;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.R;
import com.wang.avi.AVLoadingIndicatorView;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalDetailTask extends AppCompatActivity {

    public SharedPreferences sp;
    /**
     * Static handle set in onCreate so other classes can reach this screen; it is cleared when
     * that instance is destroyed.
     */
    public static ApprovalDetailTask instance;
    /**
     * Task identifiers copied from the launching Intent in onCreate; submitTask sends each of them
     * back unchanged, while actionDesc is filled only by confirmAction.
     */
    public String id, appid, task, notifKey, statusDoc, idDoc, actionDesc;
    /**
     * Starts as the Intent's action extra (0 when absent) and is overwritten by confirmAction with
     * 2, 4 or 5 before a submission.
     */
    public int action;
    public LinearLayout master;
    public ImageView imgReloadDelegate;
    public Button btnReject, btnApprove, btnRevisi;
    public EditText edtNrp, edtNama, edtComment;
    public RelativeLayout rel_gl;
    public AVLoadingIndicatorView prgsDelegate;

    /**
     * Replaced by the body of each successful loadPeople response; showPeoplePicker reads whatever
     * list is here at the moment it opens, so before the first successful load it is empty.
     */
    public List<ClsPersonal> glList = new ArrayList<>();
    public SessionChecker helper;

    /**
     * Holds the most recently opened picker; every showPeoplePicker call creates a new PopupWindow
     * and overwrites this reference.
     */
    public PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_approval_detail_task);

        instance = this;

        // Private preferences file that supplies the token and username used by both network
        // calls, each defaulting to an empty string.
        sp = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        task = getIntent().getStringExtra("header");
        appid = getIntent().getStringExtra("appid");
        id = getIntent().getStringExtra("id_task");
        notifKey = getIntent().getStringExtra("notif_key");
        statusDoc = getIntent().getStringExtra("status_doc");
        idDoc = getIntent().getStringExtra("id_doc");
        action = getIntent().getIntExtra("action", 0);
        ActionBar ab = getSupportActionBar();
        if (ab != null)
            ab.setTitle(task);

        master = findViewById(com.calnovik.onepama.general.R.id.lnr_master);

        edtNrp = findViewById(com.calnovik.onepama.general.R.id.edt_nrp);
        edtNama = findViewById(com.calnovik.onepama.general.R.id.edt_nama);
        edtComment = findViewById(com.calnovik.onepama.general.R.id.edt_comment);

        prgsDelegate = findViewById(com.calnovik.onepama.general.R.id.prgs_people);
        imgReloadDelegate = findViewById(com.calnovik.onepama.general.R.id.img_reload_people);
        rel_gl = findViewById(com.calnovik.onepama.general.R.id.pick_people);

        btnReject = findViewById(com.calnovik.onepama.general.R.id.btn_reject);
        btnApprove = findViewById(com.calnovik.onepama.general.R.id.btn_approve);
        btnRevisi = findViewById(com.calnovik.onepama.general.R.id.btn_revisi);

        // Only the button for the incoming action code is made visible here, for example action 4
        // shows Reject; any other value, including the default 0, changes no button's visibility.
        if (action == 2) {
            btnApprove.setVisibility(View.VISIBLE);
        } else if (action == 4) {
            btnReject.setVisibility(View.VISIBLE);
        } else if (action == 5) {
            btnRevisi.setVisibility(View.VISIBLE);
        }

        // The fetch starts at once so the picker row can appear when people arrive; the reload
        // icon repeats the same fetch after a failure.
        loadPeople();

        imgReloadDelegate.setOnClickListener(view -> loadPeople());

        rel_gl.setOnClickListener(view -> showPeoplePicker());

        // All three buttons follow the same flow: a non-empty validation message goes to an error
        // dialog, otherwise the confirmation dialog opens with that button's action code and
        // label.
        btnApprove.setOnClickListener(view -> {
            String msg = validateInputs();
            if (!TextUtils.isEmpty(msg)) {
                RedDialog(msg);
            } else {
                confirmAction(2, "Approve");
            }
        });

        btnReject.setOnClickListener(view -> {
            String msg = validateInputs();
            if (!TextUtils.isEmpty(msg)) {
                RedDialog(msg);
            } else {
                confirmAction(4, "Reject");
            }
        });

        btnRevisi.setOnClickListener(view -> {
            String msg = validateInputs();
            if (!TextUtils.isEmpty(msg)) {
                RedDialog(msg);
            } else {
                confirmAction(5, "Revisi");
            }
        });

        helper = new SessionChecker(ApprovalDetailTask.this);
        helper.checkSessionExpired();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps an older instance being destroyed from clearing the handle that
        // a newer instance has already set.
        if (instance == this)
            instance = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.calnovik.onepama.general.R.menu.temp_close_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close item leaves through onBackPressed so it gets the same finish and slide-down
        // animation as the back key.
        if (item.getItemId() == R.id.close_more) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Overriding the transition right after finish makes the screen slide down while the
        // screen beneath stays in place.
        overridePendingTransition(com.calnovik.onepama.general.R.anim.temp_no_change,
                com.calnovik.onepama.general.R.anim.temp_slide_down_animation);
    }

    /**
     * Builds a full-screen popup listing glList, with a title, close button and search; it is
     * opened from the picker row, which loadPeople shows only after a successful load.
     */
    private void showPeoplePicker() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.daftar_gl, null);
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView closeButton = customView.findViewById(R.id.close);
        closeButton.setOnClickListener(new CloseClickListener(this));

        ImageView img_search = customView.findViewById(R.id.search);
        EditText searchText = customView.findViewById(R.id.searchText);
        TextView txtTitle = customView.findViewById(R.id.txtTitle);
        RelativeLayout layoutNoData = customView.findViewById(R.id.no_data);

        txtTitle.setText("Ditujukan Kepada");

        RecyclerView rv_people = customView.findViewById(R.id.rv_gl);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ApprovalDetailTask.this, LinearLayoutManager.VERTICAL, false);
        rv_people.setLayoutManager(mLayoutManager);

        // A fresh adapter is built from glList on every opening, and the search watcher below
        // filters through this same adapter.
        PersonalAdapter myPeopleAdapter = new PersonalAdapter(ApprovalDetailTask.this, glList);
        rv_people.setAdapter(myPeopleAdapter);

        // An empty list hides the RecyclerView and shows the no-data layout instead.
        if (glList.size() > 0) {
            rv_people.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rv_people.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }

        img_search.setOnClickListener(new SearchClickListener(this, txtTitle, searchText));
        searchText.addTextChangedListener(new SearchTextWatcher(this, myPeopleAdapter));

        // The popup is anchored to the master layout and centred with no offset.
        popupWindow.showAtLocation(master, Gravity.CENTER, 0, 0);
    }

    // Returns the validation message, or an empty string when the input is complete
    private String validateInputs() {
        // NRP is checked before name, so when both are empty only "Please enter NRP" is returned;
        // with NRP filled and name empty the name message is returned.
        if (ViewUtils.isEditTextEmpty(edtNrp))
            return "Please enter NRP";
        else if (ViewUtils.isEditTextEmpty(edtNama))
            return "Please enter Nama";
        else return "";
    }

    /**
     * Stores the action code and label that submitTask later reads, so they are set before the
     * confirmation dialog even appears; pressing No leaves them set.
     */
    private void confirmAction(int actionValue, String label) {
        action = actionValue;
        actionDesc = label;
        LovelyStandardDialog dialog = new LovelyStandardDialog(ApprovalDetailTask.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        ViewUtils.bindIconRow(dialog, com.calnovik.onepama.general.R.color.colorPrimary,
                com.calnovik.onepama.general.R.color.colorPrimary, R.drawable.ic_problem);
        dialog.setTitle("Confirm");
        // The label is inserted into the prompt, for example "Are you sure you want to Reject?".
        dialog.setMessage("Are you sure you want to " + label + "?");
        dialog.setPositiveButton("Yes", new ConfirmYesListener(ApprovalDetailTask.this));
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    public void ErrorDialog() {
        final LovelyStandardDialog myDialog = new LovelyStandardDialog(ApprovalDetailTask.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        myDialog.setTopColorRes(com.calnovik.onepama.general.R.color.rejected);
        myDialog.setIcon(com.calnovik.onepama.general.R.drawable.temp_ic_sentiment_dissatisfied);
        myDialog.setTitle(com.calnovik.onepama.general.R.string.failed_connect);
        myDialog.setMessage("Please check your internet connection!");
        // Try Again calls submitTask again, resending the action and label stored by the last
        // confirmAction.
        myDialog.setPositiveButton("Try Again", view -> submitTask());
        myDialog.setNegativeButton("Cancel", null);
        myDialog.show();
    }

    public void RedDialog(String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(ApprovalDetailTask.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.general.R.color.rejected);
        dialog.setIcon(com.calnovik.onepama.general.R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Shows a spinner, assembles the request from the Intent fields, the stored action and the
     * inputs, then posts it; every callback branch dismisses the spinner.
     */
    public void submitTask(){
        //show loading
        ProgressDialog dialog = new ProgressDialog(ApprovalDetailTask.this);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        // The progress view is looked up only after show, because the dialog's content is created
        // when it is first shown.
        ProgressBar progress = dialog.findViewById(android.R.id.progress);
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        //post data
        ClsDetailTask model = new ClsDetailTask();
        model.setText_header(task);
        model.setApp_id(appid);
        model.setId(id);
        model.setNotif_key(notifKey);
        model.setStatus_doc(statusDoc);
        model.setText_sub_header(idDoc);
        model.setUser_action(action);
        model.setUser_action_desc(actionDesc);
        // Username and token come from preferences; a missing value is sent as an empty string.
        model.setUser_by(sp.getString("username", ""));
        // An empty comment is sent as "-" rather than as an empty note.
        if (!ViewUtils.isEditTextEmpty(edtComment))
            model.setUser_notes(edtComment.getText().toString());
        else model.setUser_notes("-");
        // The NRP text travels in extra_field2; the name field is validated but not copied into
        // the request.
        model.setExtra_field2(edtNrp.getText().toString());

        // The stored token is passed along with the model on every submission.
        ApiClient.getInstance().actionApprove(sp.getString("token", ""), model).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                dialog.dismiss();
                ErrorDialog();
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // Three outcomes: HTTP success with a true status shows the success dialog, HTTP
                // success with a false status shows the remarks in an error dialog, and a
                // non-success HTTP code is treated like a connection failure.
                if (response.isSuccessful()) {
                    ReturnValue returnValue = response.body();
                    if (returnValue.isStatus()) {
                        //show dialog
                        LovelyStandardDialog dialog1 = new LovelyStandardDialog(ApprovalDetailTask.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        dialog1.setTopColorRes(com.calnovik.onepama.general.R.color.approved);
                        dialog1.setIcon(com.calnovik.onepama.general.R.drawable.temp_ic_sentiment_white);
                        dialog1.setTitle("Success");
                        dialog1.setMessage(returnValue.getRemarks());
                        // The success dialog's Ok button is wired to an OkListener given this
                        // activity, rather than just closing the dialog.
                        dialog1.setPositiveButton("Ok", new OkListener(ApprovalDetailTask.this));
                        dialog1.show();
                        //end dialog
                    } else {
                        RedDialog(returnValue.getRemarks());
                    }
                    // The spinner is dismissed after the result dialog has been shown, in both
                    // status branches.
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    ErrorDialog();
                }
            }
        });
    }

    /**
     * Shows the spinner and hides both the reload icon and the picker row while the request runs;
     * success reveals the picker, and any failure reveals the reload icon again.
     */
    public void loadPeople(){
        prgsDelegate.setVisibility(View.VISIBLE);
        imgReloadDelegate.setVisibility(View.GONE);
        rel_gl.setVisibility(View.GONE);

        // notifKey selects which task's next approvers are requested.
        ApiClient.getInstance().getNextPersonApproval(sp.getString("token", ""), notifKey).enqueue(new Callback<List<ClsPersonal>>() {
            @Override
            public void onFailure(Call<List<ClsPersonal>> call, Throwable t) {
                prgsDelegate.setVisibility(View.GONE);
                imgReloadDelegate.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<List<ClsPersonal>> call, Response<List<ClsPersonal>> response) {
                if (response.isSuccessful()) {
                    // The response body replaces glList outright; the picker row becomes tappable
                    // only in this branch.
                    glList = response.body();
                    prgsDelegate.setVisibility(View.GONE);
                    rel_gl.setVisibility(View.VISIBLE);
                } else {
                    prgsDelegate.setVisibility(View.GONE);
                    imgReloadDelegate.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
