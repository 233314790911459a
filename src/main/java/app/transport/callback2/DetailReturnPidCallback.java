/*
 * Stores the pid from a successful transaction reply as the detail screen's return pid. An
 * exception while reading it is logged through ViewUtils, and the previous pid stays. An
 * unsuccessful reply or a failed call leaves the pid unchanged and shows nothing to the user.
 */
package app.transport.callback2;

import com.calnovik.general.mtbu.bis.activity.TransportDetailBerangkatPulang;
import com.calnovik.general.mtbu.bis.model.ClsTransportTrans;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailReturnPidCallback implements Callback<ClsTransportTrans> {
    public final TransportDetailBerangkatPulang detail;

    public DetailReturnPidCallback(TransportDetailBerangkatPulang detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(Call<ClsTransportTrans> call, Response<ClsTransportTrans> response) {
        if (response.isSuccessful()) {
            ClsTransportTrans result = response.body();
            try {
                detail.pidPulang = result.getPid();

            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    /**
     * A failed call is silent, so the return pid keeps whatever value it had.
     */
    @Override
    public void onFailure(Call<ClsTransportTrans> call, Throwable t) {

    }
}
