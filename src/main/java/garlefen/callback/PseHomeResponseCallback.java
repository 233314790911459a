package garlefen.callback;

import android.view.View;

import com.calnovik.general.jiep.garlefen.activity.PseHome;
import com.calnovik.general.model.ClsPse;

import v.b;
import v.d_2;
import v.n_2;

public class PseHomeResponseCallback implements d_2<ClsPse.ClsResponse> {

    public final PseHome home;

    public PseHomeResponseCallback(PseHome home) {
        this.home = home;
    }

    @Override
    public void onResponse(b<ClsPse.ClsResponse> call, n_2<ClsPse.ClsResponse> response) {
        if (response.b != null && response.b.isStatus()) {
            home.newsLayout.setVisibility(View.VISIBLE);
            home.newsItems.clear();
            home.newsItems.addAll(response.b.getDataNews());
            home.newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(b<ClsPse.ClsResponse> call, Throwable t) {
    }
}
