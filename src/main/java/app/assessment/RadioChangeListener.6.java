package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.text.ViewUtils;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

// Stores the answer of the selected radio button
public class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RefAnswerCallback refAnswerCallback;
    public final List answers;

    public RadioChangeListener(RefAnswerCallback refAnswerCallback, List answers) {
        this.refAnswerCallback = refAnswerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Proceeds only when the reported id equals the group's current selection, as held by the
        // activity's radioGroup field.
        if (checkedId == refAnswerCallback.refQuestionCallback.parent.activity.radioGroup.getCheckedRadioButtonId()) {
            Log.i("checkedId", String.valueOf(checkedId));
            
            // Looks the button up in the whole activity by id, so a repeated id may return a
            // button from a different group.
            refAnswerCallback.refQuestionCallback.parent.activity.selectedRadioButton = 
                (RadioButton) refAnswerCallback.refQuestionCallback.parent.activity.findViewById(checkedId);
            
            String selectedRbText = ViewUtils.logRadioText(
                refAnswerCallback.refQuestionCallback.parent.activity.selectedRadioButton, "selectedRbText");
            
            // The hidden text view stores the selected radio answer.
            refAnswerCallback.refQuestionCallback.parent.activity.radioAnswerText.setVisibility(View.INVISIBLE);
            refAnswerCallback.refQuestionCallback.parent.activity.radioAnswerText.setText(selectedRbText);
            
            TangratAssesmentHarian.populateMenu12Level2(
                refAnswerCallback.refQuestionCallback.parent.activity,
                ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                selectedRbText);
        } else {
            Log.i("checkedId", "data kosong");
        }
    }
}
