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
 * Runs on the UI thread. It builds a spinner from the answer texts and appends the question text
 * and the spinner to the current questionLayout.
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

            answerCallback.questionCallback.masterCallback.assessment.dropdownSpinner =
                    new Spinner(answerCallback.questionCallback.masterCallback.assessment);

            // The adapter is backed by this same list, so adding to it and then calling
            // notifyDataSetChanged fills the spinner.
            answerCallback.questionCallback.masterCallback.assessment.dropdownItems = new ArrayList<String>();

            answerCallback.questionCallback.masterCallback.assessment.dropdownAdapter =
                    new ArrayAdapter<String>(answerCallback.questionCallback.masterCallback.assessment,
                            android.R.layout.simple_list_item_1, answerCallback.questionCallback
                            .masterCallback.assessment.dropdownItems);

            // getResources().getColor(int) is deprecated since API 23 but still returns the color.
            answerCallback.questionCallback.masterCallback.assessment
                    .dropdownSpinner.getBackground().setColorFilter(answerCallback.questionCallback
                            .masterCallback.assessment.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

            answerCallback.questionCallback.masterCallback.assessment
                    .dropdownSpinner.setAdapter(answerCallback.questionCallback.masterCallback.assessment.dropdownAdapter);

            for (int j = 0; j < answers.size(); j++) {

                Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(j)).getAnswer());
                answerCallback.questionCallback.masterCallback.assessment.dropdownItems.add(((ClsGetRefAnswer) answers.get(j)).getAnswer());
                // The listener is replaced on each pass, so a single instance stays set. A spinner
                // selects position 0 on layout, so onItemSelected can fire without a user tap.
                answerCallback.questionCallback.masterCallback.assessment.dropdownSpinner
                        .setOnItemSelectedListener(new DropdownItemListener(this));
            }
            answerCallback.questionCallback.masterCallback.assessment
                    .dropdownAdapter.notifyDataSetChanged();
            answerCallback.questionCallback.masterCallback.assessment.questionLayout.addView(answerCallback.questionView);
            answerCallback.questionCallback.masterCallback.assessment
                    .questionLayout.addView(answerCallback.questionCallback.masterCallback.assessment.dropdownSpinner);

        } catch (Exception ex) {
            // Any exception, including a view that already has a parent, is logged, and the
            // spinner may end up partly attached.
            ViewUtils.printStackAndLogError(ex, "exceptionanswer");
        }
    }

}
