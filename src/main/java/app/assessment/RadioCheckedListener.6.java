package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.text.ViewUtils;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

/**
 * Stores the chosen radio button's text and loads level 2 with the question id taken from the
 * first answer.
 */
public class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
	public final RefAnswerCallback answerCallback;
	public final List answers;
	
	public RadioCheckedListener(RefAnswerCallback answerCallback,
			List answers) {
		this.answerCallback = answerCallback;
		this.answers = answers;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Compared with the group stored on the activity, which a later radio question replaces,
		// so changes in an older group are only logged.
		if (checkedId == answerCallback.refCallback.masterCallback.activity.radioGroup.getCheckedRadioButtonId()) {
			Log.i("checkedId", String.valueOf(checkedId));
			// findViewById searches the whole activity, so a duplicate id elsewhere could return a
			// view that is not this button.
			answerCallback.refCallback.masterCallback.activity.selectedRadioButton = (RadioButton) answerCallback.refCallback.masterCallback.activity.findViewById(checkedId);
			String selectedRbText = ViewUtils.logRadioText(answerCallback.refCallback.masterCallback.activity.selectedRadioButton, "selectedRbText");
			// The text field stays hidden and only keeps the answer for later reading.
			answerCallback.refCallback.masterCallback.activity.radioAnswerText.setVisibility(View.INVISIBLE);
			answerCallback.refCallback.masterCallback.activity.radioAnswerText.setText(selectedRbText);

			TangratAssesmentHarian.populateMenu12aLevel2(answerCallback.refCallback.masterCallback.activity, 
					((ClsGetRefAnswer)answers.get(0)).getId_question(), 
					selectedRbText);
		} else {
			Log.i("checkedId", "data kosong");
		}
	}

}
