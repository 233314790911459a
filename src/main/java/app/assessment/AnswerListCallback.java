/*
 * Turns the answer response for one question into views on the activity, reached through
 * outer.outer.activity, so it relies on Menu16QuestionCallback having created questionLayout16
 * before the question request went out. Controls and listeners are kept in shared activity fields
 * (checkBoxField, radioButton, radioGroup16, dropdownSpinner and its adapter and items), and each
 * new question overwrites them. Every listener reports a choice the same way: it writes the text
 * into an invisible TextView, then passes the first answer's question id with that text to
 * populateMenu16Submenu.
 */
package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.graphics.PorterDuff;
import android.view.View;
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

import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Renders one question's answers as dropdown, checkbox or radio, chosen by the type of the first
 * answer, and appends the question label followed by the controls.
 * <p>
 * In the daily assessment this builds the answers of the question card of menu 16 (Menu16QuestionCallback) in
 * the card's own question layout and radio group (questionLayout16, radioGroup16; the files give every card the
 * same field names). The pieces CheckboxChangeListener.9, RadioChangeListener.9 and DropdownRunnable.7 (with its
 * piece DropdownItemSelectedListener.6) stand here as nested classes: each answer is the day's condition
 * (TangratAssesmentHarian.populateMenu16Submenu).
 */
public class AnswerListCallback implements Callback<List<ClsGetRefAnswer>> {
    /**
     * Link back to the question callback; outer.outer reaches the Menu16QuestionCallback whose
     * activity every view here is built on.
     */
    public final QuestionListCallback outer;
    /**
     * Label that QuestionListCallback has already filled with the question text; it is added to
     * questionLayout16 only once the controls exist, directly above them.
     */
    public final TextView questionView;

    public AnswerListCallback(QuestionListCallback callback, TextView view) {
        outer = callback;
        questionView = view;
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        // String.valueOf turns a null message into the text "null" for the log.
        Log.i("onFailure ", String.valueOf(t.getMessage()));
        // On a failed answer request nothing is added to questionLayout16, so this question's
        // label is not shown either; only the toast remains.
        Toast.makeText(outer.outer.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
        // An unsuccessful status, a null body or an empty list all end here with no label, no
        // controls and no toast.
        if (response.isSuccessful()) {
            List<ClsGetRefAnswer> postAnswer = response.body();
            if (postAnswer != null && !postAnswer.isEmpty()) {
                // Only the first answer's type picks the control for the whole list; the match
                // ignores case, so "Radio" and "radio" take the same branch.
                String type = postAnswer.get(0).getType();
                //dropdown
                if (type.equalsIgnoreCase("dropdown")) {
                    Log.i("type", type);
                    // The spinner is built in a Runnable posted to the UI thread, while the
                    // checkbox and radio branches add their views directly in this callback.
                    outer.outer.activity.runOnUiThread(new DropdownRunnable(AnswerListCallback.this, postAnswer));
                } else if (type.equalsIgnoreCase("checkbox")) {
                    //checkbox
                    Log.i("type", type);
                    // Sized to the answer count, so slot j holds the box made for postAnswer
                    // position j.
                    CheckBox[] checkBoxes = new CheckBox[postAnswer.size()];
                    // Vertical wrapper that stacks all boxes of the question as one view, added
                    // after the label.
                    LinearLayout checkboxLayout = new LinearLayout(outer.outer.activity);
                    checkboxLayout.setOrientation(LinearLayout.VERTICAL);

                    for (int j = 0; j < checkBoxes.length; j++) {
                        // Each box passes through the shared checkBoxField, which after the loop
                        // points at the last box created.
                        outer.outer.activity.checkBoxField = new CheckBox(outer.outer.activity);
                        // Reads colorAccent from the checkbox style; 0 is the fallback when the
                        // attribute is missing.
                        int accent = outer.outer.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                        // Enabled and disabled states get the same accent, so the tint does not
                        // change when a box is disabled.
                        ColorStateList colorStateList = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled},
                                        new int[]{android.R.attr.state_enabled}
                                },
                                new int[]{
                                        accent,
                                        accent
                                }
                        );
                        outer.outer.activity.checkBoxField.setButtonTintList(colorStateList);
                        outer.outer.activity.checkBoxField.invalidate();
                        outer.outer.activity.checkBoxField.setText(postAnswer.get(j).getAnswer());
                        // Ids are the answer positions 0, 1, 2 and so on, so two checkbox
                        // questions reuse the same ids.
                        outer.outer.activity.checkBoxField.setId(j);
                        outer.outer.activity.checkBoxField.setTextSize(16);
                        outer.outer.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));

                        checkBoxes[j] = outer.outer.activity.checkBoxField;
                        if (outer.outer.activity.checkBoxField.getParent() != null) {
                            ((ViewGroup)outer.outer.activity.checkBoxField.getParent()).removeView(outer.outer.activity.checkBoxField);
                        }
                        checkboxLayout.addView(outer.outer.activity.checkBoxField);
                        // Each box gets its own listener over the same answer list; the listener
                        // reads only the first entry's question id.
                        outer.outer.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(AnswerListCallback.this, postAnswer));
                    }

                        // Label and then the checkbox column, so the question text sits directly
                        // above its boxes.
                        outer.outer.activity.questionLayout16.addView(questionView);
                        outer.outer.activity.questionLayout16.addView(checkboxLayout);

                } else if (type.equalsIgnoreCase("radio")) {
                    //radio
                    Log.i("type", type);
                    // The activity's radioGroup is replaced per radio question;
                    // RadioChangeListener compares against the group passed to it, so every
                    // group matches.
                    outer.outer.activity.radioGroup16 = new RadioGroup(outer.outer.activity);
                    // These params are shared by every button added to the group in the loop
                    // below.
                    LinearLayout.LayoutParams radioGroupParams = ViewUtils.createOrientedLayoutParams(outer.outer.activity.radioGroup16, LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    for (int j = 0; j < postAnswer.size(); j++) {
                        // Like checkBoxField, the shared radioButton field ends the loop pointing
                        // at the last button built.
                        outer.outer.activity.radioButton = new RadioButton(outer.outer.activity);
                        int accent = outer.outer.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                        ColorStateList colorStateList = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled},
                                        new int[]{android.R.attr.state_enabled}
                                },
                                new int[]{
                                        accent,
                                        accent
                                }
                        );
                        outer.outer.activity.radioButton.setButtonTintList(colorStateList);
                        outer.outer.activity.radioButton.invalidate();
                        outer.outer.activity.radioButton.setText(postAnswer.get(j).getAnswer());
                        if (outer.outer.activity.radioButton.getParent() != null) {
                            ((ViewGroup)outer.outer.activity.radioButton.getParent()).removeView(outer.outer.activity.radioButton);
                        }
                        // Buttons are added in answer order, so the group lists them in the order
                        // of the response.
                        outer.outer.activity.radioGroup16.addView(outer.outer.activity.radioButton, radioGroupParams);
                        // A group holds one checked-change listener, so each pass replaces the
                        // previous one; all of them carry the same answer list.
                        outer.outer.activity.radioGroup16.setOnCheckedChangeListener(new RadioChangeListener(AnswerListCallback.this, postAnswer));
                    }
                        outer.outer.activity.questionLayout16.addView(questionView);
                        outer.outer.activity.questionLayout16.addView(outer.outer.activity.radioGroup16);

                } else {
                    // Any other type leaves the question with neither label nor controls.
                    Log.i("type", "notype");
                }
            }
        }
    }

    /**
     * Fires per box; only a change to checked reports a value, and unchecking only logs, so
     * nothing is sent to populateMenu16Submenu for it.
     */
    public static class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final AnswerListCallback outer;
        /**
         * Raw List, hence the cast to ClsGetRefAnswer on each read.
         */
        public final List items;

        public CheckboxChangeListener(AnswerListCallback callback, List answerList) {
            outer = callback;
            items = answerList;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // Text is taken from buttonView, the box that fired, not from checkBoxField, which
                // points at the last box built.
                String allCheckboxText = ViewUtils.logButtonText(buttonView, "itemanswer");
                // The holder keeps the latest choice while hidden; INVISIBLE still takes layout
                // space, unlike GONE.
                outer.outer.outer.activity.checkBoxTextView.setVisibility(View.INVISIBLE);
                outer.outer.outer.activity.checkBoxTextView.setText(allCheckboxText);
                // Element 0 supplies the question id; onResponse only builds controls for a
                // non-empty list, so it exists.
                TangratAssesmentHarian.populateMenu16Submenu(outer.outer.outer.activity, ((ClsGetRefAnswer) items.get(0)).getId_question(), allCheckboxText);
            } else {
                Log.i("itemanswer", "kosong");
            }
        }
    }

    /**
     * Attached to a whole group and given the new checked id rather than the button itself.
     */
    public static class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
        public final AnswerListCallback outer;
        public final List items;

        public RadioChangeListener(AnswerListCallback callback, List answerList) {
            outer = callback;
            items = answerList;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Compares with the group passed in, so events from every radio question are
            // handled.
            if (checkedId == group.getCheckedRadioButtonId()) {
                Log.i("checkedId", String.valueOf(checkedId));
                // Looked up by id inside the group that fired; generated ids are not assigned here, so
                // this depends on ids set by the framework.
                outer.outer.outer.activity.selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                // The shared selectedRadioButton field is overwritten by whichever radio question
                // fired last.
                String selectedRbText = ViewUtils.logRadioText(outer.outer.outer.activity.selectedRadioButton, "selectedRbText");
                Log.i("selectedRbTextID", String.valueOf(((ClsGetRefAnswer) items.get(0)).getId_question()));
                // radioTextView is separate from the checkbox and dropdown holders, so each
                // control kind keeps its own latest value.
                outer.outer.outer.activity.radioTextView.setVisibility(View.INVISIBLE);
                outer.outer.outer.activity.radioTextView.setText(selectedRbText);
                TangratAssesmentHarian.populateMenu16Submenu(outer.outer.outer.activity, ((ClsGetRefAnswer) items.get(0)).getId_question(), selectedRbText);
            } else {
                // Reached only when the id passed in differs from the group's current checked
                // button.
                Log.i("checkedId", "data kosong");
            }
        }
    }

    /**
     * The answers list is also read later by the selection listener, which takes its question id
     * from element 0.
     */
    public static class DropdownRunnable implements Runnable {
        public final AnswerListCallback outer;
        public final List answers;

        public DropdownRunnable(AnswerListCallback callback, List answerList) {
            outer = callback;
            answers = answerList;
        }

        @Override
        public void run() {
            // An exception before the label is added leaves the question with nothing shown; it is
            // only logged.
            try {
                outer.outer.outer.activity.dropdownSpinner = new Spinner(outer.outer.outer.activity);
                outer.outer.outer.activity.dropdownItems = new ArrayList<String>();
                // The adapter keeps a reference to dropdownItems, so items added to that list
                // below become spinner entries.
                outer.outer.outer.activity.dropdownAdapter = new ArrayAdapter<String>(outer.outer.outer.activity, android.R.layout.simple_list_item_1, outer.outer.outer.activity.dropdownItems);
                // Tints the spinner background with colorPrimary; SRC_ATOP paints over the
                // drawable's opaque pixels and keeps its shape.
                outer.outer.outer.activity.dropdownSpinner.getBackground().setColorFilter(outer.outer.outer.activity.getResources()
                        .getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                outer.outer.outer.activity.dropdownSpinner.setAdapter(outer.outer.outer.activity.dropdownAdapter);
                for (int j = 0; j < answers.size(); j++) {
                    Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(j)).getAnswer());
                    // Entries follow response order, so spinner position j matches answers index
                    // j.
                    outer.outer.outer.activity.dropdownItems.add(((ClsGetRefAnswer) answers.get(j)).getAnswer());
                    // Setting the listener on each pass replaces the previous one, leaving one
                    // listener on the spinner.
                    outer.outer.outer.activity.dropdownSpinner.setOnItemSelectedListener(new DropdownItemSelectedListener(DropdownRunnable.this));
                }
                // Tells the adapter that its list gained items after it was attached.
                outer.outer.outer.activity.dropdownAdapter.notifyDataSetChanged();
                // Label first, then the spinner, the same order as the checkbox and radio
                // branches.
                outer.outer.outer.activity.questionLayout16.addView(outer.questionView);
                outer.outer.outer.activity.questionLayout16.addView(outer.outer.outer.activity.dropdownSpinner);
            } catch (Exception e) {
                ViewUtils.printStackAndLogError(e, "exceptionanswer");
            }
        }

        /**
         * A spinner calls onItemSelected on its first layout with position 0, so the first answer
         * is reported even without a user choice.
         */
        public static class DropdownItemSelectedListener implements AdapterView.OnItemSelectedListener {

            public final DropdownRunnable outer;

            public DropdownItemSelectedListener(DropdownRunnable dr) {
                outer = dr;
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The item is the String stored in dropdownItems, so toString() gives the answer
                // text itself.
                Object item = parent.getItemAtPosition(position);

                Log.e("itemanswerid", String.valueOf(position));
                Log.e("itemanswer", item.toString());
                // answerTextView holds the dropdown choice invisibly, like the checkbox and radio
                // holders.
                outer.outer.outer.outer.activity.answerTextView.setVisibility(View.INVISIBLE);
                outer.outer.outer.outer.activity.answerTextView.setText(item.toString());

                // outer.answers is the enclosing runnable's list; element 0 gives the question id.
                TangratAssesmentHarian.populateMenu16Submenu(outer.outer.outer.outer.activity, ((ClsGetRefAnswer) outer.answers.get(0)).getId_question(), item.toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // This method is required but can be empty
            }
        }
    }
}
