/*
 * Fills the mapping screen's work-order header fields (number, description, unit number, location,
 * status) from the server's header object. Only a successful HTTP reply is used. The fields are
 * set in order, so if a getter or view call throws, the fields before it keep their new text and
 * the rest keep their old text.
 */
package app.quarotix.callback;

import android.util.Log;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixMappingMekanik;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MekanikWoHeaderCallback implements Callback<ClsQuarotixWOHeader> {

    public final QuarotixMappingMekanik mekanik;

    public MekanikWoHeaderCallback(QuarotixMappingMekanik mekanik) {
        this.mekanik = mekanik;
    }

    @Override
    public void onResponse(Call<ClsQuarotixWOHeader> call, Response<ClsQuarotixWOHeader> response) {

        if(response.isSuccessful()){
            ClsQuarotixWOHeader dataheader = response.body();
            // A null body throws on the first getter and is caught and logged.
            try{
                mekanik.woNumberText.setText(dataheader.getWonumber());
                mekanik.woDescText.setText(dataheader.getWodesc());
                mekanik.unitNumberText.setText(dataheader.getEquipno());
                mekanik.locationText.setText(dataheader.getLokasiunit());
                mekanik.statusText.setText(dataheader.getStatusunit());
            }catch (Exception e){
                Log.e("MekanikWoHeaderCallback", "Failed to show work order header", e);
            }

        }
    }

    /**
     * A transport failure is ignored, so the header fields stay as they were.
     */
    @Override
    public void onFailure(Call<ClsQuarotixWOHeader> call, Throwable t) {

    }
}
