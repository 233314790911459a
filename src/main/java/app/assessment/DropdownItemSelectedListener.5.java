package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

/**
 * Reacts to a dropdown pick by passing the chosen text to populateMenu14Submenu, with the question
 * id of the first answer in the list.
 */
public class DropdownItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final DropdownSetupRunnable setupRunnable;

    public DropdownItemSelectedListener(DropdownSetupRunnable dropdownSetupRunnable) {
        this.setupRunnable = dropdownSetupRunnable;

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the adapter, so its text is the answer text that
        // DropdownSetupRunnable added.
        Object selectedItem = parent.getItemAtPosition(position);

        Log.e("itemanswerid", String.valueOf(position));
        Log.e("itemanswer", selectedItem.toString());

        // The text view is hidden but still holds the chosen answer text.
        setupRunnable.refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownText.setVisibility(View.INVISIBLE);
        setupRunnable.refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownText.setText(selectedItem.toString());

        // Every answer in one list is treated as sharing the question id of answers.get(0).
        TangratAssesmentHarian.populateMenu14Submenu(
                setupRunnable.refAnswerCallback.refQuestionCallback.masterCallback.activity,
                ((ClsGetRefAnswer) setupRunnable.answers.get(0)).getId_question(),
                selectedItem.toString()
        );
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Biar kosong aja
    }
}
