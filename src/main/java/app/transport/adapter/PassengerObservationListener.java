/*
 * When its button becomes checked, sets result 1 for the observation item at the stored position.
 * It writes the value both into the list held by FormPassengerObservation's static instance and
 * into the adapter's own items, then redraws every row. Unchecking changes nothing.
 */
package app.transport.adapter;

import android.widget.CompoundButton;

import com.calnovik.general.jiep.transport.activity.FormPassengerObservation;

public class PassengerObservationListener implements CompoundButton.OnCheckedChangeListener {
    public final ObservationAdapter adapter;
    public final int position;

    public PassengerObservationListener(ObservationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            FormPassengerObservation.instance.obsItems.get(position).setResult(true);
            FormPassengerObservation.instance.obsItems.get(position).setResult_int(1);
            adapter.items.get(position).setResult_int(1);
            adapter.notifyDataSetChanged();
        }
    }
}
