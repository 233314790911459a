package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import app.text.ViewUtils;

/**
 * Fires for each checkbox of one question. Only a change to checked passes the box text on;
 * unchecking is only logged.
 */
public class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RefAnswerCallback answerCallback;
    public final List answers;

    public CheckboxChangeListener(RefAnswerCallback answerCallback, List answers) {
        this.answerCallback = answerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            String buttonText = ViewUtils.logButtonText(buttonView, "itemanswer");
            answerCallback.questionCallback.parent.assessment.checkBoxValueView.setVisibility(View.INVISIBLE);
            answerCallback.questionCallback.parent.assessment.checkBoxValueView.setText(buttonText);
            // The question id is taken from the first answer of the list this listener was built
            // with.
            TangratAssesmentHarian.populateMenu18Submenu(answerCallback.questionCallback.parent.assessment, ((ClsGetRefAnswer) answers.get(0)).getId_question(), buttonText);
        } else {
            Log.i("itemanswer", "kosong");
        }
    }
}
