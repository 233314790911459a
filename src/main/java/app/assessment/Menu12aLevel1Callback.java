/*
 * Builds the level-one part of a question screen from three chained network calls that work on a
 * shared activity. A master-question response supplies the first entry's level-one id. That id is
 * followed only when it is non-zero and its submenu key matches the one given to the constructor.
 * The id fetches the referenced questions, and each question then fetches its own answers. The
 * first answer's type decides whether a dropdown, checkboxes or radio buttons are built, each
 * placed under the question's text in the activity's current answer layout. A user's choice is
 * written to a hidden text view on the activity and passed with the question id to the activity's
 * level-two loader.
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

public class Menu12aLevel1Callback implements Callback<List<ClsGetMasterQuestion>> {
    /**
     * Activity whose layouts and widget fields every nested class reads and replaces by walking
     * back up this reference chain.
     */
    public final TangratAssesmentHarian activity;
    /**
     * Submenu key compared, ignoring case, with the first master question's key before any further
     * request is made.
     */
    public final String submenu;
    public Menu12aLevel1Callback(TangratAssesmentHarian activity, String submenu) {

        this.activity = activity;
        this.submenu = submenu;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // Unsuccessful responses change nothing, so the layouts keep whatever they showed before;
        // failures also show a short notice.
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> questions = response.body();
            if (questions == null) return;
            // The layout is shown and made vertical for any non-null body, including an empty one.
            activity.level1Layout12a.setVisibility(View.VISIBLE);
            activity.level1Layout12a.setOrientation(LinearLayout.VERTICAL);
            // An empty master list clears all three level layouts, so nothing from an earlier
            // response remains.
            if (questions.isEmpty()) {
                activity.level1Layout12a.removeAllViews();
                activity.level2Layout12a.removeAllViews();
                activity.level3Layout12a.removeAllViews();

            } else {
                // Only the first master question is looked at; any later entries are ignored.
                int levelQuestion = questions.get(0).getLevel1();
                String ksubmenu = questions.get(0).getK_submenu();
                Log.e("level1question", String.valueOf(questions.get(0).getLevel1()));
                // A zero level-one id or a different submenu key stops the chain here and leaves
                // the layouts untouched. Example: a submenu of "a1" matches a key of "A1".
                if (levelQuestion != 0 && ksubmenu.equalsIgnoreCase(submenu.toString())) {
                    // The master list is passed on with the question request.
                    ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), questions.get(0).getLevel1()).enqueue(new RefQuestionCallback(this, questions));

                }


            }
        }

    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        // Transport failures only show a notice; the layouts are left as they were.
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    /**
     * Second link of the chain: turns referenced questions into text views and asks for each
     * question's answers.
     */
    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
        public final Menu12aLevel1Callback masterCallback;
        public final List questions;
        public RefQuestionCallback(Menu12aLevel1Callback masterCallback, List questions) {
            this.masterCallback = masterCallback;
            this.questions = questions;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            if (response.isSuccessful()) {
                List<ClsGetRefQuestion> qListens = response.body();
                if (qListens == null) return;
                // An empty question list clears all three level layouts, just as an empty master
                // list does.
                if (qListens.isEmpty()) {
                    masterCallback.activity.level1Layout12a.removeAllViews();
                    masterCallback.activity.level2Layout12a.removeAllViews();
                    masterCallback.activity.level3Layout12a.removeAllViews();
                } else {
                    String question = qListens.get(0).getQuestion();
                    qListens.get(0).getId_question();
                    Log.e("level1question", question);
                    for (int i = 0; i< qListens.size(); i++) {
                        // One text view per question. It is not added here but by that question's
                        // answer callback, so it appears only once its answers arrive.
                        TextView qText = new TextView(masterCallback.activity);
                        // A fresh answer layout replaces the activity's field on every pass, so
                        // after the loop the field holds the layout made for the last question.
                        // Answer callbacks read the field when they run, so their views go into
                        // whatever layout it holds at that time.
                        masterCallback.activity.answerLayout = new LinearLayout(masterCallback.activity);
                        masterCallback.activity.answerLayout.setOrientation(LinearLayout.VERTICAL);

                        // fills the question text, logs it and its id, then yields the text view's parent
                        if (ViewUtils.logQuestionParent((ClsGetRefQuestion) ViewUtils.logQuestionAndGet((ClsGetRefQuestion) ViewUtils.setQuestionAndGet(qListens.get(i), qText, qListens, i), "menu question", qListens, i), "menu idquestion", qText) != null) {
                            ((ViewGroup) qText.getParent()).removeView(qText);
                        }

                        // Each row asks for its own answers, tied to its own qText.
                        ServiceTangrat.getRetrofit().getAnswerbyQuestion(masterCallback.activity.securePrefs.getString("token"), qListens.get(i).getId_question()).enqueue(new RefAnswerCallback(this, qText));
                    }
                    // Either branch leaves the last answer layout as the only child. Example: with
                    // two old children, both are removed and one is added, leaving one child.
                    if (masterCallback.activity.level1Layout12a.getChildCount() > 0) {
                        masterCallback.activity.level1Layout12a.removeAllViews();
                        masterCallback.activity.level1Layout12a.addView(masterCallback.activity.answerLayout);
                    } else {
                        masterCallback.activity.level1Layout12a.addView(masterCallback.activity.answerLayout);
                    }

                    }


            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            // Shows the same notice as a master-list failure and leaves the layouts alone.
            Toast.makeText(masterCallback.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Third link of the chain: builds the answer widgets for one question and attaches that
     * question's text view above them.
     */
    public static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
        public final RefQuestionCallback refCallback;
        public final TextView parentView;
        public RefAnswerCallback(RefQuestionCallback refCallback, TextView parentView) {
            this.refCallback = refCallback;
            this.parentView = parentView;
        }

        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            // An answer failure is only logged, so that question's text view is never shown.
            Log.i("onFailure ", String.valueOf(t.getMessage()));
        }

        @Override
        public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
            if (response.isSuccessful()) {
                List<ClsGetRefAnswer> answers = response.body();
                // A null or empty answer list adds nothing, so the question's text view stays
                // unattached.
                if (answers != null && !answers.isEmpty()) {
                    // Only the first answer's type is checked; every answer of the question is
                    // drawn with that widget kind.
                    String type = answers.get(0).getType();
                    if (ViewUtils.answerEqualsIgnoreCase(answers.get(0), type, "dropdown")) {
                        Log.i("type", type);
                        // The dropdown is built in a Runnable posted through runOnUiThread, while
                        // checkbox and radio widgets are built directly in this callback.
                        refCallback.masterCallback.activity.runOnUiThread(new DropdownBuilder(this,answers));
                    } else if (type.equalsIgnoreCase("checkbox")) {
                        Log.i("type", type);

                        CheckBox[] checkboxes = new CheckBox[answers.size()];
                        LinearLayout layout = new LinearLayout(refCallback.masterCallback.activity);
                        layout.setOrientation(LinearLayout.VERTICAL);
                        for (int i = 0; i< answers.size(); i++) {
                            // The shared checkBoxField is replaced for each answer, so after the
                            // loop it points to the last checkbox.
                            refCallback.masterCallback.activity.checkBoxField = new CheckBox(refCallback.masterCallback.activity);

                            int[][] states = new int[][]{
                                    new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_enabled}
                            };
                            // Both states get the same entry, so enabled and disabled checkboxes tint
                            // alike. The entries are the style's accent colour.
                            int tint = refCallback.masterCallback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            int[] colors = new int[]{
                                    tint,
                                    tint
                            };
                            ColorStateList stateList = new ColorStateList(states, colors);

                                refCallback.masterCallback.activity.checkBoxField.setButtonTintList(stateList);
                            refCallback.masterCallback.activity.checkBoxField.invalidate();
                            refCallback.masterCallback.activity.checkBoxField.setText( answers.get(i).getAnswer());
                            // Ids run from 0 to the answer count minus one within each question,
                            // so separate checkbox questions reuse the same ids.
                            refCallback.masterCallback.activity.checkBoxField.setId(i);
                                refCallback.masterCallback.activity.checkBoxField.setTextSize(17);
                            refCallback.masterCallback.activity.checkBoxField.setTextColor(Color.rgb(0,0,0));
                            checkboxes[i] = refCallback.masterCallback.activity.checkBoxField;
                            // A view that already has a parent cannot be added to another layout.
                            // A newly built checkbox has no parent, so this check only guards.
                            if (refCallback.masterCallback.activity.checkBoxField.getParent() != null) {
                                ((ViewGroup) refCallback.masterCallback.activity.checkBoxField.getParent()).removeView(refCallback.masterCallback.activity.checkBoxField);
                            }
                            layout.addView(refCallback.masterCallback.activity.checkBoxField);
                            // Each checkbox gets its own listener, and all of them share this
                            // question's answer list.
                            refCallback.masterCallback.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxCheckedListener(this, answers));
                        }
                            // The question text is added before its options so that it sits above
                            // them. The parent removal in the question callback lets this add
                            // succeed.
                            refCallback.masterCallback.activity.answerLayout.addView(parentView);
                            refCallback.masterCallback.activity.answerLayout.addView(layout);

                    } else if (type.equalsIgnoreCase("radio")) {
                        Log.i("type", type);
                        // A new group is made for each radio question and stored in the shared
                        // field, which is then added below the question text.
                        refCallback.masterCallback.activity.radioGroup = new RadioGroup(refCallback.masterCallback.activity);
                            // One set of layout params is made once and reused for every button in
                            // this group.
                            LinearLayout.LayoutParams lp = ViewUtils.createOrientedLayoutParams(refCallback.masterCallback.activity.radioGroup, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                            for (int i = 0; i< answers.size(); i++) {
                                refCallback.masterCallback.activity.selectedRadioButton = new RadioButton(refCallback.masterCallback.activity);

                                int[][] states = new int[][]{
                                        new int[]{-android.R.attr.state_enabled},
                                        new int[]{android.R.attr.state_enabled}
                                };
                                // Uses the same accent tint for enabled and disabled buttons as
                                // the checkbox branch.
                                int tint = refCallback.masterCallback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                int[] colors = new int[]{
                                        tint,
                                        tint
                                };
                                ColorStateList stateList = new ColorStateList(states, colors);

                                refCallback.masterCallback.activity.selectedRadioButton.setButtonTintList(stateList);
                                refCallback.masterCallback.activity.selectedRadioButton.invalidate();

                                refCallback.masterCallback.activity.selectedRadioButton.setText(answers.get(i).getAnswer());
                                if (refCallback.masterCallback.activity.selectedRadioButton.getParent() != null) {
                                    ((ViewGroup) refCallback.masterCallback.activity.selectedRadioButton.getParent()).removeView(refCallback.masterCallback.activity.selectedRadioButton);
                                }
                                refCallback.masterCallback.activity.radioGroup.addView(refCallback.masterCallback.activity.selectedRadioButton, lp);
                                // The group's listener is replaced on every pass. Each instance
                                // holds the same answers, so the last one set behaves like any
                                // earlier one.
                                refCallback.masterCallback.activity.radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, answers));
                            }

                            refCallback.masterCallback.activity.answerLayout.addView(parentView);
                            refCallback.masterCallback.activity.answerLayout.addView(refCallback.masterCallback.activity.radioGroup);



                    } else
                        Log.i("type", "notype");
                }

                }
        }

    }

    /**
     * Builds a spinner of answer texts on the UI thread and adds it below the question text.
     */
    public static class DropdownBuilder implements Runnable {
        public final RefAnswerCallback answerCallback;
        public final List answers;
        public DropdownBuilder(RefAnswerCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

            @Override
            public void run() {
                // Any exception is logged. If it happens before the last two adds, the spinner and
                // the question text are left out.
                try {
                    answerCallback.refCallback.masterCallback.activity.answerSpinner = new Spinner(answerCallback.refCallback.masterCallback.activity);
                    // The items list, adapter and spinner are new for each question and stored on
                    // the activity, replacing any from an earlier dropdown question.
                    answerCallback.refCallback.masterCallback.activity.answerItems = new ArrayList<>();
                    answerCallback.refCallback.masterCallback.activity.answerAdapter = new ArrayAdapter<>(answerCallback.refCallback.masterCallback.activity, android.R.layout.simple_list_item_1, answerCallback.refCallback.masterCallback.activity.answerItems);
                    answerCallback.refCallback.masterCallback.activity.answerSpinner.getBackground().setColorFilter(answerCallback.refCallback.masterCallback.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                    answerCallback.refCallback.masterCallback.activity.answerSpinner.setAdapter(answerCallback.refCallback.masterCallback.activity.answerAdapter);

                    for (int i = 0; i < answers.size(); i++) {
                        Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(i)).getAnswer());
                        answerCallback.refCallback.masterCallback.activity.answerItems.add(((ClsGetRefAnswer) answers.get(i)).getAnswer());
                        // The selection listener is set again for each item and only the last one
                        // stays; each one refers to this builder.
                        answerCallback.refCallback.masterCallback.activity.answerSpinner.setOnItemSelectedListener(new DropdownItemSelectListener(this));


                    }
                    // Items were added after the adapter was set, so the adapter is told that its
                    // data changed.
                    answerCallback.refCallback.masterCallback.activity.answerAdapter.notifyDataSetChanged();

                    answerCallback.refCallback.masterCallback.activity.answerLayout.addView(answerCallback.parentView);
                    answerCallback.refCallback.masterCallback.activity.answerLayout.addView(answerCallback.refCallback.masterCallback.activity.answerSpinner);

                } catch (Exception e) {
                    ViewUtils.printStackAndLogError(e, "exceptionanswer");
                }
            }
        }

    /**
     * Reacts to a ticked checkbox by forwarding its text to the level-two loader.
     */
    public static class CheckboxCheckedListener implements CompoundButton.OnCheckedChangeListener {
        public final RefAnswerCallback answerCallback;
        public final List answers;

        public CheckboxCheckedListener(RefAnswerCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                boolean isChecked) {
            if (isChecked) {
                String answerText = ViewUtils.logButtonText(buttonView, "itemanswer");
                // The chosen text is kept on a hidden view of the activity. Each tick overwrites
                // it, so when several boxes are ticked it holds the latest one.
                answerCallback.refCallback.masterCallback.activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
                answerCallback.refCallback.masterCallback.activity.checkboxAnswerText.setText(answerText);
                // The question id is taken from the first answer of the list, whichever checkbox
                // was ticked.
                TangratAssesmentHarian.populateMenu12aLevel2(answerCallback.refCallback.masterCallback.activity, 
                        ((ClsGetRefAnswer)answers.get(0)).getId_question(), 
                        answerText);
            } else {
                // Unticking only logs; the stored text and the level-two call are not undone.
                Log.i("itemanswer", "kosong");
            }
        }

    }

    /**
     * Reacts to a radio choice by forwarding the chosen button's text to the level-two loader.
     */
    public static class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
        public final RefAnswerCallback answerCallback;
        public final List answers;

        public RadioCheckedListener(RefAnswerCallback answerCallback,
                List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Compared with the group that raised the change, so every radio question reacts to
            // its own choice.
            if (checkedId == group.getCheckedRadioButtonId()) {
                Log.i("checkedId", String.valueOf(checkedId));
                // findViewById searches the group that raised the change, so a duplicate id elsewhere
                // in the activity does not matter.
                answerCallback.refCallback.masterCallback.activity.selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                String selectedRbText = ViewUtils.logRadioText(answerCallback.refCallback.masterCallback.activity.selectedRadioButton, "selectedRbText");
                // Uses the same hidden-view store as checkboxes, but with a separate view kept for
                // radio answers.
                answerCallback.refCallback.masterCallback.activity.radioAnswerText.setVisibility(View.INVISIBLE);
                answerCallback.refCallback.masterCallback.activity.radioAnswerText.setText(selectedRbText);

                TangratAssesmentHarian.populateMenu12aLevel2(answerCallback.refCallback.masterCallback.activity, 
                        ((ClsGetRefAnswer)answers.get(0)).getId_question(), 
                        selectedRbText);
            } else {
                Log.i("checkedId", "data kosong");
            }
        }

    }

    /**
     * Forwards the chosen spinner item to the level-two loader.
     */
    public static class DropdownItemSelectListener implements AdapterView.OnItemSelectedListener {
        public final DropdownBuilder dropdownRunnable;

        public DropdownItemSelectListener(DropdownBuilder dropdownRunnable) {
            this.dropdownRunnable = dropdownRunnable;
        }

        /**
         * A Spinner reports its initial selection of position 0 once it is laid out, so this runs
         * with the first answer even before the user picks one.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                int position, long id) {
            // The item comes from the adapter, so it is one of the answer texts added in the
            // builder.
            Object selectedItem = parent.getItemAtPosition(position);
            Log.e("itemanswer", selectedItem.toString());
            dropdownRunnable.answerCallback.refCallback.masterCallback.activity.dropdownAnswerText.setVisibility(View.INVISIBLE);
            dropdownRunnable.answerCallback.refCallback.masterCallback.activity.dropdownAnswerText.setText(selectedItem.toString());

            TangratAssesmentHarian.populateMenu12aLevel2(dropdownRunnable.answerCallback.refCallback.masterCallback.activity, 
                    ((ClsGetRefAnswer)dropdownRunnable.answers.get(0)).getId_question(), 
                    selectedItem.toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }
}
