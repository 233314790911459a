/*
 * Click listener that keeps the FlossListAdapter.FlossClickListener and ClsPocketFloss given at
 * construction. Only those two are kept, not the adapter argument.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.model.ClsPocketFloss;

public class PocketFlossClickListener implements View.OnClickListener {
    public final FlossListAdapter.FlossClickListener holder;
    public final ClsPocketFloss floss;

    public PocketFlossClickListener(final FlossListAdapter adapter, final FlossListAdapter.FlossClickListener holder,
                                    final ClsPocketFloss floss) {
        this.holder = holder;
        this.floss = floss;
    }

    @Override
    public void onClick(View v) {
        // Clicking an item does nothing.
    }
}
