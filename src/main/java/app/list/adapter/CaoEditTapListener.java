/*
 * On tap, launches the CAO form for editing the bound entry. It sends the edit mode and the
 * entry's PID through the adapter's context.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.PengisianCAOActivity;
import com.calnovik.general.model.ClsCAO;

public class CaoEditTapListener implements View.OnClickListener {

    public final CaoListAdapter adapter;
    public final ClsCAO cao;

    public CaoEditTapListener(CaoListAdapter adapter, ClsCAO cao) {
        this.adapter = adapter;
        this.cao = cao;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, PengisianCAOActivity.class);
        // The PID is read when the row is tapped, from the CAO instance captured when the listener
        // was created.
        intent.putExtra("mode", "edit");
        intent.putExtra("pid", cao.getPID());
        this.adapter.context.startActivity(intent);
    }
}
