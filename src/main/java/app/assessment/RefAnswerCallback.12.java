package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import app.text.ViewUtils;

import java.util.List;

/**
 * Handles getAnswer response after question resolved and builds the dropdown, checkbox or radio input.
 */
public class RefAnswerCallback implements v.Callback<List<ClsGetRefAnswer>> {

    public final RefQuestionCallback questionCallback;
    public final TextView questionView;

    public RefAnswerCallback(RefQuestionCallback questionCallback, TextView questionView) {
        this.questionCallback = questionCallback;
        this.questionView = questionView;
    }

    @Override
    public void onFailure(v.Call<List<ClsGetRefAnswer>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
    }

    @Override
    public void onResponse(v.Call<List<ClsGetRefAnswer>> call,
                           v.Response<List<ClsGetRefAnswer>> response) {
        // Error responses and empty answer lists add nothing, so the question text is not shown
        // either.
        if (!response.isSuccessful()) return;

        List<ClsGetRefAnswer> answers = response.body;
        if (answers.isEmpty()) return;

        String type = answers.get(0).getType();

        // The type is read from the first answer only, and all answers are drawn as that one type.
        if (ViewUtils.answerEqualsIgnoreCase(answers.get(0), type, "dropdown")) {
            Log.i("type", type);
            // The spinner is built inside runOnUiThread, while the checkbox and radio branches add
            // their views straight from this callback.
            questionCallback.master.activity.runOnUiThread(new DropdownBuilder(this, answers));

        } else if (type.equalsIgnoreCase("checkbox")) {
            Log.i("type", type);
            int countanswer;
            CheckBox[] checkBoxArray;

            countanswer = answers.size();
            checkBoxArray = new CheckBox[countanswer];
            LinearLayout ll = new LinearLayout(questionCallback.master.activity);
            ll.setOrientation(LinearLayout.VERTICAL);

            for (int i = 0; i < countanswer; i++) {
                questionCallback.master.activity.checkBoxField =
                        new CheckBox(questionCallback.master.activity);

                // The negative attribute matches the disabled state; both states get the same
                // entry, so the tint does not change with enabled state.
                int states[][] = {
                        {-android.R.attr.state_enabled},
                        {android.R.attr.state_enabled}};

                int colors[] = {
                        R.style.CheckBoxThemeTangrat,
                        R.style.CheckBoxThemeTangrat};

                ColorStateList myList = new ColorStateList(states, colors);
                questionCallback.master.activity.checkBoxField.setButtonTintList(myList);
                questionCallback.master.activity.checkBoxField.invalidate();

                questionCallback.master.activity.checkBoxField.setText(answers.get(i).getAnswer());
                // Ids 0..n-1 repeat in every checkbox group, so an id tells the position within
                // one group, not a unique view.
                questionCallback.master.activity.checkBoxField.setId(i);
                questionCallback.master.activity.checkBoxField.setTextSize(16);
                questionCallback.master.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));

                checkBoxArray[i] = questionCallback.master.activity.checkBoxField;

                // Each checkbox is new, so it has no parent yet; removing a parent is done so
                // addView cannot throw for a view that already has one.
                if (questionCallback.master.activity.checkBoxField.getParent() != null) {
                    ((ViewGroup) questionCallback.master.activity.checkBoxField.getParent())
                            .removeView(questionCallback.master.activity.checkBoxField);
                }
                ll.addView(questionCallback.master.activity.checkBoxField);

                questionCallback.master.activity.checkBoxField
                        .setOnCheckedChangeListener(new CheckboxListener(RefAnswerCallback.this, answers));
            }
            // questionItemLayout is read when this response arrives, so it is the last layout set
            // by RefQuestionCallback, not always the one for this question.
            questionCallback.master.activity.questionItemLayout.addView(questionView);
            questionCallback.master.activity.questionItemLayout.addView(ll);

        } else if (type.equalsIgnoreCase("radio")) {
            Log.i("type", type);
            // The RadioGroup is also kept on the activity, where RadioGroupListener compares
            // checkedId against it.
            questionCallback.master.activity.radioGroup = new RadioGroup(questionCallback.master.activity);
            LinearLayout.LayoutParams params =
                    ViewUtils.createOrientedLayoutParams(
                            questionCallback.master.activity.radioGroup, LinearLayout.VERTICAL,
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            for (int i = 0; i < answers.size(); i++) {
                questionCallback.master.activity.radioButton =
                        new RadioButton(questionCallback.master.activity);

                int states[][] = {
                        {-android.R.attr.state_enabled},
                        {android.R.attr.state_enabled}};

                int colors[] = {
                        R.style.CheckBoxThemeTangrat,
                        R.style.CheckBoxThemeTangrat};

                ColorStateList myList = new ColorStateList(states, colors);
                questionCallback.master.activity.radioButton.setButtonTintList(myList);
                questionCallback.master.activity.radioButton.invalidate();

                questionCallback.master.activity.radioButton.setText(answers.get(i).getAnswer());

                if (questionCallback.master.activity.radioButton.getParent() != null) {
                    ((ViewGroup) questionCallback.master.activity.radioButton.getParent())
                            .removeView(questionCallback.master.activity.radioButton);
                }
                // No id is set on the radio buttons, so RadioGroup gives each a generated id that
                // the listener later finds with findViewById.
                questionCallback.master.activity.radioGroup.addView(questionCallback.master.activity.radioButton, params);

                // The group listener is replaced each time through the loop; only the last one
                // remains, and all of them hold the same answers.
                questionCallback.master.activity.radioGroup
                        .setOnCheckedChangeListener(new RadioGroupListener(RefAnswerCallback.this, answers));
            }

            questionCallback.master.activity.questionItemLayout.addView(questionView);
            questionCallback.master.activity.questionItemLayout.addView(questionCallback.master.activity.radioGroup);

        } else {
            Log.i("type", "notype");
        }
    }
}
