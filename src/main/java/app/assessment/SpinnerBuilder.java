/*
 * Runs on the UI thread for a dropdown answer: builds a spinner over a fresh string list, fills it
 * with each answer's text, and appends the question view and the spinner to the activity's
 * answerLayout. The spinner, adapter and item list are stored on the activity, replacing any from
 * an earlier dropdown. Any exception is logged and ends the build early.
 */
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

public class SpinnerBuilder implements Runnable {
    public final List answers;
    public final Menu15Level1Callback.RefAnswerCallback outer;

    public SpinnerBuilder(Menu15Level1Callback.RefAnswerCallback outer, List answers) {
        this.outer = outer;
        this.answers = answers;
    }

    @Override
    public void run() {
        try {


            outer.outer.outer.activity.answerSpinner = new Spinner(outer.outer.outer.activity);
            outer.outer.outer.activity.spinnerItems = new ArrayList<>();
            // The adapter wraps spinnerItems itself, so adding to that list and then calling
            // notifyDataSetChanged is how the answers reach the spinner.
            outer.outer.outer.activity.spinnerAdapter = new ArrayAdapter<String>(outer.outer.outer.activity, android.R.layout.simple_list_item_1, outer.outer.outer.activity.spinnerItems);
            outer.outer.outer.activity.answerSpinner.getBackground().setColorFilter(outer.outer.outer.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            outer.outer.outer.activity.answerSpinner.setAdapter(outer.outer.outer.activity.spinnerAdapter);
            for (int i = 0; i < answers.size(); i++) {
                Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(i)).getAnswer());
                outer.outer.outer.activity.spinnerItems.add(((ClsGetRefAnswer) answers.get(i)).getAnswer());
                // Setting the listener inside the loop leaves only the last one in place; every
                // listener refers to this builder and its answers.
                outer.outer.outer.activity.answerSpinner.setOnItemSelectedListener(new Menu15Level1Callback.SpinnerSelectListener(this));

            }

            outer.outer.outer.activity.spinnerAdapter.notifyDataSetChanged();

            outer.outer.outer.activity.answerLayout.addView(outer.questionView);
            outer.outer.outer.activity.answerLayout.addView(outer.outer.outer.activity.answerSpinner);
        } catch (Exception e) {
            ViewUtils.printStackAndLogError(e, "exceptionanswer");
        }
    }
}
