package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

/**
 * Records the chosen dropdown text and passes it on with the question id from the first answer.
 */
public class DropdownSelectionListener implements AdapterView.OnItemSelectedListener {
    public final DropdownBuilder dropdownBuilder;

    public DropdownSelectionListener(DropdownBuilder dropdownBuilder) {
        this.dropdownBuilder = dropdownBuilder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinners also call this for their initial selection, so the first item is reported
        // without a user choice.
        Object selectedItem = parent.getItemAtPosition(position);
        Log.e("itemanswer", selectedItem.toString());
        Log.e("iditemanswer", String.valueOf(((ClsGetRefAnswer) dropdownBuilder.answers.get(0)).getId_question()));

        // The text is hidden yet still stored, so the activity can read the selection later.
        dropdownBuilder.refAnswerCallback.refQuestionCallback.masterCallback.harian.dropdownSelectedText.setVisibility(View.INVISIBLE);
        dropdownBuilder.refAnswerCallback.refQuestionCallback.masterCallback.harian.dropdownSelectedText.setText(selectedItem.toString());
        TangratAssesmentHarian.populateMenu18Level1(
                dropdownBuilder.refAnswerCallback.refQuestionCallback.masterCallback.harian,
                ((ClsGetRefAnswer) dropdownBuilder.answers.get(0)).getId_question(),
                selectedItem.toString()
        );
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
