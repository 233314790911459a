/*
 * Builds the first menu of the daily assessment from three chained Retrofit requests: the master
 * question list, then the questions of one menu, then the answers of each question. Each response
 * handler is a static nested class that holds an explicit reference to the callback that created
 * it, so the activity is reached through chains such as outer.outer.activity. Views and selections
 * are written into public fields of the activity, and many of these fields are overwritten by each
 * new question, so handlers keep their own view references where they need them. For each answer
 * list, the type of its first entry picks a spinner, a checkbox column or a radio group. When an
 * answer is picked, its text goes into a hidden view on the activity, and that text and the
 * question id are passed to two static methods of the activity.
 */
package app.assessment;

import android.graphics.PorterDuff;
import android.content.res.ColorStateList;
import android.graphics.Color;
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

import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the master question list and queues the request for one menu's questions; the activity
 * passed in is the only state it holds.
 */
public class Menu01QuestionCallback implements Callback<List<ClsGetMasterQuestion>> {
    /**
     * The activity whose public fields every handler in this class reads and overwrites.
     */
    private final TangratAssesmentHarian activity;

    public Menu01QuestionCallback(TangratAssesmentHarian activity) {
        this.activity = activity;
    }

    /**
     * On success, a non-empty list shows the container, creates a fresh vertical layout for this
     * menu and requests the questions of the menu named by the third entry. That layout is
     * attached to the container right after the request is queued, and later responses append to
     * it. A null body, or a list of only one or two entries, throws inside the try, and the catch
     * hides cardRadio01 instead. Unsuccessful responses are only logged.
     */
    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> result = response.body();
            try {
                if (!result.isEmpty()) {
                    activity.menuContainer.setVisibility(View.VISIBLE);
                    activity.menuContainer.setOrientation(LinearLayout.VERTICAL);
                    result.get(0).getK_menu();
                    // menuLayout01 is the field that every later handler appends question and
                    // answer views to, so it must be set before the question request is queued.
                    activity.menuLayout01 = new LinearLayout(activity);
                    activity.menuLayout01.setOrientation(LinearLayout.VERTICAL);
                    // With a list of three or more entries, getMenu() of the entry at index 2
                    // selects the menu; the token stored in securePrefs goes with the request.
                    Call<List<ClsGetRefQuestion>> refquestion =
                            ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"),
                                    result.get(2).getMenu());
                    refquestion.enqueue(new RefQuestionCallback(this));
                    activity.menuContainer.addView(activity.menuLayout01);
                }
            } catch (Exception e) {
                // Any exception from the block above ends here, including an index outside the
                // list; the view setup already done stays as it is.
                activity.cardRadio01.setVisibility(View.GONE);
            }
        } else {
            Log.i("error ", "not sucsses");
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        // A failed call only logs its message; String.valueOf keeps a null message from throwing.
        Log.i("onFailure ", String.valueOf(t.getMessage()));
    }

    /**
     * Receives the questions of the chosen menu and queues one answer request per question, each
     * with its own answer callback.
     */
    private static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
        /**
         * Link back to the creator, through which the activity is reached as outer.activity.
         */
        private final Menu01QuestionCallback outer;

        public RefQuestionCallback(Menu01QuestionCallback outer) {
            this.outer = outer;
        }

        /**
         * A null or empty body and an unsuccessful response add nothing and log nothing. Requests
         * are queued in list order, but each answer callback adds its views when its own response
         * arrives. Questions therefore appear in the layout in the order their answers come back.
         */
        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            if (response.isSuccessful()) {
                    List<ClsGetRefQuestion> result = response.body();
                    if (result != null && !result.isEmpty()) {
                        for (int i = 0; i < result.size(); i++) {
                            // questionText is a single field on the activity, and each pass of
                            // this loop replaces it. Each answer handler keeps its own reference
                            // to the view made in its pass.
                            outer.activity.questionText = new TextView(outer.activity);
                            outer.activity.questionText.setText(result.get(i).getQuestion());
                            ViewGroup parentLayout1 = (ViewGroup) outer.activity.questionText.getParent();
                            if (parentLayout1 != null) {
                                parentLayout1.removeView(outer.activity.questionText);
                            }
                            // Answers are requested by the question's id and its type, again with
                            // the stored token.
                            Call<List<ClsGetRefAnswer>> refAnswer =
                                    ServiceTangrat.getRetrofit().getAnswerbyQuestionType(outer.activity.securePrefs.getString("token"),
                                            result.get(i).getId_question(), result.get(i).getType());
                            RefAnswerCallback answerCallback = new RefAnswerCallback(this);
                            // Set before the request is queued, so the field is filled by the time
                            // onResponse can read it.
                            answerCallback.questionText = outer.activity.questionText;
                            refAnswer.enqueue(answerCallback);
                        }
                    }

            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            Log.i("onFailure ", String.valueOf(t.getMessage()));
        }

        /**
         * Turns one question's answer list into input views and appends the question label and
         * those views to menuLayout01.
         */
        private static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
            private final RefQuestionCallback outer;
            /**
             * Label of the question this callback answers; the creator sets it, and it is read
             * only when the views are added.
             */
            private TextView questionText;

            public RefAnswerCallback(RefQuestionCallback outer) {
                this.outer = outer;
            }

            /**
             * Unsuccessful, null or empty responses add nothing, so that question shows no label
             * either.
             */
            @Override
            public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
                if (response.isSuccessful()) {
                        List<ClsGetRefAnswer> result = response.body();
                        if (result != null && !result.isEmpty()) {
                            // The type of the first answer decides the widget for the whole list.
                            // It is compared ignoring case, so "Radio" and "RADIO" also take the
                            // radio branch; any other type only logs and adds nothing.
                            String type = result.get(0).getType();
                            if (type.equalsIgnoreCase("dropdown")) {
                                    Log.i("type", type);
                                    // The dropdown is built in a Runnable posted to the UI thread,
                                    // while the checkbox and radio views are built directly in
                                    // this method.
                                    outer.outer.activity.runOnUiThread(new DropdownBuilder(this, result));
                            } else if (type.equalsIgnoreCase("checkbox")) {
                                    Log.i("type", type);
                                    // cb holds every checkbox of this question by index, while
                                    // checkBoxField on the activity ends up pointing at the last
                                    // one.
                                    CheckBox[] cb = new CheckBox[result.size()];
                                    LinearLayout myLayout = new LinearLayout(outer.outer.activity);
                                    myLayout.setOrientation(LinearLayout.VERTICAL);
                                    for (int i = 0; i < result.size(); i++) {
                                        outer.outer.activity.checkBoxField = new CheckBox(outer.outer.activity);
                                        int[][] states = new int[][]{
                                                new int[]{-android.R.attr.state_enabled},
                                                new int[]{android.R.attr.state_enabled}
                                        };
                                        // The accent color comes from the CheckBoxThemeTangrat
                                        // style, or 0 when the attribute is missing. Both the
                                        // disabled and the enabled state get it, so the tint is
                                        // the same either way. The color is read again on each
                                        // pass.
                                        int tint = outer.outer.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                        int[] colors = new int[]{
                                                tint,
                                                tint
                                        };
                                        ColorStateList color1 = new ColorStateList(states, colors);
                                        outer.outer.activity.checkBoxField.setButtonTintList(color1);
                                        outer.outer.activity.checkBoxField.invalidate();
                                        outer.outer.activity.checkBoxField.setText(result.get(i).getAnswer());
                                        // Ids run from 0 to size minus 1 in answer order, so a
                                        // list of three answers gives the ids 0, 1 and 2.
                                        outer.outer.activity.checkBoxField.setId(i);
                                        outer.outer.activity.checkBoxField.setTextSize(12);
                                        outer.outer.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                                        cb[i] = outer.outer.activity.checkBoxField;
                                        ViewGroup parentLayout1 = (ViewGroup) outer.outer.activity.checkBoxField.getParent();
                                        if (parentLayout1 != null) {
                                            parentLayout1.removeView(outer.outer.activity.checkBoxField);
                                        }

                                        myLayout.addView(outer.outer.activity.checkBoxField);
                                        // Each checkbox gets its own listener over the same answer
                                        // list; several boxes can be checked at once, and each
                                        // check reports only its own text.
                                        outer.outer.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(this, result));
                                    }
                                    // The label goes above the checkbox column, and both follow
                                    // any views that earlier answered questions added.
                                    outer.outer.activity.menuLayout01.addView(questionText);
                                    outer.outer.activity.menuLayout01.addView(myLayout);
                            } else if (type.equalsIgnoreCase("radio")) {
                                    Log.i("type", type);
                                    // The radioGroup field is replaced for each radio question.
                                    // Listeners compare against the group that raised the
                                    // change.
                                    outer.outer.activity.radioGroup01 = new RadioGroup(outer.outer.activity);
                                    // One layout params object is built before the loop and shared
                                    // by every button added to this group.
                                    LinearLayout.LayoutParams rparams = ViewUtils.createOrientedLayoutParams(outer.outer.activity.radioGroup01, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    for (int i = 0; i < result.size(); i++) {
                                        outer.outer.activity.radioButton = new RadioButton(outer.outer.activity);
                                        int[][] states = new int[][]{
                                                new int[]{-android.R.attr.state_enabled},
                                                new int[]{android.R.attr.state_enabled}
                                        };
                                        int tint = outer.outer.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                        int[] colors = new int[]{
                                                tint,
                                                tint
                                        };
                                        ColorStateList color1 = new ColorStateList(states, colors);
                                        outer.outer.activity.radioButton.setButtonTintList(color1);
                                        outer.outer.activity.radioButton.invalidate();
                                        outer.outer.activity.radioButton.setText(result.get(i).getAnswer());

                                        ViewGroup parentlayout = (ViewGroup) outer.outer.activity.radioButton.getParent();
                                        if (parentlayout != null) {
                                            parentlayout.removeView(outer.outer.activity.radioButton);
                                        }
                                        outer.outer.activity.radioGroup01.addView(outer.outer.activity.radioButton, rparams);
                                        // Each pass sets a new listener with the same callback and
                                        // answer list, so the group keeps the one set in the last
                                        // pass.
                                        outer.outer.activity.radioGroup01.setOnCheckedChangeListener(new RadioChangeListener(this, result));
                                    }
                                    // The label and the group are appended together, in the same
                                    // order as for checkboxes.
                                    outer.outer.activity.menuLayout01.addView(questionText);
                                    outer.outer.activity.menuLayout01.addView(outer.outer.activity.radioGroup01);
                            } else {
                                    Log.i("type", "notype");
                            }
                        }

                }
            }

            @Override
            public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
                Log.i("onFailure ", String.valueOf(t.getMessage()));
            }

            /**
             * Builds the spinner for a dropdown question on the UI thread; the answer list is kept
             * untyped, and entries are cast to ClsGetRefAnswer where they are read.
             */
            private static class DropdownBuilder implements Runnable {
                private final RefAnswerCallback outer;
                private final List answer;

                public DropdownBuilder(RefAnswerCallback outer, List answer) {
                    this.outer = outer;
                    this.answer = answer;
                }

                @Override
                public void run() {
                    try {
                        outer.outer.outer.activity.dropdownSpinner = new Spinner(outer.outer.outer.activity);
                        outer.outer.outer.activity.dropdownSpinner.getBackground().setColorFilter(outer.outer.outer.activity.getResources().getColor(com.calnovik.onepama.R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                        // The adapter wraps the activity's dropdownItems list, so items added to
                        // that list below show up once notifyDataSetChanged is called.
                        outer.outer.outer.activity.dropdownItems = new ArrayList<>();
                        outer.outer.outer.activity.dropdownAdapter = new ArrayAdapter<>(outer.outer.outer.activity, android.R.layout.simple_list_item_1, outer.outer.outer.activity.dropdownItems);
                        //set the spinners adapter to the previously created one.
                        outer.outer.outer.activity.dropdownSpinner.getBackground().setColorFilter(outer.outer.outer.activity.getResources().getColor(com.calnovik.onepama.R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                        outer.outer.outer.activity.dropdownSpinner.setAdapter(outer.outer.outer.activity.dropdownAdapter);

                        // Each answer's text is logged and added to the list. The selection
                        // listener is set again on each pass and the one from the last pass stays;
                        // since this builder is only posted for non-empty lists, at least one
                        // listener is set.
                        for (int i = 0; i < answer.size(); i++) {
                            Log.e("answerdropdown", ((ClsGetRefAnswer) answer.get(i)).getAnswer());
                            outer.outer.outer.activity.dropdownItems.add(((ClsGetRefAnswer) answer.get(i)).getAnswer());

                            //set spinner dropdownListener
                            outer.outer.outer.activity.dropdownSpinner.setOnItemSelectedListener(new DropdownSelectListener(this));
                        }
                        // Tells the adapter that its backing list has grown, after all items are
                        // in.
                        outer.outer.outer.activity.dropdownAdapter.notifyDataSetChanged();
                        // The label and then the spinner are appended to menuLayout01, in the same
                        // order as for the other answer types.
                        outer.outer.outer.activity.menuLayout01.addView(outer.questionText);
                        outer.outer.outer.activity.menuLayout01.addView(outer.outer.outer.activity.dropdownSpinner);
                    } catch (Exception e) {
                        // Any exception while building leaves this question without views, and it
                        // is only logged.
                        ViewUtils.printStackAndLogError(e, "exceptionanswer");
                    }
                }

                /**
                 * Reacts to a spinner choice by recording the chosen text on the activity and
                 * passing it on.
                 */
                private static class DropdownSelectListener implements AdapterView.OnItemSelectedListener {
                    private final DropdownBuilder outer;

                    public DropdownSelectListener(DropdownBuilder outer) {
                        this.outer = outer;
                    }

                    /**
                     * The item is read from the adapter at the chosen position, so its text is the
                     * answer at that index of the answer list. A spinner also reports its first,
                     * default selection once it is laid out, so the first answer is passed on even
                     * without a user choice.
                     */
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        String item = adapterView.getItemAtPosition(i).toString();
                        Log.e("itemanswerid", String.valueOf(i));
                        Log.e("itemanswer", item);
                        // dropdownResultView holds the chosen text while hidden; every dropdown
                        // question writes this same activity field, so it keeps the latest choice.
                        outer.outer.outer.outer.activity.dropdownResultView.setVisibility(View.INVISIBLE);
                        outer.outer.outer.outer.activity.dropdownResultView.setText(item);
                        // The question id is read from the first answer, since the whole list came
                        // from the request for one question.
                        TangratAssesmentHarian.populateMenu01Submenu(outer.outer.outer.outer.activity, ((ClsGetRefAnswer) outer.answer.get(0)).getId_question(), item);
                        // Both static methods get the same chosen text, and populateMenu01Submenu
                        // also gets the question id.
                        TangratAssesmentHarian.toggleMenu12aSubmenu(outer.outer.outer.outer.activity, item);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                }
            }

            /**
             * Reports a checkbox being checked; there is one instance per checkbox, and all of
             * them share the answer list of their question.
             */
            private static class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
                private final RefAnswerCallback outer;
                private final List answer;

                public CheckboxChangeListener(RefAnswerCallback outer, List answer) {
                    this.outer = outer;
                    this.answer = answer;
                }

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        // The value returned by ViewUtils.logButtonText, tagged itemanswer, is
                        // what gets stored in checkboxResultView and passed on.
                        String selectedRbText = ViewUtils.logButtonText(compoundButton, "itemanswer");
                        outer.outer.outer.activity.checkboxResultView.setVisibility(View.INVISIBLE);
                        outer.outer.outer.activity.checkboxResultView.setText(selectedRbText);
                        TangratAssesmentHarian.populateMenu01Submenu(outer.outer.outer.activity, ((ClsGetRefAnswer) answer.get(0)).getId_question(), selectedRbText);
                        TangratAssesmentHarian.toggleMenu12aSubmenu(outer.outer.outer.activity, selectedRbText);
                    } else {
                        // Unchecking changes nothing on the activity, so checkboxResultView keeps
                        // the last checked text.
                        Log.i("itemanswer", "kosong");
                    }
                }
            }

            /**
             * Reports the choice in a radio group; like the other listeners, it stores the chosen
             * text and passes it, with the question id, to the activity.
             */
            private static class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
                private final RefAnswerCallback outer;
                private final List answer;

                public RadioChangeListener(RefAnswerCallback outer, List answer) {
                    this.outer = outer;
                    this.answer = answer;
                }

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The id is compared with the checked button of the group that raised the
                    // change. An id that differs falls into the else branch and is only
                    // logged.
                    if (checkedId == group.getCheckedRadioButtonId()) {
                        Log.i("checkedId", String.valueOf(checkedId));
                        // The button is found by id within the group that raised the change, so
                        // duplicate ids elsewhere in the hierarchy do not matter.
                        outer.outer.outer.activity.selectedRadioButton = group.findViewById(checkedId);
                        // selectedRadioButton on the activity is set to the chosen button before
                        // its text is read through ViewUtils.
                        String selectedRbText = ViewUtils.logRadioText(outer.outer.outer.activity.selectedRadioButton, "selectedRbText");
                        Log.i("selectedRbTextID", String.valueOf(((ClsGetRefAnswer) answer.get(0)).getId_question()));
                        outer.outer.outer.activity.radioResultView.setVisibility(View.INVISIBLE);
                        outer.outer.outer.activity.radioResultView.setText(selectedRbText);
                        // The id comes from the first answer, as for the other answer types.
                        TangratAssesmentHarian.populateMenu01Submenu(outer.outer.outer.activity, ((ClsGetRefAnswer) answer.get(0)).getId_question(), selectedRbText);
                        TangratAssesmentHarian.toggleMenu12aSubmenu(outer.outer.outer.activity, selectedRbText);
                    } else {
                        Log.i("checkedId", "data kosong");
                    }

                }
            }


        }
    }
}
