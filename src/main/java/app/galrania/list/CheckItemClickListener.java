/*
 * Toggles the selected flag of the adapter row whose index is stored in the holder's checkbox tag.
 * It then swaps the indicator background to match: background16 when the row is selected,
 * background17 when it is not.
 */
package app.galrania.list;

import android.view.View;

import com.calnovik.onepama.general.R;

public class CheckItemClickListener implements View.OnClickListener {
    public final InputPmAdapter.InputPmHolder holder;
    public final InputPmAdapter adapter;

    public CheckItemClickListener(InputPmAdapter adapter, InputPmAdapter.InputPmHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the adapter position written on each bind, so a recycled holder always
        // points at the row it currently shows.
        Integer pos = (Integer) holder.checkBox.getTag();

        if (adapter.items.get(pos).getSelected()) {
            adapter.items.get(pos).setSelected(false);
            holder.indicator.setBackgroundResource(R.drawable.background17);
        } else {
            adapter.items.get(pos).setSelected(true);
            holder.indicator.setBackgroundResource(R.drawable.background16);
        }
    }
}
