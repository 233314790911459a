/*
 * Click handler whose taps do nothing; the adapter passed to its constructor is not kept.
 */
package app.galrito.dashboard;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(DetilDashboardSimpleAdapter detilDashboardSimpleAdapter) {

    }

    @Override
    public void onClick(View view) {
        // Intentionally does nothing.
    }
}
