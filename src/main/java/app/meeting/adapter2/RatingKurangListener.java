/*
 * Records the "kurang" rating for a criterion row, as score 1, when its radio becomes checked. It
 * puts a new single-key map into the adapter's selections for that row, passes the score to
 * PenilaianActivity, and redraws the list so the row's radios follow selections. The unchecked
 * event is ignored.
 */
package app.meeting.adapter2;

import android.widget.CompoundButton;

import com.calnovik.new_points.activity.PenilaianActivity;

import java.util.HashMap;

public class RatingKurangListener implements CompoundButton.OnCheckedChangeListener {
    public final PenilaianAdapter adapter;
    public final PenilaianAdapter.PenilaianViewHolder holder;

    public RatingKurangListener(PenilaianAdapter adapter, PenilaianAdapter.PenilaianViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            HashMap<String, Boolean> q = new HashMap<>();
            q.put("kurang", true);
            // The position is read when the radio changes, so set and setAnswer both target the
            // row's current index; an entry must already exist there.
            adapter.selections.set(holder.getAdapterPosition(), q);
            ((PenilaianActivity) adapter.context).setAnswer(holder.getAdapterPosition(), 1);
            // A full redraw makes this row show only "kurang" checked on rebind.
            adapter.notifyDataSetChanged();
        }
    }
}
