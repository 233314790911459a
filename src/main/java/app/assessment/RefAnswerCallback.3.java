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
 * Shows the answers for one question: the type of the first answer picks dropdown, checkbox or
 * radio, and the question text view is added just before the answer widgets.
 */
public class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
    public final RefQuestionCallback refQuestion;
    public final TextView textView;

    public RefAnswerCallback(final RefQuestionCallback refQuestion, final TextView textView) {
        this.refQuestion = refQuestion;
        this.textView = textView;
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        // getMessage may be null, which Log.i does not accept.
        Log.i("onFailure ", t.getMessage());
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
        if (response.isSuccessful()) {
            final List<ClsGetRefAnswer> clsGetRefAnswerList = response.body();
            // An empty answer list adds nothing, not even the question text.
            if (!clsGetRefAnswerList.isEmpty()) {
                final String type = clsGetRefAnswerList.get(0).getType();
                if (ViewUtils.answerEqualsIgnoreCase(clsGetRefAnswerList.get(0), type, "dropdown")) {
                    Log.i("type", type);
                    // Only the dropdown path is posted to the UI thread; the checkbox and radio
                    // paths change views directly in this callback.
                    this.refQuestion.master.activity.runOnUiThread(new DropdownBuilderRunnable(this, clsGetRefAnswerList));
                } else if (type.equalsIgnoreCase("checkbox")) {
                    Log.i("type", type);
                    // One checkbox per answer; each is also stored in the activity's
                    // checkBoxField, which ends up holding the last one.
                    final CheckBox[] checkBoxes = new CheckBox[clsGetRefAnswerList.size()];
                    final LinearLayout llcb = new LinearLayout(this.refQuestion.master.activity);
                    llcb.setOrientation(LinearLayout.VERTICAL);

                    for (int i = 0; i < checkBoxes.length; i++) {
                        this.refQuestion.master.activity.checkBoxField = new CheckBox(this.refQuestion.master.activity);
                        final ColorStateList csl = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled}, //disabled
                                        new int[]{android.R.attr.state_enabled} //enabled
                                },
                                new int[]{
                                        R.style.CheckBoxThemeTangrat,
                                        R.style.CheckBoxThemeTangrat
                                }
                        );
                        this.refQuestion.master.activity.checkBoxField.setButtonTintList(csl);
                        this.refQuestion.master.activity.checkBoxField.invalidate();
                        this.refQuestion.master.activity.checkBoxField.setText(clsGetRefAnswerList.get(i).getAnswer());
                        // Ids are list indexes, 0 to size minus one, so they repeat across
                        // questions.
                        this.refQuestion.master.activity.checkBoxField.setId(i);
                        this.refQuestion.master.activity.checkBoxField.setTextSize(17f);
                        this.refQuestion.master.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                        checkBoxes[i] = this.refQuestion.master.activity.checkBoxField;
                        // A new CheckBox has no parent yet, so this branch only matters if that
                        // changes.
                        if (null != this.refQuestion.master.activity.checkBoxField.getParent()) {
                            final ViewGroup vg = (ViewGroup) this.refQuestion.master.activity.checkBoxField.getParent();
                            vg.removeView(this.refQuestion.master.activity.checkBoxField);
                        }
                        llcb.addView(this.refQuestion.master.activity.checkBoxField);
                        // Each box gets its own listener, but all of them save under the first
                        // answer's question id.
                        this.refQuestion.master.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(this, clsGetRefAnswerList));
                    }
                    // The question text goes in before the answer block so it shows above it.
                    this.refQuestion.master.activity.questionItemLayout.addView(textView);
                    this.refQuestion.master.activity.questionItemLayout.addView(llcb);
                } else if (type.equalsIgnoreCase("radio")) {
                    Log.i("type", type);
                    this.refQuestion.master.activity.answerRadioGroup = new RadioGroup(this.refQuestion.master.activity);
                    // The params are made once and used for every button in the group.
                    final LinearLayout.LayoutParams lp = ViewUtils.createOrientedLayoutParams(this.refQuestion.master.activity.answerRadioGroup, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int j = clsGetRefAnswerList.size();
                    for (int i = 0; i < j; i++) {
                        // Buttons get no explicit id; the group's change listener looks the
                        // checked one up by id.
                        this.refQuestion.master.activity.radioButtonField = new RadioButton(this.refQuestion.master.activity);
                        final ColorStateList csl = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled}, //disabled
                                        new int[]{android.R.attr.state_enabled} //enabled
                                },
                                new int[]{
                                        R.style.CheckBoxThemeTangrat,
                                        R.style.CheckBoxThemeTangrat
                                }
                        );
                        this.refQuestion.master.activity.radioButtonField.setButtonTintList(csl);
                        this.refQuestion.master.activity.radioButtonField.invalidate();
                        this.refQuestion.master.activity.radioButtonField.setText(clsGetRefAnswerList.get(i).getAnswer());
                        if (null != this.refQuestion.master.activity.radioButtonField.getParent()) {
                            final ViewGroup vg = (ViewGroup) this.refQuestion.master.activity.radioButtonField.getParent();
                            vg.removeView(this.refQuestion.master.activity.radioButtonField);
                        }
                        this.refQuestion.master.activity.answerRadioGroup.addView(this.refQuestion.master.activity.radioButtonField, lp);
                        // Setting the listener inside the loop replaces it each pass; the last one
                        // set stays.
                        this.refQuestion.master.activity.answerRadioGroup.setOnCheckedChangeListener(new RadioChangeListener(this, clsGetRefAnswerList));
                    }
                    this.refQuestion.master.activity.questionItemLayout.addView(textView);
                    this.refQuestion.master.activity.questionItemLayout.addView(this.refQuestion.master.activity.answerRadioGroup);
                } else {
                    Log.i("type", "notype");
                }
            }
        }
    }
}
