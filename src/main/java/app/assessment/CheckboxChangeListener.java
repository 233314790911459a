/*
 * Reacts to a check box being ticked in an answer list. It takes the string that
 * ViewUtils.logButtonText returns for the box, stores it in the activity's invisible
 * checkboxAnswerText view, and passes it to populateMenu13Level1 with the question id of the first
 * answer. Unticking a box only logs.
 */
package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import app.text.ViewUtils;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

public class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RefAnswerCallback refAnswerCallback;
    public final List answers;

    public CheckboxChangeListener(RefAnswerCallback refAnswerCallback, List answers) {
        this.refAnswerCallback = refAnswerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            String s = ViewUtils.logButtonText(buttonView, "itemanswer");
            refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.checkboxAnswerText.setVisibility(View.INVISIBLE);
            refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.checkboxAnswerText.setText(s);
            // RefAnswerCallback builds boxes only for a non-empty list, and every box shares that
            // list, so its first entry supplies the one question id for all of them.
            TangratAssesmentHarian.populateMenu13Level1(refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(), s);

        } else {
            Log.i("itemanswer", "kosong");
        }
    }

}
