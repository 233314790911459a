/*
 * Holds one stateless click listener that is shared by every view. The private constructor keeps
 * instance as the only object, and each click resets the damage list of the current
 * BreakdownReport.
 */
package app.cps.adapter;

import android.view.View;

import com.calnovik.general.jiep.cps.activity.BreakdownReport;

public final class ReportClickListener implements View.OnClickListener {
    public static final ReportClickListener instance = new ReportClickListener();

    @Override
    public final void onClick(View v) {
        BreakdownReport.instans.resetDamageList();
    }

    private ReportClickListener() {}
}
