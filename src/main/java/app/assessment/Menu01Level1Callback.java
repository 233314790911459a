/*
 * Builds the first level of a daily assessment form from three chained Retrofit requests.
 * Menu01Level1Callback reads the master question list and goes on only when the first entry has a
 * nonzero level1 id and a matching submenu. RefQuestionCallback then makes a label for each
 * returned question and requests that question's answers. RefAnswerCallback turns each answer list
 * into a spinner, checkboxes or a radio group, chosen by the first answer's type. All of them
 * write into shared fields of the activity, and picking an answer in any widget calls
 * populateMenu01Level2 with the question id and the chosen text.
 */
package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
 * First step of the chain; submenu is compared, ignoring case, with the k_submenu of the first
 * master entry before anything more is requested.
 */
public class Menu01Level1Callback implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian activity;
    public final String submenu;

    public Menu01Level1Callback(TangratAssesmentHarian activity, String submenu) {
        this.activity = activity;
        this.submenu = submenu;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // An HTTP error status falls through without any message; only transport failures reach
        // onFailure and show a toast.
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> qmas = response.body();
            // A null body leaves every layout as it was.
            if (qmas == null) return;
            activity.level1Layout01.setVisibility(View.VISIBLE);
            activity.level1Layout01.setOrientation(LinearLayout.VERTICAL);
            // An empty list clears all three level containers, so nothing from an earlier response
            // stays on screen.
            if (qmas.isEmpty()) {
                activity.level1Layout01.removeAllViews();
                activity.level2Layout01.removeAllViews();
                activity.level3Layout01.removeAllViews();
            } else {
                // Only the first master entry is read; with entries whose level1 ids are 12 and
                // 15, only question 12 is requested.
                int level1 = qmas.get(0).getLevel1();
                String k_submenu = qmas.get(0).getK_submenu();
                Log.e("level1question", String.valueOf(qmas.get(0).getLevel1()));
                // A level1 of 0 or a submenu mismatch ends the chain here and leaves the layouts
                // unchanged.
                if (level1 != 0 && k_submenu.equalsIgnoreCase(submenu.toString())) {
                    // The request carries the token string stored in the activity's securePrefs
                    // and asks for the question whose id is level1.
                    Call<List<ClsGetRefQuestion>> callq = ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), qmas.get(0).getLevel1());
                    callq.enqueue(new RefQuestionCallback(this, qmas));
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    /**
     * Second step of the chain; it keeps the master callback to reach the activity and the master
     * list it was built with.
     */
    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
        public final Menu01Level1Callback masterCallback;
        public final List masterQuestions;

        public RefQuestionCallback(Menu01Level1Callback masterCallback, List masterQuestions) {
            this.masterCallback = masterCallback;
            this.masterQuestions = masterQuestions;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> callq, Response<List<ClsGetRefQuestion>> responseq) {
            if (responseq.isSuccessful()) {
                List<ClsGetRefQuestion> qs = responseq.body();
                if (qs == null) return;
                // An empty question list clears all three levels, the same as an empty master
                // list.
                if (qs.isEmpty()) {
                    masterCallback.activity.level1Layout01.removeAllViews();
                    masterCallback.activity.level2Layout01.removeAllViews();
                    masterCallback.activity.level3Layout01.removeAllViews();
                } else {
                    String question = qs.get(0).getQuestion();
                    qs.get(0).getId_question();
                    Log.e("level1question", question);
                    // Each question gets its own label and its own answer request; the requests
                    // run independently, so their answers can come back and be added in any order.
                    for (int i=0; i < qs.size(); i++){
                        TextView menuQuestion = new TextView(masterCallback.activity);
                        // This activity field is overwritten on every pass, so after the loop it
                        // holds the last layout; with three questions, three layouts are made but
                        // only the third is attached below, and the answer callbacks, which run
                        // later, add to whatever layout the field then holds.
                        masterCallback.activity.level1Question01 = new LinearLayout(masterCallback.activity);
                        masterCallback.activity.level1Question01.setOrientation(LinearLayout.VERTICAL);
                        if (ViewUtils.logQuestionParent((ClsGetRefQuestion) ViewUtils.logQuestionAndGet((ClsGetRefQuestion) ViewUtils.setQuestionAndGet(qs.get(i), menuQuestion, qs, i), "menu question", qs, i), "menu idquestion", menuQuestion) != null) {
                            ((ViewGroup) menuQuestion.getParent()).removeView(menuQuestion);
                        }
                        // The answer request uses the id of question i.
                        Call<List<ClsGetRefAnswer>> call = ServiceTangrat.getRetrofit().getAnswerbyQuestion(masterCallback.activity.securePrefs.getString("token"), qs.get(i).getId_question());
                        // menuQuestion is passed on unattached; RefAnswerCallback adds it only
                        // when its answers arrive with a known type, so a failed or empty answer
                        // request leaves that question with no label at all.
                        call.enqueue(new RefAnswerCallback(this, menuQuestion));
                    }
                    // Both branches end with level1Layout01 holding exactly the one new layout;
                    // the removal only matters when an earlier response had already filled it.
                    if (masterCallback.activity.level1Layout01.getChildCount() > 0) {
                        masterCallback.activity.level1Layout01.removeAllViews();
                        masterCallback.activity.level1Layout01.addView(masterCallback.activity.level1Question01);
                    } else {
                        masterCallback.activity.level1Layout01.addView(masterCallback.activity.level1Question01);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            Toast.makeText(masterCallback.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Third step of the chain: it builds the input widgets for one question from its answer list,
     * then appends the question label and those widgets to the activity's level1Question01.
     */
    public static class RefAnswerCallback  implements Callback<List<ClsGetRefAnswer>> {
        public final RefQuestionCallback questionCallback;
        public final TextView questionView;

        public RefAnswerCallback(RefQuestionCallback questionCallback, TextView questionView) {
            this.questionCallback = questionCallback;
            this.questionView = questionView;
        }

        /**
         * A failed answer request is only logged; no toast is shown and neither the label nor the
         * widgets for that question are added.
         */
        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            // A null message goes through String.valueOf, because Log rejects a null message.
            Log.i("onFailure ", String.valueOf(t.getMessage()));
        }

        @Override
        public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
            if (response.isSuccessful()) {
                List<ClsGetRefAnswer> a = response.body();
                // Null or empty answers add nothing; this check also ensures that answers.get(0),
                // which every selection listener uses for the question id, exists.
                if (a != null && !a.isEmpty()) {
                    // The first answer's type decides the widget for the whole list, so if it is
                    // radio, every answer becomes a radio button; any type other than dropdown,
                    // checkbox or radio only logs notype and adds neither label nor widgets.
                    String type = a.get(0).getType();
                    if (ViewUtils.answerEqualsIgnoreCase(a.get(0), type, "dropdown")){
                        Log.i("type", type);
                        // Only the spinner is built through runOnUiThread; the checkbox and radio
                        // branches build their views directly in this callback.
                        questionCallback.masterCallback.activity.runOnUiThread(new DropdownRunnable(this, a));
                    } else if (type.equalsIgnoreCase("checkbox")){
                        Log.i("type", type);
                        // One box per answer, in the order the response lists them.
                        CheckBox checkboxes[] = new CheckBox[a.size()];
                        LinearLayout containercb = new LinearLayout(questionCallback.masterCallback.activity);
                        containercb.setOrientation(LinearLayout.VERTICAL);
                        for(int i = 0; i<checkboxes.length; i++){
                            // The activity's checkBoxField is reassigned on each pass, so
                            // afterwards it points only at the last box, while checkboxes[i] keeps
                            // every one.
                            questionCallback.masterCallback.activity.checkBoxField = new CheckBox(questionCallback.masterCallback.activity);
                            // The tint is the colorAccent of CheckBoxThemeTangrat, or 0 if the
                            // attribute is absent; the same colour is used for the enabled and
                            // disabled states, so the boxes look alike either way.
                            int tint = questionCallback.masterCallback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            ColorStateList colorStateList = new ColorStateList(
                                    new int[][]{
                                            new int[]{-android.R.attr.state_enabled},
                                            new int[]{android.R.attr.state_enabled}
                                    },
                                    new int[]{
                                            tint,
                                            tint
                                    }
                            );
                            questionCallback.masterCallback.activity.checkBoxField.setButtonTintList(colorStateList);
                            questionCallback.masterCallback.activity.checkBoxField.invalidate();
                            questionCallback.masterCallback.activity.checkBoxField.setText(a.get(i).getAnswer());
                            // Ids are the answer indexes 0 to size-1, so boxes belonging to
                            // different questions share ids.
                            questionCallback.masterCallback.activity.checkBoxField.setId(i);
                            questionCallback.masterCallback.activity.checkBoxField.setTextSize(12);
                            questionCallback.masterCallback.activity.checkBoxField.setTextColor(Color.rgb(0,0,0));
                            checkboxes[i] = questionCallback.masterCallback.activity.checkBoxField;
                            if (questionCallback.masterCallback.activity.checkBoxField.getParent() != null) {
                                ((ViewGroup) questionCallback.masterCallback.activity.checkBoxField.getParent()).removeView(questionCallback.masterCallback.activity.checkBoxField);
                            }
                            containercb.addView(questionCallback.masterCallback.activity.checkBoxField);
                            // Every box gets its own listener, and all of them share this callback
                            // and the same answer list.
                            questionCallback.masterCallback.activity.checkBoxField.setOnCheckedChangeListener(new CheckBoxChangeListener(this, a));
                        }
                        // The label goes in before the options because addView appends in order.
                        questionCallback.masterCallback.activity.level1Question01.addView(questionView);
                        questionCallback.masterCallback.activity.level1Question01.addView(containercb);
                    } else if (type.equalsIgnoreCase("radio")){
                        Log.i("type", type);
                        // radioGroup on the activity is replaced. RadioChangeListener compares against
                        // the group that fired, so every group built is answered.
                        questionCallback.masterCallback.activity.level1RadioGroup01 = new RadioGroup(questionCallback.masterCallback.activity);
                        // The one params object built here is applied to every button added in the
                        // loop.
                        LinearLayout.LayoutParams layoutParams = ViewUtils.createOrientedLayoutParams(questionCallback.masterCallback.activity.level1RadioGroup01, LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        for (int i=0; i<a.size(); i++){
                            questionCallback.masterCallback.activity.radioButton = new RadioButton(questionCallback.masterCallback.activity);
                            int tint = questionCallback.masterCallback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            ColorStateList colorStateList = new ColorStateList(
                                    new int[][]{
                                            new int[]{-android.R.attr.state_enabled},
                                            new int[]{android.R.attr.state_enabled}
                                    },
                                    new int[]{
                                            tint,
                                            tint
                                    }
                            );
                            questionCallback.masterCallback.activity.radioButton.setButtonTintList(colorStateList);
                            questionCallback.masterCallback.activity.radioButton.invalidate();
                            questionCallback.masterCallback.activity.radioButton.setText(a.get(i).getAnswer());
                            if (questionCallback.masterCallback.activity.radioButton.getParent() != null) {
                                ((ViewGroup) questionCallback.masterCallback.activity.radioButton.getParent()).removeView(questionCallback.masterCallback.activity.radioButton);
                            }
                            questionCallback.masterCallback.activity.level1RadioGroup01.addView(questionCallback.masterCallback.activity.radioButton, layoutParams);
                            // The group's listener is replaced on each pass by an equivalent one,
                            // so a single listener remains, built from this callback and the full
                            // answer list.
                            questionCallback.masterCallback.activity.level1RadioGroup01.setOnCheckedChangeListener(new RadioChangeListener(this, a));
                        }
                        questionCallback.masterCallback.activity.level1Question01.addView(questionView);
                        questionCallback.masterCallback.activity.level1Question01.addView(questionCallback.masterCallback.activity.level1RadioGroup01);
                    } else Log.i("type", "notype");
                }
            }
        }
    }

    /**
     * Builds a dropdown question's spinner on the UI thread; answers is the non-empty list that
     * RefAnswerCallback checked.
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
                answerCallback.questionCallback.masterCallback.activity.answerSpinner = new Spinner(answerCallback.questionCallback.masterCallback.activity);
                // Each run makes a new item list and adapter, replacing those of any earlier
                // dropdown on the activity; the adapter reads from this list.
                answerCallback.questionCallback.masterCallback.activity.dropdownItems = new ArrayList<>();
                answerCallback.questionCallback.masterCallback.activity.dropdownAdapter = new ArrayAdapter<>(answerCallback.questionCallback.masterCallback.activity, android.R.layout.simple_list_item_1, answerCallback.questionCallback.masterCallback.activity.dropdownItems);
                // Tints the spinner background with colorPrimary, drawn over it in SRC_ATOP mode.
                answerCallback.questionCallback.masterCallback.activity.answerSpinner.getBackground().setColorFilter(answerCallback.questionCallback.masterCallback.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                answerCallback.questionCallback.masterCallback.activity.answerSpinner.setAdapter(answerCallback.questionCallback.masterCallback.activity.dropdownAdapter);
                for (int i = 0; i < answers.size(); i++) {
                    Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(i)).getAnswer());
                    answerCallback.questionCallback.masterCallback.activity.dropdownItems.add(((ClsGetRefAnswer) answers.get(i)).getAnswer());
                    // The listener is set again on each pass; the last one stays, and all of them
                    // are built from this runnable.
                    answerCallback.questionCallback.masterCallback.activity.answerSpinner.setOnItemSelectedListener(new DropdownSelectListener(this));
                }
                // Needed because the items went into the backing list after setAdapter, so the
                // spinner only shows them once it is notified.
                answerCallback.questionCallback.masterCallback.activity.dropdownAdapter.notifyDataSetChanged();
                answerCallback.questionCallback.masterCallback.activity.level1Question01.addView(answerCallback.questionView);
                answerCallback.questionCallback.masterCallback.activity.level1Question01.addView(answerCallback.questionCallback.masterCallback.activity.answerSpinner);
            } catch (Exception exception) {
                // Any exception while building is logged, and whatever had not yet been added
                // stays off screen.
                ViewUtils.printStackAndLogError(exception, "exceptionanswer");
            }
        }
    }

    /**
     * Reacts to one of the answer checkboxes that RefAnswerCallback built.
     */
    public static class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final RefAnswerCallback answerCallback;
        public final List answers;

        public CheckBoxChangeListener(RefAnswerCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only checking a box calls populateMenu01Level2, and unchecking only logs; checking
            // two boxes in turn calls it twice, and checkboxAnswerText ends up holding the second
            // box's text.
            if(isChecked) {
                String checkboxItem = ViewUtils.logButtonText(buttonView,"itemanswer");
                answerCallback.questionCallback.masterCallback.activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
                answerCallback.questionCallback.masterCallback.activity.checkboxAnswerText.setText(checkboxItem);
                // The question id comes from the first answer of the list, which was loaded for
                // this question.
                TangratAssesmentHarian.populateMenu01Level2(answerCallback.questionCallback.masterCallback.activity,((ClsGetRefAnswer) answers.get(0)).getId_question(),checkboxItem);
            } else Log.i("itemanswer", "kosong");
        }
    }

    /**
     * Handles a selection in a radio group built by RefAnswerCallback and stores the chosen button
     * and its text on the activity.
     */
    public static class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
        public final RefAnswerCallback answerCallback;
        public final List answers;

        public RadioChangeListener(RefAnswerCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // This compares against the group that fired, so an event from an older group is handled
            // too.
            if (checkedId == group.getCheckedRadioButtonId()) {
                Log.i("checkedId", String.valueOf(checkedId));
                // The lookup goes through the group that fired. The button ids are generated
                // automatically.
                answerCallback.questionCallback.masterCallback.activity.selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                String selectedrbtext = ViewUtils.logRadioText(answerCallback.questionCallback.masterCallback.activity.selectedRadioButton,"selectedRbText");
                // radioAnswerText is hidden but keeps the selected text; the question id and that
                // text then go to populateMenu01Level2.
                answerCallback.questionCallback.masterCallback.activity.radioAnswerText.setVisibility(View.INVISIBLE);
                answerCallback.questionCallback.masterCallback.activity.radioAnswerText.setText(selectedrbtext);
                TangratAssesmentHarian.populateMenu01Level2(answerCallback.questionCallback.masterCallback.activity,((ClsGetRefAnswer) answers.get(0)).getId_question(),selectedrbtext);
            } else Log.i("checkedId", "data kosong");
        }
    }
}
