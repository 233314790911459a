/*
 * Fetches and renders the answers for the menu-14 card of the daily assessment and forwards each
 * selection to populateMenu14Submenu. Every nested callback or listener keeps a reference to the
 * one that created it, so all of them reach the same activity and write into its shared fields:
 * answerLayout, radioGroup14, checkBoxField, radioField, selectedRadio and the hidden
 * checkBoxText, radioText and dropdownText. answerLayout is created and attached before any
 * question or answer arrives, and each answer response appends its own question label followed by
 * its controls.
 */
package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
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
 * Retrofit callback for the master question list; it starts a chain: master list, then the
 * questions of one menu (RefQuestionCallback), then the answers of each question
 * (RefAnswerCallback).
 * <p>
 * In the daily assessment this is the question card of menu 14 (cardRadio14): the question of the whole
 * master's 7th entry (getMasterQuestion), in the card's own question layout and radio group (questionLayout14,
 * radioGroup14; the files give every card the same field names). Its answer is the day's condition
 * (TangratAssesmentHarian.populateMenu14Submenu). The pieces RefQuestionCallback.14, RefAnswerCallback.13,
 * CheckBoxChangeListener.8 and RadioChangeListener.8 stand here as nested classes; DropdownSetupRunnable (with
 * its piece DropdownItemSelectedListener.5 nested) builds and reads its dropdown.
 */
public class Menu14QuestionCallback implements Callback<List<ClsGetMasterQuestion>> {

    /**
     * Shared by the whole chain; nested classes reach it as masterCallback.activity.
     */
    public final TangratAssesmentHarian activity;

    public Menu14QuestionCallback(TangratAssesmentHarian activity) {
        this.activity = activity;
    }

    /**
     * A network failure is only logged; the card keeps whatever visibility it already had and no
     * request follows.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Log.i("onFailure ", String.valueOf(t.getMessage()));
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // An unsuccessful HTTP status is only logged; the card is neither filled nor hidden.
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> listData = response.body();
            try {
                // A null body throws here and lands in the catch, which hides the card; an empty
                // list does nothing and leaves the card as it was.
                if (!listData.isEmpty()) {
                    activity.questionLayout14.setVisibility(View.VISIBLE);
                    activity.questionLayout14.setOrientation(LinearLayout.VERTICAL);
                    listData.get(0).getK_menu();
                                // A fresh answerLayout is made for each master response so that
                                // answer callbacks have a container ready. enqueue returns at
                                // once, so the layout is attached to questionLayout14 right after
                                // the question request starts.
                                activity.answerLayout = new LinearLayout(activity);                          activity.answerLayout.setOrientation(LinearLayout.VERTICAL);
                        // Reads the menu of the seventh master entry, so the list needs at least
                        // seven entries; with five, get(6) throws IndexOutOfBoundsException and
                        // the catch hides the card. The stored token authorises the call.
                        ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), listData.get(6).getMenu()).enqueue(new RefQuestionCallback(this));                                activity.questionLayout14.addView(activity.answerLayout);
                }
            } catch (Exception e) {
                                // Any exception in the block above, including a null body or a
                                // short list, hides the whole card.
                                activity.cardRadio14.setVisibility(View.GONE);

                        }
            }
                    else {
                    Log.i("error ", "not sucsses");
                    }

                    }

    /**
     * Turns the question list for the menu into one answer request per question, each carrying its
     * own label view.
     */
    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
        public final Menu14QuestionCallback masterCallback;


        public RefQuestionCallback(Menu14QuestionCallback masterCallback) {
            this.masterCallback = masterCallback;
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            Log.i("onFailure ", String.valueOf(t.getMessage()));
        }

        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            // An unsuccessful status, a null body or an empty list leaves the card without
            // questions and logs nothing.
            if (response.isSuccessful()) {
                List<ClsGetRefQuestion> listData = response.body();
                // A null body adds nothing.
                if (listData != null && !listData.isEmpty()) {
                    for (int i = 0; i < listData.size(); i++) {
                        // The label is created here but only added to the layout by
                        // RefAnswerCallback, together with its answers; if the answer request
                        // fails, the question never appears.
                        TextView questionText = new TextView(masterCallback.activity);
                        questionText.setText(listData.get(i).getQuestion());
                        if (questionText.getParent() != null)
                            ((ViewGroup) questionText.getParent()).removeView(questionText);
                        // One request per question, by id and type; the calls run independently,
                        // so labels can land in answerLayout in the order the responses arrive
                        // rather than list order.
                        ServiceTangrat.getRetrofit().getAnswerbyQuestionType(
                                masterCallback.activity.securePrefs.getString("token"),
                                listData.get(i).getId_question(),
                                listData.get(i).getType()
                        ).enqueue(new RefAnswerCallback(this, questionText));
                    }
                }
            }
        }
    }

    /**
     * Renders the answers of one question as dropdown, checkboxes or radio buttons and places its
     * question label above them.
     */
    public static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
        public final RefQuestionCallback refQuestionCallback;
        public final TextView questionView;

        public RefAnswerCallback(RefQuestionCallback refQuestionCallback, TextView questionView) {
            this.refQuestionCallback = refQuestionCallback;
            this.questionView = questionView;
        }

        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            Log.i("onFailure ", String.valueOf(t.getMessage()));
        }

        @Override
        public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
            if (response.isSuccessful()) {
                List<ClsGetRefAnswer> answers = response.body();
                // A null body adds nothing.
                if (answers != null && !answers.isEmpty()) {
                    // The first answer's type decides the control for the whole list, compared
                    // without case, so "Radio" and "radio" both select radio buttons.
                    String typeAnswer = answers.get(0).getType();
                    if (typeAnswer.equalsIgnoreCase("dropdown")) {
                        Log.i("type", typeAnswer);
                        // The dropdown is built through runOnUiThread, while the checkbox and
                        // radio branches build views directly in this callback.
                        refQuestionCallback.masterCallback.activity.runOnUiThread(new DropdownSetupRunnable(this, answers));
                    } else if (typeAnswer.equalsIgnoreCase("checkbox")) {
                        Log.i("type", typeAnswer);
                        CheckBox[] checkBoxGroup = new CheckBox[answers.size()];
                        LinearLayout container = new LinearLayout(refQuestionCallback.masterCallback.activity);
                        container.setOrientation(LinearLayout.VERTICAL);
                        // Each checkbox gets its index as id, so n answers give ids 0 to n-1, and
                        // every checkbox question reuses the same ids.
                        for (int j = 0; j < checkBoxGroup.length; j++) {
                            // Both states take the accent colour that the style resolves to.
                            refQuestionCallback.masterCallback.activity.checkBoxField = new CheckBox(refQuestionCallback.masterCallback.activity);                                            int[][] checkState = new int[][]{
                                    new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_enabled}
                            };

                            // getColor(0, 0) falls back to 0 when the style does not define
                            // colorAccent.
                            int tint = refQuestionCallback.masterCallback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            int[] color = new int[]{
                                    tint,
                                    tint};

                            ColorStateList myColorStateList = new ColorStateList(checkState,
                                    color);

                            refQuestionCallback.masterCallback.activity.checkBoxField.setButtonTintList(myColorStateList);
                            refQuestionCallback.masterCallback.activity.checkBoxField.invalidate();


                            refQuestionCallback.masterCallback.activity.checkBoxField.setText(answers.get(j).getAnswer());
                            refQuestionCallback.masterCallback.activity.checkBoxField.setId(j);
                            refQuestionCallback.masterCallback.activity.checkBoxField.setTextSize(14);

                            refQuestionCallback.masterCallback.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                            // checkBoxField is overwritten on every pass, so afterwards it refers
                            // only to the last checkbox; the array keeps them all.
                            checkBoxGroup[j] = refQuestionCallback.masterCallback.activity.checkBoxField;
                            if (checkBoxGroup[j].getParent() != null) {
                                ((ViewGroup) refQuestionCallback.masterCallback.activity.checkBoxField.getParent()).removeView(refQuestionCallback.masterCallback.activity.checkBoxField);
                            }

                            container.addView(refQuestionCallback.masterCallback.activity.checkBoxField);
                            // Each checkbox gets its own listener, all sharing this question's
                            // answer list.
                            refQuestionCallback.masterCallback.activity.checkBoxField.setOnCheckedChangeListener(new CheckBoxChangeListener(this, answers));
                        }

                        // The question label goes first and the checkbox column after it, appended
                        // after any questions already rendered.
                        refQuestionCallback.masterCallback.activity.answerLayout.addView(questionView);
                        refQuestionCallback.masterCallback.activity.answerLayout.addView(container);
                    } else if (typeAnswer.equalsIgnoreCase("radio")) {
                        Log.i("type", typeAnswer);
                        // The activity's radioGroup is replaced for each radio question.
                        // RadioChangeListener reads the group it is called with, so each group is matched.
                        refQuestionCallback.masterCallback.activity.radioGroup14 = new RadioGroup(refQuestionCallback.masterCallback.activity);

                        // One layout params object, full width and wrapped height, is reused for
                        // every button in the group.
                        LinearLayout.LayoutParams lp = ViewUtils.createOrientedLayoutParams(refQuestionCallback.masterCallback.activity.radioGroup14, LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        for (int j = 0; j < answers.size(); j++) {
                            refQuestionCallback.masterCallback.activity.radioField = new RadioButton(refQuestionCallback.masterCallback.activity);
                            int[][] checkState = new int[][]{
                                    new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_enabled}
                            };

                            int tint = refQuestionCallback.masterCallback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            int[] color = new int[]{
                                    tint,
                                    tint};

                            ColorStateList myColorStateList = new ColorStateList(checkState,
                                    color);
                            refQuestionCallback.masterCallback.activity.radioField.setButtonTintList(myColorStateList);
                            refQuestionCallback.masterCallback.activity.radioField.invalidate();
                            // No id is assigned, so the group gives each button a generated id
                            // when it is added, which the listener later looks up.
                            refQuestionCallback.masterCallback.activity.radioField.setText(answers.get(j).getAnswer());

                            if (refQuestionCallback.masterCallback.activity.radioField.getParent() != null) {
                                ((ViewGroup) refQuestionCallback.masterCallback.activity.radioField.getParent()).removeView(refQuestionCallback.masterCallback.activity.radioField);
                            }
                            // The group's listener is replaced on each pass, so one listener
                            // remains, built from the same answer list.
                            refQuestionCallback.masterCallback.activity.radioGroup14.addView(refQuestionCallback.masterCallback.activity.radioField, lp);                                           refQuestionCallback.masterCallback.activity.radioGroup14.setOnCheckedChangeListener(new RadioChangeListener(this, answers));                                        }

                        refQuestionCallback.masterCallback.activity.answerLayout.addView(questionView);
                            // The label and then the group are appended, so the question sits
                            // above its choices.
                            refQuestionCallback.masterCallback.activity.answerLayout.addView(refQuestionCallback.masterCallback.activity.radioGroup14);
                    } else {
                        // An unknown type is only logged; the question label is never added, so
                        // the question does not appear at all.
                        Log.i("type", "notype");
                    }
                }
            }
        }
    }

    /**
     * Handles one checkbox of a checkbox question; several boxes can be checked, and each new
     * check overwrites checkBoxText and calls populateMenu14Submenu again, so the latest checked
     * box is the value left in checkBoxText.
     */
    public static class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final RefAnswerCallback refAnswerCallback;
        public final List answers;


        public CheckBoxChangeListener(RefAnswerCallback refAnswerCallback, List answers) {
            this.refAnswerCallback = refAnswerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Only a newly checked box reports; unchecking a box sends nothing and leaves the
            // earlier text in checkBoxText.
            if (b) {
                // Takes the box's label text, which is the answer string set on it, and logs it
                // under "itemanswer".
                String textCheckBox = ViewUtils.logButtonText(compoundButton, "itemanswer");
                refAnswerCallback.refQuestionCallback.masterCallback.activity.checkBoxText.setVisibility(View.INVISIBLE);
                refAnswerCallback.refQuestionCallback.masterCallback.activity.checkBoxText.setText(textCheckBox);
                // The question id comes from the first answer of the list given at construction.
                TangratAssesmentHarian.populateMenu14Submenu(
                        refAnswerCallback.refQuestionCallback.masterCallback.activity,
                        ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                        textCheckBox
                );
            } else {
                Log.i("itemanswer", "kosong");
            }
        }
    }

    /**
     * Listener on the radio group of one question; the group it is called with supplies the
     * button, so a newer radioGroup14 in the activity does not affect older groups.
     */
    public static class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
        public final RefAnswerCallback refAnswerCallback;
        public final List answers;

        public RadioChangeListener(RefAnswerCallback refAnswerCallback, List answers) {
            this.refAnswerCallback = refAnswerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Only acts when the id it was given matches the checked id of the group that called it.
            if(i == radioGroup.getCheckedRadioButtonId()) {
                // findViewById searches the group that called, so ids repeated elsewhere in the
                // activity do not matter. The radio buttons here are not given explicit ids.
                Log.i("checkedId",String.valueOf(i));                                   refAnswerCallback.refQuestionCallback.masterCallback.activity.selectedRadio = (RadioButton)radioGroup.findViewById(i);                                        String selectedRadioText = ViewUtils.logRadioText(refAnswerCallback.refQuestionCallback.masterCallback.activity.selectedRadio, "selectedRbText");
                // The hidden radioText keeps the chosen text, and the question id again comes from
                // the first answer.
                Log.i("selectedRbTextID",String.valueOf(((ClsGetRefAnswer) answers.get(0)).getId_question()));                                   refAnswerCallback.refQuestionCallback.masterCallback.activity.radioText.setVisibility(View.INVISIBLE);                                    refAnswerCallback.refQuestionCallback.masterCallback.activity.radioText.setText(selectedRadioText);                                    TangratAssesmentHarian.populateMenu14Submenu(refAnswerCallback.refQuestionCallback.masterCallback.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedRadioText);                                }
             else{
                // When the ids differ, nothing on the activity changes and populateMenu14Submenu
                // is not called.
                Log.i("checkedId","data kosong");
            }
        }
    }
}
