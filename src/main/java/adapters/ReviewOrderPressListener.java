/*
 * Starts MessExReviewOrder for one MessOrderAdapter row, sending its tanggal, sesi, gedung and
 * lantai as string-keyed extras, and launches it through the adapter's stored context.
 */
package adapters;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.mess.activity.MessExReviewOrder;

public class ReviewOrderPressListener implements View.OnClickListener{
    public final MessOrderAdapter view;
    public final int i;

    public ReviewOrderPressListener(MessOrderAdapter view, int i) {
        this.view = view;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(view.context, MessExReviewOrder.class);
        // The receiving activity must read these exact keys; displayedItems is indexed when
        // tapped.
        intent.putExtra("tanggal",view.displayedItems.get(i).getTanggal());
        intent.putExtra("sesi", view.displayedItems.get(i).getSesi());
        intent.putExtra("gedung", view.displayedItems.get(i).getGedung());
        intent.putExtra("lantai", view.displayedItems.get(i).getLantai());
        view.context.startActivity(intent);
    }
}
