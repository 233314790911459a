package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import app.text.ViewUtils;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

public class CheckboxCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Reference to the AnswerListCallback object which this listener is attached to.
     */
    public final AnswerListCallback answerListCallback;

    /**
     * Reference to the list of possible answers, represented as a List of objects.
     */
    public final List answers;


    /**
     * Constructs a new {@code CheckboxCheckedListener} with the specified {@code answerListCallback}
     * and {@code answers}.
     *
     * @param answerListCallback the {@link AnswerListCallback} instance associated with this listener
     * @param answers            the list of possible answers, represented as a generic {@link List}
     */
    public CheckboxCheckedListener(AnswerListCallback answerListCallback, List answers){
        this.answerListCallback = answerListCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            String selectedCheckboxText = ViewUtils.logButtonText(buttonView, "itemanswer");

            answerListCallback.questionListCallback.activity.checkboxSelectedView.setVisibility(View.INVISIBLE);
            answerListCallback.questionListCallback.activity.checkboxSelectedView.setText(selectedCheckboxText);
            TangratAssesmentHarian.populateMenu12aSubmenu(answerListCallback.questionListCallback.activity,
                    ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedCheckboxText);

        } else {
            Log.i("itemanswer", "kosong");
        }
    }
}
