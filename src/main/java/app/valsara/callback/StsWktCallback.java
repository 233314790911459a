/*
 * Retrofit callback that marks stopped parts of the treatment on the ValsaRa dashboard. Inlet
 * status, treatment time and outlet status each map to one image, and a value of exactly "0" swaps
 * that image to a jammed icon. Any other value leaves the image unchanged, so this code only
 * switches icons to the jammed state and never back.
 */
package app.valsara.callback;

import com.calnovik.general.mtbu.valsara.activity.ValsaRa;
import com.calnovik.general.mtbu.valsara.model.ClsPHStsWktDumping;
import com.calnovik.onepama.general.R;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StsWktCallback implements Callback<ClsPHStsWktDumping> {

    public final ValsaRa dashboard;//memuat class dashboard ph

    public StsWktCallback(ValsaRa dashboard) {
        this.dashboard = dashboard;

    }
//untuk memberikan respon dari server api yang dituju
    @Override
    public void onResponse(Call<ClsPHStsWktDumping> call, Response<ClsPHStsWktDumping> response) {

        if (response.isSuccessful()) {
            ClsPHStsWktDumping ph = response.body();

            try {
                //class PH Status waktu dumping untuk melihat status treatment inlet,outlet dan waktu operasi
                String statusflow1 = ph.getInletstat();
                String statusflow2 = ph.getOuletstat();
                // Treatment time, held as statuspump, drives the gear icon on secondImage, between
                // the two barometer images.
                String statuspump = ph.getTreattime();
                // The constant-first equals treats a null status as not "0" instead of throwing.
                if("0".equals(statusflow1)){
                    dashboard.firstImage.setImageResource(R.drawable.ic_barometer_jammed);
                }


                if("0".equals(statuspump)){
                    dashboard.secondImage.setImageResource(R.drawable.ic_gear_jammed);
                }

                if("0".equals(statusflow2)){
                    dashboard.thirdImage.setImageResource(R.drawable.ic_barometer_jammed);
                }



            } catch (Exception ex) {
                // A null body fails at the first getter and is logged with the class name as tag,
                // leaving all three images as they were.
                Log.e("StsWktCallback", "Failed to update status icons", ex);
            }
        }
    }
//untuk memberikan respon jika gagal melakukan pengiriman
    @Override
    public void onFailure(Call<ClsPHStsWktDumping> call, Throwable t) {

    }
}
