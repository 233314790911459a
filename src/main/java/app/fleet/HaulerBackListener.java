/*
 * On each click, passes the MapingFleetHauler instance given at construction to the static
 * MapingFleetHauler.submitOrder method.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.MapingFleetHauler;

public class HaulerBackListener implements View.OnClickListener {
    private final MapingFleetHauler hauler;

    public HaulerBackListener(MapingFleetHauler hauler) {
        this.hauler = hauler;
    }

    @Override
    public void onClick(View v) {
        MapingFleetHauler.submitOrder(hauler);
    }
}
