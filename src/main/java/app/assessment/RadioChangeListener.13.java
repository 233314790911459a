package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import app.text.ViewUtils;

/**
 * Handles a selection in a radio question. It resolves the chosen button and passes its text on
 * with the question id.
 */
public class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RefAnswerCallback answerCallback;
    public final List answers;

    public RadioChangeListener(RefAnswerCallback answerCallback, List answers) {
        this.answerCallback = answerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // This compares against the activity's shared radioGroup field. That field points at the
        // most recently built group, so for an earlier group the two ids may differ and this
        // branch is skipped.
        if (checkedId == answerCallback.questionCallback.parent.assessment.radioGroup.getCheckedRadioButtonId()) {
            String radiodata = String.valueOf(checkedId);
            Log.i("checkedId", radiodata);
            // The lookup is done by view id through the activity, so the button must already be
            // attached to the activity's view tree.
            answerCallback.questionCallback.parent.assessment.selectedRadioButton = (RadioButton) answerCallback.questionCallback.parent.assessment.findViewById(checkedId);
            String selectedRbText = ViewUtils.logButtonText(answerCallback.questionCallback.parent.assessment.selectedRadioButton, "selectedRbText");
            Log.i("selectedRbTextID", String.valueOf(((ClsGetRefAnswer) answers.get(0)).getId_question()));
            answerCallback.questionCallback.parent.assessment.radioValueView.setVisibility(View.INVISIBLE);
            answerCallback.questionCallback.parent.assessment.radioValueView.setText(selectedRbText);
            // The question id is taken from the first answer, the same way as in the other
            // listeners.
            TangratAssesmentHarian.populateMenu18Submenu(answerCallback.questionCallback.parent.assessment, ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedRbText);
        } else {
            Log.i("checkedId", "data kosong");
        }
    }
}
