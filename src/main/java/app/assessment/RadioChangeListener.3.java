package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import app.text.ViewUtils;

/**
 * Saves the text of the radio button that was picked, under the first answer's question id.
 */
public class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RefAnswerCallback refAnswer;
    public final List answers;

    public RadioChangeListener(final RefAnswerCallback refAnswer, final List answers) {
        this.refAnswer = refAnswer;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the group's currently checked id is handled; a change to -1 after clearCheck logs
        // and saves nothing.
        if (checkedId == refAnswer.refQuestion.master.activity.answerRadioGroup.getCheckedRadioButtonId()) {
            Log.i("checkedId", String.valueOf(checkedId));

            // The lookup goes through the whole activity, so an id generated for a button here
            // could match another view.
            refAnswer.refQuestion.master.activity.selectedRadioButton = refAnswer.refQuestion.master.activity.findViewById(checkedId);
            final String radioText = ViewUtils.logRadioText(refAnswer.refQuestion.master.activity.selectedRadioButton, "selectedRbText");

            refAnswer.refQuestion.master.activity.radioAnswerText.setVisibility(View.INVISIBLE);
            refAnswer.refQuestion.master.activity.radioAnswerText.setText(radioText);
            TangratAssesmentHarian.saveAnswer(refAnswer.refQuestion.master.activity,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                    radioText);
        } else {
            Log.i("checkedId", "data kosong");
        }
    }
}
