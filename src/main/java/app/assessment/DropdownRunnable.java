/*
 * Builds a dropdown answer widget: it creates a Spinner backed by an ArrayAdapter over a fresh
 * string list, tints the spinner background with the primary colour, and fills the list with each
 * answer's text. It then adds the question text and the spinner to the question layout held by its
 * RefAnswerCallback. The spinner, adapter and list are stored on the activity, so each run
 * replaces what a previous dropdown left there. Any exception goes to
 * ViewUtils.printStackAndLogError, and the remaining steps are skipped.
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

public class DropdownRunnable implements Runnable {
    public final RefAnswerCallback refAnswerCallback;
    public final List answers;

    public DropdownRunnable(RefAnswerCallback refAnswerCallback, List answers) {
        this.refAnswerCallback = refAnswerCallback;
        this.answers = answers;
    }

    /**
     * RefAnswerCallback hands this to runOnUiThread because it creates and attaches views.
     */
    @Override
    public void run() {
        try {
            refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.answerSpinner =
                    new Spinner(refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity);
            // The adapter wraps this list object itself, so items added to the list later appear
            // once the adapter is notified.
            refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.answerItems = new ArrayList<String>();
            refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.answerAdapter = new ArrayAdapter(
                    refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity,
                    android.R.layout.simple_list_item_1, refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.answerItems);

            // SRC_ATOP paints the primary colour only over the background's opaque pixels, keeping
            // the drawable's shape.
            refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.answerSpinner.getBackground().
                    setColorFilter(refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.
                                    getResources().getColor(R.color.colorPrimary),
                            PorterDuff.Mode.SRC_ATOP);

            refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.answerSpinner.setAdapter(
                    refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.answerAdapter);

            for (int i = 0; i < answers.size(); i++) {

                Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(i)).getAnswer());
                refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.answerItems.add(
                        ((ClsGetRefAnswer) answers.get(i)).getAnswer());
                refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.answerSpinner.setOnItemSelectedListener(
                        new DropdownItemSelectedListener(this));

            }

            // This call is needed because items were added to the list directly rather than
            // through the adapter's add method.
            refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.answerAdapter.notifyDataSetChanged();
            refAnswerCallback.questionLayout.addView(refAnswerCallback.questionView);
            refAnswerCallback.questionLayout.addView(
                    refAnswerCallback.refQuestionCallback.masterCallback.assessmentActivity.answerSpinner);
        } catch (Exception e) {
            ViewUtils.printStackAndLogError(e, "exceptionanswer");
        }
    }

}
