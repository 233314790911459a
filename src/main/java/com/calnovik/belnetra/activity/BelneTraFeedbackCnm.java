/*
 * Presents a fifteen-question feedback form, where each question is a radio group of four answers,
 * together with a date field. The form is then sent to the server with Retrofit. onCreate reads
 * the auth token and intent extras, binds every view into fields and starts the question request.
 * It then wires the date picker, the submit button and the cancel button. Submit checks that the
 * date is set and every group has an answer, then asks for confirmation before calling
 * submitFeedback. submitFeedback turns each group's checked button into a text value and posts
 * them all with pid and the displayed nrp. It reports the outcome in a dialog, so it depends on
 * the fields onCreate has already bound.
 */
package com.calnovik.belnetra.activity;

import app.text.ViewUtils;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.belnetra.callback.FeedbackMenuClickListener;
import app.belnetra.callback.FeedbackQuestionsCallback;
import app.shared.survey.listener.RetryClickListener;
import app.auth.account.DateFormatter;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.belnetra.R;
import com.calnovik.belnetra.api.ServiceBelneTra;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every view and value is kept in a public field, so onCreate must run before submitFeedback or
 * the click handlers can read them.
 */
public class BelneTraFeedbackCnm extends AppCompatActivity {

    public EditText tgl_rencana, txt_nrp_gl, txt_nama_gl;
    public SecurePreferences preferences;
    /**
     * Filled in onCreate from the intent and preferences; pid is sent with the submission, nrp_gl
     * appears in the action bar title, and token authorises the question request.
     */
    public String token, pid, nrp, nama_atasan, nrp_gl, nama_gl, currentDate, distrik;
    public TextView txt_nrp, txt_nama, txt_distrik, txt_flag;
    public RelativeLayout failled_connect, prgs_master, rlt_master, pickTglRencana;
    public LinearLayout lnr_no_data;
    public Button btn_submit, btn_cancel;
    /**
     * Starts at the current time and is overwritten by each date pick, so reopening the picker
     * opens on the last chosen date.
     */
    public Calendar calendar;
    public RecyclerView rvItem;

    /**
     * One group per question; a group whose getCheckedRadioButtonId is -1 has no answer and blocks
     * submission.
     */
    public RadioGroup rg_param_1, rg_param_2, rg_param_3, rg_param_4, rg_param_5, rg_param_6, rg_param_7, rg_param_8, rg_param_9,
            rg_param_10, rg_param_11, rg_param_12, rg_param_13, rg_param_14, rg_param_15;

    /**
     * Only three of the four answer buttons per question are fields; the fourth (rb_selalu_N)
     * stays local in onCreate because submitFeedback reaches that answer as the fallback when none
     * of these three is checked.
     */
    public RadioButton rb_jarang_1, rb_tidak_1, rb_sering_1;
    public RadioButton rb_jarang_2, rb_tidak_2, rb_sering_2;
    public RadioButton rb_jarang_3, rb_tidak_3, rb_sering_3;
    public RadioButton rb_jarang_4, rb_tidak_4, rb_sering_4;
    public RadioButton rb_jarang_5, rb_tidak_5, rb_sering_5;
    public RadioButton rb_jarang_6, rb_tidak_6, rb_sering_6;
    public RadioButton rb_jarang_7, rb_tidak_7, rb_sering_7;
    public RadioButton rb_jarang_8, rb_tidak_8, rb_sering_8;
    public RadioButton rb_jarang_9, rb_tidak_9, rb_sering_9;
    public RadioButton rb_jarang_10, rb_tidak_10, rb_sering_10;
    public RadioButton rb_jarang_11, rb_tidak_11, rb_sering_11;
    public RadioButton rb_jarang_12, rb_tidak_12, rb_sering_12;
    public RadioButton rb_jarang_13, rb_tidak_13, rb_sering_13;
    public RadioButton rb_jarang_14, rb_tidak_14, rb_sering_14;
    public RadioButton rb_jarang_15, rb_tidak_15, rb_sering_15;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opr_survei_feedback_cnm);

        // Today's date as yyyy-MM-dd, which becomes the default text of tgl_rencana, so the date
        // check passes unless the user clears the field.
        currentDate = DateFormatter.formatDate(new Date(), "yyyy-MM-dd");

        preferences = new SecurePreferences(this);
        // The token is passed to the question request below; submitFeedback reads it from
        // preferences again rather than from this field.
        token = preferences.getString("token");
        preferences.getString("district");
        preferences.getString("pid_user");
        preferences.getString("nrp");
        preferences.getString("name");
        Intent intent = getIntent();

        intent.getStringExtra("header");
        // getStringExtra returns null for an absent extra, so any of these fields can be null;
        // string concatenation then shows nrp_gl as "null" in the title.
        pid = intent.getStringExtra("pid");
        nrp = intent.getStringExtra("nrp_operator");
        nama_atasan = intent.getStringExtra("nama_operator");
        nrp_gl = intent.getStringExtra("nrp_gl");
        nama_gl = intent.getStringExtra("nama_gl");
        distrik = intent.getStringExtra("distrik");
        intent.getStringExtra("flag");
        intent.getStringExtra("status");

        calendar = Calendar.getInstance();
        txt_nrp = findViewById(R.id.txt_nrp);
        txt_nama = findViewById(R.id.txt_nama);
        txt_distrik = findViewById(R.id.txt_distrik);
        prgs_master = findViewById(R.id.prgs_master);
        failled_connect = findViewById(R.id.failled_connect);
        rlt_master = findViewById(R.id.rlt_master);
        LinearLayout lnr_other_again = findViewById(R.id.lnr_other_again);
        // Resolved through the com.calnovik.onepama R class instead of this module's R, so the id
        // must exist in that resource set.
        lnr_no_data = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        txt_flag = findViewById(R.id.txt_flag);
        btn_submit = findViewById(R.id.btn_submit);
        btn_cancel = findViewById(R.id.btn_cancel);

        tgl_rencana = findViewById(R.id.tgl_rencana);
        pickTglRencana = findViewById(R.id.pickTglRencana);
        txt_nrp_gl = findViewById(R.id.txt_nrp_gl);
        txt_nama_gl = findViewById(R.id.txt_nama_gl);
        rvItem = findViewById(R.id.rvItem);
        rg_param_1 = findViewById(R.id.rg_param_1);
        rg_param_2 = findViewById(R.id.rg_param_2);
        rg_param_3 = findViewById(R.id.rg_param_3);
        rg_param_4 = findViewById(R.id.rg_param_4);
        rg_param_5 = findViewById(R.id.rg_param_5);
        rg_param_6 = findViewById(R.id.rg_param_6);
        rg_param_7 = findViewById(R.id.rg_param_7);
        rg_param_8 = findViewById(R.id.rg_param_8);
        rg_param_9 = findViewById(R.id.rg_param_9);
        rg_param_10 = findViewById(R.id.rg_param_10);
        rg_param_11 = findViewById(R.id.rg_param_11);
        rg_param_12 = findViewById(R.id.rg_param_12);
        rg_param_13 = findViewById(R.id.rg_param_13);
        rg_param_14 = findViewById(R.id.rg_param_14);
        rg_param_15 = findViewById(R.id.rg_param_15);

        rb_tidak_1 = findViewById(R.id.rb_tidak_1);
        rb_tidak_2 = findViewById(R.id.rb_tidak_2);
        rb_tidak_3 = findViewById(R.id.rb_tidak_3);
        rb_tidak_4 = findViewById(R.id.rb_tidak_4);
        rb_tidak_5 = findViewById(R.id.rb_tidak_5);
        rb_tidak_6 = findViewById(R.id.rb_tidak_6);
        rb_tidak_7 = findViewById(R.id.rb_tidak_7);
        rb_tidak_8 = findViewById(R.id.rb_tidak_8);
        rb_tidak_9 = findViewById(R.id.rb_tidak_9);
        rb_tidak_10 = findViewById(R.id.rb_tidak_10);
        rb_tidak_11 = findViewById(R.id.rb_tidak_11);
        rb_tidak_12 = findViewById(R.id.rb_tidak_12);
        rb_tidak_13 = findViewById(R.id.rb_tidak_13);
        rb_tidak_14 = findViewById(R.id.rb_tidak_14);
        rb_tidak_15 = findViewById(R.id.rb_tidak_15);

        rb_jarang_1 = findViewById(R.id.rb_jarang_1);
        rb_jarang_2 = findViewById(R.id.rb_jarang_2);
        rb_jarang_3 = findViewById(R.id.rb_jarang_3);
        rb_jarang_4 = findViewById(R.id.rb_jarang_4);
        rb_jarang_5 = findViewById(R.id.rb_jarang_5);
        rb_jarang_6 = findViewById(R.id.rb_jarang_6);
        rb_jarang_7 = findViewById(R.id.rb_jarang_7);
        rb_jarang_8 = findViewById(R.id.rb_jarang_8);
        rb_jarang_9 = findViewById(R.id.rb_jarang_9);
        rb_jarang_10 = findViewById(R.id.rb_jarang_10);
        rb_jarang_11 = findViewById(R.id.rb_jarang_11);
        rb_jarang_12 = findViewById(R.id.rb_jarang_12);
        rb_jarang_13 = findViewById(R.id.rb_jarang_13);
        rb_jarang_14 = findViewById(R.id.rb_jarang_14);
        rb_jarang_15 = findViewById(R.id.rb_jarang_15);

        // These buttons are never read by name again; their answer is inferred in submitFeedback
        // when the other three buttons of a question are unchecked.
        RadioButton rb_selalu_1 = findViewById(R.id.rb_selalu_1);
        RadioButton rb_selalu_2 = findViewById(R.id.rb_selalu_2);
        RadioButton rb_selalu_3 = findViewById(R.id.rb_selalu_3);
        RadioButton rb_selalu_4 = findViewById(R.id.rb_selalu_4);
        RadioButton rb_selalu_5 = findViewById(R.id.rb_selalu_5);
        RadioButton rb_selalu_6 = findViewById(R.id.rb_selalu_6);
        RadioButton rb_selalu_7 = findViewById(R.id.rb_selalu_7);
        RadioButton rb_selalu_8 = findViewById(R.id.rb_selalu_8);
        RadioButton rb_selalu_9 = findViewById(R.id.rb_selalu_9);
        RadioButton rb_selalu_10 = findViewById(R.id.rb_selalu_10);
        RadioButton rb_selalu_11 = findViewById(R.id.rb_selalu_11);
        RadioButton rb_selalu_12 = findViewById(R.id.rb_selalu_12);
        RadioButton rb_selalu_13 = findViewById(R.id.rb_selalu_13);
        RadioButton rb_selalu_14 = findViewById(R.id.rb_selalu_14);
        RadioButton rb_selalu_15 = findViewById(R.id.rb_selalu_15);

        rb_sering_1 = findViewById(R.id.rb_sering_1);
        rb_sering_2 = findViewById(R.id.rb_sering_2);
        rb_sering_3 = findViewById(R.id.rb_sering_3);
        rb_sering_4 = findViewById(R.id.rb_sering_4);
        rb_sering_5 = findViewById(R.id.rb_sering_5);
        rb_sering_6 = findViewById(R.id.rb_sering_6);
        rb_sering_7 = findViewById(R.id.rb_sering_7);
        rb_sering_8 = findViewById(R.id.rb_sering_8);
        rb_sering_9 = findViewById(R.id.rb_sering_9);
        rb_sering_10 = findViewById(R.id.rb_sering_10);
        rb_sering_11 = findViewById(R.id.rb_sering_11);
        rb_sering_12 = findViewById(R.id.rb_sering_12);
        rb_sering_13 = findViewById(R.id.rb_sering_13);
        rb_sering_14 = findViewById(R.id.rb_sering_14);
        rb_sering_15 = findViewById(R.id.rb_sering_15);

        // Loading state: only the progress view is visible while the question request is in
        // flight. The callback is given this activity, so the views set here are reachable from
        // it.
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        rlt_master.setVisibility(View.GONE);
        rvItem.setVisibility(View.GONE);

        // enqueue is asynchronous, so onCreate continues and wires the listeners below before any
        // response arrives.
        ServiceBelneTra.getRetrofit().getQuestionFeedbackCnm(token).enqueue(
                new FeedbackQuestionsCallback(this)
        );


        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the back arrow, which onOptionsItemSelected turns into finish().
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Feedback CNM (" + nrp_gl + " )");
        }

        // Pre-fills the date so a user who never opens the picker still submits today's date.
        tgl_rencana.setText(currentDate);
        pickTglRencana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the calendar's current fields; Calendar.MONTH is zero-based,
                // and so is monthOfYear in onDateSet, so the values go straight back into calendar
                // without an offset.
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        BelneTraFeedbackCnm.this,
                        R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Example: picking the 5th day of the third month gives
                                // monthOfYear 2, and after formatting the field ends in "-03-05".
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                // Locale.US keeps the digits ASCII whatever the device locale,
                                // matching the yyyy-MM-dd text sent as feedback_date.
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                tgl_rencana.setText(format.format(calendar.getTime()));
                            }

                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays empty when the form is valid; any non-empty value selects the error dialog
                // below.
                String message = "";

                // The date check comes first, so when both the date and some answers are missing,
                // only the date message is shown.
                if (TextUtils.isEmpty(tgl_rencana.getText().toString())) {
                    message = "Tanggal Belum Dipilih";
                } else if (rg_param_1.getCheckedRadioButtonId() == -1 || rg_param_2.getCheckedRadioButtonId() == -1
                        || rg_param_3.getCheckedRadioButtonId() == -1 || rg_param_4.getCheckedRadioButtonId() == -1
                        || rg_param_5.getCheckedRadioButtonId() == -1 || rg_param_6.getCheckedRadioButtonId() == -1
                        || rg_param_7.getCheckedRadioButtonId() == -1 || rg_param_8.getCheckedRadioButtonId() == -1
                        || rg_param_9.getCheckedRadioButtonId() == -1 || rg_param_10.getCheckedRadioButtonId() == -1
                        || rg_param_11.getCheckedRadioButtonId() == -1 || rg_param_12.getCheckedRadioButtonId() == -1
                        || rg_param_13.getCheckedRadioButtonId() == -1 || rg_param_14.getCheckedRadioButtonId() == -1
                        || rg_param_15.getCheckedRadioButtonId() == -1) {
                    // Any single unanswered group of the fifteen produces this one message; it
                    // does not say which question is incomplete.
                    message = "Data belum lengkap, pilih salah satu !";
                }

                // Invalid input only shows an info dialog whose Ok button has no listener; nothing
                // is sent.
                if (!TextUtils.isEmpty(message)) {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(BelneTraFeedbackCnm.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.rejected);
                    dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    dialog.setTitle("Info");
                    dialog.setMessage(message);
                    dialog.setPositiveButton("Ok", null);
                    dialog.show();
                } else {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(BelneTraFeedbackCnm.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setButtonsColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirm");
                    dialog.setTitle("Confirm");
                    dialog.setMessage("Apakah Data Yang Anda Input Sudah Sesuai?");
                    // The request is sent only from this Yes button, so submitFeedback always runs
                    // after the validation above has passed.
                    dialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitFeedback();
                        }
                    });
                    // No closes the dialog and leaves the form as filled.
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });

        // Closes the screen without sending anything.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the request body from the current form state and posts it. The answers are read from
     * button states at call time, and the result is shown through showAlert or an error dialog.
     */
    public void submitFeedback() {

        String nrp_str, param_1, param_2, param_3, param_4, param_5, param_6, param_7, param_8, param_9, param_10, param_11, param_12, param_13, param_14, param_15;

        // The operator nrp sent to the server is the text shown in txt_nrp, not the nrp intent
        // extra kept in the field.
        nrp_str = txt_nrp.getText().toString();

        // Each question is resolved by testing its three stored buttons in order; when none is
        // checked the value falls back to "Selalu". Because the submit path has already ensured
        // one button per group is checked, that fallback corresponds to the fourth button.
        // Example: rb_jarang_1 checked gives "Jarang", and nothing among the three checked gives
        // "Selalu".
        if (rb_tidak_1.isChecked()) {
            param_1 = "Tidak";
        } else if (rb_jarang_1.isChecked()) {
            param_1 = "Jarang";
        } else if (rb_sering_1.isChecked()) {
            param_1 = "Sering";
        } else {
            param_1 = "Selalu";
        }

        if (rb_tidak_2.isChecked()) {
            param_2 = "Tidak";
        } else if (rb_jarang_2.isChecked()) {
            param_2 = "Jarang";
        } else if (rb_sering_2.isChecked()) {
            param_2 = "Sering";
        } else {
            param_2 = "Selalu";
        }

        if (rb_tidak_3.isChecked()) {
            param_3 = "Tidak";
        } else if (rb_jarang_3.isChecked()) {
            param_3 = "Jarang";
        } else if (rb_sering_3.isChecked()) {
            param_3 = "Sering";
        } else {
            param_3 = "Selalu";
        }

        if (rb_tidak_4.isChecked()) {
            param_4 = "Tidak";
        } else if (rb_jarang_4.isChecked()) {
            param_4 = "Jarang";
        } else if (rb_sering_4.isChecked()) {
            param_4 = "Sering";
        } else {
            param_4 = "Selalu";
        }

        if (rb_tidak_5.isChecked()) {
            param_5 = "Tidak";
        } else if (rb_jarang_5.isChecked()) {
            param_5 = "Jarang";
        } else if (rb_sering_5.isChecked()) {
            param_5 = "Sering";
        } else {
            param_5 = "Selalu";
        }

        if (rb_tidak_6.isChecked()) {
            param_6 = "Tidak";
        } else if (rb_jarang_6.isChecked()) {
            param_6 = "Jarang";
        } else if (rb_sering_6.isChecked()) {
            param_6 = "Sering";
        } else {
            param_6 = "Selalu";
        }

        if (rb_tidak_7.isChecked()) {
            param_7 = "Tidak";
        } else if (rb_jarang_7.isChecked()) {
            param_7 = "Jarang";
        } else if (rb_sering_7.isChecked()) {
            param_7 = "Sering";
        } else {
            param_7 = "Selalu";
        }

        if (rb_tidak_8.isChecked()) {
            param_8 = "Tidak";
        } else if (rb_jarang_8.isChecked()) {
            param_8 = "Jarang";
        } else if (rb_sering_8.isChecked()) {
            param_8 = "Sering";
        } else {
            param_8 = "Selalu";
        }

        if (rb_tidak_9.isChecked()) {
            param_9 = "Tidak";
        } else if (rb_jarang_9.isChecked()) {
            param_9 = "Jarang";
        } else if (rb_sering_9.isChecked()) {
            param_9 = "Sering";
        } else {
            param_9 = "Selalu";
        }


        // Same four-way mapping as the earlier questions; only the numeric suffix of the buttons
        // and the variable changes.
        if (rb_tidak_10.isChecked()) {
            param_10 = "Tidak";
        } else if (rb_jarang_10.isChecked()) {
            param_10 = "Jarang";
        } else if (rb_sering_10.isChecked()) {
            param_10 = "Sering";
        } else {
            param_10 = "Selalu";
        }

        if (rb_tidak_11.isChecked()) {
            param_11 = "Tidak";
        } else if (rb_jarang_11.isChecked()) {
            param_11 = "Jarang";
        } else if (rb_sering_11.isChecked()) {
            param_11 = "Sering";
        } else {
            param_11 = "Selalu";
        }

        if (rb_tidak_12.isChecked()) {
            param_12 = "Tidak";
        } else if (rb_jarang_12.isChecked()) {
            param_12 = "Jarang";
        } else if (rb_sering_12.isChecked()) {
            param_12 = "Sering";
        } else {
            param_12 = "Selalu";
        }


        if (rb_tidak_13.isChecked()) {
            param_13 = "Tidak";
        } else if (rb_jarang_13.isChecked()) {
            param_13 = "Jarang";
        } else if (rb_sering_13.isChecked()) {
            param_13 = "Sering";
        } else {
            param_13 = "Selalu";
        }


        if (rb_tidak_14.isChecked()) {
            param_14 = "Tidak";
        } else if (rb_jarang_14.isChecked()) {
            param_14 = "Jarang";
        } else if (rb_sering_14.isChecked()) {
            param_14 = "Sering";
        } else {
            param_14 = "Selalu";
        }


        // Last question; after this block all fifteen param variables are assigned, so the
        // compiler accepts their use in the map.
        if (rb_tidak_15.isChecked()) {
            param_15 = "Tidak";
        } else if (rb_jarang_15.isChecked()) {
            param_15 = "Jarang";
        } else if (rb_sering_15.isChecked()) {
            param_15 = "Sering";
        } else {
            param_15 = "Selalu";
        }


        // A spinner blocks the screen for the request; each response path and the failure path
        // dismisses it.
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        // The spinner's ProgressBar is looked up only after show(), when the dialog's views exist,
        // and its indeterminate drawable is tinted with the colour given here.
        ProgressBar mProgressBar = progress.findViewById(android.R.id.progress);
        Drawable progressDrawable = mProgressBar.getIndeterminateDrawable();
        progressDrawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // Keys for questions 1 to 9 are zero-padded (param_01 … param_09) while the local
        // variables are not; status is always sent as "1", and feedback_date is the field's text
        // in yyyy-MM-dd form.
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", pid);
        params.put("nrp_operator", nrp_str);
        params.put("param_01", param_1);
        params.put("param_02", param_2);
        params.put("param_03", param_3);
        params.put("param_04", param_4);
        params.put("param_05", param_5);
        params.put("param_06", param_6);
        params.put("param_07", param_7);
        params.put("param_08", param_8);
        params.put("param_09", param_9);
        params.put("param_10", param_10);
        params.put("param_11", param_11);
        params.put("param_12", param_12);
        params.put("param_13", param_13);
        params.put("param_14", param_14);
        params.put("param_15", param_15);
        params.put("status", "1");
        params.put("feedback_date", tgl_rencana.getText().toString());

        // The token is read from preferences again at send time, not taken from the field set in
        // onCreate.
        ServiceBelneTra.getRetrofit()
                .UpdateIsianFeedbackCnm(preferences.getString("token"), params)
                .enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                        // A success status carries the parsed ReturnValue as its body.
                        // Only that path shows the success alert with the server's remarks.
                        if (response.isSuccessful()) {
                            ReturnValue returnValue = response.body();
                            showAlert(BelneTraFeedbackCnm.this, returnValue.getRemarks());
                            progress.dismiss();
                        } else {
                            // response.toString() describes the HTTP response itself (status and
                            // request), not the error body content.
                            String errorText = response.toString();
                            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(BelneTraFeedbackCnm.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                            dialog.setTopColorRes(R.color.rejected);
                            dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                            dialog.setTitle("Harap lengkapi data !");
                            dialog.setMessage(errorText);
                    dialog.setPositiveButton("Ok", null);
                    dialog.show();
                            progress.dismiss();
                        }
                    }

                    // Reached when no HTTP response was obtained at all, as opposed to a
                    // non-success status, which is handled in onResponse.
                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        // The spinner is dismissed before the dialog appears so the retry choice
                        // is not hidden behind it.
                        progress.dismiss();
                        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(BelneTraFeedbackCnm.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        dialog.setTopColorRes(R.color.rejected);
                        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                        dialog.setTitle("Failled connecting server");
                        dialog.setMessage("Please check your internet connection!");
                        // Try Again is handed this activity through RetryClickListener; Cancel
                        // only closes the dialog.
                        dialog.setPositiveButton("Try Again", new RetryClickListener(BelneTraFeedbackCnm.this));
                        dialog.setNegativeButton("Cancel", null);
                        dialog.show();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up arrow enabled in onCreate closes the screen; the item is still passed to
        // super so its default handling runs too.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the server's remarks after a successful submit in a dialog with an icon view. It is
     * static but requires the activity itself, since both the dialog and FeedbackMenuClickListener
     * are built from it.
     */
    public static void showAlert(BelneTraFeedbackCnm context, String message) {

        ImageView image = new ImageView(context);
        image.setImageResource(R.drawable.ic_smile);

        AlertDialog.Builder builder;
        AlertDialog dialog;
        builder = new AlertDialog.Builder(context, com.calnovik.onepama.R.style.Theme_AppCompat_Light_Dialog);
        // params and builder are the same object, so the message, view and cancelable settings all
        // apply to the dialog that builder creates.
        AlertDialog.Builder params = builder;
        params.setMessage(message);

        // OK is the only button, and setCancelable(false) below stops back presses and outside
        // taps from closing the dialog, so this listener is the way out.
        builder.setPositiveButton("OK", new FeedbackMenuClickListener(context));

        params.setView(image);
        params.setCancelable(false);

        dialog = builder.create();
        dialog.show();
    }

}
