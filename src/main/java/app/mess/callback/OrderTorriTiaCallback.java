/*
 * Reads a saved selection for MessExOrderTorriTia and then continues with
 * MessExOrderTorriTia.loadGedung. Whatever the outcome, whether success, null body, error status,
 * exception or network failure, loadGedung is called, so the screen always moves on. Only a
 * non-null successful body changes the stored selection first.
 */
package app.mess.callback;

import com.calnovik.general.mtbu.mess.activity.MessExOrderTorriTia;
import com.calnovik.general.mtbu.mess.model.ClsMess;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderTorriTiaCallback implements Callback<ClsMess> {

    public final MessExOrderTorriTia meal;

    public OrderTorriTiaCallback(MessExOrderTorriTia meal) {
        this.meal = meal;
    }

    @Override
    public void onFailure(Call<ClsMess> call, Throwable t) {
        // A network failure still loads the list, using whatever selection meal already holds.
        MessExOrderTorriTia.loadGedung(meal);
    }

    @Override
    public void onResponse(Call<ClsMess> call, Response<ClsMess> response) {
        try {
            if (response.isSuccessful()) {
                ClsMess clsMess = response.body();
                if (clsMess == null) {
                    MessExOrderTorriTia.loadGedung(meal);
                } else {
                    // The three selected values are written before loadGedung so that the load
                    // sees them.
                    meal.selectedGedung = clsMess.getGedung();
                    meal.selectedKamar = clsMess.getKamar();
                    meal.selectedLantai = clsMess.getLantai();
                    MessExOrderTorriTia.loadGedung(meal);
                }
            } else {
                MessExOrderTorriTia.loadGedung(meal);
            }
        } catch (Exception ex) {
            // Any exception from the getters or from loadGedung itself also ends in a load.
            MessExOrderTorriTia.loadGedung(meal);
        }
    }
}
