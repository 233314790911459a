/*
 * Retry action for the failed-connection dialog in ProductionByHourFragment: a click reloads the
 * hourly data for the equipment the fragment is currently showing.
 */
package dalsavio.ui;

import android.view.View;

public class EquipmentRetryListener implements View.OnClickListener {

    public final ProductionByHourFragment fragment;

    public EquipmentRetryListener(ProductionByHourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadData(fragment.selectedEquipment);
    }
}
