package app.galrania.form;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.calnovik.general.kpcs.galrania.activity.GalraniaChecksheetMain;
import com.calnovik.general.kpcs.galrania.activity.GalraniaStartCheck;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaArray;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer of startChecksheet to the chosen mechanics: the started transaction opens its checksheet
 * (GalraniaChecksheetMain with the unit's and the transaction's extras) in place of the start screen; a
 * refusal shows the server's message.
 */
public class SubmitCallback implements Callback<ClsGalraniaArray> {
    public final GalraniaStartCheck activity;
    public final ProgressDialog dialog;

    public SubmitCallback(GalraniaStartCheck activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ClsGalraniaArray> call, Response<ClsGalraniaArray> response) {
        dialog.dismiss();
        ClsGalraniaArray answer = response.body();
        if (answer == null || !answer.getStatus() || answer.getData() == null) {
            Toast.makeText(activity, answer == null ? "Gagal memulai checksheet" : answer.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> data = answer.getData();
        Intent intent = new Intent(activity, GalraniaChecksheetMain.class);
        intent.putExtra("id_ps", activity.psId);
        intent.putExtra("id_trans", data.get("id_trans"));
        intent.putExtra("id_egi", activity.egiId);
        intent.putExtra("ps_type", activity.psType);
        intent.putExtra("cn", activity.itemText.getText().toString());
        intent.putExtra("model", activity.egi);
        intent.putExtra("sn", data.get("sn"));
        intent.putExtra("e_n", data.get("en"));
        intent.putExtra("eng_model", data.get("eng_model"));
        intent.putExtra("hm", data.get("hm"));
        intent.putExtra("nama_mekanik", data.get("nama_mekanik"));
        intent.putExtra("nama_mekanik_2", data.get("nama_mekanik_2"));
        intent.putExtra("nama_mekanik_3", data.get("nama_mekanik_3"));
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onFailure(Call<ClsGalraniaArray> call, Throwable t) {
        dialog.dismiss();
        Toast.makeText(activity, "Mohon Periksa Koneksi Anda!", Toast.LENGTH_SHORT).show();
    }
}
