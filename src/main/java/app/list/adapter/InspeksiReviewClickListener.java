/*
 * Opens PengisianInspeksiActivity for the tapped inspection with the same extras as
 * InspeksiEditClickListener: "mode" set to "edit" and "pid" set to the record's PID.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.PengisianInspeksiActivity;
import com.calnovik.general.model.ClsInspeksi;

public class InspeksiReviewClickListener implements View.OnClickListener {

    public final InspeksiAdapter adapter;
    public final ClsInspeksi inspeksi;

    public InspeksiReviewClickListener(InspeksiAdapter adapter, ClsInspeksi inspeksi) {
        this.adapter = adapter;
        this.inspeksi = inspeksi;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PengisianInspeksiActivity.class);
        intent.putExtra("mode", "edit");
        intent.putExtra("pid", inspeksi.getPID());
        adapter.context.startActivity(intent);
    }
}
