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
 * Sends the chosen radio text with the first answer's question id when the checked button matches
 * the activity's current group.
 */
public class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final AnswerCallback answerCallback;
    public final List answers;

    public RadioChangeListener(AnswerCallback answerCallback, List answers) {
        this.answerCallback = answerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Compares with the group stored on the activity, which may belong to a later radio
        // question rather than this group.
        if (checkedId == answerCallback.questionCallback.callback.activity.answerRadioGroup.getCheckedRadioButtonId()) {
            Log.i("checkedId", String.valueOf(checkedId));
            // Looks up by id in the whole activity; radio buttons get generated ids, and the first
            // match found is used.
            answerCallback.questionCallback.callback.activity.selectedRadioButton = (RadioButton) answerCallback.questionCallback.callback.activity.findViewById(checkedId);
            String selectedRbText = ViewUtils.logRadioText(answerCallback.questionCallback.callback.activity.selectedRadioButton, "selectedRbText");
            answerCallback.questionCallback.callback.activity.radioAnswerText.setVisibility(View.INVISIBLE);
            answerCallback.questionCallback.callback.activity.radioAnswerText.setText(selectedRbText);
            TangratAssesmentHarian.populateMenu12aLevel1(answerCallback.questionCallback.callback.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedRbText);
        } else {
            Log.i("checkedId", "data kosong");
        }
    }
}
