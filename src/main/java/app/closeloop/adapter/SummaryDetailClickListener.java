/*
 * Opens the detail screen for one summary row, using the same four keys as PumpDetailClickListener
 * but reading the summary record, whose date getter is getTanggal. The launch uses startActivity,
 * so nothing is returned. The position is fixed when the listener is created and resolved against
 * summaries on click.
 */
package app.closeloop.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ids.activity.CloseLoopDetail;

public class SummaryDetailClickListener implements View.OnClickListener {

    public final SummaryPumpAdapter summaryPumpAdapter;
    public final int position;

    public SummaryDetailClickListener(SummaryPumpAdapter sumpAdapter, int position) {
        this.summaryPumpAdapter = sumpAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(summaryPumpAdapter.context, CloseLoopDetail.class);
        intent.putExtra("woNumber", summaryPumpAdapter.summaries.get(position).getWO_NUMBER());
        intent.putExtra("namaPump", summaryPumpAdapter.summaries.get(position).getNAMA_POMPA());
        intent.putExtra("namaSump", summaryPumpAdapter.summaries.get(position).getNAMA_SUMP());
        intent.putExtra("dateStart", summaryPumpAdapter.summaries.get(position).getTanggal());
        summaryPumpAdapter.context.startActivity(intent);
    }

}
