package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

/**
 * Stores the chosen dropdown text and passes it on with the question id of the first answer.
 */
public class DropdownSelectListener implements AdapterView.OnItemSelectedListener {
    public final DropdownBuilder parent;

    public DropdownSelectListener(DropdownBuilder parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
        Object item = parentView.getItemAtPosition(position);
        Log.e("itemanswer", item.toString());
        Log.e("iditemanswer", String.valueOf(((ClsGetRefAnswer) parent.answers.get(0)).getId_question()));
        // The text view is hidden but still holds the value used elsewhere.
        parent.parent.parent.parent.activity.dropdownAnswerText.setVisibility(View.INVISIBLE);
        parent.parent.parent.parent.activity.dropdownAnswerText.setText(item.toString());

        TangratAssesmentHarian.populateMenu01Level1(
                parent.parent.parent.parent.activity,
                ((ClsGetRefAnswer) parent.answers.get(0)).getId_question(),
                item.toString()
        );
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
