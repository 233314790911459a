/*
 * Opens PHDDashboardReviewDetail for one tapped PHD summary row, sending its date, seph and dept
 * code as "tanggal", "shift" and "dept", plus the adapter's header.
 */
package dashboard.review.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.phd.activity.PHDDashboardReviewDetail;

public class PHDReviewClickListener implements View.OnClickListener {
    /**
     * This is the index captured when the row was bound. It is looked up in adapter.items at tap
     * time, so it follows whatever list the filter has installed.
     */
    public final int position;
    public final PHDReviewAdapter adapter;

    public PHDReviewClickListener(PHDReviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, PHDDashboardReviewDetail.class);
        i.putExtra("tanggal", adapter.items.get(position).getTanggal());
        // "shift" carries getSeph and "dept" carries getDept_code, the same values the row shows
        // in its unit and shift views.
        i.putExtra("shift", adapter.items.get(position).getSeph());
        i.putExtra("dept", adapter.items.get(position).getDept_code());
        i.putExtra("header", adapter.header);
        adapter.context.startActivity(i);
    }

}
