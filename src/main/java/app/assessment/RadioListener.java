/*
 * Handles the choice in one question's radio group. It stores the chosen button on the activity
 * and copies that button's text into the hidden radioAnswerText. It then calls
 * populateMenu13Level2 with the first answer's question id and that text.
 */
package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;
import app.assessment.AssessmentQuestionCallback.RefAnswerCallback;
import app.text.ViewUtils;

public class RadioListener implements RadioGroup.OnCheckedChangeListener {
    public final RefAnswerCallback callback;
    public final List answers;

    public RadioListener(RefAnswerCallback callback, List answers) {
        this.callback = callback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Compares against the group that fired.
        if (checkedId == group.getCheckedRadioButtonId()) {
            // The buttons are given no explicit id; RadioGroup assigns a generated id to each
            // child added without one, and that id arrives here as checkedId.
            Log.i("checkedId", String.valueOf(checkedId));

            // Looked up by id in the group that fired only.
            callback.refQuestion.assessment.activity.selectedRadioButton = (RadioButton) group.findViewById(checkedId);
            String s = ViewUtils.logRadioText(callback.refQuestion.assessment.activity.selectedRadioButton, "selectedRbText");
            callback.refQuestion.assessment.activity.radioAnswerText.setVisibility(View.INVISIBLE);
            callback.refQuestion.assessment.activity.radioAnswerText.setText(s);
            TangratAssesmentHarian.populateMenu13Level2(callback.refQuestion.assessment.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), s);

        } else {
            // Reached when checkedId differs from the group's current checked id; in that case
            // nothing is stored and nothing is populated.
            Log.i("checkedId", "data kosong");
        }
    }
}
