/*
 * Handles a selection in a question's spinner built by DropdownRunnable. The chosen item's
 * toString() is written into the activity's dropdownValueText, which is kept invisible, and it is
 * passed with the first answer's question id to populateMenu19Level1.
 */
package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

public class DropdownItemListener implements AdapterView.OnItemSelectedListener {

    public final Menu19SubmenuCallback.DropdownRunnable dropdownRunnable;

    public DropdownItemListener(Menu19SubmenuCallback.DropdownRunnable dropdownRunnable) {
        this.dropdownRunnable = dropdownRunnable;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The item comes from the spinner's adapter at that position, so it is the answer text
        // that DropdownRunnable added at the same index.
        Object object = parent.getItemAtPosition(position);

        Log.e("itemanswer", object.toString());
        Log.e("iditemanswer", String.valueOf(((ClsGetRefAnswer) dropdownRunnable.answers.get(0)).
                getId_question()));

        dropdownRunnable.answerCallback.questionCallback.masterCallback.assessment.
                dropdownValueText.setVisibility(View.INVISIBLE);
        dropdownRunnable.answerCallback
                .questionCallback.masterCallback.assessment.dropdownValueText.setText(object.toString());

        TangratAssesmentHarian.populateMenu19Level1(dropdownRunnable.answerCallback
                .questionCallback.masterCallback.assessment, ((ClsGetRefAnswer) dropdownRunnable
                .answers.get(0)).getId_question(), object.toString());
    }

    /**
     * Clearing the selection does nothing, and the last written value stays.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
