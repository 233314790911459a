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
 * Runnable that builds the dropdown spinner UI on the UI thread.
 */
public class DropdownBuilder implements Runnable {

    public final RefAnswerCallback answerCallback;
    public final List answers;

    public DropdownBuilder(RefAnswerCallback answerCallback, List answers) {
        this.answerCallback = answerCallback;
        this.answers = answers;
    }

    @Override
    public void run() {
        // Any exception while building the spinner is logged and the question is left without its
        // input.
        try {
            answerCallback.questionCallback.master.activity.answerSpinner =
                    new Spinner(answerCallback.questionCallback.master.activity);
            // The adapter is backed by answerItems itself, so adding to the list and calling
            // notifyDataSetChanged refreshes the spinner.
            answerCallback.questionCallback.master.activity.answerItems = new ArrayList<>();
            answerCallback.questionCallback.master.activity.answerAdapter =
                    new ArrayAdapter<>(answerCallback.questionCallback.master.activity,
                            android.R.layout.simple_list_item_1,
                            answerCallback.questionCallback.master.activity.answerItems);

            // SRC_ATOP tints only the opaque pixels of the spinner background with colorPrimary.
            answerCallback.questionCallback.master.activity.answerSpinner.getBackground()
                    .setColorFilter(answerCallback.questionCallback.master.activity
                            .getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            answerCallback.questionCallback.master.activity.answerSpinner
                    .setAdapter(answerCallback.questionCallback.master.activity.answerAdapter);

            for (int j = 0; j < answers.size(); j++) {
                Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(j)).getAnswer());
                answerCallback.questionCallback.master.activity.answerItems
                        .add(((ClsGetRefAnswer) answers.get(j)).getAnswer());
                // The same kind of listener is set once per answer; only the last one set stays,
                // and it is set even when answers is empty.
                answerCallback.questionCallback.master.activity.answerSpinner
                        .setOnItemSelectedListener(new DropdownSelectListener(DropdownBuilder.this));
            }
            answerCallback.questionCallback.master.activity.answerAdapter.notifyDataSetChanged();

            // The question text goes above the spinner; questionView must not already have a
            // parent or addView throws.
            answerCallback.questionCallback.master.activity.questionItemLayout.addView(answerCallback.questionView);
            answerCallback.questionCallback.master.activity.questionItemLayout.addView(answerCallback.questionCallback.master.activity.answerSpinner);

        } catch (Exception ex) {
            ViewUtils.printStackAndLogError(ex, "exceptionanswer");
        }
    }
}
