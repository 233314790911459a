package app.galrania.form;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calnovik.general.kpcs.galrania.activity.Galrania2BcklogProb;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a new backlog problem: a saved problem reloads the list, a refusal shows its
 * remarks.
 */
public class ProblemSubmitCallback implements Callback<ReturnValue> {
    public final Galrania2BcklogProb activity;
    public final ProgressDialog dialog;

    public ProblemSubmitCallback(Galrania2BcklogProb activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        ReturnValue body = response.body();
        if (body != null && body.isStatus()) {
            Toast.makeText(activity.getApplicationContext(), body.getRemarks(), Toast.LENGTH_SHORT).show();
            activity.loadProblems();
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
