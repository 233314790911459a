/*
 * Fills spinnerJamPulang with the distinct getJamberangkat() values from a
 * ClsTransportBookingBerangkat reply, using getList() only to decide whether anything is shown. A
 * missing body, an empty getList(), an exception or a failed call all lead to the activity's
 * reload message. The missing-body, exception and failure paths also dismiss the progress dialog,
 * while the empty-list path leaves it open.
 */
package app.transport.callback2;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.bis.activity.TransportBookingBerangkatPulang;
import com.calnovik.general.mtbu.bis.model.ClsTransportBookingBerangkat;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportListBis;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingJamberangkatLogCallback implements Callback<ClsTransportBookingBerangkat> {
    public final TransportBookingBerangkatPulang activity;

    //constructor
    public BookingJamberangkatLogCallback(TransportBookingBerangkatPulang activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTransportBookingBerangkat> call, Response<ClsTransportBookingBerangkat> response) {
        // The body is read without checking isSuccessful(), so an error reply gives null and
        // shows the reload message.
        ClsTransportBookingBerangkat transportBookingBerangkat = response.body();
        // Returning early keeps every getter below from running on null, so only the list handling
        // needs the try block.
        if (transportBookingBerangkat == null) {
            activity.progressDialog.dismiss();
            TransportBookingBerangkatPulang.showReloadMessage(activity);
            return;
        }
        List<ClsVwTransportListBis> clsVwTransportListBises = transportBookingBerangkat.getList();
        transportBookingBerangkat.getKapasitas();
        transportBookingBerangkat.getSeat();
        List<ClsVwTransportListBis> clsVwTransportListBisesSeat = transportBookingBerangkat.getJamberangkat();

        try {
            List<String> list = new ArrayList<>();
            // If getList() has entries but getJamberangkat() is empty, the loop adds nothing and
            // the spinner gets an empty adapter rather than the reload message.
            if (clsVwTransportListBises.size() > 0) {
                List<String> lsJam = new ArrayList<>();
                ArrayList<String> listJam = new ArrayList<>();
                for (ClsVwTransportListBis clsVwTransportListBis : clsVwTransportListBisesSeat) {
                    // First occurrence wins, so values a, b, a give [a, b].
                    if (!listJam.contains(clsVwTransportListBis.getJamberangkat())) {
                        listJam.add(clsVwTransportListBis.getJamberangkat());
                    }
                }
                ArrayAdapter<String> adapterJamPulang = new ArrayAdapter<>(activity,R.layout.temp_item_spinner3,listJam);
                adapterJamPulang.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                // Each reply installs a fresh adapter that drops the earlier choices; the progress
                // dialog is not dismissed on this path.
                activity.spinnerJamPulang.setAdapter(adapterJamPulang);

            } else {
                TransportBookingBerangkatPulang.showReloadMessage(activity);
            }
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            Log.d("error", e.getMessage().toString());
            TransportBookingBerangkatPulang.showReloadMessage(activity);
        }
    }

    @Override
    public void onFailure(Call<ClsTransportBookingBerangkat> call, Throwable t) {
        activity.progressDialog.dismiss();
        TransportBookingBerangkatPulang.showReloadMessage(activity);
    }
}
