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

/**
 * Builds the spinner for a "dropdown" answer list. It runs on the UI thread, posted by
 * RefAnswerCallback.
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
            // The shared spinner, items and adapter fields on the activity are replaced each time.
            // If several dropdown questions arrive, those fields end up pointing at the last one
            // built.
            answerCallback.questionCallback.parent.assessment.dropdownSpinner = new Spinner(answerCallback.questionCallback.parent.assessment);
            answerCallback.questionCallback.parent.assessment.dropdownItems = new ArrayList<>();
            answerCallback.questionCallback.parent.assessment.dropdownAdapter = new ArrayAdapter<>(answerCallback.questionCallback.parent.assessment, android.R.layout.simple_list_item_1, answerCallback.questionCallback.parent.assessment.dropdownItems);
            answerCallback.questionCallback.parent.assessment.dropdownSpinner.getBackground().setColorFilter(answerCallback.questionCallback.parent.assessment.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            answerCallback.questionCallback.parent.assessment.dropdownSpinner.setAdapter(answerCallback.questionCallback.parent.assessment.dropdownAdapter);

            for (int i = 0; i < answers.size(); i++) {
                String s = ((ClsGetRefAnswer) answers.get(i)).getAnswer();
                Log.e("answerdropdown", s);
                answerCallback.questionCallback.parent.assessment.dropdownItems.add(((ClsGetRefAnswer) answers.get(i)).getAnswer());
                // The same listener is set again on every pass, so only one listener is ever
                // attached. An empty list attaches none.
                answerCallback.questionCallback.parent.assessment.dropdownSpinner.setOnItemSelectedListener(new DropdownItemSelectedListener(this));
            }
            // Items were added to the backing list directly, so the adapter must be told about the
            // change.
            answerCallback.questionCallback.parent.assessment.dropdownAdapter.notifyDataSetChanged();
            // The question label goes first so it sits above its spinner.
            answerCallback.questionCallback.parent.assessment.answerContainer.addView(answerCallback.questionView);

            answerCallback.questionCallback.parent.assessment.answerContainer.addView(answerCallback.questionCallback.parent.assessment.dropdownSpinner);
        } catch (Exception e) {
            ViewUtils.printStackAndLogError(e, "exceptionanswer");
        }
    }
}
