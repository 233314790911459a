/*
 * Reports a dropdown selection as the answer to the question whose spinner AnswerSpinnerRunnable
 * built, reaching the activity through that runnable's parent chain.
 */
package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

public class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final AnswerSpinnerRunnable runnable;

    public SpinnerItemSelectedListener(AnswerSpinnerRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The adapter holds plain answer strings, so the item's toString() is the answer text
        // itself.
        Object item = parent.getItemAtPosition(position);
        Log.e("itemanswerid", String.valueOf(position));
        Log.e("itemanswer", item.toString());

        runnable.parent.parent.callback.assessment.dropdownAnswerText.setVisibility(View.INVISIBLE);
        runnable.parent.parent.callback.assessment.dropdownAnswerText.setText(item.toString());
        // The question id comes from the first answer in the runnable's list, which
        // AnswerSpinnerRunnable only receives when it is non-empty.
        TangratAssesmentHarian.populateMenu19Submenu(runnable.parent.parent.callback.assessment, ((ClsGetRefAnswer) runnable.answers.get(0)).getId_question(), item.toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
