package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.text.ViewUtils;
import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Renders the answers for one question as a dropdown, checkboxes or radio buttons, picked by the
 * type of the first answer, and adds questionView above them in activity.questionLayout.
 */
public class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>>{
	public final RefQuestionCallback refCallback;
	public final TextView questionView;
	
	public RefAnswerCallback(RefQuestionCallback refCallback, TextView questionView) {
		this.refCallback = refCallback;
		this.questionView = questionView;
	}

	/**
	 * Log.i rejects a null message, so a Throwable without a message makes this call throw.
	 */
	@Override
	public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
		Log.i("onFailure ", t.getMessage());
		
	}

	@Override
	public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
		if (response.isSuccessful()) {
			List<ClsGetRefAnswer> resultRefAnswer = response.body();
			// An empty or unsuccessful response adds nothing, and questionView is never attached.
			if (!resultRefAnswer.isEmpty()) {
				String type = resultRefAnswer.get(0).getType();
				if (ViewUtils.answerEqualsIgnoreCase(resultRefAnswer.get(0), type, "dropdown")) {
					Log.i("type", type);
					// Only the dropdown is built through runOnUiThread. The checkbox and radio
					// branches change the views directly in this callback.
					refCallback.masterCallback.activity.runOnUiThread(new DropdownBuilderRunnable(this, resultRefAnswer));

				} else if (type.equalsIgnoreCase("checkbox")) {
					Log.i("type", type);
					int jumlahCheckbox = resultRefAnswer.size();
					// One checkbox per answer; the array holds them, but they are read only
					// through the listener's buttonView.
					final CheckBox[] rCB = new CheckBox[jumlahCheckbox];

					LinearLayout l = new LinearLayout(refCallback.masterCallback.activity);
					l.setOrientation(LinearLayout.VERTICAL);

					for (int i = 0; i < jumlahCheckbox; i++) {
						// activity.checkBoxField ends up holding the last checkbox built, so other
						// code reading it sees only that one.
						refCallback.masterCallback.activity.checkBoxField = new CheckBox(refCallback.masterCallback.activity);
						// Both states are given the same value, so enabled and disabled checkboxes
						// share one tint. The entries are style resource ids used in the slots for
						// colour values.
						ColorStateList colorStateList = new ColorStateList(
								new int[][]{
										new int[]{-android.R.attr.state_enabled}, //disabled
										new int[]{android.R.attr.state_enabled} //enabled
								},
								new int[]{
										R.style.CheckBoxThemeTangrat, 
										R.style.CheckBoxThemeTangrat
								}
								);
						refCallback.masterCallback.activity.checkBoxField.setButtonTintList(colorStateList);
						refCallback.masterCallback.activity.checkBoxField.invalidate();
						refCallback.masterCallback.activity.checkBoxField.setText(resultRefAnswer.get(i).getAnswer());
						// The ids are the answer indexes 0..n-1, so they are unique only within
						// this group.
						refCallback.masterCallback.activity.checkBoxField.setId(i);
						refCallback.masterCallback.activity.checkBoxField.setTextSize(12f);
						refCallback.masterCallback.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
						rCB[i] = refCallback.masterCallback.activity.checkBoxField;

						if (refCallback.masterCallback.activity.checkBoxField.getParent() != null) {
							((ViewGroup) refCallback.masterCallback.activity.checkBoxField.getParent()).removeView(refCallback.masterCallback.activity.checkBoxField);
						}
						l.addView(refCallback.masterCallback.activity.checkBoxField);
						// Each checkbox gets its own listener, and all of them report
						// answers.get(0)'s id_question.
						refCallback.masterCallback.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxCheckedListener(this, resultRefAnswer));

					} 
					// The question text goes in first, so it shows above its options.
					refCallback.masterCallback.activity.questionLayout.addView(questionView);
					refCallback.masterCallback.activity.questionLayout.addView(l);
				} else if (type.equalsIgnoreCase("radio")) {
					Log.i("type", type);
					refCallback.masterCallback.activity.radioGroup = new RadioGroup(refCallback.masterCallback.activity);

					// Layout params are built once and shared by every radio button in the group.
					LinearLayout.LayoutParams radioButtonLayoutParams = ViewUtils.createOrientedLayoutParams(
							refCallback.masterCallback.activity.radioGroup, LinearLayout.VERTICAL, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

					for (int i = 0; i < resultRefAnswer.size(); i++) {
						// No id is set here, so RadioGroup gives each button a generated id when
						// it is added. RadioCheckedListener looks the button up by that id.
						refCallback.masterCallback.activity.radioButton = new RadioButton(refCallback.masterCallback.activity);
						ColorStateList colorStateList = new ColorStateList(
								new int[][]{
										new int[]{-android.R.attr.state_enabled}, //disabled
										new int[]{android.R.attr.state_enabled} //enabled
								},
								new int[]{
										R.style.CheckBoxThemeTangrat, 
										R.style.CheckBoxThemeTangrat
								}
								);
						refCallback.masterCallback.activity.radioButton.setButtonTintList(colorStateList);
						refCallback.masterCallback.activity.radioButton.invalidate();
						refCallback.masterCallback.activity.radioButton.setText(resultRefAnswer.get(i).getAnswer());

						if (refCallback.masterCallback.activity.radioButton.getParent() != null) {
							((ViewGroup) refCallback.masterCallback.activity.radioButton.getParent()).removeView(refCallback.masterCallback.activity.radioButton);
						}
						refCallback.masterCallback.activity.radioGroup.addView(refCallback.masterCallback.activity.radioButton, radioButtonLayoutParams);
						// The group's listener is replaced on each pass; only the one set in the
						// last pass stays, and they are all alike.
						refCallback.masterCallback.activity.radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, resultRefAnswer));
					}
					refCallback.masterCallback.activity.questionLayout.addView(questionView);
					refCallback.masterCallback.activity.questionLayout.addView(refCallback.masterCallback.activity.radioGroup);
				} else {
					// Any other type is only logged, and the question text is not shown.
					Log.i("type", "notype");
				}
			}
		}
	}
}
