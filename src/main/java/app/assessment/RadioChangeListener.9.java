package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import app.text.ViewUtils;

import java.util.List;

/**
 * Submits the selected radio answer text with its question id when the group's selection changes.
 */
public class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final AnswerListCallback outer;
    public final List items;

    public RadioChangeListener(AnswerListCallback callback, List answerList) {
        outer = callback;
        items = answerList;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Compares with the activity's latest radioGroup, not the group passed in, so events from
        // earlier radio questions fall into the else branch.
        if (checkedId == outer.outer.outer.activity.radioGroup.getCheckedRadioButtonId()) {
            Log.i("checkedId", String.valueOf(checkedId));
            // Looked up by id across the whole activity; generated ids are not assigned here, so
            // this depends on ids set by the framework.
            outer.outer.outer.activity.selectedRadioButton = (RadioButton) outer.outer.outer.activity.findViewById(checkedId);
            String selectedRbText = ViewUtils.logRadioText(outer.outer.outer.activity.selectedRadioButton, "selectedRbText");
            Log.i("selectedRbTextID", String.valueOf(((ClsGetRefAnswer) items.get(0)).getId_question()));
            outer.outer.outer.activity.radioTextView.setVisibility(View.INVISIBLE);
            outer.outer.outer.activity.radioTextView.setText(selectedRbText);
            // The question id comes from the first answer of this group's list.
            TangratAssesmentHarian.populateMenu16Submenu(outer.outer.outer.activity, ((ClsGetRefAnswer) items.get(0)).getId_question(), selectedRbText);
        } else {
            Log.i("checkedId", "data kosong");
        }
    }
}
