package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
 * Turns the answer list for one question into a dropdown, checkboxes or a radio group, chosen by
 * the type of the first answer.
 */
public class AnswerCallback implements Callback<List<ClsGetRefAnswer>> {
    public final RefQuestionCallback refCallback;
    public final TextView questionView;

    public AnswerCallback(RefQuestionCallback refCallback, TextView menuQuestion) {
        this.refCallback = refCallback;
        this.questionView = menuQuestion;
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {

        if (response.isSuccessful()) {
            List<ClsGetRefAnswer> answerArrayList = response.body();
            // No answers means nothing is added, not even the question text.
            if (answerArrayList.isEmpty()) {

            } else {

                String type = answerArrayList.get(0).getType();
                //type condition
                if (ViewUtils.answerEqualsIgnoreCase(answerArrayList.get(0), type, "dropdown")) {
                    Log.i("type", type);
                    // The dropdown is built through runOnUiThread, while the checkbox and radio
                    // views are built directly in this callback.
                    this.refCallback.outer.activity.runOnUiThread(new DropdownBuilder(this, answerArrayList));

                } else if (type.equalsIgnoreCase("checkbox")) {
                    Log.i("type", type);
                    // This array is filled but never read afterwards.
                    CheckBox[] newCheckBoxes = new CheckBox[answerArrayList.size()];
                    LinearLayout linearLayout7 = new LinearLayout(this.refCallback.outer.activity);
                    linearLayout7.setOrientation(LinearLayout.VERTICAL);
                    for (int i2 = 0; i2 < answerArrayList.size(); i2++) {
                        //Buat checkbox baru
                        this.refCallback.outer.activity.checkBoxField = new CheckBox(this.refCallback.outer.activity);

                        // The colour list is given style resource ids as colour values, one for
                        // the disabled state and one for the enabled state.
                        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}}, new int[]{R.style.CheckBoxThemeTangrat, R.style.CheckBoxThemeTangrat});
                        this.refCallback.outer.activity.checkBoxField.setButtonTintList(colorStateList);
                        this.refCallback.outer.activity.checkBoxField.invalidate();
                        this.refCallback.outer.activity.checkBoxField.setText(answerArrayList.get(i2).getAnswer());

                        // Ids are the loop index starting at 0, so checkboxes from different
                        // questions share the same ids.
                        this.refCallback.outer.activity.checkBoxField.setId(i2);
                        this.refCallback.outer.activity.checkBoxField.setTextSize(14);
                        this.refCallback.outer.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));

                        newCheckBoxes[i2] = this.refCallback.outer.activity.checkBoxField;
                        // A checkbox created just above has no parent yet, so this removal never
                        // runs.
                        if (this.refCallback.outer.activity.checkBoxField.getParent() != null) {
                            ((ViewGroup) this.refCallback.outer.activity.checkBoxField.getParent()).removeView(this.refCallback.outer.activity.checkBoxField);
                        }

                        // Tambahkan CheckBox baru ke layout
                        linearLayout7.addView(this.refCallback.outer.activity.checkBoxField);
                        // Every checkbox gets a listener holding the whole answer list; the
                        // listener reads only the question id from its first entry.
                        this.refCallback.outer.activity.checkBoxField.setOnCheckedChangeListener(new CheckBoxListener(this, answerArrayList));
                    }
                    // The question text is added before its answers so it appears above them in
                    // the vertical container.
                    this.refCallback.outer.activity.questionContainer.addView(questionView);
                    this.refCallback.outer.activity.questionContainer.addView(linearLayout7);

                } else if (type.equalsIgnoreCase("radio")) {
                    Log.i("type", type);
                    // The activity keeps only the latest radio group, and RadioGroupListener
                    // compares against it.
                    this.refCallback.outer.activity.radioGroup = new RadioGroup(this.refCallback.outer.activity);
                    LinearLayout.LayoutParams layoutParamsRadio = ViewUtils.createOrientedLayoutParams(this.refCallback.outer.activity.radioGroup, LinearLayout.VERTICAL, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    for (int i3 = 0; i3 < answerArrayList.size(); i3++) {

                        this.refCallback.outer.activity.radioButton = new RadioButton(this.refCallback.outer.activity);

                        ColorStateList colorStateListRadio = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled}, // disabled
                                        new int[]{android.R.attr.state_enabled}  // enabled
                                },
                                new int[]{
                                        R.style.CheckBoxThemeTangrat,
                                        R.style.CheckBoxThemeTangrat
                                }
                        );

                        this.refCallback.outer.activity.radioButton.setButtonTintList(colorStateListRadio);
                        this.refCallback.outer.activity.radioButton.invalidate();

                        this.refCallback.outer.activity.radioButton.setText(answerArrayList.get(i3).getAnswer());
                        if (this.refCallback.outer.activity.radioButton.getParent() != null) {
                            ((ViewGroup) this.refCallback.outer.activity.radioButton.getParent()).removeView(this.refCallback.outer.activity.radioButton);
                        }
                        // Each button shares one LayoutParams instance with vertical, full-width
                        // settings.
                        this.refCallback.outer.activity.radioGroup.addView(this.refCallback.outer.activity.radioButton, layoutParamsRadio);
                        // The listener is set again on each pass; only the last one set stays on
                        // the group.
                        this.refCallback.outer.activity.radioGroup.setOnCheckedChangeListener(new RadioGroupListener(this, answerArrayList));

                    }
                    this.refCallback.outer.activity.questionContainer.addView(questionView);
                    this.refCallback.outer.activity.questionContainer.addView(this.refCallback.outer.activity.radioGroup);
                } else {
                    // Any other type adds no views for this question.
                    Log.i("type", "notype");
                }
            }

        }
    }
}
