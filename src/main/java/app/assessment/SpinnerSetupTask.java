/*
 * Builds the spinner for a dropdown question. It creates a spinner, a list and an adapter, and
 * stores all three in the activity's shared fields. It then fills the list from the answers and
 * adds the question text and the spinner to the current container. Selections go to
 * SpinnerSelectListener, which reads the answers kept here.
 */
package app.assessment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.ArrayList;
import java.util.List;

// Builds the dropdown answer spinner; run on the UI thread
public class SpinnerSetupTask implements Runnable {
    /**
     * Answer stage that produced this task; it supplies the question view and, through its
     * parents, the activity.
     */
    public final Menu12Level1Callback.RefAnswerCallback refAnswerCallback;
    /**
     * Answers of one dropdown question, known to be non-empty because the answer stage checks that
     * before creating the task.
     */
    public final List answers;

    public SpinnerSetupTask(Menu12Level1Callback.RefAnswerCallback refAnswerCallback, List answers) {
        this.refAnswerCallback = refAnswerCallback;
        this.answers = answers;
    }

    @Override
    public void run() {
        // Any exception is logged and swallowed; if it comes before the two addView calls, the
        // question shows neither text nor spinner.
        try {
            // Each dropdown question replaces answerSpinner, answerItems and answerAdapter on the
            // activity, so those fields describe only the latest one.
            refAnswerCallback.refQuestionCallback.parent.activity.answerSpinner = 
                new Spinner(refAnswerCallback.refQuestionCallback.parent.activity);
            refAnswerCallback.refQuestionCallback.parent.activity.answerItems = new ArrayList<>();
            refAnswerCallback.refQuestionCallback.parent.activity.answerAdapter = 
                new ArrayAdapter<>(refAnswerCallback.refQuestionCallback.parent.activity, 
                    android.R.layout.simple_list_item_1, refAnswerCallback.refQuestionCallback.parent.activity.answerItems);
            
            // The spinner's background is tinted with colorPrimary using SRC_ATOP, which keeps the
            // drawable's shape and replaces its colour.
            Drawable drawable = refAnswerCallback.refQuestionCallback.parent.activity.answerSpinner.getBackground();
            drawable.setColorFilter(
                refAnswerCallback.refQuestionCallback.parent.activity.getResources().getColor(R.color.colorPrimary), 
                PorterDuff.Mode.SRC_ATOP);
            refAnswerCallback.refQuestionCallback.parent.activity.answerSpinner.setAdapter(
                refAnswerCallback.refQuestionCallback.parent.activity.answerAdapter);

            int index = 0;
            // Items go into the list the adapter already wraps, so the adapter needs the notify
            // call below to show them; the listener is set again on every pass, leaving one.
            while (index < answers.size()) {
                Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(index)).getAnswer());
                refAnswerCallback.refQuestionCallback.parent.activity.answerItems.add(
                    ((ClsGetRefAnswer) answers.get(index)).getAnswer());
                refAnswerCallback.refQuestionCallback.parent.activity.answerSpinner.setOnItemSelectedListener(
                    new SpinnerSelectListener(this));
                index++;
            }

            refAnswerCallback.refQuestionCallback.parent.activity.answerAdapter.notifyDataSetChanged();
            refAnswerCallback.refQuestionCallback.parent.activity.questionAnswerLayout.addView(refAnswerCallback.questionView);
            refAnswerCallback.refQuestionCallback.parent.activity.questionAnswerLayout.addView(refAnswerCallback.refQuestionCallback.parent.activity.answerSpinner);
        } catch (Exception e) {
            ViewUtils.printStackAndLogError(e, "exceptionanswer");
        }
    }
}
