/*
 * Shows or hides a row's tahuLayout section as its compound button is checked or unchecked, acting
 * on the one holder captured when the listener is built.
 */
package app.adapter2;

import android.view.View;
import android.widget.CompoundButton;

public class DetailToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final DeviasiAdapter.DeviasiViewHolder holder;

    public DetailToggleListener(DeviasiAdapter adapter, DeviasiAdapter.DeviasiViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        holder.tahuLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
