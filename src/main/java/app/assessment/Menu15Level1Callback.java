/*
 * Builds menu 15's level-1 question through a chain of retrofit callbacks. The master-row response
 * requests a reference question, and each reference question requests its own answers. The type of
 * the first answer then chooses a dropdown, a checkbox list or a radio group. Every stage reaches
 * the activity through its outer field and writes shared activity fields: questionLayout2 to 4,
 * answerLayout, checkBoxField, radioGroup, radioButton and the selected-text views. A selection in
 * any widget passes the first answer's question id and the chosen text to populateMenu15Level2.
 * Empty lists at the first two stages clear questionLayout2, questionLayout3 and questionLayout4,
 * while a null body leaves them untouched.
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
import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Menu 15's level-1 step (populateMenu15Submenu): the retrofit callback for the master rows of card 15's answer; the
 * level-1 question is requested only when the first entry has a nonzero level1 and its submenu matches this one, and
 * is built in the card's level-1 area (questionLayout2, with the level areas below it); its answer is kept
 * (populateMenu15Level2).
 */
public class Menu15Level1Callback implements Callback<List<ClsGetMasterQuestion>> {

    /**
     * The activity whose layouts and fields every stage writes to; submenu is compared, ignoring
     * case, with the first master row's k_submenu.
     */
    public final TangratAssesmentHarian activity;
    public final String submenu;

    public Menu15Level1Callback(TangratAssesmentHarian activity, String submenu) {
        this.activity = activity;
        this.submenu = submenu;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // A response that is not successful is dropped without a notice; only onFailure shows a
        // toast.
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> masterQuestions = response.body();
            if (masterQuestions == null) return;
            // The level-1 area is made visible before the empty check, so an empty list leaves it
            // visible with no children.
            activity.questionLayout2.setVisibility(View.VISIBLE);
            activity.questionLayout2.setOrientation(LinearLayout.VERTICAL);
            if (masterQuestions.isEmpty()) {
                activity.questionLayout2.removeAllViews();
                activity.questionLayout3.removeAllViews();
                activity.questionLayout4.removeAllViews();
            } else {
                // Only the first master row is read: with rows whose level1 values are 5 and 7,
                // only question 5 is requested.
                int level1question = masterQuestions.get(0).getLevel1();
                String submenu_question = masterQuestions.get(0).getK_submenu();
                Log.e("level1question", String.valueOf(masterQuestions.get(0).getLevel1()));
                // A zero level1, or a submenu that differs (the comparison ignores case, so "A1"
                // matches "a1"), ends the step with the area visible but otherwise unchanged.
                if (level1question != 0) {
                    if (submenu_question.equalsIgnoreCase(submenu.toString())) {
                        // The token is read from securePrefs for each request, and the question id
                        // is the first row's level1.
                        ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), masterQuestions.get(0).getLevel1()).enqueue(new RefQuestionCallback(this, masterQuestions));
                    }

                }

            }
        }
    }

    /**
     * Failures show a short notice; containers keep their previous content.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    /**
     * Second stage: gives each reference question a question view and an answer layout, and
     * requests that question's answers.
     */
    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {

        public final Menu15Level1Callback outer;
        public final List masterQuestions;

        public RefQuestionCallback(Menu15Level1Callback outer, List masterQuestions) {
            this.outer = outer;
            this.masterQuestions = masterQuestions;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            if (response.isSuccessful()) {
                List<ClsGetRefQuestion> refQuestions = response.body();
                if (refQuestions == null) return;
                if (refQuestions.isEmpty()) {
                    outer.activity.questionLayout2.removeAllViews();
                    outer.activity.questionLayout3.removeAllViews();
                    outer.activity.questionLayout4.removeAllViews();
                } else {
                    // Only the first question's text is logged; the loop below handles every row.
                    String ref_question = refQuestions.get(0).getQuestion();
                    refQuestions.get(0).getId_question();
                    Log.e("level1question", ref_question);
                    for (int i = 0; i < refQuestions.size(); i++) {
                        TextView tvQuestion = new TextView(outer.activity);
                        // answerLayout is a shared activity field that is replaced on every pass,
                        // so after the loop it holds the layout from the last pass. The answer
                        // callbacks run later and add into whatever layout the field holds when
                        // they arrive.
                        outer.activity.answerLayout = new LinearLayout(outer.activity);

                        outer.activity.answerLayout.setOrientation(LinearLayout.VERTICAL);
                        ClsGetRefQuestion refQuestion = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(refQuestions.get(i), tvQuestion, refQuestions, i);
                        ClsGetRefQuestion clsSetDropQuestion = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(refQuestion, "menu question", refQuestions, i);

                        if (ViewUtils.logQuestionParent(clsSetDropQuestion, "menu idquestion", tvQuestion) != null) {
                            ((ViewGroup) tvQuestion.getParent()).removeView(tvQuestion);
                        }

                        // Each request carries its own question view, so every answer widget is
                        // placed after the text of the question it belongs to.
                        TextView finalTvQuestion = tvQuestion;
                        // Each pass asks for the current question's own answers.
                        ServiceTangrat.getRetrofit().getAnswerbyQuestion(outer.activity.securePrefs.getString("token"), refQuestions.get(i).getId_question()).enqueue(new RefAnswerCallback(this, finalTvQuestion));

                    }
                    // Both branches add the same layout; the non-empty branch first drops whatever
                    // an earlier response left in questionLayout2, so repeated responses do not
                    // stack.
                    if (outer.activity.questionLayout2.getChildCount() > 0) {
                        outer.activity.questionLayout2.removeAllViews();
                        outer.activity.questionLayout2.addView(outer.activity.answerLayout);
                    } else {
                        outer.activity.questionLayout2.addView(outer.activity.answerLayout);
                    }


                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            Toast.makeText(outer.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Third stage: turns one question's answers into a widget chosen by the first answer's type,
     * then appends the question view and that widget to answerLayout.
     */
    public static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
        public final RefQuestionCallback outer;
        public final TextView questionView;

        public RefAnswerCallback(RefQuestionCallback outer, TextView tvQuestion) {
            this.outer = outer;
            this.questionView = tvQuestion;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
            if (response.isSuccessful()) {
                List<ClsGetRefAnswer> answers = response.body();
                // A null or empty answer list adds nothing, not even the question text.
                if (answers != null && !answers.isEmpty()) {
                    String type_answer = answers.get(0).getType();

                    // The dropdown is built in a Runnable posted with runOnUiThread, while the
                    // checkbox and radio widgets are built inline in this callback.
                    if (ViewUtils.answerEqualsIgnoreCase(answers.get(0), type_answer, "dropdown")) {
                        Log.i("type", type_answer);
                        outer.outer.activity.runOnUiThread(new SpinnerBuilder(this, answers));
                    } else if (type_answer.equalsIgnoreCase("checkbox")) {
                        Log.i("type", type_answer);
                        // answerCb keeps every box, but checkBoxField ends up pointing only at the
                        // last one.
                        CheckBox answerCb[] = new CheckBox[answers.size()];
                        int[][] state = new int[][]{new int[]{-android.R.attr.state_enabled}, // disabled
                                new int[]{android.R.attr.state_enabled} //enabled
                        };
                        // Both entries are the style's accent colour, so the tint does not change with
                        // enabled state.
                        int tint = outer.outer.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                        int[] color = new int[]{
                                tint, // disabled
                                tint //enabled
                        };
                        CheckboxChangeListener checkListener;
                        LinearLayout linearLayoutCheckBox = new LinearLayout(outer.outer.activity);
                        linearLayoutCheckBox.setOrientation(LinearLayout.VERTICAL);
                        int i;
                            for (i = 0; i < answers.size(); i++) {

                                outer.outer.activity.checkBoxField = new CheckBox(outer.outer.activity);
                                ColorStateList colorCheckBox = new ColorStateList(state, color);
                                outer.outer.activity.checkBoxField.setButtonTintList(colorCheckBox);//set the color tint list
                                outer.outer.activity.checkBoxField.invalidate();

                                outer.outer.activity.checkBoxField.setText(answers.get(i).getAnswer());
                                // Ids are the answer positions, so with three answers the boxes
                                // get ids 0, 1 and 2.
                                outer.outer.activity.checkBoxField.setId(i);
                                outer.outer.activity.checkBoxField.setTextSize(15);
                                outer.outer.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                                answerCb[i] = outer.outer.activity.checkBoxField;
                                if (answerCb[i].getParent() != null) {
                                    ((ViewGroup) outer.outer.activity.checkBoxField.getParent()).removeView(outer.outer.activity.checkBoxField);
                                }
                                linearLayoutCheckBox.addView(answerCb[i]);
                                // Each box gets its own listener, and all of them share this
                                // answers list, so any box reports the first answer's question id.
                                checkListener = new CheckboxChangeListener(this, answers);
                                outer.outer.activity.checkBoxField.setOnCheckedChangeListener(checkListener);
                            }

                            // The question text is added before its options, so the two appear
                            // together in answerLayout.
                            outer.outer.activity.answerLayout.addView(questionView);
                            outer.outer.activity.answerLayout.addView(linearLayoutCheckBox);

                    } else if (type_answer.equalsIgnoreCase("radio")) {
                        Log.i("type", type_answer);
                        int i;
                        RadioChangeListener radioListener;
                        // radioGroup is a shared activity field that is replaced on each radio
                        // response.
                        outer.outer.activity.radioGroup = new RadioGroup(outer.outer.activity);
                        // The params returned here are reused for every button added below.
                        LinearLayout.LayoutParams layoutParamsRadioGroup = ViewUtils.createOrientedLayoutParams(outer.outer.activity.radioGroup, LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            for (i = 0; i < answers.size(); i++) {

                                outer.outer.activity.radioButton = new RadioButton(outer.outer.activity);
                                int[][] state = new int[][]{new int[]{-android.R.attr.state_enabled}, // disabled
                                        new int[]{android.R.attr.state_enabled} //enabled
                                };
                                // The tint is read again for each button, from the same style and
                                // attribute as in the checkbox branch.
                                int tint = outer.outer.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                int[] color = new int[]{
                                        tint, // disabled
                                        tint //enabled
                                };
                                ColorStateList colorRadioButton = new ColorStateList(state, color);
                                outer.outer.activity.radioButton.setButtonTintList(colorRadioButton);
                                outer.outer.activity.radioButton.invalidate();
                                outer.outer.activity.radioButton.setText(answers.get(i).getAnswer());
                                if (outer.outer.activity.radioButton.getParent() != null) {
                                    ((ViewGroup) outer.outer.activity.radioButton.getParent()).removeView(outer.outer.activity.radioButton);
                                }

                                outer.outer.activity.radioGroup.addView(outer.outer.activity.radioButton, layoutParamsRadioGroup);
                                // A group holds only one OnCheckedChangeListener, so each pass
                                // replaces the previous one. Every listener carries the same
                                // answers list, so the result does not depend on which one
                                // remains.
                                radioListener = new RadioChangeListener(this, answers);
                                outer.outer.activity.radioGroup.setOnCheckedChangeListener(radioListener);
                            }
                            outer.outer.activity.answerLayout.addView(questionView);
                            outer.outer.activity.answerLayout.addView(outer.outer.activity.radioGroup);

                    } else {
                        // Any other type only logs and adds nothing, so this question's view is
                        // never attached.
                        Log.i("type", "notype");
                    }

                }

            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            // getMessage() may be null, and Log.i rejects a null message, so the value is passed through String.valueOf.
            Log.i("onFailure ", String.valueOf(t.getMessage()));
        }
    }

    /**
     * Acts only when a box becomes checked; unchecking just logs. Several boxes can be checked at
     * once, and each new check passes on only that box's text.
     */
    public static class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final RefAnswerCallback outer;
        public final List answers;

        public CheckboxChangeListener(RefAnswerCallback outer, List answers) {
            this.outer = outer;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                String selectedText = ViewUtils.logButtonText(compoundButton, "itemanswer");
                // The selected-text view is set INVISIBLE yet still receives the text, so it holds
                // the value without showing it.
                outer.outer.outer.activity.checkboxSelectedText.setVisibility(View.INVISIBLE);
                outer.outer.outer.activity.checkboxSelectedText.setText(selectedText);
                // The question id comes from the first answer; listeners are only attached for
                // non-empty lists, so get(0) has an element.
                TangratAssesmentHarian.populateMenu15Level2(outer.outer.outer.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedText);
            }else {
                Log.i("itemanswer","kosong");
            }
        }
    }

    /**
     * Passes the checked radio button's text on to the level-2 step, using the same question id
     * rule as the checkbox listener.
     */
    public static class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
        public final RefAnswerCallback outer;
        public final List answers;

        public RadioChangeListener(RefAnswerCallback outer, List answers) {
            this.outer = outer;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // The check compares against the group that fired.
            if (i == radioGroup.getCheckedRadioButtonId()) {
                Log.i("checkedId", String.valueOf(i));
                // Looks up the id within the group that fired, so ids repeated elsewhere in the
                // activity do not matter.
                outer.outer.outer.activity.selectedRadioButton = (RadioButton) radioGroup.findViewById(i);

                String selectedRbText = ViewUtils.logRadioText(outer.outer.outer.activity.selectedRadioButton, "selectedRbText");
                outer.outer.outer.activity.radioSelectedText.setVisibility(View.INVISIBLE);
                outer.outer.outer.activity.radioSelectedText.setText(selectedRbText);
                // As with checkboxes, the first answer in the list supplies the question id.
                TangratAssesmentHarian.populateMenu15Level2(outer.outer.outer.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedRbText);
            }else {
                Log.i("checkedId","data kosong");
            }
        }
    }

    /**
     * Passes the chosen spinner item on; the items are plain answer strings, so toString yields
     * the answer text.
     */
    public static class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
        public final SpinnerBuilder outer;

        public SpinnerSelectListener(SpinnerBuilder outer) {
            this.outer = outer;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            Object item = adapterView.getItemAtPosition(i);
            Log.e("itemanswer", item.toString());
            // Hidden like the other selected-text views, but it still keeps the chosen text.
            outer.outer.outer.outer.activity.spinnerSelectedText.setVisibility(View.INVISIBLE);
            outer.outer.outer.outer.activity.spinnerSelectedText.setText(item.toString());
            TangratAssesmentHarian.populateMenu15Level2(outer.outer.outer.outer.activity, ((ClsGetRefAnswer) outer.answers.get(0)).getId_question(), item.toString());
        }

        /**
         * Clearing a selection does nothing here.
         */
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
}
