/*
 * Handles a tap on a PhdReviewListAltAdapter row by starting PHDDashboardReviewDetail with that
 * row's date, seph and dept code as extras.
 */
package dashboard.review.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.phd.activity.PHDDashboardReviewDetail;

public class PhdReviewListClickListener implements View.OnClickListener {
    public final PhdReviewListAltAdapter adapter;
    /**
     * The row index captured at bind time. It is looked up in the adapter's current items list
     * when the row is clicked.
     */
    public final int position;

    public PhdReviewListClickListener(PhdReviewListAltAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The extras are keyed "tanggal", "shift" and "dept". The "shift" key carries getSeph, and
        // the activity is started from the adapter's context.
        Intent intent = new Intent(adapter.context, PHDDashboardReviewDetail.class);

        intent.putExtra("tanggal",adapter.items.get(position).getTanggal());
        intent.putExtra("shift",adapter.items.get(position).getSeph());
        intent.putExtra("dept",adapter.items.get(position).getDept_code());
        adapter.context.startActivity(intent);
    }
}
