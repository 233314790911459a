/*
 * Fetches badge counts for the transport menu and hands them to the menu adapter. A failed HTTP
 * reply, an empty body or a network failure shows the generic failure string in a snackbar. A
 * false status shows the server's remarks instead.
 */
package app.transport.callback;

import com.calnovik.general.jiep.transport.activity.MenuTransport;
import com.calnovik.general.jiep.transport.model.ClsCountBadgeTrasman;
import com.calnovik.onepama.R;

import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BadgeCountCallback implements Callback<ClsCountBadgeTrasman> {

    public final MenuTransport transportActivity;

    public BadgeCountCallback(MenuTransport transportActivity) {
        this.transportActivity = transportActivity;
    }

    @Override
    public void onResponse(Call<ClsCountBadgeTrasman> call, Response<ClsCountBadgeTrasman> response) {
        ClsCountBadgeTrasman cls = response.body();
        if (!response.isSuccessful() || cls == null) {
            new SnackbarHelper(transportActivity,
                    transportActivity.getResources().getString(R.string.failed_desc), "merah");
        } else {
            if (cls.isStatus()) {
                // The list is stored on the activity and the same reference is given to the
                // adapter, so both see one list; notifyDataSetChanged then redraws every menu row.
                transportActivity.badgeList = cls.getData();
                transportActivity.menuAdapter.badges = transportActivity.badgeList;
                transportActivity.menuAdapter.notifyDataSetChanged();
            } else {
                new SnackbarHelper(transportActivity, cls.getRemarks(), "merah");
            }
        }
    }

    @Override
    public void onFailure(Call<ClsCountBadgeTrasman> call, Throwable t) {
        new SnackbarHelper(transportActivity,
                transportActivity.getResources().getString(R.string.failed_desc), "merah");
    }
}
