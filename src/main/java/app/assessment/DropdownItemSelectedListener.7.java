package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

/**
 * Reacts to a spinner selection. It mirrors the chosen text into dropdownValueView and passes it
 * on to populateMenu18Submenu.
 */
public class DropdownItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final DropdownRunnable dropdownRunnable;

    public DropdownItemSelectedListener(DropdownRunnable runnable) {
        this.dropdownRunnable = runnable;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object itemAtPosition = parent.getItemAtPosition(position);
        // This is the position in the adapter, not a server id.
        String itemanswer = String.valueOf(position);
        Log.e("itemanswerid", itemanswer);
        Log.e("itemanswer", itemAtPosition.toString());
        dropdownRunnable.answerCallback.questionCallback.parent.assessment.dropdownValueView.setVisibility(View.INVISIBLE);
        dropdownRunnable.answerCallback.questionCallback.parent.assessment.dropdownValueView.setText(itemAtPosition.toString());
        // The question id comes from the first answer, on the assumption that every answer in the
        // list shares one question.
        TangratAssesmentHarian.populateMenu18Submenu(dropdownRunnable.answerCallback.questionCallback.parent.assessment, ((ClsGetRefAnswer) dropdownRunnable.answers.get(0)).getId_question(), itemAtPosition.toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
