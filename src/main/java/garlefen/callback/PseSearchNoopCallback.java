package garlefen.callback;

import com.calnovik.general.jiep.garlefen.activity.PseSearch;
import com.calnovik.general.model.ClsPse;

import v.b;
import v.d_2;
import v.n_2;

public class PseSearchNoopCallback implements d_2<ClsPse.ClsResponse> {

    public PseSearchNoopCallback(PseSearch search) {
    }

    @Override
    public void onResponse(b<ClsPse.ClsResponse> call, n_2<ClsPse.ClsResponse> response) {
    }

    @Override
    public void onFailure(b<ClsPse.ClsResponse> call, Throwable t) {
    }
}
