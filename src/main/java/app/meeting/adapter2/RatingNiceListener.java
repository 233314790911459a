/*
 * Records the "nice" rating for a criterion row, as score 4, when its radio becomes checked. It
 * stores a fresh single-key map for that row in the adapter's selections, sends the score to
 * PenilaianActivity, and redraws the list so the row is rebound from selections. Unchecking is
 * ignored.
 */
package app.meeting.adapter2;

import android.widget.CompoundButton;

import com.calnovik.new_points.activity.PenilaianActivity;

import java.util.HashMap;

public class RatingNiceListener implements CompoundButton.OnCheckedChangeListener {
    public final PenilaianAdapter adapter;
    public final PenilaianAdapter.PenilaianViewHolder holder;

    public RatingNiceListener(PenilaianAdapter adapter, PenilaianAdapter.PenilaianViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            HashMap<String, Boolean> q = new HashMap<>();
            q.put("nice", true);
            // The position is read at tap time, so the map and the score go to the row's current
            // index; selections must already have that entry.
            adapter.selections.set(holder.getAdapterPosition(), q);
            ((PenilaianActivity) adapter.context).setAnswer(holder.getAdapterPosition(), 4);
            // A full redraw makes this row show only "nice" checked on rebind.
            adapter.notifyDataSetChanged();
        }
    }
}
