/*
 * Fills the dashboard's section list from a detail request. On a successful, non-empty response, a
 * fresh DetailAdapter is installed on sectionList and the list is shown.
 */
package app.quavatra.callback;

import android.view.View;

import com.calnovik.general.mtbu.quavatra.activity.QuavatraDashboard;
import com.calnovik.general.mtbu.quavatra.model.ClsQuavatraListDetail;

import h.x.i.q6.quavatra.detail.DetailAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailCallback implements Callback<List<ClsQuavatraListDetail>>{
    QuavatraDashboard dashboard;
    public DetailCallback(QuavatraDashboard quavatraDashboard){
        this.dashboard = quavatraDashboard;
    }

    @Override
    public void onResponse(Call<List<ClsQuavatraListDetail>> call, Response<List<ClsQuavatraListDetail>> response) {
        if (response.isSuccessful()) {
            List<ClsQuavatraListDetail> body = response.body();

            // The outer check skips a missing body, and an empty body hides the list.
            if (body != null){
                if (body.size() > 0) {
                    // A new adapter is built for each response, so earlier rows are replaced
                    // rather than appended. Its DetailListener has no handlers.
                    dashboard.sectionAdapter = new DetailAdapter(body, new DetailAdapter.DetailListener() {

                    });

                    dashboard.sectionList.setAdapter(dashboard.sectionAdapter);
                    dashboard.sectionAdapter.notifyDataSetChanged();
                    dashboard.sectionList.setVisibility(View.VISIBLE);
                } else {
                    dashboard.sectionList.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A failed call leaves sectionList as it was, just as an unsuccessful response does.
     */
    @Override
    public void onFailure(Call<List<ClsQuavatraListDetail>> call, Throwable t) {

    }
}
