/*
 * Loads a second-level assessment question set into the activity's views through three chained
 * Retrofit requests. The first entry of the master response supplies a question id and a level
 * key. When the id is non-zero and the key matches level1Name ignoring case, the questions for
 * that id are fetched, and then each question's answers are fetched separately. The type of each
 * answer list's first entry decides whether it becomes a dropdown, a checkbox list or a radio
 * group, added under the question title in activity.questionLayout, which is placed in
 * activity.level2Layout. Selections are written into hidden text views on the activity, and widget
 * references live in shared activity fields that each new question overwrites.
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
 * Retrofit callback for the master-question request. It keeps no state beyond the activity and the
 * level name, and every view it builds or clears belongs to that activity.
 */
public class LevelQuestionCallback implements Callback<List<ClsGetMasterQuestion>> {

    /**
     * Supplies the containers, the token store and the shared widget fields that the nested
     * callbacks replace for each question; every nested callback reaches the screen through this
     * reference.
     */
    public final TangratAssesmentHarian activity;
    /**
     * Level key the master response must match. The comparison uses equalsIgnoreCase, so "A1" and
     * "a1" are treated alike.
     */
    public final String level1Name;

    public LevelQuestionCallback(TangratAssesmentHarian activity, String level1) {
        this.activity = activity;
        this.level1Name = level1;
    }


    /**
     * Acts only on a successful response with a non-null body. An unsuccessful status code falls
     * through silently, without the notice that onFailure shows.
     */
    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        if (response.isSuccessful()) {


            List<ClsGetMasterQuestion> listgetquestion = response.body();
            // A null body returns before the container is touched, so the container keeps its
            // earlier visibility and content.
            if (listgetquestion == null) return;
            // The container is made visible before the empty check, so an empty list leaves it
            // visible but with no children.
            activity.level2Layout.setVisibility(View.VISIBLE);
            activity.level2Layout.setOrientation(LinearLayout.VERTICAL);
            if (listgetquestion.isEmpty()) {

                Log.e("level2question", "kosong");
                // Both the question container and the extra container are cleared, so an empty
                // result removes whatever an earlier load placed there.
                activity.level2Layout.removeAllViews();
                activity.level2Extra.removeAllViews();


            } else {
                // Only the first master entry is read, and any further entries are ignored. A
                // level2 of 0 ends processing with the container visible but unchanged.
                int idquestion = listgetquestion.get(0).getLevel2();
                String k_level = listgetquestion.get(0).getK_level1();

                Log.e("level2question", String.valueOf(listgetquestion.get(0).getLevel2()));
                if (idquestion != 0) {

//                      set view after get idquestion
                    if (k_level.equalsIgnoreCase(level1Name)) {

                        // The token is read from securePrefs for this request and again for every
                        // answer request below. The question id comes from the level2 of the same
                        // first entry.
                        Call<List<ClsGetRefQuestion>> questionCall = ServiceTangrat.getRetrofit()
                                .getQuestionbyIdQuestion(activity.securePrefs.getString("token"), listgetquestion.get(0).getLevel2());

                        questionCall.enqueue(new Callback<List<ClsGetRefQuestion>>() {
                            @Override
                            public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
                                // Handled the same way as the outer response: a null body returns,
                                // an empty list clears both containers, and an unsuccessful status
                                // does nothing.
                                if (response.isSuccessful()) {
                                    final List<ClsGetRefQuestion> getQuestion;
                                    getQuestion = response.body();
                                    if (getQuestion == null) return;
                                    if (getQuestion.isEmpty()) {
                                        Log.e("level2question", "kosong");
                                        activity.level2Layout.removeAllViews();
                                        activity.level2Extra.removeAllViews();
                                    } else {
                                        // Logs only the first question's text. The loop below
                                        // builds a view for every entry, index 0 included.
                                        String q = getQuestion.get(0).getQuestion();
                                        getQuestion.get(0).getId_question();
                                        Log.e("level2question", q);
                                        for (int i = 0; i < getQuestion.size(); i++) {


                                            TextView tvtitle = new TextView(activity);
                                            // Each pass assigns a new layout to the activity
                                            // field. With three questions, the field ends the loop
                                            // holding the third layout, and the first two are not
                                            // attached to anything.
                                            activity.questionLayout = new LinearLayout(activity);
                                            activity.questionLayout.setOrientation(LinearLayout.VERTICAL);
                                            ClsGetRefQuestion currentQuestion = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(getQuestion.get(i), tvtitle, getQuestion, i);
                                            ClsGetRefQuestion loggedQuestion = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(currentQuestion, "menu question", getQuestion, i);
                                            // When the helper returns non-null, the title is
                                            // detached from its current parent. Android allows a
                                            // view only one parent, and the title is added to
                                            // questionLayout later, in the answer callback.
                                            if (ViewUtils.logQuestionParent(loggedQuestion, "menu idquestion", tvtitle) != null) {
                                                ((ViewGroup) tvtitle.getParent()).removeView(tvtitle);
                                            }

                                            // Each question asks for its own answers.
                                            final Call<List<ClsGetRefAnswer>> getRef = ServiceTangrat.getRetrofit().getAnswerbyQuestion(activity.securePrefs.getString("token"), getQuestion.get(i).getId_question());

                                            // Answers for different questions arrive in whatever
                                            // order the requests finish, so widgets appear in
                                            // completion order rather than list order. The title
                                            // is added only inside a successful, non-empty,
                                            // known-type branch.
                                            getRef.enqueue(new Callback<List<ClsGetRefAnswer>>() {
                                                @Override
                                                public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {

                                                    if (response.isSuccessful()) {

                                                        final List<ClsGetRefAnswer> getRefAnswer = response.body();

                                                        // A null or empty answer list adds nothing for this
                                                        // question, not even its title.
                                                        if (getRefAnswer != null && !getRefAnswer.isEmpty()) {
                                                            // The first answer's type decides the widget for the
                                                            // whole list. Matching ignores case, so "Radio" and
                                                            // "radio" both build a radio group.
                                                            final String type = getRefAnswer.get(0).getType();
                                                            // Dropdown is tested through ViewUtils with the
                                                            // first answer and the type, while the checkbox and
                                                            // radio branches compare the string directly.
                                                            if (ViewUtils.answerEqualsIgnoreCase(getRefAnswer.get(0), type, "dropdown")) {
                                                                Log.i("type", type);
                                                                // Only the dropdown branch posts its work through
                                                                // runOnUiThread. The checkbox and radio branches
                                                                // create and add their views directly in this
                                                                // callback.
                                                                activity.runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        // Any exception is logged by ViewUtils and
                                                                        // swallowed. Views not yet added when it occurs stay
                                                                        // out of the layout.
                                                                        try {
                                                                            // The spinner, item list and adapter replace the
                                                                            // activity's fields. After two dropdown questions,
                                                                            // these fields refer to the second question's
                                                                            // widgets.
                                                                            activity.answerSpinner = new Spinner(activity);
                                                                            activity.answerSpinnerItems = new ArrayList<String>();
                                                                            // The adapter is backed by answerSpinnerItems
                                                                            // itself, so items appended in the loop show up once
                                                                            // notifyDataSetChanged runs after it.
                                                                            activity.answerSpinnerAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, activity.answerSpinnerItems);

                                                                            // Tints the spinner's background drawable with
                                                                            // colorPrimary using SRC_ATOP, which recolours the
                                                                            // drawn pixels and keeps their shape.
                                                                            activity.answerSpinner.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                                                                            activity.answerSpinner.setAdapter(activity.answerSpinnerAdapter);
                                                                            for (int j = 0; j < getRefAnswer.size(); j++) {
                                                                                Log.e("answerdropdown", getRefAnswer.get(j).getAnswer());
                                                                                activity.answerSpinnerItems.add(getRefAnswer.get(j).getAnswer());
                                                                                // A new listener is set on every pass and replaces
                                                                                // the previous one. All of them behave the same, so
                                                                                // the spinner ends with one listener however many
                                                                                // answers there are.
                                                                                activity.answerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                                    @Override
                                                                                    public void onItemSelected(AdapterView<?> arg, View arg1, int arg2, long arg3) {
                                                                                        // Reads the chosen item from the adapter by
                                                                                        // position. With answers "Yes" and "No", position 1
                                                                                        // yields "No".
                                                                                        Object m = arg.getItemAtPosition(arg2);

                                                                                        Log.e("itemanswer", m.toString());
                                                                                        // The chosen text goes into dropdownAnswerText,
                                                                                        // which stays invisible. It is a single field on the
                                                                                        // activity, so the last selection in any dropdown
                                                                                        // overwrites it.
                                                                                        activity.dropdownAnswerText.setVisibility(View.INVISIBLE);
                                                                                        activity.dropdownAnswerText.setText(m.toString());

                                                                                    }

                                                                                    @Override
                                                                                    public void onNothingSelected(AdapterView<?> arg0) {

                                                                                    }
                                                                                });

                                                                            }
                                                                            activity.answerSpinnerAdapter.notifyDataSetChanged();
                                                                            // Title and spinner go into whatever
                                                                            // activity.questionLayout holds when this runnable
                                                                            // runs, which need not be the layout created
                                                                            // alongside this title.
                                                                            activity.questionLayout.addView(tvtitle);
                                                                            activity.questionLayout.addView(activity.answerSpinner);
                                                                        } catch (Exception ex) {
                                                                            ViewUtils.printStackAndLogError(ex, "exceptionanswer");
                                                                        }

                                                                    }
                                                                });

                                                            } else if (type.equalsIgnoreCase("checkbox")) {
                                                                Log.i("type", type);
                                                                CheckBox[] checkBox = new CheckBox[getRefAnswer.size()];
                                                                // The checkboxes get their own vertical container,
                                                                // which is added to questionLayout as one child
                                                                // after the title.
                                                                LinearLayout ll = new LinearLayout(activity);
                                                                ll.setOrientation(LinearLayout.VERTICAL);
                                                                for (int k = 0; k < getRefAnswer.size(); k++) {
                                                                    // Each new checkbox is stored in the shared
                                                                    // checkBoxField before use, so after the loop that
                                                                    // field refers to the last answer's checkbox.
                                                                    activity.checkBoxField = new CheckBox(activity);

                                                                    // Reads colorAccent from the CheckBoxThemeTangrat
                                                                    // style. If the style lacks it, getColor falls back
                                                                    // to 0.
                                                                    int tint = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                                    // The first matching state set wins, so a disabled
                                                                    // box takes the first entry and an enabled one the
                                                                    // second. Both entries carry the same tint, so the
                                                                    // box colour does not change with enabled state.
                                                                    ColorStateList colorStateList = new ColorStateList(
                                                                            new int[][]{
                                                                                    new int[]{-android.R.attr.state_enabled}, // disabled
                                                                                    new int[]{android.R.attr.state_enabled} // enabled
                                                                            },
                                                                            new int[]{
                                                                                    tint, // disabled
                                                                                    tint // enabled
                                                                            }
                                                                    );


                                                                    activity.checkBoxField.setButtonTintList(colorStateList);//set the color tint list
                                                                    activity.checkBoxField.invalidate();
                                                                    activity.checkBoxField.setText(getRefAnswer.get(k).getAnswer());
                                                                    // Ids are the answer index, so they run from 0 to
                                                                    // n-1 within each question and repeat across
                                                                    // questions. Nothing here looks a checkbox up by id.
                                                                    activity.checkBoxField.setId(k);
                                                                    activity.checkBoxField.setTextSize(12);
                                                                    // setTextSize(12) is in sp, so answers are 12sp
                                                                    // black whatever the theme says.
                                                                    activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                                                                    checkBox[k] = activity.checkBoxField;
                                                                    if (activity.checkBoxField.getParent() != null) {
                                                                        ((ViewGroup) activity.checkBoxField.getParent()).removeView(activity.checkBoxField);
                                                                    }
                                                                    ll.addView(activity.checkBoxField);


                                                                    activity.checkBoxField.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                                        @Override
                                                                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                                            // Only checking a box writes the answer; unchecking
                                                                            // just logs. Checking "A" then "B" stores "B", and
                                                                            // unchecking "B" afterwards still leaves "B".
                                                                            if (isChecked) {
                                                                                String st = ViewUtils.logButtonText(buttonView, "itemanswer");
                                                                                // The string from ViewUtils is stored in the hidden
                                                                                // checkboxAnswerText. Every checkbox question shares
                                                                                // that view, so a later check in any question
                                                                                // replaces it.
                                                                                activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
                                                                                activity.checkboxAnswerText.setText(st);

                                                                            } else {
                                                                                Log.i("itemanswer", "kosong");

                                                                            }
                                                                        }
                                                                    });
                                                                }
                                                                // Added directly, without runOnUiThread, to the
                                                                // current activity.questionLayout once all
                                                                // checkboxes are built.
                                                                activity.questionLayout.addView(tvtitle);
                                                                activity.questionLayout.addView(ll);
                                                            } else if (type.equalsIgnoreCase("radio")) {
                                                                Log.i("type", type);
                                                                // The group is stored on the activity; the
                                                                // listener compares against the group that
                                                                // fired.
                                                                activity.answerRadioGroup = new RadioGroup(activity);
                                                                // One layout params object from ViewUtils, with
                                                                // MATCH_PARENT width and WRAP_CONTENT height, is
                                                                // reused for every button added below.
                                                                LinearLayout.LayoutParams rprms = ViewUtils.createOrientedLayoutParams(activity.answerRadioGroup, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                                                                for (int j = 0; j < getRefAnswer.size(); j++) {
                                                                    // Each button replaces the shared answerRadioButton
                                                                    // field and is given no id of its own here.
                                                                    activity.answerRadioButton = new RadioButton(activity);

                                                                    // Same colorAccent lookup as in the checkbox branch,
                                                                    // repeated for every button.
                                                                    int tint = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                                    ColorStateList colorStateList = new ColorStateList(
                                                                            new int[][]{
                                                                                    new int[]{-android.R.attr.state_enabled}, // disabled
                                                                                    new int[]{android.R.attr.state_enabled} // enabled
                                                                            },
                                                                            new int[]{
                                                                                    tint, // disabled
                                                                                    tint // enabled
                                                                            }
                                                                    );


                                                                    activity.answerRadioButton.setButtonTintList(colorStateList);//set the color tint list
                                                                    activity.answerRadioButton.invalidate();

                                                                    activity.answerRadioButton.setText(getRefAnswer.get(j).getAnswer());
                                                                    if (activity.answerRadioButton.getParent() != null) {
                                                                        ((ViewGroup) activity.answerRadioButton.getParent()).removeView(activity.answerRadioButton);
                                                                    }

                                                                    // Adding the buttons to one RadioGroup makes them
                                                                    // mutually exclusive, so at most one answer per
                                                                    // question is checked.
                                                                    activity.answerRadioGroup.addView(activity.answerRadioButton, rprms);
                                                                    // The group listener is replaced on every pass. The
                                                                    // replacements behave the same, so one listener
                                                                    // remains per group after the loop.
                                                                    activity.answerRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                                        @Override
                                                                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                                                                            // This check only passes when checkedId matches the
                                                                            // group that fired.
                                                                            if (checkedId == group.getCheckedRadioButtonId()) {
                                                                                Log.i("checkedId", String.valueOf(checkedId));
                                                                                // findViewById searches the group that fired, so
                                                                                // ids elsewhere in the activity do not matter.
                                                                                activity.selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                                                                                // selectedRadioButton keeps the button last chosen
                                                                                // in any radio group. Its string from ViewUtils goes
                                                                                // into the hidden radioAnswerText, which every radio
                                                                                // question on the screen shares.
                                                                                String st = ViewUtils.logRadioText(activity.selectedRadioButton, "selectedRbText");
                                                                                activity.radioAnswerText.setVisibility(View.INVISIBLE);
                                                                                activity.radioAnswerText.setText(st);

                                                                            } else {
                                                                                Log.i("checkedId", "data kosong");

                                                                            }
                                                                        }
                                                                    });

                                                                }
                                                                // Title and group are added only after every button
                                                                // is in the group, so the question appears complete
                                                                // in one step.
                                                                activity.questionLayout.addView(tvtitle);
                                                                activity.questionLayout.addView(activity.answerRadioGroup);
                                                            } else {
                                                                // An unknown type only logs, so that question adds
                                                                // neither a title nor answers.
                                                                Log.i("type", "notype");
                                                            }


                                                        }


                                                    }


                                                }


                                                @Override
                                                public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
                                                    // String.valueOf turns a null message into the text
                                                    // "null". A failed answer request leaves its own
                                                    // question without a title or answers, while the
                                                    // other questions continue.
                                                    Log.i("onFailure ", String.valueOf(t.getMessage()));
                                                }
                                            });
                                        }
                                        // Runs right after the loop, while the answer requests are
                                        // only enqueued, so the attached layout is still empty and
                                        // fills as their callbacks arrive. Only the final
                                        // iteration's questionLayout is attached, and the answer
                                        // callbacks read that activity field when they run.
                                        if (activity.level2Layout.getChildCount() > 0) {
                                            // Clearing first makes a repeated load replace the
                                            // earlier question layout instead of stacking a second
                                            // one under it. Both branches then add the same
                                            // layout.
                                            activity.level2Layout.removeAllViews();
                                            activity.level2Layout.addView(activity.questionLayout);
                                        } else {
                                            activity.level2Layout.addView(activity.questionLayout);
                                        }

                                    }
                                }
                            }

                            // A failure here shows a short notice, and the container keeps its
                            // previous content.
                            @Override
                            public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
                                // Retrofit routes only network or conversion errors here. An error
                                // status code arrives in onResponse instead, where it is ignored
                                // without a notice.
                                Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        }

    }

    /**
     * Network failure of the master request shows a short notice; no views change.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        // Shows the same message as the question-request failure, so the notice alone does not
        // tell which of the two requests failed.
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }
}
