package app.times.listener;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the production summary's submit: the progress dialog closes, the server's remarks are shown, and an
 * accepted detail is read back into the summary.
 */
public class SubmitDetailCallback implements Callback<ReturnValue> {
    public final TimesSummaryFragment fragment;
    public final ProgressDialog dialog;

    public SubmitDetailCallback(TimesSummaryFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        ReturnValue value = response.body();
        if (value == null) {
            fragment.showDialogIfo("Gagal terhubung ke server");
            return;
        }
        fragment.showDialogIfo(value.getRemarks());
        if (value.isStatus()) {
            fragment.loadProduksiDetail();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        fragment.showDialogIfo("Gagal terhubung ke server");
    }
}
