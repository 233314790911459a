/*
 * Forwards a dropdown choice to the activity. The selected item's text is stored in a hidden text
 * view and passed to populateMenu12aLevel1, together with the question id of the first answer in
 * the owning DropdownRunnable's list.
 */
package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

public class SpinnerItemListener implements AdapterView.OnItemSelectedListener {

    public final Menu12aSubmenuCallback.DropdownRunnable dropdown;

    public SpinnerItemListener(Menu12aSubmenuCallback.DropdownRunnable dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Android spinners also report their initial selection after layout, so the first item's
        // text is passed on without a tap.
        Object item = adapterView.getItemAtPosition(i);
        Log.e("itemanswer", item.toString());
        Log.e("iditemanswer", String.valueOf(((ClsGetRefAnswer) dropdown.answers.get(0)).getId_question()));
        dropdown.answerCallback.questionCallback.callback.activity.dropdownAnswerText.setVisibility(View.INVISIBLE);
        dropdown.answerCallback.questionCallback.callback.activity.dropdownAnswerText.setText(item.toString());
        TangratAssesmentHarian.populateMenu12aLevel1(dropdown.answerCallback.questionCallback.callback.activity, ((ClsGetRefAnswer) dropdown.answers.get(0)).getId_question(), item.toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
