package app.galrania.form;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.calnovik.general.kpcs.galrania.activity.Galrania2BcklogInput;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaGL;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the backlog form's GL spinner from the GL list; picking a GL keeps its NRP as the
 * selected GL id, the first entry ("Silahkan pilih GL. . .") clears it.
 */
public class GlListCallback implements Callback<List<ClsGalraniaGL>> {
    public final Galrania2BcklogInput activity;
    public final ProgressDialog dialog;
    public final List<ClsGalraniaGL> gls = new ArrayList<>();

    public GlListCallback(Galrania2BcklogInput activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<List<ClsGalraniaGL>> call, Response<List<ClsGalraniaGL>> response) {
        dialog.dismiss();
        activity.glNames.clear();
        gls.clear();
        activity.glNames.add("Silahkan pilih GL. . .");
        if (response.isSuccessful() && response.body() != null) {
            for (ClsGalraniaGL gl : response.body()) {
                gls.add(gl);
                activity.glNames.add(gl.getNAME() + " - " + gl.getNRP());
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.glNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.glSpinner.setAdapter(adapter);
        activity.glSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                activity.selectedGlId = position == 0 ? null : Integer.valueOf(gls.get(position - 1).getNRP());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                activity.selectedGlId = null;
            }
        });
    }

    @Override
    public void onFailure(Call<List<ClsGalraniaGL>> call, Throwable t) {
        dialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "Mohon Periksa Koneksi Anda!", Toast.LENGTH_SHORT).show();
    }
}
