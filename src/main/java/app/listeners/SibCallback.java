/*
 * Shows the name, NRP, SIB expiry and SIM expiry from a ClsImPageSIB reply in ImPageSIB's text
 * views, keeping only the first ten characters of each expiry value.
 */
package app.listeners;

import android.util.Log;

import com.calnovik.general.model.ClsImPageSIB;
import com.calnovik.general.mtbu.impage.activity.ImPageSIB;

// ImPageSIB non-anonymous callback
public class SibCallback implements retrofit2.Callback<ClsImPageSIB> {
    public final ImPageSIB activity;

    public SibCallback(final ImPageSIB callback) {
        activity = callback;
    }

    @Override
    public void onFailure(retrofit2.Call<ClsImPageSIB> call, Throwable t) {
        // Only logs; the views stay as they were and no failure layout is shown.
        Log.d("ERROR", String.valueOf(t.getMessage()));
    }

    @Override
    public void onResponse(retrofit2.Call<ClsImPageSIB> call, retrofit2.Response<ClsImPageSIB> response) {
        if(response.isSuccessful()){
            ClsImPageSIB sib = response.body();
            try {
                activity.namaText.setText(sib.getNama().toString());
                activity.nrpText.setText(sib.getNrp().toString());
                // substring(0,10) throws on a shorter or null value, and the empty catch then
                // skips the remaining field.
                activity.sibExpiredText.setText(sib.getSib_expired_date().substring(0,10).toString());
                activity.simExpiredText.setText(sib.getSimpol_expired().substring(0, 10).toString());
            }catch(Exception ex){}
        }
    }
}
