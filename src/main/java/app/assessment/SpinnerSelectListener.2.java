package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

/**
 * Sends the chosen dropdown text on as a level-2 lookup.
 */
public class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final SpinnerBuilder outer;

    public SpinnerSelectListener(SpinnerBuilder outer) {
        this.outer = outer;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Spinners call this for the first item when it is shown, so a lookup runs without any
        // user action.
        Object item = adapterView.getItemAtPosition(i);
        Log.e("itemanswer", item.toString());
        outer.outer.outer.outer.activity.spinnerSelectedText.setVisibility(View.INVISIBLE);
        outer.outer.outer.outer.activity.spinnerSelectedText.setText(item.toString());
        // The question id comes from the first answer in the list.
        TangratAssesmentHarian.populateMenu15Level2(outer.outer.outer.outer.activity, ((ClsGetRefAnswer) outer.answers.get(0)).getId_question(), item.toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
