/*
 * Handles the server's reply to saving a declaration on the InputPengajuanDeklarasi screen, by
 * switching that screen's layouts and fields directly. A network failure shows the failed layout.
 * An HTTP error shows a failure dialog. A successful save with a true status locks the form and
 * reveals the receipt sections.
 */
package app.gardanor.kwitansi.callback;

import android.view.View;

import app.util.ApiContainer;

import com.calnovik.onepama.brcb.gardanor.activity.InputPengajuanDeklarasi;
import com.calnovik.onepama.brcb.gardanor.model.ClsDeklarasi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeklarasiCallback implements Callback<ClsDeklarasi> {
    public final InputPengajuanDeklarasi activity;

    public DeklarasiCallback(InputPengajuanDeklarasi deklarasi) {
        this.activity = deklarasi;
    }

    @Override
    public void onFailure(Call<ClsDeklarasi> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsDeklarasi> call, Response<ClsDeklarasi> response) {
        if (response.isSuccessful()) {
            activity.progressLayout.setVisibility(View.GONE);
            // When the HTTP call succeeds but the body status is false, progress is hidden and
            // nothing else happens: no message appears and the form stays editable.
            if (response.body().isStatus()) {
                ApiContainer.showTitledMessage(activity,"Info","Data berhasil tersimpan.");
                activity.kwitansiLayout.setVisibility(View.VISIBLE);
                activity.addKwitansiLayout.setVisibility(View.VISIBLE);
                // Count and total are disabled after a successful save, and cancel and save are
                // hidden, so the declaration cannot be submitted a second time from this screen.
                activity.kwitansiCountField.setEnabled(false);
                activity.totalBiayaField.setEnabled(false);
                activity.cancelButton.setVisibility(View.GONE);
                activity.saveButton.setVisibility(View.GONE);
                // Records the successful save in the activity; the value is set only on this path.
                activity.declarationState = 1;
            }
        } else {
            // Progress is hidden on this path too.
            activity.progressLayout.setVisibility(View.GONE);
            ApiContainer.showTitledDialog(activity, "Info", "Data gagal tersimpan.");
        }
    }
}
