package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import app.text.ViewUtils;

import java.util.List;

/**
 * Passes each newly checked box's text on; unchecking sends nothing, so an earlier choice is not
 * taken back.
 */
public class CheckboxListener implements CompoundButton.OnCheckedChangeListener {
    public final RefAnswerCallback parent;
    public final List answers;

    public CheckboxListener(RefAnswerCallback parent, List answers) {
        this.parent = parent;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String checkedResult;
        if (isChecked) {
            // Only the latest checked label is stored, replacing any earlier one, even when
            // several boxes are checked.
            checkedResult = ViewUtils.logButtonText(compoundButton, "itemanswer");
            parent.parent.parent.activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
            parent.parent.parent.activity.checkboxAnswerText.setText(checkedResult);

            // The question id comes from the first answer, which assumes all answers share one
            // question.
            TangratAssesmentHarian.populateMenu01Level1(
                    parent.parent.parent.activity,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                    checkedResult
            );
        } else {
            Log.i("itemanswer", "kosong");
        }
    }
}
