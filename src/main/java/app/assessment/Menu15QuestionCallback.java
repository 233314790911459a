/*
 * Fills the menu 15 question card once the master question list arrives. The master entry at index
 * 7 supplies the menu value for a question request, each returned question starts its own answer
 * request, and each answer list becomes a spinner, a column of checkboxes or a radio group under
 * the question text, depending on the type of its first answer. The three levels are nested
 * Retrofit callbacks that share state through fields of the activity. Chief among these is
 * innerLayout, which is attached to questionLayout15 before any question arrives and receives the
 * question blocks later. Every selection is stored in a hidden result view and passed with the
 * question id to TangratAssesmentHarian.populateMenu15Submenu.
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

import app.text.ViewUtils;
import com.calnovik.onepama.tangrat.R;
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
 * Builds the assessment form for one menu from the master question list. The question and answer
 * lookups are chained as nested asynchronous calls, and each answer list is turned into a spinner,
 * checkboxes or a radio group.
 * <p>
 * In the daily assessment this is the question card of menu 15 (cardRadio15): the question of the whole
 * master's 8th entry (getMasterQuestion), in the card's own question layout and radio group (questionLayout15,
 * radioGroup15; the files give every card the same field names). Its answer is the day's condition
 * (TangratAssesmentHarian.populateMenu15Submenu).
 */
public class Menu15QuestionCallback implements Callback<List<ClsGetMasterQuestion>> {

    /**
     * Activity whose public fields hold every view this callback creates or fills; the nested
     * callbacks read and overwrite those fields directly, so questionLayout15, cardRadio15,
     * securePrefs and the result views must already exist when a response arrives.
     */
    public final TangratAssesmentHarian activity;

    public Menu15QuestionCallback(TangratAssesmentHarian outer) {
        this.activity = outer;
    }

    /**
     * A failed master request only logs, and the card keeps its current visibility; String.valueOf
     * turns a null message into the text "null".
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Log.i("onFailure ", String.valueOf(t.getMessage()));
    }

    /**
     * Called for any HTTP response, error codes included, which the success check below filters
     * out.
     */
    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call,
                           Response<List<ClsGetMasterQuestion>> response) {

        // A non-2xx status shows nothing and leaves the card as it was.
        if (!response.isSuccessful()) {
            Log.i("error ", "not sucsses");
            return;
        }

        // A null body makes the isEmpty call throw, and the catch below turns that into hiding
        // cardRadio15; an empty list returns quietly and leaves the card untouched.
        List<ClsGetMasterQuestion> questionList = response.body();
        try {
            if (questionList.isEmpty()) {
                return;
            }

            // The layout is shown before the question request is even made, so it stays visible
            // even when that request later brings no questions.
            activity.questionLayout15.setVisibility(View.VISIBLE);
            activity.questionLayout15.setOrientation(LinearLayout.VERTICAL);
            questionList.get(0).getK_menu();

            // A fresh container replaces whatever innerLayout the activity held and becomes the
            // parent for every question block. The question request that follows uses the menu
            // value of the master entry at index 7, so a list with fewer than eight entries throws
            // IndexOutOfBoundsException, ends in the catch and hides the card.
            activity.innerLayout = new LinearLayout(activity);
            activity.innerLayout.setOrientation(LinearLayout.VERTICAL);

            // ---- QUESTION  (callback) ----
            ServiceTangrat.getRetrofit()
                    .getQuestionbyIdQuestion(activity.securePrefs.getString("token"), questionList.get(7).getMenu())
                    .enqueue(new Callback<List<ClsGetRefQuestion>>() {

                        // A failed question request only logs, and innerLayout stays attached but
                        // empty.
                        @Override
                        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
                            Log.i("onFailure ", String.valueOf(t.getMessage()));
                        }

                        // Handled after the enqueuing onResponse has returned, so innerLayout is
                        // already a child of questionLayout15 by this point.
                        @Override
                        public void onResponse(Call<List<ClsGetRefQuestion>> call,
                                               Response<List<ClsGetRefQuestion>> response) {

                            // A successful response with a null body adds nothing.
                            if (!response.isSuccessful()) return;
                            List<ClsGetRefQuestion> questions = response.body();
                            if (questions == null) return;

                            // Clearing questionLayout15 also removes the innerLayout attached
                            // earlier, so the visible card is left with no content.
                            if (questions.isEmpty()) {
                                activity.questionLayout15.removeAllViews();
                                return;
                            }

                            // ---------- loop QUESTIONS ----------
                            for (int i = 0; i < questions.size(); i++) {
                                // Each iteration gets its own TextView, captured by the answer
                                // callback below. It is added to the layout only when that
                                // callback recognises the answer type, so the text of a question
                                // whose answers fail, are empty or have an unknown type never
                                // shows.
                                TextView questionTxt = new TextView(activity);
                                questionTxt.setText(questions.get(i).getQuestion());
                                if (questionTxt.getParent() != null) {
                                    ((ViewGroup) questionTxt.getParent()).removeView(questionTxt);
                                }

                                // —— next‑level callback (answers) ——
                                ServiceTangrat.getRetrofit()
                                        .getAnswerbyQuestionType(activity.securePrefs.getString("token"), questions.get(i).getId_question(), questions.get(i).getType())
                                        .enqueue(new Callback<List<ClsGetRefAnswer>>() {

                                            // One answer request is enqueued per question, and all
                                            // are in flight together, so question blocks reach
                                            // innerLayout in the order the responses come back,
                                            // not in question order. A failure only logs, and that
                                            // question shows nothing.
                                            @Override
                                            public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
                                                Log.i("onFailure ", String.valueOf(t.getMessage()));
                                            }

                                            @Override
                                            public void onResponse(Call<List<ClsGetRefAnswer>> call,
                                                                   Response<List<ClsGetRefAnswer>> response) {

                                                // A non-2xx status or a null or empty answer list
                                                // leaves this question out entirely, text included.
                                                if (!response.isSuccessful()) return;
                                                List<ClsGetRefAnswer> answers = response.body();
                                                if (answers == null || answers.isEmpty()) return;

                                                // The type of the first answer alone decides which
                                                // widget the whole list becomes; the comparisons are
                                                // case-insensitive, so "Radio" and "RADIO" both
                                                // select the radio group.
                                                String responType = answers.get(0).getType();

                                                if (responType.equalsIgnoreCase("dropdown")) {
                                                    Log.i("type", responType);

                                                    // Activity.runOnUiThread runs the Runnable at once
                                                    // when called on the UI thread and posts it to that
                                                    // thread otherwise.
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                // The spinner, its item list and its adapter are
                                                                // stored in activity fields, so each dropdown
                                                                // question overwrites the ones built for the
                                                                // previous question; the selection listener below
                                                                // reads the adapter through its parent argument, not
                                                                // through these fields.
                                                                activity.answerSpinner = new Spinner(activity);
                                                                activity.spinnerItems = new ArrayList<>();
                                                                activity.spinnerAdapter =
                                                                        new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, activity.spinnerItems);

                                                                // SRC_ATOP paints the primary color over the
                                                                // background's opaque pixels only, keeping its
                                                                // shape.
                                                                activity.answerSpinner.getBackground().setColorFilter(
                                                                        activity.getResources().getColor(com.calnovik.onepama.R.color.colorPrimary),
                                                                        PorterDuff.Mode.SRC_ATOP);
                                                                activity.answerSpinner.setAdapter(activity.spinnerAdapter);

                                                                // Items go into the list the adapter already wraps,
                                                                // so the notifyDataSetChanged after the loop is what
                                                                // makes the spinner show them.
                                                                for (int j = 0; j < answers.size(); j++) {
                                                                    Log.e("answerdropdown", answers.get(j).getAnswer());
                                                                    activity.spinnerItems.add(answers.get(j).getAnswer());

                                                                    activity.answerSpinner.setOnItemSelectedListener(
                                                                            new AdapterView.OnItemSelectedListener() {
                                                                                @Override
                                                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                                                                    // The value comes from the adapter, so it is the
                                                                                    // answer text at that position; for answers A and B,
                                                                                    // position 1 gives B. A Spinner reports its first
                                                                                    // selection once it is laid out, so position 0 is
                                                                                    // reported without any tap.
                                                                                    Object selToastValue = parent.getItemAtPosition(position);
                                                                                    Log.e("itemanswerid", String.valueOf(position));
                                                                                    Log.e("itemanswer", selToastValue.toString());

                                                                                    // answerView stays invisible and serves only to hold
                                                                                    // the chosen text.
                                                                                    activity.answerView.setVisibility(View.INVISIBLE);
                                                                                    activity.answerView.setText(selToastValue.toString());
                                                                                    // The question id comes from the first answer of
                                                                                    // this list rather than from the question object,
                                                                                    // and is sent with the selected text.
                                                                                    TangratAssesmentHarian.populateMenu15Submenu(activity,
                                                                                            answers.get(0).getId_question(),
                                                                                            selToastValue.toString());
                                                                                }

                                                                                @Override
                                                                                public void onNothingSelected(AdapterView<?> parent) {
                                                                                }
                                                                            });
                                                                }

                                                                activity.spinnerAdapter.notifyDataSetChanged();

                                                                // The text and the spinner are appended together so
                                                                // the question sits directly above its answers.
                                                                activity.innerLayout.addView(questionTxt);
                                                                activity.innerLayout.addView(activity.answerSpinner);

                                                            } catch (Exception ex) {
                                                                ViewUtils.printStackAndLogError(ex, "exceptionanswer");
                                                            }
                                                        }
                                                    });

                                                } else if (responType.equalsIgnoreCase("checkbox")) {

                                                    Log.i("type", responType);
                                                    // The checkBox array has one slot per answer and
                                                    // lives only for this response.
                                                    int answerLength = answers.size();
                                                    CheckBox[] checkBox = new CheckBox[answerLength];

                                                    // A local column, not the activity's innerLayout
                                                    // field, groups this question's checkboxes; the
                                                    // column is itself appended to innerLayout after the
                                                    // loop.
                                                    LinearLayout innerLayout = new LinearLayout(activity);
                                                    innerLayout.setOrientation(LinearLayout.VERTICAL);

                                                    for (int j = 0; j < answerLength; j++) {
                                                        // After the loop, activity.checkBoxField holds the
                                                        // last checkbox created, whichever checkbox question
                                                        // ran last.
                                                        activity.checkBoxField = new CheckBox(activity);

                                                        // colorAccent is read from the CheckBoxThemeTangrat
                                                        // style on every pass; getColor falls back to 0, a
                                                        // fully transparent color, when the style does not
                                                        // define it.
                                                        int tintColor = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                        // The disabled and enabled states map to the same
                                                        // tint, so the box color does not change when the
                                                        // checkbox is disabled.
                                                        ColorStateList colorStateList = new ColorStateList(
                                                                new int[][]{
                                                                        new int[]{-android.R.attr.state_enabled},
                                                                        new int[]{android.R.attr.state_enabled}},
                                                                new int[]{tintColor, tintColor});
                                                        activity.checkBoxField.setButtonTintList(colorStateList);
                                                        activity.checkBoxField.invalidate();

                                                        activity.checkBoxField.setText(answers.get(j).getAnswer());
                                                        // Ids are the list positions 0, 1, 2 and so on, so
                                                        // they repeat across checkbox questions; the
                                                        // listener works from the button passed to it, not
                                                        // from this id.
                                                        activity.checkBoxField.setId(j);
                                                        activity.checkBoxField.setTextSize(15);
                                                        activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));

                                                        checkBox[j] = activity.checkBoxField;
                                                        if (checkBox[j].getParent() != null) {
                                                            ((ViewGroup) checkBox[j].getParent()).removeView(checkBox[j]);
                                                        }
                                                        innerLayout.addView(checkBox[j]);

                                                        // Each checkbox has its own listener, and several
                                                        // boxes can be checked at once; each newly checked
                                                        // box reports its own text, so ticking two boxes
                                                        // calls populateMenu15Submenu twice.
                                                        activity.checkBoxField.setOnCheckedChangeListener(
                                                                new CompoundButton.OnCheckedChangeListener() {
                                                                    @Override
                                                                    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                                                                        // The string returned by ViewUtils.logButtonText is
                                                                        // what is stored and sent.
                                                                        if (isChecked) {
                                                                            String selected = ViewUtils.logButtonText(checkBox, "itemanswer");
                                                                            activity.checkBoxResultView.setVisibility(View.INVISIBLE);
                                                                            activity.checkBoxResultView.setText(selected);
                                                                            TangratAssesmentHarian.populateMenu15Submenu(activity,
                                                                                    answers.get(0).getId_question(),
                                                                                    selected);
                                                                        } else {
                                                                            // Unchecking only logs: nothing is sent, and
                                                                            // checkBoxResultView keeps the text last checked.
                                                                            Log.i("itemanswer", "kosong");
                                                                        }
                                                                    }
                                                                });
                                                    }
                                                    // Text and column are appended only after every
                                                    // checkbox exists, so the block appears with all its
                                                    // answers.
                                                    activity.innerLayout.addView(questionTxt);
                                                    activity.innerLayout.addView(innerLayout);

                                                } else if (responType.equalsIgnoreCase("radio")) {

                                                    Log.i("type", responType);
                                                    // Each radio question replaces the radioGroup15
                                                    // field with a new group; the listener works on the
                                                    // group it is handed, so earlier groups keep
                                                    // reporting after the field moves on.
                                                    activity.radioGroup15 = new RadioGroup(activity);
                                                    // One LayoutParams object, built by ViewUtils from
                                                    // the group, vertical orientation, MATCH_PARENT
                                                    // width and WRAP_CONTENT height, is shared by every
                                                    // button in this group.
                                                    LinearLayout.LayoutParams radioGroupParams =
                                                            ViewUtils.createOrientedLayoutParams(activity.radioGroup15, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                                                    // Buttons keep their generated ids. The listener
                                                    // resolves the checked one through the group that
                                                    // fired.
                                                    for (int v = 0; v < answers.size(); v++) {
                                                        activity.radioButton = new RadioButton(activity);
                                                        // The tint matches the checkboxes: the same style
                                                        // attribute, with one color for both enabled and
                                                        // disabled states.
                                                        int tintColor = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                        ColorStateList colorStateList = new ColorStateList(
                                                                new int[][]{
                                                                        new int[]{-android.R.attr.state_enabled},
                                                                        new int[]{android.R.attr.state_enabled}},
                                                                new int[]{tintColor, tintColor});
                                                        activity.radioButton.setButtonTintList(colorStateList);
                                                        activity.radioButton.invalidate();

                                                        activity.radioButton.setText(answers.get(v).getAnswer());
                                                        if (activity.radioButton.getParent() != null) {
                                                            ((ViewGroup) activity.radioButton.getParent()).removeView(activity.radioButton);
                                                        }
                                                        // Placing the buttons in one RadioGroup makes them
                                                        // exclusive, so checking one unchecks the others.
                                                        activity.radioGroup15.addView(activity.radioButton, radioGroupParams);

                                                        activity.radioGroup15.setOnCheckedChangeListener(
                                                                new RadioGroup.OnCheckedChangeListener() {
                                                                    @Override
                                                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                                                        // The text is reported only when the changed id
                                                                        // matches the checked id of the group that fired.
                                                                        if (checkedId == group.getCheckedRadioButtonId()) {
                                                                            Log.i("checkedId", String.valueOf(checkedId));
                                                                            // findViewById searches the group that fired, so
                                                                            // ids repeated elsewhere in the activity do not
                                                                            // matter.
                                                                            activity.selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                                                                            // The returned text is both stored and sent; in a
                                                                            // group with Yes and No, tapping No sends No with
                                                                            // the question id of the first answer.
                                                                            String selectedRadioButtonText = ViewUtils.logRadioText(activity.selectedRadioButton, "selectedRbText");
                                                                            Log.i("selectedRbTextID", String.valueOf(answers.get(0).getId_question()));
                                                                            // Like the other result views, radioResultView stays
                                                                            // hidden and serves only to hold the chosen text.
                                                                            activity.radioResultView.setVisibility(View.INVISIBLE);
                                                                            activity.radioResultView.setText(selectedRadioButtonText);
                                                                            TangratAssesmentHarian.populateMenu15Submenu(activity,
                                                                                    answers.get(0).getId_question(),
                                                                                    selectedRadioButtonText);
                                                                        } else {
                                                                            // Reached when the group reports an id that is not
                                                                            // its checked one.
                                                                            Log.i("checkedId", "data kosong");
                                                                        }
                                                                    }
                                                                });
                                                    }

                                                    // The question text goes above its group, once every
                                                    // button has been added.
                                                    activity.innerLayout.addView(questionTxt);
                                                    activity.innerLayout.addView(activity.radioGroup15);

                                                } else {
                                                    // Any other answer type adds nothing, not even the
                                                    // question text.
                                                    Log.i("type", "notype");
                                                }
                                            }
                                        });
                            }
                        }
                    });

            // Attached synchronously, so the container is in the view tree before any nested
            // response; blocks added to it later appear without re-attaching.
            activity.questionLayout15.addView(activity.innerLayout);

        } catch (Exception ex) {
            // Any exception thrown while this response is handled, such as from a null body or a
            // short master list, hides the whole card. Exceptions in the nested callbacks happen
            // later, outside this try, and are not caught here.
            activity.cardRadio15.setVisibility(View.GONE);
        }
    }
}
