/*
 * Records the "baik" rating for a criterion row, as score 3, when its radio becomes checked. It
 * replaces that row's entry in the adapter's selections with a fresh single-key map, tells
 * PenilaianActivity the score for the row, and redraws the list so the row's radios are rebound
 * from selections. Unchecking is ignored, because the radio that became checked records its own
 * value.
 */
package app.meeting.adapter2;

import android.widget.CompoundButton;

import com.calnovik.new_points.activity.PenilaianActivity;

import java.util.HashMap;

public class RatingBaikListener implements CompoundButton.OnCheckedChangeListener {
    public final PenilaianAdapter adapter;
    public final PenilaianAdapter.PenilaianViewHolder holder;

    public RatingBaikListener(PenilaianAdapter adapter, PenilaianAdapter.PenilaianViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            HashMap<String, Boolean> q = new HashMap<>();
            q.put("baik", true);
            // The position is read at tap time, so the selection and the answer use the row's
            // current index; selections must already have an entry there.
            adapter.selections.set(holder.getAdapterPosition(), q);
            ((PenilaianActivity) adapter.context).setAnswer(holder.getAdapterPosition(), 3);
            // A full redraw rebinds every row, so this row now shows only "baik" checked.
            adapter.notifyDataSetChanged();
        }
    }
}
