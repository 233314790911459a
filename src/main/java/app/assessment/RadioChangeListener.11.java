package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import app.text.ViewUtils;

/**
 * Records the selected radio answer for a question and passes it on with the question id.
 */
public class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final AnswerLoadCallback answerCallback;
    public final List answers;

    public RadioChangeListener(AnswerLoadCallback answerCallback, List answers) {
        this.answerCallback = answerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Compares with the activity's current radioGroup, so events from an earlier radio
        // question fail this check and end in the else branch.
        if (checkedId == this.answerCallback.questionCallback.callback.activity.radioGroup.getCheckedRadioButtonId()) {
            Log.i("checkedId", String.valueOf(checkedId));
            TangratAssesmentHarian activity = this.answerCallback.questionCallback.callback.activity;
            // The button is looked up in the whole activity by id; radio buttons here get no
            // explicit id, so this relies on generated ids being unique.
            activity.selectedRadio = (RadioButton) activity.findViewById(checkedId);

            String selectedRbText = ViewUtils.logRadioText(this.answerCallback.questionCallback.callback.activity.selectedRadio, "selectedRbText");
            Log.i("selectedRbTextID", String.valueOf(((ClsGetRefAnswer) this.answers.get(0)).getId_question()));



            this.answerCallback.questionCallback.callback.activity.radioValueView.setVisibility(View.INVISIBLE);
            this.answerCallback.questionCallback.callback.activity.radioValueView.setText(selectedRbText);
            // The question id comes from the first answer, which belongs to the same question as
            // every entry.
            TangratAssesmentHarian.populateMenu17Submenu(this.answerCallback.questionCallback.callback.activity, ((ClsGetRefAnswer) this.answers.get(0)).getId_question(), selectedRbText);


        } else {
            Log.i("checkedId", "data kosong");
        }

    }
}
