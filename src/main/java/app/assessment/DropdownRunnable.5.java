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
 * Builds the dropdown spinner on the UI thread and fills its adapter from the answer list.
 */
public class DropdownRunnable implements Runnable {
    public final RefAnswerCallback answerCallback;
    public final List<ClsGetRefAnswer> answers;
    public DropdownRunnable(RefAnswerCallback callback, List<ClsGetRefAnswer> responses){
        this.answerCallback = callback;
        this.answers = responses;
    }
    @Override
    public void run() {
        try {
            answerCallback.refQuestion.callback.activity.dropdownSpinner = new Spinner(answerCallback.refQuestion.callback.activity);
            // The adapter is backed by this list, so items are added to the list directly and
            // notifyDataSetChanged is called once they are all in.
            answerCallback.refQuestion.callback.activity.dropdownItems = new ArrayList<String>();
            answerCallback.refQuestion.callback.activity.dropdownAdapter = new ArrayAdapter<String>(answerCallback.refQuestion.callback.activity, android.R.layout.simple_list_item_1,
                    answerCallback.refQuestion.callback.activity.dropdownItems);

            // Change the spinner's color
            answerCallback.refQuestion.callback.activity.dropdownSpinner.getBackground().setColorFilter(answerCallback.refQuestion.callback.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            answerCallback.refQuestion.callback.activity.dropdownSpinner.setAdapter(answerCallback.refQuestion.callback.activity.dropdownAdapter);

            for (int j = 0; j < answers.size(); j++) {

                Log.e("answerdropdown", answers.get(j).getAnswer());
                answerCallback.refQuestion.callback.activity.dropdownItems.add(answers.get(j).getAnswer());
                // The listener is set again on every item; only the last one stays, and it is
                // never set if the list is empty.
                answerCallback.refQuestion.callback.activity.dropdownSpinner.setOnItemSelectedListener(new DropdownItemSelectedListener(this));
            }
            // If the adapter is not notified, the spinner would keep showing the list as empty.
            answerCallback.refQuestion.callback.activity.dropdownAdapter.notifyDataSetChanged();

            answerCallback.refQuestion.callback.activity.questionLayout.addView(answerCallback.textView);
            answerCallback.refQuestion.callback.activity.questionLayout.addView(answerCallback.refQuestion.callback.activity.dropdownSpinner);
        } catch (Exception e){
            // An exception here means the label and spinner are not added, so the question does
            // not appear.
            ViewUtils.printStackAndLogError(e,"exceptionanswer");
        }
    }
}
