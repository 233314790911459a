package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import app.text.ViewUtils;

import java.util.List;

/**
 * Handles radio selection in the group most recently stored on the activity.
 */
public class RadioListener implements RadioGroup.OnCheckedChangeListener {
    public final RefAnswerCallback parent;
    public final List answers;

    public RadioListener(RefAnswerCallback parent, List answers) {
        this.parent = parent;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String selectedRbText;
        // If this group is not the activity's current one, the ids usually differ and the choice
        // is only logged.
        if (checkedId == parent.parent.parent.activity.answerRadioGroup.getCheckedRadioButtonId()) {
            Log.i("checkedId", String.valueOf(checkedId));
            // findViewById returns the first match in the activity, so the same id in another
            // group may be found instead.
            parent.parent.parent.activity.selectedRadioButton = parent.parent.parent.activity.findViewById(checkedId);
            selectedRbText = ViewUtils.logRadioText(parent.parent.parent.activity.selectedRadioButton, "selectedRbText");
            // The result is stored in a hidden view and sent on with the first answer's question
            // id.
            parent.parent.parent.activity.radioAnswerText.setVisibility(View.INVISIBLE);
            parent.parent.parent.activity.radioAnswerText.setText(selectedRbText);
            TangratAssesmentHarian.populateMenu01Level1(
                    parent.parent.parent.activity,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                    selectedRbText
            );
        } else {
            Log.i("checkedId", "data kosong");
        }
    }
}
