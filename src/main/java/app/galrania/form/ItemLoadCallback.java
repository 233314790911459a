package app.galrania.form;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calnovik.general.kpcs.galrania.activity.GalraniaStartCheck;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The PS unit's machine (machine_model): its model goes to the screen's egi and its last HM reading to hm,
 * which the HM field offers as its hint.
 */
public class ItemLoadCallback implements Callback<ClsGalraniaArray> {
    public final GalraniaStartCheck activity;
    public final ProgressDialog dialog;

    public ItemLoadCallback(GalraniaStartCheck activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ClsGalraniaArray> call, Response<ClsGalraniaArray> response) {
        dialog.dismiss();
        ClsGalraniaArray answer = response.body();
        if (answer == null || !answer.getStatus() || answer.getData() == null) {
            Toast.makeText(activity, answer == null ? "NO DATA" : answer.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.egi = answer.getData().get("model");
        activity.hm = answer.getData().get("hm");
        activity.hmInput.setHint("HM terakhir " + activity.hm);
    }

    @Override
    public void onFailure(Call<ClsGalraniaArray> call, Throwable t) {
        dialog.dismiss();
        Toast.makeText(activity, "Mohon Periksa Koneksi Anda!", Toast.LENGTH_SHORT).show();
    }
}
