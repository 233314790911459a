package app.assessment;

import android.util.Log;
import android.view.View;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import app.text.ViewUtils;

import java.util.List;

/**
 * Listener for radio group selection.
 */
public class RadioGroupListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    public final RefAnswerCallback answerCallback;
    public final List answers;

    public RadioGroupListener(RefAnswerCallback answerCallback, List answers) {
        this.answerCallback = answerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        // RadioGroup also reports clearing with checkedId -1, which does not match a checked id
        // and only logs.
        if (checkedId == answerCallback.questionCallback.master.activity.radioGroup.getCheckedRadioButtonId()) {
            Log.i("checkedId", String.valueOf(checkedId));
            // Find selection
            answerCallback.questionCallback.master.activity.selectedRadioButton =
                    (android.widget.RadioButton) answerCallback.questionCallback.master.activity
                            .findViewById(checkedId);
            String selectedRbText = ViewUtils.logButtonText(
                    answerCallback.questionCallback.master.activity.selectedRadioButton, "selectedRbText");
            answerCallback.questionCallback.master.activity.radioAnswerText.setVisibility(View.INVISIBLE);
            answerCallback.questionCallback.master.activity.radioAnswerText.setText(selectedRbText);
            // The label of the selected button is what is sent as the answer, together with the
            // first answer's question id.
            TangratAssesmentHarian.populateMenu16Level2(
                    answerCallback.questionCallback.master.activity,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                    selectedRbText);
        } else {
            Log.i("checkedId", "data kosong");
        }
    }
}
