/*
 * Runs when a delete dialog is confirmed for one blasting detail row. It removes the row from the
 * form's list and refreshes the adapter. If a stored record with the same detail id exists, the
 * row is first marked and added to the form's deletedDetails list.
 */
package app.blasting;

import com.calnovik.blastmob.activity.BlastingActualForm;
import com.calnovik.onepama.table.blastmob.tbl_blasting_detail;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.orm.SugarRecord;

import java.util.List;

public class BlastingDetailDeleteListener implements SweetAlertDialog.OnSweetClickListener {

    public final BlastingActualForm form;
    public final int position;
    public final String blastDetailPid;

    /**
     * position must still index the same row in form.blastDetails when onClick runs. If rows shift
     * before the user confirms, a different row is removed.
     */
    public BlastingDetailDeleteListener(BlastingActualForm form, String blastDetailPid, int position) {
        this.form = form;
        this.blastDetailPid = blastDetailPid;
        this.position = position;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        // A matching local record means the row was stored before, so it is flagged "D" with
        // issubmitted 2 and kept in deletedDetails. A row with no stored record is simply dropped.
        List<tbl_blasting_detail> details = SugarRecord.findWithQuery(tbl_blasting_detail.class,
                "select * from tblblastingdetail where bdetailpid = ?", String.valueOf(blastDetailPid));
        if (details.size() > 0) {
            form.blastDetails.get(position).setFlag_trans("D");
            form.blastDetails.get(position).setIssubmitted(2);
            form.deletedDetails.add(form.blastDetails.get(position));
        }
        form.blastDetails.remove(position);
        form.itemAdapter.notifyDataSetChanged();
        // Receives the new row count, so removing the only row passes 0.
        form.updateItemVisibility(form.blastDetails.size());
    }
}
