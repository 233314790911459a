/*
 * Loads distinct seat values, in first-seen order, into the detail activity's
 * spinnerSeatBerangkat. It stores the adapter in seatAdapter and then calls
 * TransportDetailBerangkatPulang.onSeatsLoaded. Empty lists, unsuccessful responses and network
 * failures change nothing, and an exception, including one from a null body, is only logged.
 */
package app.transport.callback2;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.bis.activity.TransportDetailBerangkatPulang;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportListSeat;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailSeatListCallback implements Callback<List<ClsVwTransportListSeat>> {
    public final TransportDetailBerangkatPulang detailActivity;

    public DetailSeatListCallback(TransportDetailBerangkatPulang detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onResponse(Call<List<ClsVwTransportListSeat>> call, Response<List<ClsVwTransportListSeat>> response) {
        if (response.isSuccessful()) {
            List<ClsVwTransportListSeat> response2 = response.body();
            try {
                ArrayList spinnerList1 = new ArrayList<>();
                // onSeatsLoaded runs only from inside this non-empty branch and after setAdapter.
                // When it runs, the spinner therefore already holds at least one item.
                if (response2.size() > 0) {
                    for (ClsVwTransportListSeat t1 : response2) {
                        // Duplicates are compared with equals: rows with seats 2B, 2B, 3C give the
                        // spinner items 2B and 3C.
                        if (spinnerList1.contains(t1.getSeat())) {
                            continue;
                        }

                        spinnerList1.add(t1.getSeat());
                    }
                    detailActivity.seatAdapter = new ArrayAdapter<>(detailActivity,R.layout
                            .temp_item_spinner3, spinnerList1);
                    detailActivity.seatAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    detailActivity.spinnerSeatBerangkat.setAdapter(detailActivity.seatAdapter);
                    TransportDetailBerangkatPulang.onSeatsLoaded(detailActivity);
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsVwTransportListSeat>> call, Throwable t) {
    }
}
