/*
 * Refills the return seat spinner of the departure/return detail screen from a seat-list reply. On
 * a successful, non-empty reply, distinct seat names are collected in first-seen order. They are
 * wrapped in a new ArrayAdapter that is stored on the screen as its return adapter and set on the
 * return seat spinner, and then the screen's static onReturnSeatListLoaded is called. An empty
 * list, an unsuccessful reply or a failed call leaves the spinner as it was, and exceptions inside
 * the block are logged.
 */
package app.transport.callback2;

import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.bis.activity.TransportDetailBerangkatPulang;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportListSeat;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class ReturnSeatListCallback implements Callback<List<ClsVwTransportListSeat>> {
    public final TransportDetailBerangkatPulang detail;

    public ReturnSeatListCallback(TransportDetailBerangkatPulang detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(Call<List<ClsVwTransportListSeat>> call, Response<List<ClsVwTransportListSeat>> response) {
        if (response.isSuccessful()) {
            List<ClsVwTransportListSeat> xx = response.body();

            try {
                final ArrayList<String> dataBus = new ArrayList<>();
                if (xx.size() > 0) {
                    for (ClsVwTransportListSeat cls : xx) {
                        //Check seat if there's similar
                        if (dataBus.contains(cls.getSeat())) {
                            continue;
                        }

                        dataBus.add(cls.getSeat());
                    }
                    detail.adapterPulang = new ArrayAdapter<>(detail, R.layout.temp_item_spinner3, dataBus);
                    detail.adapterPulang.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    detail.spinnerSeatPulang.setAdapter(detail.adapterPulang);
                    // This runs only after the new adapter is set on the spinner, so the screen
                    // sees the new seat list when it is called.
                    TransportDetailBerangkatPulang.onReturnSeatListLoaded(detail);
                }
            } catch (Exception er) {
                ViewUtils.logDebugException(er, "error");
            }

        }
    }

    @Override
    public void onFailure(Call<List<ClsVwTransportListSeat>> call, Throwable t) {
    }
}
