/*
 * Handles a tick on one of a question's checkboxes. A checked box's text is stored in the
 * activity's hidden checkboxResultView and passed to populateMenu18Level2 with the first answer's
 * question id; unticking only logs.
 */
package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import app.text.ViewUtils;

// when user select checkbox
public class CheckboxAnswerListener implements CompoundButton.OnCheckedChangeListener {

    public final AddTahuClickListener.RefAnswerCallback answerCallback;
    public final List answers;

        public CheckboxAnswerListener(AddTahuClickListener.RefAnswerCallback r, List a) {
        answerCallback = r;
        answers = a; }
        
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unticking does not clear checkboxResultView or call populateMenu18Level2 again, so the
        // last ticked text stays.
        if (isChecked) {
            // The text is read through ViewUtils.logButtonText with the tag "itemanswer".
            String selectedCheckboxText = ViewUtils.logButtonText(compoundButton, "itemanswer");
            answerCallback.questionCallback.clickListener.activity.checkboxResultView.setVisibility(View.INVISIBLE);
            answerCallback.questionCallback.clickListener.activity.checkboxResultView.setText(selectedCheckboxText);
            TangratAssesmentHarian.populateMenu18Level2(
                    answerCallback.questionCallback.clickListener.activity,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                    selectedCheckboxText
            );
        } else {
            Log.i("itemanswer", "kosong");
        }
    }
}
