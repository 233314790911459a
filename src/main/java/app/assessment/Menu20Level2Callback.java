/*
 * Builds a block of question widgets in the activity's third question container from the reply to
 * a master-question request. The callback checks the first master record against the first-level
 * name it was built with, requests the questions for that record's second-level id, then sends a
 * separate answer request for every returned question. Each answer reply chooses a dropdown,
 * checkbox or radio widget from the type of its first answer, and the user's choice is written
 * into a hidden answer view on the activity. Every request is asynchronous, so widgets appear
 * whenever their replies arrive, and many activity fields are overwritten as passes and replies
 * run.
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
 * Retrofit callback bound to one activity and one first-level name, both fixed when it is
 * constructed.
 */
public class Menu20Level2Callback implements Callback<List<ClsGetMasterQuestion>> {
    /**
     * Owner of the containers, widget fields, hidden answer views and token store used below;
     * every view built here uses it as context.
     */
    public final TangratAssesmentHarian activity;
    /**
     * Value the first master record's k_level1 must equal, ignoring case, before the second-level
     * questions are loaded.
     */
    public final String level1Name;

    public Menu20Level2Callback(TangratAssesmentHarian activity, String level1Name) {
        this.activity = activity;
        this.level1Name = level1Name;
    }

    /**
     * Acts only on a successful reply with a body; an unsuccessful HTTP status or a null body
     * returns without touching the UI.
     */
    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call,
                           Response<List<ClsGetMasterQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> questionList = response.body();
            if (questionList == null) return;
            // The container is made visible before the list is examined, so it shows even when the
            // reply is empty and its views are cleared below.
            activity.thirdQuestionContainer.setVisibility(View.VISIBLE);
            activity.thirdQuestionContainer.setOrientation(LinearLayout.VERTICAL);
            // An empty master list clears both the third and fourth containers, dropping widgets
            // left from an earlier selection.
            if (questionList.isEmpty()) {
                Log.e("level2question", "kosong");
                activity.thirdQuestionContainer.removeAllViews();
                activity.fourthQuestionContainer.removeAllViews();
            } else {
                // Only the first record is read and any further records are ignored; its level2
                // value is the question id sent in the next request.
                int level2 = questionList.get(0).getLevel2();
                final String k_level1 = questionList.get(0).getK_level1();
                Log.e("level2question", String.valueOf(questionList.get(0).getLevel2()));
                // A level2 of 0, or a first-level key that differs from level1Name, stops here and
                // leaves existing views in place. Example: level2 5 with k_level1 "A" and
                // level1Name "a" passes and requests question 5.
                if (level2 != 0 && k_level1.equalsIgnoreCase(level1Name)) {
                    // The token from the activity's secure preferences goes with this request, as
                    // it does with every answer request below.
                    Call<List<ClsGetRefQuestion>> mQuestion = ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), questionList.get(0).getLevel2());
                    // The outer callback's work ends once this request is queued; the rest happens
                    // when the question reply arrives.
                    mQuestion.enqueue(new Callback<List<ClsGetRefQuestion>>() {
                        @Override
                        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
                            // Same handling as the outer reply: an unsuccessful status or null
                            // body returns with no change, and an empty list clears both
                            // containers.
                            if (response.isSuccessful()) {
                                List<ClsGetRefQuestion> refQuestionList = response.body();
                                if (refQuestionList == null) return;
                                if (refQuestionList.isEmpty()) {
                                    Log.e("level2question", "kosong");
                                    activity.thirdQuestionContainer.removeAllViews();
                                    activity.fourthQuestionContainer.removeAllViews();
                                } else {
                                    String item = refQuestionList.get(0).getQuestion();
                                    refQuestionList.get(0).getId_question();
                                    Log.e("level2question", item);
                                    // One pass per returned question: each pass makes a title view
                                    // and its own layout, then queues its own answer request,
                                    // whose callback adds the answer widgets later.
                                    for (int j = 0; j < refQuestionList.size(); j++) {
                                        final TextView tv = new TextView(activity);
                                        // The activity field is replaced on every pass. Answer
                                        // callbacks add their views into the layout of the pass
                                        // that queued them.
                                        activity.questionItemLayout = new LinearLayout(activity);
                                        activity.questionItemLayout.setOrientation(LinearLayout.VERTICAL);
                                        final LinearLayout questionLayout = activity.questionItemLayout;
                                        // The title is not placed in any layout yet; it is added
                                        // together with its answer widget, and only if the answer
                                        // reply has a recognised type.
                                        tv.setText(refQuestionList.get(j).getQuestion());
                                        Log.e("menu question", refQuestionList.get(j).getQuestion());
                                        tv.setId(refQuestionList.get(j).getId_question());
                                        Log.e("menu idquestion", String.valueOf(refQuestionList.get(j).getId_question()));
                                        if (tv.getParent() != null) {
                                            ViewGroup par = (ViewGroup) tv.getParent();
                                            par.removeView(tv);
                                        }
                                        // Answers are requested with the id of this question
                                        Call<List<ClsGetRefAnswer>> mAnswer = ServiceTangrat.getRetrofit().getAnswerbyQuestion(activity.securePrefs.getString("token"), refQuestionList.get(j).getId_question());
                                        mAnswer.enqueue(new Callback<List<ClsGetRefAnswer>>() {
                                            // A failed answer request only logs, so that
                                            // question's title and answers never appear.
                                            @Override
                                            public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
                                                Log.i("onFailure ", String.valueOf(t.getMessage()));
                                            }
                                            @Override
                                            public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
                                                // Widgets are added only for a successful reply with
                                                // a non-empty list; otherwise the question shows
                                                // neither title nor answers.
                                                if (response.isSuccessful()) {
                                                    List<ClsGetRefAnswer> refAnswerList = response.body();
                                                    if (refAnswerList != null && !refAnswerList.isEmpty()) {
                                                        // The widget kind comes from the first answer alone
                                                        // and is compared ignoring case, so "Radio" and
                                                        // "radio" pick the same branch; all answers in the
                                                        // list then go into that one widget.
                                                        final String type = refAnswerList.get(0).getType();
                                                        if (type.equalsIgnoreCase("dropdown")) {
                                                            Log.i("type", type);
                                                            // The dropdown is built inside runOnUiThread, and
                                                            // any exception while building it is logged, leaving
                                                            // the widgets from that point on unadded.
                                                            activity.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    try {
                                                                        // The spinner, its item list and its adapter live in
                                                                        // activity fields, so a later dropdown question
                                                                        // replaces them; the selection listener reads only
                                                                        // the adapter view it is handed, not these fields.
                                                                        activity.answerSpinner = new Spinner(activity);
                                                                        activity.answerItems = new ArrayList<String>();
                                                                        // The adapter wraps answerItems itself, so answers
                                                                        // appended to that list in the loop show up once
                                                                        // notifyDataSetChanged is called.
                                                                        activity.answerAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, activity.answerItems);
                                                                        // Tints the spinner background with the app's
                                                                        // primary colour; SRC_ATOP keeps the drawable's
                                                                        // shape and replaces its colour.
                                                                        activity.answerSpinner.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                                                                        activity.answerSpinner.setAdapter(activity.answerAdapter);
                                                                        for (int p = 0; p < refAnswerList.size(); p++) {
                                                                            Log.e("answerdropdown", refAnswerList.get(p).getAnswer());
                                                                            activity.answerItems.add(refAnswerList.get(p).getAnswer());
                                                                            // Set again on every loop turn; each call replaces
                                                                            // the previous listener, so the spinner ends with a
                                                                            // single one of the same behaviour.
                                                                            activity.answerSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                                                                                @Override
                                                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                                                    Object itemanswer = parent.getItemAtPosition(position);
                                                                                    Log.e("itemanswer", itemanswer.toString());
                                                                                    // dropdownAnswerView is kept invisible and is shared
                                                                                    // by all dropdown questions, so it holds the latest
                                                                                    // selection made in any of them.
                                                                                    activity.dropdownAnswerView.setVisibility(View.INVISIBLE);
                                                                                    activity.dropdownAnswerView.setText(itemanswer.toString());
                                                                                }

                                                                                @Override
                                                                                public void onNothingSelected(AdapterView<?> parent) {
                                                                                }
                                                                            });
                                                                        }
                                                                        // Needed because the items were appended to the list
                                                                        // after the adapter was attached to the spinner.
                                                                        activity.answerAdapter.notifyDataSetChanged();
                                                                        // Title first, then the spinner, so the question
                                                                        // sits above its answers inside this pass's layout.
                                                                        questionLayout.addView(tv);
                                                                        questionLayout.addView(activity.answerSpinner);
                                                                    } catch (Exception e) {
                                                                        Log.e("exceptionanswer", e.toString());
                                                                    }
                                                                }
                                                            });
                                                        } else if (type.equalsIgnoreCase("checkbox")) {
                                                            Log.i("type", type);
                                                            int last2s = refAnswerList.size();

                                                            // Holds every box of this question, one slot per
                                                            // answer, so the uncheck handler can scan its
                                                            // siblings.
                                                            final CheckBox[] cb = new CheckBox[last2s];
                                                            // The boxes stack in their own vertical layout,
                                                            // which goes under the title as a single child.
                                                            LinearLayout checkBoxLayout = new LinearLayout(activity);
                                                            checkBoxLayout.setOrientation(LinearLayout.VERTICAL);
                                                            for (int r = 0; r < last2s; r++) {
                                                                activity.answerCheckBox = new CheckBox(activity);
                                                                // Reads colorAccent from the CheckBoxThemeTangrat
                                                                // style; getColor falls back to 0 if the attribute
                                                                // is not defined there.
                                                                int tint = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                                // The disabled and enabled states map to the same
                                                                // tint, so the box colour does not change with its
                                                                // enabled state.
                                                                ColorStateList colorStates = new ColorStateList(
                                                                        new int[][]{
                                                                                new int[]{-android.R.attr.state_enabled},
                                                                                new int[]{android.R.attr.state_enabled}
                                                                        },
                                                                        new int[]{
                                                                                tint,
                                                                                tint
                                                                        }
                                                                );
                                                                activity.answerCheckBox.setButtonTintList(colorStates);
                                                                activity.answerCheckBox.invalidate();
                                                                activity.answerCheckBox.setText(refAnswerList.get(r).getAnswer());
                                                                // Ids run from 0 to the answer count minus one
                                                                // within each question, so boxes of different
                                                                // questions share ids; nothing here looks a box up
                                                                // by id.
                                                                activity.answerCheckBox.setId(r);
                                                                activity.answerCheckBox.setTextSize(16);
                                                                activity.answerCheckBox.setTextColor(Color.rgb(0, 0, 0));
                                                                // activity.answerCheckBox is overwritten on each
                                                                // turn and ends up referring only to the last box,
                                                                // while cb keeps all of them.
                                                                cb[r] = activity.answerCheckBox;
                                                                if (activity.answerCheckBox.getParent() != null) {
                                                                    ViewGroup parentActv = (ViewGroup) activity.answerCheckBox.getParent();
                                                                    parentActv.removeView(activity.answerCheckBox);
                                                                }
                                                                checkBoxLayout.addView(activity.answerCheckBox);

                                                                activity.answerCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                                                                    @Override
                                                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                                        // Checking a box writes checkboxAnswerView.
                                                                        // Unchecking the box whose text is shown replaces it
                                                                        // with another checked box of this question, or clears
                                                                        // it, so the view holds one checked answer rather than
                                                                        // the full set.
                                                                        if (isChecked) {
                                                                            String itemanswer = buttonView.getText().toString();
                                                                            Log.e("itemanswer", itemanswer);
                                                                            activity.checkBoxAnswerView.setVisibility(View.INVISIBLE);
                                                                            activity.checkBoxAnswerView.setText(itemanswer);
                                                                        } else {
                                                                            Log.i("itemanswer", "kosong");
                                                                            // Example with boxes A, B and C: check A then C and
                                                                            // the view shows C; uncheck C and the scan finds A,
                                                                            // so A is shown; uncheck A and the view becomes
                                                                            // empty. Unchecking A while C is shown leaves the
                                                                            // view unchanged.
                                                                            if (activity.checkBoxAnswerView.getText().toString().equals(buttonView.getText().toString())) {
                                                                                String remaining = "";
                                                                                // When several boxes are still checked, the last one
                                                                                // in answer order wins, because each later match
                                                                                // overwrites remaining.
                                                                                for (CheckBox other : cb) {
                                                                                    if (other != null && other.isChecked()) {
                                                                                        remaining = other.getText().toString();
                                                                                    }
                                                                                }
                                                                                activity.checkBoxAnswerView.setText(remaining);
                                                                            }
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                            questionLayout.addView(tv);
                                                            questionLayout.addView(checkBoxLayout);
                                                        } else if (type.equalsIgnoreCase("radio")) {
                                                            Log.i("type", type);
                                                            // A new group for each radio question; the activity
                                                            // field then points at it, so a later radio question
                                                            // overwrites the field.
                                                            activity.answerRadioGroup = new RadioGroup(activity);
                                                            activity.answerRadioGroup.setOrientation(LinearLayout.VERTICAL);
                                                            // One params object is reused for every button: full
                                                            // width, and height fitted to the text.
                                                            final LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                            for (int w = 0; w < refAnswerList.size(); w++) {
                                                                // No id is set here; the group gives each added
                                                                // button that lacks one a generated id, and that id
                                                                // is what the change listener receives.
                                                                activity.answerRadioButton = new RadioButton(activity);
                                                                // Same tint lookup and single-colour state list as
                                                                // the checkbox branch.
                                                                int tint = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                                ColorStateList colorStates = new ColorStateList(
                                                                        new int[][]{
                                                                                new int[]{-android.R.attr.state_enabled},
                                                                                new int[]{android.R.attr.state_enabled}
                                                                        },
                                                                        new int[]{
                                                                                tint,
                                                                                tint
                                                                        }
                                                                );
                                                                activity.answerRadioButton.setButtonTintList(colorStates);
                                                                activity.answerRadioButton.invalidate();
                                                                activity.answerRadioButton.setText(refAnswerList.get(w).getAnswer());
                                                                if (activity.answerRadioButton.getParent() != null) {
                                                                    ViewGroup parentActv = (ViewGroup) activity.answerRadioButton.getParent();
                                                                    parentActv.removeView(activity.answerRadioButton);
                                                                }
                                                                activity.answerRadioGroup.addView(activity.answerRadioButton, linearLayoutParams);
                                                                // Set on every turn; each call replaces the last,
                                                                // leaving one listener on the group.
                                                                activity.answerRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                                    @Override
                                                                    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                                                                        // The guard matches the reported id against the
                                                                        // group's current selection, so only the button now
                                                                        // checked is written to radioAnswerView, which every
                                                                        // radio question shares.
                                                                        if (checkedId == radioGroup.getCheckedRadioButtonId()) {
                                                                            Log.i("checkedId", String.valueOf(checkedId));
                                                                            // findViewById searches this group for the generated
                                                                            // id, not the whole activity.
                                                                            activity.selectedRadioButton = (RadioButton) radioGroup.findViewById(checkedId);
                                                                            String selectedRbText = activity.selectedRadioButton.getText().toString();
                                                                            Log.i("selectedRbText", selectedRbText);
                                                                            activity.radioAnswerView.setVisibility(View.INVISIBLE);
                                                                            activity.radioAnswerView.setText(selectedRbText);
                                                                        } else {
                                                                            Log.i("checkedId", "data kosong");
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                            // The radio group allows one choice per question,
                                                            // unlike the checkbox branch, where any number of
                                                            // boxes can be checked.
                                                            questionLayout.addView(tv);
                                                            questionLayout.addView(activity.answerRadioGroup);
                                                        } else {
                                                            // An unrecognised type only logs; the question title
                                                            // is never added, so that question stays hidden.
                                                            Log.i("type", "notype");
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    }
                                    // Runs right after the loop without waiting for any answer
                                    // reply, so the layouts may still be empty.
                                    // activity.questionItemLayout now holds the final pass's
                                    // layout; only that layout is added here, and both branches
                                    // leave it as the container's sole child.
                                    if (activity.thirdQuestionContainer.getChildCount() > 0) {
                                        activity.thirdQuestionContainer.removeAllViews();
                                        activity.thirdQuestionContainer.addView(activity.questionItemLayout);
                                    } else {
                                        activity.thirdQuestionContainer.addView(activity.questionItemLayout);
                                    }
                                }
                            }
                        }
                        // A failed question request shows a short toast and leaves both containers
                        // as they were.
                        @Override
                        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
                            Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    }

    /**
     * Network and other call failures show the same toast; HTTP error statuses come to onResponse
     * instead, where they are ignored.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }
}
