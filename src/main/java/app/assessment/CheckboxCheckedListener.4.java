package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import app.text.ViewUtils;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

/**
 * Passes a checkbox's text on when it becomes checked; unchecking is only logged.
 */
public class CheckboxCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final RefAnswerCallback parent;
    public final List answers;

    public CheckboxCheckedListener(RefAnswerCallback parent, List answers) {
        this.parent = parent;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            String text = ViewUtils.logButtonText(buttonView, "itemanswer");

            parent.parent.callback.assessment.checkboxAnswerText.setVisibility(View.INVISIBLE);
            // Holds only the most recently checked text, not the full set of checked boxes.
            parent.parent.callback.assessment.checkboxAnswerText.setText(text);
            // Uses the question id from the first answer, as in the other answer listeners.
            TangratAssesmentHarian.populateMenu19Submenu(parent.parent.callback.assessment, ((ClsGetRefAnswer) answers.get(0)).getId_question(), text);
        } else {
            Log.i("itemanswer", "kosong");
        }
    }
}
