/*
 * Turns a submenu's master question list into question forms on the activity through a chain of
 * asynchronous requests. The master-list callback checks the first entry and then requests that
 * entry's level1 questions. RefQuestionCallback builds one vertical slot per question inside a new
 * currentQuestionLayout placed in questionLayout01, and sends one answer request per question.
 * Each RefAnswerCallback fills its own slot with the question TextView followed by a spinner,
 * checkboxes or a radio group, chosen by the first answer's type. All callbacks read and write
 * widget fields on the shared activity, and the selection listeners pass the chosen text and
 * question id to populateMenu18Level2.
 */
package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import app.text.ViewUtils;
import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the master question list of one submenu; starts the chain that fetches
 * the first entry's level1 questions and then each question's answers.
 */
public class AddTahuClickListener implements Callback<List<ClsGetMasterQuestion>> {
    /**
     * The activity holds the layouts, the token store and the widget fields that every nested
     * callback reaches through this object; submenu is the key that the response's k_submenu must
     * match, ignoring case.
     */
    public final TangratAssesmentHarian activity; public final String submenu;

    public AddTahuClickListener(TangratAssesmentHarian a, String s) { activity = a; submenu = s;}
    
// butuh id submenu untuk run get question    
    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // An unsuccessful response does nothing here, so the layouts keep what they showed before;
        // only onFailure clears them.
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> clsGetMasterQuestionList = response.body();
            // A null body returns before the layout is made visible.
            if (clsGetMasterQuestionList == null) return;
            activity.questionLayout01.setVisibility(View.VISIBLE);
            activity.questionLayout01.setOrientation(LinearLayout.VERTICAL);

            // An empty list clears all three question layouts, so questions from an earlier
            // response do not stay on screen.
            if (clsGetMasterQuestionList.isEmpty()) {
                activity.questionLayout01.removeAllViews();
                activity.questionLayout02.removeAllViews();
                activity.questionLayout03.removeAllViews();

            } else {
                // Only the first entry is consulted: its level1 is the id for the next request and
                // its k_submenu decides whether this response applies. For example, with submenu
                // "A1", a first entry with k_submenu "a1" and level1 7 requests questions for 7,
                // while level1 0 or k_submenu "B2" stops here and clears nothing.
                int level1 = clsGetMasterQuestionList.get(0).getLevel1();
                String k_submenu = clsGetMasterQuestionList.get(0).getK_submenu();
                Log.e("level1question", String.valueOf(clsGetMasterQuestionList.get(0).getLevel1()));
                
                // only load the questions when the response belongs to this submenu
                if (level1 != 0) {
                    if (k_submenu.equalsIgnoreCase(submenu.toString())) {
                        // The token is read from securePrefs for each request; the call runs
                        // asynchronously and its result arrives in RefQuestionCallback.
                        Call<List<ClsGetRefQuestion>> call2 = ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(
                                activity.securePrefs.getString("token"),
                                clsGetMasterQuestionList.get(0).getLevel1()
                        );
                        // The master list is passed along with the question request.
                        call2.enqueue(new RefQuestionCallback(this,clsGetMasterQuestionList));
                    }
                }
            }
        }
    }

    /**
     * Failures clear the question layouts, are logged and shown to the user.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        // All three layouts are cleared before logging and the toast, so a network failure leaves
        // an empty question area.
        activity.questionLayout01.removeAllViews();
        activity.questionLayout02.removeAllViews();
        activity.questionLayout03.removeAllViews();
        Log.e("onFailure ", String.valueOf(t));
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    /**
     * The second step of the chain; it keeps the first listener so that it and every later
     * callback can reach the activity.
     */
    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {

        /**
         * This is the only route from this callback, and from the answer callbacks and listeners
         * built on it, back to the activity.
         */
        public final AddTahuClickListener clickListener;
        /**
         * Master list from AddTahuClickListener.
         */
        public final List masterQuestions;

        public RefQuestionCallback(AddTahuClickListener q, List m) { 
            clickListener = q; masterQuestions = m; }

    // get list of question based on unique id from master question
        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            // As in the first step, an unsuccessful response or a null body leaves the layouts
            // unchanged.
            if(response.isSuccessful()) {
                List<ClsGetRefQuestion> refQuestionList = response.body();
                if (refQuestionList == null) return;
                if (refQuestionList.isEmpty()) {
                    clickListener.activity.questionLayout01.removeAllViews();
                    clickListener.activity.questionLayout02.removeAllViews();
                    clickListener.activity.questionLayout03.removeAllViews();
                } else {
                    // Only the first question's text is logged here; the loop below handles every
                    // question, including the first.
                    String question = refQuestionList.get(0).getQuestion();
                    refQuestionList.get(0).getId_question();
                    Log.e("level1question", question);
                    // One currentQuestionLayout holds a slot per question, in list order.
                    clickListener.activity.currentQuestionLayout = new LinearLayout(clickListener.activity);
                    clickListener.activity.currentQuestionLayout.setOrientation(LinearLayout.VERTICAL);
                    // Each slot is added synchronously before its answer request is sent, so slot
                    // order follows list order even if answers arrive in a different order.
                    for (int i = 0; i< refQuestionList.size(); i++) {
                        TextView questionView = new TextView(clickListener.activity);
    // set current question layout, iteration
                        LinearLayout answerSlot = new LinearLayout(clickListener.activity);
                        answerSlot.setOrientation(LinearLayout.VERTICAL);
                        clickListener.activity.currentQuestionLayout.addView(answerSlot);
                        // The question passes through two ViewUtils helpers that also receive the
                        // TextView, the whole list and the index; each returned object is cast
                        // back to ClsGetRefQuestion, so both must return that type.
                        ClsGetRefQuestion logQuestion = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet((ClsGetRefQuestion) ViewUtils.setQuestionAndGet(refQuestionList.get(i),questionView,refQuestionList,i) , "menu question",refQuestionList,i);
                        // When logQuestionParent returns non-null, the TextView is detached from
                        // its parent, because the answer callback later adds it to the slot and
                        // addView throws IllegalStateException for a view that already has a
                        // parent.
                        Object logIndex = ViewUtils.logQuestionParent(logQuestion, "menu idquestion", questionView);
                        if (logIndex != null) {
                            ((ViewGroup) questionView.getParent()).removeView(questionView);
                        }

                        // Every question asks for answers with its own id.
                        Call<List<ClsGetRefAnswer>> call3 = ServiceTangrat.getRetrofit().getAnswerbyQuestion(
                                clickListener.activity.securePrefs.getString("token"),
                                refQuestionList.get(i).getId_question()
                        );
                        // The answer callback adds to this question's own slot.
                        call3.enqueue(new RefAnswerCallback(this, questionView, answerSlot));
                    }
                    // Both branches end with only the new question layout inside questionLayout01;
                    // the old content is cleared first.
                    if (clickListener.activity.questionLayout01.getChildCount() > 0) {
                        clickListener.activity.questionLayout01.removeAllViews();
                        clickListener.activity.questionLayout01.addView(clickListener.activity.currentQuestionLayout);
                    } else {
                        clickListener.activity.questionLayout01.addView(clickListener.activity.currentQuestionLayout);
                    }
                }
            }
        }

        /**
         * Failures are shown to the user; the layouts stay as the caller cleared them.
         */
        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            // Only a toast is shown; nothing is logged and no layout is touched.
            Toast.makeText(clickListener.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The third step, with one instance per question: questionView is that question's TextView and
     * answerLayout is its slot, so answers never land under another question.
     */
    public static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {

        public final RefQuestionCallback questionCallback;
        public final TextView questionView;
        public final LinearLayout answerLayout;

        public RefAnswerCallback(RefQuestionCallback c, TextView v, LinearLayout l) {
            questionCallback = c; questionView = v; answerLayout = l; }

        @Override
        public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
            // An unsuccessful response, a null body or an empty list adds nothing, so the slot
            // stays empty and that question's text is never shown.
            if (response.isSuccessful()) {
                List<ClsGetRefAnswer> clsGetRefAnswerList = response.body();
                if (clsGetRefAnswerList != null && !clsGetRefAnswerList.isEmpty()) {
                    // The first answer's type picks the widget for the whole list, and matching
                    // ignores case, so "Radio" and "RADIO" both build radio buttons.
                    String type = clsGetRefAnswerList.get(0).getType();
                    if (ViewUtils.answerEqualsIgnoreCase(clsGetRefAnswerList.get(0), type, "dropdown")) {
                        // type dropdown
                        Log.i("type", type);
                        // The dropdown is built in a Runnable posted with runOnUiThread, while the
                        // checkbox and radio branches build their views directly in this callback.
                        questionCallback.clickListener.activity.runOnUiThread(new DropdownAnswerBuilder(this, clsGetRefAnswerList));
                    } else if (type.equalsIgnoreCase("checkbox")) {
                        // type checkbox
                        Log.i("type", type);

                        // The array keeps every checkbox by index; the activity's checkBoxField is
                        // overwritten on each pass, so afterwards it refers only to the last
                        // checkbox.
                        CheckBox[] checkBox = new CheckBox[clsGetRefAnswerList.size()];

                        LinearLayout ll = new LinearLayout(questionCallback.clickListener.activity);
                        ll.setOrientation(LinearLayout.VERTICAL);
                        for (int i = 0; i < clsGetRefAnswerList.size(); i++) {
                            questionCallback.clickListener.activity.checkBoxField = new CheckBox(questionCallback.clickListener.activity);
                            // Both the disabled and the enabled state get the same accent colour,
                            // so the tint does not change with the enabled state.
                            int[][] states = new int[][]{
                                    new int[]{-android.R.attr.state_enabled}, //disabled
                                    new int[]{android.R.attr.state_enabled} //enabled
                            };
                            // The accent comes from colorAccent in the CheckBoxThemeTangrat style;
                            // if the attribute is absent, the default 0 gives a fully transparent
                            // tint.
                            int accent = questionCallback.clickListener.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            int[] colors = new int[] {
                                    accent,
                                    accent
                            };
                            ColorStateList myList = new ColorStateList(states, colors);
                            questionCallback.clickListener.activity.checkBoxField.setButtonTintList(myList);
                            questionCallback.clickListener.activity.checkBoxField.invalidate();

                            questionCallback.clickListener.activity.checkBoxField.setText(clsGetRefAnswerList.get(i).getAnswer()); //add the text for checkbox
                            // Each checkbox's id is its list index, from 0 to size minus 1.
                            questionCallback.clickListener.activity.checkBoxField.setId(i);
                            questionCallback.clickListener.activity.checkBoxField.setTextSize(18);
                            questionCallback.clickListener.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                            checkBox[i] = questionCallback.clickListener.activity.checkBoxField;
                            if (checkBox[i].getParent() != null) {
                                ((ViewGroup) questionCallback.clickListener.activity.checkBoxField.getParent()).removeView(
                                        questionCallback.clickListener.activity.checkBoxField
                                );
                            }

                            ll.addView(questionCallback.clickListener.activity.checkBoxField);
                            // Every checkbox gets its own listener, but all of them share the same
                            // answer list, so any ticked box reports the first answer's question
                            // id.
                            CheckboxAnswerListener answerListener = new CheckboxAnswerListener(this, clsGetRefAnswerList);
                            questionCallback.clickListener.activity.checkBoxField.setOnCheckedChangeListener(
                                    answerListener
                            );
                        }
                        // The question text is added before the choices so that it appears above
                        // them in the slot.
                        answerLayout.addView(questionView);
                        answerLayout.addView(ll);
                    } else if (type.equalsIgnoreCase("radio")) {
                        // type radio button
                        Log.i("type", type);
                        // The activity's radioGroup field is replaced for each radio question;
                        // only one button in a group can be checked at a time.
                        questionCallback.clickListener.activity.radioGroup = new RadioGroup(questionCallback.clickListener.activity);

                        // One params object (vertical, full width, wrapped height) from ViewUtils
                        // is reused for every button added below.
                        LinearLayout.LayoutParams params = ViewUtils.createOrientedLayoutParams(
                                questionCallback.clickListener.activity.radioGroup,
                                LinearLayout.VERTICAL,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );

                        for (int i = 0; i < clsGetRefAnswerList.size(); i++) {
                            // No id is set on the button; RadioGroup gives one to a child added
                            // without an id, and RadioAnswerListener relies on that id in
                            // findViewById.
                            questionCallback.clickListener.activity.radioButtonField = new RadioButton(questionCallback.clickListener.activity);
                            int[][] states = new int[][]{
                                    new int[]{-android.R.attr.state_enabled}, //disabled
                                    new int[]{android.R.attr.state_enabled} //enabled
                            };
                            int accent = questionCallback.clickListener.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            int[] colors = new int[] {
                                    accent,
                                    accent
                            };
                            ColorStateList myList = new ColorStateList(states, colors);
                            questionCallback.clickListener.activity.radioButtonField.setButtonTintList(myList);
                            questionCallback.clickListener.activity.radioButtonField.invalidate();

                            questionCallback.clickListener.activity.radioButtonField.setText(clsGetRefAnswerList.get(i).getAnswer()); // add text
                            if (questionCallback.clickListener.activity.radioButtonField.getParent() != null) {
                                ((ViewGroup) questionCallback.clickListener.activity.radioButtonField.getParent()).removeView(
                                        questionCallback.clickListener.activity.radioButtonField
                                );
                            }


                            questionCallback.clickListener.activity.radioGroup.addView(
                                    questionCallback.clickListener.activity.radioButtonField,params
                            );

                            // Each pass replaces the group's listener, so only the last one
                            // remains; all of them hold the same list, so the outcome is the same.
                            RadioAnswerListener listener = new RadioAnswerListener(this, clsGetRefAnswerList);
                            questionCallback.clickListener.activity.radioGroup.setOnCheckedChangeListener(listener);
                        }

                        // The question text goes above the radio group in this question's slot.
                        answerLayout.addView(questionView);
                        answerLayout.addView(questionCallback.clickListener.activity.radioGroup);
                    } else {
                        // no type on answer
                        Log.i("type", "notype");
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            // The message is logged and shown to the user; nothing is added for this question.
            Log.i("onFailure ", String.valueOf(t.getMessage()));
            // The same message is used by every step of the chain, so the user cannot tell which
            // request failed.
            Toast.makeText(questionCallback.clickListener.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles spinner selection; the builder gives access to the answer list and, through its
     * answerCallback, to the activity.
     */
    public static class DropdownSelectionListener implements AdapterView.OnItemSelectedListener {

        public final DropdownAnswerBuilder builder;

        public DropdownSelectionListener(DropdownAnswerBuilder b) {
            builder = b;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            Object selectedObject;
            // The adapter holds the answer strings added by DropdownAnswerBuilder, so toString
            // gives the chosen answer's text.
            selectedObject = adapterView.getItemAtPosition(i);
            Log.e("itemanswer", selectedObject.toString());
            // The result view is hidden but keeps the chosen text for later reading.
            builder.answerCallback.questionCallback.clickListener.activity.dropdownResultView.setVisibility(View.INVISIBLE);
            builder.answerCallback.questionCallback.clickListener.activity.dropdownResultView.setText(selectedObject.toString());

            // A Spinner reports its first item as selected once it is laid out, so the first
            // answer reaches populateMenu18Level2 even without a user choice.
            TangratAssesmentHarian.populateMenu18Level2(
                    builder.answerCallback.questionCallback.clickListener.activity,
                    ((ClsGetRefAnswer) builder.answers.get(0)).getId_question(),
                    selectedObject.toString()
            );
        }

        /**
         * Losing the selection leaves the stored text and earlier calls unchanged.
         */
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {}
    }
}
