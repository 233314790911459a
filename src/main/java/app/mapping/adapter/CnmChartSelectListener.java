/*
 * Opens the summary detail for one department when any slice of that row's pie chart is selected.
 * The entry and highlight are ignored, so both slices lead to the same department, and clearing
 * the selection does nothing.
 */
package app.mapping.adapter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.calnovik.general.jiep.mds_ocr.activity.CNMSummary;

public class CnmChartSelectListener implements OnChartValueSelectedListener {

    public final CnmSummaryAdapter adapter;

    public final int position;

    public CnmChartSelectListener(CnmSummaryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        // mode must be non-null, and any value other than monthly opens the daily detail.
        if (adapter.mode.equals("monthly")){
            CNMSummary.instance.openSummaryDetail("monthly", adapter.items.get(position).getGl_dept_code());
        } else {
            CNMSummary.instance.openSummaryDetail("daily", adapter.items.get(position).getGl_dept_code());
        }
    }

    @Override
    public void onNothingSelected() {

    }
}
