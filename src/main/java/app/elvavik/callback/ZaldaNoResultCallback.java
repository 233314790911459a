package app.elvavik.callback;

import android.app.ProgressDialog;

import com.calnovik.general.adro.elvavik.activity.ZaldaNo;
import com.calnovik.general.model.ReturnKlik;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fuel request's result (ServiceKlik/insertFuel, a list with one HASIL): "OK" means the request is kept, and
 * Ok closes the form; any other HASIL is the reason it was refused, shown as info. A failed call offers a retry.
 * The progress dialog is dismissed on every path.
 */
public class ZaldaNoResultCallback implements Callback<List<ReturnKlik>> {
    public final ZaldaNo activity;
    public final ProgressDialog dialog;

    public ZaldaNoResultCallback(ZaldaNo activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<List<ReturnKlik>> call, Response<List<ReturnKlik>> response) {
        dialog.dismiss();
        List<ReturnKlik> result = response.body();
        if (!response.isSuccessful() || result == null || result.isEmpty()) {
            activity.ErrorDialog();
        } else if ("OK".equalsIgnoreCase(result.get(0).getHASIL())) {
            new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                    .setTopColorRes(R.color.approved)
                    .setIcon(R.drawable.temp_ic_sentiment_white)
                    .setTitle("Info")
                    .setMessage("Request fuel berhasil disimpan")
                    .setPositiveButton("Ok", v -> activity.finish())
                    .show();
        } else {
            activity.showDialogIfo(result.get(0).getHASIL());
        }
    }

    @Override
    public void onFailure(Call<List<ReturnKlik>> call, Throwable t) {
        dialog.dismiss();
        activity.ErrorDialog();
    }
}
