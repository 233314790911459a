/*
 * Click handler that takes a RedoMekanikAdapter, keeps nothing, and ignores every tap.
 */
package app.dashboard.adapter;

import android.view.View;

public class MechanicNoopClickListener implements View.OnClickListener {
    public MechanicNoopClickListener(RedoMekanikAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
