package app.main.cdo.network.registrasi.callback;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.registrasi.BestToBestResponse;
import com.calnovik.cdo.views.menu.registrasi.RegistrasiSel;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.sheet.EndlessScrollListener;

/**
 * Pages RegistrasiSel's best-to-best list: near its end the next block (GetListBestToBest from the rows already shown,
 * searched by the best-to-best field's text) is appended.
 */
public class BestToBestScrollListener extends EndlessScrollListener {

    public final RegistrasiSel activity;

    public BestToBestScrollListener(RegistrasiSel activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        ApiCDO.getClient().getBestToBest(activity.preferences.getString("token", ""), totalItemsCount,
                activity.edtBestToBest.getText().toString()).enqueue(new Callback<BestToBestResponse>() {
            @Override
            public void onFailure(Call<BestToBestResponse> call, Throwable t) {
                ViewUtils.appendThrowable(t, ViewUtils.newBuilder("error = "), "RegistrasiSel");
            }

            @Override
            public void onResponse(Call<BestToBestResponse> call, Response<BestToBestResponse> response) {
                if (response.body() == null || response.body().getData() == null) return;
                activity.bestToBestItems.addAll(response.body().getData());
                activity.bestToBestAdapter.notifyDataSetChanged();
            }
        });
    }
}
