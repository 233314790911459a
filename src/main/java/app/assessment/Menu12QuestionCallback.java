/*
 * Fills the menu 12 card through a chain of three asynchronous Retrofit requests. The master list
 * supplies one menu id, that id supplies the questions, and each question supplies its answers
 * along with their type. Each stage's callback keeps a reference to the stage before it, so the
 * deepest listener reaches the activity through answerCallback.refQuestion.callback.activity. The
 * answer type decides which control is built (a spinner, a column of checkboxes or a radio group),
 * and that control is appended with its question text to questionLayout13. The views built here
 * are kept in activity fields, and each new build overwrites them.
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
 * The question card of menu 12 of the daily assessment (shown in cardRadio13): for the master-question list it builds
 * a fresh question layout in the card's own questionContainer13 and chains a request for the question of the
 * master's 6th entry. Its answer is the day's condition (TangratAssesmentHarian.populateMenu12Submenu, through the
 * top-level CheckboxCheckedListener and RadioCheckedListener and the nested DropdownItemSelectedListener). The pieces
 * RefQuestionCallback.12, RefAnswerCallback.9, DropdownRunnable.5 and DropdownItemSelectedListener.3 are nested here;
 * the card keeps its layouts and radio group in fields of its own (the files name card 20's questionContainer and
 * questionLayout and the shared radioGroup).
 */
public class Menu12QuestionCallback implements Callback<List<ClsGetMasterQuestion>>{
    /**
     * The activity whose views and fields every nested stage writes into; the nested stages reach
     * it only through this field.
     */
    public final TangratAssesmentHarian activity;

    public Menu12QuestionCallback(TangratAssesmentHarian activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        // String.valueOf turns a null message into the text "null" instead of throwing; nothing is
        // retried and the card is left as it was.
        Log.i("onFailure ",String.valueOf(t.getMessage()));
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // A non-successful response is only logged; the card is neither shown nor hidden.
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> clsGetMasterQuestions = response.body();
            // The try also covers a null body and a list too short for index 5: either one throws,
            // and the catch hides cardRadio13 rather than leaving an empty card on screen.
            try {
                if (!clsGetMasterQuestions.isEmpty()) {
                    activity.questionContainer13.setVisibility(View.VISIBLE);
                    activity.questionContainer13.setOrientation(LinearLayout.VERTICAL);
                    // The returned value is discarded.
                    clsGetMasterQuestions.get(0).getK_menu();

                    // A new layout is made for each response, so a repeated response adds a second
                    // block instead of reusing the first.
                    activity.questionLayout13 = new LinearLayout(activity);
                    activity.questionLayout13.setOrientation(LinearLayout.VERTICAL);

                    // Only the entry at index 5, the sixth, feeds the next request; a list of five
                    // or fewer entries throws at the get below and ends in the catch.
                    int identity = 5;

                    // enqueue returns at once; the questions arrive later in RefQuestionCallback,
                    // which reaches this object through its callback field.
                    ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), clsGetMasterQuestions.get(identity).getMenu()).enqueue(new RefQuestionCallback(this));

                    // The layout is attached here, after the request is queued, yet before any
                    // reply is handled, since the reply callbacks run only after this method
                    // returns.
                    activity.questionContainer13.addView(activity.questionLayout13);
                }
            } catch (Exception e) {
                activity.cardRadio13.setVisibility(View.GONE);
            }
        } else {
            Log.i("error ", "not sucsses");
        }
    }

    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
        public final Menu12QuestionCallback callback;

        public RefQuestionCallback(Menu12QuestionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            // A failed question request leaves questionLayout13 attached but empty.
            Log.i("onFailure ",String.valueOf(t.getMessage()));
        }

        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            if (response.isSuccessful()) {
                List<ClsGetRefQuestion> clsGetRefQuestions = response.body();
                // A null body adds nothing, the same as an empty list.
                if (clsGetRefQuestions != null && !clsGetRefQuestions.isEmpty()) {
                    // One answer request is sent per question, and all of them are in flight
                    // together; each block is added when its own reply arrives, so blocks can
                    // appear in a different order from the questions.
                    for (int i = 0; i < clsGetRefQuestions.size(); i++) {
                        // The text view is created now but only added to the layout by the answer
                        // callback, and only for a known answer type.
                        TextView textView = new TextView(callback.activity);
                        textView.setText(clsGetRefQuestions.get(i).getQuestion());
                        if (textView.getParent() != null) {
                            ((ViewGroup) textView.getParent()).removeView(textView);
                        }
                        // The question's type is sent along with its id, but it is the type
                        // carried by the returned answers that picks the control.
                        ServiceTangrat.getRetrofit().getAnswerbyQuestionType(callback.activity.securePrefs.getString("token"), clsGetRefQuestions.get(i).getId_question(), clsGetRefQuestions.get(i).getType()).enqueue(new RefAnswerCallback(this, textView));
                    }
                }
            }
        }
    }

    public static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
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
                if(responses != null && !responses.isEmpty()){
                    // The first answer's type stands for the whole list; the later answers' types
                    // are not read.
                    String typeQuestion= responses.get(0).getType();
                    if (typeQuestion.equalsIgnoreCase("dropdown")) { //condition for Dropdown type
                        Log.i("type", typeQuestion);
                        // The spinner is built inside a Runnable posted to the UI thread, not
                        // inline like the other two types.
                        refQuestion.callback.activity.runOnUiThread(new DropdownRunnable(this, responses));
                    } else if (typeQuestion.equalsIgnoreCase("checkbox")){ //condition for Checkbox type
                        Log.i("type", typeQuestion);
                        // The array sizes and holds the boxes; each box also passes through
                        // activity.checkBoxField, which ends up holding the last one.
                        CheckBox[] cb = new CheckBox[responses.size()];

                        LinearLayout ll = new LinearLayout(refQuestion.callback.activity);
                        ll.setOrientation(LinearLayout.VERTICAL);
                        for (int i = 0; i < cb.length;i++){
                            refQuestion.callback.activity.checkBoxField = new CheckBox(refQuestion.callback.activity);

                            // getColor(0, 0) falls back to 0, which is fully transparent, if the
                            // style has no colorAccent value.
                            int TANGRAT_THEME = refQuestion.callback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            // Both the enabled and disabled states take the accent colour of CheckBoxThemeTangrat.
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
                            // Ids run from 0 to n−1 and match each box's position in responses;
                            // for example, the third box gets id 2.
                            refQuestion.callback.activity.checkBoxField.setId(i);
                            refQuestion.callback.activity.checkBoxField.setTextSize(12);
                            refQuestion.callback.activity.checkBoxField.setTextColor(Color.rgb(0,0,0));
                            cb[i] = refQuestion.callback.activity.checkBoxField;

                            if(cb[i].getParent() != null) {
                                ((ViewGroup) refQuestion.callback.activity.checkBoxField.getParent()).removeView(refQuestion.callback.activity.checkBoxField);
                            }
                            ll.addView(cb[i]);
                            // Every box gets its own listener, and all of those listeners share
                            // the same responses list.
                            cb[i].setOnCheckedChangeListener(new CheckboxCheckedListener(this, responses));
                        }

                        refQuestion.callback.activity.questionLayout13.addView(textView);
                        // The question text goes first and the column of boxes after it, both at
                        // the current end of questionLayout13.
                        refQuestion.callback.activity.questionLayout13.addView(ll);
                    } else if (typeQuestion.equalsIgnoreCase("radio")) { //condition for Radio Group type
                        Log.i("type", typeQuestion);
                        // A new group is made for each radio question; activity.radioGroup13 ends
                        // up pointing at the group from whichever radio reply arrived last.
                        refQuestion.callback.activity.radioGroup13 = new RadioGroup(refQuestion.callback.activity);
                        // One LayoutParams object is shared by every button added to this group.
                        LinearLayout.LayoutParams layoutParams = ViewUtils.createOrientedLayoutParams(refQuestion.callback.activity.radioGroup13, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        for (int i = 0; i < responses.size(); i++) {
                            refQuestion.callback.activity.radioButton = new RadioButton(refQuestion.callback.activity);

                            int TANGRAT_THEME = refQuestion.callback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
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
                            refQuestion.callback.activity.radioButton.setText(responses.get(i).getAnswer());
                            if(refQuestion.callback.activity.radioButton.getParent() != null) {
                                ((ViewGroup) refQuestion.callback.activity.radioButton.getParent()).removeView(refQuestion.callback.activity.radioButton);
                            }
                            // Buttons get no explicit id here; the RadioGroup keeps at most one of
                            // them checked at a time.
                            refQuestion.callback.activity.radioGroup13.addView(refQuestion.callback.activity.radioButton, layoutParams);
                            // Each pass replaces the group's listener, so only the listener from
                            // the last pass remains; every one of them carries the same responses.
                            refQuestion.callback.activity.radioGroup13.setOnCheckedChangeListener(new RadioCheckedListener(this, responses));
                        }
                        refQuestion.callback.activity.questionLayout13.addView(textView);
                        refQuestion.callback.activity.questionLayout13.addView(refQuestion.callback.activity.radioGroup13);
                    } else {
                        // if type neither dropdown, checkbox, or radio
                        Log.i("type", "notype");
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            // A failed answer request means that question's text is never shown.
            Log.i("onFailure ", String.valueOf(t.getMessage()));
        }

    }

    public static class DropdownRunnable implements Runnable {
        public final RefAnswerCallback answerCallback;
        public final List<ClsGetRefAnswer> answers;
        public DropdownRunnable(RefAnswerCallback callback, List<ClsGetRefAnswer> responses){
            this.answerCallback = callback;
            this.answers = responses;
        }
        @Override
        public void run() {
            try {
                // Each dropdown question replaces the activity's spinner, item list and adapter;
                // spinners added earlier stay in the layout with their own adapters.
                answerCallback.refQuestion.callback.activity.dropdownSpinner = new Spinner(answerCallback.refQuestion.callback.activity);
                answerCallback.refQuestion.callback.activity.dropdownItems = new ArrayList<String>();
                // The adapter wraps the item list itself, so items added to that list below show
                // up once notifyDataSetChanged is called.
                answerCallback.refQuestion.callback.activity.dropdownAdapter = new ArrayAdapter<String>(answerCallback.refQuestion.callback.activity, android.R.layout.simple_list_item_1,
                        answerCallback.refQuestion.callback.activity.dropdownItems);

                // Change the spinner's color
                answerCallback.refQuestion.callback.activity.dropdownSpinner.getBackground().setColorFilter(answerCallback.refQuestion.callback.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                answerCallback.refQuestion.callback.activity.dropdownSpinner.setAdapter(answerCallback.refQuestion.callback.activity.dropdownAdapter);

                for (int j = 0; j < answers.size(); j++) {

                    Log.e("answerdropdown", answers.get(j).getAnswer());
                    answerCallback.refQuestion.callback.activity.dropdownItems.add(answers.get(j).getAnswer());
                    // The listener is replaced on every pass; the one set last remains, and each
                    // one points back at this runnable and its answers.
                    answerCallback.refQuestion.callback.activity.dropdownSpinner.setOnItemSelectedListener(new DropdownItemSelectedListener(this));
                }
                // Without this call, the spinner would not see the items added after the adapter
                // was created.
                answerCallback.refQuestion.callback.activity.dropdownAdapter.notifyDataSetChanged();

                // Question text first, then the spinner, both at the end of questionLayout13.
                answerCallback.refQuestion.callback.activity.questionLayout13.addView(answerCallback.textView);
                answerCallback.refQuestion.callback.activity.questionLayout13.addView(answerCallback.refQuestion.callback.activity.dropdownSpinner);
            } catch (Exception e){
                // Any failure while building is logged, and neither the text nor the spinner is
                // added.
                ViewUtils.printStackAndLogError(e,"exceptionanswer");
            }
        }
    }

    public static class DropdownItemSelectedListener implements AdapterView.OnItemSelectedListener {
        public final DropdownRunnable runnable;

        public DropdownItemSelectedListener(DropdownRunnable dropdownRunnable) {
            this.runnable = dropdownRunnable;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // A Spinner reports its initial position 0 once it is laid out, so the first answer
            // reaches populateMenu12Submenu without the user choosing it.
            Object item = parent.getItemAtPosition(position);
            Log.e("itemanswerid", String.valueOf(position));
            Log.e("itemanswer", item.toString());

            // dropdownTextView stays hidden but holds the text of the latest choice.
            runnable.answerCallback.refQuestion.callback.activity.dropdownTextView.setVisibility(View.INVISIBLE);
            runnable.answerCallback.refQuestion.callback.activity.dropdownTextView.setText(item.toString());

            // The first answer's id_question stands for the whole question; the selected text is
            // passed as the answer.
            TangratAssesmentHarian.populateMenu12Submenu(runnable.answerCallback.refQuestion.callback.activity, runnable.answers.get(0).getId_question(), item.toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
