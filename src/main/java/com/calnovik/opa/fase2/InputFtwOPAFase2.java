/*
 * Runs a form screen where a user reviews sleep and wake times fetched from the server, answers
 * two yes/no questions and picks exactly one of nine status buttons, then submits everything as
 * one update request. Each time the screen resumes, loadData runs. It first copies the session
 * token into the "opa_fase2" preference store. If no nrp is stored there yet, it fetches the
 * profile. Otherwise it fetches the sleep data, fills the text views, and then requests the status
 * list through getInputFTW. The button handlers share state through the answer strings and nine
 * selection flags, which the save handler checks before building the request map. onDestroy clears
 * the profile values, so the next launch goes down the profile path again.
 */
package com.calnovik.opa.fase2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.ApiContainer;
import app.opa.fase2.ui.ProfileCallback;
import app.opa.fase2.ui.RemarksCallback;
import app.opa.fase2.ui.StatusSpinnerCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.MessageDialogHelper;
import app.auth.account.ModuleLauncher;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.opa.R;
import com.calnovik.opa.api.ServiceOPA;
import com.calnovik.opa.model.ClsModelOPAFase2;
import com.calnovik.opa.model.ResponseOPAFase2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputFtwOPAFase2 extends AppCompatActivity {

    /**
     * Filled by loadData from the stored name, nrp and posisi values. nrpText shows them as "nrp -
     * posisi".
     */
    public TextView nameText, nrpText;
    /**
     * Exactly one of failedLayout, progressLayout and mainLayout is switched on by each loadData
     * outcome, except the successful-data path, which leaves progress showing.
     */
    public LinearLayout failedLayout, progressLayout;
    public Button tryAgainButton;
    /**
     * The hour and minute views double as the data source for the save request, so whatever text
     * loadData writes into them is what gets submitted.
     */
    public TextView sleepDateText, sleepMonthText, sleepHourText, sleepMinuteText,
            yesterdaySleepDateText,yesterdaySleepMonthText,yesterdaySleepHourText,yesterdaySleepMinuteText,
            wakeDateText, wakeMonthText, wakeHourText, failedCodeText;
    /**
     * Hidden by default in the layout and shown in onCreate unless the stored district equals
     * "ABKL".
     */
    public CardView yesterdayCard;

    public Button medicineYesButton,
            medicineNoButton,
            problemYesButton,
            problemNoButton,
            saveButton;

    /**
     * fase2Prefs is the store named "opa_fase2". It holds the profile values this screen reads and
     * onDestroy removes. defaultPrefs is the default store, which is the source of token, pid_user
     * and the fallback nrp.
     */
    public SecurePreferences fase2Prefs, defaultPrefs;
    /**
     * Holds "IYA" or "TIDAK" once the matching button is tapped. The empty string means the
     * question is unanswered, and the save handler then refuses to continue.
     */
    public String medicineAnswer = "";
    public String problemAnswer = "";
    /**
     * Both values are copied from the sleep-data response in loadData and sent back unchanged as
     * jam_bangun_ftw and jam_tidur_ftw. They stay empty if that response never succeeded.
     */
    public String wakeTimeFtw = "";
    public String sleepTimeFtw = "";
    public RelativeLayout mainLayout;

    public Button status7Button, status8Button, status9Button;
    public Button settingButton, noSettingButton, trainingButton, bkoButton, induksiButton, othersButton;
    public MessageDialogHelper loadingDialog;

    /**
     * settingStatus is rebuilt on every confirmed save from the label of whichever status button
     * has its flag set to 1, and is sent as status_setting.
     */
    public String setting, settingStatus;
    /** "ya" when the MTBU mandatory PHD record exists, else "tidak" (PhdCallback). */
    public String tempValue;
    /**
     * Each status click handler writes all nine flags at once, setting its own to 1 and the other
     * eight to 0. After the first click, therefore, no flag is 2 and exactly one is 1.
     */
    public int settingSelected, noSettingSelected, trainingSelected, bkoSelected, induksiSelected, othersSelected;
    public int status7Selected, status8Selected, status9Selected;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // SplitCompat.installActivity makes code and resources from installed split APKs reachable
        // through this activity's context. It must run after super.attachBaseContext so the base
        // context exists.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * Builds a dialog that cannot be dismissed by tapping outside it, so the user must choose. Ok
     * opens another module through ModuleLauncher and closes this screen. Cancel only closes it.
     */
    public void showInfoDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialogFTW = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        infoDialogFTW.setIcon(R.drawable.ic_opa_operator);
        infoDialogFTW.setTitle("Info");
        infoDialogFTW.setMessage(message);
        infoDialogFTW.setCancelable(false);

        infoDialogFTW.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is passed to ModuleLauncher as a single string, with a class name
                // followed by "#header~FTW". finish() then removes this screen so returning does
                // not land on it again.
                new ModuleLauncher(com.calnovik.opa.fase2.InputFtwOPAFase2.this, "com.calnovik.general.mtbu.phd.activity.LoaderDataPHDNew#header~FTW");
                finish();
            }
        });

        infoDialogFTW.setNegativeButton("Cancel", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        infoDialogFTW.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opa_input_ftw_fase2);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Input FTW");
        }

        // The preference stores must exist before loadData runs in onResume, because loadData
        // writes the token into fase2Prefs straight away.
        fase2Prefs = new SecurePreferences(this, "opa_fase2");
        defaultPrefs = new SecurePreferences(this);
        loadingDialog = new MessageDialogHelper(this);

        nameText = findViewById(R.id.nama);
        nrpText = findViewById(R.id.nrp);

        mainLayout = findViewById(R.id.mainLayout);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        sleepDateText = findViewById(R.id.txt_tgl_jam_tidur);
        sleepMonthText = findViewById(R.id.txt_bln_jam_tidur);
        sleepHourText = findViewById(R.id.txt_jam_tidur);
        sleepMinuteText = findViewById(R.id.txt_menit_tidur);
        yesterdaySleepDateText = findViewById(R.id.txt_tgl_jam_tidur_kemarin);
        yesterdaySleepMonthText = findViewById(R.id.txt_tgl_bln_tidur_kemarin);
        yesterdaySleepHourText = findViewById(R.id.txt_jam_tidur_kemarin);
        yesterdaySleepMinuteText = findViewById(R.id.txt_menit_tidur_kemarin);
        wakeDateText = findViewById(R.id.txt_tgl_jam_bangun);
        wakeMonthText = findViewById(R.id.txt_bln_jam_bangun);
        wakeHourText = findViewById(R.id.txt_jam_bangun);
        medicineYesButton = findViewById(R.id.btn_obat_ya);
        medicineNoButton = findViewById(R.id.btn_obat_tdk);
        problemYesButton = findViewById(R.id.btn_masalah_ya);
        problemNoButton = findViewById(R.id.btn_masalah_tdk);
        saveButton = findViewById(R.id.btn_simpan);
        yesterdayCard = findViewById(R.id.cv_tidur_kemarin);
        failedCodeText = findViewById(com.calnovik.onepama.R.id.tv_failed_code);

        settingButton = findViewById(R.id.button_setting);
        noSettingButton = findViewById(R.id.button_no_setting);
        trainingButton = findViewById(R.id.button_training);
        bkoButton = findViewById(R.id.button_bko);
        induksiButton = findViewById(R.id.button_induksi);
        othersButton = findViewById(R.id.button_others);
        status7Button = findViewById(R.id.button_status7);
        status8Button = findViewById(R.id.button_status8);
        status9Button = findViewById(R.id.button_status9);

        // 2 = nothing chosen yet, 1 = this status chosen, 0 = another status chosen
        settingSelected = 2;
        // All nine flags start at 2, so the save handler's check fails until at least one status
        // button has been tapped.
        noSettingSelected = 2;
        trainingSelected = 2;
        bkoSelected = 2;
        induksiSelected = 2;
        othersSelected = 2;

        status7Selected = 2;
        status8Selected = 2;
        status9Selected = 2;

        // The yes/no pairs work as radio buttons. Tapping one paints it blue with white text,
        // resets its partner to white with the text1 color, and records the answer string that
        // goes into the request.
        medicineYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                medicineYesButton.setBackgroundResource(R.drawable.opa_button_blue);
                medicineYesButton.setTextColor(getResources().getColor(com.calnovik.onepama.R.color.white));
                medicineNoButton.setBackgroundResource(R.drawable.opa_button_white);
                medicineNoButton.setTextColor(getResources().getColor(com.calnovik.onepama.R.color.text1));
                medicineAnswer = "IYA";
            }
        });

        medicineNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                medicineYesButton.setBackgroundResource(R.drawable.opa_button_white);
                medicineYesButton.setTextColor(getResources().getColor(com.calnovik.onepama.R.color.text1));
                medicineNoButton.setBackgroundResource(R.drawable.opa_button_blue);
                medicineNoButton.setTextColor(getResources().getColor(com.calnovik.onepama.R.color.white));
                medicineAnswer = "TIDAK";
            }
        });

        problemYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                problemYesButton.setBackgroundResource(R.drawable.opa_button_blue);
                problemYesButton.setTextColor(getResources().getColor(com.calnovik.onepama.R.color.white));
                problemNoButton.setBackgroundResource(R.drawable.opa_button_white);
                problemNoButton.setTextColor(getResources().getColor(com.calnovik.onepama.R.color.text1));
                problemAnswer = "IYA";
            }
        });

        problemNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                problemYesButton.setBackgroundResource(R.drawable.opa_button_white);
                problemYesButton.setTextColor(getResources().getColor(com.calnovik.onepama.R.color.text1));
                problemNoButton.setBackgroundResource(R.drawable.opa_button_blue);
                problemNoButton.setTextColor(getResources().getColor(com.calnovik.onepama.R.color.white));
                problemAnswer = "TIDAK";
            }
        });

        // Validation runs in a fixed order and stops at the first failure. A sleep hour of exactly
        // "0" gives one dialog, a missing medicine or problem answer gives another, and no status
        // chosen gives a third. Only when all three pass does the confirmation banner appear.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact text "0" blocks the save. loadData writes String.valueOf of the
                // server's hour here, so a zero hour from the server stops the submission.
                if (sleepHourText.getText().toString().equals("0")) {
                    ApiContainer.showTitledDialog(InputFtwOPAFase2.this, "Info", "Data jam tidur tidak ditemukan.");
                } else {
                    // TextUtils.isEmpty treats both null and "" as empty, and both answer fields
                    // start as "".
                    if (!TextUtils.isEmpty(medicineAnswer) && !TextUtils.isEmpty(problemAnswer)){

                        // Because every status click writes all nine flags, this check passes as
                        // soon as any one status button has been tapped.
                        if(settingSelected != 2 && noSettingSelected != 2
                                && trainingSelected != 2 && bkoSelected != 2
                                && induksiSelected != 2 && othersSelected != 2
                                && status7Selected != 2 && status8Selected != 2
                                && status9Selected != 2){

                            // The request is sent only from the banner's confirm listener.
                            // Declining leaves the form and all selections as they are.
                            ApiContainer.showProblemBanner(com.calnovik.opa.fase2.InputFtwOPAFase2.this, "Konfirmasi", "Apakah anda yakin ?", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    // The loading dialog is shown before the request is queued.
                                    // This file never dismisses it, so that is left to the
                                    // response callback.
                                    loadingDialog.showMessage("Mohon tunggu...", "Save FTW...");

                                    // Exactly one flag is 1 after any click, so the order of this
                                    // chain does not change the result. For example, tapping
                                    // training and then bko leaves bkoSelected at 1 and the rest
                                    // at 0, so settingStatus becomes the bko button's label.
                                    if (settingSelected == 1){
                                        settingStatus = settingButton.getText().toString();
                                    } else if (noSettingSelected == 1){
                                        settingStatus = noSettingButton.getText().toString();
                                    } else if (trainingSelected == 1){
                                        settingStatus = trainingButton.getText().toString();
                                    } else if (bkoSelected == 1){
                                        settingStatus = bkoButton.getText().toString();
                                    } else if (induksiSelected == 1){
                                        settingStatus = induksiButton.getText().toString();
                                    } else if (othersSelected == 1){
                                        settingStatus = othersButton.getText().toString();
                                    } else if (status7Selected == 1){
                                        settingStatus = status7Button.getText().toString();
                                    } else if (status8Selected == 1){
                                        settingStatus = status8Button.getText().toString();
                                    } else if (status9Selected == 1){
                                        settingStatus = status9Button.getText().toString();
                                    } else {
                                        settingStatus = "";
                                    }

                                    // Times are sent as the displayed text, not as numbers. nrp
                                    // and distrik come from fase2Prefs, which the profile path of
                                    // loadData is expected to have filled.
                                    final HashMap<String, Object> formData = new HashMap<String, Object>();
                                    formData.put("nrp", fase2Prefs.getString("nrp"));
                                    formData.put("jam_tidur", sleepHourText.getText().toString());
                                    formData.put("jam_tidur_kemarin", yesterdaySleepHourText.getText().toString());
                                    formData.put("menit_tidur", sleepMinuteText.getText().toString());
                                    formData.put("menit_tidur_kemarin", yesterdaySleepMinuteText.getText().toString());
                                    formData.put("jam_bangun", wakeHourText.getText().toString());
                                    formData.put("minum_obat", medicineAnswer);
                                    formData.put("punya_masalah", problemAnswer);
                                    formData.put("distrik", fase2Prefs.getString("distrik"));
                                    formData.put("jam_tidur_ftw", sleepTimeFtw);
                                    formData.put("jam_bangun_ftw", wakeTimeFtw);
                                    formData.put("status_setting", settingStatus);

                                    // The token copied from defaultPrefs in loadData authorises
                                    // the call. RemarksCallback receives this activity and handles
                                    // the outcome.
                                    ServiceOPA.getClientOPA().UpdateFtwOPAFase2New(fase2Prefs.getString("token"), formData)
                                            .enqueue(new RemarksCallback(com.calnovik.opa.fase2.InputFtwOPAFase2.this));
                                }

                            });
                        } else {
                            ApiContainer.showTitledDialog(InputFtwOPAFase2.this, "Info", "Lengkapi status hari ini terlebih dahulu");
                        }
                    } else {
                        ApiContainer.showTitledDialog(InputFtwOPAFase2.this, "Info", "Lengkapi data terlebih dahulu");
                    }
                }
            }

        });

        // Retrying reruns the whole loadData flow, including the token copy and the choice between
        // the profile request and the sleep-data request.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // Evaluated once, at creation, using whatever district is stored at that moment. A
        // district stored later by the profile request does not re-run this check.
        if(!fase2Prefs.getString("distrik").equals("ABKL")){
            yesterdayCard.setVisibility(View.VISIBLE);
        }

        // Each status handler repeats the same pattern. It resets the other eight buttons to white
        // with black text and unpressed state, highlights its own button in blue with white text,
        // and sets its flag to 1 and the other eight to 0. Visual state and flags therefore always
        // agree on the single chosen status.
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noSettingButton.setPressed(false);
                noSettingButton.setBackgroundResource(R.drawable.opa_button_white);
                noSettingButton.setTextColor(Color.BLACK);

                trainingButton.setPressed(false);
                trainingButton.setBackgroundResource(R.drawable.opa_button_white);
                trainingButton.setTextColor(Color.BLACK);

                bkoButton.setPressed(false);
                bkoButton.setBackgroundResource(R.drawable.opa_button_white);
                bkoButton.setTextColor(Color.BLACK);

                induksiButton.setPressed(false);
                induksiButton.setBackgroundResource(R.drawable.opa_button_white);
                induksiButton.setTextColor(Color.BLACK);

                othersButton.setPressed(false);
                othersButton.setBackgroundResource(R.drawable.opa_button_white);
                othersButton.setTextColor(Color.BLACK);

                status7Button.setPressed(false);
                status7Button.setBackgroundResource(R.drawable.opa_button_white);
                status7Button.setTextColor(Color.BLACK);

                status8Button.setPressed(false);
                status8Button.setBackgroundResource(R.drawable.opa_button_white);
                status8Button.setTextColor(Color.BLACK);

                status9Button.setPressed(false);
                status9Button.setBackgroundResource(R.drawable.opa_button_white);
                status9Button.setTextColor(Color.BLACK);

                settingButton.setPressed(true);
                settingButton.setBackgroundResource(R.drawable.opa_button_blue);
                settingButton.setTextColor(Color.WHITE);

                noSettingSelected = 0;
                trainingSelected = 0;
                bkoSelected = 0;
                induksiSelected = 0;
                othersSelected = 0;

                status7Selected = 0;
                status8Selected = 0;
                status9Selected = 0;

                settingSelected = 1;
            }

        });

        // Same exclusive-selection pattern as settingButton, here for noSettingButton. Tapping it
        // after settingButton moves the 1 from settingSelected to noSettingSelected.
        noSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noSettingButton.setPressed(true);
                noSettingButton.setBackgroundResource(R.drawable.opa_button_blue);
                noSettingButton.setTextColor(Color.WHITE);

                trainingButton.setPressed(false);
                trainingButton.setBackgroundResource(R.drawable.opa_button_white);
                trainingButton.setTextColor(Color.BLACK);

                bkoButton.setPressed(false);
                bkoButton.setBackgroundResource(R.drawable.opa_button_white);
                bkoButton.setTextColor(Color.BLACK);

                induksiButton.setPressed(false);
                induksiButton.setBackgroundResource(R.drawable.opa_button_white);
                induksiButton.setTextColor(Color.BLACK);

                othersButton.setPressed(false);
                othersButton.setBackgroundResource(R.drawable.opa_button_white);
                othersButton.setTextColor(Color.BLACK);

                settingButton.setPressed(false);
                settingButton.setBackgroundResource(R.drawable.opa_button_white);
                settingButton.setTextColor(Color.BLACK);

                status7Button.setPressed(false);
                status7Button.setBackgroundResource(R.drawable.opa_button_white);
                status7Button.setTextColor(Color.BLACK);

                status8Button.setPressed(false);
                status8Button.setBackgroundResource(R.drawable.opa_button_white);
                status8Button.setTextColor(Color.BLACK);

                status9Button.setPressed(false);
                status9Button.setBackgroundResource(R.drawable.opa_button_white);
                status9Button.setTextColor(Color.BLACK);

                noSettingSelected = 1;
                trainingSelected = 0;
                bkoSelected = 0;
                induksiSelected = 0;
                othersSelected = 0;
                settingSelected = 0;

                status7Selected = 0;
                status8Selected = 0;
                status9Selected = 0;
            }

        });

        // Selecting training clears any earlier choice. If status9 was chosen first,
        // status9Selected drops from 1 to 0 and trainingSelected becomes 1.
        trainingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noSettingButton.setPressed(false);
                noSettingButton.setBackgroundResource(R.drawable.opa_button_white);
                noSettingButton.setTextColor(Color.BLACK);

                trainingButton.setPressed(true);
                trainingButton.setBackgroundResource(R.drawable.opa_button_blue);
                trainingButton.setTextColor(Color.WHITE);

                bkoButton.setPressed(false);
                bkoButton.setBackgroundResource(R.drawable.opa_button_white);
                bkoButton.setTextColor(Color.BLACK);

                induksiButton.setPressed(false);
                induksiButton.setBackgroundResource(R.drawable.opa_button_white);
                induksiButton.setTextColor(Color.BLACK);

                othersButton.setPressed(false);
                othersButton.setBackgroundResource(R.drawable.opa_button_white);
                othersButton.setTextColor(Color.BLACK);

                settingButton.setPressed(false);
                settingButton.setBackgroundResource(R.drawable.opa_button_white);
                settingButton.setTextColor(Color.BLACK);

                status7Button.setPressed(false);
                status7Button.setBackgroundResource(R.drawable.opa_button_white);
                status7Button.setTextColor(Color.BLACK);

                status8Button.setPressed(false);
                status8Button.setBackgroundResource(R.drawable.opa_button_white);
                status8Button.setTextColor(Color.BLACK);

                status9Button.setPressed(false);
                status9Button.setBackgroundResource(R.drawable.opa_button_white);
                status9Button.setTextColor(Color.BLACK);

                noSettingSelected = 0;
                trainingSelected = 1;
                bkoSelected = 0;
                induksiSelected = 0;
                othersSelected = 0;
                settingSelected = 0;

                status7Selected = 0;
                status8Selected = 0;
                status9Selected = 0;
            }

        });

        // Exclusive selection for bkoButton. The submitted status_setting becomes this button's
        // text.
        bkoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noSettingButton.setPressed(false);
                noSettingButton.setBackgroundResource(R.drawable.opa_button_white);
                noSettingButton.setTextColor(Color.BLACK);

                trainingButton.setPressed(false);
                trainingButton.setBackgroundResource(R.drawable.opa_button_white);
                trainingButton.setTextColor(Color.BLACK);

                bkoButton.setPressed(true);
                bkoButton.setBackgroundResource(R.drawable.opa_button_blue);
                bkoButton.setTextColor(Color.WHITE);

                induksiButton.setPressed(false);
                induksiButton.setBackgroundResource(R.drawable.opa_button_white);
                induksiButton.setTextColor(Color.BLACK);

                othersButton.setPressed(false);
                othersButton.setBackgroundResource(R.drawable.opa_button_white);
                othersButton.setTextColor(Color.BLACK);

                settingButton.setPressed(false);
                settingButton.setBackgroundResource(R.drawable.opa_button_white);
                settingButton.setTextColor(Color.BLACK);

                status7Button.setPressed(false);
                status7Button.setBackgroundResource(R.drawable.opa_button_white);
                status7Button.setTextColor(Color.BLACK);

                status8Button.setPressed(false);
                status8Button.setBackgroundResource(R.drawable.opa_button_white);
                status8Button.setTextColor(Color.BLACK);

                status9Button.setPressed(false);
                status9Button.setBackgroundResource(R.drawable.opa_button_white);
                status9Button.setTextColor(Color.BLACK);

                noSettingSelected = 0;
                trainingSelected = 0;
                bkoSelected = 1;
                induksiSelected = 0;
                othersSelected = 0;
                settingSelected = 0;

                status7Selected = 0;
                status8Selected = 0;
                status9Selected = 0;
            }

        });

        // Exclusive selection for induksiButton. All eight other flags are reset to 0.
        induksiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noSettingButton.setPressed(false);
                noSettingButton.setBackgroundResource(R.drawable.opa_button_white);
                noSettingButton.setTextColor(Color.BLACK);

                trainingButton.setPressed(false);
                trainingButton.setBackgroundResource(R.drawable.opa_button_white);
                trainingButton.setTextColor(Color.BLACK);

                bkoButton.setPressed(false);
                bkoButton.setBackgroundResource(R.drawable.opa_button_white);
                bkoButton.setTextColor(Color.BLACK);

                induksiButton.setPressed(true);
                induksiButton.setBackgroundResource(R.drawable.opa_button_blue);
                induksiButton.setTextColor(Color.WHITE);

                othersButton.setPressed(false);
                othersButton.setBackgroundResource(R.drawable.opa_button_white);
                othersButton.setTextColor(Color.BLACK);

                settingButton.setPressed(false);
                settingButton.setBackgroundResource(R.drawable.opa_button_white);
                settingButton.setTextColor(Color.BLACK);

                status7Button.setPressed(false);
                status7Button.setBackgroundResource(R.drawable.opa_button_white);
                status7Button.setTextColor(Color.BLACK);

                status8Button.setPressed(false);
                status8Button.setBackgroundResource(R.drawable.opa_button_white);
                status8Button.setTextColor(Color.BLACK);

                status9Button.setPressed(false);
                status9Button.setBackgroundResource(R.drawable.opa_button_white);
                status9Button.setTextColor(Color.BLACK);

                noSettingSelected = 0;
                trainingSelected = 0;
                bkoSelected = 0;
                induksiSelected = 1;
                othersSelected = 0;
                settingSelected = 0;

                status7Selected = 0;
                status8Selected = 0;
                status9Selected = 0;
            }

        });

        // Exclusive selection for othersButton. The label text is what the server receives, so
        // changing the button text in the layout changes the submitted value.
        othersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noSettingButton.setPressed(false);
                noSettingButton.setBackgroundResource(R.drawable.opa_button_white);
                noSettingButton.setTextColor(Color.BLACK);

                trainingButton.setPressed(false);
                trainingButton.setBackgroundResource(R.drawable.opa_button_white);
                trainingButton.setTextColor(Color.BLACK);

                bkoButton.setPressed(false);
                bkoButton.setBackgroundResource(R.drawable.opa_button_white);
                bkoButton.setTextColor(Color.BLACK);

                induksiButton.setPressed(false);
                induksiButton.setBackgroundResource(R.drawable.opa_button_white);
                induksiButton.setTextColor(Color.BLACK);

                othersButton.setPressed(true);
                othersButton.setBackgroundResource(R.drawable.opa_button_blue);
                othersButton.setTextColor(Color.WHITE);

                settingButton.setPressed(false);
                settingButton.setBackgroundResource(R.drawable.opa_button_white);
                settingButton.setTextColor(Color.BLACK);

                status7Button.setPressed(false);
                status7Button.setBackgroundResource(R.drawable.opa_button_white);
                status7Button.setTextColor(Color.BLACK);

                status8Button.setPressed(false);
                status8Button.setBackgroundResource(R.drawable.opa_button_white);
                status8Button.setTextColor(Color.BLACK);

                status9Button.setPressed(false);
                status9Button.setBackgroundResource(R.drawable.opa_button_white);
                status9Button.setTextColor(Color.BLACK);

                noSettingSelected = 0;
                trainingSelected = 0;
                bkoSelected = 0;
                induksiSelected = 0;
                othersSelected = 1;
                settingSelected = 0;

                status7Selected = 0;
                status8Selected = 0;
                status9Selected = 0;
            }

        });

        // status7Button shares the same mutually exclusive group as the six setting buttons, so
        // choosing it clears any setting choice as well.
        status7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noSettingButton.setPressed(false);
                noSettingButton.setBackgroundResource(R.drawable.opa_button_white);
                noSettingButton.setTextColor(Color.BLACK);

                trainingButton.setPressed(false);
                trainingButton.setBackgroundResource(R.drawable.opa_button_white);
                trainingButton.setTextColor(Color.BLACK);

                bkoButton.setPressed(false);
                bkoButton.setBackgroundResource(R.drawable.opa_button_white);
                bkoButton.setTextColor(Color.BLACK);

                induksiButton.setPressed(false);
                induksiButton.setBackgroundResource(R.drawable.opa_button_white);
                induksiButton.setTextColor(Color.BLACK);

                othersButton.setPressed(false);
                othersButton.setBackgroundResource(R.drawable.opa_button_white);
                othersButton.setTextColor(Color.BLACK);

                settingButton.setPressed(false);
                settingButton.setBackgroundResource(R.drawable.opa_button_white);
                settingButton.setTextColor(Color.BLACK);

                status7Button.setPressed(true);
                status7Button.setBackgroundResource(R.drawable.opa_button_blue);
                status7Button.setTextColor(Color.WHITE);

                status8Button.setPressed(false);
                status8Button.setBackgroundResource(R.drawable.opa_button_white);
                status8Button.setTextColor(Color.BLACK);

                status9Button.setPressed(false);
                status9Button.setBackgroundResource(R.drawable.opa_button_white);
                status9Button.setTextColor(Color.BLACK);

                noSettingSelected = 0;
                trainingSelected = 0;
                bkoSelected = 0;
                induksiSelected = 0;
                othersSelected = 0;
                settingSelected = 0;

                status7Selected = 1;
                status8Selected = 0;
                status9Selected = 0;
            }

        });

        // Marks status8 as the chosen status through its blue background and a flag of 1.
        status8Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noSettingButton.setPressed(false);
                noSettingButton.setBackgroundResource(R.drawable.opa_button_white);
                noSettingButton.setTextColor(Color.BLACK);

                trainingButton.setPressed(false);
                trainingButton.setBackgroundResource(R.drawable.opa_button_white);
                trainingButton.setTextColor(Color.BLACK);

                bkoButton.setPressed(false);
                bkoButton.setBackgroundResource(R.drawable.opa_button_white);
                bkoButton.setTextColor(Color.BLACK);

                induksiButton.setPressed(false);
                induksiButton.setBackgroundResource(R.drawable.opa_button_white);
                induksiButton.setTextColor(Color.BLACK);

                othersButton.setPressed(false);
                othersButton.setBackgroundResource(R.drawable.opa_button_white);
                othersButton.setTextColor(Color.BLACK);

                settingButton.setPressed(false);
                settingButton.setBackgroundResource(R.drawable.opa_button_white);
                settingButton.setTextColor(Color.BLACK);

                status7Button.setPressed(false);
                status7Button.setBackgroundResource(R.drawable.opa_button_white);
                status7Button.setTextColor(Color.BLACK);

                status8Button.setPressed(false);
                status8Button.setBackgroundResource(R.drawable.opa_button_blue);
                status8Button.setTextColor(Color.WHITE);

                status9Button.setPressed(false);
                status9Button.setBackgroundResource(R.drawable.opa_button_white);
                status9Button.setTextColor(Color.BLACK);

                noSettingSelected = 0;
                trainingSelected = 0;
                bkoSelected = 0;
                induksiSelected = 0;
                othersSelected = 0;
                settingSelected = 0;

                status7Selected = 0;
                status8Selected = 1;
                status9Selected = 0;
            }

        });

        // Exclusive selection for status9Button. It is the last branch the save chain checks.
        status9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noSettingButton.setPressed(false);
                noSettingButton.setBackgroundResource(R.drawable.opa_button_white);
                noSettingButton.setTextColor(Color.BLACK);

                trainingButton.setPressed(false);
                trainingButton.setBackgroundResource(R.drawable.opa_button_white);
                trainingButton.setTextColor(Color.BLACK);

                bkoButton.setPressed(false);
                bkoButton.setBackgroundResource(R.drawable.opa_button_white);
                bkoButton.setTextColor(Color.BLACK);

                induksiButton.setPressed(false);
                induksiButton.setBackgroundResource(R.drawable.opa_button_white);
                induksiButton.setTextColor(Color.BLACK);

                othersButton.setPressed(false);
                othersButton.setBackgroundResource(R.drawable.opa_button_white);
                othersButton.setTextColor(Color.BLACK);

                settingButton.setPressed(false);
                settingButton.setBackgroundResource(R.drawable.opa_button_white);
                settingButton.setTextColor(Color.BLACK);

                status7Button.setPressed(false);
                status7Button.setBackgroundResource(R.drawable.opa_button_white);
                status7Button.setTextColor(Color.BLACK);

                status8Button.setPressed(false);
                status8Button.setBackgroundResource(R.drawable.opa_button_white);
                status8Button.setTextColor(Color.BLACK);

                status9Button.setPressed(true);
                status9Button.setBackgroundResource(R.drawable.opa_button_blue);
                status9Button.setTextColor(Color.WHITE);

                noSettingSelected = 0;
                trainingSelected = 0;
                bkoSelected = 0;
                induksiSelected = 0;
                othersSelected = 0;
                settingSelected = 0;

                status7Selected = 0;
                status8Selected = 0;
                status9Selected = 1;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume re-copies the token from defaultPrefs and refreshes the form,
        // so values changed on another screen appear when the user returns.
        loadData();
    }

    /**
     * A child activity started with this code that returns RESULT_OK makes this screen pass
     * RESULT_OK to its own caller and close.
     */
    public int requestCode = 102;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode){
            if (resultCode == RESULT_OK){
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes the screen instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every resume and on retry. Which request it sends depends on whether fase2Prefs
     * already holds an nrp, and it always shows the progress layout first so stale data is hidden
     * while waiting.
     */
    public final void loadData() {

        // Token and pid_user are copied on every call because onDestroy does not clear them. This
        // keeps the "opa_fase2" copy in step with the current session.
        fase2Prefs.putString2("token", defaultPrefs.getString("token"));
        fase2Prefs.putString2("pid_user", defaultPrefs.getString("pid_user"));

        // An empty nrp means the profile has not been loaded since the last onDestroy. The profile
        // request then uses the nrp from defaultPrefs, and ProfileCallback handles the response.
        if (TextUtils.isEmpty(fase2Prefs.getString("nrp"))){

            // Sets the attendance_ftw flag in the default store only on this profile path, before
            // the request is sent.
            defaultPrefs.putBoolean2("attendance_ftw", true);
            failedLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            ServiceOPA.getClientOPA().GetProfileOPAFase2(fase2Prefs.getString("token"), defaultPrefs.getString("nrp"))
                    .enqueue(new ProfileCallback(this));

        } else {
            failedLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);

            // The sleep-data request uses the nrp already held in fase2Prefs, so it depends on an
            // earlier profile load having stored it.
            final Call<ResponseOPAFase2> profileCall = ServiceOPA.getClientOPA().GetInfoJamTidurOPAFase2(fase2Prefs.getString("token"), fase2Prefs.getString("nrp"));
            profileCall.enqueue(new Callback<ResponseOPAFase2>() {
                @Override
                public void onFailure(Call<ResponseOPAFase2> call, Throwable t) {
                    // A network failure has no HTTP status, so 522 is passed to setErrorCode for
                    // display in failedCodeText.
                    failedLayout.setVisibility(View.VISIBLE);
                    mainLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(com.calnovik.opa.fase2.InputFtwOPAFase2.this, 522, failedCodeText);
                }

                @Override
                public void onResponse(Call<ResponseOPAFase2> call, Response<ResponseOPAFase2> response) {
                    // Retrofit leaves body() null for non-2xx responses, which falls through to
                    // the error branch that shows the real HTTP code.
                    if (response.body() != null) {
                        if (response.body().isStatus()) {
                            ClsModelOPAFase2.DataFTW ftw = response.body().getHasilFtw();
                            fase2Prefs.getString("name");
                            fase2Prefs.getString("nrp");

                            nameText.setText(fase2Prefs.getString("name"));
                            nrpText.setText(new StringBuilder().append(fase2Prefs.getString("nrp")).append(" - ").append(fase2Prefs.getString("posisi")).toString());
                            // Hour and minute values go through String.valueOf, so the save check
                            // compares against their text form. A zero hour appears as "0".
                            sleepHourText.setText(String.valueOf(ftw.getJam_tidur()));
                            sleepMinuteText.setText(String.valueOf(ftw.getMenit_tidur()));

                            yesterdaySleepHourText.setText(String.valueOf(ftw.getJam_tidur_kemarin()));
                            yesterdaySleepMinuteText.setText(String.valueOf(ftw.getMenit_tidur_kemarin()));

                            // The wake date reuses the current-day date and month, the same values
                            // shown for tonight's sleep.
                            wakeHourText.setText(ftw.getJam_bangun());

                            sleepDateText.setText(ftw.getTgl_sekarang());
                            sleepMonthText.setText(ftw.getBln_sekarang());

                            yesterdaySleepDateText.setText(ftw.getTgl_kemarin());
                            yesterdaySleepMonthText.setText(ftw.getBln_kemarin());

                            wakeDateText.setText(ftw.getTgl_sekarang());
                            wakeMonthText.setText(ftw.getBln_sekarang());

                            // These two values are kept only for the save request and are never
                            // displayed.
                            wakeTimeFtw = ftw.getJam_bangun_ftw();
                            sleepTimeFtw = ftw.getJam_tidur_ftw();

                            // This branch does not reveal mainLayout. The progress layout stays
                            // visible until the status-list callback started by getInputFTW has
                            // run.
                            getInputFTW();

                        } else {
                            // A false status hides all three layouts and shows the server's
                            // remarks. Confirming that dialog closes the screen, so the form is
                            // never shown.
                            Log.d("OPA", "onResponse: " + response.body().getError());
                            failedLayout.setVisibility(View.GONE);
                            mainLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);

                            ApiContainer.showTitledDialogWithCallback(com.calnovik.opa.fase2.InputFtwOPAFase2.this, "Info", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    finish();
                                }
                            });

                        }
                    } else {
                        // The HTTP code from the response is shown in failedCodeText, and the
                        // retry button stays available.
                        failedLayout.setVisibility(View.VISIBLE);
                        mainLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(com.calnovik.opa.fase2.InputFtwOPAFase2.this, response.code(), failedCodeText);
                    }
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing nrp makes the next loadData take the profile path again. The other removed keys
        // are the profile-derived values that this screen and its callbacks read.
        fase2Prefs.remove2("nrp");
        fase2Prefs.remove2("name");
        fase2Prefs.remove2("distrik");
        fase2Prefs.remove2("posisi");
        fase2Prefs.remove2("profilePosition");
        fase2Prefs.remove2("listShift");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void getInputFTW(){
        // The status list comes from the MTBU client, not the OPA client, using the same token.
        // StatusSpinnerCallback receives this activity to act on the result.
        ServiceOPA.getClientMtbu().getListStatusFTWInput(fase2Prefs.getString("token"))
                .enqueue(new StatusSpinnerCallback(this));
    }

    /**
     * Gives code holding a reference to this activity a static way to rerun the full loadData flow
     * on it.
     */
    public static void reloadData(com.calnovik.opa.fase2.InputFtwOPAFase2 inputFtwOPAFase2) {
        inputFtwOPAFase2.loadData();
    }

}
