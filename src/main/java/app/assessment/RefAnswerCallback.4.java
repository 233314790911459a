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
 * Renders one question's answers as a dropdown, checkboxes or radio buttons, chosen by the type of
 * the first answer. The question view and the controls go into the activity's current
 * questionLayout.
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
        // getMessage may be null, and Log.i rejects a null message.
        Log.i("onFailure ", t.getMessage());
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
        // A successful response with a null body fails at isEmpty; an empty list shows nothing.
        if (response.isSuccessful()) {
            List<ClsGetRefAnswer> answers = response.body();
            if (!answers.isEmpty()) {
                String answerType = answers.get(0).getType();

                // The dropdown is built through runOnUiThread, while the checkbox and radio
                // branches build their views directly in this callback.
                if (ViewUtils.answerEqualsIgnoreCase(answers.get(0), answerType, "dropdown")) {
                    Log.i("type", answerType);
                    refQuestionCallback.masterCallback.harian.runOnUiThread(new DropdownBuilder(this, answers));
                } else if (answerType.equalsIgnoreCase("checkbox")) {
                    Log.i("type", answerType);
                    int count = answers.size();
                    CheckBox[] checkboxes = new CheckBox[count];
                    LinearLayout checkboxGroup = new LinearLayout(refQuestionCallback.masterCallback.harian);
                    checkboxGroup.setOrientation(LinearLayout.VERTICAL);

                    for (int i = 0; i < count; i++) {
                        // The checkBoxField field ends up holding only the last checkbox; the
                        // checkboxes array keeps all of them.
                        refQuestionCallback.masterCallback.harian.checkBoxField = new CheckBox(refQuestionCallback.masterCallback.harian);
                        // The same value is given for the disabled and enabled states, so the tint
                        // does not change with enabled state.
                        ColorStateList colors = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled},
                                        new int[]{android.R.attr.state_enabled}
                                },
                                new int[]{R.style.CheckBoxThemeTangrat, R.style.CheckBoxThemeTangrat}
                        );
                        refQuestionCallback.masterCallback.harian.checkBoxField.setButtonTintList(colors);
                        refQuestionCallback.masterCallback.harian.checkBoxField.invalidate();
                        refQuestionCallback.masterCallback.harian.checkBoxField.setText(answers.get(i).getAnswer());
                        // Ids count from 0 in answer order, so checkboxes for different questions
                        // share ids.
                        refQuestionCallback.masterCallback.harian.checkBoxField.setId(i);
                        refQuestionCallback.masterCallback.harian.checkBoxField.setTextSize(18.0f);
                        refQuestionCallback.masterCallback.harian.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                        checkboxes[i] = refQuestionCallback.masterCallback.harian.checkBoxField;

                        if (refQuestionCallback.masterCallback.harian.checkBoxField.getParent() != null) {
                            ((ViewGroup) refQuestionCallback.masterCallback.harian.checkBoxField.getParent())
                                    .removeView(refQuestionCallback.masterCallback.harian.checkBoxField);
                        }

                        checkboxGroup.addView(refQuestionCallback.masterCallback.harian.checkBoxField);
                        // Each checkbox gets its own listener, and all of them report the question
                        // id of the first answer.
                        refQuestionCallback.masterCallback.harian.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(this, answers));
                    }

                    refQuestionCallback.masterCallback.harian.questionLayout.addView(questionView);
                    refQuestionCallback.masterCallback.harian.questionLayout.addView(checkboxGroup);
                } else if (answerType.equalsIgnoreCase("radio")) {
                    Log.i("type", answerType);
                    // The radioGroup field is replaced for each question, so RadioChangeListener
                    // compares against the most recently built group.
                    refQuestionCallback.masterCallback.harian.radioGroup = new RadioGroup(refQuestionCallback.masterCallback.harian);
                    LinearLayout.LayoutParams params = ViewUtils.createOrientedLayoutParams(
                            refQuestionCallback.masterCallback.harian.radioGroup,
                            LinearLayout.VERTICAL,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );

                    for (int i = 0; i < answers.size(); i++) {
                        refQuestionCallback.masterCallback.harian.radioButton = new RadioButton(refQuestionCallback.masterCallback.harian);
                        ColorStateList colors = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled},
                                        new int[]{android.R.attr.state_enabled}
                                },
                                new int[]{R.style.CheckBoxThemeTangrat, R.style.CheckBoxThemeTangrat}
                        );
                        refQuestionCallback.masterCallback.harian.radioButton.setButtonTintList(colors);
                        refQuestionCallback.masterCallback.harian.radioButton.invalidate();
                        refQuestionCallback.masterCallback.harian.radioButton.setText(answers.get(i).getAnswer());

                        if (refQuestionCallback.masterCallback.harian.radioButton.getParent() != null) {
                            ((ViewGroup) refQuestionCallback.masterCallback.harian.radioButton.getParent())
                                    .removeView(refQuestionCallback.masterCallback.harian.radioButton);
                        }

                        refQuestionCallback.masterCallback.harian.radioGroup.addView(refQuestionCallback.masterCallback.harian.radioButton, params);
                        // The listener is set again on every pass; only the last one set stays on
                        // the group.
                        refQuestionCallback.masterCallback.harian.radioGroup.setOnCheckedChangeListener(new RadioChangeListener(this, answers));
                    }

                    refQuestionCallback.masterCallback.harian.questionLayout.addView(questionView);
                    refQuestionCallback.masterCallback.harian.questionLayout.addView(refQuestionCallback.masterCallback.harian.radioGroup);
                } else {
                    Log.i("type", "notype");
                }
            }
        }
    }
}
