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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Renders the answers for one question as a dropdown, checkboxes or radio buttons, chosen by the
 * first answer's type.
 */
public class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
    public final RefQuestionCallback parent;
    public final TextView view;

    public RefAnswerCallback(RefQuestionCallback parent, TextView view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        // getMessage may be null, and Log.i with a null message can throw.
        Log.i("onFailure ", t.getMessage());
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
        if (response.isSuccessful()) {
            // The body is used without a null check; an empty list shows nothing for this
            // question.
            List<ClsGetRefAnswer> answers = response.body();
            if (!answers.isEmpty()) {
                final String answerType = answers.get(0).getType();
                if (ViewUtils.answerEqualsIgnoreCase(answers.get(0), answerType, "dropdown")) {
                    Log.i("type", answerType);
                    // Only the dropdown path is posted to the UI thread; the checkbox and radio
                    // paths build views directly in this callback.
                    parent.parent.activity.runOnUiThread(
                            new DropdownBuilder(this, answers)
                    );
                } else {
                    // checkbox type
                    if (answerType.equalsIgnoreCase("checkbox")) {
                        Log.i("type", answerType);
                        int length = answers.size();
                        CheckBox[] checkBoxes = new CheckBox[length];
                        LinearLayout linearLayout = new LinearLayout(parent.parent.activity);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        for (int i = 0; i < length; i++) {
                            // The activity field is overwritten on each pass, so afterwards it
                            // holds only the last checkbox.
                            parent.parent.activity.checkBoxField = new CheckBox(parent.parent.activity);
                            // Both enabled and disabled states get the same value, so the tint
                            // does not change with state.
                            ColorStateList colorStateList = new ColorStateList(
                                    new int[][]{
                                            new int[]{-android.R.attr.state_enabled},
                                            new int[]{android.R.attr.state_enabled}
                                    },
                                    new int[]{
                                            R.style.CheckBoxThemeTangrat,//disabled
                                            R.style.CheckBoxThemeTangrat  //enabled
                                    }
                            );
                            parent.parent.activity.checkBoxField.setButtonTintList(colorStateList);
                            parent.parent.activity.checkBoxField.invalidate();
                            // Sets the label
                            parent.parent.activity.checkBoxField.setText(answers.get(i).getAnswer());
                            // Sets the id
                            parent.parent.activity.checkBoxField.setId(i);
                            parent.parent.activity.checkBoxField.setTextSize(12);
                            parent.parent.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                            checkBoxes[i] = parent.parent.activity.checkBoxField;
                            // A new checkbox has no parent, so this removal is only reached if the
                            // field was reused.
                            if (checkBoxes[i].getParent() != null) {
                                ((ViewGroup) checkBoxes[i].getParent())
                                        .removeView(parent.parent.activity.checkBoxField);
                            }
                            linearLayout.addView(checkBoxes[i]);
                            parent.parent.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxListener(this, answers));
                        }
                        // The question text is added right before its answer views; callbacks can
                        // finish in any order, so questions may appear out of sequence.
                        parent.parent.activity.questionLayout.addView(view);
                        parent.parent.activity.questionLayout.addView(linearLayout);
                    } else {
                        if (answerType.equalsIgnoreCase("radio")) {
                            Log.i("type", answerType);
                            // The group replaces the activity's field; RadioListener compares
                            // against this field, so a later radio question takes over the earlier
                            // one's check.
                            parent.parent.activity.answerRadioGroup = new RadioGroup(parent.parent.activity);
                            LinearLayout.LayoutParams vparams = ViewUtils.createOrientedLayoutParams(
                                    parent.parent.activity.answerRadioGroup,
                                    LinearLayout.VERTICAL,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                            for (int i = 0; i < answers.size(); i++) {
                                parent.parent.activity.answerRadioButton = new RadioButton(parent.parent.activity);
                                ColorStateList colorStateList = new ColorStateList(
                                        new int[][]{
                                                new int[]{-android.R.attr.state_enabled},
                                                new int[]{android.R.attr.state_enabled}
                                        },
                                        new int[]{
                                                R.style.CheckBoxThemeTangrat,//disabled
                                                R.style.CheckBoxThemeTangrat  //enabled
                                        }
                                );
                                parent.parent.activity.answerRadioButton.setButtonTintList(colorStateList);
                                parent.parent.activity.answerRadioButton.invalidate();
                                parent.parent.activity.answerRadioButton.setText(answers.get(i).getAnswer());
                                if (parent.parent.activity.answerRadioButton.getParent() != null) {
                                    ((ViewGroup) parent.parent.activity.answerRadioButton.getParent())
                                            .removeView(parent.parent.activity.answerRadioButton);
                                }
                                parent.parent.activity.answerRadioGroup.addView(parent.parent.activity.answerRadioButton, vparams);
                                // The listener is set again on every pass; only the last one
                                // stays, and it holds the same answer list.
                                parent.parent.activity.answerRadioGroup.setOnCheckedChangeListener(new RadioListener(this, answers));
                            }
                            parent.parent.activity.questionLayout.addView(view);
                            parent.parent.activity.questionLayout.addView(parent.parent.activity.answerRadioGroup);
                        } else {
                            // Any other type adds nothing, not even the question text.
                            Log.i("type", "notype");
                        }
                    }
                }
            }
        }
    }
}
