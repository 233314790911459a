package app.assessment;

import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import app.text.ViewUtils;

/**
 * Stores the selected radio text and loads level 2 for the question.
 */
public class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    public final AnswerCallback answerCallback;
    public final List answers;

    public RadioGroupListener(AnswerCallback answerCallback, List answerArrayList) {
        this.answerCallback = answerCallback;
        this.answers = answerArrayList;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Compares against the activity's latest radio group, so a change in an older group whose
        // id differs goes to the else branch.
        if (checkedId == this.answerCallback.refCallback.outer.activity.radioGroup.getCheckedRadioButtonId()) {
            Log.i("checkedId", String.valueOf(checkedId));
            // Looks up the button across the whole activity, which can find a different view that
            // has the same id.
            this.answerCallback.refCallback.outer.activity.selectedRadioButton = (RadioButton) this.answerCallback.refCallback.outer.activity.findViewById(checkedId);
            String selectedRb = ViewUtils.logRadioText(this.answerCallback.refCallback.outer.activity.selectedRadioButton, "selectedRbText");
            this.answerCallback.refCallback.outer.activity.radioAnswerText.setVisibility(TextView.INVISIBLE);
            this.answerCallback.refCallback.outer.activity.radioAnswerText.setText(selectedRb);
            // Called on each checked change that matches, so changing the choice requests level 2
            // again.
            TangratAssesmentHarian.populateMenu14Level2(this.answerCallback.refCallback.outer.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedRb);

        } else {
            Log.i("checkedId", "data kosong");
        }
    }
}
