package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import app.text.ViewUtils;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

/**
 * Records a checked answer's text and passes it on with the question id from the first answer.
 * Unchecking only logs.
 */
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
            String selectedAnswer = ViewUtils.logButtonText(buttonView, "itemanswer");
            refAnswerCallback.refQuestionCallback.masterCallback.harian.checkboxSelectedText.setVisibility(View.INVISIBLE);
            // Each check overwrites the stored text, so only the most recently checked box is
            // kept, not all of them.
            refAnswerCallback.refQuestionCallback.masterCallback.harian.checkboxSelectedText.setText(selectedAnswer);
            TangratAssesmentHarian.populateMenu18Level1(
                    refAnswerCallback.refQuestionCallback.masterCallback.harian,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                    selectedAnswer
            );
        } else {
            Log.i("itemanswer", "kosong");
        }
    }
}
