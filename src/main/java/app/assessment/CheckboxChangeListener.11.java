package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import app.text.ViewUtils;

/**
 * Reacts to checking a box; only the checked box's text is recorded, so with several boxes checked
 * the value view holds the last one checked.
 */
public class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final AnswerLoadCallback answerCallback;
    public final List answers;

    public CheckboxChangeListener(AnswerLoadCallback answerCallback, List answers) {
        this.answerCallback = answerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            String text = ViewUtils.logButtonText(buttonView, "itemanswer");
            this.answerCallback.questionCallback.callback.activity.checkBoxValueView.setVisibility(View.INVISIBLE);
            this.answerCallback.questionCallback.callback.activity.checkBoxValueView.setText(text);


            // The question id comes from the first answer, which belongs to the same question as
            // every entry.
            TangratAssesmentHarian.populateMenu17Submenu(this.answerCallback.questionCallback.callback.activity, ((ClsGetRefAnswer) this.answers.get(0)).getId_question(), text);


        } else {
            // Unchecking only logs; the earlier value and the call already made stay in place.
            Log.i("itemanswer", "kosong");


        }

    }

}
