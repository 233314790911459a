/*
 * Fills spinnerJamBerangkat with the distinct getJamberangkat() values from a
 * ClsTransportBookingBerangkat reply. The reply carries two lists: getList() only decides whether
 * anything is shown, and getJamberangkat() supplies the entries. If getList() is empty or the
 * reply is unsuccessful, the activity's reload message is shown instead, and a failed call shows
 * it too. The progress dialog is dismissed only on the exception and network-failure paths.
 */
package app.transport.callback2;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.bis.activity.TransportBookingBerangkatPulang;
import com.calnovik.general.mtbu.bis.model.ClsTransportBookingBerangkat;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportListBis;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingJamberangkatCallback implements Callback<ClsTransportBookingBerangkat> {
    public final TransportBookingBerangkatPulang activity;

    //constructor
    public BookingJamberangkatCallback(TransportBookingBerangkatPulang activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTransportBookingBerangkat> call, Response<ClsTransportBookingBerangkat> response) {
        if (response.isSuccessful()) {

            ClsTransportBookingBerangkat transportBookingBerangkat = response.body();
            List<ClsVwTransportListBis> clsVwTransportListBises = transportBookingBerangkat.getList();
            transportBookingBerangkat.getKapasitas();
            transportBookingBerangkat.getSeat();
            List<ClsVwTransportListBis> clsVwTransportListBisesSeat = transportBookingBerangkat.getJamberangkat();

            try {
                List<String> list = new ArrayList<>();
                // The gate is getList(), not the list iterated below. So a reply with entries in
                // getList() but none in getJamberangkat() installs an empty adapter rather than
                // showing the reload message.
                if (clsVwTransportListBises.size() > 0) {
                    List<String> lsJam = new ArrayList<>();
                    ArrayList<String> listJam = new ArrayList<>();
                    for (ClsVwTransportListBis clsVwTransportListBis : clsVwTransportListBisesSeat) {
                        // Repeated values collapse to their first occurrence, so a, a, b gives [a,
                        // b].
                        if (!listJam.contains(clsVwTransportListBis.getJamberangkat())) {
                            listJam.add(clsVwTransportListBis.getJamberangkat());
                        }
                    }
                    ArrayAdapter<String> adapterJamPulang = new ArrayAdapter<>(activity,R.layout.temp_item_spinner3,listJam);
                    adapterJamPulang.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    // The new adapter replaces whatever the spinner offered before, so each reply
                    // fully resets the choices.
                    activity.spinnerJamBerangkat.setAdapter(adapterJamPulang);

                } else {
                    TransportBookingBerangkatPulang.showReloadMessage(activity);
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e,"error");
                TransportBookingBerangkatPulang.showReloadMessage(activity);
                // Here the dialog is dismissed after the reload message, whereas the empty-list
                // and unsuccessful branches leave it showing.
                activity.progressDialog.dismiss();
            }
        } else {
            TransportBookingBerangkatPulang.showReloadMessage(activity);
        }
    }

    @Override
    public void onFailure(Call<ClsTransportBookingBerangkat> call, Throwable t) {
        activity.progressDialog.dismiss();
        TransportBookingBerangkatPulang.showReloadMessage(activity);
    }
}
