/*
 * Reacts to a choice in the answer spinner that DropdownRunnable builds. It stores the chosen text
 * in the activity's hidden dropdownAnswerText, then passes the question id and that text to
 * populateMenu01Level2.
 */
package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

public class DropdownSelectListener implements AdapterView.OnItemSelectedListener {
    public final Menu01Level1Callback.DropdownRunnable runnable;

    public DropdownSelectListener(Menu01Level1Callback.DropdownRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The items are the answer strings DropdownRunnable put into the adapter. A Spinner also
        // reports its initial selection, so position 0 arrives here without a tap.
        Object itemSelected = parent.getItemAtPosition(position);
        Log.e("itemanswer", itemSelected.toString());
        runnable.answerCallback.questionCallback.masterCallback.activity.dropdownAnswerText.setVisibility(View.INVISIBLE);
        runnable.answerCallback.questionCallback.masterCallback.activity.dropdownAnswerText.setText(itemSelected.toString());
        // answers is non-empty, as checked in RefAnswerCallback, so get(0) always yields the
        // question id.
        TangratAssesmentHarian.populateMenu01Level2(runnable.answerCallback.questionCallback.masterCallback.activity,((ClsGetRefAnswer) runnable.answers.get(0)).getId_question(),itemSelected.toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
