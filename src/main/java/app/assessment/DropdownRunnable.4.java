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
 * Builds a Spinner for a dropdown question. The spinner, its item list and its adapter are all
 * stored on the activity, replacing any earlier dropdown's.
 */
public class DropdownRunnable implements Runnable {
    public final RefAnswerCallback answerCallback;
    public final List answers;

    public DropdownRunnable(RefAnswerCallback answerCallback, List answers) {
        this.answerCallback = answerCallback;
        this.answers = answers;
    }

    @Override
    public void run() {
        try {
            answerCallback.questionCallback.masterCallback.activity.answerSpinner = new Spinner(answerCallback.questionCallback.masterCallback.activity);
            answerCallback.questionCallback.masterCallback.activity.dropdownItems = new ArrayList<>();
            // The adapter is backed by dropdownItems, so items added below appear once
            // notifyDataSetChanged runs.
            answerCallback.questionCallback.masterCallback.activity.dropdownAdapter = new ArrayAdapter<>(answerCallback.questionCallback.masterCallback.activity, android.R.layout.simple_list_item_1, answerCallback.questionCallback.masterCallback.activity.dropdownItems);
            answerCallback.questionCallback.masterCallback.activity.answerSpinner.getBackground().setColorFilter(answerCallback.questionCallback.masterCallback.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            answerCallback.questionCallback.masterCallback.activity.answerSpinner.setAdapter(answerCallback.questionCallback.masterCallback.activity.dropdownAdapter);
            for (int i = 0; i < answers.size(); i++) {
                Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(i)).getAnswer());
                answerCallback.questionCallback.masterCallback.activity.dropdownItems.add(((ClsGetRefAnswer) answers.get(i)).getAnswer());
                // The listener is set once per answer, but only the last one stays. None is set
                // when there are no answers.
                answerCallback.questionCallback.masterCallback.activity.answerSpinner.setOnItemSelectedListener(new DropdownSelectListener(this));
            }
            answerCallback.questionCallback.masterCallback.activity.dropdownAdapter.notifyDataSetChanged();
            answerCallback.questionCallback.masterCallback.activity.questionLayout.addView(answerCallback.questionView);
            answerCallback.questionCallback.masterCallback.activity.questionLayout.addView(answerCallback.questionCallback.masterCallback.activity.answerSpinner);
        } catch (Exception exception) {
            ViewUtils.printStackAndLogError(exception, "exceptionanswer");
        }
    }
}
