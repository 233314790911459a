/*
 * Opens PengisianInspeksiActivity to edit one inspection. The inspection's PID is the only data
 * passed to that screen.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.PengisianInspeksiActivity;
import com.calnovik.general.model.ClsInspeksi;

public class EditInspeksiClickListener implements View.OnClickListener {

    public final InspeksiAdapter adapter;
    public final ClsInspeksi inspeksi;

    public EditInspeksiClickListener(InspeksiAdapter adapter, ClsInspeksi inspeksi) {
        this.adapter = adapter;
        this.inspeksi = inspeksi;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.context, PengisianInspeksiActivity.class);
        // These extra keys are what the opened screen receives. Renaming one here alone changes
        // what it gets.
        i.putExtra("mode", "edit");
        i.putExtra("pid", inspeksi.getPID());
        adapter.context.startActivity(i);
    }
}
