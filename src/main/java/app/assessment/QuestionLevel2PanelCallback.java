/*
 * Builds card 14's follow-up questions from a master-question response and places them in
 * level2Layout14. It chains three Retrofit calls in nested callbacks, each made only from the
 * success path of the one before. The master row yields a question id, that id yields the
 * questions, and each question id yields its answers. The type of the first answer row picks a
 * spinner, a column of checkboxes or a radio group for that question. Chosen answers are kept as
 * text in hidden views on the activity, and several widget fields of the activity are overwritten
 * on every response.
 */
package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.text.ViewUtils;
import com.calnovik.onepama.R;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Same flow as QuestionLevel2Callback, but it writes into card 14's level areas (level2Layout14, level3Layout14)
 * and the panel*AnswerView fields. It still shares the dropdown, checkbox and radio fields with that
 * class, so whichever response arrives later takes those fields over.
 */
public class QuestionLevel2PanelCallback implements Callback<List<ClsGetMasterQuestion>> {
    /**
     * The activity whose panel containers, widget fields and hidden answer views are read and
     * written here.
     */
    public final TangratAssesmentHarian activity;
    /**
     * Matched, ignoring case, against k_level1 of the first master row before the follow-up
     * question is fetched.
     */
    public final String level1Key;

    public QuestionLevel2PanelCallback(TangratAssesmentHarian activity, String level1Key) {
        this.activity = activity; this.level1Key = level1Key;
    }

    /**
     * Only a successful response is handled; failures (with a short notice) and error codes leave
     * the panel as it was.
     * Visibility is set before the empty check, so an empty result shows a cleared panel.
     */
    @Override public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> listquestion = response.body();
            // A null body returns at once, before the panel's visibility or content is changed.
            if (listquestion == null) return;
            activity.level2Layout14.setVisibility(View.VISIBLE);
            activity.level2Layout14.setOrientation(LinearLayout.VERTICAL);
            if (listquestion.isEmpty()) {
                Log.e("level2question", "kosong");
                activity.level2Layout14.removeAllViews();
                // level3Layout14 is emptied along with the level-2 panel, so nothing from a
                // previous answer remains below it.
                activity.level3Layout14.removeAllViews();
            } else {
                // Only the first master row is used. A level2 of 0 clears both panel containers;
                // a key that does not match skips everything, and then the earlier panel content stays.
                int level2 = listquestion.get(0).getLevel2();
                String k_level1 = listquestion.get(0).getK_level1();
                Log.e("level2question", String.valueOf(listquestion.get(0).getLevel2()));
                // Example: level2 = 7 with k_level1 "XY" and level1Key "xy" matches and requests
                // question 7. With level1Key "xz" neither branch runs, and only the visibility and
                // orientation set above take effect.
                if (level2 != 0 && k_level1.equalsIgnoreCase(level1Key)) {
                    // The token from securePrefs is sent with the level2 value used as the
                    // question id.
                    ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"),
                            listquestion.get(0).getLevel2()).enqueue(new Callback<List<ClsGetRefQuestion>>() {

                        // Handles the question list. Null bodies and unsuccessful codes return
                        // without changing the panel.
                        @Override public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
                            if (response.isSuccessful()) {
                                List<ClsGetRefQuestion> listQuestion = response.body();
                                if (listQuestion == null) return;
                                if (listQuestion.isEmpty()) {
                                    Log.e("level2question", "kosong");
                                    activity.level2Layout14.removeAllViews();
                                    activity.level3Layout14.removeAllViews();
                                } else {
                                    // The first question's text is read only for the log; every
                                    // question in the list gets its own layout in the loop.
                                    String question = listQuestion.get(0).getQuestion();
                                    listQuestion.get(0).getId_question();
                                    Log.e("level2question", question);
                                    // For each question a new TextView and LinearLayout are
                                    // created and an answer request is sent. Views are added to
                                    // that layout only from the answer callback.
                                    for (int i = 0; i < listQuestion.size(); i++) {
                                        final TextView question_text = new TextView(activity);
                                        // activity.questionLayout is reassigned on each pass, so
                                        // once the loop ends it holds the layout of the last
                                        // question.
                                        activity.questionLayout = new LinearLayout(activity);
                                        activity.questionLayout.setOrientation(LinearLayout.VERTICAL);
                                        // The answer callback uses this captured local rather than
                                        // the activity field, which by then refers to a later
                                        // question's layout.
                                        final LinearLayout questionLayout = activity.questionLayout;
                                        // Fills and logs the question text; detaches the view if it already has a parent
                                        if (ViewUtils.logQuestionParent((ClsGetRefQuestion) ViewUtils.logQuestionAndGet(
                                                (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(listQuestion.get(i), question_text,
                                                        listQuestion, i),
                                                "menu question", listQuestion, i),
                                                "menu idquestion", question_text) != null) {
                                            ((ViewGroup) question_text.getParent()).removeView(question_text);
                                        }
                                        // This request is keyed by the id of question i. The
                                        // response comes in after the layout is attached below,
                                        // and the widgets are filled into it later.
                                        ServiceTangrat.getRetrofit().getAnswerbyQuestion(activity.securePrefs.getString("token"),
                                                listQuestion.get(i).getId_question()).enqueue(new Callback<List<ClsGetRefAnswer>>() {
                                            // Acts only on a successful, non-empty answer list.
                                            // The type of answer 0 selects one widget kind for
                                            // every answer of the question.
                                            @Override public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
                                                if (response.isSuccessful()) {
                                                    final List<ClsGetRefAnswer> listanswer = response.body();
                                                    if (listanswer != null && !listanswer.isEmpty()) {
                                                        String type = listanswer.get(0).getType();
                                                        // The dropdown match goes through ViewUtils; the
                                                        // checkbox and radio matches below call
                                                        // equalsIgnoreCase on type.
                                                        if (ViewUtils.answerEqualsIgnoreCase(listanswer.get(0), type, "dropdown")) {
                                                            Log.i("type", type);
                                                            // Only the dropdown branch wraps its work in
                                                            // runOnUiThread; the other two branches create their
                                                            // views directly in the callback.
                                                            activity.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    try {
                                                                        activity.dropdownSpinner = new Spinner(activity);
                                                                        activity.dropdownItems = new ArrayList<String>();
                                                                        // The adapter wraps the still-empty dropdownItems
                                                                        // list. The loop fills that same list and
                                                                        // notifyDataSetChanged afterwards lets the spinner
                                                                        // show the entries.
                                                                        activity.dropdownAdapter = new ArrayAdapter<String>(activity,
                                                                                android.R.layout.simple_list_item_1, activity.dropdownItems);
                                                                        // SRC_ATOP draws colorPrimary only over the existing
                                                                        // pixels of the spinner's background.
                                                                        activity.dropdownSpinner.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                                                                        activity.dropdownSpinner.setAdapter(activity.dropdownAdapter);
                                                                        // Answers become spinner entries in list order, so
                                                                        // entry i is the text of listanswer index i.
                                                                        for (int i = 0; i < listanswer.size(); i++) {
                                                                            Log.e("answerdropdown", listanswer.get(i).getAnswer());
                                                                            activity.dropdownItems.add(listanswer.get(i).getAnswer());
                                                                            // setOnItemSelectedListener runs once per answer,
                                                                            // each call replacing the last. The listeners are
                                                                            // alike, so the one set last is the one kept.
                                                                            activity.dropdownSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                                                                                @Override
                                                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                                                    Object item = parent.getItemAtPosition(position);
                                                                                    Log.e("itemanswer", String.valueOf(item.toString()));

                                                                                    activity.panelDropdownAnswerView.setVisibility(View.INVISIBLE);
                                                                                    // The chosen entry's text goes into the hidden panel
                                                                                    // dropdown view, replacing the previous choice.
                                                                                    activity.panelDropdownAnswerView.setText(item.toString());
                                                                                }

                                                                                @Override
                                                                                public void onNothingSelected(AdapterView<?> parent) {
                                                                                }
                                                                            });

                                                                        }
                                                                        activity.dropdownAdapter.notifyDataSetChanged();

                                                                        // Both views are added only after the spinner is
                                                                        // filled. An exception before this point is only
                                                                        // logged by the catch below and leaves the question
                                                                        // without any views.
                                                                        questionLayout.addView(question_text);
                                                                        questionLayout.addView(activity.dropdownSpinner);
                                                                    } catch (Exception e) {
                                                                        ViewUtils.printStackAndLogError(e, "exceptionanswer");
                                                                    }
                                                                }
                                                            });
                                                        } else if (type.equalsIgnoreCase("checkbox")) {
                                                            Log.i("type", type);
                                                            int size = listanswer.size();
                                                            // One slot per answer; every listener in this
                                                            // question captures the same array so it can check
                                                            // the other boxes.
                                                            CheckBox checkBoxs[] = new CheckBox[size];
                                                            LinearLayout layout = new LinearLayout(activity);
                                                            layout.setOrientation(LinearLayout.VERTICAL);

                                                            for (int i = 0; i < size; i++) {
                                                                // Only the last checkbox is left in checkBoxField;
                                                                // checkBoxs is filled for the listener.
                                                                activity.checkBoxField = new CheckBox(activity);

                                                                // Index 0 of the requested attributes is colorAccent
                                                                // from CheckBoxThemeTangrat; getColor falls back to
                                                                // 0 when the style lacks it.
                                                                int tint = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                                // Both the disabled and the enabled state get the
                                                                // same tint, so the box color does not change with
                                                                // its enabled state.
                                                                final ColorStateList colorStateList = new ColorStateList(
                                                                        new int[][]{
                                                                                new int[]{-android.R.attr.state_enabled},
                                                                                new int[]{android.R.attr.state_enabled}
                                                                        },
                                                                        new int[]{
                                                                                tint,
                                                                                tint,
                                                                        }
                                                                );
                                                                activity.checkBoxField.setButtonTintList(colorStateList);
                                                                activity.checkBoxField.invalidate();
                                                                activity.checkBoxField.setText(listanswer.get(i).getAnswer());
                                                                // Each box's id is its answer index, for example 0,
                                                                // 1 and 2 for three answers. The numbering starts
                                                                // again at 0 for every question.
                                                                activity.checkBoxField.setId(i);
                                                                // One-argument setTextSize is in scaled pixels, so
                                                                // 12 grows with the user's font scale; the panel
                                                                // uses a smaller size than the main container.
                                                                activity.checkBoxField.setTextSize(12);
                                                                activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                                                                // The array slot is filled before the listener is
                                                                // set, and the loop completes before any user tap,
                                                                // so every listener sees all boxes.
                                                                checkBoxs[i] = activity.checkBoxField;
                                                                if (activity.checkBoxField.getParent() != null) {
                                                                    ((ViewGroup) activity.checkBoxField.getParent()).removeView(activity.checkBoxField);
                                                                }
                                                                layout.addView(activity.checkBoxField);

                                                                // A separate listener per box. All of them share
                                                                // checkBoxs and write to the single
                                                                // panelCheckBoxAnswerView.
                                                                activity.checkBoxField.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                                                                    @Override
                                                                    public void onCheckedChanged(CompoundButton checkBoxField, boolean isChecked) {
                                                                        // The hidden panel view stores the text of the box
                                                                        // checked most recently; unchecking that box replaces
                                                                        // it with another checked box, or clears it.
                                                                        if (isChecked) {
                                                                            // The stored text comes from ViewUtils.logButtonText
                                                                            // for the box that was just checked.
                                                                            String spinner_h = ViewUtils.logButtonText(checkBoxField, "itemanswer");

                                                                            activity.panelCheckBoxAnswerView.setVisibility(View.INVISIBLE);
                                                                            activity.panelCheckBoxAnswerView.setText(spinner_h);
                                                                        } else {
                                                                            Log.i("itemanswer", "kosong");
                                                                            // Example: boxes P, Q and R are checked in the order
                                                                            // R, P, Q, so "Q" is stored. Unchecking Q leaves P
                                                                            // and R checked, and the scan stores "R", the last
                                                                            // checked box in array order. Unchecking a box other
                                                                            // than the stored one changes nothing.
                                                                            if (activity.panelCheckBoxAnswerView.getText().toString().equals(checkBoxField.getText().toString())) {
                                                                                String remaining = "";
                                                                                for (CheckBox other : checkBoxs) {
                                                                                    if (other != null && other.isChecked()) {
                                                                                        remaining = other.getText().toString();
                                                                                    }
                                                                                }
                                                                                // With no box still checked, remaining is empty and
                                                                                // the panel view is cleared.
                                                                                activity.panelCheckBoxAnswerView.setText(remaining);
                                                                            }
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                            // Text and boxes go into this question's captured
                                                            // layout, not into activity.questionLayout.
                                                            questionLayout.addView(question_text);
                                                            questionLayout.addView(layout);
                                                        } else if (type.equalsIgnoreCase("radio")) {
                                                            Log.i("type", type);
                                                            // Each radio answer response creates a new group in
                                                            // this field, so with several radio questions it
                                                            // refers to the group handled last.
                                                            activity.radioGroup = new RadioGroup(activity);
                                                            // One params object is built by ViewUtils, vertical,
                                                            // full width and wrapped height, and it is shared by
                                                            // every button of the group.
                                                            LinearLayout.LayoutParams layoutParams =
                                                                    ViewUtils.createOrientedLayoutParams(activity.radioGroup, LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                                            for (int i = 0; i < listanswer.size(); i++) {
                                                                // The buttons get no explicit id; the ids reported
                                                                // to the listener are the ones the group assigns as
                                                                // they are added.
                                                                activity.radioButton = new RadioButton(activity);
                                                                int tint = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                                final ColorStateList colorStateList = new ColorStateList(
                                                                        new int[][]{
                                                                                new int[]{-android.R.attr.state_enabled},
                                                                                new int[]{android.R.attr.state_enabled}
                                                                        },
                                                                        new int[]{
                                                                                tint,
                                                                                tint,
                                                                        }
                                                                );
                                                                activity.radioButton.setButtonTintList(colorStateList);
                                                                activity.radioButton.invalidate();
                                                                activity.radioButton.setText(listanswer.get(i).getAnswer());
                                                                //Add item radioButton to the radioGroup
                                                                if (activity.radioButton.getParent() != null) {
                                                                    ((ViewGroup) activity.radioButton.getParent()).removeView(activity.radioButton);
                                                                }
                                                                activity.radioGroup.addView(activity.radioButton, layoutParams);
                                                                // Set once per button, each call replacing the
                                                                // previous group listener. All are identical, so the
                                                                // last one remains.
                                                                activity.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                                    @Override
                                                                    public void onCheckedChanged(RadioGroup checkedId, int typeanswer) {
                                                                        // The id is compared with the checked id of the
                                                                        // group that fired.
                                                                        if (typeanswer == checkedId.getCheckedRadioButtonId()) {
                                                                            Log.i("checkedId", String.valueOf(typeanswer));
                                                                            // This will get the radiobutton that has changed in its check state
                                                                            activity.selectedRadioButton = (RadioButton) checkedId.findViewById(typeanswer);
                                                                            String answer = ViewUtils.logRadioText(activity.selectedRadioButton, "selectedRbText");

                                                                            activity.panelRadioAnswerView.setVisibility(View.INVISIBLE);
                                                                            // The hidden panel radio view keeps only the most
                                                                            // recent choice from any radio question of the
                                                                            // panel.
                                                                            activity.panelRadioAnswerView.setText(answer);
                                                                        } else {
                                                                            Log.i("checkedId", "data kosong");
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                            //Add the answer type to level2PanelLayout
                                                            questionLayout.addView(question_text);
                                                            // The group is added only after all its buttons are
                                                            // in place, following the question text in the
                                                            // captured layout.
                                                            questionLayout.addView(activity.radioGroup);
                                                        } else {
                                                            // Types other than the three handled ones only log;
                                                            // the question gets neither text nor widgets.
                                                            Log.i("type", "notype");
                                                        }
                                                    }
                                                }
                                            }

                                            @Override public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
                                                // A failed answer call is only logged, with
                                                // String.valueOf giving "null" for a missing
                                                // message, and the question gets no views.
                                                Log.i("onFailure ", String.valueOf(t.getMessage()));
                                            }
                                        });
                                    }
                                    // Both branches leave level2Layout14 with exactly one child,
                                    // the last question's layout. Removing first drops the content
                                    // of an earlier response.
                                    if (activity.level2Layout14.getChildCount() > 0) {
                                        activity.level2Layout14.removeAllViews();
                                        activity.level2Layout14.addView(activity.questionLayout);
                                    } else {
                                        activity.level2Layout14.addView(activity.questionLayout);
                                    }
                                }
                            }
                        }

                        @Override public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
                            // A failed question call shows a short toast and leaves the panel
                            // untouched.
                            Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (level2 == 0) {
                    // Reached only when level2 is 0; a nonzero level2 with a non-matching key runs
                    // neither branch.
                    activity.level2Layout14.removeAllViews();
                    activity.level3Layout14.removeAllViews();
                }
            }
        }
    }

    /**
     * A failed master call shows a short toast, using the activity as the context.
     */
    @Override public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }
}
