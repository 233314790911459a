package adapters;

import android.view.View;

import com.calnovik.general.mtbu.mess.activity.MessExReviewOrderHistoryPerNrp;
import com.calnovik.general.mtbu.mess.activity.MessExReviewOrderManualHistoryPerNrp;

/**
 * Handles a tap on an order-history row's delete control: it reads that row's pid from the
 * adapter's filtered list and asks one of two review activities, via its static instance field, to
 * show a confirmation dialog tagged "hapus".
 */
public class DeleteOrderClickListener implements View.OnClickListener {
    public final ExcellentOrderHistoryAdapter view;
    public final int i;

    public DeleteOrderClickListener(ExcellentOrderHistoryAdapter view, int i) {
        this.view = view;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        // Only "bynrp" targets the per-NRP activity; every other sourceMode goes to the manual
        // one.
        if (view.sourceMode.equals("bynrp"))
            MessExReviewOrderHistoryPerNrp.instance.showConfirmDeleteDialog("Apakah anda yakin ingin menghapus data ini?" , view.filteredData.get(i).getPid() , "hapus");
        else
            MessExReviewOrderManualHistoryPerNrp.currentInstance.showConfirmDeleteDialog("Apakah anda yakin ingin menghapus data ini?" , view.filteredData.get(i).getPid() , "hapus");
    }
}
