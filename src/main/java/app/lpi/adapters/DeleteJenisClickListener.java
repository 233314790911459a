/*
 * Click handler for the delete icon in the incident type list. It passes the pid of the item at
 * the stored position to LPIPage2's DeleteJenis, so the adapter's context must be an LPIPage2.
 */
package app.lpi.adapters;

import android.view.View;

import com.calnovik.onepama.jiep.lpi.activity.LPIPage2;

public class DeleteJenisClickListener implements View.OnClickListener {

    public final JenisAdapter adapter;
    public final int position;

    public DeleteJenisClickListener(JenisAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((LPIPage2) adapter.context).DeleteJenis(adapter.items.get(position).getPid());
    }
}
