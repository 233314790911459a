package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import app.text.ViewUtils;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

/**
 * Stores a checked box's text and loads level 2 for it; unchecking only logs and leaves the stored
 * text and level 2 unchanged.
 */
public class CheckboxCheckedListener implements CompoundButton.OnCheckedChangeListener {
	public final RefAnswerCallback answerCallback;
	public final List answers;
	
	public CheckboxCheckedListener(RefAnswerCallback answerCallback, List answers) {
		this.answerCallback = answerCallback;
		this.answers = answers;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			String str = ViewUtils.logButtonText(buttonView, "itemanswer");
			answerCallback.refCallback.masterCallback.activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
			// Each check overwrites checkboxAnswerText, so only the most recently checked box is
			// kept, not every selection.
			answerCallback.refCallback.masterCallback.activity.checkboxAnswerText.setText(str);
			TangratAssesmentHarian.populateMenu12aLevel2(answerCallback.refCallback.masterCallback.activity, 
					((ClsGetRefAnswer)answers.get(0)).getId_question(), 
					str);
		} else {
			Log.i("itemanswer", "kosong");
		}
	}

}
