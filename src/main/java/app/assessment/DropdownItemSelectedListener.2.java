package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;

/**
 * Forwards a spinner choice to the activity, using the question id of the first answer in the
 * list.
 */
public class DropdownItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final DropdownRunnable dropdownRunnable;

    public DropdownItemSelectedListener(DropdownRunnable dropdownRunnable) {
        this.dropdownRunnable = dropdownRunnable;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Android calls this once when the adapter is first set, so the first item is reported
        // before the user picks anything.
        Object itemAtPosition = adapterView.getItemAtPosition(i);
        Log.e("itemanswer", itemAtPosition.toString());
        Log.e("iditemanswer", String.valueOf(dropdownRunnable.answers.get(0).getId_question()));
        // The text view is hidden but still holds the chosen answer, so it can be read back later.
        dropdownRunnable.refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownAnswerText.setVisibility(View.INVISIBLE);
        dropdownRunnable.refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownAnswerText.setText(itemAtPosition.toString());
        TangratAssesmentHarian.populateMenu14Level1(
                dropdownRunnable.refAnswerCallback.refQuestionCallback.masterCallback.activity,
                dropdownRunnable.answers.get(0).getId_question(),
                itemAtPosition.toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // no-op
    }
}
