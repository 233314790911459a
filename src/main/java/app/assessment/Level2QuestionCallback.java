/*
 * Decides whether a chosen level-1 answer has a follow-up question and, if it does, fetches that
 * question and then its answers through chained Retrofit calls whose callbacks are nested inside
 * onResponse. The first master record supplies both the follow-up question id and the level-1 key
 * that has to match level1Filter. The question callback places one empty slot per question in
 * activity.level2Container straight away, and a separate answer request per question later fills
 * its own slot with a widget picked by the answer type. Chosen answers are written into hidden
 * TextViews on the activity, and the built widgets are kept in activity fields that the next
 * question of the same kind overwrites. Every request sends the token read from
 * activity.securePrefs.
 */
package app.assessment;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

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

/**
 * Handles the level-2 lookup for a chosen level-1 answer. It requests the follow-up question, then
 * its answers, and builds either a dropdown, a checkbox list or a radio group inside
 * activity.level2Container. A failed request clears the level-2 area and is shown to the user.
 */
public class Level2QuestionCallback implements Callback<List<ClsGetMasterQuestion>> {

    /**
     * The activity supplies the containers the level-2 views go into, the secure preferences
     * holding the request token, and the fields where the built widgets and hidden answer views
     * are kept; every callback below reads or writes it.
     */
    public final TangratAssesmentHarian activity;
    /**
     * Compared, ignoring case, with getK_level1() of the first master record; only a match lets
     * the follow-up question be fetched, and a mismatch leaves the level-2 area as it was.
     */
    public final String level1Filter;

    /**
     * Only stores both values for the nested callbacks; nothing on screen changes until Retrofit
     * calls onResponse or onFailure.
     */
    public Level2QuestionCallback(TangratAssesmentHarian activity, String level1Filter) {
        this.activity = activity;
        this.level1Filter = level1Filter;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // A response that is not successful changes nothing on screen, and neither does a
        // successful one with a null body; only a non-null list reaches the branches below.
        if (response.isSuccessful()){
            List<ClsGetMasterQuestion> data = response.body();
            if (data == null) return;
            // The container is made visible and vertical before the list is checked, so an empty
            // list still leaves it visible, though emptied by the branch at the end.
            activity.level2Container.setVisibility(View.VISIBLE);
            activity.level2Container.setOrientation(LinearLayout.VERTICAL);
            if (!data.isEmpty()){
                // Only the first record is read: its getLevel2() is the id of the follow-up
                // question, and zero means there is none, which empties both level-2 areas. For
                // example, a first record with level2 7 and k_level1 equal to level1Filter
                // requests question 7.
                int aktivationLevel1 = data.get(0).getLevel2();
                String label = data.get(0).getK_level1();
                Log.e("level2question", String.valueOf(data.get(0).getLevel2()));
                if (aktivationLevel1 != 0){
                    // label must be non-null here because equalsIgnoreCase is called on it; with a
                    // non-zero id but a different key, no request is sent and nothing is cleared.
                    if (label.equalsIgnoreCase(level1Filter)) {
                        // The question request is keyed on the same level2 id read above and runs
                        // asynchronously; its callback does the rest of the work.
                        ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), data.get(0).getLevel2()).enqueue(new Callback<List<ClsGetRefQuestion>>() {
                            @Override
                            public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
                                // As in the outer callback, an unsuccessful response or a null
                                // body leaves the screen unchanged.
                                if (response.isSuccessful()) {
                                    List<ClsGetRefQuestion> questions = response.body();
                                    if (questions == null) return;
                                    if (!questions.isEmpty()) {
                                        String question = questions.get(0).getQuestion();
                                        questions.get(0).getId_question();
                                        Log.e("level2question", question);
                                        // One questionLayout holds a slot per question, in list
                                        // order; each answer callback adds its views to its own
                                        // question's slot.
                                        activity.questionLayout = new LinearLayout(activity);
                                        activity.questionLayout.setOrientation(LinearLayout.VERTICAL);
                                        // Each pass builds the label and an empty answer slot
                                        // synchronously, then enqueues the answer request. Because
                                        // the slot joins questionLayout before its response comes
                                        // back, slots keep question order even when answers arrive
                                        // out of order: with two questions, slots 0 and 1 exist at
                                        // once, and if question 1 answers first its widget still
                                        // sits below slot 0.
                                        for (int a = 0; a < questions.size(); a++) {
                                            TextView textView = new TextView(activity);
                                            // answerSlot and textView are captured by the answer
                                            // callback below; the label is added to the slot only
                                            // there, together with the answer widget, so a
                                            // question whose answers fail or have an unknown type
                                            // shows no label in its slot.
                                            final LinearLayout answerSlot = new LinearLayout(activity);
                                            answerSlot.setOrientation(LinearLayout.VERTICAL);
                                            activity.questionLayout.addView(answerSlot);

                                            // put the question's text and id on the label; detach it if it already has a parent
                                            if (ViewUtils.logQuestionParent((ClsGetRefQuestion) ViewUtils.logQuestionAndGet((ClsGetRefQuestion) ViewUtils.setQuestionAndGet(questions.get(a),
                                                    textView, questions, a), "menu question", questions, a), "menu idquestion", textView) != null) {
                                                ((ViewGroup) textView.getParent()).removeView(textView);
                                            }

                                            // The answer request is keyed on the id of
                                            // questions.get(a); the request is sent once per
                                            // question row.
                                            ServiceTangrat.getRetrofit().getAnswerbyQuestion(activity.securePrefs.getString("token"), questions.get(a).getId_question()).enqueue(new Callback<List<ClsGetRefAnswer>>() {
                                                @Override
                                                public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
                                                    // The widget is chosen by the type of the first
                                                    // answer only and applied to every entry; a null or
                                                    // empty list adds nothing to the slot.
                                                    if (response.isSuccessful()) {
                                                        List<ClsGetRefAnswer> answers = response.body();
                                                        if (answers != null && !answers.isEmpty()) {
                                                            // The type read from the first answer selects one
                                                            // branch, compared without case; a type matching
                                                            // none of the three only logs and leaves the slot
                                                            // empty. type must be non-null for the checkbox and
                                                            // radio comparisons, which call equalsIgnoreCase on
                                                            // it.
                                                            String type = answers.get(0).getType();
                                                            if (ViewUtils.answerEqualsIgnoreCase(answers.get(0), type, "dropdown")) {
                                                                Log.i("type", type);
                                                                // The dropdown is built inside runOnUiThread, so
                                                                // view creation and adapter setup run on the UI
                                                                // thread whichever thread delivers the response; the
                                                                // checkbox and radio branches build directly in the
                                                                // callback.
                                                                activity.runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        try {
                                                                            // The spinner, its item list and its adapter are
                                                                            // stored in activity fields, so with several
                                                                            // dropdown questions these fields end up referring
                                                                            // to the one built last.
                                                                            activity.answerSpinner = new Spinner(activity);
                                                                            activity.spinnerItems = new ArrayList<String>();
                                                                            // The adapter is backed by spinnerItems itself, so
                                                                            // items added to that list in the loop below reach
                                                                            // the spinner; notifyDataSetChanged after the loop
                                                                            // makes it show them.
                                                                            activity.spinnerAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, activity.spinnerItems);
                                                                            // Tints the spinner's background with colorPrimary;
                                                                            // SRC_ATOP keeps the background's shape and replaces
                                                                            // its colour.
                                                                            activity.answerSpinner.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                                                                            activity.answerSpinner.setAdapter(activity.spinnerAdapter);

                                                                            for (int a = 0; a < answers.size(); a++) {
                                                                                Log.e("answerdropdown", answers.get(a).getAnswer());
                                                                                activity.spinnerItems.add(answers.get(a).getAnswer());

                                                                                // The listener is set again on every pass and each
                                                                                // one behaves the same, so the one set on the last
                                                                                // pass is what the spinner keeps.
                                                                                activity.answerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                                    @Override
                                                                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                                                        // The chosen item's text is copied into
                                                                                        // dropdownAnswerView, which is kept invisible and
                                                                                        // serves as the stored dropdown answer; each new
                                                                                        // selection overwrites it.
                                                                                        Object item = adapterView.getItemAtPosition(i);
                                                                                        Log.e("itemanswer", item.toString());
                                                                                        activity.dropdownAnswerView.setVisibility(View.INVISIBLE);
                                                                                        activity.dropdownAnswerView.setText(item.toString());
                                                                                    }

                                                                                    @Override
                                                                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                                                                    }
                                                                                });
                                                                            }
                                                                            activity.spinnerAdapter.notifyDataSetChanged();
                                                                            // Label first, then spinner, both into this
                                                                            // question's own slot, so the text sits above its
                                                                            // widget.
                                                                            answerSlot.addView(textView);
                                                                            answerSlot.addView(activity.answerSpinner);
                                                                        } catch (Exception e) {
                                                                            // Any exception during the build is logged; the
                                                                            // addView calls come last in the try, so a failure
                                                                            // before them leaves the slot empty.
                                                                            ViewUtils.logException(e, "exceptionanswer");
                                                                        }
                                                                    }
                                                                });
                                                            } else if (type.equalsIgnoreCase("checkbox")) {
                                                                Log.i("type", type);
                                                                int answerlength;
                                                                answerlength = answers.size();

                                                                // div keeps every box of this question so the
                                                                // uncheck handler can find which ones are still
                                                                // checked; its length equals the number of answers.
                                                                CheckBox[] div = new CheckBox[answerlength];

                                                                // l1 stacks the boxes vertically so the slot
                                                                // receives a single child for the whole list.
                                                                LinearLayout l1 = new LinearLayout(activity);
                                                                l1.setOrientation(LinearLayout.VERTICAL);

                                                                for (int b = 0; b < answerlength; b++) {

                                                                    // checkBoxField is overwritten on every pass; the
                                                                    // listener reads the box from its compoundButton
                                                                    // argument, so each handler works on the box that
                                                                    // changed, not on the last one built.
                                                                    activity.checkBoxField = new CheckBox(activity);
                                                                    // accent is read from colorAccent in the
                                                                    // CheckBoxThemeTangrat style, with 0 as the default
                                                                    // if the attribute is absent; giving the same colour
                                                                    // to the enabled and disabled states keeps a
                                                                    // disabled box in the accent tint.
                                                                    int accent = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                                    ColorStateList colorStateList = new ColorStateList(
                                                                            new int[][]{
                                                                                    new int[]{-android.R.attr.state_enabled}, //disabled
                                                                                    new int[]{android.R.attr.state_enabled} //enabled
                                                                            },
                                                                            new int[]{
                                                                                    accent, //disabled
                                                                                    accent //enabled
                                                                            }
                                                                    );

                                                                    activity.checkBoxField.setButtonTintList(colorStateList);//set the color tint list
                                                                    activity.checkBoxField.invalidate();

                                                                    activity.checkBoxField.setText(answers.get(b).getAnswer());
                                                                    // The id is the answer index, 0 for the first box,
                                                                    // so ids run from 0 to n-1 and repeat in every
                                                                    // checkbox question.
                                                                    activity.checkBoxField.setId(b);
                                                                    activity.checkBoxField.setTextSize(20);
                                                                    // Text is drawn black at size 20, which setTextSize
                                                                    // reads as scaled pixels.
                                                                    activity.checkBoxField.setTextColor((Color.rgb(0, 0, 0)));

                                                                    div[b] = activity.checkBoxField;

                                                                    if (div[b].getParent() != null) {
                                                                        ((ViewGroup) activity.checkBoxField.getParent()).removeView(activity.checkBoxField);
                                                                    }

                                                                    // Boxes are added in answer order, matching their
                                                                    // positions in div.
                                                                    l1.addView(activity.checkBoxField);

                                                                    activity.checkBoxField.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                                        @Override
                                                                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                                                            // A check stores that box's text, so with several boxes
                                                                            // the last one checked wins; unchecking the box whose
                                                                            // text is stored hands it to a box still checked, or
                                                                            // empties it.
                                                                            if (b) {
                                                                                final String getAnswer = ViewUtils.logButtonText(compoundButton, "itemanswer");

                                                                                activity.checkBoxAnswerView.setVisibility(View.INVISIBLE);
                                                                                activity.checkBoxAnswerView.setText(getAnswer);
                                                                            } else {
                                                                                Log.i("itemanswer", "kosong");
                                                                                // Worked trace with boxes A, B and C: checking A
                                                                                // then C stores C, and unchecking C finds A still
                                                                                // checked and stores A. The loop keeps the last
                                                                                // checked box in array order, so with A, B and C
                                                                                // checked, unchecking C stores B whatever order A
                                                                                // and B were checked in; unchecking a box whose text
                                                                                // is not stored leaves the value alone.
                                                                                if (activity.checkBoxAnswerView.getText().toString().equals(compoundButton.getText().toString())) {
                                                                                    String stillChecked = "";
                                                                                    for (CheckBox box : div) {
                                                                                        if (box != null && box.isChecked()) stillChecked = box.getText().toString();
                                                                                    }
                                                                                    activity.checkBoxAnswerView.setText(stillChecked);
                                                                                }
                                                                            }
                                                                        }
                                                                    });
                                                                }

                                                                answerSlot.addView(textView);
                                                                answerSlot.addView(l1);
                                                            } else if (type.equalsIgnoreCase("radio")) {
                                                                Log.i("type", type);
                                                                // A RadioGroup per radio question makes its buttons
                                                                // exclusive to each other; it is stored in
                                                                // answerRadioGroup, which the next radio question
                                                                // replaces.
                                                                activity.answerRadioGroup = new RadioGroup(activity);
                                                                // The same params object is reused for every button
                                                                // added below.
                                                                LinearLayout.LayoutParams radioGroupParam = ViewUtils.createOrientedLayoutParams(activity.answerRadioGroup, LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                                                for (int a = 0; a < answers.size(); a++) {
                                                                    // The buttons get no explicit id; RadioGroup assigns
                                                                    // a generated id to each child without one as it is
                                                                    // added, and that id is what the checked-change
                                                                    // listener receives.
                                                                    activity.answerRadioButton = new RadioButton(activity);

                                                                    int accent = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                                    ColorStateList colorStateList = new ColorStateList(
                                                                            new int[][]{
                                                                                    new int[]{-android.R.attr.state_enabled}, //disabled
                                                                                    new int[]{android.R.attr.state_enabled} //enabled
                                                                            },
                                                                            new int[]{
                                                                                    accent, //disabled
                                                                                    accent //enabled
                                                                            }
                                                                    );

                                                                    activity.answerRadioButton.setButtonTintList(colorStateList);//set the color tint list
                                                                    activity.answerRadioButton.invalidate();

                                                                    activity.answerRadioButton.setText(answers.get(a).getAnswer());

                                                                    if (activity.answerRadioButton.getParent() != null) {
                                                                        ((ViewGroup) activity.answerRadioButton.getParent()).removeView(activity.answerRadioButton);
                                                                    }

                                                                    // Buttons join the group in answer order.
                                                                    activity.answerRadioGroup.addView(activity.answerRadioButton, radioGroupParam);

                                                                    // Set on every pass with the same handler, so the
                                                                    // one from the last pass is what the group keeps.
                                                                    activity.answerRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                                        @Override
                                                                        public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                                                            // The handler acts only when the reported id matches
                                                                            // the group's current checked id; any other id only
                                                                            // logs.
                                                                            if (i == radioGroup.getCheckedRadioButtonId()) {
                                                                                // get selected radio button from radioGroup
                                                                                Log.i("checkedId", String.valueOf(i));

                                                                                // The lookup searches only the group that fired, so
                                                                                // views elsewhere in the activity cannot match.
                                                                                activity.selectedRadioButton = radioGroup.findViewById(i);
                                                                                final String selectedRbText = ViewUtils.logRadioText(activity.selectedRadioButton, "selectedRbText");

                                                                                activity.radioAnswerView.setVisibility(View.INVISIBLE);
                                                                                // radioAnswerView, kept invisible, stores the chosen
                                                                                // button's text and is replaced on each new choice.
                                                                                activity.radioAnswerView.setText(selectedRbText);

                                                                            } else {
                                                                                Log.i("checkedId", "data kosong");
                                                                            }
                                                                        }

                                                                    });
                                                                }

                                                                answerSlot.addView(textView);
                                                                answerSlot.addView(activity.answerRadioGroup);
                                                            } else {
                                                                Log.i("type", "notype");
                                                            }
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
                                                    // String.valueOf turns a null message into the text
                                                    // "null" instead of throwing.
                                                    Log.i("onFailure ", String.valueOf(t.getMessage()));
                                                    Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }

                                        // Runs right after the answer requests are enqueued,
                                        // before any answer arrives; both branches end with
                                        // questionLayout as the only child of level2Container,
                                        // replacing whatever an earlier level-1 choice put there.
                                        if (activity.level2Container.getChildCount() > 0) {
                                            activity.level2Container.removeAllViews();
                                            activity.level2Container.addView(activity.questionLayout);
                                        } else {
                                            activity.level2Container.addView(activity.questionLayout);
                                        }
                                    } else {
                                        // An empty question list clears both level-2 areas, the
                                        // same outcome as a zero level2 id.
                                        Log.e("level2question", "kosong");
                                        activity.level2Container.removeAllViews();
                                        activity.level2Extra.removeAllViews();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
                                // A failed question request reuses the outer failure handling;
                                // passing null for the call works because that handler reads only
                                // the throwable.
                                Level2QuestionCallback.this.onFailure(null, t);
                            }
                        });
                    }
                } else {
                    // A level2 of zero means the chosen level-1 answer has no follow-up, so
                    // level2Container and level2Extra are both emptied.
                    activity.level2Container.removeAllViews();
                    activity.level2Extra.removeAllViews();
                }

            } else {
                // An empty master list clears the same two areas; the container stays visible from
                // the step above.
                Log.e("level2question", "kosong");
                activity.level2Container.removeAllViews();
                activity.level2Extra.removeAllViews();
            }
        }

    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Log.e("level2question", String.valueOf(t.getMessage()));
        activity.level2Container.removeAllViews();
        activity.level2Extra.removeAllViews();
        // Uses the same toast text as a failed answer request.
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }
}
