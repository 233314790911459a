/*
 * Handles a tap on a DashboardReviewAdapter row by starting PHDDashboardReviewDetailSubcont with
 * that row's date, seph and dept code taken from adapter.filteredItems.
 */
package dashboard.review.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.phd.activity.PHDDashboardReviewDetailSubcont;

public class SubcontDetailClickListener implements View.OnClickListener {
    public final DashboardReviewAdapter adapter;
    /**
     * The index captured when the listener is made. It is used against adapter.filteredItems at
     * click time.
     */
    public final int position;

    public SubcontDetailClickListener(DashboardReviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PHDDashboardReviewDetailSubcont.class);

        // Each value is read from filteredItems, not from an items list. The extras use the keys
        // "tanggal", "shift" (holding getSeph) and "dept".
        intent.putExtra("tanggal",adapter.filteredItems.get(position).getTanggal());
        intent.putExtra("shift",adapter.filteredItems.get(position).getSeph());
        intent.putExtra("dept",adapter.filteredItems.get(position).getDept_code());
        adapter.context.startActivity(intent);
    }
}
