package app;

import android.widget.ArrayAdapter;

import com.calnovik.general.ClusterGraderSetting;
import com.calnovik.general.model.ClsClusterGrader;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * After a region is picked on the grader setting form: the unit spinner offers the units set in that region,
 * keeping the form's unit selected when it is among them.
 */
public class RegionSelectedCallback implements Callback<List<ClsClusterGrader>> {
    private final ClusterGraderSetting setting;

    public RegionSelectedCallback(ClusterGraderSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onResponse(Call<List<ClsClusterGrader>> call, Response<List<ClsClusterGrader>> response) {
        if (!response.isSuccessful() || response.body() == null || setting.regionSpinner.getSelectedItem() == null) return;
        String region = setting.regionSpinner.getSelectedItem().toString();
        List<String> units = new ArrayList<>();
        for (ClsClusterGrader grader : response.body()) {
            if (region.equals(grader.getArea()) && !units.contains(grader.getUnit())) units.add(grader.getUnit());
        }
        setting.unitAdapter = new ArrayAdapter<>(setting, R.layout.temp_item_spinner, units);
        setting.unitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        setting.unitSpinner.setAdapter(setting.unitAdapter);
        if (units.contains(setting.unit)) setting.unitSpinner.setSelection(units.indexOf(setting.unit));
    }

    @Override
    public void onFailure(Call<List<ClsClusterGrader>> call, Throwable t) {
    }
}
