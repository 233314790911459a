/*
 * Turns the answer list fetched for one question into input widgets and puts them, below that
 * question's text view, in the activity's answerContainer17. QuestionLoadCallback creates one
 * instance per question and passes in that question's text view. onResponse picks the widget kind
 * from the first answer's type: it posts a DropdownSpinnerTask to the UI thread, or builds
 * checkboxes or radio buttons directly. The nested listeners react to a choice by storing its text
 * in a hidden value view on the activity and passing it, with the question id, to
 * TangratAssesmentHarian.populateMenu17Submenu.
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
import android.widget.Toast;

import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds the answer widgets for one question, choosing dropdown, checkbox or radio from the type
 * of the first answer.
 * <p>
 * In the daily assessment these are the answers of the question card of menu 17 (Menu17QuestionCallback), in
 * the card's own answer container and radio group (answerContainer17, radioGroup17). The pieces
 * CheckboxChangeListener.11 and RadioChangeListener.11 stand here as nested classes: each answer is the day's
 * condition (TangratAssesmentHarian.populateMenu17Submenu), as the dropdown's (DropdownSpinnerTask,
 * DropdownItemSelectListener) is.
 */
public class AnswerLoadCallback implements Callback<List<ClsGetRefAnswer>> {

        /**
         * Text view of the question, made by QuestionLoadCallback. It is added to the container
         * only in this class or in DropdownSpinnerTask, each time just before its answer widget,
         * so a question whose answers never load shows no text.
         */
        public final TextView questionView;
        /**
         * Link back to the screen: questionCallback.callback.activity is the activity every widget
         * here is created in and added to.
         */
        public final QuestionLoadCallback questionCallback;

        public AnswerLoadCallback(QuestionLoadCallback questionCallback,
        TextView questionView) {
            this.questionCallback = questionCallback;
            this.questionView = questionView;
        }

@Override
public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        // Logs the error and shows a short toast; nothing is added for this question, so its text
        // stays off screen.
        Log.i("onFailure ", String.valueOf(t.getMessage()));
        Toast.makeText(questionCallback.callback.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }


@Override
public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {

        // An error response, a null body or an empty body ends the call without adding anything,
        // so the question text is not shown either.
        if (!response.isSuccessful()) return;
        final List<ClsGetRefAnswer> test = response.body();

        if (test != null && !test.isEmpty()) {
        // The whole question takes the widget kind of its first answer. The match ignores case, so
        // "Radio" or "DROPDOWN" also pick a branch, and any other value only logs "notype".
        String answertype = test.get(0).getType();

        if (answertype.equalsIgnoreCase("dropdown")) {
        Log.i("type", answertype);

        // Spinner construction goes to the UI thread through the activity; DropdownSpinnerTask
        // also adds the question view and spinner to the container.
        questionCallback.callback.activity.runOnUiThread(new DropdownSpinnerTask(this, test));


        } else if (answertype.equalsIgnoreCase("checkbox")) {
        Log.i("type", answertype);
        // cb collects the boxes by position, while the activity's checkBoxField holds the box of
        // the current pass, so after the loop it refers to the last answer's box.
        CheckBox[] cb = new CheckBox[test.size()];
        LinearLayout ll = new LinearLayout(questionCallback.callback.activity);
        ll.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < test.size(); i++) {

        this.questionCallback.callback.activity.checkBoxField = new CheckBox(this.questionCallback.callback.activity);
        // Reads colorAccent from the CheckBoxThemeTangrat style and falls back to 0 (fully
        // transparent) if the style lacks it. The state list below uses this color for both
        // enabled and disabled, so the tint does not change when a box is disabled.
        int accent = this.questionCallback.callback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
        ColorStateList colorStateList = new ColorStateList(
        new int[][]{
        new int[]{-android.R.attr.state_enabled}, // disabled
        new int[]{android.R.attr.state_enabled} // enabled

        },
        new int[]{
        accent,
        accent

        });

        this.questionCallback.callback.activity.checkBoxField.setButtonTintList(colorStateList);//set the color tint list
        this.questionCallback.callback.activity.checkBoxField.invalidate();
        this.questionCallback.callback.activity.checkBoxField.setText(test.get(i).getAnswer());
        // Ids follow answer positions: with three answers the boxes get ids 0, 1 and 2.
        this.questionCallback.callback.activity.checkBoxField.setId(i);
        this.questionCallback.callback.activity.checkBoxField.setTextSize(17);
        this.questionCallback.callback.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));

        cb[i] = this.questionCallback.callback.activity.checkBoxField;


        if (this.questionCallback.callback.activity.checkBoxField.getParent() != null) {
        ((ViewGroup) this.questionCallback.callback.activity.checkBoxField.getParent()).removeView(this.questionCallback.callback.activity.checkBoxField);
        }
        ll.addView(this.questionCallback.callback.activity.checkBoxField);
        // Every box gets its own listener, but all share one answer list, so a check on any box is
        // reported under the first answer's question id.
        this.questionCallback.callback.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(this, test));


        }
        // The question text is added before the box layout so it sits above the choices.
        this.questionCallback.callback.activity.answerContainer17.addView(questionView);

        this.questionCallback.callback.activity.answerContainer17.addView(ll);


        } else if (answertype.equalsIgnoreCase("radio")) {
        Log.i("type", answertype);


        // Each radio question replaces the activity's radioGroup; RadioChangeListener compares
        // against the group that fired, so every group's selection is handled.
        this.questionCallback.callback.activity.radioGroup17 = new RadioGroup(this.questionCallback.callback.activity);

        // One set of layout params is built for the group and reused for every button: full width,
        // with height wrapping the text.
        LinearLayout.LayoutParams radioParam = ViewUtils.createOrientedLayoutParams(
        questionCallback.callback.activity.radioGroup17,
        LinearLayout.VERTICAL,
        RadioGroup.LayoutParams.MATCH_PARENT,
        RadioGroup.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < test.size(); i++) {

        this.questionCallback.callback.activity.radioField = new RadioButton(this.questionCallback.callback.activity);
        int accent = this.questionCallback.callback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
        ColorStateList colorStateList = new ColorStateList(
        new int[][]{
        new int[]{-android.R.attr.state_enabled}, // disabled
        new int[]{android.R.attr.state_enabled} // enabled

        },
        new int[]{


        accent,
        accent

        });

        this.questionCallback.callback.activity.radioField.setButtonTintList(colorStateList); //set the color tint list
        this.questionCallback.callback.activity.radioField.invalidate();
        this.questionCallback.callback.activity.radioField.setText(test.get(i).getAnswer());

        if (this.questionCallback.callback.activity.radioField.getParent() != null) {
        ((ViewGroup) this.questionCallback.callback.activity.radioField.getParent()).removeView(this.questionCallback.callback.activity.radioField);
        }
        this.questionCallback.callback.activity.radioGroup17.addView(this.questionCallback.callback.activity.radioField, radioParam);
        // Setting the group's listener on each pass replaces the previous one, so after the loop
        // the group holds one RadioChangeListener with this question's answer list.
        this.questionCallback.callback.activity.radioGroup17.setOnCheckedChangeListener(new RadioChangeListener(this, test));

        }
        // The question text goes in first, then the group, in the same order as the checkboxes.
        this.questionCallback.callback.activity.answerContainer17.addView(questionView);
        this.questionCallback.callback.activity.answerContainer17.addView(this.questionCallback.callback.activity.radioGroup17);

        } else {
        Log.i("type", "notype");
        }


        }
        }

    /**
     * Reacts to a box being checked by sending the box's text to the hidden checkBoxValueView and
     * to populateMenu17Submenu. Unchecking only logs, so the last checked answer stays recorded,
     * and when several boxes are checked the most recent check wins.
     */
    public static class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final AnswerLoadCallback answerCallback;
        /**
         * Raw list of ClsGetRefAnswer; its entries are cast, and only the first is used, for its
         * question id.
         */
        public final List answers;

        public CheckboxChangeListener(AnswerLoadCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (isChecked) {
                String text = ViewUtils.logButtonText(buttonView, "itemanswer");
                // The value view stays invisible but still takes up layout space, and it holds the
                // chosen text without showing it.
                this.answerCallback.questionCallback.callback.activity.checkBoxValueView.setVisibility(View.INVISIBLE);
                this.answerCallback.questionCallback.callback.activity.checkBoxValueView.setText(text);


                // The question id comes from the first answer in the shared list, not from the box
                // that fired.
                TangratAssesmentHarian.populateMenu17Submenu(this.answerCallback.questionCallback.callback.activity, ((ClsGetRefAnswer) this.answers.get(0)).getId_question(), text);


            } else {
                Log.i("itemanswer", "kosong");


            }

        }

    }

    /**
     * Reacts to a radio choice by finding the chosen button in the group and storing it in
     * activity.selectedRadio. It writes the button's text to the hidden radioValueView and passes
     * the text, with the first answer's question id, to populateMenu17Submenu.
     */
    public static class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
        public final AnswerLoadCallback answerCallback;
        public final List answers;

        public RadioChangeListener(AnswerLoadCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Compares with the group that fired, so events from an earlier radio question are
            // recorded too.
            if (checkedId == group.getCheckedRadioButtonId()) {
                Log.i("checkedId", String.valueOf(checkedId));
                TangratAssesmentHarian activity = this.answerCallback.questionCallback.callback.activity;
                // The button is looked up by id in the group that fired; radio buttons here get no
                // explicit id, so this relies on the ids the group assigns.
                activity.selectedRadio = (RadioButton) group.findViewById(checkedId);

                // The text is read from the activity field assigned just above, so that assignment
                // must come first.
                String selectedRbText = ViewUtils.logRadioText(this.answerCallback.questionCallback.callback.activity.selectedRadio, "selectedRbText");
                Log.i("selectedRbTextID", String.valueOf(((ClsGetRefAnswer) this.answers.get(0)).getId_question()));



                this.answerCallback.questionCallback.callback.activity.radioValueView.setVisibility(View.INVISIBLE);
                this.answerCallback.questionCallback.callback.activity.radioValueView.setText(selectedRbText);
                TangratAssesmentHarian.populateMenu17Submenu(this.answerCallback.questionCallback.callback.activity, ((ClsGetRefAnswer) this.answers.get(0)).getId_question(), selectedRbText);


            } else {
                Log.i("checkedId", "data kosong");
            }

        }
    }
}
