/*
 * Handles a tap on a PhdReviewListAdapter row by starting PHDDashboardReviewDetail with that row's
 * date, seph and dept code.
 */
package dashboard.review.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.phd.activity.PHDDashboardReviewDetail;

public class PhdReviewMainClickListener implements View.OnClickListener {
    /**
     * PhdReviewListAdapter sets this listener on its rows in onBindViewHolder.
     */
    public final PhdReviewListAdapter adapter;
    /**
     * The row index captured at bind time. It is resolved against adapter.items only when the row
     * is tapped.
     */
    public final int position;

    public PhdReviewMainClickListener(PhdReviewListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The values are read from the adapter's current items list, so they come from the
        // filtered list shown on screen. "shift" carries getSeph.
        Intent intent = new Intent(adapter.context, PHDDashboardReviewDetail.class);

        intent.putExtra("tanggal",adapter.items.get(position).getTanggal());
        intent.putExtra("shift",adapter.items.get(position).getSeph());
        intent.putExtra("dept",adapter.items.get(position).getDept_code());
        adapter.context.startActivity(intent);
    }
}
