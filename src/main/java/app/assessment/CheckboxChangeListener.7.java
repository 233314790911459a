package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import app.text.ViewUtils;

import java.util.List;

/**
 * Sends the text of a newly checked box on as a level-2 lookup; unchecking only logs.
 */
public class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RefAnswerCallback outer;
    public final List answers;

    public CheckboxChangeListener(RefAnswerCallback outer, List answers) {
        this.outer = outer;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            String selectedText = ViewUtils.logButtonText(compoundButton, "itemanswer");
            outer.outer.outer.activity.checkboxSelectedText.setVisibility(View.INVISIBLE);
            outer.outer.outer.activity.checkboxSelectedText.setText(selectedText);
            // Each check starts a new lookup with only that box's text, so several ticked boxes
            // are not sent together.
            TangratAssesmentHarian.populateMenu15Level2(outer.outer.outer.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedText);
        }else {
            Log.i("itemanswer","kosong");
        }
    }
}
