/*
 * Opens P2HDashboardReviewDetail for one tapped summary row, sending its date, shift and company
 * as the "tanggal", "shift" and "dept" extras and the adapter's header as "header".
 */
package dashboard.review.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.phd.activity.P2HDashboardReviewDetail;

public class P2HReviewItemClickListener implements View.OnClickListener {
    /**
     * This is the index captured when the row was bound. It is looked up in adapter.items at tap
     * time, so it refers to whichever list the filter has installed by then.
     */
    public final int position;
    public final P2HReviewAdapter adapter;

    public P2HReviewItemClickListener(P2HReviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, P2HDashboardReviewDetail.class);
        i.putExtra("tanggal", adapter.items.get(position).getTanggal());
        i.putExtra("shift", adapter.items.get(position).getShift());
        i.putExtra("dept", adapter.items.get(position).getCompany());
        i.putExtra("header", adapter.header);
        adapter.context.startActivity(i);
    }

}
