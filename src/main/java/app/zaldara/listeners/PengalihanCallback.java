/*
 * Receives the technician list for the transfer screen. Both outcomes hide the progress layout,
 * show the content and call fillForm, so the form is built even when the request fails. The
 * activity's technicians are replaced only when a successful response carries at least one entry;
 * otherwise the list the activity already held is used.
 */
package app.zaldara.listeners;

import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.PengalihanAssigmentActivity;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnTecnician;

import lombok.RequiredArgsConstructor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RequiredArgsConstructor
public class PengalihanCallback implements Callback<ClsZaldaraReturnTecnician> {
    public final PengalihanAssigmentActivity activity;

    @Override
    public void onResponse(Call<ClsZaldaraReturnTecnician> call, Response<ClsZaldaraReturnTecnician> response) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.contentScroll.setVisibility(View.VISIBLE);
        if (response.isSuccessful()) {
            ClsZaldaraReturnTecnician result = response.body();

            // An empty list leaves the previous technicians in place instead of clearing them.
            if (result.getData().size() > 0)
                activity.technicians = result.getData();
            PengalihanAssigmentActivity.fillForm(activity);
        }

    }

    @Override
    public void onFailure(Call<ClsZaldaraReturnTecnician> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.contentScroll.setVisibility(View.VISIBLE);
        t.getMessage();
        PengalihanAssigmentActivity.fillForm(activity);
    }
}
