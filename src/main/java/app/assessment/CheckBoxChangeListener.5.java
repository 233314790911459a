package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import app.text.ViewUtils;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

/**
 * Reacts only when a box becomes checked. Unchecking leaves the stored text and the level-2
 * content unchanged.
 */
public class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RefAnswerCallback answerCallback;
    public final List answers;

    public CheckBoxChangeListener(RefAnswerCallback answerCallback, List answers) {
        this.answerCallback = answerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            String checkboxItem = ViewUtils.logButtonText(buttonView,"itemanswer");
            answerCallback.questionCallback.masterCallback.activity.checkBoxAnswerText.setVisibility(View.INVISIBLE);
            // Text from the most recently checked box replaces any earlier one, so only one choice
            // is kept even when several are checked.
            answerCallback.questionCallback.masterCallback.activity.checkBoxAnswerText.setText(checkboxItem);
            // The question id comes from the first answer, as in the other answer listeners.
            TangratAssesmentHarian.populateMenu01Level2(answerCallback.questionCallback.masterCallback.activity,((ClsGetRefAnswer) answers.get(0)).getId_question(),checkboxItem);
        } else Log.i("itemanswer", "kosong");
    }
}
