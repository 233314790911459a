/*
 * Handles a choice in an answer RadioGroup. When the reported id is the group's current checked
 * id, it stores that button on the activity as selectedRadioButton and takes its text from
 * ViewUtils.logButtonText. It copies the text into the invisible radioAnswerText view and passes
 * it, with the first answer's question id, to populateMenu13Level1. Any other case only logs.
 */
package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.text.ViewUtils;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

public class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RefAnswerCallback refAnswerCallback;
    public final List answers;

    public RadioChangeListener(RefAnswerCallback refAnswerCallback, List answers) {
        this.refAnswerCallback = refAnswerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Compares with the group that fired, so a change in any group is handled.
        if (checkedId == group.getCheckedRadioButtonId()) {

            Log.i("checkedId", String.valueOf(checkedId));

            // Looked up in the group that fired, so a duplicate id elsewhere on screen cannot match.
            refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.selectedRadioButton =
                    (RadioButton) group.findViewById(checkedId);
            String s = ViewUtils.logButtonText(refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.selectedRadioButton, "selectedRbText");

            refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.radioAnswerText.setVisibility(View.INVISIBLE);
            refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.radioAnswerText.setText(s);

            // Every button in the group shares the list the group was built from, so its first
            // answer gives the question id for any choice.
            TangratAssesmentHarian.populateMenu13Level1(refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(), s);
        } else {
            // Reached when the reported id is no longer the group's checked one.
            Log.i("checkedId", "data kosong");

        }
    }

}
