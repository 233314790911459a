/*
 * Handles a tap on a SubcontReviewAdapter row by starting PHDDashboardReviewDetail with that row's
 * date, seph and dept code.
 */
package dashboard.review.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.phd.activity.PHDDashboardReviewDetail;

public class SubcontReviewClickListener implements View.OnClickListener {
    public final SubcontReviewAdapter adapter;
    /**
     * The bound row index. It is resolved against the adapter's current items list when tapped.
     */
    public final int position;

    public SubcontReviewClickListener(SubcontReviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The activity is started from the adapter's context, with the extras "tanggal", "shift"
        // (from getSeph) and "dept".
        Intent intent = new Intent(adapter.context, PHDDashboardReviewDetail.class);

        intent.putExtra("tanggal",adapter.items.get(position).getTanggal());
        intent.putExtra("shift",adapter.items.get(position).getSeph());
        intent.putExtra("dept",adapter.items.get(position).getDept_code());
        adapter.context.startActivity(intent);
    }
}
