/*
 * Click handler that takes a MekanikListAdapter, keeps nothing, and ignores every tap.
 */
package app.dashboard.adapter;

import android.view.View;

public class NoopClickListener implements View.OnClickListener {

    public NoopClickListener(MekanikListAdapter adapter) {

    }

    @Override
    public void onClick(View v) {

    }
}
