package com.calnovik.tangrat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.assessment.AbsenceDialogClickListener;
import app.assessment.AssesmentClickListener;
import app.assessment.AssesmentCloseListener;
import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Covid-19 self assessment (TangratMenu's "Assesment" tile, KesehatanHarianPositif's health
 * link): the questions of getQuestion, each with the choices of getAnswerbyQuestion as a radio
 * group; the submit button (AssesmentClickListener) sends the answers with InsertDataSF, each
 * under its question's category, and then asks whether to go on to the attendance
 * (AbsenceDialogClickListener); the close button (AssesmentCloseListener) leaves.
 */
public class TangratAssesment extends AppCompatActivity {

    public SecurePreferences preferences;
    public LinearLayout questionLayout;
    public RelativeLayout loadingLayout, failedConnectLayout;
    public Button submitButton, closeButton;
    public TextView nameText, dateText;
    public final List<ClsGetRefQuestion> questions = new ArrayList<>();
    public final List<RadioGroup> answerGroups = new ArrayList<>();
    public String tanggal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tangrat_assesment);
        String header = getIntent().getStringExtra("header");
        setTitle(header == null ? "Form Assesment Covid-19" : header);
        preferences = new SecurePreferences(this);

        questionLayout = findViewById(R.id.lnr_question);
        loadingLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        submitButton = findViewById(R.id.btn_submit);
        closeButton = findViewById(R.id.btn_close);
        nameText = findViewById(R.id.txt_nama);
        dateText = findViewById(R.id.txt_tanggal);

        tanggal = DateFormatter.format(new Date(), "yyyy-MM-dd");
        nameText.setText(preferences.getString("nrp") + " - " + preferences.getString("name"));
        dateText.setText(tanggal);
        submitButton.setOnClickListener(new AssesmentClickListener(this));
        closeButton.setOnClickListener(new AssesmentCloseListener(this));
        findViewById(R.id.btn_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadQuestions();
            }
        });
        loadQuestions();
    }

    /** Loads the questions, then each question's choices into its radio group. */
    public void loadQuestions() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        submitButton.setEnabled(false);
        questionLayout.removeAllViews();
        questions.clear();
        answerGroups.clear();
        final String token = preferences.getString("token");
        ServiceTangrat.getRetrofit().getQuestion(token).enqueue(new Callback<List<ClsGetRefQuestion>>() {
            @Override
            public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
                loadingLayout.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                for (ClsGetRefQuestion question : response.body()) {
                    TextView label = new TextView(TangratAssesment.this);
                    label.setText((questions.size() + 1) + ". " + question.getQuestion());
                    final RadioGroup group = new RadioGroup(TangratAssesment.this);
                    questionLayout.addView(label);
                    questionLayout.addView(group);
                    questions.add(question);
                    answerGroups.add(group);
                    ServiceTangrat.getRetrofit().getAnswerbyQuestion(token, question.getId_question()).enqueue(new Callback<List<ClsGetRefAnswer>>() {
                        @Override
                        public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
                            if (!response.isSuccessful() || response.body() == null) return;
                            for (ClsGetRefAnswer answer : response.body()) {
                                RadioButton choice = new RadioButton(TangratAssesment.this);
                                choice.setId(View.generateViewId());
                                choice.setText(answer.getAnswer());
                                group.addView(choice);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
                            failedConnectLayout.setVisibility(View.VISIBLE);
                        }
                    });
                }
                submitButton.setEnabled(!questions.isEmpty());
            }

            @Override
            public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sends the answers (InsertDataSF): nrp, nama, district, tanggal and each question's chosen
     * answer under its category. Refused with a message while a question has no answer.
     */
    public static void submitForm(final TangratAssesment assesment) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < assesment.questions.size(); i++) {
            RadioGroup group = assesment.answerGroups.get(i);
            RadioButton chosen = group.findViewById(group.getCheckedRadioButtonId());
            if (chosen == null) {
                ApiContainer.showErrorDialog(assesment, "Pertanyaan nomor " + (i + 1) + " belum dijawab");
                return;
            }
            map.put(assesment.questions.get(i).getCategory(), chosen.getText().toString());
        }
        map.put("nrp", assesment.preferences.getString("nrp"));
        map.put("nama", assesment.preferences.getString("name"));
        map.put("district", assesment.preferences.getString("district"));
        map.put("tanggal", assesment.tanggal);

        DateFormatter.showLoading(assesment, "Loading...");
        ServiceTangrat.getRetrofit().InsertDataSF(assesment.preferences.getString("token"), map).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try { DateFormatter.progressDialog.dismiss(); } catch (Exception ex) { }
                ReturnValue result = response.body();
                if (!response.isSuccessful() || result == null || !result.isStatus()) {
                    ApiContainer.showErrorDialog(assesment, result == null ? "Error Code: " + response.code() : result.getRemarks());
                    return;
                }
                LovelyStandardDialog dialog = new LovelyStandardDialog(assesment, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(com.calnovik.onepama.R.color.approved);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_white);
                dialog.setTitle("Info")
                        .setMessage(result.getRemarks())
                        .setPositiveButton("OK", new AbsenceDialogClickListener(assesment))
                        .show();
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try { DateFormatter.progressDialog.dismiss(); } catch (Exception ex) { }
                ApiContainer.showErrorDialog(assesment, "Failled connecting server");
            }
        });
    }
}
