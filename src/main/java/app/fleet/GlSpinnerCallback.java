/*
 * Retrofit callback that fills FormTambahCluster's front GL autocomplete field from the returned
 * GL list. It works like the disposal and road callbacks but writes glFrontAdapter and
 * glFrontEdit. Nothing changes on a failure, an unsuccessful status or an empty list.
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

public class GlSpinnerCallback implements Callback<List<ClsGL>> {
    public final FormTambahCluster cluster;

    public GlSpinnerCallback(FormTambahCluster cluster) {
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
                    // Labels follow the name-dash-NRP pattern, e.g. "A - 42".
                    gls.add(l.getNama() + " - " + l.getNrp());
                }

                cluster.glFrontAdapter = new ArrayAdapter<>(cluster, R.layout.temp_item_spinner3, gls);
                cluster.glFrontEdit.setAdapter(cluster.glFrontAdapter);
                // Threshold 1 starts suggestions after the first typed character.
                cluster.glFrontEdit.setThreshold(1);
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGL>> call, Throwable t) {
    }
}
