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
 * Builds the answer widget for one question from the answer list and adds the question title and
 * that widget to the activity's question layout.
 */
public class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>>  {
    public final RefQuestionCallback parent;
    public final TextView questionView;

    public RefAnswerCallback(RefQuestionCallback parent, TextView question) {
        this.parent = parent;
        this.questionView = question;
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
        if (!response.isSuccessful()) {
            return;
        }

        List<ClsGetRefAnswer> listRefQuestion = response.body();
        if (listRefQuestion.isEmpty()) {
            return;
        }

        // The first answer's type decides the widget for the whole list; matching ignores case,
        // and any other type adds nothing, not even the title.
        String type = listRefQuestion.get(0).getType();
        if (type.equalsIgnoreCase("dropdown")) {
            Log.i("type", type);
            // Dropdown work is posted to the UI thread, while the checkbox and radio branches
            // build their views directly in this callback.
            parent.callback.assessment.runOnUiThread(new AnswerSpinnerRunnable(this, listRefQuestion));
        } else if (type.equalsIgnoreCase("checkbox")) {
            Log.i("type", type);
            CheckBox[] checkBoxes = new CheckBox[listRefQuestion.size()];
            LinearLayout checkboxLayout = new LinearLayout(parent.callback.assessment);
            checkboxLayout.setOrientation(LinearLayout.VERTICAL);

            for (int i = 0; i < listRefQuestion.size(); i++) {
                // The activity field is overwritten on each pass, so afterwards it holds only the
                // last checkbox of the last question handled.
                parent.callback.assessment.answerCheckBox = new CheckBox(parent.callback.assessment);
                // The colour slots hold style resource ids, so each id is read as a colour value.
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_enabled}, // disabled
                                new int[]{android.R.attr.state_enabled} // enabled
                        },
                        new int[]{
                                R.style.CheckBoxThemeTangrat, // disabled
                                R.style.CheckBoxThemeTangrat  // enabled
                        }
                );
                parent.callback.assessment.answerCheckBox.setButtonTintList(colorStateList);
                parent.callback.assessment.answerCheckBox.invalidate();
                parent.callback.assessment.answerCheckBox.setText(listRefQuestion.get(i).getAnswer());
                // Ids run from 0 upward, and every checkbox question reuses the same ids.
                parent.callback.assessment.answerCheckBox.setId(i);

                final int text_size = 19;
                parent.callback.assessment.answerCheckBox.setTextSize(text_size);
                parent.callback.assessment.answerCheckBox.setTextColor(Color.rgb(0, 0, 0));
                checkBoxes[i] = parent.callback.assessment.answerCheckBox;
                if (parent.callback.assessment.answerCheckBox.getParent() != null) {
                    ((ViewGroup) parent.callback.assessment.answerCheckBox.getParent()).removeView(parent.callback.assessment.answerCheckBox);
                }
                checkboxLayout.addView(parent.callback.assessment.answerCheckBox);
                // Every checkbox gets its own listener, but they all share the same answer list.
                parent.callback.assessment.answerCheckBox.setOnCheckedChangeListener(new CheckboxCheckedListener(this, listRefQuestion));
            }

            parent.callback.assessment.questionLayout.addView(questionView);
            parent.callback.assessment.questionLayout.addView(checkboxLayout);
        } else if (type.equalsIgnoreCase("radio")) {
            Log.i("type", type);
            // Replaces the activity's radio group field, so the radio listener always compares
            // against the group built most recently.
            parent.callback.assessment.answerRadioGroup = new RadioGroup(parent.callback.assessment); //create the RadioGroup
            LinearLayout.LayoutParams layoutParams = ViewUtils.createOrientedLayoutParams(parent.callback.assessment.answerRadioGroup, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < listRefQuestion.size(); i++) {
                parent.callback.assessment.answerRadioButton = new RadioButton(parent.callback.assessment); // create the RadioButton
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_enabled}, // disabled
                                new int[]{android.R.attr.state_enabled} // enabled
                        },
                        new int[]{
                                R.style.CheckBoxThemeTangrat, // disabled
                                R.style.CheckBoxThemeTangrat  // enabled
                        }
                );
                parent.callback.assessment.answerRadioButton.setButtonTintList(colorStateList);
                parent.callback.assessment.answerRadioButton.invalidate();
                parent.callback.assessment.answerRadioButton.setText(listRefQuestion.get(i).getAnswer());
                if (parent.callback.assessment.answerRadioButton.getParent() != null) {
                    ((ViewGroup) parent.callback.assessment.answerRadioButton.getParent()).removeView(parent.callback.assessment.answerRadioButton);
                }
                parent.callback.assessment.answerRadioGroup.addView(parent.callback.assessment.answerRadioButton, layoutParams);

                // Set again on each pass; only the last listener stays, and it is equal to all the
                // earlier ones.
                parent.callback.assessment.answerRadioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, listRefQuestion));
            }

            parent.callback.assessment.questionLayout.addView(questionView);
            parent.callback.assessment.questionLayout.addView(parent.callback.assessment.answerRadioGroup);
        } else {
            Log.i("type", "notype");
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
    }
}
