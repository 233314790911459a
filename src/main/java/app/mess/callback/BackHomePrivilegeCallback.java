/*
 * Retrofit callback that shows or hides two approval entries on an ImBackHomeMenu, based on the
 * two boolean flags in a ClsPrevillageBackHome response. Each flag controls one view: true makes
 * it VISIBLE and false makes it GONE. Unsuccessful responses and network failures leave both views
 * as they were.
 */
package app.mess.callback;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.view.View;

import com.calnovik.general.mtbu.mess.activity.ImBackHomeMenu;
import com.calnovik.general.mtbu.mess.model.ClsPrevillageBackHome;

public class BackHomePrivilegeCallback implements Callback<ClsPrevillageBackHome> {
    /**
     * Screen whose approvalAtasanView and approvalHcView are toggled; it is set once, in the
     * constructor.
     */
    public final ImBackHomeMenu menu;

    public BackHomePrivilegeCallback(ImBackHomeMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onResponse(Call<ClsPrevillageBackHome> call, Response<ClsPrevillageBackHome> data) {
        if (data.isSuccessful()) {
            try {
                ClsPrevillageBackHome jsonOArray = data.body();
                // A null body throws on the first getter; the stack trace is printed and neither
                // view changes.
                try {
                    if (jsonOArray.getApproval_atasan()) {
                        menu.approvalAtasanView.setVisibility(View.VISIBLE);
                    } else {
                        menu.approvalAtasanView.setVisibility(View.GONE);
                    }

                    if (jsonOArray.getApproval_hc()) {
                        menu.approvalHcView.setVisibility(View.VISIBLE);
                    } else {
                        menu.approvalHcView.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ClsPrevillageBackHome> call, Throwable t) {

    }
}
