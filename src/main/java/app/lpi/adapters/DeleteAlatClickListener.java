/*
 * Click handler for the delete icon in the equipment list. It passes the pid of the equipment at
 * the stored position to LPIPage1's delete method, so the adapter's context must be an LPIPage1.
 */
package app.lpi.adapters;

import android.view.View;

import com.calnovik.onepama.jiep.lpi.activity.LPIPage1;

public class DeleteAlatClickListener implements View.OnClickListener {

    public final NoPeralatanAdapter adapter;
    public final int position;

    public DeleteAlatClickListener(NoPeralatanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((LPIPage1) adapter.context).deleteAlatTerlibat(adapter.equipments.get(position).getPid());
    }
}
