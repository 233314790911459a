package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

/**
 * Passes the chosen dropdown text to the level 2 population.
 */
public class DropdownSelectListener implements AdapterView.OnItemSelectedListener {
    public final AnswerDropdownTask task;

    public DropdownSelectListener(AnswerDropdownTask task) {
        this.task = task;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A Spinner also fires this for its initial selection, so the first item triggers level 2
        // population without user action.
        Object ActivityName = parent.getItemAtPosition(position);
        Log.e("itemanswer", ActivityName.toString());
        // The text field is kept hidden and only stores the chosen answer.
        task.answerCallback.refQuestion.assessment.activity.dropdownAnswerText.setVisibility(View.INVISIBLE);
        task.answerCallback.refQuestion.assessment.activity.dropdownAnswerText.setText(ActivityName.toString());
        // The question id comes from the first answer, assuming all answers share one question.
        TangratAssesmentHarian.populateMenu13Level2(task.answerCallback.refQuestion.assessment.activity, ((ClsGetRefAnswer) task.answers.get(0)).getId_question(), ActivityName.toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
