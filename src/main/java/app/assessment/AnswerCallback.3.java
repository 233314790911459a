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
 * Builds the answer widgets for one question label based on the type of the first answer:
 * dropdown, checkbox or radio.
 */
public class AnswerCallback implements Callback<List<ClsGetRefAnswer>> {

    public final QuestionListCallback questionCallback;
    public final TextView view;

    public AnswerCallback(QuestionListCallback questionCallback, TextView view) {
        this.questionCallback = questionCallback;
        this.view = view;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
        // A successful response with a null body throws at isEmpty; an empty list adds nothing,
        // not even the label.
        if (response.isSuccessful()) {
            List<ClsGetRefAnswer> data1 = response.body();
            if (!data1.isEmpty()) {
                String answerType = data1.get(0).getType();
                if (ViewUtils.answerEqualsIgnoreCase(data1.get(0), answerType, "dropdown")) {
                    Log.i("type", answerType);
                    // Dropdown widgets are built in a posted runnable on the UI thread; the
                    // checkbox and radio branches build views directly in this callback.
                    questionCallback.callback.activity.runOnUiThread(new DropdownRunnable(this, data1));
                } else if (answerType.equalsIgnoreCase("checkbox")) {
                    Log.i("type", answerType);
                    // Filled as the loop runs and not read after it.
                    CheckBox[] myCheckBoxes = new CheckBox[data1.size()];

                    LinearLayout layoutcheckbox = new LinearLayout(questionCallback.callback.activity);
                    layoutcheckbox.setOrientation(LinearLayout.VERTICAL);
                    int a = 0;
                    while (a < data1.size()) {
                        questionCallback.callback.activity.checkBoxField = new CheckBox(questionCallback.callback.activity);
                        // The two colour entries are style resource ids, not colour values; both
                        // enabled and disabled states get the same one.
                        ColorStateList colorStateList = new ColorStateList(new int[][]{
                                new int[]{-android.R.attr.state_enabled},
                                new int[]{android.R.attr.state_enabled}
                        }, new int[]{
                                R.style.CheckBoxThemeTangrat,
                                R.style.CheckBoxThemeTangrat
                        });
                        questionCallback.callback.activity.checkBoxField.setButtonTintList(colorStateList);
                        questionCallback.callback.activity.checkBoxField.invalidate();
                        questionCallback.callback.activity.checkBoxField.setText(data1.get(a).getAnswer());
                        // Ids are list positions from 0, so checkboxes of different questions
                        // share the same ids.
                        questionCallback.callback.activity.checkBoxField.setId(a);
                        questionCallback.callback.activity.checkBoxField.setTextSize(12);
                        questionCallback.callback.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));

                        myCheckBoxes[a] = questionCallback.callback.activity.checkBoxField;
                        if (questionCallback.callback.activity.checkBoxField.getParent() != null) {
                            ((ViewGroup) questionCallback.callback.activity.checkBoxField.getParent()).removeView(questionCallback.callback.activity.checkBoxField);
                        }
                        // The checkbox was created in this pass and has no parent yet, so the
                        // removal above does not run for it.
                        layoutcheckbox.addView(questionCallback.callback.activity.checkBoxField);
                        // Each checkbox gets its own listener sharing the same answer list; only
                        // the first answer's question id is sent on check.
                        questionCallback.callback.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(this, data1));
                        a++;
                    }
                    // Adds to whatever questionItemLayout the activity holds now, which is the one
                    // built in the last question pass.
                    questionCallback.callback.activity.questionItemLayout.addView(view);
                    questionCallback.callback.activity.questionItemLayout.addView(layoutcheckbox);
                } else if (answerType.equalsIgnoreCase("radio")) {
                    Log.i("type", answerType);
                    // The group is stored on the activity, so a later radio question replaces the
                    // one RadioChangeListener compares against.
                    questionCallback.callback.activity.answerRadioGroup = new RadioGroup(questionCallback.callback.activity);
                    LinearLayout.LayoutParams lpView = ViewUtils.createOrientedLayoutParams(
                            questionCallback.callback.activity.answerRadioGroup,
                            LinearLayout.VERTICAL,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

                    int a = 0;
                    while (a < data1.size()) {
                        questionCallback.callback.activity.answerRadioButton = new RadioButton(questionCallback.callback.activity);
                        ColorStateList colorStateList = new ColorStateList(new int[][]{
                                new int[]{-android.R.attr.state_enabled},
                                new int[]{android.R.attr.state_enabled}
                        }, new int[]{
                                R.style.CheckBoxThemeTangrat,
                                R.style.CheckBoxThemeTangrat
                        });
                        questionCallback.callback.activity.answerRadioButton.setButtonTintList(colorStateList);
                        questionCallback.callback.activity.answerRadioButton.invalidate();
                        questionCallback.callback.activity.answerRadioButton.setText(data1.get(a).getAnswer());
                        if (questionCallback.callback.activity.answerRadioButton.getParent() != null) {
                            ((ViewGroup) questionCallback.callback.activity.answerRadioButton.getParent()).removeView(questionCallback.callback.activity.answerRadioButton);
                        }
                        // Each button is added with the same layout params object made for the
                        // group.
                        questionCallback.callback.activity.answerRadioGroup.addView(questionCallback.callback.activity.answerRadioButton, lpView);
                        // Set on every pass; only the last listener set stays on the group.
                        questionCallback.callback.activity.answerRadioGroup.setOnCheckedChangeListener(new RadioChangeListener(this, data1));
                        a++;
                    }
                    questionCallback.callback.activity.questionItemLayout.addView(view);
                    questionCallback.callback.activity.questionItemLayout.addView(questionCallback.callback.activity.answerRadioGroup);
                } else {
                    Log.i("type", "notype");
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
    }
}
