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

/**
 * Builds the spinner for a dropdown answer list on the UI thread and attaches it with its question
 * label.
 */
public class DropdownRunnable implements Runnable {

    public final AnswerCallback answerCallback;
    public final List answers;

    public DropdownRunnable(AnswerCallback answerCallback, List answers) {
        this.answerCallback = answerCallback;
        this.answers = answers;
    }

    @Override
    public void run() {
        try {
            // Spinner, item list and adapter are kept on the activity, so a second dropdown
            // question replaces the first one's references.
            answerCallback.questionCallback.callback.activity.answerSpinner = new Spinner(answerCallback.questionCallback.callback.activity);
            answerCallback.questionCallback.callback.activity.answerItems = new ArrayList<String>();
            answerCallback.questionCallback.callback.activity.answerAdapter = new ArrayAdapter<String>(
                    answerCallback.questionCallback.callback.activity,
                    android.R.layout.simple_list_item_1,
                    answerCallback.questionCallback.callback.activity.answerItems
            );
            // getColor(int) on Resources is deprecated from API 23 but still returns the colour.
            answerCallback.questionCallback.callback.activity.answerSpinner.getBackground().setColorFilter(answerCallback.questionCallback.callback.activity.getResources().getColor(
                    R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            answerCallback.questionCallback.callback.activity.answerSpinner.setAdapter(answerCallback.questionCallback.callback.activity.answerAdapter);
            // Setting the listener inside the loop replaces it each pass; the net effect is one
            // listener.
            for (int i = 0; i < answers.size(); i++) {
                Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(i)).getAnswer());
                answerCallback.questionCallback.callback.activity.answerItems.add(((ClsGetRefAnswer) answers.get(i)).getAnswer());
                answerCallback.questionCallback.callback.activity.answerSpinner.setOnItemSelectedListener(new SpinnerItemListener(this));
            }
            // The items were added after the adapter was made, so the spinner only shows them
            // after this notify.
            answerCallback.questionCallback.callback.activity.answerAdapter.notifyDataSetChanged();
            answerCallback.questionCallback.callback.activity.questionItemLayout.addView(answerCallback.view);
            answerCallback.questionCallback.callback.activity.questionItemLayout.addView(answerCallback.questionCallback.callback.activity.answerSpinner);
        } catch (Exception e) {
            ViewUtils.printStackAndLogError(e, "exceptionanswer");
        }
    }
}
