package app.main.cdo.network.registrasi.callback;

import android.view.View;

import com.calnovik.cdo.model.registrasi.KategoriResponse;
import com.calnovik.cdo.views.menu.registrasi.RegistrasiSel;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The NI categories of RegistrasiSel (DdKategoriNI): they replace the list, which is shown under the category field
 * for KategoriSelectListener to pick from.
 */
public class KategoriCallback implements Callback<KategoriResponse> {

    public final RegistrasiSel activity;

    public KategoriCallback(RegistrasiSel activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<KategoriResponse> call, Throwable t) {
        ViewUtils.appendThrowable(t, ViewUtils.newBuilder("error = "), "RegistrasiSel");
    }

    @Override
    public void onResponse(Call<KategoriResponse> call, Response<KategoriResponse> response) {
        activity.kategoris.clear();
        if (response.body() != null && response.body().getData() != null) activity.kategoris.addAll(response.body().getData());
        activity.kategoriAdapter.notifyDataSetChanged();
        activity.rvKategori.setVisibility(View.VISIBLE);
    }
}
