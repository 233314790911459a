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
 * Turns the answer list for one question into a dropdown, checkboxes or a radio group, chosen by
 * the type of the first answer. It then adds the question view and that input to the activity's
 * current questionLayout.
 */
public class RefAnswerCallback  implements Callback<List<ClsGetRefAnswer>> {
    public final RefQuestionCallback questionCallback;
    public final TextView questionView;

    public RefAnswerCallback(RefQuestionCallback questionCallback, TextView questionView) {
        this.questionCallback = questionCallback;
        this.questionView = questionView;
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        // A failure with a null message may throw here, because Log rejects a null message.
        Log.i("onFailure ", t.getMessage());
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefAnswer> a = response.body();
            // An empty answer list adds nothing, not even the question text.
            if (!a.isEmpty()) {
                String type = a.get(0).getType();
                if (ViewUtils.answerEqualsIgnoreCase(a.get(0), type, "dropdown")){
                    Log.i("type", type);
                    // The dropdown is built through runOnUiThread. The checkbox and radio branches
                    // build their views directly on the thread that delivers the callback.
                    questionCallback.masterCallback.activity.runOnUiThread(new DropdownRunnable(this, a));
                } else if (type.equalsIgnoreCase("checkbox")){
                    Log.i("type", type);
                    // The array length sets the number of checkboxes, one per answer in order.
                    CheckBox checkboxes[] = new CheckBox[a.size()];
                    LinearLayout containercb = new LinearLayout(questionCallback.masterCallback.activity);
                    containercb.setOrientation(LinearLayout.VERTICAL);
                    for(int i = 0; i<checkboxes.length; i++){
                        // checkBoxField on the activity is overwritten each time, so afterwards it
                        // holds only the last checkbox.
                        questionCallback.masterCallback.activity.checkBoxField = new CheckBox(questionCallback.masterCallback.activity);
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
                        questionCallback.masterCallback.activity.checkBoxField.setButtonTintList(colorStateList);
                        questionCallback.masterCallback.activity.checkBoxField.invalidate();
                        questionCallback.masterCallback.activity.checkBoxField.setText(a.get(i).getAnswer());
                        // Ids 0..n-1 repeat for every checkbox question, so ids are unique only
                        // within one group.
                        questionCallback.masterCallback.activity.checkBoxField.setId(i);
                        questionCallback.masterCallback.activity.checkBoxField.setTextSize(12);
                        questionCallback.masterCallback.activity.checkBoxField.setTextColor(Color.rgb(0,0,0));
                        checkboxes[i] = questionCallback.masterCallback.activity.checkBoxField;
                        if (questionCallback.masterCallback.activity.checkBoxField.getParent() != null) {
                            ((ViewGroup) questionCallback.masterCallback.activity.checkBoxField.getParent()).removeView(questionCallback.masterCallback.activity.checkBoxField);
                        }
                        containercb.addView(questionCallback.masterCallback.activity.checkBoxField);
                        // Every checkbox gets its own listener, but all of them share the same
                        // answer list.
                        questionCallback.masterCallback.activity.checkBoxField.setOnCheckedChangeListener(new CheckBoxChangeListener(this, a));
                    }
                    // questionView can only be added if it has no parent. RefQuestionCallback
                    // already detached it for this reason.
                    questionCallback.masterCallback.activity.questionLayout.addView(questionView);
                    questionCallback.masterCallback.activity.questionLayout.addView(containercb);
                } else if (type.equalsIgnoreCase("radio")){
                    Log.i("type", type);
                    // radioGroup on the activity is replaced. RadioChangeListener compares against
                    // this field, so the last group built wins.
                    questionCallback.masterCallback.activity.radioGroup = new RadioGroup(questionCallback.masterCallback.activity);
                    LinearLayout.LayoutParams layoutParams = ViewUtils.createOrientedLayoutParams(questionCallback.masterCallback.activity.radioGroup, LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    for (int i=0; i<a.size(); i++){
                        questionCallback.masterCallback.activity.radioButton = new RadioButton(questionCallback.masterCallback.activity);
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
                        questionCallback.masterCallback.activity.radioButton.setButtonTintList(colorStateList);
                        questionCallback.masterCallback.activity.radioButton.invalidate();
                        questionCallback.masterCallback.activity.radioButton.setText(a.get(i).getAnswer());
                        if (questionCallback.masterCallback.activity.radioButton.getParent() != null) {
                            ((ViewGroup) questionCallback.masterCallback.activity.radioButton.getParent()).removeView(questionCallback.masterCallback.activity.radioButton);
                        }
                        questionCallback.masterCallback.activity.radioGroup.addView(questionCallback.masterCallback.activity.radioButton, layoutParams);
                        // The listener is set again on every pass. Only the last one remains, and
                        // it is equivalent to the others.
                        questionCallback.masterCallback.activity.radioGroup.setOnCheckedChangeListener(new RadioChangeListener(this, a));
                    }
                    questionCallback.masterCallback.activity.questionLayout.addView(questionView);
                    questionCallback.masterCallback.activity.questionLayout.addView(questionCallback.masterCallback.activity.radioGroup);
                } else Log.i("type", "notype");
            }
        }
    }
}
