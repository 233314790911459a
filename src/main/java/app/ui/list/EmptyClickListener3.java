package app.ui.list;

import android.view.View;

/**
 * Click handler that does nothing; the adapter argument is ignored.
 */
public class EmptyClickListener3 implements View.OnClickListener {
    public EmptyClickListener3(FleetHaulerAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
