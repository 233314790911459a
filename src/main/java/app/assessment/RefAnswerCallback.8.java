package app.assessment;

import retrofit2.Callback;
import retrofit2.Call;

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

import java.util.List;
import app.text.ViewUtils;

/**
 * Builds the answer widgets for one question once its options arrive, choosing dropdown, checkbox
 * or radio by the first answer's type.
 */
public class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
    public final RefQuestionCallback refQuestion;
    public final TextView view;

    public RefAnswerCallback(RefQuestionCallback refQuestion, TextView view) {
        this.refQuestion = refQuestion;
        this.view = view;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, v.n_2<List<ClsGetRefAnswer>> response) {
        if (response.b()) {
            List<ClsGetRefAnswer> answers = response.b;
            String answer;
            if (!answers.isEmpty()) {
                // The type of the first answer decides the widget for the whole list; type must be
                // non-null for the later comparisons.
                String type = answers.get(0).getType();
                if (ViewUtils.answerEqualsIgnoreCase(answers.get(0), type, "dropdown")) {
                    Log.i("type", type);
                    // Dropdown building is posted to the UI thread, unlike the checkbox and radio
                    // branches, which build views directly in this callback.
                    refQuestion.assessment.activity.runOnUiThread(new AnswerDropdownTask(this, answers));
                } else if (type.equalsIgnoreCase("checkbox")) {
                    Log.i("type", type);
                    int len = answers.size();
                    // Filled alongside the loop but never read after it.
                    CheckBox[] checkbox = new CheckBox[len];
                    LinearLayout groupcheckbox = new LinearLayout(refQuestion.assessment.activity);
                    groupcheckbox.setOrientation(LinearLayout.VERTICAL);
                    for (int i = 0; i < len; i++) {
                        // The activity field is overwritten each pass, so afterwards it refers
                        // only to the last checkbox created.
                        refQuestion.assessment.activity.checkBoxField = new CheckBox(refQuestion.assessment.activity);
                        int[][] states = new int[][]{
                                new int[]{-android.R.attr.state_enabled}, // disabled
                                new int[]{android.R.attr.state_enabled}  // enabled
                        };
                        // These are style resource ids used as color values, so the tint will not
                        // match the named style's colors.
                        int[] colors = new int[]{
                                R.style.CheckBoxThemeTangrat,
                                R.style.CheckBoxThemeTangrat
                        };
                        ColorStateList myColorStateList = new ColorStateList(states, colors);
                        refQuestion.assessment.activity.checkBoxField.setButtonTintList(myColorStateList);//set the color tint list
                        refQuestion.assessment.activity.checkBoxField.invalidate();
                        answer = answers.get(i).getAnswer();
                        refQuestion.assessment.activity.checkBoxField.setText(answer);
                        // Ids restart at 0 for each question, so checkboxes of different questions
                        // share ids.
                        refQuestion.assessment.activity.checkBoxField.setId(i);
                        refQuestion.assessment.activity.checkBoxField.setTextSize(13);
                        refQuestion.assessment.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                        checkbox[i] = refQuestion.assessment.activity.checkBoxField;
                        if (checkbox[i].getParent() != null) {
                            ((ViewGroup) refQuestion.assessment.activity.checkBoxField.getParent()).removeView(refQuestion.assessment.activity.checkBoxField);

                        }
                        groupcheckbox.addView(refQuestion.assessment.activity.checkBoxField);
                        // Each checkbox gets its own listener; all of them report the first
                        // answer's question id.
                        refQuestion.assessment.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxListener(this, answers));
                    }
                    // The question text goes in first so it sits above its options.
                    refQuestion.assessment.activity.questionLayout.addView(view);
                    refQuestion.assessment.activity.questionLayout.addView(groupcheckbox);
                } else if (type.equalsIgnoreCase("radio")) {
                    Log.i("type", type);
                    refQuestion.assessment.activity.answerRadioGroup = new RadioGroup(refQuestion.assessment.activity);
                    // One params object is reused for every radio button below.
                    LinearLayout.LayoutParams rprms = ViewUtils.createOrientedLayoutParams(refQuestion.assessment.activity.answerRadioGroup, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    for (int j = 0; j < answers.size(); j++) {
                        refQuestion.assessment.activity.answerRadioButton = new RadioButton(refQuestion.assessment.activity);
                        int[][] states = new int[][]{
                                new int[]{-android.R.attr.state_enabled}, // disabled
                                new int[]{android.R.attr.state_enabled}  // enabled
                        };
                        int[] colors = new int[]{
                                R.style.CheckBoxThemeTangrat,
                                R.style.CheckBoxThemeTangrat
                        };
                        ColorStateList myColorStateList = new ColorStateList(states, colors);
                        refQuestion.assessment.activity.answerRadioButton.setButtonTintList(myColorStateList);//set the color tint list
                        refQuestion.assessment.activity.answerRadioButton.invalidate();
                        answer = answers.get(j).getAnswer();
                        refQuestion.assessment.activity.answerRadioButton.setText(answer);
                        if (refQuestion.assessment.activity.answerRadioButton.getParent() != null) {
                            ((ViewGroup) refQuestion.assessment.activity.answerRadioButton.getParent()).removeView(refQuestion.assessment.activity.answerRadioButton);

                        }
                        refQuestion.assessment.activity.answerRadioGroup.addView(refQuestion.assessment.activity.answerRadioButton, rprms);
                        // Setting the group listener inside the loop just replaces it each pass;
                        // the last one set is the one used.
                        refQuestion.assessment.activity.answerRadioGroup.setOnCheckedChangeListener(new RadioListener(this, answers));
                    }
                    refQuestion.assessment.activity.questionLayout.addView(view);
                    // The group is stored on the activity, so a later radio question replaces the
                    // reference RadioListener compares against.
                    refQuestion.assessment.activity.questionLayout.addView(refQuestion.assessment.activity.answerRadioGroup);
                } else {
                    // Unknown types add nothing, not even the question text.
                    Log.i("type", "notype");

                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        // getMessage can be null, and Log.i throws on a null message.
        Log.i("onFailure ", t.getMessage());
    }
}
