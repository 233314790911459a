package app.main.cdo.network.registrasi.callback;

import android.view.View;

import com.calnovik.cdo.model.registrasi.PUResponse;
import com.calnovik.cdo.views.menu.registrasi.RegistrasiSel;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The PU search of RegistrasiSel (DdPu): the found PUs replace the list, which is shown; a failed call is logged and
 * the list stays hidden.
 */
public class PuCallback implements Callback<PUResponse> {

    public final RegistrasiSel activity;

    public PuCallback(RegistrasiSel activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<PUResponse> call, Throwable t) {
        ViewUtils.appendThrowable(t, ViewUtils.newBuilder("error = "), "RegistrasiSel");
    }

    @Override
    public void onResponse(Call<PUResponse> call, Response<PUResponse> response) {
        activity.puItems.clear();
        if (response.body() != null && response.body().getData() != null) activity.puItems.addAll(response.body().getData());
        activity.puAdapter.notifyDataSetChanged();
        activity.rvPU.setVisibility(View.VISIBLE);
    }
}
