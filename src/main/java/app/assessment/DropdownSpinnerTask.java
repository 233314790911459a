/*
 * Runs on the UI thread to build a spinner for one dropdown question and add it, after the
 * question's text view, to the activity's answerContainer17. The spinner, its backing list and its
 * adapter are stored in activity fields, so each dropdown question replaces those references,
 * while earlier spinners keep their own adapter and list. DropdownItemSelectListener handles
 * selections and reaches the answers and activity back through this task.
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

import app.text.ViewUtils;

public class DropdownSpinnerTask implements Runnable {

    public final List answers;
    public final AnswerLoadCallback answerCallback;

    public DropdownSpinnerTask(AnswerLoadCallback answerCallback, List answers) {
        this.answerCallback = answerCallback;
        this.answers = answers;

    }

    @Override
    public void run() {

        try {

            this.answerCallback.questionCallback.callback.activity.dropdownSpinner = new Spinner(this.answerCallback.questionCallback.callback.activity);
            // The adapter is backed by this list, so answers added to it below show in the spinner
            // once the adapter is notified.
            this.answerCallback.questionCallback.callback.activity.dropdownItems = new ArrayList<>();
            this.answerCallback.questionCallback.callback.activity.dropdownAdapter = new ArrayAdapter<>(this.answerCallback.questionCallback.callback.activity,
                    android.R.layout.simple_list_item_1,
                    this.answerCallback.questionCallback.callback.activity.dropdownItems);

            // Tints the spinner's background with colorPrimary; SRC_ATOP keeps the drawable's
            // shape and replaces its color.
            this.answerCallback.questionCallback.callback.activity.dropdownSpinner.getBackground()
                    .setColorFilter(this.answerCallback.questionCallback.callback.activity.getResources().getColor(R.color.colorPrimary),
                            PorterDuff.Mode.SRC_ATOP);

            this.answerCallback.questionCallback.callback.activity.dropdownSpinner.setAdapter(this.answerCallback.questionCallback.callback.activity.dropdownAdapter);


            for (int i = 0; i < answers.size(); i++) {

                Log.e("answerdropdown", ((ClsGetRefAnswer) this.answers.get(i)).getAnswer());
                this.answerCallback.questionCallback.callback.activity.dropdownItems.add(((ClsGetRefAnswer) this.answers.get(i)).getAnswer());
                // Each call replaces the previous listener, so the spinner ends up with one
                // listener.
                this.answerCallback.questionCallback.callback.activity.dropdownSpinner.setOnItemSelectedListener(new DropdownItemSelectListener(this));
            }

            // Tells the adapter about the items added directly to its backing list.
            this.answerCallback.questionCallback.callback.activity.dropdownAdapter.notifyDataSetChanged();
            this.answerCallback.questionCallback.callback.activity.answerContainer17.addView(this.answerCallback.questionView);

            this.answerCallback.questionCallback.callback.activity.answerContainer17.addView(this.answerCallback.questionCallback.callback.activity.dropdownSpinner);
        } catch (Exception exception) {
            // Any exception stops the build and is only logged; if it happens before the addView
            // calls, neither the question text nor the spinner appears.
            ViewUtils.printStackAndLogError(exception, "exceptionanswer");
        }
    }
}
