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
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.assessment.AddMauClickListener;
import app.assessment.AddTahuClickListener;
import app.assessment.AssessmentQuestionCallback;
import app.assessment.Menu18QuestionCallback;
import app.assessment.DistrictClickListener;
import app.assessment.HarianClickListener;
import app.assessment.FilterAdapter;
import app.assessment.Level2QuestionCallback;
import app.assessment.Level2QuestionCallback3;
import app.assessment.LevelQuestionCallback;
import app.assessment.MasterQuestionCallback;
import app.assessment.Menu12Level1Callback;
import app.assessment.Menu01QuestionCallback;
import app.assessment.Menu14Level1Callback;
import app.assessment.Menu15Level2Callback;
import app.assessment.Menu12aQuestionCallback;
import app.assessment.Menu14SubmenuCallback;
import app.assessment.Menu13QuestionCallback;
import app.assessment.Menu15Level1Callback;
import app.assessment.Menu12QuestionCallback;
import app.assessment.Menu16Level1Callback;
import app.assessment.Menu14QuestionCallback;
import app.assessment.Menu12aLevel1Callback;
import app.assessment.Menu15QuestionCallback;
import app.assessment.Menu16QuestionCallback;
import app.assessment.Menu19Level1Callback;
import app.assessment.Menu17QuestionCallback;
import app.assessment.Menu19QuestionCallback;
import app.assessment.Menu17Level1Callback;
import app.assessment.Menu20Level2Callback;
import app.assessment.Menu20QuestionCallback;
import app.assessment.Menu12aSubmenuCallback;
import app.assessment.Menu13SubmenuCallback;
import app.assessment.Menu17Level2Callback;
import app.assessment.Menu01SubmenuCallback;
import app.assessment.Menu15SubmenuCallback;
import app.assessment.Menu18SubmenuCallback;
import app.assessment.Menu19SubmenuCallback;
import app.assessment.Menu01Level1Callback;
import app.assessment.QuestionLevel2Callback;
import app.assessment.QuestionLevel2PanelCallback;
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
 * answers with InsertDataAssesmentHarian. Beside the menu, the question card of menu 20 (Menu20QuestionCallback:
 * the question of the whole master's 13th entry) shows in the question area; its answer is the day's condition,
 * whose question follows (populateMenu20Submenu) with its level-1 question (AddMauClickListener). The question card
 * of menu 01 (Menu01QuestionCallback: the master's 3rd entry, in cardRadio01) offers a condition too: its answer
 * brings the condition's submenu question into the card (populateMenu01Submenu, Menu01SubmenuCallback), whose
 * answer brings its level-1 question (populateMenu01Level1, Menu01Level1Callback). Below it, the question card of menu 12a
 * (loadMenu12aCard: the master's 4th entry, in cardRadio12a, Menu12aQuestionCallback) offers a condition too: its answer
 * brings its submenu question into the card (populateMenu12aSubmenu, Menu12aSubmenuCallback), whose answer brings its
 * level-1 question (populateMenu12aLevel1, Menu12aLevel1Callback). Below it, the question card of menu 13 (Menu13QuestionCallback:
 * the question of the master's 5th entry, in cardRadio12) offers another condition: its answer brings the
 * condition's submenu question (populateMenu13Submenu, Menu13SubmenuCallback), whose answer brings the level-1
 * question (populateMenu13Level1, AssessmentQuestionCallback), whose answer brings the level-2 question
 * (populateMenu13Level2, QuestionLevel2Callback). Below that, the question card of menu 15
 * (Menu15QuestionCallback: the question of the master's 8th entry, in cardRadio15) offers a condition too: its
 * answer brings the condition's submenu question into the card's submenu area (populateMenu15Submenu,
 * Menu15SubmenuCallback), whose answer is kept. Below that, the question card of menu 14
 * (Menu14QuestionCallback: the question of the master's 7th entry, in cardRadio14) is a condition card as card
 * 20 is: its answer brings that condition's submenu question into the card (populateMenu14Submenu,
 * Menu14SubmenuCallback, for the answer "Tidak ada"), whose answer brings its level-1 question (populateMenu14Level1,
 * Menu14Level1Callback). Below that,
 * the question card of menu 16 (Menu16QuestionCallback: the master's 9th entry, in cardRadio16, its answers by
 * QuestionListCallback and AnswerListCallback) is one too (populateMenu16Submenu), and so is the question card of
 * menu 17 below it (Menu17QuestionCallback: the master's 10th entry, in cardRadio17, its answers by
 * QuestionLoadCallback and AnswerLoadCallback; populateMenu17Submenu, with its level-1 question, Menu17Level1Callback, whose answer brings the level-2
 * question, populateMenu17Level2, Menu17Level2Callback), and so is the question card of menu 18 below
 * that (Menu18QuestionCallback: the master's 11th entry, in cardRadio18), whose answer brings the condition's
 * submenu question into the card (populateMenu18Submenu, Menu18SubmenuCallback), whose answer brings its level-1
 * question (populateMenu18Level1, AddTahuClickListener). Last, the
 * question card of menu 12 (Menu12QuestionCallback: the master's 6th entry, shown in cardRadio13): its answer is the
 * condition and brings its level-1 question (populateMenu12Submenu, Menu12Level1Callback). Below it the question
 * card of menu 19 (Menu19QuestionCallback: the master's 12th entry, in cardRadio19): its answer is the condition
 * and brings its submenu question into the card (populateMenu19Submenu, Menu19SubmenuCallback), whose answer
 * brings the level-1 question into the level-1 area (populateMenu19Level1, Menu19Level1Callback). The level-1 answers of
 * cards 20, 18 and 12 bring a level-2 question (Menu20Level2Callback, FilterAdapter, LevelQuestionCallback). Each step
 * keeps its answer by question id.
 */
public class TangratAssesmentHarian extends AppCompatActivity {

    public SecurePreferences securePrefs;
    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout connectFailedPanel, masterProgress, masterContainer;
    public TextView tanggalText, dropdownAnswerText, checkboxAnswerText, radioAnswerText;
    public LinearLayout menuLayout, questionContainer, secondQuestionContainer, thirdQuestionContainer, fourthQuestionContainer;
    public LinearLayout questionLayout;
    public LinearLayout cardRadio20;
    /** Card 20's level-1 step (AddMauClickListener, in secondQuestionContainer): the block its question is built in and its radio group. */
    public LinearLayout level1Question20;
    public RadioGroup level1RadioGroup20;
    /** Card 13: its card, the container of its question, its own question layout and radio group. */
    public LinearLayout cardRadio12, containerView, questionLayout12;
    public RadioGroup radioGroup12;
    /**
     * Card 15: its card, its question layout and radio group, the block its question and answers are built in; its
     * submenu area with that question's radio group and the levels below it (cleared with it), the block each
     * submenu question is built in; the hidden holders of the card's last answer.
     */
    public LinearLayout cardRadio15, questionLayout15, innerLayout, submenuLayout15, questionLayout2, questionLayout3,
            questionLayout4, questionItemLayout;
    public RadioGroup radioGroup15, submenuRadioGroup15;
    public TextView answerView, checkBoxResultView, radioResultView;
    /** Hidden holders of the last answer of card 15's level-2 question (Menu15Level2Callback). */
    public TextView selectedDropdownText, selectedCheckBoxText, selectedRadioText;
    /**
     * Card 14: its card, its question layout and radio group, the block its question and answers are built in, the
     * radio button being built and the one chosen, the hidden holders of its last answer.
     */
    public LinearLayout cardRadio14, questionLayout14, answerLayout;
    public RadioGroup radioGroup14;
    public RadioButton radioField, selectedRadio;
    public TextView dropdownText, checkBoxText, radioText;
    /** Hidden holders of the last answer of card 14's level-2 question (QuestionLevel2PanelCallback). */
    public TextView panelDropdownAnswerView, panelCheckBoxAnswerView, panelRadioAnswerView;
    /**
     * Card 14's submenu step (Menu14SubmenuCallback): its submenu area and the level areas below it (cleared with
     * it), the block each submenu question is built in and its radio group; its level-1 step (Menu14Level1Callback,
     * in level1Layout14): the block each level-1 question is built in and its radio group (its answers are kept in
     * dropdownAnswerText, checkboxAnswerText and radioAnswerText, as the files have them).
     */
    public LinearLayout submenuLayout14, level1Layout14, level2Layout14, level3Layout14, submenuQuestion14, level1Question14;
    public RadioGroup submenuRadioGroup14, level1RadioGroup14;
    /**
     * Card 16: its card, the container of its question, its own question layout and radio group, the hidden holders
     * of its last answer (dropdown, check box, radio).
     */
    public LinearLayout cardRadio16, questionContainer16, questionLayout16;
    public RadioGroup radioGroup16;
    public TextView answerTextView, checkBoxTextView, radioTextView;
    /**
     * Card 17: its card, the container of its question, its own answer container and radio group, the hidden
     * holder of its last check box (its dropdown and radio answers are kept in dropdownValueView and radioValueView,
     * as the files have them).
     */
    public LinearLayout cardRadio17, questionContainer17, answerContainer17;
    public RadioGroup radioGroup17;
    public TextView checkBoxValueView;
    /**
     * Card 18: its card, the container of its question, its own answer container and radio group (its dropdown,
     * check box and radio answers are kept in dropdownValueView, checkBoxValueView and radioValueView, as the files
     * have them).
     */
    public LinearLayout cardRadio18, questionContainer18, answerContainer18;
    public RadioGroup radioGroup18;
    /**
     * Card 18's submenu step (Menu18SubmenuCallback): the area its question shows in and the level areas below it
     * (cleared with it), the hidden holders of its last answer; its level-1 step (AddTahuClickListener): its areas
     * (the same level areas), the block each level-1 question is built in, the hidden holders of its last dropdown
     * and check box answers (its radio answer is kept in radioResultView, as the files have it).
     */
    public LinearLayout submenuLayout1, submenuLayout2, submenuLayout3, submenuLayout4;
    public TextView dropdownSelectedText, checkboxSelectedText, radioSelectedText;
    public LinearLayout questionLayout01, questionLayout02, questionLayout03, currentQuestionLayout;
    public TextView dropdownResultView, checkboxResultView;
    /**
     * Card 19 (Menu19QuestionCallback, the master's 12th entry): its card (questionPanel, hidden when its master
     * fails), its own question container, question layout and radio group, the check box being built, its dropdown's
     * items and adapter (its answers are kept in dropdownAnswerText, checkboxAnswerText and radioAnswerText, as the
     * files have them). Its submenu step (Menu19SubmenuCallback): the submenu area and the level areas below it,
     * the hidden holders of its last answer. Its level-1 step (Menu19Level1Callback, in level1Layout): the block
     * each question is built in, its dropdown's items (its answers are kept in spinnerSelectedText,
     * checkboxSelectedText and radioSelectedText, as the files have them).
     */
    public LinearLayout cardRadio19, questionPanel, questionContainer19, questionLayout19;
    public RadioGroup answerRadioGroup19;
    public CheckBox answerCheckBox;
    public List<String> answerSpinnerItems;
    public ArrayAdapter<String> answerSpinnerAdapter;
    public LinearLayout menuLayout1, menuLayout2, menuLayout3, menuLayout4;
    public TextView dropdownValueText, checkboxValueText, radioValueText;
    public LinearLayout level1Question19;
    /**
     * Card 17's level-1 step (Menu17Level1Callback, in level1Layout): the block its question is built in (its
     * answers are kept in dropdownResultView, checkboxResultView and radioResultView, as the files have them).
     */
    public LinearLayout level1Question17;
    public List<String> answerList;
    public TextView spinnerSelectedText;
    /**
     * Card 12 (the files show it in cardRadio13): its card, the container of its question, its own question layout
     * and radio group, the hidden holders of its last dropdown and check box answers (its radio answer is kept in
     * radioTextView, as the files have it).
     */
    public LinearLayout cardRadio13, questionContainer13, questionLayout13;
    public RadioGroup radioGroup13;
    public TextView dropdownTextView, checkboxTextView;
    /** Card 12's level-1 question (Menu12Level1Callback, in level1Layout): the block it is built in and its radio group. */
    public LinearLayout questionAnswerLayout;
    public RadioGroup level1RadioGroup;
    /**
     * Card 01 (Menu01QuestionCallback, the master's 3rd entry): its card, the container of its question, its own
     * question layout and radio group, the question being built (its answers are kept in dropdownResultView,
     * checkboxResultView and radioResultView, as the files have them). Its submenu step (Menu01SubmenuCallback):
     * the submenu area and the level areas below it, the block its question is built in and its radio group; its
     * level-1 step (Menu01Level1Callback, in level1Layout01): the block its question is built in and its radio
     * group; the area of menu 12a's submenu, below them.
     */
    public LinearLayout cardRadio01, menuContainer, menuLayout01, submenuLayout01, level1Layout01, level2Layout01,
            level3Layout01, submenuQuestion01, level1Question01, menu12aLayout;
    public RadioGroup radioGroup01, submenuRadioGroup01, level1RadioGroup01;
    public TextView questionText;
    /**
     * Card 12a (Menu12aQuestionCallback, the master's 4th entry): its card, the container of its question, its own
     * question layout and radio group, the hidden holders of its last answer; its submenu step (Menu12aSubmenuCallback)
     * fills menu12aLayout, its level-1 step (Menu12aLevel1Callback) the level areas below it.
     */
    public LinearLayout cardRadio12a, questionContainer12a, questionLayout12a, level1Layout12a, level2Layout12a, level3Layout12a;
    public RadioGroup radioGroup12a;
    public TextView dropdownSelectedView, checkboxSelectedView, radioSelectedView;
    /** Hidden holders of the last answer of card 12a's level-2 question (DistrictClickListener). */
    public TextView selectedDropdownAnswer, selectedCheckboxAnswer, selectedRadioAnswer;
    /** Card 15's dropdown items and their adapter. */
    public List<String> spinnerItems;
    public ArrayAdapter<String> spinnerAdapter;
    /** The level-1 area (AssessmentQuestionCallback), the level-2 area with its current layout and extra rows, level 3. */
    public LinearLayout level1Layout, level2Container, level2Layout, level2Extra, level3Layout;
    /** Hidden holders of the last answers chosen: card 13's and level 2's. */
    public TextView dropdownValueView, checkboxValueView, radioValueView, dropdownAnswerView, checkBoxAnswerView, radioAnswerView;
    public RadioButton radioButtonField;
    public Spinner dropdownSpinner;
    public List<String> dropdownItems;
    public ArrayAdapter<String> dropdownAdapter;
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
        cardRadio01 = findViewById(R.id.card_radio01);
        menuContainer = findViewById(R.id.lnr_question01);
        submenuLayout01 = findViewById(R.id.lnr_question01_submenu);
        level1Layout01 = findViewById(R.id.lnr_question01_level1);
        level2Layout01 = findViewById(R.id.lnr_question01_level2);
        level3Layout01 = findViewById(R.id.lnr_question01_level3);
        menu12aLayout = findViewById(R.id.lnr_question12a);
        cardRadio12a = findViewById(R.id.card_radio12a);
        questionContainer12a = findViewById(R.id.lnr_question12a_card);
        level1Layout12a = findViewById(R.id.lnr_question12a_level1);
        level2Layout12a = findViewById(R.id.lnr_question12a_level2);
        level3Layout12a = findViewById(R.id.lnr_question12a_level3);
        dropdownSelectedView = findViewById(R.id.txt_dropdown_value12a);
        checkboxSelectedView = findViewById(R.id.txt_checkbox_value12a);
        radioSelectedView = findViewById(R.id.txt_radio_value12a);
        selectedDropdownAnswer = findViewById(R.id.txt_dropdown_level2_12a);
        selectedCheckboxAnswer = findViewById(R.id.txt_checkbox_level2_12a);
        selectedRadioAnswer = findViewById(R.id.txt_radio_level2_12a);
        cardRadio12 = findViewById(R.id.card_radio12);
        containerView = findViewById(R.id.lnr_question12);
        level1Layout = findViewById(R.id.lnr_level1);
        level2Container = findViewById(R.id.lnr_level2);
        level2Extra = findViewById(R.id.lnr_level2_extra);
        level3Layout = findViewById(R.id.lnr_level3);
        cardRadio14 = findViewById(R.id.card_radio14);
        questionLayout14 = findViewById(R.id.lnr_question14);
        dropdownText = findViewById(R.id.txt_dropdown_value14);
        checkBoxText = findViewById(R.id.txt_checkbox_value14);
        radioText = findViewById(R.id.txt_radio_value14);
        submenuLayout14 = findViewById(R.id.lnr_question14_submenu);
        level1Layout14 = findViewById(R.id.lnr_question14_level1);
        level2Layout14 = findViewById(R.id.lnr_question14_level2);
        level3Layout14 = findViewById(R.id.lnr_question14_level3);
        panelDropdownAnswerView = findViewById(R.id.txt_dropdown_level2_14);
        panelCheckBoxAnswerView = findViewById(R.id.txt_checkbox_level2_14);
        panelRadioAnswerView = findViewById(R.id.txt_radio_level2_14);
        cardRadio15 = findViewById(R.id.card_radio15);
        questionLayout15 = findViewById(R.id.lnr_question15);
        submenuLayout15 = findViewById(R.id.lnr_question15_submenu);
        questionLayout2 = findViewById(R.id.lnr_question15_level1);
        questionLayout3 = findViewById(R.id.lnr_question15_level2);
        questionLayout4 = findViewById(R.id.lnr_question15_level3);
        selectedDropdownText = findViewById(R.id.txt_dropdown_level2_15);
        selectedCheckBoxText = findViewById(R.id.txt_checkbox_level2_15);
        selectedRadioText = findViewById(R.id.txt_radio_level2_15);
        answerView = findViewById(R.id.txt_dropdown_value15);
        checkBoxResultView = findViewById(R.id.txt_checkbox_value15);
        radioResultView = findViewById(R.id.txt_radio_value15);
        cardRadio16 = findViewById(R.id.card_radio16);
        questionContainer16 = findViewById(R.id.lnr_question16);
        answerTextView = findViewById(R.id.txt_dropdown_value16);
        checkBoxTextView = findViewById(R.id.txt_checkbox_value16);
        radioTextView = findViewById(R.id.txt_radio_value16);
        cardRadio17 = findViewById(R.id.card_radio17);
        questionContainer17 = findViewById(R.id.lnr_question17);
        checkBoxValueView = findViewById(R.id.txt_checkbox_value17);
        cardRadio18 = findViewById(R.id.card_radio18);
        questionContainer18 = findViewById(R.id.lnr_question18);
        cardRadio19 = findViewById(R.id.card_radio19);
        questionPanel = cardRadio19;
        questionContainer19 = findViewById(R.id.lnr_question19);
        menuLayout1 = findViewById(R.id.lnr_question19_submenu);
        menuLayout2 = findViewById(R.id.lnr_question19_level1);
        menuLayout3 = findViewById(R.id.lnr_question19_level2);
        menuLayout4 = findViewById(R.id.lnr_question19_level3);
        dropdownValueText = findViewById(R.id.txt_dropdown_value19);
        checkboxValueText = findViewById(R.id.txt_checkbox_value19);
        radioValueText = findViewById(R.id.txt_radio_value19);
        spinnerSelectedText = findViewById(R.id.txt_dropdown_level19);
        submenuLayout1 = findViewById(R.id.lnr_question18_submenu);
        submenuLayout2 = findViewById(R.id.lnr_question18_level1);
        submenuLayout3 = findViewById(R.id.lnr_question18_level2);
        submenuLayout4 = findViewById(R.id.lnr_question18_level3);
        questionLayout01 = submenuLayout2;
        questionLayout02 = submenuLayout3;
        questionLayout03 = submenuLayout4;
        dropdownSelectedText = findViewById(R.id.txt_dropdown_value18);
        checkboxSelectedText = findViewById(R.id.txt_checkbox_value18);
        radioSelectedText = findViewById(R.id.txt_radio_value18);
        dropdownResultView = findViewById(R.id.txt_dropdown_level18);
        checkboxResultView = findViewById(R.id.txt_checkbox_level18);
        cardRadio13 = findViewById(R.id.card_radio13);
        questionContainer13 = findViewById(R.id.lnr_question13);
        dropdownTextView = findViewById(R.id.txt_dropdown_value13);
        checkboxTextView = findViewById(R.id.txt_checkbox_value13);
        level2Layout = new LinearLayout(this);
        level2Container.addView(level2Layout);
        dropdownValueView = findViewById(R.id.txt_dropdown_value);
        checkboxValueView = findViewById(R.id.txt_checkbox_value);
        radioValueView = findViewById(R.id.txt_radio_value);
        dropdownAnswerView = findViewById(R.id.txt_dropdown_level2);
        checkBoxAnswerView = findViewById(R.id.txt_checkbox_level2);
        radioAnswerView = findViewById(R.id.txt_radio_level2);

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
     * question area then shows menu 20's question card (the whole master from getMasterQuestion, Menu20QuestionCallback).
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
                .enqueue(new Menu20QuestionCallback(activity));
        activity.menuContainer.removeAllViews();
        activity.submenuLayout01.removeAllViews();
        activity.cardRadio01.setVisibility(View.VISIBLE);
        ServiceTangrat.getRetrofit().getMasterQuestion(activity.securePrefs.getString("token"))
                .enqueue(new Menu01QuestionCallback(activity));
        loadMenu12aCard(activity);
        activity.containerView.removeAllViews();
        activity.cardRadio12.setVisibility(View.VISIBLE);
        ServiceTangrat.getRetrofit().getMasterQuestion(activity.securePrefs.getString("token"))
                .enqueue(new Menu13QuestionCallback(activity));
        activity.questionLayout15.removeAllViews();
        activity.submenuLayout15.removeAllViews();
        activity.cardRadio15.setVisibility(View.VISIBLE);
        ServiceTangrat.getRetrofit().getMasterQuestion(activity.securePrefs.getString("token"))
                .enqueue(new Menu15QuestionCallback(activity));
        activity.questionLayout14.removeAllViews();
        activity.cardRadio14.setVisibility(View.VISIBLE);
        ServiceTangrat.getRetrofit().getMasterQuestion(activity.securePrefs.getString("token"))
                .enqueue(new Menu14QuestionCallback(activity));
        activity.questionContainer16.removeAllViews();
        activity.cardRadio16.setVisibility(View.VISIBLE);
        ServiceTangrat.getRetrofit().getMasterQuestion(activity.securePrefs.getString("token"))
                .enqueue(new Menu16QuestionCallback(activity));
        activity.questionContainer17.removeAllViews();
        activity.cardRadio17.setVisibility(View.VISIBLE);
        ServiceTangrat.getRetrofit().getMasterQuestion(activity.securePrefs.getString("token"))
                .enqueue(new Menu17QuestionCallback(activity));
        activity.questionContainer18.removeAllViews();
        activity.cardRadio18.setVisibility(View.VISIBLE);
        ServiceTangrat.getRetrofit().getMasterQuestion(activity.securePrefs.getString("token"))
                .enqueue(new Menu18QuestionCallback(activity));
        activity.questionContainer13.removeAllViews();
        activity.cardRadio13.setVisibility(View.VISIBLE);
        ServiceTangrat.getRetrofit().getMasterQuestion(activity.securePrefs.getString("token"))
                .enqueue(new Menu12QuestionCallback(activity));
        activity.questionContainer19.removeAllViews();
        activity.menuLayout1.removeAllViews();
        activity.cardRadio19.setVisibility(View.VISIBLE);
        ServiceTangrat.getRetrofit().getMasterQuestion(activity.securePrefs.getString("token"))
                .enqueue(new Menu19QuestionCallback(activity));
    }

    /**
     * The answer of menu 20's card is the day's condition: it is kept by its question id in place of earlier
     * answers, and the master rows of that answer (getMasterbyIdQuestionSubmenu) bring its question into the
     * question area, as a condition chosen from the menu does; as card 12's does, the master rows whose submenu
     * question is the card's and whose k_submenu is that answer (getMasterbyIdQuestionLevel1) bring its level-1
     * question into the level areas below (AddMauClickListener).
     */
    public static void populateMenu20Submenu(TangratAssesmentHarian activity, int idQuestion, String answer) {
        activity.selectedMenu = answer;
        activity.answers.clear();
        saveAnswer(activity, idQuestion, answer);
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionSubmenu(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new MasterQuestionCallback(activity, answer));
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel1(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new AddMauClickListener(activity, answer));
    }

    /**
     * The answer of menu 20's level-1 question is kept, and the master rows of that answer (getMasterbyIdQuestionLevel2)
     * bring its level-2 question into card 20's next level area (Menu20Level2Callback, chosen because it keeps its
     * answers in level 2's holders, where card 20's level-1 step AddMauClickListener keeps its own; its answer stays
     * there, as the file has it).
     */
    public static void populateMenu20Level2(TangratAssesmentHarian activity, int idQuestion, String answer) {
        saveAnswer(activity, idQuestion, answer);
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel2(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Menu20Level2Callback(activity, answer));
    }

    /**
     * The answer of menu 01's card (Menu01QuestionCallback) is the day's condition, as card 19's is: it is kept in
     * place of earlier answers, the card's submenu and level areas are cleared, and the master rows of that answer
     * (getMasterbyIdQuestionSubmenu) bring the condition's submenu question into the card's submenu area
     * (Menu01SubmenuCallback, which shows it when the first row names a submenu under that answer).
     */
    public static void populateMenu01Submenu(TangratAssesmentHarian activity, int idQuestion, String answer) {
        activity.selectedMenu = answer;
        activity.answers.clear();
        saveAnswer(activity, idQuestion, answer);
        activity.submenuLayout01.removeAllViews();
        activity.level1Layout01.removeAllViews();
        activity.level2Layout01.removeAllViews();
        activity.level3Layout01.removeAllViews();
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionSubmenu(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Menu01SubmenuCallback(activity, answer));
    }

    /**
     * Menu 12a's submenu, which card 01's answer toggles: card 01's answer is a new condition, so what card 12a's
     * submenu and level-1 steps showed is taken back and the submenu area is hidden (Menu12aSubmenuCallback shows it
     * again for card 12a's next answer).
     */
    public static void toggleMenu12aSubmenu(TangratAssesmentHarian activity, String answer) {
        activity.menu12aLayout.removeAllViews();
        activity.menu12aLayout.setVisibility(View.GONE);
        activity.level1Layout12a.removeAllViews();
        activity.level2Layout12a.removeAllViews();
        activity.level3Layout12a.removeAllViews();
    }

    /**
     * Card 12a's master step, as the other cards' are (Menu01QuestionCallback for card 01): the whole master
     * (getMasterQuestion) names the card's question in its 4th entry, whose question with its answers is built in the
     * card (Menu12aQuestionCallback); the card is hidden when the master fails or is too short.
     */
    private static void loadMenu12aCard(final TangratAssesmentHarian activity) {
        activity.questionContainer12a.removeAllViews();
        activity.menu12aLayout.removeAllViews();
        activity.cardRadio12a.setVisibility(View.VISIBLE);
        ServiceTangrat.getRetrofit().getMasterQuestion(activity.securePrefs.getString("token")).enqueue(new Callback<List<ClsGetMasterQuestion>>() {
            @Override
            public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().size() < 4) {
                    activity.cardRadio12a.setVisibility(View.GONE);
                    return;
                }
                ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), response.body().get(3).getMenu())
                        .enqueue(new Menu12aQuestionCallback(activity));
            }

            @Override
            public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
                activity.cardRadio12a.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The answer of card 12a is the day's condition, as card 01's is: it is kept in place of earlier answers, the
     * card's submenu and level areas are cleared, and the master rows of that answer (getMasterbyIdQuestionSubmenu)
     * bring the condition's submenu question into the card's submenu area (Menu12aSubmenuCallback, which shows it
     * when the first row names a submenu under that answer).
     */
    public static void populateMenu12aSubmenu(TangratAssesmentHarian activity, int idQuestion, String answer) {
        activity.selectedMenu = answer;
        activity.answers.clear();
        saveAnswer(activity, idQuestion, answer);
        activity.menu12aLayout.removeAllViews();
        activity.level1Layout12a.removeAllViews();
        activity.level2Layout12a.removeAllViews();
        activity.level3Layout12a.removeAllViews();
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionSubmenu(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Menu12aSubmenuCallback(activity, answer));
    }

    /**
     * The answer of card 12a's submenu question is kept, the level areas below it are cleared, and the master rows of
     * that answer (getMasterbyIdQuestionLevel1) bring its level-1 question into level1Layout12a (Menu12aLevel1Callback,
     * which shows it when the first row names a level-1 question under that answer).
     */
    public static void populateMenu12aLevel1(TangratAssesmentHarian activity, int idQuestion, String answer) {
        saveAnswer(activity, idQuestion, answer);
        activity.level1Layout12a.removeAllViews();
        activity.level2Layout12a.removeAllViews();
        activity.level3Layout12a.removeAllViews();
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel1(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Menu12aLevel1Callback(activity, answer));
    }

    /**
     * The answer of card 12a's level-1 question is kept, and the master rows of that answer
     * (getMasterbyIdQuestionLevel2) bring its level-2 question into the card's next level area (DistrictClickListener,
     * which builds it with card 12a's level-1 spinner fields answerSpinner, answerItems and answerAdapter).
     */
    public static void populateMenu12aLevel2(TangratAssesmentHarian activity, int idQuestion, String answer) {
        saveAnswer(activity, idQuestion, answer);
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel2(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new DistrictClickListener(activity, answer));
    }

    /**
     * The answer of menu 01's submenu question is kept, the level areas below it are cleared, and the master rows of
     * that answer (getMasterbyIdQuestionLevel1) bring its level-1 question into level1Layout01 (Menu01Level1Callback,
     * which shows it when the first row names a level-1 question under that answer).
     */
    public static void populateMenu01Level1(TangratAssesmentHarian activity, int idQuestion, String answer) {
        saveAnswer(activity, idQuestion, answer);
        activity.level1Layout01.removeAllViews();
        activity.level2Layout01.removeAllViews();
        activity.level3Layout01.removeAllViews();
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel1(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Menu01Level1Callback(activity, answer));
    }

    /**
     * The answer of menu 01's level-1 question is kept, and the master rows of that answer (getMasterbyIdQuestionLevel2)
     * bring its level-2 question into level2Layout01 (Level2QuestionCallback3, which keeps its answers in card 01's
     * holders dropdownResultView, checkboxResultView and radioResultView).
     */
    public static void populateMenu01Level2(TangratAssesmentHarian activity, int idQuestion, String answer) {
        saveAnswer(activity, idQuestion, answer);
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel2(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Level2QuestionCallback3(activity, answer));
    }

    /**
     * The answer of menu 13's card is the day's condition, as card 20's is: it is kept in place of earlier answers,
     * and the master rows of that answer (getMasterbyIdQuestionSubmenu) bring the condition's submenu question
     * (Menu13SubmenuCallback, which shows it when the first row names a submenu under that answer).
     */
    public static void populateMenu13Submenu(TangratAssesmentHarian activity, int idQuestion, String answer) {
        activity.selectedMenu = answer;
        activity.answers.clear();
        saveAnswer(activity, idQuestion, answer);
        activity.level1Layout.removeAllViews();
        activity.level2Layout.removeAllViews();
        activity.level2Extra.removeAllViews();
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionSubmenu(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Menu13SubmenuCallback(activity, answer));
    }

    /**
     * The answer of menu 14's card is the day's condition, as card 13's is: it is kept in place of earlier answers,
     * the card's submenu and level areas are cleared, and the master rows of that answer (getMasterbyIdQuestionSubmenu)
     * bring its submenu question into the card's submenu area (Menu14SubmenuCallback, which shows it when the first
     * row names a submenu under the menu "Tidak ada").
     */
    public static void populateMenu14Submenu(TangratAssesmentHarian activity, int idQuestion, String answer) {
        activity.selectedMenu = answer;
        activity.answers.clear();
        saveAnswer(activity, idQuestion, answer);
        activity.submenuLayout14.removeAllViews();
        activity.level1Layout14.removeAllViews();
        activity.level2Layout14.removeAllViews();
        activity.level3Layout14.removeAllViews();
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionSubmenu(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Menu14SubmenuCallback(activity));
    }

    /**
     * The answer of menu 14's submenu question is kept, the level areas below it are cleared, and the master rows of
     * that answer (getMasterbyIdQuestionLevel1) bring its level-1 question into level1Layout14 (Menu14Level1Callback,
     * which shows it when the first row names a level-1 question under that answer).
     */
    public static void populateMenu14Level1(TangratAssesmentHarian activity, int idQuestion, String answer) {
        saveAnswer(activity, idQuestion, answer);
        activity.level1Layout14.removeAllViews();
        activity.level2Layout14.removeAllViews();
        activity.level3Layout14.removeAllViews();
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel1(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Menu14Level1Callback(activity, answer));
    }

    /**
     * The answer of menu 14's level-1 question is kept, and the master rows of that answer (getMasterbyIdQuestionLevel2)
     * bring its level-2 question into the card's level-2 area level2Layout14 (QuestionLevel2PanelCallback, which keeps
     * its answers in holders of its own, panel*AnswerView).
     */
    public static void populateMenu14Level2(TangratAssesmentHarian activity, int idQuestion, String answer) {
        saveAnswer(activity, idQuestion, answer);
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel2(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new QuestionLevel2PanelCallback(activity, answer));
    }

    /**
     * The answer of menu 16's card is the day's condition, as card 14's is: it is kept in place of earlier answers,
     * and the master rows of that answer (getMasterbyIdQuestionSubmenu) bring its question into the question area
     * (MasterQuestionCallback, as a condition chosen from the menu does); as card 12's does, the master rows whose
     * submenu question is the card's and whose k_submenu is that answer (getMasterbyIdQuestionLevel1) bring its
     * level-1 question into level1Layout (Menu16Level1Callback).
     */
    public static void populateMenu16Submenu(TangratAssesmentHarian activity, int idQuestion, String answer) {
        activity.selectedMenu = answer;
        activity.answers.clear();
        saveAnswer(activity, idQuestion, answer);
        activity.level1Layout.removeAllViews();
        activity.level2Container.removeAllViews();
        activity.level2Extra.removeAllViews();
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionSubmenu(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new MasterQuestionCallback(activity, answer));
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel1(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Menu16Level1Callback(activity, answer));
    }

    /**
     * The answer of menu 16's level-1 question is kept, and the master rows of that answer
     * (getMasterbyIdQuestionLevel2) bring its level-2 question into the level-2 area (Level2QuestionCallback).
     */
    public static void populateMenu16Level2(TangratAssesmentHarian activity, int idQuestion, String answer) {
        saveAnswer(activity, idQuestion, answer);
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel2(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Level2QuestionCallback(activity, answer));
    }

    /**
     * The answer of menu 17's card is the day's condition, as card 14's is: it is kept in place of earlier answers,
     * and the master rows of that answer (getMasterbyIdQuestionSubmenu) bring its question into the question area
     * (MasterQuestionCallback, as a condition chosen from the menu does); as card 16's does, the master rows whose
     * submenu question is the card's and whose k_submenu is that answer (getMasterbyIdQuestionLevel1) bring its
     * level-1 question into level1Layout (Menu17Level1Callback).
     */
    public static void populateMenu17Submenu(TangratAssesmentHarian activity, int idQuestion, String answer) {
        activity.selectedMenu = answer;
        activity.answers.clear();
        saveAnswer(activity, idQuestion, answer);
        activity.level1Layout.removeAllViews();
        activity.level2Container.removeAllViews();
        activity.level2Extra.removeAllViews();
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionSubmenu(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new MasterQuestionCallback(activity, answer));
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel1(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Menu17Level1Callback(activity, answer));
    }

    /**
     * The answer of menu 17's level-1 question is kept, and the master rows of that answer (getMasterbyIdQuestionLevel2)
     * bring its level-2 question into the level-2 area (Menu17Level2Callback, which keeps its answers in card 17's
     * holders dropdownValueView, checkBoxValueView and radioValueView).
     */
    public static void populateMenu17Level2(TangratAssesmentHarian activity, int idQuestion, String answer) {
        saveAnswer(activity, idQuestion, answer);
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel2(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Menu17Level2Callback(activity, answer));
    }

    /**
     * The answer of menu 18's card is the day's condition, as card 13's is: it is kept in place of earlier answers,
     * the card's submenu and level areas are cleared, and the master rows of that answer
     * (getMasterbyIdQuestionSubmenu) bring the condition's submenu question into the card's submenu area
     * (Menu18SubmenuCallback, which shows it when the first row names a submenu under that answer).
     */
    public static void populateMenu18Submenu(TangratAssesmentHarian activity, int idQuestion, String answer) {
        activity.selectedMenu = answer;
        activity.answers.clear();
        saveAnswer(activity, idQuestion, answer);
        activity.submenuLayout1.removeAllViews();
        activity.submenuLayout2.removeAllViews();
        activity.submenuLayout3.removeAllViews();
        activity.submenuLayout4.removeAllViews();
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionSubmenu(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Menu18SubmenuCallback(activity, answer));
    }

    /**
     * The answer of menu 18's submenu question is kept, the level areas below it are cleared, and the master rows of
     * that answer (getMasterbyIdQuestionLevel1) bring its level-1 question (AddTahuClickListener, which shows it when
     * the first row names a level-1 question under that answer).
     */
    public static void populateMenu18Level1(TangratAssesmentHarian activity, int idQuestion, String answer) {
        saveAnswer(activity, idQuestion, answer);
        activity.questionLayout01.removeAllViews();
        activity.questionLayout02.removeAllViews();
        activity.questionLayout03.removeAllViews();
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel1(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new AddTahuClickListener(activity, answer));
    }

    /**
     * The answer of menu 19's card (Menu19QuestionCallback) is the day's condition, as card 13's is: it is kept in
     * place of earlier answers, the card's submenu and level areas are cleared, and the master rows of that answer
     * (getMasterbyIdQuestionSubmenu) bring the condition's submenu question into the card's submenu area
     * (Menu19SubmenuCallback, which shows it when the first row names a submenu under that answer).
     */
    public static void populateMenu19Submenu(TangratAssesmentHarian activity, int idQuestion, String answer) {
        activity.selectedMenu = answer;
        activity.answers.clear();
        saveAnswer(activity, idQuestion, answer);
        activity.menuLayout1.removeAllViews();
        activity.menuLayout2.removeAllViews();
        activity.menuLayout3.removeAllViews();
        activity.menuLayout4.removeAllViews();
        activity.level1Layout.removeAllViews();
        activity.level2Layout.removeAllViews();
        activity.level3Layout.removeAllViews();
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionSubmenu(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Menu19SubmenuCallback(activity, answer));
    }

    /**
     * The answer of menu 19's submenu question is kept, and the master rows of that answer
     * (getMasterbyIdQuestionLevel1) bring its level-1 question into level1Layout (Menu19Level1Callback).
     */
    public static void populateMenu19Level1(TangratAssesmentHarian activity, int idQuestion, String answer) {
        saveAnswer(activity, idQuestion, answer);
        activity.level1Layout.removeAllViews();
        activity.level2Layout.removeAllViews();
        activity.level3Layout.removeAllViews();
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel1(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Menu19Level1Callback(activity, answer));
    }

    /**
     * The answer of menu 19's level-1 question is kept by its question id (no file of the first commit names the
     * level-2 callback of menu 19).
     */
    public static void populateMenu19Level2(TangratAssesmentHarian activity, int idQuestion, String answer) {
        saveAnswer(activity, idQuestion, answer);
    }

    /**
     * The answer of menu 18's level-1 question is kept, and the master rows of that answer (getMasterbyIdQuestionLevel2)
     * bring its level-2 question into the card's next level areas (FilterAdapter, chosen because it keeps its answers in
     * dropdownResultView, checkboxResultView and radioResultView, where card 18's level-1 step AddTahuClickListener keeps
     * its own, and names card 18's questionContainer and answerContainer; its answer stays there, as the file has it).
     */
    public static void populateMenu18Level2(TangratAssesmentHarian activity, int idQuestion, String answer) {
        saveAnswer(activity, idQuestion, answer);
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel2(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new FilterAdapter(activity, answer));
    }

    /**
     * The answer of menu 12's card (Menu12QuestionCallback, in cardRadio13) is the day's condition: it is kept in
     * place of earlier answers, the level areas are cleared, and the master rows whose submenu question is the card's
     * and whose k_submenu is that answer (getMasterbyIdQuestionLevel1) bring its level-1 question into level1Layout
     * (Menu12Level1Callback, which shows it when the first row names a level-1 question under that answer).
     */
    public static void populateMenu12Submenu(TangratAssesmentHarian activity, int idQuestion, String answer) {
        activity.selectedMenu = answer;
        activity.answers.clear();
        saveAnswer(activity, idQuestion, answer);
        activity.level1Layout.removeAllViews();
        activity.level2Layout.removeAllViews();
        activity.level2Extra.removeAllViews();
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel1(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Menu12Level1Callback(activity, answer));
    }

    /**
     * The answer of menu 12's level-1 question is kept, and the master rows of that answer (getMasterbyIdQuestionLevel2)
     * bring its level-2 question into the level-2 area (LevelQuestionCallback, chosen because it keeps its answers in
     * dropdownAnswerText, checkboxAnswerText and radioAnswerText, where card 12's level-1 step Menu12Level1Callback
     * keeps its own, and fills the shared level-2 areas that card 12's answer clears; its answer stays there, as the
     * file has it).
     */
    public static void populateMenu12Level2(TangratAssesmentHarian activity, int idQuestion, String answer) {
        saveAnswer(activity, idQuestion, answer);
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel2(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new LevelQuestionCallback(activity, answer));
    }

    /**
     * The answer of menu 15's card is the day's condition, as card 13's is: it is kept in place of earlier answers,
     * the card's submenu area is cleared, and the master rows of that answer (getMasterbyIdQuestionSubmenu) bring
     * the condition's submenu question into it (Menu15SubmenuCallback, which shows it when the first row names a
     * submenu under that answer); as card 12's does, the master rows whose submenu question is the card's and whose
     * k_submenu is that answer (getMasterbyIdQuestionLevel1) bring its level-1 question into the card's level-1 area
     * (Menu15Level1Callback).
     */
    public static void populateMenu15Submenu(TangratAssesmentHarian activity, int idQuestion, String answer) {
        activity.selectedMenu = answer;
        activity.answers.clear();
        saveAnswer(activity, idQuestion, answer);
        activity.submenuLayout15.removeAllViews();
        activity.questionLayout2.removeAllViews();
        activity.questionLayout3.removeAllViews();
        activity.questionLayout4.removeAllViews();
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionSubmenu(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Menu15SubmenuCallback(activity, answer));
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel1(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Menu15Level1Callback(activity, answer));
    }

    /**
     * The answer of menu 15's level-1 question is kept, and the master rows of that answer (getMasterbyIdQuestionLevel2)
     * bring its level-2 question into the card's next level area questionLayout3 (Menu15Level2Callback, which keeps
     * its answers in selected*Text holders, named as card 15's level-1 step names its own).
     */
    public static void populateMenu15Level2(TangratAssesmentHarian activity, int idQuestion, String answer) {
        saveAnswer(activity, idQuestion, answer);
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel2(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new Menu15Level2Callback(activity, answer));
    }

    /**
     * The answer of menu 13's submenu question is kept, and the master rows of that answer
     * (getMasterbyIdQuestionLevel1) bring its level-1 question (AssessmentQuestionCallback).
     */
    public static void populateMenu13Level1(TangratAssesmentHarian activity, int idQuestion, String answer) {
        saveAnswer(activity, idQuestion, answer);
        activity.level2Layout.removeAllViews();
        activity.level2Extra.removeAllViews();
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel1(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new AssessmentQuestionCallback(activity, answer));
    }

    /**
     * The answer of menu 13's level-1 question is kept, and the master rows of that answer
     * (getMasterbyIdQuestionLevel2) bring its level-2 question (QuestionLevel2Callback).
     */
    public static void populateMenu13Level2(TangratAssesmentHarian activity, int idQuestion, String answer) {
        saveAnswer(activity, idQuestion, answer);
        ServiceTangrat.getRetrofit().getMasterbyIdQuestionLevel2(activity.securePrefs.getString("token"), idQuestion, answer)
                .enqueue(new QuestionLevel2Callback(activity, answer));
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
