package app.core.karvid.callback;

import android.view.View;

import com.calnovik.karvid.activity.KarvidMenu;
import com.calnovik.karvid.model.ClsDashKarantina;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The quarantine dashboard's answer: the districts with their locations go into the menu's list (the
 * search text applied again); an empty answer shows the no-data view, a failed one the retry view.
 */
public class DashKarantinaCallback implements Callback<List<ClsDashKarantina>> {
    private final KarvidMenu activity;

    public DashKarantinaCallback(KarvidMenu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsDashKarantina>> call, Response<List<ClsDashKarantina>> response) {
        activity.progressLayout.setVisibility(View.GONE);
        if (!response.isSuccessful() || response.body() == null) {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            return;
        }
        activity.karantinaList.clear();
        activity.karantinaList.addAll(response.body());
        activity.adapter.setItems(activity.karantinaList);
        activity.adapter.getFilter().filter(activity.searchField.getText());
        if (activity.karantinaList.isEmpty()) {
            activity.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            activity.lokasiList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsDashKarantina>> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
    }
}
