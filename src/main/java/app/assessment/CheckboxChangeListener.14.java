package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import app.text.ViewUtils;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

/**
 * Sends a checkbox text to the activity when it becomes checked; unchecking sends nothing.
 */
public class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final AnswerCallback answerCallback;
    public final List answers;

    public CheckboxChangeListener(AnswerCallback answerCallback, List answers) {
        this.answerCallback = answerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The box text is used as the answer value, not an answer id.
            String checkBoxText = ViewUtils.logButtonText(buttonView, "itemanswer");
            answerCallback.questionCallback.callback.activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
            answerCallback.questionCallback.callback.activity.checkboxAnswerText.setText(checkBoxText);
            // Each newly checked box sends one call, so several checked boxes give several calls.
            TangratAssesmentHarian.populateMenu12aLevel1(answerCallback.questionCallback.callback.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), checkBoxText);
        } else {
            Log.i("itemanswer", "kosong");
        }
    }
}
