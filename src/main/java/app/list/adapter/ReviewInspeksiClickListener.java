/*
 * Opens PengisianInspeksiActivity for one inspection. It passes the same extras as
 * EditInspeksiClickListener plus a review flag set to true.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.PengisianInspeksiActivity;
import com.calnovik.general.model.ClsInspeksi;

public class ReviewInspeksiClickListener implements View.OnClickListener {

    public final InspeksiAdapter adapter;
    public final ClsInspeksi inspeksi;

    public ReviewInspeksiClickListener(InspeksiAdapter adapter, ClsInspeksi inspeksi) {
        this.adapter = adapter;
        this.inspeksi = inspeksi;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.context, PengisianInspeksiActivity.class);
        i.putExtra("mode", "edit");
        i.putExtra("pid", inspeksi.getPID());
        // mode is still "edit", so this flag is the only extra that sets this launch apart from an
        // edit launch.
        i.putExtra("review", true);
        adapter.context.startActivity(i);
    }
}
