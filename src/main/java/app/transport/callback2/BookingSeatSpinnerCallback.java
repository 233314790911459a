/*
 * Builds the seat dropdown from a list of ClsVwTransportListSeat replies. The distinct getSeat()
 * values, in reply order, go into a new adapter that is kept in the activity's pulangAdapter field
 * and set on spinnerSeatBerangkat. Every path here dismisses the progress dialog. An empty list,
 * an exception or a failed call also show the reload message, while an unsuccessful reply only
 * dismisses the dialog.
 */
package app.transport.callback2;

import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.bis.activity.TransportBookingBerangkatPulang;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportListSeat;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingSeatSpinnerCallback implements Callback<List<ClsVwTransportListSeat>> {
    public final TransportBookingBerangkatPulang activity;

    //constructor
    public BookingSeatSpinnerCallback(TransportBookingBerangkatPulang activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsVwTransportListSeat>> call, Response<List<ClsVwTransportListSeat>> response) {
        if (response.isSuccessful()) {
            List<ClsVwTransportListSeat> clsVwTransportListSeats = response.body();
            try{
                ArrayList<String> listSeatPulang = new ArrayList<>();
                // A null body throws at size() and is handled by the catch like an empty list: the
                // dialog is dismissed and the reload message is shown.
                if(clsVwTransportListSeats.size() > 0){
                    for(ClsVwTransportListSeat schedulePulang : clsVwTransportListSeats)
                    {
                        // First occurrence wins, so seats 1, 2, 1, 3 give [1, 2, 3].
                        if(!listSeatPulang.contains(schedulePulang.getSeat())){
                            listSeatPulang.add(schedulePulang.getSeat());
                        }
                    }
                    // Storing the adapter on the activity replaces the previous one, so later
                    // reads of pulangAdapter see only the latest reply's seats.
                    activity.pulangAdapter = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner3,listSeatPulang);
                    activity.pulangAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.spinnerSeatBerangkat.setAdapter(activity.pulangAdapter);
                    activity.progressDialog.dismiss();
                }
                else {
                    activity.progressDialog.dismiss();
                    TransportBookingBerangkatPulang.showReloadMessage(activity);
                }
            }catch(Exception e){

                ViewUtils.logDebugException(e,"error");
                activity.progressDialog.dismiss();
                TransportBookingBerangkatPulang.showReloadMessage(activity);
            }

        } else {

            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<List<ClsVwTransportListSeat>> call, Throwable t) {
        activity.progressDialog.dismiss();
        TransportBookingBerangkatPulang.showReloadMessage(activity);
    }
}
