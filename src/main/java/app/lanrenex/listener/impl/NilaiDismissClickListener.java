/*
 * Closes the ReportNilai popupWindow on click; the popup must already exist on the activity.
 */
package app.lanrenex.listener.impl;

import android.view.View;

import com.calnovik.general.jiep.three_ci.activity.ReportNilai;

public class NilaiDismissClickListener implements View.OnClickListener {

    public final ReportNilai nilai;

    public NilaiDismissClickListener(ReportNilai nilai) {
        this.nilai = nilai;
    }

    @Override public void onClick(View view) {
        nilai.popupWindow.dismiss();
    }
}
