/*
 * Builds a dynamic assessment form for one menu by chaining three Retrofit requests: master
 * questions, then reference questions for the menu of the thirteenth master entry, then the
 * answers for each question by its id and type. Each answer response picks a widget from the first
 * answer's type (spinner, checkbox column or radio group) and appends the question text plus that
 * widget to the activity's questionLayout. The nested callbacks reach the activity through their
 * parent references and overwrite shared activity fields. Selection listeners store the chosen
 * text in a hidden answer TextView and pass it, with the question id, to populateMenu20Submenu.
 */
package app.assessment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.content.res.ColorStateList;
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

import app.text.ViewUtils;
import com.calnovik.onepama.R;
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
 * Entry callback for the master-question request; it starts the reference-question request, which
 * in turn starts one answer request per question.
 */
public class Menu20QuestionCallback implements Callback<List<ClsGetMasterQuestion>> {

    /**
     * Target activity whose public view fields and securePrefs every nested callback reads and
     * writes.
     */
    private final TangratAssesmentHarian activity;

    public Menu20QuestionCallback(TangratAssesmentHarian activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {

        // A non-success response is only logged, so the form stays as it was.
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> ListAllMasterQuestion;
            ListAllMasterQuestion = response.body(); // have your all data
            try {
                // A null body throws here and is caught below, so the card is hidden instead of
                // failing.
                if (!ListAllMasterQuestion.isEmpty()) {

                    activity.questionContainer.setVisibility(View.VISIBLE);
                    activity.questionContainer.setOrientation(LinearLayout.VERTICAL);

                    ListAllMasterQuestion.get(0).getK_menu();
                    // A fresh questionLayout replaces any earlier one, and every later answer
                    // callback appends into this instance.
                    activity.questionLayout = new LinearLayout(activity);
                    activity.questionLayout.setOrientation(LinearLayout.VERTICAL);

                    // Index 12 needs at least thirteen master entries; with five entries get(12)
                    // throws, the catch hides cardRadio20, and the container has already been made
                    // visible but gets no questionLayout.
                    Call<List<ClsGetRefQuestion>> callMasterQuestion = ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), ListAllMasterQuestion.get(12).getMenu());
                    callMasterQuestion.enqueue(new RefQuestionCallback(this));

                    // The layout is attached right after the request is queued, so it is empty at
                    // first and fills as answer responses arrive.
                    activity.questionContainer.addView(activity.questionLayout);
                }
            } catch (Exception e) {
                // Any exception in the block above, such as a null body or too few entries, hides
                // this card.
                activity.cardRadio20.setVisibility(View.GONE);
            }
        } else {
            Log.i("error ", "not sucsses");
        }

    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Log.i("onFailure ", String.valueOf(t.getMessage()));
    }

    /**
     * Handles the list of questions for the chosen menu and fans out one answer request per
     * question.
     */
    private static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {

        private final Menu20QuestionCallback parent;

        RefQuestionCallback(Menu20QuestionCallback parent) {
            this.parent = parent;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            if (response.isSuccessful()) {
                List<ClsGetRefQuestion> ListAllQuestion;
                ListAllQuestion = response.body(); // have your all data
                // A null body ends the chain silently, while an empty list below also removes the
                // questionLayout that was just attached.
                if (ListAllQuestion == null) return;
                if (ListAllQuestion.isEmpty()) {
                    parent.activity.questionContainer.removeAllViews();
                } else {
                    // Each question gets its own TextView, which travels with its answer request;
                    // questions appear in the order their answer responses come back, not in list
                    // order.
                    for (int ii = 0; ii < ListAllQuestion.size(); ii++) {
                        TextView tv = new TextView(parent.activity);
                        tv.setText(ListAllQuestion.get(ii).getQuestion());
                        if (tv.getParent() != null) {
                            ((ViewGroup) tv.getParent()).removeView(tv);
                        }

                        // The question id and type select which answer set the server returns, and
                        // the token comes from securePrefs.
                        Call<List<ClsGetRefAnswer>> callRefAnswer = ServiceTangrat.getRetrofit().getAnswerbyQuestionType(parent.activity.securePrefs.getString("token"), ListAllQuestion.get(ii).getId_question(), ListAllQuestion.get(ii).getType());
                        callRefAnswer.enqueue(new RefAnswerCallback(this, tv));
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            Log.i("onFailure ", String.valueOf(t.getMessage()));
        }

    }

    /**
     * Turns one question's answers into a widget and appends it after that question's TextView.
     */
    private static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>>{
        private final RefQuestionCallback questionCallback;
        /**
         * Question label created by RefQuestionCallback; it is only added to the layout when the
         * answer type is recognised.
         */
        private final TextView questionView;

        RefAnswerCallback(RefQuestionCallback questionCallback, TextView questionView) {
            this.questionCallback = questionCallback;
            this.questionView = questionView;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
            if (response.isSuccessful()) {
                List<ClsGetRefAnswer> ListAllRefAnswer;
                ListAllRefAnswer = response.body(); // have your all data
                if (ListAllRefAnswer != null && !ListAllRefAnswer.isEmpty()) {
                    // The first answer's type decides the widget for all answers of this question,
                    // matched case-insensitively, so "Radio" and "radio" both build a radio group.
                    final String t = ListAllRefAnswer.get(0).getType();
                    if (t.equalsIgnoreCase("dropdown")) {
                        Log.i("type", t);
                        // The dropdown is built in a Runnable posted to the UI thread, while the
                        // checkbox and radio branches build their views directly in this callback.
                        questionCallback.parent.activity.runOnUiThread(new DropdownAdapterTask(this, ListAllRefAnswer));
                    } else if (t.equalsIgnoreCase("checkbox")) {
                        Log.i("type", t);
                        int sizeboxt = ListAllRefAnswer.size();
                        // Holds each created box at the same index as its answer.
                        final CheckBox[] checkbox2t = new CheckBox[sizeboxt];

                        LinearLayout ln = new LinearLayout(questionCallback.parent.activity);
                        ln.setOrientation(LinearLayout.VERTICAL);

                        for (int p = 0; p < sizeboxt; p++) {
                            // The shared checkBoxField is replaced on every pass, so after the
                            // loop it refers to the last box only.
                            questionCallback.parent.activity.checkBoxField = new CheckBox(questionCallback.parent.activity);

                            //checkbox color
                            int[][] states = new int[][]{
                                    new int[]{-android.R.attr.state_enabled}, // disabled
                                    new int[]{android.R.attr.state_enabled}, // enabled
                            };

                            // The tint comes from colorAccent in the checkbox style and falls back
                            // to 0 when the attribute is absent. Using the same tint for the
                            // disabled and enabled states keeps the box colour fixed.
                            int tint = questionCallback.parent.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            int[] colors = new int[]{
                                    tint,
                                    tint
                            };

                            ColorStateList myList = new ColorStateList(states, colors);

                            questionCallback.parent.activity.checkBoxField.setButtonTintList(myList);

                            questionCallback.parent.activity.checkBoxField.invalidate();

                            questionCallback.parent.activity.checkBoxField.setText(ListAllRefAnswer.get(p).getAnswer());
                            // Ids are the answer index, so every checkbox question reuses ids 0,
                            // 1, 2 and so on.
                            questionCallback.parent.activity.checkBoxField.setId(p);
                            questionCallback.parent.activity.checkBoxField.setTextSize(20);
                            questionCallback.parent.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));

                            checkbox2t[p] = questionCallback.parent.activity.checkBoxField;

                            if (checkbox2t[p].getParent() != null) {
                                ((ViewGroup) questionCallback.parent.activity.checkBoxField.getParent()).removeView(questionCallback.parent.activity.checkBoxField);
                            }
                            // Boxes stack vertically in ln, and each one gets its own
                            // CheckboxCheckListener over the same answer list.
                            ln.addView(questionCallback.parent.activity.checkBoxField);

                            //*********************Listener Check Box Click Listeners****************
                            questionCallback.parent.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxCheckListener(this, ListAllRefAnswer));
                        }
                        // The label goes in first so that it sits above its boxes.
                        questionCallback.parent.activity.questionLayout.addView(questionView);
                        questionCallback.parent.activity.questionLayout.addView(ln);
                    } else if (t.equalsIgnoreCase("radio")) {
                        Log.i("type", t);
                        // Each radio question replaces the activity's radioGroup. Listeners
                        // compare against the group that sent the event.
                        questionCallback.parent.activity.radioGroup = new RadioGroup(questionCallback.parent.activity);
                        // One parameters object is built for the new group and reused for every
                        // button.
                        LinearLayout.LayoutParams radioButtonParam = ViewUtils.createOrientedLayoutParams(questionCallback.parent.activity.radioGroup, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        for (int g = 0; g < ListAllRefAnswer.size(); g++) {
                            // The shared radioButton field ends up pointing at the last button
                            // added.
                            questionCallback.parent.activity.radioButton = new RadioButton(questionCallback.parent.activity);

                            final int[][] states = new int[][]{
                                    new int[]{-android.R.attr.state_enabled}, // disabled
                                    new int[]{android.R.attr.state_enabled}, // enabled
                            };

                            int tint = questionCallback.parent.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            final int[] colors = new int[]{
                                    tint,
                                    tint
                            };

                            final ColorStateList myList = new ColorStateList(states, colors);

                            // The tint matches the checkbox branch, so radio buttons and
                            // checkboxes look alike.
                            questionCallback.parent.activity.radioButton.setButtonTintList(myList);

                            questionCallback.parent.activity.radioButton.invalidate();

                            questionCallback.parent.activity.radioButton.setText(ListAllRefAnswer.get(g).getAnswer());
                            if (questionCallback.parent.activity.radioButton.getParent() != null) {
                                ((ViewGroup) questionCallback.parent.activity.radioButton.getParent()).removeView(questionCallback.parent.activity.radioButton);
                            }
                            questionCallback.parent.activity.radioGroup.addView(questionCallback.parent.activity.radioButton, radioButtonParam);
                            // Setting the listener inside the loop replaces it each time, and the
                            // last one, which holds the same answer list, stays in place.
                            questionCallback.parent.activity.radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this, ListAllRefAnswer));

                        }
                        questionCallback.parent.activity.questionLayout.addView(questionView);
                        // The label comes first, then the group holding every option for this
                        // question.
                        questionCallback.parent.activity.questionLayout.addView(questionCallback.parent.activity.radioGroup);
                    } else {
                        // An unknown type adds nothing, so neither the question text nor any
                        // answers are shown.
                        Log.i("type", "notype");
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            Log.i("onFailure ",String.valueOf(t.getMessage()));
        }

    }

    /**
     * Reacts to one checkbox and reports its text as the answer for the question.
     */
    private static class CheckboxCheckListener implements CompoundButton.OnCheckedChangeListener{
        private final RefAnswerCallback answerCallback;
        /**
         * Raw list of ClsGetRefAnswer; the question id is read from element 0 and cast when it is
         * used.
         */
        private final List ListAllRefAnswer;

        CheckboxCheckListener(RefAnswerCallback answerCallback, List ListAllRefAnswer) {
            this.answerCallback = answerCallback;
            this.ListAllRefAnswer = ListAllRefAnswer;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a check acts; unchecking logs and leaves the stored text as it was, so with two
            // boxes checked the text is that of the last one checked.
            if (isChecked) {
                String itemanswer = ViewUtils.logButtonText(buttonView, "itemanswer");
                // The field is hidden and used only to hold the answer text.
                answerCallback.questionCallback.parent.activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
                answerCallback.questionCallback.parent.activity.checkboxAnswerText.setText(itemanswer);
                // The question id comes from the first answer entry, paired with the text of the
                // box just checked.
                TangratAssesmentHarian.populateMenu20Submenu(answerCallback.questionCallback.parent.activity,((ClsGetRefAnswer) ListAllRefAnswer.get(0)).getId_question(), itemanswer);
            }else{
                Log.i("itemanswer", "kosong");
            }
        }
    }

    /**
     * Reports the text of the checked radio button as the answer for its question.
     */
    private static class RadioCheckListener implements RadioGroup.OnCheckedChangeListener{

        private final RefAnswerCallback answerCallback;
        private final List ListAllRefAnswer;

        RadioCheckListener(RefAnswerCallback answerCallback, List ListAllRefAnswer) {
            this.answerCallback = answerCallback;
            this.ListAllRefAnswer = ListAllRefAnswer;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // checkedId is compared with the checked button of the group that sent the event.
            if (checkedId == group.getCheckedRadioButtonId()) {
                Log.i("checkedId", String.valueOf(checkedId));

                // Looked up within the group that sent the event.
                answerCallback.questionCallback.parent.activity.selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                String selectedRbText = ViewUtils.logRadioText(answerCallback.questionCallback.parent.activity.selectedRadioButton, "selectedRbText");
                Log.i("selectedRbTextID", String.valueOf(((ClsGetRefAnswer) ListAllRefAnswer.get(0)).getId_question()));
                answerCallback.questionCallback.parent.activity.radioAnswerText.setVisibility(View.INVISIBLE);
                answerCallback.questionCallback.parent.activity.radioAnswerText.setText(selectedRbText);
                // The question id is taken from the first answer, and the text comes from the
                // selected button.
                TangratAssesmentHarian.populateMenu20Submenu(answerCallback.questionCallback.parent.activity,((ClsGetRefAnswer) ListAllRefAnswer.get(0)).getId_question(), selectedRbText);

            } else {
                Log.i("checkedId", "data kosong");
            }
        }
    }

    /**
     * Builds the spinner on the UI thread and appends it under the question label.
     */
    private static class DropdownAdapterTask implements Runnable {
        private final RefAnswerCallback answerCallback;
        private final List answers;

        DropdownAdapterTask(RefAnswerCallback answerCallback, List answers) {

            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void run() {
            try {
                // The shared spinner, item list and adapter fields are replaced for every dropdown
                // question, so they describe only the most recent one.
                answerCallback.questionCallback.parent.activity.answerSpinner = new Spinner(answerCallback.questionCallback.parent.activity);

                answerCallback.questionCallback.parent.activity.answerItems = new ArrayList<String>();

                // The adapter wraps answerItems directly, so items added to that list later show
                // after notifyDataSetChanged.
                answerCallback.questionCallback.parent.activity.answerAdapter = new ArrayAdapter<String>(answerCallback.questionCallback.parent.activity, android.R.layout.simple_list_item_1, answerCallback.questionCallback.parent.activity.answerItems);

                // Tints the spinner background with colorPrimary using SRC_ATOP.
                answerCallback.questionCallback.parent.activity.answerSpinner.getBackground().setColorFilter(answerCallback.questionCallback.parent.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

                answerCallback.questionCallback.parent.activity.answerSpinner.setAdapter(answerCallback.questionCallback.parent.activity.answerAdapter);

                for (int i = 0; i < answers.size();i++ ){
                    Log.e("answerdropdown", (((ClsGetRefAnswer) answers.get(i)).getAnswer()));
                    answerCallback.questionCallback.parent.activity.answerItems.add(((ClsGetRefAnswer) answers.get(i)).getAnswer());
                    // The listener is reset on each pass; one instance remains, bound to this task
                    // and its answers.
                    answerCallback.questionCallback.parent.activity.answerSpinner.setOnItemSelectedListener(new DropdownSelectListener(this));
                }

                // Refreshes the adapter once all answers have been added, so the spinner shows the
                // full list.
                answerCallback.questionCallback.parent.activity.answerAdapter.notifyDataSetChanged();
                answerCallback.questionCallback.parent.activity.questionLayout.addView(answerCallback.questionView);
                answerCallback.questionCallback.parent.activity.questionLayout.addView(answerCallback.questionCallback.parent.activity.answerSpinner);
            } catch (Exception ons) {
                ViewUtils.printStackAndLogError(ons, "exceptionanswer");
            }
        }

        /**
         * Stores the chosen dropdown entry as the question's answer.
         */
        private static class DropdownSelectListener implements AdapterView.OnItemSelectedListener{
            private final DropdownAdapterTask adapterTask;

            DropdownSelectListener(DropdownAdapterTask adapterTask) {
                this.adapterTask = adapterTask;
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Items are the answer strings that DropdownAdapterTask added, so toString returns
                // the answer text.
                Object ditems = parent.getItemAtPosition(position);
                Log.e("itemanswerid", String.valueOf(position));
                Log.e("itemanswer", ditems.toString());
                // A Spinner also reports its initial selection once laid out, so position 0 can
                // arrive here without the user choosing anything.
                adapterTask.answerCallback.questionCallback.parent.activity.dropdownAnswerText.setVisibility(View.INVISIBLE);
                adapterTask.answerCallback.questionCallback.parent.activity.dropdownAnswerText.setText(ditems.toString());
                // The question id comes from the first entry of the task's answers, paired with
                // the selected text.
                TangratAssesmentHarian.populateMenu20Submenu(adapterTask.answerCallback.questionCallback.parent.activity, ((ClsGetRefAnswer) adapterTask.answers.get(0)).getId_question(), ditems.toString());
            }

            /**
             * Left empty, so the hidden dropdown text keeps its last value.
             */
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        }
    }

}
