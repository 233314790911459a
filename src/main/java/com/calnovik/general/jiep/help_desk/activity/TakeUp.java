/*
 * Shows one help desk ticket passed in through intent extras and lets the user act on it: either
 * update its category, status, action and assignee, or, once it is closed, answer whether it was
 * finished. onCreate fills the detail views, builds the status, category and use case spinners,
 * and wires listeners that keep the kategori, usecase and site fields current and switch which
 * sections are visible. A category selection calls loadData, which sends those three fields to
 * getProfileGroup. The submit button routes to confirmCloseTicket or confirmSubmitAction, which
 * validate the form before showing a confirmation banner; submitTicket and submitCloseTicket build
 * their request maps from the same views, completionChoice and stored preferences.
 */
package com.calnovik.general.jiep.help_desk.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.tiket.callback.TakeUpAssigneeCallback;
import app.tiket.callback.TakeUpCloseCallback;
import app.tiket.callback.TakeUpDismissListener;
import app.tiket.callback.TakeUpSaveCallback;
import app.tiket.callback.TakeUpSubmitListener;
import app.text.ViewUtils;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Views and form state sit in public fields, and the helpers below are static methods that take
 * the activity, so code outside the class that is handed the activity can read the form and start
 * these steps.
 */
public class TakeUp extends AppCompatActivity {
    public TextView tvNoTiket, tvIssueBy, tvIssueDate, tvSite, tvUseCase, tvProblem, tvNoHp, tvNoExt, tvTakeupDate, tvCloseIssue, tvLeadTime, tvResolutionTime, tvAction;
    public Spinner spinnerKategori, spinnerStatus,spinnerAssignee, spinnerUseCase;
    public EditText edtAction, edtRemarks;
    public Button btnSubmit;
    public LinearLayout layoutButton ,layoutTakeup, layoutAssignee, layoutUseCase, layoutAction, layoutCloseDate, layoutLeadTime, layoutResolutionTime, layoutTiketSelesai, layoutRemarks;
    public Button btnNo, btnYes;
    public String[] statusItems, kategoriItems,usecaseItems, extraItems;
    /**
     * The private "opage" store; keys read here are the token, username, help_desk_profile level,
     * help_desk_name and the comma-separated kategori and use case lists.
     */
    public SharedPreferences prefs;

    /**
     * These fields are filled only by the spinner listeners, because onCreate's same-named locals
     * shadow them. loadData reads kategori, usecase and site, and status drives the section
     * switching.
     */
    public String pid, status, kategori, site,  usecase,title;
    /**
     * This stays 0 until the completion question is answered, then becomes 1 for Yes and 2 for No.
     * confirmCloseTicket rejects 0 and demands remarks for 2, and submitCloseTicket sends the
     * value as "selesai".
     */
    public int completionChoice = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_desk_takeup);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        title = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar !=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
        }
        // mode 1 opens an editable take-up form. Any other value, including the default 0 when the
        // extra is absent, gives the read-only view set up near the end of onCreate.
        int mode = getIntent().getIntExtra("mode", 0);
        Log.e("pr", String.valueOf(prefs.getInt("help_desk_profile", 0)));
        Log.e("mode", String.valueOf(mode));

        pid = getIntent().getStringExtra("pid");
        String no_tiket = getIntent().getStringExtra("no_tiket");
        String issue_by_nrp = getIntent().getStringExtra("issue_by_nrp");
        String issue_by_nama = getIntent().getStringExtra("issue_by_nama");
        String issue_date = getIntent().getStringExtra("issue_date");
        // These locals shadow the fields of the same name, so the fields stay null until a
        // listener fires. The local kategori holds the "problem" extra for display, while
        // kategori_problem holds the "kategori" extra used to preselect the spinner.
        String site = getIntent().getStringExtra("site");
        String usecase = getIntent().getStringExtra("usecase");
        String kategori = getIntent().getStringExtra("problem");
        String no_hp = getIntent().getStringExtra("no_hp");
        String no_ext = getIntent().getStringExtra("no_ext");
        String status = getIntent().getStringExtra("status");
        String kategori_problem = getIntent().getStringExtra("kategori");
        String closed_issue_date = getIntent().getStringExtra("closed_issue_date");
        String lead_time = getIntent().getStringExtra("lead_time");
        String resolution_time = getIntent().getStringExtra("resolution_time");
        String assignee = getIntent().getStringExtra("assignee");
        String takeup_date = getIntent().getStringExtra("takeup_date");
        String action = getIntent().getStringExtra("action");

        tvNoTiket = findViewById(R.id.tv_no_tiket);
        tvIssueBy = findViewById(R.id.tv_issue_by);
        tvIssueDate = findViewById(R.id.tv_issue_date);
        tvSite = findViewById(R.id.tv_site);
        tvUseCase = findViewById(R.id.tv_use_case);
        tvProblem = findViewById(R.id.tv_problem);
        tvNoHp = findViewById(R.id.tv_no_hp);
        tvNoExt = findViewById(R.id.tv_no_ext);
        tvTakeupDate = findViewById(R.id.tv_takeup_date);
        tvCloseIssue = findViewById(R.id.tv_close_issue);
        tvLeadTime = findViewById(R.id.tv_lead_time);
        tvResolutionTime = findViewById(R.id.tv_resolution_time);
        tvAction = findViewById(R.id.tv_action);

        spinnerKategori = findViewById(R.id.spn_kategori);
        spinnerStatus = findViewById(R.id.spn_status);
        spinnerAssignee = findViewById(R.id.spn_assignee);
        spinnerUseCase = findViewById(R.id.spn_use_case);
        edtAction = findViewById(R.id.edt_action);
        edtRemarks = findViewById(R.id.edt_remarks);
        btnSubmit = findViewById(R.id.btn_submit);

        layoutButton =  findViewById(R.id.lnr_button);
        layoutTakeup = findViewById(R.id.lnr_takeup);

        layoutUseCase = findViewById(R.id.lnr_use_case);
        layoutAssignee = findViewById(R.id.lnr_assignee);

        layoutAction = findViewById(R.id.lnr_action);
        layoutCloseDate = findViewById(R.id.lnr_close_date);
        layoutLeadTime = findViewById(R.id.lnr_lead_time);
        layoutResolutionTime = findViewById(R.id.lnr_resolution_time);

        btnYes = findViewById(R.id.btn_ya);
        btnNo = findViewById(R.id.btn_tdk);
        layoutTiketSelesai = findViewById(R.id.lnr_tiket_selesai);
        layoutRemarks = findViewById(R.id.lnr_remarks);

        // Remarks start hidden; only the No answer shows them again.
        layoutRemarks.setVisibility(View.GONE);
        tvNoTiket.setText(no_tiket);
        // String concatenation turns a missing extra into the text "null", for example "null
        // (null)".
        tvIssueBy.setText(issue_by_nama + " ("+issue_by_nrp+")");
        // The input pattern uses HH (24-hour), like the other dates below, so the issue
        // date follows the same hour rule.
        tvIssueDate.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss","dd MMMM yyyy HH:mm",issue_date));
        tvSite.setText(site);
        tvUseCase.setText(usecase);
        tvProblem.setText(kategori);
        tvNoHp.setText(no_hp);
        tvNoExt.setText(no_ext);

        // The mode 1 list leaves out Open and Done. Index 0 is the "--Pilih--" placeholder, which
        // confirmSubmitAction rejects.
        if (mode == 1){
            statusItems = new String[] {"--Pilih--","In Progress", "Close", "Eskalasi"};


        }else{
            statusItems = new String[] {"--Pilih--","Open", "In Progress", "Close", "Eskalasi", "Done"};
        }
        ArrayAdapter statusAdapter = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner4, statusItems );
        statusAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        spinnerStatus.setAdapter(statusAdapter);
        // indexOf gives -1 when the status extra is missing or absent from this mode's list, for
        // example "Done" in mode 1.
        spinnerStatus.setSelection(Arrays.asList(statusItems).indexOf(status));

        // Splitting "A,B" gives two items and "A,B," also gives two, because trailing empties are
        // dropped. A missing key yields "", which splits into one empty item, so the spinner
        // always has at least one entry.
        kategoriItems = prefs.getString("help_desk_kategori", "").split(",");
        final ArrayAdapter kategoriAdapter = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner4, kategoriItems );
        kategoriAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        spinnerKategori.setAdapter(kategoriAdapter);
        spinnerKategori.setSelection(Arrays.asList(kategoriItems).indexOf(kategori_problem));

        //spinner use case
        if (prefs.getInt("help_desk_profile", 0) == 1){
            layoutUseCase.setVisibility(View.VISIBLE);
            usecaseItems = prefs.getString("help_desk_usecase", "").split(",");
            ArrayAdapter usecaseAdapter = new ArrayAdapter<>(this,
                    R.layout.temp_item_spinner4, usecaseItems );
            usecaseAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
            spinnerUseCase.setAdapter(usecaseAdapter);
            spinnerUseCase.setSelection(Arrays.asList(usecaseItems).indexOf(usecase));

            // Either mode takes the same steps: it records the chosen use case and re-reads
            // category and site. Unlike the category listener, it does not call loadData.
            spinnerUseCase.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (mode == 2){
                        TakeUp.this.usecase = adapterView.getItemAtPosition(i).toString();
                        TakeUp.this.kategori = spinnerKategori.getSelectedItem().toString();
                        TakeUp.this.site = tvSite.getText().toString();
                    }else{
                        TakeUp.this.usecase = adapterView.getItemAtPosition(i).toString();
                        TakeUp.this.kategori = spinnerKategori.getSelectedItem().toString();
                        TakeUp.this.site = tvSite.getText().toString();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }else{
            layoutUseCase.setVisibility(View.GONE);
        }

        //spinner kategori
        spinnerKategori.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (mode == 2) {
                    TakeUp.this.kategori = adapterView.getItemAtPosition(i).toString();
                    if (prefs.getInt("help_desk_profile", 0) == 1){
                        TakeUp.this.usecase = spinnerUseCase.getSelectedItem().toString();
                    }else{
                        TakeUp.this.usecase = tvUseCase.getText().toString();
                    }
                    TakeUp.this.site = tvSite.getText().toString();
                    loadData(TakeUp.this);
                }else {
                    TakeUp.this.kategori = adapterView.getItemAtPosition(i).toString();
                    if (prefs.getInt("help_desk_profile", 0) == 1){
                        TakeUp.this.usecase = spinnerUseCase.getSelectedItem().toString();
                    }else{
                        TakeUp.this.usecase = tvUseCase.getText().toString();
                    }
                    TakeUp.this.site = tvSite.getText().toString();

                    loadData(TakeUp.this);

                }

            }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    });

        //spinner status
        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TakeUp.this.status = adapterView.getItemAtPosition(i).toString();
                if (TakeUp.this.status.equals("Eskalasi") ) {
                    layoutAssignee.setVisibility(View.VISIBLE);
                    layoutAction.setVisibility(View.VISIBLE);
                    tvAction.setText("Alasan Eskalasi");
                    layoutTiketSelesai.setVisibility(View.GONE);
                    layoutRemarks.setVisibility(View.GONE);
                } else if (TakeUp.this.status.equals("Close")) {
                    layoutAssignee.setVisibility(View.GONE);
                    tvAction.setText("Action");
                    if (issue_by_nrp.toLowerCase().equals(prefs.getString("username", "").toLowerCase())) {
                        // In this branch the remarks visibility is left as the Yes/No buttons last
                        // set it.
                        layoutTiketSelesai.setVisibility(View.VISIBLE);

                        layoutAction.setVisibility(View.GONE);//action
                    } else {
                        layoutTiketSelesai.setVisibility(View.GONE);
                        layoutAction.setVisibility(View.VISIBLE);//action
                        layoutRemarks.setVisibility(View.GONE);

                    }
                } else {
                    layoutAssignee.setVisibility(View.GONE);
                    layoutAction.setVisibility(View.VISIBLE);
                    tvAction.setText("Action");
                    layoutTiketSelesai.setVisibility(View.GONE);
                    layoutRemarks.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Yes and No form a two-way toggle: each highlights itself, resets the other and sets
        // completionChoice to 1 or 2. Remarks are shown only for No, and confirmCloseTicket then
        // requires them.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnYes.setBackgroundResource(R.drawable.backgroud_button_blue);
                btnYes.setTextColor(getResources().getColor(R.color.colorWhite));
                btnNo.setBackgroundResource(com.calnovik.onepama.R.drawable.backgroud_button_white);
                btnNo.setTextColor(getResources().getColor(R.color.text1));

                completionChoice = 1;
                layoutRemarks.setVisibility(View.GONE);
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnYes.setBackgroundResource(com.calnovik.onepama.R.drawable.backgroud_button_white);
                btnYes.setTextColor(getResources().getColor(R.color.text1));
                btnNo.setBackgroundResource(R.drawable.backgroud_button_blue);
                btnNo.setTextColor(getResources().getColor(R.color.colorWhite));

                completionChoice = 2;
                layoutRemarks.setVisibility(View.VISIBLE);
            }
        });

        //cek mode
        if (mode == 1){
            layoutCloseDate.setVisibility(View.GONE);
            layoutLeadTime.setVisibility(View.GONE);
            layoutResolutionTime.setVisibility(View.GONE);
            layoutAssignee.setVisibility(View.GONE);
            layoutTiketSelesai.setVisibility(View.GONE);
            layoutTakeup.setVisibility(View.GONE);
            layoutButton.setVisibility(View.VISIBLE);

        }else{
            // Every spinner is disabled. Each optional row below appears only when its extra is
            // non-empty, because TextUtils.isEmpty treats null and "" alike.
            spinnerStatus.setEnabled(false);
            spinnerKategori.setEnabled(false);
            spinnerAssignee.setEnabled(false);
            layoutUseCase.setVisibility(View.GONE);
            if (TextUtils.isEmpty(takeup_date)){
                layoutTakeup.setVisibility(View.GONE);
            }else{
                layoutTakeup.setVisibility(View.VISIBLE);
                tvTakeupDate.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss","dd MMMM yyyy HH:mm",takeup_date));

            }

            if (TextUtils.isEmpty(assignee)){
                layoutAssignee.setVisibility(View.GONE);
            }else{
                layoutAssignee.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(closed_issue_date)){
                layoutCloseDate.setVisibility(View.GONE);
            }else{
                layoutCloseDate.setVisibility(View.VISIBLE);
                tvCloseIssue.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss","dd MMMM yyyy HH:mm",closed_issue_date));
            }

            if (TextUtils.isEmpty(lead_time)){
                layoutLeadTime.setVisibility(View.GONE);
            }else{
                layoutLeadTime.setVisibility(View.VISIBLE);
                tvLeadTime.setText(lead_time);
            }

            if (TextUtils.isEmpty(resolution_time)){
                layoutResolutionTime.setVisibility(View.GONE);
            }else{
                layoutResolutionTime.setVisibility(View.VISIBLE);
                tvResolutionTime.setText(resolution_time);
            }

            // Profile 3, or the issuer, sees the completion question and submit button only for a
            // closed ticket. Here the issuer match is case-insensitive, like the checks in the
            // listeners, and a null status extra would throw.
            if (status.equals("Close") && prefs.getInt("help_desk_profile", 0) == 3){
                layoutTiketSelesai.setVisibility(View.VISIBLE);
                layoutButton.setVisibility(View.VISIBLE);
            }else if(issue_by_nrp.toLowerCase().equals(prefs.getString("username","").toLowerCase())&& status.equals("Close")){
                layoutTiketSelesai.setVisibility(View.VISIBLE);
                layoutButton.setVisibility(View.VISIBLE);
            }else{
                layoutTiketSelesai.setVisibility(View.GONE);
                layoutButton.setVisibility(View.GONE);
            }

            // Filled from the extra but made unfocusable, so the stored action is shown without
            // being editable.
            edtAction.setText(action);
            edtAction.setFocusable(false);
            edtAction.setFocusableInTouchMode(false);

        }
        // Profile 3 always goes to the close flow. For the issuer, the selected status chooses
        // between the two flows, and every other user goes to the action flow.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getInt("help_desk_profile", 0) == 3){
                    confirmCloseTicket(TakeUp.this);
                }else if (issue_by_nrp.toLowerCase().equals(prefs.getString("username", "").toLowerCase())){
                    if(spinnerStatus.getSelectedItem().toString() == "Close"){
                        confirmCloseTicket(TakeUp.this);
                    }else{
                        confirmSubmitAction(TakeUp.this);
                    }
                }else{
                    confirmSubmitAction(TakeUp.this);
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow finishes this activity, the same as leaving the screen.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Shows a progress message, then asks getProfileGroup for the current kategori, usecase and
     * site with the stored token. The asynchronous reply goes to a TakeUpAssigneeCallback holding
     * this activity. The three fields are null if no listener has fired yet.
     */
    public static void loadData(TakeUp up) {
        ApiContainer.showMainProgress(up, "Mengambil data...");
        ApiClient.getService().getProfileGroup(up.prefs.getString("token", ""),
                up.kategori, up.usecase, up.site).enqueue(new TakeUpAssigneeCallback(up));
    }

    /**
     * The checks run in order, so with no answer the first message wins. For example, choice 2
     * with empty remarks asks for remarks, while choice 1 skips that check. Only when both pass
     * does the Ya/Tidak banner appear, with a TakeUpSubmitListener holding this activity.
     */
    public static void confirmCloseTicket(TakeUp up) {
        if (up.completionChoice == 0) {
            ApiContainer.showInfoMessage2(up, "Mohon pilih apakah tiket telah selesai");
        } else if (up.completionChoice == 2 && ViewUtils.isEditTextEmpty(up.edtRemarks)) {
            ApiContainer.showInfoMessage2(up, "Mohon isi remarks");
        } else {
            ApiContainer.showProblemBanner(up, "Konfirmasi", "Apakah anda yakin?", "Ya", "Tidak",
                    new TakeUpSubmitListener(up));
        }

    }

    /**
     * Each failed check shows one message and stops. Action text is required unless the status is
     * Eskalasi, and an assignee is required only for Eskalasi. For example, Eskalasi with an empty
     * action and a chosen assignee passes through to the banner, whose listener is a
     * TakeUpDismissListener.
     */
    public static void confirmSubmitAction(TakeUp up) {
        if (up.spinnerKategori.getSelectedItem() == null) {
            ApiContainer.showInfoMessage2(up, "Mohon pilih kategori problem");


        } else if (ViewUtils.spinnerTextEquals(up.spinnerStatus, "--Pilih--")) {
            ApiContainer.showInfoMessage2(up, "Mohon pilih  problem");
        }else if (!ViewUtils.spinnerTextEquals(up.spinnerStatus, "Eskalasi") && ViewUtils.isEditTextEmpty(up.edtAction)) {
            ApiContainer.showInfoMessage2(up, "Mohon isi action");
        } else if (ViewUtils.spinnerTextEquals(up.spinnerStatus,"Eskalasi") && up.spinnerAssignee.getSelectedItem() == null) {
            ApiContainer.showInfoMessage2(up, "Mohon pilih assignee");
        } else {
            ApiContainer.showProblemBanner(up, "Konfirmasi", "Apakah anda yakin?", "Ya", "Tidak"
                    , new TakeUpDismissListener(up));

        }
    }

    /**
     * Builds the update request from the current views. The assignee is added only for Eskalasi
     * and the use case only for profile 1, so other requests carry no such keys. The modified_by
     * fields come from preferences, and the reply goes to a TakeUpCloseCallback.
     */
    public static void submitTicket(TakeUp up){
        ApiContainer.showMainProgress(up,"Submit tiket...");

        final HashMap<String, Object> map = new HashMap<>();
        map.put("pid", up.pid);
        ViewUtils.putSpinnerMap(up.spinnerKategori, map, "kategori_problem");
        ViewUtils.putSpinnerMap(up.spinnerStatus, map, "status");
        ViewUtils.putEditTextMap(up.edtAction, map, "solution");
        if(ViewUtils.spinnerTextEquals(up.spinnerStatus, "Eskalasi")) ViewUtils.putSpinnerMap(up.spinnerAssignee, map, "assignee");
        if (up.prefs.getInt("help_desk_profile", 0) == 1)ViewUtils.putSpinnerMap(up.spinnerUseCase, map, "usecase");
        map.put("modified_by", up.prefs.getString("username", ""));
        map.put("modified_by_name", up.prefs.getString("help_desk_name", ""));

        ApiClient.getService().submitTakeUpNew(up.prefs.getString("token",""), map)
                .enqueue(new TakeUpCloseCallback(up));
    }

    /**
     * Sends the completion answer instead of the form fields: the ticket number from its text
     * view, completionChoice as "selesai" and the remarks. Remarks typed before switching to Yes
     * are still sent, because hiding the field does not clear it. The reply goes to a
     * TakeUpSaveCallback.
     */
    public static void submitCloseTicket(TakeUp up){
        ApiContainer.showMainProgress(up,"Submit tiket...");

        final HashMap<String, Object> map = new HashMap<>();
        map.put("pid", up.pid);
        ViewUtils.putTextMap(up.tvNoTiket, map, "no_tiket");
        map.put("selesai", up.completionChoice);
        ViewUtils.putEditTextMap(up.edtRemarks, map, "remarks");

        map.put("modified_by", up.prefs.getString("username", ""));
        map.put("modified_by_name", up.prefs.getString("help_desk_name", ""));

        ApiClient.getService().submitDone(up.prefs.getString("token",""), map)
                .enqueue(new TakeUpSaveCallback(up));
    }
}
