package app.velvadex.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnovik.general.adro.velvadex.activity.SMessCICODeviation;
import com.calnovik.general.adro.velvadex.model.ClsSMessCICO;

import java.util.List;

import app.velvadex.adapter.CicoAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The deviations of a day on SMessCICODeviation: the list in a new adapter, else the empty layout; a refused or
 * failed call shows the failed layout with its retry.
 */
public class DeviationCallback implements Callback<List<ClsSMessCICO>> {
    public final SMessCICODeviation deviation;

    public DeviationCallback(SMessCICODeviation deviation) {
        this.deviation = deviation;
    }

    @Override
    public void onResponse(Call<List<ClsSMessCICO>> call, Response<List<ClsSMessCICO>> response) {
        deviation.progressLayout.setVisibility(View.GONE);
        List<ClsSMessCICO> rows = response.body();
        if (!response.isSuccessful() || rows == null) {
            deviation.failedConnectLayout.setVisibility(View.VISIBLE);
        } else if (rows.isEmpty()) {
            deviation.relaxLayout.setVisibility(View.VISIBLE);
        } else {
            deviation.itemList.setLayoutManager(new LinearLayoutManager(deviation));
            deviation.adapter = new CicoAdapter(deviation, rows);
            deviation.itemList.setAdapter(deviation.adapter);
            deviation.masterLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsSMessCICO>> call, Throwable t) {
        deviation.progressLayout.setVisibility(View.GONE);
        deviation.failedConnectLayout.setVisibility(View.VISIBLE);
    }
}
