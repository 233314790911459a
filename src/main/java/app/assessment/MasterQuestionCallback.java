/*
 * Builds a daily assessment form from three chained Retrofit calls: a master-question lookup, a
 * question list for the chosen submenu, and one answer-list request per question.
 * MasterQuestionCallback checks the master response and starts the question request.
 * QuestionListCallback creates a label per question, fires each answer request and puts the
 * activity's questionLayout into questionContainer. AnswerLoadCallback turns each answer list into
 * a spinner, checkboxes or a radio group according to the first answer's type. Views and
 * selections live in public fields of the TangratAssesmentHarian activity, which the nested
 * classes reach through their chain of outer references, and the answer listeners pass the picked
 * text with its question id to saveAnswer.
 */
package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.text.ViewUtils;
import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the master-question response for one menu and decides whether a question request
 * follows.
 */
public class MasterQuestionCallback implements Callback<List<ClsGetMasterQuestion>> {

    /**
     * Activity whose containers and public fields receive every view built here, and whose
     * securePrefs supply the request token.
     */
    public final TangratAssesmentHarian activity;
    /**
     * Compared, ignoring case, with the first master entry's k_menu before any questions are
     * requested.
     */
    public final String menuName;

    public MasterQuestionCallback(TangratAssesmentHarian activity, String menuName) {
        this.activity = activity;
        this.menuName = menuName;
    }

    /**
     * Proceeds only on a successful response with a body. Only the first master entry is read:
     * submenu 7 with k_menu "Daily" and menuName "DAILY" requests questions for submenu 7, while
     * submenu 0 or a different menu name requests nothing and leaves the containers as they are.
     */
    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call,
                            Response<List<ClsGetMasterQuestion>> response) {
        if (response.body() == null || !response.isSuccessful()) {
            return;
        }
        List<ClsGetMasterQuestion> data = response.body();
        // Shown and set vertical before the empty check, so an empty result still leaves a
        // visible, now empty, container.
        activity.questionContainer.setVisibility(View.VISIBLE);
        activity.questionContainer.setOrientation(LinearLayout.VERTICAL);
        // An empty master list clears all four containers so no questions from an earlier menu
        // remain on screen.
        if (data.isEmpty()) {
            activity.questionContainer.removeAllViews();
            activity.secondQuestionContainer.removeAllViews();
            activity.thirdQuestionContainer.removeAllViews();
            activity.fourthQuestionContainer.removeAllViews();
            return;
        }
        int idQuestion = data.get(0).getSubmenu();
        String menu = data.get(0).getK_menu();
        if (idQuestion != 0 && menu.equalsIgnoreCase(menuName)) {
            // The token is read from securePrefs under "token". This callback is passed on so the
            // nested callbacks can reach the activity through it.
            ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), data.get(0).getSubmenu())
                    .enqueue(new QuestionListCallback(this, data));
        }
    }
    /**
     * A failed master request clears only questionContainer and shows a toast; the second, third
     * and fourth containers keep their views.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        activity.questionContainer.removeAllViews();
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives the questions of one submenu and fans out one answer request per question.
     */
    public class QuestionListCallback implements Callback<List<ClsGetRefQuestion>> {
        /**
         * Master entries whose first item selected this submenu, stored as a raw List.
         */
        public final List masters;
        public final MasterQuestionCallback master;

        public QuestionListCallback(MasterQuestionCallback master, List masters) {
            this.master = master;
            this.masters = masters;
        }

        /**
         * An unsuccessful response returns before the body is read, leaving the containers
         * unchanged.
         */
        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call,
                                Response<List<ClsGetRefQuestion>> response) {
            if (!response.isSuccessful()) {
                return;
            }
            List<ClsGetRefQuestion> questions = response.body();
            if (questions == null) {
                return;
            }
            // A successful response with an empty list clears all four containers, like the empty
            // master case. A null body exits without touching the views.
            if (questions.isEmpty()) {
                master.activity.questionContainer.removeAllViews();
                master.activity.secondQuestionContainer.removeAllViews();
                master.activity.thirdQuestionContainer.removeAllViews();
                master.activity.fourthQuestionContainer.removeAllViews();
                return;
            }
            questions.get(0).getQuestion();
            questions.get(0).getId_question();
            // Each pass creates a label and replaces activity.questionLayout with a new vertical
            // layout. The answer callbacks later add their views to whichever layout that field
            // holds when they run, not to a layout kept per question.
            for (int i = 0; i < questions.size(); i++) {
                TextView label = new TextView(master.activity);
                master.activity.questionLayout = new LinearLayout(master.activity);
                master.activity.questionLayout.setOrientation(LinearLayout.VERTICAL);
                // fills the label, then detaches it if it already has a parent
                if (ViewUtils.logQuestionParent((ClsGetRefQuestion) ViewUtils.logQuestionAndGet((ClsGetRefQuestion) ViewUtils.setQuestionAndGet(questions.get(i), label, questions,
                        i), "menu question", questions, i), "menu idquestion", label) != null) {
                    ((ViewGroup) label.getParent()).removeView(label);
                }
                // Each question asks for its own answers.
                ServiceTangrat.getRetrofit().getAnswerbyQuestion(master.activity.securePrefs.getString("token"), questions.get(i).getId_question())
                .enqueue(new AnswerLoadCallback(this, label));
            }
            // Both branches add questionLayout; the check only decides whether old children are
            // removed first, so a container holding three views from an earlier menu ends with
            // just the new layout. The layout added is the one the field holds after the loop.
            if (master.activity.questionContainer.getChildCount() > 0) {
                master.activity.questionContainer.removeAllViews();
                master.activity.questionContainer.addView(master.activity.questionLayout);
            } else {
                master.activity.questionContainer.addView(master.activity.questionLayout);
            }
        }

        /**
         * Same handling as a master failure: questionContainer is cleared and a toast is shown.
         */
        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            master.activity.questionContainer.removeAllViews();
            Toast.makeText(master.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }

        /**
         * Loads the answers for one question and builds its input widget, adding that question's
         * label just before the widget.
         */
        public class AnswerLoadCallback implements Callback<List<ClsGetRefAnswer>> {
            /**
             * Added to questionLayout only when an answer list of a known type arrives, so a
             * question with no answers, an unknown type or a failed request shows no label.
             */
            public final TextView label;
            public final QuestionListCallback questionList;

            public AnswerLoadCallback(QuestionListCallback questionList, TextView label) {
                this.questionList = questionList;
                this.label = label;
            }

            /**
             * Failures are only logged; no label or widget is added for this question.
             */
            @Override
            public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
                Log.i("onFailure ", String.valueOf(t.getMessage()));
            }

            /**
             * The first answer's type selects one widget for the whole list, and each answer's
             * text becomes one option. Checkbox and radio are matched ignoring case, and the
             * dropdown test goes through ViewUtils.answerEqualsIgnoreCase. Any other type only
             * logs "notype". An unsuccessful response, null body or empty list adds nothing.
             */
            @Override
            public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
                if (response.isSuccessful()) {
                    List<ClsGetRefAnswer> answers = response.body();
                    if (answers != null && !answers.isEmpty()) {
                        String type = answers.get(0).getType();
                        if (ViewUtils.answerEqualsIgnoreCase(answers.get(0), type, "dropdown")) {
                            Log.i("type", type);
                            // Spinner construction is handed to runOnUiThread as a Runnable, while
                            // the checkbox and radio branches build their views directly inside
                            // this callback.
                            questionList.master.activity.runOnUiThread(new DropdownBuildTask(this, answers));
                        } else if (type.equalsIgnoreCase("checkbox")) {
                            Log.i("type", type);
                            // One slot per answer, filled in the same order as the answers.
                            CheckBox[] checkBox = new CheckBox[answers.size()];
                            LinearLayout ll = new LinearLayout(questionList.master.activity);
                            ll.setOrientation(LinearLayout.VERTICAL);
                            for (int j = 0; j < answers.size(); j++) {
                                // checkBoxField is overwritten on each pass, so after the loop it
                                // refers to the last box only; the array and ll hold all of them.
                                questionList.master.activity.checkBoxField = new CheckBox(questionList.master.activity);
                                // Both states take the accent colour of CheckBoxThemeTangrat.
                                int tint = questionList.master.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                ColorStateList colorStateList = new ColorStateList(
                                        new int[][]{
                                                new int[]{-android.R.attr.state_enabled},
                                                new int[]{android.R.attr.state_enabled}
                                        },
                                        new int[]{
                                                tint, tint
                                        }
                                );
                                questionList.master.activity.checkBoxField.setButtonTintList(colorStateList);
                                questionList.master.activity.checkBoxField.invalidate();
                                questionList.master.activity.checkBoxField.setText(answers.get(j).getAnswer());
                                // Ids are the answer positions 0 to n-1, so two checkbox questions
                                // on one screen carry the same ids.
                                questionList.master.activity.checkBoxField.setId(j);
                                questionList.master.activity.checkBoxField.setTextSize(12.0f);
                                questionList.master.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                                checkBox[j] = questionList.master.activity.checkBoxField;
                                if (checkBox[j].getParent() != null) {
                                    ((ViewGroup) questionList.master.activity.checkBoxField.getParent()).removeView(questionList.master.activity.checkBoxField);
                                }
                                ll.addView(questionList.master.activity.checkBoxField);
                                // Each box gets its own listener, but all share this answer list,
                                // so saveAnswer receives the question id of its first entry
                                // whichever box is ticked.
                                questionList.master.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(this, answers));
                            }
                            // The label is placed above the boxes in the same vertical layout.
                            questionList.master.activity.questionLayout.addView(label);
                            questionList.master.activity.questionLayout.addView(ll);
                        } else if (type.equalsIgnoreCase("radio")) {
                            Log.i("type", type);
                            // answerRadioGroup is an activity field that is overwritten for each
                            // radio question. RadioChangeListener compares against the group that
                            // reported the change.
                            questionList.master.activity.answerRadioGroup = new RadioGroup(questionList.master.activity);
                            // Layout params come from ViewUtils with MATCH_PARENT width and
                            // WRAP_CONTENT height and are reused for every button in the group.
                            LinearLayout.LayoutParams layoutParams = ViewUtils.createOrientedLayoutParams(questionList.master.activity.answerRadioGroup, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            for (int i = 0; i < answers.size(); i++) {
                                // answerRadioButton is overwritten on each pass; the group keeps
                                // all the buttons.
                                questionList.master.activity.answerRadioButton = new RadioButton(questionList.master.activity);
                                int tint = questionList.master.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                ColorStateList colorStateList = new ColorStateList(
                                        new int[][]{
                                                new int[]{-android.R.attr.state_enabled},
                                                new int[]{android.R.attr.state_enabled}
                                        },
                                        new int[]{
                                                tint, tint
                                        }
                                );
                                questionList.master.activity.answerRadioButton.setButtonTintList(colorStateList);
                                questionList.master.activity.answerRadioButton.invalidate();
                                questionList.master.activity.answerRadioButton.setText(answers.get(i).getAnswer());
                                if (questionList.master.activity.answerRadioButton.getParent() != null) {
                                    ((ViewGroup) questionList.master.activity.answerRadioButton.getParent()).removeView(questionList.master.activity.answerRadioButton);
                                }
                                questionList.master.activity.answerRadioGroup.addView(questionList.master.activity.answerRadioButton, layoutParams);
                                // The listener is replaced on each pass, and each instance carries
                                // the same answer list, so the one set on the last pass behaves
                                // like the others.
                                questionList.master.activity.answerRadioGroup.setOnCheckedChangeListener(new RadioChangeListener(this, answers));
                            }
                            // The label goes first, then the group, keeping the question above its
                            // options.
                            questionList.master.activity.questionLayout.addView(label);
                            questionList.master.activity.questionLayout.addView(questionList.master.activity.answerRadioGroup);
                        } else {
                            Log.i("type", "notype");
                        }
                    }
                }
            }

            /**
             * Builds the spinner for a dropdown question and writes the spinner, its item list and
             * its adapter into activity fields, replacing those of any earlier dropdown question.
             */
            public class DropdownBuildTask implements Runnable {
                public final List answers;
                public final AnswerLoadCallback answerCallback;

                public DropdownBuildTask(AnswerLoadCallback answerCallback, List answers) {
                    this.answerCallback = answerCallback;
                    this.answers = answers;
                }

                @Override
                public void run() {
                    try {
                        answerCallback.questionList.master.activity.answerSpinner = new Spinner(answerCallback.questionList.master.activity);
                        answerCallback.questionList.master.activity.answerItems = new ArrayList<>();
                        // The adapter wraps answerItems itself, so strings added to that list
                        // below reach the spinner once notifyDataSetChanged runs.
                        answerCallback.questionList.master.activity.answerAdapter = new ArrayAdapter<>(answerCallback.questionList.master.activity, android.R.layout.simple_list_item_1, answerCallback.questionList.master.activity.answerItems);
                        // SRC_ATOP keeps the background drawable's shape and paints it in
                        // colorPrimary.
                        answerCallback.questionList.master.activity.answerSpinner.getBackground().setColorFilter(answerCallback.questionList.master.activity.getResources().getColor(com.calnovik.onepama.R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                        answerCallback.questionList.master.activity.answerSpinner.setAdapter(answerCallback.questionList.master.activity.answerAdapter);
                        for (int j = 0; j < answers.size(); j++) {
                            Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(j)).getAnswer());
                            answerCallback.questionList.master.activity.answerItems.add(((ClsGetRefAnswer) answers.get(j)).getAnswer());
                            // The selection listener is set again on every item; each instance
                            // points at this task and so at the same answers.
                            answerCallback.questionList.master.activity.answerSpinner.setOnItemSelectedListener(new DropdownItemSelectListener(this));
                        }
                        // Runs after every item is in the list, so the adapter refreshes once for
                        // the whole set.
                        answerCallback.questionList.master.activity.answerAdapter.notifyDataSetChanged();
                        answerCallback.questionList.master.activity.questionLayout.addView(answerCallback.label);
                        answerCallback.questionList.master.activity.questionLayout.addView(answerCallback.questionList.master.activity.answerSpinner);
                    } catch (Exception e) {
                        // Any exception during the build is logged through ViewUtils; views
                        // already added stay in place and the remaining steps are skipped.
                        ViewUtils.printStackAndLogError(e, "exceptionanswer");
                    }
                }

                /**
                 * Saves the chosen dropdown entry for the question its answers belong to.
                 */
                public class DropdownItemSelectListener implements AdapterView.OnItemSelectedListener {
                    public final DropdownBuildTask task;

                    public DropdownItemSelectListener(DropdownBuildTask task) {
                        this.task = task;
                    }

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // answerItems holds the answers' texts, so the item's toString gives that
                        // text back.
                        Object itemname = parent.getItemAtPosition(position);
                        Log.e("itemanswer", itemname.toString());
                        // The question id comes from the first answer, since every answer in the
                        // list came from one question's request.
                        Log.e("iditemanswer", String.valueOf(((ClsGetRefAnswer) task.answers.get(0)).getId_question()));
                        // dropdownAnswerText is hidden yet still receives the chosen text, so it
                        // holds the current value without showing it.
                        task.answerCallback.questionList.master.activity.dropdownAnswerText.setVisibility(View.INVISIBLE);
                        task.answerCallback.questionList.master.activity.dropdownAnswerText.setText(itemname.toString());

                        // Android spinners report their initial selection once laid out, so this
                        // can run for the first entry before any user touch.
                        TangratAssesmentHarian.saveAnswer(task.answerCallback.questionList.master.activity, ((ClsGetRefAnswer) task.answers.get(0)).getId_question(), itemname.toString());
                    }

                    /**
                     * Nothing happens when the selection is cleared; the last saved value is not
                     * withdrawn here.
                     */
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                }
            }

            /**
             * Saves a checkbox's text when it becomes checked.
             */
            public class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
                public final List answers;
                public final AnswerLoadCallback answerCallback;

                public CheckboxChangeListener(AnswerLoadCallback answerCallback, List answers) {
                    this.answerCallback = answerCallback;
                    this.answers = answers;
                }

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only checking saves; unchecking just logs and does not call saveAnswer.
                    // Ticking two boxes in turn calls saveAnswer twice with the same question id,
                    // once per text.
                    if (isChecked) {
                        // The text passed on is whatever ViewUtils.logButtonText returns for the
                        // button that changed.
                        String itemName = ViewUtils.logButtonText(buttonView, "itemanswer");
                        // Same hidden-holder pattern as the dropdown: checkboxAnswerText stays
                        // invisible but keeps the latest ticked text.
                        answerCallback.questionList.master.activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
                        answerCallback.questionList.master.activity.checkboxAnswerText.setText(itemName);
                        TangratAssesmentHarian.saveAnswer(answerCallback.questionList.master.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), itemName);
                    } else {
                        Log.i("itemanswer", "kosong");
                    }
                }
            }

            /**
             * Saves the text of the radio button picked in a question's group.
             */
            public class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
                public final List answers;
                public final AnswerLoadCallback answerCallback;

                public RadioChangeListener(AnswerLoadCallback answerCallback, List answers) {
                    this.answerCallback = answerCallback;
                    this.answers = answers;
                }

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The result of findViewById is cast to RadioButton. Buttons have no explicit
                    // id and get generated ones, which are looked up within the group that reported
                    // the change.
                    if (checkedId == group.getCheckedRadioButtonId()) {
                        // Reached when the reported id matches the group's current selection.
                        Log.i("checkedId", String.valueOf(checkedId));
                        // selectedRadioButton is an activity field, so it holds the button picked
                        // most recently in any radio question on the screen.
                        answerCallback.questionList.master.activity.selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                        String selectedRbText = ViewUtils.logRadioText(answerCallback.questionList.master.activity.selectedRadioButton, "selectedRbText");
                        // radioAnswerText stays invisible but keeps the latest chosen text, as the
                        // other two listeners do with their fields.
                        answerCallback.questionList.master.activity.radioAnswerText.setVisibility(View.INVISIBLE);
                        answerCallback.questionList.master.activity.radioAnswerText.setText(selectedRbText);
                        // The question id again comes from the first answer of the list this
                        // listener was created with.
                        TangratAssesmentHarian.saveAnswer(answerCallback.questionList.master.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedRbText);
                    } else {
                        // Reached when the reported id differs from the group's current selection;
                        // nothing is saved.
                        Log.i("checkedId", "data kosong");
                    }
                }
            }
        }
    }
}
