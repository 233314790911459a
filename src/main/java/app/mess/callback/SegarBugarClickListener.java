/*
 * Row click listener that keeps the click handler and the ClsSegarBugar record it was built for.
 * onClick only writes the record's getJenis_olahraga value to the debug log under tag "Berhasil"
 * and does not call the handler.
 */
package app.mess.callback;

import android.util.Log;
import android.view.View;

import com.calnovik.general.mtbu.mess.model.ClsSegarBugar;

public class SegarBugarClickListener implements View.OnClickListener {

    public final SegarBugarAdapter.SegarBugarClickHandler clickHandler;
    public final ClsSegarBugar bugar;

    public SegarBugarClickListener(SegarBugarAdapter MenuAdapter, SegarBugarAdapter.SegarBugarClickHandler menuClickHandler, ClsSegarBugar menu) {
        this.clickHandler = menuClickHandler;
        this.bugar = menu;
    }

    @Override
    public void onClick(View v) {
        // A null exercise type is logged as "null".
        Log.d("Berhasil", String.valueOf(bugar.getJenis_olahraga()));

    }
}
