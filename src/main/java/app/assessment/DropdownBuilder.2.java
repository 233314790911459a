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
 * Builds a spinner over the answer texts on the UI thread and adds it with its question to the
 * current container.
 */
public class DropdownBuilder implements Runnable {
    public final AnswerCallback answerCallback;
    public final List answers;

    public DropdownBuilder(AnswerCallback answerCallback, List answerArrayList) {
        this.answerCallback = answerCallback;
        this.answers = answerArrayList;
    }

    @Override
    public void run() {
        try {
            this.answerCallback.refCallback.outer.activity.dropdownSpinner = new Spinner(this.answerCallback.refCallback.outer.activity);
            // The adapter wraps this list directly, so adding items to it later needs the
            // notifyDataSetChanged call below.
            this.answerCallback.refCallback.outer.activity.dropdownItems = new ArrayList<>();
            this.answerCallback.refCallback.outer.activity.dropdownAdapter = new ArrayAdapter<String>(
                    this.answerCallback.refCallback.outer.activity,
                    android.R.layout.simple_list_item_1,
                    this.answerCallback.refCallback.outer.activity.dropdownItems
            );


            // Tints the spinner background with the primary colour.
            this.answerCallback.refCallback.outer.activity.dropdownSpinner.getBackground().setColorFilter(this.answerCallback.refCallback.outer.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            this.answerCallback.refCallback.outer.activity.dropdownSpinner.setAdapter(this.answerCallback.refCallback.outer.activity.dropdownAdapter);

            for (int i1 = 0; i1 < answers.size(); i1++) {
                Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(i1)).getAnswer());
                this.answerCallback.refCallback.outer.activity.dropdownItems.add(((ClsGetRefAnswer) answers.get(i1)).getAnswer());
                // The same listener is set once per answer; only the last one stays on the
                // spinner.
                this.answerCallback.refCallback.outer.activity.dropdownSpinner.setOnItemSelectedListener(new DropdownSelectListener(this));

            }


            this.answerCallback.refCallback.outer.activity.dropdownAdapter.notifyDataSetChanged();

            this.answerCallback.refCallback.outer.activity.questionContainer.addView(answerCallback.questionView);
            this.answerCallback.refCallback.outer.activity.questionContainer.addView(this.answerCallback.refCallback.outer.activity.dropdownSpinner);

        } catch (Exception e) {
            ViewUtils.printStackAndLogError(e, "exceptionanswer");
        }
    }
}
