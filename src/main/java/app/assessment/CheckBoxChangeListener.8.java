package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import app.text.ViewUtils;

/**
 * Listens to each checkbox of one question. Only a check, not an uncheck, sends the box's text on
 * to populateMenu14Submenu.
 */
public class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RefAnswerCallback refAnswerCallback;
    public final List answers;


    public CheckBoxChangeListener(RefAnswerCallback refAnswerCallback, List answers) {
        this.refAnswerCallback = refAnswerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // An uncheck only logs. The earlier selection already sent stays as it was.
        if (b) {
            String textCheckBox = ViewUtils.logButtonText(compoundButton, "itemanswer");
            refAnswerCallback.refQuestionCallback.masterCallback.activity.checkBoxText.setVisibility(View.INVISIBLE);
            refAnswerCallback.refQuestionCallback.masterCallback.activity.checkBoxText.setText(textCheckBox);
            // The question id comes from answers.get(0), so the list must not be empty.
            // RefAnswerCallback only makes boxes for a non-empty list.
            TangratAssesmentHarian.populateMenu14Submenu(
                    refAnswerCallback.refQuestionCallback.masterCallback.activity,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                    textCheckBox
            );
        } else {
            Log.i("itemanswer", "kosong");
        }
    }
}
