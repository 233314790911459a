/*
 * Row tap handler for ReportAdapter that opens GarsatoReportDetail for the tapped claim's period.
 * It keeps the adapter and position, and reads the item and context from the adapter at click
 * time.
 */
package app.garsato.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.garsato.activity.GarsatoReport;
import com.calnovik.general.jiep.garsato.activity.GarsatoReportDetail;

public class ReportItemClickListener implements View.OnClickListener {

    public final ReportAdapter adapter;
    public final int position;

    public ReportItemClickListener(ReportAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent detailIntent = new Intent(adapter.context, GarsatoReportDetail.class);
        // The header comes from the static GarsatoReport instance, so that screen must have been
        // created first.
        detailIntent.putExtra("header", GarsatoReport.instance.header);
        detailIntent.putExtra("periode", adapter.items.get(position).getPeriode());
        // Action 2 is the same value the adapter's View button sends, so both ways in open the
        // detail screen alike.
        detailIntent.putExtra("action", 2);
        adapter.context.startActivity(detailIntent);
    }
}
