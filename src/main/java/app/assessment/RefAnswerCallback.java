/*
 * Turns the answers for one question into input widgets. The first answer's type picks a dropdown,
 * a checkbox list or a radio group, and for a recognised type the question's TextView is added to
 * the layout, followed by the widget. Each widget gets a listener that reports a choice back to
 * the activity. The layout is copied in the constructor because RefQuestionCallback assigns a new
 * activity questionLayout for every question in its loop. Failures are only logged.
 */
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

public class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
    public final RefQuestionCallback refQuestionCallback;
    /**
     * The question's own TextView, which is added to questionLayout only once answers arrive,
     * ahead of the answer widget.
     */
    public final TextView questionView;
    public final ViewGroup questionLayout;

    public RefAnswerCallback(RefQuestionCallback refQuestionCallback, TextView questionView) {
        this.refQuestionCallback = refQuestionCallback;
        this.questionView = questionView;
        this.questionLayout = refQuestionCallback.masterCallback.assessmentActivity.questionLayout;
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        // getMessage() may be null, and Log.i rejects a null message with an exception, so it goes through String.valueOf.
        Log.i("onFailure ", String.valueOf(t.getMessage()));
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call,
                           Response<List<ClsGetRefAnswer>> response) {

        // An unsuccessful response is ignored without logging.
        if (response.isSuccessful()) {

            // A successful response with a null body adds nothing.
            List<ClsGetRefAnswer> answer = response.body();

            if (answer != null && !answer.isEmpty()) {

                // Only the first answer's type is read, so every answer in the list is drawn as
                // the same kind of widget as the first, whatever its own type.
                String type = answer.get(0).getType();

                if (ViewUtils.answerEqualsIgnoreCase(answer.get(0), type, "dropdown")) {

                    Log.i("type", type);

                    // The dropdown is built in a Runnable posted with runOnUiThread, while the
                    // checkbox and radio branches build their views directly in this method.
                    refQuestionCallback.masterCallback.assessmentActivity.runOnUiThread(
                            new DropdownRunnable(this, answer));

                } else if (type.equalsIgnoreCase("checkbox")) {
                    Log.i("type", type);

                    final CheckBox[] checkbox = new CheckBox[answer.size()];
                    // All boxes go into one vertical LinearLayout, so they stack under the
                    // question text as a single child of questionLayout.
                    LinearLayout layoutcheckbox = new LinearLayout(refQuestionCallback.masterCallback.assessmentActivity);
                    layoutcheckbox.setOrientation(LinearLayout.VERTICAL);

                    for (int i = 0; i < answer.size(); i++) {

                        // The activity's checkBoxField is overwritten by each new box, so after
                        // the loop it holds the last box of the last list built.
                        refQuestionCallback.masterCallback.assessmentActivity.checkBoxField =
                                new CheckBox(refQuestionCallback.masterCallback.assessmentActivity);
                        // With one colour for both states, enabling or disabling a box does not
                        // change its tint.
                        int[][] states = new int[][]{
                                new int[]{-android.R.attr.state_enabled}, // disabled
                                new int[]{android.R.attr.state_enabled}  // enabled
                        };

                        // Both entries are the accent colour of CheckBoxThemeTangrat.
                        int tint = refQuestionCallback.masterCallback.assessmentActivity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                        int[] colors = new int[]{

                                tint,
                                tint

                        };

                        ColorStateList myList = new ColorStateList(states, colors);
                        refQuestionCallback.masterCallback.assessmentActivity.checkBoxField.setButtonTintList(myList);

                        refQuestionCallback.masterCallback.assessmentActivity.checkBoxField.invalidate();
                        refQuestionCallback.masterCallback.assessmentActivity.checkBoxField.setText(answer.get(i).getAnswer());
                        // Ids are the answer positions 0, 1, 2 and so on, numbered afresh for each
                        // list.
                        refQuestionCallback.masterCallback.assessmentActivity.checkBoxField.setId(i);
                        refQuestionCallback.masterCallback.assessmentActivity.checkBoxField.setTextSize(13);
                        refQuestionCallback.masterCallback.assessmentActivity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                        checkbox[i] = refQuestionCallback.masterCallback.assessmentActivity.checkBoxField;

                        if ((refQuestionCallback.masterCallback.assessmentActivity.checkBoxField.getParent()) != null) {

                            ((ViewGroup) refQuestionCallback.masterCallback.assessmentActivity.checkBoxField.getParent())
                                    .removeView(refQuestionCallback.masterCallback.assessmentActivity.checkBoxField);

                        }

                        layoutcheckbox.addView(refQuestionCallback.masterCallback.assessmentActivity.checkBoxField);

                        // Each box gets its own listener, and all of them share the full answer
                        // list, so any box reports the same question id.
                        refQuestionCallback.masterCallback.assessmentActivity.checkBoxField
                                .setOnCheckedChangeListener(new CheckboxChangeListener(this, answer));

                    }

                    // Adds to the questionLayout that was current when this callback was created.
                    questionLayout.addView(questionView);
                    questionLayout.addView(layoutcheckbox);

                } else if (type.equalsIgnoreCase("radio")) {

                    Log.i("type", type);
                    // A new group is stored on the activity for each radio question, and the loop
                    // adds buttons and the listener to it, so this assignment must come before the
                    // loop.
                    refQuestionCallback.masterCallback.assessmentActivity.answerRadioGroup = new RadioGroup(refQuestionCallback.masterCallback.
                            assessmentActivity);
                    // The same params instance is passed to every addView call below.
                    LinearLayout.LayoutParams params = ViewUtils.
                            createOrientedLayoutParams(refQuestionCallback.masterCallback.assessmentActivity.answerRadioGroup,
                                    LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);

                    for (int i = 0; i < answer.size(); i++) {

                        // A fresh button is made for each answer, and the activity's
                        // answerRadioButton ends up holding the last one added.
                        refQuestionCallback.masterCallback.assessmentActivity.answerRadioButton = new RadioButton(refQuestionCallback.masterCallback.assessmentActivity);

                        int[][] states = new int[][]{
                                new int[]{-android.R.attr.state_enabled}, // disabled
                                new int[]{android.R.attr.state_enabled}  // enabled
                        };

                        // getColor(0, 0) falls back to 0, a fully transparent colour, if the style
                        // does not define colorAccent.
                        int tint = refQuestionCallback.masterCallback.assessmentActivity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                        int[] colors = new int[]{

                                tint,
                                tint

                        };

                        ColorStateList myList = new ColorStateList(states, colors);
                        refQuestionCallback.masterCallback.assessmentActivity.answerRadioButton.setButtonTintList(myList);
                        refQuestionCallback.masterCallback.assessmentActivity.answerRadioButton.invalidate();
                        refQuestionCallback.masterCallback.assessmentActivity.answerRadioButton.setText(answer.get(i).getAnswer());

                        if ((refQuestionCallback.masterCallback.assessmentActivity.answerRadioButton.getParent()) != null) {

                            ((ViewGroup) refQuestionCallback.masterCallback.
                                    assessmentActivity.answerRadioButton.getParent()).removeView(refQuestionCallback.masterCallback.assessmentActivity.answerRadioButton);

                        }

                        // Buttons get no explicit id, so RadioGroup assigns each one an id when it
                        // is added, and that is the checkedId RadioChangeListener later receives.
                        refQuestionCallback.masterCallback.assessmentActivity.answerRadioGroup.addView(refQuestionCallback.masterCallback.
                                assessmentActivity.answerRadioButton,

                                params);

                        refQuestionCallback.masterCallback.assessmentActivity.answerRadioGroup.setOnCheckedChangeListener(
                                new RadioChangeListener(this, answer));
                    }

                    questionLayout.addView(questionView);
                    questionLayout.addView(refQuestionCallback.masterCallback.
                            assessmentActivity.answerRadioGroup);

                } else {
                    // An unknown type adds neither the question text nor any widget.
                    Log.i("type", "notype");
                }
            }
        }
    }
}
