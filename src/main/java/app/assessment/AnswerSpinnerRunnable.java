/*
 * Builds the dropdown answer control for one question on the UI thread. RefAnswerCallback posts it
 * here with that question's non-empty answer list. It replaces the activity's spinner, item list
 * and adapter fields with fresh ones and fills the items from each answer's text. It then appends
 * the question's text view, followed by the spinner, to questionLayout19. Selections go to a
 * SpinnerItemSelectedListener, which reaches the activity back through this runnable.
 */
package app.assessment;

import android.graphics.PorterDuff;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.text.ViewUtils;
import com.calnovik.onepama.R;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.ArrayList;
import java.util.List;

public class AnswerSpinnerRunnable implements Runnable {
    public final Menu19QuestionCallback.RefAnswerCallback parent;
    /**
     * Raw list of ClsGetRefAnswer objects, cast one element at a time when read; a failed cast
     * ends in the catch below.
     */
    public final List answers;

    public AnswerSpinnerRunnable(Menu19QuestionCallback.RefAnswerCallback parent, List answers) {
        this.parent = parent;
        this.answers = answers;
    }

    @Override
    public void run() {
        try {
            parent.parent.callback.assessment.answerSpinner = new Spinner(parent.parent.callback.assessment);
            parent.parent.callback.assessment.answerSpinnerItems = new ArrayList<String>();
            // The adapter keeps the item list it is given as its backing data, so answers added to
            // that list later show once the adapter is notified.
            parent.parent.callback.assessment.answerSpinnerAdapter = new ArrayAdapter<String>(parent.parent.callback.assessment,
                    android.R.layout.simple_list_item_1,
                    parent.parent.callback.assessment.answerSpinnerItems);
            parent.parent.callback.assessment.answerSpinner.getBackground().setColorFilter(parent.parent.callback.assessment.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

            parent.parent.callback.assessment.answerSpinner.setAdapter(parent.parent.callback.assessment.answerSpinnerAdapter);
            // The listener is set again on every pass and each new one replaces the last; all of
            // them point to this runnable.
            for (int j = 0; j < answers.size(); j++) {
                ClsGetRefAnswer clsGetRefAnswer = (ClsGetRefAnswer) answers.get(j);
                Log.e("answerdropdown", clsGetRefAnswer.getAnswer());
                parent.parent.callback.assessment.answerSpinnerItems.add(clsGetRefAnswer.getAnswer());
                parent.parent.callback.assessment.answerSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));
            }

            // Items went straight into the backing list rather than through the adapter, so the
            // adapter has to be told before the spinner shows them.
            parent.parent.callback.assessment.answerSpinnerAdapter.notifyDataSetChanged();

            // The question text goes in above its spinner, and both are appended after whatever
            // questionLayout19 already holds from other questions.
            parent.parent.callback.assessment.questionLayout19.addView(parent.questionView);
            parent.parent.callback.assessment.questionLayout19.addView(parent.parent.callback.assessment.answerSpinner);
        } catch (Exception e) {
            // A failure is only logged, so if it happens before the two views are added, this
            // question stays off the screen.
            ViewUtils.printStackAndLogError(e, "exceptionanswer");
        }
    }
}
