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
 * Draws the answer controls for one question, chosen by the type of the first answer: dropdown,
 * checkbox or radio. Any other type draws nothing, not even the question label.
 */
public class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
    public final RefQuestionCallback refQuestionCallback;
    public final TextView textView;

    public RefAnswerCallback(RefQuestionCallback refQuestionCallback, TextView textView) {
        this.refQuestionCallback = refQuestionCallback;
        this.textView = textView;
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
        // A successful response with a null body makes isEmpty throw; a failed call is only
        // logged.
        if (response.isSuccessful()) {
            List<ClsGetRefAnswer> answers = response.body();
            if (!answers.isEmpty()) {
                // The type comes only from the first answer, so mixed types in one list draw as
                // that first type.
                String type = answers.get(0).getType();

                if (ViewUtils.isAnswerType(answers.get(0), type, "dropdown")) {
                    Log.i("type", type);
                    // Dropdown building goes to the UI thread, but the checkbox and radio branches
                    // build views here directly.
                    refQuestionCallback.masterCallback.activity.runOnUiThread(new DropdownRunnable(this, answers));
                } else if (type.equalsIgnoreCase("checkbox")) {
                    Log.i("type", type);
                    int size = answers.size();
                    CheckBox[] cb = new CheckBox[size];
                    LinearLayout layoutcb = new LinearLayout(refQuestionCallback.masterCallback.activity);
                    layoutcb.setOrientation(LinearLayout.VERTICAL);
                    for (int j = 0; j < size; j++) {
                        refQuestionCallback.masterCallback.activity.checkBoxField = new CheckBox(refQuestionCallback.masterCallback.activity);
                        // The color list is given style resource ids where colors are expected,
                        // and the same value is used for both enabled and disabled states.
                        ColorStateList colorStates = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled},
                                        new int[]{android.R.attr.state_enabled}},
                                new int[]{R.style.CheckBoxThemeTangrat, R.style.CheckBoxThemeTangrat});
                        refQuestionCallback.masterCallback.activity.checkBoxField.setButtonTintList(colorStates);
                        refQuestionCallback.masterCallback.activity.checkBoxField.invalidate();
                        refQuestionCallback.masterCallback.activity.checkBoxField.setText(answers.get(j).getAnswer());
                        // Ids are 0, 1, 2 ... per question, so checkboxes of different questions
                        // share the same ids.
                        refQuestionCallback.masterCallback.activity.checkBoxField.setId(j);
                        refQuestionCallback.masterCallback.activity.checkBoxField.setTextSize(15);
                        refQuestionCallback.masterCallback.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                        cb[j] = refQuestionCallback.masterCallback.activity.checkBoxField;
                        // A new view has no parent, so this removal never happens for a box
                        // created just above.
                        if (refQuestionCallback.masterCallback.activity.checkBoxField.getParent() != null) {
                            ((ViewGroup) refQuestionCallback.masterCallback.activity.checkBoxField.getParent()).removeView(refQuestionCallback.masterCallback.activity.checkBoxField);
                        }
                        layoutcb.addView(refQuestionCallback.masterCallback.activity.checkBoxField);

                        // Each box gets its own listener, but all of them share the same answer
                        // list.
                        refQuestionCallback.masterCallback.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(this, answers));

                    }
                    // The label goes into questionItemLayout as it stands when the response
                    // arrives; RefQuestionCallback replaces that field for every question, so
                    // answers can land under the last question's layout.
                    refQuestionCallback.masterCallback.activity.questionItemLayout.addView(textView);
                    refQuestionCallback.masterCallback.activity.questionItemLayout.addView(layoutcb);

                } else if (type.equalsIgnoreCase("radio")) {
                    Log.i("type", type);
                    // The group is stored on the activity, and RadioChangeListener compares
                    // against that stored field.
                    refQuestionCallback.masterCallback.activity.answerRadioGroup = new RadioGroup(refQuestionCallback.masterCallback.activity);
                    //Here we add Radiogroup for Radiobutton

                    //Now here is where layout of RadioGroup is set
                    LinearLayout.LayoutParams LprmsRadioButton = ViewUtils.createLayoutParams(refQuestionCallback.masterCallback.activity.answerRadioGroup,
                            LinearLayout.VERTICAL,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    //Then we try to add radiobuttons to this radiogroup

                    for (int t = 0; t < answers.size(); t++) {

                        //instancing new instance of RadioButton
                        refQuestionCallback.masterCallback.activity.answerRadioButton = new RadioButton(refQuestionCallback.masterCallback.activity);

                        ColorStateList colorStates = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled},
                                        new int[]{android.R.attr.state_enabled}},
                                new int[]{R.style.CheckBoxThemeTangrat, R.style.CheckBoxThemeTangrat});
                        refQuestionCallback.masterCallback.activity.answerRadioButton.setButtonTintList(colorStates);
                        refQuestionCallback.masterCallback.activity.answerRadioButton.invalidate();
                        //here we set for what rb text is in arraystring
                        refQuestionCallback.masterCallback.activity.answerRadioButton.setText(answers.get(t).getAnswer());
                        if (refQuestionCallback.masterCallback.activity.answerRadioButton.getParent() != null) {
                            ((ViewGroup) refQuestionCallback.masterCallback.activity.answerRadioButton.getParent()).removeView(refQuestionCallback.masterCallback.activity.answerRadioButton);
                        }
                        // No id is set, so the RadioGroup assigns generated ids that findViewById
                        // in the listener can find.
                        refQuestionCallback.masterCallback.activity.answerRadioGroup.addView(refQuestionCallback.masterCallback.activity.answerRadioButton, LprmsRadioButton);

                        // Reset on every pass; only the last listener stays on the group.
                        refQuestionCallback.masterCallback.activity.answerRadioGroup.setOnCheckedChangeListener(new RadioChangeListener(this, answers));

                    }
                    refQuestionCallback.masterCallback.activity.questionItemLayout.addView(textView);
                    refQuestionCallback.masterCallback.activity.questionItemLayout.addView(refQuestionCallback.masterCallback.activity.answerRadioGroup);
                } else {
                    Log.i("type", "notype");
                }
            }
        }
    }
}
