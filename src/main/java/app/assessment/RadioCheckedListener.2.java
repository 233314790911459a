package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import app.text.ViewUtils;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

/**
 * Records the selected radio text; it checks the id against the activity's current radioGroup, not
 * the group passed in.
 */
public class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener{
    public final RefAnswerCallback answerCallback;
    public final List answers;

    public RadioCheckedListener(RefAnswerCallback answerCallback, List answers) {
        this.answerCallback = answerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // When several radio questions exist, the activity field holds only the newest group, so
        // changes in older groups do not match and fall to the else branch.
        if (checkedId == answerCallback.refQuestion.callback.activity.radioGroup.getCheckedRadioButtonId()) {
            Log.i("checkedId", String.valueOf(checkedId));

            // Looks the button up by id across the whole activity; RadioGroup gives buttons
            // generated ids when none are set.
            answerCallback.refQuestion.callback.activity.selectedRadioButton = answerCallback.refQuestion.callback.activity.findViewById(checkedId);
            String radioText = ViewUtils.logRadioText(answerCallback.refQuestion.callback.activity.selectedRadioButton, "selectedRbText");
            Log.i("selectedRbTextID", String.valueOf(((ClsGetRefAnswer)answers.get(0)).getId_question()));
            answerCallback.refQuestion.callback.activity.radioValueView.setVisibility(View.INVISIBLE);
            answerCallback.refQuestion.callback.activity.radioValueView.setText(radioText);
            // The question id comes from the first answer, assuming all answers share one
            // question.
            TangratAssesmentHarian.populateMenu13Submenu(answerCallback.refQuestion.callback.activity, ((ClsGetRefAnswer)answers.get(0)).getId_question(), radioText);
        }  else {
            Log.i("checkedId", "data kosong");
        }
    }
}
