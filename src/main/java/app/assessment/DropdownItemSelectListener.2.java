package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

/**
 * Reacts to a spinner selection by storing the chosen text in the hidden dropdownAnswerText and
 * loading level 2 for it.
 */
public class DropdownItemSelectListener implements AdapterView.OnItemSelectedListener {
	public final DropdownBuilderRunnable dropdownRunnable;

	public DropdownItemSelectListener(DropdownBuilderRunnable dropdownRunnable) {
		this.dropdownRunnable = dropdownRunnable;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// A Spinner fires this once for its first item when it is laid out, so level 2 loads
		// without any user choice.
		Object selectedItem = parent.getItemAtPosition(position);
		Log.e("itemanswer", selectedItem.toString());
		dropdownRunnable.answerCallback.refCallback.masterCallback.activity.dropdownAnswerText.setVisibility(View.INVISIBLE);
		dropdownRunnable.answerCallback.refCallback.masterCallback.activity.dropdownAnswerText.setText(selectedItem.toString());
		
		// The question id comes from the first answer, and the selected text is passed as the
		// answer.
		TangratAssesmentHarian.populateMenu12aLevel2(dropdownRunnable.answerCallback.refCallback.masterCallback.activity, 
				((ClsGetRefAnswer)dropdownRunnable.answers.get(0)).getId_question(), 
				selectedItem.toString());
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
