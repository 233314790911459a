/*
 * Receives a WOS privilege record requested for PeltenexMenu. A successful reply's body is read
 * into a local, and any exception from that is logged through ViewUtils.logDebugException. The
 * constructor keeps no reference to the menu.
 */
package app.peltenex.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexMenu;
import com.calnovik.general.mtbu.wos.model.ClsWOSPrevilage;

public class WosPrevilageCallback implements Callback<ClsWOSPrevilage> {
    public WosPrevilageCallback(PeltenexMenu menu) {
    }

    @Override
    public void onResponse(Call<ClsWOSPrevilage> call, Response<ClsWOSPrevilage> response) {
        if (response.isSuccessful()) {
            try {
                ClsWOSPrevilage previlage = response.body();
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "");
            }
        }
    }

    @Override
    public void onFailure(Call<ClsWOSPrevilage> call, Throwable t) {
        // A failed call is only logged, and nothing is shown on screen.
        ViewUtils.logThrowable(t, "");
    }
}
