/*
 * Reacts when a checkbox built by RefAnswerCallback is checked. The string from
 * ViewUtils.logButtonText is written into the activity's invisible checkboxValueText, and it is
 * passed with the first answer's question id to populateMenu19Level1.
 */
package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import app.text.ViewUtils;

public class CheckboxListener implements CompoundButton.OnCheckedChangeListener {

    public final Menu19SubmenuCallback.RefAnswerCallback answerCallback;
    /**
     * The answer list of the question. RefAnswerCallback builds this listener only for a non-empty
     * list, so the get(0) call below always has an element.
     */
    public final List answers;

    public CheckboxListener(Menu19SubmenuCallback.RefAnswerCallback answerCallback, List answers) {
        this.answerCallback = answerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            String selectedChb = ViewUtils.logButtonText(buttonView, "itemanswer");
            answerCallback.questionCallback.masterCallback.assessment.checkboxValueText.setVisibility(View.INVISIBLE);
            answerCallback.questionCallback.masterCallback.assessment.checkboxValueText.setText(selectedChb);
            TangratAssesmentHarian.populateMenu19Level1(answerCallback.questionCallback.masterCallback.assessment,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedChb);

        } else {
            // Unchecking only logs, and the value already held in checkboxValueText stays.
            Log.i("itemanswer", "kosong");
        }

    }
}
