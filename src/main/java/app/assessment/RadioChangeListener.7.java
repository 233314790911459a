package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import app.text.ViewUtils;

import java.util.List;

/**
 * Sends the selected radio button's text on as a level-2 lookup.
 */
public class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RefAnswerCallback outer;
    public final List answers;

    public RadioChangeListener(RefAnswerCallback outer, List answers) {
        this.outer = outer;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The check compares against the activity's radioGroup, which is the most recently built
        // group, not always the one that fired.
        if (i == outer.outer.outer.activity.radioGroup.getCheckedRadioButtonId()) {
            Log.i("checkedId", String.valueOf(i));
            // Looks up the id through the whole activity, so generated ids must be unique there
            // for this to find the right button.
            outer.outer.outer.activity.selectedRadioButton = (RadioButton) outer.outer.outer.activity.findViewById(i);

            String selectedRbText = ViewUtils.logRadioText(outer.outer.outer.activity.selectedRadioButton, "selectedRbText");
            outer.outer.outer.activity.radioSelectedText.setVisibility(View.INVISIBLE);
            outer.outer.outer.activity.radioSelectedText.setText(selectedRbText);
            // Question id is the one on the first answer in the list.
            TangratAssesmentHarian.populateMenu15Level2(outer.outer.outer.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedRbText);
        }else {
            Log.i("checkedId","data kosong");
        }
    }
}
