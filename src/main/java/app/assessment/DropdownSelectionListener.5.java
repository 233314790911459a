package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;

/**
 * Reacts to a spinner choice and forwards the selected text to the level-2 lookup.
 */
public class DropdownSelectionListener implements AdapterView.OnItemSelectedListener {
    public final DropdownBuilder dropdownBuilder;

    public DropdownSelectionListener(DropdownBuilder dropdownBuilder) {
        this.dropdownBuilder = dropdownBuilder;
    }

    /**
     * <p>Callback method to be invoked when an item in this view has been
     * selected. This callback is invoked only when the newly selected
     * position is different from the previously selected position or if
     * there was no selected item.</p>
     * <p>
     * Implementers can call getItemAtPosition(position) if they need to access the
     * data associated with the selected item.
     *
     * @param parent   The AdapterView where the selection happened
     * @param view     The view within the AdapterView that was clicked
     * @param position The position of the view in the adapter
     * @param id       The row id of the item that is selected
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A Spinner reports its initial selection too, so this runs once the adapter is filled,
        // even before the user picks anything.
        Object item = parent.getItemAtPosition(position);
        Log.e("itemanswer", item.toString());

        // The hidden text view holds the chosen value for the activity to read later.
        dropdownBuilder.refAnswerCallback.refQuestionCallback.callback.activity.spinnerSelectedText.setVisibility(View.INVISIBLE);
        dropdownBuilder.refAnswerCallback.refQuestionCallback.callback.activity.spinnerSelectedText.setText(item.toString());
        // The question id comes from the first answer, because every answer in the list belongs to
        // one question.
        TangratAssesmentHarian.populateMenu19Level2(dropdownBuilder.refAnswerCallback.refQuestionCallback.callback.activity,
                dropdownBuilder.refQues.get(0).getId_question(), item.toString());
    }

    /**
     * Callback method to be invoked when the selection disappears from this
     * view. The selection can disappear for instance when touch is activated
     * or when the adapter becomes empty.
     *
     * @param parent The AdapterView that now contains no selected item.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
