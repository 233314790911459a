/*
 * Handles the server's answer to a land-clearing upload from LandClearingHistory and marks local
 * rows as synced. A null body is passed to onFailure with the HTTP code. A true status shows the
 * remarks and moves every row with SYNCSTATUS 0 to 1, except the pids the server lists as failed.
 * A false status shows the remarks and changes no rows, so they stay unsynced.
 */
package app;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.orm.SugarRecord;
import app.text.ViewUtils;
import com.calnovik.general.jiep.three_ci.activity.LandClearingHistory;
import com.calnovik.general.jiep.three_ci.model.ClsReturnSubmit;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class FlorSubmitCallback implements Callback<ClsReturnSubmit> {
    public final LandClearingHistory flor;
    public final ProgressDialog progressDialog;

    public FlorSubmitCallback(LandClearingHistory florhistory, ProgressDialog progressDialog) {
        this.flor = florhistory;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ClsReturnSubmit> call, Response<ClsReturnSubmit> response) {
        progressDialog.dismiss();
        // When the body is null, the code goes through onFailure, which dismisses the progress
        // dialog a second time and shows the generic message.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
        } else if (response.body().isStatus()) {
            flor.showDialog(response.body().getRemarks());
            List<String> list = new ArrayList<>();
            list = response.body().getList_failed();
            // With failures present, only the rows whose pid is not in the failed list are marked
            // as synced.
            if (list.size() > 0) {
                // quotes inside the ids are doubled so they stay inside the SQL literals
                List<String> escaped = new ArrayList<>();
                for (String pid : list) {
                    escaped.add(String.valueOf(pid).replace("'", "''"));
                }
                // Joining and then replacing each comma turns the failed list into a quoted SQL
                // list. For ["A","B"], "A,B" becomes "A','B", and the outer quotes below make it
                // ('A','B').
                String strJoin = TextUtils.join(",", escaped).replace(",", "','");
                SugarRecord.executeQuery(ViewUtils.concat("UPDATE TBLTLANDCLEARING SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0 and pid not in ('", strJoin, "')"));
            } else {
                // With no failures, every pending row is marked as synced.
                SugarRecord.executeQuery("UPDATE TBLTLANDCLEARING SET SYNCSTATUS = 1 WHERE SYNCSTATUS = 0");
            }

        } else {
            flor.Dialog(response.body().getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ClsReturnSubmit> call, Throwable t) {
        progressDialog.dismiss();
        flor.Dialog("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
    }

}
