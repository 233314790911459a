package app.wos.callback;

import com.calnovik.general.mtbu.wos.activity.WosMappingGLToWo;
import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;

import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The WOs that WosMappingGLToWo's "Pilih WO" popup offers (the pending WOs of the user's shift): the answer
 * replaces the screen's woList, which the popup's list shows when it opens; a failed or empty answer leaves
 * it empty.
 */
public class GlListCallback implements Callback<List<ClsWosListApprv>> {
    private final WosMappingGLToWo activity;

    public GlListCallback(WosMappingGLToWo activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsWosListApprv>> call, Response<List<ClsWosListApprv>> response) {
        if (response.isSuccessful() && response.body() != null) {
            activity.woList.clear();
            activity.woList.addAll(response.body());
        }
    }

    @Override
    public void onFailure(Call<List<ClsWosListApprv>> call, Throwable t) {
        ViewUtils.logThrowable(t, "error");
    }
}
