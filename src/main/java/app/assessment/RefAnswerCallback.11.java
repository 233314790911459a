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
 * Builds the input widget for one question from its answer list; the widget kind comes from the
 * first answer's type only.
 */
public class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
    public final RefQuestionCallback refQuestion;
    public final TextView questionView;

    public RefAnswerCallback(RefQuestionCallback refQuestion, TextView questionView) {
        this.refQuestion = refQuestion;
        this.questionView = questionView;
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        Log.i("onFailure ",t.getMessage());
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefAnswer> answers = response.body();
            if (!answers.isEmpty()) {
                // The first answer decides the kind for all; case is ignored, and an unknown type
                // only logs, adding neither the question nor any widget.
                String typeanswer = answers.get(0).getType();
                if (typeanswer.equalsIgnoreCase("dropdown")) {
                    Log.i("type", typeanswer);
                    // Dropdown is built through runOnUiThread while checkbox and radio are built
                    // directly in this callback.
                    refQuestion.callback.activity.runOnUiThread(new DropdownRunnable(this, answers));
                } else if (typeanswer.equalsIgnoreCase("checkbox")) {
                    Log.i("type", typeanswer);

                    // Filled but not read after the loop.
                    CheckBox[] checkBoxes = new CheckBox[answers.size()];
                    LinearLayout layout = new LinearLayout(refQuestion.callback.activity);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    for (int i = 0; i < answers.size(); i++) {
                        // The activity field ends up pointing at the last checkbox created;
                        // earlier ones are reachable only through the layout.
                        refQuestion.callback.activity.checkBoxField = new CheckBox(refQuestion.callback.activity);
                        // Both enabled and disabled states map to the same entry, so the tint does
                        // not change with state.
                        ColorStateList colorStates = new ColorStateList(
                                new int[][]{ new int[]{ -android.R.attr.state_enabled }, new int[]{ android.R.attr.state_enabled } },
                                new int[]{R.style.CheckBoxThemeTangrat, R.style.CheckBoxThemeTangrat});

                        refQuestion.callback.activity.checkBoxField.setButtonTintList(colorStates);
                        refQuestion.callback.activity.checkBoxField.invalidate();

                        refQuestion.callback.activity.checkBoxField.setText(answers.get(i).getAnswer());
                        // Ids restart at 0 for every checkbox question, so ids repeat across
                        // questions and can clash with other views.
                        refQuestion.callback.activity.checkBoxField.setId(i);
                        refQuestion.callback.activity.checkBoxField.setTextSize(13f);
                        refQuestion.callback.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                        checkBoxes[i] = refQuestion.callback.activity.checkBoxField;

                        if (refQuestion.callback.activity.checkBoxField.getParent() != null) {
                            ((ViewGroup) refQuestion.callback.activity.checkBoxField.getParent()).removeView(refQuestion.callback.activity.checkBoxField);
                        }

                        // Add the field checkbox to the layout
                        layout.addView(refQuestion.callback.activity.checkBoxField);

                        // Set an OnCheckedChangeListener for each checkbox
                        refQuestion.callback.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxCheckedListener(this, answers));
                    }
                    // Question label goes first, then its options, keeping them together in
                    // questionLayout.
                    refQuestion.callback.activity.questionLayout.addView(questionView);
                    refQuestion.callback.activity.questionLayout.addView(layout);
                } else if (typeanswer.equalsIgnoreCase("radio")) {
                    Log.i("type", typeanswer);
                    // The activity's radioGroup is replaced per radio question, so only the latest
                    // group is held there; RadioCheckedListener compares against it.
                    refQuestion.callback.activity.radioGroup = new RadioGroup(refQuestion.callback.activity);
                    // One params object is shared by every button in this group.
                    LinearLayout.LayoutParams linearparams = ViewUtils.createOrientedLayoutParams(refQuestion.callback.activity.radioGroup,LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    for (int i = 0; i < answers.size(); i++) {

                        // Create the field radio button
                        refQuestion.callback.activity.radioButtonField = new RadioButton(refQuestion.callback.activity);
                        ColorStateList colorStates2 = new ColorStateList(
                                new int[][]{ new int[]{ -android.R.attr.state_enabled }, new int[]{ android.R.attr.state_enabled } },
                                new int[]{R.style.CheckBoxThemeTangrat, R.style.CheckBoxThemeTangrat});
                        refQuestion.callback.activity.radioButtonField.setButtonTintList(colorStates2);
                        refQuestion.callback.activity.radioButtonField.invalidate();

                        refQuestion.callback.activity.radioButtonField.setText(answers.get(i).getAnswer());
                        if (refQuestion.callback.activity.radioButtonField.getParent() != null) {
                            ((ViewGroup) refQuestion.callback.activity.radioButtonField.getParent()).removeView(refQuestion.callback.activity.radioButtonField);
                        }
                        // Add the field radio button to the radiogroup
                        refQuestion.callback.activity.radioGroup.addView(refQuestion.callback.activity.radioButtonField,linearparams);
                        // Set again on each pass; only the last listener stays, all built from the
                        // same answers list.
                        refQuestion.callback.activity.radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, answers));

                    }
                    refQuestion.callback.activity.questionLayout.addView(questionView);
                    refQuestion.callback.activity.questionLayout.addView(refQuestion.callback.activity.radioGroup);
                } else {
                    Log.i("type", "notype");
                }
            }
        }
    }
}
