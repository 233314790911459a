package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import app.text.ViewUtils;

/**
 * Saves a checkbox's text when it becomes checked; unchecking saves nothing, so an earlier saved
 * value is not undone.
 */
public class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RefAnswerCallback refAnswer;
    public final List answers;

    public CheckboxChangeListener(final RefAnswerCallback refAnswer, final List answers) {
        this.refAnswer = refAnswer;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            final String s = ViewUtils.logButtonText(buttonView, "itemanswer");
            refAnswer.refQuestion.master.activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
            refAnswer.refQuestion.master.activity.checkboxAnswerText.setText(s);
            // All boxes of a question save under the same id, so the last box checked is the one
            // kept.
            TangratAssesmentHarian.saveAnswer(refAnswer.refQuestion.master.activity,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                    s);
        } else {
            Log.i("itemanswer", "kosong");
        }
    }
}
