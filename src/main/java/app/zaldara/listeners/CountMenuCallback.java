/*
 * Applies per-menu counts from the server to the main screen's menu list. The refresh indicator
 * stops on every outcome. On a true status, each menu takes the count of the first data entry with
 * the same menu id, and the adapter then redraws. A false status shows the server remarks; a
 * failed call or an empty body shows the failed_desc string. Both messages go through
 * SnackbarHelper.
 */
package app.zaldara.listeners;

import com.calnovik.general.jiep.zaldara.activity.ZALDARANewMainActivity;
import com.calnovik.general.jiep.zaldara.model.ClsCountMenu;
import com.calnovik.onepama.R;

import app.auth.account.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CountMenuCallback implements Callback<ClsCountMenu> {
    public final ZALDARANewMainActivity activity;

    public CountMenuCallback(ZALDARANewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsCountMenu> call, Response<ClsCountMenu> response) {
        activity.swipeRefresh.setRefreshing(false);

        ClsCountMenu result = response.body();

        if (response.isSuccessful() && result != null) {
            if (result.isStatus()) {
                // Nested scan over menus and data entries; a menu with no matching id keeps its
                // old count. Example: menus with ids 1 and 2 and data holding only id 2 with count
                // 5 update menu 2 alone.
                for (int i = 0; i < activity.menus.size(); i++)
                    for (int j = 0; j < result.getData().size(); j++) {
                        if (activity.menus.get(i).getMenu_id() == result.getData().get(j).getMenu_id()) {
                            activity.menus.get(i).setCount(result.getData().get(j).getCount());
                            // Stops at the first match, so a later duplicate menu id in the data
                            // has no effect.
                            break;
                        }
                    }
                activity.menuAdapter.notifyDataSetChanged();
            } else
                new SnackbarHelper(activity, result.getRemarks(), "merah");
        } else
            new SnackbarHelper(activity, activity.getResources().getString(R.string.failed_desc), "merah");
    }

    @Override
    public void onFailure(Call<ClsCountMenu> call, Throwable t) {
        activity.swipeRefresh.setRefreshing(false);
        new SnackbarHelper(activity, activity.getResources().getString(R.string.failed_desc), "merah");
    }

}
