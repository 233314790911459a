package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

/**
 * Saves the chosen dropdown text on the activity and passes it with the question id to
 * populateMenu16Submenu.
 */
public class DropdownItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final DropdownRunnable outer;

    public DropdownItemSelectedListener(DropdownRunnable dr) {
        outer = dr;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinners also fire this on first layout for position 0, so the first answer is submitted
        // without user input.
        Object item = parent.getItemAtPosition(position);

        Log.e("itemanswerid", String.valueOf(position));
        Log.e("itemanswer", item.toString());
        outer.outer.outer.outer.activity.answerTextView.setVisibility(View.INVISIBLE);
        outer.outer.outer.outer.activity.answerTextView.setText(item.toString());

        // The question id comes from the first answer; every answer in the list is assumed to
        // belong to the same question.
        TangratAssesmentHarian.populateMenu16Submenu(outer.outer.outer.outer.activity, ((ClsGetRefAnswer) outer.answers.get(0)).getId_question(), item.toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // This method is required but can be empty
    }
}
