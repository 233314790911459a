/*
 * Handles the server's answer to a follow-up fault sync for InproHistoryDoFollowUpActivity. A
 * positive status marks every unsent follow-up row as submitted in the local table and then starts
 * the photo upload chain at index 0. SubmitImageCallback continues that chain one index at a time.
 * A negative or failed reply leaves the rows unsent.
 */
package app.inpro.summary;

import android.view.View;

import app.util.ApiContainer;
import com.orm.SugarRecord;
import com.calnovik.inpro.activity.InproHistoryDoFollowUpActivity;
import com.calnovik.inpro.model.ClsSyncInpro;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowUpSyncCallback implements Callback<ClsSyncInpro> {

    public final InproHistoryDoFollowUpActivity activity;

    public FollowUpSyncCallback(InproHistoryDoFollowUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsSyncInpro> call, Response<ClsSyncInpro> response) {
        if (response.isSuccessful()) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            if (response.body().isStatus()) {
                // Flags every row still at SUBMIT '0', not only the rows in this request; it runs
                // only after a positive status, so a rejected sync leaves the rows as drafts.
                SugarRecord.executeQuery("UPDATE TBLINPROFOLLOWUPFAULT SET SUBMIT='1' " +
                        "WHERE SUBMIT = '0'");
                activity.uploadPhoto(0);
                ApiContainer.showTitledMessage(activity, "Info", "Data berhasil tersimpan.. !");
                activity.GetList();
                activity.historyView.setVisibility(View.VISIBLE);
            } else {
                ApiContainer.showMessageDialog(activity, "Upload data gagal. Data tersimpan di draft..");
            }
            activity.loadingLayout.setVisibility(View.GONE);
            activity.historyView.setVisibility(View.VISIBLE);
        } else {
            ApiContainer.showMessageDialog(activity, "Upload data gagal. Data tersimpan di draft..");
        }
        // Every onResponse path ends here: history is shown, loading is hidden and the list is
        // reloaded, so the screen reflects the SUBMIT flags whichever branch ran.
        activity.historyView.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.GetList();
    }

    @Override
    public void onFailure(Call<ClsSyncInpro> call, Throwable t) {
        activity.loadingLayout.setVisibility(View.GONE);
        ApiContainer.showMessageDialog(activity,
                "Maaf ada kendala pada sistem. " +
                        "Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n " +
                        "Data akan tersimpan di draft !");
    }
}
