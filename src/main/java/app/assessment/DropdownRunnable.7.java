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
 * Builds a spinner on the UI thread, fills it with the answer texts and appends it under the
 * question label.
 */
public class DropdownRunnable implements Runnable {
    public final AnswerListCallback outer;
    public final List answers;

    public DropdownRunnable(AnswerListCallback callback, List answerList) {
        outer = callback;
        answers = answerList;
    }

    @Override
    public void run() {
        try {
            outer.outer.outer.activity.dropdownSpinner = new Spinner(outer.outer.outer.activity);
            outer.outer.outer.activity.dropdownItems = new ArrayList<String>();
            // The adapter is backed by dropdownItems, so adding to that list and calling
            // notifyDataSetChanged updates the spinner.
            outer.outer.outer.activity.dropdownAdapter = new ArrayAdapter<String>(outer.outer.outer.activity, android.R.layout.simple_list_item_1, outer.outer.outer.activity.dropdownItems);
            outer.outer.outer.activity.dropdownSpinner.getBackground().setColorFilter(outer.outer.outer.activity.getResources()
                    .getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            outer.outer.outer.activity.dropdownSpinner.setAdapter(outer.outer.outer.activity.dropdownAdapter);
            for (int j = 0; j < answers.size(); j++) {
                Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(j)).getAnswer());
                outer.outer.outer.activity.dropdownItems.add(((ClsGetRefAnswer) answers.get(j)).getAnswer());
                // Reassigned on every pass with an equivalent listener; only the last one stays.
                outer.outer.outer.activity.dropdownSpinner.setOnItemSelectedListener(new DropdownItemSelectedListener(DropdownRunnable.this));
            }
            // Required because items were added to the backing list after setAdapter.
            outer.outer.outer.activity.dropdownAdapter.notifyDataSetChanged();
            outer.outer.outer.activity.questionLayout.addView(outer.questionView);
            outer.outer.outer.activity.questionLayout.addView(outer.outer.outer.activity.dropdownSpinner);
        } catch (Exception e) {
            ViewUtils.printStackAndLogError(e, "exceptionanswer");
        }
    }
}
