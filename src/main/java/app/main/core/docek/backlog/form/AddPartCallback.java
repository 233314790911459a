package app.main.core.docek.backlog.form;

import android.app.ProgressDialog;

import com.calnovik.general.kpcs.galrania.activity.Galrania2BcklogProbPart;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a new part of a backlog problem: the result is shown and the part list reloaded.
 */
public class AddPartCallback implements Callback<ReturnValue> {
    public final Galrania2BcklogProbPart activity;
    public final ProgressDialog dialog;

    public AddPartCallback(Galrania2BcklogProbPart activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        ReturnValue body = response.body();
        if (body != null && body.isStatus()) {
            activity.showDialog(body.getRemarks());
            activity.loadParts();
        } else {
            activity.showDialogIfo(body == null ? "Gagal, silahkan coba lagi" : body.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
