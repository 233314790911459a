package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

/**
 * Reacts to a spinner choice by recording the chosen answer text and loading the follow-up level.
 */
public class DropdownSelectionListener implements AdapterView.OnItemSelectedListener {

    public final DropdownAnswerBuilder builder;

    public DropdownSelectionListener(DropdownAnswerBuilder b) {
        builder = b;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        Object selectedObject;
        selectedObject = adapterView.getItemAtPosition(i);
        Log.e("itemanswer", selectedObject.toString());
        // The result view stays invisible; it only holds the chosen text for later reads.
        builder.answerCallback.questionCallback.clickListener.activity.dropdownResultView.setVisibility(View.INVISIBLE);
        builder.answerCallback.questionCallback.clickListener.activity.dropdownResultView.setText(selectedObject.toString());

        // The question id comes from the first answer, since all answers in the list belong to one
        // question.
        TangratAssesmentHarian.populateMenu18Level2(
                builder.answerCallback.questionCallback.clickListener.activity,
                ((ClsGetRefAnswer) builder.answers.get(0)).getId_question(),
                selectedObject.toString()
        );
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {}
}
