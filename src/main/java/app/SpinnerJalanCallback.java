/*
 * Fills ClusterGraderSetting's jalan spinner from a Retrofit list of grader settings. Each item's
 * getJalan value is added in response order. The resulting ArrayAdapter uses temp_item_spinner3
 * with the shared dropdown layout. Empty lists, unsuccessful replies, null bodies and failures
 * leave the spinner unchanged.
 */
package app;

import android.widget.ArrayAdapter;

import com.calnovik.general.ClusterGraderSetting;
import com.calnovik.general.model.ClsClusterGraderSetting;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpinnerJalanCallback implements Callback<List<ClsClusterGraderSetting>> {
    private final ClusterGraderSetting setting;


    public SpinnerJalanCallback(ClusterGraderSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onResponse(Call<List<ClsClusterGraderSetting>> call, Response<List<ClsClusterGraderSetting>> response) {
        if (response.isSuccessful() && response.body() != null) {
            List<ClsClusterGraderSetting> data = response.body();
            List<String> jalans = new ArrayList<>();
            if (data.size() > 0) {
                ClsClusterGraderSetting grader;
        grader = (data.get(0));
                // Values are not de-duplicated here, so roads A, A, B yield three entries.
                for (ClsClusterGraderSetting member : data) {
                    jalans.add(member.getJalan());
                }
                setting.jalanAdapter = new ArrayAdapter<>(setting, R.layout.temp_item_spinner3, jalans);
                setting.jalanAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                // No selection is set, so the spinner starts on its first entry.
                setting.jalanSpinner.setAdapter(setting.jalanAdapter);

            }


        }

    }

    @Override
    public void onFailure(Call<List<ClsClusterGraderSetting>> call, Throwable t) {

    }
}
