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

import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Renders the answers for one question as a dropdown, checkboxes or radio buttons. The type comes
 * from the first answer, and questionView is added to questionLayout just before the controls.
 */
public class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {

    public final RefQuestionCallback questionCallback;
    public final TextView questionView;

    public RefAnswerCallback(RefQuestionCallback questionCallback, TextView questionView){
        this.questionCallback = questionCallback;
        this.questionView = questionView;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
        if (response.isSuccessful()) {
            // The body is used without a null check. An empty list adds nothing, not even the
            // question text.
            List<ClsGetRefAnswer> result = response.body();
            if (!result.isEmpty()) {
                String type = result.get(0).getType();

                // The dropdown is built on the UI thread by DropdownRunnable. The checkbox and
                // radio branches add views directly in this callback.
                if (ViewUtils.answerEqualsIgnoreCase(result.get(0), type,"dropdown")) {

                    Log.i("type", type);

                    questionCallback.masterCallback.assessment.runOnUiThread(new DropdownRunnable(this, result));

                } else if (type.equalsIgnoreCase("checkbox")) {

                    Log.i("type", type);

                    // The array has one slot per answer, and each checkbox's id is its index k (0,
                    // 1, 2…). Ids can repeat across questions.
                    CheckBox[] checkBoxArr = new CheckBox[result.size()];
                    LinearLayout checkboxLayout = new LinearLayout(questionCallback.masterCallback.assessment);
                    checkboxLayout.setOrientation(LinearLayout.VERTICAL);

                    for (int k = 0; k < checkBoxArr.length; k++) {

                        // assessment.checkBoxField is reassigned on every pass. After the loop it
                        // points only at the last checkbox.
                        questionCallback.masterCallback.assessment.checkBoxField = new CheckBox(questionCallback.masterCallback.assessment);
                        // The color list holds R.style resource ids, not color values, in both the
                        // disabled and enabled states.
                        ColorStateList colorstatelist = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled},
                                        new int[]{android.R.attr.state_enabled}
                                },

                                new int[]{
                                        R.style.CheckBoxThemeTangrat,
                                        R.style.CheckBoxThemeTangrat
                                }
                        );

                        questionCallback.masterCallback.assessment.checkBoxField.setButtonTintList(colorstatelist);
                        questionCallback.masterCallback.assessment.checkBoxField.invalidate();
                        questionCallback.masterCallback.assessment.checkBoxField.setText(result.get(k).getAnswer());
                        questionCallback.masterCallback.assessment.checkBoxField.setId(k);
                        questionCallback.masterCallback.assessment.checkBoxField.setTextSize(19);
                        questionCallback.masterCallback.assessment.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                        checkBoxArr[k] = questionCallback.masterCallback.assessment.checkBoxField;

                        if (questionCallback.masterCallback.assessment.checkBoxField.getParent() != null) {
                            ((ViewGroup) questionCallback.masterCallback.assessment.checkBoxField.getParent())
                                    .removeView(questionCallback.masterCallback.assessment.checkBoxField);
                        }

                        checkboxLayout.addView(questionCallback.masterCallback.assessment.checkBoxField);

                        // Every checkbox gets its own listener, and all of them share the same
                        // answers list.
                        questionCallback.masterCallback.assessment.checkBoxField.setOnCheckedChangeListener(new CheckboxListener
                                (this, result));

                    }

                    questionCallback.masterCallback.assessment.questionLayout.addView(questionView);
                    questionCallback.masterCallback.assessment.questionLayout.addView(checkboxLayout);

                } else if (type.equalsIgnoreCase("radio")) {

                    Log.i("type", type);

                    // A single shared radioGroup field is overwritten for each radio question.
                    // RadioGroupListener compares against this field, so only the latest group
                    // matches.
                    questionCallback.masterCallback.assessment.radioGroup = new RadioGroup(questionCallback.masterCallback.assessment);
                    // lp is used for every radio button added to this group.
                    LinearLayout.LayoutParams lp = ViewUtils.createOrientedLayoutParams(questionCallback.masterCallback.assessment.radioGroup,
                            LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    for (int i = 0; i < result.size(); i++) {
                        questionCallback.masterCallback.assessment.radioButton = new RadioButton(questionCallback.masterCallback.assessment);
                        ColorStateList colorstatelist = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled},
                                        new int[]{android.R.attr.state_enabled}
                                },

                                new int[]{
                                        R.style.CheckBoxThemeTangrat,
                                        R.style.CheckBoxThemeTangrat
                                }
                        );

                        questionCallback.masterCallback.assessment.radioButton.setButtonTintList(colorstatelist);
                        questionCallback.masterCallback.assessment.radioButton.invalidate();
                        questionCallback.masterCallback.assessment.radioButton.setText(result.get(i).getAnswer());

                        if (questionCallback.masterCallback.assessment.radioButton.getParent() != null) {
                            ((ViewGroup) questionCallback.masterCallback.assessment.radioButton.getParent()).removeView(questionCallback
                                    .masterCallback.assessment.radioButton);
                        }

                        questionCallback.masterCallback.assessment.radioGroup.addView(questionCallback.masterCallback.assessment.radioButton,
                                lp);

                        // The group listener is set again on each pass. The one set last is the
                        // one that stays.
                        questionCallback.masterCallback.assessment.radioGroup.setOnCheckedChangeListener(new RadioGroupListener(this, result));
                    }
                    questionCallback.masterCallback.assessment.questionLayout.addView(questionView);
                    questionCallback.masterCallback.assessment.questionLayout.addView(questionCallback.masterCallback.assessment.radioGroup);

                } else {
                    // Any type other than dropdown, checkbox or radio adds no views, not even the
                    // question text.
                    Log.i("type", "notype");
                }

            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        // getMessage() may return null, and Log.i throws on a null message.
        Log.i("onFailure ", t.getMessage());
    }
}
