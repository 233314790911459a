/*
 * Handles a checked change in a radio group built by RefAnswerCallback. The checked button is
 * looked up and stored in the activity's selectedRadioButton. The text from ViewUtils.logRadioText
 * goes into the invisible radioValueText and, with the first answer's question id, to
 * populateMenu19Level1.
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

public class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {

    public final Menu19SubmenuCallback.RefAnswerCallback answerCallback;
    /**
     * This list is non-empty whenever RefAnswerCallback builds the listener, so the get(0) call
     * below has an element.
     */
    public final List answers;

    public RadioGroupListener(Menu19SubmenuCallback.RefAnswerCallback answerCallback, List answers) {
        this.answerCallback = answerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Compares with the group that fired, so a change in any group is handled.
        if (checkedId == group.getCheckedRadioButtonId()) {

            // RefAnswerCallback gives the buttons no id. RadioGroup assigns a generated id to each
            // child that has none, and checkedId is that id.
            Log.i("checkedId", String.valueOf(checkedId));
            // findViewById searches the group that fired only.
            answerCallback.questionCallback.masterCallback.assessment.
                    selectedRadioButton = (RadioButton) group
                    .findViewById(checkedId);
            String selectedRbTest = ViewUtils.logRadioText(answerCallback.questionCallback.masterCallback.assessment
                    .selectedRadioButton, "selectedRbText");
            answerCallback.questionCallback.masterCallback.assessment.
                    radioValueText.setVisibility(View.INVISIBLE);
            answerCallback.questionCallback.masterCallback.assessment.
                    radioValueText.setText(selectedRbTest);
            TangratAssesmentHarian.populateMenu19Level1(answerCallback.questionCallback.masterCallback.assessment,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedRbTest);

        } else {
            // Only logs; nothing shown or stored changes.
            Log.i("checkedId", "data kosong");
        }
    }
}
