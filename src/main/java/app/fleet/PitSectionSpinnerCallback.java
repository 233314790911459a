/*
 * Retrofit callback that fills FormTambahCluster's pit spinner with the pit name of each returned
 * mapping row, in response order. A failure, an unsuccessful status or an empty list leaves the
 * spinner's current adapter as it was.
 */
package app.fleet;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsMapingPitSection;
import com.calnovik.general.mtbu.fpt.activity.FormTambahCluster;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PitSectionSpinnerCallback implements Callback<List<ClsMapingPitSection>> {
    public final FormTambahCluster cluster;

    public PitSectionSpinnerCallback(FormTambahCluster cluster) {
        this.cluster = cluster;
    }

    @Override
    public void onResponse(Call<List<ClsMapingPitSection>> call, Response<List<ClsMapingPitSection>> response) {
        if (response.isSuccessful()) {
            List<ClsMapingPitSection> pitList = response.body();

            if (pitList.size() > 0) {
                ClsMapingPitSection pit = pitList.get(0);

                List<String> pits = new ArrayList<>();

                for (ClsMapingPitSection l : pitList) {
                    // Only the pit field is used, so two rows with the same pit give two identical
                    // spinner entries.
                    pits.add(l.getPit());
                }

                cluster.pitAdapter = new ArrayAdapter<>(cluster, R.layout.temp_item_spinner3, pits);
                // The open drop-down list uses its own layout, while the closed spinner keeps
                // temp_item_spinner3.
                cluster.pitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                cluster.pitSpinner.setAdapter(cluster.pitAdapter);
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsMapingPitSection>> call, Throwable t) {
    }
}
