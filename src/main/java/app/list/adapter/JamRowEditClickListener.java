/*
 * Opens PengisianJamActivity in "edit" mode for the ClsJamMengajar record of a row, passing its
 * PID as "pid" from the adapter's context.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.PengisianJamActivity;
import com.calnovik.general.model.ClsJamMengajar;

public class JamRowEditClickListener implements View.OnClickListener {
    public final TeachingHourAdapter adapter;
    public final ClsJamMengajar mengajar;

    public JamRowEditClickListener(TeachingHourAdapter adapter, ClsJamMengajar mengajar) {
        this.adapter = adapter;
        this.mengajar = mengajar;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, PengisianJamActivity.class);
        intent.putExtra("mode", "edit");
        // The record is the one captured when this listener was made, so a row's listener must be
        // replaced when its record changes.
        intent.putExtra("pid", mengajar.getPID());
        adapter.context.startActivity(intent);
    }
}
