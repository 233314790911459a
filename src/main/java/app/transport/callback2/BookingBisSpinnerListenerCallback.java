/*
 * Works like the departure spinner callback, but for spinnerBisPulang. A successful, non-empty
 * reply becomes a list of distinct bus names, set on spinnerBisPulang through a new adapter.
 * loadBusPulang then runs once straight away, and a selection listener is attached that calls it
 * again each time the user picks a bus. Empty, unsuccessful or failed replies change nothing on
 * screen.
 */
package app.transport.callback2;

import android.view.View;
import android.widget.AdapterView;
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

public class BookingBisSpinnerListenerCallback implements Callback<List<ClsVwTransportListBis>> {
    public final TransportBookingBerangkatPulang activity;

    //constructor
    public BookingBisSpinnerListenerCallback(TransportBookingBerangkatPulang activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsVwTransportListBis>> call, Response<List<ClsVwTransportListBis>> response) {
        if (response.isSuccessful()) {
            List<ClsVwTransportListBis> clsVwTransportListBis = response.body();
            try {
                ArrayList<String> listBis = new ArrayList<>();
                if (clsVwTransportListBis.size() > 0) {

                    for (ClsVwTransportListBis schedule : clsVwTransportListBis) {
                        // Duplicates are dropped by a contains() scan that keeps first-seen order,
                        // so C, A, C becomes [C, A].
                        if (!listBis.contains(schedule.getBis())) {
                            listBis.add(schedule.getBis());
                        }
                    }
                    ArrayAdapter<String> adapterBus = new ArrayAdapter<>(activity,R.layout.temp_item_spinner3,listBis);
                    adapterBus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.spinnerBisPulang.setAdapter(adapterBus);
                    // The listener is attached only after this call, so this direct call is what
                    // loads data for the first bus without waiting for a user selection.
                    TransportBookingBerangkatPulang.loadBusPulang(activity);
                    // The setter replaces any earlier listener, so repeated replies do not stack
                    // listeners on the spinner.
                    activity.spinnerBisPulang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            TransportBookingBerangkatPulang.loadBusPulang(activity);

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                }
            } catch (Exception e) {
                // A null body fails at size() before any view is touched and is only logged here.
                ViewUtils.logDebugException(e,"error");
            }

        }
    }

    @Override
    public void onFailure(Call<List<ClsVwTransportListBis>> call, Throwable t) {

    }
}
