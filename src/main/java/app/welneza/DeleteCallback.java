/*
 * Handles the reply to the delete request sent by WelnezaPersonalFragment.deleteDocument. It first
 * dismisses the shared progress dialog, then shows the server's remark in an alert whatever the
 * status. Only a true status also reloads the fragment, so the deleted document leaves the list. A
 * null body or a network failure shows a fixed could-not-connect alert instead.
 */
package app.welneza;

import com.calnovik.general.jiep.welneza.model.ClsWelneza;
import com.calnovik.onepama.R;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteCallback implements Callback<ClsWelneza.ResponseWelneza> {
    public final WelnezaPersonalFragment fragment;

    public DeleteCallback(WelnezaPersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ClsWelneza.ResponseWelneza> call,
                           Response<ClsWelneza.ResponseWelneza> response) {
        // Any exception from dismissing is swallowed so the alert below is still shown.
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception ex) {
            //ignored
        }
        // body() is null for non-2xx responses, so those are reported as a failed request.
        if (response.body() == null) {
            ApiContainer.showAlertPlain(fragment.getActivity(), "Info", "Gagal terhubung ke server !", R.drawable.ic_info);
            return;
        }
        if (response.body().isStatus()){
            ApiContainer.showAlertPlain(fragment.getActivity(), "Info", response.body().getRemark(), R.drawable.ic_info);
            // Reloading runs loadData, which fetches the personal list from the server again.
            WelnezaPersonalFragment.reload(fragment);
        }else {
            ApiContainer.showAlertPlain(fragment.getActivity(), "Info", response.body().getRemark(), R.drawable.ic_info);
        }
    }

    @Override
    public void onFailure(Call<ClsWelneza.ResponseWelneza> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception ex) {
            //ignored
        }
        ApiContainer.showAlertPlain(fragment.getActivity(), "Info", "Gagal terhubung ke server !", R.drawable.ic_info);
    }
}
