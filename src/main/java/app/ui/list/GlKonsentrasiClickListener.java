/*
 * Copies the state of a FatigueCheckAdapter row's concentrationCheck checkbox into that row's item
 * on a click. It calls setKonsentrasi with the checkbox's current value on visibleItems at the
 * stored position.
 */
package app.ui.list;

import android.view.View;

public class GlKonsentrasiClickListener implements View.OnClickListener {
    public final FatigueCheckAdapter adapter;
    public final FatigueCheckAdapter.FatigueCheckViewHolder holder;
    public final int position;

    public GlKonsentrasiClickListener(FatigueCheckAdapter adapter, FatigueCheckAdapter.FatigueCheckViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position was fixed when the listener was made, so it must still index visibleItems
        // when the click arrives.
        if (holder.concentrationCheck.isChecked()) {
            this.adapter.visibleItems.get(position).setKonsentrasi(true);
        } else {
            this.adapter.visibleItems.get(position).setKonsentrasi(false);
        }
    }
}
