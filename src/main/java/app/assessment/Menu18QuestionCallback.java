/*
 * Loads and renders the question card for menu 18 of the daily assessment through three chained
 * Retrofit requests. The master list picks a menu, that menu yields its questions, and each
 * question yields its answers, whose type (dropdown, checkbox or radio) decides which widgets are
 * built. Every nested class holds a reference back to the outer callback, so each step reaches the
 * same TangratAssesmentHarian activity and writes into its shared fields: answerContainer18,
 * radioGroup18, checkBoxField, dropdownSpinner and the value views. answerContainer18 is created
 * before the question request is enqueued, so the answer callbacks that later add to it find it
 * set. Every selection ends in TangratAssesmentHarian.populateMenu18Submenu with the question id
 * and the chosen text.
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
 * The question card of menu 18 of the daily assessment (cardRadio18): on success it builds a fresh vertical
 * answerContainer18, requests the question of the whole master's 11th entry and attaches the container to the
 * card's own questionContainer18. The card's answer is the day's condition
 * (TangratAssesmentHarian.populateMenu18Submenu). The pieces RefQuestionCallback.19, RefAnswerCallback.17,
 * CheckboxChangeListener.13, DropdownRunnable.8, DropdownItemSelectedListener.7 and RadioChangeListener.13 are
 * nested here; the card keeps its containers and radio group in fields of its own (the files name card 20's
 * questionContainer and the shared answerContainer and radioGroup).
 */
public class Menu18QuestionCallback implements Callback<List<ClsGetMasterQuestion>> {
    /**
     * Activity that owns every view and field this class and its nested listeners write to; all
     * nested classes reach it through this reference.
     */
    public final TangratAssesmentHarian assessment;

    public Menu18QuestionCallback(TangratAssesmentHarian assessment) {
        this.assessment = assessment;
    }

    /**
     * Network or conversion failure. It logs the message (String.valueOf turns a null message into
     * the text "null") and shows a short toast, leaving the card as it was.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Log.i("onFailure ", String.valueOf(t.getMessage()));
        Toast.makeText(assessment, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // Only HTTP success codes build the card; any other code is just logged and the card stays
        // untouched.
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> clsGetMasterQuestions = response.body();
            // The try covers only the synchronous steps. A null body (isEmpty on null) or a list
            // of fewer than 11 entries (get(10)) throws and lands in the catch, which hides the
            // whole card. Failures inside the chained requests are not caught here.
            try {
                if (!clsGetMasterQuestions.isEmpty()) {
                    assessment.questionContainer18.setVisibility(View.VISIBLE);
                    assessment.questionContainer18.setOrientation(LinearLayout.VERTICAL);
                    clsGetMasterQuestions.get(0).getK_menu();
                    // Each successful response replaces this field with a new container. The
                    // nested callbacks read the field when they run, so they add to whichever
                    // container is current at that moment.
                    assessment.answerContainer18 = new LinearLayout(assessment);
                    assessment.answerContainer18.setOrientation(LinearLayout.VERTICAL);
                    // The token from securePrefs authorizes the call, and the menu of the entry at
                    // index 10 selects the questions. enqueue returns at once, so the container is
                    // attached below before any question arrives.
                    ServiceTangrat.getRetrofit()
                            .getQuestionbyIdQuestion(assessment.securePrefs.getString("token"), clsGetMasterQuestions.get(10).getMenu())
                            .enqueue(new RefQuestionCallback(this));

                    // Attaching here rather than in the callbacks puts the container in the card
                    // once, however many questions follow.
                    assessment.questionContainer18.addView(assessment.answerContainer18);
                }
            } catch (Exception e) {
                assessment.cardRadio18.setVisibility(View.GONE);
            }


        } else {
            Log.i("error ", "not sucsses");
        }

    }

    /**
     * Second step: turns the menu's question list into one TextView and one answer request per
     * question.
     */
    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
        public final Menu18QuestionCallback parent;

        public RefQuestionCallback(Menu18QuestionCallback parent) {
            this.parent = parent;
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            Log.i("onFailure ", String.valueOf(t.getMessage()));
            Toast.makeText(parent.assessment, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            if (response.isSuccessful()) {
                List<ClsGetRefQuestion> clsGetRefQuestions = response.body();
                // A null body is ignored silently. An empty list clears questionContainer18, which
                // also removes the answerContainer18 attached by the outer callback.
                if (clsGetRefQuestions == null) return;
                if (clsGetRefQuestions.isEmpty()) {
                    parent.assessment.questionContainer18.removeAllViews();
                } else {
                    // Each question gets its own TextView and its own RefAnswerCallback. With
                    // three questions, three answer requests run at once, and each question block
                    // lands in answerContainer18 in the order its response completes, not in list
                    // order.
                    for (int i = 0; i < clsGetRefQuestions.size(); i++) {
                        TextView question = new TextView(parent.assessment);
                        question.setText(clsGetRefQuestions.get(i).getQuestion());
                        if (question.getParent() != null) {
                            ((ViewGroup) question.getParent()).removeView(question);
                        }
                        // The answer request is keyed by both the question id and the question's
                        // type.
                        ServiceTangrat.getRetrofit()
                                .getAnswerbyQuestionType(parent.assessment.securePrefs.getString("token"), clsGetRefQuestions.get(i).getId_question(), clsGetRefQuestions.get(i).getType())
                                .enqueue(new RefAnswerCallback(this, question));
                    }
                }
            }
        }


    }

    /**
     * Third step: builds the widgets for one question's answers, then appends the question
     * TextView followed by those widgets to answerContainer18.
     */
    public static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
        public final TextView questionView;
        public final RefQuestionCallback questionCallback;

        public RefAnswerCallback(RefQuestionCallback questionCallback, TextView questionView) {
            this.questionCallback = questionCallback;
            this.questionView = questionView;
        }

        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            Log.i("onFailure ", String.valueOf(t.getMessage()));
            Toast.makeText(questionCallback.parent.assessment, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
            if (response.isSuccessful()) {
                List<ClsGetRefAnswer> clsGetRefAnswerList = response.body();
                if (clsGetRefAnswerList != null && !clsGetRefAnswerList.isEmpty()) {
                    // The first answer's type decides the widget for the whole list. A type other
                    // than dropdown, checkbox or radio (case ignored) only logs "notype", so
                    // neither the question nor its answers are shown. A null type throws here.
                    String type = clsGetRefAnswerList.get(0).getType();
                    if (type.equalsIgnoreCase("dropdown")) {
                        Log.i("type", type);
                        // The dropdown is built inside a Runnable posted with runOnUiThread, while
                        // the checkbox and radio widgets are built directly in this callback.
                        questionCallback.parent.assessment.runOnUiThread(new DropdownRunnable(this, clsGetRefAnswerList));
                    } else if (type.equalsIgnoreCase("checkbox")) {
                        Log.i("type", type);
                        int size = clsGetRefAnswerList.size();
                        // dynamicCheckbox collects the boxes in list order, and ll stacks them
                        // vertically under the question text.
                        CheckBox[] dynamicCheckbox = new CheckBox[size];
                        LinearLayout ll = new LinearLayout(questionCallback.parent.assessment);
                        ll.setOrientation(LinearLayout.VERTICAL);

                        for (int i = 0; i < size; i++) {
                            // checkBoxField is one activity field reused for each new box, so
                            // after the loop it points at the last checkbox only.
                            questionCallback.parent.assessment.checkBoxField = new android.widget.CheckBox(questionCallback.parent.assessment);
                            int[][] states = new int[][]{
                                    new int[]{-android.R.attr.state_enabled}, // disabled
                                    new int[]{android.R.attr.state_enabled} // enabled
                            };
                            // Both states take the style's accent colour.
                            int accent = questionCallback.parent.assessment.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            // getColor(0, 0) falls back to 0, a fully transparent colour, when the
                            // style lacks colorAccent.
                            int[] colors = new int[]{
                                    accent,    // disabled
                                    accent  // enabled
                            };

                            ColorStateList colorStateList = new ColorStateList(states, colors);
                            questionCallback.parent.assessment.checkBoxField.setButtonTintList(colorStateList);// set color programmatically;
                            questionCallback.parent.assessment.checkBoxField.invalidate();
                            questionCallback.parent.assessment.checkBoxField.setText(clsGetRefAnswerList.get(i).getAnswer());
                            // Ids are the list positions 0 to size-1, so boxes belonging to
                            // different checkbox questions share the same ids.
                            questionCallback.parent.assessment.checkBoxField.setId(i);
                            questionCallback.parent.assessment.checkBoxField.setTextSize(18);
                            questionCallback.parent.assessment.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                            dynamicCheckbox[i] = questionCallback.parent.assessment.checkBoxField;
                            if (questionCallback.parent.assessment.checkBoxField.getParent() != null) {
                                ((ViewGroup) questionCallback.parent.assessment.checkBoxField.getParent()).removeView(questionCallback.parent.assessment.checkBoxField);
                            }
                            ll.addView(questionCallback.parent.assessment.checkBoxField);

                            // Each box gets its own listener, but all of them share this answers
                            // list, whose first entry supplies the question id.
                            questionCallback.parent.assessment.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(this, clsGetRefAnswerList));
                        }
                        // The question text goes in first so it sits above its boxes.
                        questionCallback.parent.assessment.answerContainer18.addView(questionView);
                        questionCallback.parent.assessment.answerContainer18.addView(ll);
                    } else if (type.equalsIgnoreCase("radio")) {
                        Log.i("type", type);

                        // Each radio question gets a fresh group stored in the activity's
                        // radioGroup18 field, which afterwards points at the group built most
                        // recently.
                        questionCallback.parent.assessment.radioGroup18 = new RadioGroup(questionCallback.parent.assessment);
                        // One params object is built once and reused for every button added to
                        // this group.
                        LinearLayout.LayoutParams params = ViewUtils.createOrientedLayoutParams(questionCallback.parent.assessment.radioGroup18, LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        for (int i = 0; i < clsGetRefAnswerList.size(); i++) {

                            questionCallback.parent.assessment.radioButton = new RadioButton(questionCallback.parent.assessment);
                            int[][] states = new int[][]{
                                    new int[]{-android.R.attr.state_enabled}, // disabled
                                    new int[]{android.R.attr.state_enabled} // enabled
                            };
                            int accent = questionCallback.parent.assessment.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            int[] colors = new int[]{
                                    accent,    // disabled
                                    accent  // enabled
                            };

                            ColorStateList colorStateList = new ColorStateList(states, colors);
                            questionCallback.parent.assessment.radioButton.setButtonTintList(colorStateList);// set color programmatically;
                            questionCallback.parent.assessment.radioButton.invalidate();
                            questionCallback.parent.assessment.radioButton.setText(clsGetRefAnswerList.get(i).getAnswer());

                            if (questionCallback.parent.assessment.radioButton.getParent() != null) {
                                ((ViewGroup) questionCallback.parent.assessment.radioButton.getParent()).removeView(questionCallback.parent.assessment.radioButton);
                            }
                            // No id is set on the buttons. RadioGroup assigns generated ids to
                            // children added without one, and those are the ids
                            // RadioChangeListener receives.
                            questionCallback.parent.assessment.radioGroup18.addView(questionCallback.parent.assessment.radioButton, params);

                            // The listener is set inside the loop, so each pass replaces the
                            // previous one. The group ends with a single listener holding the full
                            // answer list.
                            questionCallback.parent.assessment.radioGroup18.setOnCheckedChangeListener(new RadioChangeListener(this, clsGetRefAnswerList));
                        }

                        questionCallback.parent.assessment.answerContainer18.addView(questionView);

                        // The question text is added before the group so it appears above its
                        // options.
                        questionCallback.parent.assessment.answerContainer18.addView(questionCallback.parent.assessment.radioGroup18);
                    } else {
                        Log.i("type", "notype");
                    }
                }
            }
        }
    }

    /**
     * Reports a checkbox as soon as it is ticked. Unticking only logs, so nothing is withdrawn
     * through populateMenu18Submenu. Ticking "A" and then "B" calls it twice, once with each text.
     */
    public static class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final RefAnswerCallback answerCallback;
        public final List answers;

        public CheckboxChangeListener(RefAnswerCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                String buttonText = ViewUtils.logButtonText(buttonView, "itemanswer");
                // checkBoxValueView holds the last ticked text while invisible; unlike GONE,
                // INVISIBLE keeps its layout space.
                answerCallback.questionCallback.parent.assessment.checkBoxValueView.setVisibility(View.INVISIBLE);
                answerCallback.questionCallback.parent.assessment.checkBoxValueView.setText(buttonText);
                TangratAssesmentHarian.populateMenu18Submenu(answerCallback.questionCallback.parent.assessment, ((ClsGetRefAnswer) answers.get(0)).getId_question(), buttonText);
            } else {
                Log.i("itemanswer", "kosong");
            }
        }
    }

    /**
     * Builds the spinner on the UI thread. The spinner, its item list and its adapter all live in
     * activity fields, so a second dropdown question replaces them.
     */
    public static class DropdownRunnable implements Runnable {
        public final RefAnswerCallback answerCallback;
        public final List answers;

        public DropdownRunnable(RefAnswerCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void run() {

            try {
                answerCallback.questionCallback.parent.assessment.dropdownSpinner = new Spinner(answerCallback.questionCallback.parent.assessment);
                answerCallback.questionCallback.parent.assessment.dropdownItems = new ArrayList<>();
                // The adapter is backed by dropdownItems itself, so adding to that list and then
                // calling notifyDataSetChanged fills the spinner.
                answerCallback.questionCallback.parent.assessment.dropdownAdapter = new ArrayAdapter<>(answerCallback.questionCallback.parent.assessment, android.R.layout.simple_list_item_1, answerCallback.questionCallback.parent.assessment.dropdownItems);
                // Tints the spinner background with the primary colour using SRC_ATOP.
                answerCallback.questionCallback.parent.assessment.dropdownSpinner.getBackground().setColorFilter(answerCallback.questionCallback.parent.assessment.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                answerCallback.questionCallback.parent.assessment.dropdownSpinner.setAdapter(answerCallback.questionCallback.parent.assessment.dropdownAdapter);

                for (int i = 0; i < answers.size(); i++) {
                    String s = ((ClsGetRefAnswer) answers.get(i)).getAnswer();
                    Log.e("answerdropdown", s);
                    answerCallback.questionCallback.parent.assessment.dropdownItems.add(((ClsGetRefAnswer) answers.get(i)).getAnswer());
                    // The listener is set on each pass and so replaced each time; only the last
                    // instance stays, and all instances behave alike.
                    answerCallback.questionCallback.parent.assessment.dropdownSpinner.setOnItemSelectedListener(new DropdownItemSelectedListener(this));
                }
                answerCallback.questionCallback.parent.assessment.dropdownAdapter.notifyDataSetChanged();
                // The question text is added before the spinner so it sits above it.
                answerCallback.questionCallback.parent.assessment.answerContainer18.addView(answerCallback.questionView);

                answerCallback.questionCallback.parent.assessment.answerContainer18.addView(answerCallback.questionCallback.parent.assessment.dropdownSpinner);
            } catch (Exception e) {
                // An exception skips the rest of the build, so nothing after the failing step is
                // added to the container.
                ViewUtils.printStackAndLogError(e, "exceptionanswer");
            }
        }
    }

    /**
     * Sends the chosen item's text, not its position, to populateMenu18Submenu. A Spinner reports
     * its initial selection (position 0) once laid out, so the first answer is sent without a user
     * tap.
     */
    public static class DropdownItemSelectedListener implements AdapterView.OnItemSelectedListener {
        public final DropdownRunnable dropdownRunnable;

        public DropdownItemSelectedListener(DropdownRunnable runnable) {
            this.dropdownRunnable = runnable;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Object itemAtPosition = parent.getItemAtPosition(position);
            // The position is only logged; the question id comes from the first answer in the
            // list.
            String itemanswer = String.valueOf(position);
            Log.e("itemanswerid", itemanswer);
            Log.e("itemanswer", itemAtPosition.toString());
            dropdownRunnable.answerCallback.questionCallback.parent.assessment.dropdownValueView.setVisibility(View.INVISIBLE);
            dropdownRunnable.answerCallback.questionCallback.parent.assessment.dropdownValueView.setText(itemAtPosition.toString());
            TangratAssesmentHarian.populateMenu18Submenu(dropdownRunnable.answerCallback.questionCallback.parent.assessment, ((ClsGetRefAnswer) dropdownRunnable.answers.get(0)).getId_question(), itemAtPosition.toString());
        }

        /**
         * Clearing a selection sends nothing.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Reports the chosen radio option using the text of the button found in the group.
     */
    public static class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
        public final RefAnswerCallback answerCallback;
        public final List answers;

        public RadioChangeListener(RefAnswerCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // This compares against the group that fired the change, so each group is checked
            // against its own selection.
            if (checkedId == group.getCheckedRadioButtonId()) {
                String radiodata = String.valueOf(checkedId);
                Log.i("checkedId", radiodata);
                // The lookup is done by view id inside the group that fired.
                answerCallback.questionCallback.parent.assessment.selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                String selectedRbText = ViewUtils.logButtonText(answerCallback.questionCallback.parent.assessment.selectedRadioButton, "selectedRbText");
                Log.i("selectedRbTextID", String.valueOf(((ClsGetRefAnswer) answers.get(0)).getId_question()));
                // radioValueView keeps the chosen text while staying invisible.
                answerCallback.questionCallback.parent.assessment.radioValueView.setVisibility(View.INVISIBLE);
                answerCallback.questionCallback.parent.assessment.radioValueView.setText(selectedRbText);
                // The question id comes from the first answer, since every answer in the list
                // belongs to the same question.
                TangratAssesmentHarian.populateMenu18Submenu(answerCallback.questionCallback.parent.assessment, ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedRbText);
            } else {
                Log.i("checkedId", "data kosong");
            }
        }
    }
}
