package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;
import app.text.ViewUtils;

/**
 * Reacts to checkbox ticks; only ticking, not unticking, triggers level 2 population.
 */
public class CheckboxListener implements CompoundButton.OnCheckedChangeListener {
    public final RefAnswerCallback callback;
    public final List answers;

    public CheckboxListener(RefAnswerCallback callback, List answers) {
        this.callback = callback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            String text = ViewUtils.logButtonText(buttonView, "itemanswer");
            callback.refQuestion.assessment.activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
            callback.refQuestion.assessment.activity.checkboxAnswerText.setText(text);
            // Each tick repopulates level 2 with just that box's text, so only the most recent
            // tick is carried forward.
            TangratAssesmentHarian.populateMenu13Level2(callback.refQuestion.assessment.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), text);
        } else {
            // Unticking is only logged; the stored answer text keeps the previous value.
            Log.i("itemanswer", "kosong");
        }
    }
}
