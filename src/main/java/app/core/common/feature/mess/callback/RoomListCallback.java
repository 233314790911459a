package app.core.common.feature.mess.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.mess.activity.MessExOrderTorriTia;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The rooms of the own TorriTia order (ReadListKamar): keeps them for the floor and room lists, closes the loading
 * dialog and fills the building spinner ("-PILIH-" first, each building once, "All" left out) with the building of
 * the last order chosen; a building chosen rebuilds the floors (populateLantai), as MessBuildingSpinnerCallback does
 * for the manual form.
 */
public class RoomListCallback implements Callback<List<ClsMess>> {
    public final MessExOrderTorriTia meal;

    public RoomListCallback(MessExOrderTorriTia meal) {
        this.meal = meal;
    }

    @Override
    public void onResponse(Call<List<ClsMess>> call, Response<List<ClsMess>> response) {
        meal.loadingDialog.dismiss();
        if (!response.isSuccessful() || response.body() == null) return;
        meal.messes = response.body();
        try {
            List<String> gedung = new ArrayList<>();
            gedung.add("-PILIH-");
            for (ClsMess room : meal.messes) {
                if (!gedung.contains(room.getGedung()) && !room.getGedung().equals("All")) gedung.add(room.getGedung());
            }
            meal.adapter = new ArrayAdapter<>(meal, R.layout.temp_item_spinner3, gedung);
            meal.adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            meal.gedungSpinner.setAdapter(meal.adapter);
            if (gedung.contains(meal.selectedGedung)) meal.gedungSpinner.setSelection(gedung.indexOf(meal.selectedGedung));
            meal.gedungSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    MessExOrderTorriTia.populateLantai(meal);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            ViewUtils.logDebugException(e, "error");
        }
    }

    @Override
    public void onFailure(Call<List<ClsMess>> call, Throwable t) {
        meal.loadingDialog.dismiss();
    }
}
