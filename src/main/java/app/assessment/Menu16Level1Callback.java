/*
 * Loads menu 16's level-1 question and builds its answer input through three chained Retrofit
 * callbacks. Menu16Level1Callback reads the master rows and, when the first row has a non-zero
 * level1 and a matching k_submenu, requests that question. RefQuestionCallback then builds a text
 * view for each question and requests that question's answers. RefAnswerCallback picks a spinner,
 * checkboxes or a radio group from the first answer's type, and its listeners pass the chosen text
 * and the question id to TangratAssesmentHarian.populateMenu16Level2. All classes share state
 * through public fields of the activity, such as level1Layout, questionItemLayout and the input
 * widgets, so a later response overwrites what an earlier one stored there.
 */
package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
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
 * Menu 16's level-1 step (populateMenu16Submenu): handles the master rows of card 16's answer and requests the
 * level1 question when the submenu matches; its question is built in level1Layout, and its answer brings the
 * level-2 question (populateMenu16Level2, Level2QuestionCallback).
 */
public class Menu16Level1Callback implements Callback<List<ClsGetMasterQuestion>> {

    /**
     * The activity whose public layouts and widget fields every nested class reads and replaces;
     * the nested callbacks reach it through master.activity.
     */
    public final TangratAssesmentHarian activity;
    /**
     * Compared case-insensitively with the first master row's k_submenu; only a match leads to the
     * question request.
     */
    public final String submenu;

    public Menu16Level1Callback(TangratAssesmentHarian activity, String submenu) {
        this.activity = activity;
        this.submenu = submenu;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call,
                           Response<List<ClsGetMasterQuestion>> response) {
        // Only a successful HTTP response is handled; error responses leave all three level
        // layouts as they were, and onFailure shows a short notice.
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> assesmentquestionlistby = response.body();
            // A null body returns before any layout is touched, unlike an empty list, which clears
            // the layouts below.
            if (assesmentquestionlistby == null) return;

            // level1Layout is shown and made vertical before the list is checked, so an empty
            // result still leaves it visible, only emptied.
            activity.level1Layout.setVisibility(View.VISIBLE);
            activity.level1Layout.setOrientation(LinearLayout.VERTICAL);

            // An empty master list clears all three levels, so nothing from an earlier response
            // stays on screen.
            if (assesmentquestionlistby.isEmpty()) {
                activity.level1Layout.removeAllViews();
                activity.level2Layout.removeAllViews();
                activity.level3Layout.removeAllViews();
            } else {

                // Only the first row is read here; any further rows are passed on with the request
                // but not inspected.
                int level1question = assesmentquestionlistby.get(0).getLevel1();
                String ksubmenu = assesmentquestionlistby.get(0).getK_submenu();

                Log.e("level1question", String.valueOf(assesmentquestionlistby.get(0).getLevel1()));

                // A level1 of 0 gives no question id to request. Example: level1 7 with k_submenu
                // "ABC" and submenu "abc" requests question 7, while level1 0 or k_submenu "XYZ"
                // leaves the layouts as set above.
                if (level1question != 0 && ksubmenu.equalsIgnoreCase(submenu.toString())) {

                    // The whole master list is handed on with the question request.
                    ServiceTangrat
                            .getRetrofit()
                            .getQuestionbyIdQuestion(
                                    activity.securePrefs.getString("token"),
                                    assesmentquestionlistby.get(0).getLevel1())
                            .enqueue(new RefQuestionCallback(Menu16Level1Callback.this,
                                    assesmentquestionlistby));
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        // Retrofit calls this for failures such as network or conversion errors; the layouts keep
        // their current state.
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles getQuestion response after master question resolved.
     */
    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {

        /**
         * The level-1 callback, kept to reach its activity.
         */
        public final Menu16Level1Callback master;
        /**
         * The master rows handed on from the level-1 request, kept with this callback.
         */
        public final List masterQuestions;

        public RefQuestionCallback(Menu16Level1Callback master, List masterQuestions) {
            this.master = master;
            this.masterQuestions = masterQuestions;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call,
                               Response<List<ClsGetRefQuestion>> response) {
            if (response.isSuccessful()) {
                List<ClsGetRefQuestion> assesmentlistby = response.body();
                if (assesmentlistby == null) return;

                // Follows the same rule as the master step: an empty question list empties all
                // three levels.
                if (assesmentlistby.isEmpty()) {
                    master.activity.level1Layout.removeAllViews();
                    master.activity.level2Layout.removeAllViews();
                    master.activity.level3Layout.removeAllViews();
                } else {
                    String question = assesmentlistby.get(0).getQuestion();
                    assesmentlistby.get(0).getId_question();
                    Log.e("level1question", question);

                    // Each pass creates a new questionItemLayout and stores it on the activity,
                    // replacing the previous one. After the loop the field holds the last row's
                    // layout, and answer callbacks that arrive later add into whatever layout the
                    // field holds at that moment.
                    for (int i = 0; i < assesmentlistby.size(); i++) {

                        // The question's text view is not added to any layout here.
                        // RefAnswerCallback adds it together with its input, so a question whose
                        // answers fail or come back empty never appears.
                        final TextView questionField = new TextView(master.activity);

                        master.activity.questionItemLayout = new LinearLayout(master.activity);
                        master.activity.questionItemLayout.setOrientation(LinearLayout.VERTICAL);

                        // The helper's result is cast back to ClsGetRefQuestion, and the logging
                        // helper below takes that result in turn.
                        ClsGetRefQuestion getRefQuestion =
                                (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(assesmentlistby.get(i),
                                        questionField, assesmentlistby, i);

                        getRefQuestion = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(getRefQuestion,
                                "menu question", assesmentlistby, i);

                        Object questionParent = ViewUtils.logQuestionParent(getRefQuestion,
                                "menu idquestion", questionField);

                        // A view can have only one parent, and RefAnswerCallback later adds this
                        // field to a layout, so it is detached when the helper reports a parent.
                        if (questionParent != null) {
                            ((ViewGroup) questionField.getParent()).removeView(questionField);
                        }

                        // Every question row requests answers for its own question.
                        ServiceTangrat
                                .getRetrofit()
                                .getAnswerbyQuestion(
                                        master.activity.securePrefs.getString("token"),
                                        assesmentlistby.get(i).getId_question())
                                .enqueue(new RefAnswerCallback(RefQuestionCallback.this,
                                        questionField));

                    }

                    // Both branches add the same layout. The first clears level1Layout beforehand,
                    // so in either case level1Layout ends with exactly one child, the current
                    // questionItemLayout.
                    if (master.activity.level1Layout.getChildCount() > 0) {
                        master.activity.level1Layout.removeAllViews();
                        master.activity.level1Layout.addView(master.activity.questionItemLayout);
                    } else {
                        master.activity.level1Layout.addView(master.activity.questionItemLayout);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            // Shows a short notice only; the layouts stay as they were.
            Toast.makeText(master.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles getAnswer response after question resolved and builds the dropdown, checkbox or radio input.
     */
    public static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {

        /**
         * The question step, used to reach the activity through master.
         */
        public final RefQuestionCallback questionCallback;
        /**
         * The question text view from RefQuestionCallback; it is added just above the input built
         * for it.
         */
        public final TextView questionView;

        public RefAnswerCallback(RefQuestionCallback questionCallback, TextView questionView) {
            this.questionCallback = questionCallback;
            this.questionView = questionView;
        }

        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            Log.i("onFailure ", String.valueOf(t.getMessage()));
        }

        @Override
        public void onResponse(Call<List<ClsGetRefAnswer>> call,
                               Response<List<ClsGetRefAnswer>> response) {
            // Unsuccessful responses, null bodies and empty lists all return silently, so this
            // row's question view is never shown.
            if (!response.isSuccessful()) return;

            List<ClsGetRefAnswer> answers = response.body();
            if (answers == null || answers.isEmpty()) return;

            // The first answer's type decides the input for the whole list, and the other rows'
            // types are not checked.
            String type = answers.get(0).getType();

            // The dropdown case is tested through ViewUtils and its spinner is built in
            // DropdownBuilder via runOnUiThread. The checkbox and radio inputs are built inline.
            if (ViewUtils.answerEqualsIgnoreCase(answers.get(0), type, "dropdown")) {
                Log.i("type", type);
                questionCallback.master.activity.runOnUiThread(new DropdownBuilder(this, answers));

            } else if (type.equalsIgnoreCase("checkbox")) {
                Log.i("type", type);
                int countanswer;
                CheckBox[] checkBoxArray;

                countanswer = answers.size();
                checkBoxArray = new CheckBox[countanswer];
                LinearLayout ll = new LinearLayout(questionCallback.master.activity);
                ll.setOrientation(LinearLayout.VERTICAL);

                // Each box is first stored in activity.checkBoxField, so after the loop that field
                // points at the last box.
                for (int i = 0; i < countanswer; i++) {
                    questionCallback.master.activity.checkBoxField =
                            new CheckBox(questionCallback.master.activity);

                    int states[][] = {
                            {-android.R.attr.state_enabled},
                            {android.R.attr.state_enabled}};

                    // tint is colorAccent from CheckBoxThemeTangrat, or 0 when the style lacks it.
                    // The same value is used for the disabled and enabled states, so the button
                    // tint does not change with enablement.
                    int tint = questionCallback.master.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                    int colors[] = {
                            tint,
                            tint};

                    ColorStateList myList = new ColorStateList(states, colors);
                    questionCallback.master.activity.checkBoxField.setButtonTintList(myList);
                    questionCallback.master.activity.checkBoxField.invalidate();

                    questionCallback.master.activity.checkBoxField.setText(answers.get(i).getAnswer());
                    // The answer's index becomes the view id, so the third box gets id 2. The ids
                    // restart at 0 for every question.
                    questionCallback.master.activity.checkBoxField.setId(i);
                    questionCallback.master.activity.checkBoxField.setTextSize(16);
                    questionCallback.master.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));

                    checkBoxArray[i] = questionCallback.master.activity.checkBoxField;

                    if (questionCallback.master.activity.checkBoxField.getParent() != null) {
                        ((ViewGroup) questionCallback.master.activity.checkBoxField.getParent())
                                .removeView(questionCallback.master.activity.checkBoxField);
                    }
                    ll.addView(questionCallback.master.activity.checkBoxField);

                    // Each box gets its own listener, and all of them share this answers list.
                    questionCallback.master.activity.checkBoxField
                            .setOnCheckedChangeListener(new CheckboxListener(RefAnswerCallback.this, answers));
                }
                // The question text goes above the boxes in the current questionItemLayout.
                questionCallback.master.activity.questionItemLayout.addView(questionView);
                questionCallback.master.activity.questionItemLayout.addView(ll);

            } else if (type.equalsIgnoreCase("radio")) {
                Log.i("type", type);
                // The RadioGroup is also kept on the activity; RadioGroupListener compares
                // checkedId against the group that fired.
                questionCallback.master.activity.radioGroup = new RadioGroup(questionCallback.master.activity);
                // One LayoutParams object from ViewUtils is reused for every button in the group.
                LinearLayout.LayoutParams params =
                        ViewUtils.createOrientedLayoutParams(
                                questionCallback.master.activity.radioGroup, LinearLayout.VERTICAL,
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                for (int i = 0; i < answers.size(); i++) {
                    // Each new button is stored in activity.radioButton, so after the loop that
                    // field holds the last button.
                    questionCallback.master.activity.radioButton =
                            new RadioButton(questionCallback.master.activity);

                    int states[][] = {
                            {-android.R.attr.state_enabled},
                            {android.R.attr.state_enabled}};

                    int tint = questionCallback.master.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                    int colors[] = {
                            tint,
                            tint};

                    ColorStateList myList = new ColorStateList(states, colors);
                    questionCallback.master.activity.radioButton.setButtonTintList(myList);
                    questionCallback.master.activity.radioButton.invalidate();

                    questionCallback.master.activity.radioButton.setText(answers.get(i).getAnswer());

                    if (questionCallback.master.activity.radioButton.getParent() != null) {
                        ((ViewGroup) questionCallback.master.activity.radioButton.getParent())
                                .removeView(questionCallback.master.activity.radioButton);
                    }
                    questionCallback.master.activity.radioGroup.addView(questionCallback.master.activity.radioButton, params);

                    // setOnCheckedChangeListener replaces any earlier listener, so each pass swaps
                    // in an equivalent one and a single listener remains after the loop.
                    questionCallback.master.activity.radioGroup
                            .setOnCheckedChangeListener(new RadioGroupListener(RefAnswerCallback.this, answers));
                }

                // The question text goes above the radio group in the current questionItemLayout.
                questionCallback.master.activity.questionItemLayout.addView(questionView);
                questionCallback.master.activity.questionItemLayout.addView(questionCallback.master.activity.radioGroup);

            } else {
                // Any other type only logs, so neither the question text nor an input is added.
                Log.i("type", "notype");
            }
        }
    }

    /**
     * Listener for checkbox selection.
     */
    public static class CheckboxListener implements android.widget.CompoundButton.OnCheckedChangeListener {

        /**
         * The answer step, used to reach the activity.
         */
        public final RefAnswerCallback answerCallback;
        /**
         * The answers for this question; only the first row's question id is read.
         */
        public final List answers;

        public CheckboxListener(RefAnswerCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView,
                                     boolean isChecked) {
            // Only checking a box leads to level 2. Unchecking only writes a log line, and several
            // boxes can each trigger the call in turn.
            if (isChecked) {
                // Log the selected checkbox text and update field
                String itemanswer = ViewUtils.logButtonText(buttonView, "itemanswer");
                // The chosen text is kept in the activity's hidden checkboxAnswerText. It is then
                // passed to populateMenu16Level2 with the question id read from the first answer.
                answerCallback.questionCallback.master.activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
                answerCallback.questionCallback.master.activity.checkboxAnswerText.setText(itemanswer);
                TangratAssesmentHarian.populateMenu16Level2(
                        answerCallback.questionCallback.master.activity,
                        ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                        itemanswer);
            } else {
                // Log unchecked state
                Log.i("itemanswer", "kosong");
            }
        }
    }

    /**
     * Listener for radio group selection.
     */
    public static class RadioGroupListener implements android.widget.RadioGroup.OnCheckedChangeListener {

        /**
         * The answer step, used to reach the activity.
         */
        public final RefAnswerCallback answerCallback;
        /**
         * The answers for this question; only the first row's question id is read.
         */
        public final List answers;

        public RadioGroupListener(RefAnswerCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
            // The id is compared with the group that reported the change.
            if (checkedId == group.getCheckedRadioButtonId()) {
                Log.i("checkedId", String.valueOf(checkedId));
                // Find selection
                answerCallback.questionCallback.master.activity.selectedRadioButton =
                        (android.widget.RadioButton) group
                                .findViewById(checkedId);
                String selectedRbText = ViewUtils.logButtonText(
                        answerCallback.questionCallback.master.activity.selectedRadioButton, "selectedRbText");
                // Uses the same handoff as the checkbox path: the text goes into a hidden field
                // and then to populateMenu16Level2 with the first answer's question id.
                answerCallback.questionCallback.master.activity.radioAnswerText.setVisibility(View.INVISIBLE);
                answerCallback.questionCallback.master.activity.radioAnswerText.setText(selectedRbText);
                TangratAssesmentHarian.populateMenu16Level2(
                        answerCallback.questionCallback.master.activity,
                        ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                        selectedRbText);
            } else {
                Log.i("checkedId", "data kosong");
            }
        }
    }

    /**
     * Runnable that builds the dropdown spinner UI on the UI thread.
     */
    public static class DropdownBuilder implements Runnable {

        /**
         * The answer step, used to reach the activity and the question view.
         */
        public final RefAnswerCallback answerCallback;
        /**
         * The answers whose texts fill the spinner.
         */
        public final List answers;

        public DropdownBuilder(RefAnswerCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void run() {
            try {
                // The spinner, item list and adapter are created fresh on every run and stored on
                // the activity, replacing those of any earlier dropdown question.
                answerCallback.questionCallback.master.activity.answerSpinner =
                        new Spinner(answerCallback.questionCallback.master.activity);
                answerCallback.questionCallback.master.activity.answerItems = new ArrayList<>();
                answerCallback.questionCallback.master.activity.answerAdapter =
                        new ArrayAdapter<>(answerCallback.questionCallback.master.activity,
                                android.R.layout.simple_list_item_1,
                                answerCallback.questionCallback.master.activity.answerItems);

                // Tints the spinner's background drawable with colorPrimary.
                answerCallback.questionCallback.master.activity.answerSpinner.getBackground()
                        .setColorFilter(answerCallback.questionCallback.master.activity
                                .getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                answerCallback.questionCallback.master.activity.answerSpinner
                        .setAdapter(answerCallback.questionCallback.master.activity.answerAdapter);

                // The listener is set on every pass, but each call replaces the previous one, so a
                // single DropdownSelectListener holding this builder remains.
                for (int j = 0; j < answers.size(); j++) {
                    Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(j)).getAnswer());
                    answerCallback.questionCallback.master.activity.answerItems
                            .add(((ClsGetRefAnswer) answers.get(j)).getAnswer());
                    answerCallback.questionCallback.master.activity.answerSpinner
                            .setOnItemSelectedListener(new DropdownSelectListener(DropdownBuilder.this));
                }
                // The items went into the list that the adapter wraps, so notifyDataSetChanged is
                // what makes the spinner show them.
                answerCallback.questionCallback.master.activity.answerAdapter.notifyDataSetChanged();

                answerCallback.questionCallback.master.activity.questionItemLayout.addView(answerCallback.questionView);
                answerCallback.questionCallback.master.activity.questionItemLayout.addView(answerCallback.questionCallback.master.activity.answerSpinner);

            } catch (Exception ex) {
                // Any exception while building is logged through ViewUtils and is not rethrown.
                ViewUtils.printStackAndLogError(ex, "exceptionanswer");
            }
        }
    }

    /**
     * Listener for dropdown item selection.
     */
    public static class DropdownSelectListener implements android.widget.AdapterView.OnItemSelectedListener {

        /**
         * The builder whose answers and activity the selection handler uses.
         */
        public final DropdownBuilder builder;

        public DropdownSelectListener(DropdownBuilder builder) {
            this.builder = builder;
        }

        @Override
        public void onItemSelected(android.widget.AdapterView<?> parent,
                                   android.view.View view, int position, long id) {
            // The item is one of the answer strings put into answerItems, so its text is the
            // chosen answer.
            Object item = parent.getItemAtPosition(position);
            Log.e("itemanswer", item.toString());
            // The chosen text is kept in the activity's hidden dropdownAnswerText before level 2
            // is requested.
            builder.answerCallback.questionCallback.master.activity.dropdownAnswerText.setVisibility(View.INVISIBLE);
            builder.answerCallback.questionCallback.master.activity.dropdownAnswerText.setText(item.toString());
            // Uses the same handoff as the other listeners: the question id comes from the first
            // answer, and the text is the selected item.
            TangratAssesmentHarian.populateMenu16Level2(
                    builder.answerCallback.questionCallback.master.activity,
                    ((ClsGetRefAnswer) builder.answers.get(0)).getId_question(),
                    item.toString());
        }

        @Override
        public void onNothingSelected(android.widget.AdapterView<?> parent) {}
    }
}
