/*
 * Builds the assessment form in TangratAssesmentHarian through a chain of three Retrofit requests,
 * each reading the token from the activity's securePrefs. The master-question reply decides, from
 * its first entry, whether to fetch the level-one questions. The question reply builds one
 * vertical slot per question and requests each question's answers. Each answer reply fills its
 * slot with a dropdown, a checkbox group or a radio group, chosen by the first answer's type.
 * Selection listeners store the chosen text in hidden activity text views and call
 * populateMenu13Level2 with that question's id.
 */
package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import app.text.ViewUtils;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calnovik.onepama.tangrat.R;


/**
 * submenu is the value that the first master question's k_submenu must match, ignoring case,
 * before any questions are fetched.
 */
public class AssessmentQuestionCallback implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian activity;
    public final String submenu;

    public AssessmentQuestionCallback(TangratAssesmentHarian activity, String submenu) {
        this.activity = activity;
        this.submenu = submenu;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // only a successful response carries the question list
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> questions = response.body();
            // A null body returns before level1Layout is made visible, leaving the screen as it
            // was.
            if (questions == null) return;
            activity.level1Layout.setVisibility(View.VISIBLE);
            activity.level1Layout.setOrientation(LinearLayout.VERTICAL);
            if (!questions.isEmpty()) {
                // Only the first master question is consulted; its level1 value is the question id
                // sent to getQuestionbyIdQuestion.
                int level1 = questions.get(0).getLevel1();
                String k_submenu = questions.get(0).getK_submenu();
                Log.e("level1question", String.valueOf(questions.get(0).getLevel1()));
                // A level1 of 0 or a different submenu ends the chain without any message. For
                // example, level1 = 5 with k_submenu "A" and submenu "a" passes the check and
                // requests question 5.
                if (level1 != 0 && k_submenu.equalsIgnoreCase(submenu.toString())) {
                    ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), questions.get(0).getLevel1()).enqueue(new RefQuestionCallback(this, questions));
                }
            } else {
                // An empty master list clears all three level layouts, so no questions from an
                // earlier load stay visible.
                activity.level1Layout.removeAllViews();
                activity.level2Layout.removeAllViews();
                activity.level3Layout.removeAllViews();
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        // This method is also reached from RefQuestionCallback.onFailure with a null call, which
        // it never reads.
        Log.e("onFailure ", String.valueOf(t.getMessage()));
        activity.level1Layout.removeAllViews();
        activity.level2Layout.removeAllViews();
        activity.level3Layout.removeAllViews();
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    /**
     * Second step: turns the level-one question list into questionLayout and fires one answer
     * request per question, passing each request its own TextView and slot.
     */
    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
        public final AssessmentQuestionCallback assessment;
        public final List masterQuestions;

        public RefQuestionCallback(AssessmentQuestionCallback assessment, List masterQuestions) {
            this.assessment = assessment;
            this.masterQuestions = masterQuestions;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            if (response.isSuccessful()) {
                List<ClsGetRefQuestion> questions = response.body();
                if (questions == null) return;
                // An empty question list clears the three level layouts, just as an empty master
                // list does.
                if (questions.isEmpty()) {
                    assessment.activity.level1Layout.removeAllViews();
                    assessment.activity.level2Layout.removeAllViews();
                    assessment.activity.level3Layout.removeAllViews();
                } else {
                    String question = questions.get(0).getQuestion();
                    questions.get(0).getId_question();
                    Log.e("level1question", question);
                    int length = questions.size();
                    // One questionLayout holds a slot per question, in list order; each answer
                    // callback adds into its own question's slot.
                    assessment.activity.questionLayout = new LinearLayout(assessment.activity);
                    assessment.activity.questionLayout.setOrientation(LinearLayout.VERTICAL);
                    for (int i = 0; i < length; i++) {
                        TextView view = new TextView(assessment.activity);
                        LinearLayout answerSlot = new LinearLayout(assessment.activity);
                        answerSlot.setOrientation(LinearLayout.VERTICAL);
                        assessment.activity.questionLayout.addView(answerSlot);
                        // The ViewUtils helpers receive the question, its TextView, the whole list
                        // and the index; each question they return is only passed on to the next
                        // helper.
                        ClsGetRefQuestion questionAtIndex = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(questions.get(i), view, questions, i);
                        ClsGetRefQuestion logQuestionAtIndex = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(questionAtIndex, "menu question", questions, i);
                        Object logQuestionParent = ViewUtils.logQuestionParent(logQuestionAtIndex, "menu idquestion", view);
                        // When the helper returns non-null, the TextView is detached from its
                        // parent, because RefAnswerCallback later adds it to the slot and Android
                        // rejects adding a view that already has a parent.
                        if (logQuestionParent != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        // Every iteration asks for the current question's answers.
                        ServiceTangrat.getRetrofit().getAnswerbyQuestion(assessment.activity.securePrefs.getString("token"), questions.get(i).getId_question()).enqueue(new RefAnswerCallback(this, view, answerSlot));
                    }
                    // Any earlier content of level1Layout is removed first, so only the newly
                    // built questionLayout is shown; both branches end by adding it. The slots are
                    // attached now and are filled later, as the answer replies arrive.
                    if (assessment.activity.level1Layout.getChildCount() > 0) {
                        assessment.activity.level1Layout.removeAllViews();
                        assessment.activity.level1Layout.addView(assessment.activity.questionLayout);
                    } else {
                        assessment.activity.level1Layout.addView(assessment.activity.questionLayout);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            // Failures at this step reuse the first step's handling: all three layouts are cleared
            // and a toast is shown.
            assessment.onFailure(null, t);
        }
    }

    /**
     * Third step, with one instance per question: it holds that question's TextView and slot and
     * fills the slot according to the answer type.
     */
    public static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
        public final RefQuestionCallback refQuestion;
        public final TextView view;
        public final LinearLayout answerLayout;

        public RefAnswerCallback(RefQuestionCallback refQuestion, TextView view, LinearLayout answerLayout) {
            this.refQuestion = refQuestion;
            this.view = view;
            this.answerLayout = answerLayout;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
            if (response.isSuccessful()) {
                List<ClsGetRefAnswer> answers = response.body();
                String answer;
                if (answers != null && !answers.isEmpty()) {
                    // The first answer's type decides the widget for the whole question; the later
                    // answers' types are never checked.
                    String type = answers.get(0).getType();
                    // Dropdown matching goes through a ViewUtils helper, while checkbox and radio
                    // are compared here, ignoring case.
                    if (ViewUtils.answerEqualsIgnoreCase(answers.get(0), type, "dropdown")) {
                        Log.i("type", type);
                        refQuestion.assessment.activity.runOnUiThread(new AnswerDropdownTask(this, answers));
                    } else if (type.equalsIgnoreCase("checkbox")) {
                        Log.i("type", type);
                        int len = answers.size();
                        // One CheckBox is made per answer and stacked in a vertical group; the
                        // activity's checkBoxField ends up pointing at the last one created.
                        CheckBox[] checkbox = new CheckBox[len];
                        LinearLayout groupcheckbox = new LinearLayout(refQuestion.assessment.activity);
                        groupcheckbox.setOrientation(LinearLayout.VERTICAL);
                        for (int i = 0; i < len; i++) {
                            refQuestion.assessment.activity.checkBoxField = new CheckBox(refQuestion.assessment.activity);
                            int[][] states = new int[][]{
                                    new int[]{-android.R.attr.state_enabled}, // disabled
                                    new int[]{android.R.attr.state_enabled}  // enabled
                            };
                            // Both states take the style's accent colour.
                            int accent = refQuestion.assessment.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            // accent is 0 when CheckBoxThemeTangrat does not define colorAccent,
                            // because 0 is the default passed to getColor.
                            int[] colors = new int[]{
                                    accent,
                                    accent
                            };
                            ColorStateList myColorStateList = new ColorStateList(states, colors);
                            refQuestion.assessment.activity.checkBoxField.setButtonTintList(myColorStateList);//set the color tint list
                            refQuestion.assessment.activity.checkBoxField.invalidate();
                            answer = answers.get(i).getAnswer();
                            refQuestion.assessment.activity.checkBoxField.setText(answer);
                            // Ids are the answer index, 0 to len-1, so checkboxes belonging to
                            // different questions can share ids.
                            refQuestion.assessment.activity.checkBoxField.setId(i);
                            refQuestion.assessment.activity.checkBoxField.setTextSize(13);
                            refQuestion.assessment.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                            checkbox[i] = refQuestion.assessment.activity.checkBoxField;
                            if (checkbox[i].getParent() != null) {
                                ((ViewGroup) refQuestion.assessment.activity.checkBoxField.getParent()).removeView(refQuestion.assessment.activity.checkBoxField);

                            }
                            groupcheckbox.addView(refQuestion.assessment.activity.checkBoxField);
                            // Every checkbox gets its own listener, holding this callback and the
                            // question's answer list.
                            refQuestion.assessment.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxListener(this, answers));
                        }
                        // The question text goes in first, with the answers under it, so a
                        // question appears only once its answers arrive with a known type.
                        answerLayout.addView(view);
                        answerLayout.addView(groupcheckbox);
                    } else if (type.equalsIgnoreCase("radio")) {
                        Log.i("type", type);
                        // A fresh RadioGroup allows one choice per question; the activity's
                        // answerRadioGroup and answerRadioButton then refer to the latest question
                        // and button.
                        refQuestion.assessment.activity.answerRadioGroup = new RadioGroup(refQuestion.assessment.activity);
                        LinearLayout.LayoutParams rprms = ViewUtils.createOrientedLayoutParams(refQuestion.assessment.activity.answerRadioGroup, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        for (int j = 0; j < answers.size(); j++) {
                            refQuestion.assessment.activity.answerRadioButton = new RadioButton(refQuestion.assessment.activity);
                            int[][] states = new int[][]{
                                    new int[]{-android.R.attr.state_enabled}, // disabled
                                    new int[]{android.R.attr.state_enabled}  // enabled
                            };
                            int accent = refQuestion.assessment.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            int[] colors = new int[]{
                                    accent,
                                    accent
                            };
                            ColorStateList myColorStateList = new ColorStateList(states, colors);
                            refQuestion.assessment.activity.answerRadioButton.setButtonTintList(myColorStateList);//set the color tint list
                            refQuestion.assessment.activity.answerRadioButton.invalidate();
                            answer = answers.get(j).getAnswer();
                            refQuestion.assessment.activity.answerRadioButton.setText(answer);
                            if (refQuestion.assessment.activity.answerRadioButton.getParent() != null) {
                                ((ViewGroup) refQuestion.assessment.activity.answerRadioButton.getParent()).removeView(refQuestion.assessment.activity.answerRadioButton);

                            }
                            refQuestion.assessment.activity.answerRadioGroup.addView(refQuestion.assessment.activity.answerRadioButton, rprms);
                            // Setting the listener on each pass replaces the previous one, so the
                            // group ends up with a single RadioListener.
                            refQuestion.assessment.activity.answerRadioGroup.setOnCheckedChangeListener(new RadioListener(this, answers));
                        }
                        answerLayout.addView(view);
                        answerLayout.addView(refQuestion.assessment.activity.answerRadioGroup);
                    } else {
                        // An unknown type adds nothing, so both the question's text and its slot
                        // stay empty.
                        Log.i("type", "notype");

                    }
                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            // An answer failure only shows a toast; this question's slot stays empty, while the
            // other questions' slots are unaffected.
            Log.i("onFailure ", String.valueOf(t.getMessage()));
            Toast.makeText(refQuestion.assessment.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reacts to one checkbox of a question; answers is that question's answer list and supplies
     * only the question id.
     */
    public static class CheckboxListener implements CompoundButton.OnCheckedChangeListener {
        public final RefAnswerCallback callback;
        public final List answers;

        public CheckboxListener(RefAnswerCallback callback, List answers) {
            this.callback = callback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only checking a box acts; unchecking logs and leaves the stored text and the
            // level-two content as they were.
            if (isChecked) {
                String text = ViewUtils.logButtonText(buttonView, "itemanswer");
                // checkboxAnswerText is kept invisible and holds the latest checked answer text,
                // which populateMenu13Level2 receives along with the question id taken from the
                // first answer.
                callback.refQuestion.assessment.activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
                callback.refQuestion.assessment.activity.checkboxAnswerText.setText(text);
                TangratAssesmentHarian.populateMenu13Level2(callback.refQuestion.assessment.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), text);
            } else {
                Log.i("itemanswer", "kosong");
            }
        }
    }

    /**
     * Listener for the spinner built by AnswerDropdownTask; it reaches the activity and the answer
     * list through that task.
     */
    public static class DropdownSelectListener implements AdapterView.OnItemSelectedListener {
        public final AnswerDropdownTask task;

        public DropdownSelectListener(AnswerDropdownTask task) {
            this.task = task;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The selected item is the answer text that AnswerDropdownTask placed into answerItems
            // at that position.
            Object ActivityName = parent.getItemAtPosition(position);
            Log.e("itemanswer", ActivityName.toString());
            // This is the same hand-off as the checkbox listener, except that the text goes to the
            // hidden dropdownAnswerText.
            task.answerCallback.refQuestion.assessment.activity.dropdownAnswerText.setVisibility(View.INVISIBLE);
            task.answerCallback.refQuestion.assessment.activity.dropdownAnswerText.setText(ActivityName.toString());
            TangratAssesmentHarian.populateMenu13Level2(task.answerCallback.refQuestion.assessment.activity, ((ClsGetRefAnswer) task.answers.get(0)).getId_question(), ActivityName.toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
}
