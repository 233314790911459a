package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.text.ViewUtils;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

/**
 * Reports the chosen radio button's text for one question.
 */
public class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final RefAnswerCallback parent;
    public final List answers;

    public RadioCheckedListener(RefAnswerCallback parent, List answers) {
        this.parent = parent;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Compares against the activity's most recent group rather than the group that fired, so a
        // group from an earlier radio question fails this test.
        if (checkedId == parent.parent.callback.assessment.answerRadioGroup.getCheckedRadioButtonId()) {
            Log.i("checkedId", String.valueOf(checkedId));

            // The button is looked up by id across the whole activity, so it depends on that id
            // being found in the view tree.
            parent.parent.callback.assessment.selectedRadioButton = (RadioButton) parent.parent.callback.assessment.findViewById(checkedId);
            final String selectedRbText = ViewUtils.logRadioText(parent.parent.callback.assessment.selectedRadioButton, "selectedRbText");
            Log.i("selectedRbTextID", String.valueOf(((ClsGetRefAnswer) answers.get(0)).getId_question()));

            parent.parent.callback.assessment.radioAnswerText.setVisibility(View.INVISIBLE);
            parent.parent.callback.assessment.radioAnswerText.setText(selectedRbText);
            // Uses the question id from the first answer, as in the other answer listeners.
            TangratAssesmentHarian.populateMenu19Submenu(parent.parent.callback.assessment, ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedRbText);
        } else {
            Log.i("checkedId", "data kosong");
        }
    }
}
