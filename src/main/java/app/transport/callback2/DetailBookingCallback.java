/*
 * Fills the return half of the departure/return detail screen from one booking reply, which
 * carries a bus list, a capacity record and a seat list. On a successful reply with at least one
 * bus, distinct bus names fill the return bus spinner, and each selection there calls
 * onReturnBusSelected. The capacity record fills the return schedule, capacity, filled and
 * remaining text views. Distinct seat names fill the return seat spinner, and the record's pid
 * becomes the screen's return pid. An empty bus list, an unsuccessful reply or a failed call
 * leaves the screen unchanged.
 */
package app.transport.callback2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.bis.activity.TransportDetailBerangkatPulang;
import com.calnovik.general.mtbu.bis.model.ClsTransportBookingBerangkat;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportListBis;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportListSeat;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class DetailBookingCallback implements Callback<ClsTransportBookingBerangkat> {
    public final TransportDetailBerangkatPulang detail;

    public DetailBookingCallback(TransportDetailBerangkatPulang detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(Call<ClsTransportBookingBerangkat> call, Response<ClsTransportBookingBerangkat> response) {
        if (response.isSuccessful()) {
            ClsTransportBookingBerangkat result = response.body();
            List<ClsVwTransportListBis> clsVwTransportListBis = result.getList();
            ClsVwTransportListBis cls = result.getKapasitas();
            List<ClsVwTransportListSeat> clsVwTransportListSeats = result.getSeat();
            // An exception thrown inside this block is logged through ViewUtils, and the steps
            // after it are skipped, so views already set keep their new values.
            try {
                final ArrayList<String> dataBus = new ArrayList<>();
                if (clsVwTransportListBis.size() > 0) {
                    for (ClsVwTransportListBis xx : clsVwTransportListBis) {
                        //Check bis if there's similar
                        if (dataBus.contains(xx.getBis())) {
                            continue;
                        }

                        dataBus.add(xx.getBis());
                    }
                    ArrayAdapter<String> mADP = new ArrayAdapter<>(detail, R.layout.temp_item_spinner3, dataBus);
                    mADP.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    detail.spinnerBisPulang.setAdapter(mADP);
                    // Each selection in the return bus spinner hands control back to the screen
                    // through its static onReturnBusSelected.
                    detail.spinnerBisPulang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            TransportDetailBerangkatPulang.onReturnBusSelected(detail);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    // The text reads departure time, a spaced dash, then arrival time, for example
                    // 16:00 - 17:15.
                    detail.txtSchedulePulang.setText(cls.getJamberangkat() + " - " + cls.getJamtiba());
                    detail.txtKapasitasPulang.setText(cls.getKapasitas().toString());
                    detail.txtTerisiPulang.setText(cls.getTerisi().toString());
                    detail.txtSisaPulang.setText(cls.getSisa().toString());


                    final ArrayList<String> dataSeat = new ArrayList<>();
                    // Seats are only filled inside the non-empty bus branch, so a reply with seats
                    // but no buses leaves this spinner untouched.
                    for (ClsVwTransportListSeat clsa : clsVwTransportListSeats) {

                        //Check seat if there's similar
                        if (dataSeat.contains(clsa.getSeat())) {
                            continue;
                        }


                        dataSeat.add(clsa.getSeat());
                    }
                    ArrayAdapter<String> mADP2 = new ArrayAdapter<>(detail, R.layout.temp_item_spinner3, dataSeat);
                    mADP2.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    detail.spinnerSeatPulang.setAdapter(mADP2);
                    // This is set last, so the return pid changes only when every earlier step in
                    // the block succeeded.
                    detail.pidPulang = cls.getPid();

                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }

        }
    }

    @Override
    public void onFailure(Call<ClsTransportBookingBerangkat> call, Throwable t) {

    }
}
