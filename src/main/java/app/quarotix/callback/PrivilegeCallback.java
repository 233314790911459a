/*
 * Applies the menu privileges from the server reply. getWogl decides whether myJobGlView is shown
 * and getWomekanik decides whether myJobMechanicView is shown. Failures and exceptions are only
 * logged.
 */
package app.quarotix.callback;

import android.view.View;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixMenu;
import com.calnovik.general.mtbu.quarotix.model.ClsQTMPrevillage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivilegeCallback implements Callback<ClsQTMPrevillage> {
    public final QuarotixMenu menu;

    public PrivilegeCallback(QuarotixMenu menu){
        this.menu = menu;
    }

    @Override
    public void onFailure(Call<ClsQTMPrevillage> call, Throwable t) {
        // Transport failure is only logged, so both menu views keep whatever visibility they had.
        ViewUtils.logException(t, "");
    }

    @Override
    public void onResponse(Call<ClsQTMPrevillage> call, Response<ClsQTMPrevillage> response) {
        if (response.isSuccessful()){
            try
            {
                ClsQTMPrevillage body = response.body();
                // Each view is set both ways, so a reply that withdraws a privilege also hides a
                // view shown earlier.
                if (body.getWogl()){
                    menu.myJobGlView.setVisibility(View.VISIBLE);
                }
                else
                {
                    menu.myJobGlView.setVisibility(View.GONE);
                }

                if (body.getWomekanik()){
                    menu.myJobMechanicView.setVisibility(View.VISIBLE);
                }
                else
                {
                    menu.myJobMechanicView.setVisibility(View.GONE);
                }
            }
            catch (Exception ex)
            {
                ViewUtils.logDebugException(ex, "");
            }
        }
    }
}
