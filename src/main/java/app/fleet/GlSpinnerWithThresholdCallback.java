/*
 * Retrofit callback that fills FormTambahCluster's road GL autocomplete field from the returned GL
 * list. It mirrors the front and disposal callbacks but targets glRoadAdapter and glRoadEdit. A
 * failure, an unsuccessful status or an empty list leaves the field as it was.
 */
package app.fleet;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsGL;
import com.calnovik.general.mtbu.fpt.activity.FormTambahCluster;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GlSpinnerWithThresholdCallback implements Callback<List<ClsGL>> {
    public final FormTambahCluster cluster;

    public GlSpinnerWithThresholdCallback(FormTambahCluster cluster) {
        this.cluster = cluster;
    }

    @Override
    public void onResponse(Call<List<ClsGL>> call, Response<List<ClsGL>> response) {
        if (response.isSuccessful()) {
            List<ClsGL> glList = response.body();

            if (glList.size() > 0) {
                ClsGL gl = glList.get(0);

                List<String> gls = new ArrayList<>();

                for (ClsGL l : glList) {
                    // Labels are name then NRP joined by " - ", e.g. "A - 42".
                    gls.add(l.getNama() + " - " + l.getNrp());
                }

                cluster.glRoadAdapter = new ArrayAdapter<>(cluster, R.layout.temp_item_spinner3, gls);
                cluster.glRoadEdit.setAdapter(cluster.glRoadAdapter);
                // Suggestions begin after one typed character.
                cluster.glRoadEdit.setThreshold(1);
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGL>> call, Throwable t) {
    }
}
