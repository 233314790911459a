package app.assessment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.calnovik.onepama.R;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

/**
 * Builds the spinner for a "dropdown" answer list; it is run on the UI thread because it creates
 * views and changes layouts.
 */
public class DropdownBuilder implements Runnable {
    public final RefAnswerCallback refAnswerCallback;
    public final List<ClsGetRefAnswer> refQues;

    public DropdownBuilder(RefAnswerCallback refAnswerCallback, List<ClsGetRefAnswer> refQues) {
        this.refAnswerCallback = refAnswerCallback;
        this.refQues = refQues;
    }

    @Override
    public void run() {
        try {
            int p;
            refAnswerCallback.refQuestionCallback.callback.activity.answerSpinner = new Spinner(refAnswerCallback.refQuestionCallback.callback.activity);
            // The adapter wraps this same list, so items added later appear once
            // notifyDataSetChanged is called.
            refAnswerCallback.refQuestionCallback.callback.activity.answerList = new ArrayList<String>();
            refAnswerCallback.refQuestionCallback.callback.activity.answerAdapter = new ArrayAdapter<String>(refAnswerCallback.refQuestionCallback.callback.activity,
                    android.R.layout.simple_list_item_1, refAnswerCallback.refQuestionCallback.callback.activity.answerList);

            Drawable drawable = refAnswerCallback.refQuestionCallback.callback.activity.answerSpinner.getBackground();

            int color = refAnswerCallback.refQuestionCallback.callback.activity.getResources().getColor(R.color.colorPrimary);
            // Tints the spinner's default background with the app's primary colour.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            refAnswerCallback.refQuestionCallback.callback.activity.answerSpinner.setAdapter(refAnswerCallback.refQuestionCallback.callback.activity.answerAdapter);

            for (p = 0; p < refQues.size(); p++) {
                Log.e("answerdropdown", refQues.get(p).getAnswer());
                refAnswerCallback.refQuestionCallback.callback.activity.answerList.add(refQues.get(p).getAnswer());
                // The same listener type is set on every pass; only the one set last stays active.
                refAnswerCallback.refQuestionCallback.callback.activity.answerSpinner.setOnItemSelectedListener(new DropdownSelectionListener(this));
            }

            refAnswerCallback.refQuestionCallback.callback.activity.answerAdapter.notifyDataSetChanged();
            refAnswerCallback.refQuestionCallback.callback.activity.questionContainer.addView(refAnswerCallback.questionView);
            refAnswerCallback.refQuestionCallback.callback.activity.questionContainer.addView(refAnswerCallback.refQuestionCallback.callback.activity.answerSpinner);
        } catch (Exception e) {
            ViewUtils.printStackAndLogError(e, "exceptionanswer");
        }
    }
}
