package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.SummaryExconDetailMonthly;

/**
 * Opens the monthly excon detail for one GL summary row. The key extra carries the adapter's
 * title.
 */
public class SummaryExconClickListener implements View.OnClickListener {
    public final GlSummaryAdapter adapter;
    public final int position;

    public SummaryExconClickListener(GlSummaryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, SummaryExconDetailMonthly.class);
        // The NRP and the name both come from displayedList at the same position, so
        // the two always belong to the same row.
        intent.putExtra("header", adapter.displayedList.get(position).getGl_superior_nrp()+" - "+adapter.displayedList.get(position).getGl_superior_name());
        intent.putExtra("period", adapter.displayedList.get(position).getPeriode());
        intent.putExtra("district", adapter.displayedList.get(position).getGl_dstrct_code());
        intent.putExtra("dept", adapter.displayedList.get(position).getGl_dept_code());
        // Read from displayedList, like the other extras.
        intent.putExtra("nrp_gl", adapter.displayedList.get(position).getGl_superior_nrp());
        intent.putExtra("key", adapter.title);
        adapter.context.startActivity(intent);
    }
}
