package app.main.core.module.fpt.ui;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.calnovik.general.mtbu.fpt.activity.PredatorSettingFleetSubstandard;
import com.calnovik.general.mtbu.fpt.model.ClsListSelisihProdty;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Written from its caller: PredatorSettingFleetSubstandard's answer of FPT/GetListUnitProdtyPredator, the
 * predator's loaders, whose names (each once, in the answer's order) fill the form's fleet spinner (egiSpinner) through
 * the screen's stringAdapter. A refused or failed call leaves the spinner empty and says so.
 */
public class FleetSpinnerCallback implements Callback<List<ClsListSelisihProdty>> {
    public final PredatorSettingFleetSubstandard activity;

    public FleetSpinnerCallback(PredatorSettingFleetSubstandard activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsListSelisihProdty>> call, Response<List<ClsListSelisihProdty>> response) {
        List<ClsListSelisihProdty> units = response.body();
        if (!response.isSuccessful() || units == null) {
            Toast.makeText(activity, "Gagal memuat fleet", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> fleets = new ArrayList<>();
        for (ClsListSelisihProdty unit : units) {
            if (unit.getLoader() != null && !fleets.contains(unit.getLoader())) fleets.add(unit.getLoader());
        }
        activity.stringAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, fleets);
        activity.stringAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        activity.egiSpinner.setAdapter(activity.stringAdapter);
    }

    @Override
    public void onFailure(Call<List<ClsListSelisihProdty>> call, Throwable t) {
        Toast.makeText(activity, "Gagal memuat fleet", Toast.LENGTH_SHORT).show();
    }
}
