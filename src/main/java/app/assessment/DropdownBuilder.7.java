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
 * Builds a spinner from the answer texts and adds it below the question text; runs on the UI
 * thread.
 */
public class DropdownBuilder implements Runnable {
    public final RefAnswerCallback parent;
    public final List answers;

    public DropdownBuilder(RefAnswerCallback parent, List answers) {
        this.parent = parent;
        this.answers = answers;
    }

    @Override
    public void run() {
        try {
            parent.parent.parent.activity.answerSpinner = new Spinner(parent.parent.parent.activity);
            parent.parent.parent.activity.answerItems = new ArrayList<>();
            parent.parent.parent.activity.answerAdapter = new ArrayAdapter<>(parent.parent.parent.activity,
                    android.R.layout.simple_list_item_1, parent.parent.parent.activity.answerItems);
            // getColor(int) is deprecated; the background may be null, and any exception is caught
            // below.
            parent.parent.parent.activity.answerSpinner.getBackground().setColorFilter(
                    parent.parent.parent.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            parent.parent.parent.activity.answerSpinner.setAdapter(parent.parent.parent.activity.answerAdapter);

            for (int i = 0; i < answers.size(); i++) {
                Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(i)).getAnswer());
                parent.parent.parent.activity.answerItems.add(((ClsGetRefAnswer) answers.get(i)).getAnswer());
                // The listener is replaced on each pass, so only one stays; an empty list leaves
                // the spinner with no listener.
                parent.parent.parent.activity.answerSpinner.setOnItemSelectedListener(new DropdownSelectListener(this));
            }
            // Items are added after the adapter was created, so it must be notified before the
            // spinner shows them.
            parent.parent.parent.activity.answerAdapter.notifyDataSetChanged();
            parent.parent.parent.activity.questionLayout.addView(parent.view);
            parent.parent.parent.activity.questionLayout.addView(parent.parent.parent.activity.answerSpinner);

        } catch (Exception e) {
            // A failure logs and skips the question and spinner; earlier views stay attached.
            ViewUtils.printStackAndLogError(e, "exceptionanswer");
        }
    }
}
