/*
 * Handles a change of the checked button in one question's radio group. It looks up the checked
 * button, stores the button and its text on the activity, and passes the text with the first
 * answer's question id to populateMenu18Level2.
 */
package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import app.text.ViewUtils;

public class RadioAnswerListener implements RadioGroup.OnCheckedChangeListener {
    public final AddTahuClickListener.RefAnswerCallback answerCallback;
    public final List answers;

    public RadioAnswerListener(AddTahuClickListener.RefAnswerCallback c, List a) {
        answerCallback = c; answers = a; }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Acts only when the reported id matches the checked id of the group that fired.
        if (i==radioGroup.getCheckedRadioButtonId()) {
            Log.i("checkedId", String.valueOf(i));
            // The button is looked up by id in the group that fired.
            answerCallback.questionCallback.clickListener.activity.selectedRadioButton = (RadioButton) radioGroup.findViewById(i);
            // The text is read through ViewUtils.logRadioText with the tag "selectedRbText".
            String selectedRadioButtonText = ViewUtils.logRadioText(answerCallback.questionCallback.clickListener.activity.selectedRadioButton, "selectedRbText");
            // radioResultView is hidden but keeps the latest chosen text.
            answerCallback.questionCallback.clickListener.activity.radioResultView.setVisibility(View.INVISIBLE);
            answerCallback.questionCallback.clickListener.activity.radioResultView.setText(selectedRadioButtonText);
            TangratAssesmentHarian.populateMenu18Level2(
                    answerCallback.questionCallback.clickListener.activity,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                    selectedRadioButtonText
            );

        } else {
            // A reported id that differs from the group's checked id only logs; nothing is stored
            // or sent.
            Log.i("checkedId", "data kosong");
        }
    }
}
