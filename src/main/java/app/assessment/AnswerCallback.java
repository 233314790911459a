/*
 * Builds the answer controls for one level-1 question of menu 14 once its answer request returns,
 * and wires each control so that a choice feeds the next level. onResponse reads the type of the
 * first answer. It then either posts a DropdownBuilder to the UI thread or builds checkboxes or a
 * radio group inline, and adds the question label and the controls to the activity's
 * level1Question14 block. The nested listeners read the chosen text, store it in a hidden answer
 * view on the activity, and call populateMenu14Level2 with the question id taken from the first
 * answer. Every view is reached through refCallback.outer.activity, whose fields checkBoxField,
 * radioButton, level1RadioGroup14 and dropdownSpinner are overwritten by each new build.
 */
package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import java.util.ArrayList;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns the answer list for one question of menu 14's level-1 step (Menu14Level1Callback) into a dropdown,
 * checkboxes or a radio group, chosen by the type of the first answer, in the block level1Question14 (the file's
 * questionContainer) with the radio group level1RadioGroup14 (the file's radioGroup). Its listeners, the pieces
 * CheckBoxListener.3, RadioGroupListener.2, DropdownBuilder.2 and DropdownSelectListener.3, are nested; each hands
 * the answer to populateMenu14Level2.
 */
public class AnswerCallback implements Callback<List<ClsGetRefAnswer>> {
    /**
     * Link back to the question request; its outer.activity is the screen every view here is built
     * in and written to.
     */
    public final Menu14Level1Callback.RefQuestionCallback refCallback;
    /**
     * Label created for this question by RefQuestionCallback; it is added to the block just before
     * the answer controls, so it sits above them.
     */
    public final TextView questionView;

    public AnswerCallback(Menu14Level1Callback.RefQuestionCallback refCallback, TextView menuQuestion) {
        this.refCallback = refCallback;
        this.questionView = menuQuestion;
    }

    @Override
    public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        // String.valueOf keeps the log call working when the throwable has no message, logging the
        // text null instead.
        Log.i("onFailure ", String.valueOf(t.getMessage()));
        // No views are added on failure; the user only sees the toast.
        Toast.makeText(this.refCallback.outer.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {

        // A response that is not successful falls through with no views and no message.
        if (response.isSuccessful()) {
            List<ClsGetRefAnswer> answerArrayList = response.body();
            // A null or empty body leaves the block untouched, since there is no first answer to
            // read a type from.
            if (answerArrayList == null || answerArrayList.isEmpty()) {

            } else {

                // Only the first answer's type decides the control for the whole list; for
                // example, answers typed dropdown, radio, radio still yield a single dropdown.
                String type = answerArrayList.get(0).getType();
                //type condition
                if (ViewUtils.answerEqualsIgnoreCase(answerArrayList.get(0), type, "dropdown")) {
                    Log.i("type", type);
                    // The dropdown is built in a Runnable handed to runOnUiThread, which runs it
                    // at once when the caller is already on the main thread, as Retrofit's default
                    // Android callbacks are.
                    this.refCallback.outer.activity.runOnUiThread(new DropdownBuilder(this, answerArrayList));

                } else if (type.equalsIgnoreCase("checkbox")) {
                    Log.i("type", type);
                    CheckBox[] newCheckBoxes = new CheckBox[answerArrayList.size()];
                    // One vertical column holds all the boxes, so they stack under the question
                    // label as a unit.
                    LinearLayout linearLayout7 = new LinearLayout(this.refCallback.outer.activity);
                    linearLayout7.setOrientation(LinearLayout.VERTICAL);
                    for (int i = 0; i < answerArrayList.size(); i++) {
                        //Buat checkbox baru
                        this.refCallback.outer.activity.checkBoxField = new CheckBox(this.refCallback.outer.activity);

                        // The colour list is given the style's accent colour, one for the disabled
                        // state and one for the enabled state.
                        int accent = this.refCallback.outer.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}}, new int[]{accent, accent});
                        this.refCallback.outer.activity.checkBoxField.setButtonTintList(colorStateList);
                        this.refCallback.outer.activity.checkBoxField.invalidate();
                        this.refCallback.outer.activity.checkBoxField.setText(answerArrayList.get(i).getAnswer());

                        // Ids follow list order, so for three answers the boxes get ids 0, 1 and
                        // 2.
                        this.refCallback.outer.activity.checkBoxField.setId(i);
                        this.refCallback.outer.activity.checkBoxField.setTextSize(14);
                        this.refCallback.outer.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));

                        newCheckBoxes[i] = this.refCallback.outer.activity.checkBoxField;
                        if (this.refCallback.outer.activity.checkBoxField.getParent() != null) {
                            ((ViewGroup) this.refCallback.outer.activity.checkBoxField.getParent()).removeView(this.refCallback.outer.activity.checkBoxField);
                        }

                        // Tambahkan CheckBox baru ke layout
                        linearLayout7.addView(this.refCallback.outer.activity.checkBoxField);
                        // Each box gets its own listener over the same answer list, so whichever
                        // box is checked sends the shared question id with that box's text.
                        this.refCallback.outer.activity.checkBoxField.setOnCheckedChangeListener(new CheckBoxListener(this, answerArrayList));
                    }
                    // Label first, then the column: the order of these two adds puts the label
                    // above the answers.
                    this.refCallback.outer.activity.level1Question14.addView(questionView);
                    this.refCallback.outer.activity.level1Question14.addView(linearLayout7);

                } else if (type.equalsIgnoreCase("radio")) {
                    Log.i("type", type);
                    // A fresh group replaces the activity's field, so a later radio question
                    // rebuilds the field while each earlier group stays in its own block.
                    this.refCallback.outer.activity.level1RadioGroup14 = new RadioGroup(this.refCallback.outer.activity);
                    // One params object is reused for every button in the group.
                    LinearLayout.LayoutParams layoutParamsRadio = ViewUtils.createOrientedLayoutParams(this.refCallback.outer.activity.level1RadioGroup14, LinearLayout.VERTICAL, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    for (int i = 0; i < answerArrayList.size(); i++) {

                        // The buttons get no id here; RadioGroup gives a generated id to each
                        // child added without one, and that is the id its listener receives.
                        this.refCallback.outer.activity.radioButton = new RadioButton(this.refCallback.outer.activity);

                        int accent = this.refCallback.outer.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                        ColorStateList colorStateListRadio = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled}, // disabled
                                        new int[]{android.R.attr.state_enabled}  // enabled
                                },
                                new int[]{
                                        accent,
                                        accent
                                }
                        );

                        this.refCallback.outer.activity.radioButton.setButtonTintList(colorStateListRadio);
                        this.refCallback.outer.activity.radioButton.invalidate();

                        this.refCallback.outer.activity.radioButton.setText(answerArrayList.get(i).getAnswer());
                        if (this.refCallback.outer.activity.radioButton.getParent() != null) {
                            ((ViewGroup) this.refCallback.outer.activity.radioButton.getParent()).removeView(this.refCallback.outer.activity.radioButton);
                        }
                        this.refCallback.outer.activity.level1RadioGroup14.addView(this.refCallback.outer.activity.radioButton, layoutParamsRadio);
                        // Setting the listener inside the loop replaces it on each pass, leaving
                        // the last one; all are built from the same list, so the outcome is the
                        // same.
                        this.refCallback.outer.activity.level1RadioGroup14.setOnCheckedChangeListener(new RadioGroupListener(this, answerArrayList));

                    }
                    this.refCallback.outer.activity.level1Question14.addView(questionView);
                    this.refCallback.outer.activity.level1Question14.addView(this.refCallback.outer.activity.level1RadioGroup14);
                } else {
                    // Any other type, including an unrecognised spelling, adds nothing to the
                    // block and only logs.
                    Log.i("type", "notype");
                }
            }

        }
    }

    /**
     * Reacts to one checkbox of a checkbox answer list; only checking a box, not unchecking it,
     * moves the flow to level 2.
     */
    public static class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
        public final AnswerCallback answerCallback;
        public final List answers;

        public CheckBoxListener(AnswerCallback answerCallback, List answerArrayList) {
            this.answerCallback = answerCallback;
            this.answers = answerArrayList;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                String itemAnswer = ViewUtils.logButtonText(buttonView, "itemanswer");
                // The answer text is kept in a view that stays invisible, so it is held without
                // showing on screen.
                this.answerCallback.refCallback.outer.activity.checkboxAnswerText.setVisibility(TextView.INVISIBLE);
                this.answerCallback.refCallback.outer.activity.checkboxAnswerText.setText(itemAnswer);
                // The question id comes from the first answer whichever box was checked, while the
                // text is that of the checked box.
                TangratAssesmentHarian.populateMenu14Level2(this.answerCallback.refCallback.outer.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), itemAnswer);

            } else {
                // Checkbox is unchecked
                Log.i("itemanswer", "kosong");
            }
        }
    }

    /**
     * Handles selection changes for the whole radio group of one question.
     */
    public static class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
        public final AnswerCallback answerCallback;
        public final List answers;

        public RadioGroupListener(AnswerCallback answerCallback, List answerArrayList) {
            this.answerCallback = answerCallback;
            this.answers = answerArrayList;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Compares against the group that reported the change.
            if (checkedId == group.getCheckedRadioButtonId()) {
                Log.i("checkedId", String.valueOf(checkedId));
                // Looks up the button inside the group that reported the change.
                this.answerCallback.refCallback.outer.activity.selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                // The chosen button's text is the answer passed on to level 2 and also stored in
                // the hidden radioAnswerText.
                String selectedRb = ViewUtils.logRadioText(this.answerCallback.refCallback.outer.activity.selectedRadioButton, "selectedRbText");
                this.answerCallback.refCallback.outer.activity.radioAnswerText.setVisibility(TextView.INVISIBLE);
                this.answerCallback.refCallback.outer.activity.radioAnswerText.setText(selectedRb);
                TangratAssesmentHarian.populateMenu14Level2(this.answerCallback.refCallback.outer.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedRb);

            } else {
                // Reached when the reported id differs from the group's current selection; nothing
                // is sent to level 2 then.
                Log.i("checkedId", "data kosong");
            }
        }
    }

    /**
     * Builds the spinner for a dropdown question; it is a Runnable so it can be posted to the UI
     * thread.
     */
    public static class DropdownBuilder implements Runnable {
        public final AnswerCallback answerCallback;
        public final List answers;

        public DropdownBuilder(AnswerCallback answerCallback, List answerArrayList) {
            this.answerCallback = answerCallback;
            this.answers = answerArrayList;
        }

        @Override
        public void run() {
            try {
                this.answerCallback.refCallback.outer.activity.dropdownSpinner = new Spinner(this.answerCallback.refCallback.outer.activity);
                // The adapter is backed by this list, so items added to it below show up once the
                // adapter is notified.
                this.answerCallback.refCallback.outer.activity.dropdownItems = new ArrayList<>();
                this.answerCallback.refCallback.outer.activity.dropdownAdapter = new ArrayAdapter<String>(
                        this.answerCallback.refCallback.outer.activity,
                        android.R.layout.simple_list_item_1,
                        this.answerCallback.refCallback.outer.activity.dropdownItems
                );


                // The primary colour is laid over the spinner's background with SRC_ATOP,
                // recolouring only its drawn parts.
                this.answerCallback.refCallback.outer.activity.dropdownSpinner.getBackground().setColorFilter(this.answerCallback.refCallback.outer.activity.getResources().getColor(com.calnovik.onepama.R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                this.answerCallback.refCallback.outer.activity.dropdownSpinner.setAdapter(this.answerCallback.refCallback.outer.activity.dropdownAdapter);

                for (int i = 0; i < answers.size(); i++) {
                    Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(i)).getAnswer());
                    this.answerCallback.refCallback.outer.activity.dropdownItems.add(((ClsGetRefAnswer) answers.get(i)).getAnswer());
                    // The listener is set on each pass, so the last one stays; each one wraps this
                    // builder and reads the same answer list.
                    this.answerCallback.refCallback.outer.activity.dropdownSpinner.setOnItemSelectedListener(new DropdownSelectListener(this));

                }


                // Items were added straight to the backing list, not through the adapter, so this
                // call is what makes the spinner show them.
                this.answerCallback.refCallback.outer.activity.dropdownAdapter.notifyDataSetChanged();

                // Label before spinner, as with the other types.
                this.answerCallback.refCallback.outer.activity.level1Question14.addView(answerCallback.questionView);
                this.answerCallback.refCallback.outer.activity.level1Question14.addView(this.answerCallback.refCallback.outer.activity.dropdownSpinner);

            } catch (Exception e) {
                // Any failure while building is logged and swallowed, so the block may be left
                // with none or only some of the views.
                ViewUtils.printStackAndLogError(e, "exceptionanswer");
            }
        }
    }

    /**
     * Sends the picked dropdown entry on to level 2.
     */
    public static class DropdownSelectListener implements AdapterView.OnItemSelectedListener {
        public final DropdownBuilder builder;

        public DropdownSelectListener(DropdownBuilder builder) {
            this.builder = builder;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The item comes from the adapter, so it is one of the answer strings added in
            // DropdownBuilder; a Spinner also reports its initial selection once laid out, so the
            // first answer is sent without any user action.
            Object item = parent.getItemAtPosition(position);
            String dropdownAnswer = item.toString();
            Log.e("itemanswer", dropdownAnswer);
            this.builder.answerCallback.refCallback.outer.activity.dropdownAnswerText.setVisibility(TextView.INVISIBLE);
            this.builder.answerCallback.refCallback.outer.activity.dropdownAnswerText.setText(dropdownAnswer);
            TangratAssesmentHarian.populateMenu14Level2(this.builder.answerCallback.refCallback.outer.activity, ((ClsGetRefAnswer) builder.answers.get(0)).getId_question(), dropdownAnswer);

        }

        /**
         * Clearing the selection changes nothing; the last answer sent stays in place.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
