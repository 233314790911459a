/*
 * Runs a chain of three requests. The master list decides whether to ask for the referenced
 * questions, each referenced question then asks for its own answers, and each answer response
 * builds one widget. The widget is a dropdown, a checkbox column or a radio group, chosen by the
 * first answer's type. Every step reaches the activity through master for views, the token and the
 * hidden answer fields. Its questionItemLayout, checkBoxField, radioButtonField and
 * submenuRadioGroup15 fields are overwritten as each step runs. Answer requests are queued
 * together, so their widgets appear in the order the responses arrive.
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
 * Handles the master question list for one menu: clears the four question layouts on an empty
 * list, otherwise requests the referenced questions for the first entry's submenu.
 * <p>
 * In the daily assessment this is the submenu step of menu 15's card (Menu15QuestionCallback, through
 * TangratAssesmentHarian.populateMenu15Submenu): its question goes into card 15's own submenu area
 * (submenuLayout15, with its own radio group submenuRadioGroup15, as the files give every card the same field
 * names); its answers are kept by question id (no menu-15 level-1 step is called by any file). The pieces
 * RefQuestionCallback.3, RefAnswerCallback.3, CheckboxChangeListener.3 and RadioChangeListener.3 stand here as
 * nested classes; DropdownBuilderRunnable and DropdownSelectionListener build and read its dropdown.
 */
public class Menu15SubmenuCallback implements Callback<List<ClsGetMasterQuestion>> {
    /**
     * Shared with every nested callback and listener through master.
     */
    public final TangratAssesmentHarian activity;
    /**
     * Compared case-insensitively with the first entry's k_menu. The submenu request is sent only
     * when they match.
     */
    public final String menuName;

    public Menu15SubmenuCallback(final TangratAssesmentHarian activity, final String menuName) {
        this.activity = activity;
        this.menuName = menuName;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // body() is tested before isSuccessful(). Either a null body or an unsuccessful response
        // leaves every layout as it was.
        if (response.body() != null && response.isSuccessful()) {
            final List<ClsGetMasterQuestion> clsGetMasterQuestionList = response.body();
            // The area is shown and made vertical before the emptiness test, so an empty list
            // leaves it visible but cleared.
            activity.submenuLayout15.setVisibility(View.VISIBLE);
            activity.submenuLayout15.setOrientation(LinearLayout.VERTICAL);
            if (clsGetMasterQuestionList.isEmpty()) {
                activity.submenuLayout15.removeAllViews();
                activity.questionLayout2.removeAllViews();
                activity.questionLayout3.removeAllViews();
                activity.questionLayout4.removeAllViews();
            } else {
                // Only the first entry is read. For example, with submenu 0 or a k_menu naming
                // another menu, no request is made and the layouts keep what they held.
                final int submenu = clsGetMasterQuestionList.get(0).getSubmenu();
                final String kMenu = clsGetMasterQuestionList.get(0).getK_menu();
                if (submenu != 0 && kMenu.equalsIgnoreCase(this.menuName)) {
                    // The submenu value is sent as the question id, together with the stored
                    // token. The whole master list is kept in the next callback.
                    ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), clsGetMasterQuestionList.get(0).getSubmenu())
                            .enqueue(new RefQuestionCallback(this, clsGetMasterQuestionList));
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        // A network or conversion failure only shows a toast and leaves the layouts untouched.
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives the questions referenced by the submenu id. It gives each question a text view and
     * one answer request, then places the activity's questionItemLayout into submenuLayout15.
     */
    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
        public final Menu15SubmenuCallback master;
        public final List masterQuestions;

        public RefQuestionCallback(final Menu15SubmenuCallback master, final List masterQuestions) {
            this.master = master;
            this.masterQuestions = masterQuestions;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            // As in the master callback, a null body changes nothing.
            if (response.isSuccessful()) {
                final List<ClsGetRefQuestion> clsGetRefQuestionList = response.body();
                if (clsGetRefQuestionList == null) return;
                // An empty result clears the same four layouts as an empty master list.
                if (clsGetRefQuestionList.isEmpty()) {
                    master.activity.submenuLayout15.removeAllViews();
                    master.activity.questionLayout2.removeAllViews();
                    master.activity.questionLayout3.removeAllViews();
                    master.activity.questionLayout4.removeAllViews();
                } else {
                    clsGetRefQuestionList.get(0).getQuestion();
                    clsGetRefQuestionList.get(0).getId_question();
                    // Each pass replaces the activity's questionItemLayout, so only the layout from
                    // the last pass is added below; answer callbacks that arrive later add to
                    // the layout the field held when they were queued.
                    for (int i = 0; i < clsGetRefQuestionList.size(); i++) {
                        // One text view per question. It goes to that question's answer callback,
                        // which adds it to a layout only once usable answers arrive.
                        final TextView temp = new TextView(master.activity);
                        master.activity.questionItemLayout = new LinearLayout(master.activity);
                        master.activity.questionItemLayout.setOrientation(LinearLayout.VERTICAL);
                        {
                            // Fills the question text and logs it; detaches the text view if it already has a parent
                            final ClsGetRefQuestion s2 = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(clsGetRefQuestionList.get(i), temp, clsGetRefQuestionList, i);
                            final ClsGetRefQuestion log2 = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(s2, "menu question", clsGetRefQuestionList, i);
                            final Object view = ViewUtils.logQuestionParent(log2, "menu idquestion", temp);

                            if (null != view) {
                                final ViewGroup vg = (ViewGroup) temp.getParent();
                                vg.removeView(temp);
                            }
                        }
                        // Every question asks for answers with its own id.
                        ServiceTangrat.getRetrofit().getAnswerbyQuestion(master.activity.securePrefs.getString("token"), clsGetRefQuestionList.get(i).getId_question())
                                .enqueue(new RefAnswerCallback(this, temp));
                    }
                    // Both branches end with the last pass's layout as the only child, because a
                    // non-empty area is cleared first. With three questions, submenuLayout15 ends
                    // up holding only the layout made on the third pass.
                    if (master.activity.submenuLayout15.getChildCount() > 0) {
                        master.activity.submenuLayout15.removeAllViews();
                        master.activity.submenuLayout15.addView(master.activity.questionItemLayout);
                    } else {
                        master.activity.submenuLayout15.addView(master.activity.questionItemLayout);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            // Failure of this request shows the same toast as the master step.
            Toast.makeText(master.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One instance per question. It renders that question's answers beneath its text view as a
     * dropdown, a checkbox column or a radio group, and the type is read from the first answer
     * only.
     */
    public static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
        public final RefQuestionCallback refQuestion;
        public final TextView textView;
        /**
         * DropdownBuilderRunnable also adds its views into this layout, reaching it through the
         * callback.
         */
        public final LinearLayout questionItemLayout;

        public RefAnswerCallback(final RefQuestionCallback refQuestion, final TextView textView) {
            this.refQuestion = refQuestion;
            this.textView = textView;
            this.questionItemLayout = refQuestion.master.activity.questionItemLayout;
        }

        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            // getMessage may be null, which Log.i does not accept, so it goes through String.valueOf.
            Log.i("onFailure ", String.valueOf(t.getMessage()));
        }

        @Override
        public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
            if (response.isSuccessful()) {
                final List<ClsGetRefAnswer> clsGetRefAnswerList = response.body();
                // A null or empty answer list adds nothing, not even the question text, so that
                // question does not appear.
                if (clsGetRefAnswerList != null && !clsGetRefAnswerList.isEmpty()) {
                    final String type = clsGetRefAnswerList.get(0).getType();
                    if (ViewUtils.answerEqualsIgnoreCase(clsGetRefAnswerList.get(0), type, "dropdown")) {
                        Log.i("type", type);
                        // The dropdown is built in a Runnable posted to the UI thread, while the
                        // checkbox and radio branches build their views directly in this callback.
                        this.refQuestion.master.activity.runOnUiThread(new DropdownBuilderRunnable(this, clsGetRefAnswerList));
                    } else if (type.equalsIgnoreCase("checkbox")) {
                        Log.i("type", type);
                        // The array is sized from the answer list, so there is one checkbox per
                        // answer. With three answers, the ids set below are 0, 1 and 2.
                        final CheckBox[] checkBoxes = new CheckBox[clsGetRefAnswerList.size()];
                        final LinearLayout llcb = new LinearLayout(this.refQuestion.master.activity);
                        llcb.setOrientation(LinearLayout.VERTICAL);

                        for (int i = 0; i < checkBoxes.length; i++) {
                            // checkBoxField is overwritten on each pass, so after the loop it
                            // refers to the last checkbox.
                            this.refQuestion.master.activity.checkBoxField = new CheckBox(this.refQuestion.master.activity);
                            // The accent colour is read from the checkbox style, with 0 as the
                            // fallback. It is used for both the enabled and the disabled state, so
                            // the tint looks the same in either state.
                            int tint = this.refQuestion.master.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            final ColorStateList csl = new ColorStateList(
                                    new int[][]{
                                            new int[]{-android.R.attr.state_enabled}, //disabled
                                            new int[]{android.R.attr.state_enabled} //enabled
                                    },
                                    new int[]{
                                            tint,
                                            tint
                                    }
                            );
                            this.refQuestion.master.activity.checkBoxField.setButtonTintList(csl);
                            this.refQuestion.master.activity.checkBoxField.invalidate();
                            this.refQuestion.master.activity.checkBoxField.setText(clsGetRefAnswerList.get(i).getAnswer());
                            this.refQuestion.master.activity.checkBoxField.setId(i);
                            this.refQuestion.master.activity.checkBoxField.setTextSize(17f);
                            this.refQuestion.master.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                            checkBoxes[i] = this.refQuestion.master.activity.checkBoxField;
                            if (null != this.refQuestion.master.activity.checkBoxField.getParent()) {
                                final ViewGroup vg = (ViewGroup) this.refQuestion.master.activity.checkBoxField.getParent();
                                vg.removeView(this.refQuestion.master.activity.checkBoxField);
                            }
                            llcb.addView(this.refQuestion.master.activity.checkBoxField);
                            // Every checkbox gets its own listener holding the full answer list,
                            // so checking any box saves that box's text.
                            this.refQuestion.master.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(this, clsGetRefAnswerList));
                        }
                        // The question text goes in first, then the checkbox column, so the label
                        // sits above its options.
                        this.questionItemLayout.addView(textView);
                        this.questionItemLayout.addView(llcb);
                    } else if (type.equalsIgnoreCase("radio")) {
                        Log.i("type", type);
                        // Each radio question gets a new group that replaces the activity's
                        // submenuRadioGroup15. The previous group stays in whatever layout it was
                        // added to.
                        this.refQuestion.master.activity.submenuRadioGroup15 = new RadioGroup(this.refQuestion.master.activity);
                        // lp is shared by every button added in the loop below.
                        final LinearLayout.LayoutParams lp = ViewUtils.createOrientedLayoutParams(this.refQuestion.master.activity.submenuRadioGroup15, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int j = clsGetRefAnswerList.size();
                        for (int i = 0; i < j; i++) {
                            // Buttons get no explicit id. RadioGroup gives each child without an
                            // id a generated one when it is added, and checkedId later refers to
                            // that id.
                            this.refQuestion.master.activity.radioButtonField = new RadioButton(this.refQuestion.master.activity);
                            int tint = this.refQuestion.master.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            final ColorStateList csl = new ColorStateList(
                                    new int[][]{
                                            new int[]{-android.R.attr.state_enabled}, //disabled
                                            new int[]{android.R.attr.state_enabled} //enabled
                                    },
                                    new int[]{
                                            tint,
                                            tint
                                    }
                            );
                            this.refQuestion.master.activity.radioButtonField.setButtonTintList(csl);
                            this.refQuestion.master.activity.radioButtonField.invalidate();
                            this.refQuestion.master.activity.radioButtonField.setText(clsGetRefAnswerList.get(i).getAnswer());
                            if (null != this.refQuestion.master.activity.radioButtonField.getParent()) {
                                final ViewGroup vg = (ViewGroup) this.refQuestion.master.activity.radioButtonField.getParent();
                                vg.removeView(this.refQuestion.master.activity.radioButtonField);
                            }
                            this.refQuestion.master.activity.submenuRadioGroup15.addView(this.refQuestion.master.activity.radioButtonField, lp);
                            // The listener is replaced on every pass. Each replacement holds the
                            // same answer list, so the one set last behaves like the others.
                            this.refQuestion.master.activity.submenuRadioGroup15.setOnCheckedChangeListener(new RadioChangeListener(this, clsGetRefAnswerList));
                        }
                        // The label goes above the group, as in the checkbox branch.
                        this.questionItemLayout.addView(textView);
                        this.questionItemLayout.addView(this.refQuestion.master.activity.submenuRadioGroup15);
                    } else {
                        // For any other type nothing is added, so the question's text view is
                        // never shown.
                        Log.i("type", "notype");
                    }
                }
            }
        }
    }

    /**
     * Saves a checkbox's text when it becomes checked. Unchecking only logs and does not undo an
     * earlier save.
     */
    public static class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final RefAnswerCallback refAnswer;
        public final List answers;

        public CheckboxChangeListener(final RefAnswerCallback refAnswer, final List answers) {
            this.refAnswer = refAnswer;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                final String s = ViewUtils.logButtonText(buttonView, "itemanswer");
                refAnswer.refQuestion.master.activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
                refAnswer.refQuestion.master.activity.checkboxAnswerText.setText(s);
                // The question id comes from the first answer, so every box saves against the same
                // question. Checking two boxes in turn calls saveAnswer twice with two different
                // texts.
                TangratAssesmentHarian.saveAnswer(refAnswer.refQuestion.master.activity,
                        ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                        s);
            } else {
                Log.i("itemanswer", "kosong");
            }
        }
    }

    /**
     * Saves the text of the newly checked radio button against the question id of the first
     * answer.
     */
    public static class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
        public final RefAnswerCallback refAnswer;
        public final List answers;

        public RadioChangeListener(final RefAnswerCallback refAnswer, final List answers) {
            this.refAnswer = refAnswer;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The id is compared with the checked id of the group that fired.
            if (checkedId == group.getCheckedRadioButtonId()) {
                Log.i("checkedId", String.valueOf(checkedId));

                // The lookup goes through the group that fired, so ids of other views in the
                // activity do not matter.
                refAnswer.refQuestion.master.activity.selectedRadioButton = group.findViewById(checkedId);
                final String radioText = ViewUtils.logRadioText(refAnswer.refQuestion.master.activity.selectedRadioButton, "selectedRbText");

                // The hidden radioAnswerText holds the latest choice's text, as the checkbox and
                // dropdown fields do for theirs.
                refAnswer.refQuestion.master.activity.radioAnswerText.setVisibility(View.INVISIBLE);
                refAnswer.refQuestion.master.activity.radioAnswerText.setText(radioText);
                TangratAssesmentHarian.saveAnswer(refAnswer.refQuestion.master.activity,
                        ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                        radioText);
            } else {
                Log.i("checkedId", "data kosong");
            }
        }
    }
}
