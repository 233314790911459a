/*
 * Builds card 19's submenu from server data through a chain of Retrofit callbacks. The master rows
 * decide whether a submenu question is fetched; RefQuestionCallback makes a text view for each
 * question and requests its answers; RefAnswerCallback turns each answer list into a spinner
 * (through DropdownRunnable), checkboxes or a radio group under that question. Selections go to
 * CheckboxListener, RadioGroupListener and DropdownItemListener. Widgets are kept in fields of the
 * shared activity, and each build overwrites them, so those fields point at the last widget made.
 * Every request takes its token from the activity's securePrefs.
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
 * Menu 19's submenu step (populateMenu19Submenu): the card's answer's master rows; when the first names a submenu
 * question under that answer, the question is loaded into card 19's submenu area (menuLayout1). The pieces
 * RefQuestionCallback.5, RefAnswerCallback.5 and DropdownRunnable.3 are nested here.
 */
public class Menu19SubmenuCallback implements Callback<List<ClsGetMasterQuestion>>{

    /**
     * Compared case-insensitively with k_menu of the first master row, and a submenu is loaded
     * only on a match.
     */
    public final String menuName;
    /**
     * The activity whose layouts and widget fields every nested class reads and writes.
     */
    public final TangratAssesmentHarian assessment;

    public Menu19SubmenuCallback(TangratAssesmentHarian assessment, String menuName){
        this.assessment = assessment;
        this.menuName = menuName;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // A null body or an unsuccessful response does nothing and shows no toast.
        if(response.body()!=null && response.isSuccessful()) {
            List<ClsGetMasterQuestion> result = response.body();
            // menuLayout1 is made visible and vertical before the list is checked, so it shows
            // even when it is emptied below.
            assessment.menuLayout1.setVisibility(View.VISIBLE);
            assessment.menuLayout1.setOrientation(LinearLayout.VERTICAL);

            // No rows clears all four menu layouts, so nothing built earlier stays in them.
            if (result.isEmpty()) {
                assessment.menuLayout1.removeAllViews();
                assessment.menuLayout2.removeAllViews();
                assessment.menuLayout3.removeAllViews();
                assessment.menuLayout4.removeAllViews();
            } else {

                // Only the first row is read. Example: submenu 42 with k_menu "MENU19" and
                // menuName "menu19" requests question 42, while submenu 0 or a different k_menu
                // leaves the layouts as they are.
                int submenu = result.get(0).getSubmenu();
                String k_menu = result.get(0).getK_menu();

                if (submenu != 0 && k_menu.equalsIgnoreCase(menuName)) {
                    // The token is read from securePrefs for this call, and the whole row list is
                    // handed on as masterQuestions.
                    ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(assessment.securePrefs
                            .getString("token"), result.get(0).getSubmenu()).enqueue(new RefQuestionCallback(this, result));

                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        // Only a toast is shown, and the layouts keep whatever they held.
        Toast.makeText(assessment, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds one question view for each returned question and asks for its answers. masterQuestions is
     * the list from Menu19SubmenuCallback.
     */
    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>>{

        /**
         * Every nested callback and listener goes through this to reach the shared activity.
         */
        public final Menu19SubmenuCallback masterCallback;
        public final List masterQuestions;

        public RefQuestionCallback(Menu19SubmenuCallback masterCallback, List masterQuestions){
            this.masterCallback = masterCallback;
            this.masterQuestions = masterQuestions;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            // An unsuccessful response changes nothing and shows no message, unlike onFailure.
            if (response.isSuccessful()) {
                TextView questionTextField;
                List<ClsGetRefQuestion> result = response.body();
                if (result == null) return;

                // A successful response with no body changes nothing (above).
                if (result.isEmpty()) {
                    // An empty question list clears all four layouts, as an empty master list
                    // does.
                    masterCallback.assessment.menuLayout1.removeAllViews();
                    masterCallback.assessment.menuLayout2.removeAllViews();
                    masterCallback.assessment.menuLayout3.removeAllViews();
                    masterCallback.assessment.menuLayout4.removeAllViews();
                } else {
                    result.get(0).getQuestion();
                    result.get(0).getId_question();

                    for (int i = 0; i < result.size(); i++) {

                        // A fresh text view for each question, so each answer callback holds its
                        // own questionView.
                        questionTextField = new TextView(masterCallback.assessment);
                        // A new questionLayout replaces the old one on every pass. Only the layout
                        // made last is attached below, and each answer callback adds into the
                        // questionLayout that was current when it was created.
                        masterCallback.assessment.questionLayout = new LinearLayout(masterCallback.assessment);
                        masterCallback.assessment.questionLayout.setOrientation(LinearLayout.VERTICAL);
                        // question1 is passed through two ViewUtils calls, and each result
                        // replaces it.
                        ClsGetRefQuestion question1 = result.get(i);

                        question1 = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(question1, questionTextField, result, i);
                        question1 = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(question1, "menu question", result, i);
                        // RefAnswerCallback later adds questionTextField to questionLayout, and
                        // addView throws IllegalStateException for a view that already has a
                        // parent. The removal here runs when ViewUtils.logQuestionParent returns
                        // non-null.
                        if (ViewUtils.logQuestionParent(question1, "menu idquestion", questionTextField) != null) {
                            ((ViewGroup) questionTextField.getParent()).removeView(questionTextField);
                        }

                        // Every question asks for answers by its own id. Responses can arrive in any
                        // order.
                        ServiceTangrat.getRetrofit().getAnswerbyQuestion(masterCallback.assessment.securePrefs
                                .getString("token"), result.get(i).getId_question()).enqueue(new RefAnswerCallback(this, questionTextField));
                    }
                    // Either branch leaves questionLayout as the only child of menuLayout1. It is
                    // attached as soon as the loop ends, and the answer callbacks add to it when
                    // their responses come in.
                    if (masterCallback.assessment.menuLayout1.getChildCount() > 0) {
                        masterCallback.assessment.menuLayout1.removeAllViews();
                        masterCallback.assessment.menuLayout1.addView(masterCallback.assessment.questionLayout);
                    } else {
                        masterCallback.assessment.menuLayout1.addView(masterCallback.assessment.questionLayout);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            Toast.makeText(masterCallback.assessment, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns one question's answer list into widgets. The first answer's type picks the widget for
     * the whole list, and the question text is added only together with those widgets.
     */
    public static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {

        public final RefQuestionCallback questionCallback;
        public final TextView questionView;
        /**
         * Fixed at construction, while the activity's questionLayout is still the one made for
         * this question. Later passes and other questions replace that field.
         */
        private final LinearLayout questionLayout;

        public RefAnswerCallback(RefQuestionCallback questionCallback, TextView questionView){
            this.questionCallback = questionCallback;
            this.questionView = questionView;
            this.questionLayout = questionCallback.masterCallback.assessment.questionLayout;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
            // An unsuccessful response adds nothing and logs nothing.
            if (response.isSuccessful()) {
                // A null body or an empty list adds nothing, not even the question text.
                List<ClsGetRefAnswer> result = response.body();
                if (result != null && !result.isEmpty()) {
                    // Example: answers whose types are "Checkbox" and then "radio" both become
                    // checkboxes, because only get(0).getType() is read.
                    String type = result.get(0).getType();

                    // The dropdown test goes through ViewUtils.answerEqualsIgnoreCase with the
                    // first answer; the checkbox and radio tests compare type directly, ignoring
                    // case.
                    if (ViewUtils.answerEqualsIgnoreCase(result.get(0), type,"dropdown")) {

                        Log.i("type", type);

                        // The spinner and its views are built inside DropdownRunnable, which is
                        // handed to runOnUiThread together with the same list.
                        questionCallback.masterCallback.assessment.runOnUiThread(new DropdownRunnable(this, result));

                    } else if (type.equalsIgnoreCase("checkbox")) {

                        Log.i("type", type);

                        // One checkbox for each answer, stacked in a vertical layout of their own.
                        // checkBoxField ends up holding the last checkbox made.
                        CheckBox[] checkBoxArr = new CheckBox[result.size()];
                        LinearLayout checkboxLayout = new LinearLayout(questionCallback.masterCallback.assessment);
                        checkboxLayout.setOrientation(LinearLayout.VERTICAL);

                        for (int k = 0; k < checkBoxArr.length; k++) {

                            questionCallback.masterCallback.assessment.checkBoxField = new CheckBox(questionCallback.masterCallback.assessment);
                            // The color list holds the style's accent colour in both the disabled and
                            // enabled states.
                            int tint = questionCallback.masterCallback.assessment.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            ColorStateList colorstatelist = new ColorStateList(
                                    new int[][]{
                                            new int[]{-android.R.attr.state_enabled},
                                            new int[]{android.R.attr.state_enabled}
                                    },

                                    new int[]{
                                            tint,
                                            tint
                                    }
                            );

                            questionCallback.masterCallback.assessment.checkBoxField.setButtonTintList(colorstatelist);
                            questionCallback.masterCallback.assessment.checkBoxField.invalidate();
                            questionCallback.masterCallback.assessment.checkBoxField.setText(result.get(k).getAnswer());
                            // Ids run from 0 to size-1 in answer order; for example, three answers
                            // give ids 0, 1 and 2.
                            questionCallback.masterCallback.assessment.checkBoxField.setId(k);
                            // Text size 19 is in scaled pixels, the unit that setTextSize(float)
                            // uses.
                            questionCallback.masterCallback.assessment.checkBoxField.setTextSize(19);
                            questionCallback.masterCallback.assessment.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                            checkBoxArr[k] = questionCallback.masterCallback.assessment.checkBoxField;

                            if (questionCallback.masterCallback.assessment.checkBoxField.getParent() != null) {
                                ((ViewGroup) questionCallback.masterCallback.assessment.checkBoxField.getParent())
                                        .removeView(questionCallback.masterCallback.assessment.checkBoxField);
                            }

                            checkboxLayout.addView(questionCallback.masterCallback.assessment.checkBoxField);

                            // Each checkbox gets its own CheckboxListener over the same answer
                            // list, so any of them reports through the first answer's question id.
                            questionCallback.masterCallback.assessment.checkBoxField.setOnCheckedChangeListener(new CheckboxListener
                                    (this, result));

                        }

                        // The question text goes in before its answers, which keeps
                        // question-then-answers order within questionLayout.
                        questionLayout.addView(questionView);
                        questionLayout.addView(checkboxLayout);

                    } else if (type.equalsIgnoreCase("radio")) {

                        Log.i("type", type);

                        // One RadioGroup for each radio question. The activity's radioGroup field
                        // is replaced each time, while the captured questionLayout receives this
                        // group.
                        questionCallback.masterCallback.assessment.radioGroup = new RadioGroup(questionCallback.masterCallback.assessment);
                        // The same layout params object is passed to every button added below.
                        LinearLayout.LayoutParams lp = ViewUtils.createOrientedLayoutParams(questionCallback.masterCallback.assessment.radioGroup,
                                LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        for (int i = 0; i < result.size(); i++) {
                            questionCallback.masterCallback.assessment.radioButton = new RadioButton(questionCallback.masterCallback.assessment);
                            int tint = questionCallback.masterCallback.assessment.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            ColorStateList colorstatelist = new ColorStateList(
                                    new int[][]{
                                            new int[]{-android.R.attr.state_enabled},
                                            new int[]{android.R.attr.state_enabled}
                                    },

                                    new int[]{
                                            tint,
                                            tint
                                    }
                            );

                            questionCallback.masterCallback.assessment.radioButton.setButtonTintList(colorstatelist);
                            questionCallback.masterCallback.assessment.radioButton.invalidate();
                            questionCallback.masterCallback.assessment.radioButton.setText(result.get(i).getAnswer());

                            if (questionCallback.masterCallback.assessment.radioButton.getParent() != null) {
                                ((ViewGroup) questionCallback.masterCallback.assessment.radioButton.getParent()).removeView(questionCallback
                                        .masterCallback.assessment.radioButton);
                            }

                            // RadioGroup keeps its buttons mutually exclusive, so only one answer
                            // of the question can be checked at a time.
                            questionCallback.masterCallback.assessment.radioGroup.addView(questionCallback.masterCallback.assessment.radioButton,
                                    lp);

                            // This is set on every pass, and each call replaces the previous
                            // listener, so the group ends with one RadioGroupListener built from
                            // this callback and list.
                            questionCallback.masterCallback.assessment.radioGroup.setOnCheckedChangeListener(new RadioGroupListener(this, result));
                        }
                        questionLayout.addView(questionView);
                        questionLayout.addView(questionCallback.masterCallback.assessment.radioGroup);

                    } else {
                        // Any other type adds neither the question text nor any answers, so that
                        // question never appears.
                        Log.i("type", "notype");
                    }

                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            // getMessage() may return null, and Log.i throws on a null message, so it goes through String.valueOf.
            Log.i("onFailure ", String.valueOf(t.getMessage()));
        }
    }

    /**
     * Runs on the UI thread. It builds a spinner from the answer texts and appends the question text
     * and the spinner to the answer callback's questionLayout.
     */
    public static class DropdownRunnable implements Runnable {

        /**
         * Supplies the questionLayout and questionView to fill and, through its chain of
         * callbacks, the activity.
         */
        public final RefAnswerCallback answerCallback;
        public final List answers;

        public DropdownRunnable(RefAnswerCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void run() {
            try {

                // A new Spinner for each dropdown question. The activity's dropdownSpinner,
                // dropdownItems and dropdownAdapter fields all end up pointing at the last one
                // built.
                answerCallback.questionCallback.masterCallback.assessment.dropdownSpinner =
                        new Spinner(answerCallback.questionCallback.masterCallback.assessment);

                // A new list for each dropdown question. The adapter below is built on this list,
                // so items added to it later appear once notifyDataSetChanged runs.
                answerCallback.questionCallback.masterCallback.assessment.dropdownItems = new ArrayList<String>();

                answerCallback.questionCallback.masterCallback.assessment.dropdownAdapter =
                        new ArrayAdapter<String>(answerCallback.questionCallback.masterCallback.assessment,
                                android.R.layout.simple_list_item_1, answerCallback.questionCallback
                                .masterCallback.assessment.dropdownItems);

                // The spinner background takes colorPrimary through SRC_ATOP, which tints it in
                // that colour.
                answerCallback.questionCallback.masterCallback.assessment
                        .dropdownSpinner.getBackground().setColorFilter(answerCallback.questionCallback
                                .masterCallback.assessment.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

                answerCallback.questionCallback.masterCallback.assessment
                        .dropdownSpinner.setAdapter(answerCallback.questionCallback.masterCallback.assessment.dropdownAdapter);

                // Each answer's text is appended in list order, so adapter position n matches
                // answers.get(n). The listener is set again on every pass, and each call replaces
                // the previous one.
                for (int j = 0; j < answers.size(); j++) {

                    Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(j)).getAnswer());
                    answerCallback.questionCallback.masterCallback.assessment.dropdownItems.add(((ClsGetRefAnswer) answers.get(j)).getAnswer());
                    answerCallback.questionCallback.masterCallback.assessment.dropdownSpinner
                            .setOnItemSelectedListener(new DropdownItemListener(this));
                }
                // Needed because the items were added to the backing list directly, not through
                // the adapter.
                answerCallback.questionCallback.masterCallback.assessment
                        .dropdownAdapter.notifyDataSetChanged();
                answerCallback.questionLayout.addView(answerCallback.questionView);
                answerCallback
                        .questionLayout.addView(answerCallback.questionCallback.masterCallback.assessment.dropdownSpinner);

            } catch (Exception ex) {
                // An exception skips every step after the one that threw, and it is only logged.
                ViewUtils.printStackAndLogError(ex, "exceptionanswer");
            }
        }

    }
}
