/*
 * Reacts to a checkbox in a Menu12 question being ticked. The box's text, read through
 * ViewUtils.logButtonText, is stored in the activity's checkboxTextView, which is kept invisible.
 * That text is then sent with the question id to TangratAssesmentHarian.populateMenu12Submenu, and
 * unticking only logs.
 */
package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import app.text.ViewUtils;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

public class CheckboxCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Menu12QuestionCallback.RefAnswerCallback answerCallback;
    public final List<ClsGetRefAnswer> answers;

    public CheckboxCheckedListener(Menu12QuestionCallback.RefAnswerCallback answerCallback, List<ClsGetRefAnswer> responses) {
        this.answerCallback = answerCallback;
        this.answers = responses;
    }

    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        if(isChecked){
            String itemanswer = ViewUtils.logButtonText(checkBox, "itemanswer");

            answerCallback.refQuestion.callback.activity.checkboxTextView.setVisibility(View.INVISIBLE);
            answerCallback.refQuestion.callback.activity.checkboxTextView.setText(itemanswer);

            // The question id comes from the first answer, so the answers list must be non-empty;
            // the text sent is that of the box that changed, not one looked up from the list.
            TangratAssesmentHarian.populateMenu12Submenu(answerCallback.refQuestion.callback.activity, answers.get(0).getId_question(), itemanswer);
        }
        else{
            Log.i("itemanswer", "kosong");
        }
    }
}
