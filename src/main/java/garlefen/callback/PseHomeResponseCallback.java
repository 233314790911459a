/*
 * Fills the PseHome news list from a server reply. A present body with a true status makes
 * newsLayout visible and replaces the shared newsItems contents. Failures leave the layout and
 * list unchanged.
 */
package garlefen.callback;

import android.view.View;

import com.calnovik.general.jiep.garlefen.activity.PseHome;
import com.calnovik.general.model.ClsPse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PseHomeResponseCallback implements Callback<ClsPse.ClsResponse> {

    public final PseHome home;

    public PseHomeResponseCallback(PseHome home) {
        this.home = home;
    }

    @Override
    public void onResponse(Call<ClsPse.ClsResponse> call, Response<ClsPse.ClsResponse> response) {
        if (response.body() != null && response.body().isStatus()) {
            home.newsLayout.setVisibility(View.VISIBLE);
            // Clearing before addAll replaces the old items instead of appending.
            // notifyDataSetChanged must follow so newsAdapter redraws the changed list.
            home.newsItems.clear();
            home.newsItems.addAll(response.body().getDataNews());
            home.newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<ClsPse.ClsResponse> call, Throwable t) {
    }
}
