package com.calnovik.tangrat.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.tangrat.tangrat_tbl_get_master_question;
import com.calnovik.onepama.table.tangrat.tangrat_tbl_get_ref_answer;
import com.calnovik.onepama.table.tangrat.tangrat_tbl_get_ref_question;
import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.assessment.HarianClickListener;
import app.assessment.MasterQuestionCallback;
import app.assessment.MasterQuestionCallback26;
import app.assessment.SyncDataCallback;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The daily Covid-19 assessment (written from its callers in app.assessment): the district's question master is
 * synced into the local tables (SyncDataCallback), the menu question offers the master's menus, the chosen menu's
 * question is loaded with its answers as radio buttons, check boxes or a dropdown (MasterQuestionCallback), each
 * answer is kept by its question id (saveAnswer), and the submit button (HarianClickListener) sends the day's
 * answers with InsertDataAssesmentHarian. Beside the menu, the question card of menu 20 (MasterQuestionCallback26:
 * the question of the whole master's 13th entry) shows in the question area; its answer is the day's condition,
 * whose question follows (populateMenu20Submenu).
 */
public class TangratAssesmentHarian extends AppCompatActivity {

    public SecurePreferences securePrefs;
    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout connectFailedPanel, masterProgress, masterContainer;
    public TextView tanggalText, dropdownAnswerText, checkboxAnswerText, radioAnswerText;
    public LinearLayout menuLayout, questionContainer, secondQuestionContainer, thirdQuestionContainer, fourthQuestionContainer;
    public LinearLayout questionLayout;
    public LinearLayout cardRadio20;
    public RadioGroup menuRadioGroup, answerRadioGroup, radioGroup;
    public RadioButton answerRadioButton, selectedRadioButton, radioButton;
    public CheckBox checkBoxField;
    public Spinner answerSpinner;
    public List<String> answerItems;
    public ArrayAdapter<String> answerAdapter;
    public Button submitButton;

    public List<tangrat_tbl_get_ref_question> refQuestions;
    public List<tangrat_tbl_get_master_question> masterQuestions;
    public List<tangrat_tbl_get_ref_answer> refAnswers;

    public String tanggal;
    public String selectedMenu = "";
    /** The answers by question id, the menu's first. */
    public final Map<Integer, String> answers = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tangrat_assesment_harian);
        securePrefs = new SecurePreferences(this);
        tanggal = DateFormatter.formatDate(new Date(), "yyyy-MM-dd");

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            String header = getIntent().getStringExtra("header");
            ViewUtils.configureActionBarWithTitle(bar, true, true, header == null ? "Assesment Harian Covid-19" : header);
        }

        refreshLayout = findViewById(R.id.swipe_refresh);
        connectFailedPanel = findViewById(R.id.failled_connect);
        masterProgress = findViewById(R.id.prgs_master);
        masterContainer = findViewById(R.id.rlt_master);
        tanggalText = findViewById(R.id.txt_tanggal);
        menuLayout = findViewById(R.id.lnr_menu);
        cardRadio20 = findViewById(R.id.card_radio20);
        questionContainer = findViewById(R.id.lnr_question);
        secondQuestionContainer = findViewById(R.id.lnr_question2);
        thirdQuestionContainer = findViewById(R.id.lnr_question3);
        fourthQuestionContainer = findViewById(R.id.lnr_question4);
        dropdownAnswerText = findViewById(R.id.txt_dropdown_answer);
        checkboxAnswerText = findViewById(R.id.txt_checkbox_answer);
        radioAnswerText = findViewById(R.id.txt_radio_answer);
        submitButton = findViewById(R.id.btn_submit);

        tanggalText.setText(tanggal);
        submitButton.setOnClickListener(new HarianClickListener(this));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sync();
            }
        });
        sync();
    }

    /** Fetches the district's question master into the local tables; SyncDataCallback then rebuilds the menu. */
    public void sync() {
        connectFailedPanel.setVisibility(View.GONE);
        masterProgress.setVisibility(View.VISIBLE);
        masterContainer.setVisibility(View.GONE);
        ServiceTangrat.getRetrofit().getDataAssMasterHarian(securePrefs.getString("token"), securePrefs.getString("district"))
                .enqueue(new SyncDataCallback(this));
    }

    /**
     * Builds the menu question from the stored master: one choice per menu; a choice loads that menu's question. The
     * question area then shows menu 20's question card (the whole master from getMasterQuestion, MasterQuestionCallback26).
     */
    public static void refreshQuestionMenu(final TangratAssesmentHarian activity) {
        activity.refreshLayout.setRefreshing(false);
        activity.masterProgress.setVisibility(View.GONE);
        List<tangrat_tbl_get_master_question> masters = SugarRecord.listAll(tangrat_tbl_get_master_question.class);
        if (masters.isEmpty()) {
            activity.connectFailedPanel.setVisibility(View.VISIBLE);
            activity.masterContainer.setVisibility(View.GONE);
            return;
        }
        activity.connectFailedPanel.setVisibility(View.GONE);
        activity.masterContainer.setVisibility(View.VISIBLE);
        activity.menuLayout.removeAllViews();
        TextView label = new TextView(activity);
        label.setText(R.string.tangrat_menu_question);
        activity.menuLayout.addView(label);
        activity.menuRadioGroup = new RadioGroup(activity);
        List<Integer> seen = new ArrayList<>();
        for (final tangrat_tbl_get_master_question master : masters) {
            if (seen.contains(master.getMenu())) continue;
            seen.add(master.getMenu());
            RadioButton choice = new RadioButton(activity);
            choice.setId(View.generateViewId());
            choice.setText(master.getK_menu());
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.selectedMenu = master.getK_menu();
                    activity.answers.clear();
                    activity.cardRadio20.setVisibility(View.VISIBLE);
                    activity.questionContainer.removeAllViews();
                    ServiceTangrat.getRetrofit().getMasterbyIdQuestion(activity.securePrefs.getString("token"), master.getMenu())
                            .enqueue(new MasterQuestionCallback(activity, master.getK_menu()));
                }
            });
            activity.menuRadioGroup.addView(choice);
        }
        activity.menuLayout.addView(activity.menuRadioGroup);
        activity.questionContainer.removeAllViews();
        activity.cardRadio20.setVisibility(View.VISIBLE);
        ServiceTangrat.getRetrofit().getMasterQuestion(activity.securePrefs.getString("token"))
                .enqueue(new MasterQuestionCallback26(activity));
    }

    /**
     * The answer of menu 20's card is the day's condition: it is kept by its question id in place of earlier
     * answers, and the master rows of that answer (getMasterbyIdQuestionSubmenu) bring its question into the
     * question area, as a condition chosen from the menu does.
     */
    public static void populateMenu20Submenu(TangratAssesmentHarian activity, int idQuestion, String answer) {
        activity.selectedMenu = answer;
        activity.answers.clear();
        saveAnswer(activity, idQuestion, answer);
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionSubmenu(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new MasterQuestionCallback(activity, answer));
    }

    /** Keeps the answer of a question (a later answer of the same question replaces it). */
    public static void saveAnswer(TangratAssesmentHarian activity, int idQuestion, String answer) {
        activity.answers.put(idQuestion, answer);
    }

    /** Sends the day's menu and answers; refused on the screen while no menu is chosen or its question is unanswered. */
    public static void submitForm(final TangratAssesmentHarian activity) {
        if (activity.selectedMenu.isEmpty()) {
            ApiContainer.showErrorDialog(activity, "Harap memilih kondisi anda hari ini");
            return;
        }
        if (activity.answers.isEmpty()) {
            ApiContainer.showErrorDialog(activity, "Harap menjawab pertanyaan " + activity.selectedMenu);
            return;
        }
        HashMap<String, String> fields = new HashMap<>();
        fields.put("tanggal", activity.tanggal);
        fields.put("k_menu", activity.selectedMenu);
        for (Map.Entry<Integer, String> answer : activity.answers.entrySet()) {
            fields.put("q" + answer.getKey(), answer.getValue());
        }
        DateFormatter.showProgressDialog(activity, "Loading...");
        ServiceTangrat.getRetrofit().InsertDataAssesmentHarian(activity.securePrefs.getString("token"), fields).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                DateFormatter.progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null && response.body().status) {
                    ApiContainer.showSuccessWithCallback(activity, response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            dialog.dismissWithAnimation();
                            activity.setResult(RESULT_OK);
                            activity.finish();
                        }
                    });
                } else {
                    ApiContainer.showErrorDialog(activity, response.body() != null ? response.body().getRemarks()
                            : "There is something wrong, when trying to save data!");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                DateFormatter.progressDialog.dismiss();
                ApiContainer.showErrorDialog(activity, "Terdapat kesalah data, silahkan hubungi IT Site");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
