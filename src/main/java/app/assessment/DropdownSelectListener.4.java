package app.assessment;

import android.util.Log;
import android.view.View;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

/**
 * Listener for dropdown item selection.
 */
public class DropdownSelectListener implements android.widget.AdapterView.OnItemSelectedListener {

    public final DropdownBuilder builder;

    public DropdownSelectListener(DropdownBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView<?> parent,
                               android.view.View view, int position, long id) {
        // Spinner calls this for its first item when shown, so level2 loads without the user
        // choosing.
        Object item = parent.getItemAtPosition(position);
        Log.e("itemanswer", item.toString());
        builder.answerCallback.questionCallback.master.activity.dropdownAnswerText.setVisibility(View.INVISIBLE);
        builder.answerCallback.questionCallback.master.activity.dropdownAnswerText.setText(item.toString());
        TangratAssesmentHarian.populateMenu16Level2(
                builder.answerCallback.questionCallback.master.activity,
                ((ClsGetRefAnswer) builder.answers.get(0)).getId_question(),
                item.toString());
    }

    @Override
    public void onNothingSelected(android.widget.AdapterView<?> parent) {}
}
