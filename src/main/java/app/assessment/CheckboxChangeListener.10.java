package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import app.text.ViewUtils;

/**
 * Forwards each newly checked box to the level-2 lookup; unchecking only writes a log entry.
 */
public class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RefAnswerCallback refAnswerCallback;
    public final List<ClsGetRefAnswer> refQues;

    public CheckboxChangeListener(RefAnswerCallback refAnswerCallback, List<ClsGetRefAnswer> refQues) {
        this.refAnswerCallback = refAnswerCallback;
        this.refQues = refQues;
    }

    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            String value = ViewUtils.logButtonText(buttonView, "itemanswer");

            refAnswerCallback.refQuestionCallback.callback.activity.checkboxSelectedText.setVisibility(View.INVISIBLE);
            // Only the most recently checked value is kept; checking several boxes overwrites it
            // each time.
            refAnswerCallback.refQuestionCallback.callback.activity.checkboxSelectedText.setText(value);
            TangratAssesmentHarian.populateMenu19Level2(refAnswerCallback.refQuestionCallback.callback.activity,
                    refQues.get(0).getId_question(), value);
        } else {
            Log.i("itemanswer", "kosong");
        }
    }
}
