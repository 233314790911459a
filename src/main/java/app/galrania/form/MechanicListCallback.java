package app.galrania.form;

import android.view.View;

import com.calnovik.general.kpcs.galrania.activity.GalraniaStartCheck;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaArray;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The PS's start state (CekPSstart): a started PS shows its transaction's three mechanics fixed and its HM,
 * with Next to go on with the checksheet; a PS not started yet keeps the mechanic spinners and Start.
 */
public class MechanicListCallback implements Callback<ClsGalraniaArray> {
    public final GalraniaStartCheck activity;

    public MechanicListCallback(GalraniaStartCheck activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsGalraniaArray> call, Response<ClsGalraniaArray> response) {
        ClsGalraniaArray answer = response.body();
        boolean started = answer != null && answer.getStatus() && answer.getData() != null;
        activity.status = started ? "1" : "0";
        activity.remark = answer == null ? null : answer.getMessage();
        int fixed = started ? View.VISIBLE : View.GONE;
        int choose = started ? View.GONE : View.VISIBLE;
        activity.fixedMechanic1.setVisibility(fixed);
        activity.fixedMechanic2.setVisibility(fixed);
        activity.fixedMechanic3.setVisibility(fixed);
        activity.nextButton.setVisibility(fixed);
        activity.mechanicSpinner.setVisibility(choose);
        activity.mechanicSpinner2.setVisibility(choose);
        activity.mechanicSpinner3.setVisibility(choose);
        activity.startQaButton.setVisibility(choose);
        if (started) {
            Map<String, String> data = answer.getData();
            activity.id = data.get("id_trans");
            activity.fixedMechanic1.setText(data.get("nama_mekanik"));
            activity.fixedMechanic2.setText(data.get("nama_mekanik_2"));
            activity.fixedMechanic3.setText(data.get("nama_mekanik_3"));
            activity.hmInput.setText(data.get("hm"));
        }
    }

    @Override
    public void onFailure(Call<ClsGalraniaArray> call, Throwable t) {
        activity.remark = t.getMessage();
    }
}
