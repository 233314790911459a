/*
 * Retrofit callback that fills FormTambahCluster's disposal GL autocomplete field with suggestions
 * built from the returned list. A failure, an unsuccessful status or an empty list leaves the
 * field's current adapter unchanged.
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

public class GlAutoCompleteCallback implements Callback<List<ClsGL>> {
    public final FormTambahCluster cluster;

    public GlAutoCompleteCallback(FormTambahCluster cluster) {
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
                    // Each suggestion is the name, a spaced dash, then the NRP, so a row with name
                    // A and NRP 42 becomes "A - 42".
                    gls.add(l.getNama() + " - " + l.getNrp());
                }

                // The adapter is stored on the form as well as set on the field.
                cluster.glDisposalAdapter = new ArrayAdapter<>(cluster, R.layout.temp_item_spinner3, gls);
                cluster.glDisposalEdit.setAdapter(cluster.glDisposalAdapter);
                // A threshold of 1 makes suggestions appear after a single typed character.
                cluster.glDisposalEdit.setThreshold(1);
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGL>> call, Throwable t) {
    }
}
