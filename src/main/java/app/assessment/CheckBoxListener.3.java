package app.assessment;

import android.util.Log;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import app.text.ViewUtils;

/**
 * When a checkbox becomes checked, stores its text and loads level 2 for that question.
 */
public class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    public final AnswerCallback answerCallback;
    public final List answers;

    public CheckBoxListener(AnswerCallback answerCallback, List answerArrayList) {
        this.answerCallback = answerCallback;
        this.answers = answerArrayList;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking only logs; the text stored earlier stays in checkBoxAnswerText.
        if (isChecked) {
            String itemAnswer = ViewUtils.logButtonText(buttonView, "itemanswer");
            this.answerCallback.refCallback.outer.activity.checkBoxAnswerText.setVisibility(TextView.INVISIBLE);
            this.answerCallback.refCallback.outer.activity.checkBoxAnswerText.setText(itemAnswer);
            // The question id comes from the first answer, because every answer in the list
            // belongs to the same question.
            TangratAssesmentHarian.populateMenu14Level2(this.answerCallback.refCallback.outer.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), itemAnswer);

        } else {
            // Checkbox is unchecked
            Log.i("itemanswer", "kosong");
        }
    }
}
