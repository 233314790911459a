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
 * Renders the answers for one question. The type of the first answer picks dropdown, checkbox or
 * radio. Any other type, or an empty list, adds nothing, and the question label is not shown
 * either.
 */
public class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
    public final TextView questionView;
    public final RefQuestionCallback questionCallback;

    public RefAnswerCallback(RefQuestionCallback questionCallback, TextView questionView) {
        this.questionCallback = questionCallback;
        this.questionView = questionView;
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefAnswer> clsGetRefAnswerList = response.body();
            if (!clsGetRefAnswerList.isEmpty()) {
                String type = clsGetRefAnswerList.get(0).getType();
                // A null type here would throw, and it is not caught.
                if (type.equalsIgnoreCase("dropdown")) {
                    Log.i("type", type);
                    // The dropdown case is posted to the UI thread; the checkbox and radio cases
                    // build views directly in this callback.
                    questionCallback.parent.assessment.runOnUiThread(new DropdownRunnable(this, clsGetRefAnswerList));
                } else if (type.equalsIgnoreCase("checkbox")) {
                    Log.i("type", type);
                    int size = clsGetRefAnswerList.size();
                    CheckBox[] dynamicCheckbox = new CheckBox[size];
                    LinearLayout ll = new LinearLayout(questionCallback.parent.assessment);
                    ll.setOrientation(LinearLayout.VERTICAL);

                    // Each pass overwrites the shared checkBoxField, so after the loop it refers
                    // to the last box. The dynamicCheckbox array keeps all of them.
                    for (int i = 0; i < size; i++) {
                        questionCallback.parent.assessment.checkBoxField = new android.widget.CheckBox(questionCallback.parent.assessment);
                        int[][] states = new int[][]{
                                new int[]{-android.R.attr.state_enabled}, // disabled
                                new int[]{android.R.attr.state_enabled} // enabled
                        };
                        // These values are style resource ids passed where color ints are
                        // expected.
                        int[] colors = new int[]{
                                R.style.CheckBoxThemeTangrat,    // disabled
                                R.style.CheckBoxThemeTangrat  // enabled
                        };

                        ColorStateList colorStateList = new ColorStateList(states, colors);
                        questionCallback.parent.assessment.checkBoxField.setButtonTintList(colorStateList);// set color programmatically;
                        questionCallback.parent.assessment.checkBoxField.invalidate();
                        questionCallback.parent.assessment.checkBoxField.setText(clsGetRefAnswerList.get(i).getAnswer());
                        // The ids are 0 up to size-1, so they repeat across questions and can
                        // clash with other views.
                        questionCallback.parent.assessment.checkBoxField.setId(i);
                        questionCallback.parent.assessment.checkBoxField.setTextSize(18);
                        questionCallback.parent.assessment.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                        dynamicCheckbox[i] = questionCallback.parent.assessment.checkBoxField;
                        // A CheckBox created just above has no parent, so this removal only
                        // matters if the creation step changes.
                        if (questionCallback.parent.assessment.checkBoxField.getParent() != null) {
                            ((ViewGroup) questionCallback.parent.assessment.checkBoxField.getParent()).removeView(questionCallback.parent.assessment.checkBoxField);
                        }
                        ll.addView(questionCallback.parent.assessment.checkBoxField);

                        // Every box gets its own listener, all sharing the same answer list.
                        questionCallback.parent.assessment.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(this, clsGetRefAnswerList));
                    }
                    // The label is added before its options so it appears above them.
                    questionCallback.parent.assessment.answerContainer.addView(questionView);
                    questionCallback.parent.assessment.answerContainer.addView(ll);
                } else if (type.equalsIgnoreCase("radio")) {
                    Log.i("type", type);

                    // Replaces the shared radioGroup field. RadioChangeListener compares against
                    // this field, so it always refers to the newest group.
                    questionCallback.parent.assessment.radioGroup = new RadioGroup(questionCallback.parent.assessment);
                    // Here -1 and -2 are passed as the width and height of the layout parameters.
                    LinearLayout.LayoutParams params = ViewUtils.createOrientedLayoutParams(questionCallback.parent.assessment.radioGroup, LinearLayout.VERTICAL, -1, -2);
                    for (int i = 0; i < clsGetRefAnswerList.size(); i++) {

                        questionCallback.parent.assessment.radioButton = new RadioButton(questionCallback.parent.assessment);
                        int[][] states = new int[][]{
                                new int[]{-android.R.attr.state_enabled}, // disabled
                                new int[]{android.R.attr.state_enabled} // enabled
                        };
                        int[] colors = new int[]{
                                R.style.CheckBoxThemeTangrat,    // disabled
                                R.style.CheckBoxThemeTangrat  // enabled
                        };

                        ColorStateList colorStateList = new ColorStateList(states, colors);
                        questionCallback.parent.assessment.radioButton.setButtonTintList(colorStateList);// set color programmatically;
                        questionCallback.parent.assessment.radioButton.invalidate();
                        questionCallback.parent.assessment.radioButton.setText(clsGetRefAnswerList.get(i).getAnswer());

                        if (questionCallback.parent.assessment.radioButton.getParent() != null) {
                            ((ViewGroup) questionCallback.parent.assessment.radioButton.getParent()).removeView(questionCallback.parent.assessment.radioButton);
                        }
                        questionCallback.parent.assessment.radioGroup.addView(questionCallback.parent.assessment.radioButton, params);

                        // Set on every pass over the same group, so the last listener set is the
                        // one kept.
                        questionCallback.parent.assessment.radioGroup.setOnCheckedChangeListener(new RadioChangeListener(this, clsGetRefAnswerList));
                    }

                    questionCallback.parent.assessment.answerContainer.addView(questionView);

                    questionCallback.parent.assessment.answerContainer.addView(questionCallback.parent.assessment.radioGroup);
                } else {
                    Log.i("type", "notype");
                }
            }
        }
    }
}
