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
 * Builds a spinner for a dropdown question on the UI thread and adds it under the question label.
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
            answerCallback.refQuestion.callback.activity.dropdownSpinner = new Spinner(answerCallback.refQuestion.callback.activity);
            // The list is handed to the adapter, so adding to it later and then calling
            // notifyDataSetChanged shows the items.
            answerCallback.refQuestion.callback.activity.dropdownItems = new ArrayList<>();
            answerCallback.refQuestion.callback.activity.dropdownAdapter = new ArrayAdapter<>(answerCallback.refQuestion.callback.activity, android.R.layout.simple_list_item_1, answerCallback.refQuestion.callback.activity.dropdownItems);
            // Tints the spinner background with the primary colour.
            answerCallback.refQuestion.callback.activity.dropdownSpinner.getBackground().setColorFilter(answerCallback.refQuestion.callback.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            answerCallback.refQuestion.callback.activity.dropdownSpinner.setAdapter(answerCallback.refQuestion.callback.activity.dropdownAdapter);

            for (int i = 0; i < answers.size(); i++) {
                Log.e("answerdropdown", ((ClsGetRefAnswer)answers.get(i)).getAnswer());
                answerCallback.refQuestion.callback.activity.dropdownItems.add(((ClsGetRefAnswer)answers.get(i)).getAnswer());
                // Set once per item but the same listener kind each time; only the last one stays.
                answerCallback.refQuestion.callback.activity.dropdownSpinner.setOnItemSelectedListener(new DropdownItemSelectedListener(this));
            }
            // Needed because items were added to the backing list after setAdapter.
            answerCallback.refQuestion.callback.activity.dropdownAdapter.notifyDataSetChanged();
            answerCallback.refQuestion.callback.activity.questionLayout.addView(answerCallback.questionView);
            answerCallback.refQuestion.callback.activity.questionLayout.addView(answerCallback.refQuestion.callback.activity.dropdownSpinner);
        } catch (Exception e){
            ViewUtils.printStackAndLogError(e, "exceptionanswer");
        }
    }
}
