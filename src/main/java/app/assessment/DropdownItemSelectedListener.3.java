package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;

/**
 * Records the dropdown choice in the activity and passes it to populateMenu12Submenu together with
 * the question id.
 */
public class DropdownItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final DropdownRunnable runnable;

    public DropdownItemSelectedListener(DropdownRunnable dropdownRunnable) {
        this.runnable = dropdownRunnable;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A Spinner usually fires this when it first lays out with item 0, so the first answer
        // gets passed on without the user choosing it.
        Object item = parent.getItemAtPosition(position);
        Log.e("itemanswerid", String.valueOf(position));
        Log.e("itemanswer", item.toString());

        // The text view is hidden and only carries the chosen value.
        runnable.answerCallback.refQuestion.callback.activity.dropdownTextView.setVisibility(View.INVISIBLE);
        runnable.answerCallback.refQuestion.callback.activity.dropdownTextView.setText(item.toString());

        TangratAssesmentHarian.populateMenu12Submenu(runnable.answerCallback.refQuestion.callback.activity, runnable.answers.get(0).getId_question(), item.toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
