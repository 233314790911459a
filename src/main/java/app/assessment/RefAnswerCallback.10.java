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
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Renders the answers for one question as a dropdown, checkboxes or radio buttons, chosen by the
 * first answer's type.
 */
public class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
    public final RefQuestionCallback outer;
    public final TextView questionView;

    public RefAnswerCallback(RefQuestionCallback outer, TextView tvQuestion) {
        this.outer = outer;
        this.questionView = tvQuestion;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefAnswer> answers = response.body();
            // An empty answer list adds nothing, not even the question view.
            if (!answers.isEmpty()) {
                String type_answer = answers.get(0).getType();

                // Dropdown building is posted with runOnUiThread; the other branches add views
                // straight from this callback.
                if (ViewUtils.answerEqualsIgnoreCase(answers.get(0), type_answer, "dropdown")) {
                    Log.i("type", type_answer);
                    outer.outer.activity.runOnUiThread(new SpinnerBuilder(this, answers));
                } else if (type_answer.equalsIgnoreCase("checkbox")) {
                    Log.i("type", type_answer);
                    CheckBox answerCb[] = new CheckBox[answers.size()];
                    // The state and colour arrays pair up by index: first entry disabled, second
                    // enabled.
                    int[][] state = new int[][]{new int[]{-android.R.attr.state_enabled}, // disabled
                            new int[]{android.R.attr.state_enabled} //enabled
                    };
                    // Both entries are the same style id, so the tint does not change with enabled
                    // state.
                    int[] color = new int[]{
                            R.style.CheckBoxThemeTangrat, // disabled
                            R.style.CheckBoxThemeTangrat //enabled
                    };
                    CheckboxChangeListener checkListener;
                    LinearLayout linearLayoutCheckBox = new LinearLayout(outer.outer.activity);
                    linearLayoutCheckBox.setOrientation(LinearLayout.VERTICAL);
                    int i;
                        for (i = 0; i < answers.size(); i++) {

                            // checkBoxField is replaced each pass; after the loop it points to the
                            // last checkbox.
                            outer.outer.activity.checkBoxField = new CheckBox(outer.outer.activity);
                            ColorStateList colorCheckBox = new ColorStateList(state, color);
                            outer.outer.activity.checkBoxField.setButtonTintList(colorCheckBox);//set the color tint list
                            outer.outer.activity.checkBoxField.invalidate();

                            outer.outer.activity.checkBoxField.setText(answers.get(i).getAnswer());
                            // Ids run 0..n-1 and repeat for every question shown.
                            outer.outer.activity.checkBoxField.setId(i);
                            outer.outer.activity.checkBoxField.setTextSize(15);
                            outer.outer.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                            answerCb[i] = outer.outer.activity.checkBoxField;
                            if (answerCb[i].getParent() != null) {
                                ((ViewGroup) outer.outer.activity.checkBoxField.getParent()).removeView(outer.outer.activity.checkBoxField);
                            }
                            linearLayoutCheckBox.addView(answerCb[i]);
                            // A new listener per checkbox, each holding the whole answer list.
                            checkListener = new CheckboxChangeListener(this, answers);
                            outer.outer.activity.checkBoxField.setOnCheckedChangeListener(checkListener);
                        }

                        // The question goes above its options in the current answerLayout, which
                        // may be another question's layout if several responses are in flight.
                        outer.outer.activity.answerLayout.addView(questionView);
                        outer.outer.activity.answerLayout.addView(linearLayoutCheckBox);

                } else if (type_answer.equalsIgnoreCase("radio")) {
                    Log.i("type", type_answer);
                    int i;
                    RadioChangeListener radioListener;
                    outer.outer.activity.radioGroup = new RadioGroup(outer.outer.activity);
                    // Layout params are made once and shared by every radio button in the group.
                    LinearLayout.LayoutParams layoutParamsRadioGroup = ViewUtils.createOrientedLayoutParams(outer.outer.activity.radioGroup, LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        for (i = 0; i < answers.size(); i++) {

                            // No id is set here, so the group gives each button a generated id
                            // when it is added.
                            outer.outer.activity.radioButton = new RadioButton(outer.outer.activity);
                            int[][] state = new int[][]{new int[]{-android.R.attr.state_enabled}, // disabled
                                    new int[]{android.R.attr.state_enabled} //enabled
                            };
                            int[] color = new int[]{
                                    R.style.CheckBoxThemeTangrat, // disabled
                                    R.style.CheckBoxThemeTangrat //enabled
                            };
                            ColorStateList colorRadioButton = new ColorStateList(state, color);
                            outer.outer.activity.radioButton.setButtonTintList(colorRadioButton);
                            outer.outer.activity.radioButton.invalidate();
                            outer.outer.activity.radioButton.setText(answers.get(i).getAnswer());
                            if (outer.outer.activity.radioButton.getParent() != null) {
                                ((ViewGroup) outer.outer.activity.radioButton.getParent()).removeView(outer.outer.activity.radioButton);
                            }

                            outer.outer.activity.radioGroup.addView(outer.outer.activity.radioButton, layoutParamsRadioGroup);
                            radioListener = new RadioChangeListener(this, answers);
                            // The group listener is reset each pass; only the last one stays, all
                            // built on the same list.
                            outer.outer.activity.radioGroup.setOnCheckedChangeListener(radioListener);
                        }
                        outer.outer.activity.answerLayout.addView(questionView);
                        outer.outer.activity.answerLayout.addView(outer.outer.activity.radioGroup);

                } else {
                    // Unknown types add nothing, not even the question view.
                    Log.i("type", "notype");
                }

            }

        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        // getMessage() may be null, and Log.i rejects a null message.
        Log.i("onFailure ", t.getMessage());
    }
}
