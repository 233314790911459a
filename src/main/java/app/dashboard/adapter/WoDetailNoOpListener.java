/*
 * Click handler whose onClick has no effect; it discards the WoDetailAdapter passed to its
 * constructor.
 */
package app.dashboard.adapter;

import android.view.View;

public class WoDetailNoOpListener implements View.OnClickListener {
    public WoDetailNoOpListener(WoDetailAdapter woDetailAdapter) {
    }

    @Override
    public void onClick(View v) {
        // Tidak dilakukan apa-apa
    }
}
