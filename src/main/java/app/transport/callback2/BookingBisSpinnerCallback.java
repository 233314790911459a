/*
 * Handles the reply that lists buses for the spinnerBisBerangkat dropdown. On a successful,
 * non-empty reply it gathers each distinct bus name in reply order, puts them in a new adapter,
 * and then asks the activity to load the chosen bus. An empty list, an unsuccessful reply or a
 * network failure leaves the spinner and the progress dialog as they were.
 */
package app.transport.callback2;

import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.bis.activity.TransportBookingBerangkatPulang;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportListBis;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingBisSpinnerCallback implements Callback<List<ClsVwTransportListBis>> {
    public final TransportBookingBerangkatPulang activity;

    //constructor
    public BookingBisSpinnerCallback(TransportBookingBerangkatPulang activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsVwTransportListBis>> call, Response<List<ClsVwTransportListBis>> response) {
        if (response.isSuccessful()) {
            List<ClsVwTransportListBis> clsVwTransportListBis = response.body();
            try {
                ArrayList<String> listBis = new ArrayList<>();
                // A null body throws at size() and is only logged by the catch below.
                if (clsVwTransportListBis.size() > 0) {

                    for (ClsVwTransportListBis schedule : clsVwTransportListBis) {
                        // contains() keeps only the first occurrence of each name, so getBis()
                        // values B1, B2, B1 give the list [B1, B2].
                        if (!listBis.contains(schedule.getBis())) {
                            listBis.add(schedule.getBis());
                        }
                    }
                    ArrayAdapter<String> adapterBus = new ArrayAdapter<>(activity,R.layout.temp_item_spinner3,listBis);
                    adapterBus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    // loadBusBerangkat is called only after the new adapter is set, so it runs
                    // with the fresh list already on the spinner.
                    activity.spinnerBisBerangkat.setAdapter(adapterBus);
                    TransportBookingBerangkatPulang.loadBusBerangkat(activity);

                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e,"error");
            }

        }
    }

    @Override
    public void onFailure(Call<List<ClsVwTransportListBis>> call, Throwable t) {

    }
}
