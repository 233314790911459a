/*
 * Confirms removal of one explosive detail row from the list on screen. It checks the local
 * SugarRecord table for a stored row with the detail's id and queues a stored row for a later
 * delete. In every case it drops the row from the list and refreshes the adapter and the list's
 * visibility.
 */
package app.blasting;

import com.calnovik.blastmob.activity.DetailBlastingExplosive;
import com.calnovik.onepama.table.blastmob.tbl_blasting_detail;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.orm.SugarRecord;

import java.util.List;

public class DeleteBlastingDetailClickListener implements SweetAlertDialog.OnSweetClickListener {
    public final DetailBlastingExplosive activity;
    public final String detailId;
    public final int position;

    public DeleteBlastingDetailClickListener(DetailBlastingExplosive activity, String detailId, int position) {
        this.activity = activity;
        this.detailId = detailId;
        this.position = position;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        List cari = SugarRecord
                .findWithQuery(tbl_blasting_detail.class
                        , "select * from tblblastingdetail where bdetailpid = ?", detailId);

        // rows already stored are flagged for deletion instead of just being dropped
        if (cari.size() > 0) {
            // The flags are set while the item is still reachable at position, before the removal
            // below drops it from the list.
            activity.detailList.get(position).setFlag_trans("D");
            activity.detailList.get(position).setIssubmitted(2);
            activity.deletedDetails.add(activity.detailList.get(position));
        }

        // position must still index the same item. For example, with three rows and position 1 the
        // middle row goes and visibility is updated for a count of 2.
        activity.detailList.remove(position);
        activity.detailAdapter.notifyDataSetChanged();

        activity.updateListVisibility(activity.detailList.size());
    }
}
