package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

/**
 * Shows the chosen dropdown text in a hidden result view and loads the level 2 questions for it.
 */
public class DropdownSelectionListener implements AdapterView.OnItemSelectedListener {
    public final DropdownBuilder builder;
    public DropdownSelectionListener(DropdownBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object itemAnswer = parent.getItemAtPosition(position);
        Log.e("itemanswer", itemAnswer.toString());
        builder.answerCallback.refCallback.masterCallback.activity.dropdownResultView.setVisibility(View.INVISIBLE);
        builder.answerCallback.refCallback.masterCallback.activity.dropdownResultView.setText(itemAnswer.toString());
        // The question id comes from the first answer. The spinner also reports its initial
        // selection, so this can run without any user action.
        TangratAssesmentHarian.populateMenu17Level2(builder.answerCallback.refCallback.masterCallback.activity, ((ClsGetRefAnswer) builder.answers.get(0)).getId_question(), itemAnswer.toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
