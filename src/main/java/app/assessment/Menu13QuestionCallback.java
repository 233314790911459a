/*
 * Builds the Menu13 question block of the daily assessment screen from a chain of three Retrofit
 * requests. The master-question list gives a menu value, that value fetches the reference
 * questions, and each question's id and type fetch its answers. Each answer response picks a
 * widget by the first answer's type (dropdown, checkbox or radio) and appends the question text
 * and that widget to the activity's questionLayout12. It also wires a listener that copies the
 * chosen text into a hidden activity view and calls TangratAssesmentHarian.populateMenu13Submenu.
 * The nested classes reach the activity through each one's back-reference and share its fields.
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
import com.calnovik.onepama.tangrat.R;


/**
 * Retrofit callback that builds one assessment question block: it creates a fresh question layout,
 * adds it to the container, and starts the reference-question request that fills it.
 * <p>
 * Card 13 (in cardRadio12, beside card 20 of Menu20QuestionCallback) keeps its question layout and radio group
 * in its own activity fields (questionLayout12, radioGroup12): the de-obfuscated files gave both cards' fields the
 * same names, and with one shared field the answers of one card landed in the other card's layout.
 */
public class Menu13QuestionCallback implements Callback<List<ClsGetMasterQuestion>> {
    /**
     * Screen that owns the container, the question layout and the hidden value views; every nested
     * class reaches it through this field.
     */
    public final TangratAssesmentHarian activity;

    public Menu13QuestionCallback(TangratAssesmentHarian activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        if(response.isSuccessful()){
            List<ClsGetMasterQuestion> responses = response.body();
            try {
                if(!responses.isEmpty()) {
                    activity.containerView.setVisibility(View.VISIBLE);

                    activity.containerView.setOrientation(LinearLayout.VERTICAL);
                    responses.get(0).getK_menu();
                    // A new layout replaces any earlier one in questionLayout12; it is assigned
                    // before the request is queued because the answer callbacks add their views to
                    // whatever that field holds when they run.
                    activity.questionLayout12= new LinearLayout(activity);
                    activity.questionLayout12.setOrientation(LinearLayout.VERTICAL);

                    // The reference questions are looked up with the menu of the fifth entry, so a
                    // list with fewer than five entries throws IndexOutOfBoundsException and the
                    // card is hidden; the token comes from securePrefs.
                    Call<List<ClsGetRefQuestion>> getReferenceQuestion = ServiceTangrat.getRetrofit()
                            .getQuestionbyIdQuestion(activity.securePrefs.getString("token"),
                                    responses.get(4).getMenu());
                    getReferenceQuestion
                            .enqueue(new RefQuestionCallback(this));

                    // The layout joins the container empty; questions appear inside it as their
                    // answer responses arrive.
                    activity.containerView.addView(activity.questionLayout12);
                }
            } catch (Exception e){
                // Hide the card when the question data cannot be loaded
                activity.cardRadio12.setVisibility(View.GONE);
            }

        } else{
            Log.i("error ", "not sucsses");
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        // A network or conversion failure only logs, and String.valueOf turns a null message into
        // the text null.
        Log.i("onFailure ", String.valueOf(t.getMessage()));
    }

    /**
     * Second step: turns each reference question into a TextView and asks for that question's
     * answers. The TextView is not placed here; RefAnswerCallback adds it only when answers come
     * back, so a question with no answers never shows.
     */
    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
        public final Menu13QuestionCallback callback;
        public RefQuestionCallback(Menu13QuestionCallback callback){
            this.callback= callback;
        }
        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            if(response.isSuccessful()){
                List<ClsGetRefQuestion> responses = response.body();
                // A null body adds nothing, the same as an empty list.
                if(responses != null && !responses.isEmpty()){
                    //create dynamic Question
                    for (int i = 0; i < responses.size(); i++) {
                        final TextView textView = new TextView(callback.activity);
                        textView.setText(responses.get(i).getQuestion());

                        if(textView.getParent() != null) {
                            ((ViewGroup) textView.getParent()).removeView(textView);
                        }

                        // One answer request per question, keyed by its id and type; the requests
                        // run side by side, so blocks are appended in the order their responses
                        // arrive, which need not match the list order.
                        Call<List<ClsGetRefAnswer>> getReferenceAnswer = ServiceTangrat.getRetrofit()
                                .getAnswerbyQuestionType(callback.activity.securePrefs.getString("token"),
                                        responses.get(i).getId_question(),
                                        responses.get(i).getType());
                        getReferenceAnswer
                                .enqueue(new RefAnswerCallback(this, textView));

                    }

                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            // A failed question request only logs, leaving the Menu13 layout empty.
            Log.i("onFailure ", String.valueOf(t.getMessage()));
        }

    }

    /**
     * Third step: holds the question's TextView until its answers arrive, then chooses how to
     * present them.
     */
    public static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
        public final RefQuestionCallback refQuestion;
        public final TextView questionView;

        public RefAnswerCallback(RefQuestionCallback refQuestion, TextView questionView) {
            this.refQuestion = refQuestion;
            this.questionView = questionView;
        }

        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            Log.i("onFailure ",String.valueOf(t.getMessage()));
        }

        @Override
        public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
            if (response.isSuccessful()) {
                List<ClsGetRefAnswer> answers = response.body();
                if (answers != null && !answers.isEmpty()) {
                    // The first answer's type decides the widget for the whole list, compared
                    // without case; any other type than dropdown, checkbox or radio only logs, and
                    // the question is not shown.
                    String typeanswer = answers.get(0).getType();
                    if (typeanswer.equalsIgnoreCase("dropdown")) {
                        Log.i("type", typeanswer);
                        // The dropdown is built inside DropdownRunnable, posted through
                        // runOnUiThread, while the checkbox and radio branches build their views
                        // directly in this callback.
                        refQuestion.callback.activity.runOnUiThread(new DropdownRunnable(this, answers));
                    } else if (typeanswer.equalsIgnoreCase("checkbox")) {
                        Log.i("type", typeanswer);

                        CheckBox[] checkBoxes = new CheckBox[answers.size()];
                        LinearLayout layout = new LinearLayout(refQuestion.callback.activity);
                        layout.setOrientation(LinearLayout.VERTICAL);
                        for (int i = 0; i < answers.size(); i++) {
                            // checkBoxField is overwritten on each pass, so after the loop the
                            // activity field holds only the last box; each box stays reachable
                            // through the local layout and its own listener.
                            refQuestion.callback.activity.checkBoxField = new CheckBox(refQuestion.callback.activity);
                            // Both enabled and disabled states take the accent colour of
                            // CheckBoxThemeTangrat, so the tint does not change with state.
                            int tint = refQuestion.callback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            // The tint read above is 0, fully transparent, when the style has no
                            // colorAccent, since getColor's second argument is the fallback.
                            ColorStateList colorStates = new ColorStateList(
                                    new int[][]{ new int[]{ -android.R.attr.state_enabled }, new int[]{ android.R.attr.state_enabled } },
                                    new int[]{tint, tint});

                            refQuestion.callback.activity.checkBoxField.setButtonTintList(colorStates);
                            refQuestion.callback.activity.checkBoxField.invalidate();

                            refQuestion.callback.activity.checkBoxField.setText(answers.get(i).getAnswer());
                            // Ids run from 0 to answers.size()-1 within each question, so boxes of
                            // different questions can share an id; the listener works on the
                            // button it is handed, not an id lookup.
                            refQuestion.callback.activity.checkBoxField.setId(i);
                            refQuestion.callback.activity.checkBoxField.setTextSize(13f);
                            refQuestion.callback.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                            checkBoxes[i] = refQuestion.callback.activity.checkBoxField;

                            if (refQuestion.callback.activity.checkBoxField.getParent() != null) {
                                ((ViewGroup) refQuestion.callback.activity.checkBoxField.getParent()).removeView(refQuestion.callback.activity.checkBoxField);
                            }

                            // Add the field checkbox to the layout
                            layout.addView(refQuestion.callback.activity.checkBoxField);

                            // Set an OnCheckedChangeListener for each checkbox
                            refQuestion.callback.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxCheckedListener(this, answers));
                        }
                        // The question text goes in first and its checkbox list right after it,
                        // both at the end of questionLayout12.
                        refQuestion.callback.activity.questionLayout12.addView(questionView);
                        refQuestion.callback.activity.questionLayout12.addView(layout);
                    } else if (typeanswer.equalsIgnoreCase("radio")) {
                        Log.i("type", typeanswer);
                        // The activity's radioGroup is replaced per radio question, so only the latest
                        // group is held there; RadioCheckedListener uses the group passed to it.
                        refQuestion.callback.activity.radioGroup12 = new RadioGroup(refQuestion.callback.activity);
                        // One set of layout params is built for the group and passed with every
                        // button added below.
                        LinearLayout.LayoutParams linearparams = ViewUtils.createOrientedLayoutParams(refQuestion.callback.activity.radioGroup12,LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                        for (int i = 0; i < answers.size(); i++) {

                            // Create the field radio button
                            refQuestion.callback.activity.radioButtonField = new RadioButton(refQuestion.callback.activity);
                            int tint = refQuestion.callback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            ColorStateList colorStates2 = new ColorStateList(
                                    new int[][]{ new int[]{ -android.R.attr.state_enabled }, new int[]{ android.R.attr.state_enabled } },
                                    new int[]{tint, tint});
                            refQuestion.callback.activity.radioButtonField.setButtonTintList(colorStates2);
                            refQuestion.callback.activity.radioButtonField.invalidate();

                            refQuestion.callback.activity.radioButtonField.setText(answers.get(i).getAnswer());
                            if (refQuestion.callback.activity.radioButtonField.getParent() != null) {
                                ((ViewGroup) refQuestion.callback.activity.radioButtonField.getParent()).removeView(refQuestion.callback.activity.radioButtonField);
                            }
                            // Add the field radio button to the radiogroup
                            refQuestion.callback.activity.radioGroup12.addView(refQuestion.callback.activity.radioButtonField,linearparams);
                            // The listener is set again on each pass with the same arguments, so
                            // the one kept after the loop behaves like every earlier one.
                            refQuestion.callback.activity.radioGroup12.setOnCheckedChangeListener(new RadioCheckedListener(this, answers));

                        }
                        refQuestion.callback.activity.questionLayout12.addView(questionView);
                        // Only the group built in this call is added; radioGroup12 may be replaced
                        // by the next radio question, but this group stays in the layout.
                        refQuestion.callback.activity.questionLayout12.addView(refQuestion.callback.activity.radioGroup12);
                    } else {
                        Log.i("type", "notype");
                    }
                }
            }
        }
    }

    /**
     * Builds the dropdown for one question on the UI thread from a raw list of ClsGetRefAnswer,
     * hence the casts below.
     */
    public static class DropdownRunnable implements Runnable {
        public final RefAnswerCallback answerCallback;
        public final List answers;

        public DropdownRunnable(RefAnswerCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void run() {
            try {
                // The spinner, its backing list and adapter live in activity fields, so a later
                // dropdown question replaces these fields while the earlier spinner stays in the
                // layout with its own adapter.
                answerCallback.refQuestion.callback.activity.dropdownSpinner = new Spinner(answerCallback.refQuestion.callback.activity);
                answerCallback.refQuestion.callback.activity.dropdownItems = new ArrayList<>();
                // The adapter wraps dropdownItems itself, so adding to that list below and then
                // calling notifyDataSetChanged is how the spinner gets its entries.
                answerCallback.refQuestion.callback.activity.dropdownAdapter = new ArrayAdapter<>(answerCallback.refQuestion.callback.activity, android.R.layout.simple_list_item_1, answerCallback.refQuestion.callback.activity.dropdownItems);
                answerCallback.refQuestion.callback.activity.dropdownSpinner.getBackground().setColorFilter(answerCallback.refQuestion.callback.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                answerCallback.refQuestion.callback.activity.dropdownSpinner.setAdapter(answerCallback.refQuestion.callback.activity.dropdownAdapter);

                for (int i = 0; i < answers.size(); i++) {
                    Log.e("answerdropdown", ((ClsGetRefAnswer)answers.get(i)).getAnswer());
                    answerCallback.refQuestion.callback.activity.dropdownItems.add(((ClsGetRefAnswer)answers.get(i)).getAnswer());
                    // A Spinner reports its initial selection once shown, so this listener also
                    // fires for the first answer without user action and sends it to
                    // populateMenu13Submenu.
                    answerCallback.refQuestion.callback.activity.dropdownSpinner.setOnItemSelectedListener(new DropdownItemSelectedListener(this));
                }
                answerCallback.refQuestion.callback.activity.dropdownAdapter.notifyDataSetChanged();
                // The question text and spinner are added only after the items are in place; an
                // exception earlier in the block leaves the whole question out and is logged by
                // printStackAndLogError.
                answerCallback.refQuestion.callback.activity.questionLayout12.addView(answerCallback.questionView);
                answerCallback.refQuestion.callback.activity.questionLayout12.addView(answerCallback.refQuestion.callback.activity.dropdownSpinner);
            } catch (Exception e){
                ViewUtils.printStackAndLogError(e, "exceptionanswer");
            }
        }
    }

    /**
     * Handles a choice in one dropdown: the chosen item's text is copied to dropdownValueView,
     * kept invisible, and sent with the question id to populateMenu13Submenu.
     */
    public static class DropdownItemSelectedListener implements AdapterView.OnItemSelectedListener {
        public final DropdownRunnable runnable;

        public DropdownItemSelectedListener(DropdownRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The item comes from the adapter at the chosen position, so its text is the answer
            // string added in DropdownRunnable.
            Object item = parent.getItemAtPosition(position);
            Log.e("itemanswerid", String.valueOf(position));
            Log.e("itemanswer", item.toString());
            runnable.answerCallback.refQuestion.callback.activity.dropdownValueView.setVisibility(View.INVISIBLE);
            runnable.answerCallback.refQuestion.callback.activity.dropdownValueView.setText(item.toString());
            // The question id is taken from the first answer, since the whole list was fetched by
            // the one question id in RefQuestionCallback.
            TangratAssesmentHarian.populateMenu13Submenu(runnable.answerCallback.refQuestion.callback.activity, ((ClsGetRefAnswer)runnable.answers.get(0)).getId_question(), item.toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Menu13 counterpart of the top-level CheckboxCheckedListener, writing to checkboxValueView
     * and calling populateMenu13Submenu; only ticking records a value, and an untick only logs.
     */
    public static class CheckboxCheckedListener implements CompoundButton.OnCheckedChangeListener {
        public final RefAnswerCallback answerCallback;
        public final List answers;

        public CheckboxCheckedListener(RefAnswerCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // The text comes from the button that changed, so the shared answers list is used
                // only for its question id.
                String valueText = ViewUtils.logButtonText(buttonView, "itemanswer");
                // checkboxValueView is one activity view, so it holds the last ticked text across
                // all Menu13 checkbox questions.
                answerCallback.refQuestion.callback.activity.checkboxValueView.setVisibility(View.INVISIBLE);
                answerCallback.refQuestion.callback.activity.checkboxValueView.setText(valueText);
                TangratAssesmentHarian.populateMenu13Submenu(answerCallback.refQuestion.callback.activity, ((ClsGetRefAnswer)answers.get(0)).getId_question(), valueText);
            } else {
                Log.i("itemanswer", "kosong");
            }
        }
    }

    /**
     * Records the selected radio text; it checks the id against the group passed in.
     */
    public static class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener{
        public final RefAnswerCallback answerCallback;
        public final List answers;

        public RadioCheckedListener(RefAnswerCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The id is checked against the group that raised the change, so each question is handled.
            if (checkedId == group.getCheckedRadioButtonId()) {
                Log.i("checkedId", String.valueOf(checkedId));

                // Looks the button up by id within this group; RadioGroup gives buttons
                // generated ids when none are set.
                answerCallback.refQuestion.callback.activity.selectedRadioButton = group.findViewById(checkedId);
                String radioText = ViewUtils.logRadioText(answerCallback.refQuestion.callback.activity.selectedRadioButton, "selectedRbText");
                Log.i("selectedRbTextID", String.valueOf(((ClsGetRefAnswer)answers.get(0)).getId_question()));
                // radioValueView is shared by all Menu13 radio questions, so it keeps the text of
                // the last choice made in any of them.
                answerCallback.refQuestion.callback.activity.radioValueView.setVisibility(View.INVISIBLE);
                answerCallback.refQuestion.callback.activity.radioValueView.setText(radioText);
                // Each change of choice calls populateMenu13Submenu again for this question with
                // the new text.
                TangratAssesmentHarian.populateMenu13Submenu(answerCallback.refQuestion.callback.activity, ((ClsGetRefAnswer)answers.get(0)).getId_question(), radioText);
            }  else {
                Log.i("checkedId", "data kosong");
            }
        }
    }
}
