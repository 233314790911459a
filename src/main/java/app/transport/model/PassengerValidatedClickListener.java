/*
 * Opens the passenger validation detail screen for a tapped item in PassengerValidatedFragment's
 * list. It passes the driver name as the title, the pid, and is_submit 0. A null item does
 * nothing. A non-ClsValidasiPassenger.Data object fails at the cast.
 */
package app.transport.model;

import android.content.Intent;

import com.calnovik.general.jiep.transport.activity.ValidasiPassengerDetail;
import com.calnovik.general.jiep.transport.model.ClsValidasiPassenger;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;

public class PassengerValidatedClickListener implements AdapterItemClickListener {

    public final PassengerValidatedFragment fragment;

    public PassengerValidatedClickListener(PassengerValidatedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object object) {
        ClsValidasiPassenger.Data item = (ClsValidasiPassenger.Data) object;
        if (item != null) {
            Intent moveActivity = new Intent(fragment.getActivity(), ValidasiPassengerDetail.class);
            moveActivity.putExtra("header", item.getDriver_name());
            moveActivity.putExtra("pid", item.getPid());
            // 0 here versus 1 from PassengerTaskClickListener is the only difference between the
            // two launchers.
            moveActivity.putExtra("is_submit", 0);
            fragment.startActivity(moveActivity);
        }
    }
}
