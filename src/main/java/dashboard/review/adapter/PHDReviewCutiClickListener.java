/*
 * Opens PHDDashboardReviewDetailCuti for one tapped row of a PhdReviewMainAdapter, sending the
 * row's date, seph and dept code plus the adapter's label.
 */
package dashboard.review.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.phd.activity.PHDDashboardReviewDetailCuti;

public class PHDReviewCutiClickListener implements View.OnClickListener {
    /**
     * This is the index from bind time. It is resolved against adapter.items only when the tap
     * happens.
     */
    public final int position;
    public final PhdReviewMainAdapter adapter;

    public PHDReviewCutiClickListener(PhdReviewMainAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, PHDDashboardReviewDetailCuti.class);
        i.putExtra("tanggal", adapter.items.get(position).getTanggal());
        i.putExtra("shift", adapter.items.get(position).getSeph());
        i.putExtra("dept", adapter.items.get(position).getDept_code());
        // The "company" extra comes from the adapter's label, not from the tapped row.
        i.putExtra("company", adapter.label);
        adapter.context.startActivity(i);
    }
}
