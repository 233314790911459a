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
 * Renders one question's answers as dropdown, checkbox or radio, chosen by the type of the first
 * answer, and appends the question label followed by the controls.
 */
public class AnswerListCallback implements Callback<List<ClsGetRefAnswer>> {
    public final QuestionListCallback outer;
    public final TextView questionView;

    public AnswerListCallback(QuestionListCallback callback, TextView view) {
        outer = callback;
        questionView = view;
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefAnswer> postAnswer = response.body();
            if (!postAnswer.isEmpty()) {
                // Only the first answer's type is read; the whole list is assumed to share it.
                String type = postAnswer.get(0).getType();
                //dropdown
                if (type.equalsIgnoreCase("dropdown")) {
                    Log.i("type", type);
                    // Dropdown is posted to the UI thread while checkbox and radio build views
                    // directly in this callback.
                    outer.outer.activity.runOnUiThread(new DropdownRunnable(AnswerListCallback.this, postAnswer));
                } else if (type.equalsIgnoreCase("checkbox")) {
                    //checkbox
                    Log.i("type", type);
                    // The array only mirrors the views added to the layout; nothing reads it after
                    // the loop.
                    CheckBox[] checkbox5 = new CheckBox[postAnswer.size()];
                    LinearLayout checkboxLayout1 = new LinearLayout(outer.outer.activity);
                    checkboxLayout1.setOrientation(LinearLayout.VERTICAL);

                    for (int j = 0; j < checkbox5.length; j++) {
                        // The activity field is overwritten each pass, so afterwards it points to
                        // the last checkbox only.
                        outer.outer.activity.checkBoxField = new CheckBox(outer.outer.activity);
                        // Both the enabled and disabled states map to the same value, so the tint
                        // does not vary with state.
                        ColorStateList colorStateList = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled},
                                        new int[]{android.R.attr.state_enabled}
                                },
                                new int[]{
                                        R.style.CheckBoxThemeTangrat,
                                        R.style.CheckBoxThemeTangrat
                                }
                        );
                        outer.outer.activity.checkBoxField.setButtonTintList(colorStateList);
                        outer.outer.activity.checkBoxField.invalidate();
                        outer.outer.activity.checkBoxField.setText(postAnswer.get(j).getAnswer());
                        // Ids restart at 0 for every checkbox question, so ids repeat across
                        // questions on screen.
                        outer.outer.activity.checkBoxField.setId(j);
                        outer.outer.activity.checkBoxField.setTextSize(16);
                        outer.outer.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));

                        checkbox5[j] = outer.outer.activity.checkBoxField;
                        if (outer.outer.activity.checkBoxField.getParent() != null) {
                            ((ViewGroup)outer.outer.activity.checkBoxField.getParent()).removeView(outer.outer.activity.checkBoxField);
                        }
                        checkboxLayout1.addView(outer.outer.activity.checkBoxField);
                        // Each checkbox gets its own listener, all sharing the same answer list
                        // for the question id.
                        outer.outer.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(AnswerListCallback.this, postAnswer));
                    }

                        outer.outer.activity.questionLayout.addView(questionView);
                        outer.outer.activity.questionLayout.addView(checkboxLayout1);

                } else if (type.equalsIgnoreCase("radio")) {
                    //radio
                    Log.i("type", type);
                    // The activity's radioGroup is replaced per radio question;
                    // RadioChangeListener compares against this field, so only the most recent
                    // group matches.
                    outer.outer.activity.radioGroup = new RadioGroup(outer.outer.activity);
                    LinearLayout.LayoutParams radioGroupParams = ViewUtils.createOrientedLayoutParams(outer.outer.activity.radioGroup, LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    for (int j = 0; j < postAnswer.size(); j++) {
                        outer.outer.activity.radioButton = new RadioButton(outer.outer.activity);
                        ColorStateList colorStateList = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled},
                                        new int[]{android.R.attr.state_enabled}
                                },
                                new int[]{
                                        R.style.CheckBoxThemeTangrat,
                                        R.style.CheckBoxThemeTangrat
                                }
                        );
                        outer.outer.activity.radioButton.setButtonTintList(colorStateList);
                        outer.outer.activity.radioButton.invalidate();
                        outer.outer.activity.radioButton.setText(postAnswer.get(j).getAnswer());
                        if (outer.outer.activity.radioButton.getParent() != null) {
                            ((ViewGroup)outer.outer.activity.radioButton.getParent()).removeView(outer.outer.activity.radioButton);
                        }
                        // All buttons share one LayoutParams instance built for the group.
                        outer.outer.activity.radioGroup.addView(outer.outer.activity.radioButton, radioGroupParams);
                        // Set again on every pass; only the last listener remains, and it holds
                        // the same list anyway.
                        outer.outer.activity.radioGroup.setOnCheckedChangeListener(new RadioChangeListener(AnswerListCallback.this, postAnswer));
                    }
                        outer.outer.activity.questionLayout.addView(questionView);
                        outer.outer.activity.questionLayout.addView(outer.outer.activity.radioGroup);

                } else {
                    // Unknown types add nothing, not even the question label.
                    Log.i("type", "notype");
                }
            }
        }
    }
}
