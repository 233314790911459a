/*
 * Turns a master-question response into the follow-up questions shown under the activity's
 * level2Container. Three Retrofit requests are chained through nested callbacks: the master row
 * gives a question id, that id fetches the questions, and each question's id fetches its answers.
 * The first answer row's type then picks a dropdown, a checkbox group or a radio group for that
 * question. Each request is sent only from the success branch of the one before it. All state
 * lives in public fields of the activity, which this class reads and overwrites: the containers,
 * the current widgets and the hidden answer views that hold the chosen text.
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
 * Holds the activity whose fields it fills and the level-1 key that the first master row must
 * match before the follow-up question is requested.
 */
public class QuestionLevel2Callback implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian activity;
    /**
     * Compared with k_level1 of the first master row, ignoring case.
     */
    public final String level1Key;

    public QuestionLevel2Callback(TangratAssesmentHarian activity, String level1Key) {
        this.activity = activity; this.level1Key = level1Key;
    }

    /**
     * Only a successful response does anything; onFailure (which shows a short notice) and
     * unsuccessful codes leave the container exactly as it was. The container is made visible
     * before the empty check, so an empty result still shows an empty, cleared container.
     */
    @Override public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> listquestion = response.body();
            // A null body returns before anything is touched, so the container keeps whatever
            // visibility and content it had.
            if (listquestion == null) return;
            activity.level2Container.setVisibility(View.VISIBLE);
            activity.level2Container.setOrientation(LinearLayout.VERTICAL);
            if (listquestion.isEmpty()) {
                Log.e("level2question", "kosong");
                activity.level2Container.removeAllViews();
                // level2Extra is emptied together with the container, so no views from an earlier
                // answer are left in either place.
                activity.level2Extra.removeAllViews();
            } else {
                // Only the first master row counts; every later row is ignored. A level2 of 0
                // means no follow-up question, and then both containers are cleared, so the
                // previous level-2 views are dropped.
                int level2 = listquestion.get(0).getLevel2();
                String k_level1 = listquestion.get(0).getK_level1();
                Log.e("level2question", String.valueOf(listquestion.get(0).getLevel2()));
                // Example: a first row with level2 = 5 and k_level1 "AB" against level1Key "ab"
                // passes, and question 5 is fetched. The same row against "AC" reaches neither
                // branch, so the existing views stay and only the visibility and orientation set
                // above have changed.
                if (level2 != 0 && k_level1.equalsIgnoreCase(level1Key)) {
                    // The stored token goes first and the level2 value serves as the question id;
                    // the anonymous callback below handles the reply.
                    ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"),
                            listquestion.get(0).getLevel2()).enqueue(new Callback<List<ClsGetRefQuestion>>() {

                        // Like the outer handler, this acts only on a successful response with a
                        // non-null body; other codes leave the container as it was.
                        @Override public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
                            if (response.isSuccessful()) {
                                List<ClsGetRefQuestion> listQuestion = response.body();
                                if (listQuestion == null) return;
                                if (listQuestion.isEmpty()) {
                                    Log.e("level2question", "kosong");
                                    activity.level2Container.removeAllViews();
                                    activity.level2Extra.removeAllViews();
                                } else {
                                    // Only the first question's text is logged here; the loop
                                    // below builds a layout for every question in the list.
                                    String question = listQuestion.get(0).getQuestion();
                                    listQuestion.get(0).getId_question();
                                    Log.e("level2question", question);
                                    // One pass per question: a fresh TextView and LinearLayout are
                                    // made and one answer request is sent. The question text and
                                    // its widgets are added to that layout only when its answers
                                    // come back.
                                    for (int i = 0; i < listQuestion.size(); i++) {
                                        final TextView question_text = new TextView(activity);
                                        // activity.level2Layout is replaced on every pass, so
                                        // after the loop it refers to the layout made for the last
                                        // question.
                                        activity.level2Layout = new LinearLayout(activity);
                                        activity.level2Layout.setOrientation(LinearLayout.VERTICAL);
                                        // This final local keeps the layout of this pass for the
                                        // answer callback. By the time that callback runs, the
                                        // activity field already points at a later question's
                                        // layout.
                                        final LinearLayout questionLayout = activity.level2Layout;
                                        // Fills and logs the question text; detaches the view if it already has a parent
                                        if (ViewUtils.logQuestionParent((ClsGetRefQuestion) ViewUtils.logQuestionAndGet(
                                                (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(listQuestion.get(i), question_text,
                                                        listQuestion, i),
                                                "menu question", listQuestion, i),
                                                "menu idquestion", question_text) != null) {
                                            ((ViewGroup) question_text.getParent()).removeView(question_text);
                                        }
                                        // The answer request uses the id of question i. Its callback runs after the layout has already been
                                        // attached below, which is why the widgets appear only
                                        // when they are added to level2Layout.
                                        ServiceTangrat.getRetrofit().getAnswerbyQuestion(activity.securePrefs.getString("token"),
                                                listQuestion.get(i).getId_question()).enqueue(new Callback<List<ClsGetRefAnswer>>() {
                                            // Does nothing unless the answers arrive successfully
                                            // and non-empty. The first answer's type decides the
                                            // widget for the whole list, so every answer of this
                                            // question is rendered the same way.
                                            @Override public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
                                                if (response.isSuccessful()) {
                                                    final List<ClsGetRefAnswer> listanswer = response.body();
                                                    if (listanswer != null && !listanswer.isEmpty()) {
                                                        String type = listanswer.get(0).getType();
                                                        // The dropdown test goes through ViewUtils, while
                                                        // the checkbox and radio tests compare type
                                                        // directly, ignoring case.
                                                        if (ViewUtils.answerEqualsIgnoreCase(listanswer.get(0), type, "dropdown")) {
                                                            Log.i("type", type);
                                                            // The dropdown widgets are built inside
                                                            // runOnUiThread, whereas the checkbox and radio
                                                            // branches build theirs directly in this callback.
                                                            activity.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    try {
                                                                        activity.dropdownSpinner = new Spinner(activity);
                                                                        activity.dropdownItems = new ArrayList<String>();
                                                                        // The adapter is bound to dropdownItems while the
                                                                        // list is still empty. Items are added to that same
                                                                        // list below, and notifyDataSetChanged then makes
                                                                        // the spinner show them.
                                                                        activity.dropdownAdapter = new ArrayAdapter<String>(activity,
                                                                                android.R.layout.simple_list_item_1, activity.dropdownItems);
                                                                        // Tints the spinner's background with colorPrimary;
                                                                        // SRC_ATOP paints the color only where the
                                                                        // background drawable already has pixels.
                                                                        activity.dropdownSpinner.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                                                                        activity.dropdownSpinner.setAdapter(activity.dropdownAdapter);
                                                                        // Each answer becomes one spinner item in list
                                                                        // order, so item position i matches listanswer index
                                                                        // i.
                                                                        for (int i = 0; i < listanswer.size(); i++) {
                                                                            Log.e("answerdropdown", listanswer.get(i).getAnswer());
                                                                            activity.dropdownItems.add(listanswer.get(i).getAnswer());
                                                                            // The listener is set again on every pass and each
                                                                            // call replaces the one before. All of them are the
                                                                            // same, so only the last one stays.
                                                                            activity.dropdownSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                                                                                @Override
                                                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                                                    Object item = parent.getItemAtPosition(position);
                                                                                    Log.e("itemanswer", String.valueOf(item.toString()));

                                                                                    // The hidden view holds the text of the chosen item;
                                                                                    // each new selection overwrites it.
                                                                                    activity.dropdownAnswerView.setVisibility(View.INVISIBLE);
                                                                                    activity.dropdownAnswerView.setText(item.toString());
                                                                                }

                                                                                @Override
                                                                                public void onNothingSelected(AdapterView<?> parent) {
                                                                                }
                                                                            });

                                                                        }
                                                                        activity.dropdownAdapter.notifyDataSetChanged();

                                                                        // The question text and the spinner are added only
                                                                        // here, after the items exist. If anything above
                                                                        // throws, the catch below only logs the error and
                                                                        // neither view is added, so this question stays
                                                                        // blank.
                                                                        questionLayout.addView(question_text);
                                                                        questionLayout.addView(activity.dropdownSpinner);
                                                                    } catch (Exception e) {
                                                                        ViewUtils.printStackAndLogError(e, "exceptionanswer");
                                                                    }
                                                                }
                                                            });
                                                        } else if (type.equalsIgnoreCase("checkbox")) {
                                                            Log.i("type", type);
                                                            // checkBoxs gets one slot per answer and is captured
                                                            // by every listener, so each listener can scan all
                                                            // boxes of this question.
                                                            int size = listanswer.size();
                                                            CheckBox checkBoxs[] = new CheckBox[size];
                                                            LinearLayout layout = new LinearLayout(activity);
                                                            layout.setOrientation(LinearLayout.VERTICAL);

                                                            for (int i = 0; i < size; i++) {
                                                                // checkBoxField is overwritten on every pass, so
                                                                // afterwards it points only at the last checkbox;
                                                                // checkBoxs holds all of them for the listener.
                                                                activity.checkBoxField = new CheckBox(activity);

                                                                // getColor(0, 0) reads index 0 of the requested
                                                                // attributes, colorAccent from CheckBoxThemeTangrat,
                                                                // and yields 0 if the style does not define it.
                                                                int tint = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                                // Disabled and enabled states map to the same tint,
                                                                // so the box keeps one color whether or not it is
                                                                // enabled.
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
                                                                // Ids follow the answer index: with three answers
                                                                // the boxes get 0, 1 and 2, and the numbering
                                                                // restarts at 0 for each question, so the ids are
                                                                // unique only within this layout.
                                                                activity.checkBoxField.setId(i);
                                                                // setTextSize with one argument uses scaled pixels,
                                                                // so 15 follows the user's font scale.
                                                                activity.checkBoxField.setTextSize(15);
                                                                activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                                                                // The box is put in the array before its listener is
                                                                // attached, so every listener sees the full set once
                                                                // the loop ends.
                                                                checkBoxs[i] = activity.checkBoxField;
                                                                if (activity.checkBoxField.getParent() != null) {
                                                                    ((ViewGroup) activity.checkBoxField.getParent()).removeView(activity.checkBoxField);
                                                                }
                                                                layout.addView(activity.checkBoxField);

                                                                // Each box gets its own listener. All of them share
                                                                // the checkBoxs array and write to the one
                                                                // checkBoxAnswerView.
                                                                activity.checkBoxField.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                                                                    @Override
                                                                    public void onCheckedChanged(CompoundButton checkBoxField, boolean isChecked) {
                                                                        // The hidden view keeps the text of the box checked
                                                                        // last; unchecking that box replaces it with another
                                                                        // checked box of this question, or clears it.
                                                                        if (isChecked) {
                                                                            // ViewUtils.logButtonText supplies the text that is
                                                                            // stored for the checked box.
                                                                            String text = ViewUtils.logButtonText(checkBoxField, "itemanswer");

                                                                            activity.checkBoxAnswerView.setVisibility(View.INVISIBLE);
                                                                            activity.checkBoxAnswerView.setText(text);
                                                                        } else {
                                                                            Log.i("itemanswer", "kosong");
                                                                            // Example: with boxes A, B and C, checking A, then
                                                                            // C, then B leaves "B". Unchecking B finds A and C
                                                                            // still checked and stores "C", the last checked box
                                                                            // in array order, not the one checked before B.
                                                                            // Unchecking a box whose text is not the stored one
                                                                            // changes nothing.
                                                                            if (activity.checkBoxAnswerView.getText().toString().equals(checkBoxField.getText().toString())) {
                                                                                String remaining = "";
                                                                                for (CheckBox other : checkBoxs) {
                                                                                    if (other != null && other.isChecked()) {
                                                                                        remaining = other.getText().toString();
                                                                                    }
                                                                                }
                                                                                // If no box is left checked, remaining stays empty
                                                                                // and the view is cleared.
                                                                                activity.checkBoxAnswerView.setText(remaining);
                                                                            }
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                            // The text and the boxes go into the captured layout
                                                            // of this question, not into activity.level2Layout.
                                                            questionLayout.addView(question_text);
                                                            questionLayout.addView(layout);
                                                        } else if (type.equalsIgnoreCase("radio")) {
                                                            Log.i("type", type);
                                                            // radioGroup is replaced on each radio answer
                                                            // response, so with several radio questions the
                                                            // field refers to the group handled last.
                                                            activity.radioGroup = new RadioGroup(activity);
                                                            // ViewUtils builds one params object from the group,
                                                            // vertical orientation, full width and wrapped
                                                            // height. That same object is passed for every
                                                            // button below.
                                                            LinearLayout.LayoutParams layoutParams =
                                                                    ViewUtils.createOrientedLayoutParams(activity.radioGroup, LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                                            for (int i = 0; i < listanswer.size(); i++) {
                                                                // No id is set on the buttons, so the ids seen in
                                                                // the group's listener are those the group gives
                                                                // them when they are added.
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
                                                                // The group listener is replaced on each pass; only
                                                                // the last one stays, and all of them are the same.
                                                                activity.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                                    @Override
                                                                    public void onCheckedChanged(RadioGroup checkedId, int typeanswer) {
                                                                        // The id passed in is compared with the checked id
                                                                        // of the group that fired.
                                                                        if (typeanswer == checkedId.getCheckedRadioButtonId()) {
                                                                            Log.i("checkedId", String.valueOf(typeanswer));
                                                                            // This will get the radiobutton that has changed in its check state
                                                                            activity.selectedRadioButton = (RadioButton) checkedId.findViewById(typeanswer);
                                                                            String answer = ViewUtils.logRadioText(activity.selectedRadioButton, "selectedRbText");

                                                                            activity.radioAnswerView.setVisibility(View.INVISIBLE);
                                                                            // Each new choice overwrites the hidden radio view,
                                                                            // so with several radio questions it holds only the
                                                                            // latest choice from any of them.
                                                                            activity.radioAnswerView.setText(answer);
                                                                        } else {
                                                                            Log.i("checkedId", "data kosong");
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                            //Add the answer type to level2Layout
                                                            questionLayout.addView(question_text);
                                                            // The group is added after all its buttons exist,
                                                            // together with the question text, into this
                                                            // question's captured layout.
                                                            questionLayout.addView(activity.radioGroup);
                                                        } else {
                                                            // Any other type only logs and adds nothing, not
                                                            // even the question text.
                                                            Log.i("type", "notype");
                                                        }
                                                    }
                                                }
                                            }

                                            @Override public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
                                                // A failed answer request only logs, and
                                                // String.valueOf turns a null message into the text
                                                // "null". The question then gets no views at all.
                                                Log.i("onFailure ", String.valueOf(t.getMessage()));
                                            }
                                        });
                                    }
                                    // Either branch ends with the container holding only the last
                                    // question's layout. Removing first drops whatever an earlier
                                    // response had placed there.
                                    if (activity.level2Container.getChildCount() > 0) {
                                        activity.level2Container.removeAllViews();
                                        activity.level2Container.addView(activity.level2Layout);
                                    } else {
                                        activity.level2Container.addView(activity.level2Layout);
                                    }
                                }
                            }
                        }

                        @Override public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
                            // A failed question request shows a short toast and leaves the
                            // container as it was.
                            Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (level2 == 0) {
                    // This runs only for a level2 of 0; a nonzero level2 with a different key
                    // reaches neither branch.
                    activity.level2Container.removeAllViews();
                    activity.level2Extra.removeAllViews();
                }
            }
        }
    }

    @Override public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }
}
