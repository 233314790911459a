/*
 * On click, hides the TextView and shows the EditText in its place, then makes the ReportNilai
 * popup focusable so the edit field can take keyboard input.
 */
package app.lanrenex.listener.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.jiep.three_ci.activity.ReportNilai;

public class NilaiEditClickListener implements View.OnClickListener {

    public final ReportNilai nilai;
    public final TextView view;
    public final EditText text;

    public NilaiEditClickListener(ReportNilai nilai, TextView view, EditText text) {
        this.nilai = nilai;
        this.view = view;
        this.text = text;
    }

    @Override public void onClick(View view) {
        this.view.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);
        // PopupWindow applies a focusable change only after update(), so both calls are needed
        // while the popup is showing.
        nilai.popupWindow.setFocusable(true);
        nilai.popupWindow.update();
    }
}
