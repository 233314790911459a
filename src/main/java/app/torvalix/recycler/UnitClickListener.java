/*
 * Row click listener that UnitListAdapter sets on each bound row; it holds no state and its
 * onClick runs no code.
 */
package app.torvalix.recycler;

import android.view.View;

public class UnitClickListener implements View.OnClickListener {

    public UnitClickListener(UnitListAdapter adapter) {
    }

    @Override
    public void onClick(View view) {

    }
}
