/*
 * Fills the approval screen's work-order header views (number, description, unit number, location,
 * unit status) from the header the server returns. Only a successful HTTP reply is used. Any
 * exception while reading the header or setting text is logged instead of thrown, so the screen
 * stays open with whatever text it already had.
 */
package app.quarotix.callback;

import android.util.Log;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixFormApproveWoMechanic;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WoHeaderCallback implements Callback<ClsQuarotixWOHeader> {

    public final QuarotixFormApproveWoMechanic mechanic;

    public WoHeaderCallback(QuarotixFormApproveWoMechanic mechanic) {
        this.mechanic = mechanic;
    }

    @Override
    public void onResponse(Call<ClsQuarotixWOHeader> call, Response<ClsQuarotixWOHeader> response) {
        if(response.isSuccessful()){
            ClsQuarotixWOHeader dataheader = response.body();
            // A null body throws on the first getter and is caught and logged; fields already set stay filled.
            try{
                mechanic.woNumberText.setText(dataheader.getWonumber());
                mechanic.woDescText.setText(dataheader.getWodesc());
                mechanic.unitNomorText.setText(dataheader.getEquipno());
                mechanic.lokasiUnitText.setText(dataheader.getLokasiunit());
                mechanic.statusUnitText.setText(dataheader.getStatusunit());
            }catch (Exception e){
                Log.e("WoHeaderCallback", "Failed to show work order header", e);
            }

        }
    }

    /**
     * A transport failure is ignored; the header views keep their current text.
     */
    @Override
    public void onFailure(Call<ClsQuarotixWOHeader> call, Throwable t) {

    }
}
