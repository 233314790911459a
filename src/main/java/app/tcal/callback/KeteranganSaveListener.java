/*
 * Click listener that passes a save tap on TcalKeteranganAlat to the static submitKeterangan
 * method, with the screen it holds.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalKeteranganAlat;

public class KeteranganSaveListener implements View.OnClickListener {
    public final TcalKeteranganAlat activity;

    public KeteranganSaveListener(TcalKeteranganAlat activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TcalKeteranganAlat.submitKeterangan(activity);
    }
}
