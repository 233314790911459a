/*
 * Shows the row's mauLayout while its compound button is checked and hides it when unchecked, for
 * the holder captured at construction.
 */
package app.adapter2;

import android.view.View;
import android.widget.CompoundButton;

public class SectionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final DeviasiAdapter.DeviasiViewHolder holder;

    public SectionToggleListener(DeviasiAdapter adapter, DeviasiAdapter.DeviasiViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        holder.mauLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
