/*
 * Reacts to a spinner choice by writing the chosen item's text into the activity's hidden dropdown
 * answer field. It then saves that text with the question id of the first answer in the builder's
 * list. The id comes only from the first answer, so every choice from one spinner is saved against
 * that one question.
 */
package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

public class DropdownSelectionListener implements AdapterView.OnItemSelectedListener {
    public final DropdownBuilderRunnable runnable;

    public DropdownSelectionListener(final DropdownBuilderRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        final Object item = parent.getItemAtPosition(position);
        Log.e("itemanswer", item.toString());
        // get(0) needs a non-empty list. The builder is only started from an answer list that was
        // checked to be non-empty.
        Log.e("iditemanswer", String.valueOf(((ClsGetRefAnswer) runnable.answers.get(0)).getId_question()));
        // The field is invisible but still receives the latest choice's text.
        runnable.refAnswer.refQuestion.master.activity.dropdownAnswerText.setVisibility(View.INVISIBLE);
        runnable.refAnswer.refQuestion.master.activity.dropdownAnswerText.setText(item.toString());
        TangratAssesmentHarian.saveAnswer(runnable.refAnswer.refQuestion.master.activity,
                ((ClsGetRefAnswer) runnable.answers.get(0)).getId_question(),
                item.toString());
    }

    /**
     * Clearing the selection leaves the last saved answer as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }
}
