/*
 * Reacts to a radio choice in a Menu12 question. When the group reports a button now checked, it
 * finds that button inside the group and keeps it in the activity's selectedRadioButton. It then
 * copies the button's text into radioTextView, kept invisible, and passes it with the question id
 * to TangratAssesmentHarian.populateMenu12Submenu. The answers list serves only for that id, taken
 * from its first entry, so it must not be empty.
 */
package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.text.ViewUtils;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

public class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final Menu12QuestionCallback.RefAnswerCallback answerCallback;
    public final List<ClsGetRefAnswer> answers;

    public RadioCheckedListener(Menu12QuestionCallback.RefAnswerCallback answerCallback, List<ClsGetRefAnswer> responses) {
        this.answerCallback = answerCallback;
        this.answers = responses;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // If the radiobutton that has changed in check state is now checked...
        if(checkedId == radioGroup.getCheckedRadioButtonId()) {
            Log.i("checkedId", String.valueOf(checkedId));
            // The search goes through the group that fired only, so a view elsewhere with the same
            // id cannot match.
            answerCallback.refQuestion.callback.activity.selectedRadioButton = (RadioButton) radioGroup.findViewById(checkedId);
            String radioButtonText = ViewUtils.logRadioText(answerCallback.refQuestion.callback.activity.selectedRadioButton, "selectedRbText");
            Log.i("selectedRbTextID", String.valueOf(answers.get(0).getId_question()));

            answerCallback.refQuestion.callback.activity.radioTextView.setVisibility(View.INVISIBLE);
            answerCallback.refQuestion.callback.activity.radioTextView.setText(radioButtonText);
            // Every new choice in the group runs this again, so the submenu step always receives
            // the latest text for the question.
            TangratAssesmentHarian.populateMenu12Submenu(answerCallback.refQuestion.callback.activity, answers.get(0).getId_question(), radioButtonText);
        }else{
            Log.i("checkedId", "data kosong");
        }
    }
}
