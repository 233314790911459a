package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.text.ViewUtils;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

/**
 * Records the selected radio answer and passes its text on with the first answer's question id.
 */
public class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RefAnswerCallback refAnswerCallback;
    public final List answers;

    public RadioChangeListener(RefAnswerCallback refAnswerCallback, List answers) {
        this.refAnswerCallback = refAnswerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The activity's answerRadioGroup field points to the newest group. A change in an older
        // group only passes if the ids happen to match, otherwise it logs "data kosong".
        if (checkedId == refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.
                answerRadioGroup.getCheckedRadioButtonId()) {

            Log.i("checkedId", String.valueOf(checkedId));

            // Looked up through the activity, so a duplicate id elsewhere on screen could resolve
            // to another view.
            refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.selectedRadioButton =
                    (RadioButton) refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.findViewById(checkedId);
            String s = ViewUtils.logButtonText(refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.selectedRadioButton, "selectedRbText");

            refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.radioAnswerText.setVisibility(View.INVISIBLE);
            refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.radioAnswerText.setText(s);

            TangratAssesmentHarian.populateMenu13Level1(refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(), s);
        } else {
            Log.i("checkedId", "data kosong");

        }
    }

}
