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

public class DropdownAnswerBuilder implements Runnable{

    /**
     * A final reference to an instance of AnswerListCallback.
     */
    public final AnswerListCallback answerListCallback;

    /**
     * A final reference to a list of ClsGetRefAnswer objects.
     */
    public final List answers;

    /**
     * Creates a new instance of {@code DropdownAnswerBuilder} with the specified
     * {@code answerListCallback} and {@code answers}.
     *
     * @param answerListCallback the {@link AnswerListCallback} instance that received the answers
     * @param answers            the {@code answers} list, represented as a generic {@link List}.
     * @see #run()
     * @see #answerListCallback
     * @see #answers
     */
    public DropdownAnswerBuilder(AnswerListCallback answerListCallback, List answers){
        this.answerListCallback = answerListCallback;
        this.answers = answers;
    }

        /**
         * Builds the dropdown view from the answer model list.
         * The method creates a new spinner and an array adapter and adds each answer text
         * to the adapter's item list, setting the item selected listener on the spinner.
         * The adapter is then notified of the changes, and the question title and the spinner
         * are added to the current layout in the activity.
         */
        @Override
        public void run() {
            try{
                answerListCallback.questionListCallback.activity.dropdownSpinner = new Spinner(answerListCallback.questionListCallback.activity);
                answerListCallback.questionListCallback.activity.dropdownItems = new ArrayList<String>();
                answerListCallback.questionListCallback.activity.dropdownAdapter = new ArrayAdapter<String>(answerListCallback.questionListCallback.activity, android.R.layout.simple_list_item_1, answerListCallback.questionListCallback.activity.dropdownItems);
                answerListCallback.questionListCallback.activity.dropdownSpinner.getBackground().setColorFilter(answerListCallback.questionListCallback.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                answerListCallback.questionListCallback.activity.dropdownSpinner.setAdapter(answerListCallback.questionListCallback.activity.dropdownAdapter);

                for (int i = 0; i < answers.size(); i++) {
                    Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(i)).getAnswer());
                    answerListCallback.questionListCallback.activity.dropdownItems.add(((ClsGetRefAnswer) answers.get(i)).getAnswer());
                    answerListCallback.questionListCallback.activity.dropdownSpinner.setOnItemSelectedListener(new DropdownItemSelectedListener(this));
                }
                answerListCallback.questionListCallback.activity.dropdownAdapter.notifyDataSetChanged();

                    answerListCallback.questionListCallback.activity.currentLayout.addView(answerListCallback.titleView);
                    answerListCallback.questionListCallback.activity.currentLayout.addView(answerListCallback.questionListCallback.activity.dropdownSpinner);

            }catch(Exception e){
                ViewUtils.printStackAndLogError(e, "exceptionanswer");
            }
        }

}
