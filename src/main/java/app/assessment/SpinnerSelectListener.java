/*
 * Turns a choice in a dropdown question's spinner into a level-2 request and keeps the chosen text
 * in a hidden view on the activity.
 */
package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

// Stores the answer picked in the dropdown spinner
public class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final SpinnerSetupTask spinnerSetupTask;

    public SpinnerSelectListener(SpinnerSetupTask spinnerSetupTask) {
        this.spinnerSetupTask = spinnerSetupTask;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Items are the answer values SpinnerSetupTask put in the adapter's list, so toString
        // gives the answer text.
        Object item = parent.getItemAtPosition(position);
        Log.e("itemanswer", item.toString());

        spinnerSetupTask.refAnswerCallback.refQuestionCallback.parent.activity.dropdownAnswerText.setVisibility(View.INVISIBLE);
        spinnerSetupTask.refAnswerCallback.refQuestionCallback.parent.activity.dropdownAnswerText.setText(item.toString());

        // A Spinner also reports its initial selection once laid out, so position 0 loads level 2
        // without a user choice; the question id comes from the first answer in the task's list.
        TangratAssesmentHarian.populateMenu12Level2(
            spinnerSetupTask.refAnswerCallback.refQuestionCallback.parent.activity,
            ((ClsGetRefAnswer) spinnerSetupTask.answers.get(0)).getId_question(),
            item.toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
