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
 * Records the selected radio answer and passes it on with the question id from the first answer.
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
        // Compares against the activity's current radioGroup, not the group argument, so events
        // from a group built earlier fall into the else branch.
        if (checkedId == refAnswerCallback.refQuestionCallback.masterCallback.harian.radioGroup.getCheckedRadioButtonId()) {
            Log.i("checkedId", String.valueOf(checkedId));
            // findViewById searches the whole activity, so the id is expected to be unique in its
            // view tree.
            refAnswerCallback.refQuestionCallback.masterCallback.harian.selectedRadioButton = (RadioButton) refAnswerCallback.refQuestionCallback.masterCallback.harian.findViewById(checkedId);
            String selectedAnswer = ViewUtils.logRadioText(refAnswerCallback.refQuestionCallback.masterCallback.harian.selectedRadioButton, "selectedRbText");
            // The text is hidden yet still stored for later reading.
            refAnswerCallback.refQuestionCallback.masterCallback.harian.radioSelectedText.setVisibility(View.INVISIBLE);
            refAnswerCallback.refQuestionCallback.masterCallback.harian.radioSelectedText.setText(selectedAnswer);
            TangratAssesmentHarian.populateMenu18Level1(
                    refAnswerCallback.refQuestionCallback.masterCallback.harian,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                    selectedAnswer
            );
        } else {
            Log.i("checkedId", "data kosong");
        }
    }
}
