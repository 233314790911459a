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
 * Records the chosen radio text and loads the level-2 questions for it.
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
        // This compares against the activity's current radioGroup, not the group that fired. An
        // event from an older group only matches if the same id happens to be checked there.
        if (checkedId == answerCallback.questionCallback.masterCallback.activity.radioGroup.getCheckedRadioButtonId()) {
            Log.i("checkedId", String.valueOf(checkedId));
            // The lookup goes through the whole activity view tree. The button ids are generated
            // automatically, and findViewById returns the first match.
            answerCallback.questionCallback.masterCallback.activity.selectedRadioButton = (RadioButton) answerCallback.questionCallback.masterCallback.activity.findViewById(checkedId);
            String selectedrbtext = ViewUtils.logRadioText(answerCallback.questionCallback.masterCallback.activity.selectedRadioButton,"selectedRbText");
            answerCallback.questionCallback.masterCallback.activity.radioAnswerText.setVisibility(View.INVISIBLE);
            answerCallback.questionCallback.masterCallback.activity.radioAnswerText.setText(selectedrbtext);
            // The question id comes from the first answer in the list.
            TangratAssesmentHarian.populateMenu01Level2(answerCallback.questionCallback.masterCallback.activity,((ClsGetRefAnswer) answers.get(0)).getId_question(),selectedrbtext);
        } else Log.i("checkedId", "data kosong");
    }
}
