/*
 * Handles a tap on an order-history row's accept control: it looks up that row's pid in the
 * adapter's filtered list and asks one of two review activities, through its static instance
 * field, to show a confirmation dialog with action tag "order".
 */
package adapters;

import android.view.View;

import com.calnovik.general.mtbu.mess.activity.MessExReviewOrderHistoryPerNrp;
import com.calnovik.general.mtbu.mess.activity.MessExReviewOrderManualHistoryPerNrp;

public class AcceptOrderClickListener implements View.OnClickListener {
    public final ExcellentOrderHistoryAdapter view;
    public final int i;

    public AcceptOrderClickListener(ExcellentOrderHistoryAdapter view, int i) {
        this.view = view;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        // Only "bynrp" selects the per-NRP activity; any other sourceMode goes to the manual one.
        if (view.sourceMode.equals("bynrp"))
            MessExReviewOrderHistoryPerNrp.instance.showConfirmDeleteDialog("Apakah anda yakin ingin orderan ini sudah diterima?" , view.filteredData.get(i).getPid() , "order");
        else
            MessExReviewOrderManualHistoryPerNrp.currentInstance.showConfirmDeleteDialog("Apakah anda yakin ingin orderan ini sudah diterima?" , view.filteredData.get(i).getPid() , "order");
    }
}
