/*
 * Writes the tapped unit's name into the unit field of the active TimesP2H screen, then calls its
 * readData and dismisses its popup2, in that order.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesP2H;
import com.calnovik.onepama.table.general.tbl_times_r_unit;

public class P2hUnitPickClickListener implements View.OnClickListener {
    public final tbl_times_r_unit unit;

    public P2hUnitPickClickListener(P2hUnitPickAdapter adapter, tbl_times_r_unit unit) {
        this.unit = unit;
    }

    @Override
    public void onClick(View view) {
        TimesP2H p2h = TimesP2H.activeInstance;
        String text = unit.getUnit();
        p2h.edtUnit.setText(text);
        p2h.readData();
        p2h.popup2.dismiss();
    }
}
