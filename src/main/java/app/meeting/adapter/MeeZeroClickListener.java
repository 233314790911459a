/*
 * Scores one item as 0 when its first radio button is tapped, the counterpart of
 * MeeOneClickListener: both buttons are set, value 0 and its weighted total are stored, the list
 * is refreshed and the Mee activity is told the score changed.
 */
package app.meeting.adapter;

import android.view.View;

import com.calnovik.general.jiep.presensi_mobile.activity.Mee;

public class MeeZeroClickListener implements View.OnClickListener {

    public final MeeItemAdapter adapter;
    public final int position;
    public final MeeItemAdapter.MeeItemViewHolder holder;


    public MeeZeroClickListener(MeeItemAdapter adapter, MeeItemAdapter.MeeItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.okButton.setChecked(true);
        holder.notOkButton.setChecked(false);
        adapter.items.get(this.position).setMee_value(0);
        // With value 0 the total is always 0 whatever the weight; for example weight 2.5 gives
        // 0.0.
        double total = adapter.items.get(this.position).getMee_item_bobot() * adapter.items.get(position).getMee_value();
        adapter.items.get(this.position).setMee_value_total(total);
        // Rebinding redraws all rows from the model; the following cast of the context to Mee
        // throws ClassCastException for any other context.
        adapter.notifyDataSetChanged();
        ((Mee) adapter.context).onScoreChanged();


    }
}
