/*
 * Scores one item as 1 when its second radio button is tapped: it sets both buttons, stores value
 * 1 and the weighted total in the model, refreshes the list and asks the hosting Mee activity to
 * update its score.
 */
package app.meeting.adapter;

import android.view.View;

import com.calnovik.general.jiep.presensi_mobile.activity.Mee;

public class MeeOneClickListener implements View.OnClickListener {

    public final MeeItemAdapter adapter;
    public final int position;
    public final MeeItemAdapter.MeeItemViewHolder holder;


    public MeeOneClickListener(MeeItemAdapter adapter, MeeItemAdapter.MeeItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The buttons are set directly so the choice shows at once, before the rebind.
        holder.okButton.setChecked(false);
        holder.notOkButton.setChecked(true);
        adapter.items.get(this.position).setMee_value(1);
        // The total is weight times value, so here it equals the weight; for example weight 2.5
        // gives 2.5.
        double total = adapter.items.get(this.position).getMee_item_bobot() * adapter.items.get(position).getMee_value();
        adapter.items.get(this.position).setMee_value_total(total);
        // After the refresh the adapter's context is cast to Mee; any other context throws
        // ClassCastException.
        adapter.notifyDataSetChanged();
        ((Mee) adapter.context).onScoreChanged();
    }
}
