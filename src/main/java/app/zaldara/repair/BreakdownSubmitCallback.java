/*
 * Handles the reply to PendingBreakdownFragment's bulk upload of new breakdowns. It dismisses the
 * progress dialog first. A missing body, a false status or a network error each produce a failure
 * dialog. On success it marks every breakdown unit listed in success_sync as synced in the local
 * table, then calls setData, which reloads only unsynced rows.
 */
package app.zaldara.repair;

import android.app.ProgressDialog;

import com.calnovik.general.jiep.zaldara.model.ClsZaldaraRetrun;
import com.calnovik.onepama.table.general.zaldara_tbl_t_new_breakdown;

import com.orm.SugarRecord;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class BreakdownSubmitCallback implements Callback<ClsZaldaraRetrun> {
    /**
     * The fragment supplies the dialogs, the list the success count is compared against, and
     * setData for the reload.
     */
    public final PendingBreakdownFragment fragment;
    public final ProgressDialog progressDialog;

    public BreakdownSubmitCallback(PendingBreakdownFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ClsZaldaraRetrun> call, Response<ClsZaldaraRetrun> response) {
        progressDialog.dismiss();
        // An error response without a body is reported as a failed submit.
        if (response.body() == null) {
            fragment.showFailedDialog("HTTP " + response.code() + " " + response.message());
            return;
        }
        if (response.body().status) {
            // The count is compared with the list the fragment held when submitting. For example,
            // 3 pending and 3 synced shows the server's remarks, while 2 of 3 shows a message that
            // starts with 2.
            if(response.body().getSuccess_sync().size() == fragment.breakdownList.size()) {
                fragment.showSuccessDialog(response.body().getRemarks());
            } else {
                fragment.showSuccessDialog(response.body().getSuccess_sync().size() + " data berhasil diupload.");
            }
            // Mark every breakdown accepted by the server as synced, then reload the pending list
            List<String> successSync = response.body().getSuccess_sync();
            for (String breakdownUnit : successSync) {
                // Matches on breakdown unit and updates every matching row.
                List<zaldara_tbl_t_new_breakdown> breakdowns = SugarRecord.find(zaldara_tbl_t_new_breakdown.class,
                        "breakdownunit = ?", breakdownUnit);
                for (zaldara_tbl_t_new_breakdown breakdown : breakdowns) {
                    breakdown.is_sync = 1;
                    breakdown.save();
                }
            }
            // Rows now saved with is_sync 1 no longer match setData's query for "0", so they drop
            // out of the pending list.
            fragment.setData();
        } else {
            fragment.showFailedDialog(response.body().remarks);
        }
    }

    @Override
    public void onFailure(Call<ClsZaldaraRetrun> call, Throwable t) {
        progressDialog.dismiss();
        // A network failure shows a fixed message instead of server remarks.
        fragment.showFailedDialog("Submit data gagal. Cek koneksi internet anda!");
        t.printStackTrace();
    }



}
