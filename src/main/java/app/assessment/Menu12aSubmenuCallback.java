/*
 * Runs a chain of Retrofit calls that fills the activity's menu12a area with questions and their
 * answer widgets. The outer callback reads master rows. When the first row has a non-zero submenu
 * id and a menu name that matches the given one, it requests that submenu's questions.
 * QuestionListCallback then builds a label for each question and requests its answers, and
 * AnswerCallback builds dropdown, checkbox or radio widgets from the first answer's type. The
 * selection listeners pass the chosen text and question id to the activity's
 * populateMenu12aLevel1, and all nested classes write shared activity fields, so the most recent
 * writer wins.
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

public class Menu12aSubmenuCallback implements Callback<List<ClsGetMasterQuestion>> {

    public final TangratAssesmentHarian activity;
    /**
     * Compared case-insensitively with the first master row's menu name; a mismatch ends the chain
     * before any question request is made.
     */
    public final String menuName;

    public Menu12aSubmenuCallback(TangratAssesmentHarian activity, String menuName) {
        this.activity = activity;
        this.menuName = menuName;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // A null body or an unsuccessful status leaves every layout untouched; onFailure below
        // covers only calls that never produced a response.
        if (response.body() != null && response.isSuccessful()) {
            List<ClsGetMasterQuestion> masterRows = response.body();
            activity.menu12aLayout.setVisibility(View.VISIBLE);
            activity.menu12aLayout.setOrientation(LinearLayout.VERTICAL);

            // An empty master list clears the menu area and all three level layouts, removing
            // views from any earlier load; the menu area stays visible but empty.
            if (masterRows.isEmpty()) {
                // Handle the case where the list is empty
                activity.menu12aLayout.removeAllViews();
                activity.level1Layout12a.removeAllViews();
                activity.level2Layout12a.removeAllViews();
                activity.level3Layout12a.removeAllViews();
            } else {
                // Only the first master row is read; for example, rows with submenu 7 then 9 lead
                // to a single request for question id 7.
                int idquest = masterRows.get(0).getSubmenu();
                String menu = masterRows.get(0).getK_menu();
                // A submenu id of 0 or a different menu name makes no request, so the layouts keep
                // whatever they already held.
                if (idquest != 0 && menu.equalsIgnoreCase(menuName)) {
                    // Sends the token from the activity's secure preferences together with the
                    // submenu id.
                    ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), idquest)
                            .enqueue(new QuestionListCallback(this, masterRows));
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    public static class QuestionListCallback implements Callback<List<ClsGetRefQuestion>> {

        public final Menu12aSubmenuCallback callback;
        public final List masterQuestions;

        public QuestionListCallback(Menu12aSubmenuCallback callback, List masterQuestions) {
            this.callback = callback;
            this.masterQuestions = masterQuestions;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            // A successful response with no body changes nothing.
            if (response.isSuccessful()) {
                List<ClsGetRefQuestion> data =  response.body();
                if (data == null) return;
                // An empty question list clears the same four layouts as an empty master list.
                if (data.isEmpty()) {
                    callback.activity.menu12aLayout.removeAllViews();
                    callback.activity.level1Layout12a.removeAllViews();
                    callback.activity.level2Layout12a.removeAllViews();
                    callback.activity.level3Layout12a.removeAllViews();
                } else {
                    data.get(0).getQuestion();
                    data.get(0).getId_question();
                    // Each pass replaces the activity's questionItemLayout with a fresh one, so
                    // after the loop the field holds only the layout made for the last question,
                    // and that layout is the one attached below.
                    for (int a = 0; a < data.size(); a++) {
                        TextView view = new TextView(callback.activity);
                        callback.activity.questionItemLayout = new LinearLayout(callback.activity);
                        callback.activity.questionItemLayout.setOrientation(LinearLayout.VERTICAL);
                        ClsGetRefQuestion question = data.get(a);
                        // The question passes through two ViewUtils helpers along with the label
                        // view, the list and the index; each helper returns the question object
                        // that the next step uses.
                        question = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(question, view, data, a);
                        question = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(question, "menu question", data, a);
                        // When the helper reports a parent, the label is detached first, because a
                        // view can have only one parent and AnswerCallback adds it to a question
                        // layout later.
                        if (ViewUtils.logQuestionParent(question, "menu idquestion", view) != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }

                        // Every question asks for answers by its own question id; answers arrive in any
                        // order.
                        ServiceTangrat.getRetrofit().getAnswerbyQuestion(
                                        callback.activity.securePrefs.getString("token"),
                                        data.get(a).getId_question()
                                )
                                .enqueue(new AnswerCallback(this, view));
                    }

                    // Either branch leaves the menu area with exactly one child, the last question
                    // layout; the check only decides whether older children are removed first.
                    if (callback.activity.menu12aLayout.getChildCount() > 0) {
                        callback.activity.menu12aLayout.removeAllViews();
                        callback.activity.menu12aLayout.addView(callback.activity.questionItemLayout);
                    } else {
                        callback.activity.menu12aLayout.addView(callback.activity.questionItemLayout);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            Toast.makeText(callback.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the answer widgets for one question and adds that question's label and widgets to the
     * activity's questionItemLayout when the answers arrive. The field is read at response time,
     * so the answers for every question land in the layout created for the last question, in the
     * order the responses arrive.
     */
    public static class AnswerCallback implements Callback<List<ClsGetRefAnswer>> {

        public final QuestionListCallback questionCallback;
        public final TextView view;

        public AnswerCallback(QuestionListCallback questionCallback, TextView view) {
            this.questionCallback = questionCallback;
            this.view = view;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
            // A successful response with a null body or an empty list adds nothing, not even the
            // label.
            if (response.isSuccessful()) {
                List<ClsGetRefAnswer> answers = response.body();
                if (answers != null && !answers.isEmpty()) {
                    // The first answer's type decides the widget for the whole list; for example,
                    // a first answer of type radio renders every answer as a radio button whatever
                    // the others say.
                    String answerType = answers.get(0).getType();
                    // Dropdown building is posted with runOnUiThread, while the checkbox and radio
                    // branches build their views directly inside this callback.
                    if (ViewUtils.answerEqualsIgnoreCase(answers.get(0), answerType, "dropdown")) {
                        Log.i("type", answerType);
                        questionCallback.callback.activity.runOnUiThread(new DropdownRunnable(this, answers));
                    } else if (answerType.equalsIgnoreCase("checkbox")) {
                        Log.i("type", answerType);
                        CheckBox[] myCheckBoxes = new CheckBox[answers.size()];

                        LinearLayout layoutcheckbox = new LinearLayout(questionCallback.callback.activity);
                        layoutcheckbox.setOrientation(LinearLayout.VERTICAL);
                        int a = 0;
                        while (a < answers.size()) {
                            // Each new checkbox is also stored in the activity's checkBoxField,
                            // which ends up holding the last one.
                            questionCallback.callback.activity.checkBoxField = new CheckBox(questionCallback.callback.activity);
                            // Both colour entries are the style's accent colour; enabled and disabled
                            // states get the same one.
                            int tint = questionCallback.callback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            ColorStateList colorStateList = new ColorStateList(new int[][]{
                                    new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_enabled}
                            }, new int[]{
                                    tint,
                                    tint
                            });
                            questionCallback.callback.activity.checkBoxField.setButtonTintList(colorStateList);
                            questionCallback.callback.activity.checkBoxField.invalidate();
                            questionCallback.callback.activity.checkBoxField.setText(answers.get(a).getAnswer());
                            // Ids are the answer indexes 0 to n-1, so the checkboxes of two
                            // different questions can share ids.
                            questionCallback.callback.activity.checkBoxField.setId(a);
                            questionCallback.callback.activity.checkBoxField.setTextSize(12);
                            questionCallback.callback.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));

                            myCheckBoxes[a] = questionCallback.callback.activity.checkBoxField;
                            if (questionCallback.callback.activity.checkBoxField.getParent() != null) {
                                ((ViewGroup) questionCallback.callback.activity.checkBoxField.getParent()).removeView(questionCallback.callback.activity.checkBoxField);
                            }
                            layoutcheckbox.addView(questionCallback.callback.activity.checkBoxField);
                            // Each checkbox gets its own listener, and all of them share this
                            // answer list; checking any box reports that box's text.
                            questionCallback.callback.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(this, answers));
                            a++;
                        }
                        // The label goes in before the checkboxes, so it appears above them in the
                        // vertical question layout.
                        questionCallback.callback.activity.questionItemLayout.addView(view);
                        questionCallback.callback.activity.questionItemLayout.addView(layoutcheckbox);
                    } else if (answerType.equalsIgnoreCase("radio")) {
                        // The group and its buttons are built here, then added as one unit after
                        // the loop.
                        Log.i("type", answerType);
                        // The group is stored on the activity, so a later radio question replaces the
                        // activity's reference to it.
                        questionCallback.callback.activity.answerRadioGroup = new RadioGroup(questionCallback.callback.activity);
                        // Built once, with full width and wrapped height, and shared by every
                        // button added to the group below.
                        LinearLayout.LayoutParams lpView = ViewUtils.createOrientedLayoutParams(
                                questionCallback.callback.activity.answerRadioGroup,
                                LinearLayout.VERTICAL,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );

                        int a = 0;
                        while (a < answers.size()) {
                            // answerRadioButton likewise ends up holding the last button created.
                            questionCallback.callback.activity.answerRadioButton = new RadioButton(questionCallback.callback.activity);
                            int tint = questionCallback.callback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            ColorStateList colorStateList = new ColorStateList(new int[][]{
                                    new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_enabled}
                            }, new int[]{
                                    tint,
                                    tint
                            });
                            questionCallback.callback.activity.answerRadioButton.setButtonTintList(colorStateList);
                            questionCallback.callback.activity.answerRadioButton.invalidate();
                            questionCallback.callback.activity.answerRadioButton.setText(answers.get(a).getAnswer());
                            if (questionCallback.callback.activity.answerRadioButton.getParent() != null) {
                                ((ViewGroup) questionCallback.callback.activity.answerRadioButton.getParent()).removeView(questionCallback.callback.activity.answerRadioButton);
                            }
                            questionCallback.callback.activity.answerRadioGroup.addView(questionCallback.callback.activity.answerRadioButton, lpView);
                            // Set again on each pass with a new instance over the same answers, so
                            // the group keeps one listener of equal effect.
                            questionCallback.callback.activity.answerRadioGroup.setOnCheckedChangeListener(new RadioChangeListener(this, answers));
                            a++;
                        }
                        questionCallback.callback.activity.questionItemLayout.addView(view);
                        questionCallback.callback.activity.questionItemLayout.addView(questionCallback.callback.activity.answerRadioGroup);
                    } else {
                        // An unknown type logs and adds nothing, so this question's label is not
                        // shown either.
                        Log.i("type", "notype");
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            // Answer load failures are only logged, unlike the two question callbacks, which show
            // a toast.
            Log.i("onFailure ", String.valueOf(t.getMessage()));
        }
    }

    /**
     * Reacts only when a box becomes checked; unchecking a box logs and does not undo the earlier
     * report to the activity.
     */
    public static class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {

        public final AnswerCallback answerCallback;
        public final List answers;

        public CheckboxChangeListener(AnswerCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                String checkBoxText = ViewUtils.logButtonText(buttonView, "itemanswer");
                // The text view is hidden but still updated, so it holds the most recently checked
                // text.
                answerCallback.questionCallback.callback.activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
                answerCallback.questionCallback.callback.activity.checkboxAnswerText.setText(checkBoxText);
                // The question id comes from the first answer, so every box in the group reports
                // the same question id with its own text.
                TangratAssesmentHarian.populateMenu12aLevel1(answerCallback.questionCallback.callback.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), checkBoxText);
            } else {
                Log.i("itemanswer", "kosong");
            }
        }
    }

    /**
     * Sends the chosen radio text with the first answer's question id when the checked button matches
     * the group's checked button.
     */
    public static class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {

        public final AnswerCallback answerCallback;
        public final List answers;

        public RadioChangeListener(AnswerCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Compares with the group this listener is attached to.
            if (checkedId == group.getCheckedRadioButtonId()) {
                Log.i("checkedId", String.valueOf(checkedId));
                // Looks up by id within this group; radio buttons get generated ids.
                answerCallback.questionCallback.callback.activity.selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                String selectedRbText = ViewUtils.logRadioText(answerCallback.questionCallback.callback.activity.selectedRadioButton, "selectedRbText");
                // As with checkboxes, the hidden text view keeps the latest selected text.
                answerCallback.questionCallback.callback.activity.radioAnswerText.setVisibility(View.INVISIBLE);
                answerCallback.questionCallback.callback.activity.radioAnswerText.setText(selectedRbText);
                // The question id is taken from the first answer of the list this group was built
                // from.
                TangratAssesmentHarian.populateMenu12aLevel1(answerCallback.questionCallback.callback.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedRbText);
            } else {
                Log.i("checkedId", "data kosong");
            }
        }
    }

    /**
     * Runs on the UI thread and builds a spinner whose adapter is backed by the activity's
     * answerItems list. It fills that list, then attaches the label and the spinner. Any exception
     * is caught and logged, so a failure part way through keeps only the views already added.
     */
    public static class DropdownRunnable implements Runnable {

        public final AnswerCallback answerCallback;
        public final List answers;

        public DropdownRunnable(AnswerCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void run() {
            try {
                answerCallback.questionCallback.callback.activity.answerSpinner = new Spinner(answerCallback.questionCallback.callback.activity);
                answerCallback.questionCallback.callback.activity.answerItems = new ArrayList<String>();
                // ArrayAdapter keeps this list itself, so the items added to answerItems below
                // appear once notifyDataSetChanged is called.
                answerCallback.questionCallback.callback.activity.answerAdapter = new ArrayAdapter<String>(
                        answerCallback.questionCallback.callback.activity,
                        android.R.layout.simple_list_item_1,
                        answerCallback.questionCallback.callback.activity.answerItems
                );
                // Tints the spinner's existing background drawable with colorPrimary using
                // SRC_ATOP.
                answerCallback.questionCallback.callback.activity.answerSpinner.getBackground().setColorFilter(answerCallback.questionCallback.callback.activity.getResources().getColor(
                        R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                answerCallback.questionCallback.callback.activity.answerSpinner.setAdapter(answerCallback.questionCallback.callback.activity.answerAdapter);
                for (int i = 0; i < answers.size(); i++) {
                    Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(i)).getAnswer());
                    answerCallback.questionCallback.callback.activity.answerItems.add(((ClsGetRefAnswer) answers.get(i)).getAnswer());
                    // A new listener replaces the previous one on each pass, so only the last one
                    // set stays active.
                    answerCallback.questionCallback.callback.activity.answerSpinner.setOnItemSelectedListener(new SpinnerItemListener(this));
                }
                // Needed because the items were added to the backing list after the adapter was
                // attached to the spinner.
                answerCallback.questionCallback.callback.activity.answerAdapter.notifyDataSetChanged();
                // The label is added before the spinner, so it sits above it in the question
                // layout.
                answerCallback.questionCallback.callback.activity.questionItemLayout.addView(answerCallback.view);
                answerCallback.questionCallback.callback.activity.questionItemLayout.addView(answerCallback.questionCallback.callback.activity.answerSpinner);
            } catch (Exception e) {
                ViewUtils.printStackAndLogError(e, "exceptionanswer");
            }
        }
    }
}
