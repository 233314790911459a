package app.adapter2;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Shows the row's mampuLayout while the switch is checked and hides it (GONE) while it is
 * unchecked.
 */
public class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener{

    public final DeviasiAdapter.DeviasiViewHolder holder;

    /**
     * Only the holder is kept; the adapter argument is not stored.
     */
    public ToggleVisibilityListener(DeviasiAdapter adapter, DeviasiAdapter.DeviasiViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        if (isChecked) {
            holder.mampuLayout.setVisibility(View.VISIBLE);
        } else {
            holder.mampuLayout.setVisibility(View.GONE);
        }
    }
}
