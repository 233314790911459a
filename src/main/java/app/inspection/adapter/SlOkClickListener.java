/*
 * Handles a tap on a grading row's OK button. It checks that button, clears Not OK, stores an
 * empty string as the row's value, rebinds the list and calls recalculateScores on the SlShForm
 * that must be the adapter's context.
 */
package app.inspection.adapter;

import android.view.View;

import com.calnovik.general.jiep.pdsh.activity.SlShForm;

public class SlOkClickListener implements View.OnClickListener {

    public final int position;
    public final SlPenilaianAdapter.SlPenilaianViewHolder holder;
    public final SlPenilaianAdapter adapter;

    public SlOkClickListener(SlPenilaianAdapter ad, SlPenilaianAdapter.SlPenilaianViewHolder novh, int pos) {
        adapter = ad;
        holder = novh;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        holder.okButton.setChecked(true);
        holder.notOkButton.setChecked(false);
        adapter.items.get(position).setValue("");
        adapter.notifyDataSetChanged();
        ((SlShForm) adapter.context).recalculateScores();
    }

}
