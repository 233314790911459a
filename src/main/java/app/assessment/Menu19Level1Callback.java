package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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
 * Retrofit callback for the master question list; it chains the first follow-up request and
 * renders into the activity's level layouts.
 * <p>
 * Menu 19's level-1 step (populateMenu19Level1): the level-1 question of the first master row whose k_submenu is the
 * submenu answer, into level1Layout. The block each question is built in is its own activity field (level1Question19),
 * where the files name card 20's questionContainer. The pieces RefQuestionCallback.17, RefAnswerCallback.16,
 * CheckboxChangeListener.10, RadioChangeListener.10, DropdownBuilder.5 and DropdownSelectionListener.5 are nested here.
 */
public class Menu19Level1Callback implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian activity;
    public final String submenu;

    public Menu19Level1Callback(TangratAssesmentHarian activity, String submenu) {
        this.activity = activity;
        this.submenu = submenu;
    }

    /**
     * Invoked for a received HTTP response.
     * <p>
     * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     */
    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        if(response.isSuccessful()) {
            List<ClsGetMasterQuestion> masterQuestions = response.body();
            if (masterQuestions == null) return;
            activity.level1Layout.setVisibility(View.VISIBLE);
            activity.level1Layout.setOrientation(LinearLayout.VERTICAL);

            // Success with no questions clears all three level layouts, so stale questions from an
            // earlier submenu do not stay visible.
            if (masterQuestions.isEmpty()) {
                activity.level1Layout.removeAllViews();
                activity.level2Layout.removeAllViews();
                activity.level3Layout.removeAllViews();
            } else {
                // Only the first master question is used; a level1 value of 0 means no follow-up
                // request is made.
                int level1question = masterQuestions.get(0).getLevel1();
                String kSubmenu = masterQuestions.get(0).getK_submenu();
                Log.e("level1question", String.valueOf(masterQuestions.get(0).getLevel1()));

                if (level1question != 0) {
                    // The request is sent only when the first entry's submenu matches this
                    // callback's submenu, ignoring case.
                    if (kSubmenu.equalsIgnoreCase(submenu.toString()))
                        ServiceTangrat.getRetrofit()
                                .getQuestionbyIdQuestion(
                                        activity.securePrefs.getString("token"),
                                        masterQuestions.get(0).getLevel1()
                                )
                                .enqueue(new RefQuestionCallback(this, masterQuestions));
                }
            }
        }
    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected
     * exception occurred creating the request or processing the response.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Log.e("onFailure", String.valueOf(t.getMessage()), t);
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    /**
     * Callback for the reference questions; it builds one question view per entry and queues an answer
     * request for each.
     */
    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
        public final Menu19Level1Callback callback;
        public final List<ClsGetMasterQuestion> masterQuestions;

        public RefQuestionCallback(Menu19Level1Callback callback, List masterQuestions) {
            this.callback = callback;
            this.masterQuestions = masterQuestions;
        }

        /**
         * Invoked for a received HTTP response.
         * <p>
         * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
         */
        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            if(response.isSuccessful()) {
                List<ClsGetRefQuestion> refQues = response.body();
                if (refQues == null) return;

                // An empty list clears all three level layouts, in the same way as the master
                // callback.
                if (refQues.isEmpty()) {
                    callback.activity.level1Layout.removeAllViews();
                    callback.activity.level2Layout.removeAllViews();
                    callback.activity.level3Layout.removeAllViews();
                } else {
                    String menuQues = refQues.get(0).getQuestion();
                    refQues.get(0).getId_question();
                    Log.e("level1question", menuQues);

                    // Each pass replaces the activity's level1Question19, so only the container from
                    // the last pass is later added to level1Layout.
                    for (int i = 0; i < refQues.size(); i++) {
                        TextView questionView = new TextView(callback.activity);
                        callback.activity.level1Question19 = new LinearLayout(callback.activity);
                        callback.activity.level1Question19.setOrientation(LinearLayout.VERTICAL);

                        ClsGetRefQuestion shownQuestion = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(refQues.get(i), questionView, refQues, i);
                        ClsGetRefQuestion idQuestion = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(shownQuestion, "menu question", refQues, i);
                        Object questionParent = ViewUtils.logQuestionParent(idQuestion, "menu idquestion", questionView);

                        // A view can have only one parent, so it is detached before it is added again.
                        if (questionParent != null) {
                            ((ViewGroup) questionView.getParent()).removeView(questionView);
                        }

                        // Every pass sends the id of its own question.
                        ServiceTangrat.getRetrofit()
                                .getAnswerbyQuestion(
                                        callback.activity.securePrefs.getString("token"),
                                        refQues.get(i).getId_question()
                                )
                                .enqueue(new RefAnswerCallback(this, questionView));
                    }

                    // Both branches add the container; the first branch removes the old children
                    // beforehand.
                    if (callback.activity.level1Layout.getChildCount() > 0) {
                        callback.activity.level1Layout.removeAllViews();
                        callback.activity.level1Layout.addView(callback.activity.level1Question19);
                    } else {
                        callback.activity.level1Layout.addView(callback.activity.level1Question19);
                    }
                }
            }
        }

        /**
         * Invoked when a network exception occurred talking to the server or when an unexpected
         * exception occurred creating the request or processing the response.
         */
        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            Log.e("onFailure", String.valueOf(t.getMessage()), t);
            Toast.makeText(callback.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Callback for the answer options of one question; it builds a dropdown, checkbox or radio widget
     * from the "type" of the first answer.
     */
    public static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
        public final RefQuestionCallback refQuestionCallback;
        public final TextView questionView;

        public RefAnswerCallback(RefQuestionCallback refQuestionCallback, TextView questionView) {
            this.refQuestionCallback = refQuestionCallback;
            this.questionView = questionView;
        }

        /**
         * Invoked when a network exception occurred talking to the server or when an unexpected
         * exception occurred creating the request or processing the response.
         */
        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            // Only failures are logged here; the success path logs nothing when the response is not
            // successful.
            Log.i("onFailure " , String.valueOf(t.getMessage()));
        }

        /**
         * Invoked for a received HTTP response.
         * <p>
         * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
         */
        @Override
        public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
            if (response.isSuccessful()) {
                List<ClsGetRefAnswer> refQues = response.body();
                if (refQues == null) return;

                // An empty answer list leaves the question view unattached, so that question never
                // appears.
                if (refQues.isEmpty()) {
                    // do nothing
                } else {
                    String type = refQues.get(0).getType();

                    if (ViewUtils.answerEqualsIgnoreCase(refQues.get(0), type, "dropdown")) {
                        Log.i("type", type);
                        // The dropdown is built on the UI thread through a Runnable; the checkbox and
                        // radio branches build their views directly inside this callback.
                        refQuestionCallback.callback.activity.runOnUiThread(new DropdownBuilder(this, refQues));
                    } else if (type.equalsIgnoreCase("checkbox")) {
                        Log.i("type", type);
                        // Holds one box per answer, indexed the same as refQues.
                        CheckBox[] cb = new CheckBox[refQues.size()];

                        LinearLayout ll = new LinearLayout(refQuestionCallback.callback.activity);
                        ll.setOrientation(LinearLayout.VERTICAL);

                        for (int j = 0; j < refQues.size(); j++) {
                            refQuestionCallback.callback.activity.checkBoxField = new CheckBox(refQuestionCallback.callback.activity);
                            // Both states map to the same value, so enabled and disabled boxes share
                            // one tint.
                            int tint = refQuestionCallback.callback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            ColorStateList colorStates = new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_enabled}},
                                    new int[]{tint,
                                            tint});

                            refQuestionCallback.callback.activity.checkBoxField.setButtonTintList(colorStates);
                            refQuestionCallback.callback.activity.checkBoxField.invalidate();
                            refQuestionCallback.callback.activity.checkBoxField.setText(refQues.get(j).getAnswer());
                            // The id is the answer index, so ids 0..n-1 can repeat across the
                            // questions on the same screen.
                            refQuestionCallback.callback.activity.checkBoxField.setId(j);
                            refQuestionCallback.callback.activity.checkBoxField.setTextSize(19f);
                            refQuestionCallback.callback.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                            cb[j] = refQuestionCallback.callback.activity.checkBoxField;

                            if (cb[j].getParent() != null) {
                                ((ViewGroup) refQuestionCallback.callback.activity.checkBoxField.getParent()).removeView(refQuestionCallback.callback.activity.checkBoxField);
                            }

                            ll.addView(refQuestionCallback.callback.activity.checkBoxField);
                            // Each box gets its own listener; all of them report the first answer's
                            // question id.
                            refQuestionCallback.callback.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(this, refQues));
                        }

                        // The question label is added before its options, so the label shows above
                        // them.
                        refQuestionCallback.callback.activity.level1Question19.addView(questionView);
                        refQuestionCallback.callback.activity.level1Question19.addView(ll);
                    } else if (type.equalsIgnoreCase("radio")) {
                        Log.i("type", type);
                        // The activity field is replaced by each radio response, and
                        // RadioChangeListener compares against the group that raised the event.
                        refQuestionCallback.callback.activity.radioGroup = new RadioGroup(refQuestionCallback.callback.activity);
                        LinearLayout.LayoutParams rparams = ViewUtils.createOrientedLayoutParams(refQuestionCallback.callback.activity.radioGroup, LinearLayout.VERTICAL,
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        for (int p = 0; p < refQues.size(); p++) {
                            refQuestionCallback.callback.activity.radioButton = new RadioButton(refQuestionCallback.callback.activity);
                            int tint = refQuestionCallback.callback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            ColorStateList rcolorStates = new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_enabled}},
                                    new int[]{tint,
                                            tint});

                            refQuestionCallback.callback.activity.radioButton.setButtonTintList(rcolorStates);
                            refQuestionCallback.callback.activity.radioButton.invalidate();
                            refQuestionCallback.callback.activity.radioButton.setText(refQues.get(p).getAnswer());

                            if (refQuestionCallback.callback.activity.radioButton.getParent() != null) {
                                ((ViewGroup) refQuestionCallback.callback.activity.radioButton.getParent())
                                        .removeView(refQuestionCallback.callback.activity.radioButton);
                            }

                            refQuestionCallback.callback.activity.radioGroup.addView(refQuestionCallback.callback.activity.radioButton, rparams);

                            // The listener is reset on every pass, so the one from the final pass is
                            // the one that stays.
                            refQuestionCallback.callback.activity.radioGroup.setOnCheckedChangeListener(new RadioChangeListener(this, refQues));
                        }

                        refQuestionCallback.callback.activity.level1Question19.addView(questionView);
                        refQuestionCallback.callback.activity.level1Question19.addView(refQuestionCallback.callback.activity.radioGroup);
                    } else {
                        Log.i("type", "notype");
                    }
                }
            }
        }
    }

    /**
     * Forwards each newly checked box to the level-2 lookup; unchecking only writes a log entry.
     */
    public static class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final RefAnswerCallback refAnswerCallback;
        public final List<ClsGetRefAnswer> refQues;

        public CheckboxChangeListener(RefAnswerCallback refAnswerCallback, List<ClsGetRefAnswer> refQues) {
            this.refAnswerCallback = refAnswerCallback;
            this.refQues = refQues;
        }

        /**
         * Called when the checked state of a compound button has changed.
         *
         * @param buttonView The compound button view whose state has changed.
         * @param isChecked  The new checked state of buttonView.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                String value = ViewUtils.logButtonText(buttonView, "itemanswer");

                refAnswerCallback.refQuestionCallback.callback.activity.checkboxSelectedText.setVisibility(View.INVISIBLE);
                // Only the most recently checked value is kept; checking several boxes overwrites it
                // each time.
                refAnswerCallback.refQuestionCallback.callback.activity.checkboxSelectedText.setText(value);
                TangratAssesmentHarian.populateMenu19Level2(refAnswerCallback.refQuestionCallback.callback.activity,
                        refQues.get(0).getId_question(), value);
            } else {
                Log.i("itemanswer", "kosong");
            }
        }
    }

    /**
     * Forwards the selected radio option to the level-2 lookup.
     */
    public static class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
        public final RefAnswerCallback refAnswerCallback;
        public final List<ClsGetRefAnswer> refQues;

        public RadioChangeListener(RefAnswerCallback refAnswerCallback, List<ClsGetRefAnswer> refQues) {
            this.refAnswerCallback = refAnswerCallback;
            this.refQues = refQues;
        }

        /**
         * <p>Called when the checked radio button has changed. When the
         * selection is cleared, checkedId is {@link View#NO_ID}.</p>
         *
         * @param group     the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The id is compared with the group that raised the event.
            if (checkedId == group.getCheckedRadioButtonId()) {
                Log.i("checkedId", String.valueOf(checkedId));
                refAnswerCallback.refQuestionCallback.callback.activity.selectedRadioButton =
                        (RadioButton) group.findViewById(checkedId);
                String value = ViewUtils.logRadioText(refAnswerCallback.refQuestionCallback.callback.activity.selectedRadioButton, "selectedRbText");

                refAnswerCallback.refQuestionCallback.callback.activity.radioSelectedText.setVisibility(View.INVISIBLE);
                refAnswerCallback.refQuestionCallback.callback.activity.radioSelectedText.setText(value);
                TangratAssesmentHarian.populateMenu19Level2(refAnswerCallback.refQuestionCallback.callback.activity,
                        refQues.get(0).getId_question(), value);
            } else {
                Log.i("checkedId", "data kosong");
            }
        }
    }

    /**
     * Builds the spinner for a "dropdown" answer list; it is run on the UI thread because it creates
     * views and changes layouts.
     */
    public static class DropdownBuilder implements Runnable {
        public final RefAnswerCallback refAnswerCallback;
        public final List<ClsGetRefAnswer> refQues;

        public DropdownBuilder(RefAnswerCallback refAnswerCallback, List<ClsGetRefAnswer> refQues) {
            this.refAnswerCallback = refAnswerCallback;
            this.refQues = refQues;
        }

        @Override
        public void run() {
            try {
                int p;
                refAnswerCallback.refQuestionCallback.callback.activity.answerSpinner = new Spinner(refAnswerCallback.refQuestionCallback.callback.activity);
                // The adapter wraps this same list, so items added later appear once
                // notifyDataSetChanged is called.
                refAnswerCallback.refQuestionCallback.callback.activity.answerList = new ArrayList<String>();
                refAnswerCallback.refQuestionCallback.callback.activity.answerAdapter = new ArrayAdapter<String>(refAnswerCallback.refQuestionCallback.callback.activity,
                        android.R.layout.simple_list_item_1, refAnswerCallback.refQuestionCallback.callback.activity.answerList);

                Drawable drawable = refAnswerCallback.refQuestionCallback.callback.activity.answerSpinner.getBackground();

                int color = refAnswerCallback.refQuestionCallback.callback.activity.getResources().getColor(R.color.colorPrimary);
                // Tints the spinner's default background with the app's primary colour.
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                refAnswerCallback.refQuestionCallback.callback.activity.answerSpinner.setAdapter(refAnswerCallback.refQuestionCallback.callback.activity.answerAdapter);

                for (p = 0; p < refQues.size(); p++) {
                    Log.e("answerdropdown", refQues.get(p).getAnswer());
                    refAnswerCallback.refQuestionCallback.callback.activity.answerList.add(refQues.get(p).getAnswer());
                    // The same listener type is set on every pass; only the one set last stays active.
                    refAnswerCallback.refQuestionCallback.callback.activity.answerSpinner.setOnItemSelectedListener(new DropdownSelectionListener(this));
                }

                refAnswerCallback.refQuestionCallback.callback.activity.answerAdapter.notifyDataSetChanged();
                refAnswerCallback.refQuestionCallback.callback.activity.level1Question19.addView(refAnswerCallback.questionView);
                refAnswerCallback.refQuestionCallback.callback.activity.level1Question19.addView(refAnswerCallback.refQuestionCallback.callback.activity.answerSpinner);
            } catch (Exception e) {
                ViewUtils.printStackAndLogError(e, "exceptionanswer");
            }
        }
    }

    /**
     * Reacts to a spinner choice and forwards the selected text to the level-2 lookup.
     */
    public static class DropdownSelectionListener implements AdapterView.OnItemSelectedListener {
        public final DropdownBuilder dropdownBuilder;

        public DropdownSelectionListener(DropdownBuilder dropdownBuilder) {
            this.dropdownBuilder = dropdownBuilder;
        }

        /**
         * <p>Callback method to be invoked when an item in this view has been
         * selected. This callback is invoked only when the newly selected
         * position is different from the previously selected position or if
         * there was no selected item.</p>
         * <p>
         * Implementers can call getItemAtPosition(position) if they need to access the
         * data associated with the selected item.
         *
         * @param parent   The AdapterView where the selection happened
         * @param view     The view within the AdapterView that was clicked
         * @param position The position of the view in the adapter
         * @param id       The row id of the item that is selected
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // A Spinner reports its initial selection too, so this runs once the adapter is filled,
            // even before the user picks anything.
            Object item = parent.getItemAtPosition(position);
            Log.e("itemanswer", item.toString());

            // The hidden text view holds the chosen value for the activity to read later.
            dropdownBuilder.refAnswerCallback.refQuestionCallback.callback.activity.spinnerSelectedText.setVisibility(View.INVISIBLE);
            dropdownBuilder.refAnswerCallback.refQuestionCallback.callback.activity.spinnerSelectedText.setText(item.toString());
            // The question id comes from the first answer, because every answer in the list belongs to
            // one question.
            TangratAssesmentHarian.populateMenu19Level2(dropdownBuilder.refAnswerCallback.refQuestionCallback.callback.activity,
                    dropdownBuilder.refQues.get(0).getId_question(), item.toString());
        }

        /**
         * Callback method to be invoked when the selection disappears from this
         * view. The selection can disappear for instance when touch is activated
         * or when the adapter becomes empty.
         *
         * @param parent The AdapterView that now contains no selected item.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing
        }
    }
}
