/*
 * Sums the estimated work hours of the returned progress entries into the activity's counter2 and
 * shows the total in the WH DTD field. Network failures only write the throwable's message to the
 * debug log.
 */
package app.wos.callback;

import android.util.Log;

import com.calnovik.general.mtbu.wos.activity.WosDetailGLReadOnlyActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosProgressSumCallback implements Callback<List<ClsWosListProgg>> {
    private final WosDetailGLReadOnlyActivity activity;

    public WosProgressSumCallback(WosDetailGLReadOnlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsWosListProgg>> call, Response<List<ClsWosListProgg>> response) {
        if (response.isSuccessful()){

            try {
                List<ClsWosListProgg> clsWosListProggs = response.body();
                for (ClsWosListProgg progg : clsWosListProggs){
                    // Each estwh string is parsed as an int, so "4" and "6" add 10. counter2 is
                    // added to, never reset here, so a later response adds on top of the earlier
                    // total.
                    Integer estWh = Integer.parseInt(progg.getEstwh());
                    activity.counter2 += estWh;
                }

                // A non-numeric estwh throws before this line. The field then keeps its old text,
                // while counter2 keeps whatever was summed before the failing entry.
                activity.etWhDtd.setText(activity.counter2.toString());

            }catch (Exception e){
                e.toString();
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsWosListProgg>> call, Throwable t) {
        String tag = "";
        String message = t.getMessage().toString();
        Log.d(tag, message);
        t.toString();
    }
}
