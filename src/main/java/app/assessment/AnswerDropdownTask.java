/*
 * Builds a dropdown answer for one assessment question on the UI thread, where RefAnswerCallback
 * posts it through runOnUiThread. It replaces the activity's shared spinner, item list and adapter
 * with new ones and fills the list with each answer's text in reply order. It then adds the
 * question TextView, followed by the spinner, into that question's answer slot. A
 * DropdownSelectListener on the spinner reports the chosen item back to the activity.
 */
package app.assessment;

import android.graphics.PorterDuff;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.calnovik.onepama.R;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.ArrayList;
import java.util.List;
import app.assessment.AssessmentQuestionCallback.RefAnswerCallback;
import app.assessment.AssessmentQuestionCallback.DropdownSelectListener;
import app.text.ViewUtils;

public class AnswerDropdownTask implements Runnable {
    public final RefAnswerCallback answerCallback;
    public final List answers;

    public AnswerDropdownTask(RefAnswerCallback answerCallback, List answers) {
        this.answerCallback = answerCallback;
        this.answers = answers;
    }

    @Override
    public void run() {
        try {
            // The spinner, list and adapter are activity fields, so each dropdown question
            // replaces the earlier references; earlier spinners stay on screen, but the fields
            // point at the newest one.
            answerCallback.refQuestion.assessment.activity.answerSpinner = new Spinner(answerCallback.refQuestion.assessment.activity);
            answerCallback.refQuestion.assessment.activity.answerItems = new ArrayList();
            answerCallback.refQuestion.assessment.activity.answerAdapter = new ArrayAdapter(answerCallback.refQuestion.assessment.activity, android.R.layout.simple_list_item_1, answerCallback.refQuestion.assessment.activity.answerItems);
            answerCallback.refQuestion.assessment.activity.answerSpinner.getBackground().setColorFilter(answerCallback.refQuestion.assessment.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            answerCallback.refQuestion.assessment.activity.answerSpinner.setAdapter(answerCallback.refQuestion.assessment.activity.answerAdapter);
            for (int k = 0; k < answers.size(); k++) {
                Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(k)).getAnswer());
                answerCallback.refQuestion.assessment.activity.answerItems.add(((ClsGetRefAnswer) answers.get(k)).getAnswer());
                // attach listener to our spinner
                answerCallback.refQuestion.assessment.activity.answerSpinner.setOnItemSelectedListener(new DropdownSelectListener(this));
            }
            // The adapter was built over answerItems itself, so the additions above are already
            // its data; this call makes the spinner redraw with them.
            answerCallback.refQuestion.assessment.activity.answerAdapter.notifyDataSetChanged();
            answerCallback.answerLayout.addView(answerCallback.view);
            answerCallback.answerLayout.addView(answerCallback.refQuestion.assessment.activity.answerSpinner);
        }catch (Exception e){
            ViewUtils.printStackAndLogError(e, "exceptionanswer");
        }
    }
}
