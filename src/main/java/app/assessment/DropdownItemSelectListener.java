/*
 * Handles a choice in a question's answer spinner: the chosen item's text goes into the activity's
 * hidden dropdownValueView and, with the question id of the task's first answer, to
 * TangratAssesmentHarian.populateMenu17Submenu. A spinner also reports its initial selection, so
 * the first answer is passed on once the spinner is laid out.
 */
package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

public class DropdownItemSelectListener implements AdapterView.OnItemSelectedListener {

    public final DropdownSpinnerTask task;

    public DropdownItemSelectListener(DropdownSpinnerTask task) {
        this.task = task;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


        Object item = parent.getItemAtPosition(position);
        Log.e("itemanswerid", String.valueOf(position));
        Log.e("itemanswer", item.toString());

        this.task.answerCallback.questionCallback.callback.activity.dropdownValueView.setVisibility(View.INVISIBLE);
        this.task.answerCallback.questionCallback.callback.activity.dropdownValueView.setText(item.toString());


        TangratAssesmentHarian.populateMenu17Submenu(this.task.answerCallback.questionCallback.callback.activity, ((ClsGetRefAnswer) this.task.answers.get(0)).getId_question(), item.toString());


    }

    /**
     * Nothing is cleared here, so the last chosen value stays in dropdownValueView.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
