package app.adapter2;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Shows the row's toggleLayout while the switch is checked and hides it (GONE) while it is
 * unchecked.
 */
public class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener{

    public final ToggleAdapter.ToggleViewHolder holder;

    /**
     * Only the holder is kept; the adapter argument is not stored.
     */
    public ToggleVisibilityListener(ToggleAdapter adapter, ToggleAdapter.ToggleViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        if (isChecked) {
            holder.toggleLayout.setVisibility(View.VISIBLE);
        } else {
            holder.toggleLayout.setVisibility(View.GONE);
        }
    }
}
