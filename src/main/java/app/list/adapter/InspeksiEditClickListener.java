/*
 * Opens PengisianInspeksiActivity in "edit" mode for the tapped inspection, passing its PID as
 * "pid".
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.PengisianInspeksiActivity;
import com.calnovik.general.model.ClsInspeksi;

public class InspeksiEditClickListener implements View.OnClickListener {

    public final InspeksiAdapter adapter;
    public final ClsInspeksi inspeksi;

    public InspeksiEditClickListener(InspeksiAdapter adapter, ClsInspeksi inspeksi) {
        this.adapter = adapter;
        this.inspeksi = inspeksi;
    }

    @Override
    public void onClick(View v) {
        // The keys "mode" and "pid" must match what the target screen reads, or the record will
        // not be found there.
        Intent intent = new Intent(adapter.context, PengisianInspeksiActivity.class);
        intent.putExtra("mode", "edit");
        intent.putExtra("pid", inspeksi.getPID());
        adapter.context.startActivity(intent);
    }
}
