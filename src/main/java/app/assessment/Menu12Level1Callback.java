/*
 * Drives a three-stage chain of Retrofit requests for one submenu: master questions, then the
 * reference questions named by the first master entry's level1 id, then the answers for each of
 * those questions. Each stage's callback keeps a reference to the one before it, so later stages
 * reach the activity through these parent links. They write into the activity's shared fields
 * (questionAnswerLayout, level1RadioGroup, checkBoxField, radioButton) rather than into local
 * state. The type of a question's first answer picks dropdown, checkbox or radio widgets. A
 * selection in any of them stores its text in a hidden activity view and hands the question id and
 * text to populateMenu12Level2, while an empty list at either of the first two stages clears all
 * three level layouts.
 */
package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
 * Loads the first-level question for one submenu and, when it matches, chains into the
 * reference-question request; the three level layouts are shared with the activity. It follows the answer of menu
 * 12's card (TangratAssesmentHarian.populateMenu12Submenu); its answer goes to populateMenu12Level2. The pieces
 * RefQuestionCallback.7, RefAnswerCallback.7, CheckboxChangeListener.6 and RadioChangeListener.6 are nested here, with
 * SpinnerSetupTask pointed at the nested RefAnswerCallback; the level-1 radio group is its own level1RadioGroup.
 */
public class Menu12Level1Callback implements Callback<List<ClsGetMasterQuestion>> {
    /**
     * Activity whose level layouts, token store and shared widget fields every nested callback
     * reaches through this reference.
     */
    public final TangratAssesmentHarian activity;
    /**
     * Submenu key that the first master question's k_submenu must match, ignoring case, before the
     * chain continues.
     */
    public final String submenu;

    public Menu12Level1Callback(TangratAssesmentHarian activity, String submenu) {
        this.activity = activity;
        this.submenu = submenu;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // Unsuccessful responses leave the layouts untouched; failures show a short notice.
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> questions = response.body();
            if (questions == null) return;
            // Level 1 is shown and set vertical before the empty check, so an empty result still
            // leaves it visible, only cleared.
            activity.level1Layout.setVisibility(View.VISIBLE);
            activity.level1Layout.setOrientation(LinearLayout.VERTICAL);
            if (questions.isEmpty()) {
                activity.level1Layout.removeAllViews();
                activity.level2Layout.removeAllViews();
                activity.level3Layout.removeAllViews();
            } else {
                // Only the first master entry is examined; its level1 id becomes the question id
                // of the next request, and later entries are only passed along inside the list.
                int level1 = questions.get(0).getLevel1();
                String kSubmenu = questions.get(0).getK_submenu();

                Log.e("level1question", String.valueOf(questions.get(0).getLevel1()));

                // A level1 of 0 or a different submenu stops here without touching the layouts;
                // for example level1 5 with k_submenu "A1" against submenu "a1" continues and
                // requests question 5.
                if (level1 != 0 && kSubmenu.equalsIgnoreCase(submenu.toString())) {
                    Call<List<ClsGetRefQuestion>> getQuestionbyIdQuestion = 
                            ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), questions.get(0).getLevel1());
                    // The whole master list is passed on with the question request.
                    getQuestionbyIdQuestion.enqueue(new RefQuestionCallback(this, questions));
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
        public final Menu12Level1Callback parent;
        public final List masterQuestions;

        public RefQuestionCallback(Menu12Level1Callback parent, List masterQuestions) {
            this.parent = parent;
            this.masterQuestions = masterQuestions;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            if (response.isSuccessful()) {
                List<ClsGetRefQuestion> questions = response.body();
                if (questions == null) return;
                // An empty reference list clears all three levels, dropping any widgets left from
                // an earlier selection.
                if (questions.isEmpty()) {
                    parent.activity.level1Layout.removeAllViews();
                    parent.activity.level2Layout.removeAllViews();
                    parent.activity.level3Layout.removeAllViews();
                } else {
                    String questionText = questions.get(0).getQuestion();
                    questions.get(0).getId_question();

                    Log.e("level1question", questionText);

                    // Each reference question gets one text view, one container and one answer
                    // request; the container is stored in the shared activity field, so each pass
                    // replaces the previous one, and after the loop the field holds the container
                    // of the last question.
                    for (int i = 0; i < questions.size(); i++) {
                        TextView questionTextView = new TextView(parent.activity);
                        parent.activity.questionAnswerLayout = new LinearLayout(parent.activity);
                        parent.activity.questionAnswerLayout.setOrientation(LinearLayout.VERTICAL);

                        ClsGetRefQuestion question = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(questions.get(i), questionTextView, questions, i);
                        question = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(question, "menu question", questions, i);
                        // Detach the question view if it already has a parent
                        if (ViewUtils.logQuestionParent(question, "menu idquestion", questionTextView) != null) {
                            ((ViewGroup) questionTextView.getParent()).removeView(questionTextView);
                        }

                        // Every answer request uses the id of question i.
                        Call<List<ClsGetRefAnswer>> getAnswerbyQuestion = ServiceTangrat.getRetrofit()
                            .getAnswerbyQuestion(parent.activity.securePrefs.getString("token"), 
                                questions.get(i).getId_question());
                        // Requests run concurrently, so answers can arrive in any order; each
                        // RefAnswerCallback keeps its own text view but adds it to whatever
                        // container activity.questionAnswerLayout holds when its response comes
                        // back, which after this loop is the last container.
                        getAnswerbyQuestion.enqueue(new RefAnswerCallback(this, questionTextView));
                    }

                    // Both branches leave level1Layout with exactly one child, the container from
                    // the last pass, replacing whatever an earlier selection had put there.
                    if (parent.activity.level1Layout.getChildCount() > 0) {
                        parent.activity.level1Layout.removeAllViews();
                        parent.activity.level1Layout.addView(parent.activity.questionAnswerLayout);
                    } else {
                        parent.activity.level1Layout.addView(parent.activity.questionAnswerLayout);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            Toast.makeText(parent.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }
    }

    public static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
        /**
         * Question stage that created this callback, through which the activity is reached.
         */
        public final RefQuestionCallback refQuestionCallback;
        /**
         * Question text view made for this answer request; it is added to the layout only once the
         * answer type is known, so an unrecognised type never shows the question.
         */
        public final TextView questionView;

        public RefAnswerCallback(RefQuestionCallback refQuestionCallback, TextView questionView) {
            this.refQuestionCallback = refQuestionCallback;
            this.questionView = questionView;
        }

        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            // A failed answer request only logs, so that question's text and widgets never appear.
            Log.i("onFailure ", String.valueOf(t.getMessage()));
        }

        @Override
        public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
            // An unsuccessful, null or empty answer response adds nothing, so the question text is
            // not shown either.
            if (response.isSuccessful()) {
                List<ClsGetRefAnswer> answers = response.body();
                if (answers != null && !answers.isEmpty()) {
                    // The first answer's type decides the widget for every answer of the question;
                    // dropdown is tested first, then checkbox, then radio, and anything else is
                    // only logged.
                    String type = answers.get(0).getType();

                    if (ViewUtils.answerEqualsIgnoreCase(answers.get(0), type, "dropdown")) {
                        // Handle dropdown type
                        Log.i("type", type);
                        // Spinner building is handed to SpinnerSetupTask, which adds the question
                        // view and the spinner itself.
                        refQuestionCallback.parent.activity.runOnUiThread(new SpinnerSetupTask(this, answers));
                    } else if (type.equalsIgnoreCase("checkbox")) {
                        // Handle checkbox type
                        Log.i("type", type);
                        // Local array of the new boxes; the shared checkBoxField only ever holds
                        // the most recent one.
                        CheckBox[] checkBoxes = new CheckBox[answers.size()];
                        LinearLayout linearLayout = new LinearLayout(refQuestionCallback.parent.activity);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);

                        for (int i = 0; i < answers.size(); i++) {
                            // Each pass replaces activity.checkBoxField, so after the loop it
                            // points at the last box built for the last answered checkbox
                            // question.
                            refQuestionCallback.parent.activity.checkBoxField = new CheckBox(refQuestionCallback.parent.activity);
                            int[][] states = {
                                {-android.R.attr.state_enabled},
                                {android.R.attr.state_enabled}
                            };
                            // Both disabled and enabled states take the accent colour of
                            // CheckBoxThemeTangrat.
                            int tint = refQuestionCallback.parent.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            // The tint read above is 0, fully transparent, if the style has no
                            // colorAccent, because 0 is the fallback given to getColor.
                            int[] colors = {
                                tint,
                                tint
                            };
                            ColorStateList checkboxTintState = new ColorStateList(states, colors);
                            refQuestionCallback.parent.activity.checkBoxField.setButtonTintList(checkboxTintState);
                            refQuestionCallback.parent.activity.checkBoxField.invalidate();

                            refQuestionCallback.parent.activity.checkBoxField.setText(answers.get(i).getAnswer());
                            // Ids are the answer positions 0, 1, 2 and so on, so boxes of
                            // different checkbox questions reuse the same ids.
                            refQuestionCallback.parent.activity.checkBoxField.setId(i);
                            refQuestionCallback.parent.activity.checkBoxField.setTextSize(12.0f);
                            refQuestionCallback.parent.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                            checkBoxes[i] = refQuestionCallback.parent.activity.checkBoxField;
                        
                            if (checkBoxes[i].getParent() != null) {
                                ((ViewGroup) refQuestionCallback.parent.activity.checkBoxField.getParent()).removeView(refQuestionCallback.parent.activity.checkBoxField);
                            }

                            linearLayout.addView(refQuestionCallback.parent.activity.checkBoxField);
                            // Every box gets its own listener over the full answer list, which the
                            // listener reads only for the question id.
                            refQuestionCallback.parent.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(this, answers));
                        }

                        // Question text and then the boxes go into the container the shared field
                        // holds at this moment.
                        refQuestionCallback.parent.activity.questionAnswerLayout.addView(questionView);
                        refQuestionCallback.parent.activity.questionAnswerLayout.addView(linearLayout);
                    } else if (type.equalsIgnoreCase("radio")) {
                        // Handle radio type
                        Log.i("type", type);
                        // A new group per radio question replaces the shared level1RadioGroup, so
                        // that field tracks only the latest radio question.
                        refQuestionCallback.parent.activity.level1RadioGroup = new RadioGroup(refQuestionCallback.parent.activity);
                        // One params object, from ViewUtils, is reused for every button added
                        // below.
                        LinearLayout.LayoutParams params = ViewUtils.createOrientedLayoutParams(refQuestionCallback.parent.activity.level1RadioGroup, LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        for (int i = 0; i < answers.size(); i++) {
                            // Buttons get no explicit id; RadioGroup assigns a generated id to a
                            // child added without one, and that is the id checkedId later reports.
                            refQuestionCallback.parent.activity.radioButton = new RadioButton(refQuestionCallback.parent.activity);
                            int[][] states = {
                                {-android.R.attr.state_enabled},
                                {android.R.attr.state_enabled}
                            };
                            int tint = refQuestionCallback.parent.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            int[] colors = {
                                tint,
                                tint
                            };
                            ColorStateList checkboxTintState = new ColorStateList(states, colors);
                            refQuestionCallback.parent.activity.radioButton.setButtonTintList(checkboxTintState);
                            refQuestionCallback.parent.activity.radioButton.invalidate();

                            refQuestionCallback.parent.activity.radioButton.setText(answers.get(i).getAnswer());
                        
                            if (refQuestionCallback.parent.activity.radioButton.getParent() != null) {
                                ((ViewGroup) refQuestionCallback.parent.activity.radioButton.getParent()).removeView(refQuestionCallback.parent.activity.radioButton);
                            }

                            refQuestionCallback.parent.activity.level1RadioGroup.addView(refQuestionCallback.parent.activity.radioButton, params);
                            // Setting the group's listener inside the loop replaces it on every
                            // pass with an equivalent one, so a single RadioChangeListener
                            // remains.
                            refQuestionCallback.parent.activity.level1RadioGroup.setOnCheckedChangeListener(new RadioChangeListener(this, answers));
                        }

                        refQuestionCallback.parent.activity.questionAnswerLayout.addView(questionView);
                        // The group is added after the text, read back from the shared field that
                        // was just set.
                        refQuestionCallback.parent.activity.questionAnswerLayout.addView(refQuestionCallback.parent.activity.level1RadioGroup);
                    } else {
                        Log.i("type", "notype");
                    }
                }
            }
        }
    }

    /**
     * Reacts to a box of a checkbox question being checked by passing its text on to level 2.
     */
    public static class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final RefAnswerCallback refAnswerCallback;
        /**
         * Answer list of the question; only the first entry is read, for its id_question, since
         * all entries came from one request by question id.
         */
        public final List answers;

        public CheckboxChangeListener(RefAnswerCallback refAnswerCallback, List answers) {
            this.refAnswerCallback = refAnswerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Each newly checked box triggers its own level-2 load, so checking two boxes loads
            // twice with different texts; unchecking only logs and leaves level 2 as it was.
            if (isChecked) {
                String itemText = ViewUtils.logButtonText(buttonView, "itemanswer");
            
                // The chosen text is kept in a hidden view on the activity rather than shown.
                refAnswerCallback.refQuestionCallback.parent.activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
                refAnswerCallback.refQuestionCallback.parent.activity.checkboxAnswerText.setText(itemText);
            
                // Level 2 is built from the question id and the checked box's text.
                TangratAssesmentHarian.populateMenu12Level2(
                    refAnswerCallback.refQuestionCallback.parent.activity,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                    itemText);
            } else {
                Log.i("itemanswer", "kosong");
            }
        }
    }

    /**
     * Handles a selection in a radio question's group and passes the chosen button's text on to
     * level 2.
     */
    public static class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
        public final RefAnswerCallback refAnswerCallback;
        public final List answers;

        public RadioChangeListener(RefAnswerCallback refAnswerCallback, List answers) {
            this.refAnswerCallback = refAnswerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Proceeds only when the reported id equals the group's current selection, as held by the
            // group that fired the change.
            if (checkedId == group.getCheckedRadioButtonId()) {
                Log.i("checkedId", String.valueOf(checkedId));
            
                // Looks the button up by id within the group that fired, so a repeated id elsewhere
                // in the activity does not matter.
                refAnswerCallback.refQuestionCallback.parent.activity.selectedRadioButton = 
                    (RadioButton) group.findViewById(checkedId);
            
                String selectedRbText = ViewUtils.logRadioText(
                    refAnswerCallback.refQuestionCallback.parent.activity.selectedRadioButton, "selectedRbText");
            
                // As with checkboxes, the chosen text is stored in a hidden activity view.
                refAnswerCallback.refQuestionCallback.parent.activity.radioAnswerText.setVisibility(View.INVISIBLE);
                refAnswerCallback.refQuestionCallback.parent.activity.radioAnswerText.setText(selectedRbText);
            
                // Each new selection in the group reloads level 2 with the question id of the
                // first answer and the chosen text.
                TangratAssesmentHarian.populateMenu12Level2(
                    refAnswerCallback.refQuestionCallback.parent.activity,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                    selectedRbText);
            } else {
                Log.i("checkedId", "data kosong");
            }
        }
    }
}
