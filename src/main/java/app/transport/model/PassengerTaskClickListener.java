/*
 * Opens the passenger validation detail screen for a tapped outstanding item. It passes the driver
 * name as the title, the pid, and is_submit 1. A null item is ignored. An object that is not a
 * ClsValidasiPassenger.Data fails at the cast.
 */
package app.transport.model;

import android.content.Intent;

import com.calnovik.general.jiep.transport.activity.ValidasiPassengerDetail;
import com.calnovik.general.jiep.transport.model.ClsValidasiPassenger;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;

public class PassengerTaskClickListener implements AdapterItemClickListener {

    public final PassengerTaskFragment fragment;

    public PassengerTaskClickListener(PassengerTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object object) {
        ClsValidasiPassenger.Data item = (ClsValidasiPassenger.Data) object;
        if (item != null) {
            Intent moveActivity = new Intent(fragment.getActivity(), ValidasiPassengerDetail.class);
            moveActivity.putExtra("header", item.getDriver_name());
            moveActivity.putExtra("pid", item.getPid());
            // PassengerValidatedClickListener sends 0 for this same extra, so the detail screen
            // can tell which list the item came from.
            moveActivity.putExtra("is_submit", 1);
            fragment.startActivity(moveActivity);
        }
    }
}
