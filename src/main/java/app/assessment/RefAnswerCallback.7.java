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

import app.text.ViewUtils;

import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a question view and its answer widgets to the activity's current questionAnswerLayout,
 * choosing the widget from the type of the first answer.
 */
public class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
    public final RefQuestionCallback refQuestionCallback;
    public final TextView questionView;

    public RefAnswerCallback(RefQuestionCallback refQuestionCallback, TextView questionView) {
        this.refQuestionCallback = refQuestionCallback;
        this.questionView = questionView;
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        // Logs only the message; nothing is shown to the user on failure.
        Log.i("onFailure ", t.getMessage());
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefAnswer> answers = response.body();
            if (!answers.isEmpty()) {
                // The first answer's type decides the widget for the whole list; types are matched
                // case-insensitively.
                String type = answers.get(0).getType();

                if (ViewUtils.answerEqualsIgnoreCase(answers.get(0), type, "dropdown")) {
                    // Handle dropdown type
                    Log.i("type", type);
                    // The spinner is built through runOnUiThread, while the checkbox and radio
                    // branches build their views directly in this callback.
                    refQuestionCallback.parent.activity.runOnUiThread(new SpinnerSetupTask(this, answers));
                } else if (type.equalsIgnoreCase("checkbox")) {
                    // Handle checkbox type
                    Log.i("type", type);
                    CheckBox[] checkBoxes = new CheckBox[answers.size()];
                    LinearLayout linearLayout = new LinearLayout(refQuestionCallback.parent.activity);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);

                    for (int i = 0; i < answers.size(); i++) {
                        // checkBoxField is overwritten each pass, so afterwards it holds only the
                        // last checkbox; the checkBoxes array keeps them all.
                        refQuestionCallback.parent.activity.checkBoxField = new CheckBox(refQuestionCallback.parent.activity);
                        int[][] states = {
                            {-android.R.attr.state_enabled},
                            {android.R.attr.state_enabled}
                        };
                        // Style resource ids are passed where ColorStateList expects colour
                        // values, for both disabled and enabled states.
                        int[] colors = {
                            R.style.CheckBoxThemeTangrat,
                            R.style.CheckBoxThemeTangrat
                        };
                        ColorStateList checkboxTintState = new ColorStateList(states, colors);
                        refQuestionCallback.parent.activity.checkBoxField.setButtonTintList(checkboxTintState);
                        refQuestionCallback.parent.activity.checkBoxField.invalidate();

                        refQuestionCallback.parent.activity.checkBoxField.setText(answers.get(i).getAnswer());
                        // Ids are the list positions 0, 1, 2 and so on, so they repeat across
                        // questions.
                        refQuestionCallback.parent.activity.checkBoxField.setId(i);
                        refQuestionCallback.parent.activity.checkBoxField.setTextSize(12.0f);
                        refQuestionCallback.parent.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                        checkBoxes[i] = refQuestionCallback.parent.activity.checkBoxField;
                        
                        if (checkBoxes[i].getParent() != null) {
                            ((ViewGroup) refQuestionCallback.parent.activity.checkBoxField.getParent()).removeView(refQuestionCallback.parent.activity.checkBoxField);
                        }

                        linearLayout.addView(refQuestionCallback.parent.activity.checkBoxField);
                        // Each checkbox gets its own listener sharing the same answers list.
                        refQuestionCallback.parent.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(this, answers));
                    }

                    // The question text goes before its answers so they appear in that order.
                    refQuestionCallback.parent.activity.questionAnswerLayout.addView(questionView);
                    refQuestionCallback.parent.activity.questionAnswerLayout.addView(linearLayout);
                } else if (type.equalsIgnoreCase("radio")) {
                    // Handle radio type
                    Log.i("type", type);
                    // A new radio group replaces the activity field for each question, so the
                    // field always refers to the most recent group.
                    refQuestionCallback.parent.activity.radioGroup = new RadioGroup(refQuestionCallback.parent.activity);
                    LinearLayout.LayoutParams params = ViewUtils.createOrientedLayoutParams(refQuestionCallback.parent.activity.radioGroup, 1, -1, -2);

                    for (int i = 0; i < answers.size(); i++) {
                        refQuestionCallback.parent.activity.radioButton = new RadioButton(refQuestionCallback.parent.activity);
                        int[][] states = {
                            {-android.R.attr.state_enabled},
                            {android.R.attr.state_enabled}
                        };
                        int[] colors = {
                            R.style.CheckBoxThemeTangrat,
                            R.style.CheckBoxThemeTangrat
                        };
                        ColorStateList checkboxTintState = new ColorStateList(states, colors);
                        refQuestionCallback.parent.activity.radioButton.setButtonTintList(checkboxTintState);
                        refQuestionCallback.parent.activity.radioButton.invalidate();

                        refQuestionCallback.parent.activity.radioButton.setText(answers.get(i).getAnswer());
                        
                        if (refQuestionCallback.parent.activity.radioButton.getParent() != null) {
                            ((ViewGroup) refQuestionCallback.parent.activity.radioButton.getParent()).removeView(refQuestionCallback.parent.activity.radioButton);
                        }

                        refQuestionCallback.parent.activity.radioGroup.addView(refQuestionCallback.parent.activity.radioButton, params);
                        // The listener is set again on every pass; only the last one set stays
                        // active.
                        refQuestionCallback.parent.activity.radioGroup.setOnCheckedChangeListener(new RadioChangeListener(this, answers));
                    }

                    refQuestionCallback.parent.activity.questionAnswerLayout.addView(questionView);
                    refQuestionCallback.parent.activity.questionAnswerLayout.addView(refQuestionCallback.parent.activity.radioGroup);
                } else {
                    // Unknown types add nothing, not even the question text.
                    Log.i("type", "notype");
                }
            }
        }
    }
}
