package app.main.core.feature.pandora.medicine;

import android.view.View;

import com.calnovik.general.adro.pandora.activity.PandoraCreateCuman;
import com.calnovik.general.adro.pandora.model.ClsPandoraProfile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The employee's cluster data for PandoraCreateCuman: fills the name, NRP and district of the form and
 * shows it; a failure or an empty answer shows the retry layout.
 */
public class ClusterClickListener implements Callback<ClsPandoraProfile> {
    public final PandoraCreateCuman activity;

    public ClusterClickListener(PandoraCreateCuman activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsPandoraProfile> call, Response<ClsPandoraProfile> response) {
        activity.loadingLayout.setVisibility(View.GONE);
        ClsPandoraProfile profile = response.body();
        if (!response.isSuccessful() || profile == null) {
            activity.failedLayout.setVisibility(View.VISIBLE);
            return;
        }
        activity.namaText.setText(profile.getNama());
        activity.nrpText.setText(profile.getNrp());
        activity.distrikText.setText(profile.getDistrict());
        activity.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call<ClsPandoraProfile> call, Throwable t) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
    }
}
