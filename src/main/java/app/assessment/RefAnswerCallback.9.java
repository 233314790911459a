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
 * Turns one question's answers into a dropdown, checkbox list or radio group and adds it under
 * that question's label in the shared question layout.
 */
public class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
    public final RefQuestionCallback refQuestion;
    public final TextView textView;
    public RefAnswerCallback(RefQuestionCallback callback, TextView textView) {
        this.refQuestion = callback;
        this.textView = textView;
    }
    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
        if(response.isSuccessful()){
            List<ClsGetRefAnswer> responses = response.body();
            if(!responses.isEmpty()){
                // The widget type comes from the first answer only; every answer in the list is
                // assumed to share it.
                String typeQuestion= responses.get(0).getType();
                // Matching ignores case, so "Radio" and "radio" are handled the same way.
                if (typeQuestion.equalsIgnoreCase("dropdown")) { //condition for Dropdown type
                    Log.i("type", typeQuestion);
                    // The dropdown is built through runOnUiThread, but the checkbox and radio
                    // branches change views straight from this callback.
                    refQuestion.callback.activity.runOnUiThread(new DropdownRunnable(this, responses));
                } else if (typeQuestion.equalsIgnoreCase("checkbox")){ //condition for Checkbox type
                    Log.i("type", typeQuestion);
                    CheckBox[] cb = new CheckBox[responses.size()];

                    LinearLayout ll = new LinearLayout(refQuestion.callback.activity);
                    ll.setOrientation(LinearLayout.VERTICAL);
                    for (int i = 0; i < cb.length;i++){
                        // The activity field is overwritten on every pass, so after the loop it
                        // holds only the last checkbox.
                        refQuestion.callback.activity.checkBoxField = new CheckBox(refQuestion.callback.activity);

                        int TANGRAT_THEME = R.style.CheckBoxThemeTangrat;
                        // The colour slots hold a style resource id rather than a colour value,
                        // and both the enabled and disabled states get the same entry.
                        ColorStateList tangratCheckBoxColorList = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled},
                                        new int[]{android.R.attr.state_enabled}
                                },
                                new int[]{
                                        TANGRAT_THEME,
                                        TANGRAT_THEME
                                }
                        );
                        refQuestion.callback.activity.checkBoxField.setButtonTintList(tangratCheckBoxColorList);
                        refQuestion.callback.activity.checkBoxField.invalidate();
                        refQuestion.callback.activity.checkBoxField.setText(responses.get(i).getAnswer());
                        // Ids start at 0 for each question, so checkboxes under different
                        // questions share the same ids.
                        refQuestion.callback.activity.checkBoxField.setId(i);
                        refQuestion.callback.activity.checkBoxField.setTextSize(12);
                        refQuestion.callback.activity.checkBoxField.setTextColor(Color.rgb(0,0,0));
                        cb[i] = refQuestion.callback.activity.checkBoxField;

                        if(cb[i].getParent() != null) {
                            ((ViewGroup) refQuestion.callback.activity.checkBoxField.getParent()).removeView(refQuestion.callback.activity.checkBoxField);
                        }
                        ll.addView(cb[i]);
                        // Each checkbox gets its own listener, and all of them share the same
                        // answer list.
                        cb[i].setOnCheckedChangeListener(new CheckboxCheckedListener(this, responses));
                    }

                    // The label has to be added before its options so it appears above them.
                    refQuestion.callback.activity.questionLayout.addView(textView);
                    refQuestion.callback.activity.questionLayout.addView(ll);
                } else if (typeQuestion.equalsIgnoreCase("radio")) { //condition for Radio Group type
                    Log.i("type", typeQuestion);
                    // The activity field is replaced for each radio question, so only the newest
                    // group is reachable through it.
                    refQuestion.callback.activity.radioGroup = new RadioGroup(refQuestion.callback.activity);
                    LinearLayout.LayoutParams layoutParams = ViewUtils.createOrientedLayoutParams(refQuestion.callback.activity.radioGroup, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    for (int i = 0; i < responses.size(); i++) {
                        refQuestion.callback.activity.radioButton = new RadioButton(refQuestion.callback.activity);

                        int TANGRAT_THEME = R.style.CheckBoxThemeTangrat;
                        ColorStateList tangratCheckBoxColorList = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled},
                                        new int[]{android.R.attr.state_enabled}
                                },
                                new int[]{
                                        TANGRAT_THEME,
                                        TANGRAT_THEME
                                }
                        );
                        refQuestion.callback.activity.radioButton.setButtonTintList(tangratCheckBoxColorList);
                        refQuestion.callback.activity.radioButton.invalidate();
                        // No id is set here, so RadioGroup assigns one itself; the listener looks
                        // the button up with that id.
                        refQuestion.callback.activity.radioButton.setText(responses.get(i).getAnswer());
                        if(refQuestion.callback.activity.radioButton.getParent() != null) {
                            ((ViewGroup) refQuestion.callback.activity.radioButton.getParent()).removeView(refQuestion.callback.activity.radioButton);
                        }
                        refQuestion.callback.activity.radioGroup.addView(refQuestion.callback.activity.radioButton, layoutParams);
                        // Calling this on every pass replaces the previous listener; the result is
                        // still one listener per group.
                        refQuestion.callback.activity.radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, responses));
                    }
                    refQuestion.callback.activity.questionLayout.addView(textView);
                    refQuestion.callback.activity.questionLayout.addView(refQuestion.callback.activity.radioGroup);
                } else {
                    // if type neither dropdown, checkbox, or radio
                    Log.i("type", "notype");
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
    }

}
