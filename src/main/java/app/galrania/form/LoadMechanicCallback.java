package app.galrania.form;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.calnovik.general.kpcs.galrania.activity.GalraniaStartCheck;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaListMekanik;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the start check's three mechanic spinners (getListMekanik): the prompt first, then the mechanics'
 * names, their nrps in the screen's nrpList at the same position less one. Picking a mechanic in the first
 * spinner sets the screen's selectedIndex; the prompt clears it.
 */
public class LoadMechanicCallback implements Callback<List<ClsGalraniaListMekanik>> {
    public static final String PROMPT = "Silahkan pilih mekanik. . .";
    public final GalraniaStartCheck activity;
    public final ProgressDialog dialog;

    public LoadMechanicCallback(GalraniaStartCheck activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<List<ClsGalraniaListMekanik>> call, Response<List<ClsGalraniaListMekanik>> response) {
        dialog.dismiss();
        if (response.body() == null || response.body().isEmpty()) {
            Toast.makeText(activity, "NO DATA", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> names = new ArrayList<>();
        names.add(PROMPT);
        activity.nrpList.clear();
        for (ClsGalraniaListMekanik mechanic : response.body()) {
            names.add(mechanic.getNama());
            activity.nrpList.add(mechanic.getNrp());
        }
        activity.mechanicSpinner.setAdapter(adapter(names));
        activity.mechanicSpinner2.setAdapter(adapter(names));
        activity.mechanicSpinner3.setAdapter(adapter(names));
        activity.mechanicSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                activity.selectedIndex = position == 0 ? null : position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                activity.selectedIndex = null;
            }
        });
    }

    private ArrayAdapter<String> adapter(List<String> names) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    @Override
    public void onFailure(Call<List<ClsGalraniaListMekanik>> call, Throwable t) {
        dialog.dismiss();
        Toast.makeText(activity, "Mohon Periksa Koneksi Anda!", Toast.LENGTH_SHORT).show();
    }
}
