package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import app.text.ViewUtils;

/**
 * Reacts only when a box becomes checked. Unchecking a box does not update the result view.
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
        if ((isChecked)) {
            String itemanswer = ViewUtils.logButtonText(buttonView, "itemanswer");
            answerCallback.refCallback.masterCallback.activity.checkboxResultView.setVisibility(View.INVISIBLE);
            answerCallback.refCallback.masterCallback.activity.checkboxResultView.setText(itemanswer);
            // The result view holds only the last checked answer. Checking a second box overwrites
            // the first and triggers level 2 loading again.
            TangratAssesmentHarian.populateMenu17Level2(answerCallback.refCallback.masterCallback.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), itemanswer);
        } else
            Log.i("itemanswer", "kosong");
    }
}
