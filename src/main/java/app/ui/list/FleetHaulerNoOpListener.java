package app.ui.list;

import android.view.View;

/**
 * Click handler that does nothing; the adapter argument is ignored.
 */
public class FleetHaulerNoOpListener implements View.OnClickListener {
    public FleetHaulerNoOpListener(FleetHaulerAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
