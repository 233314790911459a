/*
 * Retrofit callback for FlusMenuActivity's menu request. When the HTTP call succeeds and the
 * body's status is true, it replaces the activity's menus list, refreshes menuAdapter and shows
 * the content layout. When the status is false, it logs the remark and error and shows the no-data
 * layout. An HTTP error or a transport failure shows the failed-connect layout instead. The
 * progress layout is hidden on every one of these paths.
 */
package app.flus.callback;

import android.util.Log;
import android.view.View;

import com.calnovik.general.jiep.flus.activity.FlusMenuActivity;
import com.calnovik.general.jiep.flus.model.MenuReturn;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlusMenuCallback implements Callback<MenuReturn> {

    public final FlusMenuActivity activity;

    public FlusMenuCallback(FlusMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MenuReturn> call, Response<MenuReturn> response) {
        if (response.isSuccessful()) {
            if (response.body().getStatus()) {
                // Logs only the item count; for example, a body with 3 entries logs "data = 3".
                Log.d("Succes", ViewUtils.newBuilder("data = ")
                        .append(response.body().getData().size()).toString());
                // The list is cleared before addAll, so a repeated request replaces the old menus
                // instead of appending to them. The adapter is notified only after the list has
                // its new contents.
                activity.menus.clear();
                activity.menus.addAll(response.body().getData());
                activity.menuAdapter.notifyDataSetChanged();
                activity.contentLayout.setVisibility(View.VISIBLE);
            } else {
                Log.d(activity.getString(R.string.status),
                        ViewUtils.newBuilder("remarks = ")
                                .append(response.body().getRemark())
                                .append(" error = ")
                                .append(response.body().getError())
                                .toString()
                );
                activity.noDataLayout.setVisibility(View.VISIBLE);
            }
            activity.progressLayout.setVisibility(View.GONE);
        } else {
            // Reached on a non-2xx HTTP status; the body is not read on this path.
            activity.progressLayout.setVisibility(View.GONE);
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<MenuReturn> call, Throwable t) {
        Log.d("error", t.toString());
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
    }
}
