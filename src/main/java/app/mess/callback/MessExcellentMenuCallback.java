package app.mess.callback;

import android.view.View;

import com.calnovik.general.mtbu.mess.activity.MessExcellentMenu;
import com.calnovik.general.mtbu.mess.model.ClsMess;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The TorriTia menu's privileges (ReadPrevillageMessEx): closes the loading dialog and shows the manual order, the
 * order summary and the menu change tiles only to a user granted each; the own order tile is always shown.
 */
public class MessExcellentMenuCallback implements Callback<ClsMess> {
    public final MessExcellentMenu menu;

    public MessExcellentMenuCallback(MessExcellentMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onResponse(Call<ClsMess> call, Response<ClsMess> response) {
        menu.loadingDialog.dismiss();
        ClsMess privilege = response.isSuccessful() ? response.body() : null;
        menu.torriTiaManualLayout.setVisibility(granted(privilege == null ? null : privilege.getMenu_order_manual()));
        menu.reviewSummaryLayout.setVisibility(granted(privilege == null ? null : privilege.getMenu_review_order()));
        menu.rubahMenuLayout.setVisibility(granted(privilege == null ? null : privilege.getMenu_rubah_menu()));
    }

    @Override
    public void onFailure(Call<ClsMess> call, Throwable t) {
        menu.loadingDialog.dismiss();
        menu.torriTiaManualLayout.setVisibility(View.GONE);
        menu.reviewSummaryLayout.setVisibility(View.GONE);
        menu.rubahMenuLayout.setVisibility(View.GONE);
    }

    private static int granted(Boolean privilege) {
        return Boolean.TRUE.equals(privilege) ? View.VISIBLE : View.GONE;
    }
}
