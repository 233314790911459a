package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import app.text.ViewUtils;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

// Stores the answer of a checked checkbox
public class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RefAnswerCallback refAnswerCallback;
    public final List answers;

    public CheckboxChangeListener(RefAnswerCallback refAnswerCallback, List answers) {
        this.refAnswerCallback = refAnswerCallback;
        this.answers = answers;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a newly checked box records an answer; unchecking only logs, so the stored text
        // keeps the last checked value.
        if (isChecked) {
            String itemText = ViewUtils.logButtonText(buttonView, "itemanswer");
            
            // The hidden text view holds the latest checked answer; checking another box
            // overwrites it.
            refAnswerCallback.refQuestionCallback.parent.activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
            refAnswerCallback.refQuestionCallback.parent.activity.checkboxAnswerText.setText(itemText);
            
            // Each check sends the answer on with the first answer's question id.
            TangratAssesmentHarian.populateMenu12Level2(
                refAnswerCallback.refQuestionCallback.parent.activity,
                ((ClsGetRefAnswer) answers.get(0)).getId_question(),
                itemText);
        } else {
            Log.i("itemanswer", "kosong");
        }
    }
}
