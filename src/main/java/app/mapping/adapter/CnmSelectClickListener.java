/*
 * Tap handler for a CNM summary card. Through the static CNMSummary instance it opens the detail
 * for the department at the captured position, in the monthly view when the adapter's mode is
 * monthly and in the daily view otherwise.
 */
package app.mapping.adapter;

import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.CNMSummary;

public class CnmSelectClickListener implements View.OnClickListener {
    public final CnmSummaryAdapter adapter;
    public final int position;

    public CnmSelectClickListener(CnmSummaryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        if (adapter.mode.equals("monthly")){
            CNMSummary.instance.openSummaryDetail("monthly", adapter.items.get(position).getGl_dept_code());
        } else {
            CNMSummary.instance.openSummaryDetail("daily", adapter.items.get(position).getGl_dept_code());
        }
    }
}
