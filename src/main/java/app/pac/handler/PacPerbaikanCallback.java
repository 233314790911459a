/*
 * Loads the choices of the PACWoPerbaikanHardware spinner from a Retrofit list response. On a
 * successful, non-empty body, each item's desc is added in server order to a new ArrayAdapter.
 * That adapter is stored as the activity's perbaikanAdapter and set on perbaikanSpinner. An empty
 * list, an HTTP error or a failed call leaves the spinner as it was.
 */
package app.pac.handler;

import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.pac.activity.PACWoPerbaikanHardware;
import com.calnovik.general.mtbu.pac.model.ClsPACPerbaikan;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PacPerbaikanCallback implements Callback<List<ClsPACPerbaikan>> {
    public final PACWoPerbaikanHardware hardware;

    public PacPerbaikanCallback(PACWoPerbaikanHardware hardware) {
        this.hardware = hardware;
    }

    @Override
    public void onResponse(Call<List<ClsPACPerbaikan>> call, Response<List<ClsPACPerbaikan>> response) {
        if (response.isSuccessful()) {

            final List<ClsPACPerbaikan> arrayActivity = response.body();
            if (arrayActivity.size() > 0) {
                final ClsPACPerbaikan maxActivity = arrayActivity.get(0);

                // Each entry is one desc string, so spinner position i is item i of the response.
                List<String> temp = new ArrayList<>();
                for (final ClsPACPerbaikan newsData : arrayActivity) {
                    temp.add(newsData.getDesc());
                }

                hardware.perbaikanAdapter = new ArrayAdapter<>(hardware,
                        R.layout.temp_item_spinner3, temp);
                // Two layouts are used: temp_item_spinner3 draws the closed spinner, and
                // temp_spinner_dropdown_item draws each row of the open list.
                hardware.perbaikanAdapter
                        .setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                hardware.perbaikanSpinner.setAdapter(hardware.perbaikanAdapter);
            }
        }
    }

    /**
     * A failed call changes nothing on screen.
     */
    @Override
    public void onFailure(Call<List<ClsPACPerbaikan>> call, Throwable t) {

    }
}
