/*
 * Runs a survey form screen. onCreate binds the form widgets, starts two Retrofit requests whose
 * callbacks receive this activity, and wires up the date picker, the reason radio buttons, the
 * selection popup and the submit button. Submitting goes through a confirmation dialog to
 * submitData, which reads every answer from the widgets, turns each into a label string, puts them
 * in a map built by ViewUtils.filterMapPut, and posts the map with the stored token. State is
 * shared through public fields and the static currentActivity, which helper listener and callback
 * classes receive; the popup stored in popupWindow is what onBackPressed closes first.
 */
package com.calnovik.belnetra.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.belnetra.adapter.GlCnmAdapter;
import app.belnetra.callback.CnmCancelListener;
import app.belnetra.callback.CnmDataCallback;
import app.belnetra.callback.CnmEditListener;
import app.belnetra.callback.CnmEmployeeCallback;
import app.belnetra.callback.CnmFinishListener;
import app.belnetra.callback.CnmRetryListener;
import app.belnetra.callback.CnmSearchWatcher;
import app.text.ViewUtils;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.belnetra.R;
import com.calnovik.belnetra.api.ServiceBelneTra;
import com.calnovik.belnetra.model.ClsGetDataGL;
import com.calnovik.belnetra.model.ClsGetDataUmum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BelneTraCnmActivity extends AppCompatActivity {

    /**
     * Points to the most recently created instance, because onCreate assigns it each time; it is
     * never cleared here, so it can still refer to a destroyed activity.
     */
    public static BelneTraCnmActivity currentActivity;
    /**
     * Created in onCreate, so it is null before then; submitData and onCreate read the token,
     * district and user id from it.
     */
    public SecurePreferences preferences;
    public Calendar calendar;
    public TextView namaText, nrpText,distrikText;
    /**
     * Stays null until showGlPopup runs; each call replaces it with a new window, and
     * onBackPressed checks it for null before using it.
     */
    public PopupWindow popupWindow;
    /**
     * Groups of answer buttons: submitData tests only the "yes" or first three scale buttons
     * directly, and every other answer is inferred from those being unchecked.
     */
    public RadioButton satisfactionStrongAgree, satisfactionAgree, satisfactionDisagree,
                        expectationStrongAgree, expectationAgree, expectationDisagree,
                        tasteStrongAgree, tasteAgree, tasteDisagree,
                        explainYes, performanceYes, conveyYes,
                        understandYes, opinionYes, atmosphereYes,
                        conversationYes, difficultyYes,
                        groupYes, joinYes,morReason,
                        fpiReason,safetyReason,occReason,followUpReason,fatigueReason,incidentReason,copReason,rejectWoReason,otherReason;
    public RelativeLayout progressLayout, masterLayout, failedConnectLayout, pickGlLayout, plannedDatePicker;
    /**
     * token and pidUser are read once from preferences in onCreate and passed to the employee
     * request; todayDate is the yyyy-MM-dd text preloaded into the planned date field.
     */
    public String token, pidUser, todayDate;
    public LinearLayout otherAgainLayout;
    /**
     * These groups are checked only in the submit validation chain, where -1 from
     * getCheckedRadioButtonId means that nothing in the group is selected.
     */
    public RadioGroup satisfactionGroup, expectationGroup, tasteGroup, explainGroup, performanceGroup,
                        conveyGroup,signGroup, opinionGroup, atmosphereGroup, conversationGroup, difficultyGroup,
                        performanceSeverityGroup,groupSeverityGroup, joinSeverityGroup, materialGroup;
    public EditText plannedDateInput, superiorNrpInput, superiorNameInput, otherInstructionInput, otherMaterialInput;
    public ClsGetDataUmum generalData;
    public Button submitButton;
    /**
     * The same list object is handed to a new GlCnmAdapter each time the popup opens, so whatever
     * the list holds at that moment is what the popup shows.
     */
    public List<ClsGetDataGL> glList = new ArrayList<>();


    /**
     * Builds a full-screen popup over masterLayout and stores it in the activity's popupWindow so
     * that back presses and the cancel listener can reach it. Static, and takes the activity
     * explicitly, which is why every reference goes through the parameter.
     */
    @SuppressLint("InflateParams")
    public static void showGlPopup(final BelneTraCnmActivity belneTraCnmActivity) {
        LayoutInflater inflater = (LayoutInflater) belneTraCnmActivity.getSystemService(LAYOUT_INFLATER_SERVICE);
        // A null parent is passed because the view is attached by PopupWindow rather than by a
        // layout; the lint annotation above covers this.
        View customView = inflater.inflate(R.layout.temp_daftar_gl, null);
        belneTraCnmActivity.popupWindow = new PopupWindow(customView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ImageView xClose = customView.findViewById(R.id.close);
        xClose.setOnClickListener(new CnmCancelListener(belneTraCnmActivity));
        ImageView imgBtnSearch = customView.findViewById(R.id.search);
        EditText searchText = customView.findViewById(R.id.searchText);
        TextView titleText = customView.findViewById(R.id.txtTitle);
        // The title starts blank; CnmEditListener receives both the title and the search field, so
        // the search icon can change them later.
        titleText.setText("");
        RecyclerView recyclerViewGL = customView.findViewById(R.id.rv_gl);
        recyclerViewGL.setLayoutManager(new LinearLayoutManager(belneTraCnmActivity, LinearLayoutManager.VERTICAL, false));
        // Kept final and shared with the text watcher below, so that typing in the search field
        // acts on the same adapter the RecyclerView shows.
        final GlCnmAdapter glCnmAdapter = new GlCnmAdapter(belneTraCnmActivity.glList);
        recyclerViewGL.setAdapter(glCnmAdapter);
        imgBtnSearch.setOnClickListener(new CnmEditListener(belneTraCnmActivity, titleText, searchText));
        searchText.addTextChangedListener(new CnmSearchWatcher(belneTraCnmActivity, glCnmAdapter));
        // Centered relative to masterLayout's window; Gravity.NO_GRAVITY is 0, so it serves here
        // as zero x and y offsets.
        belneTraCnmActivity.popupWindow.showAtLocation(belneTraCnmActivity.masterLayout, Gravity.CENTER, Gravity.NO_GRAVITY, Gravity.NO_GRAVITY);

    }

    /**
     * SplitCompat.installActivity lets this activity load code and resources from split APKs
     * installed on demand; it has to run right after the base context is attached.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * Back closes an open list popup before it leaves the screen, so a single press never skips
     * straight past the popup.
     */
    @Override
    public void onBackPressed() {
        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Collects every answer from the widgets, maps each one to a fixed label, and sends it all in
     * one asynchronous insert request. It is only reached through the confirmation dialog's Yes
     * button. A progress dialog covers the request and is dismissed in each callback branch.
     */
    public void submitData() {
        // A fresh random UUID for each submission is passed into the request map, so two submits
        // of the same form carry different ids.
        String hashId = UUID.randomUUID().toString();
        // Read from preferences rather than from distrikText, so the value sent is whatever was
        // last stored under this key.
        String district = preferences.getString("distrik");
        String nrpUser = nrpText.getText().toString();
        String namaUser = namaText.getText().toString();
        String plannedDate = plannedDateInput.getText().toString();
        String nrpSuperior = superiorNrpInput.getText().toString();
        String namaSuperior = superiorNameInput.getText().toString();
        String instruction = otherInstructionInput.getText().toString();
        // A four-level scale is encoded by testing only three buttons. The fourth label is the
        // fallthrough, so it is also produced when nothing in the group is checked; for example,
        // with no button selected in the group, levelSatisfaction becomes the last label.
        String levelSatisfaction = (satisfactionStrongAgree.isChecked()) ? "Sangat Setuju" : (satisfactionAgree.isChecked()) ? "Setuju" :
                (satisfactionDisagree.isChecked()) ? "Tidak Setuju" : "Sangat Tidak Setuju";
        String levelExpectation = (expectationStrongAgree.isChecked()) ? "Sangat Setuju" : (expectationAgree.isChecked()) ? "Setuju" :
                (expectationDisagree.isChecked()) ? "Tidak Setuju" : "Sangat Tidak Setuju";
        String reasonTaste = (tasteStrongAgree.isChecked()) ? "Sangat Setuju" : (tasteAgree.isChecked()) ? "Setuju" :
                (tasteDisagree.isChecked()) ? "Tidak Setuju" : "Sangat Tidak Setuju";
        // Yes/no answers map a checked "yes" button to an empty string and anything else to
        // "Tidak", which includes the case where neither button is checked.
        String reasonExplain = (explainYes.isChecked()) ? "" : "Tidak";
        String moreIntensity = (conveyYes.isChecked()) ? "" : "Tidak";
        String moreCommunicate = (conveyYes.isChecked()) ? "" : "Tidak";
        String moreUnderstand = (understandYes.isChecked()) ? "" : "Tidak";
        String moreResponsive = (opinionYes.isChecked()) ? "" : "Tidak";
        String moreExperience = (atmosphereYes.isChecked()) ? "" : "Tidak";
        String moreLoyalty = (conversationYes.isChecked()) ? "" : "Tidak";
        String moreFirm = (difficultyYes.isChecked()) ? "" : "Tidak";
        String appreciateTasking = (performanceYes.isChecked()) ? "" : "Tidak";
        String sameGroup = (groupYes.isChecked()) ? "" : "Tidak";
        String followReview = (joinYes.isChecked()) ? "" : "Tidak";
        // Stays empty when no reason button is checked. Otherwise the first checked button in this
        // if/else order wins, and the "other" reason sends the free text typed into
        // otherMaterialInput instead of a fixed label.
        String choiceReason = "";
        if (morReason.isChecked()) {
            choiceReason = "MOR kurang dari 3,5";
        }else if (fpiReason.isChecked()) {
            choiceReason = "FPI 3 hari berturut tidak tercapai";
        }else if (safetyReason.isChecked()) {
            choiceReason = "Safety Culture level 1 atau level 2";
        }else if (occReason.isChecked()) {
            choiceReason = "Hasil OCC Instruktur";
        }else if (followUpReason.isChecked()) {
            choiceReason = "Follow up miss operasi";
        }else if (fatigueReason.isChecked()) {
            choiceReason = "Hasil fatigue check (baik saat fit to work atau fatigue check)";
        }else if (incidentReason.isChecked()) {
            choiceReason = "Pasca terlibat insiden";
        }else if (copReason.isChecked()) {
            choiceReason = "COP kelas B atau kelas C";
        }else if (rejectWoReason.isChecked()) {
            choiceReason = "Reject WO Grader";
        }else if (otherReason.isChecked()) {
            choiceReason = otherMaterialInput.getText().toString();
        }
        // Created before the request is enqueued and captured by the anonymous callback, which is
        // why every outcome below has to dismiss it.
        ProgressDialog progressDialog = new ProgressDialog(BelneTraCnmActivity.this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // Looks up the spinner inside the shown dialog; this only works after show(), because the
        // dialog's views are inflated at that point.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        Drawable dProgress = progressBar.getIndeterminateDrawable();
        // ViewUtils.filterMapPut receives the spinner drawable, a color and blend mode, and the
        // submission id, and returns the raw HashMap that every answer is then added to. Since
        // HashMap keeps one value per key, a later put with a repeated key replaces the earlier
        // value.
        HashMap filterCnm = ViewUtils.filterMapPut(dProgress, Color.parseColor(""), PorterDuff.Mode.SRC_IN, "", hashId);
        filterCnm.put("", nrpUser);
        filterCnm.put("nama_gl", namaUser);
        filterCnm.put("distrik", district);
        filterCnm.put("tanggal", plannedDate);
        filterCnm.put("", nrpSuperior);
        filterCnm.put("nama_gl", namaSuperior);
        filterCnm.put("kepuasan_cnm", levelSatisfaction);
        filterCnm.put("", levelExpectation);
        filterCnm.put("ditingkatkan_cnm", reasonTaste);
        filterCnm.put("alasan_cnm", reasonExplain);
        filterCnm.put("performa", moreIntensity);
        filterCnm.put("pendapat_masalah", moreCommunicate);
        filterCnm.put("dengar_pendapat", moreUnderstand);
        filterCnm.put("tindakan_nyata", moreResponsive);
        filterCnm.put("bantuan_instruksi", instruction);
        filterCnm.put("suasana_kondusif", moreExperience);
        filterCnm.put("percakapan_gl", moreLoyalty);
        filterCnm.put("kesulitan_cnm", moreFirm);
        filterCnm.put("apresiasi_gl", appreciateTasking);
        filterCnm.put("group_wa", sameGroup);
        filterCnm.put("review_wa", followReview);
        filterCnm.put("materi_cnm", choiceReason);
        // The token is read from preferences again instead of the token field, and the call is
        // enqueued, so Retrofit runs it off the main thread and on Android delivers the callbacks
        // on the main thread.
        ServiceBelneTra.getRetrofit().insertDataBelneTraCnm(preferences.getString("token"), filterCnm).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // A 2xx response shows the server's remarks in showResultDialog. Any other status
                // code shows response.toString() in an error dialog; in both cases the progress
                // dialog is then dismissed.
                if (response.isSuccessful()) {
                    ReturnValue returnValue = response.body();
                    showResultDialog(BelneTraCnmActivity.this, returnValue.getRemarks());
                    progressDialog.dismiss();
                }else {
                    String responseText = response.toString();
                    com.yarolegovich.lovelydialog.LovelyStandardDialog errorDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(BelneTraCnmActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    errorDialog.setTopColorRes(R.color.rejected);
                    errorDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    errorDialog.setTitle("Harap lengkapi data !");
                    errorDialog.setMessage(responseText);
                    errorDialog.setPositiveButton("", null);
                    errorDialog.show();
                    progressDialog.dismiss();
                }
            }

            // Reached on network or conversion errors rather than on HTTP error codes. The
            // progress dialog is dismissed first, and a retry dialog is shown whose positive
            // button gets a CnmRetryListener holding this activity.
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                com.yarolegovich.lovelydialog.LovelyStandardDialog failedDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(BelneTraCnmActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                failedDialog.setTopColorRes(R.color.rejected);
                failedDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                failedDialog.setTitle("Failled connecting server");
                failedDialog.setMessage("Please check your internet connection!");
                failedDialog.setPositiveButton("Try Again", new CnmRetryListener(BelneTraCnmActivity.this));
                failedDialog.setNegativeButton("Cancel", null);
                failedDialog.show();
            }
        });
    }

    /**
     * Setup order matters: the layout has to be set before any findViewById, and preferences must
     * exist before token and pidUser are read for the requests started further down.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opr_survei_cnm);
        setTitle("Survey Kepuasan CnM GL Superior Oleh Operator");
        // Published statically so other classes can reach the live screen; this is overwritten
        // each time the activity is recreated.
        currentActivity = this;
        // Used further down as the initial planned date text, in the same yyyy-MM-dd pattern the
        // date picker writes.
        todayDate = ViewUtils.formatNowDefault("yyyy-MM-dd");
        preferences = new SecurePreferences(this);
        token = preferences.getString("token");
        preferences.getString("district");
        pidUser = preferences.getString("pid_user");
        preferences.getString("");
        preferences.getString("name");
        // Starts at the current moment; onDateSet mutates it, so after a pick the date picker
        // reopens on the last chosen date.
        calendar = Calendar.getInstance();

        namaText = findViewById(R.id.nama);
        nrpText = findViewById(R.id.nrp);
        distrikText = findViewById(R.id.distrik);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        masterLayout = findViewById(R.id.rlt_master);
        otherAgainLayout = findViewById(R.id.lnr_other_again);
        pickGlLayout = findViewById(R.id.pick_gl_new);
        submitButton = findViewById(R.id.btn_submit);
        plannedDateInput = findViewById(R.id.tgl_rencana);
        plannedDatePicker = findViewById(R.id.pickTglRencana);
        superiorNrpInput = findViewById(R.id.nrp_gl_superior);
        superiorNameInput = findViewById(R.id.nama_gl_superior);
        otherInstructionInput = findViewById(R.id.other_intruksi);
        otherMaterialInput = findViewById(R.id.other_materi);
        satisfactionGroup = findViewById(R.id.rg_puas_severity);
        expectationGroup = findViewById(R.id.rg_ekspektasi_severity);
        tasteGroup = findViewById(R.id.rg_rasa_severity);
        explainGroup = findViewById(R.id.rg_jelasin_severity);
        performanceGroup = findViewById(R.id.rg_performa_severity);
        conveyGroup = findViewById(R.id.rg_menyampaikan_severity);
        signGroup = findViewById(R.id.rg_rambu_severity);
        opinionGroup = findViewById(R.id.rg_pendapat_severity);
        atmosphereGroup = findViewById(R.id.rg_suasana_severity);
        conversationGroup = findViewById(R.id.rg_percakapan_severity);
        difficultyGroup = findViewById(R.id.rg_kesulitan_severity);
        performanceSeverityGroup = findViewById(R.id.rg_performance_severity);
        groupSeverityGroup = findViewById(R.id.rg_group_severity);
        joinSeverityGroup = findViewById(R.id.rg_bergabung_severity);
        materialGroup = findViewById(R.id.rg_materi);
        satisfactionStrongAgree = findViewById(R.id.rb_puas_sangat);
        satisfactionAgree = findViewById(R.id.rb_puas_setuju);
        satisfactionDisagree = findViewById(R.id.rb_puas_tidak);
        // Buttons kept as locals, such as the "strongly disagree" and "no" options, are never read
        // after binding; their state is inferred in submitData from the other buttons in their
        // group.
        RadioButton satisfactionStrongDisagree = findViewById(R.id.rb_puas_sangat_tidak);
        expectationStrongAgree = findViewById(R.id.rb_ekspektasi_sangat);
        expectationAgree = findViewById(R.id.rb_ekspektasi_setuju);
        expectationDisagree = findViewById(R.id.rb_ekspektasi_tidak);
        RadioButton expectationStrongDisagree = findViewById(R.id.rb_ekspektasi_sangat_tidak);
        tasteStrongAgree = findViewById(R.id.rb_rasa_sangat);
        tasteAgree = findViewById(R.id.rb_rasa_setuju);
        tasteDisagree = findViewById(R.id.rb_rasa_tidak);
        RadioButton tasteStrongDisagree = findViewById(R.id.rb_rasa_sangat_tidak);
        explainYes = findViewById(R.id.rb_jelasin_Ya);
        RadioButton explainNo = findViewById(R.id.rb_jelasin_Tidak);
        performanceYes = findViewById(R.id.rb_performa_Ya);
        RadioButton performanceNo = findViewById(R.id.rb_performa_Tidak);
        conveyYes = findViewById(R.id.rb_menyampaikan_Ya);
        RadioButton conveyNo = findViewById(R.id.rb_menyampaikan_Tidak);
        understandYes = findViewById(R.id.rb_paham_Ya);
        RadioButton understandNo = findViewById(R.id.rb_paham_Tidak);
        opinionYes = findViewById(R.id.rb_pendapat_Ya);
        RadioButton opinionNo = findViewById(R.id.rb_pendapat_Tidak);
        atmosphereYes = findViewById(R.id.rb_suasana_Ya);
        RadioButton atmosphereNo = findViewById(R.id.rb_suasana_Tidak);
        conversationYes = findViewById(R.id.rb_percakapan_Ya);
        RadioButton conversationNo = findViewById(R.id.rb_percakapan_Tidak);
        difficultyYes = findViewById(R.id.rb_kesulitan_Ya);
        RadioButton difficultyNo = findViewById(R.id.rb_kesulitan_Tidak);
        RadioButton performanceSeverityYes = findViewById(R.id.rb_performance_Ya);
        RadioButton performanceSeverityNo = findViewById(R.id.rb_performance_Tidak);
        groupYes = findViewById(R.id.rb_group_Ya);
        RadioButton groupNo = findViewById(R.id.rb_group_Tidak);
        joinYes = findViewById(R.id.rb_bergabung_Ya);
        RadioButton joinNo = findViewById(R.id.rb_bergabung_Tidak);
        morReason = findViewById(R.id.rb_mor);
        fpiReason = findViewById(R.id.rb_fpi);
        safetyReason = findViewById(R.id.rb_safety);
        occReason = findViewById(R.id.rb_hasil_occ);
        followUpReason = findViewById(R.id.rb_followup);
        fatigueReason = findViewById(R.id.rb_fatiguecheck);
        incidentReason = findViewById(R.id.rb_insiden);
        copReason = findViewById(R.id.rb_cop);
        rejectWoReason = findViewById(R.id.rb_rejectwo);
        otherReason = findViewById(R.id.rb_other);

        // Checking any of the fixed reasons hides the free-text "other" layout. Unchecking does
        // nothing, so the layout's visibility follows whichever reason was checked most recently.
        morReason.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    otherAgainLayout.setVisibility(View.GONE);
                }
            }
        });
        fpiReason.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    otherAgainLayout.setVisibility(View.GONE);
                }
            }
        });
        safetyReason.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    otherAgainLayout.setVisibility(View.GONE);
                }
            }
        });
        occReason.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    otherAgainLayout.setVisibility(View.GONE);
                }
            }
        });
        followUpReason.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    otherAgainLayout.setVisibility(View.GONE);
                }
            }
        });
        fatigueReason.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    otherAgainLayout.setVisibility(View.GONE);
                }
            }
        });
        incidentReason.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    otherAgainLayout.setVisibility(View.GONE);
                }
            }
        });
        copReason.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    otherAgainLayout.setVisibility(View.GONE);
                }
            }
        });
        rejectWoReason.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    otherAgainLayout.setVisibility(View.GONE);
                }
            }
        });
        // The only reason that shows otherAgainLayout. For example, checking other and then fpi
        // first shows and then hides the field.
        otherReason.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    otherAgainLayout.setVisibility(View.VISIBLE);
                }
            }
        });


        // Puts the screen in its loading state, with the progress shown and the form and error
        // views hidden; nothing in this method shows masterLayout again, so changing that state is
        // left to the callbacks that receive this activity.
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);

        // The employee request uses the token and pidUser fields; its result is handled by
        // CnmEmployeeCallback, which is given this activity.
        ServiceBelneTra.getRetrofit().getEmpBelneTra(token, pidUser).enqueue(new CnmEmployeeCallback(BelneTraCnmActivity.this));

        // The same loading state is set again before the second request. The two requests run
        // concurrently, and their callbacks can arrive in either order.
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        // Fetches the general data with the token and user id read from preferences again;
        // CnmDataCallback receives this activity to apply the result.
        ServiceBelneTra.getRetrofit().getDataAllBelneTra(preferences.getString("token"), preferences.getString("pid_user")).enqueue(new CnmDataCallback(BelneTraCnmActivity.this));

        plannedDateInput.setText(todayDate);
        plannedDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the calendar's current fields. DatePicker months are
                // zero-based, like Calendar.MONTH, so a pick of 5 March arrives as month 2 and is
                // stored unchanged.
                DatePickerDialog datePickerDialog = new DatePickerDialog(BelneTraCnmActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // A US locale keeps the digits and pattern fixed, so the text stays
                        // yyyy-MM-dd whatever the device language is; ViewUtils.setFormattedDate
                        // gets the calendar, format and field to write into.
                        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        ViewUtils.setFormattedDate(calendar, formatDate, plannedDateInput);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        // Runs the checks in a fixed order, where only the first failing condition picks its
        // branch, and then shows either an info dialog or a confirmation whose Yes calls
        // submitData.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strEmpty = "";
                if (ViewUtils.isTextEmpty(plannedDateInput)) {
                    strEmpty = "";
                }else if (ViewUtils.isTextEmpty(superiorNrpInput)) {
                    strEmpty = "";
                }else if (ViewUtils.isTextEmpty(superiorNameInput)) {
                    strEmpty = "";
                }else if (satisfactionGroup.getCheckedRadioButtonId() == -1 || expectationGroup.getCheckedRadioButtonId() == -1
                        || tasteGroup.getCheckedRadioButtonId() == -1 || explainGroup.getCheckedRadioButtonId() == -1
                        || performanceGroup.getCheckedRadioButtonId() == -1 || conveyGroup.getCheckedRadioButtonId() == -1
                        || signGroup.getCheckedRadioButtonId() == -1 || opinionGroup.getCheckedRadioButtonId() == -1
                        || atmosphereGroup.getCheckedRadioButtonId() == -1 || conversationGroup.getCheckedRadioButtonId() == -1
                        || difficultyGroup.getCheckedRadioButtonId() == -1 || performanceSeverityGroup.getCheckedRadioButtonId() == -1
                        || groupSeverityGroup.getCheckedRadioButtonId() == -1 || joinSeverityGroup.getCheckedRadioButtonId() == -1
                        || ViewUtils.isTextEmpty(otherInstructionInput)) {
                    strEmpty = "";
                }else if (materialGroup.getCheckedRadioButtonId() == -1) {
                    strEmpty = "";
                }else if (ViewUtils.isTextEmpty(otherMaterialInput) && otherReason.isChecked()) {
                    strEmpty = "";
                }
                // Which dialog appears depends only on whether strEmpty ends up non-empty after
                // the chain, not on which check matched.
                if (!TextUtils.isEmpty(strEmpty)) {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(BelneTraCnmActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    infoDialog.setTopColorRes(R.color.rejected);
                    infoDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    infoDialog.setTitle("Info");
                    infoDialog.setMessage(strEmpty);
                    infoDialog.setPositiveButton("", null);
                    infoDialog.show();
                } else {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(BelneTraCnmActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setButtonsColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirm");
                    dialog.setMessage("Apakah Data Yang Anda Input Sudah Sesuai?");
                    // The actual send happens only here. Pressing Yes repeatedly calls submitData
                    // again, and each call creates a new UUID and a new request.
                    dialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitData();
                        }
                    });
                    dialog.setNegativeButton("", null);
                    dialog.show();
                }

            }
        });

        // Opens the selection popup over the form; each click builds a new popup and replaces
        // popupWindow.
        pickGlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BelneTraCnmActivity.showGlPopup(BelneTraCnmActivity.this);
            }
        });

    }

    /**
     * Shows the server's remark message with an image view and a positive button that gets a
     * CnmFinishListener holding the activity. It is static, so it needs the activity passed in as
     * the dialog context.
     */
    public static void showResultDialog(BelneTraCnmActivity belneTraCnmActivity, String strError) {
        ImageView imageView = new ImageView(belneTraCnmActivity);
        imageView.setImageResource(R.drawable.ic_smile);
        // Uses the onepama library's AppCompat light dialog theme, so the dialog style comes from
        // that module rather than this one.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(belneTraCnmActivity, com.calnovik.onepama.R.style.Theme_AppCompat_Light_Dialog);
        alertDialog.setMessage(strError);
        alertDialog.setPositiveButton("", new CnmFinishListener(belneTraCnmActivity));
        alertDialog.setView(imageView);
        alertDialog.create().show();
    }

}
