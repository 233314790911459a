package app.assessment;

import android.util.Log;
import android.view.View;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import app.text.ViewUtils;

import java.util.List;

/**
 * Listener for checkbox selection.
 */
public class CheckboxListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final RefAnswerCallback answerCallback;
    public final List answers;

    public CheckboxListener(RefAnswerCallback answerCallback, List answers) {
        this.answerCallback = answerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton buttonView,
                                 boolean isChecked) {
        // Only a newly checked box starts the level2 load; unchecking only logs and keeps the
        // earlier text and level2.
        if (isChecked) {
            // Log the selected checkbox text and update field
            String itemanswer = ViewUtils.logButtonText(buttonView, "itemanswer");
            answerCallback.questionCallback.master.activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
            answerCallback.questionCallback.master.activity.checkboxAnswerText.setText(itemanswer);
            // Each checked box reloads level2 with its own text, so with several boxes checked
            // level2 shows the latest one.
            TangratAssesmentHarian.populateMenu16Level2(
                    answerCallback.questionCallback.master.activity,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                    itemanswer);
        } else {
            // Log unchecked state
            Log.i("itemanswer", "kosong");
        }
    }
}
