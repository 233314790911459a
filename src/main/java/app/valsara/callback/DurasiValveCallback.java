package app.valsara.callback;

import com.calnovik.general.mtbu.valsara.activity.ValsaRa;
import com.calnovik.general.mtbu.valsara.model.ClsPHDurasiValve;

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

             // A null body or a failing getter throws here and is swallowed, leaving any fields
             // already set showing the new values and the rest unchanged.
             try {

                 dashboard.volumeText.setText(""+ph.getVolume() +" Liter");
                 dashboard.startDateText.setText(ph.getTglawal());
                 dashboard.endDateText.setText(ph.getTglakhir());
                 dashboard.startTimeText.setText(ph.getAwal());
                 dashboard.endTimeText.setText(ph.getAkhir());
                 dashboard.durationText.setText(""+ph.getDurasihari()+" Hari "+ph.getDurasijam()+" Jam "+ph.getDurasimenit()+" Menit");


             } catch (Exception ex) {

             }
         }
     }

     @Override
     public void onFailure(Call<ClsPHDurasiValve> call, Throwable t) {

     }
 }
