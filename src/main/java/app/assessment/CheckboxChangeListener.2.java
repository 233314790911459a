package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import app.text.ViewUtils;

import java.util.List;

/**
 * Reports a checked box to the activity; unchecking reports nothing.
 */
public class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RefAnswerCallback refAnswerCallback;
    public final List<ClsGetRefAnswer> answers;

    public CheckboxChangeListener(RefAnswerCallback refAnswerCallback, List<ClsGetRefAnswer> answers) {
        this.refAnswerCallback = refAnswerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            String textcheckbox = ViewUtils.logText(buttonView, "itemanswer");
            refAnswerCallback.refQuestionCallback.masterCallback.activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
            refAnswerCallback.refQuestionCallback.masterCallback.activity.checkboxAnswerText.setText(textcheckbox);

            // The question id comes from the first answer, so every answer in one list must share
            // the same id_question. Each box that gets checked is sent on its own.
            TangratAssesmentHarian.populateMenu14Level1(refAnswerCallback.refQuestionCallback.masterCallback.activity, answers.get(0).getId_question(), textcheckbox);
        }
        else {
            Log.i("itemanswer", "kosong");
        }
    }

}
