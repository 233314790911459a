package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import app.text.ViewUtils;

import java.util.List;

/**
 * Submits a checkbox answer whenever a box becomes checked; unchecking only logs and sends
 * nothing.
 */
public class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final AnswerListCallback outer;
    public final List items;

    public CheckboxChangeListener(AnswerListCallback callback, List answerList) {
        outer = callback;
        items = answerList;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The text comes from the single toggled button, so each check sends one answer rather
            // than the full selection.
            String allCheckboxText = ViewUtils.logButtonText(buttonView, "itemanswer");
            outer.outer.outer.activity.checkBoxTextView.setVisibility(View.INVISIBLE);
            outer.outer.outer.activity.checkBoxTextView.setText(allCheckboxText);
            // The question id is taken from the first answer, shared by all boxes of this
            // question.
            TangratAssesmentHarian.populateMenu16Submenu(outer.outer.outer.activity, ((ClsGetRefAnswer) items.get(0)).getId_question(), allCheckboxText);
        } else {
            Log.i("itemanswer", "kosong");
        }
    }
}
