/*
 * Builds the level-2 part of a daily assessment form through three chained Retrofit requests. The
 * master-question response decides whether to go on: its first item must have a non-zero level2 id
 * and a k_level1 equal, ignoring case, to level1Name. The question request for that id then yields
 * the questions, and each question starts its own answer request. The first answer's type selects
 * a dropdown, checkbox list or radio group, which is added with the question text. All the views
 * and the chosen answers are stored in public fields of the activity, so every response overwrites
 * the field values set by the one before. Each request reads its auth token from the activity's
 * securePrefs.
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

import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class Menu15Level2Callback implements Callback<List<ClsGetMasterQuestion>> {
    /**
     * Every view this callback creates or fills lives in fields of this activity.
     */
    public final TangratAssesmentHarian activity;
    /**
     * Matched against getK_level1 of the first master question; a different value stops the chain
     * after the first response.
     */
    public final String level1Name;

    public Menu15Level2Callback(final TangratAssesmentHarian activity, String level1Name) {
        this.activity = activity;
        this.level1Name = level1Name;
    }

    /**
     * Failures of the master-question request show a short notice; the containers keep whatever
     * they showed before.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, final Response<List<ClsGetMasterQuestion>> questionResponse) {
        // A successful response with no body changes nothing.
        if (questionResponse.isSuccessful()) {
            final List<ClsGetMasterQuestion> questionList = questionResponse.body();
            if (questionList == null) return;

            // Made visible before the level2 and name checks, so it stays visible even when no
            // questions follow.
            activity.questionLayout3.setVisibility(View.VISIBLE);
            activity.questionLayout3.setOrientation(LinearLayout.VERTICAL);

            // An empty master list clears both containers; questionLayout4 is only ever cleared in
            // this class.
            if (questionList.isEmpty()) {
                Log.e("level2question", "kosong");
                activity.questionLayout3.removeAllViews(); // Clear any existing views
                activity.questionLayout4.removeAllViews(); // Clear any existing views
            } else {
                // Only the first master question is read; its level2 value is both the go-ahead
                // flag and the id for the next request.
                final int childLevel2 = questionList.get(0).getLevel2();
                final String questionsLevel1 = questionList.get(0).getK_level1();
                Log.e("level2question", String.valueOf(questionList.get(0).getLevel2()));

                // A level2 of 0 ends the chain with nothing added.
                if (childLevel2 != 0) {
                    // Case-insensitive, so a k_level1 of "ABC" matches a level1Name of "abc".
                    if (questionsLevel1.equalsIgnoreCase(level1Name)) {
                        // Sends the stored token and the level2 id of the first master question.
                        ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), questionList.get(0).getLevel2()).enqueue(new Callback<List<ClsGetRefQuestion>>() {
                            @Override
                            public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
                                if (response.isSuccessful()) {
                                    List<ClsGetRefQuestion> data = response.body();
                                    if (data == null) return;

                                    // Same clearing as for an empty master list.
                                    if (data.isEmpty()) {
                                        Log.e("level2question", "kosong");
                                        activity.questionLayout3.removeAllViews(); // Clear any existing views
                                        activity.questionLayout4.removeAllViews(); // Clear any existing views
                                    } else {
                                        String getParentFirst = data.get(0).getQuestion();
                                        data.get(0).getId_question();
                                        Log.e("level2question", getParentFirst);

                                        // Each pass makes a fresh question TextView and a fresh
                                        // questionLayout, and enqueues an answer request for
                                        // question i. The requests run asynchronously, so their
                                        // responses can arrive in any order and after this loop
                                        // has finished.
                                        for (int i = 0; i < data.size(); i++) {
                                            TextView getQuestion = new TextView(activity);
                                            // Replaces the field on every pass. The answer
                                            // callbacks read activity.questionLayout when they
                                            // run, so they add to whichever layout the field holds
                                            // at that time.
                                            activity.questionLayout = new LinearLayout(activity);
                                            activity.questionLayout.setOrientation(LinearLayout.VERTICAL);

                                            // Fills the question view and detaches it when it already has a parent
                                            if (ViewUtils.logQuestionParent((ClsGetRefQuestion) ViewUtils.logQuestionAndGet((ClsGetRefQuestion) ViewUtils.setQuestionAndGet(data.get(i), getQuestion, data, i), "menu question", data, i), "menu idquestion", getQuestion) != null) {
                                                ((ViewGroup) getQuestion.getParent()).removeView(getQuestion);
                                            }

                                            // The answer request uses the id of question i.
                                            ServiceTangrat.getRetrofit().getAnswerbyQuestion(activity.securePrefs.getString("token"), data.get(i).getId_question()).enqueue(new Callback<List<ClsGetRefAnswer>>() {
                                                // Builds the answer widget for one question and adds
                                                // it together with that question's TextView, which
                                                // the enclosing loop captured.
                                                @Override
                                                public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
                                                    if (response.isSuccessful()) {
                                                        List<ClsGetRefAnswer> answerList = response.body();

                                                        // With no answers, neither the widget nor the
                                                        // question text is added.
                                                        if (answerList == null || answerList.isEmpty()) return;
                                                        // The first answer's type decides the widget for
                                                        // every answer of this question; answers with a
                                                        // different type are shown the same way.
                                                        String type = answerList.get(0).getType();

                                                        // The dropdown case is decided by the ViewUtils
                                                        // check, and the other cases by a plain
                                                        // case-insensitive compare of type.
                                                        if (ViewUtils.answerEqualsIgnoreCase(answerList.get(0), type, "dropdown")) {
                                                            Log.i("type", type);
                                                            activity.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // Any exception while building the spinner is
                                                                    // logged, and the views after the failing step are
                                                                    // not added.
                                                                    try {
                                                                        //Declare Component Item
                                                                        activity.dropdownSpinner = new Spinner(activity);
                                                                        // The adapter is backed by this list, so answers
                                                                        // added to it below show up after
                                                                        // notifyDataSetChanged.
                                                                        activity.dropdownItems = new ArrayList<>();
                                                                        activity.dropdownAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, activity.dropdownItems);
                                                                        activity.dropdownSpinner.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                                                                        activity.dropdownSpinner.setAdapter(activity.dropdownAdapter);

                                                                        // Adds one entry per answer, in response order;
                                                                        // answer j shows at spinner position j.
                                                                        for (int j = 0; j < answerList.size(); j++) {
                                                                            Log.e("answerdropdown", answerList.get(j).getAnswer());

                                                                            activity.dropdownItems.add(answerList.get(j).getAnswer());

                                                                            //Action dropdown on selected item
                                                                            activity.dropdownSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                                @Override
                                                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                                                    Object item = parent.getItemAtPosition(position);
                                                                                    Log.e("itemanswer", item.toString());
                                                                                    // The chosen answer is kept as text in a view set to
                                                                                    // INVISIBLE, where the activity can read it back.
                                                                                    activity.selectedDropdownText.setVisibility(View.INVISIBLE);
                                                                                    activity.selectedDropdownText.setText(item.toString());
                                                                                }

                                                                                @Override
                                                                                public void onNothingSelected(AdapterView<?> adapterView) {

                                                                                }
                                                                            });
                                                                        }

                                                                        //Notify dropdown has changed or set with data response
                                                                        activity.dropdownAdapter.notifyDataSetChanged();

                                                                        // The question text goes above its spinner.
                                                                        activity.questionLayout.addView(getQuestion);
                                                                        activity.questionLayout.addView(activity.dropdownSpinner);
                                                                    } catch (Exception e) {
                                                                        ViewUtils.printStackAndLogError(e, "exceptionanswer");
                                                                    }
                                                                }
                                                            });
                                                        } else if (type.equalsIgnoreCase("checkbox")) { //Checkbox menu options
                                                            Log.i("type", type);
                                                            // One slot per answer, filled in the same order as
                                                            // answerList.
                                                            final CheckBox[] checkBoxFields = new CheckBox[answerList.size()];
                                                            LinearLayout linearLayout = new LinearLayout(activity);
                                                            linearLayout.setOrientation(LinearLayout.VERTICAL);

                                                            //Create checkbox and assign id each checkbox or position
                                                            for (int j = 0; j < checkBoxFields.length; j++) {
                                                                // The activity field ends up holding the last
                                                                // checkbox of the last checkbox question built.
                                                                activity.checkBoxField = new CheckBox(activity);

                                                                // The colour list uses the style's accent colour
                                                                // for both the enabled and disabled state.
                                                                int tint = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                                // The same colour is used for the disabled and
                                                                // enabled states, so a disabled box is tinted like
                                                                // an enabled one.
                                                                ColorStateList colorCheckBox = new ColorStateList(
                                                                        new int[][]{
                                                                                new int[]{-android.R.attr.state_enabled}, //disabled
                                                                                new int[]{android.R.attr.state_enabled} //enabled
                                                                        },
                                                                        new int[]{
                                                                                tint, //disabled
                                                                                tint //enabled
                                                                        }
                                                                );
                                                                activity.checkBoxField.setButtonTintList(colorCheckBox);
                                                                activity.checkBoxField.invalidate();

                                                                activity.checkBoxField.setText(answerList.get(j).getAnswer());
                                                                // Ids run 0 to n-1 inside each list, so checkbox
                                                                // lists for different questions reuse the same ids.
                                                                activity.checkBoxField.setId(j);
                                                                activity.checkBoxField.setTextSize(18);
                                                                activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                                                                checkBoxFields[j] = activity.checkBoxField;
                                                                if (activity.checkBoxField.getParent() != null) {
                                                                    ((ViewGroup) activity.checkBoxField.getParent()).removeView(activity.checkBoxField);
                                                                }

                                                                linearLayout.addView(activity.checkBoxField);

                                                                //Action when option selected in checkbox menu or choices
                                                                activity.checkBoxField.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                                    @Override
                                                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                                        // Only checking a box updates selectedCheckBoxText,
                                                                        // so the text keeps the last box checked: checking
                                                                        // A, then B, then unchecking B leaves "B".
                                                                        if (isChecked) {
                                                                            String checkedButton = ViewUtils.logButtonText(buttonView, "itemanswer");
                                                                            activity.selectedCheckBoxText.setVisibility(View.INVISIBLE);
                                                                            activity.selectedCheckBoxText.setText(checkedButton);
                                                                        } else {
                                                                            Log.i("itemanswer", "kosong");
                                                                        }
                                                                    }
                                                                });
                                                            }

                                                            //Render or show all added checkbox options and questions
                                                            activity.questionLayout.addView(getQuestion);
                                                            activity.questionLayout.addView(linearLayout);
                                                        } else if (type.equalsIgnoreCase("radio")) { //Multiple options selection for single answer
                                                            Log.i("type", type);

                                                            // One radio group per response, stored on the
                                                            // activity, so a later response replaces the field
                                                            // set for the previous one.
                                                            activity.radioGroup = new RadioGroup(activity);
                                                            // A single params object, with MATCH_PARENT width
                                                            // and WRAP_CONTENT height, is reused for every
                                                            // button in this group.
                                                            LinearLayout.LayoutParams params = ViewUtils.createOrientedLayoutParams(activity.radioGroup, LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                                            for (int j = 0; j < answerList.size(); j++) {
                                                                // No id is set here; RadioGroup gives a generated id
                                                                // to a child that has none when it is added, and
                                                                // checkedId below refers to that id.
                                                                activity.radioButton = new RadioButton(activity);

                                                                int tint = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                                ColorStateList colorRadioButton = new ColorStateList(
                                                                        new int[][]{
                                                                                new int[]{-android.R.attr.state_enabled}, //disabled
                                                                                new int[]{android.R.attr.state_enabled} //enabled
                                                                        },
                                                                        new int[]{
                                                                                tint, //disabled
                                                                                tint //enabled
                                                                        }
                                                                );
                                                                activity.radioButton.setButtonTintList(colorRadioButton);
                                                                activity.radioButton.invalidate();

                                                                // Button order follows answerList order.
                                                                activity.radioButton.setText(answerList.get(j).getAnswer());

                                                                if (activity.radioButton.getParent() != null) {
                                                                    ((ViewGroup) activity.radioButton.getParent()).removeView(activity.radioButton);
                                                                }
                                                                // Each button joins the group, which keeps at most
                                                                // one of them checked.
                                                                activity.radioGroup.addView(activity.radioButton, params);

                                                                //Create radio group and explicitly set check state
                                                                activity.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                                    @Override
                                                                    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                                                                        // Compares against the group that fired this
                                                                        // listener, not the one stored on the
                                                                        // activity.
                                                                        if (checkedId == radioGroup.getCheckedRadioButtonId()) {
                                                                            Log.i("checkedId", String.valueOf(checkedId));
                                                                            // Looks the button up by id within the group that
                                                                            // fired.
                                                                            activity.selectedRadioButton = (RadioButton) radioGroup.findViewById(checkedId);
                                                                            String selectedItem = ViewUtils.logButtonText(activity.selectedRadioButton, "selectedRbText");
                                                                            activity.selectedRadioText.setVisibility(View.INVISIBLE);
                                                                            // Like the other types, the selection is stored as
                                                                            // text in an invisible view.
                                                                            activity.selectedRadioText.setText(selectedItem);
                                                                        } else {
                                                                            Log.i("checkedId", "data kosong");
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                            // The question text goes above its radio group.
                                                            activity.questionLayout.addView(getQuestion);
                                                            activity.questionLayout.addView(activity.radioGroup);
                                                        }else{
                                                            // An unknown type adds nothing, not even the
                                                            // question text.
                                                            Log.i("type", "notype");
                                                        }
                                                    }
                                                }

                                                // Failing to load one question's answers leaves that
                                                // question without views; the other questions'
                                                // requests carry on.
                                                @Override
                                                public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
                                                    // getMessage may return null, and Log.i with a null
                                                    // message throws, so it goes through String.valueOf.
                                                    Log.i("onFailure ", String.valueOf(t.getMessage()));
                                                }
                                            });
                                        }

                                        // Both branches leave questionLayout3 with the newest
                                        // questionLayout as its only child, so an earlier level-1
                                        // choice's questions are replaced. This runs right after
                                        // the loop, before the answer responses arrive, so their
                                        // widgets are added to a layout that is already attached.
                                        if (activity.questionLayout3.getChildCount() > 0) {
                                            // Remove existing child view (if any) and add the new one
                                            activity.questionLayout3.removeAllViews();
                                            activity.questionLayout3.addView(activity.questionLayout);
                                        } else {
                                            activity.questionLayout3.addView(activity.questionLayout); // Add the new child view
                                        }
                                    }
                                }
                            }

                            // A failed question request shows only the notice and changes no
                            // views.
                            @Override
                            public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
                                Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        }
    }
}
