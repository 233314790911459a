/*
 * Handles a pick in the answer spinner built by DropdownRunnable. The chosen item's string form is
 * logged, written into the activity's invisible dropdownAnswerText view, and sent to
 * populateMenu13Level1 with the question id of the runnable's first answer. Clearing the selection
 * does nothing.
 */
package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

public class DropdownItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final DropdownRunnable dropdownRunnable;

    public DropdownItemSelectedListener(DropdownRunnable dropdownRunnable) {
        this.dropdownRunnable = dropdownRunnable;
    }

    /**
     * A Spinner also reports its first selection, position 0, once it is laid out, so the first
     * answer is sent without any touch.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long ide) {

        Object itemanswer = parent.getItemAtPosition(position);

        Log.e("itemanswer", itemanswer.toString());
        Log.e("iditemanswer",
                String.valueOf(((ClsGetRefAnswer) dropdownRunnable.answers.get(0)).getId_question()));
        dropdownRunnable.refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.dropdownAnswerText.setVisibility(View.INVISIBLE);
        dropdownRunnable.refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.dropdownAnswerText.setText(itemanswer.toString());
        TangratAssesmentHarian.populateMenu13Level1(dropdownRunnable.refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity,
                ((ClsGetRefAnswer) dropdownRunnable.answers.get(0)).getId_question(), itemanswer.toString());

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
