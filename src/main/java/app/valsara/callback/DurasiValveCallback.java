/*
 * Retrofit callback that fills the ValsaRa dashboard's valve-duration panel with the volume plus a
 * " Liter" suffix, the start and end dates and times, and a duration built from day, hour and
 * minute parts. All six strings are built before any view is touched.
 */
package app.valsara.callback;

import com.calnovik.general.mtbu.valsara.activity.ValsaRa;
import com.calnovik.general.mtbu.valsara.model.ClsPHDurasiValve;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//to set duration valve

 public class DurasiValveCallback implements Callback<ClsPHDurasiValve> {

     public final ValsaRa dashboard;

     public DurasiValveCallback(ValsaRa dashboard) {
         this.dashboard = dashboard;
     }

     @Override
     public void onResponse(Call<ClsPHDurasiValve> call, Response<ClsPHDurasiValve> response) {
         if (response.isSuccessful()) {
             ClsPHDurasiValve ph = response.body();

             // A null body or a failing getter throws here before any field is set; the error
             // is logged and all fields keep their previous values.
             try {

                 // Concatenation turns the volume into text, so a volume of 250 shows as "250
                 // Liter".
                 String volume = ""+ph.getVolume() +" Liter";
                 String startDate = ph.getTglawal();
                 String endDate = ph.getTglakhir();
                 String startTime = ph.getAwal();
                 String endTime = ph.getAkhir();
                 // Example: 1 day, 2 hours and 30 minutes give "1 Hari 2 Jam 30 Menit".
                 String duration = ""+ph.getDurasihari()+" Hari "+ph.getDurasijam()+" Jam "+ph.getDurasimenit()+" Menit";
                 dashboard.volumeText.setText(volume);
                 dashboard.startDateText.setText(startDate);
                 dashboard.endDateText.setText(endDate);
                 dashboard.startTimeText.setText(startTime);
                 dashboard.endTimeText.setText(endTime);
                 dashboard.durationText.setText(duration);


             } catch (Exception ex) {
                 Log.e("DurasiValveCallback", "Failed to read valve duration response", ex);
             }
         }
     }

     @Override
     public void onFailure(Call<ClsPHDurasiValve> call, Throwable t) {

     }
 }
