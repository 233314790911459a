package app.transport.callback2;

import com.calnovik.general.mtbu.bis.activity.TransportDetailBerangkatPulang;
import com.calnovik.general.mtbu.bis.model.ClsTransportTrans;

import app.text.ViewUtils;
import v.b;
import v.d_2;
import v.n_2;

/**
 * Stores the return pid from the response; a non-success response leaves the previous value in
 * place.
 */
public class DetailReturnPidCallback implements d_2<ClsTransportTrans> {
    public final TransportDetailBerangkatPulang detail;

    public DetailReturnPidCallback(TransportDetailBerangkatPulang detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(b<ClsTransportTrans> call, n_2<ClsTransportTrans> response) {
        if (response.b()) {
            ClsTransportTrans result = response.b;
            try {
                // A null body throws here and is logged, leaving returnPid unchanged.
                detail.returnPid = result.getPid();

            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(b<ClsTransportTrans> call, Throwable t) {

    }
}
