package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import app.text.ViewUtils;

/**
 * Listens to the activity's shared radioGroup and sends the text of the chosen button to
 * populateMenu14Submenu.
 */
public class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RefAnswerCallback refAnswerCallback;
    public final List answers;

    public RadioChangeListener(RefAnswerCallback refAnswerCallback, List answers) {
        this.refAnswerCallback = refAnswerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only acts when the id it was given matches the group's current checked id. Because
        // radioGroup is an activity field, a later radio question replaces it, and then this check
        // compares against the other group.
        if(i == refAnswerCallback.refQuestionCallback.masterCallback.activity.radioGroup.getCheckedRadioButtonId()) {
            // findViewById searches the whole activity, so the id must not be shared with other
            // views. The radio buttons here are not given explicit ids.
            Log.i("checkedId",String.valueOf(i));                                   refAnswerCallback.refQuestionCallback.masterCallback.activity.selectedRadio = (RadioButton)refAnswerCallback.refQuestionCallback.masterCallback.activity.findViewById(i);                                        String selectedRadioText = ViewUtils.logRadioText(refAnswerCallback.refQuestionCallback.masterCallback.activity.selectedRadio, "selectedRbText");
            // The chosen text is stored in the hidden radioText and sent with the question id of
            // answers.get(0).
            Log.i("selectedRbTextID",String.valueOf(((ClsGetRefAnswer) answers.get(0)).getId_question()));                                   refAnswerCallback.refQuestionCallback.masterCallback.activity.radioText.setVisibility(View.INVISIBLE);                                    refAnswerCallback.refQuestionCallback.masterCallback.activity.radioText.setText(selectedRadioText);                                    TangratAssesmentHarian.populateMenu14Submenu(refAnswerCallback.refQuestionCallback.masterCallback.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedRadioText);                                }
         else{
            Log.i("checkedId","data kosong");
        }
    }
}
