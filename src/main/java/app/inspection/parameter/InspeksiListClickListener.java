/*
 * Opens PelaksanaanInspeksi for a tapped inspection row and closes the list screen behind it. It
 * derives two read-only flags and a header from the row and the host ListInspeksi, and sends them
 * as extras along with the row's ids and inspector.
 */
package app.inspection.parameter;

import android.content.Intent;
import android.view.View;

import com.calnovik.sap.activity.ins_obs.ListInspeksi;
import com.calnovik.sap.activity.ins_obs.PelaksanaanInspeksi;
import com.calnovik.sap.models.ClsInspeksi;

public class InspeksiListClickListener implements View.OnClickListener {

    public final InspeksiListAdapter adapter;
    public final int position;

    public InspeksiListClickListener(InspeksiListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        ListInspeksi host = (ListInspeksi) adapter.context;
        ClsInspeksi.ClsInspeksiList data = adapter.items.get(position);

        // readOnly is true when the stored preference value differs from the row's inspector.
        // readOnlyOver is true only for a status that matches, ignoring case, the literal
        // including its leading space.
        boolean readOnly = !host.prefs.getString("").equals(data.getInspector());
        boolean readOnlyOver = data.getStatus().equalsIgnoreCase(" On Progress");

        String header;
        if (host.category.equalsIgnoreCase("INSPEKSI")) {
            header = "Pelaksanaan Inspeksi";
        } else {
            header = "Pelaksanaan Observasi";
        }

        Intent i = new Intent(host, PelaksanaanInspeksi.class);
        i.putExtra("header", header);
        i.putExtra("pid", data.getId());
        i.putExtra("pid_actual", data.getPid_actual());
        i.putExtra("kategori", host.category);
        i.putExtra("readOnly", readOnly);
        i.putExtra("readOnlyOver", readOnlyOver);
        i.putExtra("inspektor", data.getInspector());
        host.startActivity(i);
        // Calling finish() after startActivity removes ListInspeksi from the back stack, so Back
        // from the new screen does not return to this list.
        host.finish();
    }
}
