/*
 * Starts TaskDetailActivity from the host's context when a view is clicked, passing the pairing's
 * location, serial number, position and tread as intent extras.
 */
package app.adapter4;

import android.content.Intent;
import android.view.View;

import com.calnovik.tma.activity.TaskDetailActivity;
import com.calnovik.tma.model.ClsTyrePairing;

public class TyreDetailClickListener implements View.OnClickListener {
    public final TyreDashboardHost host;
    public final ClsTyrePairing pairing;

    public TyreDetailClickListener(TyreDashboardHost host, ClsTyrePairing pairing) {
        this.host = host;
        this.pairing = pairing;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(host.context, TaskDetailActivity.class);
        // The receiving activity reads these extras by these exact keys, so renaming one here
        // means changing it there too; "new" is always true from this listener.
        intent.putExtra("new", true);
        intent.putExtra("currloc", pairing.getCurrloc());
        intent.putExtra("tyresn", pairing.getTyresn());
        intent.putExtra("currpos", pairing.getCurrpos());
        intent.putExtra("currtread", pairing.getCurrtread());
        host.context.startActivity(intent);
    }
}
