/*
 * Loads a menu's submenu questions through three chained Retrofit requests and renders them into
 * TangratAssesmentHarian. The master-question response picks the submenu from its first item.
 * RefQuestionCallback fetches that submenu's questions and queues one answer request per question,
 * and each RefAnswerCallback turns its answers into a dropdown, checkboxes or radio buttons. The
 * listeners then pass the chosen answer text and the question id to
 * TangratAssesmentHarian.populateMenu18Level1. All stages reach the activity through
 * masterCallback.harian and share its fields, so later callbacks overwrite layouts and controls
 * that earlier ones stored there.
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
 * First stage of the chain; its two fields are what every nested callback and listener reaches
 * through masterCallback.
 */
public class Menu18SubmenuCallback implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian harian;
    /**
     * Compared case-insensitively with the first master question's k_menu; a response whose first
     * question belongs to another menu is ignored.
     */
    public final String menuKey;

    public Menu18SubmenuCallback(TangratAssesmentHarian harian, String menuKey) {
        this.harian = harian;
        this.menuKey = menuKey;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // HTTP errors and null bodies are dropped with no notice; only transport failures reach
        // onFailure.
        if (response.body() != null && response.isSuccessful()) {
            List<ClsGetMasterQuestion> questions = response.body();
            // Shown before the content is known, so an empty result leaves submenuLayout1 visible
            // but cleared.
            harian.submenuLayout1.setVisibility(View.VISIBLE);
            harian.submenuLayout1.setOrientation(LinearLayout.VERTICAL);

            // An empty list clears all four submenu layouts so questions from an earlier load
            // disappear.
            if (questions.isEmpty()) {
                harian.submenuLayout1.removeAllViews();
                harian.submenuLayout2.removeAllViews();
                harian.submenuLayout3.removeAllViews();
                harian.submenuLayout4.removeAllViews();
            } else {
                // Only the first master question is read. For example, a first item with submenu 7
                // and k_menu "A" under menuKey "a" goes on to request submenu 7's questions;
                // submenu 0 or another menu returns and leaves every layout as it was.
                int submenuID = questions.get(0).getSubmenu();
                String menuKey1 = questions.get(0).getK_menu();
                if (submenuID == 0 || !menuKey1.equalsIgnoreCase(this.menuKey)) {
                    return;
                }
                // Sends the token from securePrefs with the submenu id; the master list is handed
                // to the next stage along with this callback.
                ServiceTangrat.getRetrofit()
                        .getQuestionbyIdQuestion(
                                harian.securePrefs.getString("token"), questions.get(0).getSubmenu()
                        )
                        .enqueue(new RefQuestionCallback(this, questions));
            }
        }
    }

    /**
     * Failures show a short notice; the layouts keep whatever they showed before.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Toast.makeText(harian, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    /**
     * Second stage: turns a submenu's questions into one label and layout each and requests each
     * question's answers.
     */
    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
        public final Menu18SubmenuCallback masterCallback;
        public final List masterQuestions;

        public RefQuestionCallback(Menu18SubmenuCallback masterCallback, List masterQuestions) {
            this.masterCallback = masterCallback;
            this.masterQuestions = masterQuestions;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            // A successful response with a null body changes nothing.
            if (response.isSuccessful()) {
                List<ClsGetRefQuestion> questions = response.body();
                if (questions == null) return;
                // Same clearing as the first stage when the submenu has no questions.
                if (questions.isEmpty()) {
                    masterCallback.harian.submenuLayout1.removeAllViews();
                    masterCallback.harian.submenuLayout2.removeAllViews();
                    masterCallback.harian.submenuLayout3.removeAllViews();
                    masterCallback.harian.submenuLayout4.removeAllViews();
                } else {
                    questions.get(0).getQuestion();
                    questions.get(0).getId_question();

                    for (int i = 0; i < questions.size(); i++) {
                        // The label is not attached here; RefAnswerCallback adds it with its
                        // controls, so a question whose answers fail, come back empty or have an
                        // unknown type never shows its label.
                        TextView questionView = new TextView(masterCallback.harian);
                        // questionLayout is replaced on each pass, so after the loop the field holds
                        // only the last question's layout. Each answer callback keeps the layout that
                        // was current when it was queued.
                        masterCallback.harian.questionLayout = new LinearLayout(masterCallback.harian);
                        // Vertical so the label sits above its controls.
                        masterCallback.harian.questionLayout.setOrientation(LinearLayout.VERTICAL);

                        ClsGetRefQuestion selectedQuestion = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(questions.get(i), questionView, questions, i);
                        ClsGetRefQuestion loggedQuestion = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(selectedQuestion, "menu question", questions, i);
                        // Detach the question view if it already has a parent
                        Object parent = ViewUtils.logQuestionParent(loggedQuestion, "menu idquestion", questionView);
                        if (parent != null) {
                            ((ViewGroup) questionView.getParent()).removeView(questionView);
                        }

                        // Each question asks for answers by its own id.
                        ServiceTangrat.getRetrofit()
                                .getAnswerbyQuestion(
                                        masterCallback.harian.securePrefs.getString("token"),
                                        questions.get(i).getId_question()
                                )
                                .enqueue(new RefAnswerCallback(this, questionView));
                    }

                    // Runs before any answer response, so the layout attached here is still empty
                    // and fills in as the answer callbacks add to it. Both branches end with
                    // submenuLayout1 holding this one questionLayout; the first branch only clears
                    // earlier children.
                    if (masterCallback.harian.submenuLayout1.getChildCount() > 0) {
                        masterCallback.harian.submenuLayout1.removeAllViews();
                        masterCallback.harian.submenuLayout1.addView(masterCallback.harian.questionLayout);
                    } else {
                        masterCallback.harian.submenuLayout1.addView(masterCallback.harian.questionLayout);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            Toast.makeText(masterCallback.harian, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Renders one question's answers as a dropdown, checkboxes or radio buttons, chosen by the type of
     * the first answer. The question view and the controls go into the questionLayout that was
     * current when the callback was created.
     */
    public static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
        public final RefQuestionCallback refQuestionCallback;
        public final TextView questionView;
        /**
         * Captured rather than read later because RefQuestionCallback's loop replaces the
         * activity's questionLayout before each enqueue, and responses arrive after the loop;
         * reading the field in onResponse would give every question the last layout.
         */
        public final LinearLayout questionLayout;

        public RefAnswerCallback(RefQuestionCallback refQuestionCallback, TextView questionView) {
            this.refQuestionCallback = refQuestionCallback;
            this.questionView = questionView;
            this.questionLayout = refQuestionCallback.masterCallback.harian.questionLayout;
        }

        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            // getMessage may be null, and Log.i rejects a null message, so it goes through String.valueOf.
            Log.i("onFailure ", String.valueOf(t.getMessage()));
        }

        @Override
        public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
            // A successful response with a null body or an empty list shows nothing.
            if (response.isSuccessful()) {
                List<ClsGetRefAnswer> answers = response.body();
                if (answers != null && !answers.isEmpty()) {
                    // Only the first answer's type is read and applied to the whole list; matching
                    // ignores case, so "Radio" and "RADIO" both build radio buttons.
                    String answerType = answers.get(0).getType();

                    // Retrofit on Android delivers onResponse on the main thread, so the checkbox
                    // and radio branches touch views directly; the dropdown branch posts a
                    // DropdownBuilder through runOnUiThread instead.
                    if (ViewUtils.answerEqualsIgnoreCase(answers.get(0), answerType, "dropdown")) {
                        Log.i("type", answerType);
                        refQuestionCallback.masterCallback.harian.runOnUiThread(new DropdownBuilder(this, answers));
                    } else if (answerType.equalsIgnoreCase("checkbox")) {
                        Log.i("type", answerType);
                        int count = answers.size();
                        CheckBox[] checkboxes = new CheckBox[count];
                        // One vertical container per question; the checkboxes go in it and it goes
                        // in after the label.
                        LinearLayout checkboxGroup = new LinearLayout(refQuestionCallback.masterCallback.harian);
                        checkboxGroup.setOrientation(LinearLayout.VERTICAL);

                        for (int i = 0; i < count; i++) {
                            // checkBoxField is overwritten each pass, so afterwards it holds only
                            // the last checkbox of the last question rendered.
                            refQuestionCallback.masterCallback.harian.checkBoxField = new CheckBox(refQuestionCallback.masterCallback.harian);
                            // Reads colorAccent from the CheckBoxThemeTangrat style, falling back
                            // to 0 if the attribute is missing.
                            int tint = refQuestionCallback.masterCallback.harian.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            // Same tint for enabled and disabled states, so a disabled box looks
                            // like an enabled one.
                            ColorStateList colors = new ColorStateList(
                                    new int[][]{
                                            new int[]{-android.R.attr.state_enabled},
                                            new int[]{android.R.attr.state_enabled}
                                    },
                                    new int[]{tint, tint}
                            );
                            refQuestionCallback.masterCallback.harian.checkBoxField.setButtonTintList(colors);
                            refQuestionCallback.masterCallback.harian.checkBoxField.invalidate();
                            refQuestionCallback.masterCallback.harian.checkBoxField.setText(answers.get(i).getAnswer());
                            // Ids run from 0 to count-1 and repeat across questions;
                            // CheckboxChangeListener works from the button it receives, not the
                            // id.
                            refQuestionCallback.masterCallback.harian.checkBoxField.setId(i);
                            refQuestionCallback.masterCallback.harian.checkBoxField.setTextSize(18.0f);
                            refQuestionCallback.masterCallback.harian.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                            checkboxes[i] = refQuestionCallback.masterCallback.harian.checkBoxField;

                            if (refQuestionCallback.masterCallback.harian.checkBoxField.getParent() != null) {
                                ((ViewGroup) refQuestionCallback.masterCallback.harian.checkBoxField.getParent())
                                        .removeView(refQuestionCallback.masterCallback.harian.checkBoxField);
                            }

                            checkboxGroup.addView(refQuestionCallback.masterCallback.harian.checkBoxField);
                            // Every checkbox gets its own listener sharing this answer list, whose
                            // first element gives the question id.
                            refQuestionCallback.masterCallback.harian.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(this, answers));
                        }

                        questionLayout.addView(questionView);
                        questionLayout.addView(checkboxGroup);
                    } else if (answerType.equalsIgnoreCase("radio")) {
                        Log.i("type", answerType);
                        // The radioGroup field is replaced for each question; RadioChangeListener
                        // compares against the group that fired.
                        refQuestionCallback.masterCallback.harian.radioGroup = new RadioGroup(refQuestionCallback.masterCallback.harian);
                        // One params object is shared by every button added below.
                        LinearLayout.LayoutParams params = ViewUtils.createOrientedLayoutParams(
                                refQuestionCallback.masterCallback.harian.radioGroup,
                                LinearLayout.VERTICAL,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );

                        for (int i = 0; i < answers.size(); i++) {
                            // Buttons get no explicit id; RadioGroup assigns a generated one when
                            // a child without an id is added, and RadioChangeListener finds the
                            // button by that id.
                            refQuestionCallback.masterCallback.harian.radioButton = new RadioButton(refQuestionCallback.masterCallback.harian);
                            int tint = refQuestionCallback.masterCallback.harian.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            ColorStateList colors = new ColorStateList(
                                    new int[][]{
                                            new int[]{-android.R.attr.state_enabled},
                                            new int[]{android.R.attr.state_enabled}
                                    },
                                    new int[]{tint, tint}
                            );
                            refQuestionCallback.masterCallback.harian.radioButton.setButtonTintList(colors);
                            refQuestionCallback.masterCallback.harian.radioButton.invalidate();
                            refQuestionCallback.masterCallback.harian.radioButton.setText(answers.get(i).getAnswer());

                            if (refQuestionCallback.masterCallback.harian.radioButton.getParent() != null) {
                                ((ViewGroup) refQuestionCallback.masterCallback.harian.radioButton.getParent())
                                        .removeView(refQuestionCallback.masterCallback.harian.radioButton);
                            }

                            refQuestionCallback.masterCallback.harian.radioGroup.addView(refQuestionCallback.masterCallback.harian.radioButton, params);
                            // Set again on each pass with an equal listener; the group keeps the
                            // last one.
                            refQuestionCallback.masterCallback.harian.radioGroup.setOnCheckedChangeListener(new RadioChangeListener(this, answers));
                        }

                        questionLayout.addView(questionView);
                        questionLayout.addView(refQuestionCallback.masterCallback.harian.radioGroup);
                    } else {
                        // Any other type adds nothing, so this question's label and controls never
                        // appear.
                        Log.i("type", "notype");
                    }
                }
            }
        }
    }

    /**
     * Reports a checked box's text as the chosen answer; unchecking only logs. With several boxes
     * checked, each check reports on its own and checkboxSelectedText keeps the latest.
     */
    public static class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final RefAnswerCallback refAnswerCallback;
        public final List answers;

        public CheckboxChangeListener(RefAnswerCallback refAnswerCallback, List answers) {
            this.refAnswerCallback = refAnswerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                String selectedAnswer = ViewUtils.logButtonText(buttonView, "itemanswer");
                // The text view holds the answer while staying hidden.
                refAnswerCallback.refQuestionCallback.masterCallback.harian.checkboxSelectedText.setVisibility(View.INVISIBLE);
                refAnswerCallback.refQuestionCallback.masterCallback.harian.checkboxSelectedText.setText(selectedAnswer);
                // The question id comes from the first answer, e.g. answers of question 12 report
                // 12 with the box's text.
                TangratAssesmentHarian.populateMenu18Level1(
                        refAnswerCallback.refQuestionCallback.masterCallback.harian,
                        ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                        selectedAnswer
                );
            } else {
                Log.i("itemanswer", "kosong");
            }
        }
    }

    /**
     * Radio counterpart of CheckboxChangeListener, reporting the newly checked button's text.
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
            // Compares against the group argument, so events from a group built earlier are handled
            // too.
            if (checkedId == group.getCheckedRadioButtonId()) {
                Log.i("checkedId", String.valueOf(checkedId));
                // findViewById searches the group that fired, so ids elsewhere in the activity do not
                // matter.
                refAnswerCallback.refQuestionCallback.masterCallback.harian.selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                String selectedAnswer = ViewUtils.logRadioText(refAnswerCallback.refQuestionCallback.masterCallback.harian.selectedRadioButton, "selectedRbText");
                refAnswerCallback.refQuestionCallback.masterCallback.harian.radioSelectedText.setVisibility(View.INVISIBLE);
                // Stored in the hidden radioSelectedText before populateMenu18Level1 gets the same
                // text with the first answer's question id.
                refAnswerCallback.refQuestionCallback.masterCallback.harian.radioSelectedText.setText(selectedAnswer);
                TangratAssesmentHarian.populateMenu18Level1(
                        refAnswerCallback.refQuestionCallback.masterCallback.harian,
                        ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                        selectedAnswer
                );
            } else {
                Log.i("checkedId", "data kosong");
            }
        }
    }

    /**
     * Dropdown counterpart; a Spinner reports its initial selection once laid out, so the first
     * answer is reported without any user pick.
     */
    public static class DropdownSelectionListener implements AdapterView.OnItemSelectedListener {
        public final DropdownBuilder dropdownBuilder;

        public DropdownSelectionListener(DropdownBuilder dropdownBuilder) {
            this.dropdownBuilder = dropdownBuilder;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The item is an answer String read through this spinner's own adapter, so a later
            // dropdown replacing the activity's dropdown fields does not change it.
            Object selectedItem = parent.getItemAtPosition(position);
            Log.e("itemanswer", selectedItem.toString());
            // The question id comes from the builder's answers, not from the spinner.
            Log.e("iditemanswer", String.valueOf(((ClsGetRefAnswer) dropdownBuilder.answers.get(0)).getId_question()));

            dropdownBuilder.refAnswerCallback.refQuestionCallback.masterCallback.harian.dropdownSelectedText.setVisibility(View.INVISIBLE);
            dropdownBuilder.refAnswerCallback.refQuestionCallback.masterCallback.harian.dropdownSelectedText.setText(selectedItem.toString());
            TangratAssesmentHarian.populateMenu18Level1(
                    dropdownBuilder.refAnswerCallback.refQuestionCallback.masterCallback.harian,
                    ((ClsGetRefAnswer) dropdownBuilder.answers.get(0)).getId_question(),
                    selectedItem.toString()
            );
        }

        /**
         * Nothing is cleared when the selection goes empty; dropdownSelectedText keeps the last
         * pick.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
