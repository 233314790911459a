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
 * Builds the answer views for one question according to the type field of its first answer:
 * dropdown, checkbox or radio. For any other type it only logs.
 */
public class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
    public final RefQuestionCallback refQuestionCallback;
    public final TextView questionView;

    public RefAnswerCallback(RefQuestionCallback refQuestionCallback, TextView questionView) {
        this.refQuestionCallback = refQuestionCallback;
        this.questionView = questionView;
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefAnswer> listData1 = response.body();
            // A null body throws here. Nothing catches it in this method.
            if (!listData1.isEmpty()) {
                // Only the first answer's type is read, so all answers of a question are assumed
                // to share that type.
                String typeAnswer = listData1.get(0).getType();
                if (typeAnswer.equalsIgnoreCase("dropdown")) {
                    Log.i("type", typeAnswer);
                    // Only the dropdown path is posted to the UI thread. The checkbox and radio
                    // paths change views directly in this callback.
                    refQuestionCallback.masterCallback.activity.runOnUiThread(new DropdownSetupRunnable(this, listData1));
                } else if (typeAnswer.equalsIgnoreCase("checkbox")) {
                    Log.i("type", typeAnswer);
                    CheckBox[] checkBoxGroup = new CheckBox[listData1.size()];
                    LinearLayout container = new LinearLayout(refQuestionCallback.masterCallback.activity);
                    container.setOrientation(LinearLayout.VERTICAL);
                    for (int j = 0; j < checkBoxGroup.length; j++) {
                        // Both states map to a style resource id and not to a colour value, so the
                        // tint uses that id's bits as if they were a colour.
                        refQuestionCallback.masterCallback.activity.checkBoxField = new CheckBox(refQuestionCallback.masterCallback.activity);                                            int[][] checkState = new int[][]{
                                new int[]{-android.R.attr.state_enabled},
                                new int[]{android.R.attr.state_enabled}
                        };

                        int[] color = new int[]{
                                R.style.CheckBoxThemeTangrat,
                                R.style.CheckBoxThemeTangrat};

                        ColorStateList myColorStateList = new ColorStateList(checkState,
                                color);

                        refQuestionCallback.masterCallback.activity.checkBoxField.setButtonTintList(myColorStateList);
                        refQuestionCallback.masterCallback.activity.checkBoxField.invalidate();


                        refQuestionCallback.masterCallback.activity.checkBoxField.setText(listData1.get(j).getAnswer());
                        // The id is the loop index 0, 1, 2, and so on, so ids repeat across
                        // questions and are not unique across the activity.
                        refQuestionCallback.masterCallback.activity.checkBoxField.setId(j);
                        refQuestionCallback.masterCallback.activity.checkBoxField.setTextSize(14);

                        refQuestionCallback.masterCallback.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                        checkBoxGroup[j] = refQuestionCallback.masterCallback.activity.checkBoxField;
                        // A box created a moment ago has no parent, so this removal only matters
                        // if the field somehow points to a view already attached.
                        if (checkBoxGroup[j].getParent() != null) {
                            ((ViewGroup) refQuestionCallback.masterCallback.activity.checkBoxField.getParent()).removeView(refQuestionCallback.masterCallback.activity.checkBoxField);
                        }

                        container.addView(refQuestionCallback.masterCallback.activity.checkBoxField);
                        // Each box gets its own listener, but all of them share one answer list
                        // for the question id.
                        refQuestionCallback.masterCallback.activity.checkBoxField.setOnCheckedChangeListener(new CheckBoxChangeListener(this, listData1));
                    }

                    // Adding questionView a second time would throw, because a view can have only
                    // one parent. Each RefAnswerCallback has its own view, which avoids this.
                    refQuestionCallback.masterCallback.activity.answerLayout.addView(questionView);
                    refQuestionCallback.masterCallback.activity.answerLayout.addView(container);
                } else if (typeAnswer.equalsIgnoreCase("radio")) {
                    Log.i("type", typeAnswer);
                    // The activity's radioGroup is replaced for each radio question.
                    // RadioChangeListener reads this field, so only the latest group is matched.
                    refQuestionCallback.masterCallback.activity.radioGroup = new RadioGroup(refQuestionCallback.masterCallback.activity);

                    // The values -1 and -2 match MATCH_PARENT and WRAP_CONTENT.
                    LinearLayout.LayoutParams lp = ViewUtils.createOrientedLayoutParams(refQuestionCallback.masterCallback.activity.radioGroup, 1, -1, -2);
                    for (int j = 0; j < listData1.size(); j++) {
                        refQuestionCallback.masterCallback.activity.radioField = new RadioButton(refQuestionCallback.masterCallback.activity);
                        int[][] checkState = new int[][]{
                                new int[]{-android.R.attr.state_enabled},
                                new int[]{android.R.attr.state_enabled}
                        };

                        int[] color = new int[]{
                                R.style.CheckBoxThemeTangrat,
                                R.style.CheckBoxThemeTangrat};

                        ColorStateList myColorStateList = new ColorStateList(checkState,
                                color);
                        refQuestionCallback.masterCallback.activity.radioField.setButtonTintList(myColorStateList);
                        refQuestionCallback.masterCallback.activity.radioField.invalidate();
                        refQuestionCallback.masterCallback.activity.radioField.setText(listData1.get(j).getAnswer());

                        if (refQuestionCallback.masterCallback.activity.radioField.getParent() != null) {
                            ((ViewGroup) refQuestionCallback.masterCallback.activity.radioField.getParent()).removeView(refQuestionCallback.masterCallback.activity.radioField);
                        }
                        // The group listener is set again on each button, and the last one set
                        // stays.
                        refQuestionCallback.masterCallback.activity.radioGroup.addView(refQuestionCallback.masterCallback.activity.radioField, lp);                                           refQuestionCallback.masterCallback.activity.radioGroup.setOnCheckedChangeListener(new RadioChangeListener(this, listData1));                                        }

                    refQuestionCallback.masterCallback.activity.answerLayout.addView(questionView);
                        refQuestionCallback.masterCallback.activity.answerLayout.addView(refQuestionCallback.masterCallback.activity.radioGroup);
                } else {
                    Log.i("type", "notype");
                }
            }
        }
    }
}
