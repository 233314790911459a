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
 * Forwards the selected radio option to the level-2 lookup.
 */
public class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RefAnswerCallback refAnswerCallback;
    public final List<ClsGetRefAnswer> refQues;

    public RadioChangeListener(RefAnswerCallback refAnswerCallback, List<ClsGetRefAnswer> refQues) {
        this.refAnswerCallback = refAnswerCallback;
        this.refQues = refQues;
    }

    /**
     * <p>Called when the checked radio button has changed. When the
     * selection is cleared, checkedId is {@link View#NO_ID}.</p>
     *
     * @param group     the group in which the checked radio button has changed
     * @param checkedId the unique identifier of the newly checked radio button
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The id is compared with the group stored on the activity, which may belong to a
        // different question than the group that raised the event.
        if (checkedId == refAnswerCallback.refQuestionCallback.callback.activity.radioGroup.getCheckedRadioButtonId()) {
            Log.i("checkedId", String.valueOf(checkedId));
            refAnswerCallback.refQuestionCallback.callback.activity.selectedRadioButton =
                    (RadioButton) refAnswerCallback.refQuestionCallback.callback.activity.findViewById(checkedId);
            String value = ViewUtils.logRadioText(refAnswerCallback.refQuestionCallback.callback.activity.selectedRadioButton, "selectedRbText");

            refAnswerCallback.refQuestionCallback.callback.activity.radioSelectedText.setVisibility(View.INVISIBLE);
            refAnswerCallback.refQuestionCallback.callback.activity.radioSelectedText.setText(value);
            TangratAssesmentHarian.populateMenu19Level2(refAnswerCallback.refQuestionCallback.callback.activity,
                    refQues.get(0).getId_question(), value);
        } else {
            Log.i("checkedId", "data kosong");
        }
    }
}
