package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import app.text.ViewUtils;

import java.util.List;

/**
 * Reports the chosen radio answer to the activity.
 */
public class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RefAnswerCallback refAnswerCallback;
    public final List<ClsGetRefAnswer> answers;

    public RadioChangeListener(RefAnswerCallback refAnswerCallback, List<ClsGetRefAnswer> answers) {
        this.refAnswerCallback = refAnswerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Compares against the group stored on the activity; if a later radio question has
        // replaced that field, events from an earlier group fail this test and only log.
        if (checkedId == refAnswerCallback.refQuestionCallback.masterCallback.activity.answerRadioGroup.getCheckedRadioButtonId()) {
            Log.i("checkedId", String.valueOf(checkedId));

            // Initialize selected radio button
            refAnswerCallback.refQuestionCallback.masterCallback.activity.selectedRadioButton =
                    (RadioButton) refAnswerCallback.refQuestionCallback.masterCallback.activity.findViewById(checkedId);

            // Get string
            String textSelectedRb = ViewUtils.logText(refAnswerCallback.refQuestionCallback.masterCallback.activity.selectedRadioButton, "selectedRbText");
            refAnswerCallback.refQuestionCallback.masterCallback.activity.radioAnswerText.setVisibility(View.INVISIBLE);

            // Set string to textView
            refAnswerCallback.refQuestionCallback.masterCallback.activity.radioAnswerText.setText(textSelectedRb);
            // As with the other answer types, the question id is taken from the first answer.
            TangratAssesmentHarian.populateMenu14Level1(refAnswerCallback.refQuestionCallback.masterCallback.activity, answers.get(0).getId_question(), textSelectedRb);
        } else {
            Log.i("checkedId", "data kosong");
        }
    }
}
