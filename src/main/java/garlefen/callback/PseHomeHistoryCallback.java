package garlefen.callback;

import app.util.ApiContainer;

import com.calnovik.general.jiep.garlefen.activity.PseHome;
import com.calnovik.general.model.ClsPse;

import v.b;
import v.d_2;
import v.n_2;

public class PseHomeHistoryCallback implements d_2<ClsPse.ClsResponse> {

    public final PseHome home;

    public PseHomeHistoryCallback(PseHome home) {
        this.home = home;
    }

    @Override
    public void onResponse(b<ClsPse.ClsResponse> call, n_2<ClsPse.ClsResponse> response) {
        if (response.b != null && response.b.isStatus()) {
            String json = ApiContainer.toJson(response.b.getDataHistory());
            home.securePrefs.put("pse_history", json);
        }
    }

    @Override
    public void onFailure(b<ClsPse.ClsResponse> call, Throwable t) {
    }
}
