package app.ui.list;

import android.content.Intent;

import com.calnovik.general.mtbu.quarotix.activity.FormWO;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A slice picked on a row's pie chart of the WO dashboard (DashboardWoAdapter): opens the row's work orders in FormWO,
 * as a tap on the row's chart layout does (WoClickListener), the way the CNM summary's chart listener does what its
 * row's click does.
 */
public class PieChartSelectListener implements OnChartValueSelectedListener {
    public final DashboardWoAdapter adapter;
    public final int position;

    public PieChartSelectListener(DashboardWoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        Intent intent = new Intent(adapter.context, FormWO.class);
        intent.putExtra("district", adapter.dashboardWos.get(position).gl_dstrct_code);
        intent.putExtra("periode", adapter.dashboardWos.get(position).periode);
        adapter.context.startActivity(intent);
    }

    @Override
    public void onNothingSelected() {
    }
}
