/*
 * Records the "cukup" rating for a criterion row, as score 2, when its radio becomes checked. It
 * swaps a fresh single-key map into the adapter's selections for that row, reports the score to
 * PenilaianActivity, and redraws the list so the row is rebound from selections. Unchecking does
 * nothing here.
 */
package app.meeting.adapter2;

import android.widget.CompoundButton;

import com.calnovik.new_points.activity.PenilaianActivity;

import java.util.HashMap;

public class RatingCukupListener implements CompoundButton.OnCheckedChangeListener {
    public final PenilaianAdapter adapter;
    public final PenilaianAdapter.PenilaianViewHolder holder;

    public RatingCukupListener(PenilaianAdapter adapter, PenilaianAdapter.PenilaianViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            HashMap<String, Boolean> q = new HashMap<>();
            q.put("cukup", true);
            // The position is read at tap time, so the stored choice and the reported score refer
            // to the same current row; selections must already hold an entry there.
            adapter.selections.set(holder.getAdapterPosition(), q);
            ((PenilaianActivity) adapter.context).setAnswer(holder.getAdapterPosition(), 2);
            // A full redraw makes this row show only "cukup" checked on rebind.
            adapter.notifyDataSetChanged();
        }
    }
}
