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
 * Builds the answer spinner on the UI thread, keeping the spinner, list and adapter in activity
 * fields that each new dropdown overwrites.
 */
public class DropdownBuilderRunnable implements Runnable {
	public final RefAnswerCallback answerCallback;
	public final List answers;
	
	public DropdownBuilderRunnable(RefAnswerCallback answerCallback, List answers) {
		this.answerCallback = answerCallback;
		this.answers = answers;
	}
	
	@Override
	public void run() {
		try {
			answerCallback.refCallback.masterCallback.activity.answerSpinner = new Spinner(answerCallback.refCallback.masterCallback.activity);
			answerCallback.refCallback.masterCallback.activity.answerList = new ArrayList<String>();
			// The adapter wraps answerList itself, so the adds below show only after
			// notifyDataSetChanged.
			answerCallback.refCallback.masterCallback.activity.answerAdapter = new ArrayAdapter<String>(answerCallback.refCallback.masterCallback.activity, 
					android.R.layout.simple_list_item_1, answerCallback.refCallback.masterCallback.activity.answerList);

			answerCallback.refCallback.masterCallback.activity.answerSpinner.getBackground()
					.setColorFilter(answerCallback.refCallback.masterCallback.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
			answerCallback.refCallback.masterCallback.activity.answerSpinner.setAdapter(answerCallback.refCallback.masterCallback.activity.answerAdapter);
			for (int i = 0; i < answers.size(); i++) {
				Log.e("answerdropdown", ((ClsGetRefAnswer)answers.get(i)).getAnswer());
				answerCallback.refCallback.masterCallback.activity.answerList.add(((ClsGetRefAnswer)answers.get(i)).getAnswer());
				// Setting the listener inside the loop only replaces it each pass; for an empty
				// list none is set.
				answerCallback.refCallback.masterCallback.activity.answerSpinner.setOnItemSelectedListener(new DropdownItemSelectListener(this));
			}
			answerCallback.refCallback.masterCallback.activity.answerAdapter.notifyDataSetChanged();

			answerCallback.refCallback.masterCallback.activity.questionLayout.addView(answerCallback.questionView);
			answerCallback.refCallback.masterCallback.activity.questionLayout.addView(answerCallback.refCallback.masterCallback.activity.answerSpinner);
			
		} catch (Exception e) {
			ViewUtils.printStackAndLogError(e, "exceptionanswer");
		}
	}

}
