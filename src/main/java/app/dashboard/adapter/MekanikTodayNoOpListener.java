/*
 * Click handler that MekanikTodayAdapter puts on each row's master layout; it discards its adapter
 * argument and keeps no state.
 */
package app.dashboard.adapter;

import android.view.View;

public class MekanikTodayNoOpListener implements View.OnClickListener {
    public MekanikTodayNoOpListener(MekanikTodayAdapter mekanikTodayAdapter) {
    }

    @Override
    public void onClick(View v) {
        // Tidak dilakukan apa-apa
    }
}
