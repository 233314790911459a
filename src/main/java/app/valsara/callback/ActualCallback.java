/*
 * Retrofit callback that writes the current pH reading into the ValsaRa dashboard. It sets the
 * location, inlet and outlet text, the valve counter with a matching angle icon, and an open or
 * closed status line with its icon. Views are set in order inside one try, so an exception stops
 * the update at that point while views set earlier keep their new values.
 */
package app.valsara.callback;

import androidx.core.content.ContextCompat;

import com.calnovik.general.mtbu.valsara.activity.ValsaRa;
import com.calnovik.general.mtbu.valsara.model.ClsPHActual;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActualCallback implements Callback<ClsPHActual> {

    public final ValsaRa dashboard;//memuat class dashboard PH

    public ActualCallback(ValsaRa dashboard) {
        this.dashboard = dashboard;

    }
//method yang memberikan callback jika ada respon dari server api yang dituju
    @Override
    public void onResponse(Call<ClsPHActual> call, Response<ClsPHActual> response) {

        if (response.isSuccessful()) {
            ClsPHActual ph = response.body();

            try {
                //class PH Actual yang berisikan lokasi,ph inlet,ph outlet,counter valve dan status valve

                dashboard.locationText.setText(ph.getLokasi());
                dashboard.inactiveText.setText(ph.getPh_inlet());
                dashboard.outActiveText.setText(ph.getPh_outlet());
                // The counter must be an integer string; "12.5" or null throws here, after
                // location and both pH texts are set but before the valve text, icon and status
                // change.
                int degree = Integer.parseInt(ph.getCounter_valve());
                // Bands: below 3 and 100 or more show ic_0_derajat, 3 to 29 ic_30, 30 to 59 ic_40,
                // 60 to 99 ic_90; for example "45" shows "45 derajat" with ic_40_derajat.
                if(degree<3){
                    dashboard.phValueText.setText(ph.getCounter_valve()+" derajat");

                    dashboard.logoImage.setImageResource(R.drawable.ic_0_derajat);

                }else if(degree<30){
                    dashboard.phValueText.setText(ph.getCounter_valve()+" derajat");
                    dashboard.logoImage.setImageResource(R.drawable.ic_30_derajat);

                }else if(degree<60){
                    dashboard.phValueText.setText(ph.getCounter_valve()+" derajat");
                    dashboard.logoImage.setImageResource(R.drawable.ic_40_derajat);


                }else if(degree<100){
                    dashboard.phValueText.setText(ph.getCounter_valve()+" derajat");
                    dashboard.logoImage.setImageResource(R.drawable.ic_90_derajat);


                }else{
                    dashboard.phValueText.setText(ph.getCounter_valve()+" derajat");
                    dashboard.logoImage.setImageResource(R.drawable.ic_0_derajat);

                }

                // Only the exact string "0" selects the closed text and ic_ph_off; any other value
                // selects the running text and ic_ph_on, and a null value throws.
                if(ph.getStatus_valve().equals("0")){
                    dashboard.statusText.setText("STATUS VALVE AKTUAL TERTUTUP");
                    dashboard.iconText.setBackground(ContextCompat.getDrawable(dashboard,R.drawable.ic_ph_off));

                }else{
                    dashboard.statusText.setText("TREATMENT SEDANG BERJALAN");
                    dashboard.iconText.setBackground(ContextCompat.getDrawable(dashboard,R.drawable.ic_ph_on));

                }


            } catch (Exception ex) {

            }
        }
    }
//method yang memberikan callback jika server gagal memberikan respon
    @Override
    public void onFailure(Call<ClsPHActual> call, Throwable t) {

    }
}
