package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import app.text.ViewUtils;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

/**
 * Records a checked box's text on the activity; unchecking only logs and leaves the last value in
 * place.
 */
public class CheckboxCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final RefAnswerCallback answerCallback;
    public final List answers;

    public CheckboxCheckedListener(RefAnswerCallback answerCallback, List answers) {
        this.answerCallback = answerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            String valueText = ViewUtils.logButtonText(buttonView, "itemanswer");
            // The value view is kept invisible and serves only to hold the selected text.
            answerCallback.refQuestion.callback.activity.checkboxValueView.setVisibility(View.INVISIBLE);
            answerCallback.refQuestion.callback.activity.checkboxValueView.setText(valueText);
            // Only the latest checked box's text is kept, not the full set of checked boxes.
            TangratAssesmentHarian.populateMenu13Submenu(answerCallback.refQuestion.callback.activity, ((ClsGetRefAnswer)answers.get(0)).getId_question(), valueText);
        } else {
            Log.i("itemanswer", "kosong");
        }
    }
}
