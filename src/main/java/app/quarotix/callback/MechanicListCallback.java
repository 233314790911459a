/*
 * Retrofit callback that loads the mechanic choices for the work-order approval form. On success
 * it drops repeated NRP values, keeping the first record for each, and stores the result in the
 * form's mekanikOptions. The progress dialog passed in is dismissed in every outcome.
 */
package app.quarotix.callback;

import android.app.ProgressDialog;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixFormApproveWoMechanic;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MechanicListCallback implements Callback<List<ClsListMekanikQuarotix>> {
    public final QuarotixFormApproveWoMechanic mechanic;
    public final ProgressDialog dialog;

    public MechanicListCallback(QuarotixFormApproveWoMechanic mechanic, ProgressDialog dialog) {
        this.mechanic = mechanic;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<List<ClsListMekanikQuarotix>> call, Throwable t) {
        // A network failure only closes the dialog; mekanikOptions keeps whatever it held before.
        dialog.dismiss();
    }

    @Override
    public void onResponse(Call<List<ClsListMekanikQuarotix>> call, Response<List<ClsListMekanikQuarotix>> response) {
        if(response.isSuccessful()){
            try{
                List<ClsListMekanikQuarotix> mechanics = response.body();
                if (mechanics.size() > 0) {
                    if (mechanics.size() > 0) {
                        if (mechanics.size() > 0) {
                            // Example: records with NRP 1, 2, 1 give keys [1, 2] and two
                            // mechanics; the second record for NRP 1 is dropped.
                            ArrayList<String> keys = new ArrayList<>();
                            ArrayList<ClsListMekanikQuarotix> mekaniks = new ArrayList<>();
                            // Keep one entry per NRP
                            for (ClsListMekanikQuarotix _data : mechanics) {
                                if (!keys.contains(_data.getNrp())) {
                                    keys.add(_data.getNrp());
                                    mekaniks.add(_data);
                                }
                            }
                            // The list is replaced rather than appended to, so each successful
                            // response fully sets the options.
                            mechanic.mekanikOptions = mekaniks;
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        // This sits outside the success check, so the dialog also closes for unsuccessful
        // responses and swallowed exceptions. A null or empty body leaves mekanikOptions
        // unchanged.
        dialog.dismiss();
    }
}
