/*
 * Opens JalvafenChargingSheet for a tapped unit row, passing the unit at the captured position,
 * the adapter's isProcess value and a fixed header text.
 */
package app.jalvafen.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.adro.blast.activity.JalvafenChargingSheet;

public class UnitClickListener implements View.OnClickListener {
    public final JalvafenUnitAdapter adapter;
    public final int position;

    public UnitClickListener(JalvafenUnitAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent activity = new Intent(this.adapter.activity, JalvafenChargingSheet.class);
        // The unit object itself is sent as an extra, so ClsJalvafenUnit has to be serializable or
        // parcelable.
        activity.putExtra("clsUnit",this.adapter.units.get(position));
        activity.putExtra("isProses",this.adapter.isProcess);
        activity.putExtra("header","Charging Sheet");
        this.adapter.activity.startActivity(activity);
    }
}
