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
 * Renders the answers of one question as dropdown, checkbox or radio, picked from the type of the
 * first answer.
 */
public class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
    
    public final RefQuestionCallback questionCallback;
    public final TextView questionView;

    public RefAnswerCallback(RefQuestionCallback c, TextView v) {
        // questionView is the label made by RefQuestionCallback; it is added just before the
        // answer controls.
        questionCallback = c; questionView = v; }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefAnswer> clsGetRefAnswerList = response.body();
            // An empty answer list adds nothing, not even the question label.
            if (!clsGetRefAnswerList.isEmpty()) {
                String type = clsGetRefAnswerList.get(0).getType();
                // Dropdown building is posted to the UI thread; the checkbox and radio branches
                // build views directly here.
                if (ViewUtils.answerEqualsIgnoreCase(clsGetRefAnswerList.get(0), type, "dropdown")) {
                    // type dropdown
                    Log.i("type", type);
                    questionCallback.clickListener.activity.runOnUiThread(new DropdownAnswerBuilder(this, clsGetRefAnswerList));
                } else if (type.equalsIgnoreCase("checkbox")) {
                    // type checkbox
                    Log.i("type", type);

                    // Holds every checkbox made in this pass; the activity field itself keeps only
                    // the last one.
                    CheckBox[] checkBox = new CheckBox[clsGetRefAnswerList.size()];

                    LinearLayout ll = new LinearLayout(questionCallback.clickListener.activity);
                    ll.setOrientation(LinearLayout.VERTICAL);
                    for (int i = 0; i < clsGetRefAnswerList.size(); i++) {
                        questionCallback.clickListener.activity.checkBoxField = new CheckBox(questionCallback.clickListener.activity);
                        // Both states get the same entry, so the tint does not change when a box
                        // is disabled.
                        int[][] states = new int[][]{
                                new int[]{-android.R.attr.state_enabled}, //disabled
                                new int[]{android.R.attr.state_enabled} //enabled
                        };
                        int[] colors = new int[] {
                                R.style.CheckBoxThemeTangrat,
                                R.style.CheckBoxThemeTangrat
                        };
                        ColorStateList myList = new ColorStateList(states, colors);
                        questionCallback.clickListener.activity.checkBoxField.setButtonTintList(myList);
                        questionCallback.clickListener.activity.checkBoxField.invalidate();
                        
                        questionCallback.clickListener.activity.checkBoxField.setText(clsGetRefAnswerList.get(i).getAnswer()); //add the text for checkbox
                        // Ids are the list index, starting at 0, so they repeat across questions
                        // and answer lists.
                        questionCallback.clickListener.activity.checkBoxField.setId(i);
                        questionCallback.clickListener.activity.checkBoxField.setTextSize(18);
                        questionCallback.clickListener.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                        checkBox[i] = questionCallback.clickListener.activity.checkBoxField;
                        // A fresh CheckBox has no parent, so this removal runs only if the view
                        // was attached elsewhere.
                        if (checkBox[i].getParent() != null) {
                            ((ViewGroup) questionCallback.clickListener.activity.checkBoxField.getParent()).removeView(
                                    questionCallback.clickListener.activity.checkBoxField
                            );
                        }

                        ll.addView(questionCallback.clickListener.activity.checkBoxField);
                        // Every checkbox gets its own listener, and each of them reads the same
                        // answer list.
                        CheckboxAnswerListener answerListener = new CheckboxAnswerListener(this, clsGetRefAnswerList);
                        questionCallback.clickListener.activity.checkBoxField.setOnCheckedChangeListener(
                                answerListener
                        );
                    }
                    // Label first, then the box list, so the question shows above its answers.
                    questionCallback.clickListener.activity.currentQuestionLayout.addView(questionView);
                    questionCallback.clickListener.activity.currentQuestionLayout.addView(ll);
                } else if (type.equalsIgnoreCase("radio")) {
                    // type radio button
                    Log.i("type", type);
                    // A new group replaces the activity's previous one, which RadioAnswerListener
                    // reads when checking ids.
                    questionCallback.clickListener.activity.radioGroup = new RadioGroup(questionCallback.clickListener.activity);

                    // One params object is shared by all buttons; each is full width and wraps its
                    // height.
                    LinearLayout.LayoutParams params = ViewUtils.createOrientedLayoutParams(
                            questionCallback.clickListener.activity.radioGroup,
                            LinearLayout.VERTICAL,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

                    for (int i = 0; i < clsGetRefAnswerList.size(); i++) {
                        questionCallback.clickListener.activity.radioButtonField = new RadioButton(questionCallback.clickListener.activity);
                        int[][] states = new int[][]{
                                new int[]{-android.R.attr.state_enabled}, //disabled
                                new int[]{android.R.attr.state_enabled} //enabled
                        };
                        int[] colors = new int[] {
                                R.style.CheckBoxThemeTangrat,
                                R.style.CheckBoxThemeTangrat
                        };
                        ColorStateList myList = new ColorStateList(states, colors);
                        questionCallback.clickListener.activity.radioButtonField.setButtonTintList(myList);
                        questionCallback.clickListener.activity.radioButtonField.invalidate();
                        
                        // Buttons get no explicit id, so the group assigns the ids that
                        // RadioAnswerListener looks up.
                        questionCallback.clickListener.activity.radioButtonField.setText(clsGetRefAnswerList.get(i).getAnswer()); // add text
                        if (questionCallback.clickListener.activity.radioButtonField.getParent() != null) {
                            ((ViewGroup) questionCallback.clickListener.activity.radioButtonField.getParent()).removeView(
                                    questionCallback.clickListener.activity.radioButtonField
                            );
                        }


                        questionCallback.clickListener.activity.radioGroup.addView(
                                questionCallback.clickListener.activity.radioButtonField,params
                        );

                        RadioAnswerListener listener = new RadioAnswerListener(this, clsGetRefAnswerList);
                        // Each pass replaces the group's listener; only the last one stays, which
                        // is enough since all hold the same list.
                        questionCallback.clickListener.activity.radioGroup.setOnCheckedChangeListener(listener);
                    }

                    // The group must be added after all buttons so it is attached fully built.
                    questionCallback.clickListener.activity.currentQuestionLayout.addView(questionView);
                    questionCallback.clickListener.activity.currentQuestionLayout.addView(questionCallback.clickListener.activity.radioGroup);
                } else {
                    // no type on answer
                    Log.i("type", "notype");
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        // Only the message is logged; nothing is added for this question.
        Log.i("onFailure ", t.getMessage());
    }
}
