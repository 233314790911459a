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
 * Callback for the answer options of one question; it builds a dropdown, checkbox or radio widget
 * from the "type" of the first answer.
 */
public class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
    public final RefQuestionCallback refQuestionCallback;
    public final TextView questionView;

    public RefAnswerCallback(RefQuestionCallback refQuestionCallback, TextView questionView) {
        this.refQuestionCallback = refQuestionCallback;
        this.questionView = questionView;
    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected
     * exception occurred creating the request or processing the response.
     */
    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        // Only failures are logged here; the success path logs nothing when the response is not
        // successful.
        Log.i("onFailure " , t.getMessage());
    }

    /**
     * Invoked for a received HTTP response.
     * <p>
     * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     */
    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefAnswer> refQues = response.body();

            // An empty answer list leaves the question view unattached, so that question never
            // appears.
            if (refQues.isEmpty()) {
                // do nothing
            } else {
                String type = refQues.get(0).getType();

                if (ViewUtils.answerEqualsIgnoreCase(refQues.get(0), type, "dropdown")) {
                    Log.i("type", type);
                    // The dropdown is built on the UI thread through a Runnable; the checkbox and
                    // radio branches build their views directly inside this callback.
                    refQuestionCallback.callback.activity.runOnUiThread(new DropdownBuilder(this, refQues));
                } else if (type.equalsIgnoreCase("checkbox")) {
                    Log.i("type", type);
                    // Holds one box per answer, indexed the same as refQues.
                    CheckBox[] cb = new CheckBox[refQues.size()];

                    LinearLayout ll = new LinearLayout(refQuestionCallback.callback.activity);
                    ll.setOrientation(LinearLayout.VERTICAL);

                    for (int j = 0; j < refQues.size(); j++) {
                        refQuestionCallback.callback.activity.checkBoxField = new CheckBox(refQuestionCallback.callback.activity);
                        // Both states map to the same value, so enabled and disabled boxes share
                        // one tint.
                        ColorStateList colorStates = new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_enabled}},
                                new int[]{R.style.CheckBoxThemeTangrat, R.style.CheckBoxThemeTangrat});

                        refQuestionCallback.callback.activity.checkBoxField.setButtonTintList(colorStates);
                        refQuestionCallback.callback.activity.checkBoxField.invalidate();
                        refQuestionCallback.callback.activity.checkBoxField.setText(refQues.get(j).getAnswer());
                        // The id is the answer index, so ids 0..n-1 can repeat across the
                        // questions on the same screen.
                        refQuestionCallback.callback.activity.checkBoxField.setId(j);
                        refQuestionCallback.callback.activity.checkBoxField.setTextSize(19f);
                        refQuestionCallback.callback.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                        cb[j] = refQuestionCallback.callback.activity.checkBoxField;

                        if (cb[j].getParent() != null) {
                            ((ViewGroup) refQuestionCallback.callback.activity.checkBoxField.getParent()).removeView(refQuestionCallback.callback.activity.checkBoxField);
                        }

                        ll.addView(refQuestionCallback.callback.activity.checkBoxField);
                        // Each box gets its own listener; all of them report the first answer's
                        // question id.
                        refQuestionCallback.callback.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(this, refQues));
                    }

                    // The question label is added before its options, so the label shows above
                    // them.
                    refQuestionCallback.callback.activity.questionContainer.addView(questionView);
                    refQuestionCallback.callback.activity.questionContainer.addView(ll);
                } else if (type.equalsIgnoreCase("radio")) {
                    Log.i("type", type);
                    // The activity field is replaced by each radio response, and
                    // RadioChangeListener compares against whichever group was assigned last.
                    refQuestionCallback.callback.activity.radioGroup = new RadioGroup(refQuestionCallback.callback.activity);
                    LinearLayout.LayoutParams rparams = ViewUtils.createOrientedLayoutParams(refQuestionCallback.callback.activity.radioGroup, 1,
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    for (int p = 0; p < refQues.size(); p++) {
                        refQuestionCallback.callback.activity.radioButton = new RadioButton(refQuestionCallback.callback.activity);
                        ColorStateList rcolorStates = new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_enabled}},
                                new int[]{R.style.CheckBoxThemeTangrat, R.style.CheckBoxThemeTangrat});

                        refQuestionCallback.callback.activity.radioButton.setButtonTintList(rcolorStates);
                        refQuestionCallback.callback.activity.radioButton.invalidate();
                        refQuestionCallback.callback.activity.radioButton.setText(refQues.get(p).getAnswer());

                        if (refQuestionCallback.callback.activity.radioButton.getParent() != null) {
                            ((ViewGroup) refQuestionCallback.callback.activity.radioButton.getParent())
                                    .removeView(refQuestionCallback.callback.activity.radioButton);
                        }

                        refQuestionCallback.callback.activity.radioGroup.addView(refQuestionCallback.callback.activity.radioButton, rparams);

                        // The listener is reset on every pass, so the one from the final pass is
                        // the one that stays.
                        refQuestionCallback.callback.activity.radioGroup.setOnCheckedChangeListener(new RadioChangeListener(this, refQues));
                    }

                    refQuestionCallback.callback.activity.questionContainer.addView(questionView);
                    refQuestionCallback.callback.activity.questionContainer.addView(refQuestionCallback.callback.activity.radioGroup);
                } else {
                    Log.i("type", "notype");
                }
            }
        }
    }
}
