/*
 * Builds one question's dropdown answer when run on the UI thread. It creates a new spinner backed
 * by an ArrayAdapter over the activity's dropdownItems, fills it with every answer text in list
 * order, and adds it under the question text in that question's slot. The spinner, list and
 * adapter fields on the activity are replaced each time, so they refer to the most recent dropdown
 * question. Selections go to DropdownSelectionListener.
 */
package app.assessment;

import android.graphics.PorterDuff;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.calnovik.onepama.R;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class DropdownAnswerBuilder implements Runnable {

    public final AddTahuClickListener.RefAnswerCallback answerCallback;
    public final List answers;

    public DropdownAnswerBuilder(AddTahuClickListener.RefAnswerCallback c, List a) {
        answerCallback = c; answers = a;}

    @Override
    public void run() {
        // Any exception while building is caught and logged through ViewUtils, so the app keeps
        // running even if the slot ends up without a spinner.
        try {
            AddTahuClickListener.DropdownSelectionListener selectionListener;
            answerCallback.questionCallback.clickListener.activity.dropdownSpinner = new Spinner(
                    answerCallback.questionCallback.clickListener.activity
            );

            // The adapter wraps this list, so answers added to it below become spinner items once
            // notifyDataSetChanged is called.
            answerCallback.questionCallback.clickListener.activity.dropdownItems = new ArrayList<>();
            answerCallback.questionCallback.clickListener.activity.dropdownAdapter = new ArrayAdapter<>(
                    answerCallback.questionCallback.clickListener.activity,
                    android.R.layout.simple_list_item_1,
                    answerCallback.questionCallback.clickListener.activity.dropdownItems
            );
            // The colorPrimary filter uses SRC_ATOP, so it recolours only the drawn parts of the
            // spinner background.
            answerCallback.questionCallback.clickListener.activity.dropdownSpinner
                    .getBackground().setColorFilter(
                    answerCallback.questionCallback.clickListener.activity.getResources().getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_ATOP
            );
            answerCallback.questionCallback.clickListener.activity.dropdownSpinner
                    .setAdapter(answerCallback.questionCallback.clickListener.activity.dropdownAdapter);
            for (int i = 0; i< answers.size(); i++) {
                Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(i)).getAnswer());
                answerCallback.questionCallback.clickListener.activity.dropdownItems
                        .add(((ClsGetRefAnswer) answers.get(i)).getAnswer());
                // The listener is recreated and reset on each pass; only the last one remains, and
                // all of them refer to this builder.
                selectionListener = new AddTahuClickListener.DropdownSelectionListener(this);
                answerCallback.questionCallback.clickListener.activity.dropdownSpinner
                        .setOnItemSelectedListener(selectionListener);
            }

            // The adapter is notified once, after all answers have been added, so the spinner
            // shows the full list.
            answerCallback.questionCallback.clickListener.activity.dropdownAdapter.notifyDataSetChanged();
            // The question text goes in above the spinner; both go into this question's own slot.
            answerCallback.answerLayout.addView(answerCallback.questionView);
            answerCallback.answerLayout.addView(
                    answerCallback.questionCallback.clickListener.activity.dropdownSpinner
            );
        } catch (Exception e){
            ViewUtils.printStackAndLogError(e, "exceptionanswer");
        }
    }
}
