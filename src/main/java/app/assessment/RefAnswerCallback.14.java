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
 * Renders the answers for one question according to the type of the first answer: dropdown,
 * checkbox or radio. The question text is added before the answer widgets so it appears directly
 * above them.
 */
public class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
    public final RefQuestionCallback refCallback;
    public final TextView parentView;
    public RefAnswerCallback(RefQuestionCallback refCallback, TextView parentView) {
        this.refCallback = refCallback;
        this.parentView = parentView;
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefAnswer> answers = response.body();
            // An empty or unknown type adds nothing, not even the question text.
            if (!answers.isEmpty()) {
                String type = answers.get(0).getType();
                if (ViewUtils.answerEqualsIgnoreCase(answers.get(0), type, "dropdown")) {
                    Log.i("type", type);
                    // The dropdown is built through runOnUiThread. The checkbox and radio branches
                    // build their views directly in this callback.
                    refCallback.masterCallback.activity.runOnUiThread(new DropdownBuilder(this,answers));
                } else if (type.equalsIgnoreCase("checkbox")) {
                    Log.i("type", type);

                    CheckBox[] checkboxes = new CheckBox[answers.size()];
                    LinearLayout layout = new LinearLayout(refCallback.masterCallback.activity);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    for (int i = 0; i< answers.size(); i++) {
                        // checkBoxField only ever points at the last checkbox built. The local
                        // array holds all of them.
                        refCallback.masterCallback.activity.checkBoxField = new CheckBox(refCallback.masterCallback.activity);

                        int[][] states = new int[][]{
                                new int[]{-android.R.attr.state_enabled},
                                new int[]{android.R.attr.state_enabled}
                        };
                        // Both states get the same entry, so enabled and disabled checkboxes tint
                        // alike. The entries are style resource ids used as color values.
                        int[] colors = new int[]{
                                R.style.CheckBoxThemeTangrat,
                                R.style.CheckBoxThemeTangrat
                        };
                        ColorStateList stateList = new ColorStateList(states, colors);

                            refCallback.masterCallback.activity.checkBoxField.setButtonTintList(stateList);
                        refCallback.masterCallback.activity.checkBoxField.invalidate();
                        refCallback.masterCallback.activity.checkBoxField.setText( answers.get(i).getAnswer());
                        // Ids run 0 to n-1 and are only unique inside this layout. Another
                        // question's checkboxes reuse the same ids.
                        refCallback.masterCallback.activity.checkBoxField.setId(i);
                            refCallback.masterCallback.activity.checkBoxField.setTextSize(17);
                        refCallback.masterCallback.activity.checkBoxField.setTextColor(Color.rgb(0,0,0));
                        checkboxes[i] = refCallback.masterCallback.activity.checkBoxField;
                        if (refCallback.masterCallback.activity.checkBoxField.getParent() != null) {
                            ((ViewGroup) refCallback.masterCallback.activity.checkBoxField.getParent()).removeView(refCallback.masterCallback.activity.checkBoxField);
                        }
                        layout.addView(refCallback.masterCallback.activity.checkBoxField);
                        // Each checkbox gets its own listener, but every listener holds the whole
                        // answer list.
                        refCallback.masterCallback.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxCheckedListener(this, answers));
                    }
                        // parentView is the question text built earlier. Adding it fails if it
                        // already has a parent.
                        refCallback.masterCallback.activity.answerLayout.addView(parentView);
                        refCallback.masterCallback.activity.answerLayout.addView(layout);

                } else if (type.equalsIgnoreCase("radio")) {
                    Log.i("type", type);
                    refCallback.masterCallback.activity.radioGroup = new RadioGroup(refCallback.masterCallback.activity);
                        // lp is shared by every radio button. The helper's name suggests it also
                        // sets the group's orientation.
                        LinearLayout.LayoutParams lp = ViewUtils.createOrientedLayoutParams(refCallback.masterCallback.activity.radioGroup, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        for (int i = 0; i< answers.size(); i++) {
                            // selectedRadioButton ends up as the last button added, not the one
                            // the user picks.
                            refCallback.masterCallback.activity.selectedRadioButton = new RadioButton(refCallback.masterCallback.activity);

                            int[][] states = new int[][]{
                                    new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_enabled}
                            };
                            int[] colors = new int[]{
                                    R.style.CheckBoxThemeTangrat,
                                    R.style.CheckBoxThemeTangrat
                            };
                            ColorStateList stateList = new ColorStateList(states, colors);

                            refCallback.masterCallback.activity.selectedRadioButton.setButtonTintList(stateList);
                            refCallback.masterCallback.activity.selectedRadioButton.invalidate();

                            refCallback.masterCallback.activity.selectedRadioButton.setText(answers.get(i).getAnswer());
                            if (refCallback.masterCallback.activity.selectedRadioButton.getParent() != null) {
                                ((ViewGroup) refCallback.masterCallback.activity.selectedRadioButton.getParent()).removeView(refCallback.masterCallback.activity.selectedRadioButton);
                            }
                            // No id is set here, so the group assigns each button a generated id.
                            // RadioCheckedListener looks the checked button up by that id.
                            refCallback.masterCallback.activity.radioGroup.addView(refCallback.masterCallback.activity.selectedRadioButton, lp);
                            // Setting the listener on every pass just replaces it. The listener
                            // set on the last pass is the one that stays.
                            refCallback.masterCallback.activity.radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, answers));
                        }

                        refCallback.masterCallback.activity.answerLayout.addView(parentView);
                        refCallback.masterCallback.activity.answerLayout.addView(refCallback.masterCallback.activity.radioGroup);



                } else
                    Log.i("type", "notype");
            }

            }
    }

}
