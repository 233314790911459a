/*
 * Builds one assessment submenu from a chain of three Retrofit requests, then links each answer
 * control back to the activity. The master-question response decides whether to go on, judged by
 * its first item's submenu number and menu key. The reference questions for that submenu are
 * fetched next; each gets a TextView and its own answer request, and the answer type picks a
 * spinner, a checkbox column or a radio group. All views go into layouts held in activity fields,
 * which the nested callbacks reach through chains of parent fields and overwrite on every pass.
 * Each selection handler, when it acts, stores the chosen text in a hidden activity TextView and
 * passes the question id and that text to populateMenu01Level1.
 */
package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
 * First step of the chain; the nested callback classes reach the activity through their parent
 * fields, for example parent.parent.activity from RefAnswerCallback.
 */
public class Menu01SubmenuCallback implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian activity;
    /**
     * Compared case-insensitively with the first master question's menu key; a null title would
     * throw at that comparison.
     */
    public final String menuTitle;

    public Menu01SubmenuCallback(TangratAssesmentHarian activity, String menuTitle) {
        this.activity = activity;
        this.menuTitle = menuTitle;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // An unsuccessful or bodiless response is ignored, so the containers keep whatever they
        // showed before.
        if (response.body() != null && response.isSuccessful()) {
            List<ClsGetMasterQuestion> masterQuestions = response.body();
            activity.submenuLayout01.setVisibility(View.VISIBLE);
            activity.submenuLayout01.setOrientation(LinearLayout.VERTICAL);
            // An empty list clears the submenu and all three level containers, so no stale
            // questions from an earlier menu remain visible.
            if (masterQuestions.isEmpty()) {
                activity.submenuLayout01.removeAllViews();
                activity.level1Layout01.removeAllViews();
                activity.level2Layout01.removeAllViews();
                activity.level3Layout01.removeAllViews();
            } else {
                // Only the first item is read; its submenu number is both the gate below and the
                // question id sent in the next request.
                int submenu = masterQuestions.get(0).getSubmenu();
                String kmenu = masterQuestions.get(0).getK_menu();
                // Submenu 0 means there is no submenu to load, and a menu key that differs from
                // this callback's title means the response belongs to another menu; both stop here
                // without touching the views.
                if (submenu == 0 || !kmenu.equalsIgnoreCase(menuTitle.toString())) {
                    return;
                }
                // The stored token and the first item's submenu number are the request arguments,
                // for example submenu 7 asks for the questions filed under id 7.
                Call<List<ClsGetRefQuestion>> questionCall = ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), masterQuestions.get(0).getSubmenu());
                // The master list is handed on, but the next callback only keeps it in its field.
                questionCall.enqueue(new RefQuestionCallback(this, masterQuestions));
            }
        }
    }

    /**
     * Failures show a short notice; the containers keep their last state.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    /**
     * Second step: turns the question list into TextViews and starts one answer request per
     * question.
     */
    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
        public final Menu01SubmenuCallback parent;
        public final List masterQuestions;

        public RefQuestionCallback(Menu01SubmenuCallback parent, List masterQuestions) {
            this.parent = parent;
            this.masterQuestions = masterQuestions;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            // A successful response with an empty body changes nothing.
            if (response.isSuccessful()) {
                List<ClsGetRefQuestion> questions = response.body();
                if (questions != null && !questions.isEmpty()) {
                    questions.get(0).getQuestion();
                    questions.get(0).getId_question();

                    // The field submenuQuestion01 is replaced on every pass, so after the loop it
                    // holds the layout made for the last question. That layout is the one attached
                    // below, and the one each answer callback adds into when it runs.
                    for (int i = 0; i < questions.size(); i++) {
                        TextView textView = new TextView(parent.activity);
                        parent.activity.submenuQuestion01 = new LinearLayout(parent.activity);
                        parent.activity.submenuQuestion01.setOrientation(LinearLayout.VERTICAL);
                        // The returned parent is used only as a flag: when it is non-null, the
                        // TextView is detached so it can later be added to the question layout,
                        // since Android refuses to add a view that already has a parent.
                        ViewParent view = ViewUtils.logQuestionParent(
                                (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(
                                        (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(
                                                questions.get(i),
                                                textView,
                                                questions,
                                                i
                                        ),
                                        "menu question",
                                        questions,
                                        i
                                ),
                                "menu idquestion",
                                textView
                        );
                        if (view != null) {
                            ((ViewGroup) textView.getParent()).removeView(textView);
                        }

                        // get answer
                        Call<List<ClsGetRefAnswer>> callref = ServiceTangrat.getRetrofit().getAnswerbyQuestion(parent.activity.securePrefs.getString("token"), questions.get(i).getId_question());
                        // One answer request per question, keyed by that question's own id.
                        callref.enqueue(new RefAnswerCallback(this, textView));
                    }
                    // Both branches attach the same layout; when the submenu already has children
                    // they are removed first, so it ends up holding exactly one question layout.
                    if (parent.activity.submenuLayout01.getChildCount() > 0) {
                        parent.activity.submenuLayout01.removeAllViews();
                        parent.activity.submenuLayout01.addView(parent.activity.submenuQuestion01);
                    } else {
                        parent.activity.submenuLayout01.addView(parent.activity.submenuQuestion01);
                    }
                } else {
                    // A null or empty question list clears the submenu and the three level
                    // containers, the same as an empty master list.
                    parent.activity.submenuLayout01.removeAllViews();
                    parent.activity.level1Layout01.removeAllViews();
                    parent.activity.level2Layout01.removeAllViews();
                    parent.activity.level3Layout01.removeAllViews();
                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            Toast.makeText(parent.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Third step: builds the answer control for one question and attaches it together with that
     * question's TextView.
     */
    public static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
        public final RefQuestionCallback parent;
        /**
         * This TextView is only added to the shared question layout once the answer type is known;
         * an unknown type leaves the question text unshown.
         */
        public final TextView view;

        public RefAnswerCallback(RefQuestionCallback parent, TextView view) {
            this.parent = parent;
            this.view = view;
        }

        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            // getMessage may be null, and Log.i with a null message can throw, so it goes through String.valueOf.
            Log.i("onFailure ", String.valueOf(t.getMessage()));
        }

        @Override
        public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
            if (response.isSuccessful()) {
                // A null body or an empty list shows nothing for this question.
                List<ClsGetRefAnswer> answers = response.body();
                if (answers != null && !answers.isEmpty()) {
                    // The first answer's type decides the control for the whole list, for example
                    // a first answer of type radio turns every answer into a radio button.
                    final String answerType = answers.get(0).getType();
                    if (ViewUtils.answerEqualsIgnoreCase(answers.get(0), answerType, "dropdown")) {
                        Log.i("type", answerType);
                        // The spinner is built in a Runnable posted to the UI thread, while the
                        // checkbox and radio controls are built directly in this callback.
                        parent.parent.activity.runOnUiThread(
                                new DropdownBuilder(this, answers)
                        );
                    } else {
                        // checkbox type
                        if (answerType.equalsIgnoreCase("checkbox")) {
                            Log.i("type", answerType);
                            int length = answers.size();
                            // The array holds the boxes only while the loop runs; afterwards each
                            // box is reachable only through the layout.
                            CheckBox[] checkBoxes = new CheckBox[length];
                            LinearLayout linearLayout = new LinearLayout(parent.parent.activity);
                            linearLayout.setOrientation(LinearLayout.VERTICAL);
                            for (int i = 0; i < length; i++) {
                                // The activity field is reassigned on each pass, so after the loop
                                // it points to the last checkbox.
                                parent.parent.activity.checkBoxField = new CheckBox(parent.parent.activity);
                                int tint = parent.parent.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                // Both the disabled and the enabled state get the same accent
                                // colour, so a disabled box looks like an enabled one.
                                ColorStateList colorStateList = new ColorStateList(
                                        new int[][]{
                                                new int[]{-android.R.attr.state_enabled},
                                                new int[]{android.R.attr.state_enabled}
                                        },
                                        new int[]{
                                                tint,//disabled
                                                tint  //enabled
                                        }
                                );
                                parent.parent.activity.checkBoxField.setButtonTintList(colorStateList);
                                parent.parent.activity.checkBoxField.invalidate();
                                // Sets the label
                                parent.parent.activity.checkBoxField.setText(answers.get(i).getAnswer());
                                // Sets the id
                                parent.parent.activity.checkBoxField.setId(i);
                                parent.parent.activity.checkBoxField.setTextSize(12);
                                parent.parent.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                                checkBoxes[i] = parent.parent.activity.checkBoxField;
                                // A freshly created checkbox has no parent, so this removal only
                                // runs if the box was attached somewhere else first.
                                if (checkBoxes[i].getParent() != null) {
                                    ((ViewGroup) checkBoxes[i].getParent())
                                            .removeView(parent.parent.activity.checkBoxField);
                                }
                                linearLayout.addView(checkBoxes[i]);
                                // Each box gets its own listener, but every listener shares the
                                // same answer list and so reports the same question id.
                                parent.parent.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxListener(this, answers));
                            }
                            // The question text goes in before its answers, so each question reads
                            // top to bottom in the shared question layout.
                            parent.parent.activity.submenuQuestion01.addView(view);
                            parent.parent.activity.submenuQuestion01.addView(linearLayout);
                        } else {
                            if (answerType.equalsIgnoreCase("radio")) {
                                Log.i("type", answerType);
                                // The group replaces the activity's field; RadioListener compares
                                // against the group that fired.
                                parent.parent.activity.submenuRadioGroup01 = new RadioGroup(parent.parent.activity);
                                // The params are applied to each radio button added below; the
                                // helper also receives the group.
                                LinearLayout.LayoutParams vparams = ViewUtils.createOrientedLayoutParams(
                                        parent.parent.activity.submenuRadioGroup01,
                                        LinearLayout.VERTICAL,
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                );
                                // Buttons get no explicit id, so RadioGroup assigns each one a
                                // generated id when it is added; RadioListener then finds the
                                // button by that id.
                                for (int i = 0; i < answers.size(); i++) {
                                    parent.parent.activity.answerRadioButton = new RadioButton(parent.parent.activity);
                                    int tint = parent.parent.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                    ColorStateList colorStateList = new ColorStateList(
                                            new int[][]{
                                                    new int[]{-android.R.attr.state_enabled},
                                                    new int[]{android.R.attr.state_enabled}
                                            },
                                            new int[]{
                                                    tint,//disabled
                                                    tint  //enabled
                                            }
                                    );
                                    parent.parent.activity.answerRadioButton.setButtonTintList(colorStateList);
                                    parent.parent.activity.answerRadioButton.invalidate();
                                    parent.parent.activity.answerRadioButton.setText(answers.get(i).getAnswer());
                                    if (parent.parent.activity.answerRadioButton.getParent() != null) {
                                        ((ViewGroup) parent.parent.activity.answerRadioButton.getParent())
                                                .removeView(parent.parent.activity.answerRadioButton);
                                    }
                                    parent.parent.activity.submenuRadioGroup01.addView(parent.parent.activity.answerRadioButton, vparams);
                                    // Setting the listener in the loop replaces it each time; the
                                    // last one stays, and it carries the same answers as the
                                    // others.
                                    parent.parent.activity.submenuRadioGroup01.setOnCheckedChangeListener(new RadioListener(this, answers));
                                }
                                // The question label goes first and its radio group directly below
                                // it.
                                parent.parent.activity.submenuQuestion01.addView(view);
                                parent.parent.activity.submenuQuestion01.addView(parent.parent.activity.submenuRadioGroup01);
                            } else {
                                // For any other type nothing is added, neither the answer control
                                // nor the question TextView.
                                Log.i("type", "notype");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the dropdown control for one question; it reaches the activity through
     * RefAnswerCallback and RefQuestionCallback.
     */
    public static class DropdownBuilder implements Runnable {
        public final RefAnswerCallback parent;
        public final List answers;

        public DropdownBuilder(RefAnswerCallback parent, List answers) {
            this.parent = parent;
            this.answers = answers;
        }

        @Override
        public void run() {
            try {
                // A new spinner, item list and adapter replace the activity's fields each time a
                // dropdown question is built.
                parent.parent.parent.activity.answerSpinner = new Spinner(parent.parent.parent.activity);
                parent.parent.parent.activity.answerItems = new ArrayList<>();
                // The adapter wraps the answerItems list itself, so items added to that list later
                // appear once the adapter is notified.
                parent.parent.parent.activity.answerAdapter = new ArrayAdapter<>(parent.parent.parent.activity,
                        android.R.layout.simple_list_item_1, parent.parent.parent.activity.answerItems);
                // The background drawable is tinted with the primary colour using SRC_ATOP, which
                // keeps its shape and recolours its visible pixels.
                parent.parent.parent.activity.answerSpinner.getBackground().setColorFilter(
                        parent.parent.parent.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                parent.parent.parent.activity.answerSpinner.setAdapter(parent.parent.parent.activity.answerAdapter);

                for (int i = 0; i < answers.size(); i++) {
                    Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(i)).getAnswer());
                    parent.parent.parent.activity.answerItems.add(((ClsGetRefAnswer) answers.get(i)).getAnswer());
                    // The listener is replaced on each pass; only the last one remains, and all of
                    // them refer to this builder.
                    parent.parent.parent.activity.answerSpinner.setOnItemSelectedListener(new DropdownSelectListener(this));
                }
                // The adapter is notified only after every answer text has been added, so the
                // spinner refreshes once.
                parent.parent.parent.activity.answerAdapter.notifyDataSetChanged();
                // The question label and then its spinner are appended to the current shared
                // question layout.
                parent.parent.parent.activity.submenuQuestion01.addView(parent.view);
                parent.parent.parent.activity.submenuQuestion01.addView(parent.parent.parent.activity.answerSpinner);

            } catch (Exception e) {
                // Any exception while building the spinner is passed to the helper with the tag
                // exceptionanswer, and the question is left without a control.
                ViewUtils.printStackAndLogError(e, "exceptionanswer");
            }
        }
    }

    /**
     * Because a Spinner reports its first selection after layout, this listener can fire for
     * position 0 before the user picks anything.
     */
    public static class DropdownSelectListener implements AdapterView.OnItemSelectedListener {
        public final DropdownBuilder parent;

        public DropdownSelectListener(DropdownBuilder parent) {
            this.parent = parent;
        }

        @Override
        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
            // The item is read from the adapter, so it is the answer text added by
            // DropdownBuilder.
            Object item = parentView.getItemAtPosition(position);
            Log.e("itemanswer", item.toString());
            // The question id comes from the first answer of the list, whichever item was chosen.
            Log.e("iditemanswer", String.valueOf(((ClsGetRefAnswer) parent.answers.get(0)).getId_question()));
            // The chosen text is kept in an invisible view, so the activity holds it without
            // showing it.
            parent.parent.parent.parent.activity.dropdownAnswerText.setVisibility(View.INVISIBLE);
            parent.parent.parent.parent.activity.dropdownAnswerText.setText(item.toString());

            // The activity receives the question id and the chosen text, for example the second
            // item of a three-item list passes that item's text with the first answer's question
            // id.
            TangratAssesmentHarian.populateMenu01Level1(
                    parent.parent.parent.parent.activity,
                    ((ClsGetRefAnswer) parent.answers.get(0)).getId_question(),
                    item.toString()
            );
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * Shared by every checkbox of one question; it acts only when a box becomes checked.
     */
    public static class CheckboxListener implements CompoundButton.OnCheckedChangeListener {
        public final RefAnswerCallback parent;
        public final List answers;

        public CheckboxListener(RefAnswerCallback parent, List answers) {
            this.parent = parent;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            String checkedResult;
            // Only a newly checked box updates the stored text, so checking A and then B leaves B;
            // unchecking B afterwards still leaves B.
            if (isChecked) {
                checkedResult = ViewUtils.logButtonText(compoundButton, "itemanswer");
                parent.parent.parent.activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
                parent.parent.parent.activity.checkboxAnswerText.setText(checkedResult);

                TangratAssesmentHarian.populateMenu01Level1(
                        parent.parent.parent.activity,
                        ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                        checkedResult
                );
            } else {
                // Unchecking only logs, and populateMenu01Level1 is not called.
                Log.i("itemanswer", "kosong");
            }
        }
    }

    /**
     * Handles radio selection in the group that fired.
     */
    public static class RadioListener implements RadioGroup.OnCheckedChangeListener {
        /**
         * The fields keep the answer callback and the answer list; only the first answer's
         * question id is read from the list.
         */
        public final RefAnswerCallback parent;
        public final List answers;

        public RadioListener(RefAnswerCallback parent, List answers) {
            this.parent = parent;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            String selectedRbText;
            // The id is compared with the checked id of the group that fired.
            if (checkedId == group.getCheckedRadioButtonId()) {
                Log.i("checkedId", String.valueOf(checkedId));
                // findViewById searches the group that fired, so the same id in another group is
                // not found instead.
                parent.parent.parent.activity.selectedRadioButton = group.findViewById(checkedId);
                // The label comes from the button found in the group that fired, so each
                // question's radio group reports its own choice.
                selectedRbText = ViewUtils.logRadioText(parent.parent.parent.activity.selectedRadioButton, "selectedRbText");
                parent.parent.parent.activity.radioAnswerText.setVisibility(View.INVISIBLE);
                parent.parent.parent.activity.radioAnswerText.setText(selectedRbText);
                // As with the other controls, the first answer's question id and the selected
                // label are passed on to the activity.
                TangratAssesmentHarian.populateMenu01Level1(
                        parent.parent.parent.activity,
                        ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                        selectedRbText
                );
            } else {
                // Reached only when the id passed in differs from the group's current checked id;
                // nothing is stored.
                Log.i("checkedId", "data kosong");
            }
        }
    }
}
