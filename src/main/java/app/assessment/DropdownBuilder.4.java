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
 * Fills a spinner with the answer texts and attaches it under the question text. Must run on the
 * UI thread because it creates and attaches views.
 */
public class DropdownBuilder implements Runnable {
    public final RefAnswerCallback answerCallback;
    public final List answers;
    public DropdownBuilder(RefAnswerCallback answerCallback, List answers) {
        this.answerCallback = answerCallback;
        this.answers = answers;
    }

        @Override
        public void run() {
            try {
                answerCallback.refCallback.masterCallback.activity.answerSpinner = new Spinner(answerCallback.refCallback.masterCallback.activity);
                // The adapter wraps this list, so items added later show up once
                // notifyDataSetChanged runs.
                answerCallback.refCallback.masterCallback.activity.answerItems = new ArrayList<>();
                answerCallback.refCallback.masterCallback.activity.answerAdapter = new ArrayAdapter<>(answerCallback.refCallback.masterCallback.activity, android.R.layout.simple_list_item_1, answerCallback.refCallback.masterCallback.activity.answerItems);
                // The color filter is applied to the spinner's background drawable, which is then
                // tinted with colorPrimary.
                answerCallback.refCallback.masterCallback.activity.answerSpinner.getBackground().setColorFilter(answerCallback.refCallback.masterCallback.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                answerCallback.refCallback.masterCallback.activity.answerSpinner.setAdapter(answerCallback.refCallback.masterCallback.activity.answerAdapter);

                for (int i = 0; i < answers.size(); i++) {
                    Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(i)).getAnswer());
                    answerCallback.refCallback.masterCallback.activity.answerItems.add(((ClsGetRefAnswer) answers.get(i)).getAnswer());
                    // The listener is replaced on each pass, leaving one listener in the end. With
                    // no answers, no listener is set.
                    answerCallback.refCallback.masterCallback.activity.answerSpinner.setOnItemSelectedListener(new DropdownSelectionListener( this));


                }
                answerCallback.refCallback.masterCallback.activity.answerAdapter.notifyDataSetChanged();

                answerCallback.refCallback.masterCallback.activity.answerLayout.addView(answerCallback.parentView);
                answerCallback.refCallback.masterCallback.activity.answerLayout.addView(answerCallback.refCallback.masterCallback.activity.answerSpinner);

            } catch (Exception e) {
                // Any failure, such as a null background or a parentView that already has a
                // parent, is logged. The dropdown may then be left half built.
                ViewUtils.printStackAndLogError(e, "exceptionanswer");
            }
        }
    }
