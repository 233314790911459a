package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import app.text.ViewUtils;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

public class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener{

    /**
     * Reference to the AnswerListCallback object which this listener is attached to.
     */
    public final AnswerListCallback answerListCallback;

    /**
     * Reference to the list of possible answers, represented as a List of objects.
     */
    public final List answers;


    /**
     * Constructs a new {@code RadioCheckedListener} with the specified {@code answerListCallback}
     * and {@code answers}.
     *
     * @param answerListCallback the {@link AnswerListCallback} instance associated with this listener
     * @param answers            the list of possible answers, represented as a generic {@link List}
     */
    public RadioCheckedListener(AnswerListCallback answerListCallback, List answers){
        this.answerListCallback = answerListCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        if (checkedId == answerListCallback.questionListCallback.activity.radioGroup.getCheckedRadioButtonId()) {
            Log.i("checkedId", String.valueOf(checkedId));
            answerListCallback.questionListCallback.activity.selectedRadioButton = answerListCallback.questionListCallback.activity.findViewById(checkedId);
            String selectedText = ViewUtils.logRadioText(answerListCallback.questionListCallback.activity.selectedRadioButton, "selectedRbText");
            answerListCallback.questionListCallback.activity.radioSelectedView.setVisibility(View.INVISIBLE);
            answerListCallback.questionListCallback.activity.radioSelectedView.setText(selectedText);
            TangratAssesmentHarian.populateMenu12aSubmenu(answerListCallback.questionListCallback.activity,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedText);
        } else {
            Log.i("checkedId", "data kosong");
        }
    }
}
