/*
 * Creates a new spinner, item list and adapter, stores them in the activity's shared fields, and
 * fills the list with each answer's text. After the change is signalled, the question text and
 * then the spinner are added to the layout the answer callback captured. Any exception is logged
 * and not thrown.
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

/**
 * Builds a spinner for dropdown answers; it runs on the UI thread and adds the question text and
 * the spinner to its answer callback's questionItemLayout. Its answer callback is the one of menu 15's submenu step
 * (Menu15SubmenuCallback.RefAnswerCallback).
 */
public class DropdownBuilderRunnable implements Runnable {
    public final Menu15SubmenuCallback.RefAnswerCallback refAnswer;
    public final List answers;

    public DropdownBuilderRunnable(final Menu15SubmenuCallback.RefAnswerCallback refAnswer, final List answers) {
        this.refAnswer = refAnswer;
        this.answers = answers;
    }

    @Override
    public void run() {
        try {
            // Each run overwrites the activity's spinner, item list and adapter fields, so a later
            // dropdown question replaces what an earlier one left there.
            refAnswer.refQuestion.master.activity.answerSpinner = new Spinner(refAnswer.refQuestion.master.activity);
            refAnswer.refQuestion.master.activity.answerItems = new ArrayList<>();
            // The adapter is backed by the same list object the loop fills, so adding to
            // answerItems and calling notifyDataSetChanged is enough to show the entries.
            refAnswer.refQuestion.master.activity.answerAdapter = new ArrayAdapter<>(refAnswer.refQuestion.master.activity,
                    android.R.layout.simple_list_item_1, refAnswer.refQuestion.master.activity.answerItems);
            // SRC_ATOP tints only the drawn pixels of the spinner background with the primary
            // colour.
            refAnswer.refQuestion.master.activity.answerSpinner.getBackground().setColorFilter(refAnswer.refQuestion.master.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            refAnswer.refQuestion.master.activity.answerSpinner.setAdapter(refAnswer.refQuestion.master.activity.answerAdapter);
            // Each element is cast to ClsGetRefAnswer, so any other element type throws
            // ClassCastException, which is caught below before either view is added. Each pass
            // sets a new selection listener, and only the last one stays on the spinner.
            for (int i = 0; i < answers.size(); i++) {
                final String answer = ((ClsGetRefAnswer) answers.get(i)).getAnswer();
                Log.e("answerdropdown", answer);
                refAnswer.refQuestion.master.activity.answerItems.add(answer);
                refAnswer.refQuestion.master.activity.answerSpinner.setOnItemSelectedListener(new DropdownSelectionListener(this));
            }
            refAnswer.refQuestion.master.activity.answerAdapter.notifyDataSetChanged();
            // The text view goes in before the spinner, so the question label sits above its
            // choices.
            refAnswer.questionItemLayout.addView(this.refAnswer.textView);
            refAnswer.questionItemLayout.addView(refAnswer.refQuestion.master.activity.answerSpinner);
        } catch (Exception e) {
            // A failure here, such as a bad cast or adding a view that already has a parent, ends
            // the run. The views added before the failure stay in place.
            ViewUtils.printStackAndLogError(e, "exceptionanswer");
        }
    }
}
