package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

/**
 * Reports the chosen dropdown text and loads the level-2 menu for that question.
 */
public class DropdownSelectListener implements AdapterView.OnItemSelectedListener {
    public final DropdownBuilder builder;

    public DropdownSelectListener(DropdownBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A spinner selects its first item by itself once it is filled, so this can run before the
        // user picks anything.
        Object item = parent.getItemAtPosition(position);
        String dropdownAnswer = item.toString();
        Log.e("itemanswer", dropdownAnswer);
        // The hidden text view keeps the latest choice for other code to read.
        this.builder.answerCallback.refCallback.outer.activity.dropdownAnswerText.setVisibility(TextView.INVISIBLE);
        this.builder.answerCallback.refCallback.outer.activity.dropdownAnswerText.setText(dropdownAnswer);
        TangratAssesmentHarian.populateMenu14Level2(this.builder.answerCallback.refCallback.outer.activity, ((ClsGetRefAnswer) builder.answers.get(0)).getId_question(), dropdownAnswer);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
