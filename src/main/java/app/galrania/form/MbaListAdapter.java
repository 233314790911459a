package app.galrania.form;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calnovik.general.kpcs.galrania.activity.Galrania2PmInput;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a PM check submit (Galrania_save_t_pm_check): a saved check closes the form with the
 * server's message; a refused one shows the message in the form's info dialog. The dialog is closed either way.
 */
public class MbaListAdapter implements Callback<ReturnValue> {
    public final Galrania2PmInput form;
    public final ProgressDialog dialog;

    public MbaListAdapter(Galrania2PmInput form, ProgressDialog dialog) {
        this.form = form;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        ReturnValue result = response.body();
        if (result != null && result.status) {
            Toast.makeText(form.getApplicationContext(), result.message, Toast.LENGTH_SHORT).show();
            form.finish();
        } else {
            form.showDialogIfo(result != null ? result.message : "Gagal, silahkan coba lagi");
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        form.showDialogIfo("Mohon periksa kembali koneksi anda");
    }
}
