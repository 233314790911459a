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
 * Builds the dropdown on the UI thread. The activity's shared dropdownSpinner, dropdownItems and
 * dropdownAdapter are replaced each time, so a second dropdown question takes over these fields.
 */
public class DropdownSetupRunnable implements Runnable {
    public final RefAnswerCallback refAnswerCallback;
    public final List answers;


    public DropdownSetupRunnable(RefAnswerCallback refAnswerCallback, List answers) {
        this.refAnswerCallback = refAnswerCallback;
        this.answers = answers;
    }


    @Override
    public void run() {
        try {
            // The adapter is backed by dropdownItems, so items added to that list appear only
            // after notifyDataSetChanged.
            refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownSpinner = new Spinner(refAnswerCallback.refQuestionCallback.masterCallback.activity);                              refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownItems = new ArrayList<>();                              refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownAdapter = new ArrayAdapter<>(refAnswerCallback.refQuestionCallback.masterCallback.activity, android.R.layout.simple_list_item_1, refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownItems);                              refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownSpinner.getBackground().setColorFilter(refAnswerCallback.refQuestionCallback.masterCallback.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);                              refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownSpinner.setAdapter(refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownAdapter);
            for (int i = 0; i < answers.size(); i++) {
                Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(i)).getAnswer());
                // The listener is set again on each pass of the loop. Each new one replaces the
                // last, so the net effect is one listener.
                refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownItems.add(((ClsGetRefAnswer) answers.get(i)).getAnswer());               refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownSpinner.setOnItemSelectedListener(new DropdownItemSelectedListener(this));
            }
            // Without this, the spinner would show the empty state the adapter had when it was
            // made.
            refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownAdapter.notifyDataSetChanged();
            // The question text goes in first so that it shows above its spinner.
            refAnswerCallback.refQuestionCallback.masterCallback.activity.answerLayout.addView(refAnswerCallback.questionView);                              refAnswerCallback.refQuestionCallback.masterCallback.activity.answerLayout.addView(refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownSpinner);
        } catch (Exception e) {
            // Any failure, such as a non-ClsGetRefAnswer element, is logged, and no view for this
            // question is added.
            ViewUtils.printStackAndLogError(e, "exceptionanswer");
        }

    }

}
