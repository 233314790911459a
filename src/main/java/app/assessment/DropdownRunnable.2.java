package app.assessment;

import android.graphics.PorterDuff;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.calnovik.onepama.R;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the dropdown answer view; posted with runOnUiThread because the Retrofit callback that
 * creates it may run off the main thread.
 */
public class DropdownRunnable implements Runnable {
    public final RefAnswerCallback refAnswerCallback;
    public final List<ClsGetRefAnswer> answers;

    public DropdownRunnable(RefAnswerCallback refAnswerCallback, List<ClsGetRefAnswer> answers) {
        this.refAnswerCallback = refAnswerCallback;
        this.answers = answers;
    }

    @Override
    public void run() {
        // Any exception is logged and swallowed, so a bad answer list leaves this question without
        // a spinner instead of crashing.
        try {
            // Code to run on the main thread goes here
            refAnswerCallback.refQuestionCallback.masterCallback.activity.answerSpinner = new Spinner(refAnswerCallback.refQuestionCallback.masterCallback.activity);
            refAnswerCallback.refQuestionCallback.masterCallback.activity.answerItems = new ArrayList<>();
            refAnswerCallback.refQuestionCallback.masterCallback.activity.answerAdapter = new ArrayAdapter<>(refAnswerCallback.refQuestionCallback.masterCallback.activity, android.R.layout.simple_list_item_1, refAnswerCallback.refQuestionCallback.masterCallback.activity.answerItems);
            refAnswerCallback.refQuestionCallback.masterCallback.activity.answerSpinner.getBackground().setColorFilter(refAnswerCallback.refQuestionCallback.masterCallback.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            refAnswerCallback.refQuestionCallback.masterCallback.activity.answerSpinner.setAdapter(refAnswerCallback.refQuestionCallback.masterCallback.activity.answerAdapter);
            for (int j = 0; j < answers.size(); j++) {
                Log.e("answerdropdown", answers.get(j).getAnswer());
                refAnswerCallback.refQuestionCallback.masterCallback.activity.answerItems.add(answers.get(j).getAnswer());
                // The same listener type is set again on every pass; only the last instance stays,
                // and it behaves the same as the others.
                refAnswerCallback.refQuestionCallback.masterCallback.activity.answerSpinner.setOnItemSelectedListener(new DropdownItemSelectedListener(this));
            }
            // Items were added after setAdapter, so the adapter must be told to refresh or the
            // spinner stays empty.
            refAnswerCallback.refQuestionCallback.masterCallback.activity.answerAdapter.notifyDataSetChanged();
            // The question label is added before the spinner so it shows above it.
            refAnswerCallback.refQuestionCallback.masterCallback.activity.questionItemLayout.addView(refAnswerCallback.textView);
            refAnswerCallback.refQuestionCallback.masterCallback.activity.questionItemLayout.addView(refAnswerCallback.refQuestionCallback.masterCallback.activity.answerSpinner);
        } catch (Exception ex) {
            ViewUtils.logException(ex, "exceptionanswer");
        }
    }
}
