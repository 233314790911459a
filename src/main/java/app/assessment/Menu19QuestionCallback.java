/*
 * Fetches one menu's questions and their answers in a chain of Retrofit calls and builds answer
 * controls into the activity's questionLayout19. The master response selects the menu and requests
 * its questions, and each question then gets its own answer request. The answer callback builds a
 * spinner, a checkbox column or a radio group according to the first answer's type. The nested
 * callbacks and listeners reach the activity through their parent chain, and selections end in
 * TangratAssesmentHarian.populateMenu19Submenu with the question id and chosen text. Answer
 * requests finish independently, so question blocks can land in questionLayout19 in a different
 * order from the question list.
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
 * Retrofit callback for the master question list; fills the activity's question area and starts
 * loading the questions for one menu entry.
 * <p>
 * Card 19 (the master's 12th entry, in cardRadio19, beside card 20 of Menu20QuestionCallback) keeps its question
 * container, question layout and radio group in its own activity fields (questionContainer19, questionLayout19,
 * answerRadioGroup19): the files name card 20's, and both cards load at the same time. The pieces
 * RefQuestionCallback.20, RefAnswerCallback.18, CheckboxCheckedListener.4 and RadioCheckedListener.4 are nested here.
 */
public class Menu19QuestionCallback implements Callback<List<ClsGetMasterQuestion>> {
    /**
     * Activity whose fields the whole chain reads and replaces; nested classes reach it as
     * parent.callback.assessment or parent.parent.callback.assessment.
     */
    public final TangratAssesmentHarian assessment;

    public Menu19QuestionCallback(TangratAssesmentHarian assessment) {
        this.assessment = assessment;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // An unsuccessful HTTP status leaves the question area exactly as it was.
        if (!response.isSuccessful()) {
            Log.i("error ", "not sucsses");
            return;
        }

        // A null body throws inside the try and, like any other failure below, hides questionPanel
        // instead of showing questions.
        List<ClsGetMasterQuestion> listdatamaster = response.body();
        try {
            // An empty master list leaves everything untouched. A list of 1 to 11 entries passes
            // the read of entry 0 but throws at index 11; that happens after questionContainer19
            // was made visible, and the catch then hides questionPanel.
            if (!listdatamaster.isEmpty()) {
                assessment.questionContainer19.setVisibility(View.VISIBLE);
                assessment.questionContainer19.setOrientation(LinearLayout.VERTICAL);

                listdatamaster.get(0).getK_menu();

                // Answer callbacks look up questionLayout19 through the activity field when they
                // run, so they fill whichever layout is stored there at that moment; a later
                // master response would swap it out.
                assessment.questionLayout19 = new LinearLayout(assessment);
                assessment.questionLayout19.setOrientation(LinearLayout.VERTICAL);

                RefQuestionCallback refQuestionCallback = new RefQuestionCallback(this);
                // The token is read from securePrefs for each request, and the menu value of
                // master entry 11 selects which questions are fetched.
                ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(assessment.securePrefs.getString("token"), listdatamaster.get(11).getMenu()).enqueue(refQuestionCallback);

                // The layout is attached while still empty; question blocks appear in it as their
                // answer responses arrive.
                assessment.questionContainer19.addView(assessment.questionLayout19);
            }
        } catch (Exception e) {
            assessment.questionPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Log.i("onFailure ", String.valueOf(t.getMessage()));
    }

    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>>  {
        public final Menu19QuestionCallback callback;

        public RefQuestionCallback(Menu19QuestionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            if (!response.isSuccessful()) {
                return;
            }

            List<ClsGetRefQuestion> listRefQuestion = response.body();
            // A missing body is ignored, while an empty list clears questionContainer19, which
            // also removes the questionLayout19 attached by the master response.
            if (listRefQuestion == null) return;
            if (listRefQuestion.isEmpty()) {
                callback.assessment.questionContainer19.removeAllViews();
                return;
            }

            // Each question only gets a text view here and is not placed until its answer response
            // arrives. A question whose answer request fails, returns empty or has an unknown type
            // is never shown.
            for (int i = 0; i < listRefQuestion.size(); i++) {
                TextView question = new TextView(callback.assessment);
                question.setText(listRefQuestion.get(i).getQuestion());
                if (question.getParent() != null) {
                    ((ViewGroup) question.getParent()).removeView(question);
                }
                // This question's id and type select its answers, and the text view travels with
                // the answer callback so the question and its control are added together.
                final ClsGetRefQuestion clsGetRefQuestion = listRefQuestion.get(i);
                ServiceTangrat.getRetrofit()
                        .getAnswerbyQuestionType(callback.assessment.securePrefs.getString("token"),
                                clsGetRefQuestion.getId_question(),
                                clsGetRefQuestion.getType())
                        .enqueue(new RefAnswerCallback(this, question));
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            Log.i("onFailure ", String.valueOf(t.getMessage()));
        }
    }

    /**
     * Builds the answer control for one question; only the first answer's type decides the kind,
     * and dropdown, checkbox and radio are matched ignoring case.
     */
    public static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>>  {
        public final RefQuestionCallback parent;
        public final TextView questionView;

        public RefAnswerCallback(RefQuestionCallback parent, TextView question) {
            this.parent = parent;
            this.questionView = question;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
            if (!response.isSuccessful()) {
                return;
            }

            List<ClsGetRefAnswer> listRefQuestion = response.body();
            // For a null or empty answer list nothing is added, not even the question text held in
            // questionView.
            if (listRefQuestion == null || listRefQuestion.isEmpty()) {
                return;
            }

            String type = listRefQuestion.get(0).getType();
            if (type.equalsIgnoreCase("dropdown")) {
                Log.i("type", type);
                // The dropdown is built on the UI thread by AnswerSpinnerRunnable, which also adds
                // questionView itself.
                parent.callback.assessment.runOnUiThread(new AnswerSpinnerRunnable(this, listRefQuestion));
            } else if (type.equalsIgnoreCase("checkbox")) {
                Log.i("type", type);
                CheckBox[] checkBoxes = new CheckBox[listRefQuestion.size()];
                LinearLayout checkboxLayout = new LinearLayout(parent.callback.assessment);
                checkboxLayout.setOrientation(LinearLayout.VERTICAL);

                for (int i = 0; i < listRefQuestion.size(); i++) {
                    // Each new checkbox overwrites answerCheckBox, so after the loop that field
                    // holds only the last checkbox of the most recently built checkbox question.
                    parent.callback.assessment.answerCheckBox = new CheckBox(parent.callback.assessment);
                    // Both colour slots take the accent colour of CheckBoxThemeTangrat.
                    int tint = parent.callback.assessment.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                    ColorStateList colorStateList = new ColorStateList(
                            new int[][]{
                                    new int[]{-android.R.attr.state_enabled}, // disabled
                                    new int[]{android.R.attr.state_enabled} // enabled
                            },
                            new int[]{
                                    tint, // disabled
                                    tint  // enabled
                            }
                    );
                    parent.callback.assessment.answerCheckBox.setButtonTintList(colorStateList);
                    parent.callback.assessment.answerCheckBox.invalidate();
                    parent.callback.assessment.answerCheckBox.setText(listRefQuestion.get(i).getAnswer());
                    // Ids run from 0 to n-1 for every checkbox question, so they repeat across
                    // questions; each listener carries its own answer list to know its question.
                    parent.callback.assessment.answerCheckBox.setId(i);

                    final int text_size = 19;
                    parent.callback.assessment.answerCheckBox.setTextSize(text_size);
                    parent.callback.assessment.answerCheckBox.setTextColor(Color.rgb(0, 0, 0));
                    checkBoxes[i] = parent.callback.assessment.answerCheckBox;
                    if (parent.callback.assessment.answerCheckBox.getParent() != null) {
                        ((ViewGroup) parent.callback.assessment.answerCheckBox.getParent()).removeView(parent.callback.assessment.answerCheckBox);
                    }
                    checkboxLayout.addView(parent.callback.assessment.answerCheckBox);
                    // Every checkbox gets its own listener, but all of them share this question's
                    // answer list and so report the same question id.
                    parent.callback.assessment.answerCheckBox.setOnCheckedChangeListener(new CheckboxCheckedListener(this, listRefQuestion));
                }

                // Question text first, then the checkbox column, appended after whatever earlier
                // questions have already added.
                parent.callback.assessment.questionLayout19.addView(questionView);
                parent.callback.assessment.questionLayout19.addView(checkboxLayout);
            } else if (type.equalsIgnoreCase("radio")) {
                Log.i("type", type);
                // Replaces the activity's radio group field; the radio listener compares against the
                // group that fired.
                parent.callback.assessment.answerRadioGroup19 = new RadioGroup(parent.callback.assessment); //create the RadioGroup
                // One layout params object is built once and shared by every radio button in this
                // group.
                LinearLayout.LayoutParams layoutParams = ViewUtils.createOrientedLayoutParams(parent.callback.assessment.answerRadioGroup19, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                for (int i = 0; i < listRefQuestion.size(); i++) {
                    parent.callback.assessment.answerRadioButton = new RadioButton(parent.callback.assessment); // create the RadioButton
                    int tint = parent.callback.assessment.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                    ColorStateList colorStateList = new ColorStateList(
                            new int[][]{
                                    new int[]{-android.R.attr.state_enabled}, // disabled
                                    new int[]{android.R.attr.state_enabled} // enabled
                            },
                            new int[]{
                                    tint, // disabled
                                    tint  // enabled
                            }
                    );
                    parent.callback.assessment.answerRadioButton.setButtonTintList(colorStateList);
                    parent.callback.assessment.answerRadioButton.invalidate();
                    parent.callback.assessment.answerRadioButton.setText(listRefQuestion.get(i).getAnswer());
                    if (parent.callback.assessment.answerRadioButton.getParent() != null) {
                        ((ViewGroup) parent.callback.assessment.answerRadioButton.getParent()).removeView(parent.callback.assessment.answerRadioButton);
                    }
                    parent.callback.assessment.answerRadioGroup19.addView(parent.callback.assessment.answerRadioButton, layoutParams);

                    // Set on every pass, each new listener replaces the previous one; the one that
                    // remains holds the same answer list.
                    parent.callback.assessment.answerRadioGroup19.setOnCheckedChangeListener(new RadioCheckedListener(this, listRefQuestion));
                }

                // Question text and radio group are appended as one block at the end of
                // questionLayout19.
                parent.callback.assessment.questionLayout19.addView(questionView);
                parent.callback.assessment.questionLayout19.addView(parent.callback.assessment.answerRadioGroup19);
            } else {
                // Unknown types add neither the question text nor any control.
                Log.i("type", "notype");
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            Log.i("onFailure ", String.valueOf(t.getMessage()));
        }
    }

    /**
     * Reports a checked checkbox as the answer to its question. Unchecking only logs, so an answer
     * already sent is not withdrawn, and with several boxes checked each check sends its own text.
     */
    public static class CheckboxCheckedListener implements CompoundButton.OnCheckedChangeListener {
        public final RefAnswerCallback parent;
        public final List answers;

        public CheckboxCheckedListener(RefAnswerCallback parent, List answers) {
            this.parent = parent;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                String text = ViewUtils.logButtonText(buttonView, "itemanswer");

                // checkboxAnswerText stays invisible and only holds the latest checked text,
                // overwritten by a check in any checkbox question.
                parent.parent.callback.assessment.checkboxAnswerText.setVisibility(View.INVISIBLE);
                parent.parent.callback.assessment.checkboxAnswerText.setText(text);
                // The question id is read from the first answer of this listener's list; the
                // answer callback builds no checkboxes for an empty list, so that element exists.
                TangratAssesmentHarian.populateMenu19Submenu(parent.parent.callback.assessment, ((ClsGetRefAnswer) answers.get(0)).getId_question(), text);
            } else {
                Log.i("itemanswer", "kosong");
            }
        }
    }

    /**
     * Reports the chosen radio button's text as the answer to its question.
     */
    public static class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
        public final RefAnswerCallback parent;
        public final List answers;

        public RadioCheckedListener(RefAnswerCallback parent, List answers) {
            this.parent = parent;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Compares against the group that fired, so each radio question is handled by its own group.
            if (checkedId == group.getCheckedRadioButtonId()) {
                Log.i("checkedId", String.valueOf(checkedId));

                // The button is looked up by id within the group that fired, so ids repeated
                // elsewhere in the activity do not matter.
                parent.parent.callback.assessment.selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                // selectedRadioButton is overwritten by each pick in any radio group, so it holds
                // the latest choice across all radio questions.
                final String selectedRbText = ViewUtils.logRadioText(parent.parent.callback.assessment.selectedRadioButton, "selectedRbText");
                Log.i("selectedRbTextID", String.valueOf(((ClsGetRefAnswer) answers.get(0)).getId_question()));

                // Same pattern as the checkbox path: an invisible text view keeps the latest
                // selection, while populateMenu19Submenu receives the question id and the text.
                parent.parent.callback.assessment.radioAnswerText.setVisibility(View.INVISIBLE);
                parent.parent.callback.assessment.radioAnswerText.setText(selectedRbText);
                TangratAssesmentHarian.populateMenu19Submenu(parent.parent.callback.assessment, ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedRbText);
            } else {
                Log.i("checkedId", "data kosong");
            }
        }
    }
}
