/*
 * Launches MessExReviewOrder for one row of a MessOrderAdapter, copying the row's tanggal, sesi,
 * gedung and lantai into intent extras and starting it from the adapter's context.
 */
package adapters;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.mess.activity.MessExReviewOrder;

public class ReviewOrderSelectListener implements View.OnClickListener {
    public final MessOrderAdapter view;
    public final int i;

    public ReviewOrderSelectListener(MessOrderAdapter view, int i) {
        this.view = view;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(view.context, MessExReviewOrder.class);
        // Position i is read against displayedItems when tapped, so it must still be in range.
        intent.putExtra("tanggal",view.displayedItems.get(i).getTanggal());
        intent.putExtra("sesi", view.displayedItems.get(i).getSesi());
        intent.putExtra("gedung", view.displayedItems.get(i).getGedung());
        intent.putExtra("lantai", view.displayedItems.get(i).getLantai());
        view.context.startActivity(intent);
    }
}
