package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

/**
 * Records the chosen dropdown text on the activity and passes it on with the question id.
 */
public class DropdownItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final DropdownRunnable runnable;

    public DropdownItemSelectedListener(DropdownRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A Spinner also calls this on its first layout with position 0, so the first answer is
        // reported without user action.
        Object item = parent.getItemAtPosition(position);
        Log.e("itemanswerid", String.valueOf(position));
        Log.e("itemanswer", item.toString());
        runnable.answerCallback.refQuestion.callback.activity.dropdownValueView.setVisibility(View.INVISIBLE);
        runnable.answerCallback.refQuestion.callback.activity.dropdownValueView.setText(item.toString());
        // The question id comes from the first answer, assuming all answers share one question.
        TangratAssesmentHarian.populateMenu13Submenu(runnable.answerCallback.refQuestion.callback.activity, ((ClsGetRefAnswer)runnable.answers.get(0)).getId_question(), item.toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
